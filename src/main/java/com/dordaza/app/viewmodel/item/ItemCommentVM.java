/*
 * A comment's row: who wrote it, what and when.
 */
package com.dordaza.app.viewmodel.item;

import android.content.Context;

import com.dordaza.app.base.vm.BaseViewModelAdapter;
import com.dordaza.app.model.Comment;

public class ItemCommentVM extends BaseViewModelAdapter {

    /**
     * Set by setData and read by all three getters, so it must be set before the row binds.
     */
    private Comment comment;

    public ItemCommentVM(Context context) {
        super(context);
    }

    @Override
    public void setData(Object obj) {
        // Rows are recycled, so setData replaces the comment and notifyChange redraws its name,
        // content and time; obj must be a Comment.
        comment = (Comment) obj;
        notifyChange();
    }

    public String getName() {
        return comment.getName();
    }

    public String getContent() {
        return comment.getContent();
    }

    public String getTime() {
        return comment.getTime();
    }
}
