/*
 * Full-screen dialog that pages through images, one PhotoView per page, loading each path or URL
 * in mDataList with Glide. mDataList is the single list shared by both show methods and the inner
 * adapter. The pager exists only after onCreate, which Dialog.show() triggers on first display, so
 * each show method calls super.show() before touching the pager.
 */
package com.seltarel.xyhc.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewPagerDialog extends Dialog {

    private HackyViewPager mViewPager;
    private SamplePagerAdapter mAdapter;
    /**
     * Backing list read by the adapter; the second constructor keeps the caller's list instance
     * rather than a copy.
     */
    private List<String> mDataList;

    public PhotoViewPagerDialog(@NonNull Context context) {
        super(context);
        mDataList = new ArrayList<>();
    }

    public PhotoViewPagerDialog(@NonNull Context context, List<String> dataList) {
        super(context);
        mDataList = dataList;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo_viewpager);
        // MATCH_PARENT in both directions, so the window fills the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mViewPager = ((HackyViewPager) findViewById(R.id.viewpager));
        mAdapter = new SamplePagerAdapter();
        mViewPager.setAdapter(mAdapter);
    }

    public void show(int position) {
        // super.show() runs onCreate on first display, so mViewPager is set by the time
        // setCurrentItem is reached.
        super.show();
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }

    public void show(List<String> dataList, int position) {
        super.show();
        // The copy is taken before clear(), so passing in the same list instance held as mDataList
        // does not empty the source before it is re-added.
        List<String> list = new ArrayList<>(dataList);
        mDataList.clear();
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }

    /**
     * Each page is a freshly created PhotoView returned as its own key, so isViewFromObject
     * compares identities and destroyItem removes that same view.
     */
    class SamplePagerAdapter extends PagerAdapter {

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public int getCount() {
            return mDataList.size();
        }

        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Glide loads the string at this position asynchronously into the new view.
            Glide.with(getContext()).load(mDataList.get(position)).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
