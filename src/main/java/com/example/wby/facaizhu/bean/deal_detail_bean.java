/*
 * Holds a list of InfoBean records, each a flat set of text, long and int fields with plain
 * getters and setters. InfoBean implements Android's Parcelable so a single record can be passed
 * through a Parcel. writeToParcel flattens the 19 fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The wrapper class
 * itself is not Parcelable, so the list can only travel through a Parcel element by element or
 * through a typed list call.
 */
package com.example.wby.facaizhu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Wrapper with a single list field. getInfo returns the stored reference, so changes made through
 * it show up in this object. The list stays null until setInfo is called.
 */
public class deal_detail_bean {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Every field is private and has a getter and setter with no checks, so any value, including a
     * null string, is stored exactly as given.
     */
    public static class InfoBean implements Parcelable {

        //交易流水id
        private String id;
        //流水单号
        private String flowId;
        //交易金额
        private long money;
        //交易状态
        private String status;
        //交易类型
        private String type;
        //交易时间
        private long insertTime;
        //用户id
        private int usersId;
        //操作渠道
        private int operatedWay;
        //用户现金收益
        private long usersCost;
        //提现id
        private int txRecordId;
        //提现备注
        private String note;
        //最迟到账时间(毫秒数)
        private long chargeTime;
        //从回款到账户可用截止时间(毫秒数)
        private long accountTime;
        //银行账户
        private String cashBank;
        //最迟到卡时间(毫秒数)
        private long atleastCashTime;
        //理财到账时间(毫秒数)
        private long invTime;
        //回款时间(毫秒数)
        private long backTime;
        //订单号
        private String fromOrderId;
        //提现的状态
        private String operateStatus;

        /**
         * Reads fields strictly in the order and with the types that writeToParcel wrote them,
         * because a Parcel carries no field names. If one read is moved, added or given another
         * type, every later field comes from the wrong bytes. For example, reading usersId after
         * operatedWay would swap their two values.
         */
        protected InfoBean(Parcel in) {
            id = in.readString();
            flowId = in.readString();
            money = in.readLong();
            status = in.readString();
            type = in.readString();
            insertTime = in.readLong();
            usersId = in.readInt();
            operatedWay = in.readInt();
            usersCost = in.readLong();
            txRecordId = in.readInt();
            note = in.readString();
            chargeTime = in.readLong();
            accountTime = in.readLong();
            cashBank = in.readString();
            atleastCashTime = in.readLong();
            invTime = in.readLong();
            backTime = in.readLong();
            fromOrderId = in.readString();
            operateStatus = in.readString();
        }

        /**
         * Used by Android to rebuild InfoBean objects from a Parcel. newArray lets typed array
         * reads allocate storage of the right element type.
         */
        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        /**
         * Leaves strings null and numbers zero, for instances filled later through the setters.
         */
        public InfoBean() {

        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFlowId() {
            return flowId;
        }

        public void setFlowId(String flowId) {
            this.flowId = flowId;
        }

        public long getMoney() {
            return money;
        }

        public void setMoney(long money) {
            this.money = money;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public int getUsersId() {
            return usersId;
        }

        public void setUsersId(int usersId) {
            this.usersId = usersId;
        }

        public int getOperatedWay() {
            return operatedWay;
        }

        public void setOperatedWay(int operatedWay) {
            this.operatedWay = operatedWay;
        }

        public long getUsersCost() {
            return usersCost;
        }

        public void setUsersCost(long usersCost) {
            this.usersCost = usersCost;
        }

        public int getTxRecordId() {
            return txRecordId;
        }

        public void setTxRecordId(int txRecordId) {
            this.txRecordId = txRecordId;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public long getChargeTime() {
            return chargeTime;
        }

        public void setChargeTime(long chargeTime) {
            this.chargeTime = chargeTime;
        }

        public long getAccountTime() {
            return accountTime;
        }

        public void setAccountTime(long accountTime) {
            this.accountTime = accountTime;
        }

        public String getCashBank() {
            return cashBank;
        }

        public void setCashBank(String cashBank) {
            this.cashBank = cashBank;
        }

        public long getAtleastCashTime() {
            return atleastCashTime;
        }

        public void setAtleastCashTime(long atleastCashTime) {
            this.atleastCashTime = atleastCashTime;
        }

        public long getInvTime() {
            return invTime;
        }

        public void setInvTime(long invTime) {
            this.invTime = invTime;
        }

        public long getBackTime() {
            return backTime;
        }

        public void setBackTime(long backTime) {
            this.backTime = backTime;
        }

        public String getFromOrderId() {
            return fromOrderId;
        }

        public void setFromOrderId(String fromOrderId) {
            this.fromOrderId = fromOrderId;
        }

        public String getOperateStatus() {
            return operateStatus;
        }

        public void setOperateStatus(String operateStatus) {
            this.operateStatus = operateStatus;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 8 strings, 8 longs and 3 ints in the same sequence the Parcel constructor reads
         * them. flags is not used. A null string is written as null and comes back from readString
         * as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(flowId);
            dest.writeLong(money);
            dest.writeString(status);
            dest.writeString(type);
            dest.writeLong(insertTime);
            dest.writeInt(usersId);
            dest.writeInt(operatedWay);
            dest.writeLong(usersCost);
            dest.writeInt(txRecordId);
            dest.writeString(note);
            dest.writeLong(chargeTime);
            dest.writeLong(accountTime);
            dest.writeString(cashBank);
            dest.writeLong(atleastCashTime);
            dest.writeLong(invTime);
            dest.writeLong(backTime);
            dest.writeString(fromOrderId);
            dest.writeString(operateStatus);
        }
    }
}
