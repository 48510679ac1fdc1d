/*
 * Gson builds the user from the stored buyer JSON or from a purchase response. The class has
 * getters only, so BuyerProvider stores and replaces whole objects.
 */
package com.seltarel.xyhc.user.bean;

import java.util.List;

/**
 * The logged-in user. A null mobile means logged out.
 */
public class BuyerBean {

    private String id;
    private String mobile;
    /**
     * The balance; the shown screens cut it to an int, e.g. 12.9 shows as 12.
     */
    private double money;
    /**
     * Path on the portal host, or the text "null".
     */
    private String logopath;
    private int level;
    private List<GiftBean> gift;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public double getMoney() {
        return money;
    }

    public String getLogopath() {
        return logopath;
    }

    public int getLevel() {
        return level;
    }

    public List<GiftBean> getGift() {
        return gift;
    }

    /**
     * gift is left out of this text.
     */
    @Override
    public String toString() {
        return "BuyerBean{" +
                "id='" + id + '\'' +
                ", mobile='" + mobile + '\'' +
                ", money=" + money +
                ", level=" + level +
                ", logopath='" + logopath + '\'' +
                '}';
    }
}
