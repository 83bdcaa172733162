package com.example.wby.facaizhu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of a purchase. code is "success" when it went through, msg tells the outcome. uplevel is
 * "true" when the purchase raised the VIP level, to toLevel (1 to 4); isFresh is "true" for the
 * user's first purchase.
 */
public class success_bean implements Parcelable {
    private String code;
    private String msg;
    private String uplevel;
    private int toLevel;
    private String isFresh;

    public success_bean() {
    }

    protected success_bean(Parcel in) {
        code = in.readString();
        msg = in.readString();
        uplevel = in.readString();
        toLevel = in.readInt();
        isFresh = in.readString();
    }

    public static final Creator<success_bean> CREATOR = new Creator<success_bean>() {
        @Override
        public success_bean createFromParcel(Parcel in) {
            return new success_bean(in);
        }

        @Override
        public success_bean[] newArray(int size) {
            return new success_bean[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUplevel() {
        return uplevel;
    }

    public int getToLevel() {
        return toLevel;
    }

    public String getIsFresh() {
        return isFresh;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(msg);
        dest.writeString(uplevel);
        dest.writeInt(toLevel);
        dest.writeString(isFresh);
    }
}
