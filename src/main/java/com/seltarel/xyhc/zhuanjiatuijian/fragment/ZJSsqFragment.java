/*
 * Shows a paged, pull-to-refresh list of recommendation articles, each joined with its expert from
 * ExpertProvider. initData sets up a CommonAdapter whose items are integer indexes into
 * lottos_result, then starts a refresh. Pulling down resets page to 0 and load-more increments it;
 * both call getLottosDataFromNet, whose callback parses the JSON and hands non-empty results to
 * lottos_processData. That method replaces or appends rows, rebuilds the index list and notifies
 * the adapter. The isRefresh flag is set before a refresh request and cleared in both the success
 * and error callbacks.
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

public class ZJSsqFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = ZJSsqFragment.class.getSimpleName();

    private SwipeRefreshLayout mSwipeLayout;
    private ExListView mExListView;
    private boolean isRefresh = false;
    /**
     * Captured once, in seconds, when the fragment is created; every row's relative time is
     * measured against this value, not against the current time.
     */
    private Long startTimeSeconds = System.currentTimeMillis() / 1000;


    /**
     * Holds 0..n-1 for the n rows in lottos_result; the adapter's data is these indexes.
     */
    private List<Integer> mList = new ArrayList<>();
    private CommonAdapter<Integer> mCommonAdapter;
    private List<ReadListBean> lottos_result = new ArrayList<>();
    /**
     * Zero-based page number; it is also the number in the requested JSON file name.
     */
    private int page = 0;
    private int totalPage = 1;
    private boolean isFirst = true;
    private String userid;
    private BuyerProvider buyerProvider;
    private BuyerBean buyer;
    private ExpertProvider expertProvider;
    List<ExpertBean.ResultBean> expert_result;
    ExpertBean.ResultBean expert;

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
        int site = expertProvider.dataSite();
        Log.e(TAG, "dataSite33333_++==" + site);
        // The click handler reads lottos_result and expertProvider at the moment a row is tapped.
        initRightListener(mCommonAdapter);

        // each item is an index into lottos_result
        mExListView.setAdapter(mCommonAdapter = new CommonAdapter<Integer>(mContext,mList,R.layout.zhuanjia_lottos_list_item) {
            @Override
            public void convertView(ViewHolder holder, Integer integer) {
                // Skips binding while no page has arrived; integer stays a valid row index because
                // mList is rebuilt from lottos_result's size.
                if(lottos_result.size()>0) {
                    int position = integer;
                    final ReadListBean readListBean = lottos_result.get(position);
                    holder.set(R.id.item_title, readListBean.getTitle());
                    holder.set(R.id.click_cont, readListBean.getClick_cont() + "");

                    ImageView expertIcon = (ImageView) holder.getView(R.id.ib_zj_expert_icon_avator);
                    Log.e(TAG, "dataSite_++==" + expertProvider.dataSite());
                    Log.e(TAG, "new_dataSite_++==" + expert_result.size());
                    // A row with no expert id shows no expert, not the previous row's.
                    expert = null;
                    holder.set(R.id.tv_zj_expert_name, "");
                    holder.set(R.id.tv_zj_add_time, "");
                    holder.set(R.id.hit, "");
                    // Cancelling the pending Picasso load keeps an image requested for an earlier
                    // row from landing in this recycled view after the placeholder is set.
                    Picasso.with(mContext).cancelRequest(expertIcon);
                    expertIcon.setImageResource(R.mipmap.defule_load);
                    if (lottos_result.get(position).getExpert_id() != null) {
                        expert = expertProvider.findData(readListBean.getExpert_id());
                    }
                    // The name, relative time and hit rate are shown only when the expert id
                    // resolves to a stored expert.
                    if (expert != null && !expert.equals(null)) {
                        holder.set(R.id.tv_zj_expert_name, expert.getName());
                        // show_time is parsed as a long and compared with startTimeSeconds. A
                        // non-numeric value throws NumberFormatException.
                        holder.set(R.id.tv_zj_add_time, DatePoor.getDatePoor(Long.parseLong(readListBean.getShow_time()), startTimeSeconds));
                        holder.set(R.id.hit, expert.getHit() + "%");
                        if (expert.getImg() != null) {
                            Picasso.with(mContext)
                                    .load(expert.getImg())
                                    .transform(new Transformation() {
                                        @Override
                                        public Bitmap transform(Bitmap bitmap) {
                                            // Scales to 40 by 40, crops to a circle, then recycles
                                            // the source, as Picasso requires when a
                                            // transformation returns a new bitmap.
                                            Bitmap zoom = BitmapUtils.zoom(bitmap, 40, 40);
                                            Bitmap circleBitmap = BitmapUtils.circleBitmap(zoom);
                                            bitmap.recycle();
                                            return circleBitmap;
                                        }

                                        @Override
                                        public String key() {
                                            return "";
                                        }
                                    })
                                    .into(expertIcon);
                        }
                    }
                }
            }
        });


        mExListView.setOnLoadMoreListener(new ExListView.OnLoadMoreListener() {//上拉 加载更多
            @Override
            public void loadMore() {
                // 检索更多数据
                page++;
                Log.e(TAG, "json++==" + page);
                getLottosDataFromNet(page);
            }
        });
        // userid stays null when no buyer is stored; it is passed as an extra with each article
        // click.
        if (buyer != null) {
            userid = buyer.getId();
        }
        mSwipeLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        mSwipeLayout.setDistanceToTriggerSync(300);// in dips
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mSwipeLayout.setSize(60);
        mSwipeLayout.setOnRefreshListener(this);
        // Shows the spinner and calls onRefresh directly, because setRefreshing alone does not
        // invoke the listener.
        mSwipeLayout.setRefreshing(true);
        onRefresh();

    }

    //下拉 刷新更多
    @Override
    public void onRefresh() {
        // Only refreshes are guarded by this flag; loadMore calls getLottosDataFromNet directly.
        if (!isRefresh) {
            isRefresh = true;
            page = 0;
            getLottosDataFromNet(page);
        }
    }

    public void getLottosDataFromNet(int page) {
        // For example, page 2 requests the file ssq_2.json.
        String url = "http://mobile.example/m_data/json/ssq_" + page + ".json";
        Log.e(TAG, "json==" + url);
        OkGo.<String>get(url)
                .tag(this)
                .params("adKind", "1", new boolean[0])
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
                            // A null bean, a null list or an empty list each end paging by marking
                            // the load completed, and the rows already shown stay as they are.
                            if (result != null && result.size() > 0) {
                                lottos_processData(result);
                            } else {
                                mExListView.setLoadCompleted(true);
                            }
                        } else {
                            mExListView.setLoadCompleted(true);
                        }
                        // The spinner and the isRefresh flag are cleared on every outcome,
                        // including load-more responses.
                        mSwipeLayout.setRefreshing(false);
                        isRefresh = false;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request marks the load completed and clears the refresh state,
                        // leaving the shown rows unchanged.
                        mExListView.setLoadCompleted(true);
                        mSwipeLayout.setRefreshing(false);
                        isRefresh = false;
                    }
                });

    }


    //ListView点击事件
    private void initRightListener(final CommonAdapter adapter) {

        mExListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into lottos_result, matching the index
                // each row was built from.
                final ReadListBean readListBean = lottos_result.get(position);

                Intent intent = new Intent(mContext, LottoActivity.class);
                // The article id is appended to the page address; the userid segment is left
                // empty, and the user id travels as an extra instead.
                intent.setData(Uri.parse("http://mobile.example/index.php?s=/XyHtml/tjarticlehtml/id/" + readListBean.getId() + "/userid/"));
                intent.putExtra("titlename", "双色球推荐");
                intent.putExtra("readListBean", readListBean);
                intent.putExtra("userid", userid);
                // The expert is looked up again from the id at click time, rather than taken from
                // the row's binding.
                ExpertBean.ResultBean expertResult = expertProvider.findData(readListBean.getExpert_id());
                intent.putExtra("expert", expertResult);
                startActivity(intent);
            }
        });
    }

    private void lottos_processData(List<ReadListBean> result) {
        // Page 0 replaces the rows and later pages append. For example, page 0 with 20 items gives
        // 20 rows; page 1 with 15 more then gives 35 rows and mList 0..34.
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

        // Paging stops at the tenth page index: after the page 9 response the flag is false, and
        // after the page 10 response it is true.
        mExListView.setLoadCompleted(page >= 10);
        mCommonAdapter.notifyDataSetChanged();
    }


}
