/*
 * Promotion goods screen that hosts a SaleZonePromotionFragment under a transparent title bar.
 * initView inflates the layout and binds the views, and it must run before the other hooks because
 * they use those bound fields. initTitleBar styles the bar, shifts it below the status bar and
 * sizes the top title view to cover bar plus status bar. initData reads the intent extras,
 * replaces the bar text with the passed title and puts the fragment in the content frame. The
 * stored title is what getMinerixParams reports.
 */
package com.draletia.vvic.activity.onsale;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.constants.ScreenMetrics;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import bi.BiPage;

import java.util.HashMap;
import java.util.Map;

@BiPage(biPageName = "promotion_sals_item_list")
public class PromotionActivity extends AppModuleActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.dis_title_view)
    View mTopTitleView;

    private String title;

    @Override
    protected void initData() {
        // Missing extras fall back to false, 0 and 0; a missing title leaves title null, so the
        // bar and fragment get null.
        boolean lucky = getIntent().getBooleanExtra("lucky", false);
        int activityId = getIntent().getIntExtra("activityId", 0);
        int tagId = getIntent().getIntExtra("tagId",0);
        String title = getIntent().getStringExtra("title");
        mTitleBar.setCenterTextViewContent(title);
        // The title is kept so getMinerixParams can report it. It stays null until initData has
        // run.
        this.title = title;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment already sits in promotion_frame_content, so running
        // this again swaps the fragment instead of stacking a second one.
        fragmentTransaction.replace(R.id.promotion_frame_content, SaleZonePromotionFragment.newLuckyInstance(activityId, title, tagId, lucky));
        // commitAllowingStateLoss still commits after the activity state has been saved, accepting
        // that the change may be lost if the state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected int initTitleBar() {
        // Placeholder text; initData overwrites it with the intent title.
        mTitleBar.setCenterTextViewContent(getString(R.string.model_finding));
        mTitleBar.setCenterTextViewColor(this.getResources().getColor(R.color.white));
        mTitleBar.setBgColor(Color.TRANSPARENT);
        mTitleBar.setLeftIconVisible(true);
        mTitleBar.setLeftIconContent(R.drawable.lib_ui_title_bar_return_white);
        mTitleBar.setLeftIconListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Title bar height of 44dp plus the status bar: at density 3 with a 72px status bar this
        // is 132 + 72 = 204px.
        int topMargin = DensityUtils.dpToPx(this, 44) + ScreenMetrics.statusBarHeight;

        LinearLayout.LayoutParams titleBarLayoutParams = (LinearLayout.LayoutParams) mTitleBar.getLayoutParams();
        // Pushes the title bar down by exactly the status bar height so it is not drawn under it.
        titleBarLayoutParams.topMargin = ScreenMetrics.statusBarHeight;
        mTitleBar.setLayoutParams(titleBarLayoutParams);
        LinearLayout.LayoutParams topTitleLayoutParams = (LinearLayout.LayoutParams) mTopTitleView.getLayoutParams();
        topTitleLayoutParams.height = topMargin;
        return 3;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> segment = new HashMap<>();
        // HashMap accepts a null value, so a missing title extra is reported as a null id.
        segment.put("id", title);
        return segment;
    }

    @Override
    protected void initView() {
        // The content view has to be set before ButterKnife.bind, otherwise the required views
        // cannot be found.
        setContentView(R.layout.sale_zone_promotion_activity);
        ButterKnife.bind(this);
    }
}
