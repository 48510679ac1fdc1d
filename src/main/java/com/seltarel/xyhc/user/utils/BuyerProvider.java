/*
 * getInstance lazily creates one instance bound to the application context. Each read parses the
 * cached JSON again, so every call returns a new object. A change to that object takes effect only
 * after addData or updataData writes it back. deleteData removes the entry, after which reads
 * return null.
 */
package com.seltarel.xyhc.user.utils;

import android.content.Context;
import android.text.TextUtils;

import com.seltarel.xyhc.app.MyAppliction;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.utils.CacheUtils;
import com.google.gson.Gson;

/**
 * Keeps the logged-in buyer as JSON in the cache under JSON_BUYER, like ExpertProvider.
 */
public class BuyerProvider {
    public static final String JSON_BUYER = "buyer";
    private Context context;
    private static BuyerProvider buyerProvider;

    private BuyerProvider(Context context) {
        this.context = context;
    }

    public static BuyerProvider getInstance() {
        if (buyerProvider == null) {
            buyerProvider = new BuyerProvider(MyAppliction.getContext());
        }
        return buyerProvider;
    }

    /**
     * The stored buyer, or null when none is stored.
     */
    public BuyerBean getAllData() {
        String json = CacheUtils.getString(context, JSON_BUYER);
        // For an absent key CacheUtils returns an empty string, and deleteData leaves exactly that
        // state.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, BuyerBean.class);
    }

    public void addData(BuyerBean buyer) {
        CacheUtils.putString(context, JSON_BUYER, new Gson().toJson(buyer));
    }

    public void updataData(BuyerBean buyer) {
        addData(buyer);
    }

    public void deleteData() {
        CacheUtils.putString(context, JSON_BUYER, null);
    }
}
