/*
 * Builds rows for a list of reading items. Each row shows the item's title with its first
 * space-separated word dropped when the title has two or three parts. It also shows a time
 * relative to when the adapter was made. The item's expert is found through ExpertProvider, and
 * the row shows that expert's name, hit rate and a round 40 by 40 avatar loaded by Picasso.
 * getView reuses convertView and the ViewHolder in its tag. It clears the expert fields and
 * cancels any pending avatar load before filling the row.
 */
package com.seltarel.xyhc.zhuanjiatuijian.adapter;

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

/**
 * 首页加彩满盘精彩列表数据
 */
public class JincaiViewAdapter extends BaseAdapter {


    /**
     * A null list counts as empty in getCount, but getItem and getView read it directly.
     */
    private List<ReadListBean> data;
    private Context mContext;
    private ExpertProvider expertProvider;
    /**
     * Fixed at construction, so every row's time is measured from the same moment.
     */
    private Long startTimeSeconds = System.currentTimeMillis() / 1000;
    List<ExpertBean.ResultBean> experts;


    public JincaiViewAdapter(Context context, List<ReadListBean> data) {

        this.mContext = context;
        this.data = data;
        expertProvider = ExpertProvider.getInstance();
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 初始化每一个条目对应的view对象
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its holder stored in the tag only when there is no view to
        // reuse.
        if (convertView == null) { // 如果当前条目对应的view为空，就去创建一个新的条目对象
            convertView = View.inflate(mContext, R.layout.home_lottos_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {  // 如果当前条目已经有了view对象，就复用这个view对象
            holder = (ViewHolder) convertView.getTag();
        }
        // 获取条目对应的实体类信息
        ReadListBean readinfo = data.get(position);
        // The expert id is passed to the provider unchanged. A null result leaves the expert name,
        // hit rate and avatar empty: a recycled row is cleared of its previous expert first.
        ExpertBean.ResultBean expert = expertProvider.findData(readinfo.getExpert_id());
        holder.tv_home_expert_name.setText("");
        holder.tv_home_expert_Hit_rate.setText("");
        Picasso.with(mContext).cancelRequest(holder.ib_home_expert_icon_avator);
        holder.ib_home_expert_icon_avator.setImageResource(R.mipmap.defule_load);
        // Splits on single spaces, so repeated spaces give empty parts, and a null title throws.
        // Only the part count picks the branch below.
        String[] strs = (readinfo.getTitle()).split(" ");

        if (strs.length == 3) {
            // Three parts drop the first; for example "A B C" shows "B C". "A  B" splits into A,
            // an empty part and B, which gives " B".
            holder.item_title.setText(strs[1].trim() + " " + strs[2].trim()); //去掉空格
        } else if (strs.length == 2) {
            // Two parts keep only the second; for example "A B" shows "B".
            holder.item_title.setText(strs[1].trim()); //去掉空格
        } else {
            // One part, or four or more, shows the title unchanged; for example "A B C D" stays as
            // it is.
            holder.item_title.setText(readinfo.getTitle());
        }


        // show_time is parsed only when present, and it must be a whole-number string or
        // Long.parseLong throws. Without it the time is empty.
        if (readinfo.getShow_time() != null) {
            holder.tv_home_add_time.setText(DatePoor.getDatePoor(Long.parseLong(readinfo.getShow_time()), startTimeSeconds));
        } else {
            holder.tv_home_add_time.setText("");
        }

        // 给当前条目的TextView赋值
        if (expert != null && !expert.equals(null)) {

            holder.tv_home_expert_name.setText(expert.getName());
            // The hit value is shown exactly as stored, with no suffix added.
            holder.tv_home_expert_Hit_rate.setText(expert.getHit());
            //为专家头像赋值，替换头像的方法
            if (expert.getImg() != null) {
                Picasso.with(mContext)
                        .load(expert.getImg()) // 图片的url地址
                        .transform(new Transformation() { //图片变成圆的
                            @Override
                            public Bitmap transform(Bitmap source) {
                                // 调整图片的宽高为40*40
                                Bitmap scaleBitmap = BitmapUtils.zoom(source, 40, 40);
                                Bitmap result = BitmapUtils.circleBitmap(scaleBitmap);
                                // The source is recycled because the transformation returns a
                                // different bitmap, as Picasso expects of a transformation.
                                source.recycle();
                                return result;
                            }

                            @Override
                            public String key() {
                                return "";
                            }
                        })
                        .into(holder.ib_home_expert_icon_avator); // 把图片设置到imageView上
            }
        }
        return convertView;
    }

    /**
     * Static, and all six views are bound in the constructor. The layout must contain every id
     * listed here.
     */
    static class ViewHolder {
        @Bind(R.id.home_item_title)
        TextView item_title;
        @Bind(R.id.home_item_vip)
        TextView item_vip;
        @Bind(R.id.tv_home_add_time)
        TextView tv_home_add_time;
        @Bind(R.id.tv_home_expert_Hit_rate)
        TextView tv_home_expert_Hit_rate; //专家命中率
        @Bind(R.id.tv_home_expert_name)
        TextView tv_home_expert_name; //专家昵称

        @Bind(R.id.ib_home_expert_icon_avator)
        ImageView ib_home_expert_icon_avator; //专家头像

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
