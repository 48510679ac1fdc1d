package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Expert grid: each cell shows the expert's picture, name and hit rate.
 */
public class ZhuanjiaAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExpertBean.ResultBean> mList;
    /**
     * 对比日期 of the loaded list, handed over by the fragment; no cell shows it.
     */
    private int duibiDate;

    public ZhuanjiaAdapter(Context context, List<ExpertBean.ResultBean> list) {
        mContext = context;
        // Kept by reference: the fragment clears and refills this list, then notifies.
        mList = list;
    }

    public void setDuibiDate(int duibiDate) {
        this.duibiDate = duibiDate;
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
            view = View.inflate(mContext, R.layout.item_zhuanjia, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ExpertBean.ResultBean expert = mList.get(position);
        holder.name.setText(expert.getName());
        holder.hit.setText(expert.getHit() + "%");
        // img is a full URL.
        Picasso.with(mContext).load(expert.getImg()).into(holder.img);
        return view;
    }

    static class ViewHolder {
        ImageView img;
        TextView name;
        TextView hit;

        ViewHolder(View view) {
            img = (ImageView) view.findViewById(R.id.zhuanjia_img);
            name = (TextView) view.findViewById(R.id.zhuanjia_name);
            hit = (TextView) view.findViewById(R.id.zhuanjia_hit);
        }
    }
}
