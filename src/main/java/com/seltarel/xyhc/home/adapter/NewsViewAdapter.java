/*
 * Renders ArticleEntity rows for a ListView-style widget, each showing a title, source name, view
 * count, relative post time and an image. Each row layout holds two alternate blocks, and the
 * article's v_url decides which one is visible. Source names come from the shared FromProvider by
 * from_id. Times are measured against one timestamp taken when the adapter is built, so all rows
 * share that reference time. Recycled rows are reused through the ViewHolder stored as the view's
 * tag.
 */
package com.seltarel.xyhc.home.adapter;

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
import com.seltarel.xyhc.home.bean.ArticleEntity;
import com.seltarel.xyhc.home.bean.FromEntity;
import com.seltarel.xyhc.home.uitls.FromProvider;
import com.seltarel.xyhc.home.view.CircleCornerForm;
import com.seltarel.xyhc.utils.DatePoor;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<ArticleEntity> data;
    List<FromEntity> froms;
    private FromProvider fromProvider;
    /**
     * Taken once in epoch seconds, so each later getView measures against the adapter's creation
     * time, not the current time.
     */
    private Long startTimeSeconds =  System.currentTimeMillis()/1000;
    public NewsViewAdapter(Context mContext, List<ArticleEntity> data) {
        this.mContext = mContext;
        this.data = data;
        this.fromProvider = FromProvider.getInstance();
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
        // The position itself is the id, so an id follows the slot, not the article, when the list
        // changes.
        return i;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and tagged with its holder only when no recycled view is
        // offered.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_hot_grid_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ArticleEntity article = data.get(position);
        // The title goes into both blocks' text views because only one block is visible per row,
        // and either may be the one shown.
        holder.tvName.setText(article.getTitle());
        holder.tvName_2.setText(article.getTitle());

        // Source and hit count are cleared, then set only when present.
        holder.tvFrom.setText("");
        holder.tv_view.setText("");
        if(article.getFrom_id() != null){
            FromEntity from = fromProvider.findData(article.getFrom_id());
            if(from != null){
                holder.tvFrom.setText(from.getTitle());
            }
        }
        // The length check is what rejects an empty hit string, since the != comparison only
        // compares references. For example, a hit of 25 shows 25 followed by the views label.
        if(article.getHit() != null && article.getHit() != "" && article.getHit().length() > 0){
            holder.tv_view.setText(article.getHit()+"次浏览");
        }


        if(article.getAdd_time() != null){
            // add_time is parsed as epoch seconds to match startTimeSeconds. A non-numeric value throws
            // NumberFormatException.
            holder.addTime.setText(DatePoor.getDatePoor(Long.parseLong(article.getAdd_time()),startTimeSeconds));
        }
        // A v_url longer than ten characters picks the image-led block and loads into ivImg2. A
        // value of ten characters or fewer, or none, falls to the text-led block using ivImg.
        if(article.getV_url() != null && article.getV_url() != "" && article.getV_url().length() > 10){
            if (article.getImg() != null && article.getImg() != "" && article.getImg().length() > 0){
                // The placeholder shows while loading and replaces a failed load. The result is
                // passed through CircleCornerForm with 20.
                Picasso.with(mContext)
                        .load(article.getImg())
                        .placeholder(R.mipmap.defule_load)
                        .error(R.mipmap.defule_load)
                        .transform(new CircleCornerForm(20))
                        .into(holder.ivImg2);
            }else{

                // Without an image URL, the bundled placeholder goes through the same transform.
                Picasso.with(mContext)
                        .load(R.mipmap.defule_load)
                        .transform(new CircleCornerForm(20))
                        .into(holder.ivImg2);
            }

            // Both visibilities are set on every bind because a recycled row may still show the
            // other branch's layout.
            holder.v_text.setVisibility(View.GONE);
            holder.v_img.setVisibility(View.VISIBLE);
        }else{
            if (article.getImg() != null && article.getImg() != "" && article.getImg().length() > 0){
                Picasso.with(mContext)
                        .load(article.getImg())
                        .placeholder(R.mipmap.defule_load)
                        .error(R.mipmap.defule_load)
                        .transform(new CircleCornerForm(20))
                        .into(holder.ivImg);
            }else{
                Picasso.with(mContext)
                        .load(R.mipmap.defule_load)
                        .transform(new CircleCornerForm(20))
                        .into(holder.ivImg);
            }

            holder.v_text.setVisibility(View.VISIBLE);
            holder.v_img.setVisibility(View.GONE);

        }

        return convertView;
    }



    /**
     * Field names must match those assigned by NewsViewAdapter$ViewHolder$$ViewBinder, which sets
     * them by name.
     */
    static class ViewHolder {
        @Bind(R.id.v_img)
        LinearLayout v_img;
        @Bind(R.id.v_text)
        LinearLayout v_text;
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.iv_img_2)
        ImageView ivImg2;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_name_2)
        TextView tvName_2;
        @Bind(R.id.tv_from)
        TextView tvFrom;
        @Bind(R.id.tv_home_add_time)
        TextView addTime;
        @Bind(R.id.tv_view)
        TextView tv_view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
