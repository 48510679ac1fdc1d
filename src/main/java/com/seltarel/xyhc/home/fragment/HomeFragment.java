/*
 * Inflates the home layout and wires its two buttons. initData then fetches the home JSON, and
 * only a successful response is processed. Processing fills FromProvider with the article sources
 * and caches the three latest issues. It then builds a tabbed pager of lottery tips, a four-column
 * grid of hot items and a tabbed pager of news channels. The category button opens
 * TypePageActivity on the category URL, and the other button opens KaijihaoActivity.
 */
package com.seltarel.xyhc.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.home.activity.TypePageActivity;
import com.seltarel.xyhc.home.adapter.HomeLottosAdapter;
import com.seltarel.xyhc.home.adapter.MainHotAdapter;
import com.seltarel.xyhc.home.adapter.TypeViewPagerAdapter;
import com.seltarel.xyhc.home.bean.HomeResultBean;
import com.seltarel.xyhc.home.uitls.FromProvider;
import com.seltarel.xyhc.share.activity.KaijihaoActivity;
import com.seltarel.xyhc.utils.CacheUtils;

/**
 * 首页: the lottery tips pager, the hot grid and the news channels, all from the home JSON.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private static final String HOME_URL = "http://m.news-backend.example/index.php?s=/XyHtml/ajax_index_json";
    private static final String ATYPE_URL = "http://m.news-backend.example/index.php?s=/XyHtml/ajax_atype_json";

    private View view;

    @Override
    public View initView() {
        // The root view is kept in a field because processData, which runs later from the network
        // callback, finds its child views through it.
        view = View.inflate(mContext, R.layout.fragment_home, null);
        view.findViewById(R.id.btn_type).setOnClickListener(this);
        view.findViewById(R.id.btn_kaijihao).setOnClickListener(this);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Only success is handled. On an error the pagers and the grid stay as they were inflated,
        // with no adapters.
        OkGo.<String>get(HOME_URL).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                processData(response.body());
            }
        });
    }

    private void processData(String json) {
        // The body must parse to a bean whose result and channel_info are present, because each is
        // used below without a null check.
        HomeResultBean bean = new Gson().fromJson(json, HomeResultBean.class);
        HomeResultBean.ResultBean result = bean.getResult();
        FromProvider.getInstance().updataData(result.getFrom_info());
        // The latest issues mark the 最新 rows of the 解读 tab.
        CacheUtils.putString(mContext, "ssq", result.getSsq_issue());
        CacheUtils.putString(mContext, "d3", result.getD3_issue());
        CacheUtils.putString(mContext, "dlt", result.getDlt_issue());

        ViewPager lottosPager = (ViewPager) view.findViewById(R.id.home_lottos_pager);
        // The tip pages are fragments nested inside this fragment, so they are managed by the
        // child fragment manager. The adapter receives the whole bean.
        lottosPager.setAdapter(new HomeLottosAdapter(getChildFragmentManager(), mContext, bean));
        ((TabLayout) view.findViewById(R.id.home_lottos_tabs)).setupWithViewPager(lottosPager);

        RecyclerView hot = (RecyclerView) view.findViewById(R.id.home_hot);
        // With four columns, eight hot items fill two rows and five fill one row plus one cell.
        hot.setLayoutManager(new GridLayoutManager(mContext, 4));
        hot.setAdapter(new MainHotAdapter(mContext, result.getHot()));

        ViewPager typePager = (ViewPager) view.findViewById(R.id.home_type_pager);
        // The limit equals the channel count, so every channel page stays built. For example, with
        // 5 channels up to 5 pages are kept on each side of the current one.
        typePager.setOffscreenPageLimit(result.getChannel_info().size());
        typePager.setAdapter(new TypeViewPagerAdapter(getChildFragmentManager(), bean));
        ((TabLayout) view.findViewById(R.id.home_type_tabs)).setupWithViewPager(typePager);
    }

    @Override
    public void onClick(View v) {
        // Only btn_type and btn_kaijihao use this listener, so any click that is not btn_type is
        // taken as btn_kaijihao.
        if (v.getId() == R.id.btn_type) {
            Intent intent = new Intent(mContext, TypePageActivity.class);
            // The category URL goes in as the intent's data, and the screen title goes in as the
            // "titlename" extra.
            intent.setData(Uri.parse(ATYPE_URL));
            intent.putExtra("titlename", "分类");
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, KaijihaoActivity.class));
        }
    }
}
