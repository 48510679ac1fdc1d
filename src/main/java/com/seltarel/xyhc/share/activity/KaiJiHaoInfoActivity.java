/*
 * Shows one article whose address arrives as the launching Intent's data URL, along with extras
 * for title, ids, an ArticleEntity and a flag for showing the title bar. onCreate binds the views
 * and posts a task to record the rich-text view's width after layout. It then reads the Intent,
 * sets the title bar and date, and fetches the URL with OkGo. A reply longer than 30 characters
 * replaces the loading label with the rich text, laid out to the recorded width.
 */
package com.seltarel.xyhc.share.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.callback.StringDialogCallback;
import com.seltarel.xyhc.home.bean.ArticleEntity;
import com.seltarel.xyhc.home.view.CustomTextView;
import com.seltarel.xyhc.utils.RichText;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.net.MalformedURLException;
import java.net.URL;

public class KaiJiHaoInfoActivity extends Activity {
    private boolean isweb;
    private String titlename, from;
    private URL mIntentUrl;
    private ImageButton title_left_imageview;
    private String articleid, userid;
    private LinearLayout from_div;
    private ArticleEntity item;
    private RichText html_text;
    private RelativeLayout web_title;
    private CustomTextView loading;
    private LinearLayout rootView;
    private TextView tvFrom, addTime, tv_view, tv_name;
    private WebView webView;
    private Long startTimeSeconds = System.currentTimeMillis() / 1000;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaijihao_view);

        rootView = this.findViewById(R.id.main_root);
        tvFrom = (TextView) this.findViewById(R.id.tv_from);
        addTime = (TextView) this.findViewById(R.id.tv_home_add_time);
        tv_view = (TextView) this.findViewById(R.id.tv_view);
        html_text = (RichText) this.findViewById(R.id.html_text);
        from_div = (LinearLayout) this.findViewById(R.id.from_div);
        tv_name = (TextView) this.findViewById(R.id.tv_name);
        loading = (CustomTextView) this.findViewById(R.id.loading);
        loading.setTypeface(Typeface.SERIF);
        loading.getPaint().setFakeBoldText(true); //设置粗体

        // Measure the text width once the layout has been laid out
        rootView.post(new Runnable() {
            @Override
            public void run() {
                Log.i("333=", "mBtn1: " + html_text.getWidth() + ", " + html_text.getHeight());
                // This runs from the root view's queue after the first layout pass, when getWidth
                // reports a real size rather than 0. The value is later passed to setRichText.
                t_width = html_text.getWidth();
            }
        });

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Adds 80 pixels of top padding on Lollipop and later; setPadding takes raw pixels,
            // not density-independent units.
            rootView.setPadding(0, 80, 0, 0);
        }
        Intent intent = this.getIntent();
        if (intent != null) {
            // Any exception ends the block silently. If getData() is null, mIntentUrl, titlename,
            // item and the other extras stay null and isweb stays false, so the title bar below is
            // hidden even though the isweb extra defaults to true.
            try {
                mIntentUrl = new URL(intent.getData().toString());
                titlename = intent.getStringExtra("titlename");
                articleid = intent.getStringExtra("articleid");
                userid = intent.getStringExtra("userid");
                item = (ArticleEntity) intent.getSerializableExtra("item");
                isweb = intent.getBooleanExtra("isweb", true);
                from = (String) intent.getSerializableExtra("from");
                tv_name.setText(titlename);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {

            } catch (Exception e) {

            }
        }
        web_title = (RelativeLayout) this.findViewById(R.id.web_title);
        Log.i("ansen", "拦截url:" + mIntentUrl);
        if (isweb) {
            web_title.setVisibility(View.VISIBLE);
        } else {
            web_title.setVisibility(View.GONE);
        }
        // The date is set only when the serialized item and its add time are both present;
        // otherwise the layout's own text remains.
        if (item != null && item.getAdd_time() != null) {
            addTime.setText(item.getAdd_time());
        }
        title_left_imageview = (ImageButton) this.findViewById(R.id.title_left_imageview);
        title_left_imageview.setVisibility(View.VISIBLE);
        title_left_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KaiJiHaoInfoActivity.this.finish();
            }
        });

        // Must follow the Intent parsing above, because the request address is read from
        // mIntentUrl.
        getDataFromNet();
    }

    /**
     * Width of html_text in pixels: 0 until the posted runnable has run.
     */
    private int t_width = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void getDataFromNet() {
        // Concatenation turns the URL into text; a null mIntentUrl becomes the string "null".
        String url = mIntentUrl + "";
        OkGo.<String>get(url)
                .tag(this)
                .headers("header1", "headerValue1")//
                .execute(new StringDialogCallback(this) {
                    // A null body, or one of 30 characters or fewer, leaves the loading label
                    // visible and the title and source row unchanged. A longer body reveals them
                    // and renders res as rich text at width t_width.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        if(res!=null&&res.length()>30){
                            tv_name.setVisibility(View.VISIBLE);
                            from_div.setVisibility(View.VISIBLE);
                            loading.setVisibility(View.GONE);
                            html_text.setRichText(res, t_width);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

}
