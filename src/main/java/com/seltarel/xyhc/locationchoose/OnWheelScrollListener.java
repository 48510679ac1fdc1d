package com.seltarel.xyhc.locationchoose;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() method is called when any scroll event happens in wheel
 * The onScrollingFinished() method is called when wheel has finished scrolling
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * Callback method to be invoked when scrolling ended.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
}
