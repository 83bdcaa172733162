/*
 * Wraps one page of news items. Each InfoBean can be written to a Parcel, so a single item can be
 * passed on whole: its title, picture, HTML text and time.
 */
package com.example.wby.facaizhu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of financial news.
 */
public class news_bean {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * titleUrl is the picture, content the HTML text and insertTime the time in epoch
     * milliseconds.
     */
    public static class InfoBean implements Parcelable {
        private String title;
        private String titleUrl;
        private String content;
        /**
         * Kept as a long rather than as a date string, so formatting is left to whatever code
         * shows it.
         */
        private long insertTime;

        public InfoBean() {
        }

        /**
         * Reads in the same order writeToParcel writes; a null title, picture or content comes
         * back as null.
         */
        protected InfoBean(Parcel in) {
            title = in.readString();
            titleUrl = in.readString();
            content = in.readString();
            insertTime = in.readLong();
        }

        /**
         * Parcelable requires this field under exactly this name; the framework calls
         * createFromParcel to rebuild an item.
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

        public String getTitle() {
            return title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public String getContent() {
            return content;
        }

        public long getInsertTime() {
            return insertTime;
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
            dest.writeString(title);
            dest.writeString(titleUrl);
            dest.writeString(content);
            // A field added later must be written here and read in the constructor at the same
            // position.
            dest.writeLong(insertTime);
        }
    }
}
