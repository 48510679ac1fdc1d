/*
 * Binds the single ViewPager field vp of Common2Adapter.ViewPagerHolder to the view with id
 * act_viewpager in source, and fails if that view is missing; unbind sets vp back to null.
 */
package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.seltarel.xyhc.R;

public class Common2Adapter$ViewPagerHolder$$ViewBinder<T extends Common2Adapter.ViewPagerHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field vp, not the id, so a lookup or cast failure points at the
    // holder field.
    view = finder.findRequiredView(source, R.id.act_viewpager, "field 'vp'");
    target.vp = finder.castView(view, R.id.act_viewpager, "field 'vp'");
  }

  @Override
  public void unbind(T target) {
    target.vp = null;
  }
}
