/*
 * Fills the five view fields of HomeLottosListPageAdapter.ViewHolder from a row view, and clears
 * them again in unbind. bind looks up each id with findRequiredView, which fails if the view is
 * absent. It then casts the view to the field's declared type. The quoted field name in each call
 * appears in the error raised when a lookup or cast fails.
 */
package com.seltarel.xyhc.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltarel.xyhc.R;

/**
 * View Binding
 *
 * Type: com.seltarel.xyhc.home.adapter.HomeLottosListPageAdapter$ViewHolder
 */
public class HomeLottosListPageAdapter$ViewHolder$$ViewBinder<T extends HomeLottosListPageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with a cast on the same id. A wrong widget type in the layout fails
    // here, naming the field, rather than failing later when the view is used.
    view = finder.findRequiredView(source, R.id.home_item_title, "field 'item_title'");
    target.item_title = (TextView) finder.castView(view, R.id.home_item_title, "field 'item_title'");
    view = finder.findRequiredView(source, R.id.home_item_vip, "field 'item_vip'");
    target.item_vip = (TextView) finder.castView(view, R.id.home_item_vip, "field 'item_vip'");
    view = finder.findRequiredView(source, R.id.tv_home_add_time, "field 'tv_home_add_time'");
    target.tv_home_add_time = (TextView) finder.castView(view, R.id.tv_home_add_time, "field 'tv_home_add_time'");
    view = finder.findRequiredView(source, R.id.tv_home_expert_name, "field 'tv_home_expert_name'");
    target.tv_home_expert_name = (TextView) finder.castView(view, R.id.tv_home_expert_name, "field 'tv_home_expert_name'");
    view = finder.findRequiredView(source, R.id.ib_home_expert_icon_avator, "field 'ib_home_expert_icon_avator'");
    target.ib_home_expert_icon_avator = (ImageView) finder.castView(view, R.id.ib_home_expert_icon_avator, "field 'ib_home_expert_icon_avator'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the same five fields undoes bind, so the holder no longer keeps references to the
    // row's views.
    target.item_title = null;
    target.item_vip = null;
    target.tv_home_add_time = null;
    target.tv_home_expert_name = null;
    target.ib_home_expert_icon_avator = null;
  }
}
