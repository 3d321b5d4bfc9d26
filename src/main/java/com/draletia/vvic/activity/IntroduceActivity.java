/*
 * Shows a three-page introduction pager, then sets a preference flag and opens MainActivity.
 * initData sizes the page image from the screen width, builds the pages and their dot indicators,
 * and registers this activity as page-change and touch listener; it uses the bound views, so
 * initView must have run first. The user leaves either by tapping the start button, which only the
 * last page shows, or by swiping left far enough on the last page; both paths go through
 * enterMainAndFinish. Back is swallowed, so it cannot close this screen.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.IntroducePagerAdapter;
import com.draletia.vvic.base.AppModuleActivity;

import java.util.ArrayList;
import java.util.List;

public class IntroduceActivity extends AppModuleActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    @Bind(R.id.vp_introduce)
    ViewPager mIntroduceVp;
    @Bind(R.id.ll_dot)
    LinearLayout mDotLayout;
    /**
     * Handed to the pager adapter and also read by onTouch, which uses its size to recognise the
     * last page.
     */
    private List<View> pageViews = new ArrayList<>();
    private int itemWidth;
    private int itemHeight;
    /**
     * Set only by onPageSelected; it starts at 0, the first page.
     */
    private int currentPosition;
    /**
     * X coordinates of the latest down and up touches, compared in onTouch to measure a horizontal
     * swipe.
     */
    float downX, upX;

    /**
     * Static entry point used by the start button listener to reach the private
     * enterMainAndFinish.
     */
    static void onStartButtonClick(IntroduceActivity activity) {
        activity.enterMainAndFinish();
    }

    /**
     * 添加引导视图
     */
    private void addIntroPages() {
        // All three pages inflate the same layout and differ only in their texts and whether the
        // start button shows; only the third page passes true.
        View page1 = View.inflate(this, R.layout.introduce_vp_layout, null);
        fillPage(page1, "以图搜款", "以图搜款   又快又准", false);
        pageViews.add(page1);

        View page2 = View.inflate(this, R.layout.introduce_vp_layout, null);
        fillPage(page2, "快捷分销工具", "一键上传至淘宝、微信、朋友圈", false);
        pageViews.add(page2);

        View page3 = View.inflate(this, R.layout.introduce_vp_layout, null);
        fillPage(page3, "随心看款", "多样功能随你看", true);
        pageViews.add(page3);

        // 添加引导条目
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView dotView = new ImageView(this);
            // Each dot is 7dp square; the first gets the checked drawable and no margin, the rest
            // the unchecked drawable and a 14dp left margin for spacing.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 7.0F), DensityUtils.dpToPx(this, 7.0F));
            dotView.setLayoutParams(params);
            if (i == 0) {
                dotView.setImageResource(R.drawable.introduce_vp_check_dot);
                params.setMargins(0, 0, 0, 0);
            } else {
                dotView.setImageResource(R.drawable.introduce_vp_uncheck_dot);
                params.setMargins(DensityUtils.dpToPx(this, 14.0F), 0, 0, 0);
            }
            mDotLayout.addView(dotView);
        }

        // 隐藏底部小圆点
        mDotLayout.setVisibility(View.GONE);
    }

    private void fillPage(View pageView, String title, String desc, boolean start) {
        ((TextView) pageView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) pageView.findViewById(R.id.tv_desc)).setText(desc);
        ImageView mImg = pageView.findViewById(R.id.iv_img);
        // The cast needs the image's parent in this page layout to be a RelativeLayout; itemWidth
        // and itemHeight must already be computed, which initData does before calling
        // addIntroPages.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mImg.getLayoutParams();
        p.width = itemWidth;
        p.height = itemHeight;
        mImg.setLayoutParams(p);
        TextView mStartTv = pageView.findViewById(R.id.tv_start);
        mStartTv.setVisibility(start ? View.VISIBLE : View.GONE);
        // A listener is attached on every page, but on the first two pages the button is GONE and
        // cannot be tapped.
        mStartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                IntroduceActivity.onStartButtonClick(IntroduceActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void enterMainAndFinish() {
        // 更新状态
        SharedPrefs.putBoolean2("com.draletia.vvic.introduce.flag.1.3.0", true);
        // 进入主界面
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so backing out of MainActivity does
        // not return here.
        finish();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initData() {
        // Image width is the screen width less 40dp on each side; e.g. 1080 px at density 3 gives
        // 1080 - 2*120 = 840, and height (int)(840*1.1) = 924.
        itemWidth = ScreenMetrics.screenWidth - DensityUtils.dpToPx(this, 40.0F) * 2;
        itemHeight = (int) (itemWidth * 1.1f);
        // Must follow the size computation because fillPage reads itemWidth and itemHeight.
        addIntroPages();
        mIntroduceVp.addOnPageChangeListener(this);
        // With three pages, a limit of 2 keeps every page alive whichever page is shown.
        mIntroduceVp.setOffscreenPageLimit(2);
        mIntroduceVp.setAdapter(new IntroducePagerAdapter(this, pageViews, itemWidth, itemHeight));
        mIntroduceVp.setOnTouchListener(this);
    }

    @Override
    protected int initTitleBar() {
        return 2;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_introduce);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
        // Dots and pages are created in the same count and order, so dot i belongs to page i.
        for (int i = 0; i < mDotLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) mDotLayout.getChildAt(i);
            if (i == position) {
                dot.setImageResource(R.drawable.introduce_vp_check_dot);
            } else {
                dot.setImageResource(R.drawable.introduce_vp_uncheck_dot);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                // Fires only on the last page and when the finger moved left by at least a quarter
                // of the screen width, using integer division; e.g. 1080 px needs 270 px. A
                // rightward swipe makes the difference negative and never fires.
                if (currentPosition == pageViews.size() - 1 && (downX - upX) >= ScreenMetrics.screenWidth / 4) {
                    enterMainAndFinish();
                }
                break;
        }
        // Returning false leaves the event to the ViewPager, so normal paging still works.
        return false;
    }

    @Override
    public void onBackPressed() {
        // The empty body skips the superclass call, so Back does nothing here.
        return;
    }
}
