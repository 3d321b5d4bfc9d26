/*
 * Shows a stall's categories as section headers, each followed by a two-column grid of its
 * subcategories, and opens StallProductActivity for a tapped subcategory or, from rl_all, without
 * one. start stores the stall id and connect entity in static fields before launching, and every
 * later step reads them from there. initView inflates and binds the layout, initData asks
 * StallHomeCategoryPresenter for the categories, and the callback either renders them or shows a
 * retryable error in the state view. The title bar's right item posts a tab-switch event and opens
 * MainActivity.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.SpacingItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StallHomeCategoryAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ProductDetailConnectEntity;
import com.draletia.vvic.entity.StallHomeCategory;
import com.draletia.vvic.mvp.presenter.StallHomeCategoryPresenter;

import de.greenrobot.event.EventBus;

import decoration.ItemClickListener;
import toast.ToastUtils;

import java.util.List;

public class StallHomeCategoryActivity extends AppModuleActivity {

    @Bind(R.id.ll_container)
    LinearLayout mContainerLayout;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.title_bar)
    TitleBar      mTitleBar;
    /**
     * These are static, so they outlive the activity, and a second start call overwrites them for
     * any instance still open.
     */
    private static long                     stallId;
    private static ProductDetailConnectEntity productDetailConnect;

    /**
     * Nothing is put in the Intent, and the arguments reach the new activity only through the
     * static fields, so they must be set before startActivity.
     */
    public static void start(Context context, long stallId, ProductDetailConnectEntity productDetailConnect) {
        StallHomeCategoryActivity.stallId = stallId;
        StallHomeCategoryActivity.productDetailConnect = productDetailConnect;

        context.startActivity(new Intent(context, StallHomeCategoryActivity.class));
    }

    private void renderCategories(List<StallHomeCategory> categories) {
        // Clearing first makes a reload after a retry replace the sections instead of appending a
        // second copy.
        mContainerLayout.removeAllViews();

        StallHomeCategory bean;
        // j holds the size once; each parent adds a header and, if it has children, a grid, so
        // three parents with children give six child views.
        for (int j = categories.size(), i = 0; i < j; i++) {
            bean = categories.get(i);

            TextView textView = new TextView(this);
            // Header row is full width and 44dp tall, with text vertically centered after 16dp of
            // left padding.
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(this, 44f)
            ));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setTextColor(Color.parseColor("#1E1E1E"));
            textView.setText(bean.parentName);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(
                    DensityUtils.dp2px(this, 16f),
                    0,
                    0,
                    0
            );
            mContainerLayout.addView(textView);

            final List<StallHomeCategory.Item> items = bean.categoryList;
            // A parent whose categoryList is null or empty gets only its header.
            if (items != null && items.size() > 0) {

                RecyclerView recyclerView = new MeasureRecyclerView(this);
                final StallHomeCategoryAdapter adapter = new StallHomeCategoryAdapter(this, items);
                // With two columns filled row by row, five items give three rows, the last with
                // one cell, and the grid itself does not scroll vertically.
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };

                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.addItemDecoration(new SpacingItemDecoration(
                        DensityUtils.dp2px(this, 5f),
                        DensityUtils.dp2px(this, 5f)
                ));
                recyclerView.setAdapter(adapter);

                mContainerLayout.addView(recyclerView);

                // position indexes the same items list given to the adapter, so the tapped cell's
                // tcid and name go to StallProductActivity.
                adapter.setListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        StallProductActivity.start(StallHomeCategoryActivity.this,
                                stallId,
                                items.get(position).tcid,
                                items.get(position).name,
                                null,
                                productDetailConnect
                        );
                    }
                });
            }
        }
    }

    @OnClick(R.id.rl_all)
    public void allProduct() {
        // Passes null where a subcategory click passes its tcid and name, with the same stall id
        // and connect entity.
        StallProductActivity.start(StallHomeCategoryActivity.this,
                stallId,
                null,
                null,
                null,
                productDetailConnect
        );
    }

    @Override
    protected void initView() {
        // setContentView must run before bind, or the required views are not found and binding
        // throws.
        setContentView(R.layout.activity_stall_home_category);

        ButterKnife.bind(this);
    }

    private void loadCategories() {
        // A new presenter is built on each load, including every retry, and requests categories
        // for the static stallId with argument 1.
        new StallHomeCategoryPresenter(this, new ResultCallback<List<StallHomeCategory>>() {
            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 shows the network-error view and any other code the default
                // failure view, both with a retry listener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryClickListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryClickListener());

                }
            }

            @Override
            public void onSuccess(List<StallHomeCategory> categories) {
                // A null or empty list renders nothing and leaves any earlier sections in place.
                if (categories != null && categories.size() > 0) {
                    renderCategories(categories);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
            }
        }).requestStallHomeCategory(stallId, 1);
    }

    @Override
    protected void initData() {
        loadCategories();
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // Retry reloads only when a network is available; otherwise it shows a toast and keeps
            // the current error view.
            if (NetworkUtils.isNetworkAvailable(StallHomeCategoryActivity.this)) {
                loadCategories();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.stall_home_category_title));
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.product_detail_home));
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                /**
                 * 切换到首页
                 */
                TabSwitchEvent event = new TabSwitchEvent();
                // Index 0 goes to TabSwitchEvent subscribers, and the event is posted before
                // MainActivity starts.
                event.tabIndex = 0;
                EventBus.getDefault()
                        .post(event);
                startActivity(new Intent(
                        StallHomeCategoryActivity.this,
                        MainActivity.class
                ));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        return 1;
    }
}
