/*
 * Builds one NewListFragment page per channel in the home result and serves them to a ViewPager,
 * with tab titles taken from the channel names. The first page receives the whole result under
 * "resultBean". Each later page receives only its own channel entry under "type". All fragments
 * are created once in the constructor, so the page list does not follow later changes to the
 * channel list.
 */
package com.seltarel.xyhc.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.seltarel.xyhc.home.bean.HomeResultBean;
import com.seltarel.xyhc.home.fragment.NewListFragment;

import java.util.ArrayList;
import java.util.List;

public class TypeViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    NewListFragment bodyFragment;
    HomeResultBean resultBean;

    public TypeViewPagerAdapter(FragmentManager fm,HomeResultBean resultBean) {
        super(fm);
        this.resultBean = resultBean;
        initFragments();
    }

    /**
     * 转入实例，加入list
     */
    private void initFragments() {
        // An empty channel list yields no pages, and a null resultBean throws here.
        for(int i = 0; i < resultBean.getResult().getChannel_info().size();i++) {
            if(i == 0){
                // bodyFragment is still null on the one call from the constructor, so the first
                // channel always gets its page.
                if(bodyFragment == null){
                    bodyFragment = new NewListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("resultBean",resultBean.getResult());
                    bodyFragment.setArguments(bundle);
                    fragmentList.add(bodyFragment);
                }
            }else{
                NewListFragment listFragment = new NewListFragment();
                Bundle bundle = new Bundle();
                // Channel i is passed to the fragment at index i, which keeps pages and channels
                // in the same order.
                bundle.putSerializable("type", resultBean.getResult().getChannel_info().get(i));
                listFragment.setArguments(bundle);
                fragmentList.add(listFragment);
            }

        }

    }
    @Override
    public Fragment getItem(int position) {
        // Returns the fragment built in the constructor, so the same instance is handed out each
        // time for a given position.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // position indexes channel_info directly, which relies on one fragment per channel.
        HomeResultBean.ResultBean.ChannelInfoBean channel = resultBean.getResult().getChannel_info().get(position);
        return channel.getChannel_name();
    }
}
