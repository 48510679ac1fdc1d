/*
 * Checks that both fields are filled, showing a toast and returning at the first empty one. It
 * then saves both values and starts LoginUtils.login with a callback. That callback treats the
 * login as good only when a buyer is now stored and that buyer's mobile equals the number just
 * typed. On a match the screen closes; otherwise a failure toast shows and the screen stays open.
 */
package com.seltarel.xyhc.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseActivity;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.utils.CacheUtils;
import com.seltarel.xyhc.utils.LoginUtils;
import com.seltarel.xyhc.utils.ToastUtil;

/**
 * Saves mobile and password under the keys LoginUtils reads and logs in through it. A good login
 * stores the buyer in BuyerProvider, which is checked once the server has answered.
 */
public class LoginActivity extends BaseActivity {
    private EditText etMobile, etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initToolbarNormal("登录");
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // The mobile is trimmed, but the password is taken exactly as typed, so spaces in it
        // count. mobile is final because the callback compares against it later.
        final String mobile = etMobile.getText().toString().trim();
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShortToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShortToast("请输入密码");
            return;
        }
        // Both values are saved before LoginUtils.login is called, so the login works from these
        // values. Nothing here removes them again, so they stay saved even when the login then
        // fails.
        CacheUtils.putString(this, "mobile", mobile);
        CacheUtils.putString(this, "pwd", pwd);
        LoginUtils.login(getApplicationContext(), new Runnable() {
            @Override
            public void run() {
                BuyerBean buyer = BuyerProvider.getInstance().getAllData();
                // A buyer left over from an earlier login with a different number does not count
                // as success. A null buyer does not count either. Both cases show the failure
                // toast.
                if (buyer != null && mobile.equals(buyer.getMobile())) {
                    finish();
                } else {
                    ToastUtil.showShortToast("登录失败");
                }
            }
        });
    }
}
