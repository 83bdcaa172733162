/*
 * Holds a two-level result: one header-image record and a list of product records, where each
 * product owns a list of open-detail records and each of those may own one type-definition record.
 * Only the three product-side classes implement Parcelable, so a product and everything under it
 * can be packed into an Android Parcel and rebuilt, while the outer holder and the image record
 * cannot. Each Parcelable class writes its fields in one fixed sequence and its Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. Nested objects
 * travel inside their parent's stream.
 */
package com.example.wby.facaizhu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

/**
 * Plain holder with no Parcelable support, unlike its nested product classes, so only its parts
 * can be written to a Parcel.
 */
public class free_beanv3 {

    /**
     * Starts as null and stays null until setTopImg runs; the getter does no lazy creation.
     */
    private TopImgBean topImg;
    /**
     * The setter stores the list reference it is given and the getter hands back that same
     * reference, so changes made through either are seen by both.
     */
    private List<ProductBean> product;

    /**
     * Sets no fields, so both getters return null on a freshly built holder.
     */
    public free_beanv3() {
        // Never true at runtime; only keeps a reference to the stub class.
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> c = STuBCLaSS.class;
        }
    }

    public TopImgBean getTopImg() {
        return topImg;
    }

    public void setTopImg(TopImgBean topImg) {
        this.topImg = topImg;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    /**
     * Three string fields with plain accessors. It does not implement Parcelable, so it cannot be
     * nested with writeParcelable the way ExpectProjectTypeDefBean is below.
     */
    public static class TopImgBean {

        private String id;
        private String hdUrl;
        private String titleUrl;

        /**
         * Holds the same guard as the outer constructor; id, hdUrl and titleUrl all start as null.
         */
        public TopImgBean() {
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> c = STuBCLaSS.class;
            }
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

    /**
     * Product record that can cross a Parcel together with its detailOpenList. Its accessors are
     * listed in a different order from its fields, but only writeToParcel and the Parcel
     * constructor fix the wire layout.
     */
    public static class ProductBean implements Parcelable {

        /**
         * The declaration order from here down is also the Parcel order. A new field has to be
         * written and read at the same position in both writeToParcel and the Parcel constructor,
         * or every value after it is read from the wrong place.
         */
        private String expectProjectTypeDefOpen;
        private String id;
        private String title;
        private int wantProductType;
        private String productImageUrl;
        private String introduction;
        private String recommend;
        private String imgs;
        private String detailUrl;
        private int endType;
        private String productStatus;
        private int isRecommend;
        /**
         * The three copy counts are independent longs. Nothing here derives leftCopies from
         * allCopies and hasCopies: raising hasCopies from 10 to 11 leaves leftCopies unchanged
         * until its own setter is called.
         */
        private long allCopies;
        private long hasCopies;
        private long leftCopies;
        private int usersId;
        /**
         * All timestamp fields are kept and parcelled as raw longs; no unit conversion or
         * validation happens in this class.
         */
        private long insertTime;
        private long startTime;
        private long endTime;
        private long recommendTime;
        private long updateTime;
        private long productPassTime;
        /**
         * Accepts any int; no clamping or range check is applied before it is stored or parcelled.
         */
        private int progress;
        private String progressStatus;
        private String qaUrl;
        private int operator;
        private long operatorTime;
        private String status;
        /**
         * Stored as a whole long, so it carries no fractional part through the setter or the
         * Parcel.
         */
        private long price;
        private String description;
        /**
         * May be null. writeTypedList and createTypedArrayList keep null and an empty list
         * distinct across the Parcel.
         */
        private List<DetailOpenListBean> detailOpenList;

        /**
         * The guard runs only here and in the CREATOR initializer. The Parcel constructor below
         * does not contain it.
         */
        public ProductBean() {
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> c = STuBCLaSS.class;
            }
        }

        public String getExpectProjectTypeDefOpen() {
            return expectProjectTypeDefOpen;
        }

        public void setExpectProjectTypeDefOpen(String expectProjectTypeDefOpen) {
            this.expectProjectTypeDefOpen = expectProjectTypeDefOpen;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getRecommendTime() {
            return recommendTime;
        }

        public void setRecommendTime(long recommendTime) {
            this.recommendTime = recommendTime;
        }

        public long getOperatorTime() {
            return operatorTime;
        }

        public void setOperatorTime(long operatorTime) {
            this.operatorTime = operatorTime;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public long getLeftCopies() {
            return leftCopies;
        }

        public void setLeftCopies(long leftCopies) {
            this.leftCopies = leftCopies;
        }

        public int getOperator() {
            return operator;
        }

        public void setOperator(int operator) {
            this.operator = operator;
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

        public int getWantProductType() {
            return wantProductType;
        }

        public void setWantProductType(int wantProductType) {
            this.wantProductType = wantProductType;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public void setProductImageUrl(String productImageUrl) {
            this.productImageUrl = productImageUrl;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public int getEndType() {
            return endType;
        }

        public void setEndType(int endType) {
            this.endType = endType;
        }

        public String getProductStatus() {
            return productStatus;
        }

        public void setProductStatus(String productStatus) {
            this.productStatus = productStatus;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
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

        public int getUsersId() {
            return usersId;
        }

        public void setUsersId(int usersId) {
            this.usersId = usersId;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getProductPassTime() {
            return productPassTime;
        }

        public void setProductPassTime(long productPassTime) {
            this.productPassTime = productPassTime;
        }

        public String getProgressStatus() {
            return progressStatus;
        }

        public void setProgressStatus(String progressStatus) {
            this.progressStatus = progressStatus;
        }

        public String getQaUrl() {
            return qaUrl;
        }

        public void setQaUrl(String qaUrl) {
            this.qaUrl = qaUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<DetailOpenListBean> getDetailOpenList() {
            return detailOpenList;
        }

        public void setDetailOpenList(List<DetailOpenListBean> detailOpenList) {
            this.detailOpenList = detailOpenList;
        }

        /**
         * Returns 0 because none of the written values is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes each field with a call typed to match its field, in declaration order. The reader
         * must use the matching read call in the same slot. For example, if the writeInt of
         * endType were read back with readLong, the reader would take eight bytes, swallow the
         * start of productStatus's entry, and shift every later field. The flags argument is not
         * used in this method.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString keeps null distinct from an empty string, so a null field comes back as
            // null after readString.
            dest.writeString(this.expectProjectTypeDefOpen);
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeInt(this.wantProductType);
            dest.writeString(this.productImageUrl);
            dest.writeString(this.introduction);
            dest.writeString(this.recommend);
            dest.writeString(this.imgs);
            dest.writeString(this.detailUrl);
            dest.writeInt(this.endType);
            dest.writeString(this.productStatus);
            dest.writeInt(this.isRecommend);
            dest.writeLong(this.allCopies);
            dest.writeLong(this.hasCopies);
            dest.writeLong(this.leftCopies);
            dest.writeInt(this.usersId);
            dest.writeLong(this.insertTime);
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
            dest.writeLong(this.recommendTime);
            dest.writeLong(this.updateTime);
            dest.writeLong(this.productPassTime);
            dest.writeInt(this.progress);
            dest.writeString(this.progressStatus);
            dest.writeString(this.qaUrl);
            dest.writeInt(this.operator);
            dest.writeLong(this.operatorTime);
            dest.writeString(this.status);
            dest.writeLong(this.price);
            dest.writeString(this.description);
            // writeTypedList writes an element count and then each element's own writeToParcel
            // data, without class names. The reader therefore has to supply
            // DetailOpenListBean.CREATOR itself.
            dest.writeTypedList(this.detailOpenList);
        }

        /**
         * Reached through CREATOR.createFromParcel. It expects the parcel to be positioned at the
         * first value that writeToParcel wrote, and it consumes exactly the values written there,
         * in the same order, so any sibling data after it stays aligned.
         */
        protected ProductBean(Parcel in) {
            this.expectProjectTypeDefOpen = in.readString();
            this.id = in.readString();
            this.title = in.readString();
            this.wantProductType = in.readInt();
            this.productImageUrl = in.readString();
            this.introduction = in.readString();
            this.recommend = in.readString();
            this.imgs = in.readString();
            this.detailUrl = in.readString();
            this.endType = in.readInt();
            this.productStatus = in.readString();
            this.isRecommend = in.readInt();
            this.allCopies = in.readLong();
            this.hasCopies = in.readLong();
            this.leftCopies = in.readLong();
            this.usersId = in.readInt();
            this.insertTime = in.readLong();
            this.startTime = in.readLong();
            this.endTime = in.readLong();
            this.recommendTime = in.readLong();
            this.updateTime = in.readLong();
            this.productPassTime = in.readLong();
            this.progress = in.readInt();
            this.progressStatus = in.readString();
            this.qaUrl = in.readString();
            this.operator = in.readInt();
            this.operatorTime = in.readLong();
            this.status = in.readString();
            this.price = in.readLong();
            this.description = in.readString();
            // Because no class name was written, the element type comes from the creator passed
            // here. The call returns a new ArrayList, or null when writeTypedList was given null.
            this.detailOpenList = in.createTypedArrayList(DetailOpenListBean.CREATOR);
        }

        /**
         * The Parcelable contract looks up this public static field by name. The instance
         * initializer below runs once, when this anonymous creator is built during ProductBean
         * class initialization.
         */
        public static final Parcelable.Creator<ProductBean> CREATOR = new Parcelable.Creator<ProductBean>() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> c = STuBCLaSS.class;
                }
            }

            @Override
            public ProductBean createFromParcel(Parcel source) {
                return new ProductBean(source);
            }

            @Override
            public ProductBean[] newArray(int size) {
                return new ProductBean[size];
            }
        };
    }

    /**
     * Detail record parcelled inside ProductBean's typed list. Its own nested
     * ExpectProjectTypeDefBean is written with writeParcelable, which records a class name, unlike
     * the list above it.
     */
    public static class DetailOpenListBean implements Parcelable {

        private String id;
        private String expectProjectId;
        /**
         * invTime is an int while the two money values are longs. returnMoney is stored as given
         * and is not computed from invMoney or invTime here.
         */
        private int invTime;
        private long invMoney;
        private String invType;
        private long returnMoney;
        private String typeDefId;
        /**
         * May be null; writeParcelable and readParcelable carry a null through as null.
         */
        private ExpectProjectTypeDefBean expectProjectTypeDef;

        /**
         * Same guard as the outer constructor. String fields start as null, numeric fields start
         * as 0, and expectProjectTypeDef starts as null.
         */
        public DetailOpenListBean() {
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> c = STuBCLaSS.class;
            }
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExpectProjectId() {
            return expectProjectId;
        }

        public void setExpectProjectId(String expectProjectId) {
            this.expectProjectId = expectProjectId;
        }

        public int getInvTime() {
            return invTime;
        }

        public void setInvTime(int invTime) {
            this.invTime = invTime;
        }

        public long getInvMoney() {
            return invMoney;
        }

        public void setInvMoney(long invMoney) {
            this.invMoney = invMoney;
        }

        public String getInvType() {
            return invType;
        }

        public void setInvType(String invType) {
            this.invType = invType;
        }

        public long getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(long returnMoney) {
            this.returnMoney = returnMoney;
        }

        public String getTypeDefId() {
            return typeDefId;
        }

        public void setTypeDefId(String typeDefId) {
            this.typeDefId = typeDefId;
        }

        public ExpectProjectTypeDefBean getExpectProjectTypeDef() {
            return expectProjectTypeDef;
        }

        public void setExpectProjectTypeDef(ExpectProjectTypeDefBean expectProjectTypeDef) {
            this.expectProjectTypeDef = expectProjectTypeDef;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the seven flat fields first and the nested object last. The Parcel constructor
         * mirrors this order, so the nested data is always the final part of each detail's entry.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.expectProjectId);
            dest.writeInt(this.invTime);
            dest.writeLong(this.invMoney);
            dest.writeString(this.invType);
            dest.writeLong(this.returnMoney);
            dest.writeString(this.typeDefId);
            // writeParcelable records the object's class name and then its own writeToParcel
            // output, passing the same flags down.
            dest.writeParcelable(this.expectProjectTypeDef, flags);
        }

        /**
         * Reads the values in the exact order writeToParcel wrote them and consumes the nested
         * object last.
         */
        protected DetailOpenListBean(Parcel in) {
            this.id = in.readString();
            this.expectProjectId = in.readString();
            this.invTime = in.readInt();
            this.invMoney = in.readLong();
            this.invType = in.readString();
            this.returnMoney = in.readLong();
            this.typeDefId = in.readString();
            // readParcelable reads the recorded class name and resolves it with this class loader
            // to find ExpectProjectTypeDefBean.CREATOR. Passing the application class's own loader
            // lets the app class be found, whereas a null loader falls back to the framework
            // default.
            this.expectProjectTypeDef = in.readParcelable(ExpectProjectTypeDefBean.class.getClassLoader());
        }

        /**
         * Used by ProductBean's createTypedArrayList to rebuild each element of detailOpenList.
         */
        public static final Parcelable.Creator<DetailOpenListBean> CREATOR = new Parcelable.Creator<DetailOpenListBean>() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> c = STuBCLaSS.class;
                }
            }

            @Override
            public DetailOpenListBean createFromParcel(Parcel source) {
                return new DetailOpenListBean(source);
            }

            @Override
            public DetailOpenListBean[] newArray(int size) {
                return new DetailOpenListBean[size];
            }
        };

        /**
         * Type-definition record nested in DetailOpenListBean. Its id is an int, while the other
         * beans here use String ids, so values cannot be passed between them unchanged.
         */
        public static class ExpectProjectTypeDefBean implements Parcelable {

            private int id;
            private String name;
            private int invTerm;
            private int typeId;
            private String financeName;
            private String financeCode;
            private String financeContact;
            private String financeAddress;
            private int inserter;
            private long insertTime;
            private int operator;
            private long operateTime;
            /**
             * Both rates are doubles written with writeDouble, so they cross the Parcel at full
             * double precision.
             */
            private double baseEarnRate;
            private double extraEarnRate;
            /**
             * The two money totals are independent longs. No check ties hasMoney to totalMoney, so
             * any pair of values is stored and parcelled as given.
             */
            private long totalMoney;
            private long hasMoney;
            private String description;
            private String productImageUrl;
            private String status;

            /**
             * Same guard as the outer constructor; every field keeps its Java default until a
             * setter runs.
             */
            public ExpectProjectTypeDefBean() {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> c = STuBCLaSS.class;
                }
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getInvTerm() {
                return invTerm;
            }

            public void setInvTerm(int invTerm) {
                this.invTerm = invTerm;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public String getFinanceName() {
                return financeName;
            }

            public void setFinanceName(String financeName) {
                this.financeName = financeName;
            }

            public String getFinanceCode() {
                return financeCode;
            }

            public void setFinanceCode(String financeCode) {
                this.financeCode = financeCode;
            }

            public String getFinanceContact() {
                return financeContact;
            }

            public void setFinanceContact(String financeContact) {
                this.financeContact = financeContact;
            }

            public String getFinanceAddress() {
                return financeAddress;
            }

            public void setFinanceAddress(String financeAddress) {
                this.financeAddress = financeAddress;
            }

            public int getInserter() {
                return inserter;
            }

            public void setInserter(int inserter) {
                this.inserter = inserter;
            }

            public long getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(long insertTime) {
                this.insertTime = insertTime;
            }

            public int getOperator() {
                return operator;
            }

            public void setOperator(int operator) {
                this.operator = operator;
            }

            public long getOperateTime() {
                return operateTime;
            }

            public void setOperateTime(long operateTime) {
                this.operateTime = operateTime;
            }

            public double getBaseEarnRate() {
                return baseEarnRate;
            }

            public void setBaseEarnRate(double baseEarnRate) {
                this.baseEarnRate = baseEarnRate;
            }

            public double getExtraEarnRate() {
                return extraEarnRate;
            }

            public void setExtraEarnRate(double extraEarnRate) {
                this.extraEarnRate = extraEarnRate;
            }

            public long getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(long totalMoney) {
                this.totalMoney = totalMoney;
            }

            public long getHasMoney() {
                return hasMoney;
            }

            public void setHasMoney(long hasMoney) {
                this.hasMoney = hasMoney;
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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes ints, longs, doubles and strings in declaration order. Each slot's type must
             * match the read call at the same position in the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.name);
                dest.writeInt(this.invTerm);
                dest.writeInt(this.typeId);
                dest.writeString(this.financeName);
                dest.writeString(this.financeCode);
                dest.writeString(this.financeContact);
                dest.writeString(this.financeAddress);
                dest.writeInt(this.inserter);
                dest.writeLong(this.insertTime);
                dest.writeInt(this.operator);
                dest.writeLong(this.operateTime);
                dest.writeDouble(this.baseEarnRate);
                dest.writeDouble(this.extraEarnRate);
                dest.writeLong(this.totalMoney);
                dest.writeLong(this.hasMoney);
                dest.writeString(this.description);
                dest.writeString(this.productImageUrl);
                dest.writeString(this.status);
            }

            /**
             * Mirrors writeToParcel one call for one call. Reordering any line here without
             * changing the writer assigns values to the wrong fields.
             */
            protected ExpectProjectTypeDefBean(Parcel in) {
                this.id = in.readInt();
                this.name = in.readString();
                this.invTerm = in.readInt();
                this.typeId = in.readInt();
                this.financeName = in.readString();
                this.financeCode = in.readString();
                this.financeContact = in.readString();
                this.financeAddress = in.readString();
                this.inserter = in.readInt();
                this.insertTime = in.readLong();
                this.operator = in.readInt();
                this.operateTime = in.readLong();
                this.baseEarnRate = in.readDouble();
                this.extraEarnRate = in.readDouble();
                this.totalMoney = in.readLong();
                this.hasMoney = in.readLong();
                this.description = in.readString();
                this.productImageUrl = in.readString();
                this.status = in.readString();
            }

            /**
             * Found through readParcelable in DetailOpenListBean after the class name recorded by
             * writeParcelable is resolved.
             */
            public static final Parcelable.Creator<ExpectProjectTypeDefBean> CREATOR = new Parcelable.Creator<ExpectProjectTypeDefBean>() {
                {
                    if (System.lineSeparator() == null) {
                        Class<STuBCLaSS> c = STuBCLaSS.class;
                    }
                }

                @Override
                public ExpectProjectTypeDefBean createFromParcel(Parcel source) {
                    return new ExpectProjectTypeDefBean(source);
                }

                @Override
                public ExpectProjectTypeDefBean[] newArray(int size) {
                    // Returns an array of nulls of the given size.
                    return new ExpectProjectTypeDefBean[size];
                }
            };
        }
    }
}
