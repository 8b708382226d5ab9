package com.calberel.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * The logged-in user's config. The user fields are saved as JSON by serialize; the transient
 * fields are settings that ConfigLoader reads from the app's resources on each start.
 */
public class Config {
    static final String FILE = "config";
    static final String KEY = "user";

    public String userId;
    public String nickname;
    public String phone;
    public String avatar;
    public String accessToken;

    public transient String appName;
    public transient String apiBaseUrl;
    public transient String ossEndpoint;
    public transient String ossBucket;
    public transient String ossAccessKeyId;
    public transient String ossAccessKeySecret;

    /**
     * A user counts as logged in while a token is held.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(accessToken);
    }

    public void serialize(Context context) {
        Preference.putString(context, FILE, KEY, new Gson().toJson(this));
    }

    /**
     * Forgets the user and saves the empty config; the settings stay.
     */
    public void clear(Context context) {
        userId = null;
        nickname = null;
        phone = null;
        avatar = null;
        accessToken = null;
        serialize(context);
    }
}
