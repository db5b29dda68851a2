/*
 * Single-method click callback that takes the clicked View and is separate from Android's own
 * listener types.
 */
package com.dordaza.app.listener;

import android.view.View;

public interface IOnClickListener {
    void onClick(View v);
}
