/*
 * Shows a guide screen whose button routes to /app/ShopSendSettingActivity with isFixInfoEnter set
 * to true. The activity is registered on the default event bus from initData until onDestroy, and
 * it closes itself when a ShopAuthChangedEvent arrives.
 */
package com.draletia.vvic.activity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ShopAuthChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

@Route(path = "/app/ShopSendSettingGuideActivity")
public class ShopSendSettingGuideActivity extends AppModuleActivity {

    @Bind(R.id.title_bar) TitleBar mTitleBar;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.shopsend_title));
        return 1;
    }

    @OnClick(R.id.btn_goto_shopsend_setting)
    void gotoShopSendSetting() {
        // The flag is passed as a route extra, so the target screen reads it from its launch
        // arguments.
        ARouter.getInstance().build("/app/ShopSendSettingActivity")
                .withBoolean("isFixInfoEnter", true)
                .navigation();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_send_setting_guide);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the register in initData, so the bus no
        // longer holds a reference to this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ShopAuthChangedEvent event) {
        // Any non-null event of this type finishes the screen, whatever its contents.
        if (event != null) finish();
    }
}
