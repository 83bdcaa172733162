/*
 * Groups four lists of content items: banners, financial advisories, public notices and push
 * notices, with the last two sharing the PublicNoticeBean type. Each nested type is a plain field
 * holder with unchecked getters and setters. FinancialAdvisorysBean and PublicNoticeBean implement
 * Parcelable, with a write method and a Parcel constructor that mirror each other field by field.
 * BannersBean and the outer class do not implement Parcelable, so only items of the two parcelable
 * types can be put into a Parcel directly.
 */
package com.example.wby.facaizhu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class discover_bean {

    /**
     * Declared as ArrayList rather than List, unlike the other three lists. getBanners therefore
     * exposes the concrete type, and setBanners accepts only an ArrayList.
     */
    private ArrayList<BannersBean> banners;

    //    财经资讯
    private List<FinancialAdvisorysBean> financialAdvisorys;

    //    公告资讯
    private List<PublicNoticeBean> publicNotice;

    //    推送资讯
    private List<PublicNoticeBean> pushNotice;

    /**
     * Returns the stored reference, so a null stays null until setBanners is called.
     */
    public ArrayList<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<BannersBean> banners) {
        this.banners = banners;
    }

    public List<FinancialAdvisorysBean> getFinancialAdvisorys() {
        return financialAdvisorys;
    }

    public void setFinancialAdvisorys(List<FinancialAdvisorysBean> financialAdvisorys) {
        this.financialAdvisorys = financialAdvisorys;
    }

    public List<PublicNoticeBean> getPublicNotice() {
        return publicNotice;
    }

    public void setPublicNotice(List<PublicNoticeBean> publicNotice) {
        this.publicNotice = publicNotice;
    }

    public List<PublicNoticeBean> getPushNotice() {
        return pushNotice;
    }

    public void setPushNotice(List<PublicNoticeBean> pushNotice) {
        this.pushNotice = pushNotice;
    }

    //    轮播图
    public static class BannersBean {
        /**
         * id is a long while noticeId is a String. Nothing in this class links the two fields.
         */
        private long id;
        //        类型
        private String type;
        //        标题
        private String title;
        //        描述
        private String description;
        //        资讯结果url
        private String noticeUrl;
        //        首页配图
        private String imgUrl;
        //        资讯ID
        private String noticeId;
        //        状态
        private String status;
        //        是否变更当前标签
        private String isChange;
        /**
         * Raw long stored as given; this class applies no unit or conversion to it.
         */
        private long insertTime;
        //        跳转地址
        private String hdUrl;

        /**
         * Leaves every string null and both longs zero until the setters run.
         */
        public BannersBean() {
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getNoticeUrl() {
            return noticeUrl;
        }

        public void setNoticeUrl(String noticeUrl) {
            this.noticeUrl = noticeUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsChange() {
            return isChange;
        }

        public void setIsChange(String isChange) {
            this.isChange = isChange;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public String getHdUrl() {
            return hdUrl;
        }

        public void setHdUrl(String hdUrl) {
            this.hdUrl = hdUrl;
        }
    }


    //    财经资讯
    public static class FinancialAdvisorysBean implements Parcelable {
        //        资讯id
        private String id;
        //        标题
        private String title;
        //        插入时间
        private long insertTime;
        //        详情内容
        private String content;
        /**
         * Sits last in both the write and the read sequence, so a new field added after it must
         * also go at the end on both sides.
         */
        private String titleUrl;

        /**
         * Empty constructor for instances filled through the setters; the protected constructor
         * below is only for rebuilding from a Parcel.
         */
        public FinancialAdvisorysBean() {
        }

        /**
         * Reads id, title, insertTime, content and titleUrl in exactly the order writeToParcel
         * wrote them. A Parcel has no field names, so any change to order or type must be made on
         * both sides.
         */
        protected FinancialAdvisorysBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            insertTime = in.readLong();
            content = in.readString();
            titleUrl = in.readString();
        }

        /**
         * Lets Android recreate single instances and typed arrays of this type from a Parcel.
         */
        public static final Creator<FinancialAdvisorysBean> CREATOR = new Creator<FinancialAdvisorysBean>() {
            @Override
            public FinancialAdvisorysBean createFromParcel(Parcel in) {
                return new FinancialAdvisorysBean(in);
            }

            @Override
            public FinancialAdvisorysBean[] newArray(int size) {
                return new FinancialAdvisorysBean[size];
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

        public long getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }


        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        /**
         * No field holds a file descriptor, so no special contents are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes two strings, one long, then two strings. Null strings survive the round trip as
         * null, and flags is ignored.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeLong(insertTime);
            dest.writeString(content);
            dest.writeString(titleUrl);
        }
    }

    //    公告、推送
    public static class PublicNoticeBean implements Parcelable {
        //        资讯id
        private String id;
        //        标题
        private String title;
        //        插入时间
        private long insertTime;
        //        详情内容
        private String content;
        //        公告的跳转地址
        private String hdUrl;

        /**
         * Empty constructor, leaving the strings null and insertTime zero.
         */
        public PublicNoticeBean() {
        }

        /**
         * Mirror of writeToParcel: the same five fields in the same order and types. hdUrl takes
         * the place that titleUrl has in FinancialAdvisorysBean, so the two layouts match in
         * shape, but each CREATOR builds only its own type.
         */
        protected PublicNoticeBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            insertTime = in.readLong();
            content = in.readString();
            hdUrl = in.readString();
        }

        /**
         * Serves items of both publicNotice and pushNotice, since both lists hold this type.
         */
        public static final Creator<PublicNoticeBean> CREATOR = new Creator<PublicNoticeBean>() {
            @Override
            public PublicNoticeBean createFromParcel(Parcel in) {
                return new PublicNoticeBean(in);
            }

            @Override
            public PublicNoticeBean[] newArray(int size) {
                return new PublicNoticeBean[size];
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

        public long getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHdUrl() {
            return hdUrl;
        }

        public void setHdUrl(String hdUrl) {
            this.hdUrl = hdUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here must stay in step with the Parcel constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeLong(insertTime);
            dest.writeString(content);
            dest.writeString(hdUrl);
        }
    }
}
