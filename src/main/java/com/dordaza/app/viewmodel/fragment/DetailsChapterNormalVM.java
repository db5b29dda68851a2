/*
 * Keeps the chapter passed in. Its getData is empty, so this view model never loads anything.
 */
package com.dordaza.app.viewmodel.fragment;

import android.content.Context;

import com.dordaza.app.base.vm.BaseViewModel;
import com.dordaza.app.model.Chapter;

public class DetailsChapterNormalVM extends BaseViewModel {
    private Chapter chapter;

    public DetailsChapterNormalVM(Context self, Chapter chapter) {
        super(self);
        this.chapter = chapter;


    }

    /**
     * Does nothing for any page index.
     */
    @Override
    public void getData(int pageIndex) {



    }
}
