/*
 * Lists league entries read from a single fixed JSON file and opens a tapped entry in
 * LottoActivity. initView only inflates the layout. initData reads the stored buyer and experts,
 * then installs the tap handler, the index-based adapter and the load-more hook before requesting
 * the data. A successful non-empty response goes to lottos_processData, which fills lottos_result,
 * rebuilds mList as 0..size-1 and marks loading complete. An empty or failed response only marks
 * loading complete. Row drawing and taps both treat positions as indices into lottos_result.
 */
package com.seltarel.xyhc.zhuanjiatuijian.fragment;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.home.view.ExListView;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.zhuanjiatuijian.activity.LottoActivity;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.CommonAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.ViewHolder;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.seltarel.xyhc.zhuanjiatuijian.bean.LeagueBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ZJJcFragment extends BaseFragment {

    private static final String TAG = ZJJcFragment.class.getSimpleName();

    private ExListView mExListView;
    private List<Integer> mList = new ArrayList<>();
    private int page = 0;
    private int totalPage = 1;
    private CommonAdapter<Integer> mCommonAdapter;

    private boolean isFirst = true;

    /**
     * Null until the first non-empty response. Rows exist only after lottos_processData has set
     * it, so drawing and taps read it only then.
     */
    private List<LeagueBean.league> lottos_result;

    private ExpertProvider expertProvider;
    List<ExpertBean.ResultBean> expert_result;
    ExpertBean.ResultBean expert;

    private BuyerProvider buyerProvider;
    private BuyerBean buyer;
    /**
     * Buyer id passed to LottoActivity. It stays null when no buyer is stored.
     */
    private String userid;

    /**
     * Seconds since the Unix epoch, captured when the fragment object is created.
     */
    private Long startTimeSeconds=System.currentTimeMillis()/1000;

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_lotto_list, null);
        mExListView = (ExListView) view.findViewById(R.id.rv_right);
        return view;

    }

    @Override
    public void initData() {
        super.initData();
        buyerProvider = BuyerProvider.getInstance();
        buyer = buyerProvider.getAllData();
        // Expert data is read here, but row drawing and taps below use only lottos_result.
        expertProvider = ExpertProvider.getInstance();
        expert_result = expertProvider.getAllData();
        // site is only logged.
        int site=expertProvider.dataSite();
        Log.e(TAG,"dataSite33333_++=="+site);
        // The tap handler reads lottos_result only when a row is tapped, so it can be installed
        // before any data arrives.
        initRightListener(mCommonAdapter);

        // The adapter is created here rather than in initView, so initView must already have set
        // mExListView when initData runs.
        mExListView.setAdapter(mCommonAdapter = new CommonAdapter<Integer>(mContext, mList, R.layout.league_list_item) {
            @Override
            public void convertView(ViewHolder holder, Integer position) {
                if (lottos_result.size() > 0) {
                    // position is an index into lottos_result, kept in step by the 0..size-1 list
                    // built in lottos_processData.
                    LeagueBean.league league_bean=lottos_result.get(position);
                    holder.set(R.id.zhu, league_bean.getH_cn());
                    holder.set(R.id.ke, league_bean.getA_cn());
                    // The time line joins getH, getX and the league abbreviation, separated by
                    // single spaces.
                    holder.set(R.id.time, league_bean.getH()+" "+league_bean.getX()+" "+league_bean.getL_cn_abbr());
                    // Each of the three values follows its own label, e.g. a1=2.1, a2=3.0, a3=3.4
                    // shows 胜2.1 平3.0 负3.4.
                    holder.set(R.id.sheng, "胜"+league_bean.getA1()+" 平"+league_bean.getA2()+" 负"+league_bean.getA3());
                }
            }
        });

        mExListView.setOnLoadMoreListener(new ExListView.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The URL does not depend on pageIndex: the file holds the whole list, so a load
                // marks loading complete and load more is not asked for again.
                page++;
                Log.e(TAG, "json++==" + page);
                getLottosDataFromNet(page);
            }
        });
        if(buyer!=null)
            userid=buyer.getId();

            // Runs whether or not a buyer was found, since the if above covers only the userid
            // assignment.
            getLottosDataFromNet(page);
    }


    public void getLottosDataFromNet(int pageIndex) {
        String url = "http://m.portal.example/m_data/shouzhu/shouzhu.json";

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
                        LeagueBean leagueBean = gson.fromJson(res, LeagueBean.class);
                        List<LeagueBean.league> result = (leagueBean.getResult());
                        // An absent or empty result list is not passed on, so lottos_result keeps
                        // whatever it held before.
                        if (result!=null&&result.size()>0) {
                            lottos_processData(result);
                        }else{
                            mExListView.setLoadCompleted(true);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failure only stops load-more; rows already shown stay.
                        mExListView.setLoadCompleted(true);
                    }
                });


    }

    private void initRightListener(CommonAdapter adapter) {
        mExListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LeagueBean.league league_bean = lottos_result.get(position);
                Intent intent = new Intent(mContext, LottoActivity.class);
                // The entry id goes into the URL with an empty userid segment. The buyer id
                // travels as a separate extra instead.
                intent.setData(Uri.parse("http://m.portal.example/index.php?s=/XyHtml/tjarticlehtml/id/" + league_bean.getId() + "/userid/"));
                intent.putExtra("titlename", "双色球推荐");
                // The whole entry is passed as an extra, so LottoActivity receives the row data
                // along with the URL.
                intent.putExtra("readListBean", league_bean);
                intent.putExtra("userid", ZJJcFragment.this.userid);
                startActivity(intent);
            }
        });
    }

    private void lottos_processData(List<LeagueBean.league> result) {
        // onSuccess calls this only with a non-empty list, so the choice rests on page alone: page
        // 0 replaces the list and later pages append.
        if (page > 0&&result.size()>0) {
            lottos_result.addAll(result);
        } else {
            lottos_result = result;
        }
        // Rebuilt as indices, so a list of 5 entries gives rows 0..4.
        mList.clear();
        for (int i = 0; i < lottos_result.size(); i++) {
            mList.add(i);
        }

        // The file holds every entry, so there is no further page to load.
        mExListView.setLoadCompleted(true);
        mCommonAdapter.notifyDataSetChanged();
    }

}
