/*
 * Opens the settings screen from MainActivity's menu and runs the main looper so the fragment is
 * in place. Controls are then found by walking the view tree by type and text. Tests check that
 * the text size and keep-screen-on settings carry over to a new activity and are applied. They
 * also check that the list type row switches DefaultConfig.listType, that about opens a dialog,
 * that back returns to search, and that clean cache drops stored replies. tearDown resets the
 * static listType, since it outlives each test.
 */
package com.dordaza.app;

import static com.dordaza.app.StubServer.texts;
import static com.dordaza.app.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.dordaza.app.configs.DefaultConfig;
import com.dordaza.app.model.Book;
import com.dordaza.app.model.ListType;
import com.dordaza.app.modelmanager.RequestManager;
import com.dordaza.app.network.ApiManager;
import com.dordaza.app.network.ApiResponse;
import com.dordaza.app.view.activity.MainActivity;
import com.dordaza.app.view.fragment.FragmentSearch;
import com.dordaza.app.viewmodel.item.ItemChapterNormalVM;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen opened from MainActivity's toolbar item. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Window flag bit tested by keepsOn.
     */
    private static final int KEEP_ON = android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

    @After
    public void tearDown() {
        DefaultConfig.listType = new ListType(2, "Gridview");
    }

    private static MainActivity open() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        // Running pending main-looper work lets the settings fragment attach before its views are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Walks the tree depth-first in child order and returns the first view of the type whose text
     * equals text. A null text matches any view of the type. With a non-null text the view is cast
     * to TextView, so type must be a TextView kind.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The clickable settings row is the parent of its label.
     */
    private static View row(MainActivity a, String label) {
        return (View) find(a.findViewById(R.id.content_main), TextView.class, label).getParent();
    }

    private static boolean keepsOn(MainActivity a) {
        return (a.getWindow().getAttributes().flags & KEEP_ON) != 0;
    }

    @Test
    public void textSizeAndScreenOnAreKeptAndApplied() {
        MainActivity activity = open();
        View root = activity.findViewById(R.id.content_main);
        SeekBar seekBar = find(root, SeekBar.class, null);
        TextView sample = find(root, TextView.class, activity.getString(R.string.sample_text));
        // Progress 8 maps to 18 sp, both on the sample text and in ItemChapterNormalVM.getSize, so
        // the setting reaches chapter rows.
        assertEquals(6, seekBar.getProgress());
        seekBar.setProgress(8);
        shadowOf(Looper.getMainLooper()).idle();
        // Converts 18 sp to pixels with the display's scaledDensity, which is how the sample's
        // text size is compared.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, activity.getResources().getDisplayMetrics());
        assertEquals(px, sample.getTextSize(), 0.01f);
        assertEquals(18, new ItemChapterNormalVM(activity).getSize());

        Switch screenOn = find(root, Switch.class, null);
        assertTrue(!screenOn.isChecked() && !keepsOn(activity));
        screenOn.performClick();
        assertTrue(keepsOn(activity));
        // A second activity reads the stored values back: the keep-on flag, progress 8 and the
        // checked switch.
        MainActivity next = open();
        assertTrue(keepsOn(next));
        assertEquals(8, find(next.findViewById(R.id.content_main), SeekBar.class, null).getProgress());
        assertTrue(find(next.findViewById(R.id.content_main), Switch.class, null).isChecked());
        // Clicks the first activity's switch again, which clears the flag on that activity's
        // window.
        screenOn.performClick();
        assertTrue(!keepsOn(activity));
    }

    @Test
    public void listTypeAboutAndBack() {
        MainActivity activity = open();
        View listRow = row(activity, activity.getString(R.string.list_type));
        TextView name = (TextView) ((ViewGroup) listRow).getChildAt(1);
        // Child 1 of the row shows the current type. Each click toggles between Listview (id 1)
        // and Gridview (id 2).
        assertEquals("Gridview", name.getText().toString());
        listRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Listview", name.getText().toString());
        assertEquals(1, DefaultConfig.listType.getId());
        listRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gridview", name.getText().toString());
        assertEquals(2, DefaultConfig.listType.getId());

        find(activity.findViewById(R.id.content_main), TextView.class, activity.getString(R.string.about_us)).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.app_name)));

        // Back leaves settings and shows the search fragment again with its search box visible.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof FragmentSearch);
        assertTrue(activity.findViewById(R.id.edt_search).isShown());
    }

    /**
     * Collects the reply in a one-element array, because the anonymous listener can only write to
     * an effectively final local. waitFor blocks until onSuccess has filled the slot; onError
     * leaves it null.
     */
    private static List<Book> featured(Context context) {
        Object[] out = new Object[1];
        RequestManager.getBookByCondition(context, 1, "1", new ApiManager.CompleteListener() {
            public void onSuccess(ApiResponse response) {
                out[0] = response.getDataList(Book.class);
            }

            public void onError(String message) {
            }
        });
        waitFor(() -> out[0] != null);
        @SuppressWarnings("unchecked") List<Book> books = (List<Book>) out[0];
        return books;
    }

    @Test
    public void cleanCacheDropsCachedReplies() throws Exception {
        StubServer server = new StubServer(0);
        RequestManager.baseUrl = server.url();
        MainActivity activity = open();
        try {
            // With the server up, the request returns three books.
            assertEquals(3, featured(activity).size());
        } finally {
            server.close();
        }
        // The server is closed and the network is reported as off, yet the same request still
        // returns three books, so the reply comes from storage.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(3, featured(activity).size());
        row(activity, activity.getString(R.string.clean_cache)).performClick();
        assertEquals(activity.getString(R.string.message_clean_cache), ShadowToast.getTextOfLatestToast());
        // After the clean cache row is clicked, the same offline request returns no books.
        assertTrue(featured(activity).isEmpty());
    }
}
