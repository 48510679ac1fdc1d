package com.seltarel.xyhc.kaijiang.adapter;

import android.content.Context;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.kaijiang.bean.SmsBean;
import com.seltarel.xyhc.utils.DatePoor;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.CommonAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.ViewHolder;

import java.util.List;

/**
 * SMS / tips list (and the post list, whose rows have the same fields). Each row shows the item's
 * text and its time. The list is kept by reference: later pages appended to it show after
 * notifyDataSetChanged.
 */
public class SmsListViewAdapter extends CommonAdapter<SmsBean.ResultBean> {

    public SmsListViewAdapter(Context context, List<? extends SmsBean.ResultBean> list) {
        super(context, list, R.layout.item_sms);
    }

    @Override
    public void convertView(ViewHolder holder, SmsBean.ResultBean bean) {
        // Epoch seconds are shown as a date; any other text is shown as it is.
        String time = bean.getAdd_time();
        holder.set(R.id.sms_content, bean.getContent())
                .set(R.id.sms_time, time != null && time.matches("\\d+") ? DatePoor.stampToDate(Long.parseLong(time) * 1000L) : time);
    }
}
