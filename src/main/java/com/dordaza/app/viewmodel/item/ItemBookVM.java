/*
 * A book row. A click lists the book's chapters in a dialog, and a pick opens that chapter.
 */
package com.dordaza.app.viewmodel.item;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.dordaza.app.R;
import com.dordaza.app.base.model.BaseModel;
import com.dordaza.app.base.vm.BaseViewModelAdapter;
import com.dordaza.app.model.Book;
import com.dordaza.app.model.Chapter;
import com.dordaza.app.view.activity.OpenChapterActivity;

import java.io.File;
import java.util.List;

public class ItemBookVM extends BaseViewModelAdapter {

    /**
     * Protected so the chapter subclasses can cast it to Chapter; in this class, getDateHistory
     * and onItemClicked assume a Book.
     */
    protected BaseModel model;

    public ItemBookVM(Context context) {
        super(context);
    }

    @Override
    public void setData(Object obj) {
        // Rows are recycled, so setData replaces the model and notifyChange refreshes every bound
        // field.
        model = (BaseModel) obj;
        notifyChange();
    }

    public String getTitle() {
        return model.getTitle();
    }

    public String getAuthor() {
        return model.getAuthor();
    }

    public String getPublisher() {
        return model.getPublisher();
    }

    public String getDescription() {
        return model.getDescription();
    }

    public String getImage() {
        return model.getImage();
    }

    public String getStatus() {
        return model.getStatus();
    }

    /**
     * The badge behind the status: "Full" books get one colour, the rest another.
     */
    public int getBgStatus() {
        return "Full".equalsIgnoreCase(model.getStatus()) ? R.drawable.bg_status_full : R.drawable.bg_status_updating;
    }

    public String getDateHistory() {
        // Casts to Book, so it works only for rows bound to a Book.
        return ((Book) model).getDateHistory();
    }

    public void onItemClicked(View view) {
        final List<Chapter> chapters = ((Book) model).getChapters();
        String[] titles = new String[chapters.size()];
        // Titles are built in list order, so the index a pick reports maps straight back to
        // chapters.get(which).
        for (int i = 0; i < titles.length; i++) titles[i] = chapters.get(i).getTitle();
        new AlertDialog.Builder(self).setTitle(model.getTitle())
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Chapter chapter = chapters.get(which);
                        // The chapter counts as downloaded only if its local file exists at the
                        // moment of the pick; flag 1 is passed.
                        openChapter(chapter, new File(chapter.getSdcardURL()).exists(), 1);
                    }
                }).show();
    }

    /**
     * The extra keys must match the ones OpenChapterActivity reads. Flag 1 comes from book and
     * download rows, and 2 from bookmark rows, which the EPUB test shows restores the saved
     * position.
     */
    protected void openChapter(Chapter chapter, boolean isDownload, int flag) {
        Intent intent = new Intent(self, OpenChapterActivity.class);
        intent.putExtra("KEY_CHAPTER", chapter);
        intent.putExtra("KEY_IS_DOWNLOAD", isDownload);
        intent.putExtra("KEY_FLAG", flag);
        self.startActivity(intent);
    }
}
