/*
 * Drives the order and browsed-goods view models against ShopServerRule's local server. Each test
 * checks the paths they request, the rows they keep and their more flag. Each test reads
 * shop.requests to see which offset a call sent. It calls awaitRequests after each load, so the
 * server's answer has reached the view model on the main thread before it asserts.
 */
package com.calberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calberel.qiyu.HistoryShopsViewModel;
import com.calberel.qiyu.ServiceOrdersViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {
    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    @Test
    public void ordersArePagedByTheServersOffsetUntilNoMoreAndRefreshStartsOver() throws Exception {
        ServiceOrdersViewModel orders = new ServiceOrdersViewModel(RuntimeEnvironment.getApplication());
        // With the rule's default of 25 orders, the first page of 20 comes back with next offset
        // 20 and more true.
        orders.getOrderList(true);
        shop.awaitRequests(1);
        assertEquals("/api/service/orders?offset=0&size=20", shop.requests.get(0).getPath());
        assertEquals(20, orders.orderList.get().size());
        assertTrue(orders.more.get());

        // Loading more sends offset 20 and gets M20 to M24, so the list grows to 25. More turns
        // false because 25 is not below 25.
        orders.getOrderList(false);
        shop.awaitRequests(2);
        assertEquals("/api/service/orders?offset=20&size=20", shop.requests.get(1).getPath());
        assertEquals(25, orders.orderList.get().size());
        assertEquals("M24", orders.orderList.get().get(24).orderNo);
        assertFalse(orders.more.get());

        // While more is false this load sends nothing: the count of 3 requests shows that only the
        // refresh reached the server. The refresh starts again at offset 0 and replaces the rows
        // with 20.
        orders.getOrderList(false);
        orders.getOrderList(true);
        shop.awaitRequests(3);
        assertEquals(3, shop.requests.size());
        assertEquals("/api/service/orders?offset=0&size=20", shop.requests.get(2).getPath());
        assertEquals(20, orders.orderList.get().size());
    }

    @Test
    public void loadingMoreGoodsSendsTheOffsetSoNoPageComesTwice() throws Exception {
        // With 30 goods and no size in the goods path, the server's default page of 20 leaves 10
        // for the second page.
        shop.goods = 30;
        HistoryShopsViewModel goods = new HistoryShopsViewModel(RuntimeEnvironment.getApplication());
        goods.getShopsList(true);
        shop.awaitRequests(1);
        goods.getShopsList(false);
        shop.awaitRequests(2);
        assertEquals("/api/service/goods?offset=20", shop.requests.get(1).getPath());
        assertEquals(30, goods.shopList.get().size());
        assertEquals("29", goods.shopList.get().get(29).shopId);
        assertFalse(goods.more.get());
    }

    @Test
    public void aFailedRefreshKeepsTheRowsAndStillFinishes() throws Exception {
        ServiceOrdersViewModel orders = new ServiceOrdersViewModel(RuntimeEnvironment.getApplication());
        AtomicInteger finished = new AtomicInteger();
        orders.finishRefreshEvent.observeForever(nothing -> finished.incrementAndGet());
        orders.getOrderList(true);
        shop.awaitRequests(1);
        // From here the server answers 500. The finish count of 2 shows that a failed refresh
        // still fires finishRefreshEvent, and the 20 rows from the first load stay.
        shop.failing = true;
        orders.getOrderList(true);
        shop.awaitRequests(2);
        assertEquals(20, orders.orderList.get().size());
        assertEquals(2, finished.get());
    }
}
