/*
 * A person's row: name and picture.
 */
package com.dordaza.app.viewmodel.item;

import android.content.Context;

import com.dordaza.app.base.model.BaseModel;
import com.dordaza.app.base.vm.BaseViewModelAdapter;

public class ItemActorVM extends BaseViewModelAdapter {

    /**
     * Set by setData; the getters read it, so they must not run before it.
     */
    private BaseModel actor;

    public ItemActorVM(Context context) {
        super(context);
    }

    @Override
    public void setData(Object obj) {
        // Rows are recycled, so setData swaps the model and notifyChange refreshes the name and
        // picture; obj must be a BaseModel.
        actor = (BaseModel) obj;
        notifyChange();
    }

    public String getName() {
        return actor.getName();
    }

    public String getImage() {
        return actor.getImage();
    }
}
