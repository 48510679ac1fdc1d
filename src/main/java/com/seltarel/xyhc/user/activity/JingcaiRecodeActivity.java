/*
 * Shows the stored buyer's subscribed articles as a paged, pull-to-refresh list, and opens a
 * purchase screen when an article is tapped. onCreate sets a fixed title and calls initData.
 * initData reads the buyer id, builds the adapter over lottos_result, registers the load-more and
 * refresh handlers and triggers the first fetch. getLottosDataFromNet requests one page per call,
 * and lottos_processData replaces or extends lottos_result based on the page field. A refresh
 * resets that field to 0, load-more advances it, and isRefresh keeps a second pull from starting
 * while a refresh is pending.
 */
package com.seltarel.xyhc.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.home.bean.ReadListBean;
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.home.view.ExListView;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.zhuanjiatuijian.activity.JcBuyActivity;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.CommonAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.JingcaiTuijianListAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.seltarel.xyhc.zhuanjiatuijian.bean.JingcaiBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class JingcaiRecodeActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = JingcaiRecodeActivity.class.getSimpleName();
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * Raised in onRefresh and lowered in both network callbacks, so a pull during a pending
     * refresh is ignored.
     */
    private boolean isRefresh = false;
    private ExListView mExListView;
    private CommonAdapter<Integer> mCommonAdapter;
    private List<Integer> mList = new ArrayList<>();
    /**
     * Shared by the adapter and the click handler; only lottos_processData changes it, and it
     * notifies the adapter afterwards.
     */
    private List<ReadListBean> lottos_result = new ArrayList<>();
    /**
     * Page of the latest request, read by lottos_processData to decide whether to replace or
     * append.
     */
    private int page = 0;
    private int totalPage = 1;
    private boolean isFirst = true;
    private JingcaiTuijianListAdapter adapter;
    private BuyerProvider buyerProvider;
    private BuyerBean buyer;
    private ExpertProvider expertProvider;
    List<ExpertBean.ResultBean> expert_result;
    private String userid;
    private String titlename;
    private LinearLayout rootView;
    private ImageButton title_left_imageview;
    private TextView title_middle_textview;
    private RelativeLayout web_title;
    ExpertBean.ResultBean expert;
    private Long startTimeSeconds = System.currentTimeMillis() / 1000L;

    @Override
    public void onRefresh() {
        if (!isRefresh) {
            isRefresh = true;
            // Page 0 makes lottos_processData clear the list before adding the response.
            page = 0;
            getLottosDataFromNet(page);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_lotto_list);

        mExListView = (ExListView) this.findViewById(R.id.rv_right);
        mSwipeLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipeLayout);
        rootView = (LinearLayout) this.findViewById(R.id.main_root);
        web_title = (RelativeLayout) this.findViewById(R.id.web_title);
        web_title.setVisibility(View.VISIBLE);

        title_left_imageview = (ImageButton) this.findViewById(R.id.title_left_imageview);
        title_left_imageview.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        title_middle_textview = (TextView) this.findViewById(R.id.title_middle_textview);
        title_middle_textview.setText("解读文章订阅列表");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rootView.setPadding(0, 80, 0, 0);
        }

        initData();

    }

    public void initData() {
        buyerProvider = BuyerProvider.getInstance();
        buyer = buyerProvider.getAllData();
        expertProvider = ExpertProvider.getInstance();
        expert_result = expertProvider.getAllData();
        initRightListener(mCommonAdapter);
        // The adapter holds lottos_result itself, so updates appear after notifyDataSetChanged
        // without a new adapter.
        adapter = new JingcaiTuijianListAdapter(this, lottos_result, "", null);
        mExListView.setAdapter(adapter);
        mExListView.setOnLoadMoreListener(new ExListView.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The field is advanced before the request so it matches the response when
                // lottos_processData reads it.
                page++;
                Log.e(TAG, "json++==" + page);
                getLottosDataFromNet(page);
            }
        });
        // userid is set before onRefresh runs below, so the first request already carries the
        // buyer id.
        if (buyer != null) {
            userid = buyer.getId();
        }
        mSwipeLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        // 下拉刷新距离顶部的位置
        mSwipeLayout.setDistanceToTriggerSync(300);
        // 进度条背景颜色
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        // 进度条大小
        mSwipeLayout.setSize(60);
        mSwipeLayout.setOnRefreshListener(this);

        // 让进度条显示出来
        mSwipeLayout.setRefreshing(true);
        // setRefreshing(true) shows the spinner without calling the listener, hence the direct
        // onRefresh call that loads page 0.
        onRefresh();
    }

    public void getLottosDataFromNet(int page) {
        // Every request reads the stored buyer's id, null when there is none. For example,
        // buyer id 42 and page 3 give .../user_id/42/jingcaiid/1/p/3.
        String url = "http://3g.backend.example/index.php/XyJingcai/jingcaiArticleList/user_id/"+userid + "/jingcaiid/1/p/" + page;
        Log.e(TAG, "json==" + url);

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
                        JingcaiBean jingcaiBean = gson.fromJson(res, JingcaiBean.class);
                        // A null parse result, which Gson gives for an empty body, is folded into
                        // the same empty case as an empty list.
                        List<ReadListBean> result = jingcaiBean != null ? jingcaiBean.getResult() : null;
                        // Only a non-empty page reaches lottos_processData; anything else passes
                        // true to setLoadCompleted.
                        if (result != null && result.size() > 0) {
                            lottos_processData(result);
                        } else {
                            mExListView.setLoadCompleted(true);
                        }
                        // Clearing the spinner and isRefresh here, and in onError, lets the next
                        // pull start a request.
                        mSwipeLayout.setRefreshing(false);
                        isRefresh = false;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mExListView.setLoadCompleted(true);
                        mSwipeLayout.setRefreshing(false);
                        isRefresh = false;
                    }
                });
    }

    private void initRightListener(CommonAdapter adapter) {
        mExListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The click position maps straight into lottos_result, the same list the adapter
                // shows.
                ReadListBean readListBean = lottos_result.get(position);
                Intent intent = new Intent(JingcaiRecodeActivity.this,
                        JcBuyActivity.class);
                intent.setData(Uri.parse("http://3g.backend.example/index.php?s=/Jingcai/tjarticlehtml/id/" + readListBean.getId() + "/userid/"));
                intent.putExtra("readListBean", readListBean);
                intent.putExtra("userid", userid);
                // 由 league 字段拼出对阵标题
                String[] keys = readListBean.getLeague().split(" ");
                // Only a five-token league sets the title, so "a b Home c Away" gives "Home VS
                // Away". Any other count gives no title, and the article shows its own.
                if(keys.length == 5){
                    titlename = keys[2] + " VS " + keys[4];
                } else {
                    titlename = null;
                }
                intent.putExtra("titlename", titlename);
                intent.putExtra("isjingcai", true);
                // The expert for the purchase screen comes from the provider, keyed by the
                // article's expert id.
                ExpertBean.ResultBean expert = expertProvider.findData(readListBean.getExpert_id());
                intent.putExtra("expert", expert);
                startActivity(intent);
            }
        });
    }

    private void lottos_processData(List<ReadListBean> result) {

        // A refresh (page 0) replaces the list; later pages append. For example, 15 items on page
        // 0 and 15 on page 1 give 30 rows.
        if (page > 0 && result.size() > 0) {
            lottos_result.addAll(result);
        } else {
            lottos_result.clear();
            lottos_result.addAll(result);
        }
        // mList is refilled with one index per entry in lottos_result.
        mList.clear();

        for (int i = 0; i < lottos_result.size(); i++) {
            mList.add(i);
        }
        // Passes true once page reaches 10, independent of the size of this response.
        mExListView.setLoadCompleted(page >= 10);
        adapter.notifyDataSetChanged();
    }
}
