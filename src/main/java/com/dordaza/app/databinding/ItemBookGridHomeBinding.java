/*
 * Follows the same lifecycle as the other bindings with nothing to carry. The constructor maps the
 * single root view and calls invalidateAll. executeBindings simply clears that one dirty bit.
 * bind() rejects a view lacking this layout's tag.
 */
package com.dordaza.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dordaza.app.R;

/**
 * Binds the item_book_grid_home layout: only its root FrameLayout, with no variables and nothing to rebind.
 */
public class ItemBookGridHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemBookGridHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields: nothing is ever registered, so onFieldChange has nothing
        // to report.
        super(bindingComponent, root, 0);
        // An array of 1: just the root view in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag exists here, so full invalidation is 0x1 rather than the 0x2 the other
            // bindings use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemBookGridHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the cast of the root to FrameLayout in the constructor.
        if (!"layout/item_book_grid_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBookGridHomeBinding(bindingComponent, view);
    }
}
