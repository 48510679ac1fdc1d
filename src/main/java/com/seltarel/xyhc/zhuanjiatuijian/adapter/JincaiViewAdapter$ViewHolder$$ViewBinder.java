/*
 * Binds the six views of JincaiViewAdapter.ViewHolder from source: title, vip label, time, expert
 * hit rate, expert name and avatar. Each id must be present, and each view is cast to its field's
 * type. unbind sets all six fields back to null.
 */
package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltarel.xyhc.R;

public class JincaiViewAdapter$ViewHolder$$ViewBinder<T extends JincaiViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name differs from its id: item_title takes home_item_title. The description uses
    // the field name, so failures name the holder field.
    view = finder.findRequiredView(source, R.id.home_item_title, "field 'item_title'");
    target.item_title = finder.castView(view, R.id.home_item_title, "field 'item_title'");
    view = finder.findRequiredView(source, R.id.home_item_vip, "field 'item_vip'");
    target.item_vip = finder.castView(view, R.id.home_item_vip, "field 'item_vip'");
    view = finder.findRequiredView(source, R.id.tv_home_add_time, "field 'tv_home_add_time'");
    target.tv_home_add_time = finder.castView(view, R.id.tv_home_add_time, "field 'tv_home_add_time'");
    view = finder.findRequiredView(source, R.id.tv_home_expert_Hit_rate, "field 'tv_home_expert_Hit_rate'");
    target.tv_home_expert_Hit_rate = finder.castView(view, R.id.tv_home_expert_Hit_rate, "field 'tv_home_expert_Hit_rate'");
    view = finder.findRequiredView(source, R.id.tv_home_expert_name, "field 'tv_home_expert_name'");
    target.tv_home_expert_name = finder.castView(view, R.id.tv_home_expert_name, "field 'tv_home_expert_name'");
    // The avatar field is an ImageView, so castView checks the view against that type.
    view = finder.findRequiredView(source, R.id.ib_home_expert_icon_avator, "field 'ib_home_expert_icon_avator'");
    target.ib_home_expert_icon_avator = finder.castView(view, R.id.ib_home_expert_icon_avator, "field 'ib_home_expert_icon_avator'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference that bind assigned.
    target.item_title = null;
    target.item_vip = null;
    target.tv_home_add_time = null;
    target.tv_home_expert_Hit_rate = null;
    target.tv_home_expert_name = null;
    target.ib_home_expert_icon_avator = null;
  }
}
