/*
 * onCreate reads the extras, fills the expert and price line, and starts the page load. Buying
 * runs showPayWay, then PayWayDialog's callback, then buy. A successful buy stores the returned
 * buyer and reloads the page with its id. userid, bean and price are set in onCreate and read by
 * the later steps, and only a successful purchase changes userid.
 */
package com.seltarel.xyhc.zhuanjiatuijian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.app.LoginActivity;
import com.seltarel.xyhc.base.BaseActivity;
import com.seltarel.xyhc.home.bean.ReadListBean;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.bean.BuyerResultBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.utils.PayWayDialog;
import com.seltarel.xyhc.utils.RichText;
import com.seltarel.xyhc.utils.ToastUtil;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;

/**
 * A paid expert article. The page is the data URI, which stops at "/userid/", plus the "userid"
 * extra, else the stored buyer's id; the server shows the full text only to a user who bought it.
 * A priced article has a buy button that opens PayWayDialog and posts the order.
 */
public class JcBuyActivity extends BaseActivity {
    private String userid;
    private ReadListBean bean;
    private int price;
    private RichText htmlText;
    private Button buyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jc_buy);
        Intent intent = getIntent();
        userid = intent.getStringExtra("userid");
        BuyerBean stored = BuyerProvider.getInstance().getAllData();
        // The extra wins over the stored buyer. With neither, userid stays null and the page loads
        // without an id.
        if (userid == null && stored != null) {
            userid = stored.getId();
        }
        // readListBean is required, because price and the fallback title come from it.
        bean = (ReadListBean) intent.getSerializableExtra("readListBean");
        price = bean.getPrice();
        String titlename = intent.getStringExtra("titlename");
        initToolbarNormal(titlename != null ? titlename : bean.getTitle());
        ExpertBean.ResultBean expert = (ExpertBean.ResultBean) intent.getSerializableExtra("expert");
        // An expert named A at price 10 gives "专家：A  价格：10彩金"; with no expert and price 0 the line
        // is empty.
        String line = expert != null ? "专家：" + expert.getName() : "";
        if (price > 0) {
            line += "  价格：" + price + "彩金";
        }
        ((TextView) findViewById(R.id.tv_expert_price)).setText(line);

        findViewById(R.id.title_left_imageview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        htmlText = (RichText) findViewById(R.id.html_text);
        buyButton = (Button) findViewById(R.id.btn_buy);
        // Articles priced 0 or less get no buy button.
        buyButton.setVisibility(price > 0 ? View.VISIBLE : View.GONE);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayWay();
            }
        });
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Appends the id to the URI's text, e.g. ".../userid/" plus 42 gives ".../userid/42".
        String url = getIntent().getData() + (userid == null ? "" : userid);
        OkGo.<String>get(url).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                htmlText.setRichText(response.body(), htmlText.getWidth());
            }
        });
    }

    private void showPayWay() {
        final BuyerBean buyer = BuyerProvider.getInstance().getAllData();
        // Buying needs a stored buyer; without one the user is sent to log in and no dialog opens.
        if (buyer == null) {
            ToastUtil.showShortToast("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The dialog offers the buyer's gifts, and the chosen way, amount and gift id come back
        // through back.
        PayWayDialog dialog = new PayWayDialog(this, buyer.getGift(), R.style.BottomDialog, false,
                new PayWayDialog.OnCustomDialogListener() {
                    @Override
                    public void back(int payWay, int payMoney, int payGiftId) {
                        buy(buyer.getId(), payWay, payMoney, payGiftId);
                    }
                });
        // setRechargeNum needs the views that show() creates.
        dialog.show();
        // Passes the article price and the balance cut to an int, e.g. 9.9 as 9.
        dialog.setRechargeNum(price, (int) buyer.getMoney());
    }

    private void buy(String buyerId, int payWay, int payMoney, int payGiftId) {
        // Every value is sent as a string, and bean's id names the article.
        OkGo.<String>post("http://3g.backend.example/index.php/XyJingcai/buyArticle").tag(this)
                .params("user_id", buyerId)
                .params("article_id", bean.getId() + "")
                .params("payway", payWay + "")
                .params("money", payMoney + "")
                .params("gift_id", payGiftId + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A paid order answers the buyer with the new balance; anything else is a
                        // message. The page now has the full text for this user.
                        if (response.body().startsWith("{")) {
                            BuyerResultBean result = new Gson().fromJson(response.body(), BuyerResultBean.class);
                            BuyerProvider.getInstance().updataData(result.getResult());
                            // Taking the id from the returned buyer lets the reload ask for this
                            // buyer's copy, even when the page was opened without an id.
                            userid = result.getResult().getId();
                            // Hiding the button keeps this screen from starting a second purchase
                            // of the same article.
                            buyButton.setVisibility(View.GONE);
                            getDataFromNet();
                        } else {
                            ToastUtil.showShortToast(response.body());
                        }
                    }
                });
    }
}
