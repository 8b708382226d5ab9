/*
 * Parcelable record of a gift with id, name, cover, stock, a num count and a gray flag.
 * writeToParcel and the Parcel constructor read and write the six fields in the same order, and
 * CREATOR lets Android rebuild instances from a Parcel.
 */
package com.calberel.qiyu;

import android.os.Parcel;
import android.os.Parcelable;

public class Gift implements Parcelable {

    public String id;
    public String name;
    public String cover;
    public int stock;
    public int num;
    public boolean gray;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.cover);
        parcel.writeInt(this.stock);
        parcel.writeInt(this.num);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        parcel.writeByte(this.gray ? (byte) 1 : (byte) 0);
    }

    public Gift() {
    }

    protected Gift(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.cover = in.readString();
        this.stock = in.readInt();
        this.num = in.readInt();
        this.gray = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Gift> CREATOR = new Parcelable.Creator<Gift>() {
        @Override
        public Gift createFromParcel(Parcel source) {
            return new Gift(source);
        }

        @Override
        public Gift[] newArray(int size) {
            return new Gift[size];
        }
    };
}
