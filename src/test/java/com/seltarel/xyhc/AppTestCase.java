package com.seltarel.xyhc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.seltarel.xyhc.app.MainActivity;
import com.seltarel.xyhc.app.MyAppliction;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.utils.CacheUtils;
import com.seltarel.xyhc.utils.LoginUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against the backend stand-in, with the app's singletons made anew. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {

    @Before
    public void startBackend() throws Exception {
        BackendStub.start();
        BackendStub.reset();
        for (String[] s : new String[][]{{"home.uitls.ExpertProvider", "expertProvider"},
                {"home.uitls.FromProvider", "fromProvider"}, {"user.utils.BuyerProvider", "buyerProvider"}}) {
            Field f = Class.forName("com.seltarel.xyhc." + s[0]).getDeclaredField(s[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Runs the main looper, its clock going on as time passes, until the condition holds, as the app's callbacks arrive. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** Idles the main looper for a while, so pending responses are delivered. */
    public static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Shows MainActivity's tab, once its tabs are built, and returns the tab's fragment. */
    public static Fragment tab(MainActivity activity, int tab) throws Exception {
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.main_pager);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getAdapter() != null;
            }
        });
        pager.setCurrentItem(tab, false);
        settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    /** The view of page i of a pager of fragments, once it is made. */
    public static View page(ViewPager pager, int i) throws Exception {
        final Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        waitFor(() -> f.getView() != null);
        return f.getView();
    }

    /** The list (by id) in view v, once it holds n rows and has laid them out. */
    public static <T extends AbsListView> T rows(View v, int id, final int n) throws Exception {
        final T list = (T) v.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getCount() == n && list.getChildCount() > 0 && !list.isLayoutRequested());
        return list;
    }

    /** What a user's scroll to the end of the list does; then waits for n rows. */
    public static void more(final AbsListView list, final int n) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.getCount() == n && !list.isLayoutRequested());
    }

    /** A pull to refresh with the server out of reach, then one with it back: each ends its spinner. */
    public static void pullFailsThenLoads(final SwipeRefreshLayout swipe, SwipeRefreshLayout.OnRefreshListener refresh) throws Exception {
        for (String server : new String[]{"http://127.0.0.1:1", BackendStub.start()}) {
            System.setProperty("okgo.server", server);
            swipe.setRefreshing(true);
            refresh.onRefresh();
            waitFor(() -> !swipe.isRefreshing());
        }
    }

    /** The Intent the activity started, checked to be for cls. */
    public static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Logs in as the app does: stored credentials, then LoginUtils. */
    public static void login(final String mobile, String pwd) throws Exception {
        CacheUtils.putString(MyAppliction.getContext(), "mobile", mobile);
        CacheUtils.putString(MyAppliction.getContext(), "pwd", pwd);
        LoginUtils.login(MyAppliction.getContext());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return BuyerProvider.getInstance().getAllData() != null
                        && mobile.equals(BuyerProvider.getInstance().getAllData().getMobile());
            }
        });
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
