/*
 * Binds the eight views of KjViewAdapter.ViewHolder by resource id into its fields and sets them
 * back to null on unbind. tv_team is cast to LinearLayout, the two image ids to ImageView and the
 * rest to TextView.
 */
package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltarel.xyhc.R;

public class KjViewAdapter$ViewHolder$$ViewBinder<T extends KjViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. A missing id, or a view that cannot be cast to its field's type, fails
   * the whole bind with the quoted field name in the message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhu, "field 'zhu'");
    target.zhu = finder.castView(view, R.id.zhu, "field 'zhu'");
    view = finder.findRequiredView(source, R.id.ke, "field 'ke'");
    target.ke = finder.castView(view, R.id.ke, "field 'ke'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.sheng, "field 'sheng'");
    target.sheng = finder.castView(view, R.id.sheng, "field 'sheng'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.h_img, "field 'h_img'");
    target.h_img = finder.castView(view, R.id.h_img, "field 'h_img'");
    view = finder.findRequiredView(source, R.id.a_img, "field 'a_img'");
    target.a_img = finder.castView(view, R.id.a_img, "field 'a_img'");
    view = finder.findRequiredView(source, R.id.tv_team, "field 'tv_team'");
    target.tv_team = finder.castView(view, R.id.tv_team, "field 'tv_team'");
  }

  /**
   * Drops each reference that bind stored, so the holder stops keeping the row's views.
   */
  @Override
  public void unbind(T target) {
    target.zhu = null;
    target.ke = null;
    target.time = null;
    target.sheng = null;
    target.status = null;
    target.h_img = null;
    target.a_img = null;
    target.tv_team = null;
  }
}
