/*
 * Does nothing, and is shared through INSTANCE as the default chained transformer of
 * BasePageTransformer.
 */
package com.seltarel.xyhc.home.uitls;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Leaves pages as they are.
 */
public class NonPageTransformer implements ViewPager.PageTransformer {

    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
    }
}
