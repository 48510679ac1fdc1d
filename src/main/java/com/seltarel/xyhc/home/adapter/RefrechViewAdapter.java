/*
 * Renders ReadListBean rows, each with a shortened title, a relative show time, and the matching
 * expert's name, hit rate and round avatar. The expert comes from the shared ExpertProvider by
 * expert_id. Times are measured against one timestamp taken when the adapter is built. Each bound
 * view is reset before it is filled, since the list hands back recycled rows that still hold a
 * previous row's content.
 */
package com.seltarel.xyhc.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.home.bean.ReadListBean;
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.utils.BitmapUtils;
import com.seltarel.xyhc.utils.DatePoor;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class RefrechViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<ReadListBean> data;
    List<ExpertBean.ResultBean> experts;
    private ExpertProvider expertProvider;
    /**
     * Taken once in epoch seconds and shared by all rows as the reference time for relative dates.
     */
    private Long startTimeSeconds =  System.currentTimeMillis()/1000;

    public RefrechViewAdapter(Context mContext, List<ReadListBean> data) {
        this.mContext = mContext;
        this.data = data;
        this.expertProvider = ExpertProvider.getInstance();
    }
    @Override
    public int getCount() {
        // A null list is reported as zero rows.
        return data != null ? data.size() : 0;
    }
    @Override
    public Object getItem(int i) {
        return data.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.home_lottos_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ReadListBean bean = data.get(position);
        // The expert is looked up by id in the shared ExpertProvider. If none is found, the expert
        // fields are cleared.
        final ExpertBean.ResultBean expert = expertProvider.findData(bean.getExpert_id());



        // The title is split on single spaces. "A B C" shows "B C", "A B" shows "B", and one piece
        // or four or more show the whole title. A null title throws here.
        String[] strs = bean.getTitle().split(" ");
        if(strs.length == 3){
            holder.item_title.setText(strs[1].trim()+" "+strs[2].trim());
        }else if(strs.length == 2){
            holder.item_title.setText(strs[1].trim());
        }else{
            holder.item_title.setText(bean.getTitle());
        }

        // Cleared first so a recycled row without show_time does not keep the old date.
        holder.tv_home_add_time.setText("");
        if(bean.getShow_time() != null){
            // show_time is parsed as epoch seconds, and a non-numeric value throws
            // NumberFormatException.
            holder.tv_home_add_time.setText(DatePoor.getDatePoor(Long.parseLong(bean.getShow_time()),startTimeSeconds));
        }

        // Name, hit rate and avatar are set only for a found expert. The avatar is loaded only when
        // its URL is present; otherwise the row shows the placeholder.
        holder.tv_home_expert_name.setText("");
        holder.tv_home_expert_Hit_rate.setText("");
        // Cancelling the pending load stops an earlier row's avatar from landing in this reused
        // ImageView after the placeholder is set.
        Picasso.with(mContext).cancelRequest(holder.ib_home_expert_icon_avator);
        holder.ib_home_expert_icon_avator.setImageResource(R.mipmap.defule_load);
        if(expert != null &&!expert.equals(null)){
            holder.tv_home_expert_name.setText(expert.getName());
            holder.tv_home_expert_Hit_rate.setText(expert.getHit());
            if(expert.getImg() != null){
                Picasso.with(mContext)
                        .load(expert.getImg())
                        .transform(new Transformation() {
                            @Override
                            public Bitmap transform(Bitmap source) {
                                // The decoded image is scaled to 40 by 40, then passed to
                                // BitmapUtils.circleBitmap. The source is recycled because a new
                                // bitmap is returned, which Picasso requires of a transformation.
                                Bitmap b = BitmapUtils.zoom(source,40,40);
                                Bitmap bitmap = BitmapUtils.circleBitmap(b);
                                source.recycle();
                                return bitmap;
                            }
                            @Override
                            public String key() {
                                return "";
                            }
                        })
                        .into(holder.ib_home_expert_icon_avator);

            }
        }




        return convertView;
    }



    /**
     * Field names must match those assigned by RefrechViewAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.home_item_title)
        TextView item_title;
        @Bind(R.id.home_item_vip)
        TextView item_vip;
        @Bind(R.id.tv_home_add_time)
        TextView tv_home_add_time;
        @Bind(R.id.tv_home_expert_Hit_rate)
        TextView tv_home_expert_Hit_rate;
        @Bind(R.id.tv_home_expert_name)
        TextView tv_home_expert_name;
        @Bind(R.id.ib_home_expert_icon_avator)
        ImageView ib_home_expert_icon_avator;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
