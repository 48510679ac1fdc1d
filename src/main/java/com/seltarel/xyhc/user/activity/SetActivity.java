package com.seltarel.xyhc.user.activity;

import android.os.Bundle;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseActivity;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.utils.CacheUtils;
import com.seltarel.xyhc.utils.ShowDialog;

/**
 * Settings. 退出登录, once confirmed, clears the stored credentials, the buyer and the session
 * cookies and returns result 180, which TabMySelfFragment passes up to its host.
 */
public class SetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        initToolbarNormal("设置");
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShowDialog().show(SetActivity.this, "确定退出登录吗？", new ShowDialog.OnBottomClickListener() {
                    @Override
                    public void positive() {
                        // A null value removes the key, so LoginUtils finds no credentials.
                        CacheUtils.putString(SetActivity.this, "mobile", null);
                        CacheUtils.putString(SetActivity.this, "pwd", null);
                        BuyerProvider.getInstance().deleteData();
                        OkGo.getInstance().getCookieJar().getCookieStore().removeAllCookie();
                        setResult(180);
                        finish();
                    }

                    @Override
                    public void negative() {
                    }
                });
            }
        });
    }
}
