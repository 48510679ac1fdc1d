// Stand-in for the OkGo 3 library: entry point; holds the OkHttpClient, its cookie jar and the response cache.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final Map<String, Object> cache = Collections.synchronizedMap(new HashMap<String, Object>());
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

    /** Starts afresh: a new cookie jar, a new client and an empty cache. */
    public synchronized OkGo init(Application app) {
        cookieJar = new CookieJarImpl(new MemoryCookieStore());
        client = null;
        cache.clear();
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

    /** Bodies stored by CacheMode.FIRST_CACHE_THEN_REQUEST, by cache key. */
    public Map<String, Object> getCache() {
        return cache;
    }
}
