/*
 * Feeds a list with one row per ReadListBean and reuses inflated rows through a ViewHolder kept as
 * the row's tag. getView fills the title, price, hit marker and repurchase marker, and splits the
 * league string for the match and time lines unless the constructor's title or timeText overrides
 * them. It then looks the expert up in ExpertProvider and fills the name, relative post time,
 * grade, recommendation, hit rate and a circular avatar loaded by Picasso. The expert found for a
 * row is held in a shared field that each getView call resets before use.
 */
package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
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
import com.seltarel.xyhc.utils.CacheUtils;
import com.seltarel.xyhc.utils.DatePoor;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.List;

import org.jsoup.helper.StringUtil;

/*
竞猜推荐 列表适配器
 */
public class JingcaiTuijianListAdapter extends BaseAdapter {


    private List<ReadListBean> data;
    ExpertBean.ResultBean expert;
    private String timeText;
    private String title;
    private ExpertProvider expertProvider;
    private Context mContext;
    /**
     * Taken once, in seconds, when the adapter is built. Every row's elapsed post time is measured
     * against this fixed moment, so those texts do not advance while the adapter lives.
     */
    private Long startTimeSeconds = System.currentTimeMillis() / 1000;

    public JingcaiTuijianListAdapter(Context context, List<ReadListBean> data, String timeText, String title) {
        mContext = context;
        this.data = data;
        this.timeText = timeText;
        this.title = title;
        expertProvider = ExpertProvider.getInstance();
        // Issue numbers cached under the keys d3, ssq and dlt are parsed with Integer.parseInt, so
        // a stored value that is non-empty but not an integer throws from the constructor.
        String d3 = CacheUtils.getString(mContext, "d3");
        if (!TextUtils.isEmpty(d3)) {
            d3issue = Integer.parseInt(d3);
        }
        String ssq = CacheUtils.getString(mContext, "ssq");
        if (!TextUtils.isEmpty(ssq)) {
            ssqissue = Integer.parseInt(ssq);
        }
        String dlt = CacheUtils.getString(mContext, "dlt");
        if (!TextUtils.isEmpty(dlt)) {
            dltissue = Integer.parseInt(dlt);
        }
    }

    /**
     * Field initializers run before the constructor body even though they are declared below it,
     * so zero stays only when the cached string was empty or absent.
     */
    private int d3issue = 0;
    private int ssqissue = 0;
    private int dltissue = 0;

    @Override
    public int getCount() {
        // A null list reports no rows, so getItem and getView, which index data directly, are not
        // reached.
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


    static class ViewHolder {
        @Bind(R.id.details_hit)
        ImageView details_hit;
        @Bind(R.id.details_hit_no)
        ImageView details_hit_no;//没命中的图片
        @Bind(R.id.expert_icon)
        ImageView expert_icon;//专家图标头像
        @Bind(R.id.item_title)
        TextView item_title;//推荐标题
        @Bind(R.id.tv_money)
        TextView tv_money;//推荐作者金币数
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.league)
        TextView league;
        @Bind(R.id.expert_name)
        TextView expert_name;
        @Bind(R.id.tv_add_time)
        TextView tv_add_time;
        @Bind(R.id.grade)
        TextView grade;
        @Bind(R.id.gv_recommend)
        TextView gv_recommend;
        @Bind(R.id.ib_back)
        TextView ib_back;//是否已回购
        @Bind(R.id.tv_Hit)
        TextView tv_Hit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder as the tag, so only a new row pays for
        // inflation and view lookup.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.jingcai_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReadListBean readListBean = data.get(position);
        holder.item_title.setText(readListBean.getTitle());
        holder.tv_money.setText(readListBean.getPrice() + "彩金");
        // Starts empty so that the length checks below fail when the league is blank. The string
        // is split on single spaces: for "p0 p1 p2 p3 p4" the five parts give "p2 VS p4" for the
        // league line and "p0" for the time line. Two spaces in a row add an empty part and change
        // the count.
        String[] league = {};
        if (!StringUtil.isBlank(readListBean.getLeague())) {
            league = readListBean.getLeague().split(" ");
        }
        if (readListBean.getWin() > 0) {
            holder.details_hit.setVisibility(View.VISIBLE);
        } else {
            holder.details_hit.setVisibility(View.GONE);
        }
        // A non-blank title or timeText given to the constructor replaces the per-row value on every row.
        // Otherwise the view's text is left unchanged when the league string has no matching form.
        if (StringUtil.isBlank(title)) {
            if (league.length == 5) {
                holder.league.setText(league[2] + " VS " + league[4]);
            }
        } else {
            holder.league.setText(title);
        }
        if (StringUtil.isBlank(timeText)) {
            if (league.length > 0) {
                holder.time.setText(league[0]);
            }
        } else {
            holder.time.setText(timeText);
        }
        if (readListBean.getIsback() == 1) {
            holder.ib_back.setVisibility(View.VISIBLE);
        } else {
            holder.ib_back.setVisibility(View.GONE);
        }
        // The lookup result goes into the adapter field expert, which the block below reads. It and
        // the expert's views are cleared first, so a row without a stored expert, hit value or
        // image shows nothing of the previous row's expert.
        expert = null;
        holder.expert_name.setText("");
        holder.tv_add_time.setText("");
        holder.grade.setText("");
        holder.gv_recommend.setText("");
        holder.tv_Hit.setText("");
        // Cancels any Picasso load still pending for this recycled ImageView, so an avatar
        // requested for an earlier row cannot arrive after the placeholder is set.
        Picasso.with(mContext).cancelRequest(holder.expert_icon);
        holder.expert_icon.setImageResource(R.mipmap.defule_load);
        if (readListBean.getExpert_id() != null) {
            expert = expertProvider.findData(readListBean.getExpert_id());
            holder.item_title.setText(readListBean.getTitle());
        }
        if (expert != null && !expert.equals(null)) {
            holder.expert_name.setText(expert.getName()); //专家名称
            // add_time goes through Long.parseLong, so a null or non-numeric value throws while
            // the row is drawn.
            holder.tv_add_time.setText(DatePoor.getDatePoor(Long.parseLong(readListBean.getAdd_time()), startTimeSeconds));
            holder.grade.setText(expert.getGrade());
            holder.gv_recommend.setText(expert.getRecommend());
            // The percent sign is added only for a non-empty hit; otherwise tv_Hit keeps the empty
            // text set above.
            if (expert.getHit() != null && !expert.getHit().isEmpty()) {
                holder.tv_Hit.setText(expert.getHit() + "%");
            }
            if (expert.getImg() != null) {
                // Each avatar is scaled to 40 by 40 and then cut to a circle before Picasso places
                // it in expert_icon. The default image shows until the load ends.
                RequestCreator requestCreator = Picasso.with(mContext).load(expert.getImg()).transform(new Transformation() {
                    @Override
                    public Bitmap transform(Bitmap bitmap) {
                        //根据比例缩放
                        Bitmap scaledBitmap = BitmapUtils.zoom(bitmap, 40, 40);
                        //圆形头像
                        Bitmap circleBitmap = BitmapUtils.circleBitmap(scaledBitmap);
                        // Picasso expects a transformation that returns a different bitmap to
                        // recycle its input itself.
                        bitmap.recycle();
                        return circleBitmap;
                    }

                    @Override
                    public String key() {
                        return "";
                    }
                });
                requestCreator.into(holder.expert_icon);
            }
        }
        return convertView;
    }
}
