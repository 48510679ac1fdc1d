package com.seltarel.xyhc.kaijiang.adapter;

import android.content.Context;

import com.seltarel.xyhc.kaijiang.bean.NewPostBean;

import java.util.List;

/**
 * Post list. Each row shows the item's text and its time, as in SmsListViewAdapter.
 */
public class NewPostListViewAdapter extends SmsListViewAdapter {

    public NewPostListViewAdapter(Context context, List<NewPostBean.ResultBean> list) {
        super(context, list);
    }
}
