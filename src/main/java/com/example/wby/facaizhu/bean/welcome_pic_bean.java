package com.example.wby.facaizhu.bean;

/**
 * Reply of the start page: the picture shown at start and the page a tap on it opens.
 */
public class welcome_pic_bean {
    private StartPageBean start_page;

    public StartPageBean getStart_page() {
        return start_page;
    }

    public static class StartPageBean {
        private String hdUrl;
        private String imgUrl;

        public String getHdUrl() {
            return hdUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
