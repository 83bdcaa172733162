package com.example.wby.facaizhu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's shipping addresses.
 */
public class Address {
    private List<MUsersAddressesBean> mUsersAddresses;

    public List<MUsersAddressesBean> getMUsersAddresses() {
        return mUsersAddresses;
    }

    /**
     * type is "0" for the default address and "1" for the others. checked is not sent by the
     * server: it marks the row picked in the list.
     */
    public static class MUsersAddressesBean implements Serializable {
        private int id;
        private String contractName;
        private String phoneOpen;
        private String address;
        private String addressDetail;
        private String type;
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getContractName() {
            return contractName;
        }

        public String getPhoneOpen() {
            return phoneOpen;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
