/*
 * Binds sixteen fields of LotteryD3QiangqingActivity to views from its layout, looking each one up
 * by resource id and casting it to the field's type. unbind clears those same fields. The
 * activity's @Bind annotations and this class must agree on ids and field names.
 */
package com.seltarel.xyhc.kaijiang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seltarel.xyhc.R;

/**
 * T is bounded by the activity type so the package-private view fields can be assigned directly.
 */
public class LotteryD3QiangqingActivity$$ViewBinder<T extends com.seltarel.xyhc.kaijiang.activity.LotteryD3QiangqingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; every lookup is paired with a cast into the matching field.
    View view;
    // findRequiredView throws if the id is absent from the current layout. The message names the
    // field, such as 'ib_back'. That is why bind must run after setContentView.
    view = finder.findRequiredView(source, R.id.ib_kaijiang_info_back, "field 'ib_back'");
    // castView casts the found view to the field's declared type, here ImageButton. A layout view
    // of another type makes binding fail.
    target.ib_back = finder.castView(view, R.id.ib_kaijiang_info_back, "field 'ib_back'");
    // The ids tv_1 to tv_6 map to fields tv1 to tv6. Ids and field names differ, so the messages
    // carry the field names.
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
    // The kj ids match their field names one to one.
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
    // The prefixed ids lt_issue and lt_time and the id main_root bind to the fields issue, ltTime
    // and rootView.
    view = finder.findRequiredView(source, R.id.lt_issue, "field 'issue'");
    target.issue = finder.castView(view, R.id.lt_issue, "field 'issue'");
    view = finder.findRequiredView(source, R.id.lt_time, "field 'ltTime'");
    target.ltTime = finder.castView(view, R.id.lt_time, "field 'ltTime'");
    view = finder.findRequiredView(source, R.id.main_root, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.main_root, "field 'rootView'");
  }

  /**
   * Drops every reference that bind set. Activity code touching these fields after this would hit
   * null.
   */
  @Override public void unbind(T target) {
    target.ib_back = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.kj_1_1 = null;
    target.kj_1_2 = null;
    target.kj_2_1 = null;
    target.kj_2_2 = null;
    target.kj_3_1 = null;
    target.kj_3_2 = null;
    target.issue = null;
    target.ltTime = null;
    target.rootView = null;
  }
}
