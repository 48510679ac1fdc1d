/*
 * Starts MainActivity and waits until its TabLayout holds eleven tabs, then checks three tab
 * titles. It then waits for the home lottery pager to have three pages and saves a screenshot.
 */
package com.seltarel.xyhc.app;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.seltarel.xyhc.AppTestCase;
import com.seltarel.xyhc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** The start: MainActivity with its eleven tabs, against the backend stand-in; writes target/screenshots/main.png. */
public class MainActivityTest extends AppTestCase {

    @Test
    public void startsWithItsTabs() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TabLayout tabs = (TabLayout) activity.findViewById(R.id.main_tabs);
        // The tabs may not exist right after setup, so the count is polled until it reaches 11.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return tabs.getTabCount() == 11;
            }
        });
        assertEquals("首页", tabs.getTabAt(0).getText());
        assertEquals("解读", tabs.getTabAt(2).getText());
        assertEquals("我的", tabs.getTabAt(10).getText());
        final ViewPager lottos = (ViewPager) activity.findViewById(R.id.home_lottos_pager);
        // The lottery pager fills later than the tabs, so its adapter and page count are polled
        // separately.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lottos.getAdapter() != null && lottos.getAdapter().getCount() == 3;
            }
        });
        // settle lets pending responses land, so the screenshot shows the filled screen.
        settle();
        screenshot(activity, "main");
    }
}
