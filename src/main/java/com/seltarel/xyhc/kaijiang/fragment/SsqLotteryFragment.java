/*
 * Shows draw results from a fixed JSON feed in a ListView wrapped by a pull-to-refresh layout.
 * initData relies on the SwipeRefreshLayout found by initView: it styles it, shows its spinner and
 * calls onRefresh for the first load. onRefresh raises the busy flag, resets page and calls
 * getDataFromNet, which issues a GET through OkGo. MyStringCallback has processData fill the
 * shared result field, then binds that list to the ListView and stops the spinner. The isRefresh
 * and page fields carry state from the pull handler to the callback.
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
import com.seltarel.xyhc.kaijiang.adapter.SsqViewAdapter;
import com.seltarel.xyhc.kaijiang.bean.SsqBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SsqLotteryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = SsqLotteryFragment.class.getSimpleName();
    private SsqViewAdapter adapter;
    private List<SsqBean.ResultBean> result;
    private ListView lv_new_post;
    private SwipeRefreshLayout mSwipeLayout;
    private boolean isRefresh = false;
    /**
     * Checked in onSuccess: 0 or 1 means a new adapter, and higher values only notify the existing
     * one. onRefresh sets it to 0.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    public void onRefresh() {
        // A second pull during a running request is ignored. isRefresh is reset once a non-null
        // response has been handled in onSuccess, or in onError.
        if (!isRefresh) {
            isRefresh = true;
            // Page 0 makes onSuccess build a new adapter for the incoming list.
            page = 0;
            //刷新数据
            getDataFromNet();
        }

    }

    @Override
    public View initView() {
        // Inflated with a null parent, so the container applies layout params when the view is
        // attached.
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
        // setRefreshing(true) shows the spinner without calling the listener, which is why
        // onRefresh is invoked by hand on the next line to send the first request.
        mSwipeLayout.setRefreshing(true);
        onRefresh();
    }

    public void getDataFromNet() {
        String url = "http://3g.china-lottery.net/m_data/json/lottery_Ssq_list.json";

        // The request is tagged with this fragment so OkGo can cancel it by that tag. OkGo posts
        // the callback to the main thread, where view updates are allowed.
        OkGo.<String>get(url).tag(this)//
                .headers("header1", "headerValue1")//
                .params("param1", "paramValue1")//
                .execute(new MyStringCallback());
    }

    /**
     * Non-static inner class, so it works directly on the fragment's result, adapter, page and
     * isRefresh fields.
     */
    public class MyStringCallback extends StringDialogCallback {

        @Override
        public void onSuccess(Response<String> response) {
            if (response != null) {
                // Has to come before the adapter code, since the adapter is built from the result
                // list set here.
                processData(response.body());
                if (page <= 1) {
                    adapter = new SsqViewAdapter(mContext,result);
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
            // Ends the spinner and clears the flag so that the next pull can send a request; the
            // list shown before stays unchanged.
            mSwipeLayout.setRefreshing(false);
            isRefresh = false;
        }

    }

    private void processData(String json) {
        Gson gson = new Gson();
        // Both calls log at error level, and the second prints the full response body.
        Log.e(TAG,"ssq_json==");
        Log.e(TAG,"json=="+json);
        // The list from SsqBean replaces result entirely. Invalid JSON makes fromJson throw
        // JsonSyntaxException.
        SsqBean ssqBean = gson.fromJson(json, SsqBean.class);
        result = ssqBean.getResult();
    }
}
