/*
 * Binds the five views of ExpertListAdapter.ViewHolder from source: icon, name, grade,
 * recommendation and hit text. Each id must be present, and each view is cast to its field's type.
 * unbind nulls the same five fields.
 */
package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltarel.xyhc.R;

public class ExpertListAdapter$ViewHolder$$ViewBinder<T extends ExpertListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are looked up in a different order than they are declared in the holder. Each
    // assignment stands alone, so the order has no effect.
    view = finder.findRequiredView(source, R.id.expert_icon, "field 'expert_icon'");
    target.expert_icon = finder.castView(view, R.id.expert_icon, "field 'expert_icon'");
    view = finder.findRequiredView(source, R.id.expert_name, "field 'expert_name'");
    target.expert_name = finder.castView(view, R.id.expert_name, "field 'expert_name'");
    view = finder.findRequiredView(source, R.id.grade, "field 'grade'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'");
    view = finder.findRequiredView(source, R.id.gv_recommend, "field 'gv_recommend'");
    target.gv_recommend = finder.castView(view, R.id.gv_recommend, "field 'gv_recommend'");
    view = finder.findRequiredView(source, R.id.tv_Hit, "field 'tv_Hit'");
    target.tv_Hit = finder.castView(view, R.id.tv_Hit, "field 'tv_Hit'");
  }

  @Override
  public void unbind(T target) {
    // Releases every view reference that bind set.
    target.expert_icon = null;
    target.expert_name = null;
    target.grade = null;
    target.gv_recommend = null;
    target.tv_Hit = null;
  }
}
