/*
 * Full-screen city picker that shows cities in a grid and, when one is tapped, posts it as an
 * event and closes, with no Activity result. initView inflates the layout, binds the views and
 * injects the route extras, and initData and initTitleBar then read those. initData fills cityList
 * from the passed JSON when it looks complete, otherwise loadCityList fetches it. A successful
 * fetch also copies the current market's flags into MarketSettings and caches the list.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.module.base.eventbus.ShopCartEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SiteSelectAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.CityListEntity;
import com.draletia.vvic.mvp.presenter.CityListPresenter;
import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import decoration.ItemClickListener;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/SiteSelectActivity")
@BiPage(biPageName = "site_choice")
public class SiteSelectActivity extends AppModuleActivity {
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.rl_title_bar)
    RelativeLayout mTitleBarLayout;
    @Bind(R.id.iv_exit)
    ImageView mExitIv;

    /**
     * One list shared by the inner adapter and every load path; it is changed in place so the
     * adapter keeps the same instance.
     */
    private List<CityListEntity.City> cityList = new ArrayList<>();
    private HeaderFooterAdapter recyclerAdapter;
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadRequest;

    /**
     * JSON list of cities passed by the caller, set by ARouter injection.
     */
    @Autowired
    String mCityListStr;

    /**
     * When true, the exit button is hidden, so the title bar shows no way back.
     */
    @Autowired
    boolean isHideBack;

    /**
     * Retry handler for both error views: it reloads only when the network is up, otherwise it
     * shows a network toast and leaves the error view in place.
     */
    private class StateRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(SiteSelectActivity.this)) {
                loadCityList();
            } else {
                ToastUtils.showText("网络异常，请稍后重试！");
            }
        }
    }


    /**
     * Fetches the city list and redraws the grid; it overwrites loadRequest, so only the latest
     * request can be cancelled later.
     */
    private void loadCityList() {
        loadRequest = new CityListPresenter(this, new ResultCallback<CityListEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 gets the network-error view and any other code gets the
                // generic failure view, both wired to the same retry.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new StateRetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new StateRetryListener());
                }
            }

            @Override
            public void onSuccess(CityListEntity object) {
                if (object != null) {
                    // Clearing before adding replaces the list instead of appending, so a retry
                    // does not duplicate cities.
                    cityList.clear();
                    cityList.addAll(object.cityList);
                    if (cityList != null && cityList.size() > 0) {
                        //更新数据
                        String marketId = MarketSettings.getMarketId();
                        // Finds the city whose id equals the stored market id and copies its flags
                        // into MarketSettings; only the first match is used, and nothing changes
                        // when no market is stored or no city matches.
                        if (!TextUtils.isEmpty(marketId)) {
                            for (CityListEntity.City city : cityList) {
                                if (marketId.equals(city.id)) {
                                    MarketSettings.setPanggeFlag(city.panggeFlag);
                                    MarketSettings.setStrengthFlag(String.valueOf(city.strengthFlag));
                                    MarketSettings.setStrengthShopFlag(String.valueOf(city.strengthShopFlag));
                                    MarketSettings.setModelFlag(String.valueOf(city.modelFlag));
                                    MarketSettings.setShopSendFlag(city.shopDfFlag);
                                    break;
                                }
                            }
                        }

                        // Caches the fetch time and the list as JSON under two preference keys,
                        // but only when the fetched list is non-empty.
                        SharedPrefs.putString2("com.draletia.vvic.city.list.time.sp.2.9.0", String.valueOf(System.currentTimeMillis()));
                        SharedPrefs.putString2("com.draletia.vvic.city.list.sp.cache", JsonUtils.toJson2(cityList));
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoadingWithColor(Color.WHITE);
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
            }
        }).loadCityList();
    }

    @Override
    protected void initData() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Three columns, and the span lookup gives the first three positions a full row each and
        // later ones one cell: e.g. position 2 takes all 3 spans alone, while positions 3, 4 and 5
        // share a row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position >= 3 ? 1 : 3;
            }
        });
        SiteSelectAdapter adapter = new SiteSelectAdapter(this, cityList);
        // The RecyclerView holds this wrapper, so change notifications go to it rather than to the
        // inner adapter.
        recyclerAdapter = new HeaderFooterAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(recyclerAdapter);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Type 0 with the city as JSON is how the chosen city reaches subscribers on the
                // default EventBus; the activity then finishes with no result set.
                ShopCartEvent event = new ShopCartEvent();
                event.type = 0;
                // 点击某个城市，不跳转直接返回数据
                event.data = JsonUtils.toJson2(cityList.get(position));
                EventBus.getDefault().post(event);
                MinerixTracking.trackExposureWithIndexAndSegment(SiteSelectActivity.this, "c_site_choice", String.valueOf(cityList.get(position).code), null, "program=" + cityList.get(position).group);
                finish();
            }
        });
        // 优先使用传入的城市列表数据

        List<CityListEntity.City> list = JsonUtils.parseJsonList(mCityListStr, CityListEntity.City.class);
        // The passed list is used only if it is non-empty and its first city has both indexImage
        // and type; e.g. a list whose first entry lacks indexImage is dropped and fetched again,
        // whatever the other entries hold.
        if (list == null || list.size() <= 0 || TextUtils.isEmpty(list.get(0).indexImage) || TextUtils.isEmpty(list.get(0).type)) {
            // 没有可用的城市数据时，主动请求城市数据
            loadCityList();
        } else {
            cityList.addAll(list);
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int initTitleBar() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleBarLayout.getLayoutParams();
        // The top margin is the status bar height plus 8 dp in pixels; e.g. a 24 px status bar at
        // density 2 gives 24 + 16 = 40 px.
        layoutParams.topMargin = ScreenMetrics.statusBarHeight + DensityUtils.dp2px(this, 8.0F);
        mTitleBarLayout.setLayoutParams(layoutParams);

        mExitIv.setVisibility((isHideBack ? View.GONE : View.VISIBLE));
        mExitIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exiting records a cancel click and closes without posting any city.
                MinerixTracking.trackClick(SiteSelectActivity.this, "c_site_choice", "cancel");
                finish();
            }
        });
        return 3;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_site_select);
        ButterKnife.bind(this);
        // Binding and injection happen here, so the view fields and the mCityListStr and
        // isHideBack values read by initData and initTitleBar depend on this method running first.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initAfterPush() {
        // Opening uses the to_top animation pair, and onFinishing uses the to_bottom pair.
        overridePendingTransition(R.anim.lib_ui_activity_to_top_enter_anim, R.anim.lib_ui_activity_to_top_exit_anim);
    }


    @Override
    protected void onFinishing() {
        overridePendingTransition(R.anim.lib_ui_activity_to_bottom_enter_anim, R.anim.lib_ui_activity_to_bottom_exit_anim);
    }

    @Override
    protected void onDestroy() {
        // Cancels the outstanding city request and drops the reference before the activity is torn
        // down.
        if (loadRequest != null) {
            loadRequest.cancel();
            loadRequest = null;
        }
        super.onDestroy();
    }
}
