/*
 * Serves three lottery fragments to a pager in a fixed order, each titled from the same position
 * in titles.
 */
package com.seltarel.xyhc.kaijiang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.seltarel.xyhc.kaijiang.fragment.D3LotteryFragment;
import com.seltarel.xyhc.kaijiang.fragment.DltLotteryFragment;
import com.seltarel.xyhc.kaijiang.fragment.SsqLotteryFragment;

import java.util.ArrayList;
import java.util.List;

public class KaijiangViewPagerAdapter extends FragmentPagerAdapter {
    private SsqLotteryFragment ssqFragment;
    private D3LotteryFragment d3Fragment;
    private DltLotteryFragment dltFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Order must match fragmentList: positions 0 to 2 index both, and a position past 2 throws.
     */
    private String[] titles = { "双色球", "3D", "大乐透"};
    public KaijiangViewPagerAdapter(FragmentManager fm) {
        super(fm);
        initFragments();

    }
 /**
  * The constructor calls this once, so each adapter owns one instance of each fragment, added in
  * the order the titles use.
  */
 private void initFragments() {
     if (ssqFragment == null) {
         ssqFragment = new SsqLotteryFragment();
     }
     if (d3Fragment == null) {
         d3Fragment = new D3LotteryFragment();
     }
     if (dltFragment == null) {
         dltFragment = new DltLotteryFragment();
     }

     fragmentList.add(ssqFragment);
     fragmentList.add(d3Fragment);
     fragmentList.add(dltFragment);
 }

    @Override
    public Fragment getItem(int position) {
        // Logs the requested position to standard output before returning the fragment.
        System.out.println(position);
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
