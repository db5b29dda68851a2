/*
 * A server reply {"status", "data", ...}; a null root (no reply, nothing cached) reads as an error
 * with no data.
 */
package com.dordaza.app.network;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ApiResponse {
    private static final String KEY_DATA = "data";
    private final JSONObject root;

    public ApiResponse(JSONObject root) {
        this.root = root;
    }

    public JSONObject getRoot() {
        return root;
    }

    public JSONObject getDataObject() {
        return root == null ? null : root.optJSONObject(KEY_DATA);
    }

    public JSONArray getDataArray() {
        return root == null ? null : root.optJSONArray(KEY_DATA);
    }

    public boolean isError() {
        return root == null || !"success".equals(root.optString("status"));
    }

    /**
     * Returns null when the root lacks the key.
     */
    public String getValueFromRoot(String key) {
        return root == null || !root.has(key) ? null : root.optString(key);
    }

    public <T> List<T> getDataList(Class<T> type) {
        List<T> list = new ArrayList<>();
        JSONArray array = getDataArray();
        Gson gson = new Gson();
        for (int i = 0; array != null && i < array.length(); i++)
            list.add(gson.fromJson(array.optString(i), type));
        return list;
    }
}
