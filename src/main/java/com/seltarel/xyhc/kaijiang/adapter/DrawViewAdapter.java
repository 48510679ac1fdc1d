package com.seltarel.xyhc.kaijiang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltarel.xyhc.R;

import java.io.Serializable;
import java.util.List;

/**
 * Draw results: issue, date and numbers per row. Tapping a row opens the lottery's details screen
 * with the row under "resultbean".
 */
public abstract class DrawViewAdapter<T extends Serializable> extends BaseAdapter {
    private Context mContext;
    private List<T> mList;
    private Class<?> detailActivity;

    DrawViewAdapter(Context context, List<T> list, Class<?> detailActivity) {
        mContext = context;
        mList = list;
        this.detailActivity = detailActivity;
    }

    /** The row's issue, "date time" and numbers ("01_02_03+04"). */
    abstract String[] row(T bean);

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
        final T bean = mList.get(position);
        String[] row = row(bean);
        holder.issue.setText("第" + row[0] + "期");
        // Only the date part of "date time" is shown.
        holder.date.setText(row[1].split(" ")[0]);
        // "01_02_03_04_05_06+07" is shown as "01 02 03 04 05 06 + 07".
        holder.numbers.setText(row[2].replace("_", " ").replace("+", " + "));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, detailActivity);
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
