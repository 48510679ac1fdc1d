/*
 * Fills the view fields of NewsViewAdapter.ViewHolder from an inflated row and clears them again,
 * as the ButterKnife binder for that holder. bind looks up each id with findRequiredView, which
 * fails when the id is missing from the layout, then casts the view to the field's type. The
 * quoted string names the field in any failure message. unbind sets the same nine fields back to
 * null.
 */
package com.seltarel.xyhc.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltarel.xyhc.R;

public class NewsViewAdapter$ViewHolder$$ViewBinder<T extends NewsViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached from ViewHolder's constructor through ButterKnife.bind, with the inflated row as the
   * source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_img, "field 'v_img'");
    target.v_img = (LinearLayout) finder.castView(view, R.id.v_img, "field 'v_img'");
    view = finder.findRequiredView(source, R.id.v_text, "field 'v_text'");
    target.v_text = (LinearLayout) finder.castView(view, R.id.v_text, "field 'v_text'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.iv_img_2, "field 'ivImg2'");
    target.ivImg2 = (ImageView) finder.castView(view, R.id.iv_img_2, "field 'ivImg2'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_name_2, "field 'tvName_2'");
    target.tvName_2 = (TextView) finder.castView(view, R.id.tv_name_2, "field 'tvName_2'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
    target.tvFrom = (TextView) finder.castView(view, R.id.tv_from, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.tv_home_add_time, "field 'addTime'");
    target.addTime = (TextView) finder.castView(view, R.id.tv_home_add_time, "field 'addTime'");
    view = finder.findRequiredView(source, R.id.tv_view, "field 'tv_view'");
    target.tv_view = (TextView) finder.castView(view, R.id.tv_view, "field 'tv_view'");
  }

  /**
   * After unbind the holder's fields are null, so it can no longer be used to set text or images.
   */
  @Override public void unbind(T target) {
    target.v_img = null;
    target.v_text = null;
    target.ivImg = null;
    target.ivImg2 = null;
    target.tvName = null;
    target.tvName_2 = null;
    target.tvFrom = null;
    target.addTime = null;
    target.tv_view = null;
  }
}
