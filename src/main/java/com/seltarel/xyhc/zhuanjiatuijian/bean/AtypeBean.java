/*
 * A category list response in which each entry carries a name, a j_name and a type.
 */
package com.seltarel.xyhc.zhuanjiatuijian.bean;

import java.util.List;

/**
 * Article categories: one tab per result entry, in server order.
 */
public class AtypeBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String j_name;
        private String name;
        /**
         * type is text, not a number, so any comparison needs string equality.
         */
        private String type;

        public String getJ_name() {
            return j_name;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
