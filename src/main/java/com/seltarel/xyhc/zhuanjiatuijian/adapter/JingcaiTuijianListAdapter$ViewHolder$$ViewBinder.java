/*
 * Looks up each of the thirteen views that JingcaiTuijianListAdapter.ViewHolder declares, by
 * resource id in the given source, and stores each one, cast to its field's type, in the matching
 * holder field. unbind sets the same thirteen fields back to null. ButterKnife finds this class by
 * its name when the holder calls ButterKnife.bind, so the ids here and the @Bind annotations on
 * the holder must stay in step.
 */
package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltarel.xyhc.R;

public class JingcaiTuijianListAdapter$ViewHolder$$ViewBinder<T extends JingcaiTuijianListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here instead
   * of leaving a null field, and the quoted field name goes into that failure's message. castView
   * casts to the declared field type, so an id that points at a different kind of widget also
   * fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.details_hit, "field 'details_hit'");
    target.details_hit = finder.castView(view, R.id.details_hit, "field 'details_hit'");
    view = finder.findRequiredView(source, R.id.details_hit_no, "field 'details_hit_no'");
    target.details_hit_no = finder.castView(view, R.id.details_hit_no, "field 'details_hit_no'");
    view = finder.findRequiredView(source, R.id.expert_icon, "field 'expert_icon'");
    target.expert_icon = finder.castView(view, R.id.expert_icon, "field 'expert_icon'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'item_title'");
    target.item_title = finder.castView(view, R.id.item_title, "field 'item_title'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.league, "field 'league'");
    target.league = finder.castView(view, R.id.league, "field 'league'");
    view = finder.findRequiredView(source, R.id.expert_name, "field 'expert_name'");
    target.expert_name = finder.castView(view, R.id.expert_name, "field 'expert_name'");
    view = finder.findRequiredView(source, R.id.tv_add_time, "field 'tv_add_time'");
    target.tv_add_time = finder.castView(view, R.id.tv_add_time, "field 'tv_add_time'");
    view = finder.findRequiredView(source, R.id.grade, "field 'grade'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'");
    view = finder.findRequiredView(source, R.id.gv_recommend, "field 'gv_recommend'");
    target.gv_recommend = finder.castView(view, R.id.gv_recommend, "field 'gv_recommend'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ib_back'");
    target.ib_back = finder.castView(view, R.id.ib_back, "field 'ib_back'");
    view = finder.findRequiredView(source, R.id.tv_Hit, "field 'tv_Hit'");
    target.tv_Hit = finder.castView(view, R.id.tv_Hit, "field 'tv_Hit'");
  }

  /**
   * Clears every reference that bind set, so the holder no longer keeps the row's views alive. A
   * field added to bind needs its own null here too.
   */
  @Override
  public void unbind(T target) {
    target.details_hit = null;
    target.details_hit_no = null;
    target.expert_icon = null;
    target.item_title = null;
    target.tv_money = null;
    target.time = null;
    target.league = null;
    target.expert_name = null;
    target.tv_add_time = null;
    target.grade = null;
    target.gv_recommend = null;
    target.ib_back = null;
    target.tv_Hit = null;
  }
}
