/*
 * From the home tab's 开机号 button, starts KaijihaoActivity and checks that its third tab is 排三. It
 * reads rows from the first and third pages, then clicks the single 排三 row to check the
 * BrowserActivity URL it opens.
 */
package com.seltarel.xyhc.share;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.androidkun.xtablayout.XTabLayout;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.MainActivity;
import com.seltarel.xyhc.home.HomeTestCase;
import com.seltarel.xyhc.share.activity.KaijihaoActivity;
import com.seltarel.xyhc.user.activity.BrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** 开机号: one tab per lottery, each its type's list; a row opens its page. */
public class KaijihaoTest extends HomeTestCase {

    @Test
    public void tabsListEachLottery() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.btn_kaijihao).performClick();
        KaijihaoActivity page = Robolectric.buildActivity(KaijihaoActivity.class, started(main, KaijihaoActivity.class)).setup().get();
        XTabLayout tabs = page.findViewById(R.id.list_article_layout);
        assertEquals("排三", tabs.getTabAt(2).getText());
        ViewPager pager = page.findViewById(R.id.list_pager_home);
        // page(pager, 0) waits for the fragment's view, and rows waits for two laid-out rows
        // before the second is read.
        assertEquals("双色球第2021013期开机号 02 09 15 20 25 31+07",
                text(rows(page(pager, 0), R.id.rv_right, 2).getChildAt(1), R.id.tv_name));
        ListView p3 = rows(page(pager, 2), R.id.rv_right, 1);
        assertEquals("排列三第21035期开机号 1 4 7", text(p3.getChildAt(0), R.id.tv_name));
        // The row's click builds the URL from article id 507, with an empty userid.
        p3.performItemClick(p3.getChildAt(0), 0, 0);
        assertEquals("http://m.news-backend.example/index.php?s=/XyHtml/article/id/507/userid/",
                started(page, BrowserActivity.class).getDataString());
    }
}
