/*
 * Runs searches in MainActivity's search screen against a StubServer. It checks how many results
 * rcv_data holds, which snackbar text appears, the chapter dialog a result row opens and the
 * intent that dialog starts. It also covers searching with no network and how ApiResponse behaves
 * on an error reply or no reply. setUp points RequestManager.baseUrl at the server before the
 * activity starts, and tearDown closes the server.
 */
package com.dordaza.app;

import static com.dordaza.app.StubServer.texts;
import static com.dordaza.app.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dordaza.app.model.Book;
import com.dordaza.app.model.Chapter;
import com.dordaza.app.modelmanager.RequestManager;
import com.dordaza.app.network.ApiResponse;
import com.dordaza.app.view.activity.MainActivity;
import com.dordaza.app.view.activity.OpenChapterActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private StubServer server;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = new StubServer(0);
        // Has to be set before setupActivity so the screen's requests go to the stub server.
        RequestManager.baseUrl = server.url();
        activity = Robolectric.setupActivity(MainActivity.class);
        list = activity.findViewById(R.id.rcv_data);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Types the keyword and taps the word on the search button, as a user does. */
    private void search(String keyword) {
        ((EditText) activity.findViewById(R.id.edt_search)).setText(keyword);
        // The search button is the parent of imv_search, and child 1 is its label. Checking that
        // the label reads R.string.search guards that child index.
        ViewGroup button = (ViewGroup) activity.findViewById(R.id.imv_search).getParent();
        TextView word = (TextView) button.getChildAt(1);
        assertEquals(activity.getString(R.string.search), word.getText().toString());
        float x = word.getWidth() / 2f, y = word.getHeight() / 2f;
        // Sends the down and up events to the parent at the same point, so the tap goes through
        // the button's own touch handling rather than performClick.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private boolean snackbar(int resId) {
        return texts(activity.getWindow().getDecorView()).contains(activity.getString(resId));
    }

    @Test
    public void searchListsMatchesAndARowOpensAChapter() {
        EditText edit = activity.findViewById(R.id.edt_search);
        edit.setText("river");
        // Starts the search from the keyboard's search action, a second route besides the button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> snackbar(R.string.successfully));
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertTrue(texts(list).containsAll(java.util.List.of("River of Lanterns", "Lena Rivera")));

        // The second result row opens a dialog listing the chapters of "Paper Birds". Clicking
        // chapter index 1 starts OpenChapterActivity.
        list.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Paper Birds"));
        ListView chapters = ((AlertDialog) dialog).getListView();
        chapters.performItemClick(chapters.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenChapterActivity.class.getName(), intent.getComponent().getClassName());
        Chapter chapter = intent.getParcelableExtra("KEY_CHAPTER");
        assertEquals("402", chapter.getId());
        assertEquals("pdf", chapter.getType());
        // The attachment is under the stub server's files path, so reading that chapter would also
        // go to the stub.
        assertTrue(chapter.getAttachment().startsWith(server.url() + "files/"));
        // The default is true, so the assertion fails if the extra is missing as well as when it
        // is true.
        assertFalse(intent.getBooleanExtra("KEY_IS_DOWNLOAD", true));
        assertEquals(1, intent.getIntExtra("KEY_FLAG", 0));
    }

    @Test
    public void emptyKeywordNoMatchAndServerFailure() {
        // A keyword of only spaces counts as empty: it shows message_search_empty, and the server
        // log shows no GET /books request.
        search("  ");
        waitFor(() -> snackbar(R.string.message_search_empty));
        assertFalse(server.logged("GET /books"));

        search("zzz");
        waitFor(() -> snackbar(R.string.no_data));
        assertEquals(0, list.getAdapter().getItemCount());

        search("river");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Once the server is closed the next search fails. It shows the error snackbar but leaves
        // the previous two results in the list.
        server.close();
        search("lanterns");
        waitFor(() -> snackbar(R.string.error));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void offlineSearchSaysSoAndStopsLoading() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the search shows a connection toast and the error snackbar, hides
        // the progress view and sends no request.
        shadowOf(manager).setActiveNetworkInfo(null);
        search("river");
        waitFor(() -> activity.getString(R.string.msg_connection_network_error).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> snackbar(R.string.error));
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertFalse(server.logged("GET /books"));
    }

    @Test
    public void apiResponseReadsErrorsAndNoReply() throws Exception {
        // A reply whose status is "error" counts as an error. A missing key gives null, and
        // getDataList gives an empty list rather than null.
        ApiResponse error = new ApiResponse(new JSONObject("{\"status\":\"error\",\"message\":\"missing token\"}"));
        assertTrue(error.isError());
        assertEquals("missing token", error.getValueFromRoot("message"));
        assertNull(error.getValueFromRoot("total_page"));
        assertTrue(error.getDataList(Book.class).isEmpty());
        // A null body is also an error: the data array and root values are null, and the list is
        // still empty.
        ApiResponse none = new ApiResponse(null);
        assertTrue(none.isError());
        assertNull(none.getDataArray());
        assertNull(none.getValueFromRoot("total_page"));
        assertTrue(none.getDataList(Book.class).isEmpty());
    }
}
