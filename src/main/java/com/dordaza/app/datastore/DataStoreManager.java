/*
 * What the app keeps on the device, in its SharedPreferences: the user, the request cache (one
 * reply per URL), page bookmarks per chapter, EPUB read positions, and the two reading settings.
 */
package com.dordaza.app.datastore;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordaza.app.AppController;
import com.dordaza.app.model.Chapter;
import com.dordaza.app.model.User;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

public class DataStoreManager {

    private static final String PREF_NAME = "dordaza_data";
    /**
     * The cache has its own preferences file, so clearCaching can wipe it whole without touching
     * the user, bookmarks or settings.
     */
    private static final String CACHE_NAME = "dordaza_cache";
    private static final String KEY_USER = "user";
    /**
     * Joined with the chapter id to form one key per chapter; for example, chapter "12" uses
     * "bookmarks_12".
     */
    private static final String KEY_BOOKMARKS = "bookmarks_";
    private static final String KEY_READ_POSITION = "read_position_";
    private static final String KEY_TEXT_SIZE = "text_size";
    private static final String KEY_SCREEN_ON = "screen_on";
    private static final int DEFAULT_TEXT_SIZE = 16;

    /**
     * Goes through the application instance, so no caller's Activity is held by the preferences.
     */
    private static SharedPreferences prefs(String name) {
        return AppController.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static User getUser() {
        String json = prefs(PREF_NAME).getString(KEY_USER, null);
        // Returns null when no user has been stored.
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    public static void saveCaching(String url, String json, String timeUpdated) {
        // The URL itself is the key, so a later save for the same URL replaces the earlier reply.
        prefs(CACHE_NAME).edit().putString(url, json).apply();
    }

    /**
     * The reply kept for url, or "" when there is none.
     */
    public static String getCaching(String url) {
        return prefs(CACHE_NAME).getString(url, "");
    }

    public static void clearCaching() {
        prefs(CACHE_NAME).edit().clear().apply();
    }

    public static Set<String> getPageBookmarks(Chapter chapter) {
        // Returns a copy because the set from getStringSet must not be modified. add and delete
        // below change this copy and write it back whole.
        return new HashSet<>(prefs(PREF_NAME).getStringSet(KEY_BOOKMARKS + chapter.getId(), new HashSet<String>()));
    }

    public static void addPageBookmark(Chapter chapter, int page) {
        Set<String> pages = getPageBookmarks(chapter);
        // Pages are stored as strings in a set, so bookmarking page 5 twice still leaves a single
        // "5".
        pages.add(String.valueOf(page));
        prefs(PREF_NAME).edit().putStringSet(KEY_BOOKMARKS + chapter.getId(), pages).apply();
    }

    public static void deletePageBookmark(Chapter chapter, int page) {
        Set<String> pages = getPageBookmarks(chapter);
        // Removing a page that was never bookmarked leaves the set as it was and rewrites it
        // unchanged.
        pages.remove(String.valueOf(page));
        prefs(PREF_NAME).edit().putStringSet(KEY_BOOKMARKS + chapter.getId(), pages).apply();
    }

    public static void saveReadPosition(Chapter chapter, String json) {
        prefs(PREF_NAME).edit().putString(KEY_READ_POSITION + chapter.getId(), json).apply();
    }

    /**
     * The position saved for the chapter as JSON, or "" when there is none.
     */
    public static String getReadPosition(Chapter chapter) {
        return prefs(PREF_NAME).getString(KEY_READ_POSITION + chapter.getId(), "");
    }

    public static int getTextSize() {
        // Falls back to 16 until setTextSize has stored a value.
        return prefs(PREF_NAME).getInt(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public static void setTextSize(int size) {
        prefs(PREF_NAME).edit().putInt(KEY_TEXT_SIZE, size).apply();
    }

    public static boolean isScreenOn() {
        // The screen-on setting is off until set.
        return prefs(PREF_NAME).getBoolean(KEY_SCREEN_ON, false);
    }

    public static void setScreenOn(boolean screenOn) {
        prefs(PREF_NAME).edit().putBoolean(KEY_SCREEN_ON, screenOn).apply();
    }
}
