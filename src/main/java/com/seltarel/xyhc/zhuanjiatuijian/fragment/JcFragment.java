/*
 * Shows a pull-to-refresh list of leagues fetched as JSON. initData loads the stored buyer and
 * expert data, sets up the SwipeRefreshLayout and starts the first refresh. onRefresh, guarded by
 * isRefresh, calls getLottosDataFromNet, whose callback parses the body with Gson, refills
 * lottos_result in place and builds the RecyclerView adapter on the first non-empty answer.
 * Tapping a row opens JccActivity with that league's id in the intent data and its teams and time
 * as extras.
 */
package com.seltarel.xyhc.zhuanjiatuijian.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.view.StickHeaderDecoration;
import com.seltarel.xyhc.zhuanjiatuijian.activity.JccActivity;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.RecyclerViewAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.seltarel.xyhc.zhuanjiatuijian.bean.LeagueBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class JcFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    private final static String TAG = JcFragment.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private RecyclerViewAdapter mAdapter;
    private SwipeRefreshLayout mSwipeLayout;

    List<ExpertBean.ResultBean> expert_result;
    ExpertBean.ResultBean expert;
    private String userid;
    private BuyerBean buyer;
    private BuyerProvider buyerProvider;
    private ExpertProvider expertProvider;
    /**
     * Set when a request starts and cleared when it succeeds or fails, so overlapping requests are
     * not sent.
     */
    private boolean isRefresh = false;
    /**
     * Shared by the adapter and the click listener, so it is cleared and refilled rather than
     * replaced; the position a click reports indexes into this same list.
     */
    private List<LeagueBean.league> lottos_result = new ArrayList<>();
    private Long startTimeSeconds = System.currentTimeMillis() / 1000;

    @Override
    public void onRefresh() {
        Log.e(TAG,"11111111==");
        // A pull while a request is running is ignored; the flag is cleared only in onSuccess or
        // onError.
        if(!isRefresh) {
            Log.e(TAG, "222222222==");
            isRefresh = true;
            getLottosDataFromNet(1);
        }
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_jc_list , null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        mSwipeLayout= (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);

        return view;
    }

    @Override
    public void initData() {
        super.initData();
        buyerProvider = BuyerProvider.getInstance();
        buyer = buyerProvider.getAllData();
        expertProvider = ExpertProvider.getInstance();
        expert_result = expertProvider.getAllData();
        int site =expertProvider.dataSite();
        Log.e(TAG,"dataSite33333_++=="+site);
        // userid stays null when no buyer is stored.
        if(buyer!=null){
            userid = buyer.getId();
        }
        mSwipeLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        mSwipeLayout.setDistanceToTriggerSync(300);
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mSwipeLayout.setSize(60);
        mSwipeLayout.setOnRefreshListener(this);
        // onRefresh is called directly below, which does not start the layout's own indicator, so
        // the indicator is switched on first.
        mSwipeLayout.setRefreshing(true);
        onRefresh();
    }
    private RecyclerViewAdapter.OnItemClickListener MyItemClickListener = new RecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {

            // The intent data ends with the league id. titlename joins getH_cn and getA_cn with "
            // vs ", and l_time joins getX and getL_cn_abbr with a space. The whole bean travels as
            // an extra, so LeagueBean.league must be Serializable or Parcelable.
            LeagueBean.league league_bean = lottos_result.get(position);
            Intent intent = new Intent(getActivity(), JccActivity.class);
            intent.setData(Uri.parse("http://m.scoreboard.example/index.php?s=/Jingcai/lists/lid/" + league_bean.getId()));
            LeagueBean.league h_a_data = lottos_result.get(position);
            intent.putExtra("titlename", h_a_data.getH_cn() + " vs " + h_a_data.getA_cn());
            intent.putExtra("l_time", h_a_data.getX() + " " + h_a_data.getL_cn_abbr());
            intent.putExtra("leagueBean", league_bean);
            startActivity(intent);
        }
    };

    public  void getLottosDataFromNet(int position) {
        String urlString = "http://m.scoreboard.example/m_data/shouzhu/shouzhu.json";
        Log.e(TAG,"json=="+urlString);
        // The request is tagged with this fragment so OkGo can cancel it by tag; NO_CACHE sends
        // every refresh to the network.
        OkGo.<String>get(urlString)//
                .tag(this)//
                .params("adKind", "1")
                .cacheKey("cachekey")
                .cacheMode(CacheMode.NO_CACHE)//不做缓存
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        String lottos_res = response.body();
                        Log.e(TAG,"shouzhujson=="+lottos_res);

                        Gson mgson = new Gson();
                        // Gson maps the body onto LeagueBean, and the list then takes getResult()
                        // whole, so the rows shown are exactly those of the latest answer.
                        LeagueBean leagueBean = mgson.fromJson(lottos_res, LeagueBean.class);

                        if(lottos_result != null)
                        {
                            lottos_result.clear();
                        }
                        lottos_result.addAll(leagueBean.getResult());
                        // The adapter, the sticky-header decoration and the layout manager are set
                        // up once, on the first answer with at least one league. An empty first
                        // answer leaves the list without an adapter until a later refresh brings
                        // data.
                        if(lottos_result.size()>0&&mAdapter == null) {
                            // 2、设置适配器
                            mAdapter = new RecyclerViewAdapter(mContext,lottos_result);

                            // 3、设置分隔线：自定义分割线 StickHeaderDecoration
                            mRecyclerView.addItemDecoration(new StickHeaderDecoration(mContext));

                            // 4、设置布局管理器
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            // 5、给RecyclerView添加适配器
                            mRecyclerView.setAdapter(mAdapter);
                            // 6、设置条目点击监听
                            mAdapter.setOnItemClickListener(MyItemClickListener);
                        }
                        // After the first setup, later answers reach the screen only through this
                        // notify on the same list.
                        if(mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        // The answer stops the spinner and allows the next refresh, as a failure
                        // does.
                        mSwipeLayout.setRefreshing(false);
                        isRefresh = false;

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the old rows stay on screen, since lottos_result is touched
                        // only in onSuccess.
                        mSwipeLayout.setRefreshing(false);
                        isRefresh = false;
                    }
                });
    }

}
