package com.seltarel.xyhc.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.user.bean.IconJumpBean;

import java.util.List;

/**
 * Grid of the 我的 page: each cell shows an entry's icon and name. The caller handles taps.
 */
public class IconAdapter extends BaseAdapter {
    private Context mContext;
    private List<IconJumpBean> mList;

    public IconAdapter(Context context, List<IconJumpBean> list) {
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
            view = View.inflate(mContext, R.layout.item_icon, null);
        }
        IconJumpBean bean = mList.get(position);
        ((ImageView) view.findViewById(R.id.icon_img)).setImageResource(bean.mIconRes);
        ((TextView) view.findViewById(R.id.icon_name)).setText(bean.mName);
        return view;
    }
}
