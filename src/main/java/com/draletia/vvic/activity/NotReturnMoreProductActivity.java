/*
 * Shows a list of return items that start hands over through a static field instead of the intent.
 * initData relies on the views bound in initView: it sums the items' return counts to decide
 * whether the info layout is visible, then fills a vertical list with the same items. initTitleBar
 * sets the title text, a help action and the listener that opens a help web page by route.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.NotReturnMoreProductAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ReturnRequestEntity;

import java.util.List;

public class NotReturnMoreProductActivity extends AppModuleActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.rv_product_list)
    RecyclerView mProductRv;

    @Bind(R.id.ll_info)
    LinearLayout mInfoLayout;
    /**
     * Holds the list from the most recent start() call. It is null when the system restores the
     * screen in a new process, and initData then closes the screen.
     */
    private static List<ReturnRequestEntity.Item> returnItems;

    /**
     * Overwrites any list from an earlier call. The reference is stored as is, so later changes
     * the caller makes to the list also reach the adapter.
     */
    public static void start(Context context, List<ReturnRequestEntity.Item> returnItems){
        NotReturnMoreProductActivity.returnItems = returnItems;
        context.startActivity(new Intent(context, NotReturnMoreProductActivity.class));
    }

    @Override
    protected void initData() {
        if (returnItems == null) {
            finish();
            return;
        }
        // For example, return counts of 0, 2 and 1 sum to 3, so the info layout is shown. All
        // zeros or an empty list give 0 and hide it.
        int total = 0;
        for(ReturnRequestEntity.Item item : returnItems){
            total += item.returnNum;
        }
        mInfoLayout.setVisibility(total <= 0 ? View.GONE : View.VISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mProductRv.setLayoutManager(manager);
        NotReturnMoreProductAdapter adapter = new NotReturnMoreProductAdapter(this, returnItems);
        mProductRv.setAdapter(adapter);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("不可退货商品");
        mTitleBar.setRightItemsDefault("帮助");
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Opens the route's web page screen with sharing turned off; pressing back there
                // does not finish that activity.
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://app-h5.shop.example/helplist?id=jhdf_thysh")
                        .withBoolean("mCanShare", false)
                        .withBoolean("isBackToFinishActivity", false)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return 1;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind must follow setContentView so that the bound ids can be found.
        setContentView(R.layout.activity_not_return_more_product);
        ButterKnife.bind(this);
    }
}
