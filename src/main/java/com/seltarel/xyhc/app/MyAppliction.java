package com.seltarel.xyhc.app;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;

/**
 * Holds the application context for the providers and toasts, and sets up OkGo.
 */
public class MyAppliction extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        OkGo.getInstance().init(this);
    }

    public static Context getContext() {
        return context;
    }
}
