/*
 * Base of the app's screens: keeps the screen on while the setting asks for it.
 */
package com.dordaza.app.base.view;

import android.view.WindowManager;

import com.dordaza.app.datastore.DataStoreManager;

public abstract class BaseActivity extends AbstractActivity {

    @Override
    protected void onResume() {
        super.onResume();
        if (DataStoreManager.isScreenOn())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
