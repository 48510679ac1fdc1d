/*
 * Shows a page of tabs, each a ListFragment, built from a JSON answer fetched from the URL that
 * arrives as the launching intent's data. onCreate reads that URL and the "titlename" extra, gets
 * the buyer from BuyerProvider, finds the ViewPager, and then starts the request. The OkGo success
 * callback passes the body to type_processData. That method parses it into AtypeBean, builds one
 * fragment and one title for each result entry, and then attaches the adapter and the XTabLayout.
 * The callback uses viewPager, so initView must run before getTypeFromNet.
 */
package com.seltarel.xyhc.home.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.home.adapter.TypePagerAdapter;
import com.seltarel.xyhc.home.bean.HomeResultBean;
import com.seltarel.xyhc.home.fragment.ListFragment;
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.home.uitls.FromProvider;
import com.seltarel.xyhc.user.activity.WxDemoActivity;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.bean.VipName;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.zhuanjiatuijian.bean.AtypeBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 类型列表页
 */

public class TypePageActivity extends FragmentActivity implements View.OnClickListener {
    private URL mIntentUrl;//需要请求的
    private ViewPager viewPager;
    private ImageButton ibCommunityIcon;
    private ImageButton ibCommunityMessage;
    private XTabLayout tablayout;

    private String titlename;

    ListFragment listFragment;
    int i = 0;
    int j = 0;

    private static final String ARG_SHOW_TEXT = "text";
    private BuyerBean buyer;

    private HomeResultBean resultBean;//首页总表数据
    private BuyerProvider buyerProvider;//内存提供


    private AtypeBean atypeBean;
    private ExpertProvider expertProvider;
    private FromProvider fromProvider;
    private String type;
    private VipName.DataBean vipDataPrice;

    private List<android.support.v4.app.Fragment> fragmentList = new ArrayList<>();
    List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
    private String token;
    private String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_page);
        // setPadding takes pixels, so this 80 offset is not scaled by screen density. initView
        // applies the same padding again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout lay_content = (LinearLayout) findViewById(R.id.main_root);
            lay_content.setPadding(0, 80, 0, 0);
        }
        // If the intent has no data, getData() returns null and the NullPointerException is
        // swallowed. mIntentUrl then stays null, and titlename is never read because its line
        // comes after the failing one.
        Intent intent = getIntent();
        if (intent != null) {
            try {
                mIntentUrl = new URL(intent.getData().toString());//请求数据的url
                titlename = intent.getStringExtra("titlename");//标题
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
            } catch (Exception e) {
            }

        }
        ButterKnife.bind(this);

        // 获取购买者
        buyerProvider = BuyerProvider.getInstance();
        buyer = buyerProvider.getAllData();
        // The order matters: viewPager must be found before the network answer can reach
        // type_processData.
        initView();
        initViewPager();
        getTypeFromNet();

    }

    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.list_pager_home);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout lay_content = (LinearLayout) findViewById(R.id.main_root);
            lay_content.setPadding(0, 80, 0, 0);
        }
    }

    private void initViewPager() {
    }


    //从网络获取类型数据
    public void getTypeFromNet() {
        Log.i("ytpe=", "json==" + mIntentUrl);
        // Every request sends the same fixed header and parameter. It is tagged with this activity
        // so OkGo can group it by tag. Only onSuccess is overridden, so a failed request never
        // reaches type_processData and the pager keeps no adapter.
        OkGo.<String>get(String.valueOf(mIntentUrl))//
                .tag(this)//
                .headers("header1", "headerValue1")//
                .params("param1", "paramValue1")//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();//json数据
                        type_processData(res);//解析数据

                    }
                });
    }

    /**
     * 解析首页类型数据并赋值
     */

    private void type_processData(String res) {
        // Builds the tab pager only when the result list is non-empty; with an empty body, an
        // answer that is no JSON, or an empty or null result the pager gets no adapter.
        Gson gson = new Gson();
        try {
            atypeBean = gson.fromJson(res, AtypeBean.class);
        } catch (JsonSyntaxException e) {
            return;
        }
        if (atypeBean != null && atypeBean.getResult() != null && atypeBean.getResult().size() > 0) {
            String j_name1 = atypeBean.getResult().get(0).getJ_name();
            List<String> titles = new ArrayList<>();
            // Titles and fragments are filled in the same order, so index i of both lists refers
            // to the same result entry. For example, three entries give three tabs, and each
            // fragment gets its own entry's type under the "type" key.
            for (int i = 0; i < atypeBean.getResult().size(); i++) {
                String name = atypeBean.getResult().get(i).getName();
                titles.add(name);
                ListFragment listFragment = new ListFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("type", atypeBean.getResult().get(i).getType());
                listFragment.setArguments(bundle);
                // Fragments go into the field list, which is handed to TypePagerAdapter below. It
                // is not the local-only titles list.
                fragments.add(listFragment);
            }
            TypePagerAdapter adatper = new TypePagerAdapter(getSupportFragmentManager(), fragments, titles);
            viewPager.setAdapter(adatper);
            // The limit equals the tab count, so every page stays alive when the user switches
            // tabs. For example, 4 tabs give a limit of 4, which covers the other 3 pages.
            viewPager.setOffscreenPageLimit(titles.size());//缓存页数
            XTabLayout tabLayout = (XTabLayout) findViewById(R.id.list_article_layout);
            // Tabs are taken from the pager as it is at this moment, so this call must come after
            // setAdapter.
            tabLayout.setupWithViewPager(viewPager);

        }
    }

    @Override
    public void onClick(View v) {
        // Only the message button reacts: it opens WxDemoActivity. Clicks from any other view are
        // ignored.
        if (v == ibCommunityMessage) {
            Intent intent = new Intent(this, WxDemoActivity.class);
            startActivity(intent);
        }

    }

}
