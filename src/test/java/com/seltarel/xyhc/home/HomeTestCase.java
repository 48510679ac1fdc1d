package com.seltarel.xyhc.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.seltarel.xyhc.AppTestCase;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.MainActivity;
import com.seltarel.xyhc.home.view.ExListView;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity on its 首页 tab, on a screen tall enough to show whole lists. */
@Config(qualifiers = "h1600dp")
public abstract class HomeTestCase extends AppTestCase {

    protected MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager types = main.findViewById(R.id.home_type_pager);
        waitFor(() -> types.getAdapter() != null);
        return main;
    }

    /** The list (by id) of page i of the pager, once it holds n rows and has laid out. */
    protected static ListView list(ViewPager pager, int i, int id, int n) throws Exception {
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        waitFor(() -> f.getView() != null && ((ListView) f.getView().findViewById(id)).getCount() == n);
        ListView list = f.getView().findViewById(id);
        waitFor(() -> list.getChildCount() > 0 && !list.isLayoutRequested());
        return list;
    }

    /** What a user's scroll to the end of the list does; then waits for n rows. */
    protected static void loadMore(ExListView list, int n) throws Exception {
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.getCount() == n && !list.isLayoutRequested());
    }


    /** The Intent the activity started, checked to be for cls. */
    protected static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
