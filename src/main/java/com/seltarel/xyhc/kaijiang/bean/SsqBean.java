/*
 * Holds one response with a numeric code, a message and a list of ResultBean records, each holding
 * an issue, its issue time, the counts and prizes for tiers first to sixth, and ten extra fields
 * typed Object. Unlike CjdltBean's records these carry no add_count or add_prize fields, so the
 * two record types cannot stand in for each other. Setters store values as given and getters
 * return them unchanged.
 */
package com.seltarel.xyhc.kaijiang.bean;

import java.io.Serializable;
import java.util.List;

public class SsqBean {

    /**
     * An int, so an unset code reads as 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setResult runs; callers check it before iterating.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list, not a copy: changes made through it change this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's reference, so later edits to that list show through getResult.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Serializable while SsqBean is not, so one record can go through Java serialization alone;
     * any Object field holding a non-serializable value makes writing fail. With no
     * serialVersionUID declared, adding or removing a field breaks reading older serialized
     * records.
     */
    public static class ResultBean implements Serializable{

        /**
         * All seventeen String fields are null until set; parse counts and prizes before
         * arithmetic, since Integer.parseInt throws NumberFormatException on null or on text such
         * as "1,000".
         */
        private String issue;
        /**
         * Each of tiers first to sixth has exactly two fields, count and prize, both String.
         */
        private String first_count;
        private String first_prize;
        private String second_count;
        private String second_prize;
        private String third_count;
        private String third_prize;
        private String fourth_count;
        private String fourth_prize;
        private String fifth_count;
        private String fifth_prize;
        private String sixth_count;
        private String sixth_prize;
        private String saleroom;
        private String cumulative;
        private String lottery;
        private String issue_time;
        /**
         * Every field from here down is typed Object, so readers must check the type before
         * casting or get a ClassCastException.
         */
        private Object lucky_blue;
        private Object lucky_second_count;
        private Object lucky_second_prize;
        private Object xiaqipaijiang;
        private Object second_xiaqipaijiang;
        private Object hanjiajiang;
        private Object tbpj;
        private Object leiji;
        private Object zsy;
        private Object ldjsy;

        /**
         * Returned as stored; no trimming or format check happens here.
         */
        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getFirst_count() {
            return first_count;
        }

        public void setFirst_count(String first_count) {
            this.first_count = first_count;
        }

        public String getFirst_prize() {
            return first_prize;
        }

        public void setFirst_prize(String first_prize) {
            this.first_prize = first_prize;
        }

        public String getSecond_count() {
            return second_count;
        }

        public void setSecond_count(String second_count) {
            this.second_count = second_count;
        }

        public String getSecond_prize() {
            return second_prize;
        }

        public void setSecond_prize(String second_prize) {
            this.second_prize = second_prize;
        }

        public String getThird_count() {
            return third_count;
        }

        public void setThird_count(String third_count) {
            this.third_count = third_count;
        }

        public String getThird_prize() {
            return third_prize;
        }

        public void setThird_prize(String third_prize) {
            this.third_prize = third_prize;
        }

        public String getFourth_count() {
            return fourth_count;
        }

        public void setFourth_count(String fourth_count) {
            this.fourth_count = fourth_count;
        }

        public String getFourth_prize() {
            return fourth_prize;
        }

        public void setFourth_prize(String fourth_prize) {
            this.fourth_prize = fourth_prize;
        }

        public String getFifth_count() {
            return fifth_count;
        }

        public void setFifth_count(String fifth_count) {
            this.fifth_count = fifth_count;
        }

        public String getFifth_prize() {
            return fifth_prize;
        }

        public void setFifth_prize(String fifth_prize) {
            this.fifth_prize = fifth_prize;
        }

        public String getSixth_count() {
            return sixth_count;
        }

        public void setSixth_count(String sixth_count) {
            this.sixth_count = sixth_count;
        }

        public String getSixth_prize() {
            return sixth_prize;
        }

        public void setSixth_prize(String sixth_prize) {
            this.sixth_prize = sixth_prize;
        }

        public String getSaleroom() {
            return saleroom;
        }

        public void setSaleroom(String saleroom) {
            this.saleroom = saleroom;
        }

        public String getCumulative() {
            return cumulative;
        }

        public void setCumulative(String cumulative) {
            this.cumulative = cumulative;
        }

        public String getLottery() {
            return lottery;
        }

        public void setLottery(String lottery) {
            this.lottery = lottery;
        }

        /**
         * Kept as text; converting it to a date is left to callers.
         */
        public String getIssue_time() {
            return issue_time;
        }

        public void setIssue_time(String issue_time) {
            this.issue_time = issue_time;
        }

        /**
         * Returns whatever was set, of any type, or null if nothing was.
         */
        public Object getLucky_blue() {
            return lucky_blue;
        }

        /**
         * Accepts any value with no check.
         */
        public void setLucky_blue(Object lucky_blue) {
            this.lucky_blue = lucky_blue;
        }

        public Object getLucky_second_count() {
            return lucky_second_count;
        }

        public void setLucky_second_count(Object lucky_second_count) {
            this.lucky_second_count = lucky_second_count;
        }

        public Object getLucky_second_prize() {
            return lucky_second_prize;
        }

        public void setLucky_second_prize(Object lucky_second_prize) {
            this.lucky_second_prize = lucky_second_prize;
        }

        public Object getXiaqipaijiang() {
            return xiaqipaijiang;
        }

        public void setXiaqipaijiang(Object xiaqipaijiang) {
            this.xiaqipaijiang = xiaqipaijiang;
        }

        /**
         * second_xiaqipaijiang is a separate field from xiaqipaijiang; setting one leaves the
         * other unchanged.
         */
        public Object getSecond_xiaqipaijiang() {
            return second_xiaqipaijiang;
        }

        public void setSecond_xiaqipaijiang(Object second_xiaqipaijiang) {
            this.second_xiaqipaijiang = second_xiaqipaijiang;
        }

        public Object getHanjiajiang() {
            return hanjiajiang;
        }

        public void setHanjiajiang(Object hanjiajiang) {
            this.hanjiajiang = hanjiajiang;
        }

        public Object getTbpj() {
            return tbpj;
        }

        public void setTbpj(Object tbpj) {
            this.tbpj = tbpj;
        }

        public Object getLeiji() {
            return leiji;
        }

        public void setLeiji(Object leiji) {
            this.leiji = leiji;
        }

        public Object getZsy() {
            return zsy;
        }

        public void setZsy(Object zsy) {
            this.zsy = zsy;
        }

        /**
         * Like every Object getter here, the value needs an instanceof check before use.
         */
        public Object getLdjsy() {
            return ldjsy;
        }

        /**
         * Like every setter in this bean, this one does no validation and accepts null.
         */
        public void setLdjsy(Object ldjsy) {
            this.ldjsy = ldjsy;
        }
    }
}
