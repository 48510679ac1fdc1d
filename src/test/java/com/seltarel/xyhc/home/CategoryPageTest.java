/*
 * Opens 分类 from the home button and checks its four type tabs. It reads the 足彩 page's rows and, on
 * the first page, a load-more from three to six rows, plus the article URL a row opens. It ends by
 * starting the screen on a URL whose answer is not JSON and checking that the pager gets no
 * adapter.
 */
package com.seltarel.xyhc.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.MainActivity;
import com.seltarel.xyhc.home.activity.TypePageActivity;
import com.seltarel.xyhc.home.view.ExListView;
import com.seltarel.xyhc.user.activity.BrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** 分类: one tab per server type, each listing its type's articles by page. */
public class CategoryPageTest extends HomeTestCase {

    @Test
    public void typeTabsListTheirArticles() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.btn_type).performClick();
        TypePageActivity page = Robolectric.buildActivity(TypePageActivity.class, started(main, TypePageActivity.class)).setup().get();
        ViewPager pager = page.findViewById(R.id.list_pager_home);
        waitFor(() -> pager.getAdapter() != null);
        XTabLayout tabs = page.findViewById(R.id.list_article_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("足彩", tabs.getTabAt(3).getText());
        // Page 3 is 足彩; its two rows must be laid out before the second row's title is read.
        ExListView football = rows(page(pager, 3), R.id.rv_right, 2);
        assertEquals("德甲国家德比：拜仁对阵多特", text(football.getChildAt(1), R.id.tv_name));

        ExListView ssq = rows(page(pager, 0), R.id.rv_right, 3);
        // A scroll to the end grows the first page's list from 3 to 6 rows.
        more(ssq, 6);
        assertEquals("双色球蓝球07近期表现活跃", text(ssq.getChildAt(4), R.id.tv_name));
        // The row's click opens BrowserActivity on a URL with article id 519 and an empty userid;
        // this test logs no one in.
        ssq.performItemClick(ssq.getChildAt(4), 4, 4);
        assertEquals("http://m.news-backend.example/index.php?s=/XyHtml/article/id/519/userid/",
                started(page, BrowserActivity.class).getDataString());

        // A server answer that is no JSON leaves the page without tabs.
        Intent bad = new Intent(main, TypePageActivity.class).setData(Uri.parse("http://m.news-backend.example/index.php?s=/XyHtml/gone"));
        TypePageActivity none = Robolectric.buildActivity(TypePageActivity.class, bad).setup().get();
        settle();
        // With nothing to wait for, settle runs the looper long enough for the bad answer to have
        // been handled before the adapter is checked.
        assertNull(((ViewPager) none.findViewById(R.id.list_pager_home)).getAdapter());
    }
}
