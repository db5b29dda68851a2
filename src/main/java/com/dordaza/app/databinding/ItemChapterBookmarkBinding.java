/*
 * Binds one bookmark list row to an ItemChapterBookmarkVM. The static inflate and bind methods
 * build the binding, and the constructor collects the views and marks everything dirty. After
 * that, setViewModel or a whole-object change notice sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings then reads title, author, publisher, status, current page, image and
 * status background from the view model and writes them into the views. It also points one reused
 * click listener at the model's onItemClicked. mDirtyFlags is the only mutable state shared
 * between these paths, and every access to it is under synchronized (this).
 */
package com.dordaza.app.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordaza.app.BR;
import com.dordaza.app.R;
import com.dordaza.app.util.AppUtil;
import com.dordaza.app.viewmodel.item.ItemChapterBookmarkVM;

public class ItemChapterBookmarkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the two views that have no binding tag to slots 11 and 12 of the array
     * mapBindings returns, which is why the constructor reads rlImage and rltContent from those
     * indices.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 11);
        sViewsWithIds.put(R.id.rlt_content, 12);
    }

    /**
     * Created on the first pass that has a non-null view model and kept afterwards; later passes
     * only change which view model it forwards to.
     */
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the view model was replaced or changed as a whole, and bit 0x2 means a full
     * invalidation. The starting value -1 has every bit set until the constructor's invalidateAll
     * replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.ImageView imvAvatar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dordaza.app.widgets.textview.TextViewRegular mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.dordaza.app.widgets.textview.TextViewBold mboundView4;
    @NonNull
    private final com.dordaza.app.widgets.textview.TextViewRegular mboundView7;
    @NonNull
    private final com.dordaza.app.widgets.textview.TextViewRegular mboundView8;
    @NonNull
    private final com.dordaza.app.widgets.textview.TextViewRegular mboundView9;
    @NonNull
    public final android.widget.RelativeLayout rlImage;
    @NonNull
    public final android.widget.RelativeLayout rltContent;
    @NonNull
    public final android.widget.RelativeLayout rootView;
    @NonNull
    public final com.dordaza.app.widgets.textview.TextViewRegular tvDescription;
    @NonNull
    public final com.dordaza.app.widgets.textview.TextViewBold tvTitle;
    // variables
    @Nullable
    private ItemChapterBookmarkVM mViewModel;

    public ItemChapterBookmarkBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds the view model, registered in
        // setViewModel and handled by case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Gathers the 13 views of the layout into one array, tagged views by their tag number and
        // the two id-only views by sViewsWithIds; every cast below depends on those slot numbers
        // matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.imvAvatar = (android.widget.ImageView) bindings[2];
        // Each view found by its binding tag has that tag cleared; rlImage and rltContent were
        // found by id and are not touched.
        this.imvAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.dordaza.app.widgets.textview.TextViewRegular) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dordaza.app.widgets.textview.TextViewBold) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (com.dordaza.app.widgets.textview.TextViewRegular) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.dordaza.app.widgets.textview.TextViewRegular) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.dordaza.app.widgets.textview.TextViewRegular) bindings[9];
        this.mboundView9.setTag(null);
        this.rlImage = (android.widget.RelativeLayout) bindings[11];
        this.rltContent = (android.widget.RelativeLayout) bindings[12];
        this.rootView = (android.widget.RelativeLayout) bindings[1];
        this.rootView.setTag(null);
        this.tvDescription = (com.dordaza.app.widgets.textview.TextViewRegular) bindings[6];
        this.tvDescription.setTag(null);
        this.tvTitle = (com.dordaza.app.widgets.textview.TextViewBold) bindings[5];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first full pass even if no view model is ever set, so every view starts from
        // the null-model defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is lost
                // because executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial -1 before the constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the viewModel variable is taken. Any other id returns false so
            // the caller knows this layout does not declare it.
            if (BR.viewModel == variableId) {
                setViewModel((ItemChapterBookmarkVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemChapterBookmarkVM ViewModel) {
        // Moves change observation from the previous view model to this one in slot 0, so its
        // whole-object notices reach onFieldChange; passing null only drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to observers of this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ItemChapterBookmarkVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id marks nothing dirty and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemChapterBookmarkVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemChapterBookmarkVM ViewModel, int fieldId) {
        // Only a whole-object notice marks the row dirty. A notice for a single property returns
        // false, and the views keep their old values until a whole change or a new setViewModel.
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
            // Reads and clears the flags under the lock, so a change that arrives while views are
            // being written sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelPageCurrent = null;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelAuthor = null;
        com.dordaza.app.viewmodel.item.ItemChapterBookmarkVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        // These defaults apply when the view model is null: every text becomes null, the status
        // image gets 0 and the click listener is removed.
        int viewModelBgStatus = 0;
        java.lang.String viewModelPublisher = null;
        java.lang.String viewModelImage = null;

        // Either bit triggers a full read. For example, right after construction the flags are
        // 0x2, and 0x2 & 0x3 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.pageCurrent
                    viewModelPageCurrent = viewModel.getPageCurrent();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.bgStatus
                    viewModelBgStatus = viewModel.getBgStatus();
                    // read viewModel.publisher
                    viewModelPublisher = viewModel.getPublisher();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
            // For a non-null model setValue returns the cached listener, so a recycled row points
            // its single listener at the new item instead of allocating one.
            if (viewModel != null) {
                // read (viewModel::onItemClicked)::android.view.View::android.view.View.OnClickListener
                viewModelOnItemClickedAndroidViewViewOnClickListener = (((mViewModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnItemClickedAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AppUtil.setImageBook(this.imvAvatar, viewModelImage);
            TextViewBindingAdapter.setText(this.mboundView10, viewModelPublisher);
            AppUtil.setImage(this.mboundView3, viewModelBgStatus);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelStatus);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelAuthor);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelTitle);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelPageCurrent);
            // With a null view model this passes null, which removes any click handler left over
            // from an earlier item.
            this.rootView.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            // tvDescription gets the author value and tvTitle the publisher value, the same
            // strings written to mboundView7 and mboundView10 above.
            TextViewBindingAdapter.setText(this.tvDescription, viewModelAuthor);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelPublisher);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dordaza.app.viewmodel.item.ItemChapterBookmarkVM value;
        public OnClickListenerImpl setValue(com.dordaza.app.viewmodel.item.ItemChapterBookmarkVM value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time, so the click reaches whichever view model the latest pass
            // set.
            this.value.onItemClicked(arg0); 
        }
    }
	/**
	 * Uses the default binding component and lets DataBindingUtil inflate the layout, attaching to
	 * root only when attachToRoot is true.
	 */
	@NonNull
	public static ItemChapterBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
	    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemChapterBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		   return (ItemChapterBookmarkBinding)android.databinding.DataBindingUtil.<ItemChapterBookmarkBinding>inflate(inflater, com.dordaza.app.R.layout.item_chapter_bookmark, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ItemChapterBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemChapterBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
	    // Inflates without a parent and without attaching, then goes through bind, so the tag
	    // check runs on the new root.
	    return bind(inflater.inflate(com.dordaza.app.R.layout.item_chapter_bookmark, null, false), bindingComponent);
	}
	@NonNull
	public static ItemChapterBookmarkBinding bind(@NonNull View view) {
	    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull 
	public static ItemChapterBookmarkBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
	    // The root must carry this layout's tag; a view from any other layout, or one with no tag,
	    // throws before any view is cast.
	    if (!"layout/item_chapter_bookmark_0".equals(view.getTag())) {
	        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	    }
	    // A new binding object is built on every call.
	    return new ItemChapterBookmarkBinding(bindingComponent, view);
	}
}
