/*
 * Holds a list of ProductBean records and one TopImgBean. ProductBean carries numeric, text and
 * rate fields, plus a nested list of DetailInfoListBean title and description pairs, and
 * implements Parcelable. writeToParcel flattens its 26 fields in a fixed order, writing the nested
 * list through writeTypedList. The Parcel constructor reads them back in the same order and
 * rebuilds the nested list with DetailInfoListBean.CREATOR. TopImgBean and the outer class are
 * plain holders without Parcelable support.
 */
package com.example.wby.facaizhu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Getters return the stored references, and both fields stay null until their setters run.
 */
public class earn_bean {

    private List<ProductBean> product;
    private TopImgBean topImg;

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    public TopImgBean getTopImg() {
        return topImg;
    }

    public void setTopImg(TopImgBean topImg) {
        this.topImg = topImg;
    }

    /**
     * All setters store values unchecked. Counts, amounts and times are not validated against each
     * other, so allCopies, hasCopies and leftCopies can each be set independently.
     */
    public static class ProductBean implements Parcelable {

        //        id
        private String id;
        //        标题
        private String title;
        //        年化收益率
        private String actualEarnings;
        //       交易人数
        private int userCount;
        //最低投资金额
        private int atleastMoney;
        //         锁定期限
        private int lcqx;
        //融资规模
        private String financingAmount;
        //        总份数
        private long allCopies;
        //        已交易份数
        private long hasCopies;
        //        剩余份数
        private long leftCopies;
        //        计息方式
        private String calcInterestWay;
        //        付息方式
        private String payInterestWay;
        //         还款时间(毫秒数)
        private long endTime;
        //        项目类型
        private String cgcpType;
        //        特色
        private String feature;
        //        基准收益率
        private double baseEarnings;
        //     固定年化收益率
        private double annualEarnings;
        //奖励年化收益
        private double jiangLiEarnings;
//        产品状态
        private String productStatus;
        //        是否推荐
        private String isRecommend;
        //        项目描述
        private String description;
        //        图片地址
        private String productImageUrl;
        //产品详情信息
        private List<DetailInfoListBean> detailInfoList;
        /**
         * Boxed Long, unlike the other numbers, so it is null on an instance built through the
         * no-argument constructor or after setMaxBuyNum(null).
         */
        private Long maxBuyNum;
        //是否是新手标
        private String isFreshPro;
        //是否可以使用优惠抵用券
        private String isUseTicket;

        /**
         * Leaves strings, detailInfoList and maxBuyNum null, and the primitive numbers zero.
         */
        public ProductBean() {
        }

        /**
         * Reads the 26 fields in the exact order and types that writeToParcel wrote them.
         * Inserting or moving a read shifts every later field. For example, reading lcqx before
         * atleastMoney would swap their values, and a type mismatch ahead of the nested list would
         * misread everything after it.
         */
        protected ProductBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            actualEarnings = in.readString();
            userCount = in.readInt();
            atleastMoney = in.readInt();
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
            annualEarnings = in.readDouble();
            jiangLiEarnings = in.readDouble();
            productStatus = in.readString();
            isRecommend = in.readString();
            description = in.readString();
            productImageUrl = in.readString();
            // Reads the count that writeTypedList wrote and builds each element with the nested
            // CREATOR. A list written as null comes back as null, so callers of getDetailInfoList
            // still need a null check.
            detailInfoList = in.createTypedArrayList(DetailInfoListBean.CREATOR);
            // The read value is autoboxed, so a restored instance never has a null maxBuyNum.
            maxBuyNum=in.readLong();
            isFreshPro = in.readString();
            isUseTicket = in.readString();
        }

        /**
         * Used by Android when a ProductBean, or an array of them, is read from a Parcel.
         */
        public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
            @Override
            public ProductBean createFromParcel(Parcel in) {
                return new ProductBean(in);
            }

            @Override
            public ProductBean[] newArray(int size) {
                return new ProductBean[size];
            }
        };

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

        public String getActualEarnings() {
            return actualEarnings;
        }

        public void setActualEarnings(String actualEarnings) {
            this.actualEarnings = actualEarnings;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public int getAtleastMoney() {
            return atleastMoney;
        }

        public void setAtleastMoney(int atleastMoney) {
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

        public double getAnnualEarnings() {
            return annualEarnings;
        }

        public void setAnnualEarnings(double annualEarnings) {
            this.annualEarnings = annualEarnings;
        }

        public double getJiangLiEarnings() {
            return jiangLiEarnings;
        }

        public void setJiangLiEarnings(double jiangLiEarnings) {
            this.jiangLiEarnings = jiangLiEarnings;
        }

        public String getProductStatus() {
            return productStatus;
        }

        public void setProductStatus(String productStatus) {
            this.productStatus = productStatus;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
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

        public List<DetailInfoListBean> getDetailInfoList() {
            return detailInfoList;
        }

        public void setDetailInfoList(List<DetailInfoListBean> detailInfoList) {
            this.detailInfoList = detailInfoList;
        }

        /**
         * May return null on an instance that was not restored from a Parcel, so unboxing the
         * result to long needs a null check first.
         */
        public Long getMaxBuyNum() {
            return maxBuyNum;
        }

        public void setMaxBuyNum(Long maxBuyNum) {
            this.maxBuyNum = maxBuyNum;
        }

        public String getIsFreshPro() {
            return isFreshPro;
        }

        public void setIsFreshPro(String isFreshPro) {
            this.isFreshPro = isFreshPro;
        }

        public String getIsUseTicket() {
            return isUseTicket;
        }

        public void setIsUseTicket(String isUseTicket) {
            this.isUseTicket = isUseTicket;
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here is the contract the Parcel constructor depends on. A new field must
         * be written and read at matching positions, and flags is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(actualEarnings);
            dest.writeInt(userCount);
            dest.writeInt(atleastMoney);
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
            dest.writeDouble(annualEarnings);
            dest.writeDouble(jiangLiEarnings);
            dest.writeString(productStatus);
            dest.writeString(isRecommend);
            dest.writeString(description);
            dest.writeString(productImageUrl);
            // Writes the element count followed by each DetailInfoListBean, or a marker for a null
            // list. createTypedArrayList in the constructor turns this back into a list or null.
            dest.writeTypedList(detailInfoList);
            // a missing value is written as 0, which is what reading it back yields
            dest.writeLong(maxBuyNum == null ? 0L : maxBuyNum);
            dest.writeString(isFreshPro);
            dest.writeString(isUseTicket);
        }

        /**
         * Title and description pair kept inside each product. It is Parcelable so that
         * writeTypedList and createTypedArrayList can carry the whole list inside the product's
         * parcel.
         */
        public static class DetailInfoListBean implements Parcelable {
           //标题
            private String title;
            //描述
            private String des;

            /**
             * Reads title, then des, in the order writeToParcel writes them.
             */
            protected DetailInfoListBean(Parcel in) {
                title = in.readString();
                des = in.readString();
            }

            /**
             * Referenced by ProductBean's Parcel constructor to rebuild each list element.
             */
            public static final Creator<DetailInfoListBean> CREATOR = new Creator<DetailInfoListBean>() {
                @Override
                public DetailInfoListBean createFromParcel(Parcel in) {
                    return new DetailInfoListBean(in);
                }

                @Override
                public DetailInfoListBean[] newArray(int size) {
                    return new DetailInfoListBean[size];
                }
            };

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            /**
             * Empty constructor leaving both strings null, for instances filled through the
             * setters.
             */
            public DetailInfoListBean() {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Two strings only, written in the order the Parcel constructor reads them; null
             * values round-trip as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(des);
            }


        }
    }

    /**
     * Plain holder with no Parcelable support, so unlike ProductBean it cannot be written into a
     * Parcel as a Parcelable.
     */
    public static class TopImgBean {
      //资讯id
        private String id;
        //        跳转地址
        private String hdUrl;
        //        广告语
        private String titleUrl;

        /**
         * Leaves all three strings null until the setters run.
         */
        public TopImgBean() {

        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHdUrl() {
            return hdUrl;
        }

        public void setHdUrl(String hdUrl) {
            this.hdUrl = hdUrl;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }
    }
}
