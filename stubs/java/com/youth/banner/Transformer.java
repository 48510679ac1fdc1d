// Stand-in for the Banner library: the page transformer the app picks (accordion: pages fold at their edge).
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Accordion = AccordionTransformer.class;

    public static class AccordionTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float p = Math.max(-1f, Math.min(1f, position));
            page.setPivotX(p < 0 ? 0 : page.getWidth());
            page.setScaleX(p < 0 ? 1f + p : 1f - p);
        }
    }
}
