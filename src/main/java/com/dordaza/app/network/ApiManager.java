/*
 * Sends GET requests through one Volley queue and answers on the main thread with the reply's
 * JSON, or with the error's message.
 */
package com.dordaza.app.network;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dordaza.app.AppController;

import org.json.JSONObject;

import java.util.HashMap;

public class ApiManager {

    private static ApiManager instance;
    private final RequestQueue requestQueue;

    private ApiManager() {
        requestQueue = Volley.newRequestQueue(AppController.getInstance());
    }

    public static synchronized ApiManager getInstance() {
        if (instance == null) instance = new ApiManager();
        return instance;
    }

    /**
     * The app's calls carry their query in the URL, which also keys BaseRequest's cache, so params
     * are not sent.
     */
    public static void get(String url, HashMap<String, String> params, final CompleteListener completeListener) {
        getInstance().requestQueue.add(new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        completeListener.onSuccess(new ApiResponse(response));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        completeListener.onError(String.valueOf(error.getMessage() != null ? error.getMessage() : error));
                    }
                }));
    }

    public interface CompleteListener {
        void onSuccess(ApiResponse response);

        void onError(String message);
    }
}
