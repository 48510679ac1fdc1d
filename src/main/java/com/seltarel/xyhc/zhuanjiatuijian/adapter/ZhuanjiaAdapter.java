package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Expert grid: each cell shows the expert's picture, name and hit rate. The list is kept by
 * reference: the fragment clears and refills it, then notifies.
 */
public class ZhuanjiaAdapter extends CommonAdapter<ExpertBean.ResultBean> {
    /**
     * 对比日期 of the loaded list, handed over by the fragment; no cell shows it.
     */
    private int duibiDate;

    public ZhuanjiaAdapter(Context context, List<ExpertBean.ResultBean> list) {
        super(context, list, R.layout.item_zhuanjia);
    }

    public void setDuibiDate(int duibiDate) {
        this.duibiDate = duibiDate;
    }

    @Override
    public void convertView(ViewHolder holder, ExpertBean.ResultBean expert) {
        holder.set(R.id.zhuanjia_name, expert.getName()).set(R.id.zhuanjia_hit, expert.getHit() + "%");
        // img is a full URL.
        Picasso.with(mContext).load(expert.getImg()).into((ImageView) holder.getView(R.id.zhuanjia_img));
    }
}
