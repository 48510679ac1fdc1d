/*
 * Fits 大乐透 draws into DrawViewAdapter. Each row supplies its issue, draw time and numbers, and a
 * tap passes the draw to LotteryDltQiangqingActivity.
 */
package com.seltarel.xyhc.kaijiang.adapter;

import android.content.Context;

import com.seltarel.xyhc.kaijiang.activity.LotteryDltQiangqingActivity;
import com.seltarel.xyhc.kaijiang.bean.CjdltBean;

import java.util.List;

/**
 * 大乐透 draw results. Tapping a row opens LotteryDltQiangqingActivity.
 */
public class DltViewAdapter extends DrawViewAdapter<CjdltBean.ResultBean> {

    public DltViewAdapter(Context context, List<CjdltBean.ResultBean> list) {
        super(context, list, LotteryDltQiangqingActivity.class);
    }

    @Override
    String[] row(CjdltBean.ResultBean bean) {
        // DrawViewAdapter shows index 1 up to its first space only, so an issue_time of "date
        // time" shows as the date alone.
        return new String[]{bean.getIssue(), bean.getIssue_time(), bean.getLottery()};
    }
}
