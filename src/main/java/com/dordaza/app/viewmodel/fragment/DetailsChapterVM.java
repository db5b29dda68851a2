/*
 * A view model whose chapter field is never assigned, so it stays null. Its getData does nothing.
 */
package com.dordaza.app.viewmodel.fragment;

import android.content.Context;

import com.dordaza.app.base.vm.BaseViewModel;
import com.dordaza.app.model.Chapter;

public class DetailsChapterVM extends BaseViewModel {
    private Chapter chapter;

    public DetailsChapterVM(Context self) {
        super(self);
    }

    @Override
    public void getData(int pageIndex) {

    }
}
