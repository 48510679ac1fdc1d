/*
 * An expert list response with a duibiDate number and the experts in result. Only ResultBean is
 * Serializable, since single experts travel in intents.
 */
package com.seltarel.xyhc.zhuanjiatuijian.bean;

import java.io.Serializable;
import java.util.List;

public class ExpertBean {

    private int duibiDate;
    private List<ResultBean> result;

    public int getDuibiDate() {
        return duibiDate;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One expert. Serializable: it travels as the "expert" extra. jc 1 marks a 竞彩 expert; hit is
     * a percentage as text, e.g. "65".
     */
    public static class ResultBean implements Serializable {

        /**
         * A numeric id, unlike BuyerBean's string id.
         */
        private int id;
        private String name;
        private String img;
        /**
         * Kept as text, so the grid appends % directly, e.g. 65 becomes 65%.
         */
        private String hit;
        /**
         * grade and recommend are strings read only through their getters.
         */
        private String grade;
        private String recommend;
        private int jc;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getHit() {
            return hit;
        }

        public String getGrade() {
            return grade;
        }

        public String getRecommend() {
            return recommend;
        }

        public int getJc() {
            return jc;
        }
    }
}
