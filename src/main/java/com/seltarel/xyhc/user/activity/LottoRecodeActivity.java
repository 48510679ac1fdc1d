/*
 * Lists the reading articles tied to the stored buyer, paged and with pull-to-refresh, under a
 * fixed title. onCreate sets up the title bar and calls initData, which builds the adapter, the
 * load-more listener and the refresh spinner, then calls onRefresh to load page 0.
 * getLottosDataFromNet requests one page for the buyer's id, and lottos_processData replaces or
 * extends lottos_result and rebuilds the index list mList that the adapter walks. The fields page
 * and isRefresh are shared by the refresh, load-more and callback paths. Tapping a row opens
 * LottoActivity with the article, the expert found for it and the user id.
 */
package com.seltarel.xyhc.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.home.bean.ReadListBean;
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.home.view.ExListView;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.utils.BitmapUtils;
import com.seltarel.xyhc.utils.DatePoor;
import com.seltarel.xyhc.zhuanjiatuijian.activity.LottoActivity;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.CommonAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.ViewHolder;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.seltarel.xyhc.zhuanjiatuijian.bean.LottosBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 解读文章订阅列表
 *
 */

public class LottoRecodeActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener {


    private static final String TAG = LottoRecodeActivity.class.getSimpleName();

    private ExListView mExListView;
    private boolean isRefresh = false;
    /**
     * Items are Integer positions into lottos_result, so each row reads its article by index.
     */
    private CommonAdapter<Integer> mCommonAdapter;
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * Rebuilt as 0 to lottos_result.size() - 1 on every successful non-empty page.
     */
    private List<Integer> mList = new ArrayList<>();

    private List<ReadListBean> lottos_result = new ArrayList<>();

    /**
     * Reset to 0 by onRefresh and incremented by loadMore. lottos_processData reads this field to
     * choose append or replace and to end load-more.
     */
    private int page = 0;    //加载第几页
    private int totalPage = 1;
    private String userid;
    private LinearLayout rootView;    // 主要布局
    ExpertBean.ResultBean expert;    // 专家

    private RelativeLayout web_title;
    private ImageButton title_left_imageview;
    private TextView title_middle_textview;

    private BuyerProvider buyerProvider;
    private ExpertProvider expertProvider;
    private BuyerBean buyer;
    List<ExpertBean.ResultBean> expert_result;

    private boolean isFirst = true;
    /**
     * Fixed at construction, in seconds. It serves as "now" for every row's relative time.
     */
    private Long startTimeSeconds = System.currentTimeMillis() / 1000;


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Prevents overlapping refreshes. The flag is cleared in both success and error callbacks.
        // Load-more bypasses it.
        if (!isRefresh) {
            isRefresh = true;
            page = 0;
            getLottosDataFromNet(page);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_lotto_list);

        Intent intent = getIntent();
        if (intent != null) {
            expert = (ExpertBean.ResultBean) intent.getSerializableExtra("expert");
        }

        mExListView = (ExListView) findViewById(R.id.rv_right);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        rootView = (LinearLayout) findViewById(R.id.main_root);

        web_title = (RelativeLayout) findViewById(R.id.web_title);
        web_title.setVisibility(View.VISIBLE);

        title_left_imageview = (ImageButton) findViewById(R.id.title_left_imageview);
        title_left_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_middle_textview = (TextView) findViewById(R.id.title_middle_textview);
        title_middle_textview.setText("解读文章订阅列表");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rootView.setPadding(0, 80, 0, 0);
        }

        initData();
    }

    public void initData() {
        buyerProvider = BuyerProvider.getInstance();
        // Supplies the user id that the request URL is built from.
        buyer = buyerProvider.getAllData();

        expertProvider = ExpertProvider.getInstance();
        expert_result = expertProvider.getAllData();

        // The click listener reads lottos_result by position, so it can be registered before the
        // adapter is created.
        initRightListener(mCommonAdapter);
        // Assigned before the onRefresh call below, because lottos_processData calls
        // notifyDataSetChanged on it.
        mExListView.setAdapter(mCommonAdapter = new CommonAdapter<Integer>(this, mList, R.layout.zhuanjia_lottos_list_item) {
            @Override
            public void convertView(ViewHolder holder, Integer index) {
                if (lottos_result.size() > 0) {

                    ReadListBean readListBean = lottos_result.get(index);
                    holder.set(R.id.item_title, readListBean.getTitle());

                    holder.set(R.id.click_cont, readListBean.getClick_cont() + "");
                    final ImageView expertIcon = (ImageView) holder.getView(R.id.ib_zj_expert_icon_avator);

                    // Each row looks up its own expert. A row without one, or a null lookup,
                    // skips the name, time, hit rate and avatar for that row.
                    ExpertBean.ResultBean expert = null;
                    if (lottos_result.get(index).getExpert_id() != null) {
                        expert = expertProvider.findData(readListBean.getExpert_id());
                    }

                    if (null != expert && !expert.equals(null)) {

                        holder.set(R.id.tv_zj_expert_name, expert.getName());
                        // show_time must be numeric epoch seconds. Otherwise Long.parseLong throws
                        // while the row is being bound.
                        holder.set(R.id.tv_zj_add_time, DatePoor.getDatePoor(Long.parseLong(readListBean.getShow_time()), startTimeSeconds));
                        holder.set(R.id.hit, expert.getHit() + "%");
                        if (expert.getImg() != null) {
                            // Avatars are scaled to 40x40, cut into circles, and the source bitmap
                            // is recycled after the new one is made, as Picasso's Transformation
                            // contract requires.
                            Picasso.with(mContext).load(expert.getImg()).transform(new Transformation() {
                                @Override
                                public Bitmap transform(Bitmap source) {
                                    Bitmap zoom = BitmapUtils.zoom(source, 40f, 40f);
                                    Bitmap circleBitmap = BitmapUtils.circleBitmap(zoom);
                                    source.recycle();
                                    return circleBitmap;
                                }

                                @Override
                                public String key() {
                                    return "";
                                }
                            }).into(expertIcon);
                        }
                    }
                }
            }
        });

        //加载更多的监听
        mExListView.setOnLoadMoreListener(new ExListView.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Increments before requesting. Nothing rolls the number back if the page fails or
                // is empty.
                page++;
                Log.e(TAG, "json++==" + page);
                getLottosDataFromNet(page);
            }
        });

        if (null != buyer) {
            userid = buyer.getId();
        }
        mSwipeLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        mSwipeLayout.setDistanceToTriggerSync(300);
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mSwipeLayout.setSize(60);
        mSwipeLayout.setOnRefreshListener(this);
        // setRefreshing(true) only draws the spinner, so onRefresh is called directly to start the
        // first request.
        mSwipeLayout.setRefreshing(true);
        onRefresh();
    }

    public void getLottosDataFromNet(int page) {

        // The URL is built from the buyer's id, null when no buyer is stored. For example, user 12
        // and page 3 give .../user_id/12/lottoid/1/p/3.
        String url = "http://3g.sample-host.example/index.php/XyJingcai/lottoArticleList/user_id/" + userid + "/lottoid/1/p/" + page;

        // Logs the request URL, including the user id, under the "json==" tag that the response
        // body also uses.
        Log.e(TAG, "json==" + url);

        OkGo.<String>get(url)
                .tag(this)
                .params("adKind", "1")
                .cacheKey("cachekey")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Log.e(TAG, "json==" + json);
                        Gson gson = new Gson();

                        // Gson gives null for an empty body and throws JsonSyntaxException on
                        // malformed JSON.
                        LottosBean lottosBean = gson.fromJson(json, LottosBean.class);

                        // A missing bean and a missing result are handled the same way below.
                        List<ReadListBean> result = null != lottosBean ? lottosBean.getResult() : null;

                        if (null != result && result.size() > 0) {
                            lottos_processData(result);
                        } else {
                            // An empty or missing page ends load-more until a later successful
                            // page calls lottos_processData.
                            mExListView.setLoadCompleted(true);
                        }

                        // Runs after both branches above, so the spinner and the guard are
                        // released on every successful response.
                        mSwipeLayout.setRefreshing(false);
                        isRefresh = false;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request also ends load-more. Pulling to refresh is the way to
                        // retry.
                        mExListView.setLoadCompleted(true);
                        mSwipeLayout.setRefreshing(false);
                        isRefresh = false;
                    }
                });

    }

    /**
     * 设置列表条目点击监听
     *
     * @param adapter
     */
    private void initRightListener(final CommonAdapter adapter) {

        mExListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ReadListBean readListBean = lottos_result.get(position);
                Intent intent = new Intent(LottoRecodeActivity.this, LottoActivity.class);
                intent.setData(Uri.parse("http://3g.sample-host.example/index.php?s=/XyHtml/tjarticlehtml/id/" + readListBean.getId() + "/userid/"));
                // The title is fixed for every row, unlike the expert list, which builds it from
                // the expert's name.
                intent.putExtra("titlename", "解读购买记录");
                intent.putExtra("readListBean", readListBean);
                intent.putExtra("userid", userid);

                // findData may give null for an unknown expert id, and null is then passed on as
                // the "expert" extra.
                ExpertBean.ResultBean expert = expertProvider.findData(readListBean.getExpert_id());
                intent.putExtra("expert", expert);

                startActivity(intent);
            }
        });
    }

    private void lottos_processData(List<ReadListBean> result) {

        // Page 0 replaces the list and later pages append. For example, 10 items on page 0 and 5
        // more on page 1 give 15 rows, with mList holding 0 to 14.
        if (page > 0 && result.size() > 0) {
            lottos_result.addAll(result);
        } else {
            lottos_result.clear();
            lottos_result.addAll(result);
        }

        mList.clear();
        for (int i = 0; i < lottos_result.size(); i++) {
            mList.add(i);
        }

        // Load-more stops when the page reaching 10 succeeds, which caps scrolling at pages 0
        // through 10.
        mExListView.setLoadCompleted(page >= 10);
        mCommonAdapter.notifyDataSetChanged();
    }
}
