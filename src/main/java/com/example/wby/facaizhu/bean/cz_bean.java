/*
 * Holds a code string, a tradeNo string and one nested FundRecordBean, with a getter and setter
 * per field and no logic of its own. The nested record is a flat set of fields: primitives read
 * back as 0 when unset, while String and Object fields read back as null. Setters store references
 * as given, so the outer bean and any caller holding the same FundRecordBean see one shared
 * object.
 */
package com.example.wby.facaizhu.bean;

public class cz_bean {

    private String code;
    private String tradeNo;
    /**
     * Null until setFundRecord runs; callers must check it before reading nested fields.
     */
    private FundRecordBean fundRecord;

    public cz_bean() {
    }

    public String getCode() {
        return code;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public FundRecordBean getFundRecord() {
        return fundRecord;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setFundRecord(FundRecordBean fundRecord) {
        this.fundRecord = fundRecord;
    }

    /**
     * Static, so a FundRecordBean can exist and be passed on without an outer cz_bean.
     */
    public static class FundRecordBean {

        /**
         * The fields typed Object can hold any type. Callers must test the runtime type before
         * casting, or risk a ClassCastException.
         */
        private Object accountTime;
        private Object atleastCashTime;
        private Object backTime;
        private String cashBank;
        private Object chargeTime;
        private long flowId;
        private String fromOrderId;
        private String id;
        private long insertTime;
        private Object invTime;
        /**
         * A long, so values above the int limit of 2147483647 fit here, unlike the int usersCost
         * and usersId fields. Mixing them in arithmetic promotes the int to long.
         */
        private long money;
        private String note;
        private String operateStatus;
        private Object operatedWay;
        /**
         * status is an int while operateStatus is a String; they are separate fields and nothing
         * here keeps them consistent.
         */
        private int status;
        private Object txRecordId;
        private String type;
        private int usersCost;
        private int usersId;

        public FundRecordBean() {
        }

        public Object getAccountTime() {
            return accountTime;
        }

        public Object getAtleastCashTime() {
            return atleastCashTime;
        }

        public Object getBackTime() {
            return backTime;
        }

        public String getCashBank() {
            return cashBank;
        }

        public Object getChargeTime() {
            return chargeTime;
        }

        public long getFlowId() {
            return flowId;
        }

        public String getFromOrderId() {
            return fromOrderId;
        }

        public String getId() {
            return id;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public Object getInvTime() {
            return invTime;
        }

        public long getMoney() {
            return money;
        }

        public String getNote() {
            return note;
        }

        public String getOperateStatus() {
            return operateStatus;
        }

        public Object getOperatedWay() {
            return operatedWay;
        }

        public int getStatus() {
            return status;
        }

        public Object getTxRecordId() {
            return txRecordId;
        }

        public String getType() {
            return type;
        }

        public int getUsersCost() {
            return usersCost;
        }

        public int getUsersId() {
            return usersId;
        }

        public void setAccountTime(Object accountTime) {
            this.accountTime = accountTime;
        }

        public void setAtleastCashTime(Object atleastCashTime) {
            this.atleastCashTime = atleastCashTime;
        }

        public void setBackTime(Object backTime) {
            this.backTime = backTime;
        }

        public void setCashBank(String cashBank) {
            this.cashBank = cashBank;
        }

        public void setChargeTime(Object chargeTime) {
            this.chargeTime = chargeTime;
        }

        public void setFlowId(long flowId) {
            this.flowId = flowId;
        }

        public void setFromOrderId(String fromOrderId) {
            this.fromOrderId = fromOrderId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public void setInvTime(Object invTime) {
            this.invTime = invTime;
        }

        /**
         * Accepts any long, including zero and negative values, with no check.
         */
        public void setMoney(long money) {
            this.money = money;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setOperateStatus(String operateStatus) {
            this.operateStatus = operateStatus;
        }

        public void setOperatedWay(Object operatedWay) {
            this.operatedWay = operatedWay;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTxRecordId(Object txRecordId) {
            this.txRecordId = txRecordId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUsersCost(int usersCost) {
            this.usersCost = usersCost;
        }

        public void setUsersId(int usersId) {
            this.usersId = usersId;
        }
    }
}
