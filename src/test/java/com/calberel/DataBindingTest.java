/*
 * Checks the app's data-binding layouts and its message dialog inside a Robolectric activity,
 * created fresh for each test because JUnit makes a new instance per test method. One test
 * inflates every listed layout and runs its bindings, so a broken binding expression fails there.
 * The dialog tests show a MessageDialog through a view model bound by AbstractDelegate and then
 * read the dialog's binding. The last test binds an order row and a gift row by hand.
 */
package com.calberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.base.AbstractDelegate;
import com.calberel.base.AbstractViewModel;
import com.calberel.databinding.DialogMessageBinding;
import com.calberel.databinding.ItemGiftShopDetailBinding;
import com.calberel.databinding.ItemServiceOrderBinding;
import com.calberel.dialog.MessageDialog;
import com.calberel.qiyu.Gift;
import com.calberel.qiyu.ServiceOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void everyLayoutInflatesIntoItsBinding() {
        LayoutInflater inflater = activity.getLayoutInflater();
        int[] layouts = {R.layout.activity_qiyu_service, R.layout.activity_translucent,
                R.layout.dialog_history_and_order_service, R.layout.dialog_loading, R.layout.dialog_message,
                R.layout.dialog_shop_detail_share_image, R.layout.dialog_shop_detail_share_page,
                R.layout.dialog_upgrade, R.layout.fragment_history_order_service, R.layout.fragment_history_shops,
                R.layout.item_gift_shop_detail, R.layout.item_service_order, R.layout.item_service_shop};
        for (int layout : layouts) {
            // If inflation yields no binding, assertNotNull reports the layout's resource name.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            assertNotNull(activity.getResources().getResourceEntryName(layout), binding);
            // executePendingBindings evaluates every expression now instead of on the next frame,
            // so an expression error surfaces within this test.
            binding.executePendingBindings();
        }
    }

    /**
     * Shows the dialog the way a screen does: an anonymous AbstractViewModel is bound through
     * AbstractDelegate to the activity, and showDialog is called on it. The dialog is then found
     * under the tag message_dialog.
     */
    private MessageDialog showThroughTheDelegate(MessageDialog.Builder builder) {
        AbstractViewModel viewModel = new AbstractViewModel(activity.getApplication()) {
        };
        new AbstractDelegate(activity, activity, viewModel).bind();
        viewModel.showDialog(builder);
        ReactHarness.idle();
        return (MessageDialog) activity.getSupportFragmentManager().findFragmentByTag("message_dialog");
    }

    @Test
    public void messageDialogShowsTheBuildersTextsAndCallsItsListener() {
        // A one-element array lets the lambda record the click, since a lambda may only capture
        // effectively final locals.
        boolean[] confirmed = {false};
        MessageDialog dialog = showThroughTheDelegate(new MessageDialog.Builder().setTitle("提示").setContent("确定删除吗？")
                .setConfirm("确定").setCancelable(false).setListener(fragment -> confirmed[0] = true));
        DialogMessageBinding binding = DataBindingUtil.getBinding(dialog.requireView());
        assertEquals("确定删除吗？", binding.content.getText().toString());
        // A title text makes the title visible, while the absence of a cancel text hides both the
        // cancel button and the close icon.
        assertEquals(View.VISIBLE, binding.title.getVisibility());
        assertEquals(View.GONE, binding.cancel.getVisibility());
        assertEquals(View.GONE, binding.closeIcon.getVisibility());
        assertFalse(dialog.isCancelable());
        // The listener decides whether to close.
        binding.confirm.performClick();
        assertTrue(confirmed[0]);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aCancelTextShowsCancelAndTheCloseIconAndCancelDismissesByDefault() {
        // The listener fails the test if confirm is ever reached. Only a cancel text is given, so
        // confirm is hidden.
        MessageDialog dialog = showThroughTheDelegate(new MessageDialog.Builder().setContent("再试一次").setCancel("取消")
                .setListener(fragment -> fail("confirm")));
        DialogMessageBinding binding = DataBindingUtil.getBinding(dialog.requireView());
        assertEquals(View.VISIBLE, binding.closeIcon.getVisibility());
        assertEquals("取消", binding.cancel.getText().toString());
        assertEquals(View.GONE, binding.confirm.getVisibility());
        // Cancel has no listener of its own here, so it dismisses the dialog.
        binding.cancel.performClick();
        ReactHarness.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aStyledTitleSurvivesTheSavedStateOfTheScreen() {
        // The bold span covers both characters, from 0 to 2.
        SpannableString bold = new SpannableString("提示");
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MessageDialog dialog = showThroughTheDelegate(new MessageDialog.Builder().setTitle(bold).setContent("确定删除吗？"));
        // Saving the screen's state writes the dialog's arguments into a Parcel.
        Parcel parcel = Parcel.obtain();
        // The arguments are written the way saved state writes them, and the position is rewound
        // to 0 before reading them back.
        dialog.requireArguments().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle saved = Bundle.CREATOR.createFromParcel(parcel);
        // The class loader is set so that app classes stored in the bundle resolve when it
        // unparcels.
        saved.setClassLoader(MessageDialog.class.getClassLoader());
        // A new dialog built only from the restored arguments must show the same texts.
        MessageDialog restored = new MessageDialog();
        restored.setArguments(saved);
        restored.show(activity.getSupportFragmentManager(), "restored");
        ReactHarness.idle();
        DialogMessageBinding binding = DataBindingUtil.getBinding(restored.requireView());
        assertEquals("提示", binding.title.getText().toString());
        // One StyleSpan still covers the title, so it came back as a Spanned rather than plain
        // text.
        assertEquals(1, ((Spanned) binding.title.getText()).getSpans(0, 2, StyleSpan.class).length);
        assertEquals("确定删除吗？", binding.content.getText().toString());
    }

    @Test
    public void anOrderRowRendersItsOrderAndGifts() {
        // The fields are set directly, and gifts are added to giftList, which a new ServiceOrder
        // already holds.
        ServiceOrder order = new ServiceOrder();
        order.orderNo = "M7";
        order.orderState = "待发货";
        order.orderPrice = 12.5;
        order.shopTitle = "Tea";
        order.shopDesc = "500g";
        order.orderTime = new Date(0);
        order.showGift = true;
        Gift gift = new Gift();
        gift.name = "Cup";
        gift.num = 2;
        order.giftList.add(gift);
        ItemServiceOrderBinding row = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_service_order, null, false);
        row.setVariable(BR.viewModel, order);
        // Setting lastPosition to true hides the row's divider, which is checked below.
        row.setVariable(BR.lastPosition, true);
        // The gift row is inflated into the order row's giftLl and attached to it.
        ItemGiftShopDetailBinding giftRow = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_gift_shop_detail, row.giftLl, true);
        giftRow.setVariable(BR.viewModel, gift);
        row.executePendingBindings();
        giftRow.executePendingBindings();
        // The row adds its own labels, 订单号: before the number and 商品规格： before the spec, and
        // prints the price 12.5 without a currency sign.
        assertEquals("订单号:M7", row.orderNoTv.getText().toString());
        assertEquals("待发货", row.orderStateTv.getText().toString());
        assertEquals("12.5", row.shopPriceTv.getText().toString());
        assertEquals("商品规格：500g", row.shopDescTv.getText().toString());
        assertEquals(View.GONE, row.itemDividerView.getVisibility());
        assertEquals(View.VISIBLE, row.giftLl.getVisibility());
        assertEquals("Cup", giftRow.giftDetailTv.getText().toString());
        // The gift count is shown with an x prefix.
        assertEquals("x2", ((TextView) giftRow.giftNumTv).getText().toString());
        // A view not inflated through data binding has no binding.
        assertNull(DataBindingUtil.getBinding(new View(activity)));
    }
}
