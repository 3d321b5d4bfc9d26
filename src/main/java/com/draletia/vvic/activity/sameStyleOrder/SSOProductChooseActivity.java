/*
 * Screen pinned to the bottom of the window where the user picks substitute products for one order
 * SKU and returns them to the caller as JSON. It keeps one list of slots: slot 0 is the order's
 * own product, followed by chosen substitutes and empty slots. A horizontal selected list shows
 * these slots, and three product-list fragments sit in a pager switched by tabs. The fragments and
 * the SKU selector call selectSku and deselectSpu, which edit slots in place and then refresh the
 * selected list and all three fragments. initView must run before initData, because initData uses
 * the adapter and binding that initView creates.
 */
package com.draletia.vvic.activity.sameStyleOrder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.SsoProductChooseBinding;
import com.draletia.vvic.entity.OrderSkuEntity;
import com.draletia.vvic.entity.SSOBaseSku;
import com.draletia.vvic.entity.SSOBaseSpu;
import com.draletia.vvic.entity.SSOProductDetailEntity;
import com.draletia.vvic.entity.SubstituteEntity;

import java.util.ArrayList;
import java.util.List;

public class SSOProductChooseActivity extends AppModuleActivity implements View.OnClickListener {

    /**
     * Pager pages in the order fast, good, same, which matches tabIndex values 0, 1 and 2.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentListAdapter pagerAdapter;
    private SsoProductChooseBinding binding;
    private SSOProductChooseFragment fastFragment, goodFragment, sameFragment;

    public static final String sso_data_key = "sso_data";
    public static final String mv_flag_key = "mv_flag_key";
    public static final String split_order_index = "split_order_index";
    public static final String mv_multi_tips_key = "mv_multi_tips_key";
    public static final String mv_single_tips_key = "mv_single_tips_key";
    public static final String index_key = "index_key";
    public static final String entity_key = "entity_key";
    /**
     * Number of substitute slots after the main entry that prepareSubstitutes pads the list up to.
     */
    public static final int max_s_sku_count = 3;

    /**
     * Slot 0 is the main product; slots from index 1 hold substitutes, filled or empty.
     */
    private List<SubstituteEntity> substitutes = new ArrayList<>();
    OrderSkuEntity orderSku;
    private SSOProductSelectedAdapter selectedAdapter;
    /**
     * index and splitOrderIndex are read from the launching intent and returned unchanged in the
     * result.
     */
    private int index = 0;
    private int splitOrderIndex = 0;
    private boolean mvFlag;
    private String mvMultiTips;
    private String mvSingleTips;

    @Override
    protected int initTitleBar() {
        return 0;
    }

    private void prepareSubstitutes() {
        // With no orderSku the list is left as it is and the adapter is not notified.
        if (orderSku != null) {
            // Cleared first so that calling this again rebuilds the slots instead of appending to
            // them.
            substitutes.clear();
            SubstituteEntity main = new SubstituteEntity();
            main.itemId = orderSku.item_id;
            main.name = orderSku.title;
            main.indexImgUrl = orderSku.index_img_url;
            main.price = orderSku.discount_price;
            main._isMain = true;
            main.shopName = orderSku.shopName;
            substitutes.add(main);

            List<SubstituteEntity> localSelectedSsoList = new ArrayList<>();
            if (EmptyCheckUtils.isNotEmpty(orderSku._localSSOList)) {
                for (SubstituteEntity substitute : orderSku._localSSOList) {
                    if (substitute._selected)
                        localSelectedSsoList.add(substitute);
                }
            }
            // Example: two locally selected substitutes give fillCount 1, so the list is main, two
            // substitutes and one empty slot. Five selected give -2, so no empty slots are added
            // and the list holds six entries.
            int fillCount = (max_s_sku_count - localSelectedSsoList.size());
            substitutes.addAll(localSelectedSsoList);
            if (fillCount > 0) {
                for (int i = 0; i < fillCount; i++) {
                    SubstituteEntity temp = new SubstituteEntity();
                    substitutes.add(temp);
                }
            }
            selectedAdapter.notifyDataSetChanged();
        }
    }

    private void submitResult() {
        //打包、提交、并结束当前页面
        String result = JsonUtils.toJson2(substitutes);
        Intent intent = new Intent();
        intent.putExtra(sso_data_key, result);
        intent.putExtra(index_key, index);
        intent.putExtra(split_order_index, splitOrderIndex);
        setResult(RESULT_OK, intent);
        finish();
    }

    private int tabIndex=0;

    private void updateTabSelection() {
        binding.textPrice.setSelected(tabIndex == 0);
        binding.textCount.setSelected(tabIndex == 1);
        binding.textLabel.setSelected(tabIndex == 2);
    }

    @Override
    protected void initData() {
        // Same reads as in initView; the values are set again here before the slots are built.
        orderSku = (OrderSkuEntity) getIntent().getSerializableExtra(entity_key);
        index = getIntent().getIntExtra(index_key, 0);
        updateTabSelection();
        // Slots must be built before refreshTipsView, because the tip count reads them.
        prepareSubstitutes();
        refreshTipsView();
    }

    public void selectSku(SSOBaseSpu productSpu, SSOBaseSku sku) {
        // findSubstituteIndex never returns 0, so any value below 1 means the product is not in a
        // slot.
        int position = findSubstituteIndex(productSpu);
        if (position < 1) {//不在已选列表中，填入第一个空位
            for (int i = 1; i < substitutes.size(); i++) {
                SubstituteEntity temp = substitutes.get(i);
                // A slot counts as empty when its itemId is empty or "0".
                if (TextUtils.isEmpty(temp.itemId)||"0".equals(temp.itemId)) {
                    temp.fill(productSpu);
                    temp.defaultSku = sku;
                    temp._selected = true;
                    refreshSelectedList();
                    // Only the first empty slot is filled. With no empty slot the product is not
                    // added and the selected list is not refreshed, though the fragments still
                    // are.
                    break;
                }
            }
        } else {//已在列表中，更新SKU
            substitutes.get(position).defaultSku = sku;
            substitutes.get(position)._selected = true;
            refreshSelectedList();
        }
        // Runs after both branches so that all three lists redraw their selection state.
        refreshFragments();
    }

    /**
     * @param product 要查找的商品
     * @return 该商品在已选列表中的位置（主商品之后，从1开始）；未找到返回-1
     */
    public int findSubstituteIndex(SSOBaseSpu product) {
        // Matches by itemId only and starts at 1 to skip the main entry; product.itemId must not
        // be null.
        if (EmptyCheckUtils.isNotEmpty(substitutes)) {
            for (int i = 1; i < substitutes.size(); i++) {
                if (product.itemId.equals(substitutes.get(i).itemId)) {
                    return i;
                }
            }
        }
        return -1;
    }


    public List<SubstituteEntity> getSubstitutes() {
        return substitutes;
    }

    public OrderSkuEntity getOrderSku() {
        return orderSku;
    }

    /**
     * Returns null for an index outside the list instead of throwing.
     */
    public SubstituteEntity getSubstitute(int index) {
        if (index >= 0 && index < substitutes.size())
            return substitutes.get(index);
        return null;
    }

    public void refreshTipsView() {
        // Counts only slots after the main entry that are selected and have a SKU.
        int selectedWithSku = 0;//被选中且指定了SKU的商品数量
        for (int i = 1; i < substitutes.size(); i++) {
            SubstituteEntity substitute = substitutes.get(i);
            if (substitute._selected && substitute.defaultSku != null) {
                selectedWithSku++;
            }
        }
        if (selectedWithSku > 0) {
            binding.marqueeText.setVisibility(View.VISIBLE);
            // orderSku is non-null here, since slots exist only when prepareSubstitutes ran with
            // an orderSku.
            if (orderSku.amount > 1) {
                if (mvFlag) {
                    binding.marqueeText.setText(mvMultiTips);
                } else {
                    binding.marqueeText.setText(mvSingleTips);
                }
            } else {
                binding.marqueeText.setText("");
            }
        } else {
            binding.marqueeText.setVisibility(View.GONE);
        }
    }


    public void deselectSpu(SSOBaseSpu productSpu) {
        int position = findSubstituteIndex(productSpu);
        if (position >= 1) {
            // The entry is cleared in place, so the slot stays in the list and keeps its position.
            substitutes.get(position).clear();
            refreshSelectedList();
        }
        refreshFragments();
    }

    /**
     * Unlike selectSku, this also checks slot 0 and does not count an itemId of "0" as empty.
     */
    public boolean hasEmptySlot() {
        boolean hasEmpty = false;
        if (EmptyCheckUtils.isNotEmpty(substitutes)) {
            for (SubstituteEntity sub : substitutes) {
                if (TextUtils.isEmpty(sub.itemId)) {
                    hasEmpty = true;
                    break;
                }
            }
        }
        return hasEmpty;
    }

    /**
     * Requires the three fragments created in initView.
     */
    void refreshFragments() {
        fastFragment.refreshList();
        goodFragment.refreshList();
        sameFragment.refreshList();
    }

    void refreshSelectedList() {
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ssoproduct_choose);
        binding.setLifecycleOwner(this);

        // Full width, content height, pinned to the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        orderSku = (OrderSkuEntity) getIntent().getSerializableExtra(entity_key);
        index = getIntent().getIntExtra(index_key, 0);
        splitOrderIndex = getIntent().getIntExtra(split_order_index, 0);
        mvFlag = getIntent().getBooleanExtra(mv_flag_key, false);
        mvMultiTips = getIntent().getStringExtra(mv_multi_tips_key);
        mvSingleTips = getIntent().getStringExtra(mv_single_tips_key);

        // The adapter gets this activity's own list, which selectSku and deselectSpu later edit in
        // place before notifyDataSetChanged.
        selectedAdapter = new SSOProductSelectedAdapter(this, substitutes);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(selectedAdapter);
        selectedAdapter.setProductClickListener(new SSOProductSelectedAdapter.OnProductClickListener() {
            @Override
            public void onProductClick(int index, final SubstituteEntity substitute) {
                // Opens the selector for this slot's product with the order amount as a string,
                // the slot's current SKU and the order's color and size.
                SSOSkuSelector selector = new SSOSkuSelector(SSOProductChooseActivity.this, substitute.itemId, String.valueOf(orderSku.amount), substitute.defaultSku, orderSku.color, orderSku.size);
                selector.setOnSkuPickedListener(new SSOSkuSelector.OnSkuPickedListener() {
                    @Override
                    public void onSkuPicked(SSOProductDetailEntity.SkuVO sku) {
                        // A substitute that already sits in a slot is found again by itemId, so
                        // selectSku only replaces its SKU.
                        if (sku != null) {
                            selectSku(substitute, sku);
                        } else {//未选择SKU，取消该商品
                            deselectSpu(substitute);
                        }
                        refreshTipsView();//更新提示语
                    }
                });
                selector.start();
            }
        });

        // Each fragment gets the order and a list type "0", "1" or "2", in the same order as the
        // tabs.
        fastFragment = SSOProductChooseFragment.newInstance(orderSku, "0");
        goodFragment = SSOProductChooseFragment.newInstance(orderSku, "1");
        sameFragment = SSOProductChooseFragment.newInstance(orderSku, "2");

        fragments.add(fastFragment);
        fragments.add(goodFragment);
        fragments.add(sameFragment);

        pagerAdapter = new FragmentListAdapter(this, fragments);
        // With three pages, a limit of 2 keeps every page alive whichever page is shown.
        binding.viewPager.setOffscreenPageLimit(2);
        // Swiping is off, so pages change only through tab clicks, which keeps tabIndex and the
        // tab highlight in step.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.textPrice.setOnClickListener(this);
        binding.textCount.setOnClickListener(this);
        binding.textLabel.setOnClickListener(this);
        binding.textTitle.setOnClickListener(this);
        binding.imageView.setOnClickListener(this);
        // Highlights the tab for the current tabIndex, which is 0 on first open.
        updateTabSelection();
    }

    @Override
    protected void initAfterPush() {

    }

    @Override
    protected void onFinishing() {

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_close_selected) {
            // No result is set on this path before finishing.
            finish();

        } else if (vId == R.id.tv_determine) {
            //打包已选商品列表后退出选择Activity并结束自己
            submitResult();
        } else if (vId == R.id.tv_tab_fast) {
            tabIndex = 0;
            updateTabSelection();
            // tabIndex is used both for the highlight and as the pager page.
            binding.viewPager.setCurrentItem(tabIndex);
        } else if (vId == R.id.tv_tab_good) {
            tabIndex = 1;
            updateTabSelection();
            binding.viewPager.setCurrentItem(tabIndex);
        } else if (vId == R.id.tv_tab_same) {
            tabIndex = 2;
            updateTabSelection();
            binding.viewPager.setCurrentItem(tabIndex);
        }
        // Tracking runs for every click, including the ones that have already called finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
