/*
 * Holds one SKU line of an order as the server sends it: goods and SKU identity, price and count,
 * state codes, after-sale details and an optional list of gifts. GiftBean is the gift shape that
 * ServiceOrderResult's SKU lines also carry, and toLocal turns it into Gift rows.
 */
package com.calberel.qiyu;

import java.util.ArrayList;
import java.util.Date;

public class SkusBean {
    public String cate_id;
    public String goods_id;
    public String goods_name;
    public String goods_cover;
    public String sku_id;
    public String sku_name;
    public String sku_price;
    public int sku_count;
    public int state_code;
    public int express_id;
    public String sub_order_id;
    public String available_refund_amount;
    public Date sold_expire_time;
    public String sold_id;
    public int sold_state_code;
    public String sku_customer_service;
    public String pay_price;
    /**
     * May be null or empty when the SKU comes with no gifts.
     */
    public ArrayList<GiftBean> gifts;

    public static class GiftBean {
        public String gift_id;
        public String gift_name;
        public String gift_cover;
        public int gift_count;
    }



}
