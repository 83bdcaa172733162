/*
 * Holds one user's combined data as a tree of mutable holders: the outer object keeps an account
 * part, a profile part, a product, an address and a list of notices, plus several plain strings,
 * and each nested static class carries one of those parts. Nothing here computes or checks a
 * value: every getter returns the field as stored, and every setter replaces it with the reference
 * it is given. A caller can fill the leaves and attach them to the outer object in any order.
 * Fields never set keep Java defaults, null for references and zero for numbers.
 */
package com.example.wby.facaizhu.bean;

import java.util.List;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class UserInfo {
    /**
     * Unlike its sibling fields, this name starts with a capital letter. Its accessors are still
     * getUsers and setUsers.
     */
    private UsersBean Users;
    private String end;
    /**
     * Same capitalised naming as Users. It stays null until setUsersInfo runs, so a chained call
     * like getUsersInfo().getAge() on a fresh object throws NullPointerException.
     */
    private UsersInfoBean UsersInfo;
    /**
     * The plain String fields here are stored exactly as given, with no trimming or format check.
     * Null and an empty string are kept as two different values.
     */
    private String authorization;
    private String img;
    private ProductBean product;
    private AddressBean address;
    private String message;
    /**
     * The field holds the caller's list itself, not a copy. It is null rather than empty until
     * setNotices is called, so callers must check for null before iterating.
     */
    private List<NoticesBean> notices;

    /**
     * Takes no arguments and assigns no field. All five nested references, including the notices
     * list, therefore start null, and a caller must attach them before reading through them.
     */
    public UserInfo() {
        // Never true; only keeps a reference to the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> c = STuBCLaSS.class;
        }
    }

    /**
     * Returns the stored AddressBean itself, so calling its setters on the result changes the
     * address this object holds.
     */
    public AddressBean getAddress() {
        return address;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getEnd() {
        return end;
    }

    public String getImg() {
        return img;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the same list object that is stored. Adding to or removing from it changes this
     * object's notices without any setter call.
     */
    public List<NoticesBean> getNotices() {
        return notices;
    }

    public ProductBean getProduct() {
        return product;
    }

    /**
     * Returns the stored UsersBean reference. Its fields can be changed through the result, as
     * with the other nested getters.
     */
    public UsersBean getUsers() {
        return Users;
    }

    public UsersInfoBean getUsersInfo() {
        return UsersInfo;
    }

    /**
     * Replaces the reference without touching the previous AddressBean. Passing null detaches the
     * address.
     */
    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the caller's list, so any edits the caller makes to that list afterwards also show
     * here.
     */
    public void setNotices(List<NoticesBean> notices) {
        this.notices = notices;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * The parameter has the same spelling as the field, so "this." is what makes the assignment
     * reach the field rather than the parameter.
     */
    public void setUsers(UsersBean Users) {
        this.Users = Users;
    }

    /**
     * Uses the same shadowing as setUsers. The bean is held by reference, not copied, so one
     * UsersInfoBean can be shared by several UserInfo objects.
     */
    public void setUsersInfo(UsersInfoBean UsersInfo) {
        this.UsersInfo = UsersInfo;
    }

    /**
     * Account record: an int id, login and registration strings, int type and link numbers, two
     * long timestamps, and eight fields typed as Object that accept any value the caller sets.
     */
    public static class UsersBean {
        private int id;
        private String username;
        private String password;
        private String registType;
        private String registPlatform;
        private String registChannel;
        private int userType;
        /**
         * A plain int with no link enforced to UsersInfoBean.id. Keeping the two numbers matched
         * is up to whoever fills them.
         */
        private int userInfoId;
        private String userStatus;
        /**
         * Both timestamps are longs with no unit or conversion applied here. A value of 0 can mean
         * either never set or a stored zero, because a primitive cannot be null.
         */
        private long insertTime;
        private long updateTime;
        private String buyFreshmanProduct;
        /**
         * Declared as Object, so getCardType returns whatever was set. A caller must test the type
         * or cast before use, and the field is null until set.
         */
        private Object cardType;
        private Object isOnline;
        private Object lastTime;
        private Object province;
        private Object city;
        private Object updatePasswordTime;
        private Object inviteId;
        private Object payPassword;
        private String phone;

        /**
         * Leaves every field at its default: id, userType and userInfoId read 0, both timestamps
         * read 0L, and all String and Object fields are null.
         */
        public UsersBean() {
            // Never true; only keeps a reference to the stub class
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> c = STuBCLaSS.class;
            }
        }

        public String getBuyFreshmanProduct() {
            return buyFreshmanProduct;
        }

        public Object getCardType() {
            return cardType;
        }

        public Object getCity() {
            return city;
        }

        public int getId() {
            return id;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public Object getInviteId() {
            return inviteId;
        }

        public Object getIsOnline() {
            return isOnline;
        }

        public Object getLastTime() {
            return lastTime;
        }

        /**
         * Returns the string exactly as stored; nothing in this class hashes, masks or clears it.
         */
        public String getPassword() {
            return password;
        }

        public Object getPayPassword() {
            return payPassword;
        }

        public String getPhone() {
            return phone;
        }

        public Object getProvince() {
            return province;
        }

        public String getRegistChannel() {
            return registChannel;
        }

        public String getRegistPlatform() {
            return registPlatform;
        }

        public String getRegistType() {
            return registType;
        }

        public Object getUpdatePasswordTime() {
            return updatePasswordTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserInfoId() {
            return userInfoId;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public int getUserType() {
            return userType;
        }

        public String getUsername() {
            return username;
        }

        public void setBuyFreshmanProduct(String buyFreshmanProduct) {
            this.buyFreshmanProduct = buyFreshmanProduct;
        }

        /**
         * Accepts any object, including one of a different type from an earlier call, since no
         * type check is made.
         */
        public void setCardType(Object cardType) {
            this.cardType = cardType;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Overwrites the timestamp with no ordering check against updateTime, so insertTime can
         * end up later than updateTime.
         */
        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public void setInviteId(Object inviteId) {
            this.inviteId = inviteId;
        }

        public void setIsOnline(Object isOnline) {
            this.isOnline = isOnline;
        }

        public void setLastTime(Object lastTime) {
            this.lastTime = lastTime;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPayPassword(Object payPassword) {
            this.payPassword = payPassword;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public void setRegistChannel(String registChannel) {
            this.registChannel = registChannel;
        }

        public void setRegistPlatform(String registPlatform) {
            this.registPlatform = registPlatform;
        }

        public void setRegistType(String registType) {
            this.registType = registType;
        }

        public void setUpdatePasswordTime(Object updatePasswordTime) {
            this.updatePasswordTime = updatePasswordTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserInfoId(int userInfoId) {
            this.userInfoId = userInfoId;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Profile record: identity strings, several long money and point totals, int counters, and
     * yes/no-style fields kept as Strings rather than booleans.
     */
    public static class UsersInfoBean {
        private int id;
        /**
         * An int here, while bank.InfoBean.usersId is a long. Moving a value from there into
         * setUsersId needs a narrowing cast.
         */
        private int usersId;
        private String realName;
        private String idcard;
        /**
         * Stored independently of birthday. Neither setter updates the other, so the two can
         * disagree.
         */
        private int age;
        private String note;
        private String birthday;
        private String qq;
        private String level;
        /**
         * The four money fields and totalPoint are longs with no unit, rounding or relation
         * enforced. For example, totalMoney is not derived from leftMoney and freezeMoney; each
         * one is set on its own.
         */
        private long leftMoney;
        private long totalMoney;
        private long freezeMoney;
        private long totalProfit;
        private long totalPoint;
        private int pointStatus;
        private String phone;
        private String email;
        private String sex;
        private long insertTime;
        private long updateTime;
        private String userPhotos;
        private String selfIntroduction;
        private String signature;
        /**
         * An int kept beside the String field level. Each has its own setter and neither is
         * computed from the other.
         */
        private int levels;
        private String isBindBank;
        private String dataProgress;
        /**
         * The fields starting with "is" are Strings, so callers compare text. Their getters follow
         * the field names, giving getIsVerifyPhone rather than a boolean-style isVerifyPhone.
         */
        private String isVerifyPhone;
        private String isVerifyIdcard;
        private String isVerifyEmail;
        private String nickName;
        private long investCount;

        /**
         * Leaves the ints and longs at zero and all Strings null. A fresh profile therefore
         * reports 0 for every money total.
         */
        public UsersInfoBean() {
            // Never true; only keeps a reference to the stub class
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> c = STuBCLaSS.class;
            }
        }

        public int getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getDataProgress() {
            return dataProgress;
        }

        public String getEmail() {
            return email;
        }

        public long getFreezeMoney() {
            return freezeMoney;
        }

        public int getId() {
            return id;
        }

        public String getIdcard() {
            return idcard;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public long getInvestCount() {
            return investCount;
        }

        public String getIsBindBank() {
            return isBindBank;
        }

        public String getIsVerifyEmail() {
            return isVerifyEmail;
        }

        public String getIsVerifyIdcard() {
            return isVerifyIdcard;
        }

        public String getIsVerifyPhone() {
            return isVerifyPhone;
        }

        public long getLeftMoney() {
            return leftMoney;
        }

        public String getLevel() {
            return level;
        }

        public int getLevels() {
            return levels;
        }

        public String getNickName() {
            return nickName;
        }

        public String getNote() {
            return note;
        }

        public String getPhone() {
            return phone;
        }

        public int getPointStatus() {
            return pointStatus;
        }

        public String getQq() {
            return qq;
        }

        public String getRealName() {
            return realName;
        }

        public String getSelfIntroduction() {
            return selfIntroduction;
        }

        public String getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public long getTotalMoney() {
            return totalMoney;
        }

        public long getTotalPoint() {
            return totalPoint;
        }

        public long getTotalProfit() {
            return totalProfit;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getUserPhotos() {
            return userPhotos;
        }

        public int getUsersId() {
            return usersId;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setDataProgress(String dataProgress) {
            this.dataProgress = dataProgress;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFreezeMoney(long freezeMoney) {
            this.freezeMoney = freezeMoney;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public void setInvestCount(long investCount) {
            this.investCount = investCount;
        }

        public void setIsBindBank(String isBindBank) {
            this.isBindBank = isBindBank;
        }

        public void setIsVerifyEmail(String isVerifyEmail) {
            this.isVerifyEmail = isVerifyEmail;
        }

        public void setIsVerifyIdcard(String isVerifyIdcard) {
            this.isVerifyIdcard = isVerifyIdcard;
        }

        public void setIsVerifyPhone(String isVerifyPhone) {
            this.isVerifyPhone = isVerifyPhone;
        }

        /**
         * Overwrites the value without checking sign or range, so a negative long is kept as
         * given.
         */
        public void setLeftMoney(long leftMoney) {
            this.leftMoney = leftMoney;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLevels(int levels) {
            this.levels = levels;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPointStatus(int pointStatus) {
            this.pointStatus = pointStatus;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSelfIntroduction(String selfIntroduction) {
            this.selfIntroduction = selfIntroduction;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setTotalMoney(long totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setTotalPoint(long totalPoint) {
            this.totalPoint = totalPoint;
        }

        public void setTotalProfit(long totalProfit) {
            this.totalProfit = totalProfit;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserPhotos(String userPhotos) {
            this.userPhotos = userPhotos;
        }

        public void setUsersId(int usersId) {
            this.usersId = usersId;
        }
    }

    /**
     * Product record: the two earnings fields are doubles and atleastMoney is an int. This differs
     * from the long money fields in UsersInfoBean.
     */
    public static class ProductBean {
        /**
         * The id is a String here, while UsersBean, UsersInfoBean and AddressBean use int ids.
         */
        private String id;
        private int lcqx;
        /**
         * Both earnings fields are binary floating point, so a value such as 0.1 is held only
         * approximately. Format the value for display, and do not rely on exact equality.
         */
        private double annualEarnings;
        private String title;
        private double baseEarnings;
        /**
         * An int, so amounts above Integer.MAX_VALUE (2147483647) cannot be stored. Other amounts
         * in this file use long.
         */
        private int atleastMoney;
        private String feature;

        /**
         * Leaves both doubles at 0.0, atleastMoney at 0, and the three Strings null.
         */
        public ProductBean() {
            // Never true; only keeps a reference to the stub class
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> c = STuBCLaSS.class;
            }
        }

        public double getAnnualEarnings() {
            return annualEarnings;
        }

        public int getAtleastMoney() {
            return atleastMoney;
        }

        public double getBaseEarnings() {
            return baseEarnings;
        }

        public String getFeature() {
            return feature;
        }

        public String getId() {
            return id;
        }

        public int getLcqx() {
            return lcqx;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Stores NaN or an infinity as given, since no check is made.
         */
        public void setAnnualEarnings(double annualEarnings) {
            this.annualEarnings = annualEarnings;
        }

        public void setAtleastMoney(int atleastMoney) {
            this.atleastMoney = atleastMoney;
        }

        public void setBaseEarnings(double baseEarnings) {
            this.baseEarnings = baseEarnings;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLcqx(int lcqx) {
            this.lcqx = lcqx;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A notice entry made of three Strings. UserInfo keeps these in a list, and their order is
     * simply that list's order.
     */
    public static class NoticesBean {
        private String id;
        /**
         * Both URL fields are held as plain text; nothing here parses or checks them.
         */
        private String titleUrl;
        private String hdUrl;

        public NoticesBean() {
            // Never true; only keeps a reference to the stub class
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> c = STuBCLaSS.class;
            }
        }

        public String getHdUrl() {
            return hdUrl;
        }

        public String getId() {
            return id;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setHdUrl(String hdUrl) {
            this.hdUrl = hdUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }
    }

    /**
     * Address record: an int id and an int usersId, plus six Strings. Both phoneOpen and type are
     * free text rather than flags or enums.
     */
    public static class AddressBean {
        private int id;
        private int usersId;
        private String contractName;
        /**
         * A separate phone string from UsersBean.phone and UsersInfoBean.phone; nothing keeps the
         * three in step.
         */
        private String phone;
        private String phoneOpen;
        private String address;
        private String addressDetail;
        private String type;

        /**
         * Leaves id and usersId at 0 and all six Strings null.
         */
        public AddressBean() {
            // Never true; only keeps a reference to the stub class
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> c = STuBCLaSS.class;
            }
        }

        public String getAddress() {
            return address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getContractName() {
            return contractName;
        }

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneOpen() {
            return phoneOpen;
        }

        public String getType() {
            return type;
        }

        public int getUsersId() {
            return usersId;
        }

        /**
         * Sets the address text inside this bean. This is different from UserInfo.setAddress,
         * which attaches a whole AddressBean.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoneOpen(String phoneOpen) {
            this.phoneOpen = phoneOpen;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUsersId(int usersId) {
            this.usersId = usersId;
        }
    }
}
