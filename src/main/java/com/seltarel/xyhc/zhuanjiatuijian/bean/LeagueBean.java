package com.seltarel.xyhc.zhuanjiatuijian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Matches on sale, grouped by b_d.
 */
public class LeagueBean {

    private List<league> result;

    public List<league> getResult() {
        return result;
    }

    /**
     * One match. Serializable: it travels as the "leagueBean" extra. d is "yyyy-MM-dd", h
     * "HH:mm:ss", status "Stop" or "Selling"; a1, a2, a3 are the 胜/平/负 odds and c the number
     * of 解读.
     */
    public static class league implements Serializable {

        private String id;
        private String h_cn;
        private String a_cn;
        private String d;
        private String h;
        private String w;
        private String x;
        private String l_cn_abbr;
        private String status;
        private String c;
        private String a1;
        private String a2;
        private String a3;
        private String b_d;

        public String getId() {
            return id;
        }

        public String getH_cn() {
            return h_cn;
        }

        public String getA_cn() {
            return a_cn;
        }

        public String getD() {
            return d;
        }

        public String getH() {
            return h;
        }

        public String getW() {
            return w;
        }

        public String getX() {
            return x;
        }

        public String getL_cn_abbr() {
            return l_cn_abbr;
        }

        public String getStatus() {
            return status;
        }

        public String getC() {
            return c;
        }

        public String getA1() {
            return a1;
        }

        public String getA2() {
            return a2;
        }

        public String getA3() {
            return a3;
        }

        public String getB_d() {
            return b_d;
        }
    }
}
