/*
 * Fills one grid cell from an ItemBookVM. Setting the model, or a whole-model change notice, marks
 * it dirty and requests a rebind. executeBindings takes and clears the dirty bits under the lock,
 * reads image, title and author from the model, and pushes them to the views outside the lock. The
 * cell's click goes through one reused OnClickListenerImpl that forwards to the current model's
 * onItemClicked. bind() accepts only a view tagged for this layout.
 */
package com.dordaza.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordaza.app.BR;
import com.dordaza.app.R;
import com.dordaza.app.util.AppUtil;
import com.dordaza.app.viewmodel.item.ItemBookVM;
import com.dordaza.app.widgets.textview.TextViewBold;
import com.dordaza.app.widgets.textview.TextViewRegular;

/**
 * Binds one item_book_grid_all cell to an ItemBookVM: its cover, title, author and the click
 * handler on the whole cell. Bit 0x1 marks a view model change and 0x2 a full invalidation.
 */
public class ItemBookGridAllBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: all four views in the array are bound ones, and the constructor clears
     * each one's tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imvAvatar;
    @NonNull
    public final TextViewBold tvTitle;
    @NonNull
    public final TextViewRegular tvAuthor;
    // variables
    @Nullable
    private ItemBookVM mViewModel;
    /**
     * Created lazily the first time a non-null model is bound, then reused for every later model,
     * so rebinding a recycled cell allocates no new listener.
     */
    private OnClickListenerImpl mOnItemClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemBookGridAllBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field: the view model at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.imvAvatar = (ImageView) bindings[1];
        this.imvAvatar.setTag(null);
        this.tvTitle = (TextViewBold) bindings[2];
        this.tvTitle.setTag(null);
        this.tvAuthor = (TextViewRegular) bindings[3];
        this.tvAuthor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ItemBookVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemBookVM ViewModel) {
        // Registers the model at local id 0, so its notices come back through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public ItemBookVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemBookVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemBookVM ViewModel, int fieldId) {
        // Only an all-properties notification (fieldId 0) rebinds.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImage = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelAuthor = null;
        android.view.View.OnClickListener viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        ItemBookVM viewModel = mViewModel;

        // Either bit, 0x1 for a model change or 0x2 for a full invalidation, recomputes every
        // value. The write step below uses the same mask.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model leaves every value null, which clears the cell and its click
            // handler.
            if (viewModel != null) {
                viewModelImage = viewModel.getImage();
                viewModelTitle = viewModel.getTitle();
                viewModelAuthor = viewModel.getAuthor();
                if (mOnItemClickListener == null) {
                    mOnItemClickListener = new OnClickListenerImpl();
                }
                // The model is non-null here, so setValue returns the listener itself and the cell
                // gets a live handler.
                viewModelOnItemClickedAndroidViewViewOnClickListener = mOnItemClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AppUtil.setImageBook(this.imvAvatar, viewModelImage);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            TextViewBindingAdapter.setText(this.tvAuthor, viewModelAuthor);
            // When there is no model this passes null, which removes the handler so the cell
            // cannot fire on an old model.
            this.rootView.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ItemBookVM value;
        public OnClickListenerImpl setValue(ItemBookVM value) {
            this.value = value;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is read at click time, so the click goes to whichever model the latest rebind
            // stored.
            this.value.onItemClicked(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ItemBookGridAllBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not tagged for this layout throws here instead of being cast into this binding.
        if (!"layout/item_book_grid_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBookGridAllBinding(bindingComponent, view);
    }
}
