/*
 * Holds a page of notices as groups, each with a yearMonth heading and its notices, so a list can
 * show a heading row and then the items under it. Only the leaf notices are Parcelable; the groups
 * and the page are not. A single notice can therefore be passed on alone, but a whole group
 * cannot.
 */
package com.example.wby.facaizhu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of platform notices, grouped by month.
 */
public class notice_bean {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * yearMonth is the heading of the group.
     */
    public static class InfoBean {
        private String yearMonth;
        /**
         * This field is not initialized here, so a group that the reply sends without notices
         * leaves it null.
         */
        private List<PublicNoticeOpenListBean> publicNoticeOpenList;

        public String getYearMonth() {
            return yearMonth;
        }

        public List<PublicNoticeOpenListBean> getPublicNoticeOpenList() {
            return publicNoticeOpenList;
        }

        /**
         * content is HTML and insertTime the time in epoch milliseconds.
         */
        public static class PublicNoticeOpenListBean implements Parcelable {
            private String id;
            private String title;
            private String content;
            private long insertTime;

            public PublicNoticeOpenListBean() {
            }

            /**
             * Reads id, title, content and then insertTime, mirroring writeToParcel, because a
             * Parcel stores values by position only.
             */
            protected PublicNoticeOpenListBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                content = in.readString();
                insertTime = in.readLong();
            }

            /**
             * Parcelable requires this public static field named CREATOR. createFromParcel
             * rebuilds one notice, and newArray makes an empty array of the given size.
             */
            public static final Creator<PublicNoticeOpenListBean> CREATOR = new Creator<PublicNoticeOpenListBean>() {
                @Override
                public PublicNoticeOpenListBean createFromParcel(Parcel in) {
                    return new PublicNoticeOpenListBean(in);
                }

                @Override
                public PublicNoticeOpenListBean[] newArray(int size) {
                    return new PublicNoticeOpenListBean[size];
                }
            };

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public long getInsertTime() {
                return insertTime;
            }

            @Override
            public int describeContents() {
                // 0 means nothing in the parcel is a file descriptor.
                return 0;
            }

            /**
             * Writes in the order the Parcel constructor reads.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(content);
                // insertTime goes last as a long; swapping it with one of the string writes would
                // break reading.
                dest.writeLong(insertTime);
            }
        }
    }
}
