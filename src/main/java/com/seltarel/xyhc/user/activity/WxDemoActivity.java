/*
 * A static screen that shows the activity_wx_demo layout under a standard toolbar titled 微信, with
 * no logic of its own.
 */
package com.seltarel.xyhc.user.activity;

import android.os.Bundle;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseActivity;

public class WxDemoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_demo);
        initToolbarNormal("微信");
    }
}
