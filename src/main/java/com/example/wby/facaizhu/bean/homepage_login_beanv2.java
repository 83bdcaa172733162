/*
 * Carries the home page reply for a signed-in user as nested plain types that are read through
 * getters only. None of these types has a setter, so values stay as the reply gave them.
 * UsersInfoBean is the only Parcelable type, so the account figures can be written to a Parcel
 * whole, and its read order and write order must stay in step. The list fields are never
 * initialized here, so a caller should check them for null before taking the first item.
 */
package com.example.wby.facaizhu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Home page for a signed-in user: the account and its balances (in fen), the bound card, the
 * avatar, the default shipping address (null when there is none), the newest notice and pushed
 * message, the notice pictures and the products for new users.
 */
public class homepage_login_beanv2 {
    private UsersBean Users;
    private UsersInfoBean UsersInfo;
    private AccountsBean accounts;
    private String img;
    private AddressBean address;
    private List<PlatNoticeTopBean> platNoticeTop;
    private List<PushMessageTopBean> pushMessageTop;
    private List<NoticesBean> notices;
    private List<earn_bean.ProductBean> freshPros;

    public UsersBean getUsers() {
        return Users;
    }

    public UsersInfoBean getUsersInfo() {
        return UsersInfo;
    }

    public AccountsBean getAccounts() {
        return accounts;
    }

    public String getImg() {
        return img;
    }

    public AddressBean getAddress() {
        return address;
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

    public List<earn_bean.ProductBean> getFreshPros() {
        return freshPros;
    }

    /**
     * buyFreshmanProduct is "0" while the user has not bought a product for new users.
     * payPassword is null or empty while no trade password is set.
     */
    public static class UsersBean {
        private String buyFreshmanProduct;
        private String buyFreshmanProductPaid;
        private String payPassword;

        public String getBuyFreshmanProduct() {
            return buyFreshmanProduct;
        }

        public String getBuyFreshmanProductPaid() {
            return buyFreshmanProductPaid;
        }

        public String getPayPassword() {
            return payPassword;
        }
    }

    /**
     * level is "0" to "4", insertTime the sign-up time and birthday the birth date, both in epoch
     * milliseconds (birthday as text, null when unknown); isBindBank is "1" once a bank card is
     * bound. Money is in fen.
     */
    public static class UsersInfoBean implements Parcelable {
        private String level;
        private long insertTime;
        private String birthday;
        private String isBindBank;
        /**
         * The money fields count fen in a long, so 12345 means 123.45 yuan. Divide by 100 only
         * when showing the value.
         */
        private long totalMoney;
        private long leftMoney;
        private long totalProfit;
        private long totalProfitWant;
        private long freezeMoney;
        private long freezeMoneyWant;
        private long totalInvest;
        private long totalInvestWant;

        /**
         * Lets the object be built without a Parcel; strings start as null and numbers as 0.
         */
        public UsersInfoBean() {
        }

        /**
         * Reads the fields back in the exact order writeToParcel wrote them. A Parcel stores no
         * names, so reordering one side alone shifts every later value into the wrong field.
         */
        protected UsersInfoBean(Parcel in) {
            level = in.readString();
            insertTime = in.readLong();
            // birthday is read as a string, so a null birthday comes back from the round trip as
            // null.
            birthday = in.readString();
            isBindBank = in.readString();
            totalMoney = in.readLong();
            leftMoney = in.readLong();
            totalProfit = in.readLong();
            totalProfitWant = in.readLong();
            freezeMoney = in.readLong();
            freezeMoneyWant = in.readLong();
            totalInvest = in.readLong();
            totalInvestWant = in.readLong();
        }

        /**
         * The Parcelable contract finds this field by the name CREATOR to rebuild the object, so
         * it must keep that name and stay public static final.
         */
        public static final Creator<UsersInfoBean> CREATOR = new Creator<UsersInfoBean>() {
            @Override
            public UsersInfoBean createFromParcel(Parcel in) {
                return new UsersInfoBean(in);
            }

            @Override
            public UsersInfoBean[] newArray(int size) {
                // Only allocates an array of nulls of the requested size for the framework to
                // fill.
                return new UsersInfoBean[size];
            }
        };

        public String getLevel() {
            return level;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getIsBindBank() {
            return isBindBank;
        }

        public long getTotalMoney() {
            return totalMoney;
        }

        public long getLeftMoney() {
            return leftMoney;
        }

        public long getTotalProfit() {
            return totalProfit;
        }

        public long getTotalProfitWant() {
            return totalProfitWant;
        }

        public long getFreezeMoney() {
            return freezeMoney;
        }

        public long getFreezeMoneyWant() {
            return freezeMoneyWant;
        }

        public long getTotalInvest() {
            return totalInvest;
        }

        public long getTotalInvestWant() {
            return totalInvestWant;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Writes in the order the Parcel constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(level);
            dest.writeLong(insertTime);
            dest.writeString(birthday);
            dest.writeString(isBindBank);
            dest.writeLong(totalMoney);
            dest.writeLong(leftMoney);
            dest.writeLong(totalProfit);
            dest.writeLong(totalProfitWant);
            dest.writeLong(freezeMoney);
            dest.writeLong(freezeMoneyWant);
            dest.writeLong(totalInvest);
            // A new field must be added both here and in the Parcel constructor, at the same
            // position.
            dest.writeLong(totalInvestWant);
        }
    }

    public static class AccountsBean {
        private String bankAccountName;
        private String cardTop;
        private String cardLast;

        public String getBankAccountName() {
            return bankAccountName;
        }

        public String getCardTop() {
            return cardTop;
        }

        public String getCardLast() {
            return cardLast;
        }
    }

    /**
     * Has the same fields as login_bean.AddressBean, and the fields of Address.MUsersAddressesBean
     * without type and checked, but it is a separate class. Values must be copied field by field
     * to pass between these types.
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

    /**
     * Only insertTime is carried; the notice's title or text cannot be read through this type.
     */
    public static class PlatNoticeTopBean {
        private long insertTime;

        public long getInsertTime() {
            return insertTime;
        }
    }

    /**
     * Like PlatNoticeTopBean, this type carries only the insertTime of the newest pushed message.
     */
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
