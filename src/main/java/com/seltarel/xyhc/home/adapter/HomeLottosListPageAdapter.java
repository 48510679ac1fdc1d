/*
 * Adapts a list of ReadListBean for a ListView. Each row shows a shortened title, the expert's
 * name and round avatar, and a relative add time. The expert is looked up by id through the
 * ExpertProvider singleton. Times are measured against the moment the adapter was created. Row
 * views are reused: the ViewHolder is stored as the view's tag, and each row is reset before it is
 * filled again.
 */
package com.seltarel.xyhc.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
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

/**
 * HomeLottos 的列表数据适配器
 */

public class HomeLottosListPageAdapter extends BaseAdapter {
    private static final String TAG = HomeLottosListPageAdapter.class.getSimpleName();
    private Context context;
    private List<ReadListBean> data;
    private LayoutInflater layoutInflater;
    private ImageView hot_img;
    /**
     * Taken once, in seconds, when the adapter is created. Every row is measured against this
     * fixed moment, so displayed ages do not grow while the adapter lives.
     */
    private Long startTimeSeconds = System.currentTimeMillis() / 1000;
    private ExpertProvider expertProvider;
    private int issue;

    public HomeLottosListPageAdapter(Context context, List<ReadListBean> data, String issue) {
        this.context = context;
        this.data = data;
        // Integer.parseInt throws NumberFormatException if issue is null or not numeric, so
        // construction fails for such input.
        this.issue = Integer.parseInt(issue);
        layoutInflater = LayoutInflater.from(context);
        expertProvider = ExpertProvider.getInstance();
    }

    @Override
    public int getCount() {
        // data must not be null, because it is read without a check here and in getView.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new row is inflated only when there is no recycled view. Otherwise the holder saved in
        // the tag is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.home_lottos_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ReadListBean bean = data.get(position);
        ExpertBean.ResultBean expert = expertProvider.findData(bean.getExpert_id());
        // The title is split on single spaces. "A B C" shows "B C", "A B" shows "B", and one part
        // or four or more parts show the whole title. A double space in "A  B" gives three parts
        // with an empty middle, so the row shows " B".
        String[] strs = bean.getTitle().split(" ");
        if (strs.length == 3) {
            holder.item_title.setText(strs[1].trim() + " " + strs[2].trim());
        } else if (strs.length == 2) {
            holder.item_title.setText(strs[1].trim());
        } else {
            holder.item_title.setText(bean.getTitle());
        }
        // A recycled row may still have an avatar load pending for its previous item. Cancelling
        // it and resetting the image and texts keeps old data from showing when this item has no
        // expert, image or show_time.
        Picasso.with(context).cancelRequest(holder.ib_home_expert_icon_avator);
        holder.ib_home_expert_icon_avator.setImageResource(R.mipmap.defule_load);
        holder.tv_home_add_time.setText("");
        holder.tv_home_expert_name.setText("");
        if (expert != null && !expert.equals(null) && expert.getImg() != null) {
            Picasso.with(context)
                    .load("http://media.example/m_data/img/" + expert.getImg())
                    .transform(new Transformation() {
                        @Override
                        public Bitmap transform(Bitmap bitmap) {
                            // The bitmap is scaled to 40x40, then cropped to a circle. Because a
                            // new bitmap is returned, Picasso's contract requires the source to be
                            // recycled here.
                            Bitmap zoom = BitmapUtils.zoom(bitmap, 40, 40);
                            Bitmap ciceBitMap = BitmapUtils.circleBitmap(zoom);
                            bitmap.recycle();
                            return ciceBitMap;
                        }

                        @Override
                        public String key() {
                            return "";
                        }
                    })
                    .into(holder.ib_home_expert_icon_avator);
        }

        if (bean.getShow_time() != null) {
            // show_time is compared with startTimeSeconds, which is in seconds. parseLong throws if the value is
            // not numeric.
            holder.tv_home_add_time.setText(DatePoor.getDatePoor(Long.parseLong(bean.getShow_time()), startTimeSeconds));
        }
        if (expert != null) {
            holder.tv_home_expert_name.setText(expert.getName());
        }
        // A row's issue is compared with the constructor's issue plus one, so with issue 100 only
        // rows with issue 101 match. getIssue must be numeric, or parseInt throws while the row is
        // drawn.
        if (Integer.parseInt(bean.getIssue()) == (issue + 1)) {
            hot_img = new ImageView(context);
        }

        return convertView;
    }

    /**
     * HomeLottosListPageAdapter$ViewHolder$$ViewBinder fills the fields through ButterKnife.bind
     * in the constructor. The ids must exist in home_lottos_list_item.
     */
    static class ViewHolder {
        @Bind(R.id.home_item_title)
        TextView item_title;
        @Bind(R.id.home_item_vip)
        TextView item_vip;
        @Bind(R.id.tv_home_add_time)
        TextView tv_home_add_time;
        @Bind(R.id.tv_home_expert_name)
        TextView tv_home_expert_name;
        @Bind(R.id.ib_home_expert_icon_avator)
        ImageView ib_home_expert_icon_avator;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
