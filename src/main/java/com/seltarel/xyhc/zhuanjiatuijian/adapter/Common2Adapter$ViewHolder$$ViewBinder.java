/*
 * Fills the view fields of Common2Adapter.ViewHolder from a row and clears them again, as
 * ButterKnife's ViewBinder for that holder. bind looks up each of the ten ids in source through
 * the finder, and every id must be present. It then casts each view to the type of the field it
 * goes into. unbind sets the same ten fields back to null.
 */
package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltarel.xyhc.R;

public class Common2Adapter$ViewHolder$$ViewBinder<T extends Common2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted text names the
    // field in that failure. The one view local is reused for every lookup, and each lookup is
    // cast before the next one starts.
    view = finder.findRequiredView(source, R.id.v_img, "field 'v_img'");
    // castView converts the view to the field's declared type (LinearLayout here). It gets the
    // same id and description so that a failed cast can say which field it was for.
    target.v_img = finder.castView(view, R.id.v_img, "field 'v_img'");
    view = finder.findRequiredView(source, R.id.v_text, "field 'v_text'");
    target.v_text = finder.castView(view, R.id.v_text, "field 'v_text'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_name_2, "field 'tv_name_2'");
    target.tv_name_2 = finder.castView(view, R.id.tv_name_2, "field 'tv_name_2'");
    view = finder.findRequiredView(source, R.id.tv_view, "field 'tv_view'");
    target.tv_view = finder.castView(view, R.id.tv_view, "field 'tv_view'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
    target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
    view = finder.findRequiredView(source, R.id.iv_img_2, "field 'iv_img_2'");
    target.iv_img_2 = finder.castView(view, R.id.iv_img_2, "field 'iv_img_2'");
    view = finder.findRequiredView(source, R.id.tv_home_add_time, "field 'tv_home_add_time'");
    target.tv_home_add_time = finder.castView(view, R.id.tv_home_add_time, "field 'tv_home_add_time'");
    view = finder.findRequiredView(source, R.id.tv_toutiao, "field 'tv_toutiao'");
    target.tv_toutiao = finder.castView(view, R.id.tv_toutiao, "field 'tv_toutiao'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from'");
    target.tv_from = finder.castView(view, R.id.tv_from, "field 'tv_from'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same set that bind assigned, so the holder keeps no references to
    // the views of the layout it was bound to.
    target.v_img = null;
    target.v_text = null;
    target.tv_name = null;
    target.tv_name_2 = null;
    target.tv_view = null;
    target.iv_img = null;
    target.iv_img_2 = null;
    target.tv_home_add_time = null;
    target.tv_toutiao = null;
    target.tv_from = null;
  }
}
