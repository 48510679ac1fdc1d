package com.seltarel.xyhc.user;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.seltarel.xyhc.AppTestCase;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.MainActivity;
import com.seltarel.xyhc.app.MyAppliction;
import com.seltarel.xyhc.user.fragment.TabMySelfFragment;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.utils.CacheUtils;
import com.seltarel.xyhc.utils.LoginUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as a user does and opens 我的; the stored credentials (if any) log in at the start. */
public abstract class MineTestCase extends AppTestCase {
    protected ActivityController<MainActivity> main;
    protected View mine;

    protected View openMine(final String mobile, String pwd) throws Exception {
        CacheUtils.putString(MyAppliction.getContext(), "mobile", mobile);
        CacheUtils.putString(MyAppliction.getContext(), "pwd", pwd);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        final ViewPager pager = (ViewPager) main.get().findViewById(R.id.main_pager);
        waitFor(() -> pager.getAdapter() != null && (mobile == null || BuyerProvider.getInstance().getAllData() != null));
        pager.setCurrentItem(10, false);
        settle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof TabMySelfFragment) mine = f.getView();
        }
        return mine;
    }

    /** Logs in through LoginUtils, as the start does. */
    protected void logIn(final String mobile, String pwd) throws Exception {
        CacheUtils.putString(MyAppliction.getContext(), "mobile", mobile);
        CacheUtils.putString(MyAppliction.getContext(), "pwd", pwd);
        LoginUtils.login(MyAppliction.getContext());
        waitFor(() -> BuyerProvider.getInstance().getAllData() != null && mobile.equals(BuyerProvider.getInstance().getAllData().getMobile()));
    }


    /** Taps grid entry n of 我的 and returns the Intent it starts. */
    protected Intent tapEntry(int n) {
        GridView grid = (GridView) mine.findViewById(R.id.gridview);
        grid.performItemClick(null, n, n);
        return shadowOf(main.get()).getNextStartedActivity();
    }
}
