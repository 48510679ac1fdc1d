/*
 * Tests buying a paid article from rows of the 双色球 tab: open clicks a list row, builds the
 * LottoActivity from the intent that click started and waits for its text, and buy presses the buy
 * button and returns the dialog it shows. Each test logs a user in (or not) before opening, then
 * checks the teaser or full text, the buy button's visibility and the wallet balance through
 * BuyerProvider. The fields page and list are shared between open and the test body. A user with
 * 100 who pays 10 keeps 90, a failed third-party payment keeps 100, and a visitor is sent to
 * LoginActivity.
 */
package com.seltarel.xyhc.zhuanjiatuijian;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.LoginActivity;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.zhuanjiatuijian.activity.LottoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid article (双色球 tab rows): teaser and buy, the pay-way dialog, wallet and third-party payment. */
public class PaidArticleTest extends ZjCase {
    /**
     * The article page built by the latest open; each open replaces it, and the screenshot and the
     * LoginActivity check read from it.
     */
    LottoActivity page;
    /**
     * Set only by the first open of a test; later opens click rows of this same list, so they see
     * the login state as it is at that later call.
     */
    ListView list;

    /** Opens row i of the 双色球 tab (started at the first call) and waits for its page. */
    View open(int i) throws Exception {
        // JUnit builds a new test object for each test method, so main is null at a test's first
        // open and tab(3) starts a fresh MainActivity only then.
        if (main == null) {
            list = rows(tab(3), R.id.rv_right, 3);
        }
        list.performItemClick(null, i, i);
        // The page is built from the intent the row click started, so it gets that row's extras,
        // as the app would pass them.
        page = Robolectric.buildActivity(LottoActivity.class, started(main, LottoActivity.class)).setup().get();
        View root = page.getWindow().getDecorView();
        // The article text arrives after setup; without this wait the teaser or full-text checks
        // could read an empty view.
        waitFor(() -> text(root, R.id.html_text).length() > 0);
        return root;
    }

    /**
     * Callers read the balance, gift list and pay-way views from the dialog returned here, so it
     * must be the one the buy click opened and still showing.
     */
    Dialog buy(View root) throws Exception {
        root.findViewById(R.id.btn_buy).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void walletPurchaseOpensTheText() throws Exception {
        login("13800000001", "123456");
        View root = open(0);
        // Before paying, only the teaser with its price of 10 is shown.
        assertTrue(text(root, R.id.html_text).contains("支付 10 彩金后查看全文"));
        Dialog d = buy(root);
        assertEquals("可用余额：100", text(d.getWindow().getDecorView(), R.id.dialog_balance));
        assertEquals(View.VISIBLE, d.findViewById(R.id.recharge_wallet_cb).getVisibility());
        d.findViewById(R.id.dialog_confirm_pay).performClick();
        waitFor(() -> text(root, R.id.html_text).contains("红球胆码：03 14 26"));
        assertEquals(View.GONE, root.findViewById(R.id.btn_buy).getVisibility());
        // The balance shown in the dialog was 100; paying the price of 10 from the wallet leaves
        // 100 - 10 = 90.
        assertEquals(90, (int) BuyerProvider.getInstance().getAllData().getMoney());
        screenshot(page, "paid_article");
        // A second open of the same row, after the purchase, shows the full text without another
        // buy.
        View again = open(0);
        assertTrue(text(again, R.id.html_text).contains("红球胆码"));
    }

    @Test
    public void giftsAndThirdPartyPayment() throws Exception {
        login("13800000001", "123456");
        View root = open(0);
        Dialog d = buy(root);
        ListView gifts = (ListView) d.findViewById(R.id.gift_list);
        // Row 1 is a gift marked 不可用; clicking it only shows that toast and leaves the amount
        // unchanged.
        assertTrue(text(gifts.getAdapter().getView(1, null, gifts), R.id.money).contains("不可用"));
        gifts.performItemClick(null, 1, 1);
        assertEquals("不可用", ShadowToast.getTextOfLatestToast());
        // Ticking the usable gift in row 0 brings the amount to pay from 10 down to 0.
        gifts.performItemClick(null, 0, 0);
        assertEquals("0", text(d.getWindow().getDecorView(), R.id.recharge_num));
        // The ticked row, reused for the used gift as the list recycles rows, shows no tick.
        View ticked = gifts.getAdapter().getView(0, null, gifts);
        assertEquals(View.GONE, gifts.getAdapter().getView(1, ticked, gifts).findViewById(R.id.duigou).getVisibility());
        // A second click on row 0 unticks it, so the amount goes back to the full 10 and row 0 is
        // built without its tick.
        gifts.performItemClick(null, 0, 0);
        assertEquals("10", text(d.getWindow().getDecorView(), R.id.recharge_num));
        assertEquals(View.GONE, gifts.getAdapter().getView(0, null, gifts).findViewById(R.id.duigou).getVisibility());
        // Paying by WeChat ends with the 未支付 toast; the article stays locked, the buy button stays
        // visible and the balance stays at 100.
        d.findViewById(R.id.dialog_wechat).performClick();
        d.findViewById(R.id.dialog_confirm_pay).performClick();
        waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertTrue(text(root, R.id.html_text).contains("查看全文"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_buy).getVisibility());
        assertEquals(100, (int) BuyerProvider.getInstance().getAllData().getMoney());
    }

    @Test
    public void freeArticleAndShortBalance() throws Exception {
        login("13800000002", "654321");
        // Row 1 is free for this user: the full text is shown and there is no buy button.
        View root = open(1);
        assertTrue(text(root, R.id.html_text).contains("蓝球关注 09 13 16"));
        assertEquals(View.GONE, root.findViewById(R.id.btn_buy).getVisibility());
        root = open(0);
        Dialog d = buy(root);
        // For this second user the Alipay option is shown, and choosing the wallet gives an alert
        // 余额不足 instead of paying.
        assertEquals(View.VISIBLE, d.findViewById(R.id.recharge_zhifubao_cb).getVisibility());
        d.findViewById(R.id.dialog_my_wallet).performClick();
        assertEquals("余额不足", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void visitorIsAskedToLogIn() throws Exception {
        // No login here, so the page is opened as a visitor and shows only the teaser.
        View root = open(0);
        assertTrue(text(root, R.id.html_text).contains("查看全文"));
        root.findViewById(R.id.btn_buy).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The visitor's buy click starts LoginActivity from the article page.
        started(page, LoginActivity.class);
        // Logged in, the same list opens an article this user bought before.
        login("13800000003", "333333");
        assertTrue(text(open(0), R.id.html_text).contains("红球胆码"));
    }
}
