/*
 * Tells whether the device has a connected network.
 */
package com.dordaza.app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dordaza.app.AppController;

public class NetworkUtility {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppController.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null with no active network. Both that and a present but
        // unconnected network count as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
