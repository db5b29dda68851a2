/*
 * The app's calls on the book API. The base URL is a setting: the system property "api.url", by
 * default a server on this machine.
 */
package com.dordaza.app.modelmanager;

import android.content.Context;
import android.net.Uri;

import com.dordaza.app.network.ApiManager;
import com.dordaza.app.network.BaseRequest;

public class RequestManager {

    public static String baseUrl = System.getProperty("api.url", "http://localhost:8080/");

    /**
     * One page of the books whose title or author contains keyword; not cached.
     */
    public static void getBookList(Context self, String type, String category, String keyword, String page, ApiManager.CompleteListener completeListener) {
        String url = Uri.parse(baseUrl + "books").buildUpon().appendQueryParameter("type", type)
                .appendQueryParameter("category", category).appendQueryParameter("keyword", keyword)
                .appendQueryParameter("page", page).build().toString();
        BaseRequest.get(url, null, false, completeListener);
    }

    /**
     * One page of the books of a condition (1 featured, 2 new, 3 hot), cached by its URL.
     */
    public static void getBookByCondition(Context self, int type, String page, ApiManager.CompleteListener completeListener) {
        BaseRequest.get(baseUrl + "books/condition?type=" + type + "&page=" + page, null, true, true, completeListener);
    }

    public static void registerDevice(String token, ApiManager.CompleteListener completeListener) {
        BaseRequest.get(baseUrl + "device/register?token=" + Uri.encode(token), null, false, completeListener);
    }
}
