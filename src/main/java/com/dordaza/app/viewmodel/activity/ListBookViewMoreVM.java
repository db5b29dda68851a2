/*
 * A paged book list for the "view more" screen. The constructor turns the caller's KEY_TYPE into a
 * request type and loads page 1. Each page that arrives is appended, and its total_page value
 * decides whether more pages may load. Errors only show a toast.
 */
package com.dordaza.app.viewmodel.activity;

import android.content.Context;
import android.os.Bundle;

import com.dordaza.app.base.vm.BaseViewModelList;
import com.dordaza.app.model.Book;
import com.dordaza.app.modelmanager.RequestManager;
import com.dordaza.app.network.ApiManager;
import com.dordaza.app.network.ApiResponse;
import com.dordaza.app.util.AppUtil;

public class ListBookViewMoreVM extends BaseViewModelList {
    int type;

    public ListBookViewMoreVM(Context self, Bundle bundle) {
        super(self, bundle);

        // Maps 4 to 1, 2 to 2 and everything else to 3; a missing key reads as 0, which gives 3.
        int position = bundle.getInt("KEY_TYPE");
        if (position == 4) type = 1;
        else if (position == 2) type = 2;
        else type = 3;

        getData(1);
    }

    @Override
    public void getData(int pageIndex) {
        RequestManager.getBookByCondition(self, type, pageIndex + "", new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse res) {
                addListData(res.getDataList(Book.class));
                // A reply without "total_page" (nothing cached, say) counts as no further page.
                String totalPage = res.getValueFromRoot("total_page");
                checkLoadingMoreComplete(totalPage == null ? 0 : Integer.parseInt(totalPage));
            }

            @Override
            public void onError(String msg) {
                // The list is left unchanged on failure.
                AppUtil.showToast(self,msg);
            }
        });
    }
}
