/*
 * Loads a fixed JSON feed of draw results into a ListView that sits under a pull-to-refresh
 * layout. initView finds both views, and initData styles the SwipeRefreshLayout and then calls
 * onRefresh for the first load. onRefresh marks a request as running and calls getDataFromNet,
 * which issues an OkGo GET. MyStringCallback hands the body to processData, which sets the shared
 * result list, then attaches an adapter to it and stops the spinner. isRefresh and page link the
 * pull handler to the callback.
 */
package com.seltarel.xyhc.kaijiang.fragment;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.callback.StringDialogCallback;
import com.seltarel.xyhc.kaijiang.adapter.DltViewAdapter;
import com.seltarel.xyhc.kaijiang.bean.CjdltBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class DltLotteryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = DltLotteryFragment.class.getSimpleName();
    private DltViewAdapter adapter;
    private List<CjdltBean.ResultBean> result;
    private ListView lv_new_post;
    private SwipeRefreshLayout mSwipeLayout;
    private boolean isRefresh = false;
    /**
     * Read by onSuccess to choose between creating an adapter (0 or 1) and notifying the current
     * one; onRefresh sets it to 0.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    public void onRefresh() {
        // This guard drops overlapping pulls. isRefresh goes back to false after a non-null
        // response reaches onSuccess, or in onError.
        if (!isRefresh) {
            isRefresh = true;
            // Page 0 sends onSuccess down the new-adapter branch for this response.
            page = 0;
            getDataFromNet();
        }
    }

    @Override
    public View initView() {
        // Inflated without a parent, so the fragment container supplies the layout params.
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
        // Calling setRefreshing(true) does not invoke the listener, so onRefresh is called
        // explicitly to start the first request while the spinner is already shown.
        mSwipeLayout.setRefreshing(true);
        onRefresh();
    }

    public void getDataFromNet() {
        String url = "http://3g.china-lottery.net/m_data/json/lottery_Cjdlt_list.json";
        // Tagging with this fragment lets OkGo cancel the request by tag. The callback arrives on
        // the main thread, so it may update views.
        OkGo.<String>get(url).tag(this)//
                .headers("header1", "headerValue1")//
                .params("param1", "paramValue1")//
                .execute(new MyStringCallback());
    }

    /**
     * Inner (non-static) class with direct access to the fragment's fields, including the
     * isRefresh flag it clears.
     */
    public class MyStringCallback extends StringDialogCallback {

        @Override
        public void onSuccess(Response<String> response) {
            if (response != null) {
                // Runs first because the adapter below is created from the result field this call
                // sets.
                processData(response.body());
                if (page <= 1) {
                    adapter = new DltViewAdapter(mContext, result);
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
            // Clears the spinner and the flag so that another pull can send a request; the list is
            // left as it was.
            mSwipeLayout.setRefreshing(false);
            isRefresh = false;
        }

    }

    private void processData(String json) {
        Gson gson = new Gson();
        // Gson maps the body onto CjdltBean, and its list replaces result entirely. Malformed JSON
        // makes fromJson throw JsonSyntaxException.
        CjdltBean cjdltBean = gson.fromJson(json, CjdltBean.class);
        result = cjdltBean.getResult();
    }
}
