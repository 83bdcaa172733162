package com.example.wby.facaizhu.bean;

import java.util.List;

/**
 * Reply of the lucky-draw log: the draws the user has and the coupons won so far, in the coupon
 * shapes of card_bean so that GiftCardAdapter can show them.
 */
public class DrawGiftBean {
    private Long allCount;
    private List<card_bean.CouponBean> coupons;
    private List<card_bean.CouponCapitalBean> couponCapitals;
    private List<card_bean.CouponInterestsBean> couponInterests;

    public Long getAllCount() {
        return allCount;
    }

    public List<card_bean.CouponBean> getCoupons() {
        return coupons;
    }

    public List<card_bean.CouponCapitalBean> getCouponCapitals() {
        return couponCapitals;
    }

    public List<card_bean.CouponInterestsBean> getCouponInterests() {
        return couponInterests;
    }
}
