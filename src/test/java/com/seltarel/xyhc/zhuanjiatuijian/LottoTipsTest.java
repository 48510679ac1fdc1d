package com.seltarel.xyhc.zhuanjiatuijian;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.zhuanjiatuijian.activity.LottoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 双色球 / 3D / 大乐透 tabs: tips by page to the end, refresh, a row opens LottoActivity. */
public class LottoTipsTest extends ZjCase {

    @Test
    public void eachLotteryPagesAndOpensATip() throws Exception {
        tab(0);
        String[][] tabs = {{"双色球推荐", "mobile.example", "【双色球"}, {"3D推荐", "m.data-feed.example", "【福彩3D"},
                {"大乐透推荐", "m.data-feed.example", "【大乐透"}};
        for (int t = 0; t < 3; t++) {
            ListView list = rows(show(3 + t), R.id.rv_right, 3);
            more(list, 6);
            more(list, 7);
            // At the end of the list, a scroll appends nothing.
            more(list, 7);
            settle();
            assertEquals(7, list.getCount());
            // The last tip has no expert: its row, a recycled one too, names none, not the expert of the row before it.
            View row = list.getAdapter().getView(5, null, list);
            assertEquals("", text(list.getAdapter().getView(6, row, list), R.id.tv_zj_expert_name));
            list.performItemClick(null, 6, 6);
            assertNull(started(main, LottoActivity.class).getSerializableExtra("expert"));
            ((SwipeRefreshLayout.OnRefreshListener) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3 + t)).onRefresh();
            waitFor(() -> list.getCount() == 3);
            assertTrue(text(list.getAdapter().getView(2, null, list), R.id.item_title).startsWith(tabs[t][2]));
            list.performItemClick(null, 2, 2);
            Intent i = started(main, LottoActivity.class);
            assertEquals(tabs[t][0], i.getStringExtra("titlename"));
            assertEquals(tabs[t][1], i.getData().getHost());
        }
        screenshot(main, "dlt_tips");
    }
}
