/*
 * Opens the 竞彩 tab's match list and taps a match's interpretation label. It builds JccActivity
 * from the captured Intent and keeps that Intent in the started field. The tests cover the
 * header-grouped match adapter, a row that opens JcBuyActivity, rows without an expert, and the
 * collapsing head on a drag. They also cover the error and offline paths of the fragment's refresh
 * and of JccActivity's own load.
 */
package com.seltarel.xyhc.zhuanjiatuijian;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.zhuanjiatuijian.activity.JcBuyActivity;
import com.seltarel.xyhc.zhuanjiatuijian.activity.JccActivity;
import com.seltarel.xyhc.zhuanjiatuijian.adapter.RecyclerViewAdapter;
import com.seltarel.xyhc.zhuanjiatuijian.fragment.JcFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 竞彩 tab: matches under day headers; a match opens its interpretations, a row opens JcBuyActivity. */
public class JingcaiTest extends ZjCase {

    /**
     * Holds the JccActivity Intent from the last match call; emptyAndUnknownMatch reuses it with a
     * changed Uri and a changed server address.
     */
    Intent started;

    /** Taps the "N个解读" label of match i and starts JccActivity from the Intent. */
    JccActivity match(int i) throws Exception {
        RecyclerView rv = (RecyclerView) tab(6).findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter() != null);
        // The list is measured and laid out by hand at 320 by 5000 px so its rows exist as
        // children; the height lets getChildAt reach match 4.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 5000);
        rv.getChildAt(i).findViewById(R.id.liao).performClick();
        started = started(main, JccActivity.class);
        return Robolectric.buildActivity(JccActivity.class, started).setup().get();
    }

    @Test
    public void matchOpensItsInterpretations() throws Exception {
        JccActivity a = match(0);
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.rv_list);
        RecyclerViewAdapter ad = (RecyclerViewAdapter) rv.getAdapter();
        assertEquals(6, ad.getItemCount());
        // Position 3 is a day header and position 2 a match, and getGroupName(3) returns the
        // second day's label.
        assertTrue(ad.isItemHeader(3));
        assertFalse(ad.isItemHeader(2));
        assertEquals("2021-02-05 周五", ad.getGroupName(3));
        assertEquals("已停售", text(rv.getChildAt(0), R.id.status));
        assertEquals("4个解读", text(rv.getChildAt(0), R.id.liao));
        screenshot(main, "jingcai");
        View root = a.getWindow().getDecorView();
        assertEquals("02-04 20:00 已停售", text(root, R.id.tv_time));
        ListView list = rows(root, R.id.lv, 4);
        screenshot(a, "jcc");
        // On a 320dp-wide screen the price stays on screen.
        View price = list.getChildAt(0).findViewById(R.id.tv_money);
        // A positive width and a right edge inside the parent mean the price is neither collapsed
        // nor clipped on the narrow screen.
        assertTrue(price.getWidth() > 0 && price.getRight() <= ((View) price.getParent()).getWidth());
        // Row 1 starts JcBuyActivity with the match title, and the article body arrives
        // asynchronously, so the test waits for its text.
        list.performItemClick(null, 1, 1);
        Intent i = started(a, JcBuyActivity.class);
        assertEquals("曼联 vs 切尔西", i.getStringExtra("titlename"));
        JcBuyActivity buy = Robolectric.buildActivity(JcBuyActivity.class, i).setup().get();
        waitFor(() -> text(buy.getWindow().getDecorView(), R.id.html_text).contains("双方互有进球"));
        assertEquals("曼联 vs 切尔西", text(buy.getWindow().getDecorView(), R.id.title_middle_textview));
    }

    /** On a dense screen: a row without an expert shows none, even in a recycled row; dragging up shrinks the head. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void rowWithoutExpertAndHeaderDrag() throws Exception {
        JccActivity a = match(1);
        ListView list = rows(a.getWindow().getDecorView(), R.id.lv, 3);
        // Row 2 is rendered into row 0's view to check that expert fields left from row 0 are
        // cleared.
        View row = list.getAdapter().getView(2, list.getChildAt(0), list);
        assertEquals("德甲看台观察", text(row, R.id.item_title));
        assertEquals("", text(row, R.id.expert_name) + text(row, R.id.grade) + text(row, R.id.tv_Hit));
        // The finger moves up from y 900 to 660, a 240 px drag, which is half of the 480 px
        // between the 600 px head and its 120 px collapsed height.
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 900, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 660, 0));
        // 600 px head, 120 px collapsed: half way the 240 px photo is 180 px square.
        ViewGroup.LayoutParams p = a.findViewById(R.id.iv_head).getLayoutParams();
        assertEquals(180, p.width);
        assertEquals(180, p.height);
    }

    @Test
    public void emptyAndUnknownMatch() throws Exception {
        // Match 4 has no interpretations, which JccActivity reports only by toast.
        match(4);
        waitFor(() -> "抱歉没有解读文章".equals(ShadowToast.getTextOfLatestToast()));
        // A refresh that can't reach the server ends its spinner, and the next one loads again.
        JcFragment jc = (JcFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(6);
        pullFailsThenLoads((SwipeRefreshLayout) jc.getView().findViewById(R.id.swipeLayout), jc);
        // A copy of the last Intent points at league 9, which the stub does not serve; JccActivity
        // must toast 数据错误 and stop its spinner.
        Intent i = new Intent(started).setData(Uri.parse("http://m.scoreboard.example/index.php?s=/Jingcai/lists/lid/9"));
        JccActivity a = Robolectric.buildActivity(JccActivity.class, i).setup().get();
        waitFor(() -> "数据错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((SwipeRefreshLayout) a.findViewById(R.id.swipeLayout)).isRefreshing());
        // With the server out of reach the spinner stops as well.
        String server = System.getProperty("okgo.server");
        // The property sends requests to an address where they fail; finally restores the old
        // value so later tests reach the stub again.
        System.setProperty("okgo.server", "http://127.0.0.1:1");
        try {
            JccActivity b = Robolectric.buildActivity(JccActivity.class, started).setup().get();
            waitFor(() -> !((SwipeRefreshLayout) b.findViewById(R.id.swipeLayout)).isRefreshing());
        } finally {
            System.setProperty("okgo.server", server);
        }
    }
}
