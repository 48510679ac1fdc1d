/*
 * Supplies DrawViewAdapter with the three strings of each 3D draw and with
 * LotteryD3QiangqingActivity as the screen a row opens.
 */
package com.seltarel.xyhc.kaijiang.adapter;

import android.content.Context;

import com.seltarel.xyhc.kaijiang.activity.LotteryD3QiangqingActivity;
import com.seltarel.xyhc.kaijiang.bean.D3Bean;

import java.util.List;

/**
 * 3D draw results. Tapping a row opens LotteryD3QiangqingActivity.
 */
public class D3ViewAdapter extends DrawViewAdapter<D3Bean.ResultBean> {

    public D3ViewAdapter(Context context, List<D3Bean.ResultBean> list) {
        super(context, list, LotteryD3QiangqingActivity.class);
    }

    @Override
    String[] row(D3Bean.ResultBean bean) {
        // The order is fixed: DrawViewAdapter reads index 0 as the issue, index 1 as "date time"
        // and index 2 as the numbers.
        return new String[]{bean.getIssue(), bean.getIssue_time(), bean.getLottery()};
    }
}
