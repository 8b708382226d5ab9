/*
 * Response body for the browsed-goods request. data carries one page of shop_goods_visit entries
 * plus the more and offset paging fields, and toLocal converts the entries into ServiceShop models
 * for the UI.
 */
package com.calberel.model;

import android.text.TextUtils;

import com.calberel.http.entity.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class ServiceShopResult extends BaseResult {

    public DataBean data;

    /**
     * Returns a new list, empty when data or its entry list is missing. It maps goods_id, cover,
     * min_price and name only and leaves cps unset, so getCpsNum returns 0 for these items.
     */
    public ArrayList<ServiceShop> toLocal() {
        ArrayList<ServiceShop> result = new ArrayList<>();
        result.clear();
        if (data != null && data.shop_goods_visit != null && data.shop_goods_visit.size() > 0) {
            for (DataBean.GoodsVisitBean goodsVisitBean : data.shop_goods_visit) {
                ServiceShop serviceShop = new ServiceShop();
                serviceShop.shopId = goodsVisitBean.goods_id;
                serviceShop.shopImg = goodsVisitBean.cover;
                serviceShop.shopPrice = goodsVisitBean.min_price;
                serviceShop.shopTitle = goodsVisitBean.name;
                // Sold out only for the exact string "Y"; "y", "N" or null all give false.
                serviceShop.soldOut = TextUtils.equals("Y", goodsVisitBean.is_soldout);
                result.add(serviceShop);
            }
        }
        return result;
    }

    public static class DataBean {

        /**
         * Whether the server has another page after this one.
         */
        public boolean more;
        /**
         * Cursor the caller sends back to fetch the next page.
         */
        public String offset;
        public List<GoodsVisitBean> shop_goods_visit;

        public static class GoodsVisitBean {

            public String goods_id;
            public String cover;
            public String name;
            public String min_ori_price;
            public String max_ori_price;
            public String min_price;
            public String max_price;
            public String stock;
            public String is_soldout;
            public String shop_id;
        }
    }
}
