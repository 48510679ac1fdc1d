/*
 * Checks that VipUsersActivity's price label follows the chosen level. It also checks that buying
 * leads to PayWayDialog or a refusal toast, depending on the user's current level. The open helper
 * builds the activity while holding the BackendStub class lock, so the stub's replies wait until
 * the first price check is done. After releasing the lock, open waits until rb_buy_channel is
 * checked before the tests read any price.
 */
package com.seltarel.xyhc.user;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.user.activity.VipUsersActivity;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.utils.PayWayDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 代理升级: banner, tabs, levels with prices; a level above the user's goes to third-party payment. */
public class VipUpgradeTest extends MineTestCase {

    private View open(Intent intent) throws Exception {
        final View root;
        // A level picked before the prices arrive (the server holds its answers meanwhile) shows none yet.
        synchronized (BackendStub.class) {
            // Setup, the click and the assertion must all run inside the lock; done outside it,
            // the prices could already be in and the 0.0 check would depend on timing.
            root = Robolectric.buildActivity(VipUsersActivity.class, intent).setup().get().getWindow().getDecorView();
            root.findViewById(R.id.rb_buy_city).performClick();
            assertEquals("价格：0.0元", text(root, R.id.tv_buy_price));
        }
        // Once the lock is released the stub answers; the test waits for rb_buy_channel to become
        // checked before it reads any price.
        waitFor(() -> ((RadioButton) root.findViewById(R.id.rb_buy_channel)).isChecked());
        return root;
    }

    @Test
    public void upgradeGoesToPayment() throws Exception {
        openMine("13800000001", "123456");
        tapEntry(1);
        final View vip = open(started(main.get(), VipUsersActivity.class));
        assertEquals("订购产品", text(vip, R.id.title_middle_textview));
        TabLayout tabs = (TabLayout) vip.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("购买须知", tabs.getTabAt(1).getText());
        final ViewGroup banner = (ViewGroup) vip.findViewById(R.id.banner);
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // With rb_buy_channel checked the label shows 98元; picking rb_buy_city switches it to
        // 1980元, the amount the payment dialog later shows.
        assertEquals("价格：98元", text(vip, R.id.tv_buy_price));
        vip.findViewById(R.id.rb_buy_city).performClick();
        assertEquals("价格：1980元", text(vip, R.id.tv_buy_price));

        vip.findViewById(R.id.btn_buy).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayWayDialog);
        // The wallet option is hidden in this dialog; confirming ends with the 未支付 toast, and the
        // user's level is still 1 afterwards.
        assertEquals(View.GONE, pay.findViewById(R.id.dialog_my_wallet).getVisibility());
        assertEquals("1980", text(pay.getWindow().getDecorView(), R.id.recharge_num));
        pay.findViewById(R.id.dialog_confirm_pay).performClick();
        waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BuyerProvider.getInstance().getAllData().getLevel());
    }

    @Test
    public void onlyAHigherLevelCanBeBought() throws Exception {
        // Here the activity is built with a null Intent after login, without going through 我的.
        login("13800000003", "333333");
        View vip = open(null);
        // With the default level selected this user is refused by toast; after switching to the
        // city level the payment dialog opens instead.
        vip.findViewById(R.id.btn_buy).performClick();
        assertEquals("购买会员只能大与会员当前等级", ShadowToast.getTextOfLatestToast());
        vip.findViewById(R.id.rb_buy_city).performClick();
        vip.findViewById(R.id.btn_buy).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayWayDialog);

        // For this account every purchase is refused with the top-level toast.
        login("13800000004", "444444");
        open(null).findViewById(R.id.btn_buy).performClick();
        assertEquals("您已近是最高级别的会员了", ShadowToast.getTextOfLatestToast());
    }
}
