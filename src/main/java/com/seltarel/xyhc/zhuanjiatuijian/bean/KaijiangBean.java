package com.seltarel.xyhc.zhuanjiatuijian.bean;

import java.util.List;

/**
 * Match results of one day; dlist holds the dates the spinner offers.
 */
public class KaijiangBean {

    private List<kaijiang> result;
    private List<String> dlist;

    public List<kaijiang> getResult() {
        return result;
    }

    public List<String> getDlist() {
        return dlist;
    }

    /**
     * One match. half and f are the half-time and full-time scores and may be the text "null".
     */
    public static class kaijiang {

        private String status;
        private String h_cn;
        private String a_cn;
        private String h;
        private String x;
        private String l_cn_abbr;
        private String half;
        private String f;

        public String getStatus() {
            return status;
        }

        public String getH_cn() {
            return h_cn;
        }

        public String getA_cn() {
            return a_cn;
        }

        public String getH() {
            return h;
        }

        public String getX() {
            return x;
        }

        public String getL_cn_abbr() {
            return l_cn_abbr;
        }

        public String getHalf() {
            return half;
        }

        public String getF() {
            return f;
        }
    }
}
