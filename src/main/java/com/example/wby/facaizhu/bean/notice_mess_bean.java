/*
 * Mirrors notice_bean for pushed messages: a page of month groups, each with a yearMonth heading
 * and its messages. Only the leaf message is Parcelable, so it alone can be passed on through a
 * Parcel. The text field is named connet, not content, so code shared with notice_bean cannot read
 * both types through one getter name.
 */
package com.example.wby.facaizhu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of messages pushed to the user, grouped by month.
 */
public class notice_mess_bean {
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
         * Left null when the reply carries no list for a group.
         */
        private List<PushMessageOpenListBean> pushMessageOpenList;

        public String getYearMonth() {
            return yearMonth;
        }

        public List<PushMessageOpenListBean> getPushMessageOpenList() {
            return pushMessageOpenList;
        }

        /**
         * connet is the HTML text and insertTime the time in epoch milliseconds.
         */
        public static class PushMessageOpenListBean implements Parcelable {
            private String id;
            private String title;
            private String connet;
            private long insertTime;

            public PushMessageOpenListBean() {
            }

            /**
             * Reads in write order; connet comes third here, just as it is written third.
             */
            protected PushMessageOpenListBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                connet = in.readString();
                insertTime = in.readLong();
            }

            /**
             * The Parcelable framework finds this field by this exact name, so it must stay public
             * static final.
             */
            public static final Creator<PushMessageOpenListBean> CREATOR = new Creator<PushMessageOpenListBean>() {
                @Override
                public PushMessageOpenListBean createFromParcel(Parcel in) {
                    return new PushMessageOpenListBean(in);
                }

                @Override
                public PushMessageOpenListBean[] newArray(int size) {
                    return new PushMessageOpenListBean[size];
                }
            };

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getConnet() {
                return connet;
            }

            public long getInsertTime() {
                return insertTime;
            }

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are written.
                return 0;
            }

            /**
             * Writes in the order the Parcel constructor reads.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(connet);
                // Any new field needs a write here and a matching read at the same position in the
                // Parcel constructor.
                dest.writeLong(insertTime);
            }
        }
    }
}
