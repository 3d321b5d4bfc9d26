/*
 * Hosts the shop-center tab. getContentView returns a single FrameLayout with the id fl_container.
 * initView then adds a ShopCenterFragment into that container through the child FragmentManager,
 * under the tag shop_center, so a child restored after recreation is found by its tag and is not
 * added twice.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.lorlavik.lib.base.base.BaseFragment;
import com.draletia.vvic.R;

/**
 * 档口中心 tab（MainActivity 的 TAB_ARCHIVE），内容是 ShopCenterFragment
 */
public class ShopHomeFragment extends BaseFragment {
    private static final String TAG_SHOP_CENTER = "shop_center";

    private FrameLayout containerLayout;

    @Override
    public View getContentView() {
        // BaseFragment 会调用两次，只建一个容器
        if (containerLayout == null) {
            containerLayout = new FrameLayout(context);
            // The transaction in initView adds the child to fl_container, so the container needs
            // this id to receive the ShopCenterFragment.
            containerLayout.setId(R.id.fl_container);
        }
        return containerLayout;
    }

    @Override
    public void initView() {
        // 重建时 FragmentManager 已恢复子 Fragment，不再重复添加
        if (getChildFragmentManager().findFragmentByTag(TAG_SHOP_CENTER) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new ShopCenterFragment(), TAG_SHOP_CENTER)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void initData() {
    }
}
