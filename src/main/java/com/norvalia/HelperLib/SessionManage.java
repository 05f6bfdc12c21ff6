/*
 * Wraps one private SharedPreferences file shared by every instance, so a value saved through one
 * object is seen through any other. Writes use apply, which updates memory at once and saves to
 * disk in the background.
 */
package com.norvalia.HelperLib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept across app starts (SharedPreferences): the push-messaging token, whether the
 * server has it, and plain string flags.
 */
public class SessionManage {

    private static final String PREF_NAME = "SessionManage";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOKEN_STATUS = "token_status";

    private SharedPreferences pref;

    public SessionManage(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setToken(String firebaseToken) {
        pref.edit().putString(KEY_TOKEN, firebaseToken).apply();
    }

    public String getToken() {
        // Before any token is saved this gives an empty string, not null.
        return pref.getString(KEY_TOKEN, "");
    }

    /**
     * true once the server has taken the current token.
     */
    public void setTokenStatus(boolean sent) {
        pref.edit().putBoolean(KEY_TOKEN_STATUS, sent).apply();
    }

    public boolean getTokenStatus() {
        return pref.getBoolean(KEY_TOKEN_STATUS, false);
    }

    public String getString(String key, String defaultValue) {
        return pref.getString(key, defaultValue);
    }

    /**
     * Writes into the same file as the token keys, so a caller's key must differ from "token" and
     * "token_status".
     */
    public void setString1(String key, String value) {
        pref.edit().putString(key, value).apply();
    }
}
