/*
 * Shows the images from a JSON list one per page, each loaded from its file, and lets the user
 * page through them, hide the title bar with a tap, or delete the current image. initView binds
 * the views, injects the Intent extras and parses the list. initTitleBar then sets up the title,
 * which needs that list, and initData builds the pager. mCurrentPos is the shared cursor:
 * onPageSelected updates it, and delete uses it to choose which image to drop and which page to
 * show next. The activity finishes itself when no images remain.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.view.PinchImageView;
import com.lorlavik.lib.ui.view.SlideClashViewPager;
import com.lorlavik.module.base.eventbus.ImageRemoveEvent;
import com.lorlavik.module.base.eventbus.ProofImageEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ListPagerAdapter;
import com.draletia.vvic.base.AppModuleActivity;

import app.constants.ScreenMetrics;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the proof images passed in as JSON. Deleting an image posts a
 * ImageRemoveEvent with that image's index.
 */
@Route(path = "/app/ReturnRequestZoomActivity")
public class ReturnRequestZoomActivity extends AppModuleActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.vp_product)
    SlideClashViewPager mSlideClashViewPager;
    @Bind(R.id.rl_title_bar)
    RelativeLayout mTitleBarLayout;
    @Bind(R.id.tv_title)
    TextView mTitleTv;

    @Autowired
    String mListJsonStr;
    @Autowired
    int mCurrentPos;
    /**
     * Parsed from mListJsonStr in initView; delete removes entries from this list in place.
     */
    private List<ProofImageEvent> imageItems;
    private StatusBarHelper viewManager;
    private boolean titleBarVisible = true;

    /**
     * Builds a fresh page view for every image and replaces the pager's adapter, so the earlier
     * pages are thrown away each time this runs.
     */
    private void setupBanners() {
        int size = imageItems.size();
        List<View> listPageViews = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            View view = View.inflate(this, R.layout.detail_zoom_banner_layout, null);
            PinchImageView imageView = view.findViewById(R.id.iv_img);
            ImageLoader.getInstance().loadFileWithPlaceholders(this, imageItems.get(i).file, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    toggleTitleBar();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

            });
            listPageViews.add(view);
        }
        mSlideClashViewPager.setAdapter(new ListPagerAdapter(listPageViews));
    }

    /**
     * Needs viewManager, which initTitleBar creates. GONE also takes the bar out of the layout
     * rather than only hiding it.
     */
    private void toggleTitleBar() {
        int visible;
        titleBarVisible = !titleBarVisible;
        if (titleBarVisible) {
            visible = View.VISIBLE;
        } else {
            visible = View.GONE;
        }
        mTitleBarLayout.setVisibility(visible);
        viewManager.setTranslucentStatusBar(0, titleBarVisible);
    }

    private void setupPager() {
        // The mCurrentPos < 0 test catches a negative start index and also the -1 left after the
        // last image is deleted.
        if (imageItems == null || imageItems.size() == 0 || mCurrentPos < 0) {
            finish();
            return;
        }
        mSlideClashViewPager.addOnPageChangeListener(this);
        setupBanners();
        mSlideClashViewPager.setCurrentItem(mCurrentPos);
    }

    /**
     * With three images on the last page (index 2), the event carries 2, the list shrinks to two,
     * the index steps back to 1 and the title reads 2/2. Deleting at index 0 keeps the index, so
     * the former second image shows as 1/2. Deleting the only image leaves the index at -1, and
     * setupPager then finishes the activity.
     */
    private void delete() {
        ImageRemoveEvent event = new ImageRemoveEvent();
        // The index is posted before the removal, so it refers to the list as it stood before this
        // delete.
        event.position = mCurrentPos;
        EventBus.getDefault().post(event);
        imageItems.remove(mCurrentPos);
        if (mCurrentPos == imageItems.size()) mCurrentPos -= 1;
        mTitleTv.setText(String.format("%s/%s", mCurrentPos + 1, imageItems.size()));
        setupPager();
    }

    @Override
    protected void initData() {
        setupPager();
    }

    @Override
    protected int initTitleBar() {
        // Reads imageItems, so initView must already have parsed the list.
        viewManager = new StatusBarHelper(this);
        mTitleTv.setText(String.format("%s/%s", 1, imageItems.size()));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleBarLayout.getLayoutParams();
        layoutParams.topMargin = ScreenMetrics.statusBarHeight;
        mTitleBarLayout.setLayoutParams(layoutParams);
        return 2;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.return_request_zoom);
        ButterKnife.bind(this);
        // Injection must come before parsing, because it is what sets mListJsonStr.
        ARouter.getInstance().inject(this);
        imageItems = JsonUtils.parseJsonList(mListJsonStr, ProofImageEvent.class);
    }

    @Override
    protected void initAfterPush() {
        overridePendingTransition(R.anim.zoom_activity_enter_anim, 0);
    }

    @Override
    protected void onFinishing() {
        overridePendingTransition(0, R.anim.zoom_activity_exit_anim);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.iv_left, R.id.iv_delete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_delete:
                delete();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the cursor that delete relies on in step with the visible page.
        mCurrentPos = position;
        mTitleTv.setText(String.format("%s/%s", position + 1, imageItems.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
