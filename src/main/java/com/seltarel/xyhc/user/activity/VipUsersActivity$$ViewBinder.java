/*
 * Connects VipUsersActivity's annotated view fields to its inflated layout for ButterKnife. bind
 * looks up each ID in the source view tree, casts the view it finds to the field's type and stores
 * it in the target. unbind sets the same ten fields back to null. bind has to run after the layout
 * is set, because the lookups search whatever the source already contains.
 */
package com.seltarel.xyhc.user.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltarel.xyhc.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Typed on any VipUsersActivity subclass, so one binder serves the activity and its subclasses;
 * ButterKnife.bind(this) in the activity's onCreate reaches this class through its name.
 */
public class VipUsersActivity$$ViewBinder<T extends com.seltarel.xyhc.user.activity.VipUsersActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the ID is absent, and the quoted
        // text names the field in that error; castView then converts the view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = finder.castView(view, R.id.webview, "field 'webView'");
        view = finder.findRequiredView(source, R.id.rb_buy_channel, "field 'rbBuyChannel'");
        target.rbBuyChannel = finder.castView(view, R.id.rb_buy_channel, "field 'rbBuyChannel'");
        view = finder.findRequiredView(source, R.id.rb_buy_city, "field 'rbBuyCity'");
        target.rbBuyCity = finder.castView(view, R.id.rb_buy_city, "field 'rbBuyCity'");
        view = finder.findRequiredView(source, R.id.rb_buy_team, "field 'rbBuyTeam'");
        target.rbBuyTeam = finder.castView(view, R.id.rb_buy_team, "field 'rbBuyTeam'");
        view = finder.findRequiredView(source, R.id.rg_buy_group, "field 'rgBuyGroup'");
        target.rgBuyGroup = finder.castView(view, R.id.rg_buy_group, "field 'rgBuyGroup'");
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
        view = finder.findRequiredView(source, R.id.title_left_imageview, "field 'titleLeftImageview'");
        target.titleLeftImageview = finder.castView(view, R.id.title_left_imageview, "field 'titleLeftImageview'");
        view = finder.findRequiredView(source, R.id.title_middle_textview, "field 'titleMiddleTextview'");
        target.titleMiddleTextview = finder.castView(view, R.id.title_middle_textview, "field 'titleMiddleTextview'");
        view = finder.findRequiredView(source, R.id.tv_buy_price, "field 'tvBuyPrice'");
        target.tvBuyPrice = finder.castView(view, R.id.tv_buy_price, "field 'tvBuyPrice'");
        view = finder.findRequiredView(source, R.id.btn_buy, "field 'buyButton'");
        target.buyButton = finder.castView(view, R.id.btn_buy, "field 'buyButton'");
    }

    /**
     * Clears every field that bind set, so the target stops referring to the views; the fields
     * can't be used again until bind runs.
     */
    @Override
    public void unbind(T target) {
        target.webView = null;
        target.rbBuyChannel = null;
        target.rbBuyCity = null;
        target.rbBuyTeam = null;
        target.rgBuyGroup = null;
        target.tablayout = null;
        target.titleLeftImageview = null;
        target.titleMiddleTextview = null;
        target.tvBuyPrice = null;
        target.buyButton = null;
    }
}
