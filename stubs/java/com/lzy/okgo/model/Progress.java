// Stand-in for the OkGo 3 library: download progress (fraction 0..1, 0 while the length is unknown).
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
}
