/*
 * A search screen: tapping the search icon, or pressing the keyboard's search key, reads the typed
 * text and asks for books matching it. Empty text shows a message and redraws the previous
 * results. Otherwise a progress indicator is shown and page 1 is requested with category "all". On
 * success the result list is rebuilt and a message tells whether anything came back. On failure
 * the older results are redrawn. dataList carries the last successful result between searches, and
 * self is cast to MainActivity, so the host must be one.
 */
package com.dordaza.app.view.fragment;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dordaza.app.R;
import com.dordaza.app.base.view.BaseFragmentBinding;
import com.dordaza.app.base.view.SingleAdapter;
import com.dordaza.app.base.vm.BaseViewModel;
import com.dordaza.app.databinding.FragmentSearchBinding;
import com.dordaza.app.model.Book;
import com.dordaza.app.modelmanager.RequestManager;
import com.dordaza.app.network.ApiManager;
import com.dordaza.app.network.ApiResponse;
import com.dordaza.app.util.AppUtil;
import com.dordaza.app.util.StringUtil;
import com.dordaza.app.view.activity.MainActivity;
import com.dordaza.app.viewmodel.fragment.SearchVM;
import com.dordaza.app.viewmodel.item.ItemBookVM;

import java.util.ArrayList;
import java.util.List;

public class FragmentSearch extends BaseFragmentBinding {

    /**
     * Set in getViewModel and handed to the binding in setViewDataBinding, so getViewModel has to
     * run first or the layout gets null.
     */
    private SearchVM viewModel;
    private FragmentSearchBinding binding;
    /**
     * Last list returned by a successful search; stays null until then and is left untouched by
     * failed searches.
     */
    private List<Book> dataList;
    /**
     * Text of the most recent search attempt, read when the icon is clicked.
     */
    private String key;

    /**
     * Builds the fragment with an empty arguments bundle; nothing is read back from it.
     */
    public static FragmentSearch newInstance() {
        Bundle args = new Bundle();
        FragmentSearch fragment = new FragmentSearch();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new SearchVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        // The cast only holds if the base class inflated R.layout.fragment_search, whose generated
        // binding class this is.
        binding = (FragmentSearchBinding) viewDataBinding;
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initView(View view) {
        // Sends the keyboard's search action through the icon's click handler, so both paths run
        // the same code.
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.imvSearch.performClick();
                    // Returning true consumes only the search action; any other editor action
                    // falls through to default handling.
                    handled = true;
                }
                return handled;
            }
        });
        binding.imvSearch.setColorFilter(Color.BLACK);
        binding.imvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.hideSoftKeyboard((Activity) self);
                key = binding.edtSearch.getText().toString();
                if (StringUtil.isEmpty(key)) {
                    ((MainActivity) self).showSnackBar(R.string.message_search_empty);
                    // Redraws whatever the last search returned, or an empty list if none has
                    // succeeded yet.
                    setDataRecycleView(dataList);
                } else {
                    ((MainActivity) self).showProgress(true);
                    // Always asks for the first page, so results beyond it are never loaded from
                    // this screen.
                    RequestManager.getBookList(self, "all", "", key, String.valueOf(1), new ApiManager.CompleteListener() {
                        @Override
                        public void onSuccess(ApiResponse res) {
                            dataList = res.getDataList(Book.class);

                            setDataRecycleView(dataList);

                            // Picks the message by result size: an empty list gives "no data",
                            // anything else "successfully".
                            if (dataList.isEmpty())
                                ((MainActivity) self).showSnackBar(R.string.no_data);
                            else
                                ((MainActivity) self).showSnackBar(R.string.successfully);

                            ((MainActivity) self).showProgress(false);
                        }

                        @Override
                        public void onError(String msg) {
                            ((MainActivity) self).showSnackBar(R.string.error);
                            // dataList still holds the previous successful result, so the old list
                            // reappears instead of a blank one.
                            setDataRecycleView(dataList);
                            ((MainActivity) self).showProgress(false);
                        }
                    });
                }

            }
        });
    }


    /**
     * Swaps null for an empty list so the adapter always gets a list. Each call installs a fresh
     * layout manager and adapter, replacing the whole list. For example, a failed first search
     * passes null and shows an empty list.
     */
    void setDataRecycleView(List<Book> data) {
        List<Book> bookList = data==null?new ArrayList<Book>():data;

        binding.rcvData.setLayoutManager(new LinearLayoutManager(self));
        SingleAdapter adapter = new SingleAdapter(self, R.layout.item_book_grid_all, bookList, ItemBookVM.class);
        binding.rcvData.setAdapter(adapter);
    }

    /**
     * Only calls the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
