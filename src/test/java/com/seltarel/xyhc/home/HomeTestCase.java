package com.seltarel.xyhc.home;

import android.support.v4.view.ViewPager;

import com.seltarel.xyhc.AppTestCase;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** MainActivity on its 首页 tab, on a screen tall enough to show whole lists. */
@Config(qualifiers = "h1600dp")
public abstract class HomeTestCase extends AppTestCase {

    protected MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.home_type_pager) != null
                && ((ViewPager) main.findViewById(R.id.home_type_pager)).getAdapter() != null);
        return main;
    }
}
