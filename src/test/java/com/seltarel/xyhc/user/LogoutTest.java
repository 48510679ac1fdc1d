/*
 * Drives logout end to end through the real screens. 我的 starts SetActivity for a result, and the
 * test builds SetActivity from the captured Intent and answers its confirmation dialog twice. It
 * then hands SetActivity's result code back to MainActivity itself. After 确定 the test checks that
 * BuyerProvider, the cached password and OkGo's cookie store all show the user as logged out.
 */
package com.seltarel.xyhc.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.MyAppliction;
import com.seltarel.xyhc.user.activity.SetActivity;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings from 我的: 退出登录 asks first; 取消 keeps the login, 确定 ends it and 我的 shows the visitor view. */
public class LogoutTest extends MineTestCase {

    @Test
    public void logsOutAfterConfirmation() throws Exception {
        openMine("13800000001", "123456");
        mine.findViewById(R.id.title_right_imageview).performClick();
        // The settings icon starts SetActivity for a result; this Intent is kept so the same
        // Intent can later carry the result back to MainActivity.
        Intent intent = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        SetActivity set = Robolectric.buildActivity(SetActivity.class, intent).setup().get();
        set.findViewById(R.id.btn_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", text(dialog.getWindow().getDecorView(), R.id.family_message));
        // 取消 must only close the dialog: SetActivity stays open and the buyer data stays loaded.
        dialog.findViewById(R.id.family_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(set.isFinishing());
        assertNotNull(BuyerProvider.getInstance().getAllData());

        set.findViewById(R.id.btn_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.family_yes).performClick();
        assertTrue(set.isFinishing());
        // The test expects SetActivity to finish with result code 180, the same code it later
        // delivers to MainActivity.
        assertEquals(180, shadowOf(set).getResultCode());
        assertNull(BuyerProvider.getInstance().getAllData());
        assertEquals("", CacheUtils.getString(MyAppliction.getContext(), "pwd"));
        // The session ends with the login: no server cookie is kept.
        assertTrue(OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie().isEmpty());
        // SetActivity was built on its own, so its result is not routed to MainActivity; the test
        // pauses MainActivity, delivers the code itself and resumes, as happens around
        // onActivityResult.
        main.pause();
        shadowOf(main.get()).receiveResult(intent, 180, null);
        main.resume();
        // MainActivity is expected to pass the received code on as its own result, and 我的 then
        // shows the login button, no account and a zero balance.
        assertEquals(180, shadowOf(main.get()).getResultCode());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.te_uset_logon_button).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.te_uset_account).getVisibility());
        assertEquals("0", text(mine, R.id.te_user_money));
    }
}
