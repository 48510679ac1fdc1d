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

/**
 * Full-screen pager of images, each loaded by Glide from a string in mDataList into a zoomable
 * PhotoView.
 */
public class PhotoViewPagerDialog extends Dialog {

    private HackyViewPager mViewPager;
    private SamplePagerAdapter mAdapter;
    private List<String> mDataList;

    public PhotoViewPagerDialog(@NonNull Context paramContext) {
        super(paramContext);
        mDataList = new ArrayList<>();
    }

    public PhotoViewPagerDialog(@NonNull Context paramContext, List<String> paramList) {
        super(paramContext);
        // The caller's list is stored, not copied, so show(List, int) clears and refills the
        // caller's own list.
        mDataList = paramList;
    }

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.dialog_photo_viewpager);
        // -1 is MATCH_PARENT in both directions, so the window fills the screen.
        getWindow().setLayout(-1, -1);
        mViewPager = ((HackyViewPager) findViewById(R.id.viewpager));
        mAdapter = new SamplePagerAdapter();
        mViewPager.setAdapter(mAdapter);
    }

    public void show(int paramInt) {
        // The first show() runs onCreate, so the pager and adapter exist before the steps below.
        super.show();
        if (mViewPager != null) {
            mViewPager.setCurrentItem(paramInt);
        }
    }

    public void show(List<String> paramList, int paramInt) {
        super.show();
        List<String> list = new ArrayList<>(paramList);
        mDataList.clear();
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (mViewPager != null) {
            mViewPager.setCurrentItem(paramInt);
        }
    }

    class SamplePagerAdapter extends PagerAdapter {

        public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
            paramViewGroup.removeView((View) paramObject);
        }

        public int getCount() {
            return mDataList.size();
        }

        public View instantiateItem(ViewGroup paramViewGroup, int paramInt) {
            // Every page gets a new PhotoView, and destroyItem removes it; no view is reused.
            PhotoView localPhotoView = new PhotoView(paramViewGroup.getContext());
            Glide.with(getContext()).load(mDataList.get(paramInt)).into(localPhotoView);
            paramViewGroup.addView(localPhotoView, -1, -1);
            return localPhotoView;
        }

        public boolean isViewFromObject(View paramView, Object paramObject) {
            // instantiateItem returns the view itself as the key, so identity comparison is
            // enough.
            return paramView == paramObject;
        }
    }
}
