/*
 * Opens the 资讯 tab (index 9) and waits for its list to hold five rows. It then checks the first
 * row's content and time, joined by one space, and saves a screenshot.
 */
package com.seltarel.xyhc.kaijiang;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.seltarel.xyhc.AppTestCase;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.seltarel.xyhc.kaijiang.DrawResultsTest.texts;
import static org.junit.Assert.assertEquals;

/** 资讯 tab: page 1 of the news list. */
public class NewsTest extends AppTestCase {

    @Test
    public void showsFirstPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment sms = tab(main, 9);
        // Five rows is page 1's full count, so the list is read only once it is complete and laid
        // out.
        ListView lv = rows(sms.getView(), R.id.lv_new_post, 5);
        assertEquals("双色球第2021013期开奖：03 09 14 20 26 31+07 2021-02-02 21:40",
                texts(lv.getChildAt(0), R.id.sms_content, R.id.sms_time));
        screenshot(main, "news");
    }
}
