/*
 * The launcher screen: book search, with a toolbar item that opens the settings.
 */
package com.dordaza.app.view.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.dordaza.app.R;
import com.dordaza.app.base.view.BaseActivity;
import com.dordaza.app.view.fragment.FragmentSearch;
import com.dordaza.app.view.fragment.FragmentSettings;

public class MainActivity extends BaseActivity {

    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.NONE;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_main;
    }

    @Override
    protected void getExtraData(Intent intent) {
    }

    @Override
    protected void initilize() {
    }

    @Override
    protected void initView() {
        // On re-creation the fragment manager restores whatever was in content_main. Adding the
        // search fragment only when the slot is empty avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.content_main) == null)
            getSupportFragmentManager().beginTransaction().add(R.id.content_main, FragmentSearch.newInstance()).commit();
    }

    @Override
    protected void onViewCreated() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // The back stack entry lets Back return from settings to search.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, FragmentSettings.newInstance())
                    .addToBackStack(null).commit();
            return true;
        }
        // Items other than settings go to the base class.
        return super.onOptionsItemSelected(item);
    }
}
