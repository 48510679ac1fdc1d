/*
 * Shows toasts through one Toast kept in a static field, so a new message replaces the text of the
 * current toast rather than stacking another. The first call creates that toast and fixes its
 * duration and, in the Center and Top variants, its gravity. Later calls only change the text, so
 * position and duration stay as the first call set them. showMyToast repeats a toast on one Timer
 * until a second Timer cancels both.
 */
package com.seltarel.xyhc.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.seltarel.xyhc.app.MyAppliction;

import java.util.Timer;
import java.util.TimerTask;

/**
 * toast封装工具类
 */

public class ToastUtil{
    private static Toast toast = null;
    public static void showShortToast(String msg) {
        // While the application context is unavailable nothing is shown and the shared toast is
        // not created.
        if (MyAppliction.getContext() != null) {

            if (toast == null) {
                toast = Toast.makeText(MyAppliction.getContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    /**
     * short toast
     *
     */
    public static void showShortToastCenter(String msg) {

        if (MyAppliction.getContext() != null) {

            if (toast == null) {
                toast = Toast.makeText(MyAppliction.getContext(), msg, Toast.LENGTH_SHORT);
                // Gravity is applied only when this call creates the toast. If another method
                // created it first, the message appears where that toast was placed.
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    public static void showShortToastTop(String msg) {

        if (MyAppliction.getContext() != null) {

            if (toast == null) {
                toast = Toast.makeText(MyAppliction.getContext(), msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }


    /**
     * long toast
     *
     */
    public static void showLongToast(String msg) {
        if (MyAppliction.getContext() != null) {

            if (toast == null) {
                // LENGTH_LONG takes effect only when this call is the one that creates the toast.
                toast = Toast.makeText(MyAppliction.getContext(), msg, Toast.LENGTH_LONG);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    /**
     * long toast
     *
     */
    public static void showLongToastCenter(String msg) {
        if (MyAppliction.getContext() != null) {

            if (toast == null) {
                toast = Toast.makeText(MyAppliction.getContext(), msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }


    public static void showLongToastTop(String msg) {
        if (MyAppliction.getContext() != null) {

            if (toast == null) {
                toast = Toast.makeText(MyAppliction.getContext(), msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }


    public static void showMyToast(String msg, int durationMillis) {
        if (toast == null) {
            // On creation this toast is centred and long.
            toast = Toast.makeText(MyAppliction.getContext(), msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(msg);
        }
        // Shows the toast at once and then every 5000 ms. The task runs on the Timer's own
        // background thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {

                toast.show();
            }
        }, 0, 5000);
        // For example, durationMillis 12000 shows the toast at 0, 5000 and 10000 ms. Then at 12000
        // ms the toast and the repeating timer are cancelled.
        Timer timerout = new Timer();
        timerout.schedule(new TimerTask() {

            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, durationMillis);

    }
}
