package com.seltarel.xyhc.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time. dismiss may be called when nothing is showing.
 */
public class WaitDialog {

    private static ProgressDialog dialog;

    public static void show(Context context, String message) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
