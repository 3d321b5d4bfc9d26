/*
 * Holds a ViewPager that fills the view and a row of dots anchored to the bottom, both built in
 * code. setBannerData copies the models and installs a fresh pager adapter that builds one page
 * per model, either an ImageView or an inflated layout, and hands each page to the XBannerAdapter
 * to fill. It then rebuilds the dots and starts or stops auto play. Auto play is a Runnable on a
 * main-thread Handler that advances one page and reposts itself while the playing flag is set.
 */
package com.lorlavik.lib.ui.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlavik.lib.ui.R;
import com.lorlavik.lib.ui.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：页面是图片或给定布局，由 loadImage 的回调填内容；多于一页时自动轮播并显示指示点
 */
public class XBanner extends RelativeLayout {

    /** 填充一页的内容 */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> models = new ArrayList<>();
    private int itemLayoutId;
    /**
     * Delay in milliseconds between auto-play steps. It is read at each post, so a new value
     * applies from the next step.
     */
    private int autoPlayTime = 3000;
    private boolean playing;
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Checked on every run, so a task still queued after stopAutoPlay, or after the data
            // shrank to one page, does nothing and does not repost.
            if (!playing || getRealCount() <= 1) return;
            // Wraps from the last page to the first with a smooth scroll; with 3 pages, page 2
            // goes to 0.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % getRealCount(), true);
            handler.postDelayed(this, autoPlayTime);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        RelativeLayout pointContainer = new RelativeLayout(context);
        pointContainer.setId(R.id.lib_ui_xbanner_pointContainerId);
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        containerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(pointContainer, containerParams);
        pointLayout = new LinearLayout(context);
        pointLayout.setOrientation(LinearLayout.HORIZONTAL);
        pointLayout.setGravity(Gravity.CENTER);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(CENTER_IN_PARENT);
        int padding = dp(6);
        pointContainer.setPadding(0, padding, 0, padding);
        pointContainer.addView(pointLayout, pointParams);

        // Internal listener that updates the dots. Listeners set through setOnPageChangeListener
        // are added alongside it, not in its place.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }
        });
    }

    /** 每页一张图片 */
    public void setBannerData(List<?> data) {
        setBannerData(0, data);
    }

    /** 每页用 layoutId 布局 */
    public void setBannerData(int layoutId, List<?> data) {
        itemLayoutId = layoutId;
        models.clear();
        if (data != null) models.addAll(data);
        // A new adapter on each call makes the pager rebuild every page from the new models.
        viewPager.setAdapter(new BannerPagerAdapter());
        createPoints();
        // Highlights the first dot. With one model or none there are no dots, so nothing changes.
        updatePoints(0);
        if (getRealCount() > 1) startAutoPlay();
        else stopAutoPlay();
    }

    public int getRealCount() {
        return models.size();
    }

    public void loadImage(XBannerAdapter adapter) {
        // Read when each page is instantiated, so pages built before this call stay unfilled.
        bannerAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only the previous external listener is removed; the dot listener stays.
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = listener;
        if (listener != null) viewPager.addOnPageChangeListener(listener);
    }

    public void setAutoPlayTime(int millis) {
        autoPlayTime = millis;
    }

    /** 相邻两页之间的间距（像素） */
    public void setViewPagerMargin(int margin) {
        viewPager.setPageMargin(margin);
    }

    /**
     * The argument is not read: any page transformer is cleared, which gives the plain slide of
     * the single Default value.
     */
    public void setPageTransformer(Transformer transformer) {
        // Default：普通左右滑动，不需要变换
        viewPager.setPageTransformer(false, null);
    }

    public void startAutoPlay() {
        // Cancels any queued task first, so repeated calls never leave two tasks posting side by
        // side.
        stopAutoPlay();
        if (getRealCount() <= 1) return;
        playing = true;
        handler.postDelayed(autoPlayTask, autoPlayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending task so the handler no longer posts page changes once the view
        // leaves the window.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void createPoints() {
        pointLayout.removeAllViews();
        if (getRealCount() <= 1) return;
        for (int i = 0; i < getRealCount(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            pointLayout.addView(point, lp);
        }
    }

    private void updatePoints(int selected) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            // Each call makes a new oval for every dot: opaque white for the selected index,
            // half-transparent white for the others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            pointLayout.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 gives 16.5 + 0.5, truncated to 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One page per model with no extra pages, so manual swiping stops at both ends; only
            // auto play wraps around.
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages serve as their own keys because instantiateItem returns the view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page;
            // A layout id of 0, which the one-argument setBannerData passes, selects a plain
            // center-cropped ImageView.
            if (itemLayoutId != 0) {
                page = LayoutInflater.from(getContext()).inflate(itemLayoutId, container, false);
            } else {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page = image;
            }
            Object model = models.get(position);
            if (bannerAdapter != null) bannerAdapter.loadBanner(XBanner.this, model, page, position);
            // The model and position are fixed when the page is built; the click listener itself
            // is read at click time.
            page.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(XBanner.this, model, v, position);
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
