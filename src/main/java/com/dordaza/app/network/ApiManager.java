/*
 * Sends GET requests through one Volley queue and answers on the main thread with the reply's
 * JSON, or with the error's message.
 */
package com.dordaza.app.network;

import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.dordaza.app.AppController;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ApiManager {

    private static ApiManager instance;
    private final RequestQueue requestQueue;

    private ApiManager() {
        // Built by hand over HurlStack: Volley.newRequestQueue also names the Apache HTTP client,
        // which current Android no longer has.
        requestQueue = new RequestQueue(new DiskBasedCache(new File(AppController.getInstance().getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    public static synchronized ApiManager getInstance() {
        if (instance == null) instance = new ApiManager();
        return instance;
    }

    /**
     * Params, when given, are appended to the URL's query.
     */
    public static void get(String url, HashMap<String, String> params, final CompleteListener completeListener) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet())
                builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        getInstance().requestQueue.add(new JsonObjectRequest(builder.build().toString(), null,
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
