/*
 * Lists the gifts of each VIP grade as three strings per grade. The grade is not a field, so it is
 * given only by the item's place in the list: grade 1 is at index 0 and grade 3 at index 2. The
 * list order therefore matters.
 */
package com.example.wby.facaizhu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The gifts of the VIP grades, one item per grade from silver (1) to diamond (4), in that order.
 */
public class power {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean implements Parcelable {
        private String upgradeGift;
        private String interestGift;
        private String birthdayGift;

        public InfoBean() {
        }

        /**
         * Reads upgradeGift, interestGift and then birthdayGift, the order writeToParcel uses. Any
         * reordering must be made on both sides.
         */
        protected InfoBean(Parcel in) {
            upgradeGift = in.readString();
            interestGift = in.readString();
            birthdayGift = in.readString();
        }

        /**
         * Parcelable needs this field under the name CREATOR to rebuild an item from a Parcel.
         */
        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        public String getUpgradeGift() {
            return upgradeGift;
        }

        public String getInterestGift() {
            return interestGift;
        }

        public String getBirthdayGift() {
            return birthdayGift;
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
            dest.writeString(upgradeGift);
            dest.writeString(interestGift);
            dest.writeString(birthdayGift);
        }
    }
}
