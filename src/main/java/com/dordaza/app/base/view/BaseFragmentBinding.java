/*
 * Base for fragments over a data-bound layout: inflates it, asks for the view model, hands the
 * binding over, then calls initialize and initView.
 */
package com.dordaza.app.base.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordaza.app.base.vm.BaseViewModel;

public abstract class BaseFragmentBinding extends Fragment {

    protected Context self;

    protected abstract int getLayoutInflate();

    protected abstract void initialize();

    protected abstract BaseViewModel getViewModel();

    protected abstract void setViewDataBinding(ViewDataBinding viewDataBinding);

    protected abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // self is the host activity at the time the view is created.
        self = getActivity();
        // attachToParent is false because the fragment returns the root and the container adds it.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutInflate(), container, false);
        // The result is discarded. The call only runs before setViewDataBinding, so a subclass can
        // prepare its view model and then hand it to the binding.
        getViewModel();
        setViewDataBinding(binding);
        initialize();
        // initView gets the same root that is returned, after initialize has run.
        initView(binding.getRoot());
        return binding.getRoot();
    }
}
