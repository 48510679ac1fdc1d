/*
 * Holds one response with a numeric code, a message and a list of ResultBean records, each holding
 * an issue with its issue time and the counts and prizes for tiers first to sixth. Almost every
 * figure is kept as a String, so callers parse whatever they compute with; three fields are typed
 * Object. Setters store values as given, null included, and getters return them unchanged.
 */
package com.seltarel.xyhc.kaijiang.bean;

import java.io.Serializable;
import java.util.List;

public class CjdltBean {

    /**
     * An int, so an unset code reads as 0, never null.
     */
    private int code;
    private String msg;
    /**
     * Null until setResult runs, so callers check it before iterating.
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
     * Returns the stored list itself, not a copy: adding or removing through it changes this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show through getResult.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Serializable, unlike CjdltBean, so a single record can be written with Java serialization
     * while the outer bean cannot; writing still fails if an Object field holds a value that is
     * not serializable. No serialVersionUID is declared, so the default one follows the class
     * shape, and adding or removing a field breaks reading older serialized records.
     */
    public static class ResultBean implements Serializable {

        /**
         * Every String field here is null until set; counts and prizes must be parsed before
         * arithmetic, and Integer.parseInt throws NumberFormatException on null or on text such as
         * "1,000".
         */
        private String issue;
        private String cumulative;
        /**
         * Tiers first to fifth each have four String fields: count, prize, add_count and
         * add_prize.
         */
        private String third_count;
        private String third_prize;
        private String third_add_count;
        private String third_add_prize;
        /**
         * Kept as text; no parsing happens in this bean.
         */
        private String issue_time;
        private String sixth_count;
        private String sixth_prize;
        /**
         * Unlike every other add_count field this one is an Object, so callers must test its type
         * before casting, e.g. with instanceof String, or a ClassCastException follows.
         */
        private Object sixth_add_count;
        private String sixth_add_prize;
        private String saleroom;
        private String second_count;
        private String second_prize;
        private String second_add_count;
        private String second_add_prize;
        private String fourth_count;
        private String fourth_prize;
        private String fourth_add_count;
        private String fourth_add_prize;
        private String first_count;
        private String first_prize;
        private String first_add_count;
        private String first_add_prize;
        private String fifth_count;
        private String fifth_prize;
        private String fifth_add_count;
        private String fifth_add_prize;
        private String lottery;
        /**
         * Typed Object like sixth_add_count; its getter returns whatever was set, of any type.
         */
        private Object xiaqipaijiang;
        private Object hanjiajiang;

        public String getIssue() {
            return issue;
        }

        /**
         * Stored as given; an empty or null issue is accepted.
         */
        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getCumulative() {
            return cumulative;
        }

        public void setCumulative(String cumulative) {
            this.cumulative = cumulative;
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

        public String getThird_add_count() {
            return third_add_count;
        }

        public void setThird_add_count(String third_add_count) {
            this.third_add_count = third_add_count;
        }

        public String getThird_add_prize() {
            return third_add_prize;
        }

        public void setThird_add_prize(String third_add_prize) {
            this.third_add_prize = third_add_prize;
        }

        public String getIssue_time() {
            return issue_time;
        }

        public void setIssue_time(String issue_time) {
            this.issue_time = issue_time;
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

        /**
         * Returns Object, so this getter cannot be used where the other tiers' String add_count
         * getters are.
         */
        public Object getSixth_add_count() {
            return sixth_add_count;
        }

        /**
         * Accepts any value, so nothing here stops a type different from what later readers cast
         * to.
         */
        public void setSixth_add_count(Object sixth_add_count) {
            this.sixth_add_count = sixth_add_count;
        }

        public String getSixth_add_prize() {
            return sixth_add_prize;
        }

        public void setSixth_add_prize(String sixth_add_prize) {
            this.sixth_add_prize = sixth_add_prize;
        }

        public String getSaleroom() {
            return saleroom;
        }

        public void setSaleroom(String saleroom) {
            this.saleroom = saleroom;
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

        public String getSecond_add_count() {
            return second_add_count;
        }

        public void setSecond_add_count(String second_add_count) {
            this.second_add_count = second_add_count;
        }

        public String getSecond_add_prize() {
            return second_add_prize;
        }

        public void setSecond_add_prize(String second_add_prize) {
            this.second_add_prize = second_add_prize;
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

        public String getFourth_add_count() {
            return fourth_add_count;
        }

        public void setFourth_add_count(String fourth_add_count) {
            this.fourth_add_count = fourth_add_count;
        }

        public String getFourth_add_prize() {
            return fourth_add_prize;
        }

        public void setFourth_add_prize(String fourth_add_prize) {
            this.fourth_add_prize = fourth_add_prize;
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

        public String getFirst_add_count() {
            return first_add_count;
        }

        public void setFirst_add_count(String first_add_count) {
            this.first_add_count = first_add_count;
        }

        public String getFirst_add_prize() {
            return first_add_prize;
        }

        public void setFirst_add_prize(String first_add_prize) {
            this.first_add_prize = first_add_prize;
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

        public String getFifth_add_count() {
            return fifth_add_count;
        }

        public void setFifth_add_count(String fifth_add_count) {
            this.fifth_add_count = fifth_add_count;
        }

        public String getFifth_add_prize() {
            return fifth_add_prize;
        }

        public void setFifth_add_prize(String fifth_add_prize) {
            this.fifth_add_prize = fifth_add_prize;
        }

        public String getLottery() {
            return lottery;
        }

        public void setLottery(String lottery) {
            this.lottery = lottery;
        }

        /**
         * Like the other Object getters, the result needs a type check before use, and null comes
         * back if nothing was set.
         */
        public Object getXiaqipaijiang() {
            return xiaqipaijiang;
        }

        public void setXiaqipaijiang(Object xiaqipaijiang) {
            this.xiaqipaijiang = xiaqipaijiang;
        }

        public Object getHanjiajiang() {
            return hanjiajiang;
        }

        /**
         * Like every setter in this bean, this one does no validation and accepts null.
         */
        public void setHanjiajiang(Object hanjiajiang) {
            this.hanjiajiang = hanjiajiang;
        }

    }
}
