/*
 * Holds a list of bank descriptions. Each entry has an int id, a name, a code, three limit
 * strings, a URI string and a status string, and the outer object stores and returns the list
 * without copying it.
 */
package com.example.wby.facaizhu.bean;

import java.util.List;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class bank_bean {

    /**
     * Null until setBanks is called. An unset list and an empty list are two different states that
     * a caller must check separately.
     */
    private List<BanksBean> banks;

    public bank_bean() {
        // Never true; only keeps a reference to the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> c = STuBCLaSS.class;
        }
    }

    public List<BanksBean> getBanks() {
        return banks;
    }

    public void setBanks(List<BanksBean> banks) {
        this.banks = banks;
    }

    /**
     * Has the same fields as bank.InfoBean.BankBean except id, which is an int here. An id above
     * 2147483647 fits in that class but not in this one.
     */
    public static class BanksBean {
        private int id;
        private String bankName;
        private String bankCode;
        /**
         * The limits are text, as in bank.InfoBean.BankBean, so they must be parsed before any
         * numeric comparison.
         */
        private String limitSingle;
        private String limitDay;
        private String limitMonth;
        private String bankUri;
        private String status;

        public BanksBean() {
            // Never true; only keeps a reference to the stub class
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> c = STuBCLaSS.class;
            }
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankUri() {
            return bankUri;
        }

        public int getId() {
            return id;
        }

        public String getLimitDay() {
            return limitDay;
        }

        public String getLimitMonth() {
            return limitMonth;
        }

        public String getLimitSingle() {
            return limitSingle;
        }

        public String getStatus() {
            return status;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankUri(String bankUri) {
            this.bankUri = bankUri;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLimitDay(String limitDay) {
            this.limitDay = limitDay;
        }

        public void setLimitMonth(String limitMonth) {
            this.limitMonth = limitMonth;
        }

        public void setLimitSingle(String limitSingle) {
            this.limitSingle = limitSingle;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
