/*
 * Shows a shop's daily report for one day and lets the user step back and forward a day at a time.
 * initView reads the day, member flag and shop id from the intent, sets up the core-data grid and
 * the suggestion list, starts observing the view model's daily data, and triggers the first load.
 * Every load goes through refreshDate, which moves the date, updates the date label and forward
 * button, and asks the view model for data. The view model's result comes back through
 * handleState, which switches the empty view, the VIP prompt and the suggestion card. A
 * MemberShopJoinedEvent reloads the same day.
 */
package com.lorlavik.module.shop.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.module.base.arch.BaseModuleActivity;
import com.lorlavik.module.base.eventbus.MemberShopJoinedEvent;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.adapter.ShopDailyCoreDataAdapter;
import com.lorlavik.module.shop.adapter.ShopDailySuggestAdapter;
import com.lorlavik.module.shop.databinding.DailyActivityBinding;
import com.lorlavik.module.shop.entity.ShopDailyEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import app.shop.NotificationPermission;
import util.ShopDateUtils;
import app.shop.ShopPrefs;

import app.shop.viewmodel.ShopViewModel;
import app.shop.viewmodel.ViewModelLocator;

import resource.Resource;

import bi.BiPage;

@Route(path = "/shop/shopDailyActivity")
@BiPage(biPageName = "shop_daynews")
public class ShopDailyActivity extends BaseModuleActivity<DailyActivityBinding, ShopViewModel> implements View.OnClickListener {
    /**
     * Theme mode handed to the base class from getThemeMode.
     */
    private static final int DEFAULT_MODE = 1;
    /**
     * 默认日期
     */
    private String date;
    /**
     * 是否是会员店铺
     */
    private int isMemberShop;
    /**
     * 当前选择店铺id
     */
    private String shopId;

    /**
     * Both adapters are created in initView with the intent's member flag; handleState later
     * updates only the core-data adapter's mode from the response.
     */
    private ShopDailyCoreDataAdapter coreDataAdapter;
    private ShopDailySuggestAdapter suggestAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.m_shop_daily_activity;
    }

    @Override
    protected void initView() {
        date = getIntent().getStringExtra("mDate");
        isMemberShop = getIntent().getIntExtra("isMemberShop", 0);//默认为普通店铺
        shopId = getIntent().getStringExtra("shop_id");//当前选择的店铺id
        binding.openNotifyText.setOnClickListener(this);
        binding.leftBtn.setOnClickListener(this);
        binding.rightBtn.setOnClickListener(this);
        binding.vipEnterText.setOnClickListener(this);

        //核心数据
        coreDataAdapter = new ShopDailyCoreDataAdapter();
        coreDataAdapter.setMode(isMemberShop);
        binding.coreDataRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.coreDataRecyclerView.setAdapter(coreDataAdapter);

        //提议
        suggestAdapter = new ShopDailySuggestAdapter();
        suggestAdapter.setMode(isMemberShop);
        binding.proposalRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.proposalRecyclerView.setAdapter(suggestAdapter);

        observeViewModel();

        if (TextUtils.isEmpty(date)) {
            date = ShopDateUtils.getYesterday();
            refreshDate(true, false);
        } else {
            //加载传递的日期数据
            refreshDate(true, true);
        }
    }

    @Override
    protected int getThemeMode() {
        binding.titleBar.setCenterTextViewContent(getString(R.string.m_shop_daily_title));
        EventBus.getDefault().register(this);
        return DEFAULT_MODE;
    }

    @Override
    protected ShopViewModel createViewModel() {
        // Obtains the view model through the locator built on the application instance rather than
        // on this activity.
        return ViewModelLocator.of(BaseApplication.instance).get(ShopViewModel.class);
    }

    private void observeViewModel() {
        viewModel.dailyData.observe(this, this::handleState);
    }

    /**
     * ERROR and SUCCESS both end the loading state through onDataReady. LOADING shows the loading
     * dialog. Other statuses are ignored.
     */
    private void handleState(Resource resource) {
        switch (resource.status) {
            case ERROR:
                onDataReady();
                showEmptyView(true);
                break;
            case LOADING:
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
            case SUCCESS:
                onDataReady();
                final ShopDailyEntity daily = (ShopDailyEntity) resource.data;
                if (daily != null) {
                    // The member flag from the response replaces the one from the intent, and it
                    // drives both the VIP layout and the suggestion branch below.
                    isMemberShop = daily.isMemberShop;
                    if (daily.coreData != null && daily.coreData.size() > 0) {
                        showEmptyView(false);
                        //是普通店铺显示:最上方文本做处理， 提议文本替换
                        binding.vipAuthLayout.setVisibility(isMemberShop == 1 ? View.GONE : View.VISIBLE);//非会员
                        coreDataAdapter.setMode(isMemberShop);
                        coreDataAdapter.setNewData(daily.coreData);
                    } else {
                        showEmptyView(true);
                    }

                    if (daily.suggest != null && daily.suggest.size() > 0) {
                        binding.suggestCardView.setVisibility(View.VISIBLE);
                        // Non-members still see the suggestion card, but with the VIP text in
                        // place of the list. Returning here also skips setting the statistics time
                        // text below.
                        if (isMemberShop != 1) {
                            binding.proposalRecyclerView.setVisibility(View.GONE);
                            binding.vipAuthText.setVisibility(View.VISIBLE);
                            return;
                        }
                        binding.proposalRecyclerView.setVisibility(View.VISIBLE);
                        binding.vipAuthText.setVisibility(View.GONE);
                        suggestAdapter.setNewData(daily.suggest);
                    } else {
                        binding.suggestCardView.setVisibility(View.GONE);
                    }

                    //日期
                    binding.timeText.setText("统计时间截止：" + daily.statisticalTime);

                } else {
                    showEmptyView(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 刷新日期
     *
     * @param previous 是否前一天
     * @param option   为 true 时不加减日期
     */
    private void refreshDate(boolean previous, boolean option) {
        if (!option) {
            if (previous) {
                date = ShopDateUtils.previousDay(date);
            } else {
                date = ShopDateUtils.nextDay(date);
            }
        }

        if (ShopDateUtils.isYesterday(date)) {
            binding.dateText.setText(formatDate(date) + "(昨日)");
            setRightDrawable(binding.rightBtn, R.drawable.m_shop_right_non);
            binding.rightBtn.setEnabled(false);
        } else {
            binding.dateText.setText(formatDate(date));
            setRightDrawable(binding.rightBtn, R.drawable.m_shop_right);
            binding.rightBtn.setEnabled(true);
        }
        viewModel.loadDailyData(date);
        MinerixTracking.trackExposureWithIndexAndSegment(this, "c_fliter_date", date, null, "page_name=" + ShopPrefs.getShopId());
    }


    private void setRightDrawable(TextView rightBtn, int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightBtn.setCompoundDrawables(null, null, drawable, null);
    }

    private String formatDate(String date) {
        // Drops the first five characters of the date string for the label; a string shorter than
        // five characters throws.
        return date.substring(5);
    }

    /**
     * Swaps the empty layout and the core-data grid; only one of the two is visible at a time.
     */
    private void showEmptyView(boolean isEmpty) {
        if (isEmpty) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.coreDataRecyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.coreDataRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.openNotify) {
            NotificationPermission.openAppSettings(this);
        } else if (v.getId() == R.id.leftBtn) {
            refreshDate(true, false);
        } else if (v.getId() == R.id.rightBtn) {
            refreshDate(false, false);
        } else if (v.getId() == R.id.tvVipEnter) {
            // Uses the account's shop id, not the intent's. Without a member order (flag other
            // than 1) the introduction page opens; otherwise the detail page opens. Both get
            // isShowOrder set to true.
            long shopId = AccountManager.getInstance().getShopId();
            if (AccountManager.getInstance().getHadMemberOrder() != 1) {
                ARouter.getInstance().build("/app/StallVipIntroduceActivity")
                        .withString("shopId", String.valueOf(shopId))
                        .withBoolean("isShowOrder", true)
                        .navigation();
            } else {
                ARouter.getInstance().build("/app/StallVipDetailActivity")
                        .withString("shopId", String.valueOf(shopId))
                        .withBoolean("isShowOrder", true)
                        .navigation();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        // Checked first because unregistering an object that is not registered is not needed here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(MemberShopJoinedEvent event) {
        if (event != null) {
            refreshDate(true, true);
        }
    }

    @Override
    protected void onPageStopped() {
        super.onPageStopped();
        if (NotificationPermission.isNotificationEnabled(this)) {
            binding.msgNotifyLayout.setVisibility(View.GONE);
        } else {
            binding.msgNotifyLayout.setVisibility(View.VISIBLE);
        }
    }
}
