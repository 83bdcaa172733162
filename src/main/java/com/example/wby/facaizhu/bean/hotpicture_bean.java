package com.example.wby.facaizhu.bean;

import java.util.List;

/**
 * Promotion pictures shown after a purchase: titleUrl is the picture, hdUrl the page it opens.
 */
public class hotpicture_bean {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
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
