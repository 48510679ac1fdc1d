package com.seltarel.xyhc.utils;

import android.content.Context;
import android.net.Uri;

import com.seltarel.xyhc.callback.StringDialogCallback;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.bean.BuyerResultBean;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.CookieStore;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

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

        if ((phone != null && phone != "") && (pwd != null && pwd != "")) {
            result = true;
            String url = "https://mobile.example/login" + "?username=" + Uri.encode(phone) + "&pwd=" + Uri.encode(pwd) + "&t=" + (int)(Math.random() * 100.0D) + "1";
            ((GetRequest)((GetRequest)OkGo.get(url).headers("header1", "headerValue1")).params("param1", "paramValue1", new boolean[0])).execute(new StringDialogCallback() {
                public void onSuccess(Response<String> response) {
                    String jsonStr = response.body();
                    if (response != null && jsonStr.length() > 10) {
                        LoginUtils.processData(jsonStr);

                        CacheUtils.putString(LoginUtils.mContext, "mobile", LoginUtils.buyer.getMobile());

                    }

                }

                public void onError(Response<String> response) {
                }

                public void onFinish() {
                    if (answered != null) answered.run();
                }
            });
        } else {
            buyerProvider.deleteData();
        }

        return result;
    }

    private static void processData(String response) {
        Gson gson = new Gson();
        BuyerResultBean buyerBean = (BuyerResultBean)gson.fromJson(response, BuyerResultBean.class);
        buyer = buyerBean.getResult();
        buyerProvider.addData(buyer);
    }

}
