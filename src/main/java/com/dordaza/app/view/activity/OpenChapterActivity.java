/*
 * Displays one chapter passed in the launching intent. PDF chapters are shown in a
 * FragmentDetailsChapterPDF added to the content_details container. EPUB chapters are handed to
 * FolioReader, and the file is downloaded first when it is not at the chapter's local path. The
 * download runs in an AsyncTask with a progress dialog, continues a partial file using an HTTP
 * Range header, and then opens the book fresh when flag is 1 or at the saved read position when
 * flag is 2. The activity also switches a full-screen mode on and off and records page bookmarks
 * for curPage through DataStoreManager.
 */
package com.dordaza.app.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectReader;
import com.folioreader.FolioReader;
import com.folioreader.model.HighLight;
import com.folioreader.model.ReadPosition;
import com.folioreader.model.ReadPositionImpl;
import com.folioreader.util.ObjectMapperSingleton;
import com.folioreader.util.OnHighlightListener;
import com.folioreader.util.ReadPositionListener;
import com.dordaza.app.R;
import com.dordaza.app.base.view.AbstractActivity;
import com.dordaza.app.base.view.BaseActivity;
import com.dordaza.app.datastore.DataStoreManager;
import com.dordaza.app.model.Chapter;
import com.dordaza.app.view.fragment.FragmentDetailsChapterPDF;
import com.dordaza.app.widgets.dialog.ProgressBarDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class OpenChapterActivity extends BaseActivity implements OnHighlightListener,
        ReadPositionListener {

    /**
     * The page that addBookrMarks and deleteBookrMarks act on; it starts at 1 and is public so
     * code outside this class can set it.
     */
    public int curPage = 1;
    private Bundle bundle;
    public Chapter mChapter;
    private TextView tvFooterChapter;
    /**
     * Set once an EPUB chapter is routed to FolioReader; after that, onResume finishes this
     * activity.
     */
    private boolean isLoadEpub;
    private FolioReader folioReader;
    private Chapter chapter;
    /**
     * Decides what happens after a download: 1 opens the book from the start, 2 restores the saved
     * read position, and any other value opens nothing.
     */
    private int flag;
    private ProgressBarDialog mProgressDialog;
    private AsyncTask<Void, Integer, Boolean> downloadAsyntask;
    private AlertDialog alertDialogReload;
    /**
     * Read from KEY_IS_DOWNLOAD and only passed on to the PDF fragment.
     */
    private boolean isDownload;

    @Override
    protected AbstractActivity.ToolbarType getToolbarType() {
        return AbstractActivity.ToolbarType.NAVI;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_details_book;
    }

    @Override
    protected void getExtraData(Intent intent) {
        bundle = intent.getExtras();
        // Without extras, onRead is not called and mChapter keeps whatever value it had.
        if (null != bundle) {
            mChapter = bundle.getParcelable("KEY_CHAPTER");
            isDownload = bundle.getBoolean("KEY_IS_DOWNLOAD");
            flag = bundle.getInt("KEY_FLAG");
            onRead();
        }

    }

    private void onRead() {
        Fragment fragmentContent = null;
        // Switches on the chapter's type string: "pdf" builds the fragment, while "epub" starts
        // the FolioReader path and leaves fragmentContent null.
        switch (mChapter.getType()) {
            case "pdf":
                fragmentContent = FragmentDetailsChapterPDF.newInstance(mChapter,isDownload);
                break;
            case "epub":
                loadFileEpub(mChapter, flag);
                break;
            default:
                break;
        }
        // EPUB is left out because FolioReader displays the book itself, so a fragment is
        // committed only for the other types; addToBackStack lets back pop that fragment.
        if (!mChapter.getType().equals("epub")) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_details, fragmentContent,
                            "FRAGMENT_DETAILS_CHAPTER")
                    .addToBackStack(null).commit();
        }
    }


    @Override
    protected void initilize() {

    }

    @Override
    protected void initView() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Once an EPUB has been routed to FolioReader, any resume finishes this activity.
        if (isLoadEpub)
            finish();
    }


    @Override
    protected void onViewCreated() {
        setToolbarTitle(mChapter.getTitle());
    }


    @Override
    public void onBackPressed() {
        Log.e("EEE", "BACK");
        // A hidden toolbar means full-screen mode is on, so back first restores the normal layout,
        // portrait orientation and window flags instead of leaving the screen.
        if (toolbar.getVisibility() == View.GONE) {
            showFullScreen(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // Otherwise the activity closes; the two gc calls only ask the runtime for a
            // collection.
            finish();
            System.gc();
            Runtime.getRuntime().gc();
        }
    }

    /**
     * Passing true swaps FLAG_FORCE_NOT_FULLSCREEN for FLAG_FULLSCREEN and hides the toolbar, the
     * footer and tv_indicator; passing false clears FLAG_FULLSCREEN and shows them again. The
     * footer is touched only after setFooterChapter has supplied it.
     */
    public void showFullScreen(boolean values) {
        TextView tvIndicator = findViewById(R.id.tv_indicator);
        if (values) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            toolbar.setVisibility(View.GONE);
            if (null != tvFooterChapter)
                tvFooterChapter.setVisibility(View.GONE);
            tvIndicator.setVisibility(View.GONE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            toolbar.setVisibility(View.VISIBLE);
            if (null != tvFooterChapter)
                tvFooterChapter.setVisibility(View.VISIBLE);
            tvIndicator.setVisibility(View.VISIBLE);
        }
    }


    public void addBookrMarks() {
        // RESULT_CANCELED here and RESULT_OK in deleteBookrMarks give the caller different result
        // codes for adding and deleting; in both cases the bookmark is keyed by mChapter and
        // curPage.
        setResult(RESULT_CANCELED);
        DataStoreManager.addPageBookmark(mChapter, curPage);
        showSnackBar(R.string.message_success_add_bookmarks);
    }

    public void deleteBookrMarks() {
        setResult(RESULT_OK);
        DataStoreManager.deletePageBookmark(mChapter, curPage);
        showSnackBar(R.string.message_success_delete_bookmarks);
    }

    public void setFooterChapter(TextView tvFooterChapter) {
        this.tvFooterChapter = tvFooterChapter;
    }

    /**
     * Stores chapter and flag in fields because the download task's onPostExecute reads them
     * later. A file already at getSdcardURL opens at once; a missing file is downloaded first.
     */
    private void loadFileEpub(Chapter chapter, int flag) {
        this.flag = flag;
        this.chapter = chapter;
        File localFile = new File(chapter.getSdcardURL());
        if (localFile.exists()) {
            openEpub();
        } else {
            download();
        }
        Log.e("readPosition", "flag " + flag);
    }

    public void download() {
        // The task is kept in a field, and executeOnExecutor runs it on the thread pool so it does
        // not wait behind other AsyncTasks on the serial executor.
        downloadAsyntask = new AsyncTask<Void, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is created here but shown only from doInBackground once the copy
                // begins; its cancel action runs this activity's back handling.
                mProgressDialog = new ProgressBarDialog(self, new ProgressBarDialog.IOnClickCancel() {
                    @Override
                    public void onCancel() {
                        onBackPressed();
                    }
                });
                mProgressDialog.setCancelable(false);
                Log.e("EEE", "" + chapter.getAttachment());

            }

            @Override
            protected Boolean doInBackground(Void... params) {
                int count;
                BufferedOutputStream output = null;
                BufferedInputStream input = null;
                try {
                    String url = chapter.getAttachment();
                    String filePath = chapter.getSdcardURL();
                    // The bytes go to a ".part" file that is renamed to the chapter's path only once
                    // complete, so loadFileEpub never opens a partial book.
                    File f = new File(filePath + ".part");
                    URL urlObj = new URL(url);

                    URLConnection urlConnection = urlObj.openConnection();
                    // An existing file counts as a partial download: the Range header asks for
                    // bytes from the file's current length onward, so a 1,000-byte file requests
                    // "bytes=1000-", and the output opens in append mode so the new bytes follow
                    // the old ones.
                    if (f.exists()) {
                        Log.e("XX", "XXXXX");
                        // Resume a partial download by requesting the remaining bytes
                        long downloadedLength = f.length();
                        urlConnection.setRequestProperty("Range", "bytes=" + downloadedLength + "-");
                        output = new BufferedOutputStream(new FileOutputStream(f, true));
                    } else {
                        output = new BufferedOutputStream(new FileOutputStream(f));
                    }

                    // The Range header has to be set before connect, because URLConnection rejects
                    // request property changes once it is connected.
                    urlConnection.connect();
                    // A server that ignores the Range header answers 200 with the whole file, which
                    // then replaces the partial bytes instead of following them.
                    if (f.length() > 0 && ((HttpURLConnection) urlConnection).getResponseCode() == HttpURLConnection.HTTP_OK) {
                        output.close();
                        output = new BufferedOutputStream(new FileOutputStream(f));
                    }
                    // The copy runs when the server reports a positive length, or when the local
                    // file is empty even if the length is unknown. A 500-byte file answered with a
                    // length of -1 takes the else branch and is treated as complete.
                    if ((urlConnection.getContentLength() > 0) || f.length() <= 0) {
                        runOnUiThread(new Runnable() {
                            // Dialog calls must run on the UI thread; a dialog that is already
                            // showing is dismissed and shown again.
                            public void run() {
                                if (mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                    mProgressDialog.show();
                                } else {
                                    mProgressDialog.show();
                                }
                            }
                        });
                        // input stream to read file - with 8k buffer
                        input = new BufferedInputStream(urlConnection.getInputStream());
                        byte data[] = new byte[8192];
                        long total = 0;
                        // When the server honours the Range header, this is the length of the
                        // remaining part only, so the percentage measures the newly fetched bytes
                        // and not the whole file.
                        int fileLength = urlConnection.getContentLength();
                        Log.e("eee", "File Length: " + fileLength);
                        Log.e("XX", "L\u00e0m g\u00ec k\u1ec7 tao");
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                            Log.e("XX", "M\u00e1 \u01a1i n\u00f3 l\u1ea1i ghi l\u1ea1i \u00e0..!");

                            total += count;
                            // Progress is skipped when the length is unknown (-1), which also
                            // avoids dividing by zero.
                            if (fileLength > 0) {
                                // total is a long, so total * 100 does not overflow for large
                                // files; for example, 4,096 of 8,192 bytes gives 50.
                                int current = (int) (total * 100 / fileLength);
                                Log.e("eee", "progres: " + current);
                                publishProgress(current);
                            }
                        }

                        input.close();
                        output.flush();
                        output.close();
                        return f.renameTo(new File(filePath));
                    } else {
                        Log.e("XX", "Co ngh\u0129a g\u00ec \u0111\u00e2u");
                        output.close();
                        return f.renameTo(new File(filePath));
                    }

                } catch (IOException e) {
                    // An IOException closes the streams and returns false, which makes
                    // onPostExecute show the retry dialog.
                    e.printStackTrace();
                    try {
                        if (output != null) output.close();
                        if (input != null) input.close();
                    } catch (IOException ignored) {
                    }
                    return false;
                }

            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // Runs on the UI thread with the percentage passed to publishProgress.
                mProgressDialog.setProgress(values[0]);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // Runs on the UI thread after doInBackground; the dialog is closed before the book
                // opens or the failure dialog appears.
                mProgressDialog.dismiss();
                if (result) {
                    if (flag == 1) {
                        openEpub();
                    } else if (flag == 2) {
                        openEpubContinue();
                    }
                    Log.e("XX", "ghi xong r\u1ed3i...");
                } else {
                    showDialodDownloadFailed();
                }


                Log.e("eee", "End");
                System.gc();
                Runtime.getRuntime().gc();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The retry button calls download() again, which continues from the partly written file
     * through the Range header; the cancel button runs back handling.
     */
    public void showDialodDownloadFailed() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(self);
        dialog.setTitle(R.string.app_name)
                .setCancelable(false)
                .setMessage(R.string.error_LoadBook)
                .setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        download();
                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                });

        alertDialogReload = dialog.create();
        if (!alertDialogReload.isShowing()) {
            alertDialogReload.show();
        }
    }

    /**
     * Reads the position stored for the chapter as JSON into ReadPositionImpl; if reading fails,
     * history stays null.
     */
    private void openEpubContinue() {

        ReadPosition history = null;
        try {
            ObjectReader objectReader = ObjectMapperSingleton.getObjectMapper().reader();
            history = objectReader.forType(ReadPositionImpl.class)
                    .readValue(DataStoreManager.getReadPosition(chapter));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The FolioReader instance is created once and reused, with this activity registered for
        // highlight and read-position callbacks.
        if (folioReader == null) {
            folioReader = FolioReader.getInstance(this)
                    .setOnHighlightListener(this)
                    .setReadPositionListener(this);
        }

        setConfig();
        folioReader.openBook(chapter.getSdcardURL());
        folioReader.setReadPosition(history);
        isLoadEpub = true;
    }

    private void openEpub() {
        if (folioReader == null) {
            folioReader = FolioReader.getInstance(this)
                    .setOnHighlightListener(this)
                    .setReadPositionListener(this);
        }

        setConfig();
        folioReader.openBook(chapter.getSdcardURL());
        isLoadEpub = true;
        Log.e("epub_path", chapter.getSdcardURL());
    }

    private void setConfig() {
    }

    @Override
    public void onHighlight(HighLight highlight, HighLight.HighLightAction type) {
    }

    @Override
    public void saveReadPosition(ReadPosition readPosition) {
        try {
            DataStoreManager.saveReadPosition(chapter, ObjectMapperSingleton.getObjectMapper().writeValueAsString(readPosition));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears FolioReader's shared instance, which was created with this activity as its
        // context.
        FolioReader.clear();
    }

}
