package com.seltarel.xyhc.kaijiang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.kaijiang.activity.LotteryD3QiangqingActivity;
import com.seltarel.xyhc.kaijiang.bean.D3Bean;

import java.util.List;

/**
 * 3D draw results: issue, date and numbers per row. Tapping a row opens LotteryD3QiangqingActivity
 * with the row under "resultbean".
 */
public class D3ViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<D3Bean.ResultBean> mList;

    public D3ViewAdapter(Context context, List<D3Bean.ResultBean> list) {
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
        final D3Bean.ResultBean bean = mList.get(position);
        holder.issue.setText("第" + bean.getIssue() + "期");
        // Only the date part of "date time" is shown.
        holder.date.setText(bean.getIssue_time().split(" ")[0]);
        // "1_2_3" is shown as "1 2 3".
        holder.numbers.setText(bean.getLottery().replace("_", " "));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LotteryD3QiangqingActivity.class);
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
