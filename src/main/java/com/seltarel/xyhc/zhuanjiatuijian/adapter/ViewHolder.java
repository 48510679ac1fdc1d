/*
 * Caches row views by id so that repeated binds of a recycled row skip findViewById. set returns
 * this, so calls can chain.
 */
package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Row views of a CommonAdapter row, looked up once by id and cached.
 */
public class ViewHolder {
    private View mRow;
    private SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View row) {
        mRow = row;
    }

    public View getView(int id) {
        View view = mViews.get(id);
        // A failed lookup stores null, which reads back as a miss, so a missing id is searched
        // again on each call.
        if (view == null) {
            view = mRow.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    public ViewHolder set(int id, String text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }
}
