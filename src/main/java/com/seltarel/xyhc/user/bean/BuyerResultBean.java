/*
 * Wraps the updated buyer that a JcBuyActivity purchase returns.
 */
package com.seltarel.xyhc.user.bean;

public class BuyerResultBean {

    private BuyerBean result;

    public BuyerBean getResult() {
        return result;
    }
}
