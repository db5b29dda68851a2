/*
 * A category card: its click opens the paged book list for the category's id.
 */
package com.dordaza.app.viewmodel.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dordaza.app.base.vm.BaseViewModelAdapter;
import com.dordaza.app.model.Category;
import com.dordaza.app.view.activity.ListBookViewMoreActivity;

public class ItemCategoryVM extends BaseViewModelAdapter {

    private Category category;

    public ItemCategoryVM(Context context) {
        super(context);
    }

    @Override
    public void setData(Object obj) {
        // Rows are recycled; notifyChange refreshes the name and image for the new category.
        category = (Category) obj;
        notifyChange();
    }

    public String getName() {
        return category.getName();
    }

    public String getImage() {
        return category.getImage();
    }

    public void onItemClicked(View view) {
        Intent intent = new Intent(self, ListBookViewMoreActivity.class);
        // The category id is a string and must be numeric, because it is parsed into the int
        // KEY_TYPE; a non-numeric id throws NumberFormatException.
        intent.putExtra("KEY_TYPE", Integer.parseInt(category.getId()));
        self.startActivity(intent);
    }
}
