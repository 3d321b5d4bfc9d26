/*
 * Shows a three-tab order screen (all, paid, unpaid) where each tab holds a
 * ShopProxyOrderFragment, and opens the proxy-order detail screen. initView sets the layout,
 * injects the Intent extras and binds the views. initData then builds the fragments, hands them to
 * a ViewPager2 with swiping turned off, and selects the first tab. A tab click moves both the
 * selected highlight and the visible page, and toProxyOrder forwards the auth object and the level
 * list as extras.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SAASUserAuthEntity;
import com.draletia.vvic.fragment.ShopProxyOrderFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ShopProxyOrderActivity")
public class ShopProxyOrderActivity extends AppModuleActivity {
    /**
     * These values are both fragment modes and positions in mTabViewList and the pager, so they
     * must stay 0, 1, 2 in the bound order.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_PAID = 1;
    public static final int TAB_UNPAID = 2;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.no_scroll_viewpager)
    ViewPager2 noScrollViewPager;

    @Bind({R.id.tv_tab_order_all, R.id.tv_tab_order_paid, R.id.tv_tab_order_unpaid})
    List<TextView> mTabViewList;

    @Autowired
    SAASUserAuthEntity.Auth mSAASAuth;
    @Autowired
    public String mLevelListJson;
    public List<SAASUserAuthEntity.Level> levelList;

    private List<Fragment> fragments;

    @OnClick({R.id.tv_tab_order_all, R.id.tv_tab_order_paid, R.id.tv_tab_order_unpaid})
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_order_all:
                selectTab(TAB_ALL);
                break;
            case R.id.tv_tab_order_paid:
                selectTab(TAB_PAID);
                break;
            case R.id.tv_tab_order_unpaid:
                selectTab(TAB_UNPAID);
                break;
            default:
                break;
        }
    }

    /**
     * For example, selectTab(TAB_PAID) marks only the second tab view as selected and shows page
     * 1.
     */
    private void selectTab(int index) {
        for (int i = 0; i < mTabViewList.size(); i++) {
            mTabViewList.get(i).setSelected(index == i);
        }
        noScrollViewPager.setCurrentItem(index);
    }

    @Override
    protected void initData() {
        initFragments();
        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
        // With swiping off, pages change only through selectTab.
        noScrollViewPager.setUserInputEnabled(false);
        // A limit of 2 keeps all three pages alive whichever one is shown.
        noScrollViewPager.setOffscreenPageLimit(2);
        noScrollViewPager.setAdapter(adapter);
        selectTab(0);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(ShopProxyOrderFragment.newInstance(TAB_ALL));
        fragments.add(ShopProxyOrderFragment.newInstance(TAB_PAID));
        fragments.add(ShopProxyOrderFragment.newInstance(TAB_UNPAID));
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("代客下单");
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_proxy_order);
        // Injection runs before mLevelListJson is parsed below, and ButterKnife.bind must follow
        // setContentView so that the ids can be found.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // This replaces whatever inject placed in mSAASAuth with the Serializable extra under the
        // same key, which is the form toProxyOrder sends.
        mSAASAuth = (SAASUserAuthEntity.Auth) getIntent().getSerializableExtra("mSAASAuth");
        levelList = JsonUtils.parseJsonList(mLevelListJson, SAASUserAuthEntity.Level.class);
    }

    @OnClick(R.id.tv_proxy_order)
    void toProxyOrder() {
        // levelList is turned back into JSON so that the next screen receives it the same way this
        // one did.
        ARouter.getInstance()
                .build("/app/ProxyOrderDetailActivity")
                .withSerializable("mSAASAuth", mSAASAuth)
                .withString("mLevelListJson", JsonUtils.toJson2(levelList))
                .navigation();
    }
}
