/*
 * Shows a paged list of article titles fetched as JSON, one file per page, and opens the tapped
 * article in BrowserActivity. initView wires up the list, its index-based adapter and the
 * load-more hook. initData reads the stored buyer and requests page 0. Each response goes through
 * lottos_processData, which replaces or extends lottos_result and rebuilds mList as 0..size-1, so
 * adapter rows and click positions both index lottos_result. The page field is shared by
 * load-more, the request and the processing step, and it also decides when loading stops.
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

public class ZJDltFragment_c extends BaseFragment {

    private static final String TAG = ZJDltFragment_c.class.getSimpleName();

    private ExListView mExListView;
    /**
     * Holds only row indices. Its length sets the adapter's row count, while the row data lives in
     * lottos_result.
     */
    private List<Integer> mList = new ArrayList<>();
    /**
     * Index of the newest page asked for. Load-more raises it by one each time, and nothing here
     * lowers it.
     */
    private int page = 0;
    private int totalPage = 1;
    private CommonAdapter<Integer> mCommonAdapter;

    private boolean isFirst = true;

    private List<ExpertBean.ResultBean> expert_result;
    /**
     * Null until the first page-0 response is parsed, which assigns the parsed list itself.
     */
    private List<ReadListBean> lottos_result;

    private BuyerProvider buyerProvider;
    private BuyerBean buyer;


    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_lotto_list, null);
        mExListView = (ExListView) view.findViewById(R.id.rv_right);

        initRightListener(mCommonAdapter);
        mExListView.setAdapter(mCommonAdapter = new CommonAdapter<Integer>(mContext, mList, R.layout.item_layout) {
            @Override
            public void convertView(ViewHolder holder, Integer position) {
                // position is an index into lottos_result, not a value, because mList is rebuilt
                // as 0..size-1 after each load.
                if(ZJDltFragment_c.this.lottos_result.size()>0)
                holder.set(R.id.content, lottos_result.get(position).getTitle());
            }
        });

        // The page counter is raised before the request, so lottos_processData sees the new value
        // when the response arrives.
        mExListView.setOnLoadMoreListener(new ExListView.OnLoadMoreListener() {
            @Override
            public void loadMore() {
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
        // The callbacks of this request touch mExListView and mCommonAdapter, so initView must
        // have set both first.
        getLottosDataFromNet(page);
    }


    public void getLottosDataFromNet(int pageIndex) {
        // The page index is part of the file name, e.g. page 2 reads dlt_2.json.
        String url = "http://m.portal.example/m_data/json/dlt_" + pageIndex + ".json";

        Log.e(TAG, "json==" + url);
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
                        // A failed page marks loading complete, which stops further load-more for
                        // this list.
                        mExListView.setLoadCompleted(true);
                    }
                });


    }

    private void initRightListener(CommonAdapter adapter) {
        mExListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, BrowserActivity.class);
                // position maps straight onto lottos_result because mList mirrors it one-to-one.
                // The stored buyer id, if any, is appended to the article URL.
                intent.setData(Uri.parse("http://m.portal.example/index.php?s=/XyHtml/tjarticle/id/" + lottos_result.get(position).getId() + "/userid/" + (buyer == null ? "" : buyer.getId())));
                intent.putExtra("titlename", "文章详情");
                startActivity(intent);
            }
        });
    }

    /**
     * Parses the JSON as ExpertBean and keeps its result list in expert_result.
     */
    private void expert_processData(String json) {
        Gson gson = new Gson();
        ExpertBean expertBean = gson.fromJson(json, ExpertBean.class);
         expert_result = expertBean.getResult();
    }

    private void lottos_processData(String json) {
        Gson gson = new Gson();
        LottosBean lottosBean = gson.fromJson(json, LottosBean.class);
        List<ReadListBean> result = (lottosBean.getResult());
        // A later page is appended, so an empty one keeps the rows. Page 0 replaces the list with
        // the fetched result.
        if (page > 0) {
            lottos_result.addAll(result);
        } else {
            lottos_result = result;
        }
        mList.clear();
        for (int i = 0; i < lottos_result.size(); i++) {
            mList.add(i);
        }
        // Load-more stays open while page is below 10. After page 9 the flag is false; after page
        // 10 it is true. So at most pages 0 to 10 are fetched through load-more.
        mExListView.setLoadCompleted(page < 10 ? false : true);
        // Redraw only after mList holds the new indices, since the adapter takes its row count
        // from mList.
        mCommonAdapter.notifyDataSetChanged();
    }


}
