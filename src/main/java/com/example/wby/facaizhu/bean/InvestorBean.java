package com.example.wby.facaizhu.bean;

import java.util.List;

/**
 * One page of settled investments. Money is in fen and clearTime in epoch milliseconds.
 */
public class InvestorBean {
    private List<InvestorOpenBean> investorsOpens;

    public List<InvestorOpenBean> getInvestorsOpens() {
        return investorsOpens;
    }

    public static class InvestorOpenBean {
        private long clearTime;
        private long clearMoney;
        private long inMoney;

        public long getClearTime() {
            return clearTime;
        }

        public long getClearMoney() {
            return clearMoney;
        }

        public long getInMoney() {
            return inMoney;
        }
    }
}
