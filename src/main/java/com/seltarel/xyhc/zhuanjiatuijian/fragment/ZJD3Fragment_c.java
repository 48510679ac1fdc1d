/*
 * Shows 3D recommendation article titles in a plain pageable list, with no pull-to-refresh or
 * expert details. initView builds the adapter and load-more listener, and initData then fetches
 * page 0. Each successful response is parsed in lottos_processData, which replaces lottos_result
 * on page 0 and appends on later pages, then rebuilds the index list mList that the adapter
 * iterates. Tapping a row opens a browser screen for that article.
 */
package com.seltarel.xyhc.zhuanjiatuijian.fragment;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.home.bean.ReadListBean;
import com.seltarel.xyhc.home.view.ExListView;
import com.seltarel.xyhc.user.activity.BrowserActivity;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.CommonAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.ViewHolder;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.seltarel.xyhc.zhuanjiatuijian.bean.LottosBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ZJD3Fragment_c extends BaseFragment {

    private static final String TAG = ZJD3Fragment_c.class.getSimpleName();
    private ExListView mExListView;
    private List<Integer> mList = new ArrayList<>();
    private CommonAdapter<Integer> mCommonAdapter;
    /**
     * Null until the first page arrives; on page 0 the parsed list itself becomes this field, and
     * later pages are appended to it.
     */
    private List<ReadListBean> lottos_result;
    private List<ExpertBean.ResultBean> expert_result;
    private int page = 0;
    private int totalPage = 1;
    private boolean isFirst = true;
    private BuyerProvider buyerProvider;
    private BuyerBean buyer;

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_lotto_list, null);
        mExListView = (ExListView) view.findViewById(R.id.rv_right);
        initRightListener(mCommonAdapter);
        // Rows show only the article title, found in lottos_result by the index that mList
        // supplies.
        mCommonAdapter = new CommonAdapter<Integer>(mContext, mList, R.layout.item_layout) {
            @Override
            public void convertView(ViewHolder holder, Integer position) {
                if (lottos_result.size() > 0)
                    holder.set(R.id.content, lottos_result.get(position).getTitle());
            }
        };
        mExListView.setAdapter(mCommonAdapter);
        mExListView.setOnLoadMoreListener(new ExListView.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Advances page before fetching, so lottos_processData appends the response
                // instead of replacing the list.
                page++;
                Log.e(TAG, "json++==" + page);
                getLottosDataFromNet(page);
            }
        });
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        buyerProvider = BuyerProvider.getInstance();
        buyer = buyerProvider.getAllData();

        // page is still 0 here, so the first response replaces the list rather than appending to
        // it.
        getLottosDataFromNet(page);
    }

    public void getLottosDataFromNet(int page) {
        final String url = "http://m.data-feed.example/m_data/json/d3_" + page + ".json";
        Log.e(TAG, "json==" + url);
        // The raw body goes straight to lottos_processData; on error the list is only marked
        // load-completed.
        OkGo.<String>get(url)
                .tag(this)
                .params("adKind", "1")
                .cacheKey("cachekey")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        lottos_processData(response.body());

                    }

                    @Override
                    public void onError(Response<String> response) {
                        mExListView.setLoadCompleted(true);
                    }
                });
    }

    /**
     * 列表项的点击事件监听，打开文章详情
     */
    private void initRightListener(CommonAdapter adapter) {
        mExListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position!=0){
                    isFirst=false;
                }
                Intent intent = new Intent(mContext, BrowserActivity.class);
                // The buyer id is appended to the article path, or nothing is appended when no
                // buyer is stored.
                intent.setData(Uri.parse("http://m.data-feed.example/index.php?s=/XyHtml/tjarticle/id/" + lottos_result.get(position).getId() + "/userid/" + (buyer == null ? "" : buyer.getId())));
                intent.putExtra("titlename", "文章详情");
                startActivity(intent);
            }
        });

    }

    /**
     * Parses an expert JSON document with Gson and keeps its result list in expert_result.
     */
    private void expert_processData(String json) {
        Gson gson = new Gson();
        ExpertBean expertBean = gson.fromJson(json, ExpertBean.class);
        expert_result = expertBean.getResult();
    }

    /**
     * Parses a page with Gson, sets or extends lottos_result depending on page, and rebuilds mList
     * as 0..n-1 so the adapter shows n rows.
     */
    private void lottos_processData(String json) {
        Gson gson = new Gson();
        LottosBean lottosBean = gson.fromJson(json, LottosBean.class);
        List<ReadListBean> result = lottosBean.getResult();
        if (page <= 0) {
            lottos_result = result;
        } else {
            lottos_result.addAll(result);
        }

        mList.clear();
        for (int i = 0; i < lottos_result.size(); i++) {
            mList.add(i);
        }
        // The list is flagged load-completed once page is 10 or more; for pages 0 to 9 the flag is
        // set to false.
        mExListView.setLoadCompleted(page >= 10 ? true : false);
        mCommonAdapter.notifyDataSetChanged();
    }
}
