/*
 * Builds the option set handed to the customer service SDK. getOptions creates a YSFOptions and
 * wires callbacks for SDK events, bot link taps, message link taps and shop entries, sets up the
 * status bar notification and the input panel's action list, and finally attaches the result of
 * uiCustomization. Login state from ConfigLoader is read at several moments: when a message link
 * is tapped, on each getActionList call, and once inside uiCustomization. So the avatar is fixed
 * when getOptions runs, while link handling and the action list follow the current state. Tapping
 * the order or history link inside QiYuServiceActivity opens HistoryAndOrderServiceDialog, and the
 * card picked there is posted to the chat through QiYuServiceUtils.sendCardMessage.
 */
package com.calberel.qiyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.calberel.R;
import com.calberel.config.ConfigLoader;
import com.calberel.model.ServiceShop;
import com.calberel.util.BLog;
import com.calberel.util.Utils;
import com.qiyukf.unicorn.api.OnBotEventListener;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.customization.action.AlbumAction;
import com.qiyukf.unicorn.api.customization.action.BaseAction;
import com.qiyukf.unicorn.api.customization.action.CameraAction;
import com.qiyukf.unicorn.api.customization.action.EvaluationAction;
import com.qiyukf.unicorn.api.customization.input.ActionListProvider;
import com.qiyukf.unicorn.api.customization.input.ActionPanelOptions;
import com.qiyukf.unicorn.api.customization.input.InputPanelOptions;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.pop.OnShopEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 七鱼设置
 * **/
public class OptionsManager {
    /**
     * Creates a fresh YSFOptions on every call and caches nothing, so the login-dependent avatar
     * chosen in uiCustomization reflects the state only as of this call.
     */
    public static YSFOptions getOptions() {
        YSFOptions options = new YSFOptions();
        options.sdkEvents = new SDKEvents();
        // The factory only logs the event type and returns null for every type, so it supplies no
        // custom event handler.
        options.sdkEvents.eventProcessFactory = new EventProcessFactory() {
            @Override
            public UnicornEventBase eventOf(int type) {
                BLog.d("qiyu", "UnicornEventBase--eventType:" + type);
                return null;
            }
        };
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.contentTitle = "平台客服";
        options.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ic_launcher;
        options.statusBarNotificationConfig.bigIconUri = "mipmap://" + R.mipmap.ic_launcher;

        // Tapping the notification targets QiYuServiceActivity, whose onNewIntent re-reads the
        // extras and rebuilds the chat if that instance is reused.
        options.statusBarNotificationConfig.notificationEntrance = QiYuServiceActivity.class;
        // Links in bot replies are opened with an ACTION_VIEW intent for the parsed URL, and the
        // method returns true after starting it.
        options.onBotEventListener = new OnBotEventListener() {
            @Override
            public boolean onUrlClick(Context context, String url) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                BLog.d("qiyu", "OnBotEventListener" + url);
                return true;
            }
        };
        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
                BLog.d("qiyu", "onMessageItemClickListener:" + url);
                // Matching ignores case, so "OrderAction" and "HISTORYACTION" both match; every
                // other URL goes to the query-string parsing in the else branch.
                if (TextUtils.equals(url.toLowerCase(), "orderaction") || TextUtils.equals(url.toLowerCase(), "historyaction")) {
                    // While logged out, an order or history tap does nothing.
                    if (!ConfigLoader.getInstance().getConfig().isLogin()) {
                        return;
                    }
                    if (context instanceof QiYuServiceActivity) {
                        // The dialog gets 0 under "position" for the order link and 1 for the
                        // history link.
                        int position = TextUtils.equals(url.toLowerCase(), "orderaction") ? 0 : 1;
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        HistoryAndOrderServiceDialog dialog = new HistoryAndOrderServiceDialog();
                        dialog.setArguments(bundle);
                        // setCancelable(false) stops back presses and outside taps from dismissing
                        // the dialog.
                        dialog.setCancelable(false);
                        dialog.show(((QiYuServiceActivity) context).getSupportFragmentManager(), "HistoryAndOrderServiceDialog");
                        dialog.setOnCardClick(new HistoryAndOrderServiceDialog.OnCardClick() {
                            @Override
                            public void cardClick(ServiceShop shop, ServiceOrder order) {
                                // A shop takes priority over an order; when both are null, nothing
                                // is sent.
                                if (shop != null) {
                                    boolean isLogin = ConfigLoader.getInstance().getConfig().isLogin();
                                    // The price is "￥" plus the plain-string form of shopPrice. It
                                    // goes into the card note only while logged in; otherwise the
                                    // note is empty.
                                    String price = "￥" + Utils.doubleToPlainString(shop.shopPrice);
                                    // A goods card has an empty title, uses the shop title as its
                                    // description, and carries page=goods and the shop id in its
                                    // query; for shopId 42 the query is "?page=goods&id=42".
                                    QiYuServiceUtils.sendCardMessage("",
                                            shop.shopTitle,
                                            isLogin ? price : "",
                                            shop.shopImg,
                                            "https://redirect.shop.example/messagecard" + String.format("?page=%s&id=%s", "goods", shop.shopId),
                                            null,
                                            null);
                                } else {
                                    if (order == null) {
                                        return;
                                    }
                                    // The order price is concatenated as it is, with no
                                    // formatting.
                                    String price = "￥" + order.orderPrice;
                                    // The title prefixes the order number. is_order is "y" for a
                                    // main order and "n" otherwise, and is_store is always "n".
                                    QiYuServiceUtils.sendCardMessage("订单编号:" + order.orderNo,
                                            order.shopTitle,
                                            price,
                                            order.shopImg,
                                            "https://redirect.shop.example/messagecard" + String.format("?page=%s&id=%s&is_order=%s&is_store=%s", "order", order.orderNo, order.isMainOrder ? "y" : "n", "n"),
                                            null,
                                            null);
                                }
                            }
                        });
                    } else {
                        BLog.d("qiyu", "context instanceof QiYuServiceActivity is true");
                    }
                } else {
                    // Other links are split at "?"; a URL with no "?" yields one piece and is
                    // ignored. For "x?page=order&id=7" the pairs are "page=order" and "id=7".
                    String[] split = url.split("\\?");
                    if (split.length == 1) {
                        return;
                    }
                    String[] pairs = split[1].split("&");
                    String page = "";
                    String orderId = "";
                    String is_order = "";
                    String is_store = "";
                    String is_sold = "";
                    for (String item : pairs) {
                        // A later duplicate key overwrites an earlier one, and a value that
                        // contains "=" keeps only its first segment: "id=a=b" gives orderId "a".
                        String[] pair = item.split("=");
                        // skip parameters that carry no value
                        if (pair.length < 2) {
                            continue;
                        }
                        if (TextUtils.equals(pair[0], "page")) {
                            page = pair[1];
                        }
                        if (TextUtils.equals(pair[0], "id")) {
                            orderId = pair[1];
                        }
                        if (TextUtils.equals(pair[0], "is_order")) {
                            is_order = pair[1];
                        }
                        if (TextUtils.equals(pair[0], "is_store")) {
                            is_store = pair[1];
                        }
                        if (TextUtils.equals(pair[0], "is_sold")) {
                            is_sold = pair[1];
                        }
                    }
                }
            }
        };
        // Each shop-listener override only logs and then returns whatever the superclass default
        // gives.
        options.onShopEventListener = new OnShopEventListener() {
            @Override
            public boolean onShopEntranceClick(Context context, String uri) {
                BLog.d("qiyu", "onShopEntranceClick" + uri);
                return super.onShopEntranceClick(context, uri);
            }

            @Override
            public boolean onSessionListEntranceClick(Context context) {
                BLog.d("qiyu", "onSessionListEntranceClick");
                return super.onSessionListEntranceClick(context);
            }

            @Override
            public String getNotificationTitle(Context context, String notificationConfig) {
                BLog.d("qiyu", "getNotificationTitle" + notificationConfig);
                return super.getNotificationTitle(context, notificationConfig);
            }
        };
        // The "more" button uses a custom icon and opens the action panel configured below.
        options.inputPanelOptions = new InputPanelOptions();
        options.inputPanelOptions.showActionPanel = true;
        options.inputPanelOptions.moreIconResId = R.drawable.ic_im_add_more;
        options.inputPanelOptions.actionPanelOptions = new ActionPanelOptions();
        options.inputPanelOptions.actionPanelOptions.actionListProvider = new ActionListProvider() {
            @Override
            public List<BaseAction> getActionList() {
                // A new list is built on each call. Camera, album and evaluation are always
                // present; order and history are appended only while logged in, so later calls
                // follow login changes.
                List<BaseAction> actions = new ArrayList<>();
                actions.add(new CameraAction(R.drawable.ysf_ic_action_camera, "拍照"));
                actions.add(new AlbumAction(R.drawable.ysf_ic_action_album, "相册"));
                actions.add(new EvaluationAction(R.drawable.ysf_ic_action_evaluation, "评价"));
                if (ConfigLoader.getInstance().getConfig().isLogin()) {
                    actions.add(new OrderAction(R.drawable.icon_service_qiyu_order, "订单"));
                    actions.add(new HistoryAction(R.drawable.icon_service_qiyu_history, "足迹"));
                }
                return actions;
            }
        };
        options.inputPanelOptions.actionPanelOptions.backgroundColor = Color.parseColor("#f8f8f8");

        // The UI customization is attached last, once all callbacks are set.
        options.uiCustomization = uiCustomization();
        return options;
    }

    public static UICustomization uiCustomization() {
        UICustomization uiCustomization = new UICustomization();
        if (ConfigLoader.getInstance().getConfig().isLogin()) {
            uiCustomization.rightAvatar = ConfigLoader.getInstance().getConfig().avatar;
        } else {
            uiCustomization.rightAvatar = "mipmap://" + R.mipmap.ic_launcher;
        }
        uiCustomization.msgBackgroundColor = Color.parseColor("#F8F8F8"); //会话区域背景颜色
        uiCustomization.avatarShape = 0;                                 //用户头像形状
        uiCustomization.hideLeftAvatar = false;                          //是否隐藏对方的头像
        uiCustomization.hideRightAvatar = false;                         //是否隐藏用户自己的头像
        uiCustomization.tipsTextColor = Color.parseColor("#ffffff");       //客服消息Tips文本颜色
        uiCustomization.msgItemBackgroundRight = R.drawable.bg_im_chat_right_selector; //右侧消息气泡背景
        uiCustomization.msgRobotItemBackgroundRight = R.drawable.bg_im_chat_right_selector; //机器人应答时右侧消息气泡背景
        uiCustomization.textMsgColorRight = Color.parseColor("#ffffff");   //右侧文本气泡字体颜色
        uiCustomization.titleBackgroundResId = Color.parseColor("#ffffff");      //标题栏背景颜色
        uiCustomization.titleBackgroundColor = Color.parseColor("#ffffff");      //标题栏背景颜色
        uiCustomization.titleBarStyle = 0;                               //标题栏样式
        uiCustomization.titleCenter = true;                              //标题内容居中
        uiCustomization.buttonBackgroundColorList = R.color.app_red_background;  //按钮状态背景色
        uiCustomization.hideAudio = true;                                //是否去掉语音按钮
        uiCustomization.hideAudioWithRobot = true;                       //是否隐藏机器人应答时的语音开关
        uiCustomization.hideEmoji = true;                                //是否隐藏表情按钮
        uiCustomization.hideKeyboardOnEnterConsult = false;               //进入咨询页面时是否隐藏键盘

        return uiCustomization;
    }
}
