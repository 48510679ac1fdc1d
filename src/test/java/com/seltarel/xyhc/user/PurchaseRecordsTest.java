package com.seltarel.xyhc.user;

import android.app.Activity;
import android.view.View;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.home.view.ExListView;
import com.seltarel.xyhc.user.activity.JingcaiRecodeActivity;
import com.seltarel.xyhc.user.activity.LottoRecodeActivity;
import com.seltarel.xyhc.zhuanjiatuijian.activity.JcBuyActivity;
import com.seltarel.xyhc.zhuanjiatuijian.activity.LottoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 解读购买记录 and 竞彩购买记录 from 我的: the bought articles by page; a row opens its full text. */
public class PurchaseRecordsTest extends MineTestCase {

    /** Opens the records at grid entry n, loads pages to the end, opens row 0 and returns the article's page once shown. */
    private View records(int n, Class<? extends Activity> records, int rows, String first, Class<? extends Activity> article) throws Exception {
        tapEntry(n);
        Activity activity = Robolectric.buildActivity(records, started(main.get(), records)).setup().get();
        ExListView list = rows(activity.getWindow().getDecorView(), R.id.rv_right, 3);
        more(list, rows);
        // At the end of the list, a scroll appends nothing.
        more(list, rows);
        settle();
        assertEquals(rows, list.getCount());
        assertEquals(first, text(list.getChildAt(0), R.id.item_title));
        list.performItemClick(null, 0, 0);
        final Activity page = Robolectric.buildActivity(article, started(activity, article)).setup().get();
        waitFor(() -> text(page.getWindow().getDecorView(), R.id.html_text).length() > 0);
        return page.getWindow().getDecorView();
    }

    @Test
    public void showBoughtArticlesByPage() throws Exception {
        openMine("13800000003", "333333");
        View lotto = records(3, LottoRecodeActivity.class, 5, "【福彩3D2021035期】定位五码", LottoActivity.class);
        assertEquals("解读购买记录", text(lotto, R.id.title_middle_textview));
        assertTrue(text(lotto, R.id.html_text).contains("百位：1 3 5 7 9"));
        View jc = records(4, JingcaiRecodeActivity.class, 4, "多特进攻火力", JcBuyActivity.class);
        assertEquals("拜仁 VS 多特蒙德", text(jc, R.id.title_middle_textview));
        assertTrue(text(jc, R.id.html_text).contains("多特客场场均 2 球"));
    }
}
