/*
 * Sends HTTP requests through one shared OkHttpClient with a 15-second connect timeout and a
 * 30-second read timeout. Its interceptor reads the current Config on each request, so a login or
 * logout takes effect without the client being rebuilt. get resolves a path against the apiBaseUrl
 * setting, adds query pairs and enqueues the call with an HttpCallback, which is an OkHttp
 * Callback. getSync instead blocks on an absolute URL and returns the body to the caller.
 */
package com.calberel.http;

import com.calberel.config.Config;
import com.calberel.config.ConfigLoader;
import com.calberel.http.callback.HttpCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The shared OkHttp client. Every request carries the logged-in user's token; paths are resolved
 * against the api_base_url setting.
 */
public class ApiClient {
    /**
     * Created eagerly when the class loads, so every caller of getInstance shares one connection
     * pool.
     */
    private static final ApiClient INSTANCE = new ApiClient();
    private final OkHttpClient client;

    private ApiClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Config is read per request rather than captured once, so the token always
                    // matches the current login state.
                    Config config = ConfigLoader.getInstance().getConfig();
                    Request request = chain.request();
                    // When the user is not logged in, the request goes out without a token header.
                    if (config.isLogin()) {
                        request = request.newBuilder().header("token", config.accessToken).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * Blocks until the response arrives; an unsuccessful status throws.
     */
    public ResponseBody getSync(String url) throws IOException {
        // Runs on the calling thread, so it must not be called from the main thread.
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            // The failed response is closed before throwing, because the caller never receives it.
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        // The caller owns the returned body and must close it.
        return response.body();
    }

    /**
     * GETs path with the given query pairs (name, value, name, value...) and enqueues it.
     */
    public Call get(String path, HttpCallback<?> callback, String... query) {
        HttpUrl.Builder url = HttpUrl.get(ConfigLoader.getInstance().getConfig().apiBaseUrl).newBuilder(path);
        // Reads the varargs as name, value pairs. An odd trailing name is skipped; for example,
        // offset, 0, size yields only offset=0.
        for (int i = 0; i + 1 < query.length; i += 2) {
            url.addQueryParameter(query[i], query[i + 1]);
        }
        Call call = client.newCall(new Request.Builder().url(url.build()).build());
        // Returns at once. The callback's methods run later on an OkHttp thread, and the returned
        // Call lets the caller cancel the request.
        call.enqueue(callback);
        return call;
    }
}
