/*
 * Entry points that open or feed the chat. The shop, order, store-order and plain helpers all
 * funnel into startService, which packs a title and a ConsultSource, optionally holding a
 * ProductDetail card, into the extras QiYuServiceActivity reads. createProductDetail builds the
 * card both for that consult source and for sendCardMessage, which posts a card into the current
 * chat. handleQiYu maps a React Native call's jumpType onto one of the helpers.
 */
package com.calberel.qiyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.calberel.util.BLog;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.msg.MessageService;

import java.util.List;

public class QiYuServiceUtils {
    /**
     * An empty title becomes the default. ConsultSource.title receives customUrl and its uri
     * receives customParam, and a product card is attached only when sendProduct is true.
     */
    public static void startService(Context context, boolean sendProduct, String title, String sourceId, String sourceTitle, String videoId, String customUrl, String customParam, String productTitle, String productDesc, String productNote, String productPicture, String productUrl, String actionText, List<ProductDetail.Tag> tags) {
        Intent intent = new Intent(context, QiYuServiceActivity.class);

        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(title)) {
            title = "平台客服";
        }
        bundle.putString("title", title);
        ConsultSource consultSource = new ConsultSource(sourceId, sourceTitle, videoId);
        consultSource.title = customUrl;
        consultSource.uri = customParam;
        if (sendProduct) {
            consultSource.productDetail = createProductDetail(productTitle, productDesc, productNote, productPicture, productUrl, actionText, tags);
        }
        bundle.putSerializable("source", consultSource);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    public static void shopStartService(Context context, String productTitle, String productDesc, String productNote, String productPicture, String shopId, List<ProductDetail.Tag> tags) {
        // The card URL carries page=goods and the shop id; for shopId "42" the query is
        // "?page=goods&id=42".
        startService(context, true, "平台客服", "", "", "", "", "", productTitle, productDesc, productNote, productPicture, "https://redirect.shop.example/messagecard" + String.format("?page=%s&id=%s", "goods", shopId), "发送商品", tags);
    }

    public static void orderStartService(Context context, String productTitle, String productDesc, String productNote, String productPicture, String orderId, String isMainOrder, String isShopOrder, List<ProductDetail.Tag> tags) {
        // isMainOrder and isShopOrder are inserted as they are; for orderId "9", "y" and "n" the
        // query is "?page=order&id=9&is_order=y&is_store=n".
        startService(context, true, "平台客服", "", "", "", "", "", productTitle, productDesc, productNote, productPicture, "https://redirect.shop.example/messagecard" + String.format("?page=%s&id=%s&is_order=%s&is_store=%s", "order", orderId, isMainOrder, isShopOrder), "发送订单", tags);
    }

    public static void storeOrderStartService(Context context, String productTitle, String productDesc, String productNote, String productPicture, String orderId, String isMainOrder, List<ProductDetail.Tag> tags) {
        // When isMainOrder is "y", the plain chat opens with no card. Any other value, including
        // null, sends the order card with is_store fixed to "y".
        if (TextUtils.equals(isMainOrder, "y")) {
            callService(context);
        } else {
            startService(context, true, "平台客服", "", "", "", "", "", productTitle, productDesc, productNote, productPicture, "https://redirect.shop.example/messagecard" + String.format("?page=%s&id=%s&is_order=%s&is_store=%s", "order", orderId, isMainOrder, "y"), "发送订单", tags);
        }
    }

    public static void callService(Context context) {
        // Opens the chat with empty source fields and no product card; the null tags are never
        // used, because sendProduct is false.
        startService(context, false, "平台客服", "", "", "", "", "", "", "", "", "", "", "", null);
    }

    public static ProductDetail createProductDetail(String title, String desc, String note, String picture, String urlText, String actionText, List<ProductDetail.Tag> tags) {
        // Every card is built with the same settings: shown, always sent, sent by the user, no
        // template, and red action text.
        return new ProductDetail.Builder()
                .setTitle(title) // 商品标题
                .setDesc(desc) // 商品描述
                .setNote(note) // 商品备注
                .setPicture(picture) // 商品图片地址
                .setUrl(urlText) // 商品url信息
                .setShow(1) // 是否显示
                .setAlwaysSend(true) // 进线咨询后是否总是发送该商品卡片
                .setTags(tags) // 商品的多属性信息
                .setOpenTemplate(false)
                .setSendByUser(true)
                .setActionText(actionText)
                .setActionTextColor(Color.parseColor("#F01B1B"))
                .build();
    }

    public static void sendCardMessage(String title, String desc, String note, String picture, String urlText, String actionText, List<ProductDetail.Tag> tags) {
        // Posts the card straight into the session through MessageService; it does not start
        // QiYuServiceActivity.
        MessageService.sendProductMessage(createProductDetail(title, desc, note, picture, urlText, actionText, tags));
    }

    /**
     * A jumpType of "1" sends a goods card and "2" an order card, both built from jumpParams. Any
     * other value, a missing value, or missing jumpParams opens the plain chat.
     */
    public static void handleQiYu(Context context, ReadableMap arguments, Promise promise) {
        String jumpType = arguments.getString("jumpType");
        ReadableMap jumpParams = arguments.getMap("jumpParams");

        if (TextUtils.equals(jumpType, "1")) {
            if (jumpParams != null) {
                String cardOne = jumpParams.getString("cardOne");
                String cardTwo = jumpParams.getString("cardTwo");
                String cardThree = jumpParams.getString("cardThree");
                String image = jumpParams.getString("image");
                String shopId = jumpParams.getString("shopId");
                BLog.e("qiyu", "jumpParams--" + cardOne + cardTwo);
                QiYuServiceUtils.shopStartService(context, cardOne, cardTwo, cardThree, image, shopId, null);
            } else {
                QiYuServiceUtils.callService(context);
            }
        } else if (TextUtils.equals(jumpType, "2")) {
            if (jumpParams != null) {
                String cardOne = jumpParams.getString("cardOne");
                String cardTwo = jumpParams.getString("cardTwo");
                String cardThree = jumpParams.getString("cardThree");
                String image = jumpParams.getString("image");
                String orderNo = jumpParams.getString("orderNo");
                // The literal text "null" is passed for both flags, so the card URL ends with
                // "is_order=null&is_store=null".
                QiYuServiceUtils.orderStartService(context, cardOne, cardTwo, cardThree, image, orderNo, "null", "null", null);
            } else {
                QiYuServiceUtils.callService(context);
            }
        } else {
            QiYuServiceUtils.callService(context);
        }
    }
}
