/*
 * Callback interface whose implementers receive a single string tag through onJsFunctionCalled.
 */
package com.seltarel.xyhc.utils;

public interface WebViewJavaScriptFunction {

    //自定义接口

    void onJsFunctionCalled(String tag);

}
