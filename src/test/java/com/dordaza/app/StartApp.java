/*
 * Builds the requested screen in a fixed order. The type option replaces MainActivity with the
 * view-more list. The window is laid out before clicking so rcv_data has row views. The chapter
 * option needs the dialog that the click opened, and its intent is launched by hand as a new
 * activity. The final activity is laid out at 480×800 and drawn into a bitmap, with any showing
 * dialog drawn over it.
 */
package com.dordaza.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dordaza.app.view.activity.ListBookViewMoreActivity;
import com.dordaza.app.view.activity.MainActivity;
import com.dordaza.app.view.activity.OpenChapterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Host driver of the README's start command (not part of the test run): launches MainActivity,
 * optionally searches -Dsearch=KEYWORD, clicks result row -Dclick=N and picks its chapter
 * -Dchapter=N; or -Dtype=N opens the view-more list of that type. It prints the screen's texts
 * (and any screen it started), writing them to target/screen.txt and a picture to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Lets waitFor's loop run until the given time has passed, giving queued work such as network
     * replies time to arrive.
     */
    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        StubServer.waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Width is always exact, and height follows the caller's mode. The view is then laid out to
     * its measured height, so with AT_MOST a dialog is as tall as its content, up to the limit.
     */
    private static View layout(View view, int width, int height, int heightMode) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, heightMode));
        view.layout(0, 0, width, view.getMeasuredHeight());
        return view;
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        String type = System.getProperty("type");
        if (type != null) {
            activity = Robolectric.buildActivity(ListBookViewMoreActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    ListBookViewMoreActivity.class).putExtra("KEY_TYPE", Integer.parseInt(type))).setup().get();
            settle(2000);
        }
        String keyword = System.getProperty("search");
        if (keyword != null) {
            ((EditText) activity.findViewById(R.id.edt_search)).setText(keyword);
            activity.findViewById(R.id.imv_search).performClick();
            settle(2000);
        }
        // Lays out the screen before clicking, so the list has child rows. click is 1-based:
        // -Dclick=1 presses child 0.
        layout(activity.getWindow().getDecorView(), 480, 800, View.MeasureSpec.EXACTLY);
        if (System.getProperty("click") != null) {
            RecyclerView list = activity.findViewById(R.id.rcv_data);
            list.getChildAt(Integer.parseInt(System.getProperty("click")) - 1).performClick();
            settle(200);
        }
        if (System.getProperty("chapter") != null) {
            // Needs the chapter dialog opened by the row click, so -Dchapter only works together
            // with -Dclick.
            ListView chapters = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            int position = Integer.parseInt(System.getProperty("chapter")) - 1;
            chapters.performItemClick(chapters.getChildAt(position), position, position);
            Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
            // Robolectric only records started activities, so the captured intent is used to build
            // and show OpenChapterActivity here.
            activity = Robolectric.buildActivity(OpenChapterActivity.class, intent).setup().get();
            settle(3000);
        }
        View screen = layout(activity.getWindow().getDecorView(), 480, 800, View.MeasureSpec.EXACTLY);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        List<String> texts = StubServer.texts(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = layout(dialog.getWindow().getDecorView(), 400, 500, View.MeasureSpec.AT_MOST);
            // Offsets the 400-wide dialog by 40 px on each side of the 480 width, and 150 px down,
            // before drawing it over the screen.
            canvas.translate(40, 150);
            window.draw(canvas);
            texts.addAll(StubServer.texts(window));
        }
        // After a chapter is opened this reads the new activity, so it lists what that screen
        // started.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        if (started != null) texts.add("started: " + started);
        Files.createDirectories(Paths.get("target"));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(Paths.get("target/screen.txt"), texts);
        texts.forEach(System.out::println);
    }
}
