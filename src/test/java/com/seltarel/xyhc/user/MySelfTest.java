/*
 * Logs in with stored credentials and checks the 我的 header against the stub account. It then taps
 * the first three grid entries and reads the Intent each one starts. Where the target's content
 * matters, it builds that activity from the Intent.
 */
package com.seltarel.xyhc.user;

import android.content.Intent;
import android.view.View;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.user.activity.BrowserActivity;
import com.seltarel.xyhc.user.activity.UserGoodsReceiptActivitys;
import com.seltarel.xyhc.user.activity.VipUsersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** 我的 for a logged-in user: the account, the balance, and the grid's entries (我的资料, 代理升级, 联系客服). */
public class MySelfTest extends MineTestCase {

    @Test
    public void showsTheAccountAndOpensItsEntries() throws Exception {
        openMine("13800000001", "123456");
        assertEquals(View.GONE, mine.findViewById(R.id.te_uset_logon_button).getVisibility());
        assertEquals("账号：13800000001", text(mine, R.id.te_uset_account));
        assertEquals("100", text(mine, R.id.te_user_money));
        assertEquals("100", text(mine, R.id.te_get_money));
        screenshot(main.get(), "mine");

        // Entry 0 starts UserGoodsReceiptActivitys, which shows the same logged-in account, its ID
        // and its balance.
        tapEntry(0);
        View ziliao = Robolectric.buildActivity(UserGoodsReceiptActivitys.class, started(main.get(), UserGoodsReceiptActivitys.class)).setup().get().getWindow().getDecorView();
        assertEquals("我的资料", text(ziliao, R.id.title_middle_textview));
        assertEquals("账号：13800000001", text(ziliao, R.id.tv_user_account));
        assertEquals("ID：10001", text(ziliao, R.id.tv_user_id));
        assertEquals("余额：100彩金", text(ziliao, R.id.tv_user_money));

        tapEntry(1);
        // Entry 1 starts VipUsersActivity with no data Uri.
        assertNull(started(main.get(), VipUsersActivity.class).getData());

        tapEntry(2);
        Intent kefu = started(main.get(), BrowserActivity.class);
        assertEquals("联系客服", kefu.getStringExtra("titlename"));
        final View page = Robolectric.buildActivity(BrowserActivity.class, kefu).setup().get().getWindow().getDecorView();
        // The customer service page fills its HTML asynchronously, so the test waits for the
        // hotline text instead of reading it at once.
        waitFor(() -> text(page, R.id.html_text).contains("客服热线：400-800-8800"));
        assertEquals("联系客服", text(page, R.id.tv_name));
    }
}
