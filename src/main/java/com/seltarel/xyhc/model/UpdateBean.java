/*
 * Mutable holder of six values: path, data, cishu, id, time and title, each with one getter and
 * one setter. Nothing validates or converts them. Until set, the strings are null and cishu is 0.
 */
package com.seltarel.xyhc.model;

public class UpdateBean {

    private String path;
    private String data;
    private int cishu;

    private String id;
    private String time;
    private String title;

    public int getCishu() {
        return cishu;
    }

    public String getPath() {
        return path;
    }

    public String getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setCishu(int cishu) {
        this.cishu = cishu;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
