package com.seltarel.xyhc.locationchoose.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter interface for wheel view.
 */
public interface WheelViewAdapter {
    /**
     * Return the view for wheel item.
     *
     * @param index       the item index
     * @param convertView the old view to reuse if possible. If it is not possible create new one.
     * @param parent      the parent view that this view will eventually be attached to
     * @return the item view
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Return the empty view for wheel item.
     *
     * @param convertView the old view to reuse if possible. If it is not possible create new one.
     * @param parent      the parent view that this view will eventually be attached to
     * @return the empty item view
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Number of items the wheel can show. Indexes passed to getItem are expected to fall in the
     * range from 0 to this count minus 1.
     */
    int getItemsCount();

    /**
     * Observers added here should be removed again with unregisterDataSetObserver.
     */
    void registerDataSetObserver(DataSetObserver dataSetObserver);

    void unregisterDataSetObserver(DataSetObserver dataSetObserver);
}
