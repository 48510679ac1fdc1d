/*
 * Shows a list parsed from a fixed JSON feed in a ListView inside a pull-to-refresh layout.
 * initData depends on the SwipeRefreshLayout that initView finds, and it starts the first load
 * itself. onRefresh sets the busy flag and page, then getDataFromNet sends a GET through OkGo.
 * MyStringCallback parses the body with processData into the shared result field, binds that list
 * to the ListView and stops the spinner. The isRefresh and page fields are shared between the pull
 * handler and the callback.
 */
package com.seltarel.xyhc.kaijiang.fragment;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.callback.StringDialogCallback;
import com.seltarel.xyhc.kaijiang.adapter.D3ViewAdapter;
import com.seltarel.xyhc.kaijiang.bean.D3Bean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class D3LotteryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = D3LotteryFragment.class.getSimpleName();
    private D3ViewAdapter adapter;
    private List<D3Bean.ResultBean> result;
    private ListView lv_new_post;
    private SwipeRefreshLayout mSwipeLayout;
    private boolean isRefresh = false;
    /**
     * Set to 0 by onRefresh and read by onSuccess: 0 or 1 builds a new adapter, and anything
     * higher only notifies the existing one.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    public void onRefresh() {
        // Pulls that arrive while a request is running are ignored. The flag is cleared in
        // onSuccess, after a non-null response is handled, and in onError.
        if (!isRefresh) {
            isRefresh = true;
            // With page at 0, onSuccess takes the branch that builds a new adapter over the
            // freshly parsed list.
            page = 0;
            getDataFromNet();
        }
    }

    @Override
    public View initView() {
        // Inflated with a null parent, so the root's layout params are left for the fragment
        // container to apply.
        View view = View.inflate(mContext, R.layout.fragment_new_post, null);
        lv_new_post = (ListView) view.findViewById(R.id.lv_new_post);

        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        return view;
    }

    @Override
    public void initData() {

        mSwipeLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        mSwipeLayout.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mSwipeLayout.setSize(60);
        mSwipeLayout.setOnRefreshListener(this);
        // setRefreshing(true) only shows the spinner and does not call the listener, so the first
        // load is started by calling onRefresh directly on the next line.
        mSwipeLayout.setRefreshing(true);
        onRefresh();
    }

    public void getDataFromNet() {
        String url = "http://3g.china-lottery.net/m_data/json/lottery_D3_list.json";
        // The request is tagged with this fragment so OkGo can cancel it by tag. OkGo delivers
        // callbacks on the main thread, which lets onSuccess touch the views.
        OkGo.<String>get(url).tag(this)//
                .headers("header1", "headerValue1")//
                .params("param1", "paramValue1")//
                .execute(new MyStringCallback());
    }

    /**
     * Non-static inner class, so it reads and writes the fragment's page, result, adapter and
     * isRefresh fields directly.
     */
    public class MyStringCallback extends StringDialogCallback {

        @Override
        public void onSuccess(Response<String> response) {
            if (response != null) {
                // Must run before the adapter code below, because the adapter is built from the
                // result field that processData fills.
                processData(response.body());
                if (page <= 1) {
                    adapter = new D3ViewAdapter(mContext, result);
                    lv_new_post.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                //刷新完成，取消刷新控件转动
                mSwipeLayout.setRefreshing(false);
                isRefresh = false;
            }
        }

        @Override
        public void onError(Response<String> response) {
            // The spinner stops and the flag clears so that a later pull can send a new request;
            // the list keeps whatever it showed before.
            mSwipeLayout.setRefreshing(false);
            isRefresh = false;
        }

    }

    private void processData(String json) {
        Gson gson = new Gson();
        // Both lines log at error level, and the second writes the whole response body.
        Log.e(TAG, "3d_json==");
        Log.e(TAG, "json==" + json);
        // The parsed list replaces result as a whole. A body that is not valid JSON makes fromJson
        // throw JsonSyntaxException.
        D3Bean d3Bean = gson.fromJson(json, D3Bean.class);
        result = d3Bean.getResult();
    }
}
