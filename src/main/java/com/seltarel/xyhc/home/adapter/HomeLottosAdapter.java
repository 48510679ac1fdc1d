/*
 * Supplies a ViewPager with exactly three pages, one HomeLottosFragment for each lottery, or none
 * at all. The constructor builds all the fragments at once from HomeResultBean's result. Each
 * fragment gets that lottery's list under "lottosList" and its issue under "issue". If resultBean
 * is null, no fragment is built and getCount returns 0. Page titles come from the fixed titles
 * array, in the same order in which the fragments are added.
 */
package com.seltarel.xyhc.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;

import com.seltarel.xyhc.home.bean.HomeResultBean;
import com.seltarel.xyhc.home.bean.ReadListBean;
import com.seltarel.xyhc.home.fragment.HomeLottosFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 各彩种 ViewPager 的适配器，展示各彩种的列表数据
 */
public class HomeLottosAdapter extends FragmentPagerAdapter {


    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<ReadListBean> data;
    private HomeResultBean resultBean;
    private String[] titles = new String[]{"双色球", "3D", "大乐透"};


    public HomeLottosAdapter(FragmentManager fm, Context context, HomeResultBean resultBean) {
        super(fm);
        mLayoutInflater = LayoutInflater.from(context);
        this.resultBean = resultBean;
        // With a null bean, fragmentList stays empty, so the pager shows no pages instead of
        // failing in initFragment.
        if (this.resultBean != null) {
            initFragment();
        }

    }

    private void initFragment() {
        HomeLottosFragment ssq_fragment = new HomeLottosFragment();
        HomeLottosFragment d3_fragment = new HomeLottosFragment();
        HomeLottosFragment dlt_fragment = new HomeLottosFragment();
        Bundle ssq_bundle = new Bundle();
        Bundle d3_bundle = new Bundle();
        Bundle dlt_bundle = new Bundle();
        // The cast throws ClassCastException if the returned list type is not Serializable. A null
        // list passes the cast and is stored as null.
        ssq_bundle.putSerializable("lottosList", (Serializable) resultBean.getResult().getSsq());
        ssq_bundle.putString("issue", resultBean.getResult().getSsq_issue());
        d3_bundle.putSerializable("lottosList", (Serializable) resultBean.getResult().getD3());
        d3_bundle.putString("issue", resultBean.getResult().getD3_issue());
        dlt_bundle.putSerializable("lottosList", (Serializable) resultBean.getResult().getDlt());
        dlt_bundle.putString("issue", resultBean.getResult().getDlt_issue());
        ssq_fragment.setArguments(ssq_bundle);
        d3_fragment.setArguments(d3_bundle);
        dlt_fragment.setArguments(dlt_bundle);
        // The add order (ssq, d3, dlt) must match the order of the titles array, since both are
        // read by the same position.
        fragmentList.add(ssq_fragment);
        fragmentList.add(d3_fragment);
        fragmentList.add(dlt_fragment);
    }


    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // fragmentList is created when declared, so in practice this returns either 0 or 3.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles has three entries. This is safe only because getCount never exceeds 3.
        return titles[position];
    }
}
