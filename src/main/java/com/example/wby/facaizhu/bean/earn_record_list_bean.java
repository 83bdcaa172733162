/*
 * Holds one page of investment records in a lighter form than earn_record_finish_bean: a total
 * count and a list of entries with only the investor, the product id, the copies and the insert
 * time. Neither the outer class nor its entries implement Parcelable, so none of them can be put
 * into a Parcel directly.
 */
package com.example.wby.facaizhu.bean;

import java.util.List;

public class earn_record_list_bean {

    private int count;
    /**
     * Stays null until setInvestors is called; the getter returns this same list, and count is not
     * tied to its size.
     */
    private List<InvestorsBean> Investors;

    public int getCount() {
        return count;
    }

    public List<InvestorsBean> getInvestors() {
        return Investors;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setInvestors(List<InvestorsBean> Investors) {
        this.Investors = Investors;
    }

    /**
     * A reduced entry with eight fields and no nested product, amounts or status; the types and
     * names of its fields match those in the finish bean's entry.
     */
    public static class InvestorsBean {

        private long copies;
        private String id;
        private long insertTime;
        private String productId;
        private String userPhoto;
        private String usernameHide;
        private long usersId;
        private double vipRate;

        public long getCopies() {
            return copies;
        }

        public void setCopies(long copies) {
            this.copies = copies;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getUsernameHide() {
            return usernameHide;
        }

        public void setUsernameHide(String usernameHide) {
            this.usernameHide = usernameHide;
        }

        public long getUsersId() {
            return usersId;
        }

        public void setUsersId(long usersId) {
            this.usersId = usersId;
        }

        public double getVipRate() {
            return vipRate;
        }

        public void setVipRate(double vipRate) {
            this.vipRate = vipRate;
        }

    }
}
