package com.seltarel.xyhc.home.bean;

import java.io.Serializable;

/**
 * An article source (来源): its id and the name shown for it.
 */
public class FromEntity implements Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
