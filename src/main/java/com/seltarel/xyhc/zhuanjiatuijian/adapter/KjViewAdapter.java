/*
 * Shows one row per KaijiangBean.kaijiang from the list passed in at construction. Each getView
 * inflates a new row, binds a holder to it, and writes the status, the two team names, a time line
 * and a score line built from the half-time and full-time results.
 */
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

    public KjViewAdapter(Context context, List<KaijiangBean.kaijiang> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read with no check.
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
        // A fresh row is inflated and bound on every call; convertView is not used.
        View view = View.inflate(mContext, R.layout.kaijiang_list_item, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        KaijiangBean.kaijiang match = mList.get(position);
        holder.status.setText(match.getStatus());
        holder.tv_team.setTag(position);
        holder.ke.setText(match.getA_cn());
        holder.zhu.setText(match.getH_cn());
        // H must have at least five characters, or substring(0, 5) throws. Only its first five
        // characters are shown, followed by X and the league abbreviation, each after a space.
        holder.time.setText(match.getH().substring(0, 5) + " " + match.getX() + " " + match.getL_cn_abbr());
        String score = "";
        // A literal "null" string counts as absent, the same as a real null. With half "1:0" and
        // full "2:1" the line reads "半场：1:0   全场：2:1"; with neither value it is empty.
        if (match.getHalf() != null && !match.getHalf().equals("null")) {
            score += "半场：" + match.getHalf() + "   ";
        }
        if (match.getF() != null && !match.getF().equals("null")) {
            score += "全场：" + match.getF();
        }
        holder.sheng.setText(score);
        holder.sheng.setOnClickListener(new MyListener(position));
        return view;
    }

    private class MyListener implements View.OnClickListener {
        int mPosition;

        public MyListener(int inPosition) {
            mPosition = inPosition;
        }

        @Override
        public void onClick(View v) {
            // A tap on the score line asks the list to redraw all rows.
            notifyDataSetChanged();
        }
    }
}
