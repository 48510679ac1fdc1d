package com.seltarel.xyhc.user.bean;

/**
 * A gift (彩金). isuse 0 means usable; s_time is in epoch seconds. isselect is client-side
 * state only.
 */
public class GiftBean {

    private int id;
    private int isuse;
    private int yuer;
    private int giftmoney;
    private Long s_time;
    private boolean isselect;

    public int getId() {
        return id;
    }

    public int getIsuse() {
        return isuse;
    }

    public int getYuer() {
        return yuer;
    }

    public int getGiftmoney() {
        return giftmoney;
    }

    public Long getS_time() {
        return s_time;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
