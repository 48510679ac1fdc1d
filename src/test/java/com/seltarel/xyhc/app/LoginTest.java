/*
 * Tests login as a visitor does it from 我的. A tap on the purchase records, and then the login
 * button, each start LoginActivity. Its form is then tried with no mobile, with no password, with
 * a wrong password and with the right one. A second test opens 我的 once with stored credentials and
 * once without, and checks the buyer that BuyerProvider holds each time.
 */
package com.seltarel.xyhc.app;

import android.view.View;
import android.widget.EditText;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.user.MineTestCase;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Logging in from 我的, and again at the next start from the stored credentials. */
public class LoginTest extends MineTestCase {

    @Test
    public void logsInFromMine() throws Exception {
        openMine(null, null);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.te_uset_logon_button).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.te_uset_account).getVisibility());
        // The purchase records need a buyer: a visitor is sent to log in.
        tapEntry(3);
        // started() takes the next started Intent off the queue, so the login button's click below
        // must start its own LoginActivity for the following started() call to find.
        started(main.get(), LoginActivity.class);
        mine.findViewById(R.id.te_uset_logon_button).performClick();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(main.get(), LoginActivity.class)).setup().get();
        EditText mobile = (EditText) login.findViewById(R.id.et_mobile);
        EditText pwd = (EditText) login.findViewById(R.id.et_pwd);
        View button = login.findViewById(R.id.btn_login);
        button.performClick();
        // The mobile is checked before the password, so a click with both fields empty reports the
        // missing number.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        mobile.setText("13800000001");
        button.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        pwd.setText("000000");
        button.performClick();
        // The wrong-password answer arrives asynchronously, so the toast is polled; afterwards no
        // buyer is set and the login screen is still open.
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(BuyerProvider.getInstance().getAllData());
        assertFalse(login.isFinishing());
        pwd.setText("123456");
        button.performClick();
        // A successful login finishes LoginActivity, and the stored pwd then holds the password
        // just typed.
        waitFor(login::isFinishing);
        assertEquals("123456", CacheUtils.getString(login, "pwd"));
        // Pausing and resuming MainActivity lets 我的 show the buyer; the checks that follow read
        // the account, the hidden login button and the balance.
        main.pause().resume();
        assertEquals("账号：13800000001", text(mine, R.id.te_uset_account));
        assertEquals(View.GONE, mine.findViewById(R.id.te_uset_logon_button).getVisibility());
        assertEquals("100", text(mine, R.id.te_user_money));
    }

    @Test
    public void startLogsInFromStoredCredentials() throws Exception {
        openMine("13800000002", "654321");
        // The buyer loaded from the stored credentials carries id 10002.
        assertEquals("10002", BuyerProvider.getInstance().getAllData().getId());
        assertEquals("账号：13800000002", text(mine, R.id.te_uset_account));
        // No credentials stored: the start clears the buyer.
        openMine(null, null);
        assertNull(BuyerProvider.getInstance().getAllData());
    }
}
