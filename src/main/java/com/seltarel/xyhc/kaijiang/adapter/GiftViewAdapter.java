/*
 * Shows one row per gift and reuses rows through a ViewHolder kept in each view's tag. The
 * constructor copies the caller's list into its own, so later adds or removals in that list do not
 * reach the adapter. getView reads checkedPosition, which changeSelected writes, and both
 * changeSelected and clearSelected call notifyDataSetChanged so visible rows are redrawn.
 */
package com.seltarel.xyhc.kaijiang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.user.bean.GiftBean;
import com.seltarel.xyhc.utils.DatePoor;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a user's gifts. An unused gift (isuse 0) can be marked with a tick at position
 * checkedPosition; every other gift shows its start time instead.
 */
public class GiftViewAdapter extends BaseAdapter {
    private List<GiftBean> result = new ArrayList<>();
    private Context mContext;
    /**
     * -1 means no row is ticked; getView never receives a negative position, so -1 matches no row.
     */
    int checkedPosition=-1;
    public GiftViewAdapter(Context mContext, List<GiftBean> result) {
        this.mContext = mContext;
        // addAll throws a NullPointerException on a null list, so callers must pass a list, even
        // an empty one.
        this.result.clear();
        this.result.addAll(result);
    }

    @Override
    public int getCount() {
        return result != null ? result.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_gift_view, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GiftBean giftBean = result.get(position);
        Drawable gif = mContext.getResources().getDrawable(R.mipmap.quan);
        Drawable gif_no = mContext.getResources().getDrawable(R.mipmap.quan_no);
        // setCompoundDrawables draws each drawable at its own bounds, so both get an 80x80 pixel
        // box here; without this they would have zero size and not show.
        gif.setBounds(0,0,80,80);
        gif_no.setBounds(0,0,80,80);
        if(giftBean.getIsuse()==0){
            holder.money.setCompoundDrawables(gif,null, null, null);
            holder.money.setText(giftBean.getGiftmoney()+" 彩金 (可用) 余额："+giftBean.getYuer()+"彩金");
            if(checkedPosition==position){
                holder.duigou.setVisibility(View.VISIBLE);
            }else{
                holder.duigou.setVisibility(View.GONE);
            }
        }else{
            holder.money.setCompoundDrawables(gif_no,null, null, null);
            holder.duigou.setVisibility(View.GONE);
            // s_time is scaled by 1000 before formatting, e.g. 1500000000 becomes 1500000000000; a
            // null s_time throws here.
            holder.money.setText(giftBean.getGiftmoney()+" 彩金 (不可用，"+ DatePoor.stampToDate(giftBean.getS_time().longValue()*1000L)+ "生效) 余额："+giftBean.getYuer()+"彩金");
        }

        return view;
    }
    /**
     * Checking replaces any earlier tick, since only one position is kept; unchecking clears it
     * whatever position is passed, e.g. (3, true) then (5, false) leaves -1.
     */
    public void changeSelected(int position, boolean isChecked) {
        checkedPosition=isChecked?position:-1;
        notifyDataSetChanged();
    }
    /**
     * Empties the list but leaves checkedPosition as it was.
     */
    public void clearSelected() {
        result.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.money)
        TextView money;
        @Bind(R.id.duigou)
        ImageView duigou;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
