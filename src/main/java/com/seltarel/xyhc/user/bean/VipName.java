/*
 * A response whose result holds the VIP prices as strings, so any arithmetic on them needs a parse
 * first.
 */
package com.seltarel.xyhc.user.bean;

/**
 * VIP prices: price2..price4 are the prices of levels 2..4.
 */
public class VipName {

    private DataBean result;

    public DataBean getResult() {
        return result;
    }

    /**
     * There is no price1 field; only levels 2 to 4 carry a price.
     */
    public static class DataBean {

        private String price2;
        private String price3;
        private String price4;

        public String getPrice2() {
            return price2;
        }

        public String getPrice3() {
            return price3;
        }

        public String getPrice4() {
            return price4;
        }
    }
}
