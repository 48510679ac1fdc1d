package com.seltarel.xyhc.zhuanjiatuijian;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;

import com.seltarel.xyhc.AppTestCase;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.MainActivity;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the expert jobs: open a tab of MainActivity, tap rows, load more, log in. */
public abstract class ZjCase extends AppTestCase {
    MainActivity main;
    ViewPager pager;

    /** Starts MainActivity, shows tab i and returns its fragment's view. */
    View tab(int i) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = (ViewPager) main.findViewById(R.id.main_pager);
        return show(i);
    }

    View show(int i) throws Exception {
        return tab(main, i).getView();
    }

    /** Waits for the list to hold n rows. */
    static <T extends AbsListView> T rows(View v, int id, int n) throws Exception {
        final T l = (T) v.findViewById(id);
        waitFor(() -> l.getAdapter() != null && l.getCount() == n);
        return l;
    }

    /** Taps row i and returns the Intent it started from activity a. */
    static Intent tap(Activity a, AbsListView l, int i) {
        l.performItemClick(null, i, i);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Scrolls the list to its end, which asks for the next page. */
    static void more(AbsListView l) throws Exception {
        l.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 1000, 5000);
        ((AbsListView.OnScrollListener) l).onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }


}
