package com.seltarel.xyhc.user;

import android.view.View;
import android.widget.GridView;

import com.seltarel.xyhc.AppTestCase;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.MainActivity;
import com.seltarel.xyhc.app.MyAppliction;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.utils.CacheUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a user does and opens 我的; the stored credentials (if any) log in at the start. */
public abstract class MineTestCase extends AppTestCase {
    protected ActivityController<MainActivity> main;
    protected View mine;

    protected View openMine(final String mobile, String pwd) throws Exception {
        CacheUtils.putString(MyAppliction.getContext(), "mobile", mobile);
        CacheUtils.putString(MyAppliction.getContext(), "pwd", pwd);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> mobile == null || BuyerProvider.getInstance().getAllData() != null);
        mine = tab(main.get(), 10).getView();
        return mine;
    }

    /** Taps grid entry n of 我的. */
    protected void tapEntry(int n) {
        ((GridView) mine.findViewById(R.id.gridview)).performItemClick(null, n, n);
    }
}
