/*
 * The settings screen: chapter text size (seek bar progress 0 to 20 is size 10 to 30), keep the
 * screen on, list type (grid or list), clean the request cache, and about.
 */
package com.dordaza.app.viewmodel.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.dordaza.app.BR;
import com.dordaza.app.R;
import com.dordaza.app.base.vm.BaseViewModel;
import com.dordaza.app.configs.DefaultConfig;
import com.dordaza.app.databinding.FragmentAboutBinding;
import com.dordaza.app.datastore.DataStoreManager;
import com.dordaza.app.model.ListType;
import com.dordaza.app.util.AppUtil;

public class SettingsVM extends BaseViewModel {

    /**
     * Offset between the seek bar and the stored text size: size = MIN_TEXT_SIZE + progress, so
     * progress 8 means size 18.
     */
    private static final int MIN_TEXT_SIZE = 10;

    public SettingsVM(Context self) {
        super(self);
    }

    @Override
    public void getData(int pageIndex) {
    }

    public int getSize() {
        return DataStoreManager.getTextSize();
    }

    /**
     * Inverse of onValueChanged: a stored size of 18 puts the seek bar at 8.
     */
    public int getProgres() {
        return getSize() - MIN_TEXT_SIZE;
    }

    public boolean isScreenOn() {
        return DataStoreManager.isScreenOn();
    }

    /**
     * Persists the choice, then applies it at once to the current window; self must be an Activity
     * or the cast fails.
     */
    public void setScreenOn(boolean screenOn) {
        DataStoreManager.setScreenOn(screenOn);
        if (screenOn)
            ((Activity) self).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            ((Activity) self).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public String getListType() {
        return DefaultConfig.listType.getName();
    }

    /**
     * Runs on every progress change, whether or not it came from the user. Progress 5 stores size
     * 15, and notifyChange refreshes every bound property so the size label follows.
     */
    public void onValueChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DataStoreManager.setTextSize(MIN_TEXT_SIZE + progress);
        notifyChange();
    }

    public void onClickChangeListType(View view) {
        // Toggles on the id: grid (2) becomes list (1), and any other id becomes grid. The choice
        // is kept in the static DefaultConfig.listType, not in DataStoreManager.
        DefaultConfig.listType = DefaultConfig.listType.getId() == 2 ? new ListType(1, "Listview") : new ListType(2, "Gridview");
        // Only the listType property is refreshed, since the change touches nothing else bound
        // here.
        notifyPropertyChanged(BR.listType);
    }

    public void onClickCleanCache(View view) {
        // Clears the cached request data, then confirms with a toast.
        DataStoreManager.clearCaching();
        AppUtil.showToast(self, R.string.message_clean_cache);
    }

    public void onClickAboutUs(View view) {
        // A fresh about layout is inflated on each click; OK has no listener and only dismisses
        // the dialog.
        FragmentAboutBinding binding = FragmentAboutBinding.inflate(LayoutInflater.from(self));
        new AlertDialog.Builder(self).setView(binding.getRoot()).setPositiveButton(android.R.string.ok, null).show();
    }
}
