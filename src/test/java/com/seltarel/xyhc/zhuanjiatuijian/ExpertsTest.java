/*
 * Walks the 专家 tab of MainActivity through the ZjCase helpers used here: rows, more, settle,
 * started and show. The first test edits the stub server's expert data through reflection, then
 * refreshes and follows an expert into its paged article list. The second test follows a 竞彩 expert
 * into JcExperListActivity. The last test switches tabs and home channels away and back, and
 * checks that each list keeps its row count.
 */
package com.seltarel.xyhc.zhuanjiatuijian;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.home.bean.ReadListBean;
import com.seltarel.xyhc.user.activity.JcExperListActivity;
import com.seltarel.xyhc.user.activity.LottoExpertListActivity;
import com.seltarel.xyhc.zhuanjiatuijian.activity.JcBuyActivity;
import com.seltarel.xyhc.zhuanjiatuijian.activity.LottoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import stubserver.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** 专家 tab: the expert grid opens an expert's articles, which page to the end and open an article. */
public class ExpertsTest extends ZjCase {

    @Test
    public void lottoExpertPagesToTheEnd() throws Exception {
        GridView grid = rows(tab(1), R.id.gv_zhuanjia, 6);
        // The server drops an expert; after a refresh the app no longer finds it.
        Field experts = BackendStub.class.getDeclaredField("experts");
        experts.setAccessible(true);
        ((JsonObject) experts.get(null)).getAsJsonArray("result").remove(5);
        ((SwipeRefreshLayout.OnRefreshListener) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1)).onRefresh();
        // ExpertProvider is refilled by that reload; five entries and no expert 106 show the
        // removed entry is gone.
        waitFor(() -> ExpertProvider.getInstance().getAllData().size() == 5);
        assertNull(ExpertProvider.getInstance().findData("106"));
        grid.performItemClick(null, 0, 0);
        Intent i = started(main, LottoExpertListActivity.class);
        LottoExpertListActivity a = Robolectric.buildActivity(LottoExpertListActivity.class, i).setup().get();
        assertEquals("李红球 解读列表", text(a.getWindow().getDecorView(), R.id.title_middle_textview));
        ListView list = rows(a.getWindow().getDecorView(), R.id.rv_right, 3);
        // The list starts with three rows, and one more page makes four; a second scroll at the
        // end must add none.
        more(list, 4);
        // At the end of the list, a scroll appends nothing.
        more(list, 4);
        settle();
        assertEquals(4, list.getCount());
        // A refresh resets the list to the first page of three rows, and the next page brings it
        // back to four.
        a.onRefresh();
        waitFor(() -> list.getCount() == 3);
        more(list, 4);
        screenshot(a, "expert_list");
        list.performItemClick(null, 3, 3);
        i = started(a, LottoActivity.class);
        // Row 3, the last one loaded, carries article 206 as a Serializable extra; the title and
        // the data Uri are built for the same article.
        assertEquals(206, ((ReadListBean) i.getSerializableExtra("readListBean")).getId());
        assertEquals("李红球 解读", i.getStringExtra("titlename"));
        assertEquals("http://3g.sample-host.example/index.php?s=/XyHtml/tjarticlehtml/id/206/userid/", i.getDataString());
    }

    @Test
    public void jcExpertOpensJcBuy() throws Exception {
        GridView grid = rows(tab(1), R.id.gv_zhuanjia, 6);
        // Grid position 3 is a 竞彩 expert, whose articles open in JcExperListActivity rather than
        // LottoExpertListActivity.
        grid.performItemClick(null, 3, 3);
        JcExperListActivity a = Robolectric.buildActivity(JcExperListActivity.class, started(main, JcExperListActivity.class)).setup().get();
        View root = a.getWindow().getDecorView();
        ListView list = rows(root, R.id.rv_right, 3);
        more(list, 4);
        screenshot(a, "jc_expert_list");
        assertEquals("曼联 VS 切尔西", text(list.getAdapter().getView(0, null, list), R.id.league));
        list.performItemClick(null, 0, 0);
        assertEquals("曼联 VS 切尔西", started(a, JcBuyActivity.class).getStringExtra("titlename"));
        // A league of another form gives no match title (the article shows its own), not the last one.
        list.performItemClick(null, 3, 3);
        // The test expects null here, not the title of the row clicked before.
        assertNull(started(a, JcBuyActivity.class).getStringExtra("titlename"));
    }

    /** Each tab and each home channel shows its rows once after the user has left it and come back. */
    @Test
    public void listsComeBackWithTheirTabs() throws Exception {
        ViewPager types = (ViewPager) tab(0).findViewById(R.id.home_type_pager);
        waitFor(() -> types.getAdapter() != null);
        rows(page(types, 0), R.id.rv_right, 4);
        // Moving the home channel pager two pages away lets ViewPager drop channel 0's page, so
        // coming back rebuilds it.
        types.setCurrentItem(2, false);
        settle();
        types.setCurrentItem(0, false);
        rows(show(1), R.id.gv_zhuanjia, 6);
        rows(show(2), R.id.lv_left, 6).performItemClick(null, 3, 3);
        RecyclerView rv = (RecyclerView) show(6).findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter() != null);
        rows(show(7), R.id.rv_list, 2);
        show(9);
        show(10);
        // On the second visit each page must hold the same count as on the first, neither emptied
        // nor doubled by a reload.
        assertEquals(6, ((GridView) show(1).findViewById(R.id.gv_zhuanjia)).getCount());
        View z = show(2);
        assertEquals(6, ((ListView) z.findViewById(R.id.lv_left)).getCount());
        ListView right = rows(z, R.id.rv_right, 3);
        assertEquals("曼联主场强势，看好主胜", text(right.getAdapter().getView(0, null, right), R.id.content));
        assertEquals(6, ((RecyclerView) show(6).findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals(2, ((ListView) show(7).findViewById(R.id.rv_list)).getCount());
        show(0);
        // Back on tab 0, the first home channel still shows its four rows.
        assertEquals(4, ((ListView) page(types, 0).findViewById(R.id.rv_right)).getCount());
    }
}
