package com.seltarel.xyhc.callback;

import android.app.Activity;

import com.seltarel.xyhc.utils.WaitDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

/**
 * With an Activity, a wait dialog shows while the request runs. Without one, it is a plain
 * StringCallback.
 */
public abstract class StringDialogCallback extends StringCallback {

    private Activity activity;

    public StringDialogCallback() {
    }

    public StringDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        if (activity != null) {
            WaitDialog.show(activity, "正在加载...");
        }
    }

    @Override
    public void onFinish() {
        if (activity != null) {
            WaitDialog.dismiss();
        }
    }
}
