package com.seltarel.xyhc.user.bean;

import java.io.Serializable;

/**
 * One ad image. Serializable because the home result that holds it travels in a Bundle.
 */
public class Adv2DataList implements Serializable {

    private String img;

    public String getImg() {
        return img;
    }
}
