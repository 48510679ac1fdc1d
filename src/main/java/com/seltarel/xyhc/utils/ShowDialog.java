/*
 * Shows a FamilyDialogActivity confirmation with a message and two buttons. Each tap is forwarded
 * to an optional OnBottomClickListener and then closes the dialog. show uses a fixed confirm label
 * and show2 takes it from the caller; both use the same cancel label.
 */
package com.seltarel.xyhc.utils;

import android.content.Context;

import com.seltarel.xyhc.app.FamilyDialogActivity;

public class ShowDialog {
    private FamilyDialogActivity customDialog;

    public void show(Context context, String msg, final OnBottomClickListener onBottomClickListener) {
        // Each call creates a new dialog and replaces this field. The button handlers read the
        // field when tapped, so they dismiss the dialog most recently created by this instance.
        customDialog = new FamilyDialogActivity(context);
        customDialog.setMessage(msg);
        customDialog.setYesOnClickListener("确定", new FamilyDialogActivity.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                // With a null listener, the tap still closes the dialog.
                if (onBottomClickListener != null) onBottomClickListener.positive();
                customDialog.dismiss();
            }
        });
        customDialog.setNoOnClickListener("取消", new FamilyDialogActivity.onNoClickListener() {
            @Override
            public void onNoClick() {
                if (onBottomClickListener != null) onBottomClickListener.negative();
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    public void show2(Context context, String msg,String confirmMsg, final OnBottomClickListener onBottomClickListener) {
        customDialog = new FamilyDialogActivity(context);
        customDialog.setMessage(msg);
        // Only the confirm label differs from show.
        customDialog.setYesOnClickListener(confirmMsg, new FamilyDialogActivity.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                if (onBottomClickListener != null) onBottomClickListener.positive();
                customDialog.dismiss();
            }
        });
        customDialog.setNoOnClickListener("取消", new FamilyDialogActivity.onNoClickListener() {
            @Override
            public void onNoClick() {
                if (onBottomClickListener != null) onBottomClickListener.negative();
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }


    /**
     * positive is called for the confirm button and negative for the cancel button.
     */
    public interface OnBottomClickListener {
        //点击确定按钮事件
        public void positive();

        //点击取消按钮事件
        public void negative();
    }
}
