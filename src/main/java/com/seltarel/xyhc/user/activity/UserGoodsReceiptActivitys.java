package com.seltarel.xyhc.user.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseActivity;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;

/**
 * 我的资料: the stored buyer's account, id and balance. Nothing is shown without a stored buyer.
 */
public class UserGoodsReceiptActivitys extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        initToolbarNormal("我的资料");
        BuyerBean buyer = BuyerProvider.getInstance().getAllData();
        if (buyer != null) {
            ((TextView) findViewById(R.id.tv_user_account)).setText("账号：" + buyer.getMobile());
            ((TextView) findViewById(R.id.tv_user_id)).setText("ID：" + buyer.getId());
            // Shown like 我的: the fraction is dropped.
            ((TextView) findViewById(R.id.tv_user_money)).setText("余额：" + (int) buyer.getMoney() + "彩金");
        }
    }
}
