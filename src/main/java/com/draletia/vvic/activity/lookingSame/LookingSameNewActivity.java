/*
 * Hosts the find-same screen: a header with the source product above a two-page pager of
 * LookingSameNewContentFragment results that only the two tab views can switch. initView binds the
 * layout, reads the extras and registers the tabs; initData then creates both pages for the same
 * product id and selects the first. The current type is simply the pager index, and setCurrentType
 * keeps the tab selection in step with it. loadPage fills the header when a result page passes
 * back the source item.
 */
package com.draletia.vvic.activity.lookingSame;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.behavior.LookingSameResultBehavior;
import com.draletia.vvic.databinding.ActivityLookingSameNewBinding;
import com.draletia.vvic.entity.NewLookingSameEntity;

import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 找同款：上方为原商品，下方两页分别为同款（type "1"）和同模特（type "2"）结果。
 * The result pages load themselves and hand the source item back through requestData/loadPage.
 * Extras are the route's: mProductId (long), needSameStyleCompete and selectShipRateMoreThenEighty.
 */
@Route(path = "/app/LookingSameNewActivity")
@BiPage(biPageName = "samestyle")
public class LookingSameNewActivity extends BaseLookingSameNewActivity implements View.OnClickListener {
    /**
     * Extra key for the product id, written by start and read in initView.
     */
    private static final String KEY_PRODUCT_ID = "mProductId";

    long mProductId;
    boolean needSameStyleCompete;
    boolean selectShipRateMoreThenEighty;

    public ActivityLookingSameNewBinding binding;
    public LookingSameResultBehavior<ConstraintLayout> resultBehavior;
    /**
     * 对比模式：同款结果显示对比按钮而不是收藏
     */
    public boolean compareEnabled;

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();

    public static void start(Context context, long productId) {
        Intent intent = new Intent(context, LookingSameNewActivity.class);
        // NEW_TASK lets start be called with a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    @Override
    protected int initTitleBar() {
        // Reads binding, so it only works after initView has set the content view.
        binding.titleBar.setCenterTextViewContent(getString(R.string.looking_same_title));
        return 1;
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_looking_same_new);
        Intent intent = getIntent();
        // A missing id reads as 0 and is still passed to both pages, as the string "0".
        mProductId = intent.getLongExtra(KEY_PRODUCT_ID, 0);
        needSameStyleCompete = intent.getBooleanExtra("needSameStyleCompete", false);
        selectShipRateMoreThenEighty = intent.getBooleanExtra("selectShipRateMoreThenEighty", false);
        // Hands this layout's filter menu to the field declared by the base class.
        filterMenu = binding.filterMenu;
        resultBehavior = new LookingSameResultBehavior<>(2);
        // The order here fixes the tab indexes, 0 for same style and 1 for same model, matching
        // the order of the pages added in initData.
        tabViews.add(findViewById(R.id.tab_same_style));
        tabViews.add(findViewById(R.id.tab_same_model));
        for (View tabView : tabViews) {
            tabView.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        String productId = String.valueOf(mProductId);
        fragments.add(LookingSameNewContentFragment.newInstance(TYPE_1, productId, ""));
        fragments.add(LookingSameNewContentFragment.newInstance(TYPE_2, productId, ""));
        // Pages change only through the tabs.
        binding.pager.setUserInputEnabled(false);
        binding.pager.setAdapter(new FragmentListAdapter(this, fragments));
        // The limit equals the page count, so the hidden page is kept in the pager's offscreen
        // window while the other is shown.
        binding.pager.setOffscreenPageLimit(fragments.size());
        // Selects page 0 and marks the first tab selected.
        setCurrentType(0);
    }

    /**
     * @return 0 同款，1 同模特
     */
    @Override
    public int getCurrentType() {
        return binding.pager.getCurrentItem();
    }

    @Override
    public void setCurrentType(int type) {
        // Passing false switches pages without the scroll animation.
        binding.pager.setCurrentItem(type, false);
        // Exactly one tab ends up selected: the one whose index equals type.
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == type);
        }
    }

    /**
     * Shows the source item the results were found for.
     */
    @Override
    public void loadPage(boolean isRefresh, NewLookingSameEntity.CurrentItem currentItem) {
        // A null item leaves the header as it was.
        if (currentItem == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_src_title)).setText(currentItem.title);
        ((TextView) findViewById(R.id.tv_src_shop_name)).setText(currentItem.shopName);
        // The discount price is used when it is not empty, otherwise the origin price; with no
        // discount and an origin price of 59, setPrice receives 59 for both arguments.
        binding.priceView.setPrice(TextUtils.isEmpty(currentItem.discountPrice) ? currentItem.originPrice : currentItem.discountPrice, currentItem.originPrice);
        // An empty image URL leaves the source image view unchanged.
        if (!TextUtils.isEmpty(currentItem.indexImgUrl)) {
            ImageLoader.getInstance().loadUrl(this, currentItem.indexImgUrl).into((ImageView) findViewById(R.id.iv_src));
        }
    }

    @Override
    public void onClick(View v) {
        // Any click not from the same-model tab selects page 0.
        setCurrentType(v.getId() == R.id.tab_same_model ? 1 : 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
