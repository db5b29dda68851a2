/*
 * Base for paged lists. The subclass loads page 1 in its constructor and hands each page to
 * addListData; loadMore asks for the next page, once, until checkLoadingMoreComplete has seen the
 * last one. isDataAvailable holds the visibility of the "no data" text.
 */
package com.dordaza.app.base.vm;

import android.content.Context;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;

import com.dordaza.app.listener.IDataChangedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewModelList extends BaseViewModel {

    public ObservableInt isDataAvailable = new ObservableInt(View.GONE);
    private final List<Object> listData = new ArrayList<>();
    private IDataChangedListener dataChangedListener;
    private int page = 1;
    private boolean isLoading = true;
    private boolean isLoadMoreComplete;

    public BaseViewModelList(Context self, Bundle bundle) {
        super(self);
    }

    public List<Object> getListData() {
        return listData;
    }

    public void setDataChangedListener(IDataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    public void addListData(List<?> data) {
        isLoading = false;
        listData.addAll(data);
        isDataAvailable.set(listData.isEmpty() ? View.VISIBLE : View.GONE);
        if (dataChangedListener != null)
            dataChangedListener.onListDataChanged(listData, page > 1);
    }

    public void checkLoadingMoreComplete(int totalPage) {
        isLoadMoreComplete = page >= totalPage;
    }

    public void loadMore() {
        if (!isLoading && !isLoadMoreComplete) {
            isLoading = true;
            getData(++page);
        }
    }
}
