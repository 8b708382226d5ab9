/*
 * Turns a paged service-order response into the flat ServiceOrder rows that the order list shows.
 * The response holds a DataBean with a paging offset, a has-more flag and the list of orders, and
 * each order carries SKU lines that may list gifts. toLocal walks the orders and maps each one to
 * a ServiceOrder. It reads only the first SKU of an order for the picture, title, description and
 * gifts.
 */
package com.calberel.qiyu;

import android.text.TextUtils;

import com.calberel.http.entity.BaseResult;
import com.calberel.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceOrderResult extends BaseResult {

    public int consume;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String offset;
        public boolean more;
        /**
         * Orders of the current page, in server order; toLocal returns nothing when this is null
         * or empty.
         */
        public List<OrderMBean> order_m;

        public static class OrderMBean {

            public String price;

            public Date addtime;
            public String order_id;
            public String sub_order_id;
            public String state_code;
            public String order_total_price;
            public List<SkuMBean> sku_m;
            public String type;

            public static class SkuMBean {

                public String goods_cover;
                public String goods_name;
                public String sku_name;
                /**
                 * Entries are SkusBean.GiftBean, the same gift shape that SkusBean uses, so the
                 * loop in toLocal reads that type.
                 */
                public ArrayList<SkusBean.GiftBean> gifts;

                public static class GiftBean {

                    public int gift_count;
                    public String gift_cover;
                    public String gift_id;
                    public String gift_name;
                }
            }
        }
    }

    /**
     * Returns a new list with one ServiceOrder per order, in order; a null data or order_m gives
     * an empty list, never null.
     */
    public ArrayList<ServiceOrder> toLocal() {
        ArrayList<ServiceOrder> localList = new ArrayList<>();
        localList.clear();
        if (data != null && data.order_m != null && data.order_m.size() > 0) {
            ServiceOrder localOrder;
            for (DataBean.OrderMBean orderBean : data.order_m) {
                localOrder = new ServiceOrder();
                // A non-empty order_id marks a main order, and otherwise sub_order_id is the
                // number shown; e.g. order_id "" with sub_order_id "S1" gives isMainOrder false
                // and orderNo "S1".
                localOrder.isMainOrder = !TextUtils.isEmpty(orderBean.order_id);
                localOrder.orderNo = TextUtils.isEmpty(orderBean.order_id) ? orderBean.sub_order_id : orderBean.order_id;
                localOrder.orderTime = orderBean.addtime;
                // A null or non-numeric state_code makes parseInt throw, and the catch leaves
                // orderState unset so the order is still added.
                try {
                    localOrder.orderState = SampleOrderBeanTransition.getStateName(Integer.parseInt(orderBean.state_code));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the first SKU feeds the picture, title, description and gifts; an order
                // with no SKUs keeps those fields unset.
                if (orderBean.sku_m != null && orderBean.sku_m.size() > 0) {
                    localOrder.shopImg = orderBean.sku_m.get(0).goods_cover;
                    localOrder.shopTitle = orderBean.sku_m.get(0).goods_name;
                    localOrder.shopDesc = orderBean.sku_m.get(0).sku_name;

                    if (orderBean.sku_m.get(0).gifts != null && orderBean.sku_m.get(0).gifts.size() > 0) {
                        localOrder.showGift = true;
                        // Clears before filling so the gift rows match this SKU's gifts exactly.
                        localOrder.giftList.clear();
                        for (SkusBean.GiftBean giftBean : orderBean.sku_m.get(0).gifts) {
                            Gift gift = new Gift();
                            gift.id = giftBean.gift_id;
                            gift.name = giftBean.gift_name;
                            gift.cover = giftBean.gift_cover;
                            gift.num = giftBean.gift_count;

                            localOrder.giftList.add(gift);
                        }
                    } else {
                        localOrder.showGift = false;
                    }

                }
                // A null or unparsable order_total_price is caught the same way and leaves
                // orderPrice unset.
                try {
                    localOrder.orderPrice = Utils.doubleTwoPoint(Double.parseDouble(orderBean.order_total_price));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                localOrder.type = orderBean.type;

                localList.add(localOrder);
            }
        }
        return localList;
    }
}
