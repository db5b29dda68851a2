/*
 * Receives Firebase instance ID token refreshes, reads the current token and passes it to
 * RequestManager.registerDevice so the server can reach this device. The result of registering is
 * only logged, and an error leads to no retry.
 */
package com.dordaza.app.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dordaza.app.modelmanager.RequestManager;
import com.dordaza.app.network.ApiManager;
import com.dordaza.app.network.ApiResponse;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    /**
     * Called when the InstanceID token is updated; sends the new token to the server.
     */
    @Override
    public void onTokenRefresh() {
        // The token is read from the shared FirebaseInstanceId instance when this callback runs,
        // so the value sent is whichever token is current at that moment.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG, "Refreshed token: " + refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Registers the device token with the server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(final String token) {
        RequestManager.registerDevice(token, new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                Log.e("sendTokenToServer", "completed");
            }

            @Override
            public void onError(String message) {
                Log.e("sendTokenToServer", "error:" + message);

            }
        });

    }
}
