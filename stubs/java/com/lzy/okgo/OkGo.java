// Stand-in for the OkGo 3 library: entry point; holds the OkHttpClient and its cookie jar.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private CookieJarImpl cookieJar = new CookieJarImpl(new MemoryCookieStore());
    private OkHttpClient client;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<T>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }

    /** Starts afresh: a new cookie jar and a new client. */
    public synchronized OkGo init(Application app) {
        cookieJar = new CookieJarImpl(new MemoryCookieStore());
        client = null;
        getOkHttpClient();
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().cookieJar(cookieJar).build();
        }
        return client;
    }

    public synchronized CookieJarImpl getCookieJar() {
        return cookieJar;
    }
}
