/*
 * Binds one book list row to an ItemBookVM. The constructor collects the row's views by binding
 * index. Each new view model or full invalidation sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object's lock. It reads each
 * displayed value from the view model once and writes them into the text views, the two images and
 * the row's click listener. A null view model clears the texts and removes the listener. The
 * static inflate and bind methods create a binding for the item_book_list layout.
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
import android.widget.RelativeLayout;

import com.dordaza.app.BR;
import com.dordaza.app.R;
import com.dordaza.app.util.AppUtil;
import com.dordaza.app.viewmodel.item.ItemBookVM;
import com.dordaza.app.widgets.textview.TextViewBold;
import com.dordaza.app.widgets.textview.TextViewRegular;

public class ItemBookListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView imvAvatar;

    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextViewRegular tvPublisher;
    @NonNull
    private final TextViewRegular tvDateHistory;
    @NonNull
    private final ImageView imvBgStatus;
    @NonNull
    private final TextViewBold tvStatus;
    @NonNull
    private final TextViewRegular tvAuthor;
    @NonNull
    private final TextViewRegular tvBookTitle;
    @NonNull
    private final TextViewRegular tvBookDescription;
    @NonNull
    public final RelativeLayout rlImage;
    @NonNull
    public final RelativeLayout rltContent;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextViewRegular tvDescription;
    @NonNull
    public final TextViewBold tvTitle;
    @Nullable
    private ItemBookVM mViewModel;
    /**
     * Created on the first pass that has a non-null view model and reused after that; each later
     * pass only changes which view model it forwards clicks to.
     */
    private OnClickListenerImpl mOnItemClickListener;

    /**
     * Bit 0 marks a new or wholly changed view model and bit 1 a full invalidation. Starting at -1
     * sets every bit, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here with their slot,
        // rl_image at 12 and rlt_content at 13, so mapBindings can place them in the array too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 12);
        sViewsWithIds.put(R.id.rlt_content, 13);
    }

    public ItemBookListBinding(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        super(bindingComponent, root, 1);
        // Returns an array of 14 views indexed by binding index. Slot 0 is the outer LinearLayout
        // and slot 1 is the RelativeLayout that receives clicks.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imvAvatar = (ImageView) bindings[2];
        // Clearing the tag removes the binding marker from each bound view once it has been found.
        // rlImage and rltContent were located by id, so their tags are not touched.
        this.imvAvatar.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvPublisher = (TextViewRegular) bindings[10];
        this.tvPublisher.setTag(null);
        this.tvDateHistory = (TextViewRegular) bindings[11];
        this.tvDateHistory.setTag(null);
        this.imvBgStatus = (ImageView) bindings[3];
        this.imvBgStatus.setTag(null);
        this.tvStatus = (TextViewBold) bindings[4];
        this.tvStatus.setTag(null);
        this.tvAuthor = (TextViewRegular) bindings[7];
        this.tvAuthor.setTag(null);
        this.tvBookTitle = (TextViewRegular) bindings[8];
        this.tvBookTitle.setTag(null);
        this.tvBookDescription = (TextViewRegular) bindings[9];
        this.tvBookDescription.setTag(null);
        this.rlImage = (RelativeLayout) bindings[12];
        this.rltContent = (RelativeLayout) bindings[13];
        this.rootView = (RelativeLayout) bindings[1];
        this.rootView.setTag(null);
        this.tvDescription = (TextViewRegular) bindings[6];
        this.tvDescription.setTag(null);
        this.tvTitle = (TextViewBold) bindings[5];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules a first pass, so the views are written even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2. Because executeBindings tests the mask 0x3, this
            // alone makes it rewrite every view.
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
        // Only the viewModel variable is accepted. Any other id returns false so the caller knows it was
        // not consumed.
        if (BR.viewModel == variableId) {
            setViewModel((ItemBookVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Nullable
    public ItemBookVM getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable ItemBookVM ViewModel) {
        // Registering the object at local id 0 routes its change notifications to case 0 of
        // onFieldChange. Passing null drops the earlier registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the pass; the views change when executeBindings runs, not before this
        // method returns.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemBookVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemBookVM ViewModelObj, int fieldId) {
        // Only a whole-object notification marks the view model dirty. A change reported for a
        // single property id returns false and triggers no rebind here.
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
            // Copying and clearing the flags under the lock means a change that arrives while
            // views are being written sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBgStatus = 0;
        String viewModelStatus = null;
        java.lang.String viewModelTitle = null;
        String viewModelPublisher = null;
        String viewModelDateHistory = null;
        java.lang.String viewModelDescription = null;
        String viewModelImage = null;
        android.view.View.OnClickListener viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelAuthor = null;
        com.dordaza.app.viewmodel.item.ItemBookVM viewModel = mViewModel;

        // True for either bit. With viewModel null, every local keeps its default, so the texts
        // become null, bgStatus 0 and the listener null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.publisher
                    viewModelPublisher = viewModel.getPublisher();
                    // read viewModel.dateHistory
                    viewModelDateHistory = viewModel.getDateHistory();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.bgStatus
                    viewModelBgStatus = viewModel.getBgStatus();
                }


                if (viewModel != null) {
                    // read viewModel::onItemClicked
                    if (mOnItemClickListener == null) {
                        mOnItemClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null model. Otherwise it returns the shared
                    // listener, now pointing at this model. For example, rebinding a recycled row
                    // to another book only retargets the same listener object.
                    viewModelOnItemClickedAndroidViewViewOnClickListener = mOnItemClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            AppUtil.setImageBook(this.imvAvatar, viewModelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublisher, viewModelPublisher);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateHistory, viewModelDateHistory);
            AppUtil.setImage(this.imvBgStatus, viewModelBgStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, viewModelAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookTitle, viewModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookDescription, viewModelDescription);
            // A null listener here removes the previous click handler from rootView.
            this.rootView.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelPublisher);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dordaza.app.viewmodel.item.ItemBookVM value;
        public OnClickListenerImpl setValue(com.dordaza.app.viewmodel.item.ItemBookVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the view model last passed to
            // setValue.
            this.value.onItemClicked(arg0); 
        }
    }

    @NonNull
    public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_book_list under the given parent, attaching it only if attachToRoot is
        // true, and returns the binding made for it.
        return DataBindingUtil.<ItemBookListBinding>inflate(inflater, R.layout.item_book_list, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.item_book_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBookListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookListBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including the root of another
        // layout, fails here before the constructor casts its children.
        if (!"layout/item_book_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBookListBinding(bindingComponent, view);
    }

}
