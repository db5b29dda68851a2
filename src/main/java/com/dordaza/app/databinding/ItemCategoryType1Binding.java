/*
 * Binds one category card to an ItemCategoryVM. The name goes into tvName, the image value goes
 * through AppUtil.setImage into imvAvatar, and the card forwards clicks to the view model. Changes
 * are recorded as bits in mDirtyFlags under the object's lock. executeBindings consumes those bits
 * and rewrites all three targets together. The static inflate and bind methods create the binding
 * for the item_category_type_1 layout after checking the root's tag.
 */
package com.dordaza.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dordaza.app.BR;
import com.dordaza.app.R;
import com.dordaza.app.util.AppUtil;
import com.dordaza.app.viewmodel.item.ItemCategoryVM;
import com.dordaza.app.widgets.textview.TextViewBold;

public class ItemCategoryType1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView imvAvatar;

    @NonNull
    private final CardView cvContainer;
    @NonNull
    private final TextViewBold tvName;
    @NonNull
    public final RelativeLayout rootView;
    @Nullable
    private ItemCategoryVM mViewModel;
    /**
     * Created on the first pass with a non-null view model and then reused; later passes only
     * retarget it.
     */
    private OnClickListenerImpl mOnItemClickListener;

    /**
     * Bit 0 marks a changed view model and bit 1 a full invalidation. The starting value -1 makes
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // root_view has an id but no binding expression, so it gets slot 3 here and mapBindings
        // still returns it.
        sViewsWithIds.put(R.id.root_view, 3);
    }

    public ItemCategoryType1Binding(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 is the CardView root, 1 the image, 2 the name text and 3 the
        // RelativeLayout found by id, whose tag is left as it is.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imvAvatar = (ImageView) bindings[1];
        this.imvAvatar.setTag(null);
        this.cvContainer = (CardView) bindings[0];
        this.cvContainer.setTag(null);
        this.tvName = (TextViewBold) bindings[2];
        this.tvName.setTag(null);
        this.rootView = (RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 2, which the 0x3 mask in executeBindings treats as a
            // full rewrite.
            mDirtyFlags = 2;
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
        // Any id other than viewModel returns false, telling the caller the value was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((ItemCategoryVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Nullable
    public ItemCategoryVM getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable ItemCategoryVM ViewModel) {
        // Observes the new model at local id 0, which onFieldChange handles. Null drops the
        // earlier registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemCategoryVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemCategoryVM ViewModelObj, int fieldId) {
        // Only a whole-object change counts. Single-property notifications return false and leave
        // the views alone.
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
            // Taking and zeroing the flags together lets changes made during this pass schedule
            // their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelImage = null;
        android.view.View.OnClickListener viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        com.dordaza.app.viewmodel.item.ItemCategoryVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, name and image stay null and the listener stays null, so the
                // card is cleared.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }


                if (viewModel != null) {
                    // read viewModel::onItemClicked
                    if (mOnItemClickListener == null) {
                        mOnItemClickListener = new OnClickListenerImpl();
                    }
                    // Null for a null model; otherwise the one shared listener, now pointing at
                    // this model.
                    viewModelOnItemClickedAndroidViewViewOnClickListener = mOnItemClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            AppUtil.setImage(this.imvAvatar, viewModelImage);
            // The whole card is the click target. A null listener removes any earlier handler.
            this.cvContainer.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dordaza.app.viewmodel.item.ItemCategoryVM value;
        public OnClickListenerImpl setValue(com.dordaza.app.viewmodel.item.ItemCategoryVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the view model last given to setValue, passing the clicked view.
            this.value.onItemClicked(arg0); 
        }
    }

    @NonNull
    public static ItemCategoryType1Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryType1Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_category_type_1 under the given parent and returns its binding.
        return DataBindingUtil.<ItemCategoryType1Binding>inflate(inflater, R.layout.item_category_type_1, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static ItemCategoryType1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ItemCategoryType1Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching; bind then verifies the root's tag.
        return bind(inflater.inflate(R.layout.item_category_type_1, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCategoryType1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryType1Binding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, before its children are cast.
        if (!"layout/item_category_type_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryType1Binding(bindingComponent, view);
    }

}
