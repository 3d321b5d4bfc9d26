/*
 * Pages through three introduction images in a ViewPager, using page views supplied by the caller;
 * each page must contain an ImageView with id iv_img_full. A bitmap is decoded from the resource
 * matching the page index when a page is instantiated, and recycled when the pager destroys that
 * page. As a result, only pages the pager keeps alive hold decoded bitmaps. Each page view is its
 * own key object, and isViewFromObject matches keys by identity.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.draletia.vvic.R;

import java.util.List;

public class IntroducePagerAdapter extends PagerAdapter {

    /**
     * Indexed by page position in instantiateItem, so the pages list must not hold more views than
     * this array has images.
     */
    private int[] introImages = new int[]{R.drawable.introduce_img_1, R.drawable.introduce_img_2,
            R.drawable.introduce_img_3};

    private List<View> pages;
    private Context context;
    private int width;
    private int height;

    public IntroducePagerAdapter(Context context, List<View> pages, int width, int height) {
        this.context = context;
        this.pages = pages;
        this.width = width;
        this.height = height;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is looked up by position rather than taken from object; both are the same view,
        // because instantiateItem returns the page itself.
        View convertView = pages.get(position);

        if (convertView == null) {
            return;
        }

        ImageView contentImg = convertView.findViewById(R.id.iv_img_full);
        // Recycling before removal frees the bitmap decoded in instantiateItem; if the page comes
        // back, a fresh bitmap is decoded.
        recycleImage(contentImg);
        container.removeView(convertView);

    }

    /**
     * 得到item的总数
     */
    @Override
    public int getCount() {
        return pages.size();
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new bitmap is decoded on every call. The view must have no parent when added, which
        // holds because destroyItem removes it.
        View convertView = pages.get(position);
        // 将页卡的view添加到视图容器中
        ImageView contentImg = convertView.findViewById(R.id.iv_img_full);
        // 设置图片
        contentImg.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), introImages[position]));
        container.addView(convertView);
        return convertView;
    }

    /**
     * 判断view是否与instantiateItem(ViewGroup, int)返回的key对应
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (view == object);
    }

    /**
     * 回收ImageView所占用的内存空间
     */
    private void recycleImage(ImageView imageView) {

        if (imageView == null) {
            return;
        }

        Drawable drawable = imageView.getDrawable();

        // Only a BitmapDrawable exposes a bitmap to recycle; any other drawable is left untouched.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            if (bitmap != null && !bitmap.isRecycled()) {
                // 释放ImageView引用的Bitmap
                imageView.setImageBitmap(null);
                // The image is cleared first so the ImageView never tries to draw a recycled
                // bitmap.
                bitmap.recycle();
            }
        }

        System.gc();

    }

}
