/*
 * A downloaded chapter's row: its click opens the local file from the start.
 */
package com.dordaza.app.viewmodel.item;

import android.content.Context;
import android.view.View;

import com.dordaza.app.model.Chapter;

public class ItemChapterDownloadVM extends ItemBookVM {

    public ItemChapterDownloadVM(Context context) {
        super(context);
    }

    @Override
    public void onItemClicked(View view) {
        openChapter((Chapter) model, true, 1);
    }
}
