package com.example.wby.facaizhu.bean;

import java.util.List;

/**
 * Content of the home page: banners, platform totals, the featured products and the products for
 * new users.
 */
public class HomePageNewBean {
    private List<BannerBean> notices;
    private SystemInfoBean systemInfo;
    private List<earn_bean.ProductBean> indexPros;
    private List<earn_bean.ProductBean> freshPros;

    public List<BannerBean> getNotices() {
        return notices;
    }

    public SystemInfoBean getSystemInfo() {
        return systemInfo;
    }

    public List<earn_bean.ProductBean> getIndexPros() {
        return indexPros;
    }

    public List<earn_bean.ProductBean> getFreshPros() {
        return freshPros;
    }

    /**
     * titleUrl is the picture and hdUrl the page a tap opens.
     */
    public static class BannerBean {
        private String titleUrl;
        private String hdUrl;

        public String getTitleUrl() {
            return titleUrl;
        }

        public String getHdUrl() {
            return hdUrl;
        }
    }

    /**
     * inMoney is the total traded, in yuan with at most two decimals; usernumber the number of
     * users.
     */
    public static class SystemInfoBean {
        private double inMoney;
        private long usernumber;

        public double getInMoney() {
            return inMoney;
        }

        public long getUsernumber() {
            return usernumber;
        }
    }
}
