/*
 * Fills the view fields of RefrechViewAdapter.ViewHolder from an inflated row and clears them
 * again, as the ButterKnife binder for that holder. Each id is looked up with findRequiredView,
 * which fails if the layout lacks it, then cast to the field's type. unbind nulls the same six
 * fields.
 */
package com.seltarel.xyhc.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltarel.xyhc.R;

public class RefrechViewAdapter$ViewHolder$$ViewBinder<T extends RefrechViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind in ViewHolder's constructor, with the inflated list row as
   * the source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_item_title, "field 'item_title'");
    target.item_title = (TextView) finder.castView(view, R.id.home_item_title, "field 'item_title'");
    view = finder.findRequiredView(source, R.id.home_item_vip, "field 'item_vip'");
    target.item_vip = (TextView) finder.castView(view, R.id.home_item_vip, "field 'item_vip'");
    view = finder.findRequiredView(source, R.id.tv_home_add_time, "field 'tv_home_add_time'");
    target.tv_home_add_time = (TextView) finder.castView(view, R.id.tv_home_add_time, "field 'tv_home_add_time'");
    view = finder.findRequiredView(source, R.id.tv_home_expert_Hit_rate, "field 'tv_home_expert_Hit_rate'");
    target.tv_home_expert_Hit_rate = (TextView) finder.castView(view, R.id.tv_home_expert_Hit_rate, "field 'tv_home_expert_Hit_rate'");
    view = finder.findRequiredView(source, R.id.tv_home_expert_name, "field 'tv_home_expert_name'");
    target.tv_home_expert_name = (TextView) finder.castView(view, R.id.tv_home_expert_name, "field 'tv_home_expert_name'");
    view = finder.findRequiredView(source, R.id.ib_home_expert_icon_avator, "field 'ib_home_expert_icon_avator'");
    target.ib_home_expert_icon_avator = (ImageView) finder.castView(view, R.id.ib_home_expert_icon_avator, "field 'ib_home_expert_icon_avator'");
  }

  /**
   * A holder that has been unbound has null fields and cannot be bound to data again.
   */
  @Override public void unbind(T target) {
    target.item_title = null;
    target.item_vip = null;
    target.tv_home_add_time = null;
    target.tv_home_expert_Hit_rate = null;
    target.tv_home_expert_name = null;
    target.ib_home_expert_icon_avator = null;
  }
}
