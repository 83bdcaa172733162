/*
 * Holds the login reply, from which the caller takes the token through getAuthorization along with
 * the account data. The nested types repeat parts of homepage_login_beanv2 but are separate
 * classes. A value read here must therefore be copied field by field into anything typed from that
 * file.
 */
package com.example.wby.facaizhu.bean;

/**
 * Reply of the login: the token, the account, its balances (in fen) and the default shipping
 * address (null when there is none).
 */
public class login_bean {
    private String end;
    private String message;
    /**
     * Nothing in this class stores the token; the caller must keep it after reading it.
     */
    private String authorization;
    private String img;
    private UsersBean Users;
    private UsersInfoBean UsersInfo;
    private AddressBean address;

    public String getEnd() {
        return end;
    }

    public String getMessage() {
        return message;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getImg() {
        return img;
    }

    public UsersBean getUsers() {
        return Users;
    }

    public UsersInfoBean getUsersInfo() {
        return UsersInfo;
    }

    public AddressBean getAddress() {
        return address;
    }

    /**
     * payPassword is null or empty while no trade password is set.
     */
    public static class UsersBean {
        private String username;
        private String payPassword;

        public String getUsername() {
            return username;
        }

        public String getPayPassword() {
            return payPassword;
        }
    }

    /**
     * level is "0" to "4"; isBindBank is "1" once a bank card is bound.
     */
    public static class UsersInfoBean {
        /**
         * Unlike homepage_login_beanv2.UsersInfoBean, this type is not Parcelable, and it also
         * carries id and usersId.
         */
        private int id;
        private int usersId;
        /**
         * Held as a long count of fen, so a totalInvest of 500000 is 5000.00 yuan.
         */
        private long totalInvest;
        private long totalInvestWant;
        private long leftMoney;
        private String level;
        private String isBindBank;

        public int getId() {
            return id;
        }

        public int getUsersId() {
            return usersId;
        }

        public long getTotalInvest() {
            return totalInvest;
        }

        public long getTotalInvestWant() {
            return totalInvestWant;
        }

        public long getLeftMoney() {
            return leftMoney;
        }

        public String getLevel() {
            return level;
        }

        public String getIsBindBank() {
            return isBindBank;
        }
    }

    /**
     * Has the same fields as homepage_login_beanv2.AddressBean but is a distinct class.
     */
    public static class AddressBean {
        private int id;
        private String contractName;
        private String phoneOpen;
        private String address;
        private String addressDetail;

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
    }
}
