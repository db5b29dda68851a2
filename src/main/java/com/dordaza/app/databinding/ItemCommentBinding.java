/*
 * Binds one comment row layout to an ItemCommentVM, writing its name, content and time strings
 * into three text views. setViewModel, invalidateAll or a whole-object change from the view model
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object lock and, if any relevant bit was set, reads the three getters and pushes
 * the values to the views. Every static inflate and bind method ends in the constructor, which
 * maps the views and schedules the first bind.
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
import com.dordaza.app.viewmodel.item.ItemCommentVM;

public class ItemCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dordaza.app.widgets.textview.TextViewBold mboundView1;
    @NonNull
    private final com.dordaza.app.widgets.textview.TextViewRegular mboundView2;
    @NonNull
    private final com.dordaza.app.widgets.textview.TextViewLight mboundView3;
    // variables
    @Nullable
    private ItemCommentVM mViewModel;

    /**
     * Passing 1 reserves one observable slot, slot 0, which setViewModel and onFieldChange use for
     * the view model. mapBindings returns the four tagged views indexed by binding number, with
     * the root at index 0. invalidateAll then makes sure the first pass writes every view.
     */
    public ItemCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dordaza.app.widgets.textview.TextViewBold) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dordaza.app.widgets.textview.TextViewRegular) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dordaza.app.widgets.textview.TextViewLight) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning here, rather than or-ing, replaces any earlier bits. 0x2 is the catch-all
            // flag, and executeBindings tests against 0x3, so this bit alone forces all three
            // texts to be rewritten.
            mDirtyFlags = 0x2L;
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

    /**
     * Returns true only for BR.viewModel; any other id is ignored and reported as false. A
     * non-null value of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dordaza.app.viewmodel.item.ItemCommentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The listener is registered in slot 0 before the field is replaced. The views keep their old
     * text until the requested rebind runs executeBindings.
     */
    public void setViewModel(@Nullable com.dordaza.app.viewmodel.item.ItemCommentVM ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.dordaza.app.viewmodel.item.ItemCommentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dordaza.app.viewmodel.item.ItemCommentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the view model dirty. A notification for a single property
     * id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(com.dordaza.app.viewmodel.item.ItemCommentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change made while the views are
        // being written sets fresh bits. Those bits are picked up by the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelTime = null;
        java.lang.String viewModelContent = null;
        com.dordaza.app.viewmodel.item.ItemCommentVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the three strings stay null and all three text views get null
                // text. Example: setViewModel(null) leaves flags at 0x1, 0x1 & 0x3 is nonzero, and
                // the views are blanked.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCommentBinding)DataBindingUtil.<ItemCommentBinding>inflate(inflater, com.dordaza.app.R.layout.item_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordaza.app.R.layout.item_comment, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the exact tag of this layout. Any other tag, including null, makes
        // equals false and throws, so a view from a different layout is refused.
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentBinding(bindingComponent, view);
    }
}
