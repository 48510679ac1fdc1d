/*
 * Gson target for the home JSON. Its result object holds expert articles for 双色球, 3D and 大乐透, each
 * with that lottery's latest issue. It also holds the news channels, banner ads, latest articles,
 * hot items and article sources.
 */
package com.seltarel.xyhc.home.bean;

import com.seltarel.xyhc.user.bean.Adv2DataList;

import java.io.Serializable;
import java.util.List;

/**
 * The home page data. ResultBean travels in a Bundle, so it and everything it holds are
 * Serializable.
 */
public class HomeResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Gson fills fields by their names, so renaming any field here stops that JSON key from being
     * read.
     */
    public static class ResultBean implements Serializable {

        /**
         * Each lottery list pairs with the _issue string that follows it. HomeFragment caches the
         * three issues under "ssq", "d3" and "dlt".
         */
        private List<ReadListBean> ssq;
        private String ssq_issue;
        private List<ReadListBean> d3;
        private String d3_issue;
        private List<ReadListBean> dlt;
        private String dlt_issue;
        /**
         * There is one entry per news channel. HomeFragment sets the channel pager's offscreen
         * page limit to the size of this list.
         */
        private List<ChannelInfoBean> channel_info;
        private List<Adv2DataList> banner_info;
        private List<ArticleEntity> zuixin;
        private List<MainHotEntity> hot;
        /**
         * HomeFragment copies this list into FromProvider before it builds any views.
         */
        private List<FromEntity> from_info;

        public List<ReadListBean> getSsq() {
            return ssq;
        }

        public String getSsq_issue() {
            return ssq_issue;
        }

        public List<ReadListBean> getD3() {
            return d3;
        }

        public String getD3_issue() {
            return d3_issue;
        }

        public List<ReadListBean> getDlt() {
            return dlt;
        }

        public String getDlt_issue() {
            return dlt_issue;
        }

        public List<ChannelInfoBean> getChannel_info() {
            return channel_info;
        }

        public List<Adv2DataList> getBanner_info() {
            return banner_info;
        }

        public List<ArticleEntity> getZuixin() {
            return zuixin;
        }

        public List<MainHotEntity> getHot() {
            return hot;
        }

        public List<FromEntity> getFrom_info() {
            return from_info;
        }

        public static class ChannelInfoBean implements Serializable {

            private String channel_name;
            private String type;

            public String getChannel_name() {
                return channel_name;
            }

            public String getType() {
                return type;
            }
        }
    }
}
