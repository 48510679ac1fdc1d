/*
 * Tests the expert tab: after tab 0 has stored its "ssq" cache entry, tabs 1 and 2 are shown and
 * the expert list on the left and the article list on the right are read through their adapters.
 * The right list pages from 3 rows to 4 and no further, a refresh or a new click on an expert
 * resets it to 3, and the 最新 and 胆 markers are checked on freshly built rows. A lottery expert's
 * article opens LottoActivity, and a football expert's article opens JcBuyActivity with a built
 * url.
 */
package com.seltarel.xyhc.zhuanjiatuijian;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.utils.CacheUtils;
import com.seltarel.xyhc.zhuanjiatuijian.activity.JcBuyActivity;
import com.seltarel.xyhc.zhuanjiatuijian.activity.LottoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** 解读 tab: experts left, the chosen expert's articles right, with 最新 and 胆 markers. */
public class ZJListTest extends ZjCase {

    /**
     * Builds the row with no view to reuse, so the visibility read comes only from that position's
     * data and not from a recycled row.
     */
    static int shown(ListView l, int row, int id) {
        return l.getAdapter().getView(row, null, l).findViewById(id).getVisibility();
    }

    @Test
    public void expertsLeftArticlesRight() throws Exception {
        tab(0);
        // Tabs 1 and 2 are shown only once the cache under "ssq" holds a non-empty value.
        waitFor(() -> !CacheUtils.getString(main, "ssq").isEmpty());
        show(1);
        View v = show(2);
        ListView left = rows(v, R.id.lv_left, 6);
        ListView right = rows(v, R.id.rv_right, 3);
        assertEquals("六码复式参考", text(right.getAdapter().getView(1, null, right), R.id.content));
        // On the first page, row 0 shows neither marker, while row 2 shows 最新.
        assertEquals(View.GONE, shown(right, 0, R.id.zuixin));
        assertEquals(View.GONE, shown(right, 0, R.id.dan));
        assertEquals(View.VISIBLE, shown(right, 2, R.id.zuixin));
        // One scroll adds a single article, taking the list from 3 to 4 rows.
        more(right, 4);
        // At the end of the list, a scroll appends nothing.
        more(right, 4);
        settle();
        assertEquals(4, right.getCount());
        ((SwipeRefreshLayout.OnRefreshListener) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2)).onRefresh();
        // The refresh goes through the pager's fragment at position 2 and brings the list back to
        // the first page of 3.
        waitFor(() -> right.getCount() == 3);
        // After a refresh, the next page comes once.
        more(right, 4);
        settle();
        assertEquals(4, right.getCount());
        // Tapping the chosen expert again shows the first page anew.
        left.performItemClick(null, 0, 0);
        waitFor(() -> right.getCount() == 3);
        right.performItemClick(null, 0, 0);
        Intent i = started(main, LottoActivity.class);
        assertEquals("李红球", i.getStringExtra("titlename"));
        // No userid extra is passed when opening this expert's article.
        assertNull(i.getStringExtra("userid"));
        // Left row 3 is an expert whose first article carries the 胆 marker and not 最新.
        left.performItemClick(null, 3, 3);
        waitFor(() -> right.getCount() == 3 && text(right.getAdapter().getView(0, null, right), R.id.content).equals("曼联主场强势，看好主胜"));
        assertEquals(View.VISIBLE, shown(right, 0, R.id.dan));
        assertEquals(View.GONE, shown(right, 0, R.id.zuixin));
        screenshot(main, "zj_list");
        right.performItemClick(null, 0, 0);
        // No login happens in this test, and the built url ends with an empty userid segment.
        assertEquals("http://m.portal.example/index.php?s=/Jingcai/tjarticlehtml/id/300000101/userid/",
                started(main, JcBuyActivity.class).getDataString());
    }
}
