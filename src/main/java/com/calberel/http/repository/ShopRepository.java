/*
 * Fetches pages of the user's browsed goods through the shared ApiClient.
 */
package com.calberel.http.repository;

import com.calberel.http.ApiClient;
import com.calberel.http.callback.HttpCallback;
import com.calberel.model.ServiceShopResult;

import okhttp3.Call;

public class ShopRepository {
    private static final ShopRepository INSTANCE = new ShopRepository();

    public static ShopRepository getInstance() {
        return INSTANCE;
    }

    /**
     * One page of the goods the user browsed, from offset.
     */
    public Call getServiceShops(String offset, HttpCallback<ServiceShopResult> callback) {
        // Only offset is sent, so the server decides the page size.
        return ApiClient.getInstance().get("service/goods", callback, "offset", offset);
    }
}
