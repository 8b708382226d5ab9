/*
 * Opens the share screen through the ShareGoods command and checks the share sheet, its copy-link,
 * image card, download and Weibo actions, and how the screen closes. The open helper invokes the
 * command, builds ShareDialogActivity from the intent it started and idles the main thread so the
 * sheet fragment is shown. The shown helper then finds the sheet or card among the activity's
 * fragments, and each test taps their views by id. The tests run on a device without the WeChat
 * app, where WeChat shares end in a toast.
 */
package com.calberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calberel.model.ShareData;
import com.calberel.model.Shop;
import com.calberel.share.ShareDialogActivity;
import com.calberel.share.SharePageDialog;
import com.calberel.share.ShareShopImageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Keys and values are single-quoted, which Gson reads leniently. Tests edit this string with
     * replace to drop or change one field.
     */
    private static final String GOODS = "{goodsId:'5', shopId:'9', goodsName:'Tea', firstGoodsImage:'', goodsPrice:'12.50', oldPrice:'20'}";
    private ReactHarness rn;

    @Before
    public void setUp() {
        rn = new ReactHarness();
    }

    @After
    public void tearDown() {
        rn.close();
    }

    private ShareDialogActivity open(String params) {
        rn.invoke("ShareGoods", params);
        // ShareGoods only starts the activity, so the test builds it from the intent that was
        // started.
        ShareDialogActivity activity = Robolectric.buildActivity(ShareDialogActivity.class, rn.nextStartedActivity()).setup().get();
        ReactHarness.idle();
        return activity;
    }

    /**
     * Returns the first shown fragment of the given type, or null when none is shown.
     */
    private static <T extends Fragment> T shown(ShareDialogActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void shareGoodsOpensTheSheetAndCopyLinkPutsTheGoodsUrlOnTheClipboard() {
        // Without an old price the share still opens, with the Shop default.
        ShareDialogActivity activity = open(GOODS.replace(", oldPrice:'20'", ""));
        SharePageDialog sheet = shown(activity, SharePageDialog.class);
        sheet.requireView().findViewById(R.id.link).performClick();
        ReactHarness.idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is built from goodsId 5 and shopId 9.
        assertEquals("https://shop.example/pages/listInfo/listInfo?ids=5&shopId=9",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Copying shows the toast and also ends the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titlesFollowTheShareType() {
        Shop shop = new Shop();
        shop.id = "5";
        shop.shopId = "9";
        shop.title = "Tea";
        shop.showSalePrice = 12.5;
        // Type 1 uses a text title made of the goods name and its link.
        assertEquals("我在示例商城发现一款超值的宝贝：Tea https://shop.example/pages/listInfo/listInfo?ids=5&shopId=9", new ShareData(shop, 1).title);
        // Types 2 and 3 share the price title; 12.5 prints as 12.5 without a trailing zero.
        assertEquals("【仅需￥12.5】Tea", new ShareData(shop, 2).title);
        assertEquals("【仅需￥12.5】Tea", new ShareData(shop, 3).title);
        // Any other type leaves the title null.
        assertNull(new ShareData(shop, 4).title);
        // path holds the page path and query only, without the host.
        assertEquals("/pages/listInfo/listInfo?ids=5&shopId=9", new ShareData(shop, 2).path);
    }

    @Test
    public void shareImageShowsTheGoodsCardWithTheQrCode() throws Exception {
        // An old price of x cannot be parsed, which exercises the default checked below.
        ShareDialogActivity activity = open(GOODS.replace("'20'", "'x'"));
        shown(activity, SharePageDialog.class).requireView().findViewById(R.id.image).performClick();
        ReactHarness.idle();
        ShareShopImageDialog card = shown(activity, ShareShopImageDialog.class);
        // The QR code is set after background work, so the test waits up to about two seconds for
        // the drawable.
        ReactHarness.idleUntil(() -> ((android.widget.ImageView) card.requireView().findViewById(R.id.qrcode)).getDrawable() != null);
        Bitmap qr = ((BitmapDrawable) ((android.widget.ImageView) card.requireView().findViewById(R.id.qrcode)).getDrawable()).getBitmap();
        // The QR bitmap is 148 pixels wide.
        assertEquals(148, qr.getWidth());
        assertEquals("¥12.5", ((TextView) card.requireView().findViewById(R.id.price)).getText().toString());
        // An old price that does not parse stays at the Shop default.
        assertEquals("¥0", ((TextView) card.requireView().findViewById(R.id.oldPrice)).getText().toString());

        // Sharing the card to a WeChat session without the app ends in a toast instead of a share.
        card.requireView().findViewById(R.id.wx_session).performClick();
        ReactHarness.idle();
        assertEquals("没有微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadSavesTheCardToTheGallery() throws Exception {
        // The storage permission is granted before download is tapped, because the card is saved
        // to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareDialogActivity activity = open(GOODS);
        shown(activity, SharePageDialog.class).requireView().findViewById(R.id.image).performClick();
        ReactHarness.idle();
        shown(activity, ShareShopImageDialog.class).requireView().findViewById(R.id.download).performClick();
        // The save finishes after background work, so the test waits for the success toast.
        ReactHarness.idleUntil(() -> "图片已保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图片已保存至相册", ShadowToast.getTextOfLatestToast());
        java.io.File folder = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Calberel");
        // Exactly one image file lands in the Calberel folder of external storage.
        assertEquals(1, folder.listFiles().length);
    }

    @Test
    public void weiboSharesTheGoodsImageAndTheScreenClosesWhenTheShareEnds() throws Exception {
        java.io.File cover = new java.io.File(rn.activity.getCacheDir(), "cover.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cover)) {
            // A real 40 by 40 PNG serves as the goods image, so the share has an image file to
            // read.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareDialogActivity activity = open(GOODS.replace("firstGoodsImage:''", "firstGoodsImage:'" + cover.getPath() + "'"));
        shown(activity, SharePageDialog.class).requireView().findViewById(R.id.wb).performClick();
        // The Weibo page starts after background work, so the test waits until an activity is
        // queued.
        ReactHarness.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The share opens a page on service.weibo.com whose title parameter starts with the type 1
        // share title.
        assertEquals("service.weibo.com", page.getData().getHost());
        assertTrue(page.getData().getQueryParameter("title").startsWith("我在示例商城发现一款超值的宝贝：Tea"));
        // The user comes back from the share page.
        activity.onNewIntent(new Intent());
        // Coming back without a result counts as a failed share: a toast appears, then the screen
        // finishes.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAShopTheScreenCloses() {
        ShareDialogActivity activity = Robolectric.buildActivity(ShareDialogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareDialogActivity.class)).setup().get();
        assertEquals("参数异常", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheSheetClosesTheScreen() {
        ShareDialogActivity activity = open(GOODS);
        SharePageDialog sheet = shown(activity, SharePageDialog.class);
        // The cancel button is taken as the fourth child of the sheet's root view, so reordering
        // the sheet layout breaks this lookup.
        TextView cancel = (TextView) ((android.view.ViewGroup) sheet.requireView()).getChildAt(3);
        cancel.performClick();
        ReactHarness.idle();
        assertTrue(activity.isFinishing());
    }
}
