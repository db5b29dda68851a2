/*
 * Binds a list layout to a BaseViewModelList; the one bound value is the view model's
 * isDataAvailable ObservableInt, applied as the visibility of tvNoData. Two observable slots are
 * used: slot 1 watches the view model and slot 0 watches its isDataAvailable field. A change in
 * either sets a dirty bit that executeBindings consumes under the object lock. rcvData is exposed
 * for callers but receives no bound value here. Instances come from the static inflate and bind
 * methods.
 */
package com.dordaza.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordaza.app.BR;
import com.dordaza.app.base.vm.BaseViewModelList;

public class ListDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // rcv_data is listed by id and placed at index 2 of the mapped array, after the root at 0
        // and tvNoData at 1.
        sViewsWithIds.put(com.dordaza.app.R.id.rcv_data, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvData;
    @NonNull
    public final com.dordaza.app.widgets.textview.TextViewRegular tvNoData;
    // variables
    @Nullable
    private BaseViewModelList mViewModel;

    public ListDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 2 reserves slots 0 and 1 for the two observables. rcvData is found through the
        // id table, so its tag is left as it is.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvData = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvNoData = (com.dordaza.app.widgets.textview.TextViewRegular) bindings[1];
        this.tvNoData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the catch-all flag. executeBindings tests 0x7, so this bit alone forces the
            // visibility to be re-read and reapplied.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dordaza.app.base.vm.BaseViewModelList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dordaza.app.base.vm.BaseViewModelList ViewModel) {
        // The view model takes slot 1. Slot 0 is kept for its isDataAvailable field, which is
        // registered during executeBindings, not here.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.dordaza.app.base.vm.BaseViewModelList getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot number given to updateRegistration: 0 routes to the
        // isDataAvailable handler, 1 to the view model handler. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDataAvailable((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dordaza.app.base.vm.BaseViewModelList) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableInt reports set() as a whole-object notification, so checking BR._all still
     * catches each value change and marks flag 0x1.
     */
    private boolean onChangeViewModelIsDataAvailable(android.databinding.ObservableInt ViewModelIsDataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dordaza.app.base.vm.BaseViewModelList ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelIsDataAvailable = null;
        int viewModelIsDataAvailableGet = 0;
        com.dordaza.app.base.vm.BaseViewModelList viewModel = mViewModel;

        // Mask 0x7 covers all three flags, so a new view model, a change of its isDataAvailable,
        // or a full invalidation each lead here. Example: the ObservableInt changes, flags become
        // 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isDataAvailable
                    viewModelIsDataAvailable = viewModel.isDataAvailable;
                }
                // Registering on every pass moves the slot 0 listener to the ObservableInt of the
                // current view model. After setViewModel swaps models, changes on the new model's
                // field trigger rebinds.
                updateRegistration(0, viewModelIsDataAvailable);

                if (viewModelIsDataAvailable != null) {
                    // read viewModel.isDataAvailable.get()
                    viewModelIsDataAvailableGet = viewModelIsDataAvailable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int goes straight to setVisibility, so it must hold View.VISIBLE (0), INVISIBLE
            // (4) or GONE (8). With no view model or no field the value stays 0 and tvNoData is
            // shown.
            this.tvNoData.setVisibility(viewModelIsDataAvailableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDataAvailable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ListDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListDataBinding)DataBindingUtil.<ListDataBinding>inflate(inflater, com.dordaza.app.R.layout.base_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordaza.app.R.layout.base_list, null, false), bindingComponent);
    }
    @NonNull
    public static ListDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's exact tag; any other tag, including null, throws here.
        if (!"layout/base_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListDataBinding(bindingComponent, view);
    }
}
