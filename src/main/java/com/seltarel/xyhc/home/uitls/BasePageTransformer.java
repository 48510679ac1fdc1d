/*
 * Base for page transformers: subclasses write pageTransform, and may point mPageTransformer at
 * another transformer to apply it afterwards.
 */
package com.seltarel.xyhc.home.uitls;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Runs this transformer's pageTransform, then the chained mPageTransformer.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.INSTANCE;

    @Override
    public void transformPage(View view, float position) {
        pageTransform(view, position);
        // Setting mPageTransformer to null chains nothing.
        if (mPageTransformer != null) {
            mPageTransformer.transformPage(view, position);
        }
    }

    protected abstract void pageTransform(View view, float position);
}
