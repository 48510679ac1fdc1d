// Stand-in for the Banner library: a ViewPager of images, loaded through the listener; clicks report 1-based positions.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.listener.OnLoadImageListener;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private OnBannerClickListener bannerClickListener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Indicator styles are not drawn by this stand-in. */
    public void setBannerStyle(int bannerStyle) {
    }

    public void setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // A transformer class without a public no-argument constructor makes this call throw;
            // the Banner library only logs an error and keeps going.
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setImages(List<?> imageUrls, OnLoadImageListener listener) {
        final List<ImageView> images = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            final int position = i + 1;
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerClickListener != null) {
                        bannerClickListener.OnBannerClick(position);
                    }
                }
            });
            listener.OnLoadImage(view, imageUrls.get(i));
            images.add(view);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // There is one page per image and no extra wrap-around page at either end, unlike
                // the library's looping pager, so swiping stops at the first and last image.
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(images.get(position));
                return images.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        bannerClickListener = listener;
    }
}
