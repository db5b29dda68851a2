/*
 * Item-click callback that passes the clicked View and its position, and extends the listener
 * package's IBaseListener.
 */
package com.dordaza.app.listener;

import android.view.View;

public interface IOnItemClickedListener extends IBaseListener {
    void onItemClicked(View v, int position);
}
