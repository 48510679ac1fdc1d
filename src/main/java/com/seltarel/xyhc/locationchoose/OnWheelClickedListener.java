package com.seltarel.xyhc.locationchoose;

/**
 * Wheel clicked listener interface.
 * <p>The onItemClicked() method is called when a item in wheel is clicked
 * <li> Listener will ignore onChanged event after click
 */
public interface OnWheelClickedListener {
	/**
	 * Callback method to be invoked when current item clicked
	 * @param wheel the wheel view
	 * @param itemIndex the index of clicked item
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
