/*
 * Base for observable view models that keep the constructor's Context in self and receive their
 * content through setData, which each subclass implements.
 */
package com.dordaza.app.base.vm;

import android.content.Context;
import android.databinding.BaseObservable;

public abstract class BaseViewModelAdapter extends BaseObservable {

    public Context self = null;

    public BaseViewModelAdapter(Context context) {
        self = context;
    }

    public abstract void setData(Object obj);
}
