package com.seltarel.xyhc.kaijiang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.CommonAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.ViewHolder;

import java.io.Serializable;
import java.util.List;

/**
 * Draw results: issue, date and numbers per row. Tapping a row opens the lottery's details screen
 * with the row under "resultbean".
 */
public abstract class DrawViewAdapter<T extends Serializable> extends CommonAdapter<T> {
    private Class<?> detailActivity;

    DrawViewAdapter(Context context, List<T> list, Class<?> detailActivity) {
        super(context, list, R.layout.item_lottery_draw);
        this.detailActivity = detailActivity;
    }

    /** The row's issue, "date time" and numbers ("01_02_03+04"). */
    abstract String[] row(T bean);

    @Override
    public void convertView(ViewHolder holder, T bean) {
        String[] row = row(bean);
        // Only the date part of "date time" is shown; "01_02_03_04_05_06+07" is shown as
        // "01 02 03 04 05 06 + 07".
        holder.set(R.id.draw_issue, "第" + row[0] + "期").set(R.id.draw_date, row[1].split(" ")[0])
                .set(R.id.draw_numbers, row[2].replace("_", " ").replace("+", " + "));
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = super.getView(position, view, parent);
        final T bean = getItem(position);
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
}
