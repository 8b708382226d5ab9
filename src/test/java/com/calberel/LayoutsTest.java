package com.calberel;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflatesIntoItsBinding() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        int[] layouts = {R.layout.activity_qiyu_service, R.layout.activity_translucent,
                R.layout.dialog_history_and_order_service, R.layout.dialog_loading, R.layout.dialog_message,
                R.layout.dialog_shop_detail_share_image, R.layout.dialog_shop_detail_share_page,
                R.layout.dialog_upgrade, R.layout.fragment_history_order_service, R.layout.fragment_history_shops,
                R.layout.item_gift_shop_detail, R.layout.item_service_order, R.layout.item_service_shop};
        for (int layout : layouts) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            assertNotNull(activity.getResources().getResourceEntryName(layout), binding);
            binding.executePendingBindings();
        }
    }
}
