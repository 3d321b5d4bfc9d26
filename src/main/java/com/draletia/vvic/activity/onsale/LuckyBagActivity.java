/*
 * Shows one SaleZonePromotionFragment for a lucky bag promotion beneath a transparent title bar.
 * initView only sets the layout and binds the views. initData reads the activity id, tag id and
 * title from the intent, shows the title, stores it for the tracking parameters and places the
 * fragment in the content frame. initTitleBar styles the bar and sizes the header to 44dp plus the
 * status bar height.
 */
package com.draletia.vvic.activity.onsale;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;

import app.constants.ScreenMetrics;
import bi.BiPage;

import java.util.HashMap;
import java.util.Map;

@BiPage(biPageName = "promotion_luck_item_list")
public class LuckyBagActivity extends AppModuleActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.dis_title_view)
    View mTopTitleView;
    private String title;

    @Override
    protected void initData() {
        Intent  intent = getIntent();
        // Missing ids default to 0 and are passed to the fragment unchanged.
        int activityId = intent.getIntExtra("activityId", 0);
        int tagId= intent.getIntExtra("tagId",0);
        String  title = intent.getStringExtra("title");
        mTitleBar.setCenterTextViewContent(title);
        // Kept in a field for getMinerixParams; it can be null if the intent has no title.
        this.title = title;
        FragmentTransaction  t= getSupportFragmentManager().beginTransaction();
        SaleZonePromotionFragment  f = SaleZonePromotionFragment.newLuckyInstance(activityId,title,tagId,true);
        t.replace(R.id.promotion_frame_content,f);
        // This commit still runs if the activity state has already been saved, at the cost that
        // the change can be lost when that state is restored.
        t.commitAllowingStateLoss();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewColor(getResources().getColor(R.color.white));
        mTitleBar.setBgColor(Color.TRANSPARENT);
        mTitleBar.setLeftIconVisible(true);
        mTitleBar.setLeftIconContent(R.drawable.lib_ui_title_bar_return_white);
        int h = DensityUtils.dpToPx(this,44);
        LinearLayout.LayoutParams lp =(LinearLayout.LayoutParams) mTitleBar.getLayoutParams();
        // Shifts the title bar down by the status bar height.
        lp.topMargin = ScreenMetrics.statusBarHeight;
        mTitleBar.setLayoutParams(lp);
        lp =(LinearLayout.LayoutParams)mTopTitleView.getLayoutParams();
        // The header height is the 44dp bar area plus the status bar; for example, 132px and a
        // 72px status bar give 204px.
        lp.height =  h+ ScreenMetrics.statusBarHeight;
        return 3;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> params = new HashMap<>();
        // Reads the field that initData stores, so initData must have run first.
        params.put("id", title);
        return params;
    }

    @Override
    protected void initView() {
        // Only binds views; extras and the fragment are handled in initData.
        setContentView(R.layout.sale_zone_promotion_activity);
        ButterKnife.bind(this);
    }
}
