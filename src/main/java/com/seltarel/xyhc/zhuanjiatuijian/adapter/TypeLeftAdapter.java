/*
 * Builds each row through CommonAdapter, then recolours it by comparing its position with mSelect.
 * The selected row gets red text on white, and every other row gets dark grey on light grey.
 * changeSelected moves mSelect and redraws every row.
 */
package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;

import java.util.List;

/**
 * Left list of the two-pane expert screen: one expert name per row, the selected row
 * highlighted.
 */
public class TypeLeftAdapter extends CommonAdapter<ExpertBean.ResultBean> {
    /**
     * Starts at 0, so the first row shows as selected before any call to changeSelected.
     */
    private int mSelect = 0;    //选中项

    public TypeLeftAdapter(Context context, List<ExpertBean.ResultBean> list) {
        super(context, list, R.layout.item_type_left);
    }

    @Override
    public void convertView(ViewHolder holder, ExpertBean.ResultBean expert) {
        holder.set(R.id.type_left_name, expert.getName());
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = super.getView(position, view, parent);
        ((TextView) view.findViewById(R.id.type_left_name)).setTextColor(position == mSelect ? Color.RED : Color.DKGRAY);
        // Both branches set a colour because a recycled row may last have been the selected one.
        view.setBackgroundColor(position == mSelect ? Color.WHITE : 0xFFEEEEEE);
        return view;
    }

    //改变选中项
    public void changeSelected(int position) {
        // Choosing the row that is already selected skips the redraw.
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }
}
