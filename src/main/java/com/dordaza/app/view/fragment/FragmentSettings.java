/*
 * The settings screen, bound to SettingsVM.
 */
package com.dordaza.app.view.fragment;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dordaza.app.R;
import com.dordaza.app.base.view.BaseFragmentBinding;
import com.dordaza.app.base.vm.BaseViewModel;
import com.dordaza.app.databinding.FragmentSettingsBinding;
import com.dordaza.app.viewmodel.fragment.SettingsVM;

public class FragmentSettings extends BaseFragmentBinding {

    /**
     * Created in getViewModel and then handed to the binding in setViewDataBinding, so the binding
     * only gets a model when getViewModel runs first.
     */
    private SettingsVM viewModel;

    /**
     * Takes no arguments; every value this screen shows is read through SettingsVM.
     */
    public static FragmentSettings newInstance() {
        return new FragmentSettings();
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_settings;
    }

    /**
     * Nothing to prepare here or in initView: the screen is driven entirely by data binding to
     * SettingsVM.
     */
    @Override
    protected void initialize() {
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new SettingsVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        ((FragmentSettingsBinding) viewDataBinding).setViewModel(viewModel);
    }

    @Override
    protected void initView(View view) {
    }
}
