package com.seltarel.xyhc.home.bean;

import java.io.Serializable;

/**
 * One expert article. Serializable: it travels as the "readListBean" extra.
 */
public class ReadListBean implements Serializable {

    private int id;
    private String expert_id;
    private String title;
    /**
     * show_time and add_time are epoch seconds as text.
     */
    private String show_time;
    private String add_time;
    private String issue;
    /**
     * "a b Home c Away".
     */
    private String league;
    private int click_cont;
    private int price;
    private int win;
    private int isback;
    private int dan;
    /**
     * "ssq", "3d" or "dlt".
     */
    private String type;

    public int getId() {
        return id;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public String getTitle() {
        return title;
    }

    public String getShow_time() {
        return show_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getIssue() {
        return issue;
    }

    public String getLeague() {
        return league;
    }

    public int getClick_cont() {
        return click_cont;
    }

    public int getPrice() {
        return price;
    }

    public int getWin() {
        return win;
    }

    public int getIsback() {
        return isback;
    }

    public int getDan() {
        return dan;
    }

    public String getType() {
        return type;
    }
}
