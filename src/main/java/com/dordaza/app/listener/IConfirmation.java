/*
 * Callback pair that reports which of two choices was made, through onPositive or onNegative.
 */
package com.dordaza.app.listener;

public interface IConfirmation {
    void onNegative();
    void onPositive();
}
