package com.seltarel.xyhc.home.bean;

import java.io.Serializable;

/**
 * One hot item of the home grid. image is a path on the news host.
 */
public class MainHotEntity implements Serializable {

    private String id;
    private String image;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
