/*
 * Shows a pageable list of 3D recommendation articles loaded as numbered JSON pages. Each row
 * shows the article's expert name, hit rate, relative post time and a round avatar. initData
 * relies on the views that initView finds: it reads the buyer and expert caches, builds the
 * adapter, wires load-more and pull-to-refresh, and starts the first load through onRefresh. Every
 * request goes through getLottosDataFromNet, whose success path hands non-empty results to
 * lottos_processData. lottos_result holds the articles while mList holds only their indices, and
 * page and isRefresh are shared between refresh, load-more and the network callbacks.
 */
package com.seltarel.xyhc.zhuanjiatuijian.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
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
 * 3d推荐
 */
public class ZJD3Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = ZJD3Fragment.class.getSimpleName();
    private ExListView mExListView;
    /**
     * Set while a refresh request is pending so repeated pull gestures do not start a second
     * page-0 load; both network callbacks clear it.
     */
    private boolean isRefresh = false;
    /**
     * Holds 0..n-1 for the n loaded articles; the adapter's items are these indices, which
     * convertView uses to look up lottos_result.
     */
    private List<Integer> mList = new ArrayList<>();
    private CommonAdapter<Integer> mCommonAdapter;
    /**
     * Articles from every loaded page, replaced on page 0 and appended to on later pages.
     */
    private List<ReadListBean> lottos_result = new ArrayList<>();
    /**
     * Zero-based number of the most recently requested page; onRefresh resets it to 0 and
     * load-more increments it before fetching.
     */
    private int page = 0;
    private int totalPage = 1;
    private boolean isFirst = true;
    private SwipeRefreshLayout mSwipeLayout;
    private ExpertProvider expertProvider;
    private BuyerProvider buyerProvider;
    private BuyerBean buyer;
    private String userid;
    List<ExpertBean.ResultBean> expert_result;
    ExpertBean.ResultBean expert;

    /**
     * Taken once, in seconds, when the fragment is created and used as "now" for every row's
     * relative time, so those labels do not advance while the fragment lives.
     */
    private Long startTimeSeconds = System.currentTimeMillis() / 1000;

    /**
     * Restarts from page 0 unless an earlier refresh request is still pending; the callbacks clear
     * isRefresh when its response or error arrives.
     */
    @Override
    public void onRefresh() {
        if (!isRefresh) {
            isRefresh = true;
            page = 0;
            getLottosDataFromNet(page);
        }
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_lotto_list, null);
        mExListView = (ExListView) view.findViewById(R.id.rv_right);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        buyerProvider = BuyerProvider.getInstance();
        buyer = buyerProvider.getAllData();

        expertProvider = ExpertProvider.getInstance();
        expert_result = expertProvider.getAllData();

        initRightListener(mCommonAdapter);

        mCommonAdapter = new CommonAdapter<Integer>(mContext, mList, R.layout.zhuanjia_lottos_list_item) {
            @Override
            public void convertView(ViewHolder holder, Integer position) {
                if (lottos_result.size() > 0) {
                    ReadListBean readListBean = lottos_result.get(position);
                    holder.set(R.id.item_title, readListBean.getTitle());
                    holder.set(R.id.click_cont, readListBean.getClick_cont() + "");
                    final ImageView expertIcon = (ImageView) holder.getView(R.id.ib_zj_expert_icon_avator);
                    // Each bind first clears the expert fields, cancels any pending avatar load
                    // and shows the placeholder, so a recycled row view neither keeps the previous
                    // article's expert nor receives that article's late-arriving image.
                    expert = null;
                    holder.set(R.id.tv_zj_expert_name, "");
                    holder.set(R.id.tv_zj_add_time, "");
                    holder.set(R.id.hit, "");
                    Picasso.with(mContext).cancelRequest(expertIcon);
                    expertIcon.setImageResource(R.mipmap.defule_load);
                    // Only articles with an expert id are looked up; when no expert is found the
                    // row keeps the cleared fields and placeholder.
                    if (lottos_result.get(position).getExpert_id() != null) {
                        expert = expertProvider.findData(readListBean.getExpert_id());
                    }
                    if (expert == null || expert.equals(null)) {
                        return;
                    }
                    holder.set(R.id.tv_zj_expert_name, expert.getName());
                    // show_time is parsed as a long and passed with startTimeSeconds to
                    // DatePoor.getDatePoor for the time label; a non-numeric value throws
                    // NumberFormatException here.
                    holder.set(R.id.tv_zj_add_time, DatePoor.getDatePoor(Long.parseLong(readListBean.getShow_time()), startTimeSeconds));
                    // The hit rate is shown with a percent sign, so 65 becomes "65%".
                    holder.set(R.id.hit, expert.getHit() + "%");
                    if (expert.getImg() != null) {
                        // The avatar is scaled to 40 by 40 and cut to a circle; Picasso requires
                        // the source bitmap to be recycled when a new bitmap is returned.
                        Picasso.with(mContext).load(expert.getImg()).transform(new Transformation() {
                            @Override
                            public Bitmap transform(Bitmap source) {
                                Bitmap zoom = BitmapUtils.zoom(source, 40, 40);
                                Bitmap ciceBitMap = BitmapUtils.circleBitmap(zoom);
                                source.recycle();
                                return ciceBitMap;
                            }

                            @Override
                            public String key() {
                                return "";
                            }
                        }).into(expertIcon);
                    }
                }
            }
        };
        mExListView.setAdapter(mCommonAdapter);
        // Load-more advances page before fetching, and lottos_processData later reads that same
        // field to choose between replacing and appending.
        mExListView.setOnLoadMoreListener(new ExListView.OnLoadMoreListener() {
            @Override
            public void loadMore() {

                page++;
                Log.e(TAG, "json++==" + page);
                getLottosDataFromNet(page);
            }
        });

        // userid stays null when no buyer is stored; it is only forwarded in the item-click
        // intent.
        if (buyer != null) {
            userid = buyer.getId();
        }

        mSwipeLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        mSwipeLayout.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mSwipeLayout.setSize(60);
        mSwipeLayout.setOnRefreshListener(this);
        // setRefreshing only shows the spinner and does not call the listener, so onRefresh is
        // called explicitly to start the page-0 load.
        mSwipeLayout.setRefreshing(true);
        onRefresh();
    }

    public void getLottosDataFromNet(int page) {
        final String url = "http://m.data-feed.example/m_data/json/d3_" + page + ".json";
        Log.e(TAG, "json==" + url);
        // Fetches one numbered page without using the cache. A null parse result or an empty
        // result list marks the list load-completed; a non-empty list goes to lottos_processData.
        // Both callbacks stop the spinner and clear isRefresh so the next pull can refresh again.
        OkGo.<String>get(url)
                .tag(this)
                .params("adKind", "1")
                .cacheKey("cachekey")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        Log.e(TAG, "json==" + res);
                        Gson gson = new Gson();
                        LottosBean lottosBean = gson.fromJson(res, LottosBean.class);
                        if (lottosBean != null) {
                            List<ReadListBean> result = lottosBean.getResult();
                            if (result != null && result.size() > 0)
                                lottos_processData(result);
                            else
                                mExListView.setLoadCompleted(true);
                        } else {
                            mExListView.setLoadCompleted(true);
                        }
                        mSwipeLayout.setRefreshing(false);
                        isRefresh = false;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request is handled like an empty page: the list is marked
                        // load-completed and the refresh state is reset.
                        mExListView.setLoadCompleted(true);
                        mSwipeLayout.setRefreshing(false);
                        isRefresh = false;
                    }
                });
    }

    /**
     * 列表项的点击事件监听，打开推荐文章
     */
    private void initRightListener(CommonAdapter adapter) {
        // Opens the article screen for the tapped row, passing the article, the buyer id and the
        // expert looked up again by the article's expert id.
        mExListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReadListBean readListBean = lottos_result.get(position);
                Intent intent = new Intent(mContext, LottoActivity.class);
                intent.setData(Uri.parse("http://m.data-feed.example/index.php?s=/XyHtml/tjarticlehtml/id/" + readListBean.getId() + "/userid/"));
                intent.putExtra("titlename", "3D推荐");
                intent.putExtra("readListBean", readListBean);
                intent.putExtra("userid", userid);
                ExpertBean.ResultBean expert = expertProvider.findData(readListBean.getExpert_id());
                intent.putExtra("expert", expert);
                startActivity(intent);
            }
        });

    }

    /**
     * Replaces the list on page 0 and appends on later pages, then rebuilds mList as 0..n-1 so the
     * adapter's row count matches lottos_result. For example, page 0 with 10 items followed by
     * page 1 with 10 more leaves mList holding 0..19.
     */
    private void lottos_processData(List<ReadListBean> result) {
        if (page <= 0 || result.size() <= 0) {
            lottos_result.clear();
            lottos_result.addAll(result);
        } else {
            lottos_result.addAll(result);
        }

        mList.clear();
        for (int i = 0; i < lottos_result.size(); i++) {
            mList.add(i);
        }
        // For page 3 the flag is set to false; from page 10 onward it is set to true.
        mExListView.setLoadCompleted(page >= 10 ? true : false);
        mCommonAdapter.notifyDataSetChanged();
    }

}
