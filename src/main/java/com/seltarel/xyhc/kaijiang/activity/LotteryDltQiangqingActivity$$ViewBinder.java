/*
 * Wires the view fields of a LotteryDltQiangqingActivity to views in its inflated layout, and
 * later clears them. bind looks up each of 23 views by resource id in source and stores it in the
 * matching field of target. unbind sets the same 23 fields back to null. Code in the activity that
 * reads these fields needs bind to have run first and finds null after unbind. Both methods must
 * list the same fields, so adding or removing a bound view means editing both.
 */
package com.seltarel.xyhc.kaijiang.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltarel.xyhc.R;

/**
 * T is bounded by the activity, so the binder also accepts its subclasses. The fields are written
 * directly from this class, so the activity must keep them non-private.
 */
public class LotteryDltQiangqingActivity$$ViewBinder<T extends LotteryDltQiangqingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds the view under an id and then casts it to the field's declared type,
   * which Java infers from the assignment. The third argument names the field, so the exception
   * thrown when the layout lacks the id or holds a view of another type points to that field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and only carries each found view into the castView call
    // that follows.
    View view;
    // ib_kaijiang_info_back must be an ImageButton, since that is the type of the field it lands
    // in.
    view = finder.findRequiredView(source, R.id.ib_kaijiang_info_back, "field 'ib_back'");
    target.ib_back = finder.castView(view, R.id.ib_kaijiang_info_back, "field 'ib_back'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.tv_6, "field 'tv6'");
    target.tv6 = finder.castView(view, R.id.tv_6, "field 'tv6'");
    view = finder.findRequiredView(source, R.id.tv_7, "field 'tv7'");
    target.tv7 = finder.castView(view, R.id.tv_7, "field 'tv7'");
    // The twelve kj_ fields form six pairs, _1 then _2, one pair per row. Each lookup stands
    // alone, so the order of the pairs does not matter.
    view = finder.findRequiredView(source, R.id.kj_1_1, "field 'kj_1_1'");
    target.kj_1_1 = finder.castView(view, R.id.kj_1_1, "field 'kj_1_1'");
    view = finder.findRequiredView(source, R.id.kj_1_2, "field 'kj_1_2'");
    target.kj_1_2 = finder.castView(view, R.id.kj_1_2, "field 'kj_1_2'");
    view = finder.findRequiredView(source, R.id.kj_2_1, "field 'kj_2_1'");
    target.kj_2_1 = finder.castView(view, R.id.kj_2_1, "field 'kj_2_1'");
    view = finder.findRequiredView(source, R.id.kj_2_2, "field 'kj_2_2'");
    target.kj_2_2 = finder.castView(view, R.id.kj_2_2, "field 'kj_2_2'");
    view = finder.findRequiredView(source, R.id.kj_3_1, "field 'kj_3_1'");
    target.kj_3_1 = finder.castView(view, R.id.kj_3_1, "field 'kj_3_1'");
    view = finder.findRequiredView(source, R.id.kj_3_2, "field 'kj_3_2'");
    target.kj_3_2 = finder.castView(view, R.id.kj_3_2, "field 'kj_3_2'");
    view = finder.findRequiredView(source, R.id.kj_4_1, "field 'kj_4_1'");
    target.kj_4_1 = finder.castView(view, R.id.kj_4_1, "field 'kj_4_1'");
    view = finder.findRequiredView(source, R.id.kj_4_2, "field 'kj_4_2'");
    target.kj_4_2 = finder.castView(view, R.id.kj_4_2, "field 'kj_4_2'");
    view = finder.findRequiredView(source, R.id.kj_5_1, "field 'kj_5_1'");
    target.kj_5_1 = finder.castView(view, R.id.kj_5_1, "field 'kj_5_1'");
    view = finder.findRequiredView(source, R.id.kj_5_2, "field 'kj_5_2'");
    target.kj_5_2 = finder.castView(view, R.id.kj_5_2, "field 'kj_5_2'");
    view = finder.findRequiredView(source, R.id.kj_6_1, "field 'kj_6_1'");
    target.kj_6_1 = finder.castView(view, R.id.kj_6_1, "field 'kj_6_1'");
    view = finder.findRequiredView(source, R.id.kj_6_2, "field 'kj_6_2'");
    target.kj_6_2 = finder.castView(view, R.id.kj_6_2, "field 'kj_6_2'");
    // The ids lt_issue and lt_time go into fields named issue and ltTime, so the id and field
    // names differ here.
    view = finder.findRequiredView(source, R.id.lt_issue, "field 'issue'");
    target.issue = finder.castView(view, R.id.lt_issue, "field 'issue'");
    view = finder.findRequiredView(source, R.id.lt_time, "field 'ltTime'");
    target.ltTime = finder.castView(view, R.id.lt_time, "field 'ltTime'");
    // main_root must be a LinearLayout in the layout, or the cast for rootView fails.
    view = finder.findRequiredView(source, R.id.main_root, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.main_root, "field 'rootView'");
  }

  /**
   * Drops the target's reference to every view that bind stored. Any read of these fields
   * afterwards sees null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.ib_back = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.kj_1_1 = null;
    target.kj_1_2 = null;
    target.kj_2_1 = null;
    target.kj_2_2 = null;
    target.kj_3_1 = null;
    target.kj_3_2 = null;
    target.kj_4_1 = null;
    target.kj_4_2 = null;
    target.kj_5_1 = null;
    target.kj_5_2 = null;
    target.kj_6_1 = null;
    target.kj_6_2 = null;
    target.issue = null;
    target.ltTime = null;
    target.rootView = null;
  }
}
