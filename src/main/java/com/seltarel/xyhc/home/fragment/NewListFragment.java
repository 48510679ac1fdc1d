/*
 * Shows a paged article list for one channel. It has two ways to start, depending on the fragment
 * arguments. If a prepared resultBean is given, its latest articles, banner ads and first
 * channel's type fill the list with no request. Otherwise, the type comes from the ChannelInfoBean
 * under "type" and page 0 is fetched through OkGo. After that, load-more requests the following
 * pages, and each non-empty response is appended to lottos_result, which the adapter and the click
 * handler share. Clicking an article opens BrowserActivity on that article's page, passing along
 * its id and the buyer's id.
 */
package com.seltarel.xyhc.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.home.bean.ArticleEntity;
import com.seltarel.xyhc.home.bean.ArticleListBean;
import com.seltarel.xyhc.home.bean.FromEntity;
import com.seltarel.xyhc.home.bean.HomeResultBean;
import com.seltarel.xyhc.home.uitls.FromProvider;
import com.seltarel.xyhc.home.view.ExListView;
import com.seltarel.xyhc.user.activity.BrowserActivity;
import com.seltarel.xyhc.user.bean.Adv2DataList;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.Common2Adapter;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.CommonAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class NewListFragment extends BaseFragment {


    private List<Integer> mList = new ArrayList<>();
    private CommonAdapter<Integer> mCommonAdapter;
    private Common2Adapter myAdapter;

    /**
     * Holds every article shown so far, whether prefilled or fetched. It is only appended to,
     * which keeps the adapter's reference valid.
     */
    private List<ArticleEntity> lottos_result = new ArrayList<>();

    private URL mIntentUrl;
    private Context context;
    private Long startTimeSeconds = System.currentTimeMillis() / 1000;
    private String type;
    /**
     * When initData is prefilled, page stays 0 without a request. The first load-more then
     * increments it and asks for page 1, right after the prefilled content.
     */
    private int page = 0;

    private int totalPage = 1;
    private HomeResultBean.ResultBean resultBean;

    private boolean isFirst = true;

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_news_list, null);

        fromProvider = FromProvider.getInstance();
        mExListView = (ExListView) view.findViewById(R.id.rv_right);

        initRightListener(mCommonAdapter);

        mExListView.setOnLoadMoreListener(new ExListView.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The counter is incremented before the request, so each scroll to the end asks
                // for the next page number.
                page++;
                getLottosDataFromNet(page);
            }
        });


        return view;
    }

    @Override
    public void initData() {
        buyerProvider = BuyerProvider.getInstance();
        buyer = buyerProvider.getAllData();

        // A bundled resultBean takes priority. Only when it is absent is the "type" argument used
        // instead.
        resultBean = (HomeResultBean.ResultBean) getArguments().getSerializable("resultBean");
        if (resultBean != null) {
            ad = resultBean.getBanner_info();
            // This requires at least one channel entry. The list type for later pages comes from
            // the first one.
            type = resultBean.getChannel_info().get(0).getType();

            if (resultBean.getZuixin() != null && resultBean.getZuixin().size() > 0) {
                // This runs before myAdapter is created, which is fine because lottos_processData
                // only changes the list and the load-more flag. The adapter built below then picks
                // up the prefilled rows.
                lottos_processData(resultBean.getZuixin());
                // This index is safe because the check above guarantees at least one article.
                Log.i("banner=", "json==" + lottos_result.get(0).getTitle());
            }
        } else {
            type = ((HomeResultBean.ResultBean.ChannelInfoBean) getArguments().getSerializable("type")).getType();
            getLottosDataFromNet(page);
        }

        List<String> list = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            list.add("item=====" + i);

        }

        // ad is the banner list from resultBean when that was supplied. The adapter gets it
        // alongside the shared article list.
        myAdapter = new Common2Adapter(mContext, lottos_result, ad);

        mExListView.setAdapter(myAdapter);


    }


    private BuyerProvider buyerProvider;
    private BuyerBean buyer;

    private ImageView title_left_imageview;
    private String titlename;
    List<FromEntity> froms;
    private FromProvider fromProvider;
    private ExListView mExListView;
    private List<Adv2DataList> ad;

    public void getLottosDataFromNet(int page) {


        // For example, type "news" and page 1 give a path ending in /atype/news/p/1.
        String url = "http://m.news-backend.example/index.php?s=/XyHtml/ajax_article_json_list/atype/" + type + "/p/" + page;

        Log.i("url=", "json==" + url);

        OkGo.<String>get(url).tag(this)
                .params("adKind", "1")
                .cacheKey("cachekey")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed into ArticleListBean. The result articles are
                        // appended and shown through notifyDataSetChanged.
                        String res = response.body();

                        Gson gson = new Gson();
                        ArticleListBean articleResultBean = gson.fromJson(res, ArticleListBean.class);

                        List<ArticleEntity> articles = articleResultBean.getResult();
                        // A missing or empty page ends paging by switching load-more off.
                        if (articles != null && articles.size() > 0) {

                            NewListFragment.this.lottos_processData(articles);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            NewListFragment.this.mExListView.setLoadCompleted(true);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request also switches load-more off, so nothing more loads
                        // automatically afterwards.
                        NewListFragment.this.mExListView.setLoadCompleted(true);
                    }
                });


    }

    //listview点击事件，需要根据lottos_result获取详情
    private void initRightListener(CommonAdapter adapter) {
        mExListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent;
                // The user id is computed once here so that the URL and the extras carry the same
                // value, or an empty string when no buyer is loaded.
                String userid = buyer == null ? "" : buyer.getId();
                intent = new Intent(mContext, BrowserActivity.class);
                intent.setData(Uri.parse("http://m.news-backend.example/index.php?s=/XyHtml/article/id/" + lottos_result.get(position).getId() + "/userid/" + userid));
                intent.putExtra("titlename", "文章详情");
                // The article id and user id go into extras as well as the URL, so BrowserActivity
                // can read them directly.
                intent.putExtra("articleid", lottos_result.get(position).getId());
                intent.putExtra("userid", userid);
                startActivity(intent);

            }
        });
    }


    private void lottos_processData(List<ArticleEntity> articles) {
        lottos_result.addAll(articles);

        // For example, with 10 prefilled articles plus one fetched page of 10, mList becomes 0
        // through 19.
        mList.clear();
        for (int i = 0; i < lottos_result.size(); i++) {
            mList.add(i);
        }


        // After a successful page below 10, load-more stays on. Reaching page 10 stops further
        // requests.
        if (page >= 10) {
            mExListView.setLoadCompleted(true);
        } else {
            mExListView.setLoadCompleted(false);
        }

    }


}
