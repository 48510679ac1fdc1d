/*
 * Tests the home news channels. 最新 has an ad pager in its third row and grows from four to seven
 * rows on load-more. 双色球 grows from three to six rows, and a further scroll adds nothing. An
 * opened article shows its fetched text in BrowserActivity. A second test empties BackendStub's
 * zuixin list through reflection and checks that the other channels still load.
 */
package com.seltarel.xyhc.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.MainActivity;
import com.seltarel.xyhc.home.view.ExListView;
import com.seltarel.xyhc.user.activity.BrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import stubserver.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home news channels: 最新 with its ad row, each channel's own list, load-more, and a visitor opening an article. */
public class NewsChannelsTest extends HomeTestCase {

    @Test
    public void channelsLoadMoreAndOpenArticles() throws Exception {
        MainActivity main = home();
        ViewPager types = main.findViewById(R.id.home_type_pager);
        ExListView latest = rows(page(types, 0), R.id.rv_right, 4);
        // Row 2 of 最新 is the ad row, which holds its own ViewPager.
        assertNotNull(latest.getChildAt(2).findViewById(R.id.act_viewpager));
        more(latest, 7);
        assertEquals("英超前瞻：曼联迎战切尔西", text(latest.getChildAt(4), R.id.tv_name));

        ExListView ssq = rows(page(types, 1), R.id.rv_right, 3);
        assertEquals("双色球奖池突破9亿 下期或再出大奖", text(ssq.getChildAt(1), R.id.tv_name));
        more(ssq, 6);
        // At the end of the list, a scroll appends nothing.
        more(ssq, 6);
        // settle gives any late append time to land, so the count check shows that nothing was
        // added.
        settle();
        assertEquals(6, ssq.getCount());
        assertEquals("双色球第2021012期开奖公告", text(ssq.getChildAt(5), R.id.tv_name));

        // The URL carries article id 520 with an empty userid.
        ssq.performItemClick(ssq.getChildAt(5), 5, 5);
        Intent intent = started(main, BrowserActivity.class);
        assertEquals("http://m.news-backend.example/index.php?s=/XyHtml/article/id/520/userid/", intent.getDataString());
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // The loading view disappears once the article is fetched; only then are the title and
        // body read.
        waitFor(() -> root.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("文章详情", text(root, R.id.tv_name));
        assertTrue(text(root, R.id.html_text).contains("一等奖9注"));
    }

    @Test
    public void channelsShowWhenNoLatestArticles() throws Exception {
        // The server's home answer lists no latest articles.
        Field news = BackendStub.class.getDeclaredField("news");
        // news is a private static field, so access is opened and it is read with a null receiver.
        news.setAccessible(true);
        ((JsonObject) news.get(null)).add("zuixin", new JsonArray());
        // zuixin must be emptied before home() starts the app, so that the home answer already
        // lacks it.
        MainActivity main = home();
        ViewPager types = main.findViewById(R.id.home_type_pager);
        rows(page(types, 1), R.id.rv_right, 3);
        // Page 1 is awaited first, so by the time 最新 is read the home answer has been handled and
        // its zero rows are final.
        assertEquals(0, ((ExListView) page(types, 0).findViewById(R.id.rv_right)).getCount());
    }
}
