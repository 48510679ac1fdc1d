/*
 * Wraps a list of ReadListBean items in the field result, read only through its getter.
 */
package com.seltarel.xyhc.zhuanjiatuijian.bean;

import com.seltarel.xyhc.home.bean.ReadListBean;

import java.util.List;

public class JingcaiBean {

    private List<ReadListBean> result;

    public List<ReadListBean> getResult() {
        return result;
    }
}
