/*
 * Models calendar data as two lists of dated groups, one list for the "Exp" side and one for the
 * "Fix" side, where each group pairs a day string with a list of per-item records. The outer
 * holder and the two group classes only store references through getters and setters, while the
 * leaf record classes implement Parcelable so single records can be written to and rebuilt from an
 * Android Parcel. Each Parcelable class keeps its own field order inside writeToParcel and its
 * Parcel constructor, and those two sequences must stay identical for a record to survive a round
 * trip. Nested records travel inside their parent's Parcel through writeParcelable and
 * readParcelable, so a parent's stream contains the child's full stream at that position.
 */
package com.example.wby.facaizhu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Holds the two group lists side by side and nothing else; it is not Parcelable itself, so only
 * the innermost record types can be written to a Parcel.
 */
public class calendar_beanv2 {

    /**
     * Stays null until setInvestorsExp is called, so callers must check for null before iterating;
     * the field names here start with a capital letter, unlike the nested classes.
     */
    private List<InvestorsExpBean> InvestorsExp;
    /**
     * Same null-until-set rule as InvestorsExp; the element type is the separate InvestorsFixBean,
     * whose records have a different field layout.
     */
    private List<InvestorsFixBean> InvestorsFix;

    /**
     * Returns the stored list reference itself, so changes the caller makes to that list are seen
     * by this holder too.
     */
    public List<InvestorsExpBean> getInvestorsExp() {
        return InvestorsExp;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list by the
     * caller show up here.
     */
    public void setInvestorsExp(List<InvestorsExpBean> InvestorsExp) {
        this.InvestorsExp = InvestorsExp;
    }

    /**
     * Returns the live list reference, as getInvestorsExp does.
     */
    public List<InvestorsFixBean> getInvestorsFix() {
        return InvestorsFix;
    }

    public void setInvestorsFix(List<InvestorsFixBean> InvestorsFix) {
        this.InvestorsFix = InvestorsFix;
    }

    /**
     * One dated group on the Exp side: a day string plus the records for that day; it adds no
     * logic and is not Parcelable.
     */
    public static class InvestorsExpBean {

        /**
         * Kept as the raw string it was given; nothing in this class parses or checks its format.
         */
        private String yearMonthDay;
        /**
         * Inside this class the simple name InvestorsOpensBean resolves to
         * InvestorsExpBean.InvestorsOpensBean, because the closer member class shadows the
         * same-named class in InvestorsFixBean.
         */
        private List<InvestorsOpensBean> investorsOpens;

        public String getYearMonthDay() {
            return yearMonthDay;
        }

        public void setYearMonthDay(String yearMonthDay) {
            this.yearMonthDay = yearMonthDay;
        }

        /**
         * Returns the live list, or null if no list was ever set.
         */
        public List<InvestorsOpensBean> getInvestorsOpens() {
            return investorsOpens;
        }

        public void setInvestorsOpens(List<InvestorsOpensBean> investorsOpens) {
            this.investorsOpens = investorsOpens;
        }

        /**
         * Parcelable record for the Exp side. Its one nested object, expectProjectSendOpen, is
         * written into the same Parcel through writeParcelable, while fixedProductOpen here is
         * only a String.
         */
        public static class InvestorsOpensBean implements Parcelable{

            private String id;
            /**
             * A long id, whereas id and productId are Strings; the Parcel code uses writeLong and
             * readLong for it.
             */
            private long usersId;
            private String productId;
            private String investorStatus;
            /**
             * The four time values are plain longs with no unit conversion anywhere in this class;
             * they are parcelled as longs in a different order from their declaration.
             */
            private long insertTime;
            private long payTime;
            private long finishTime;
            private long clearTime;
            /**
             * A long, so only whole values can be stored; any fraction has to be dropped by
             * whatever code fills it.
             */
            private long inMoney;
            /**
             * Text on this side, while the Fix record keeps clearMoney as a long, so code shared
             * between the two record types cannot treat this field the same way.
             */
            private String clearMoney;
            /**
             * A double here, but a String in the Fix record; formatting code has to handle each
             * type on its own.
             */
            private double expectEarnings;
            private double annualEarnings;
            /**
             * coupon and couponAnnualRate are doubles and are parcelled with writeDouble and
             * readDouble in declaration order.
             */
            private double coupon;
            private double couponAnnualRate;
            private long copies;
            private String userPhoto;
            private String usernameHide;
            /**
             * The one nested Parcelable in this record; it may be null, and in that case
             * writeParcelable writes a null marker that readParcelable turns back into null.
             */
            private ExpectProjectSendOpenBean expectProjectSendOpen;
            /**
             * Only a String on this side, while the Fix record holds a full FixedProductOpenBean
             * under the same name.
             */
            private String fixedProductOpen;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public long getUsersId() {
                return usersId;
            }

            public void setUsersId(long usersId) {
                this.usersId = usersId;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getInvestorStatus() {
                return investorStatus;
            }

            public void setInvestorStatus(String investorStatus) {
                this.investorStatus = investorStatus;
            }

            public long getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(long insertTime) {
                this.insertTime = insertTime;
            }

            public long getPayTime() {
                return payTime;
            }

            public void setPayTime(long payTime) {
                this.payTime = payTime;
            }

            public long getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(long finishTime) {
                this.finishTime = finishTime;
            }

            public long getClearTime() {
                return clearTime;
            }

            public void setClearTime(long clearTime) {
                this.clearTime = clearTime;
            }

            /**
             * Returns the stored whole-number amount unchanged; no scaling or rounding happens in
             * this class.
             */
            public long getInMoney() {
                return inMoney;
            }

            public void setInMoney(long inMoney) {
                this.inMoney = inMoney;
            }

            /**
             * Returns the text form; callers wanting a number must parse it themselves and handle
             * null.
             */
            public String getClearMoney() {
                return clearMoney;
            }

            public void setClearMoney(String clearMoney) {
                this.clearMoney = clearMoney;
            }

            public double getExpectEarnings() {
                return expectEarnings;
            }

            public void setExpectEarnings(double expectEarnings) {
                this.expectEarnings = expectEarnings;
            }

            public double getAnnualEarnings() {
                return annualEarnings;
            }

            public void setAnnualEarnings(double annualEarnings) {
                this.annualEarnings = annualEarnings;
            }

            public double getCoupon() {
                return coupon;
            }

            public void setCoupon(double coupon) {
                this.coupon = coupon;
            }

            public double getCouponAnnualRate() {
                return couponAnnualRate;
            }

            public void setCouponAnnualRate(double couponAnnualRate) {
                this.couponAnnualRate = couponAnnualRate;
            }

            public long getCopies() {
                return copies;
            }

            public void setCopies(long copies) {
                this.copies = copies;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

            public String getUsernameHide() {
                return usernameHide;
            }

            public void setUsernameHide(String usernameHide) {
                this.usernameHide = usernameHide;
            }

            /**
             * Returns the nested object, which may be null when the source data had none or the
             * Parcel carried a null marker.
             */
            public ExpectProjectSendOpenBean getExpectProjectSendOpen() {
                return expectProjectSendOpen;
            }

            public void setExpectProjectSendOpen(ExpectProjectSendOpenBean expectProjectSendOpen) {
                this.expectProjectSendOpen = expectProjectSendOpen;
            }

            public String getFixedProductOpen() {
                return fixedProductOpen;
            }

            public void setFixedProductOpen(String fixedProductOpen) {
                this.fixedProductOpen = fixedProductOpen;
            }

            /**
             * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this
             * explicit one is what lets other code create an empty record and fill it through
             * setters.
             */
            public InvestorsOpensBean(){

            }

            /**
             * Returns 0 because no field holds a file descriptor, the only content flag Parcelable
             * defines.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 19 values in a fixed sequence that the protected Parcel constructor reads
             * back in the same order. If one write is moved, added or removed without the same
             * change in the constructor, every later read lands on the wrong slot; for example,
             * swapping id and usersId would make readString consume the bytes of a long.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // clearTime is written first even though it is declared after three other times;
                // the constructor reads it first too, and that matching is all that counts.
                dest.writeLong(this.clearTime);
                dest.writeString(this.id);
                dest.writeLong(this.usersId);
                dest.writeString(this.productId);
                dest.writeString(this.investorStatus);
                dest.writeLong(this.insertTime);
                dest.writeLong(this.payTime);
                dest.writeLong(this.finishTime);
                dest.writeLong(this.inMoney);
                dest.writeString(this.clearMoney);
                dest.writeDouble(this.expectEarnings);
                dest.writeDouble(this.annualEarnings);
                dest.writeDouble(this.coupon);
                dest.writeDouble(this.couponAnnualRate);
                dest.writeLong(this.copies);
                // Writes the nested object's class name followed by its own writeToParcel output,
                // so the whole ExpectProjectSendOpenBean stream sits between copies and
                // fixedProductOpen.
                dest.writeParcelable(this.expectProjectSendOpen, flags);
                dest.writeString(this.fixedProductOpen);
                // usernameHide comes before userPhoto, the reverse of their declaration; the
                // constructor reads them in this same reversed order.
                dest.writeString(this.usernameHide);
                dest.writeString(this.userPhoto);
            }

            /**
             * Rebuilds a record by reading each value in exactly the order writeToParcel wrote it;
             * it is protected so it is reached through CREATOR or by subclasses.
             */
            protected InvestorsOpensBean(Parcel in) {
                this.clearTime = in.readLong();
                this.id = in.readString();
                this.usersId = in.readLong();
                this.productId = in.readString();
                this.investorStatus = in.readString();
                this.insertTime = in.readLong();
                this.payTime = in.readLong();
                this.finishTime = in.readLong();
                this.inMoney = in.readLong();
                this.clearMoney = in.readString();
                this.expectEarnings = in.readDouble();
                this.annualEarnings = in.readDouble();
                this.coupon = in.readDouble();
                this.couponAnnualRate = in.readDouble();
                this.copies = in.readLong();
                // The class loader of ExpectProjectSendOpenBean lets readParcelable resolve the
                // class name written earlier; this call consumes the nested record's whole stream
                // before fixedProductOpen is read.
                this.expectProjectSendOpen = in.readParcelable(ExpectProjectSendOpenBean.class.getClassLoader());
                this.fixedProductOpen = in.readString();
                this.usernameHide = in.readString();
                this.userPhoto = in.readString();
            }

            /**
             * Android looks for a public static final field named CREATOR to rebuild records,
             * including when reading arrays or lists of them; createFromParcel just hands the
             * Parcel to the protected constructor.
             */
            public static final Parcelable.Creator<InvestorsOpensBean> CREATOR = new Parcelable.Creator<InvestorsOpensBean>() {
                @Override
                public InvestorsOpensBean createFromParcel(Parcel source) {
                    return new InvestorsOpensBean(source);
                }

                @Override
                public InvestorsOpensBean[] newArray(int size) {
                    return new InvestorsOpensBean[size];
                }
            };

            /**
             * Nested Parcelable record with underscore-style field names; 18 of its 21 fields are
             * Strings and the other three, insert_time, finish_time and clear_time, are longs.
             */
            public static class ExpectProjectSendOpenBean implements Parcelable{

                private String id;
                private String invest_id;
                private String orderid;
                private String orderstatus;
                /**
                 * The first long in an otherwise text-only run, so both Parcel methods must use
                 * the long calls at this exact position.
                 */
                private long insert_time;
                private String express_company;
                private String product_image_url;
                private String express_code;
                private String contract_name;
                private String phone;
                private String address;
                private String address_detail;
                private String title;
                private String introduction;
                /**
                 * inv_time, inv_money and return_money are kept as text here, unlike the outer
                 * record's long time and money fields, so nothing in this class converts or checks
                 * them.
                 */
                private String inv_time;
                private String inv_money;
                private String return_money;
                private String inv_type;
                private String note;
                /**
                 * finish_time and clear_time are the last two values in the Parcel stream, written
                 * and read as longs.
                 */
                private long finish_time;
                private long clear_time;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getInvest_id() {
                    return invest_id;
                }

                public void setInvest_id(String invest_id) {
                    this.invest_id = invest_id;
                }

                public String getOrderid() {
                    return orderid;
                }

                public void setOrderid(String orderid) {
                    this.orderid = orderid;
                }

                public String getOrderstatus() {
                    return orderstatus;
                }

                public void setOrderstatus(String orderstatus) {
                    this.orderstatus = orderstatus;
                }

                /**
                 * Returns the long time as stored, with no conversion.
                 */
                public long getInsert_time() {
                    return insert_time;
                }

                public void setInsert_time(long insert_time) {
                    this.insert_time = insert_time;
                }

                public String getExpress_company() {
                    return express_company;
                }

                public void setExpress_company(String express_company) {
                    this.express_company = express_company;
                }

                public String getProduct_image_url() {
                    return product_image_url;
                }

                public void setProduct_image_url(String product_image_url) {
                    this.product_image_url = product_image_url;
                }

                public String getExpress_code() {
                    return express_code;
                }

                public void setExpress_code(String express_code) {
                    this.express_code = express_code;
                }

                public String getContract_name() {
                    return contract_name;
                }

                public void setContract_name(String contract_name) {
                    this.contract_name = contract_name;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getAddress_detail() {
                    return address_detail;
                }

                public void setAddress_detail(String address_detail) {
                    this.address_detail = address_detail;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public String getInv_time() {
                    return inv_time;
                }

                public void setInv_time(String inv_time) {
                    this.inv_time = inv_time;
                }

                /**
                 * Returns text; a numeric value needs parsing by the caller, which must allow for
                 * null or non-numeric content.
                 */
                public String getInv_money() {
                    return inv_money;
                }

                public void setInv_money(String inv_money) {
                    this.inv_money = inv_money;
                }

                public String getReturn_money() {
                    return return_money;
                }

                public void setReturn_money(String return_money) {
                    this.return_money = return_money;
                }

                public String getInv_type() {
                    return inv_type;
                }

                public void setInv_type(String inv_type) {
                    this.inv_type = inv_type;
                }

                public String getNote() {
                    return note;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                public long getFinish_time() {
                    return finish_time;
                }

                public void setFinish_time(long finish_time) {
                    this.finish_time = finish_time;
                }

                public long getClear_time() {
                    return clear_time;
                }

                public void setClear_time(long clear_time) {
                    this.clear_time = clear_time;
                }

                /**
                 * Explicit no-arg constructor, needed because the Parcel constructor below takes
                 * away Java's default one.
                 */
                public ExpectProjectSendOpenBean(){

                }

                /**
                 * 0 means no file descriptors inside.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes all 21 fields in declaration order: four Strings, one long, fourteen
                 * Strings, then two longs. The protected constructor must keep that same sequence.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeString(this.invest_id);
                    dest.writeString(this.orderid);
                    dest.writeString(this.orderstatus);
                    // Must stay writeLong to match the readLong in the constructor; using
                    // writeString here would shift every later field.
                    dest.writeLong(this.insert_time);
                    dest.writeString(this.express_company);
                    dest.writeString(this.product_image_url);
                    dest.writeString(this.express_code);
                    dest.writeString(this.contract_name);
                    dest.writeString(this.phone);
                    dest.writeString(this.address);
                    dest.writeString(this.address_detail);
                    dest.writeString(this.title);
                    dest.writeString(this.introduction);
                    dest.writeString(this.inv_time);
                    dest.writeString(this.inv_money);
                    dest.writeString(this.return_money);
                    dest.writeString(this.inv_type);
                    dest.writeString(this.note);
                    // finish_time and clear_time end the stream; a value added after them must
                    // also be read last in the constructor.
                    dest.writeLong(this.finish_time);
                    dest.writeLong(this.clear_time);
                }

                /**
                 * Reads the 21 values back in declaration order, mirroring writeToParcel one call
                 * at a time.
                 */
                protected ExpectProjectSendOpenBean(Parcel in) {
                    this.id = in.readString();
                    this.invest_id = in.readString();
                    this.orderid = in.readString();
                    this.orderstatus = in.readString();
                    // The only readLong before the last two, matching the writeLong at the same
                    // position in writeToParcel.
                    this.insert_time = in.readLong();
                    this.express_company = in.readString();
                    this.product_image_url = in.readString();
                    this.express_code = in.readString();
                    this.contract_name = in.readString();
                    this.phone = in.readString();
                    this.address = in.readString();
                    this.address_detail = in.readString();
                    this.title = in.readString();
                    this.introduction = in.readString();
                    this.inv_time = in.readString();
                    this.inv_money = in.readString();
                    this.return_money = in.readString();
                    this.inv_type = in.readString();
                    this.note = in.readString();
                    this.finish_time = in.readLong();
                    this.clear_time = in.readLong();
                }

                /**
                 * Required CREATOR for this nested type; the parent record reaches it through
                 * readParcelable using this class's class loader.
                 */
                public static final Parcelable.Creator<ExpectProjectSendOpenBean> CREATOR = new Parcelable.Creator<ExpectProjectSendOpenBean>() {
                    @Override
                    public ExpectProjectSendOpenBean createFromParcel(Parcel source) {
                        return new ExpectProjectSendOpenBean(source);
                    }

                    @Override
                    public ExpectProjectSendOpenBean[] newArray(int size) {
                        return new ExpectProjectSendOpenBean[size];
                    }
                };
            }
        }
    }

    /**
     * One dated group on the Fix side, built like InvestorsExpBean; its list holds this class's
     * own InvestorsOpensBean, whose fields differ from the Exp one.
     */
    public static class InvestorsFixBean {

        private String yearMonthDay;
        /**
         * Resolves to InvestorsFixBean.InvestorsOpensBean through the nearest enclosing member
         * class, so records from the two sides cannot be put in each other's lists.
         */
        private List<InvestorsOpensBean> investorsOpens;

        public String getYearMonthDay() {
            return yearMonthDay;
        }

        public void setYearMonthDay(String yearMonthDay) {
            this.yearMonthDay = yearMonthDay;
        }

        /**
         * Returns the live list, or null if none was set.
         */
        public List<InvestorsOpensBean> getInvestorsOpens() {
            return investorsOpens;
        }

        public void setInvestorsOpens(List<InvestorsOpensBean> investorsOpens) {
            this.investorsOpens = investorsOpens;
        }

        /**
         * Parcelable record for the Fix side. Compared with the Exp record it adds two int fields
         * at the front, keeps clearMoney as a long and expectEarnings as a String, and swaps which
         * of expectProjectSendOpen and fixedProductOpen is the nested object.
         */
        public static class InvestorsOpensBean implements Parcelable{

            /**
             * An int, so values above 2147483647 cannot be stored; it is parcelled with writeInt
             * and readInt.
             */
            private int couponCapital;
            /**
             * Also an int and parcelled right after couponCapital, as the second value in the
             * stream.
             */
            private int couponCapitalProfit;
            private String id;
            private long usersId;
            private String productId;
            private String investorStatus;
            private long insertTime;
            private long payTime;
            private long finishTime;
            private long clearTime;
            private long inMoney;
            /**
             * A long here but a String in the Exp record.
             */
            private long clearMoney;
            /**
             * Text here, while the Exp record keeps a double under the same name.
             */
            private String expectEarnings;
            private double annualEarnings;
            private double coupon;
            private double couponAnnualRate;
            private long copies;
            /**
             * Only a String on this side; the nested ExpectProjectSendOpenBean exists only on the
             * Exp record.
             */
            private String expectProjectSendOpen;
            private String userPhoto;
            private String usernameHide;
            /**
             * The nested Parcelable on this side; null is carried through the Parcel as a null
             * marker and comes back as null.
             */
            private FixedProductOpenBean fixedProductOpen;

            public int getCouponCapital() {
                return couponCapital;
            }

            public void setCouponCapital(int couponCapital) {
                this.couponCapital = couponCapital;
            }

            public int getCouponCapitalProfit() {
                return couponCapitalProfit;
            }

            public void setCouponCapitalProfit(int couponCapitalProfit) {
                this.couponCapitalProfit = couponCapitalProfit;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public long getUsersId() {
                return usersId;
            }

            public void setUsersId(long usersId) {
                this.usersId = usersId;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getInvestorStatus() {
                return investorStatus;
            }

            public void setInvestorStatus(String investorStatus) {
                this.investorStatus = investorStatus;
            }

            public long getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(long insertTime) {
                this.insertTime = insertTime;
            }

            public long getPayTime() {
                return payTime;
            }

            public void setPayTime(long payTime) {
                this.payTime = payTime;
            }

            public long getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(long finishTime) {
                this.finishTime = finishTime;
            }

            public long getClearTime() {
                return clearTime;
            }

            public void setClearTime(long clearTime) {
                this.clearTime = clearTime;
            }

            public long getInMoney() {
                return inMoney;
            }

            public void setInMoney(long inMoney) {
                this.inMoney = inMoney;
            }

            /**
             * Returns the long amount; the Exp record's getter of the same name returns a String.
             */
            public long getClearMoney() {
                return clearMoney;
            }

            public void setClearMoney(long clearMoney) {
                this.clearMoney = clearMoney;
            }

            /**
             * Returns text that callers must parse if they need a number.
             */
            public String getExpectEarnings() {
                return expectEarnings;
            }

            public void setExpectEarnings(String expectEarnings) {
                this.expectEarnings = expectEarnings;
            }

            public double getAnnualEarnings() {
                return annualEarnings;
            }

            public void setAnnualEarnings(double annualEarnings) {
                this.annualEarnings = annualEarnings;
            }

            public double getCoupon() {
                return coupon;
            }

            public void setCoupon(double coupon) {
                this.coupon = coupon;
            }

            public double getCouponAnnualRate() {
                return couponAnnualRate;
            }

            public void setCouponAnnualRate(double couponAnnualRate) {
                this.couponAnnualRate = couponAnnualRate;
            }

            public long getCopies() {
                return copies;
            }

            public void setCopies(long copies) {
                this.copies = copies;
            }

            public String getExpectProjectSendOpen() {
                return expectProjectSendOpen;
            }

            public void setExpectProjectSendOpen(String expectProjectSendOpen) {
                this.expectProjectSendOpen = expectProjectSendOpen;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

            public String getUsernameHide() {
                return usernameHide;
            }

            public void setUsernameHide(String usernameHide) {
                this.usernameHide = usernameHide;
            }

            /**
             * Returns the nested product record, which may be null.
             */
            public FixedProductOpenBean getFixedProductOpen() {
                return fixedProductOpen;
            }

            public void setFixedProductOpen(FixedProductOpenBean fixedProductOpen) {
                this.fixedProductOpen = fixedProductOpen;
            }

            /**
             * Explicit no-arg constructor, needed because the Parcel constructor removes Java's
             * default one.
             */
            public InvestorsOpensBean(){

            }

            /**
             * 0 means no file descriptors inside.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 21 values: two ints, then the same leading run as the Exp record starting
             * with clearTime, then the nested product record, and usernameHide before userPhoto.
             * The constructor below has to match this order and each value's type.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeInt and readInt move four bytes while the long calls move eight, so using
                // the wrong size call here would shift every later read.
                dest.writeInt(this.couponCapital);
                dest.writeInt(this.couponCapitalProfit);
                dest.writeLong(this.clearTime);
                dest.writeString(this.id);
                dest.writeLong(this.usersId);
                dest.writeString(this.productId);
                dest.writeString(this.investorStatus);
                dest.writeLong(this.insertTime);
                dest.writeLong(this.payTime);
                dest.writeLong(this.finishTime);
                dest.writeLong(this.inMoney);
                // writeLong, matching this side's long clearMoney; the Exp record uses writeString
                // in the same position.
                dest.writeLong(this.clearMoney);
                dest.writeString(this.expectEarnings);
                dest.writeDouble(this.annualEarnings);
                dest.writeDouble(this.coupon);
                dest.writeDouble(this.couponAnnualRate);
                dest.writeLong(this.copies);
                // Written as a String because this side has no nested object under that name.
                dest.writeString(this.expectProjectSendOpen);
                // Writes the nested product's class name and its full 22-value stream between
                // expectProjectSendOpen and usernameHide.
                dest.writeParcelable(this.fixedProductOpen, flags);
                dest.writeString(this.usernameHide);
                dest.writeString(this.userPhoto);
            }

            /**
             * Reads the values back in the same order and with the same types that writeToParcel
             * used.
             */
            protected InvestorsOpensBean(Parcel in) {
                this.couponCapital = in.readInt();
                this.couponCapitalProfit = in.readInt();
                this.clearTime = in.readLong();
                this.id = in.readString();
                this.usersId = in.readLong();
                this.productId = in.readString();
                this.investorStatus = in.readString();
                this.insertTime = in.readLong();
                this.payTime = in.readLong();
                this.finishTime = in.readLong();
                this.inMoney = in.readLong();
                // readLong, to match the writeLong for clearMoney.
                this.clearMoney = in.readLong();
                this.expectEarnings = in.readString();
                this.annualEarnings = in.readDouble();
                this.coupon = in.readDouble();
                this.couponAnnualRate = in.readDouble();
                this.copies = in.readLong();
                this.expectProjectSendOpen = in.readString();
                // Uses FixedProductOpenBean's class loader to resolve the class name written by
                // writeParcelable, then reads the nested record's whole stream before
                // usernameHide.
                this.fixedProductOpen = in.readParcelable(FixedProductOpenBean.class.getClassLoader());
                this.usernameHide = in.readString();
                this.userPhoto = in.readString();
            }

            /**
             * Required CREATOR; createFromParcel passes the Parcel to the protected constructor.
             */
            public static final Parcelable.Creator<InvestorsOpensBean> CREATOR = new Parcelable.Creator<InvestorsOpensBean>() {
                @Override
                public InvestorsOpensBean createFromParcel(Parcel source) {
                    return new InvestorsOpensBean(source);
                }

                @Override
                public InvestorsOpensBean[] newArray(int size) {
                    return new InvestorsOpensBean[size];
                }
            };

            /**
             * Nested Parcelable product record with 22 fields; its Parcel order follows neither
             * its declaration order nor the getter order, so both Parcel methods have to be kept
             * in step by hand.
             */
            public static class FixedProductOpenBean implements Parcelable{

                private String id;
                private String title;
                /**
                 * actualEarnings and baseEarnings are doubles, parcelled with the double calls at
                 * separate positions in the stream.
                 */
                private double actualEarnings;
                private int userCount;
                /**
                 * A long, while userCount and lcqx are ints; each uses the Parcel call of its own
                 * size.
                 */
                private long atleastMoney;
                private int lcqx;
                /**
                 * Kept as text, unlike the long copy counts next to it.
                 */
                private String financingAmount;
                /**
                 * allCopies, hasCopies and leftCopies are set independently; nothing here keeps
                 * leftCopies equal to allCopies minus hasCopies.
                 */
                private long allCopies;
                private long hasCopies;
                private long leftCopies;
                private String calcInterestWay;
                private String payInterestWay;
                private long endTime;
                private String cgcpType;
                /**
                 * A String rather than a boolean, so any flag check has to compare text.
                 */
                private String isRecommend;
                private String productStatus;
                private String feature;
                private double baseEarnings;
                private String description;
                private String productImageUrl;
                /**
                 * Stored and parcelled as one String; no list is built from it in this class.
                 */
                private String detailInfoList;

                /**
                 * Declared apart from the other fields and parcelled second to last, just before
                 * detailInfoList.
                 */
                private String contractName;

                public String getContractName() {
                    return contractName;
                }

                public void setContractName(String contractName) {
                    this.contractName = contractName;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public double getActualEarnings() {
                    return actualEarnings;
                }

                public void setActualEarnings(double actualEarnings) {
                    this.actualEarnings = actualEarnings;
                }

                public int getUserCount() {
                    return userCount;
                }

                public void setUserCount(int userCount) {
                    this.userCount = userCount;
                }

                public long getAtleastMoney() {
                    return atleastMoney;
                }

                public void setAtleastMoney(long atleastMoney) {
                    this.atleastMoney = atleastMoney;
                }

                public int getLcqx() {
                    return lcqx;
                }

                public void setLcqx(int lcqx) {
                    this.lcqx = lcqx;
                }

                public String getFinancingAmount() {
                    return financingAmount;
                }

                public void setFinancingAmount(String financingAmount) {
                    this.financingAmount = financingAmount;
                }

                public long getAllCopies() {
                    return allCopies;
                }

                public void setAllCopies(long allCopies) {
                    this.allCopies = allCopies;
                }

                public long getHasCopies() {
                    return hasCopies;
                }

                public void setHasCopies(long hasCopies) {
                    this.hasCopies = hasCopies;
                }

                public long getLeftCopies() {
                    return leftCopies;
                }

                public void setLeftCopies(long leftCopies) {
                    this.leftCopies = leftCopies;
                }

                public String getCalcInterestWay() {
                    return calcInterestWay;
                }

                public void setCalcInterestWay(String calcInterestWay) {
                    this.calcInterestWay = calcInterestWay;
                }

                public String getPayInterestWay() {
                    return payInterestWay;
                }

                public void setPayInterestWay(String payInterestWay) {
                    this.payInterestWay = payInterestWay;
                }

                public long getEndTime() {
                    return endTime;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public String getCgcpType() {
                    return cgcpType;
                }

                public void setCgcpType(String cgcpType) {
                    this.cgcpType = cgcpType;
                }

                public String getIsRecommend() {
                    return isRecommend;
                }

                public void setIsRecommend(String isRecommend) {
                    this.isRecommend = isRecommend;
                }

                public String getProductStatus() {
                    return productStatus;
                }

                public void setProductStatus(String productStatus) {
                    this.productStatus = productStatus;
                }

                public String getFeature() {
                    return feature;
                }

                public void setFeature(String feature) {
                    this.feature = feature;
                }

                public double getBaseEarnings() {
                    return baseEarnings;
                }

                public void setBaseEarnings(double baseEarnings) {
                    this.baseEarnings = baseEarnings;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getProductImageUrl() {
                    return productImageUrl;
                }

                public void setProductImageUrl(String productImageUrl) {
                    this.productImageUrl = productImageUrl;
                }

                public String getDetailInfoList() {
                    return detailInfoList;
                }

                public void setDetailInfoList(String detailInfoList) {
                    this.detailInfoList = detailInfoList;
                }

                /**
                 * Explicit no-arg constructor, needed because the Parcel constructor removes
                 * Java's default one.
                 */
                public FixedProductOpenBean(){

                }

                /**
                 * Declared before writeToParcel but must read in that method's order: feature and
                 * baseEarnings come before productStatus and isRecommend, and contractName before
                 * detailInfoList, which differs from the field declarations.
                 */
                protected FixedProductOpenBean(Parcel in) {
                    this.id = in.readString();
                    this.title = in.readString();
                    this.actualEarnings = in.readDouble();
                    this.userCount = in.readInt();
                    this.atleastMoney = in.readLong();
                    this.lcqx = in.readInt();
                    this.financingAmount = in.readString();
                    this.allCopies = in.readLong();
                    this.hasCopies = in.readLong();
                    this.leftCopies = in.readLong();
                    this.calcInterestWay = in.readString();
                    this.payInterestWay = in.readString();
                    this.endTime = in.readLong();
                    this.cgcpType = in.readString();
                    // feature is read here, straight after cgcpType, matching the write order
                    // rather than the declaration, where isRecommend and productStatus come first.
                    this.feature = in.readString();
                    this.baseEarnings = in.readDouble();
                    this.productStatus = in.readString();
                    this.isRecommend = in.readString();
                    this.description = in.readString();
                    this.productImageUrl = in.readString();
                    // contractName is read before detailInfoList, matching writeToParcel.
                    this.contractName = in.readString();
                    this.detailInfoList = in.readString();
                }

                /**
                 * 0 means no file descriptors inside.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the 22 values in the order the constructor above reads them; any new
                 * field must be added at the same position in both methods.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeString(this.title);
                    dest.writeDouble(this.actualEarnings);
                    dest.writeInt(this.userCount);
                    dest.writeLong(this.atleastMoney);
                    dest.writeInt(this.lcqx);
                    dest.writeString(this.financingAmount);
                    dest.writeLong(this.allCopies);
                    dest.writeLong(this.hasCopies);
                    dest.writeLong(this.leftCopies);
                    dest.writeString(this.calcInterestWay);
                    dest.writeString(this.payInterestWay);
                    dest.writeLong(this.endTime);
                    dest.writeString(this.cgcpType);
                    // feature, then baseEarnings, then productStatus and isRecommend, the same
                    // sequence the constructor reads.
                    dest.writeString(this.feature);
                    dest.writeDouble(this.baseEarnings);
                    dest.writeString(this.productStatus);
                    dest.writeString(this.isRecommend);
                    dest.writeString(this.description);
                    dest.writeString(this.productImageUrl);
                    // contractName comes second to last, right before detailInfoList, as in the
                    // constructor.
                    dest.writeString(this.contractName);
                    dest.writeString(this.detailInfoList);
                }

                /**
                 * Required CREATOR; the parent Fix record reaches it through readParcelable with
                 * this class's class loader.
                 */
                public static final Parcelable.Creator<FixedProductOpenBean> CREATOR = new Parcelable.Creator<FixedProductOpenBean>() {
                    @Override
                    public FixedProductOpenBean createFromParcel(Parcel source) {
                        return new FixedProductOpenBean(source);
                    }

                    @Override
                    public FixedProductOpenBean[] newArray(int size) {
                        return new FixedProductOpenBean[size];
                    }
                };
            }
        }
    }
}
