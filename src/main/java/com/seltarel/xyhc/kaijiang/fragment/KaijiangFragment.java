/*
 * Builds a tabbed screen with a fixed title: a ViewPager filled by KaijiangViewPagerAdapter
 * through the child fragment manager, with a TabLayout bound to it. newInstance stores a text
 * argument in the fragment's bundle. initView does all of the view setup, while initData only
 * calls the BaseFragment version. onClick opens WxDemoActivity when the clicked view is the
 * message button.
 */
package com.seltarel.xyhc.kaijiang.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseFragment;
import com.seltarel.xyhc.kaijiang.adapter.KaijiangViewPagerAdapter;
import com.seltarel.xyhc.user.activity.WxDemoActivity;

public class KaijiangFragment extends BaseFragment implements View.OnClickListener{
    private static final String ARG_SHOW_TEXT = "text";
    private TabLayout tablayout;
    private ViewPager viewPager;

    private ImageButton ibCommunityIcon;

    private ImageButton ibCommunityMessage;

    /**
     * text goes into the arguments bundle under "text", so it survives the fragment being
     * recreated.
     */
    public static KaijiangFragment newInstance(String text) {
        KaijiangFragment fragment = new KaijiangFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.fragment_community, null);

        tablayout = (TabLayout) view.findViewById(R.id.tablayout_community);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager_community);
        // Keeps up to three pages on each side of the current one alive, so switching among nearby
        // tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);//设置viewpage的预加载
        // The child fragment manager is used because the pages are fragments nested in this
        // fragment and must follow its lifecycle.
        KaijiangViewPagerAdapter adapter = new KaijiangViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tablayout.setVisibility(View.VISIBLE);
        // Creates one tab per adapter page from its page titles and keeps tab selection and pager
        // position in step both ways.
        tablayout.setupWithViewPager(viewPager);
        TextView tvTitle = (TextView) view.findViewById(R.id.title_middle_textview);
        tvTitle.setText("开奖公告");
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            LinearLayout mainRoot = (LinearLayout) view.findViewById(R.id.main_root);
            // The padding is 80 raw pixels, not dp, so the visible gap changes with screen
            // density.
            mainRoot.setPadding(0,80,0,0);

        }
        return view;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void onClick(View v) {
        // Compares by reference, so only that exact ImageButton instance opens the activity.
        if (v == ibCommunityMessage){
            Intent intent = new Intent(mContext, WxDemoActivity.class);
            startActivity(intent);
        }

    }
}
