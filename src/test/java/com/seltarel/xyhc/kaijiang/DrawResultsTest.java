/*
 * Tests the 开奖 tab. For each of the three draw pages it checks the first row's issue, date and
 * numbers, then a pull that fails followed by one that succeeds. A second test clicks each page's
 * first row and compares the fields of the detail activity it opens. The helper texts joins
 * TextView texts, and page picks a page's fragment out of the tab's child fragments by class.
 */
package com.seltarel.xyhc.kaijiang;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seltarel.xyhc.AppTestCase;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.MainActivity;
import com.seltarel.xyhc.kaijiang.activity.LotteryD3QiangqingActivity;
import com.seltarel.xyhc.kaijiang.activity.LotteryDltQiangqingActivity;
import com.seltarel.xyhc.kaijiang.activity.LotterySsqQiangqingActivity;
import com.seltarel.xyhc.kaijiang.fragment.D3LotteryFragment;
import com.seltarel.xyhc.kaijiang.fragment.DltLotteryFragment;
import com.seltarel.xyhc.kaijiang.fragment.SsqLotteryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** 开奖 tab: the three draw lists with pull-to-refresh, and each draw's details. */
public class DrawResultsTest extends AppTestCase {

    /**
     * Appends each view's text followed by one space, then trims the last one; with no ids it
     * returns an empty string. Views showing 第2021034期 and 2021-02-03 give "第2021034期 2021-02-03".
     */
    public static String texts(android.view.View v, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(((TextView) v.findViewById(id)).getText()).append(' ');
        }
        return s.toString().trim();
    }

    /**
     * Fragment classes of the three pager pages in tab order: 双色球, 3D, 大乐透.
     */
    private static final Class[] PAGES = {SsqLotteryFragment.class, D3LotteryFragment.class, DltLotteryFragment.class};
    private MainActivity main;
    /**
     * The 开奖 tab's fragment, set by kaijiang(); page() reads its view and its child fragments.
     */
    private Fragment k;

    /** The page's fragment as the tab's pager shows it. */
    private Fragment page(int i) throws Exception {
        ((ViewPager) k.getView().findViewById(R.id.view_pager_community)).setCurrentItem(i, false);
        // settle lets the pager create and attach the chosen page before the child fragments are
        // searched.
        settle();
        // A page is matched by class against PAGES[i], not by its position in the list; null is
        // returned if no fragment matches.
        for (Fragment f : k.getChildFragmentManager().getFragments()) {
            if (PAGES[i].isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Shows tab 8, then tab 10, then tab 8 again, so the checks run on the tab after another tab
     * was open.
     */
    private void kaijiang() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 8);
        tab(main, 10);
        k = tab(main, 8);
    }

    @Test
    public void listsDrawsAndRefreshes() throws Exception {
        // Shown again after another tab was open: the pages still show their lists.
        kaijiang();
        assertEquals("开奖公告", texts(k.getView(), R.id.title_middle_textview));
        TabLayout tabs = (TabLayout) k.getView().findViewById(R.id.tablayout_community);
        assertEquals("双色球 3D 大乐透", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        String[] first = {"第2021013期 2021-02-02 03 09 14 20 26 31 + 07", "第2021034期 2021-02-03 5 2 8",
                "第21014期 2021-02-03 05 11 19 27 33 + 04 10"};
        for (int i = 0; i < 3; i++) {
            Fragment f = page(i);
            final ListView lv = rows(f.getView(), R.id.lv_new_post, 4);
            assertEquals(first[i], texts(lv.getChildAt(0), R.id.draw_issue, R.id.draw_date, R.id.draw_numbers));
            // The list's parent is the SwipeRefreshLayout; the page fragment itself is the
            // OnRefreshListener passed below.
            final SwipeRefreshLayout swipe = (SwipeRefreshLayout) lv.getParent();
            assertFalse(swipe.isRefreshing());
            // The adapter from before the pulls: a successful pull must set a different adapter
            // instance.
            final ListAdapter old = lv.getAdapter();
            // A failed pull stops the spinner, and the next pull is not ignored.
            pullFailsThenLoads(swipe, (SwipeRefreshLayout.OnRefreshListener) f);
            assertNotSame(old, lv.getAdapter());
        }
        screenshot(main, "kaijiang");
    }

    @Test
    public void opensDrawDetails() throws Exception {
        kaijiang();
        Class[] cls = {LotterySsqQiangqingActivity.class, LotteryD3QiangqingActivity.class, LotteryDltQiangqingActivity.class};
        // Each string joins the draw's numbers, the issue and date, and then pairs of kj values
        // for three prize rows.
        String[] want = {"03 09 14 20 26 31 07 2021013 2021-02-02 5 7146811 98 186094 10324568 5",
                "5 2 8 3 2 7 2021034 2021-02-03 3256 1040 0 346 5120 173",
                "05 11 19 27 33 04 10 21014 2021-02-03 2 10000000 67 178265 36012 200"};
        for (int i = 0; i < 3; i++) {
            rows(page(i).getView(), R.id.lv_new_post, 4).getChildAt(0).performClick();
            Activity d = (Activity) Robolectric.buildActivity(cls[i], started(main, cls[i])).setup().get();
            // Page 1 (3D) has six number views and reads kj rows 1 to 3; the other two pages have
            // seven number views and read kj rows 1, 2 and 6.
            int[] ids = i == 1 ? new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.lt_issue,
                    R.id.lt_time, R.id.kj_1_1, R.id.kj_1_2, R.id.kj_2_1, R.id.kj_2_2, R.id.kj_3_1, R.id.kj_3_2}
                    : new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.lt_issue,
                    R.id.lt_time, R.id.kj_1_1, R.id.kj_1_2, R.id.kj_2_1, R.id.kj_2_2, R.id.kj_6_1, R.id.kj_6_2};
            assertEquals(want[i], texts(d.getWindow().getDecorView(), ids));
            screenshot(d, "draw" + i);
            // The back button must finish the detail activity.
            d.findViewById(R.id.ib_kaijiang_info_back).performClick();
            assertTrue(d.isFinishing());
        }
    }
}
