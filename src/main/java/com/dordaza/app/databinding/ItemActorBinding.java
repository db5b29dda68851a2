/*
 * Binds an actor list item to an ItemActorVM: the name goes into a text view and the image value
 * goes to the avatar through AppUtil.setImage. setViewModel registers the model, so an
 * all-properties notification sets bit 0x1, while invalidateAll sets 0x2. executeBindings takes
 * and clears the bits under the lock and, for either bit, rereads both values and rewrites both
 * views. Single-property notifications are not tracked, so only a model swap, a full notification
 * or invalidateAll refreshes the item.
 */
package com.dordaza.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordaza.app.BR;
import com.dordaza.app.R;
import com.dordaza.app.viewmodel.item.ItemActorVM;
import com.dordaza.app.widgets.textview.TextViewRegular;

public class ItemActorBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView imvAvatar;
    @NonNull
    private final TextViewRegular nameText;
    @NonNull
    public final LinearLayout rootView;
    // variables
    @Nullable
    private ItemActorVM mViewModel;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemActorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects the 3 tagged views: index 0 is the root row, index 1 the avatar and index 2 the
        // name text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imvAvatar = (ImageView) bindings[1];
        this.imvAvatar.setTag(null);
        this.nameText = (TextViewRegular) bindings[2];
        this.nameText.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit, and executeBindings treats it the same as 0x1 by
            // rereading and rebinding both views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setViewModel((ItemActorVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemActorVM ViewModel) {
        // The slot 0 registration routes the model's notifications to onFieldChange. A null model
        // only unregisters the previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ItemActorVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, registered by setViewModel, is the only source of changes; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemActorVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only the all-properties id marks the item dirty. A change to one property such as the name
     * returns false and leaves the views as they are until a full notification arrives or a new
     * model is set.
     */
    private boolean onChangeViewModel(ItemActorVM ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together under the lock means a change flagged during
            // binding schedules a new pass and is not dropped.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelImage = null;
        com.dordaza.app.viewmodel.item.ItemActorVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model both values stay null, so the name text is set to null and
                // setImage is called with null.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
        // Both views are rewritten for either bit, since the two flags share one mask.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dordaza.app.util.AppUtil.setImage(this.imvAvatar, viewModelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
    }

    @NonNull
    public static ItemActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemActorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_actor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemActorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.item_actor, null, false), bindingComponent);
    }

    @NonNull
    public static ItemActorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view leads to the exception below.
        if ("layout/item_actor_0".equals(view.getTag())) {
            return new ItemActorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
