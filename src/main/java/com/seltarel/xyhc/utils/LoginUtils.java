/*
 * Replays a cached login: it reads the stored mobile and password, posts them to the login
 * endpoint, and on a usable answer parses the buyer with Gson, stores it through BuyerProvider and
 * re-caches its mobile. Static fields hold the context, the provider and the last parsed buyer,
 * which login and its response callback share. When either credential is missing, the stored buyer
 * data is deleted instead.
 */
package com.seltarel.xyhc.utils;

import android.content.Context;

import com.seltarel.xyhc.callback.StringDialogCallback;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.bean.BuyerResultBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.CookieStore;
import com.lzy.okgo.model.Response;

public class LoginUtils {
    private static BuyerBean buyer;
    private static BuyerProvider buyerProvider;
    private static Context mContext;

    public static boolean login(Context context) {
        return login(context, null);
    }

    /**
     * answered, if given, runs on the main thread once the server's answer has been handled.
     */
    public static boolean login(Context context, final Runnable answered) {
        mContext = context;
        buyerProvider = BuyerProvider.getInstance();
        String phone = CacheUtils.getString(mContext, "mobile");
        String pwd = CacheUtils.getString(mContext, "pwd");
        CookieStore cookieStore = OkGo.getInstance().getCookieJar().getCookieStore();
        cookieStore.getAllCookie();
        boolean result = false;

        // A request is sent only when both cached values pass this check.
        if ((phone != null && phone != "") && (pwd != null && pwd != "")) {
            result = true;
            // The credentials go in the POST form body, not in the URL.
            String url = "https://mobile.example/login" + "?t=" + (int)(Math.random() * 100.0D) + "1";
            OkGo.<String>post(url).headers("header1", "headerValue1").params("username", phone).params("pwd", pwd).params("param1", "paramValue1").execute(new StringDialogCallback() {
                public void onSuccess(Response<String> response) {
                    String jsonStr = response.body();
                    // A body of ten characters or fewer is ignored, so nothing is parsed or
                    // stored.
                    if (response != null && jsonStr.length() > 10) {
                        LoginUtils.processData(jsonStr);

                        // An answer with no buyer in it is a failed login.
                        if (LoginUtils.buyer != null) {
                            CacheUtils.putString(LoginUtils.mContext, "mobile", LoginUtils.buyer.getMobile());
                        }

                    }

                }

                public void onError(Response<String> response) {
                }

                // onFinish follows both the success and the error path, so answered runs either
                // way.
                public void onFinish() {
                    if (answered != null) answered.run();
                }
            });
        } else {
            buyerProvider.deleteData();
        }

        // True means only that the request was started; the outcome arrives later in the callback.
        return result;
    }

    /**
     * Overwrites the shared buyer field and hands the parsed result to addData, which also happens
     * when the answer holds no buyer.
     */
    private static void processData(String json) {
        Gson gson = new Gson();
        BuyerResultBean buyerResult = gson.fromJson(json, BuyerResultBean.class);
        buyer = buyerResult.getResult();
        buyerProvider.addData(buyer);
    }

}
