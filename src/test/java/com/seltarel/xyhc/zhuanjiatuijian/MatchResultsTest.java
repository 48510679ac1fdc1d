package com.seltarel.xyhc.zhuanjiatuijian;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.seltarel.xyhc.AppTestCase;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.MainActivity;
import com.seltarel.xyhc.zhuanjiatuijian.fragment.KjFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static com.seltarel.xyhc.kaijiang.DrawResultsTest.texts;
import static org.junit.Assert.assertEquals;

/** 赛果 tab: football results for the date picked from the server's dates. */
public class MatchResultsTest extends AppTestCase {

    private MainActivity main;
    private Fragment kj;
    private ListView lv;
    private Spinner spinner;

    private void start() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        kj = tab(main, 7);
        lv = rows(kj.getView(), R.id.rv_list, 2);
        spinner = (Spinner) kj.getView().findViewById(R.id.spinner2);
    }

    /**
     * Picks the date once the list's last load has ended (a pick made during a load is ignored), and
     * waits until the list shows that many rows, the first with this home team.
     */
    private void pick(int pos, final int count, final String home) throws Exception {
        final Field loading = KjFragment.class.getDeclaredField("isRefresh");
        loading.setAccessible(true);
        waitFor(() -> !loading.getBoolean(kj));
        spinner.setSelection(pos);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() == count && lv.getChildCount() > 0
                        && texts(lv.getChildAt(0), R.id.zhu).equals(home);
            }
        });
    }

    private String row(int i) {
        return texts(lv.getChildAt(i), R.id.status, R.id.zhu, R.id.ke, R.id.time, R.id.sheng);
    }

    @Test
    public void showsResultsForPickedDate() throws Exception {
        start();
        pick(0, 2, "曼联");
        assertEquals(3, spinner.getCount());
        assertEquals("2021-02-04 2021-02-03 2021-02-02", spinner.getItemAtPosition(0) + " "
                + spinner.getItemAtPosition(1) + " " + spinner.getItemAtPosition(2));
        assertEquals("完场 曼联 切尔西 20:00 周四001 英超 半场：1:0   全场：2:1", row(0));
        // A postponed match has no scores ("null"): none are shown.
        assertEquals("延期 阿贾克斯 埃因霍温 21:45 周四004 荷甲", row(1));
        pick(1, 3, "阿森纳");
        assertEquals("完场 阿森纳 热刺 20:00 周三001 英超 半场：0:0   全场：1:1", row(0));
        screenshot(main, "results");
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) lv.getParent();
        // A refresh that can't reach the server ends its spinner, and the next one loads again.
        pullFailsThenLoads(swipe, (SwipeRefreshLayout.OnRefreshListener) kj);
        assertEquals("2021-02-03", spinner.getSelectedItem());
        assertEquals(3, lv.getAdapter().getCount());
    }
}
