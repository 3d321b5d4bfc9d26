/*
 * Runs a batch-purchase dialog where a product's SKUs are grouped by color into tabs, and each tab
 * lists its size entries with quantity steppers. Selecting a tab loads that color's groups into
 * one shared size adapter. Quantity changes update skuEntity, refresh the tab badge and recompute
 * totals across all colors. With ladder price rules, the total quantity picks one tier whose unit
 * price multiplies the count, and the tier list is highlighted and scrolled through a delayed
 * handler message. buildBatchSelectBody then turns each group with a positive quantity into a
 * request item. dialog and skuEntity must be set before the init methods run.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.LadderPriceAdapter2;
import com.draletia.vvic.adapter.SkuAdapter2;
import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.SkuEntityV2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import decoration.ItemClickListener;
import logging.LogUtils;
import toast.ToastUtils;

public abstract class BatchSelectHelper {
    private static final int SELECTED_STATE = 0x1;
    /**
     * Upper bound on a single size entry's quantity: the + stepper stops here, and the same value
     * is passed to the size adapter.
     */
    private static final int MAX_NUM = 999;
    private static final int MSG_UPDATE_LADDER = 0x11;
    private ImageView productImage;
    private TextView spotFlagView;
    private TabLayout colorTabLayout;
    private RecyclerView sizeRecyclerView;
    private View emptyTabView;
    private LinearLayout abnormalLayout;
    private LinearLayout normalLayout;
    protected Context context;
    protected Context overrideContext;
    /**
     * Shared data model: skuList holds one entry per color tab, and each entry's size groups carry
     * the chosen quantities in num; every total is derived from it.
     */
    SkuEntityV2 skuEntity;
    CustomDialog dialog;
    /**
     * Set once the first selectable color has been added as the selected tab, so every later tab
     * is added unselected.
     */
    private boolean hasDefaultTabSelected = false;
    /**
     * Grand quantity across all colors, rewritten by each updateTotals call.
     */
    int totalNum;
    /**
     * Number of size entries with a positive quantity, counted by buildBatchSelectBody.
     */
    int totalSkuCount;
    /**
     * Index into skuEntity.skuList of the color whose groups are in the size adapter; the
     * steppers, the badge and onSkuCountChanged all read it.
     */
    private int selectedTabIndex;
    /**
     * Filled by buildBatchSelectBody with "skuId num" pairs joined by commas.
     */
    StringBuilder selectedSkuIds = new StringBuilder();
    private TextView selectNumView;
    private TextView selectPriceView;
    private ImageView upArrowView;
    private HorizonRecyclerView ladderRecycler;
    private SkuAdapter2 skuAdapter;
    private LadderPriceAdapter2 ladderAdapter;
    /**
     * True only when the item has a non-empty ladder rule list; it switches updateTotals from
     * per-size prices to the tier price.
     */
    private boolean ladderEnabled;
    private LadderHandler ladderHandler;

    /**
     * Returns the unit price of the tier reached by num and marks only that rule selected. Rules
     * are walked in list order, and each rule whose minNum num has reached is passed. The first
     * rule that num falls below ends the walk and selects the previous rule, or rule 0. Example
     * with minNum 1, 10, 50: num 12 stops at 50 and selects index 1, num 60 passes all three, and
     * num 5 against minimums 10, 50 selects index 0. Returns 0 when ladder pricing is off.
     */
    private float calcLadderPrice(int num) {
        if (!ladderEnabled) return 0;
        int size = skuEntity.item.ladderPriceRule.size();
        int position = 0;
        int selectedIndex = -1;
        int i = 0;
        for (; i < size; i++) {
            ProductDetailEntity.LadderPriceRuleEntity entity = skuEntity.item.ladderPriceRule.get(i);
            // A non-positive num clears each flag without selecting anything, so selectedIndex
            // stays -1. position then stays 0 and the first tier's price is returned, which the
            // caller multiplies by a zero count.
            if (num <= 0 || num >= entity.minNum) {
                entity._isSelected_ = false;
                if (num > 0) {
                    selectedIndex = i;
                }
                continue;
            }
            if (i == 0) {
                entity._isSelected_ = true;
                selectedIndex = i;
            } else {
                selectedIndex = i - 1;
                skuEntity.item.ladderPriceRule.get(selectedIndex)._isSelected_ = true;
            }
            break;
        }
        // Clears the flags after the chosen tier. The last tier is marked here because the loop
        // never reaches its selecting branch when num meets every minimum.
        if (selectedIndex >= 0) {
            for (i = selectedIndex + 1; i < size; i++) {
                skuEntity.item.ladderPriceRule.get(i)._isSelected_ = false;
            }
            if (selectedIndex == size - 1) {
                skuEntity.item.ladderPriceRule.get(selectedIndex)._isSelected_ = true;
            }
            position = selectedIndex;
        }
        if (ladderAdapter != null) ladderAdapter.notifyDataSetChanged();
        if (ladderRecycler != null) {
            ladderRecycler.scrollToPosition(position);
        }
        // The centering scroll is posted 100 ms later and run by LadderHandler; onDismissCleanup
        // drops it if the dialog closes first.
        if (ladderHandler != null) {
            Message message = Message.obtain();
            message.what = MSG_UPDATE_LADDER;
            message.arg1 = position;
            ladderHandler.sendMessageDelayed(message, 100);
        }

        return Float.parseFloat(skuEntity.item.ladderPriceRule.get(position).unitPrice);
    }

    /**
     * Registered in initViews as the dismiss listener, so any queued ladder scroll is removed once
     * the dialog closes.
     */
    private void onDismissCleanup(DialogInterface dialogInterface) {
        ladderHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Listener for count changes reported by the size adapter itself. It ignores both arguments
     * and rebuilds the selected color's colorNum from its group quantities (groups of 2, 0 and 3
     * give 5), then refreshes the badge and totals.
     */
    private void onSkuCountChanged(int num, int stepCount) {
        // This local sums only the current color; the field of the same name holds the all-color
        // total set in updateTotals.
        int totalNum = 0;
        for (SkuEntityV2.Group group : skuEntity.skuList.get(this.selectedTabIndex).group) {
            totalNum += group.num;
        }
        skuEntity.skuList.get(this.selectedTabIndex).colorNum = totalNum;
        updateTabBadge();
        updateTotals();
    }

    /**
     * Shows the selected color's colorNum in its tab's tv_num badge and hides the badge at zero; a
     * tab without that view is left unchanged.
     */
    private void updateTabBadge() {
        TabLayout.Tab tab = colorTabLayout.getTabAt(this.selectedTabIndex);
        if (null != tab && tab.getCustomView() != null && tab.getCustomView().findViewById(R.id.tv_num) != null) {
            TextView textView = tab.getCustomView().findViewById(R.id.tv_num);
            int num = skuEntity.skuList.get(this.selectedTabIndex).colorNum;
            if (num > 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.valueOf(num));
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Recomputes the all-color quantity and price and writes them to the summary views, which are
     * looked up on first use. Without ladder pricing, each positive entry adds price × num: 3 at
     * "12.5" plus 2 at "10" gives 57.5, and an unparsable price is logged and counts as 0. With
     * ladder pricing, the tier unit price for the total multiplies that total: 12 pieces at a tier
     * price of 9 give 108.
     */
    private void updateTotals() {
        if (selectNumView == null || selectPriceView == null) {
            selectNumView = (TextView) dialog.findViewById(R.id.tv_select_num);
            selectPriceView = (TextView) dialog.findViewById(R.id.tv_select_price);
        }
        float price = 0;
        totalNum = 0;
        for (SkuEntityV2.Sku sku : skuEntity.skuList) {
            for (SkuEntityV2.Group group : sku.group) {
                if (group.num <= 0) {
                    continue;
                }
                totalNum += group.num;
                if (!ladderEnabled) {
                    float skuPrice = 0;
                    try {
                        skuPrice = Float.parseFloat(group.price);
                    } catch (NumberFormatException e) {
                        LogUtils.error(e.getMessage());
                    }
                    price += skuPrice * group.num;
                }
            }
        }
        if (ladderEnabled) {
            price = calcLadderPrice(totalNum) * totalNum;
        }

        selectNumView.setText(String.format("%s件", totalNum));
        // When prices are hidden, a prompt string resource is shown instead of the amount.
        if (PriceDisplayHelper.isPriceShown()) {
            selectPriceView.setText(String.format("¥ %s", NumberFormatUtils.formatTwoDecimalsFloat(price)));
        } else {
            selectPriceView.setText(R.string.lib_ui_vvic_check_amount_by_login);
        }

    }

    /**
     * Smooth-scrolls the ladder list so the item at position is centered; scrollX is the item's
     * center minus half the list width. An item at left 1200 with width 200 in a 1000-wide list
     * gives a scroll of 800. If that item has no laid-out view, its center counts as 0 and the
     * list scrolls left by half its width.
     */
    private void scrollSizeTo(int position) {
        if (ladderRecycler == null || ladderRecycler.getLayoutManager() == null) {
            return;
        }
        View targetView = ladderRecycler.getLayoutManager().findViewByPosition(position);
        int rvWidth = ladderRecycler.getWidth();
        int viewCenter = 0;
        if (targetView != null) {
            viewCenter = targetView.getLeft() + targetView.getWidth() / 2;
        }
        int scrollX = viewCenter - rvWidth / 2;
        // 左右滑动
        ladderRecycler.smoothScrollBy(scrollX, 0);
    }

    /**
     * Loads url through DensityUtils.buildImageUrl into the product image, using the same drawable
     * as placeholder and as error image.
     */
    private void loadImage(String url) {
        ImageLoader
                .getInstance()
                .loadUrlWithPlaceholders(
                        context,
                        DensityUtils.buildImageUrl(0, url),
                        R.drawable.lib_base_re_eeeeee_0dp,
                        R.drawable.lib_base_re_eeeeee_0dp
                ).into(productImage);
    }

    /**
     * Shows the first color's first size image when it is non-empty, otherwise the item image;
     * does nothing when there is no item.
     */
    private void loadDefaultImage() {
        if (null != skuEntity && null != skuEntity.item) {
            if (null != skuEntity.skuList && skuEntity.skuList.size() > 0 && null != skuEntity.skuList.get(0).group &&
                    skuEntity.skuList.get(0).group.size() > 0 && !TextUtils.isEmpty(skuEntity.skuList.get(0).group.get(0).image)) {
                loadImage(skuEntity.skuList.get(0).group.get(0).image);
            } else {
                loadImage(skuEntity.item.img);
            }
        }
    }

    /**
     * Shows the color at position: first its first group's image or the item image, then its
     * groups in the size list. The first call finds the size RecyclerView and shows the normal
     * layout. It also hides the abnormal and empty-tab views found in initColorTabs and builds the
     * adapter with the stepper listener, MAX_NUM and whether ladder rules exist. Later calls only
     * swap this color's groups into the same adapter. A position past the list end does nothing.
     */
    private void loadSizeGroup(int position) {
        if (null != skuEntity && null != skuEntity.skuList && skuEntity.skuList.size() >= position + 1) {
            List<SkuEntityV2.Group> groupList = skuEntity.skuList.get(position).group;
            if (groupList != null && skuEntity.skuList.get(position).group.size() > 0 && !TextUtils.isEmpty(skuEntity.skuList.get(position).group.get(0).image)) {
                loadImage(skuEntity.skuList.get(position).group.get(0).image);
            } else {
                loadImage(skuEntity.item.img);
            }
            if (sizeRecyclerView == null) {
                sizeRecyclerView = dialog.findViewById(R.id.rv_size);
                sizeRecyclerView.setVisibility(View.VISIBLE);
                normalLayout = dialog.findViewById(R.id.ll_detail_normal);
                if (null != normalLayout) {
                    normalLayout.setVisibility(View.VISIBLE);
                    abnormalLayout.setVisibility(View.GONE);
                }
                emptyTabView.setVisibility(View.GONE);
                skuAdapter = new SkuAdapter2(context,
                        skuEntity.skuList.get(position).group,
                        skuEntity.item.sellWithStock,
                        MAX_NUM,
                        skuEntity.item != null && EmptyCheckUtils.isListNotEmpty(skuEntity.item.ladderPriceRule),
                        false);
                skuAdapter.setItemClickListener(new SkuStepperListener());
                sizeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                sizeRecyclerView.setAdapter(skuAdapter);
                skuAdapter.notifyDataSetChanged();
                // Counts changed inside the adapter go through onSkuCountChanged, which recomputes
                // colorNum from the groups instead of stepping it by one.
                skuAdapter.setCountChangeListener((num, stepCount) -> onSkuCountChanged(num, stepCount));
            } else {
                skuAdapter.setData(skuEntity.skuList.get(position).group);
                skuAdapter.notifyDataSetChanged();
            }
            DensityUtils.fitRecyclerView(context, sizeRecyclerView);
        }
    }

    /**
     * Dismissing fires the dismiss listener set in initViews; the dialog reference is then
     * cleared.
     */
    public void dismissDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Builds the submit body from every color's groups with a positive num. Each such group
     * becomes one item, which uses the product image when the group has none. totalSkuCount and
     * selectedSkuIds are reset first, so repeated calls reflect only the current quantities. For
     * example, sku A with 2 and sku B with 3 give two items, totalSkuCount 2 and "A 2,B 3".
     */
    BatchSelectBodyEntity buildBatchSelectBody() {
        BatchSelectBodyEntity bodyEntity = new BatchSelectBodyEntity();
        bodyEntity.itemId = skuEntity.item.id;
        bodyEntity.artNo = skuEntity.item.artNo;
        totalSkuCount = 0;
        selectedSkuIds.delete(0, selectedSkuIds.length());
        List<BatchSelectBodyEntity.Item> itemList = new ArrayList<>();
        for (SkuEntityV2.Sku sku : skuEntity.skuList) {
            for (SkuEntityV2.Group group : sku.group) {
                if (group.num <= 0) {
                    continue;
                }
                BatchSelectBodyEntity.Item item = new BatchSelectBodyEntity.Item();
                item.amount = group.num;
                item.color = group.color;
                item.colorId = group.colorId;
                item.size = group.size;
                item.sizeId = group.sizeId;
                item.skuId = group.id;
                if (!TextUtils.isEmpty(group.image)) {
                    item.img = group.image;
                } else {
                    item.img = skuEntity.item.img;
                }
                itemList.add(item);
                totalSkuCount += 1;
                selectedSkuIds.append(group.id).append(" ").append(group.num).append(",");
            }
        }
        // Drops the comma after the last pair; this is skipped when nothing is selected.
        if (selectedSkuIds.length() > 0) {
            selectedSkuIds.delete(selectedSkuIds.length() - 1, selectedSkuIds.length());
        }
        bodyEntity.skuInfoList = itemList;
        return bodyEntity;
    }

    /**
     * Builds one tab per color and sets each tab's tag to its skuList index; the selection
     * listener reads that tag into selectedTabIndex before loading the color's sizes. The default
     * image is loaded first so it appears even when there are no colors, in which case nothing
     * else is set up.
     */
    void initColorTabs() {
        loadDefaultImage();
        if (null == skuEntity.skuList || skuEntity.skuList.size() == 0) {
            return;
        }

        abnormalLayout = dialog.findViewById(R.id.ll_detail_not_normal);
        emptyTabView = dialog.findViewById(R.id.empty_tab);
        colorTabLayout = (TabLayout) dialog.findViewById(R.id.tl_color);
        colorTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A failed tag cast or size load is logged instead of escaping the tab callback.
                try {
                    selectedTabIndex = (int) tab.getTag();
                    loadSizeGroup(selectedTabIndex);
                } catch (Exception e) {
                    LogUtils.error(e.getMessage());
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        for (int i = 0; i < skuEntity.skuList.size(); i++) {
            TabLayout.Tab tab = colorTabLayout.newTab();
            tab.setCustomView(R.layout.detail_batch_select_attrs_tab_item_layout);
            tab.setTag(i);
            View view;
            if (tab.getCustomView() != null) {
                view = tab.getCustomView();
                ((TextView) view.findViewById(R.id.tab_text)).setText(skuEntity.skuList.get(i).color);
                if (skuEntity.skuList.get(i).colorStatus == 1){
                    ((TextView) view.findViewById(R.id.tab_text)).setTextColor(context.getResources().getColor(R.color.shop_cart_unable_text));
                }
                // The view carries the same index tag so its click handler can look up both the
                // tab and the color entry; colors with status 1 also get the disabled text color
                // above.
                view.setTag(i);
                view.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        try {
                            TabLayout.Tab tab = colorTabLayout.getTabAt((int) v.getTag());
                            // colorStatus 为 1 时不可选
                            int status = skuEntity.skuList.get((int)(v.getTag())).colorStatus;
                            if (null != tab && status != 1) {
                                tab.select();
                            }
                        } catch (Exception e) {
                            LogUtils.error(e.getMessage());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }

                });
                if (i == 0 && skuEntity.skuList.get(0).colorStatus != 1) {
                    tab.select();
                }
                //默认选中第一个有货的颜色
                if (skuEntity.skuList.get(i).colorStatus != 1 && !hasDefaultTabSelected){
                    //选中有货的第一个颜色
                    colorTabLayout.addTab(tab,true);
                    // Adding the first color whose colorStatus is not 1 as selected fires the
                    // selection listener, which loads its sizes; with statuses 1, 0, 0 the second
                    // color becomes the default. If every color has status 1, no tab is selected
                    // and no size list is loaded.
                    hasDefaultTabSelected = true;
                }else {
                    colorTabLayout.addTab(tab,false);
                }
            }
        }
    }

    /**
     * 初始化view
     */
    void initViews() {
        // The handler is created before the dismiss listener below is registered, because that
        // cleanup uses it without a null check.
        ladderHandler = new LadderHandler(this);
        productImage = dialog.findViewById(R.id.iv_img);
        TextView number = dialog.findViewById(R.id.tv_num);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        spotFlagView = dialog.findViewById(R.id.tv_spot_flag);

        String artNo = skuEntity.item.artNo;
        String artNoText;
        if (!TextUtils.isEmpty(artNo)) {
            // String resources come from overrideContext when it is set, otherwise from context.
            Context useContext = null == overrideContext ? context : overrideContext;
            artNoText = String.format(useContext.getString(R.string.format_sl_product_detail_number_colon), artNo);
        }
        else {
            Context useContext = null == overrideContext ? context : overrideContext;
            artNoText = useContext.getString(R.string.str_sl_product_code_missing);
        }
        number.setText(artNoText);
        // The spot flag is shown only when goodsInStock is 1.
        if (spotFlagView != null) spotFlagView.setVisibility(skuEntity.item.goodsInStock == 1 ? View.VISIBLE : View.GONE);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Renders the summary from whatever quantities skuEntity already holds.
        updateTotals();

        dialog.setOnDismissListener(dialogInterface -> onDismissCleanup(dialogInterface));
    }

    /**
     * Enables ladder pricing only for a non-empty rule list. It then shows a horizontal tier list
     * whose adapter is given skuEntity.item.ladderPriceRule, the list whose flags calcLadderPrice
     * later sets before notifying this adapter.
     */
    void initLadderPrice() {
        if (skuEntity.item == null || EmptyCheckUtils.isCollectionEmpty(skuEntity.item.ladderPriceRule)) {
            ladderEnabled = false;
            return;
        }

        ladderEnabled = true;

        upArrowView = dialog.findViewById(R.id.iv_up_arrow);
        ladderRecycler = (HorizonRecyclerView) dialog.findViewById(R.id.rv_ladder_price);
        ladderRecycler.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ladderRecycler.setLayoutManager(layoutManager);
        ladderAdapter = new LadderPriceAdapter2();
        ladderRecycler.setAdapter(ladderAdapter);
        ladderAdapter.setNewInstance(skuEntity.item.ladderPriceRule);
    }

    /**
     * Runs the delayed ladder scroll on the thread that created it. It holds the helper only
     * through a weak reference, so a queued message does not keep the helper reachable. Once the
     * helper is collected, messages fall through to the default handling.
     */
    private static class LadderHandler extends Handler {
        private WeakReference<BatchSelectHelper> ownerRef;

        LadderHandler(BatchSelectHelper owner) {
            this.ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message message) {
            BatchSelectHelper helper = ownerRef.get();
            if (helper == null) {
                super.handleMessage(message);
                return;
            }
            if (message.what == MSG_UPDATE_LADDER) {
                helper.scrollSizeTo(message.arg1);
            }
        }
    }

    /**
     * Handles the − and + buttons of the size rows for the selected color. It changes both the
     * entry's num and the color's colorNum, so the badge matches before updateTotals runs. + is
     * refused with a toast when the entry's stockFlag is set, which shows its stockTips, or when
     * num has reached MAX_NUM. The row, badge and totals are refreshed in every case.
     */
    class SkuStepperListener implements ItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            switch (view.getId()) {
                case R.id.iv_sub:
                    skuEntity.skuList.get(selectedTabIndex).group.get(position).num -= 1;
                    skuEntity.skuList.get(selectedTabIndex).colorNum -= 1;
                    break;
                case R.id.iv_add:
                    if (!skuEntity.skuList.get(selectedTabIndex).group.get(position).stockFlag) {
                        if (skuEntity.skuList.get(selectedTabIndex).group.get(position).num < MAX_NUM) {
                            skuEntity.skuList.get(selectedTabIndex).group.get(position).num += 1;
                            skuEntity.skuList.get(selectedTabIndex).colorNum += 1;
                        } else {
                            ToastUtils.show("超出最大数量");
                        }
                    } else {
                        ToastUtils.show(skuEntity.skuList.get(selectedTabIndex).group.get(position).stockTips);
                    }
                    break;
            }
            skuAdapter.notifyItemChanged(position);
            updateTabBadge();
            updateTotals();
        }
    }
}
