/*
 * Holds one bank card record: the outer object wraps a single InfoBean, which carries account,
 * card and region strings plus a nested BankBean describing the bank. Reading a bank name goes
 * through getInfo().getBank().getBankName(), and each step returns null until the matching setter
 * has attached that level. No value is checked or derived; setters store references and getters
 * return them.
 */
package com.example.wby.facaizhu.bean;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class bank {

    /**
     * A single object, unlike bank_bean, which holds a list of banks.
     */
    private InfoBean info;

    public bank() {
        // Never true; only keeps a reference to the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> c = STuBCLaSS.class;
        }
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Card record where usersId is a long, while UsersInfoBean.usersId is an int. The other
     * fields, id and bankId included, are Strings, apart from the nested bank object.
     */
    public static class InfoBean {
        private String id;
        private String bankAccount;
        private String bankId;
        private String bankAccountName;
        private String note;
        /**
         * cardTop and cardLast are separate strings with no link to bankAccount. setBankAccount
         * does not update them, and they do not update it.
         */
        private String cardTop;
        private String brabankName;
        private String cardLast;
        /**
         * Both codes are Strings, so leading zeros are kept exactly as given.
         */
        private String provinceCode;
        private String cityCode;
        private String phone;
        private String idcard;
        private long usersId;
        private String status;
        /**
         * Held by reference, so one BankBean may be shared by several InfoBean objects, and edits
         * made through one show in all of them.
         */
        private BankBean bank;

        /**
         * Leaves usersId at 0 and every other field, the nested bank included, null.
         */
        public InfoBean() {
            // Never true; only keeps a reference to the stub class
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> c = STuBCLaSS.class;
            }
        }

        /**
         * Returns null until setBank has run.
         */
        public BankBean getBank() {
            return bank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankAccountName() {
            return bankAccountName;
        }

        public String getBankId() {
            return bankId;
        }

        public String getBrabankName() {
            return brabankName;
        }

        public String getCardLast() {
            return cardLast;
        }

        public String getCardTop() {
            return cardTop;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getId() {
            return id;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getNote() {
            return note;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getStatus() {
            return status;
        }

        public long getUsersId() {
            return usersId;
        }

        public void setBank(BankBean bank) {
            this.bank = bank;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBankAccountName(String bankAccountName) {
            this.bankAccountName = bankAccountName;
        }

        /**
         * The String bankId is not checked against the nested bank's id, which is a long, so the
         * two can differ.
         */
        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setBrabankName(String brabankName) {
            this.brabankName = brabankName;
        }

        public void setCardLast(String cardLast) {
            this.cardLast = cardLast;
        }

        public void setCardTop(String cardTop) {
            this.cardTop = cardTop;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUsersId(long usersId) {
            this.usersId = usersId;
        }

        /**
         * Has the same eight field names as bank_bean.BanksBean, but id is a long here and an int
         * there, so copying between them needs a conversion.
         */
        public static class BankBean {
            private long id;
            private String bankName;
            private String bankCode;
            /**
             * All three limits are Strings, not numbers. Any arithmetic first needs parsing, and
             * parsing fails on empty or non-numeric text.
             */
            private String limitSingle;
            private String limitDay;
            private String limitMonth;
            private String bankUri;
            private String status;

            /**
             * Leaves id at 0L and the seven Strings null.
             */
            public BankBean() {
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

            public long getId() {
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

            public void setId(long id) {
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
}
