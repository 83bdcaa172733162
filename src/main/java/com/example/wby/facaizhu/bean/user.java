/*
 * Holds the account reply as plain objects: user owns one UsersInfoBean and four lists, exposed
 * only through getters. The three coupon kinds also implement Parcelable, so a single coupon can
 * be written into a Parcel and rebuilt from it, for example to hand a chosen coupon to another
 * Android component. Each of them pairs a protected constructor that reads fields with a
 * writeToParcel that writes them, and its CREATOR calls that constructor. The account, balance and
 * address classes have no Parcel support.
 */
package com.example.wby.facaizhu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's account: balances, shipping addresses and unused coupons. Money is in fen, terms in
 * days and overTime in epoch milliseconds.
 */
public class user {
    /**
     * Starts as null, and getUsersInfo returns it without a check, so callers must handle a
     * missing block.
     */
    private UsersInfoBean UsersInfo;
    /**
     * The list getters return these fields themselves, not copies, so changing a returned list
     * changes this object; each list may also be null.
     */
    private List<MUsersAddressesBean> mUsersAddresses;
    private List<CouponsBean> coupons;
    private List<CouponInterestsBean> couponInterests;
    private List<CouponCapitalBean> coupon_capital;

    public UsersInfoBean getUsersInfo() {
        return UsersInfo;
    }

    public List<MUsersAddressesBean> getMUsersAddresses() {
        return mUsersAddresses;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public List<CouponInterestsBean> getCouponInterests() {
        return couponInterests;
    }

    public List<CouponCapitalBean> getCoupon_capital() {
        return coupon_capital;
    }

    /**
     * Balances and totals of the account; every field is read-only from outside, since the class
     * declares no setters.
     */
    public static class UsersInfoBean {
        private int usersId;
        /**
         * Money fields are long: as an int, an amount in fen would cap at 2147483647, about 21.47
         * million yuan.
         */
        private long leftMoney;
        private long totalMoney;
        private long totalInvest;
        private long totalInvestWant;
        private long totalProfit;
        private long totalProfitWant;
        private long freezeMoney;
        private long freezeMoneyWant;

        public int getUsersId() {
            return usersId;
        }

        public long getLeftMoney() {
            return leftMoney;
        }

        public long getTotalMoney() {
            return totalMoney;
        }

        public long getTotalInvest() {
            return totalInvest;
        }

        public long getTotalInvestWant() {
            return totalInvestWant;
        }

        public long getTotalProfit() {
            return totalProfit;
        }

        public long getTotalProfitWant() {
            return totalProfitWant;
        }

        public long getFreezeMoney() {
            return freezeMoney;
        }

        public long getFreezeMoneyWant() {
            return freezeMoneyWant;
        }
    }

    /**
     * One shipping address; the string fields stay null when not filled, and the class has no
     * setters.
     */
    public static class MUsersAddressesBean {
        private int id;
        private String contractName;
        private String phoneOpen;
        private String address;
        private String addressDetail;

        public int getId() {
            return id;
        }

        public String getContractName() {
            return contractName;
        }

        public String getPhoneOpen() {
            return phoneOpen;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }
    }

    /**
     * Cash coupon: money is added to the investment. It serves investments of at least invMoney
     * (0 = any amount) for a term of at least invTerm days. isAlways is 1 when it never expires.
     */
    public static class CouponsBean implements Parcelable {
        /**
         * The id is a String here, while usersId and the address id are ints.
         */
        private String id;
        private String note;
        private long money;
        private long invMoney;
        private int invTerm;
        private int isAlways;
        private long overTime;

        public CouponsBean() {
        }

        /**
         * Reads in the fixed order id, note, money, invMoney, invTerm, isAlways, overTime; a
         * Parcel carries no field names, so reading one value of the wrong type or at the wrong
         * position shifts every later field.
         */
        protected CouponsBean(Parcel in) {
            id = in.readString();
            note = in.readString();
            money = in.readLong();
            invMoney = in.readLong();
            invTerm = in.readInt();
            isAlways = in.readInt();
            overTime = in.readLong();
        }

        /**
         * Android looks this field up by the name CREATOR to rebuild coupons, so it must stay
         * public, static and named exactly so.
         */
        public static final Creator<CouponsBean> CREATOR = new Creator<CouponsBean>() {
            @Override
            public CouponsBean createFromParcel(Parcel in) {
                return new CouponsBean(in);
            }

            @Override
            public CouponsBean[] newArray(int size) {
                // Returns an array of the given size filled with nulls, used when a whole array of
                // coupons is read back.
                return new CouponsBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getNote() {
            return note;
        }

        public long getMoney() {
            return money;
        }

        public long getInvMoney() {
            return invMoney;
        }

        public int getInvTerm() {
            return invTerm;
        }

        public int getIsAlways() {
            return isAlways;
        }

        public long getOverTime() {
            return overTime;
        }

        @Override
        public int describeContents() {
            // 0 says the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Writes in the order the Parcel constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any new field needs a write here and a read at the same position in the constructor,
            // or the fields after it read back wrong.
            dest.writeString(id);
            dest.writeString(note);
            dest.writeLong(money);
            dest.writeLong(invMoney);
            dest.writeInt(invTerm);
            dest.writeInt(isAlways);
            dest.writeLong(overTime);
        }
    }

    /**
     * Interest coupon: interestrate percent is added to the yearly rate. It serves terms from
     * invTermMin to invTerm days (0 = no bound). isAlways is 1 when it never expires.
     */
    public static class CouponInterestsBean implements Parcelable {
        private String id;
        private String note;
        /**
         * The rate is a double and travels with writeDouble and readDouble, so fractional percents
         * such as 0.5 keep their value.
         */
        private double interestrate;
        private int invTerm;
        private int invTermMin;
        private int isAlways;
        private long overTime;

        public CouponInterestsBean() {
        }

        /**
         * Same scheme as the cash coupon but with invTerm read before invTermMin; swapping them in
         * only one of the two methods would silently exchange the term bounds.
         */
        protected CouponInterestsBean(Parcel in) {
            id = in.readString();
            note = in.readString();
            interestrate = in.readDouble();
            invTerm = in.readInt();
            invTermMin = in.readInt();
            isAlways = in.readInt();
            overTime = in.readLong();
        }

        /**
         * Creator used by Android to rebuild interest coupons from a Parcel and to make typed
         * arrays of them.
         */
        public static final Creator<CouponInterestsBean> CREATOR = new Creator<CouponInterestsBean>() {
            @Override
            public CouponInterestsBean createFromParcel(Parcel in) {
                return new CouponInterestsBean(in);
            }

            @Override
            public CouponInterestsBean[] newArray(int size) {
                return new CouponInterestsBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getNote() {
            return note;
        }

        public double getInterestrate() {
            return interestrate;
        }

        public int getInvTerm() {
            return invTerm;
        }

        public int getInvTermMin() {
            return invTermMin;
        }

        public int getIsAlways() {
            return isAlways;
        }

        public long getOverTime() {
            return overTime;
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
            // The two term bounds are written as invTerm then invTermMin, matching the read order.
            dest.writeString(id);
            dest.writeString(note);
            dest.writeDouble(interestrate);
            dest.writeInt(invTerm);
            dest.writeInt(invTermMin);
            dest.writeInt(isAlways);
            dest.writeLong(overTime);
        }
    }

    /**
     * Capital coupon: money is added to the investment. It serves investments of at least
     * invMoney (0 = any amount) for terms from invTermMin to invTerm days (0 = no bound).
     * isAlways is "1" when it never expires.
     */
    public static class CouponCapitalBean implements Parcelable {
        private String id;
        private String note;
        private long money;
        private long invMoney;
        private int invTerm;
        private int invTermMin;
        /**
         * Unlike the other two coupons, isAlways is a String, so a check must compare it with the
         * text "1", and it travels with writeString.
         */
        private String isAlways;
        private long overTime;

        public CouponCapitalBean() {
        }

        /**
         * Reads money and invMoney as longs, the two term ints, then isAlways as a string; that
         * string slot sits between the ints and overTime, so it must keep its place.
         */
        protected CouponCapitalBean(Parcel in) {
            id = in.readString();
            note = in.readString();
            money = in.readLong();
            invMoney = in.readLong();
            invTerm = in.readInt();
            invTermMin = in.readInt();
            isAlways = in.readString();
            overTime = in.readLong();
        }

        /**
         * Creator Android uses to rebuild capital coupons and to make arrays of them.
         */
        public static final Creator<CouponCapitalBean> CREATOR = new Creator<CouponCapitalBean>() {
            @Override
            public CouponCapitalBean createFromParcel(Parcel in) {
                return new CouponCapitalBean(in);
            }

            @Override
            public CouponCapitalBean[] newArray(int size) {
                return new CouponCapitalBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getNote() {
            return note;
        }

        public long getMoney() {
            return money;
        }

        public long getInvMoney() {
            return invMoney;
        }

        public int getInvTerm() {
            return invTerm;
        }

        public int getInvTermMin() {
            return invTermMin;
        }

        public String getIsAlways() {
            return isAlways;
        }

        public long getOverTime() {
            return overTime;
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
            dest.writeString(id);
            dest.writeString(note);
            dest.writeLong(money);
            dest.writeLong(invMoney);
            dest.writeInt(invTerm);
            dest.writeInt(invTermMin);
            // writeString accepts a null isAlways, and readString gives it back as null.
            dest.writeString(isAlways);
            dest.writeLong(overTime);
        }
    }
}
