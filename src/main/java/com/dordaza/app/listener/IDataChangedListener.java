/*
 * Callback that hands over a changed list together with the isOnLoadMode flag.
 */
package com.dordaza.app.listener;

import java.util.List;

public interface IDataChangedListener {
    void onListDataChanged(List<?> mData, boolean isOnLoadMode);
}
