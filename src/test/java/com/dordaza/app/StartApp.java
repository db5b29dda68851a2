package com.dordaza.app;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.dordaza.app.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Host driver of the README's start command (not part of the test run): launches MainActivity,
 * optionally searches -Dsearch=KEYWORD and clicks result row -Dclick=N, then prints the screen's
 * texts and writes them to target/screen.txt and a picture to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        String keyword = System.getProperty("search");
        if (keyword != null) {
            ((EditText) activity.findViewById(R.id.edt_search)).setText(keyword);
            activity.findViewById(R.id.imv_search).performClick();
            android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.rcv_data);
            StubServer.waitFor(() -> list.getAdapter() != null);
            long covers = System.currentTimeMillis() + 1500;
            StubServer.waitFor(() -> System.currentTimeMillis() > covers);
        }
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        String click = System.getProperty("click");
        if (click != null) {
            android.view.ViewGroup list = activity.findViewById(R.id.rcv_data);
            list.getChildAt(Integer.parseInt(click) - 1).performClick();
            StubServer.waitFor(() -> true);
        }
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        List<String> texts = StubServer.texts(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            window.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
            window.layout(0, 0, 400, window.getMeasuredHeight());
            canvas.translate(40, 150);
            window.draw(canvas);
            texts.addAll(StubServer.texts(window));
        }
        Files.createDirectories(Paths.get("target"));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(Paths.get("target/screen.txt"), texts);
        texts.forEach(System.out::println);
    }
}
