/*
 * Holds a list of order records, each combining order status, delivery, contact and investment
 * details. Only the record class implements Parcelable, so a single record can be written to an
 * Android Parcel and rebuilt through its CREATOR, while the outer list holder cannot.
 * writeToParcel and the Parcel constructor handle the fields in one shared fixed order. The
 * no-argument constructors and the creator carry the same guard as the outer constructor.
 */
package com.example.wby.facaizhu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

/**
 * Plain holder with no Parcelable support; only the InfoBean elements can be written to a Parcel.
 */
public class free_dps_beanv2 {

    /**
     * Null until setInfo runs. The getter returns the same list reference the setter stored, so
     * changes made through either are shared.
     */
    private List<InfoBean> info;

    public free_dps_beanv2 (){
        // Never true at runtime; only keeps a reference to the stub class.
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
     * Order record. inv_time, inv_money and return_money are kept as Strings, while insert_time,
     * finish_time and clear_time are longs; nothing in this class converts between text and
     * numbers.
     */
    public static class InfoBean implements Parcelable {

        /**
         * Declaration order is also the Parcel order, so a new field must be added at the same
         * position in both writeToParcel and the Parcel constructor.
         */
        private String id;
        private String invest_id;
        private String orderid;
        private String orderstatus;
        private long insert_time;
        private String express_company;
        private String product_image_url;
        private String express_code;
        private String contract_name;
        private String phone;
        private String address;
        private String address_detail;
        private String title;
        private String introduction;
        private String inv_time;
        private String inv_money;
        private String return_money;
        private String inv_type;
        private String note;
        /**
         * A record built with the no-argument constructor and never given these times carries 0
         * through the Parcel, not a missing value.
         */
        private long finish_time;
        private long clear_time;

        /**
         * Same guard as the outer constructor. String fields start as null and the three long
         * fields start as 0.
         */
        public InfoBean(){
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> c = STuBCLaSS.class;
            }
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvest_id() {
            return invest_id;
        }

        public void setInvest_id(String invest_id) {
            this.invest_id = invest_id;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        public long getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(long insert_time) {
            this.insert_time = insert_time;
        }

        public String getExpress_company() {
            return express_company;
        }

        public void setExpress_company(String express_company) {
            this.express_company = express_company;
        }

        public String getProduct_image_url() {
            return product_image_url;
        }

        public void setProduct_image_url(String product_image_url) {
            this.product_image_url = product_image_url;
        }

        public String getExpress_code() {
            return express_code;
        }

        public void setExpress_code(String express_code) {
            this.express_code = express_code;
        }

        public String getContract_name() {
            return contract_name;
        }

        public void setContract_name(String contract_name) {
            this.contract_name = contract_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getInv_time() {
            return inv_time;
        }

        public void setInv_time(String inv_time) {
            this.inv_time = inv_time;
        }

        public String getInv_money() {
            return inv_money;
        }

        public void setInv_money(String inv_money) {
            this.inv_money = inv_money;
        }

        public String getReturn_money() {
            return return_money;
        }

        public void setReturn_money(String return_money) {
            this.return_money = return_money;
        }

        public String getInv_type() {
            return inv_type;
        }

        public void setInv_type(String inv_type) {
            this.inv_type = inv_type;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public long getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(long finish_time) {
            this.finish_time = finish_time;
        }

        public long getClear_time() {
            return clear_time;
        }

        public void setClear_time(long clear_time) {
            this.clear_time = clear_time;
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in declaration order, with strings and longs interleaved. The long
         * insert_time sits in the fifth slot, between orderstatus and express_company, so the
         * reader must call readLong exactly there. A readString in that slot would misread that
         * value and every field after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.invest_id);
            dest.writeString(this.orderid);
            dest.writeString(this.orderstatus);
            dest.writeLong(this.insert_time);
            dest.writeString(this.express_company);
            dest.writeString(this.product_image_url);
            dest.writeString(this.express_code);
            dest.writeString(this.contract_name);
            dest.writeString(this.phone);
            dest.writeString(this.address);
            dest.writeString(this.address_detail);
            dest.writeString(this.title);
            dest.writeString(this.introduction);
            dest.writeString(this.inv_time);
            dest.writeString(this.inv_money);
            dest.writeString(this.return_money);
            dest.writeString(this.inv_type);
            dest.writeString(this.note);
            dest.writeLong(this.finish_time);
            dest.writeLong(this.clear_time);
        }

        /**
         * Reads the values back in the exact order of writeToParcel. A null string written there
         * comes back as null here.
         */
        protected InfoBean(Parcel in) {
            this.id = in.readString();
            this.invest_id = in.readString();
            this.orderid = in.readString();
            this.orderstatus = in.readString();
            this.insert_time = in.readLong();
            this.express_company = in.readString();
            this.product_image_url = in.readString();
            this.express_code = in.readString();
            this.contract_name = in.readString();
            this.phone = in.readString();
            this.address = in.readString();
            this.address_detail = in.readString();
            this.title = in.readString();
            this.introduction = in.readString();
            this.inv_time = in.readString();
            this.inv_money = in.readString();
            this.return_money = in.readString();
            this.inv_type = in.readString();
            this.note = in.readString();
            this.finish_time = in.readLong();
            this.clear_time = in.readLong();
        }

        /**
         * Creator resolves to Parcelable.Creator because InfoBean implements Parcelable and so
         * inherits that member type. The initializer block runs once, when this creator object is
         * built during class initialization.
         */
        public final static Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> c = STuBCLaSS.class;
                }
            }

            @Override
            public InfoBean createFromParcel(Parcel source) {
                return new InfoBean(source);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };
    }
}
