/*
 * Wraps a list of entries, each giving a long id, a userType string, an int resource value and
 * three gift strings. The outer object only stores and returns that list, without copying it.
 */
package com.example.wby.facaizhu.bean;

import java.util.List;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class Vip_item {

    private static final String TAG="Vip_item";
    /**
     * Null until setInfo is called, so iterating getInfo() on a fresh object throws
     * NullPointerException.
     */
    private List<InfoBean> info;

    public Vip_item() {
        // Never true; only keeps a reference to the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> c = STuBCLaSS.class;
        }
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * In this entry userType is a String, whereas UsersBean.userType is an int, so comparing the
     * two needs a conversion.
     */
    public static class InfoBean {
        private long id;
        private String userType;
        private int resource;
        private String birthdayGift;
        private String upgradeGift;
        private String interestGift;

        public InfoBean() {
            // Never true; only keeps a reference to the stub class
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> c = STuBCLaSS.class;
            }
        }

        /**
         * Each gift field is returned as plain text with no parsing; null until its setter runs.
         */
        public String getBirthdayGift() {
            return birthdayGift;
        }

        public long getId() {
            return id;
        }

        public String getInterestGift() {
            return interestGift;
        }

        public int getResource() {
            return resource;
        }

        public String getUpgradeGift() {
            return upgradeGift;
        }

        public String getUserType() {
            return userType;
        }

        public void setBirthdayGift(String birthdayGift) {
            this.birthdayGift = birthdayGift;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setInterestGift(String interestGift) {
            this.interestGift = interestGift;
        }

        public void setResource(int resource) {
            this.resource = resource;
        }

        public void setUpgradeGift(String upgradeGift) {
            this.upgradeGift = upgradeGift;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
