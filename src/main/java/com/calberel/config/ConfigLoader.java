package com.calberel.config;

import android.content.Context;
import android.text.TextUtils;

import com.calberel.R;
import com.calberel.util.Utils;
import com.google.gson.Gson;

/**
 * Holds the one Config of the process. load reads back what serialize saved in an earlier process.
 */
public class ConfigLoader {
    private static final ConfigLoader INSTANCE = new ConfigLoader();
    private Config config = new Config();
    private Context context;

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The application context that load was given, for code that has none of its own.
     */
    public Context getContext() {
        return context;
    }

    public Config load(Context context) {
        this.context = context.getApplicationContext();
        String json = Preference.getString(context, Config.FILE, Config.KEY, "");
        Config loaded = TextUtils.isEmpty(json) ? new Config() : new Gson().fromJson(json, Config.class);
        loaded.appName = Utils.getAppName(context);
        loaded.apiBaseUrl = context.getString(R.string.api_base_url);
        loaded.ossEndpoint = context.getString(R.string.oss_endpoint);
        loaded.ossBucket = context.getString(R.string.oss_bucket);
        loaded.ossAccessKeyId = context.getString(R.string.oss_access_key_id);
        loaded.ossAccessKeySecret = context.getString(R.string.oss_access_key_secret);
        config = loaded;
        return config;
    }
}
