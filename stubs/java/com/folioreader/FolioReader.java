/*
 * Stand-in for the FolioReader EPUB reader (not served): openBook starts a view of the EPUB file
 * for whatever reader the device has; the listeners and the read position are kept for the reader.
 */
package com.folioreader;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.folioreader.model.ReadPosition;
import com.folioreader.util.OnHighlightListener;
import com.folioreader.util.ReadPositionListener;

import java.io.File;

public class FolioReader {

    private static FolioReader singleton;
    private final Context context;
    private OnHighlightListener onHighlightListener;
    private ReadPositionListener readPositionListener;
    private ReadPosition readPosition;

    private FolioReader(Context context) {
        this.context = context;
    }

    public static synchronized FolioReader getInstance(Context context) {
        if (singleton == null) singleton = new FolioReader(context);
        return singleton;
    }

    public static synchronized void clear() {
        singleton = null;
    }

    public FolioReader setOnHighlightListener(OnHighlightListener onHighlightListener) {
        this.onHighlightListener = onHighlightListener;
        return this;
    }

    public FolioReader setReadPositionListener(ReadPositionListener readPositionListener) {
        this.readPositionListener = readPositionListener;
        return this;
    }

    public FolioReader setReadPosition(ReadPosition readPosition) {
        this.readPosition = readPosition;
        return this;
    }

    public ReadPosition getReadPosition() {
        return readPosition;
    }

    /**
     * Unlike FolioReader, which opens the book in its own reader activity and reports back to the
     * listeners, this stub hands the file to any EPUB viewer, never calls the listeners, and only
     * logs when no viewer exists.
     */
    public void openBook(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), "application/epub+zip");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
