package com.seltarel.xyhc.kaijiang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.kaijiang.bean.SmsBean;
import com.seltarel.xyhc.utils.DatePoor;

import java.util.List;

/**
 * SMS / tips list (and the post list, whose rows have the same fields). Each row shows the item's
 * text and its time.
 */
public class SmsListViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<? extends SmsBean.ResultBean> mList;

    public SmsListViewAdapter(Context context, List<? extends SmsBean.ResultBean> list) {
        mContext = context;
        // Kept by reference: later pages appended to this list show after notifyDataSetChanged.
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_sms, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        SmsBean.ResultBean bean = mList.get(position);
        holder.content.setText(bean.getContent());
        // Epoch seconds are shown as a date; any other text is shown as it is.
        String time = bean.getAdd_time();
        holder.time.setText(time != null && time.matches("\\d+") ? DatePoor.stampToDate(Long.parseLong(time) * 1000L) : time);
        return view;
    }

    static class ViewHolder {
        TextView content;
        TextView time;

        ViewHolder(View view) {
            content = (TextView) view.findViewById(R.id.sms_content);
            time = (TextView) view.findViewById(R.id.sms_time);
        }
    }
}
