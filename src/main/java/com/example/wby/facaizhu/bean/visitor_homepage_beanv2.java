package com.example.wby.facaizhu.bean;

import java.util.List;

/**
 * Home page for a visitor: the featured product, the newest notice and pushed message (only their
 * times are read, to tell whether something is new) and the notice pictures.
 */
public class visitor_homepage_beanv2 {
    private ProductBean product;
    private List<PlatNoticeTopBean> platNoticeTop;
    private List<PushMessageTopBean> pushMessageTop;
    private List<NoticesBean> notices;

    public ProductBean getProduct() {
        return product;
    }

    public List<PlatNoticeTopBean> getPlatNoticeTop() {
        return platNoticeTop;
    }

    public List<PushMessageTopBean> getPushMessageTop() {
        return pushMessageTop;
    }

    public List<NoticesBean> getNotices() {
        return notices;
    }

    /**
     * atleastMoney is in fen and lcqx in days. feature lists at least two features, each ended
     * by ";".
     */
    public static class ProductBean {
        private double annualEarnings;
        private int lcqx;
        private int atleastMoney;
        private String title;
        private String feature;

        public double getAnnualEarnings() {
            return annualEarnings;
        }

        public int getLcqx() {
            return lcqx;
        }

        public int getAtleastMoney() {
            return atleastMoney;
        }

        public String getTitle() {
            return title;
        }

        public String getFeature() {
            return feature;
        }
    }

    public static class PlatNoticeTopBean {
        private long insertTime;

        public long getInsertTime() {
            return insertTime;
        }
    }

    public static class PushMessageTopBean {
        private long insertTime;

        public long getInsertTime() {
            return insertTime;
        }
    }

    /**
     * titleUrl is the picture and hdUrl the page a tap opens.
     */
    public static class NoticesBean {
        private String titleUrl;
        private String hdUrl;

        public String getTitleUrl() {
            return titleUrl;
        }

        public String getHdUrl() {
            return hdUrl;
        }
    }
}
