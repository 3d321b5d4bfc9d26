/*
 * A routed test screen with two jobs. It shows the view model's testData state in a single text
 * view. It also opens other shop screens through ARouter with fixed extras. initView wires the
 * three buttons and starts observing, and onClick picks the route by view id. Every click is
 * reported to the Sensors tracker, whichever button it came from.
 */
package com.lorlavik.module.shop.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.module.base.arch.BaseModuleActivity;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.databinding.TestActivityBinding;
import com.lorlavik.module.shop.entity.TestEntity;

import app.shop.viewmodel.ShopViewModel;
import app.shop.viewmodel.ViewModelLocator;
import resource.Resource;

@Route(path = "/shop/test")
public class TestActivity extends BaseModuleActivity<TestActivityBinding, ShopViewModel> implements View.OnClickListener {


    private void observeViewModel() {
        // Observing with the activity as lifecycle owner means updates arrive only while the
        // screen is active, and they stop when it is destroyed.
        viewModel.testData.observe(this, this::handleState);
    }


    private void handleState(Resource<TestEntity> resource) {
        switch (resource.status) {
            case SUCCESS: {
                // Only the first category's dict_value is shown. A null payload or an empty list
                // leaves whatever text was there before.
                if (resource.data != null && !resource.data.cateGoryList.isEmpty()) {
                    binding.logText.setText(resource.data.cateGoryList.get(0).dict_value);
                }
                break;
            }
            case ERROR: {
                binding.logText.setText(resource.message);
                break;
            }
            case LOADING: {
                binding.logText.setText("loading");
                break;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.m_shop_test_activity;
    }

    @Override
    protected void initView() {
        binding.btnSave.setOnClickListener(this);
        binding.btnDaily.setOnClickListener(this);
        binding.btnShopGoods.setOnClickListener(this);
        observeViewModel();
    }

    @Override
    protected int getThemeMode() {
        return 1;
    }

    @Override
    protected ShopViewModel createViewModel() {
        // The view model comes from the shared ViewModelLocator built on the application instance
        // rather than on this activity.
        return ViewModelLocator.getInstance(BaseApplication.instance)
                .create(ShopViewModel.class);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each branch builds a route path plus named extras. The target screen must read the same
        // extra keys, such as mType, which ShopGoodsInfoNewActivity reads with a default of 1.
        if (v.getId() == R.id.btn_save) {
            ARouter.getInstance().build("/shop/shopGoodsInfoSpProtectActivity").
                    withInt("mType", 0)
                    .navigation();
        } else if (v.getId() == R.id.btn_daily) {
            ARouter.getInstance()
                    .build("/shop/shopDailyActivity")
                    .withString("mDate", "2019-04-20")
                    .navigation();
        } else if (v.getId() == R.id.btn_shop_goods) {
            // The mShopId and isMemberShop extras are passed here, but ShopGoodsInfoNewActivity
            // takes its shop id from AccountManager instead.
            ARouter.getInstance()
                    .build("/shop/shopGoodsInfoActivity")
                    .withInt("mType", 1)
                    .withString("mShopType", "1")
                    .withString("city", "gz")
                    .withLong("mShopId", 56673)
                    .withInt("isMemberShop", 1)
                    .navigation();
        }
        // Runs after the branch chain, so clicks on any view, routed or not, are tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
