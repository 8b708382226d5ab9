package com.calberel.http.result;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat prepay JSON that JavaScript hands to WeChatpay.
 */
public class PrepayResult {
    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public String timestamp;
    public String sign;
}
