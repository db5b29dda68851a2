/*
 * Callback with one refresh method that takes no arguments and returns nothing.
 */
package com.dordaza.app.listener;

public interface IOnRefresh {
    void refresh();
}
