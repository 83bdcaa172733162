/*
 * Groups three lists of coupon-like records with one integer flag, and lets each record type
 * travel through an Android Parcel. The outer card_bean is a plain holder whose setters store the
 * given list references without copying. Each nested class implements Parcelable: writeToParcel
 * writes every field in a fixed order, and the protected Parcel constructor, reached through the
 * static CREATOR, reads them back in that same order. Parcel values carry no field names, so the
 * write and read sequences in each class must stay in lockstep; changing one without the other
 * shifts every later value.
 */
package com.example.wby.facaizhu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class card_bean {

    /**
     * An int, so an unset value reads back as 0.
     */
    private int buy_freshman_product;
    /**
     * The three lists stay null until their setters run, and the getters then return null rather
     * than an empty list, so callers must check before iterating. The outer class is not
     * Parcelable itself, so only the individual list elements can be written to a Parcel directly.
     */
    private List<CouponBean> Coupon;
    private List<CouponInterestsBean> CouponInterests;
    private List<CouponCapitalBean> coupon_capital;

    public card_bean() {
    }

    public int getBuy_freshman_product() {
        return buy_freshman_product;
    }

    public List<CouponBean> getCoupon() {
        return Coupon;
    }

    public List<CouponInterestsBean> getCouponInterests() {
        return CouponInterests;
    }

    public List<CouponCapitalBean> getCoupon_capital() {
        return coupon_capital;
    }

    public void setBuy_freshman_product(int buy_freshman_product) {
        this.buy_freshman_product = buy_freshman_product;
    }

    /**
     * Stores the caller's list reference as is, so later adds or removes on that list show through
     * getCoupon. The same holds for the other two list setters.
     */
    public void setCoupon(List<CouponBean> Coupon) {
        this.Coupon = Coupon;
    }

    public void setCouponInterests(List<CouponInterestsBean> CouponInterests) {
        this.CouponInterests = CouponInterests;
    }

    public void setCoupon_capital(List<CouponCapitalBean> coupon_capital) {
        this.coupon_capital = coupon_capital;
    }

    /**
     * One coupon record whose ten fields all pass through a Parcel. Its money values are doubles,
     * while CouponCapitalBean holds its money values as ints.
     */
    public static class CouponBean implements Parcelable{

        /**
         * Leaves every numeric field at 0 and every String null, for building instances through
         * setters instead of from a Parcel.
         */
        public CouponBean() {
        }

        private long overTime;
        private String id;
        private double initMoney;
        private long insertTime;
        private int isAlways;
        private double money;
        private String note;
        private String status;
        private int type;
        private int usersId;

        /**
         * Reads ten values in exactly the order writeToParcel writes them: long, String, double,
         * long, int, double, String, String, int, int. For example, if overTime 5 and id "a" were
         * written first, the first readLong returns 5 and the following readString returns "a".
         * Swapping any two reads here, or two writes below, would assign values to the wrong
         * fields.
         */
        protected CouponBean(Parcel in) {
            overTime = in.readLong();
            id = in.readString();
            initMoney = in.readDouble();
            insertTime = in.readLong();
            isAlways = in.readInt();
            money = in.readDouble();
            note = in.readString();
            status = in.readString();
            type = in.readInt();
            usersId = in.readInt();
        }

        /**
         * The Parcelable contract requires a public static field named exactly CREATOR. The
         * Android framework looks it up by that name when reading a CouponBean from a Parcel, so
         * renaming or removing it breaks unparceling.
         */
        public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
            @Override
            public CouponBean createFromParcel(Parcel in) {
                return new CouponBean(in);
            }

            @Override
            public CouponBean[] newArray(int size) {
                // Returns an array of nulls of the requested size; the framework fills the slots
                // when it reads a typed array.
                return new CouponBean[size];
            }
        };

        public long getOverTime() {
            return overTime;
        }

        public String getId() {
            return id;
        }

        public double getInitMoney() {
            return initMoney;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public int getIsAlways() {
            return isAlways;
        }

        public double getMoney() {
            return money;
        }

        public String getNote() {
            return note;
        }

        public String getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getUsersId() {
            return usersId;
        }

        public void setOverTime(long overTime) {
            this.overTime = overTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInitMoney(double initMoney) {
            this.initMoney = initMoney;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public void setIsAlways(int isAlways) {
            this.isAlways = isAlways;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUsersId(int usersId) {
            this.usersId = usersId;
        }

        /**
         * Returns 0 because no field is a file descriptor, which is the only content this bitmask
         * flags.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(overTime);
            dest.writeString(id);
            dest.writeDouble(initMoney);
            dest.writeLong(insertTime);
            dest.writeInt(isAlways);
            dest.writeDouble(money);
            dest.writeString(note);
            dest.writeString(status);
            dest.writeInt(type);
            dest.writeInt(usersId);
        }
    }

    /**
     * A second coupon record with its own ten parceled fields. Here the status and type values are
     * ints named couponstatus and coupontype, while CouponBean keeps status as a String, so code
     * handling both classes cannot share one comparison.
     */
    public static class CouponInterestsBean implements Parcelable{

        private int couponstatus;
        private int coupontype;
        private int fromid;
        private String id;
        private long overTime;
        private long inserttime;
        /**
         * A double, written with writeDouble and read with readDouble, so the exact value comes
         * back unchanged after the round trip.
         */
        private double interestrate;
        private int isAlways;
        private String note;
        private int usersid;

        public CouponInterestsBean() {
        }

        /**
         * Reads int, int, int, String, long, long, double, int, String, int. This must match the
         * writes in writeToParcel one for one, both in order and in type.
         */
        protected CouponInterestsBean(Parcel in) {
            couponstatus = in.readInt();
            coupontype = in.readInt();
            fromid = in.readInt();
            id = in.readString();
            overTime = in.readLong();
            inserttime = in.readLong();
            interestrate = in.readDouble();
            isAlways = in.readInt();
            note = in.readString();
            usersid = in.readInt();
        }

        /**
         * The framework finds this field by the name CREATOR, just as it does for CouponBean.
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

        public int getCouponstatus() {
            return couponstatus;
        }

        public int getCoupontype() {
            return coupontype;
        }

        public int getFromid() {
            return fromid;
        }

        public String getId() {
            return id;
        }

        public long getOverTime() {
            return overTime;
        }

        public long getInserttime() {
            return inserttime;
        }

        public double getInterestrate() {
            return interestrate;
        }

        public int getIsAlways() {
            return isAlways;
        }

        public String getNote() {
            return note;
        }

        public int getUsersid() {
            return usersid;
        }

        public void setCouponstatus(int couponstatus) {
            this.couponstatus = couponstatus;
        }

        public void setCoupontype(int coupontype) {
            this.coupontype = coupontype;
        }

        public void setFromid(int fromid) {
            this.fromid = fromid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOverTime(long overTime) {
            this.overTime = overTime;
        }

        public void setInserttime(long inserttime) {
            this.inserttime = inserttime;
        }

        public void setInterestrate(double interestrate) {
            this.interestrate = interestrate;
        }

        public void setIsAlways(int isAlways) {
            this.isAlways = isAlways;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setUsersid(int usersid) {
            this.usersid = usersid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(couponstatus);
            dest.writeInt(coupontype);
            dest.writeInt(fromid);
            dest.writeString(id);
            dest.writeLong(overTime);
            dest.writeLong(inserttime);
            dest.writeDouble(interestrate);
            dest.writeInt(isAlways);
            dest.writeString(note);
            dest.writeInt(usersid);
        }
    }

    /**
     * The largest of the three records, with nineteen parceled fields. Its money amounts
     * initMoney, money and invMoney are ints, so fractional amounts cannot be stored here as they
     * can in CouponBean's doubles.
     */
    public static class CouponCapitalBean implements Parcelable{

        /**
         * Leaves ints and longs at 0 and Strings null until the setters run.
         */
        public CouponCapitalBean() {
        }

         /**
          * Reads nineteen values in the order String, String, int, String, String, String, int,
          * int, long, long, long, long, String, String, String, int, int, int, int. The fields are
          * declared further down the class, which Java allows, because assignment order here
          * follows the reads and not the declarations.
          */
         protected CouponCapitalBean(Parcel in) {
            id = in.readString();
            productId = in.readString();
            usersId = in.readInt();
            username = in.readString();
            investorsId = in.readString();
            status = in.readString();
            initMoney = in.readInt();
            money = in.readInt();
            insertTime = in.readLong();
            updateTime = in.readLong();
            useTime = in.readLong();
            overTime = in.readLong();
            type = in.readString();
            // isAlways is a String here, while the other two nested classes hold it as an int, so
            // the three cannot be handled with one check.
            isAlways = in.readString();
            note = in.readString();
            fromId = in.readInt();
            invMoney = in.readInt();
            invTerm = in.readInt();
            invTermMin = in.readInt();
        }

        /**
         * Required by name for Parcelable, like the other two CREATOR fields; renaming it breaks
         * unparceling.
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

        public String getProductId() {
            return productId;
        }

        public int getUsersId() {
            return usersId;
        }

        public String getUsername() {
            return username;
        }

        public String getInvestorsId() {
            return investorsId;
        }

        public String getStatus() {
            return status;
        }

        public int getInitMoney() {
            return initMoney;
        }

        public int getMoney() {
            return money;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public long getUseTime() {
            return useTime;
        }

        public long getOverTime() {
            return overTime;
        }

        public String getType() {
            return type;
        }

        public String getIsAlways() {
            return isAlways;
        }

        public String getNote() {
            return note;
        }

        public int getFromId() {
            return fromId;
        }

        public int getInvMoney() {
            return invMoney;
        }

        public int getInvTerm() {
            return invTerm;
        }

        public int getInvTermMin() {
            return invTermMin;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setUsersId(int usersId) {
            this.usersId = usersId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setInvestorsId(String investorsId) {
            this.investorsId = investorsId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setInitMoney(int initMoney) {
            this.initMoney = initMoney;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUseTime(long useTime) {
            this.useTime = useTime;
        }

        public void setOverTime(long overTime) {
            this.overTime = overTime;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setIsAlways(String isAlways) {
            this.isAlways = isAlways;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setFromId(int fromId) {
            this.fromId = fromId;
        }

        public void setInvMoney(int invMoney) {
            this.invMoney = invMoney;
        }

        public void setInvTerm(int invTerm) {
            this.invTerm = invTerm;
        }

        public void setInvTermMin(int invTermMin) {
            this.invTermMin = invTermMin;
        }

        /**
         * Declaring the fields after the methods has no effect on behaviour. Only the read and
         * write order below and above decides the parcel layout.
         */
        private String id;
        private String productId;
        private int usersId;
        private String username;
        private String investorsId;
        private String status;
        private int initMoney;
        private int money;
        private long insertTime;
        private long updateTime;
        private long useTime;
        private long overTime;
        private String type;
        private String isAlways;
        private String note;
        private int fromId;
        private int invMoney;
        private int invTerm;
        private int invTermMin;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(productId);
            dest.writeInt(usersId);
            dest.writeString(username);
            dest.writeString(investorsId);
            dest.writeString(status);
            dest.writeInt(initMoney);
            dest.writeInt(money);
            dest.writeLong(insertTime);
            dest.writeLong(updateTime);
            dest.writeLong(useTime);
            dest.writeLong(overTime);
            dest.writeString(type);
            dest.writeString(isAlways);
            dest.writeString(note);
            dest.writeInt(fromId);
            dest.writeInt(invMoney);
            dest.writeInt(invTerm);
            dest.writeInt(invTermMin);
        }
    }
}
