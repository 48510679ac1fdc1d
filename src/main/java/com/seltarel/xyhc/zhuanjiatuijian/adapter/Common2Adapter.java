/*
 * Supplies list rows for a list of articles and picks a layout from each article's top value. A
 * value of 1 gives a headline text row with tv_toutiao shown. A value of 3 gives a row whose
 * ViewPager pages through the ad images. Any other value gives a video-style or text row, chosen
 * by v_url. getView inflates a new view on every call and fills it through ViewHolder or
 * ViewPagerHolder. Times are shown relative to startTimeSeconds, and source names come from the
 * FromProvider singleton by from_id.
 */
package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.home.bean.ArticleEntity;
import com.seltarel.xyhc.home.bean.FromEntity;
import com.seltarel.xyhc.home.uitls.AlphaPageTransformer;
import com.seltarel.xyhc.home.uitls.FromProvider;
import com.seltarel.xyhc.home.uitls.ScaleInTransformer;
import com.seltarel.xyhc.user.bean.Adv2DataList;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.utils.DatePoor;

import java.util.ArrayList;
import java.util.List;

public class Common2Adapter extends BaseAdapter {
    /**
     * Used both to inflate row layouts and as the Glide context for every image load.
     */
    private Context context;
    /**
     * Seconds since the epoch, taken once when the adapter is built; for example 5,250 ms becomes
     * 5 s. Every row's relative time is measured against this fixed moment, so shown ages do not
     * grow while the same adapter is in use.
     */
    private Long startTimeSeconds = System.currentTimeMillis() / 1000;
    /**
     * getCount treats a null list as empty, but getView and getItem read it directly.
     */
    private List<ArticleEntity> articles = new ArrayList<>();
    /**
     * Read only by the pager adapter built for top == 3 rows, for its page count and for each
     * page's image.
     */
    private List<Adv2DataList> ad = new ArrayList<>();
    private BuyerBean buyer;
    private BuyerProvider buyerProvider;
    private FromProvider fromProvider;

    /**
     * Keeps the caller's two lists themselves rather than copies. It also takes the BuyerProvider
     * and FromProvider singletons once, so getView can look up sources without fetching the
     * provider again.
     */
    public Common2Adapter(Context context, List<ArticleEntity> articles, List<Adv2DataList> ad) {
        this.context = context;
        this.articles = articles;
        this.ad = ad;
        this.buyerProvider = BuyerProvider.getInstance();
        buyer = buyerProvider.getAllData();
        this.fromProvider = FromProvider.getInstance();
    }
    @Override
    public int getCount() {
        return articles != null ? articles.size() : 0; //三目运算符  ？为真 ： 为假
    }
    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Every branch below assigns view, because top is 1, 3 or something else. convertView is
        // never reused, so each row starts from a freshly inflated layout and no earlier row's
        // state has to be reset.
        View view = null;
        final ArticleEntity article = articles.get(position);


        // Logs each row's title at info level whenever a row is built.
        Log.i("article.title=","json=="+article.getTitle());
        if (article.getTop() == 1) {

            view = LayoutInflater.from(context).inflate(R.layout.item_hot_grid_view, null);
            ViewHolder viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            // Headline rows show only the text block. The thumbnail is hidden and the headline
            // label tv_toutiao is shown in its place.
            viewHolder.v_img.setVisibility(View.GONE);
            viewHolder.v_text.setVisibility(View.VISIBLE);
                viewHolder.iv_img.setVisibility(View.GONE);
                viewHolder.tv_toutiao.setVisibility(View.VISIBLE);
                viewHolder.tv_name.setText(article.getTitle());
                // add_time is parsed with Long.parseLong, so it must be a plain whole-number
                // string; null or non-digit text throws NumberFormatException. The result is
                // compared against startTimeSeconds.
                viewHolder.tv_home_add_time.setText(DatePoor.getDatePoor(Long.parseLong(article.getAdd_time()), startTimeSeconds));
                // When either from_id or its lookup result is null, tv_from keeps whatever text
                // the layout gives it.
                if (article.getFrom_id() != null) {
                    FromEntity from = fromProvider.findData(article.getFrom_id());
                    if (from != null) {
                        viewHolder.tv_from.setText(from.getTitle());
                    }
                }

        } else if (article.getTop() == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.act_item, null);
            ViewPagerHolder viewPagerHolder = new ViewPagerHolder(view);
            // Each page is a new ImageView that is added to the container and returned as the
            // page's key. isViewFromObject can therefore use plain identity, and destroyItem
            // removes that same view.
            PagerAdapter pagerAdapter = new PagerAdapter() {
                @Override
                public int getCount() {
                    // An empty ad list gives a pager with no pages.
                    return ad.size();
                }
                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }
                @Override
                public Object instantiateItem(ViewGroup container, final int position) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // FIT_XY stretches the image to the page's bounds. Glide loads it later, into
                    // the view already added to the container.
                    Glide.with(context).load(ad.get(position).getImg()).into(imageView);
                    container.addView(imageView);
                    return imageView;
                }
                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            };
            viewPagerHolder.vp.setAdapter(pagerAdapter);
            // setPageMargin takes pixels. An offscreen limit of 3 keeps up to three pages on each
            // side of the current one alive, so with seven or fewer ads no page is destroyed while
            // paging.
            viewPagerHolder.vp.setPageMargin(20);
            viewPagerHolder.vp.setOffscreenPageLimit(3);
            // Passing true draws pages from last to first. The transformer applies
            // AlphaPageTransformer wrapped around ScaleInTransformer.
            viewPagerHolder.vp.setPageTransformer(true, new AlphaPageTransformer(new ScaleInTransformer()));
            viewPagerHolder.vp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            view.setTag(viewPagerHolder);
        }else{
            // Reached for every top value other than 1 and 3.
            if (article.getTop() != 1) {

                view = LayoutInflater.from(context).inflate(R.layout.item_hot_grid_view, null);
                ViewHolder viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
                // v_url must be non-null and longer than 10 characters to show the video block
                // (iv_img_2 with tv_name_2). For example, a 5-character v_url falls to the text
                // block with the iv_img thumbnail.
                if (article.getV_url() != null && article.getV_url() != "" && article.getV_url().length() > 10) {
                    viewHolder.v_img.setVisibility(View.VISIBLE);
                    viewHolder.v_text.setVisibility(View.GONE);
                    Glide.with(context).load(article.getImg()).into(viewHolder.iv_img_2);
                    viewHolder.tv_name_2.setText(article.getTitle());
                }  else {
                    viewHolder.v_img.setVisibility(View.GONE);
                    viewHolder.v_text.setVisibility(View.VISIBLE);
                    if (article.getTop() == 1) {
                        viewHolder.tv_toutiao.setVisibility(View.VISIBLE);
                    } else {
                        Glide.with(context).load(article.getImg()).into(viewHolder.iv_img);
                    }
                    viewHolder.tv_name.setText(article.getTitle());
                }
                // A non-empty hit count gets a view-count suffix; for example "25" is shown as
                // "25次浏览". Otherwise tv_view keeps its layout text.
                if (article.getHit() != null && article.getHit() != "" && article.getHit().length() > 0) {
                    viewHolder.tv_view.setText(article.getHit() + "次浏览");
                }
                // The same whole-number parse of add_time as in headline rows, so a null or
                // non-numeric value fails here too.
                viewHolder.tv_home_add_time.setText(DatePoor.getDatePoor(Long.parseLong(article.getAdd_time()),
                        startTimeSeconds));
                if (article.getFrom_id() != null) {
                    FromEntity from = fromProvider.findData(article.getFrom_id());
                    if (from != null) {
                        viewHolder.tv_from.setText(from.getTitle());
                    }
                }
            }
            else { //否则显示新闻布局，头条，置顶

                view = LayoutInflater.from(context).inflate(R.layout.item_hot_grid_view, null);
                ViewHolder viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);

                if (article.getV_url() != null && article.getV_url() != "" && article.getV_url().length() > 10) {
                    viewHolder.v_img.setVisibility(View.VISIBLE);
                    viewHolder.v_text.setVisibility(View.GONE);
                    Glide.with(context).load(article.getImg()).into(viewHolder.iv_img_2);
                    viewHolder.tv_name_2.setText(article.getTitle());
                } else {
                    viewHolder.v_img.setVisibility(View.GONE);
                    viewHolder.v_text.setVisibility(View.VISIBLE);
                    if (article.getTop() == 1) {
                        viewHolder.tv_toutiao.setVisibility(View.VISIBLE);
                    } else {
                        Glide.with(context).load(article.getImg()).into(viewHolder.iv_img);
                    }
                    viewHolder.tv_name.setText(article.getTitle());
                }
                viewHolder.tv_home_add_time.setText(DatePoor.getDatePoor(Long.parseLong(article.getAdd_time()),
                        startTimeSeconds));
                if (article.getHit() != null && article.getHit() != "" && article.getHit().length() > 0) {
                    viewHolder.tv_view.setText(article.getHit() + "次浏览");
                }
                if (article.getFrom_id() != null) {
                    FromEntity from = fromProvider.findData(article.getFrom_id());
                    if (from != null) {
                        viewHolder.tv_from.setText(from.getTitle());
                    }
                }
            }
        }
        return view;

    }
    /**
     * An inner class with no reuse. Its constructor binds all ten fields at once, so the inflated
     * layout must contain each of the ten ids.
     */
    public class ViewHolder {
        @Bind(R.id.v_img)
        LinearLayout v_img;
        @Bind(R.id.v_text)
        LinearLayout v_text;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_name_2)
        TextView tv_name_2;
        @Bind(R.id.tv_view)
        TextView tv_view;
        @Bind(R.id.iv_img)
        ImageView iv_img;
        @Bind(R.id.iv_img_2)
        ImageView iv_img_2;
        @Bind(R.id.tv_home_add_time)
        TextView tv_home_add_time;
        @Bind(R.id.tv_toutiao)
        TextView tv_toutiao;
        @Bind(R.id.tv_from)
        TextView tv_from;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Binds only the pager. The inflated act_item layout must contain act_viewpager.
     */
    public class ViewPagerHolder {
        @Bind(R.id.act_viewpager)
        ViewPager vp;
        ViewPagerHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
