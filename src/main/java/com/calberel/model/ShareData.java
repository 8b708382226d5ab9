/*
 * Carries the content of one share (title, description, image URL or bitmap, web url and in-app
 * path) and can be passed between components as a Parcelable. The Shop constructor builds both
 * link forms from the shop's two ids and picks a title by share type. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.calberel.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.share.IShareCallback;
import com.calberel.util.BLog;
import com.calberel.util.Utils;

public class ShareData implements Parcelable {

    public String title;
    public String description;
    public String imageUrl;
    public Bitmap bitmap;
    public String url;
    public String path;

    public ShareData() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift every later value into the wrong field.
     */
    protected ShareData(Parcel in) {
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        url = in.readString();
        path = in.readString();
    }

    public ShareData(String title, String description, String imageUrl, String url) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    /**
     * For example, shop.id 7 and shopId 3 give the path "/pages/listInfo/listInfo?ids=7&shopId=3"
     * and the same query on the web url. Description is never set by this constructor.
     */
    public ShareData(Shop shop, int type) {
        imageUrl = shop.cover;
        path = "/pages/listInfo/listInfo?ids=" + shop.id + "&shopId=" + shop.shopId;
        url = "https://shop.example/pages/listInfo/listInfo?ids=" + shop.id + "&shopId=" + shop.shopId;
        BLog.d("share", "分享url:" + url);
        // Both WeChat types share a price-first title. Any other type leaves title null.
        switch (type) {
            case IShareCallback.TYPE_WB:
                // The Weibo text embeds the url itself, after the shop title.
                title = String.format("我在示例商城发现一款超值的宝贝：%s %s", shop.title, url);
                break;
            case IShareCallback.TYPE_WX_SESSION:
            case IShareCallback.TYPE_WX_TIMELINE:
                // The price comes from showSalePrice formatted by Utils.doubleToPlainString,
                // placed before the shop title.
                title = String.format("【仅需￥%s】%s", Utils.doubleToPlainString(shop.showSalePrice), shop.title);
                break;
        }
        BLog.d("share", url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeParcelable(bitmap, flags);
        dest.writeString(url);
        dest.writeString(path);
    }

    public static final Creator<ShareData> CREATOR = new Creator<ShareData>() {
        @Override
        public ShareData createFromParcel(Parcel in) {
            return new ShareData(in);
        }

        @Override
        public ShareData[] newArray(int size) {
            return new ShareData[size];
        }
    };
}
