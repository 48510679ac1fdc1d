/*
 * A response of a numeric code and a list of entries, each shaped like SmsBean.ResultBean.
 */
package com.seltarel.xyhc.kaijiang.bean;

import java.util.List;

public class NewPostBean {

    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean extends SmsBean.ResultBean {
    }
}
