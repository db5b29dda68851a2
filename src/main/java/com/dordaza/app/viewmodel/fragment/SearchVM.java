/*
 * A view model with no data loading. FragmentSearch sends its search requests itself.
 */
package com.dordaza.app.viewmodel.fragment;

import android.content.Context;

import com.dordaza.app.base.vm.BaseViewModel;

public class SearchVM extends BaseViewModel {



    public SearchVM(Context self) {
        super(self);

    }

    @Override
    public void getData(int pageIndex) {

    }
}
