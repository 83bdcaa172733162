/*
 * Holds a record made of a code string, a message string and one nested account record, stored as
 * plain fields behind matching getters and setters. Nothing is checked or converted on the way in
 * or out: each getter returns exactly what the last setter stored, or the field's default if no
 * setter ran. The outer object and the nested AccountBean share only the reference kept in
 * account, so later changes to an AccountBean passed to setAccount show through getAccount.
 */
package com.example.wby.facaizhu.bean;

public class bindcard_user_bean {

    private String code;
    private String msg;
    /**
     * Stays null until setAccount runs, so callers must check getAccount for null before reading
     * any nested value.
     */
    private AccountBean account;

    /**
     * The no-argument constructor leaves code, msg and account null; every value comes in through
     * the setters.
     */
    public bindcard_user_bean() {
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AccountBean getAccount() {
        return account;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    /**
     * Declared static, so an AccountBean can be created, stored and passed around without any
     * outer bindcard_user_bean instance.
     */
    public static class AccountBean {

        private String id;
        /**
         * usersId, bankId and insertTime are primitives, so an unset value reads back as 0 rather
         * than null, and a caller cannot tell an absent value from a real zero.
         */
        private long usersId;
        private int bankId;
        private String type;
        private String bankAccount;
        private String bankAccountName;
        private String bankName;
        private String bankCode;
        /**
         * The fields typed Object can hold a value of any type. Callers must test the runtime type
         * with instanceof before casting, because a cast to the wrong type throws
         * ClassCastException.
         */
        private Object brabankName;
        private Object cityCode;
        private Object provinceCode;
        /**
         * insertTime is a long but updateTime is an Object, so the two time fields cannot be
         * compared or subtracted directly without first checking and converting updateTime.
         */
        private long insertTime;
        private Object updateTime;
        private String phone;
        private String cardTop;
        private String cardLast;
        private String transId;
        private String status;
        private Object registIp;
        private Object bindId;
        private String idcard;
        private Object identityType;
        private Object identityId;
        private Object note;

        public AccountBean() {
        }

        public String getId() {
            return id;
        }

        public long getUsersId() {
            return usersId;
        }

        public int getBankId() {
            return bankId;
        }

        public String getType() {
            return type;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankAccountName() {
            return bankAccountName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        /**
         * Returns the stored reference itself; changes made to a mutable object returned here
         * affect this bean too.
         */
        public Object getBrabankName() {
            return brabankName;
        }

        public Object getCityCode() {
            return cityCode;
        }

        public Object getProvinceCode() {
            return provinceCode;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public String getPhone() {
            return phone;
        }

        public String getCardTop() {
            return cardTop;
        }

        public String getCardLast() {
            return cardLast;
        }

        public String getTransId() {
            return transId;
        }

        public String getStatus() {
            return status;
        }

        public Object getRegistIp() {
            return registIp;
        }

        public Object getBindId() {
            return bindId;
        }

        public String getIdcard() {
            return idcard;
        }

        public Object getIdentityType() {
            return identityType;
        }

        public Object getIdentityId() {
            return identityId;
        }

        public Object getNote() {
            return note;
        }

        /**
         * Each setter only assigns the field. It accepts null for String and Object fields and any
         * value for primitives, with no range or format check.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setUsersId(long usersId) {
            this.usersId = usersId;
        }

        public void setBankId(int bankId) {
            this.bankId = bankId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBankAccountName(String bankAccountName) {
            this.bankAccountName = bankAccountName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBrabankName(Object brabankName) {
            this.brabankName = brabankName;
        }

        public void setCityCode(Object cityCode) {
            this.cityCode = cityCode;
        }

        public void setProvinceCode(Object provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setCardTop(String cardTop) {
            this.cardTop = cardTop;
        }

        public void setCardLast(String cardLast) {
            this.cardLast = cardLast;
        }

        public void setTransId(String transId) {
            this.transId = transId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setRegistIp(Object registIp) {
            this.registIp = registIp;
        }

        public void setBindId(Object bindId) {
            this.bindId = bindId;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setIdentityType(Object identityType) {
            this.identityType = identityType;
        }

        public void setIdentityId(Object identityId) {
            this.identityId = identityId;
        }

        public void setNote(Object note) {
            this.note = note;
        }
    }
}
