/*
 * Builds the user record that the Qiyu customer-service SDK receives, from the loaded Config. The
 * record has a user id and a JSON array of key/value items. userInfoData fills that array with
 * items made by userInfoDataItem, and getYsfUserInfo turns the array into the data string.
 */
package com.calberel.qiyu;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.calberel.config.Config;
import com.calberel.config.ConfigLoader;
import com.calberel.util.BLog;
import com.qiyukf.unicorn.api.YSFUserInfo;

public class UserInfoUtils {

    public static YSFUserInfo getYsfUserInfo() {
        Config config = ConfigLoader.getInstance().getConfig();
        YSFUserInfo userInfo = new YSFUserInfo();
        // Concatenating with "" turns userId into a string whatever its type, including null.
        userInfo.userId = "" + config.userId;
        JSONArray jsonArray = userInfoData(config.nickname, config.phone, "email",
                config.avatar, "", "", "");
        userInfo.data = jsonArray.toJSONString();

        // The field ends up holding the Gson serialization of a freshly built array, which
        // replaces the fastjson string set just above.
        userInfo.data = new Gson().toJson(userInfoData(config.nickname, config.phone, "email",
                config.avatar, "", "", ""));

        BLog.d("qiyu", "getYsfUserInfo---userId:" + config.userId +
                "nickname:" + config.nickname);
        return userInfo;
    }

    /**
     * The array holds four items in a fixed order: name, mobile, avatar and a fixed user-identity
     * item with a label; email and the three member arguments are not read.
     */
    public static JSONArray userInfoData(String name, String mobile, String email, String avatar,
                                         String memberId, String memberLevel, String memberStr) {
        JSONArray array = new JSONArray();
        array.add(userInfoDataItem("real_name", name, false, -1, null, null));
        array.add(userInfoDataItem("mobile_phone", mobile, false, -1, null, null));
        array.add(userInfoDataItem("avatar", avatar, false, -1, null, null));
        array.add(userInfoDataItem("用户身份", "普通用户", false, -1, "用户身份", null));


        return array;
    }

    /**
     * Optional fields are written only when set: hidden only if true, index only if at least 0,
     * label and href only if non-empty. For example, ("mobile_phone", v, false, -1, null, null)
     * gives just {"key":"mobile_phone","value":v}.
     */
    private static JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject item = new JSONObject();
        item.put("key", key);
        item.put("value", value);
        if (hidden)
            item.put("hidden", true);
        if (index >= 0)
            item.put("index", index);
        if (!TextUtils.isEmpty(label))
            item.put("label", label);
        if (!TextUtils.isEmpty(href))
            item.put("href", href);
        return item;
    }
}
