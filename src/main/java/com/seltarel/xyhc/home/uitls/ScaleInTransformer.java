package com.seltarel.xyhc.home.uitls;

import android.view.View;

/**
 * Scales pages by their distance from the centre, linearly from 1 at the centre to mMinScale
 * one page away.
 */
public class ScaleInTransformer extends BasePageTransformer {

    private static final float DEFAULT_MIN_SCALE = 0.85f;
    private float mMinScale = DEFAULT_MIN_SCALE;

    @Override
    public void pageTransform(View view, float position) {
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        float scale = mMinScale;
        if (position >= -1 && position <= 1) {
            scale = mMinScale + (1 - mMinScale) * (1 - Math.abs(position));
        }
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
