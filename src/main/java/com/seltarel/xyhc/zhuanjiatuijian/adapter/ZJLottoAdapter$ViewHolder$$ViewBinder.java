/*
 * Binds the five views of a ZJLottoAdapter row holder by resource id. bind looks up each required
 * view under source and casts it into the matching holder field. unbind nulls the same fields so
 * the holder drops its view references.
 */
package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltarel.xyhc.R;

public class ZJLottoAdapter$ViewHolder$$ViewBinder<T extends ZJLottoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so
    // every id bound here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.item_title, "field 'item_title'");
    target.item_title = finder.castView(view, R.id.item_title, "field 'item_title'");
    view = finder.findRequiredView(source, R.id.item_vip, "field 'item_vip'");
    target.item_vip = finder.castView(view, R.id.item_vip, "field 'item_vip'");
    view = finder.findRequiredView(source, R.id.tv_home_add_time, "field 'tv_home_add_time'");
    target.tv_home_add_time = finder.castView(view, R.id.tv_home_add_time, "field 'tv_home_add_time'");
    view = finder.findRequiredView(source, R.id.tv_home_expert_name, "field 'tv_home_expert_name'");
    target.tv_home_expert_name = finder.castView(view, R.id.tv_home_expert_name, "field 'tv_home_expert_name'");
    view = finder.findRequiredView(source, R.id.ib_home_expert_icon_avator, "field 'ib_home_expert_icon_avator'");
    target.ib_home_expert_icon_avator = finder.castView(view, R.id.ib_home_expert_icon_avator, "field 'ib_home_expert_icon_avator'");
  }

  /**
   * Clears exactly the fields that bind set; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.item_title = null;
    target.item_vip = null;
    target.tv_home_add_time = null;
    target.tv_home_expert_name = null;
    target.ib_home_expert_icon_avator = null;
  }
}
