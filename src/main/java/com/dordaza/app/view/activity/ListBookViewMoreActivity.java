/*
 * The paged book list of one type (intent extra KEY_TYPE), in a grid or a list as the settings
 * say; reaching the end of the list loads the next page.
 */
package com.dordaza.app.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dordaza.app.R;
import com.dordaza.app.base.view.BaseActivity;
import com.dordaza.app.base.view.SingleAdapter;
import com.dordaza.app.configs.DefaultConfig;
import com.dordaza.app.databinding.ListDataBinding;
import com.dordaza.app.listener.IDataChangedListener;
import com.dordaza.app.viewmodel.activity.ListBookViewMoreVM;
import com.dordaza.app.viewmodel.item.ItemBookVM;

import java.util.List;

public class ListBookViewMoreActivity extends BaseActivity implements IDataChangedListener {

    private ListBookViewMoreVM viewModel;
    private ListDataBinding binding;

    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.NAVI;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_view_more;
    }

    @Override
    protected void getExtraData(Intent intent) {
        viewModel = new ListBookViewMoreVM(self, intent.getExtras());
    }

    @Override
    protected void initilize() {
    }

    @Override
    protected void initView() {
        // Inflates the list layout into content_list and attaches it there.
        binding = ListDataBinding.inflate(getLayoutInflater(), findViewById(R.id.content_list), true);
        binding.setViewModel(viewModel);
        // Type id 2 picks a two-column grid with the grid cell layout; any other id picks a
        // one-column list with item_book_list.
        final boolean isGrid = DefaultConfig.listType.getId() == 2;
        // GridLayoutManager extends LinearLayoutManager, so one variable serves both and
        // findLastVisibleItemPosition works either way.
        final LinearLayoutManager layoutManager = isGrid ? new GridLayoutManager(self, 2) : new LinearLayoutManager(self);
        binding.rcvData.setLayoutManager(layoutManager);
        binding.rcvData.setAdapter(new SingleAdapter(self, isGrid ? R.layout.item_book_grid_all : R.layout.item_book_list,
                viewModel.getListData(), ItemBookVM.class));
        binding.rcvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll callback while the last item is visible. For example, with
                // 20 items the check passes once position 19 is shown.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1)
                    viewModel.loadMore();
            }
        });
        // Set after the adapter is attached, so onListDataChanged always finds an adapter on
        // rcvData to refresh.
        viewModel.setDataChangedListener(this);
    }

    @Override
    protected void onViewCreated() {
    }

    @Override
    public void onListDataChanged(List<?> mData, boolean isOnLoadMode) {
        // Refreshes the whole list whether the change came from a first load or a load-more.
        binding.rcvData.getAdapter().notifyDataSetChanged();
    }
}
