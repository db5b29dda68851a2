/*
 * A bookmarked chapter's row: it shows the bookmarked page, and its click opens the chapter at the
 * saved position.
 */
package com.dordaza.app.viewmodel.item;

import android.content.Context;
import android.view.View;

import com.dordaza.app.model.Chapter;

import java.io.File;

public class ItemChapterBookmarkVM extends ItemBookVM {

    public ItemChapterBookmarkVM(Context context) {
        super(context);
    }

    public String getPageCurrent() {
        return String.valueOf(((Chapter) model).getPage());
    }

    @Override
    public void onItemClicked(View view) {
        Chapter chapter = (Chapter) model;
        openChapter(chapter, new File(chapter.getSdcardURL()).exists(), 2);
    }
}
