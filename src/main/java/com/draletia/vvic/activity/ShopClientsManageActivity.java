/*
 * Shows a three-page customer list (all, followed and per-level customers) in a ViewPager, and
 * pages change only through the three header tabs. initView injects the route arguments, parses
 * the level list, tags each tab view with its index and wires the click handlers. initData then
 * builds the fragments and opens the starting tab, so it must run after initView. currentTab
 * drives both the highlighted tab and the pager page, and selectTab keeps the two in step. The two
 * kinds of tip popup share one dialog field, which is cleared when a popup is confirmed.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityShopClientsManageBinding;
import com.draletia.vvic.entity.SAASUserAuthEntity;
import com.draletia.vvic.fragment.ClientsFocusFragment;
import com.draletia.vvic.fragment.CustomerManageFragment;
import com.draletia.vvic.fragment.ClientsManageAllFragment;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BiPage(biPageName = "shop_customers")
@Route(path = "/app/ShopClientsManageActivity")
public class ShopClientsManageActivity extends AppModuleActivity {

    /**
     * Starting tab from the route. Only values above zero replace the default TAB_FIRST, and it
     * also decides which fragment receives userNickName.
     */
    @Autowired(name = "mToTabIndex")
    int tabIndex;
    /**
     * Only the value 1 unlocks the second tab; any other value makes a click on that tab show a
     * toast instead.
     */
    @Autowired(name = "isShop")
    int shopFlag;// 0员工 ；1 老板

    @Autowired(name = "mShopId")
    public long shopId;
    @Autowired(name = "isMemberShop")
    public int memberShopFlag;
    @Autowired(name = "mLevelListJson")
    public String levelListJson;
    @Autowired(name = "userNickName")
    public String userNickName;
    @Autowired(name = "mFilterLevelId")
    public String filterLevelId;
    private ActivityShopClientsManageBinding binding;
    /**
     * Shared by both tip popups and set back to null on confirm, so the next tip request builds a
     * fresh dialog.
     */
    private Dialog dialog;

    /**
     * 商家客户列表筛选类型或者客户等级数据
     */
    public List<SAASUserAuthEntity.Level> levels;
    /**
     * 当前的选中的tab，默认选中第一个tab
     */
    public int currentTab = TAB_FIRST;
    /**
     * Fragment集合
     */
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * 标题切换栏集合
     */
    private final List<View> tabViews = new ArrayList<>();

    /**
     * 标识第一个tab
     */
    public static final int TAB_FIRST = 0;

    /**
     * 标识第二个tab
     */
    public static final int TAB_SECOND = 1;

    /**
     * 标识第三个tab
     */
    public static final int TAB_THIRD = 2;

    /**
     * 选中当前标题tab
     *
     * @param tab tab
     */
    private void selectTab(int tab) {
        // Clicking the tab that is already selected does nothing, so no duplicate exposure event
        // or page change is sent.
        if (isDifferentTab(tab)) {
            //更新当前的tab
            currentTab = tab;
            // 更新tab的选中状态
            updateTabSelection();
            // 更新viewpager
            binding.viewPager.setCurrentItem(currentTab);

        }
    }

    /**
     * 更新标题样式
     */
    private void updateTabSelection() {
        for (View tabView : tabViews) {
            // The cast depends on initView having tagged each tab view with an Integer from 0 to 2
            // that matches its TAB_ constant.
            int tag = (int) tabView.getTag();
            tabView.setSelected(tag == currentTab);
        }
        // Reports an exposure for the newly selected index, with the shop id as page name. This
        // runs on every real tab change and once from initData.
        MinerixTracking.trackExposureWithIndexAndSegment(this, "pv", String.valueOf(currentTab), null, "page_name=" + shopId);
    }

    /**
     * true 不是同一个tab
     *
     * @param tab tab
     */
    private boolean isDifferentTab(int tab) {
        return tab != currentTab;
    }

    private void initFragments() {
        // Only the fragment whose index equals tabIndex gets userNickName; the others get an empty
        // string. For example, tabIndex 2 hands the nickname, along with filterLevelId, to
        // CustomerManageFragment only.
        fragments.add(ClientsManageAllFragment.newInstance(tabIndex == TAB_FIRST ? userNickName : ""));
        fragments.add(ClientsFocusFragment.newInstance(tabIndex == TAB_SECOND ? userNickName : ""));
        fragments.add(CustomerManageFragment.newInstance(filterLevelId, tabIndex == TAB_THIRD ? userNickName : ""));

        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
        binding.viewPager.setAdapter(adapter);
        // Swiping is turned off, so the pager moves only through selectTab and initData, which
        // keeps it matching currentTab.
        binding.viewPager.setUserInputEnabled(false);
    }

    @Override
    protected void initData() {
        // A zero or negative tabIndex leaves currentTab at TAB_FIRST.
        if (tabIndex > 0) {
            currentTab = tabIndex;
        }

        // Needs binding and tabViews, which only initView sets up.
        initFragments();
        updateTabSelection();
        binding.viewPager.setCurrentItem(currentTab);
    }


    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // A zero shop id sends no extra params. Otherwise, for example, shop 1024 yields the
        // single entry id=1024.
        if (shopId == 0) return null;
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(shopId));
        return params;
    }


    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_clients_manage);
        // Injection must come before the JSON parse below, because levelListJson is an injected
        // route argument.
        ARouter.getInstance().inject(this);

        setKeyboardHideEnabled(true);
        levels = JsonUtils.parseJsonList(levelListJson, SAASUserAuthEntity.Level.class);

        // 设置Tag
        binding.constraintLayout1.setTag(0);
        binding.constraintLayout2.setTag(1);
        binding.constraintLayout3.setTag(2);

        // 设置点击事件
        binding.constraintLayout1.setOnClickListener(this::onFirstTabClick);
        binding.constraintLayout2.setOnClickListener(this::onSecondTabClick);
        binding.constraintLayout3.setOnClickListener(this::onThirdTabClick);
        binding.imageView3.setOnClickListener(this::onFollowTipClick);
        binding.imageView4.setOnClickListener(this::onMemberTipClick);
        binding.imageView2.setOnClickListener(this::onCustomTipClick);

        // 添加到集合中
        tabViews.add(binding.constraintLayout1);
        tabViews.add(binding.constraintLayout2);
        tabViews.add(binding.constraintLayout3);
        binding.imageView1.setOnClickListener(this::onBackClick);
    }

    @SensorsDataInstrumented
    private void onFirstTabClick(View v) {
        selectTab(TAB_FIRST);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSecondTabClick(View v) {
        // Only the value 1 may switch to the followed-customers tab. Other accounts get a
        // no-permission toast, and currentTab stays unchanged.
        if (shopFlag == 1) {
            selectTab(TAB_SECOND);
        } else {
            ToastUtils.show("员工账号无权限");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onThirdTabClick(View v) {
        selectTab(TAB_THIRD);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFollowTipClick(View v) {
        showTipsDialog(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMemberTipClick(View v) {
        showTipsDialog(2);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCustomTipClick(View v) {
        showCustomTipsDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTipConfirmClick(View v) {
        // Clearing the field after dismissing lets the next tip request build a new dialog instead
        // of reusing a dismissed one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 全部客户的说明弹窗
     */
    private void showCustomTipsDialog() {

        // A dialog that is already showing is reused rather than stacked. Otherwise a new 260dp
        // bottom dialog is built with the custom-pool tips layout.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder().
                    createBottomDialogWithHeight(this, R.layout.dialog_custom_pool_tips, DensityUtils.dp2px(this, 260), true, true);
        }
        TextView tvContent = dialog.findViewById(R.id.tv_notice);
        // The string resource holds HTML markup, which is rendered through Html.fromHtml.
        tvContent.setText(Html.fromHtml(getString(R.string.str_all_custom_tips)));
        (dialog.findViewById(R.id.tv_confirm)).setOnClickListener(this::onTipConfirmClick);
    }

    /**
     * 关注客户-会员客户的弹窗提示
     */
    private void showTipsDialog(int position) {
        // Same reuse rule as the custom tips dialog, but with the simple text layout at a height
        // of 160dp.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder().
                    createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_simple_text, DensityUtils.dp2px(this, 160), true, true);
        }
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        // Position 1 fills in the followed-customer explanation. Any other value, which here is 2
        // from the member icon, gives the member-customer text.
        if (position == 1) {
            tvTitle.setText("关注客户");
            tvContent.setText("通过示例商城平台关注您的档口的客户");
        } else {
            tvTitle.setText("会员客户");
            tvContent.setText("使用档口代发小程序下单的客户，和线下交易的开单客户");
        }
        (dialog.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Same dismiss-and-clear step as onTipConfirmClick, kept in an inline listener.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
