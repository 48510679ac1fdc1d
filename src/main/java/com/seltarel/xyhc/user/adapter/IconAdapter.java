package com.seltarel.xyhc.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.user.bean.IconJumpBean;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.CommonAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.ViewHolder;

import java.util.List;

/**
 * Grid of the 我的 page: each cell shows an entry's icon and name. The caller handles taps.
 */
public class IconAdapter extends CommonAdapter<IconJumpBean> {

    public IconAdapter(Context context, List<IconJumpBean> list) {
        super(context, list, R.layout.item_icon);
    }

    @Override
    public void convertView(ViewHolder holder, IconJumpBean bean) {
        ((ImageView) holder.getView(R.id.icon_img)).setImageResource(bean.mIconRes);
        holder.set(R.id.icon_name, bean.mName);
    }
}
