package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.zhuanjiatuijian.bean.KaijiangBean;

import java.util.List;

/*
开奖信息适配器
 */
public class KjViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<KaijiangBean.kaijiang> mList;

    public KjViewAdapter(Context context, List<KaijiangBean.kaijiang> slist) {
        mContext = context;
        mList = slist;
    }

    /**
     * mList is used directly, so the list passed to the constructor must not be null.
     */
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

    static class ViewHolder {
        @Bind(R.id.ke)
        TextView ke;
        @Bind(R.id.zhu)
        TextView zhu;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.sheng)
        TextView sheng;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.h_img)
        ImageView h_img;
        @Bind(R.id.a_img)
        ImageView a_img;
        @Bind(R.id.tv_team)
        LinearLayout tv_team;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so nothing from an
        // earlier row carries over. The holder tag is set but never read back.
        View view = View.inflate(mContext, R.layout.kaijiang_list_item, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        KaijiangBean.kaijiang readListBean = mList.get(position);
        holder.status.setText(readListBean.getStatus());
        holder.tv_team.setTag(position);
        holder.ke.setText(readListBean.getA_cn());
        holder.zhu.setText(readListBean.getH_cn());
        // h must be at least five characters long, or substring(0, 5) throws. The text is the
        // first five characters of h, then x and l_cn_abbr, separated by spaces.
        holder.time.setText(readListBean.getH().substring(0, 5) + " " + readListBean.getX() + " " + readListBean.getL_cn_abbr());
        String str = "";
        // half and f are skipped both when null and when they hold the literal text "null". If
        // both are skipped, the text is empty.
        if (readListBean.getHalf() != null && !readListBean.getHalf().equals("null")) {
            str += "半场：" + readListBean.getHalf() + "   ";
        }
        if (readListBean.getF() != null && !readListBean.getF().equals("null")) {
            str += "全场：" + readListBean.getF();
        }
        holder.sheng.setText(str);
        holder.sheng.setOnClickListener(new MyListener(position));
        return view;
    }

    /**
     * The stored position is not used. A click only refreshes the whole list.
     */
    private class MyListener implements View.OnClickListener {
        int mPosition;

        public MyListener(int inPosition) {
            mPosition = inPosition;
        }

        @Override
        public void onClick(View v) {
            notifyDataSetChanged();
        }
    }
}
