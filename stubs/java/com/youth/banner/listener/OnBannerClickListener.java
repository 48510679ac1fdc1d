// Stand-in for the Banner library: told which page was clicked (1-based, first image = 1).
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
