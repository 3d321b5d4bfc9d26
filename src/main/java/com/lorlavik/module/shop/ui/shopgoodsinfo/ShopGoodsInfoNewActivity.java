/*
 * A three-tab shop goods screen: on-sale goods, shelves, and recommendations. initView reads the
 * intent extras, builds the tab list and a matching fragment list in the same order, and fixes the
 * ViewPager2 so pages change only through tab clicks. A click selects the tab and moves the pager
 * to the index held in the tab's tag. It also fetches recommend types from the view model into a
 * static list. The fragments can read that list through getRecommendTypes, which asks for a reload
 * while the list is still empty.
 */
package com.lorlavik.module.shop.ui.shopgoodsinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.netcore.internal.ApiResponse;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.module.base.arch.BaseModuleActivity;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.databinding.ShopGoodsInfoNewBinding;
import com.lorlavik.module.shop.entity.ShopRecommendTypeEntity;

import app.shop.viewmodel.ShopViewModel;
import app.shop.viewmodel.ViewModelLocator;
import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import bi.BiPage;

@Route(path = "/shop/shopGoodsInfoActivity")
@BiPage(biPageName = "shop_goods")
public class ShopGoodsInfoNewActivity extends BaseModuleActivity<ShopGoodsInfoNewBinding, ShopViewModel> implements View.OnClickListener {

    /**
     * Holds the tab views in page order. selectTab marks exactly the one whose id matches and
     * clears the others.
     */
    private List<TextView> tabViews = new ArrayList<>();
    private FragmentListAdapter pagerAdapter;
    private ViewPager2 viewPager;
    private List<Fragment> fragments;
    public static final String CITY_CODE_HZ = "hz";
    public static final String CITY_CODE_JFN = "jfn";
    public static final String CITY_CODE_HZNZ = "hznz";
    public int  goodsType;  // goods type
    public String shopType;  // shop type
    public String city;                         // shop city code
    public long   shopId;          // shop id
    public int isMemberShop;
    public int tabIndex = 0;   // 当前页签
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * Static, so one list is shared by every instance of this screen. It also outlives the
     * activity, and a later instance starts with the previous results.
     */
    public static List<ShopRecommendTypeEntity.RecommendType> recommendTypes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.m_shop_activity_shop_goods_info_new;
    }

    @Override
    protected void initView() {
        setKeyboardHideEnabled(true);
        // Falls back to TYPE_ONE when the caller sends no mType. TestActivity sends 1, and the
        // resort flow does not send this key.
        goodsType = getIntent().getIntExtra("mType", TYPE_ONE);
        shopType = getIntent().getStringExtra("mShopType");
        city = getIntent().getStringExtra("city");
        // The shop id comes from the logged-in account, not from the intent. The shelves fragment
        // receives this value.
        shopId = AccountManager.getInstance().getShopId();
        // A missing or empty mShopType becomes "0" (TYPE_ZERO), so shopType is never null after
        // this point.
        if (TextUtils.isEmpty(shopType)) {
            shopType = TYPE_ZERO + "";
        }
        // 判断 当前页面是正常店铺还是会员店铺
        isMemberShop = getIntent().getIntExtra("isMemberShop", 0);
        tabViews = new ArrayList<>();
        tabViews.add(binding.tab1Text);
        tabViews.add(binding.tab2Text);
        tabViews.add(binding.tab3Text);
        viewPager = binding.viewPager;
        // Marks the first tab as selected before any click. This matches the pager, which starts
        // at item 0.
        selectTab(tabViews.get(0).getId());
        binding.tab1Text.setOnClickListener(this);
        binding.tab2Text.setOnClickListener(this);
        binding.tab3Text.setOnClickListener(this);
        fragments = new ArrayList<>();
        // Fragment order must match the tab order and the integer tags on the tabs. switchPage
        // turns a tag such as "2" straight into pager item 2, the recommend fragment.
        fragments.add(ShopGoodsInfoOnSaleFragment.newInstance(goodsType));
        fragments.add(ShopGoodsShelvesFragment.newInstance(shopId));
        fragments.add(ShopGoodsRecommendFragment.newInstance());
        pagerAdapter = new FragmentListAdapter(this, fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 covers all three pages, so no page is torn down when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        // Swiping is turned off, so the pager moves only through switchPage.
        viewPager.setUserInputEnabled(false);
        // load recommend type items 推荐类型
        observeRecommendTypes();
        loadRecommendTypes();
    }

    /**
     * 加载
     */
    private void loadRecommendTypes() {
        viewModel.loadRecommendTypes();
    }

    /**
     * 订阅
     */
    private void observeRecommendTypes() {
        // Uses a static method reference because the handler writes only the static recommendTypes
        // list.
        viewModel.recommendTypes.observe(this, ShopGoodsInfoNewActivity::handleRecommendTypes);
    }

    /**
     * 处理推荐类型
     */
    private static void handleRecommendTypes(Resource<ApiResponse<ShopRecommendTypeEntity>> resource) {
        switch (resource.status) {
            case SUCCESS: {
                // The list is replaced only by a non-empty payload. An error, a loading state or
                // an empty result keeps the previous contents.
                if (resource.data != null && resource.data.getData() != null
                        && EmptyCheckUtils.isListNotEmpty(resource.data.getData().recordList)) {
                    recommendTypes.clear();
                    recommendTypes.addAll(resource.data.getData().recordList);
                }
                break;
            }
            case ERROR: {
                break;
            }
            case LOADING: {
                break;
            }
        }
    }

    /**
     * 选中指定 id 的页签
     */
    private void selectTab(int id) {
        for (TextView textView : tabViews) {
            textView.setSelected(textView.getId() == id);
        }
    }

    /**
     * 切换页面 （嵌套Fragment）
     */
    private void switchPage(Object o) {
        // A tab with no tag does nothing. Otherwise the tag is turned into a string and parsed as
        // the page index.
        if (o != null) {
            String type = o + "";
            viewPager.setCurrentItem(StringUtils.parseIntSafe(type));
        }
    }

    @Override
    protected int getThemeMode() {
        // Sets the title here because the base class calls getThemeMode. The value 1 matches the
        // other shop screens.
        binding.titleBar.setCenterTextViewContent(getString(R.string.m_shop_goods_info_title));
        return 1;
    }

    public List<ShopRecommendTypeEntity.RecommendType> getRecommendTypes() {
        // When the list is empty, this requests a reload and returns the list still empty. Callers
        // see the data only after handleRecommendTypes fills the same shared list.
        if (EmptyCheckUtils.isCollectionEmpty(recommendTypes)) {
            // try to loadRecommendTypes again
            loadRecommendTypes();
        }
        return recommendTypes;
    }

    @Override
    protected ShopViewModel createViewModel() {
        return ViewModelLocator.getInstance(BaseApplication.instance)
                .create(ShopViewModel.class);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the three tab ids switch pages. The tracking call below still runs for any clicked
        // view.
        if (v.getId() == R.id.tv_tab_1 || v.getId() == R.id.tv_tab_2 || v.getId() == R.id.tv_tab_3) {
            selectTab(v.getId());
            switchPage(v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
