package com.calberel.http.repository;

import com.calberel.http.ApiClient;
import com.calberel.http.callback.HttpCallback;
import com.calberel.qiyu.ServiceOrderResult;

import okhttp3.Call;

public class OrderRepository {
    private static final OrderRepository INSTANCE = new OrderRepository();

    public static OrderRepository getInstance() {
        return INSTANCE;
    }

    /**
     * One page of the user's orders for the customer-service card picker, from offset.
     */
    public Call getServiceOrderList(String offset, int size, HttpCallback<ServiceOrderResult> callback) {
        return ApiClient.getInstance().get("service/orders", callback, "offset", offset, "size", String.valueOf(size));
    }
}
