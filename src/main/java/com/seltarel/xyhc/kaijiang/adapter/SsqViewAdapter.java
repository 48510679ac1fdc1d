/*
 * Fits 双色球 draws into DrawViewAdapter. It turns each draw into the row strings that adapter shows
 * and names LotterySsqQiangqingActivity as the details screen.
 */
package com.seltarel.xyhc.kaijiang.adapter;

import android.content.Context;

import com.seltarel.xyhc.kaijiang.activity.LotterySsqQiangqingActivity;
import com.seltarel.xyhc.kaijiang.bean.SsqBean;

import java.util.List;

/**
 * 双色球 draw results. Tapping a row opens LotterySsqQiangqingActivity.
 */
public class SsqViewAdapter extends DrawViewAdapter<SsqBean.ResultBean> {

    public SsqViewAdapter(Context context, List<SsqBean.ResultBean> list) {
        super(context, list, LotterySsqQiangqingActivity.class);
    }

    @Override
    String[] row(SsqBean.ResultBean bean) {
        // The numbers at index 2 are shown with "_" replaced by spaces and "+" spaced out, which
        // sets the numbers after the "+" apart.
        return new String[]{bean.getIssue(), bean.getIssue_time(), bean.getLottery()};
    }
}
