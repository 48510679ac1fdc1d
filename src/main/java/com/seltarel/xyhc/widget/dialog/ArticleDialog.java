/*
 * Shows a web page or an HTML string inside a themed dialog that has a title bar, a close button
 * and a progress bar. onCreate wires the views and clients, then loads the bean's path if it is
 * set and its data otherwise. The webViewClient and webChromeClient fields drive the shared
 * progressBar from page start, finish and progress events. onKeyDown walks the WebView's history
 * before the dialog itself handles Back, and downloads are handed to an external viewer.
 */
package com.seltarel.xyhc.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.model.UpdateBean;

public class ArticleDialog  extends Dialog{
    private WebView mWebView;

    /**
     * Supplies the page to show: a non-null path wins, otherwise its data is rendered as HTML.
     */
    private UpdateBean bean;
    private String  titlename;
    private ProgressBar progressBar;
    /**
     * Kept so the download listener can start an activity from the context the dialog was built
     * with.
     */
    private Context context;
    public ArticleDialog(@NonNull Context context, UpdateBean bean, String titlename) {
        // Applies the dialog theme from resources instead of the default dialog style.
        super(context, R.style.dialog);
        this.bean = bean;
        this.titlename = titlename;
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity);
        // 返回按钮
        findViewById(R.id.btn_view_top_send).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        ((TextView)findViewById(R.id.title_middle_textview)).setText(titlename);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        mWebView = (WebView) findViewById(R.id.recharge_rul_web_view);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(webChromeClient);

        // Replaces the plain client set above, so page start and finish toggle the progress bar
        // and URL loads pass through the filter below.
        mWebView.setWebViewClient(webViewClient);
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示



        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        // The WebView does not download anything itself; the URL is wrapped in an ACTION_VIEW
        // intent, and startActivity throws ActivityNotFoundException if no installed app can
        // handle it.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Log.i("ansen",   "拦截22url:" + url);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });
        // Scripts must be enabled for the loaded page's JavaScript to run, including alert() calls
        // that reach onJsAlert.
        mWebView.getSettings().setJavaScriptEnabled(true);

        if(bean.getPath() != null){
            mWebView.loadUrl(bean.getPath());
        }else{
            // Reached only when the path is null; the data string is treated as HTML with a UTF-8
            // charset in the MIME type.
            mWebView.loadData(bean.getData(),"text/html;charset=UTF-8", null);
        }


    }

    private WebViewClient webViewClient = new WebViewClient() {

        // onPageStarted shows the bar and onPageFinished hides it, so the bar is visible only
        // while a page is loading.
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);

        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("ansen",   "拦截url:" + url);
            if (url.equals("http://www.google.com/")) { // 假设不允许加载此url
                return true;// 返回true
            }
           return  super.shouldOverrideUrlLoading(view, String.valueOf(url));


        }

    };
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
            // The page's message is shown in a native, non-cancelable dialog with a single
            // OK-style button.
            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
            builder.setMessage(message).setPositiveButton("确定",null);
            builder.setCancelable(false);
            builder.create().show();

            // The result is confirmed at once, so the page's script continues without waiting for
            // the button; returning true stops the WebView from showing its own alert.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("ansen", "网页标题:" + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and maps straight onto the bar.
            progressBar.setProgress(newProgress);
        }

    };



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks web history. For example, after following two links, two Back presses
        // return to the first page and a third reaches super, which closes the dialog.
        Log.i("ansen", "是否有上一个页面:" + mWebView.canGoBack());
        if (mWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {  //点击返回按钮的时候判断有没有上一页
            mWebView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }



    /**
     * html调用客户端
     * @param json
     */
    @JavascriptInterface
    public void getClient(String  json){
        // Only logs the string the page passes in; it changes no state.
        Log.i("ansen", "html调用客户端:" + json);

    }
}
