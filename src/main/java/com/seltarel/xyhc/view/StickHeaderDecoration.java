/*
 * getItemOffsets reserves a header-height gap above each item that the adapter marks as a group
 * start. onDrawOver paints a grey band with the group name into that gap after the children are
 * drawn, so the band covers them. The first visible child always gets a band, which keeps the top
 * header pinned.
 */
package com.seltarel.xyhc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seltarel.xyhc.zhuanjiatuijian.adapter.RecyclerViewAdapter;

/**
 * Day headers for RecyclerViewAdapter: space above the first item of each b_d group holds the
 * group name, and the header of the group at the top stays pinned until the next one pushes it
 * up.
 */
public class StickHeaderDecoration extends RecyclerView.ItemDecoration {

    private int mHeaderHeight;
    private int mPadding;
    private Paint mPaint;
    private Paint mTextPaint;

    public StickHeaderDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // These are 32dp and 12dp scaled by density, e.g. 96 px and 36 px at density 3.
        mHeaderHeight = (int) (32 * density);
        mPadding = (int) (12 * density);
        mPaint = new Paint();
        mPaint.setColor(0xFFF2F2F2);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(0xFF666666);
        mTextPaint.setTextSize(14 * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position are skipped because the adapter cannot be asked about
        // them.
        if (position != RecyclerView.NO_POSITION && adapter.isItemHeader(position)) {
            outRect.top = mHeaderHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) parent.getAdapter();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int bottom;
            if (i == 0) {
                // The top group's header is pinned, and pushed up by the next group's header.
                bottom = Math.max(mHeaderHeight, child.getTop());
                // When the next item starts a group, the band's bottom follows the top child's
                // bottom. With a 96 px header and a child bottom at 40, the band spans -56 to 40.
                if (position + 1 < adapter.getItemCount() && adapter.isItemHeader(position + 1)) {
                    bottom = Math.min(bottom, child.getBottom());
                }
            } else if (adapter.isItemHeader(position)) {
                bottom = child.getTop();
            } else {
                continue;
            }
            c.drawRect(left, bottom - mHeaderHeight, right, bottom, mPaint);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Puts the descent line half the spare height above the band's bottom, so the text
            // sits vertically centred in the band.
            float baseline = bottom - (mHeaderHeight - (fm.descent - fm.ascent)) / 2 - fm.descent;
            c.drawText(adapter.getGroupName(position), left + mPadding, baseline, mTextPaint);
        }
    }
}
