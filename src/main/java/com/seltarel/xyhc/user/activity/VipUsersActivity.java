/*
 * Runs the VIP membership purchase screen. onCreate reads the stored buyer and its level, builds
 * the tabs, article web view and buy controls, then requests banner ads and the VIP price list.
 * When the prices arrive the channel button is checked, which fires the radio-group listener that
 * sets buyLevel and the price label. The buy button then checks buyLevel against memberLevel and
 * opens a payment dialog whose choice posts an order, and a JSON reply to that order replaces the
 * buyer held by BuyerProvider. initViews and initEvents must run before the requests, because the
 * reply handlers use adresult and the listeners those two set up.
 */
package com.seltarel.xyhc.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.base.BaseActivity;
import com.seltarel.xyhc.callback.StringDialogCallback;
import com.seltarel.xyhc.user.bean.AdBean;
import com.seltarel.xyhc.user.bean.Adv2DataList;
import com.seltarel.xyhc.user.bean.BuyerBean;
import com.seltarel.xyhc.user.bean.BuyerResultBean;
import com.seltarel.xyhc.user.bean.VipName;
import com.seltarel.xyhc.user.utils.BuyerProvider;
import com.seltarel.xyhc.utils.PayWayDialog;
import com.seltarel.xyhc.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.listener.OnLoadImageListener;

import java.util.ArrayList;
import java.util.List;

public class VipUsersActivity extends BaseActivity implements View.OnClickListener,OnBannerClickListener {

    @Bind(R.id.webview)
    WebView webView;
    @Bind(R.id.rb_buy_channel)
    RadioButton rbBuyChannel;
    @Bind(R.id.rb_buy_city)
    RadioButton rbBuyCity;
    @Bind(R.id.rb_buy_team)
    RadioButton rbBuyTeam;
    @Bind(R.id.rg_buy_group)
    RadioGroup rgBuyGroup;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.title_left_imageview)
    ImageView titleLeftImageview;
    @Bind(R.id.title_middle_textview)
    TextView titleMiddleTextview;

    @Bind(R.id.tv_buy_price)
    TextView  tvBuyPrice;

    @Bind(R.id.btn_buy)
    Button  buyButton;
    BuyerBean buyer;
    private Banner adbanner;
    private List<Adv2DataList> adresult;

    int tabIndex = 0;
    private BuyerProvider buyerProvider;
    /**
     * Level chosen with the radio buttons, from 2 to 4; it stays 0 until the first check.
     */
    int buyLevel = 0;
    /**
     * Level of the stored buyer when the screen opened, or 0 without one; it filters the prices
     * shown and gates the buy button.
     */
    private Integer memberLevel;
    /**
     * Null until the price request succeeds; getPrice returns early while it is.
     */
    private VipName.DataBean vipDataPrice;


    @Override
    public void OnBannerClick(int position) {

    }


    /**
     * Used by getUserDataFromNet; a non-null response has its body parsed as a buyer result and
     * stored through processData.
     */
    public class MyStringCallback extends StringDialogCallback {
        @Override
        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
            if (response != null) {
                String res = response.body();
                // 解析响应字符串
                processData(res);
            }
        }
    }

    /**
     * Fetches the level prices. The reply replaces vipDataPrice before the channel button is
     * checked, so the listener fired by that check finds prices to show; setChecked fires the
     * listener only when the checked state actually changes.
     */
    public void getVipDataFromNet() {

        String url="http://app-server.example/json/vip.json";
        GetRequest request = OkGo.get(url);
        request.tag(this);
        request.headers("header1", "headerValue1");
        request.params("param1", "paramValue1");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String res = response.body();
                // 解析响应字符串
                vip_processData(res);
                // The default level (channel), now that its price is known.
                rbBuyChannel.setChecked(true);
            }
        });
    }

    /**
     * Fetches the banner ads. The reply refills adresult first and only then builds the banner, so
     * setBannerData works from the list just received.
     */
    public void getADDataFromNet() {
        String url="http://app-server.example/json/user/info.do?method=getDaili";
        GetRequest request = OkGo.get(url);
        request.tag(this);
        request.headers("header1", "headerValue1");
        request.params("param1", "paramValue1");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String res = response.body();
                // 解析响应字符串
                ad_processData(res);
                setBannerData();
            }
        });
    }






    public void getUserDataFromNet() {
        String url= "";
        GetRequest request = OkGo.get(url);
        request.tag(this);
        request.headers("header1", "headerValue1");
        request.params("param1", "paramValue1");
        request.execute(new MyStringCallback());
    }


    protected void initEvents() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows article 1, tab 1 shows article 2, and any other position shows
                // article 3.
                if(tab.getPosition() == 0){
                    webView.loadUrl("http://app-server.example/app/article/view.do?id=1");
                }else if (tab.getPosition() == 1){
                    webView.loadUrl("http://app-server.example/app/article/view.do?id=2");
                }else{
                    if (tab.getPosition() != 2){}
                    webView.loadUrl("http://app-server.example/app/article/view.do?id=3");
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first tab was selected in initViews before this listener existed, so its article is
        // loaded here directly.
        webView.loadUrl("http://app-server.example/app/article/view.do?id=1");



        rgBuyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                ToastUtil.showShortToastCenter("您" + checkedId);
                buyLevel = checkedId;
                // Each level's price index is the level minus one: city is level 4 with index 3,
                // team is level 3 with index 2, and any other button, the channel one included,
                // gives level 2 with index 1.
                switch (checkedId){
                    case R.id.rb_buy_city:
                        buyLevel = 4;
                        setPrice(3);
                        break;
                    case R.id.rb_buy_team:
                        buyLevel = 3;
                        setPrice(2);
                        break;
                    default:
                        buyLevel = 2;
                        setPrice(1);
                        break;
                }

            }
        });
    }

    /**
     * Shows a price only when the chosen level is at least memberLevel; at level 4, or any
     * memberLevel above 4, the label stays as it was. For example, a level-3 member who chooses
     * team (index 2) sees price3, but choosing channel (index 1) leaves the previous price on
     * screen.
     */
    private void setPrice(int priceIndex) {
        if (memberLevel == 4){
            // 已是最高级别会员
        }else if(memberLevel == 3){
            if (priceIndex > 1){
               getPrice(priceIndex);
            }
        }else if (memberLevel == 2){
            if (priceIndex > 0 ){
                getPrice(priceIndex);
            }
        }else if (memberLevel < 2){
            getPrice(priceIndex);
        }
    }

    /**
     * Index n shows the price of level n+1: 1 → price2, 2 → price3, 3 → price4. Any other value,
     * or no prices yet (not loaded, or their request failed), leaves the label unchanged.
     */
    private void getPrice(int priceIndex) {
        if (vipDataPrice == null){
            return;
        }
        if (priceIndex == 1){
            tvBuyPrice.setText("价格：" + vipDataPrice.getPrice2() + "元");
        }
        if (priceIndex == 2){
            tvBuyPrice.setText("价格：" + vipDataPrice.getPrice3() + "元");
        }if (priceIndex == 3){
            tvBuyPrice.setText("价格：" + vipDataPrice.getPrice4() + "元");
        }
    }


    protected void initViews() {
        adbanner = (Banner) findViewById(R.id.banner);
        adbanner.setOnClickListener(this);
        buyButton.setOnClickListener(this);

        titleLeftImageview.setVisibility(View.VISIBLE);
        initToolbarNormal("订购产品");
        // Shows zero until the price list arrives and a level is checked.
        tvBuyPrice.setText("价格：" + 0.0+"元");
        tablayout.addTab(tablayout.newTab().setText(R.string.str_buy_tab_product));
        tablayout.addTab(tablayout.newTab().setText(R.string.str_buy_tab_notice));
        tablayout.addTab(tablayout.newTab().setText(R.string.str_buy_tab_question));
        // This selection happens before initEvents adds the tab listener, so by itself it loads no
        // article.
        tablayout.getTabAt(0).select();
        webView.scrollTo(0,244);

         // Assigned before any request is sent, because ad replies and banner clicks read this
         // list.
         adresult = new ArrayList<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_vip_users);
        ButterKnife.bind(this);

        buyerProvider = BuyerProvider.getInstance();
        buyer = buyerProvider.getAllData();
        // With no stored buyer memberLevel is 0, so every price is shown and the buy button never
        // refuses on level.
        memberLevel = buyer != null ? buyer.getLevel() : 0;

        initViews();
        initEvents();
        // 加载广告
        getADDataFromNet();
        // 加载vip 等级数据
        getVipDataFromNet();
    }

    @Override
    public void setTheme(int resid) {
        // Ignores the requested resource and always applies the white app theme.
        super.setTheme(R.style.AppTheme_white);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v == buyButton){
            // Level-4 members are refused outright. Otherwise the chosen level must be at least
            // the current one, so a level-3 member may buy team (3) or city (4) but not channel
            // (2). Before any button is checked buyLevel is 0, which refuses every member above
            // level 0.
            if (memberLevel == 4){
                ToastUtil.showShortToastCenter("您已近是最高级别的会员了");
            }else if (memberLevel > buyLevel ){
                ToastUtil.showShortToastCenter("购买会员只能大与会员当前等级");
            } else {
                buy();
            }
        }


    }

    /**
     * Third-party payment only (isRecharge); the order is the level and its price.
     */
    private void buy() {
        // The price follows buyLevel: 4 takes price4, 3 takes price3, and anything else, including
        // 0 before a choice, takes price2.
        final String price = buyLevel == 4 ? vipDataPrice.getPrice4() : buyLevel == 3 ? vipDataPrice.getPrice3() : vipDataPrice.getPrice2();
        PayWayDialog dialog = new PayWayDialog(this, null, R.style.BottomDialog, true, new PayWayDialog.OnCustomDialogListener() {
            @Override
            public void back(int payWay, int payMoney, int payGiftId) {
                OkGo.<String>post("http://3g.backend.example/index.php/XyJingcai/buyArticle").tag(VipUsersActivity.this)
                        .params("user_id", buyer != null ? buyer.getId() : "")
                        .params("type", "vip")
                        .params("level", buyLevel + "")
                        .params("price", price)
                        .params("payway", payWay + "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // A paid order answers the upgraded buyer; anything else is a message.
                                if (response.body().startsWith("{")) {
                                    processData(response.body());
                                } else {
                                    ToastUtil.showShortToastCenter(response.body());
                                }
                            }
                        });
            }
        });
        dialog.show();
        // The dialog is shown before its amount is set; price must be a plain whole number for
        // parseInt to accept it.
        dialog.setRechargeNum(Integer.parseInt(price), 0);
    }

    public void setBannerData(){


        //设置样式，里面有很多种样式可以自己都看看效果
        adbanner.setBannerStyle(1);
        List<String> imageUris = new ArrayList<>();
        // Collects one image path per ad, in list order, for the banner.
        for (int i = 0; i < adresult.size(); i++) {
            imageUris.add(adresult.get(i).getImg());
        }

        //设置banner动画效果,里面有很多种特效,可以都看看效果。
        adbanner.setBannerAnimation(Transformer.Accordion);

        //设置图片集合
        adbanner.setImages(imageUris, new OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object url) {


                // Each image path is appended to the server host before Glide loads it into the
                // banner view.
                Glide.with(VipUsersActivity.this).load(  "http://app-server.example" + url).into(view);
            }
        });
        //设置点击事件
        adbanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions are treated here as one-based: position 1 opens article 1, position 2
                // opens article 2, and any other position that passes the check opens article 3.
                // The check lets through positions up to the ad count, so with two ads, position 3
                // gives 2 < 2 and the click does nothing.
                if ((position - 1 ) < adresult.size()) {
                    Intent intent = new Intent(VipUsersActivity.this, BrowserActivity.class);
                    if ((position - 1) == 0){
                        intent.setData(Uri.parse("http://app-server.example/app/article/view.do?id=1"));
                    }else if ((position - 1) == 1){
                        intent.setData(Uri.parse("http://app-server.example/app/article/view.do?id=2"));
                    }else{
                        intent.setData(Uri.parse("http://app-server.example/app/article/view.do?id=3"));
                    }
                    startActivity(intent);

                }
            }
        });
    }



    private void vip_processData(String json) {
        Gson gson = new Gson();
        VipName vipNameBean = gson.fromJson(json, VipName.class);
       // Each reply replaces the whole price set; getPrice and buy read price2 to price4 from it.
       vipDataPrice = vipNameBean.getResult();
    }



    private void ad_processData(String json) {
        Gson gson = new Gson();
        AdBean adBean= gson.fromJson(json, AdBean.class);
        // Clearing first makes each reply replace the list instead of adding to it.
        adresult.clear();
        adresult.addAll(adBean.getResult());
    }

    private void processData(String json) {
        Gson gson = new Gson();

        BuyerResultBean buyerResult = gson.fromJson(json, BuyerResultBean.class);
        // Replaces the in-memory buyer with the parsed result and hands it to
        // BuyerProvider.addData.
        buyer = buyerResult.getResult();

        buyerProvider.addData(buyer);
    }


}
