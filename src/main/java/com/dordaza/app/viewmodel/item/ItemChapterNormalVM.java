/*
 * A piece of a text chapter: its picture and text, in the text size chosen in the settings.
 */
package com.dordaza.app.viewmodel.item;

import android.content.Context;

import com.dordaza.app.base.vm.BaseViewModelAdapter;
import com.dordaza.app.datastore.DataStoreManager;
import com.dordaza.app.model.DetailsChapter;

public class ItemChapterNormalVM extends BaseViewModelAdapter {

    private DetailsChapter detailsChapter;

    public ItemChapterNormalVM(Context context) {
        super(context);
    }

    @Override
    public void setData(Object obj) {
        detailsChapter = (DetailsChapter) obj;
        notifyChange();
    }

    public String getImage() {
        return detailsChapter.getImage();
    }

    public String getContent() {
        return detailsChapter.getContent();
    }

    public int getSize() {
        return DataStoreManager.getTextSize();
    }
}
