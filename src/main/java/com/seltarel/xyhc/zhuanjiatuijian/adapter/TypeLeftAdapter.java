package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;

import java.util.List;

/**
 * Left list of the two-pane expert screen: one expert name per row, the selected row
 * highlighted.
 */
public class TypeLeftAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExpertBean.ResultBean> mList;
    private int mSelect = 0;    //选中项

    public TypeLeftAdapter(Context context, List<ExpertBean.ResultBean> list) {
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
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_type_left, null);
        }
        TextView name = (TextView) view.findViewById(R.id.type_left_name);
        name.setText(mList.get(position).getName());
        name.setTextColor(position == mSelect ? Color.RED : Color.DKGRAY);
        view.setBackgroundColor(position == mSelect ? Color.WHITE : 0xFFEEEEEE);
        return view;
    }

    //改变选中项
    public void changeSelected(int position) {
        // Choosing the current position again does not trigger a redraw.
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }
}
