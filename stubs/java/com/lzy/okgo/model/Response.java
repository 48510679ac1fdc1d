// Stand-in for the OkGo 3 library: what a callback receives (body, or the failure).
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
