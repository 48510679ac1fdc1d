/*
 * Checks what the home tab shows: the three-page lottery tips pager with expert names and times,
 * the sources kept by FromProvider, and the news channel pager. It also checks the four-item hot
 * grid, whose picture loads and whose click opens an article in BrowserActivity.
 */
package com.seltarel.xyhc.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.MainActivity;
import com.seltarel.xyhc.app.MyAppliction;
import com.seltarel.xyhc.home.uitls.FromProvider;
import com.seltarel.xyhc.user.activity.BrowserActivity;
import com.seltarel.xyhc.utils.CacheUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 首页: the home JSON fills the tips pager, the sources, the channels and the hot grid. */
public class HomeTabTest extends HomeTestCase {

    @Test
    public void homeShowsTipsSourcesAndChannels() throws Exception {
        // A source stored on an earlier start that the server no longer lists.
        CacheUtils.putString(MyAppliction.getContext(), FromProvider.JSON_FROM, "[{\"id\":9,\"title\":\"停刊的来源\"}]");
        // Source id 9 is stored before the start and is absent afterwards, as checked below, so
        // the server's list replaces the stored one rather than being merged with it.
        MainActivity main = home();
        ViewPager lottos = main.findViewById(R.id.home_lottos_pager);
        assertEquals("大乐透", lottos.getAdapter().getPageTitle(2));
        // Page 1 lists four tips; the first row's title, expert and time are read, and for the
        // time only its date prefix is checked.
        ListView d3 = rows(page(lottos, 1), R.id.home_lotto_listview, 4);
        assertEquals("【福彩3D2021035期】独胆精选", text(d3.getChildAt(0), R.id.home_item_title));
        assertEquals("张福彩", text(d3.getChildAt(0), R.id.tv_home_expert_name));
        assertTrue(text(d3.getChildAt(0), R.id.tv_home_add_time).startsWith("2021-02"));

        assertEquals("中国体彩网", FromProvider.getInstance().findData("2").getTitle());
        assertNull(FromProvider.getInstance().findData("9"));
        ViewPager types = main.findViewById(R.id.home_type_pager);
        assertEquals("福彩3D", types.getAdapter().getPageTitle(2));
        ListView news = rows(page(types, 0), R.id.rv_right, 4);
        // The fourth row's source name is the title FromProvider gives for id 2.
        assertEquals("中国体彩网", text(news.getChildAt(3), R.id.tv_from));
    }

    @Test
    public void hotPictureOpensItsArticle() throws Exception {
        MainActivity main = home();
        RecyclerView hot = main.findViewById(R.id.home_hot);
        assertEquals(4, hot.getAdapter().getItemCount());
        // The pictures come from the server.
        ImageView picture = hot.getChildAt(1).findViewById(R.id.tv_image);
        // The picture arrives after the grid is built, so it is polled before the click.
        waitFor(() -> picture.getDrawable() != null);
        hot.getChildAt(1).performClick();
        assertEquals("http://3g.news-portal.example/app/article/view.do?id=5",
                started(main, BrowserActivity.class).getDataString());
    }
}
