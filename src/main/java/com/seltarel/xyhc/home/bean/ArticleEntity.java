package com.seltarel.xyhc.home.bean;

import java.io.Serializable;

/**
 * One article row. Serializable: it travels as the "item" extra.
 */
public class ArticleEntity implements Serializable {

    private String id;
    private String title;
    private String from_id;
    private String hit;
    /**
     * Epoch seconds as text.
     */
    private String add_time;
    private String v_url;
    private String img;
    /**
     * 1 is a headline row, 3 a row of ad images.
     */
    private int top;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom_id() {
        return from_id;
    }

    public String getHit() {
        return hit;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getV_url() {
        return v_url;
    }

    public String getImg() {
        return img;
    }

    public int getTop() {
        return top;
    }
}
