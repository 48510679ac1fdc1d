// Stand-in for the OkGo 3 library: request builder; sends through okhttp3 (honouring the okgo.server property) and calls back on the main thread.
// Cache settings are accepted; as in OkGo 3, onSuccess gets only the network answer, and the app reads no cached one.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /**
     * isReplace is ignored, so a repeated key always overwrites; OkGo 3 keeps both values when
     * isReplace is false.
     */
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    /** Adds the method, the params and the target url to a builder that already carries headers and tag. */
    protected abstract okhttp3.Request generateRequest(HttpUrl target, okhttp3.Request.Builder builder);

    public void execute(final Callback<T> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        callback.onStart(this);
        HttpUrl target = HttpUrl.parse(serverUrl(url));
        if (target == null) {
            deliver(handler, callback, null, new IOException("bad url: " + url));
            return;
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        OkGo.getInstance().getOkHttpClient().newCall(generateRequest(target, builder)).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.request().url());
                    }
                    deliver(handler, callback, callback.convertResponse(response), null);
                } catch (Throwable t) {
                    deliver(handler, callback, null, t);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(Handler handler, final Callback<T> callback, final T body, final Throwable error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(new Response<T>(body));
                } else {
                    // The callback gets no exception, unlike OkGo 3, whose Response carries the
                    // failure through getException().
                    callback.onError(new Response<T>(null));
                }
                callback.onFinish();
            }
        });
    }

    /** With okgo.server set, keeps everything after the original authority verbatim behind that origin. */
    private static String serverUrl(String url) {
        String server = System.getProperty("okgo.server");
        int scheme = url.indexOf("://");
        if (server == null || scheme < 0) {
            return url;
        }
        int end = scheme + 3;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        return server + url.substring(end);
    }
}
