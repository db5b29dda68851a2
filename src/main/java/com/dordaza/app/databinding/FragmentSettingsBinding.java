/*
 * Connects the settings screen views to a SettingsVM. setViewModel registers the model as
 * observable slot 0, so its property notifications come back through onFieldChange, which ORs bits
 * into mDirtyFlags and returns true to ask for a rebind. executeBindings later takes and clears
 * those bits under the object lock, then uses them to choose which views get model values and
 * click, progress and switch callbacks. The screen-on switch also writes back: its inverse
 * listener copies the checked state into the model. Instances come from the static inflate and
 * bind methods, which require the layout's root tag.
 */
package com.dordaza.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;

import com.dordaza.app.BR;
import com.dordaza.app.R;
import com.dordaza.app.viewmodel.fragment.SettingsVM;
import com.dordaza.app.widgets.textview.TextViewBold;
import com.dordaza.app.widgets.textview.TextViewRegular;

/**
 * Binds the fragment_settings views to a SettingsVM. Dirty bits: 0x1 means the model was replaced
 * or sent an all-properties notification, 0x2 means property listType changed, and 0x4 means a full
 * invalidation.
 */
public class FragmentSettingsBinding extends ViewDataBinding  {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings collects just the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Cached listener adapters, one per model callback. executeBindings creates each one once and
     * afterwards only swaps the model it forwards to, so a rebind does not allocate new listeners.
     */
    private OnClickListenerImpl2 mVmAboutUsAndroidViewViewOnClickListener;
    private OnProgressChangedImpl mVmOnValueChangedAndroidWidgetSeekBarOnProgressChangedSeekBarIntBoolean;
    private OnClickListenerImpl mVmCleanCacheAndroidViewViewOnClickListener;
    /**
     * Runs when the switch's checked state changes; it is installed only on a full invalidation.
     * It reads the new state and passes it to setScreenOn, and does nothing while no model is
     * bound.
     */
    private InverseBindingListener screenOnSwitchcheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isScreenOn()
            //         is viewModel.setScreenOn((boolean) callbackArg_0)
            boolean callbackArg_0 = screenOnSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SettingsVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setScreenOn(((boolean) (callbackArg_0)));
            }
        }
    };
    private OnClickListenerImpl1 mVmChangeListTypeAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final RelativeLayout cleanCacheLayout;
    @NonNull
    private final Switch screenOnSwitch;
    @NonNull
    private final RelativeLayout changeListTypeLayout;
    @NonNull
    private final TextViewRegular listTypeText;
    @NonNull
    private final SeekBar seekBar;
    @NonNull
    private final TextViewBold aboutUsTitle;
    @NonNull
    private final TextViewRegular aboutUsText;
    @NonNull
    public final TextViewRegular tvSample;
    // variables
    @Nullable
    private SettingsVM mViewModel;
    /**
     * Starts with every bit set, so the object counts as needing a bind until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the inflated tree and returns the 9 tagged views by binding index. The casts below
        // must match that order, e.g. index 6 is tvSample and indices 7 and 8 are the about-us
        // texts.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.scrollRoot = (ScrollView) bindings[0];
        // Clearing each tag removes the inflation marker that mapBindings used to find the view.
        this.scrollRoot.setTag(null);
        this.cleanCacheLayout = (RelativeLayout) bindings[1];
        this.cleanCacheLayout.setTag(null);
        this.screenOnSwitch = (Switch) bindings[2];
        this.screenOnSwitch.setTag(null);
        this.changeListTypeLayout = (RelativeLayout) bindings[3];
        this.changeListTypeLayout.setTag(null);
        this.listTypeText = (TextViewRegular) bindings[4];
        this.listTypeText.setTag(null);
        this.seekBar = (SeekBar) bindings[5];
        this.seekBar.setTag(null);
        this.aboutUsTitle = (TextViewBold) bindings[7];
        this.aboutUsTitle.setTag(null);
        this.aboutUsText = (TextViewRegular) bindings[8];
        this.aboutUsText.setTag(null);
        this.tvSample = (TextViewRegular) bindings[6];
        this.tvSample.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind, so the views show the model state and the switch gets its
        // write-back listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone already makes executeBindings refresh
            // every view and install the switch listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means a bind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is taken. Any other id returns false so the caller knows it was
        // not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((SettingsVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SettingsVM ViewModel) {
        // Registers the new model as observable slot 0 and drops the old one, so its later
        // property changes arrive in onFieldChange with localFieldId 0. A null model only
        // unregisters the previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next bind reread every model value and rebuild the callbacks for
            // the new instance.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Queues executeBindings instead of running it now, so several setter calls in a row lead
        // to a single bind.
        super.requestRebind();
    }
    @Nullable
    public SettingsVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made by setViewModel, so any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SettingsVM) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (all properties) triggers a full refresh through 0x1. listType sets 0x2, which
     * refreshes only the list type text. Other ids return false and leave the views unchanged.
     */
    private boolean onChangeViewModel(SettingsVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.listType) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change flagged while the
            // views are being updated sets fresh bits and schedules another pass, so it is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSize = 0;
        boolean viewModelIsScreenOn = false;
        String viewModelListType = null;
        int viewModelProgres = 0;
        com.dordaza.app.viewmodel.fragment.SettingsVM viewModel = mViewModel;

        // 0x7 covers all three bits, so when no bit is set nothing is read from the model.
        if ((dirtyFlags & 0x7L) != 0) {



                // Size, screen-on state and progress matter only to views refreshed under 0x1 or
                // 0x4. A listType-only change skips reading them, and they keep their defaults
                // unused.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.size
                    viewModelSize = viewModel.getSize();
                    // read viewModel.isScreenOn()
                    viewModelIsScreenOn = viewModel.isScreenOn();
                    // read viewModel.progres
                    viewModelProgres = viewModel.getProgres();
                }
                // Read for any dirty bit, since this is the one value property listType affects.
                if (viewModel != null) {
                    // read viewModel.getListType()
                    viewModelListType = viewModel.getListType();
                }
        }
        // Example: a listType notification sets only 0x2, and 0x2 & 0x5 is 0, so listeners,
        // switch, progress and text size stay as they are and only the list type text below is
        // rewritten. With a null model every listener here is null, which clears the view
        // handlers, and the switch, seek bar and text size get false, 0 and 0.
        if ((dirtyFlags & 0x5L) != 0) {

                // read (viewModel != null) ? (viewModel::onClickCleanCache) : (null)
                android.view.View.OnClickListener viewModelCleanCacheAndroidViewViewOnClickListener = (viewModel != null) ? (mVmCleanCacheAndroidViewViewOnClickListener == null) ? (mVmCleanCacheAndroidViewViewOnClickListener = new OnClickListenerImpl().setValue(viewModel)) : mVmCleanCacheAndroidViewViewOnClickListener.setValue(viewModel) : null;
                // read (viewModel != null) ? (viewModel::onClickChangeListType) : (null)
                android.view.View.OnClickListener viewModelChangeListTypeAndroidViewViewOnClickListener = (viewModel != null) ? (mVmChangeListTypeAndroidViewViewOnClickListener == null) ? (mVmChangeListTypeAndroidViewViewOnClickListener = new OnClickListenerImpl1().setValue(viewModel)) : mVmChangeListTypeAndroidViewViewOnClickListener.setValue(viewModel) : null;
                // read (viewModel != null) ? (viewModel::onValueChanged) : (null)
                SeekBarBindingAdapter.OnProgressChanged viewModelOnValueChangedAndroidWidgetSeekBarOnProgressChangedSeekBarIntBoolean = (viewModel != null) ? (mVmOnValueChangedAndroidWidgetSeekBarOnProgressChangedSeekBarIntBoolean == null) ? (mVmOnValueChangedAndroidWidgetSeekBarOnProgressChangedSeekBarIntBoolean = new OnProgressChangedImpl().setValue(viewModel)) : mVmOnValueChangedAndroidWidgetSeekBarOnProgressChangedSeekBarIntBoolean.setValue(viewModel) : null;
                // read (viewModel != null) ? (viewModel::onClickAboutUs) : (null)
                android.view.View.OnClickListener viewModelAboutUsAndroidViewViewOnClickListener = (viewModel != null) ? (mVmAboutUsAndroidViewViewOnClickListener == null) ? (mVmAboutUsAndroidViewViewOnClickListener = new OnClickListenerImpl2().setValue(viewModel)) : mVmAboutUsAndroidViewViewOnClickListener.setValue(viewModel) : null;

            this.cleanCacheLayout.setOnClickListener(viewModelCleanCacheAndroidViewViewOnClickListener);
            // Goes through the binding adapter, which leaves the switch untouched when it already
            // has this state, so an unchanged value sends no change callback back into the model.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.screenOnSwitch, viewModelIsScreenOn);
            this.changeListTypeLayout.setOnClickListener(viewModelChangeListTypeAndroidViewViewOnClickListener);
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, viewModelProgres);
            // Only the progress-changed callback is wired; start tracking, stop tracking and the
            // inverse listener are null. The model therefore hears about progress through
            // onValueChanged and not through two-way binding.
            android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, (android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)(null), (android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)(null), viewModelOnValueChangedAndroidWidgetSeekBarOnProgressChangedSeekBarIntBoolean
                    , (android.databinding.InverseBindingListener)(null));
            this.aboutUsTitle.setOnClickListener(viewModelAboutUsAndroidViewViewOnClickListener);
            this.aboutUsText.setOnClickListener(viewModelAboutUsAndroidViewViewOnClickListener);
            // The int from getSize is passed as a float in scaled pixels, the unit
            // TextView.setTextSize(float) uses, so 16 gives 16sp.
            this.tvSample.setTextSize(viewModelSize);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation, because the listener reads mViewModel each time
            // it fires and so does not depend on which model is bound.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.screenOnSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.screenOnSwitchcheckedAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for every dirty bit, so a listType change (0x2) updates this text alone. A null
            // model or null list type gives null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.listTypeText, viewModelListType);
        }
    }
    /**
     * Forwards clicks to onClickCleanCache of the model last passed to setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SettingsVM value;
        public OnClickListenerImpl setValue(SettingsVM value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass the result straight to
            // setOnClickListener, which clears the handler while this cached instance is kept.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached only after setValue returned it for a non-null model, so
            // value is set whenever a click arrives here.
            this.value.onClickCleanCache(arg0); 
        }
    }
    /**
     * Same pattern as the listener above, forwarding clicks on the list-type row to
     * onClickChangeListType.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SettingsVM value;
        public OnClickListenerImpl1 setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickChangeListType(arg0); 
        }
    }
    /**
     * Forwards seek bar progress, together with the fromUser flag, to onValueChanged.
     */
    public static class OnProgressChangedImpl implements SeekBarBindingAdapter.OnProgressChanged{
        private SettingsVM value;
        public OnProgressChangedImpl setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1,boolean arg2) {
            this.value.onValueChanged(arg0, arg1,arg2); 
        }
    }
    /**
     * Shared by both about-us texts, so a click on either one reaches onClickAboutUs.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SettingsVM value;
        public OnClickListenerImpl2 setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAboutUs(arg0); 
        }
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil finds the binding class registered for this layout and may attach the
        // result to root. The cast relies on that mapping pointing to this class.
        return (FragmentSettingsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then hands the root to
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_settings, null, false), bindingComponent);
    }
    
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including the root
        // of a different layout, ends in the exception below.
        if ("layout/fragment_settings_0".equals(view.getTag())) {
            return new FragmentSettingsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
