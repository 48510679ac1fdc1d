/*
 * Shows a paged, pull-to-refresh list of articles for one expert taken from the launching intent,
 * and opens a purchase screen when an article is tapped. onCreate reads the expert and wires the
 * title bar. It then calls initData, which builds the adapter over lottos_result, registers the
 * load-more and refresh handlers and starts the first fetch. getLottosDataFromNet requests one
 * JSON page per call, and lottos_processData replaces or extends lottos_result depending on the
 * page field. A refresh resets page to 0 and load-more advances it, while isRefresh guards against
 * overlapping refreshes.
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

public class JcExperListActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = JcExperListActivity.class.getSimpleName();
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * Set when a refresh starts and cleared in both network callbacks, so repeated pull gestures
     * don't start overlapping page-0 requests.
     */
    private boolean isRefresh = false;
    private ExListView mExListView;
    private CommonAdapter<Integer> mCommonAdapter;
    private List<Integer> mList = new ArrayList<>();
    /**
     * Backing list shared with the adapter and the item click handler; it changes only in
     * lottos_processData, which notifies the adapter afterwards.
     */
    private List<ReadListBean> lottos_result = new ArrayList<>();
    /**
     * Page of the latest request; lottos_processData reads this field, not the request argument,
     * to choose between replacing and appending.
     */
    private int page = 0;
    private int totalPage = 1;
    private boolean isFirst = true;
    private JingcaiTuijianListAdapter adapter;
    private BuyerProvider buyerProvider;
    private BuyerBean buyer;
    private ExpertProvider expertProvider;
    List<ExpertBean.ResultBean> expert_result;
    ExpertBean.ResultBean expert;
    private String userid;
    private String titlename;
    private LinearLayout rootView;
    private ImageButton title_left_imageview;
    private TextView title_middle_textview;
    private RelativeLayout web_title;
    private Long startTimeSeconds = System.currentTimeMillis() / 1000L;

    @Override
    public void onRefresh() {
        // Resetting page to 0 is what makes lottos_processData rebuild the list instead of
        // appending to it.
        if (!isRefresh) {
            isRefresh = true;
            page = 0;
            getLottosDataFromNet(page);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guanzhu_expert_list);
        if (getIntent() != null) {
            // The expert extra is needed: its name builds the title below and its id builds every
            // request URL.
            expert = (ExpertBean.ResultBean) getIntent().getSerializableExtra("expert");
        }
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
        title_middle_textview.setText(expert.getName() + " 解读列表");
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
        // The adapter wraps lottos_result itself, so later changes to that list appear after
        // notifyDataSetChanged without a new adapter.
        adapter = new JingcaiTuijianListAdapter(this, lottos_result, "", null);
        mExListView.setAdapter(adapter);
        mExListView.setOnLoadMoreListener(new ExListView.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page advances before the request, so the field already names the page the
                // response belongs to when lottos_processData runs.
                page++;
                Log.e(TAG, "json++==" + page);
                getLottosDataFromNet(page);
            }
        });
        // userid stays null when no buyer is stored; here it is only forwarded to the purchase
        // screen.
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
        // setRefreshing(true) only shows the spinner and doesn't invoke the listener, so the first
        // page is requested by calling onRefresh directly.
        onRefresh();
    }

    public void getLottosDataFromNet(int page) {
        // One JSON file per expert and page; for example, expert id 7 and page 2 give
        // .../expert_7_2.json.
        String url = "http://3g.backend.example/m_data/json/expert_" + expert.getId() + "_" + page + ".json";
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
                        // Gson returns null for an empty body, which is handled the same as an
                        // empty page.
                        JingcaiBean jingcaiBean = gson.fromJson(res, JingcaiBean.class);
                        if (jingcaiBean != null) {
                            List<ReadListBean> result = jingcaiBean.getResult();
                            // A non-empty page goes to lottos_processData; a missing or empty
                            // result passes true to setLoadCompleted instead.
                            if (result != null && result.size() > 0) {
                                lottos_processData(result);
                            } else {
                                mExListView.setLoadCompleted(true);
                            }
                        } else {
                            mExListView.setLoadCompleted(true);
                        }

                        // Both outcomes clear the spinner and isRefresh, so the next pull can
                        // start a new request.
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

                // position indexes lottos_result directly, which lines up with the rows because
                // the adapter is built on that same list.
                ReadListBean readListBean = lottos_result.get(position);
                Intent intent = new Intent(JcExperListActivity.this,
                        JcBuyActivity.class);
                intent.setData(Uri.parse("http://3g.backend.example/index.php?s=/Jingcai/tjarticlehtml/id/" + readListBean.getId() + "/userid/"));
                intent.putExtra("readListBean", readListBean);
                intent.putExtra("userid", userid);
                // 由 league 字段拼出对阵标题
                String[] keys = readListBean.getLeague().split(" ");
                // Only a league with exactly five space-separated tokens sets the title, so "a b
                // Home c Away" gives "Home VS Away". Any other count gives no title, and the
                // article shows its own.
                if(keys.length == 5){
                    titlename = keys[2] + " VS " + keys[4];
                } else {
                    titlename = null;
                }
                intent.putExtra("titlename", titlename);
                intent.putExtra("isjingcai", true);
                // The expert sent on is looked up by the article's own expert id, not taken from
                // the expert this screen was opened with.
                ExpertBean.ResultBean expert = expertProvider.findData(readListBean.getExpert_id());
                intent.putExtra("expert", expert);
                startActivity(intent);
            }
        });
    }

    private void lottos_processData(List<ReadListBean> result) {

        // On page 0 the list is rebuilt from this response; on later pages it is appended. For
        // example, 20 items on page 0 then 20 on page 1 leave 40 rows.
        if (page > 0 && result.size() > 0) {
            lottos_result.addAll(result);
        } else {
            lottos_result.clear();
            lottos_result.addAll(result);
        }
        // mList is rebuilt to hold the indices 0 to size-1 of lottos_result.
        mList.clear();

        for (int i = 0; i < lottos_result.size(); i++) {
            mList.add(i);
        }
        // Passes true once page reaches 10, however many items this response held.
        mExListView.setLoadCompleted(page >= 10);
        adapter.notifyDataSetChanged();
    }
}
