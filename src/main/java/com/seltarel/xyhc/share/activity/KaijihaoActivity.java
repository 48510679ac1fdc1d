/*
 * Screen that pages between four ListFragment tabs, each given a different type argument, under an
 * XTabLayout header. onCreate sets the layout and reads the title and URL from the launching
 * Intent. It then binds ButterKnife, loads buyer data from the BuyerProvider singleton and builds
 * the pager. initView has to run before type_processData, because the latter attaches the adapter
 * to the viewPager that initView looks up. Clicking the message button opens WxDemoActivity.
 */
package com.seltarel.xyhc.share.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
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

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class KaijihaoActivity extends FragmentActivity implements View.OnClickListener {

    ListFragment listFragment;
    int i = 0;
    int j = 0;
    private ViewPager viewPager;
    private ImageButton ibCommunityMessage;
    private ImageButton ibCommunityIcon;
    private URL mIntentUrl;
    private AtypeBean atypeBean;
    private BuyerProvider buyerProvider;
    private ExpertProvider expertProvider;
    private FromProvider fromProvider;
    private BuyerBean buyer;
    private HomeResultBean resultBean;
    private String token, pwd;
    private String titlename,type;
    private XTabLayout tablayout;
    private VipName.DataBean vipDataPrice;
    private List<Fragment> fragmentList = new ArrayList<>();
    private static final String ARG_SHOW_TEXT = "text";
    List<Fragment> fragments = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_page);
        // Adds 80 pixels of top padding to the root on Lollipop and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout mainRoot = this.findViewById(R.id.main_root);
            mainRoot.setPadding(0, 80, 0, 0);
        }
        Intent intent = this.getIntent();
        if (intent != null) {
            try {
                // Only the data URL and titlename are read. A missing data URL or a malformed one
                // ends the block silently, leaving both null.
                mIntentUrl = new URL(intent.getData().toString());
                titlename = intent.getStringExtra("titlename");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {

            } catch (Exception e) {

            }
        }
        // Runs after setContentView so that annotated views, if any, can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        buyerProvider = BuyerProvider.getInstance();
        buyer = buyerProvider.getAllData();

        // The order matters: initView sets viewPager, and type_processData dereferences it.
        initView();
        initViewPager();
        type_processData();
    }

    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.list_pager_home);
        // This repeats the padding from onCreate; setPadding replaces the values rather than
        // adding to them, so the top stays at 80.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout mainRoot = this.findViewById(R.id.main_root);
            mainRoot.setPadding(0, 80, 0, 0);
        }
    }

    private void initViewPager() {
    }

    private void type_processData() {
        List<String> titles = new ArrayList<>();
        titles.add("双色球");
        titles.add("福彩3D");
        titles.add("排三");
        titles.add("大乐透");
        List<String> types = new ArrayList<>();
        types.add("ssq");
        types.add("3d");
        types.add("p3");
        types.add("cjdlt");
        // Pairs titles and types by index, so the two lists must keep the same length and order.
        // For example, the fragment at index 0 gets type "ssq" and the one at index 3 gets
        // "cjdlt".
        for (int i = 0; i < titles.size(); i++) {
            ListFragment listFragment = new ListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", types.get(i));
            listFragment.setArguments(bundle);
            fragments.add(listFragment);
        }

        // The adapter receives the fragments and titles lists in the same order, so page i shows
        // fragment i under title i.
        TypePagerAdapter adatper = new TypePagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adatper);
        // A limit of 4 covers every page, so all four fragments stay alive instead of being
        // rebuilt when the user swipes away.
        viewPager.setOffscreenPageLimit(titles.size());

        XTabLayout tabLayout = findViewById(R.id.list_article_layout);
        // Links the tabs to the pager, so choosing a tab switches the page and swiping updates the
        // selected tab.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void onClick(View v) {
        // Compares view identity, so only the exact ImageButton instance held in
        // ibCommunityMessage starts WxDemoActivity.
        if (v == ibCommunityMessage) {
            Intent intent = new Intent(KaijihaoActivity.this, WxDemoActivity.class);
            startActivity(intent);
        }
    }
}
