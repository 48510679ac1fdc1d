/*
 * Starts a login, then builds the tab pager once expert data is settled. If ExpertProvider already
 * holds experts, the pager is built at once. Otherwise the expert list is fetched and stored only
 * when it is non-empty, and the pager is built when the request finishes, whether it succeeded or
 * failed. initPager leaves out the 解读 tab when no experts ended up stored.
 */
package com.seltarel.xyhc.app;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.home.adapter.TypePagerAdapter;
import com.seltarel.xyhc.home.fragment.HomeFragment;
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.kaijiang.fragment.KaijiangFragment;
import com.seltarel.xyhc.kaijiang.fragment.SmsFragment;
import com.seltarel.xyhc.user.fragment.TabMySelfFragment;
import com.seltarel.xyhc.utils.LoginUtils;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.seltarel.xyhc.zhuanjiatuijian.fragment.JcFragment;
import com.seltarel.xyhc.zhuanjiatuijian.fragment.KjFragment;
import com.seltarel.xyhc.zhuanjiatuijian.fragment.ZJD3Fragment;
import com.seltarel.xyhc.zhuanjiatuijian.fragment.ZJDltFragment;
import com.seltarel.xyhc.zhuanjiatuijian.fragment.ZJListFragment;
import com.seltarel.xyhc.zhuanjiatuijian.fragment.ZJSsqFragment;
import com.seltarel.xyhc.zhuanjiatuijian.fragment.ZhuanJiaListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen: one tab per part of the app. ZJListFragment needs the experts in
 * ExpertProvider, so the tabs are built once they are stored.
 */
public class MainActivity extends FragmentActivity {

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.main_pager);
        // No callback is passed, so nothing here waits on the login's result.
        LoginUtils.login(this);
        // The early return skips the request, so initPager runs once on either path.
        if (ExpertProvider.getInstance().getAllData().size() > 0) {
            initPager();
            return;
        }
        OkGo.<String>get("http://mobile.example/m_data/json/expert.json").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ExpertBean bean = new Gson().fromJson(response.body(), ExpertBean.class);
                // Gson returns null for an empty body. A null bean, or a missing or empty result,
                // leaves the provider unchanged, and the 解读 tab is then dropped.
                if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                    ExpertProvider.getInstance().updataData(bean.getResult());
                }
            }

            @Override
            public void onFinish() {
                // OkGo calls onFinish after success and after error alike, so the tabs appear even
                // when the fetch fails.
                initPager();
            }
        });
    }

    private void initPager() {
        // There are 11 titles and 11 fragments, paired by index for TypePagerAdapter. Index 2 is
        // 解读 and its ZJListFragment.
        List<String> titles = new ArrayList<>(Arrays.asList("首页", "专家", "解读", "双色球", "3D", "大乐透", "竞彩", "赛果", "开奖", "资讯", "我的"));
        List<Fragment> fragments = new ArrayList<>(Arrays.asList(new HomeFragment(), new ZhuanJiaListFragment(),
                new ZJListFragment(), new ZJSsqFragment(), new ZJD3Fragment(), new ZJDltFragment(), new JcFragment(),
                new KjFragment(), KaijiangFragment.newInstance("开奖"), new SmsFragment(), TabMySelfFragment.newInstance("我的")));
        // Removing index 2 from both lists keeps the pairs aligned. The 11 pages become 10, and
        // 双色球 with ZJSsqFragment moves to index 2.
        if (ExpertProvider.getInstance().getAllData().size() == 0) {
            titles.remove(2);
            fragments.remove(2);
        }
        viewPager.setAdapter(new TypePagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.main_tabs)).setupWithViewPager(viewPager);
    }
}
