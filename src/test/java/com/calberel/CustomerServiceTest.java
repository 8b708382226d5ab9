/*
 * Drives the Unicorn customer-service chat through a ReactHarness and checks what reaches the chat
 * and the shop server. Before each test, Unicorn is logged out, a fresh harness is made and point
 * is called on the server rule. The harness is closed after each test. Native modules are invoked
 * by name with JSON params, the started intent is built into an activity by Robolectric, and
 * Unicorn's last message shows which card was sent. Other tests cover the action panel, the order
 * and history picker, state names and the conversion of server orders into rows.
 */
package com.calberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calberel.config.ConfigLoader;
import com.calberel.qiyu.HistoryAndOrderServiceDialog;
import com.calberel.qiyu.QiYuServiceActivity;
import com.calberel.qiyu.SampleOrderBeanTransition;
import com.calberel.qiyu.ServiceOrder;
import com.calberel.qiyu.ServiceOrderResult;
import com.google.gson.Gson;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.customization.action.BaseAction;
import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    @Rule
    public final ShopServerRule shop = new ShopServerRule();
    private ReactHarness rn;

    @Before
    public void setUp() {
        Unicorn.logout();
        rn = new ReactHarness();
        shop.point();
    }

    @After
    public void tearDown() {
        rn.close();
    }

    /**
     * Invokes the QiYu module, then builds and sets up the chat from the intent it started. It
     * runs ReactHarness.idle before returning, so the card sent on opening is already in place.
     */
    private QiYuServiceActivity openChat(String params) {
        rn.invoke("QiYu", params);
        QiYuServiceActivity chat = Robolectric.buildActivity(QiYuServiceActivity.class, rn.nextStartedActivity()).setup().get();
        ReactHarness.idle();
        return chat;
    }

    /**
     * Reads the product card from Unicorn's last message. The cast throws if that message is not a
     * product attachment.
     */
    private static ProductDetail card() {
        return ((MessageService.ProductAttachment) Unicorn.queryLastMessage().getAttachment()).detail;
    }

    @Test
    public void qiYuOpensTheChatWithAGoodsCard() {
        // jumpType 1 with a shopId sends a goods card whose URL carries page=goods and the shop id
        // 88.
        QiYuServiceActivity chat = openChat("{jumpType:'1', jumpParams:{cardOne:'Tea', cardTwo:'Green tea', cardThree:'¥12', image:'p.png', shopId:'88'}}");
        assertEquals("https://redirect.shop.example/messagecard?page=goods&id=88", card().getUrl());
        assertEquals("发送商品", card().getActionText());
        assertEquals("Tea", card().getTitle());
        // The chat hosts the SDK's message fragment in messageLinearLayout, and the first child of
        // that fragment's view is the title text.
        Fragment fragment = chat.getSupportFragmentManager().findFragmentById(R.id.messageLinearLayout);
        assertTrue(fragment instanceof ServiceMessageFragment);
        TextView title = (TextView) ((android.view.ViewGroup) fragment.requireView()).getChildAt(0);
        assertEquals("平台客服", title.getText().toString());

        // The chat is on top, so the next request reaches it as a new intent.
        rn.invoke("QiYu", "{jumpType:'2', jumpParams:{cardOne:'Order A1', orderNo:'A1'}}");
        chat.onNewIntent(rn.nextStartedActivity());
        ReactHarness.idle();
        assertEquals("发送订单", card().getActionText());
    }

    @Test
    public void qiYuOpensTheChatWithAnOrderCardOrPlain() {
        rn.invoke("QiYu", "{jumpType:'2', jumpParams:{cardOne:'Order A1', cardTwo:'Tea', cardThree:'¥12', image:'p.png', orderNo:'A1'}}");
        // The ConsultSource in the started intent already holds the order card. Because jumpParams
        // lacks is_order and is_store, they appear as the text null in the URL.
        ConsultSource source = (ConsultSource) rn.nextStartedActivity().getSerializableExtra("source");
        assertEquals("https://redirect.shop.example/messagecard?page=order&id=A1&is_order=null&is_store=null", source.productDetail.getUrl());
        assertEquals("发送订单", source.productDetail.getActionText());
        // jumpType 1 without jumpParams, and jumpType 3 even with a shopId, both start the chat
        // with no card.
        rn.invoke("QiYu", "{jumpType:'1'}");
        assertNull(((ConsultSource) rn.nextStartedActivity().getSerializableExtra("source")).productDetail);
        rn.invoke("QiYu", "{jumpType:'3', jumpParams:{shopId:'88'}}");
        Intent plain = rn.nextStartedActivity();
        assertNull(((ConsultSource) plain.getSerializableExtra("source")).productDetail);
        assertEquals("平台客服", plain.getStringExtra("title"));
    }

    @Test
    public void latestMessageIsSentAsAnEvent() {
        // With no chat yet, the module still emits an event, with placeholder content and longTime
        // -1.
        rn.invoke("QiYuLatestMessage", "{}");
        assertEquals("暂无消息", rn.event("QiYuLatestMessage").getString("content"));
        assertEquals(-1, rn.event("QiYuLatestMessage").getDouble("longTime"), 0);
        openChat("{jumpType:'1', jumpParams:{cardOne:'Tea', shopId:'88'}}");
        rn.invoke("QiYuLatestMessage", "{}");
        // After a goods card, the content is the card title prefixed with [商品], and longTime
        // equals that message's time.
        assertEquals("[商品] Tea", rn.event("QiYuLatestMessage").getString("content"));
        assertEquals(Unicorn.queryLastMessage().getTime(), rn.event("QiYuLatestMessage").getDouble("longTime"), 0);
    }

    @Test
    public void theActionPanelOffersOrdersAndHistoryOnlyAfterLogin() {
        // SetUserInfo stores the token, and the action provider reads it when building the list.
        rn.invoke("SetUserInfo", "{userId:'7', token:'t1'}");
        List<BaseAction> actions = Unicorn.getOptions().inputPanelOptions.actionPanelOptions.actionListProvider.getActionList();
        // When logged in, orders sit at index 3 and history at index 4 of the action list.
        assertEquals("足迹", actions.get(4).getTitle(rn.activity));
        assertEquals("订单", actions.get(3).getTitle(rn.activity));
        // Clearing the loaded config's access token acts as a logout for the provider.
        ConfigLoader.getInstance().getConfig().accessToken = null;
        // The list is asked for each time the panel shows, so a logout takes them away.
        assertEquals(3, Unicorn.getOptions().inputPanelOptions.actionPanelOptions.actionListProvider.getActionList().size());
    }

    /**
     * Finds the picker tab of the given class and lays its list out at 1080 by 4000, so rows exist
     * for the click tests. Returns null when the tab is absent.
     */
    private static RecyclerView list(HistoryAndOrderServiceDialog dialog, Class<?> tab) {
        for (Fragment fragment : dialog.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
                list.measure(0, 0);
                list.layout(0, 0, 1080, 4000);
                return list;
            }
        }
        return null;
    }

    /**
     * Returns null when no picker dialog has been added, which the logged-out history case relies
     * on.
     */
    private HistoryAndOrderServiceDialog picker(QiYuServiceActivity chat) {
        for (Fragment fragment : chat.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HistoryAndOrderServiceDialog) {
                return (HistoryAndOrderServiceDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void orderLinkOpensThePickerAndATappedOrderIsSentAsACard() throws Exception {
        rn.invoke("SetUserInfo", "{userId:'7', token:'t1'}");
        QiYuServiceActivity chat = openChat("{jumpType:'0'}");
        // Clicking the OrderAction link opens the picker on its first page and requests orders
        // from the shop server.
        Unicorn.getOptions().onMessageItemClickListener.onURLClicked(chat, "OrderAction");
        shop.awaitRequests(1);
        HistoryAndOrderServiceDialog dialog = picker(chat);
        ViewPager pages = dialog.requireView().findViewById(R.id.serviceViewPager);
        assertEquals(0, pages.getCurrentItem());
        // The order request carries the logged-in token as a header, and the server's response
        // fills 20 rows.
        assertEquals("t1", shop.requests.get(0).getHeader("token"));
        RecyclerView orders = list(dialog, com.calberel.qiyu.ServiceOrdersFragment.class);
        assertEquals(20, orders.getAdapter().getItemCount());

        // Tapping the row at position 2 sends order M2 as a card and closes the picker.
        orders.findViewHolderForAdapterPosition(2).itemView.performClick();
        ReactHarness.idle();
        assertEquals("https://redirect.shop.example/messagecard?page=order&id=M2&is_order=y&is_store=n", card().getUrl());
        // The note shows 12.5 after a full-width yen sign, with no trailing zero.
        assertEquals("￥12.5", card().getNote());
        assertEquals("订单编号:M2", card().getTitle());
        // Either state means the dialog has gone or is being removed.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void historyLinkOpensTheGoodsTabAndLoggedOutUsersGetNoPicker() throws Exception {
        // While logged out, the history link opens no picker.
        QiYuServiceActivity chat = openChat("{jumpType:'0'}");
        Unicorn.getOptions().onMessageItemClickListener.onURLClicked(chat, "historyaction");
        ReactHarness.idle();
        assertNull(picker(chat));

        rn.invoke("SetUserInfo", "{userId:'7', token:'t1'}");
        Unicorn.getOptions().onMessageItemClickListener.onURLClicked(chat, "historyaction");
        shop.awaitRequests(2);
        HistoryAndOrderServiceDialog dialog = picker(chat);
        // The history link selects the second page, index 1, instead of orders.
        assertEquals(1, ((ViewPager) dialog.requireView().findViewById(R.id.serviceViewPager)).getCurrentItem());
        RecyclerView goods = list(dialog, com.calberel.qiyu.HistoryShopsFragment.class);
        // The row at position 1 is goods id 1. It is sent as a goods card with its name as the
        // description and its price as the note.
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        ReactHarness.idle();
        assertEquals("https://redirect.shop.example/messagecard?page=goods&id=1", card().getUrl());
        assertEquals("Cup 1", card().getDesc());
        assertEquals("￥9.9", card().getNote());
    }

    @Test
    public void stateNamesCoverTheirRangesAndNotTheirBounds() {
        // States map by ranges: 1001 and 1099 both give 待付款, while 1000, 1100 and 1700 fall
        // outside every range and give 未知.
        assertEquals("待付款", SampleOrderBeanTransition.getStateName(1001));
        assertEquals("待付款", SampleOrderBeanTransition.getStateName(1099));
        assertEquals("待发货", SampleOrderBeanTransition.getStateName(1201));
        assertEquals("待收货", SampleOrderBeanTransition.getStateName(1401));
        assertEquals("已关闭", SampleOrderBeanTransition.getStateName(1699));
        assertEquals("未知", SampleOrderBeanTransition.getStateName(1100));
        assertEquals("未知", SampleOrderBeanTransition.getStateName(1000));
        assertEquals("未知", SampleOrderBeanTransition.getStateName(1700));
        // A return request waiting for the merchant counts down the merchant's time.
        assertTrue(SampleOrderBeanTransition.getCheckDescriptionText(3101, new java.util.Date(1_000_000), null, 400).startsWith("商家会在"));
    }

    @Test
    public void ordersBecomeRowsWithOrWithoutSkus() {
        // Gson reads this JSON with unquoted keys. The first order has an empty order_id and a
        // sub_order_id; the second has a non-numeric state and price.
        ServiceOrderResult result = new Gson().fromJson("{data:{order_m:["
                + "{order_id:'', sub_order_id:'S1', state_code:'1301', order_total_price:'12.345', type:'3',"
                + " sku_m:[{goods_cover:'c', goods_name:'Tea', sku_name:'500g', gifts:[{gift_id:'g', gift_name:'Cup', gift_count:2}]}]},"
                + "{order_id:'M2', state_code:'x', order_total_price:'n/a'}]}}", ServiceOrderResult.class);
        List<ServiceOrder> rows = result.toLocal();
        // An empty order_id makes the row a sub-order, numbered by its sub_order_id.
        assertEquals("S1", rows.get(0).orderNo);
        assertFalse(rows.get(0).isMainOrder);
        // State 1301 reads 待收货, and the price 12.345 comes out rounded to 12.35.
        assertEquals("待收货", rows.get(0).orderState);
        assertEquals(12.35, rows.get(0).orderPrice, 0);
        // A sku with gifts turns showGift on and maps gift_name and gift_count into the row's gift
        // list.
        assertTrue(rows.get(0).showGift);
        assertEquals(2, rows.get(0).giftList.get(0).num);
        assertEquals("Cup", rows.get(0).giftList.get(0).name);
        assertTrue(rows.get(1).isMainOrder);
        // An unreadable state or price leaves the state null and the price 0 rather than failing.
        // With no sku, the shop title stays null.
        assertNull(rows.get(1).orderState);
        assertNull(rows.get(1).shopTitle);
        assertEquals(0, rows.get(1).orderPrice, 0);
        // A result with no data converts to an empty list.
        assertTrue(new ServiceOrderResult().toLocal().isEmpty());
    }
}
