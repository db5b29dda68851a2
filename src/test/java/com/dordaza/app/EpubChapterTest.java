/*
 * Runs OpenChapterActivity on an EPUB chapter whose attachment points at a local StubServer, then
 * checks what ends up on disk and which intent is started. When the file is absent, the activity
 * downloads it under a ProgressBarDialog, writes it to the chapter's local path and fires an
 * ACTION_VIEW intent for that path; a refused connection shows a retry dialog instead. A leftover
 * ".part" file is resumed when the server honours Range and replaced when it does not. tearDown
 * deletes both files and clears FolioReader, so no test inherits another's download or saved
 * position.
 */
package com.dordaza.app;

import static com.dordaza.app.StubServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import com.dordaza.app.model.Chapter;
import com.dordaza.app.view.activity.OpenChapterActivity;
import com.dordaza.app.widgets.dialog.ProgressBarDialog;
import com.folioreader.FolioReader;
import com.folioreader.model.ReadPosition;
import com.folioreader.model.ReadPositionImpl;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

/** Opening an EPUB chapter: download (resumed through Range, retried on failure), then the reader. */
@RunWith(RobolectricTestRunner.class)
public class EpubChapterTest {
    private StubServer server;
    private Chapter chapter;
    private byte[] epub;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; url() gives its base address.
        server = new StubServer(0);
        chapter = chapter(server);
        epub = Files.readAllBytes(Paths.get("stubs/server/files/sample.epub"));
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        Files.deleteIfExists(file());
        Files.deleteIfExists(part());
        FolioReader.clear();
    }

    private static Chapter chapter(StubServer s) {
        // The attachment URL embeds this server's address, so each chapter downloads from the
        // server it was built with.
        return new Gson().fromJson("{\"id\":\"102\",\"title\":\"Chapter 2\",\"type\":\"epub\",\"attachment\":\""
                + s.url() + "files/sample.epub\"}", Chapter.class);
    }

    private Path file() {
        return Paths.get(chapter.getSdcardURL());
    }

    private Path part() {
        return Paths.get(chapter.getSdcardURL() + ".part");
    }

    /**
     * KEY_IS_DOWNLOAD is always false here, yet the last test shows an existing file still opens
     * at once, so the activity checks the disk itself.
     */
    private ActivityController<OpenChapterActivity> open(int flag) {
        return Robolectric.buildActivity(OpenChapterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenChapterActivity.class)
                        .putExtra("KEY_CHAPTER", chapter).putExtra("KEY_IS_DOWNLOAD", false).putExtra("KEY_FLAG", flag));
    }

    private void assertReaderStarted(OpenChapterActivity activity, boolean wait) {
        // The download finishes on another thread, so this waits until a start is recorded; peek
        // does not consume the intent, and getNextStartedActivity then takes it.
        if (wait) waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(chapter.getSdcardURL(), view.getData().getPath());
    }

    @Test
    public void missingChapterDownloadsWithProgressThenOpensInReader() throws Exception {
        ActivityController<OpenChapterActivity> controller = open(1).setup();
        OpenChapterActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        assertReaderStarted(activity, true);
        assertArrayEquals(epub, Files.readAllBytes(file()));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressBarDialog);
        // The dialog is dismissed once the download completes but keeps its final progress of 100.
        assertFalse(progress.isShowing());
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pb_progress)).getProgress());
        // Coming back from the reader makes the activity finish.
        controller.pause().resume();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedDownloadRetriesAndResumesThePartialFileThroughRange() throws Exception {
        StubServer down = new StubServer(0);
        // Closing a freshly opened server leaves a port that refuses connections, so the first
        // download attempt fails.
        down.close();
        chapter = chapter(down);
        OpenChapterActivity activity = open(1).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        // The retry label sits on the negative button and cancel on the positive one.
        assertEquals(activity.getString(R.string.tryAgain), retry.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(activity.getString(R.string.cancel), retry.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertFalse(Files.exists(file()));

        Files.write(part(), Arrays.copyOf(epub, 700));
        server.close();
        // A new server on the same port lets the retry succeed. With 700 bytes already in the part
        // file, the result matches the full EPUB only if the rest was appended through Range.
        server = new StubServer(down.port);
        retry.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertReaderStarted(activity, true);
        assertArrayEquals(epub, Files.readAllBytes(file()));
    }

    @Test
    public void aServerThatIgnoresRangeReplacesThePartialFile() throws Exception {
        server.close();
        // With "--no-range" the server sends the whole file, so keeping the 700-byte part would
        // leave 700 extra bytes; the file must match exactly and the part must be gone.
        server = new StubServer(0, "--no-range");
        chapter = chapter(server);
        Files.write(part(), Arrays.copyOf(epub, 700));
        assertReaderStarted(open(1).setup().get(), true);
        assertArrayEquals(epub, Files.readAllBytes(file()));
        assertFalse(Files.exists(part()));
    }

    @Test
    public void fileOnDiskOpensAtOnceAndFlag2RestoresTheSavedPosition() throws Exception {
        Files.write(file(), epub);
        ActivityController<OpenChapterActivity> first = open(1).create();
        OpenChapterActivity activity = first.get();
        // The file is already on disk, so the reader starts during create and no wait is needed.
        assertReaderStarted(activity, false);
        assertFalse(activity.isFinishing());
        first.start().resume();
        assertTrue(activity.isFinishing());
        // Saves a position in the first run before that activity is destroyed.
        activity.saveReadPosition(new ReadPositionImpl("ch2.xhtml", 1, "x"));
        first.pause().stop().destroy();

        // Deleting the file forces a second download, and flag 2 must still restore the position
        // saved by the first run.
        Files.delete(file());
        OpenChapterActivity next = open(2).setup().get();
        assertReaderStarted(next, true);
        ReadPosition position = FolioReader.getInstance(next).getReadPosition();
        assertNotNull(position);
        assertEquals("ch2.xhtml", position.getChapterHref());
        assertEquals(1, position.getChapterIndex());
        assertEquals("x", position.getValue());
        assertArrayEquals(epub, Files.readAllBytes(file()));
    }
}
