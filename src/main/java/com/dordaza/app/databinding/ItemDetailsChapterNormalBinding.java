/*
 * Binds a chapter row layout to an ItemChapterNormalVM: an image string goes to imvAvatar through
 * AppUtil.setImage, and content text and an integer size go to tvChapter. setViewModel,
 * invalidateAll or a whole-object notification from the view model records a change as a bit in
 * mDirtyFlags. executeBindings later consumes those bits under the object lock and writes all
 * three values at once. Instances come from the static inflate and bind methods, each of which
 * reaches the constructor.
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
import com.dordaza.app.viewmodel.item.ItemChapterNormalVM;

public class ItemDetailsChapterNormalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView imvAvatar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.dordaza.app.widgets.textview.TextViewRegular tvChapter;
    // variables
    @Nullable
    private ItemChapterNormalVM mViewModel;

    /**
     * Slot count 1 matches the single registration id 0 used for the view model. mapBindings
     * yields three views: the root at index 0, imvAvatar at 1 and tvChapter at 2. imvAvatar and
     * tvChapter are public so callers can reach them directly.
     */
    public ItemDetailsChapterNormalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imvAvatar = (android.widget.ImageView) bindings[1];
        this.imvAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChapter = (com.dordaza.app.widgets.textview.TextViewRegular) bindings[2];
        this.tvChapter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the catch-all flag from the mapping below. Since executeBindings tests 0x3,
            // setting it refreshes image, text and size together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit remains, read under the same lock that writers use when
        // they set bits.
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
            setViewModel((com.dordaza.app.viewmodel.item.ItemChapterNormalVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering in slot 0 before storing the field routes whole-object notifications from the
     * new view model to onFieldChange. The views change only when the requested rebind runs
     * executeBindings.
     */
    public void setViewModel(@Nullable com.dordaza.app.viewmodel.item.ItemChapterNormalVM ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.dordaza.app.viewmodel.item.ItemChapterNormalVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dordaza.app.viewmodel.item.ItemChapterNormalVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dordaza.app.viewmodel.item.ItemChapterNormalVM ViewModel, int fieldId) {
        // Property-specific notifications are ignored: only BR._all sets flag 0x1. A view model
        // that announces a single property change will not refresh this row.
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
            mDirtyFlags = 0;
        }
        // These defaults are written out when the view model is null: size 0, a null image and
        // null content. The write block runs whenever any bit in 0x3 is set.
        int viewModelSize = 0;
        java.lang.String viewModelImage = null;
        java.lang.String viewModelContent = null;
        com.dordaza.app.viewmodel.item.ItemChapterNormalVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.size
                    viewModelSize = viewModel.getSize();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dordaza.app.util.AppUtil.setImage(this.imvAvatar, viewModelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChapter, viewModelContent);
            // The int is widened to float, which TextView.setTextSize reads as scaled pixels, so a
            // size of 16 gives 16sp text.
            this.tvChapter.setTextSize(viewModelSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ItemDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDetailsChapterNormalBinding)DataBindingUtil.<ItemDetailsChapterNormalBinding>inflate(inflater, com.dordaza.app.R.layout.item_details_chapter_normal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordaza.app.R.layout.item_details_chapter_normal, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDetailsChapterNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDetailsChapterNormalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's exact tag. Any other tag, including null, fails the
        // equals check and throws.
        if (!"layout/item_details_chapter_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDetailsChapterNormalBinding(bindingComponent, view);
    }
}
