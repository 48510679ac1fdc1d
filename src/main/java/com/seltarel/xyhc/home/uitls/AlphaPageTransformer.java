/*
 * Fades ViewPager pages by their offset from the centre. Pages one or more page-widths away show
 * mMinAlpha. Pages in between are blended linearly, reaching full opacity at position 0.
 */
package com.seltarel.xyhc.home.uitls;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class AlphaPageTransformer extends BasePageTransformer {

    private static final float DEFAULT_MIN_ALPHA = 0.5f;
    private float mMinAlpha = DEFAULT_MIN_ALPHA;

    public AlphaPageTransformer() {
    }

    public AlphaPageTransformer(float minAlpha, ViewPager.PageTransformer pageTransformer) {
        this.mMinAlpha = minAlpha;
        this.mPageTransformer = pageTransformer;
    }

    public AlphaPageTransformer(float minAlpha) {
        this(minAlpha, NonPageTransformer.INSTANCE);
    }

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_ALPHA, pageTransformer);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void pageTransform(View view, float position) {
        view.setScaleX(0.999f);//hack
        if (position < -1) {
            view.setAlpha(mMinAlpha);
        } else if (position <= 1) { // [-1,1]
            // Both branches give 1 at position 0 and mMinAlpha at -1 or 1, so the fade has no
            // jump. For example, with 0.5 and position -0.5 the alpha is 0.5 + 0.5 * 0.5 = 0.75.
            if (position < 0) { //[-1,0]
                //[-1,0]  -> mMinAlpha~1
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 + position);
                view.setAlpha(factor);
            } else {//[0,1]
                //[0,1]  -> 1~mMinAlpha
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 - position);
                view.setAlpha(factor);
            }
        } else { // (1,+Infinity]
            view.setAlpha(mMinAlpha);
        }
    }

}
