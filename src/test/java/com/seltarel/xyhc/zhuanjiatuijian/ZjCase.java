package com.seltarel.xyhc.zhuanjiatuijian;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.seltarel.xyhc.AppTestCase;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.MainActivity;

import org.robolectric.Robolectric;

/** Helpers for the expert jobs: start MainActivity and open its tabs. */
public abstract class ZjCase extends AppTestCase {
    MainActivity main;
    ViewPager pager;

    /** Starts MainActivity, shows tab i and returns its fragment's view. */
    View tab(int i) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = (ViewPager) main.findViewById(R.id.main_pager);
        return show(i);
    }

    View show(int i) throws Exception {
        return tab(main, i).getView();
    }
}
