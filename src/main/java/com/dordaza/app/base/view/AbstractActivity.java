/*
 * Base screen: sets the layout, the toolbar (NAVI shows a back arrow), registers itself as the
 * request layer's loading listener, then calls the hooks in order: initilize, getExtraData,
 * initView, onViewCreated. It shows snackbars and the toolbar's progress.
 */
package com.dordaza.app.base.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.dordaza.app.R;
import com.dordaza.app.network.BaseRequest;

/**
 * It implements the request layer's loading listener, so the shared BaseRequest instance can show
 * and hide this screen's progress view once onCreate has registered it.
 */
public abstract class AbstractActivity extends AppCompatActivity implements BaseRequest.ListenerLoading {

    public enum ToolbarType {
        NAVI, NONE
    }

    protected Context self;
    protected Toolbar toolbar;

    protected abstract ToolbarType getToolbarType();

    protected abstract int getLayoutInflate();

    protected abstract void getExtraData(Intent intent);

    protected abstract void initilize();

    protected abstract void initView();

    protected abstract void onViewCreated();

    /**
     * The order matters here. The layout must be set before the toolbar is looked up. The toolbar
     * must be the support action bar before the NAVI branch calls getSupportActionBar. initilize
     * runs before getExtraData, so it cannot rely on values read from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        setContentView(getLayoutInflate());
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getToolbarType() == ToolbarType.NAVI)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This is registered before the hooks run, so requests started in initilize, initView or
        // onViewCreated already drive this screen's progress view.
        BaseRequest.getInstance().setListenerLoading(this);
        initilize();
        getExtraData(getIntent());
        initView();
        onViewCreated();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow shown for NAVI arrives as android.R.id.home. It is handled like the back
        // key and reported as consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void showSnackBar(int resId) {
        Snackbar.make(findViewById(android.R.id.content), resId, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The layout needs a view with id progress. Both loading callbacks below reach the view only
     * through this method.
     */
    public void showProgress(boolean isShow) {
        findViewById(R.id.progress).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadingIsProcessing() {
        showProgress(true);
    }

    @Override
    public void onLoadingIsCompleted() {
        showProgress(false);
    }
}
