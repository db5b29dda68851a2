/*
 * Hooks for when loading starts and finishes; BaseRequest declares a separate nested interface
 * with the same name.
 */
package com.dordaza.app.network;

public interface ListenerLoading extends IBaseListener {
    void onLoadingIsProcessing();

    void onLoadingIsCompleted();
}
