package com.seltarel.xyhc.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that asks for the next page when a scroll stops at its last item. It asks once,
 * then waits for setLoadCompleted: false means more may follow, true means no more pages until
 * resetLoadCompleted.
 */
public class ExListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadCompleted;
    private boolean mLoading;

    public ExListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadCompleted(boolean completed) {
        mLoadCompleted = completed;
        mLoading = false;
    }

    public void resetLoadCompleted() {
        setLoadCompleted(false);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getCount() > 0 && getLastVisiblePosition() == getCount() - 1
                && !mLoading && !mLoadCompleted && mOnLoadMoreListener != null) {
            mLoading = true;
            mOnLoadMoreListener.loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface OnLoadMoreListener {
        void loadMore();
    }
}
