/*
 * Binding for the PDF chapter page. The constructor maps the root and five views with ids into
 * public fields. setViewModel registers the view model in observable slot 0. Setting or changing
 * it, or calling invalidateAll, sets a dirty bit that executeBindings clears without writing to
 * any view.
 */
package com.dordaza.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dordaza.app.BR;
import com.dordaza.app.R;
import com.dordaza.app.viewmodel.fragment.DetailsChapterPDFVM;
import com.dordaza.app.widgets.textview.TextViewRegular;

/**
 * Binds fragment_details_chapter_pdf: exposes the page image, the message text, the previous and
 * next buttons and the chapter footer by id, and holds a DetailsChapterPDFVM that no view
 * expression reads.
 */
public class FragmentDetailsChapterPdfBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These five ids map to binding indexes 1 to 5, with index 0 reserved for the root. The
        // numbers here choose the array slot each cast in the constructor reads.
        sViewsWithIds.put(R.id.imv_page, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.btn_previous, 3);
        sViewsWithIds.put(R.id.tv_footer_chapter, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView imvPage;
    @NonNull
    public final TextViewRegular tvMessage;
    @NonNull
    public final Button btnPrevious;
    @NonNull
    public final TextViewRegular tvFooterChapter;
    @NonNull
    public final Button btnNext;
    // variables
    @Nullable
    private DetailsChapterPDFVM mViewModel;
    private long mDirtyFlags = -1L;

    public FragmentDetailsChapterPdfBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots. Slot 0 holds the view model that setViewModel
        // registers.
        super(bindingComponent, root, 1);
        // 6 is the root plus the five ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imvPage = (ImageView) bindings[1];
        this.tvMessage = (TextViewRegular) bindings[2];
        this.btnPrevious = (Button) bindings[3];
        this.tvFooterChapter = (TextViewRegular) bindings[4];
        this.btnNext = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. Bit 0x1 is set only by setViewModel or by a change
            // notification from the view model.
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
            // The cast throws ClassCastException if the object passed for BR.viewModel is not a
            // DetailsChapterPDFVM. Null passes.
            setViewModel((DetailsChapterPDFVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DetailsChapterPDFVM ViewModel) {
        // This replaces whatever slot 0 observed before, so a previous view model no longer
        // reaches onFieldChange. Passing null leaves the slot unobserved.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public DetailsChapterPDFVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change from slot 0 marks the view model dirty, for example
        // notifyChange on it, which reports BR._all. A single-property notification returns false
        // and triggers no rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This resets both bits without touching a view, so hasPendingBindings reports false after
        // each pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FragmentDetailsChapterPdfBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout has a different tag and is rejected before the six casts
        // could fail.
        if (!"layout/fragment_details_chapter_pdf_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailsChapterPdfBinding(bindingComponent, view);
    }
}
