/*
 * Drives OpenChapterActivity on a PDF chapter built from JSON. The chapter is either fetched from
 * a StubServer or read from the file at the chapter's sdcard path. Each test fills the server,
 * chapter and activity fields, and tearDown uses them to close the server and delete that file.
 * The tests wait on the page indicator, which reads "current/total". They then press buttons and
 * menu items and check curPage, the page bookmarks read back through DataStoreManager, and which
 * views are hidden in full screen.
 */
package com.dordaza.app;

import static com.dordaza.app.StubServer.texts;
import static com.dordaza.app.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaza.app.datastore.DataStoreManager;
import com.dordaza.app.model.Chapter;
import com.dordaza.app.view.activity.OpenChapterActivity;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A PDF chapter in OpenChapterActivity, page by page, with bookmarks and full screen. */
@RunWith(RobolectricTestRunner.class)
public class PdfChapterTest {
    /**
     * Stays null in the test that reads only a local file, which is why tearDown checks it before
     * closing.
     */
    private StubServer server;
    private Chapter chapter;
    private OpenChapterActivity activity;

    @After
    public void tearDown() {
        if (server != null) server.close();
        // Removes whatever was written at the chapter's sdcard path, as the local-file test does,
        // so the next test starts without that file.
        if (chapter != null) new File(chapter.getSdcardURL()).delete();
    }

    private Chapter chapter(String url) {
        // Every test builds the same chapter, with id 102 and type pdf, so getSdcardURL and
        // getPageBookmarks refer to the same chapter across repeated open calls; only the
        // attachment URL varies.
        return chapter = new Gson().fromJson("{\"id\":\"102\",\"title\":\"Chapter 2\",\"type\":\"pdf\",\"attachment\":\"" + url + "\"}", Chapter.class);
    }

    private OpenChapterActivity open(boolean isDownload) {
        // KEY_IS_DOWNLOAD true makes the activity open the local file, as the last test shows;
        // false makes it fetch from the attachment URL.
        Intent intent = new Intent().putExtra("KEY_CHAPTER", chapter).putExtra("KEY_IS_DOWNLOAD", isDownload).putExtra("KEY_FLAG", 1);
        // setup() takes the activity through create, start and resume, so its views exist on
        // return. The field is replaced on each call, so the helpers always look at the latest
        // activity.
        return activity = Robolectric.buildActivity(OpenChapterActivity.class, intent).setup().get();
    }

    private String indicator() {
        return ((TextView) activity.findViewById(R.id.tv_indicator)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private boolean snackbar(int resId) {
        // Looks through every text under the window's decor view, not only content_details, to
        // find the snackbar message.
        return texts(activity.getWindow().getDecorView()).contains(activity.getString(resId));
    }

    @Test
    public void readsPagesBookmarksAPageAndTogglesFullScreen() throws Exception {
        server = new StubServer(0);
        chapter(server.url() + "files/sample.pdf");
        open(false);
        ImageView page = activity.findViewById(R.id.imv_page);
        // The sample PDF has three pages, so the first page reads "1/3". The drawable check makes
        // sure the page has been rendered before the test starts paging.
        waitFor(() -> "1/3".equals(indicator()) && page.getDrawable() != null);
        assertTrue(texts(activity.findViewById(R.id.content_details)).contains("Chapter 2"));
        click(R.id.btn_next);
        waitFor(() -> "2/3".equals(indicator()));
        // curPage is 1-based and matches the indicator: "2/3" gives 2.
        assertEquals(2, activity.curPage);

        shadowOf(activity).clickMenuItem(R.id.action_add_bookmark);
        waitFor(() -> snackbar(R.string.message_success_add_bookmarks));
        // Bookmarks are kept as strings of page numbers, so page 2 is stored as "2".
        assertEquals(Set.of("2"), DataStoreManager.getPageBookmarks(chapter));

        // Tapping the page image enters full screen and hides the toolbar, footer and indicator.
        // The first back press only leaves full screen; the second one finishes the activity.
        click(R.id.imv_page);
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_footer_chapter).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_indicator).getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_footer_chapter).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_indicator).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagesStopAtBothEndsAndABookmarkIsRemoved() throws Exception {
        server = new StubServer(0);
        chapter(server.url() + "files/sample.pdf");
        open(false);
        waitFor(() -> "1/3".equals(indicator()));
        // On page 1, previous leaves the indicator at "1/3". Three next clicks from page 1 stop at
        // "3/3" instead of passing the last page.
        click(R.id.btn_previous);
        assertEquals("1/3", indicator());
        click(R.id.btn_next);
        click(R.id.btn_next);
        click(R.id.btn_next);
        assertEquals("3/3", indicator());
        assertEquals(3, activity.curPage);
        shadowOf(activity).clickMenuItem(R.id.action_add_bookmark);
        // Sets curPage directly, so the second add bookmarks page 1 without paging back to it.
        activity.curPage = 1;
        shadowOf(activity).clickMenuItem(R.id.action_add_bookmark);
        activity.finish();
        // A fresh activity reads the bookmarks from storage, so getting {"1","3"} shows they were
        // saved and not just held in the old activity.
        open(false);
        waitFor(() -> "1/3".equals(indicator()));
        assertEquals(Set.of("1", "3"), DataStoreManager.getPageBookmarks(chapter));
        // The reopened activity is on page 1, so delete removes "1" and leaves "3".
        shadowOf(activity).clickMenuItem(R.id.action_delete_bookmark);
        waitFor(() -> snackbar(R.string.message_success_delete_bookmarks));
        assertEquals(Set.of("3"), DataStoreManager.getPageBookmarks(chapter));
    }

    @Test
    public void readsTheLocalFileAndShowsAnErrorForABrokenOne() throws Exception {
        // The test writes the local file itself, so what the activity shows comes from that file.
        chapter("http://127.0.0.1:9/files/sample.pdf");
        Files.write(Path.of(chapter.getSdcardURL()), "not a pdf".getBytes());
        open(true);
        // Bytes that are not a PDF make the activity show the error_LoadBook text inside
        // content_details.
        waitFor(() -> texts(activity.findViewById(R.id.content_details)).contains(activity.getString(R.string.error_LoadBook)));
        // REPLACE_EXISTING overwrites the broken file with the real three-page sample. A new
        // activity then opens it at "1/3".
        Files.copy(Path.of("stubs/server/files/sample.pdf"), Path.of(chapter.getSdcardURL()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        open(true);
        waitFor(() -> "1/3".equals(indicator()));
    }
}
