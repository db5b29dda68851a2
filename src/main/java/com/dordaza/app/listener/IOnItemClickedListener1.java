/*
 * Item-click callback that passes only the clicked View, with no position.
 */
package com.dordaza.app.listener;

import android.view.View;

public interface IOnItemClickedListener1 {
    void onItemClicked(View v);
}
