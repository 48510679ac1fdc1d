/*
 * Backs a RecyclerView with one row per LeagueBean.league, showing sale status, reading count,
 * teams, a time line and the three odds. Taps on the reading count or the team block go through
 * this adapter's own onClick. That method reads the row position from the view's tag and passes it
 * to the registered OnItemClickListener. isItemHeader and getGroupName let a caller group rows by
 * B_d.
 */
package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.zhuanjiatuijian.bean.LeagueBean;

import java.util.List;

/*
竞赛列表适配器
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> implements View.OnClickListener {
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        ImageView h_img, a_img;
        TextView zhu, ke, time, sheng, status, liao;
        LinearLayout tv_team;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_team = (LinearLayout) itemView.findViewById(R.id.tv_team);
            zhu = (TextView) itemView.findViewById(R.id.zhu);
            ke = (TextView) itemView.findViewById(R.id.ke);
            time = (TextView) itemView.findViewById(R.id.time);
            sheng = (TextView) itemView.findViewById(R.id.sheng);
            status = (TextView) itemView.findViewById(R.id.status);
            liao = (TextView) itemView.findViewById(R.id.liao);
            h_img = (ImageView) itemView.findViewById(R.id.h_img);
            a_img = (ImageView) itemView.findViewById(R.id.a_img);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<LeagueBean.league> mList;

    public RecyclerViewAdapter(Context context, List<LeagueBean.league> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.league_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, int position) {
        LeagueBean.league league = mList.get(position);
        String time = mList.get(position).getD() + mList.get(position).getW();
        // status must not be null. Values other than "Stop" and "Selling" are shown as received.
        if (league.getStatus().equals("Stop")) {
            holder.status.setText("已停售");
        } else if (league.getStatus().equals("Selling")) {
            holder.status.setText("已开售");
        } else {
            holder.status.setText(league.getStatus());
        }
        holder.liao.setText(league.getC() + "个解读");
        // The position stored in both tags is the one at bind time, and it is the value onClick
        // reports.
        holder.liao.setTag(position);
        holder.tv_team.setTag(position);
        holder.ke.setText(league.getA_cn());
        holder.zhu.setText(league.getH_cn());
        // H must be at least five characters long, or substring(0, 5) throws.
        holder.time.setText(league.getH().substring(0, 5) + " " + league.getX() + " " + league.getL_cn_abbr());
        // With A1 1.50, A2 3.20 and A3 5.00 this reads "胜1.50 平3.20 负5.00".
        holder.sheng.setText("胜" + league.getA1() + " " + "平" + league.getA2() + " " + "负" + league.getA3());
        holder.liao.setOnClickListener(this);
        holder.tv_team.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Row 0 always starts a group, and any later row starts one when its B_d differs from the row
     * before. For B_d values x, x, y the headers are rows 0 and 2. A valid position above zero
     * implies at least two items, so the null branch is not reached for such positions. The
     * previous item's B_d must be non-null.
     */
    public boolean isItemHeader(int position) {
        return position == 0 ?
                true :
                !mList.get(position - 1).getB_d().equals(mList.size() > 1 ? mList.get(position).getB_d() : null);
    }

    public String getGroupName(int position) {
        return mList.get(position).getB_d() + " " + mList.get(position).getW();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in onBindViewHolder and is unboxed here. Clicks are dropped
        // when no listener is registered.
        int index = (int) v.getTag();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(index);
        }
    }
}
