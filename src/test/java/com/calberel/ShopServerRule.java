/*
 * A JUnit rule that runs a MockWebServer answering the order and goods list endpoints with
 * generated pages, and records every request it gets. before installs the dispatcher, starts the
 * server and points the app's API base URL at it. Tests set orders, goods or failing to shape the
 * answers, read requests to see what was sent, and call awaitRequests before asserting.
 */
package com.calberel;

import com.calberel.config.ConfigLoader;

import org.junit.rules.ExternalResource;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A local server for the order and browsed-goods lists: "orders" orders and "goods" goods, paged by
 * offset and size (20 by default); the app's api_base_url points at it while a test runs.
 */
public class ShopServerRule extends ExternalResource {
    public final MockWebServer server = new MockWebServer();
    public final List<RecordedRequest> requests = new ArrayList<>();
    public int orders = 25;
    public int goods = 3;
    public boolean failing;

    @Override
    protected void before() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Requests are recorded before the failing check, so failed requests count too.
                requests.add(request);
                if (failing) {
                    return new MockResponse().setResponseCode(500);
                }
                HttpUrl url = request.getRequestUrl();
                boolean orderList = url.encodedPath().endsWith("/service/orders");
                int offset = Integer.parseInt(url.queryParameter("offset"));
                // Goods requests send no size, so they get pages of 20.
                int size = url.queryParameter("size") == null ? 20 : Integer.parseInt(url.queryParameter("size"));
                int total = orderList ? orders : goods;
                StringBuilder items = new StringBuilder();
                // For example, offset 20, size 20 and total 25 give items 20 to 24; an offset at
                // or past total gives an empty array.
                for (int i = offset; i < Math.min(total, offset + size); i++) {
                    items.append(items.length() == 0 ? "" : ",").append(orderList
                            ? "{\"order_id\":\"M" + i + "\",\"addtime\":\"2026-12-01 10:00:00\",\"state_code\":\"1201\",\"order_total_price\":\"12.5\","
                            + "\"sku_m\":[{\"goods_cover\":\"c\",\"goods_name\":\"Tea " + i + "\",\"sku_name\":\"500g\"}]}"
                            : "{\"goods_id\":\"" + i + "\",\"cover\":\"c\",\"name\":\"Cup " + i + "\",\"min_price\":\"9.90\"}");
                }
                // next is the offset for the following page, and more is next below total, so 25
                // of 25 answers false.
                int next = Math.min(total, offset + size);
                // Orders go under order_m and goods under shop_goods_visit, with the offset sent
                // as a string.
                return new MockResponse().setBody("{\"code\":0,\"data\":{\"offset\":\"" + next + "\",\"more\":" + (next < total)
                        + ",\"" + (orderList ? "order_m" : "shop_goods_visit") + "\":[" + items + "]}}");
            }
        });
        server.start();
        point();
    }

    /** Points the app's api_base_url at this server (again after a ConfigLoader.load). */
    public void point() {
        // The URL ends in /api/, matching the /api/service paths that the tests check.
        ConfigLoader.getInstance().getConfig().apiBaseUrl = server.url("/api/").toString();
    }

    @Override
    protected void after() {
        try {
            // Shutdown errors are swallowed, so teardown does not fail the test.
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** Runs the main thread's work until the server has answered n requests and the answers are in. */
    public void awaitRequests(int n) throws InterruptedException {
        // Polls up to 200 times at 10 ms, about two seconds, for n requests, then carries on even
        // if fewer arrived.
        for (int i = 0; i < 200 && requests.size() < n; i++) {
            Thread.sleep(10);
        }
        // Ten rounds of a 20 ms sleep and a main-looper idle, about 200 ms, give the responses
        // time to be parsed and posted to the main thread.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ReactHarness.idle();
        }
    }
}
