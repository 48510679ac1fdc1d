/*
 * Gson target for the list of 3D draws. Each draw carries its issue, draw time, drawn numbers and
 * test numbers, plus the first, team3 and team6 counts and prizes, all as strings.
 */
package com.seltarel.xyhc.kaijiang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 3D draw results, the same wrapper as SsqBean.
 */
public class D3Bean {

    /**
     * Gson fills this list from the "result" key by field name, and D3ViewAdapter is built from
     * it.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One draw. All values are text; lottery and test_no are three numbers joined by "_".
     */
    public static class ResultBean implements Serializable {

        /**
         * A draw must be Serializable because DrawViewAdapter passes it to the details screen as
         * the "resultbean" extra.
         */
        private String issue;
        private String issue_time;
        /**
         * D3ViewAdapter shows this as the row's numbers. With no "+" in it, "3_5_8" is shown as "3
         * 5 8".
         */
        private String lottery;
        private String test_no;
        /**
         * The counts and prizes are kept as text, so they are shown exactly as sent and must be
         * parsed before any arithmetic.
         */
        private String first_count;
        private String first_prize;
        private String team3_count;
        private String team3_prize;
        private String team6_count;
        private String team6_prize;

        public String getIssue() {
            return issue;
        }

        public String getIssue_time() {
            return issue_time;
        }

        public String getLottery() {
            return lottery;
        }

        public String getTest_no() {
            return test_no;
        }

        public String getFirst_count() {
            return first_count;
        }

        public String getFirst_prize() {
            return first_prize;
        }

        public String getTeam3_count() {
            return team3_count;
        }

        public String getTeam3_prize() {
            return team3_prize;
        }

        public String getTeam6_count() {
            return team6_count;
        }

        public String getTeam6_prize() {
            return team6_prize;
        }
    }
}
