/*
 * Binds one downloaded-chapter list row to an ItemChapterDownloadVM. The static factory methods
 * create the binding, and the constructor collects the views and requests a first full pass.
 * setViewModel, or a whole-object change notice from the registered view model, sets a dirty bit
 * and schedules a rebind. executeBindings then copies title, author, publisher, status,
 * description, image and status background into the views, passing the description through
 * AppUtil.setTextHtlm. It also aims a single cached click listener at the model's onItemClicked.
 * The dirty bits in mDirtyFlags are shared by every path and only touched under synchronized
 * (this).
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
import com.dordaza.app.viewmodel.item.ItemChapterDownloadVM;

public class ItemChapterDownloadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding tag get fixed slots here: rl_image goes to 11 and
        // rlt_content to 12, the indices the constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 11);
        sViewsWithIds.put(R.id.rlt_content, 12);
    }

    /**
     * Made once on the first pass with a non-null view model and reused after that; each pass just
     * retargets it.
     */
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;
    /**
     * 0x1 marks a new or wholly changed view model and 0x2 a full invalidation. The initial -1
     * sets all bits until invalidateAll in the constructor leaves just 0x2.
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
    private ItemChapterDownloadVM mViewModel;

    public ItemChapterDownloadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable slots, and slot 0 is the view model handled by
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Fills a 13-entry array from the layout, tagged views at their tag number and id-only
        // views at the slot from sViewsWithIds; the casts below rely on that numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.imvAvatar = (android.widget.ImageView) bindings[2];
        // Binding tags are cleared once a view is found; the two id-only layouts are left as they
        // are.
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
        // Guarantees one full pass even with no view model, so the views show the null defaults
        // from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites any pending 0x1 bit, which is harmless since both bits lead to the
                // same full read under the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true for any set bit, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the viewModel variable is taken. Other ids are rejected with false.
            if (BR.viewModel == variableId) {
                setViewModel((ItemChapterDownloadVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemChapterDownloadVM ViewModel) {
        // Registers the new view model in slot 0 for change notices and unregisters the old one;
        // null leaves the slot empty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass that reads the new model's values instead of updating the views here.
        super.requestRebind();
    }
    @Nullable
    public ItemChapterDownloadVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; other ids return false and leave the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemChapterDownloadVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemChapterDownloadVM ViewModel, int fieldId) {
        // Only a whole-object change marks the row dirty. Notices for individual properties return
        // false, so the row is refreshed only by a whole change or setViewModel.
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
            // Copying and zeroing the flags inside the lock means a change landing mid-pass sets a
            // new bit and schedules another pass rather than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelAuthor = null;
        java.lang.String viewModelDescription = null;
        com.dordaza.app.viewmodel.item.ItemChapterDownloadVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        // These defaults stand when the view model is null: null texts, 0 for the status image and
        // no click listener.
        int viewModelBgStatus = 0;
        java.lang.String viewModelPublisher = null;
        java.lang.String viewModelImage = null;

        // Both bits lead here; for example, flags of 0x1 after setViewModel give 0x1 & 0x3 = 0x1,
        // so all values are read again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.bgStatus
                    viewModelBgStatus = viewModel.getBgStatus();
                    // read viewModel.publisher
                    viewModelPublisher = viewModel.getPublisher();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
            // Reuses the cached listener and points it at the current model, so a recycled row
            // keeps one listener.
            if (viewModel != null) {
                // read (viewModel::onItemClicked)::android.view.View::android.view.View.OnClickListener
                viewModelOnItemClickedAndroidViewViewOnClickListener = (((mViewModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnItemClickedAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AppUtil.setImageBook(this.imvAvatar, viewModelImage);
            TextViewBindingAdapter.setText(this.mboundView10, viewModelPublisher);
            // The status background is passed as the int from getBgStatus, and the image path
            // above goes through AppUtil.setImageBook.
            AppUtil.setImage(this.mboundView3, viewModelBgStatus);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelStatus);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelAuthor);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelTitle);
            // mboundView9 is the only view filled through AppUtil.setTextHtlm, with the
            // description.
            AppUtil.setTextHtlm(this.mboundView9, viewModelDescription);
            // A null listener here removes any handler kept from a previous item.
            rootView.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            // tvDescription and tvTitle repeat the author and publisher values already written to
            // mboundView7 and mboundView10.
            TextViewBindingAdapter.setText(this.tvDescription, viewModelAuthor);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelPublisher);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dordaza.app.viewmodel.item.ItemChapterDownloadVM value;
        public OnClickListenerImpl setValue(com.dordaza.app.viewmodel.item.ItemChapterDownloadVM value) {
            this.value = value;
            // Giving back null for a null model lets the result go straight to setOnClickListener
            // and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Looks up value when the click happens, so it calls the model set by the most recent
            // pass.
            this.value.onItemClicked(arg0); 
        }
    }
	@NonNull
	public static ItemChapterDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
	    // Fills in the default binding component and lets DataBindingUtil inflate and optionally
	    // attach to root.
	    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemChapterDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		   return (ItemChapterDownloadBinding)android.databinding.DataBindingUtil.<ItemChapterDownloadBinding>inflate(inflater, com.dordaza.app.R.layout.item_chapter_download, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ItemChapterDownloadBinding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemChapterDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
	    // Inflates without a parent, then calls bind, so the new root passes through the tag
	    // check.
	    return bind(inflater.inflate(com.dordaza.app.R.layout.item_chapter_download, null, false), bindingComponent);
	}
	@NonNull
	public static ItemChapterDownloadBinding bind(@NonNull View view) {
	    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull 
	public static ItemChapterDownloadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
	    // A view whose tag is not this layout's tag, including an untagged view, throws before any
	    // cast is made.
	    if (!"layout/item_chapter_download_0".equals(view.getTag())) {
	        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	    }
	    // Each call builds a separate binding object.
	    return new ItemChapterDownloadBinding(bindingComponent, view);
	}
}
