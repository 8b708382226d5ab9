/*
 * Checks how RecyclerAdapter and SmoothRecyclerAdapter map adapter positions to data positions,
 * view types and item ids around optional header, footer and empty views. It also checks which
 * position and item a row tap reports. Each test fills the shared shops list, which the adapters
 * read on every call, and builds an adapter over it.
 */
package com.calberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.base.RecyclerAdapter;
import com.calberel.base.SmoothRecyclerAdapter;
import com.calberel.databinding.ItemServiceShopBinding;
import com.calberel.model.ServiceShop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterTest {
    private AppCompatActivity activity;
    private final List<ServiceShop> shops = new ArrayList<>();
    private SmoothRecyclerAdapter<ServiceShop, ItemServiceShopBinding> adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The adapter keeps the shops list itself, so rows added to it later in a test count
        // without a notify call.
        adapter = new SmoothRecyclerAdapter<>(activity, activity, shops, R.layout.item_service_shop);
    }

    private static ServiceShop shop(String id) {
        ServiceShop shop = new ServiceShop();
        shop.shopId = id;
        return shop;
    }

    @Test
    public void anEmptyListShowsTheEmptyViewBetweenHeaderAndFooter() {
        adapter.setHeaderView(new View(activity));
        adapter.setFooterView(new View(activity));
        adapter.setEmptyView(new View(activity));
        // With no data, the header, empty row and footer make 3 rows.
        assertEquals(3, adapter.getItemCount());
        assertEquals(RecyclerAdapter.TYPE_HEADER, adapter.getItemViewType(0));
        assertEquals(RecyclerAdapter.TYPE_EMPTY, adapter.getItemViewType(1));
        assertEquals(RecyclerAdapter.TYPE_FOOTER, adapter.getItemViewType(2));
        // A row without data uses its view type constant as its id.
        assertEquals(RecyclerAdapter.TYPE_EMPTY, adapter.getItemId(1));
        // Position 0 is the header, so its data position has no item and getDataItem gives null.
        assertNull(adapter.getDataItem(adapter.getDataPosition(0)));
    }

    @Test
    public void dataPositionsAndStableIdsSkipTheHeader() {
        shops.add(shop("7"));
        shops.add(shop("8"));
        adapter.setHeaderView(new View(activity));
        adapter.setFooterView(new View(activity));
        adapter.setEmptyView(new View(activity));
        // Two shops plus header and footer make 4 rows; with data present, the empty view takes no
        // row.
        assertEquals(4, adapter.getItemCount());
        assertEquals(RecyclerAdapter.TYPE_CONTENT, adapter.getItemViewType(1));
        assertEquals(RecyclerAdapter.TYPE_FOOTER, adapter.getItemViewType(3));
        // Adapter position 2 minus the one header row is data position 1, the shop "8".
        assertEquals(1, adapter.getDataPosition(2));
        assertEquals("8", adapter.getDataItem(adapter.getDataPosition(2)).shopId);
        // A data row's stable id is its shopId's hashCode, so the id follows the item rather than
        // its row.
        assertEquals("8".hashCode(), adapter.getItemId(2));
        assertEquals(RecyclerAdapter.TYPE_HEADER, adapter.getItemId(0));
        assertEquals(RecyclerAdapter.TYPE_FOOTER, adapter.getItemId(3));
        assertTrue(adapter.hasStableIds());
    }

    @Test
    public void withoutHeaderOrFooterPositionsAreDataPositions() {
        shops.add(shop("7"));
        RecyclerAdapter<ServiceShop, ItemServiceShopBinding> plain = new RecyclerAdapter<>(activity, activity, shops, R.layout.item_service_shop);
        plain.setEmptyView(new View(activity));
        assertEquals(1, plain.getItemCount());
        assertEquals(RecyclerAdapter.TYPE_CONTENT, plain.getItemViewType(0));
        assertEquals(0, plain.getDataPosition(0));
        // This plain adapter gives the data row id 0, not the shopId hash that the smooth adapter
        // gives.
        assertEquals(0, plain.getItemId(0));
        shops.clear();
        // Once the list is empty, the same position turns into the empty row without any notify.
        assertEquals(RecyclerAdapter.TYPE_EMPTY, plain.getItemViewType(0));
    }

    @Test
    public void aTapAfterARowAboveWasRemovedReportsTheRowsPositionAndItemNow() {
        shops.add(shop("7"));
        shops.add(shop("8"));
        RecyclerAdapter<ServiceShop, ItemServiceShopBinding> plain = new RecyclerAdapter<>(activity, activity, shops, R.layout.item_service_shop);
        List<String> taps = new ArrayList<>();
        plain.setOnItemClickListener((position, item) -> taps.add(position + ":" + item.shopId));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(plain);
        // Measuring and laying out makes the RecyclerView bind view holders for both rows, so the
        // lower row's view exists before the removal.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        View lower = list.findViewHolderForAdapterPosition(1).itemView;
        shops.remove(0);
        plain.notifyItemRemoved(0);
        // After row 0 is removed, the held view sits at position 0. The listener reports position
        // 0 and item "8", so both are looked up at tap time.
        lower.performClick();
        assertEquals("[0:8]", taps.toString());
    }
}
