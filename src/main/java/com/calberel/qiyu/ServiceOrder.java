/*
 * Holds one service order's display fields and its gift list, and derives from the order number
 * the unique id that BaseModel asks for.
 */
package com.calberel.qiyu;

import com.calberel.base.BaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class ServiceOrder extends BaseModel {
    public String orderNo;    //订单编号
    public String type;       //订单类型
    public double orderPrice; //订单总金额
    public int shopNum;       //商品数量
    public String orderState; //订单状态
    public boolean isMainOrder;

    public String shopImg;    //商品图
    public String shopTitle;  //商品标题
    public String shopDesc;   //商品描述
    public Date orderTime;    //下单时间
    public boolean showGift = false;

    /**
     * Starts empty rather than null, so a new order's gifts can be iterated without a null check.
     */
    public ArrayList<Gift> giftList =new ArrayList<>();   //礼物列表


    @Override
    public int getUniqueId() {
        // Objects.hashCode gives 0 for a null orderNo, and orders with equal order numbers share
        // one id.
        return Objects.hashCode(orderNo);
    }

}
