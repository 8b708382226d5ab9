/*
 * Carries a shared goods item's ids, title, cover and two prices between Android components as a
 * Parcelable. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them: four strings, then two doubles. Adding or moving a field means changing both methods the
 * same way.
 */
package com.calberel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The goods that a share is about. Parcelled field by field, in one order.
 */
public class Shop implements Parcelable {
    public String id;
    public String shopId;
    public String title;
    public String cover;
    public double showSalePrice;
    public double oldPrice;

    public Shop() {
    }

    /**
     * CREATOR calls this constructor. A read out of step with writeToParcel would put values into
     * the wrong fields without raising any error.
     */
    protected Shop(Parcel in) {
        id = in.readString();
        shopId = in.readString();
        title = in.readString();
        cover = in.readString();
        showSalePrice = in.readDouble();
        oldPrice = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(shopId);
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeDouble(showSalePrice);
        dest.writeDouble(oldPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };
}
