/*
 * Looks up the money and duigou views inside an inflated item and stores them on a
 * GiftViewAdapter.ViewHolder, then nulls both fields again on unbind.
 */
package com.seltarel.xyhc.kaijiang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltarel.xyhc.R;

public class GiftViewAdapter$ViewHolder$$ViewBinder <T extends GiftViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.duigou, "field 'duigou'");
    target.duigou = finder.castView(view, R.id.duigou, "field 'duigou'");
  }

  @Override public void unbind(T target) {
    target.money = null;
    target.duigou = null;
  }
}
