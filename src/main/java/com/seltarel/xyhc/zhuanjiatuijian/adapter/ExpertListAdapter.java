/*
 * Shows a list of followed-expert records. Each row finds its expert in the ExpertProvider
 * singleton by expert id and shows the name, grade, recommendation, hit rate and a round avatar.
 * getView reuses convertView together with the ViewHolder kept in its tag. Every field is reset
 * before it is filled, so a reused row keeps nothing from its previous expert. Avatars load
 * through Picasso with a transformation that scales them to 40 by 40 and crops them to a circle.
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
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.user.bean.Guanzhu;
import com.seltarel.xyhc.utils.BitmapUtils;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

/**
 * 专家关注列表
 */
public class ExpertListAdapter extends BaseAdapter {
    /**
     * getCount returns 0 when this is null, but getItem and getView index it directly.
     */
    private List<Guanzhu> data;
    private Context mContext;
    private String type;
    private String title;
    private ExpertProvider expertProvider;
    private Long startTimeSeconds = System.currentTimeMillis() / 1000;
    /**
     * Overwritten at the start of each getView before it is read, so only its value within one
     * call matters.
     */
    ExpertBean.ResultBean expert;

    public ExpertListAdapter(Context context, List<Guanzhu> guanzhu, String type, String title) {
        this.mContext = context;
        this.data = guanzhu;
        this.type = type;
        this.title = title;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) { // 如果当前条目对应的view为空，就去创建一个新的条目对象
            // Inflated with no parent, and the holder is stored as the tag so later calls can skip
            // the id lookups.
            convertView = View.inflate(mContext, R.layout.expert_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {  // 如果当前条目已经有了view对象，就复用这个view对象
            holder = (ViewHolder) convertView.getTag();
        }
        // 获取条目对应的实体类信息
        Guanzhu guanZhu = data.get(position);

        // The numeric expert id is turned into a string by concatenation before the lookup. A
        // recycled row is cleared first, so an expert that is not found, or has no hit value or
        // image, shows nothing of the row's previous expert.
        expert = expertProvider.findData("" + guanZhu.getExpert_id());
        holder.expert_name.setText("");
        holder.grade.setText("");
        holder.gv_recommend.setText("");
        holder.tv_Hit.setText("");
        // Cancelling first stops a slow avatar load started for this view's previous row from
        // replacing the placeholder after the new row is shown.
        Picasso.with(mContext).cancelRequest(holder.expert_icon);
        holder.expert_icon.setImageResource(R.mipmap.defule_load);
        if (expert != null && !expert.equals(null)) {
            // 给当前条目的TextView赋值
            holder.expert_name.setText(expert.getName());
            holder.grade.setText(expert.getGrade());
            holder.gv_recommend.setText(expert.getRecommend());
            // A non-empty hit value gets a percent sign; for example "78" is shown as "78%".
            if (expert.getHit()!=null && !"".equals(expert.getHit())) {
                holder.tv_Hit.setText(expert.getHit() + "%"); //命中率
            }
            // With no image URL, the placeholder set above stays in place.
            if (expert.getImg() != null) {
                Picasso.with(mContext)
                        .load(expert.getImg()) // 图片的url地址
                        .transform(new Transformation() { //图片变成圆的
                            @Override
                            public Bitmap transform(Bitmap source) {
                                // 调整图片的宽高为40*40
                                Bitmap scaleBitmap = BitmapUtils.zoom(source, 40, 40);
                                Bitmap result = BitmapUtils.circleBitmap(scaleBitmap);
                                // The scaled circle is a different bitmap, so the source is
                                // recycled here. Picasso expects a transformation that returns a
                                // new bitmap to recycle its input.
                                source.recycle();
                                return result;
                            }
                            @Override
                            public String key() {
                                return "";
                            }
                        })
                        .into(holder.expert_icon); // 把图片设置到imageView上
            }
        }
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. ButterKnife fills all five fields in its
     * constructor.
     */
    static class ViewHolder {
        @Bind(R.id.expert_name)
        TextView expert_name;
        @Bind(R.id.expert_icon)
        ImageView expert_icon;
        @Bind(R.id.grade)
        TextView grade;
        @Bind(R.id.gv_recommend)
        TextView gv_recommend;
        @Bind(R.id.tv_Hit)
        TextView tv_Hit;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
