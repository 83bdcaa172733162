package com.example.wby.facaizhu.bean;

/**
 * Row type of AssetsSyViewHolder, which shows nothing of it.
 */
public class GetInvestorProfitBean {
}
