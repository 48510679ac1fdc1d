package com.seltarel.xyhc.kaijiang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.kaijiang.activity.LotterySsqQiangqingActivity;
import com.seltarel.xyhc.kaijiang.bean.SsqBean;

import java.util.List;

/**
 * 双色球 draw results: issue, date and numbers per row. Tapping a row opens LotterySsqQiangqingActivity
 * with the row under "resultbean".
 */
public class SsqViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<SsqBean.ResultBean> mList;

    public SsqViewAdapter(Context context, List<SsqBean.ResultBean> list) {
        mContext = context;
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
            view = View.inflate(mContext, R.layout.item_lottery_draw, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final SsqBean.ResultBean bean = mList.get(position);
        holder.issue.setText("第" + bean.getIssue() + "期");
        // Only the date part of "date time" is shown.
        holder.date.setText(bean.getIssue_time().split(" ")[0]);
        // "01_02_03_04_05_06+07" is shown as "01 02 03 04 05 06 + 07".
        holder.numbers.setText(bean.getLottery().replace("_", " ").replace("+", " + "));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LotterySsqQiangqingActivity.class);
                intent.putExtra("resultbean", bean);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView issue;
        TextView date;
        TextView numbers;

        ViewHolder(View view) {
            issue = (TextView) view.findViewById(R.id.draw_issue);
            date = (TextView) view.findViewById(R.id.draw_date);
            numbers = (TextView) view.findViewById(R.id.draw_numbers);
        }
    }
}
