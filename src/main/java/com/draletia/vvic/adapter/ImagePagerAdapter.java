/*
 * Pages a fixed list of ImageViews, looping endlessly when there is more than one. Page positions
 * are folded onto the list with a modulo, and the same view objects are moved between parents
 * instead of being created and destroyed.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import java.util.List;

public class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private List<ImageView> images;
    private int count;

    public ImagePagerAdapter(List<ImageView> images) {
        this.images = images;
        this.count = images.size();
    }

    @Override
    public int getCount() {
        //多于一页时无限循环，否则返回实际页数
        return count > 1 ? Integer.MAX_VALUE : count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //页面视图循环复用，此处不移除
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With three images, page 7 maps to 7 % 3 = 1.
        position = position % count;
        //防止出现负数
        if (position < 0) {
            position = count + position;
        }
        ImageView imageView = images.get(position);
        ViewParent parent = imageView.getParent();
        // A view can have only one parent, so it is detached from wherever it was added before.
        if (parent != null) {
            ViewGroup group = (ViewGroup) parent;
            group.removeView(imageView);
        }
        container.addView(imageView);
        return imageView;
    }
}
