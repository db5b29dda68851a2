/*
 * Wraps ApiManager GET calls with a network check, an optional loading indicator and an optional
 * cache kept per URL. init must run before any static get, because getInstance throws until the
 * singleton exists. A request that succeeds with data is passed to the caller and, when caching is
 * on, stored. With caching on, the stored JSON for that URL is returned instead when the device is
 * offline, when the call fails or when the reply carries no data.
 */
package com.dordaza.app.network;

import android.content.Context;

import com.dordaza.app.AppController;
import com.dordaza.app.R;
import com.dordaza.app.base.view.AbstractActivity;
import com.dordaza.app.datastore.DataStoreManager;
import com.dordaza.app.util.AppUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest {

    private ListenerLoading listenerLoading;
    private static BaseRequest instance;
    private static final String PARAM_USER_ID = "user_id";
    private static final String PARAM_TOKEN = "token";
    private AbstractActivity mActivity;

    /**
     * To inflate request class
     *
     * @param ctx the context
     */
    public static void init(Context ctx) {
        instance = new BaseRequest();
        ApiManager.getInstance();
    }

    private static void addDefaultParams(HashMap<String, String> params) {
        params.put(PARAM_USER_ID, DataStoreManager.getUser() != null ? DataStoreManager.getUser().getId() : "");
        params.put(PARAM_TOKEN, AppController.getInstance().getToken());
    }

    /**
     * Get instance
     *
     * @return instance of base request
     * @see BaseRequest#init(Context)
     */
    public static BaseRequest getInstance() {
        // Throws IllegalStateException instead of creating the instance lazily, so any call made
        // before init fails at once.
        if (instance == null)
            throw new IllegalStateException("Not initialized");
        return instance;
    }


    public ListenerLoading getListenerLoading() {
        return listenerLoading;
    }

    public void setListenerLoading(ListenerLoading listenerLoading) {
        this.listenerLoading = listenerLoading;
        if (listenerLoading instanceof AbstractActivity) mActivity = (AbstractActivity) listenerLoading;
    }

    /**
     * The listener is signalled only when the request asked for progress and a listener is
     * registered; hideProgress checks the same two conditions, so every show has a matching hide.
     */
    private void showProgress(boolean isOpen) {
        if (isOpen && listenerLoading != null) {
            listenerLoading.onLoadingIsProcessing();
        }
    }

    public void hideProgress(boolean isOpen) {
        if (isOpen && listenerLoading != null) {
            listenerLoading.onLoadingIsCompleted();
        }
    }

    /**
     * The three overloads differ only in their defaults: the two shorter ones turn caching off,
     * and the shortest one also shows progress.
     */
    public static void get(String url, HashMap<String, String> params, boolean isShowProgress, boolean isCaching, ApiManager.CompleteListener completeListener) {
        getInstance().request(url, params, isShowProgress, isCaching, completeListener);
    }

    public static void get(String url, HashMap<String, String> params, boolean isShowProgress, ApiManager.CompleteListener completeListener) {
        getInstance().request(url, params, isShowProgress, false, completeListener);
    }

    public static void get(String url, HashMap<String, String> params, ApiManager.CompleteListener completeListener) {
        getInstance().request(url, params, true, false, completeListener);
    }

    /**
     * Get request
     *
     * @param url               the url request
     * @param params            the params post
     * @param isShowProgress    the status show progress
     * @param isCaching         the status caching
     * @param completeListener  the result
     * @see ApiManager#get(String, HashMap, ApiManager.CompleteListener)
     */
    private void request(final String url, HashMap<String, String> params, final boolean isShowProgress, final boolean isCaching, final ApiManager.CompleteListener completeListener) {
        // When offline, ApiManager is never called; with caching on, the caller still receives a
        // success built from the stored JSON.
        if (NetworkUtility.isNetworkAvailable()) {
            showProgress(isShowProgress);
            ApiManager.get(url, params, new ApiManager.CompleteListener() {
                @Override
                public void onSuccess(ApiResponse response) {
                    hideProgress(isShowProgress);
                    // With caching on, a reply that has neither a data object nor a data array is
                    // replaced by the stored copy for this url; with caching off it is passed on
                    // when isError is false and reported as an error otherwise.
                    if (response.getDataObject() == null && response.getDataArray() == null) {
                        if (isCaching)
                            completeListener.onSuccess(new ApiResponse(getOfflineResponse(url)));
                        else if (!response.isError())
                            completeListener.onSuccess(response);
                        else
                            completeListener.onError(response.getValueFromRoot("message"));
                    } else {
                        // The root is turned into a String before the listener runs, so the text
                        // that gets cached is the reply exactly as received.
                        String objectRoot = response.getRoot().toString();
                        completeListener.onSuccess(response);
                        if (isCaching)
                            DataStoreManager.saveCaching(url, objectRoot, response.getValueFromRoot("time_updated"));
                    }
                }

                @Override
                public void onError(String message) {
                    hideProgress(isShowProgress);
                    // When caching is on, a failed call is reported as a success carrying the
                    // stored response, so callers of cached requests never receive onError from
                    // this method.
                    if (!isCaching) {
                        completeListener.onError(message);
                    } else {
                        JSONObject offlineResponse = getOfflineResponse(url);
                        completeListener.onSuccess(new ApiResponse(offlineResponse));
                    }
                }
            });
        }
        else {
            if (isCaching)
                completeListener.onSuccess(new ApiResponse(getOfflineResponse(url)));
            else {
                AppUtil.showToast(mActivity, R.string.msg_connection_network_error);
                completeListener.onError(AppController.getInstance().getString(R.string.msg_connection_network_error));
            }
        }
    }

    /**
     * Parses the text stored for url and returns null if it is not valid JSON; the exception is
     * only printed.
     */
    private JSONObject getOfflineResponse(String url) {
        try {
            return new JSONObject(DataStoreManager.getCaching(url));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Implemented by whatever shows the loading indicator; register it with setListenerLoading
     * before making requests that pass isShowProgress as true.
     */
    public interface ListenerLoading {
        void onLoadingIsProcessing();

        void onLoadingIsCompleted();
    }

}
