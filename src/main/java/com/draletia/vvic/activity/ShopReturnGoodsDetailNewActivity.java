/*
 * Shows one scan-return batch split into three fragment pages keyed by the batch date, switched by
 * a TabLayout above a shared container. The batch arrives as JSON in the intent and is parsed once
 * in initData. Its ymd goes to each fragment, and its status decides which tab is selected first.
 * Each fragment is added to the container the first time its tab is picked and afterwards only
 * hidden or shown, so it keeps its own state and list.
 */
package com.draletia.vvic.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ShopRefundListEntity;
import com.draletia.vvic.fragment.ShopReturnGoodsSuccessAndRefuseFragment;
import com.draletia.vvic.fragment.ShopReturnGoodsToBeHandledFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 对账管理（扫码退货）下的退货批次详情。列表把整条批次以 JSON 放在 "shopRefundDataStr" 里，
 * 这里按批次日期分三页：待处理、正常入库、拒绝入库；待处理的批次（status 0）先显示待处理页，否则先显示正常入库页。
 */
@Route(path = "/app/ShopReturnGoodsDetailNewActivity")
public class ShopReturnGoodsDetailNewActivity extends AppModuleActivity {

    private TitleBar titleBar;
    private TabLayout tabLayout;
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * The fragment currently visible in fl_container. It is null until the first tab selection,
     * which is how onTabSelected knows to add a fragment without hiding anything.
     */
    private Fragment shownFragment;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_return_goods_detail_new);
        titleBar = (TitleBar) findView(R.id.title_bar);
        tabLayout = (TabLayout) findView(R.id.tab_layout);
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent("退货明细");
        return 1;
    }

    @Override
    protected void initData() {
        ShopRefundListEntity.Item item = JSON.parseObject(getIntent().getStringExtra("shopRefundDataStr"), ShopRefundListEntity.Item.class);
        fragments.add(ShopReturnGoodsToBeHandledFragment.newInstance(item.ymd));
        fragments.add(ShopReturnGoodsSuccessAndRefuseFragment.newInstance(item.ymd, ShopReturnGoodsSuccessAndRefuseFragment.FLAG_SUCCESS));
        fragments.add(ShopReturnGoodsSuccessAndRefuseFragment.newInstance(item.ymd, ShopReturnGoodsSuccessAndRefuseFragment.FLAG_REFUSE));
        // The listener is registered before the tabs are added because addTab with selected true
        // fires onTabSelected at once. In the other order the initial page would never be shown.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match the order of the fragments list: 0 to be handled, 1 success,
                // 2 refuse.
                Fragment fragment = fragments.get(tab.getPosition());
                if (shownFragment == null) {
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitAllowingStateLoss();
                } else if (fragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().hide(shownFragment).show(fragment).commitAllowingStateLoss();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(shownFragment).add(R.id.fl_container, fragment).commitAllowingStateLoss();
                }
                shownFragment = fragment;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Exactly one of the first two tabs starts selected. Status 0 selects tab 0, any other
        // status (for example 2) selects tab 1, and the refuse tab never starts selected.
        tabLayout.addTab(tabLayout.newTab().setText("待处理"), item.status == 0);
        tabLayout.addTab(tabLayout.newTab().setText("正常入库"), item.status != 0);
        tabLayout.addTab(tabLayout.newTab().setText("拒绝入库"), false);
    }
}
