/*
 * Shows the expert list in a pull-to-refresh grid. initData reads the stored experts from
 * ExpertProvider and starts a refresh, which requests the expert JSON. On success,
 * expert_processData refills the shared list and stores it back in the provider. The callback
 * creates the grid adapter once and afterwards only passes it the comparison date and notifies it.
 * Tapping a cell opens one of two expert activities, chosen by the expert's jc value.
 */
package com.seltarel.xyhc.zhuanjiatuijian.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.user.activity.JcExperListActivity;
import com.seltarel.xyhc.user.activity.LottoExpertListActivity;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.ZJLottoRightAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.ZhuanjiaAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ZhuanJiaListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = ZhuanJiaListFragment.class.getSimpleName();
    private GridView zhuanjia;
    private FrameLayout fl_list_container;
    private List<ExpertBean.ResultBean> expert_result;
    private boolean isRefresh = false;
    private boolean isFirst = true;
    ZJLottoRightAdapter rightAdapter;
    private ZhuanjiaAdapter zhuanjiaAdapter;
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * Comparison date from the last non-empty response; it is 0 until one arrives and stays
     * unchanged when a response is empty.
     */
    private int duibi_date = 0;
    private BuyerProvider buyerProvider;
    private BuyerBean buyer;
    private ExpertProvider expertProvider;



    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_zhuanjia, null);
        // Assigned here because initData calls getAllData on it.
        expertProvider = ExpertProvider.getInstance();
        zhuanjia = (GridView) view.findViewById(R.id.gv_zhuanjia);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        zhuanjia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes expert_result directly, the same list the grid adapter is built
                // on.
                ExpertBean.ResultBean expert = expert_result.get(position);
                // A jc value of 1 opens the JC expert list; any other value opens the lottery
                // expert list.
                if(expert.getJc()==1)
                {
                    Intent intent = new Intent(mContext,JcExperListActivity.class);
                    intent.putExtra("expert",expert);
                    startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(mContext,LottoExpertListActivity.class);
                    intent.putExtra("expert",expert);
                    startActivity(intent);
                }
            }
        });
        return view;
    }

    //下拉 刷新更多
    @Override
    public void onRefresh() {
        // Prevents a second request while one is pending; both callbacks clear the flag.
        if(!isRefresh){
            isRefresh = true;
            getExpertDataFromNet();
        }
    }

    @Override
    public void initData() {
        super.initData();
        buyerProvider = BuyerProvider.getInstance();
        buyer = buyerProvider.getAllData();

        // expert_processData clears and refills this same list object in place. The adapter
        // holding it shows the new rows after notifyDataSetChanged.
        expert_result = expertProvider.getAllData();

        mSwipeLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        mSwipeLayout.setDistanceToTriggerSync(300);// in dips
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mSwipeLayout.setSize(60);
        mSwipeLayout.setOnRefreshListener(this);
        // setRefreshing does not call the listener, so onRefresh is invoked explicitly for the
        // first load.
        mSwipeLayout.setRefreshing(true);
        onRefresh();
    }

    public void getExpertDataFromNet() {
        String url = "http://mobile.example/m_data/json/expert.json";
        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        Log.e(TAG, "expert++==" + res);
                        expert_processData(res);
                        // The adapter is created on the first successful response only; later
                        // refreshes reuse it because it holds the same list object.
                        if (zhuanjiaAdapter == null) {
                            zhuanjiaAdapter = new ZhuanjiaAdapter(mContext, expert_result);
                            zhuanjia.setAdapter(zhuanjiaAdapter);
                        }
                        // The date is passed even when the response was empty, so the adapter then
                        // gets the previous value.
                        zhuanjiaAdapter.setDuibiDate(duibi_date);
                        zhuanjiaAdapter.notifyDataSetChanged();
                        mSwipeLayout.setRefreshing(false);
                        isRefresh = false;

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the grid keeps the rows it already had.
                        mSwipeLayout.setRefreshing(false);
                        isRefresh = false;
                    }
                });
    }

        private void expert_processData(String json) {
            Gson gson = new Gson();
            ExpertBean expertBean = gson.fromJson(json, ExpertBean.class);
            // A null bean, a missing result or an empty result leaves both the list and duibi_date
            // untouched.
            if(expertBean!=null&&expertBean.getResult()!=null&&expertBean.getResult().size()>0)
            {
                duibi_date = expertBean.getDuibiDate();
                expert_result.clear();
                expert_result.addAll(expertBean.getResult());
                // Stores the refreshed list in the provider, the same source the other fragments
                // read with getAllData and findData.
                expertProvider.updataData(expert_result);
            }

        }

}
