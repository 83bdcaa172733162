/*
 * Holds one page of finished investment records: a total count plus a list of investor entries,
 * each of which can nest one product description. The outer class is a plain holder filled and
 * read through setters and getters, with no logic of its own. InvestorsBean and its nested
 * FixedProductOpenBean implement Parcelable, so a single entry, with its product, can be written
 * into an Android Parcel and rebuilt on the other side. Each of the two types has a Parcel
 * constructor that must read exactly the values its writeToParcel writes, in the same order and
 * with the same primitive types. Rebuilding an entry reads its own fields, hands off to
 * FixedProductOpenBean's CREATOR for the nested product, and then resumes reading the entry's last
 * three fields.
 */
package com.example.wby.facaizhu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The outer holder implements neither Parcelable nor Serializable, so only its InvestorsBean
 * items, not the page itself, can be put into a Parcel.
 */
public class earn_record_finish_bean  {

    /**
     * Set independently of the list; nothing here keeps it equal to Investors.size(), so it may
     * differ from the number of entries actually held.
     */
    private int count;
    /**
     * Stays null until setInvestors is called; the setter stores the caller's list reference as
     * is.
     */
    private List<InvestorsBean> Investors;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it are visible through this
     * bean.
     */
    public List<InvestorsBean> getInvestors() {
        return Investors;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setInvestors(List<InvestorsBean> Investors) {
        this.Investors = Investors;
    }

    /**
     * One investment entry with amounts, rates, times and status, plus an optional nested product;
     * it is the unit that can travel through a Parcel.
     */
    public static class InvestorsBean  implements Parcelable {

        private double annualEarnings;
        /**
         * Money-like values are split across types: clearMoney, couponCapital and
         * couponCapitalProfit are long, while inMoney, coupon and the earnings fields are double,
         * and each must be parcelled with the matching readLong/writeLong or
         * readDouble/writeDouble pair.
         */
        private long clearMoney;
        /**
         * Time values are held as long numbers; this code does not fix their unit or zone.
         */
        private long clearTime;
        private double coupon;
        private double couponAnnualRate;
        private long couponCapital;
        private long couponCapitalProfit;
        private double expectEarnings;
        private long finishTime;
        /**
         * May be null; writeParcelable records a null marker and readParcelable then returns null,
         * so receivers must check before use.
         */
        private FixedProductOpenBean fixedProductOpen;
        private String id;
        private double inMoney;
        private String investorStatus;
        private long payTime;
        private String productId;
        private String usernameHide;
        private long usersId;
        private double vipRate;
        private String userPhoto;

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public double getAnnualEarnings() {
            return annualEarnings;
        }

        public void setAnnualEarnings(double annualEarnings) {
            this.annualEarnings = annualEarnings;
        }

        /**
         * Android locates this field by the exact name CREATOR when rebuilding an InvestorsBean
         * from a Parcel, so it must stay public, static and final. createFromParcel delegates to
         * the Parcel constructor, and newArray supplies typed arrays.
         */
        public static final Creator<InvestorsBean> CREATOR = new Creator<InvestorsBean>() {
            @Override
            public InvestorsBean createFromParcel(Parcel in) {
                return new InvestorsBean(in);
            }

            @Override
            public InvestorsBean[] newArray(int size) {
                return new InvestorsBean[size];
            }
        };

        public long getClearMoney() {
            return clearMoney;
        }

        public void setClearMoney(long clearMoney) {
            this.clearMoney = clearMoney;
        }

        public long getClearTime() {
            return clearTime;
        }

        public void setClearTime(long clearTime) {
            this.clearTime = clearTime;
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

        public long getCouponCapital() {
            return couponCapital;
        }

        public void setCouponCapital(long couponCapital) {
            this.couponCapital = couponCapital;
        }

        public long getCouponCapitalProfit() {
            return couponCapitalProfit;
        }

        public void setCouponCapitalProfit(long couponCapitalProfit) {
            this.couponCapitalProfit = couponCapitalProfit;
        }

        public double getExpectEarnings() {
            return expectEarnings;
        }

        public void setExpectEarnings(double expectEarnings) {
            this.expectEarnings = expectEarnings;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        public FixedProductOpenBean getFixedProductOpen() {
            return fixedProductOpen;
        }

        public void setFixedProductOpen(FixedProductOpenBean fixedProductOpen) {
            this.fixedProductOpen = fixedProductOpen;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getInMoney() {
            return inMoney;
        }

        public void setInMoney(double inMoney) {
            this.inMoney = inMoney;
        }

        public String getInvestorStatus() {
            return investorStatus;
        }

        public void setInvestorStatus(String investorStatus) {
            this.investorStatus = investorStatus;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getUsernameHide() {
            return usernameHide;
        }

        public void setUsernameHide(String usernameHide) {
            this.usernameHide = usernameHide;
        }

        public long getUsersId() {
            return usersId;
        }

        public void setUsersId(long usersId) {
            this.usersId = usersId;
        }

        public double getVipRate() {
            return vipRate;
        }

        public void setVipRate(double vipRate) {
            this.vipRate = vipRate;
        }

        /**
         * Leaves every field at its Java default (0, 0.0 or null) for building an entry through
         * setters.
         */
        public InvestorsBean() {
        }

        /**
         * Rebuilds an entry by reading 21 values in the same order writeToParcel writes them. A
         * Parcel carries no field names, so adding, removing or reordering a value on only one
         * side shifts every later read; for example, swapping the usersId and productId reads
         * would make each consume the other's bytes.
         */
        protected InvestorsBean(Parcel in) {
            couponCapital = in.readLong();
            couponCapitalProfit = in.readLong();
            clearTime = in.readLong();
            annualEarnings = in.readDouble();
            id = in.readString();
            usersId = in.readLong();
            productId = in.readString();
            // insertTime and copies are declared near the end of the class, yet they sit 8th and
            // 9th in the parcel sequence; moving their declarations does not change this order.
            insertTime = in.readLong();
            copies = in.readLong();
            expectEarnings = in.readDouble();
            investorStatus = in.readString();
            inMoney = in.readDouble();
            coupon = in.readDouble();
            couponAnnualRate = in.readDouble();
            clearMoney = in.readLong();
            finishTime = in.readLong();
            payTime = in.readLong();
            // The nested type's class loader is passed so Android can find FixedProductOpenBean's
            // CREATOR; this one call consumes the whole nested block before userPhoto is read.
            fixedProductOpen = in.readParcelable(FixedProductOpenBean.class.getClassLoader());
            userPhoto = in.readString();
            usernameHide = in.readString();
            vipRate = in.readDouble();
        }

        /**
         * Writes the 21 values in the order the Parcel constructor expects; flags are only
         * forwarded to the nested product.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(couponCapital);
            dest.writeLong(couponCapitalProfit);
            dest.writeLong(clearTime);
            dest.writeDouble(annualEarnings);
            dest.writeString(id);
            dest.writeLong(usersId);
            dest.writeString(productId);
            // Must stay paired with the readLong for insertTime at the same position on the
            // reading side.
            dest.writeLong(insertTime);
            dest.writeLong(copies);
            dest.writeDouble(expectEarnings);
            dest.writeString(investorStatus);
            dest.writeDouble(inMoney);
            dest.writeDouble(coupon);
            dest.writeDouble(couponAnnualRate);
            dest.writeLong(clearMoney);
            dest.writeLong(finishTime);
            dest.writeLong(payTime);
            // Writes the nested type's class name before its fields, which is what lets
            // readParcelable pick the right CREATOR on the way back.
            dest.writeParcelable(fixedProductOpen, flags);
            dest.writeString(userPhoto);
            dest.writeString(usernameHide);
            dest.writeDouble(vipRate);
        }

        /**
         * Returns 0 because none of the fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * Product details carried inside an entry, parcelled with their own sequence of 22 values
         * that is independent of the outer entry's sequence.
         */
        public static class FixedProductOpenBean implements Parcelable {

            private double actualEarnings;
            private long allCopies;
            private double baseEarnings;
            private String calcInterestWay;
            private String contractName;
            private String description;
            /**
             * Held as one String, not a list; nothing here parses it.
             */
            private String detailInfoList;
            private String feature;
            /**
             * allCopies, hasCopies and leftCopies are stored as given; nothing here checks any
             * relation between them.
             */
            private long hasCopies;
            private String id;
            private String isRecommend;
            private long leftCopies;
            /**
             * Read and written with readInt/writeInt, as is userCount; using readLong in their
             * place would misalign every value after them.
             */
            private int lcqx;
            private String payInterestWay;
            private String productImageUrl;
            private String productStatus;
            private String title;
            private int userCount;
            /**
             * Kept as a String, unlike atleastMoney, which is a long.
             */
            private String financingAmount;
            private long atleastMoney;
            private long endTime;
            private String cgcpType;
            /**
             * Used by the readParcelable call in InvestorsBean's Parcel constructor to rebuild the
             * nested product; the exact name CREATOR is needed for that lookup.
             */
            public static final Creator<FixedProductOpenBean> CREATOR = new Creator<FixedProductOpenBean>() {
                @Override
                public FixedProductOpenBean createFromParcel(Parcel in) {
                    return new FixedProductOpenBean(in);
                }

                @Override
                public FixedProductOpenBean[] newArray(int size) {
                    return new FixedProductOpenBean[size];
                }
            };

            public String getFinancingAmount() {
                return financingAmount;
            }

            public void setFinancingAmount(String financingAmount) {
                this.financingAmount = financingAmount;
            }

            public long getAtleastMoney() {
                return atleastMoney;
            }

            public void setAtleastMoney(long atleastMoney) {
                this.atleastMoney = atleastMoney;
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

            public double getActualEarnings() {
                return actualEarnings;
            }

            public void setActualEarnings(double actualEarnings) {
                this.actualEarnings = actualEarnings;
            }

            public long getAllCopies() {
                return allCopies;
            }

            public void setAllCopies(long allCopies) {
                this.allCopies = allCopies;
            }

            public double getBaseEarnings() {
                return baseEarnings;
            }

            public void setBaseEarnings(double baseEarnings) {
                this.baseEarnings = baseEarnings;
            }

            public String getCalcInterestWay() {
                return calcInterestWay;
            }

            public void setCalcInterestWay(String calcInterestWay) {
                this.calcInterestWay = calcInterestWay;
            }

            public String getContractName() {
                return contractName;
            }

            public void setContractName(String contractName) {
                this.contractName = contractName;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDetailInfoList() {
                return detailInfoList;
            }

            public void setDetailInfoList(String detailInfoList) {
                this.detailInfoList = detailInfoList;
            }

            public String getFeature() {
                return feature;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }

            public long getHasCopies() {
                return hasCopies;
            }

            public void setHasCopies(long hasCopies) {
                this.hasCopies = hasCopies;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(String isRecommend) {
                this.isRecommend = isRecommend;
            }

            public long getLeftCopies() {
                return leftCopies;
            }

            public void setLeftCopies(long leftCopies) {
                this.leftCopies = leftCopies;
            }

            public int getLcqx() {
                return lcqx;
            }

            public void setLcqx(int lcqx) {
                this.lcqx = lcqx;
            }

            public String getPayInterestWay() {
                return payInterestWay;
            }

            public void setPayInterestWay(String payInterestWay) {
                this.payInterestWay = payInterestWay;
            }

            public String getProductImageUrl() {
                return productImageUrl;
            }

            public void setProductImageUrl(String productImageUrl) {
                this.productImageUrl = productImageUrl;
            }

            public String getProductStatus() {
                return productStatus;
            }

            public void setProductStatus(String productStatus) {
                this.productStatus = productStatus;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getUserCount() {
                return userCount;
            }

            public void setUserCount(int userCount) {
                this.userCount = userCount;
            }

            /**
             * Leaves every field at its Java default (0, 0.0 or null) for building a product
             * through setters.
             */
            public FixedProductOpenBean() {
            }

            /**
             * Reads the 22 values in the same order and with the same types that writeToParcel
             * uses; a change on one side needs the same change on the other.
             */
            protected FixedProductOpenBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                actualEarnings = in.readDouble();
                userCount = in.readInt();
                atleastMoney = in.readLong();
                lcqx = in.readInt();
                financingAmount = in.readString();
                allCopies = in.readLong();
                hasCopies = in.readLong();
                leftCopies = in.readLong();
                calcInterestWay = in.readString();
                payInterestWay = in.readString();
                endTime = in.readLong();
                cgcpType = in.readString();
                feature = in.readString();
                baseEarnings = in.readDouble();
                productStatus = in.readString();
                isRecommend = in.readString();
                description = in.readString();
                productImageUrl = in.readString();
                contractName = in.readString();
                detailInfoList = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the 22 values in the order the Parcel constructor reads them; flags is not
             * used here.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeDouble(actualEarnings);
                dest.writeInt(userCount);
                dest.writeLong(atleastMoney);
                dest.writeInt(lcqx);
                dest.writeString(financingAmount);
                dest.writeLong(allCopies);
                dest.writeLong(hasCopies);
                dest.writeLong(leftCopies);
                dest.writeString(calcInterestWay);
                dest.writeString(payInterestWay);
                dest.writeLong(endTime);
                dest.writeString(cgcpType);
                dest.writeString(feature);
                dest.writeDouble(baseEarnings);
                dest.writeString(productStatus);
                dest.writeString(isRecommend);
                dest.writeString(description);
                dest.writeString(productImageUrl);
                dest.writeString(contractName);
                dest.writeString(detailInfoList);
            }
        }

        /**
         * Declared after the nested class but parcelled 8th and 9th, right after productId.
         */
        private long insertTime;
        private long copies;


        public long getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public long getCopies() {
            return copies;
        }

        public void setCopies(long copies) {
            this.copies = copies;
        }


    }
}
