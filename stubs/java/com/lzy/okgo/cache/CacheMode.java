// Stand-in for the OkGo 3 library: the cache modes the app uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    FIRST_CACHE_THEN_REQUEST
}
