/*
 * Base for observable screen view models: keeps the constructor's Context in self, and loads a
 * page of its data through getData.
 */
package com.dordaza.app.base.vm;

import android.content.Context;
import android.databinding.BaseObservable;

public abstract class BaseViewModel extends BaseObservable {

    public Context self;

    public BaseViewModel(Context self) {
        this.self = self;
    }

    public abstract void getData(int pageIndex);
}
