/*
 * Shows a list of order lines that the user can edit by changing quantities, swapping a line for a
 * same-style item or picking a new spec, and tracks the net quantity change for each item id. Each
 * row gets one of three layouts, chosen by whether the line was swapped and whether it has
 * same-style suggestions. Plus, minus, swap and restore clicks change the item entities in place
 * and update changedCounts, which also drives the minimum-order warning. Swaps go through
 * SkuChangeHelper, whose callback updates the counts and refreshes the whole list through the
 * outer HeaderFooterAdapter. setListAdapter should be called before any swap completes, and
 * ChangeOrderListener is told after every change.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.business.SkuChangeHelper;
import com.draletia.vvic.databinding.ChangedOrderItemBinding;
import com.draletia.vvic.databinding.ChangeOrderSameItemBinding;
import com.draletia.vvic.databinding.LayoutChangeOrderItemBinding;
import com.draletia.vvic.dialog.OrderDeliveryNumDialog;
import com.draletia.vvic.entity.OrderDetailEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Adapter for the order-change rows. Holders find their row through a position tag written in
 * onBindViewHolder, and all three holder types share adjustQuantity for their plus and minus
 * buttons.
 */
public class OrderChangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 正常显示的内容视图
    private static final int TYPE_NORMAL = 0;
    // 已替换款的布局视图
    private static final int TYPE_REPLACED = 1;
    /**
     * Row of a line with no swap but a non-empty orderDetailsSamestyle list, drawn with an
     * embedded vertical SameStyleAdapter.
     */
    private static final int TYPE_SAME_STYLE = 2;
    private Context context;
    /**
     * Shared with SkuChangeHelper and changed in place by the click handlers, so the entities
     * always hold the current quantities and swaps.
     */
    private List<OrderDetailEntity.Item> items;
    /**
     * Outer wrapping adapter that gets the refresh calls after swaps and restores, in place of
     * this adapter's own notify methods.
     */
    private HeaderFooterAdapter listAdapter;
    // 当前货币单位
    private String priceUnit;
    /**
     * Net quantity change per item id, summed over plus and minus clicks, swaps and restores. A
     * missing key counts as 0, and values can be negative when quantity moved away from an item.
     */
    private Map<String, Integer> changedCounts = new HashMap<>();
    /**
     * Loads SKUs and performs swaps over the same items list, reporting each finished swap through
     * the listener set in the constructor.
     */
    private SkuChangeHelper skuChangeManager;

    /**
     * Reads the currency format string and wires the swap callback. listAdapter is still unset at
     * this point, so it must be supplied before the first swap reports back.
     */
    public OrderChangeAdapter(Context context, List<OrderDetailEntity.Item> items) {
        this.context = context;
        this.items = items;

        // 初始化
        priceUnit = context.getString(R.string.str_price_rmb_unit);

        skuChangeManager = new SkuChangeHelper(this.context, this.items);
        // Runs after the helper has applied a swap to oldItem. The outside listener is told first,
        // then the counts are moved from the old item id to the new one, and then every row is
        // rebound.
        skuChangeManager.setSkuChangeListener((oldItem, position) -> {
            if (changeListener != null) {
                changeListener.onItemChanged(oldItem, position);
            }

            // Counts move only when the line points at a different item id. Re-picking a spec of
            // the same item leaves changedCounts as it is.
            if ((oldItem._locateNewItem != null)
                    && !Objects.equals(oldItem.itemId, oldItem._locateNewItem.itemId)) {
                int oldCount = changedCounts.containsKey(oldItem.itemId) ? changedCounts.get(oldItem.itemId) : 0;
                // Worked example: swapping item A (count 0) for B with itemNum 3 stores A → -3.
                // The lines below then store B → 3 when B has no entry, or add 3 to B's existing
                // entry.
                changedCounts.put(oldItem.itemId, oldCount - oldItem._locateNewItem.itemNum);

                if (changedCounts.containsKey(oldItem._locateNewItem.itemId)) {
                    changedCounts.put(oldItem._locateNewItem.itemId, changedCounts.get(oldItem._locateNewItem.itemId) + oldItem._locateNewItem.itemNum);
                } else {
                    changedCounts.put(oldItem._locateNewItem.itemId, oldItem._locateNewItem.itemNum);
                }
            }

            // A full refresh is needed because a swap can change the view type of the row from
            // normal or same-style to replaced.
            listAdapter.notifyDataSetChanged();
        });
    }

    private void notifyChangeListener(OrderDetailEntity.Item item, int position) {
        if (changeListener != null) {
            changeListener.onItemChanged(item, position);
        }
    }

    /**
     * Applies one plus or minus click to the row at position and redraws its buttons and count
     * label. An unswapped line changes its own itemNum under the cap _locateMaxNum, while a
     * swapped line changes its replacement's itemNum under _locateMaxNum minus hasDelivedNum.
     * Either way the matching changedCounts entry moves by the same step, and a click that hits
     * the limit changes nothing but still saves the count and tells the listener.
     */
    private void adjustQuantity(View increaseBtn, View decreaseBtn, TextView countLabel, int position, boolean isIncrease) {
        OrderDetailEntity.Item item = items.get(position);
        if (item._locateNewItem == null) {
            // 没有发生过查款替换
            int count = 0;
            if (changedCounts.containsKey(item.itemId)) {
                count = changedCounts.get(item.itemId);
            }

            if (isIncrease) {
                // Worked example: _locateMaxNum 10, hasDelivedNum 4, itemNum 9. Plus gives itemNum
                // 10 and count +1, and the label shows 6 with plus now disabled because 6 is not
                // below 10 - 4.
                if (item.itemNum < item._locateMaxNum) {
                    item.itemNum++;
                    count++;
                }
            } else {
                if (item.itemNum > 0) {
                    item.itemNum--;
                    count--;
                }
            }
            changedCounts.put(item.itemId, count);
            // The label shows the undelivered part, itemNum minus hasDelivedNum, and the same
            // offset is taken off the cap so the button states match the label.
            updateQuantityViews(increaseBtn, decreaseBtn, countLabel, item.itemNum - item.hasDelivedNum, item._locateMaxNum - item.hasDelivedNum);
        } else {
            // 已经发生过查款替换
            int count = 0;
            if (changedCounts.containsKey(item._locateNewItem.itemId)) {
                count = changedCounts.get(item._locateNewItem.itemId);
            }

            if (isIncrease) {
                // For a swapped line the cap on the replacement's raw itemNum comes from the
                // original line's _locateMaxNum and hasDelivedNum.
                if (item._locateNewItem.itemNum < (item._locateMaxNum - item.hasDelivedNum)) {
                    item._locateNewItem.itemNum++;
                    count++;
                }
            } else {
                if (item._locateNewItem.itemNum > 0) {
                    item._locateNewItem.itemNum--;
                    count--;
                }
            }
            changedCounts.put(item._locateNewItem.itemId, count);

            // The display offset here uses the replacement's own hasDelivedNum, unlike the cap
            // check above.
            updateQuantityViews(increaseBtn, decreaseBtn, countLabel, item._locateNewItem.itemNum - item._locateNewItem.hasDelivedNum, item._locateMaxNum - item._locateNewItem.hasDelivedNum);
        }

        // The listener is told even when the click hit a limit and nothing changed.
        notifyChangeListener(item, position);
    }

    /**
     * Minus is enabled only above 0 and plus only below max. For example, current 0 with max 0
     * disables both buttons.
     */
    private void updateQuantityViews(View increaseBtn, View decreaseBtn, TextView countLabel, int current, int max) {
        decreaseBtn.setEnabled(current > 0);
        increaseBtn.setEnabled(current < max);
        countLabel.setText(String.valueOf(current));
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter rather than an exception.
        return items == null? 0: items.size();
    }

    /**
     * Picks REPLACED whenever _locateNewItem is set, whatever the same-style list holds. Otherwise
     * it picks SAME_STYLE for a non-empty orderDetailsSamestyle and NORMAL in all other cases.
     */
    @Override
    public int getItemViewType(int position) {
        OrderDetailEntity.Item item = items.get(position);
        // 没有查款替换
        if (item._locateNewItem == null) {
            return EmptyCheckUtils.isListNotEmpty(item.orderDetailsSamestyle)? TYPE_SAME_STYLE: TYPE_NORMAL;
        }

        return TYPE_REPLACED;
    }

    /**
     * Returns the live map itself, so changes made by the caller show up in the minimum-order
     * warnings on the next bind.
     */
    public Map<String, Integer> getChangedCounts() {
        return changedCounts;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Stores the bind-time position on the row root. PositionClickListener reads it back,
        // which is how the click handlers created once per holder find their current item.
        viewHolder.itemView.setTag(R.id.tag_position_key, position);

        OrderDetailEntity.Item item = items.get(position);
        if (viewHolder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            LayoutChangeOrderItemBinding binding = itemHolder.binding;
            Glide.with(context)
                .load(DensityUtils.formatImageUrl(item.itemImg))
                .placeholder(R.drawable.lib_common_image_placeholder)
                .error(R.drawable.lib_common_image_placeholder)
                .into(binding.secondImage);

            binding.actionText.setText(item.itemName);
            binding.statusText.setText(String.format(priceUnit, item.skuPrice));
            binding.titleText.setText(item.skuColor + "；" + item.skuSize);
            // Undelivered quantity. The same value feeds the label and the button limits through
            // updateQuantityViews.
            int diff = item.itemNum - item.hasDelivedNum;
            binding.firstText.setText(String.valueOf(diff));
            updateQuantityViews(binding.firstImage, binding.thirdImage, binding.firstText, diff, item._locateMaxNum - item.hasDelivedNum);
            int icon = R.drawable.tb_upload_icon_edit;
            // The spec text shows the edit icon and takes clicks only when sameStyleFlag is set
            // and itemNum equals waitPurchaseNum. In every other case it gets no drawable, since 0
            // clears it, and is not clickable.
            if (!item.sameStyleFlag) {
                binding.titleText.setClickable(false);
                icon = 0;
            } else if (item.itemNum == item.waitPurchaseNum) {
                binding.titleText.setClickable(true);
            } else {
                binding.titleText.setClickable(false);
                icon = 0;
            }

            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
            binding.itemSnText.setText(item.itemSn);
            if (!TextUtils.isEmpty(item.itemNumStr)) {
                binding.remarkText.setVisibility(View.VISIBLE);
                binding.remarkText.setText(item.itemNumStr);
            } else {
                binding.remarkText.setVisibility(View.GONE);
            }

            // With sameStyleFlag set, a non-empty sameStyleItems list shows a horizontal strip of
            // candidates, and an empty one shows the subtitle link to the same-style search
            // instead. Without the flag both are hidden.
            if (item.sameStyleFlag) {
                if (EmptyCheckUtils.isListNotEmpty(item.sameStyleItems)) {
                    binding.linearLayout.setVisibility(View.VISIBLE);
                    // A new inner adapter and listener are made on every bind, so the strip always
                    // reflects this row's list and position.
                    ChangeOrderNewSameAdapter adapter = new ChangeOrderNewSameAdapter(context, item.sameStyleItems, position);
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    binding.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    binding.subtitleText.setVisibility(View.GONE);
                    adapter.setGoodsReplaceListener(new ChangeOrderNewSameAdapter.GoodsReplaceListener() {
                        @Override
                        public void onReplaceClick(OrderDetailEntity.SameStyleItem sameStyleItem, int sPos) {
                            // Passes the candidate's own id and the candidate with its index in
                            // the strip, with false as the last flag, unlike the spec-edit path
                            // that passes null, the row position and true.
                            skuChangeManager.loadSkuThenReplace(sameStyleItem.itemId, sameStyleItem, sPos, false);
                            MinerixTracking.trackClickWithIndexAndSegment(context,
                                    "user_order_change",
                                    "c_replace",
                                    sameStyleItem.itemId, null, "page_name=" + item.orderId);
                        }
                    });
                } else {
                    binding.linearLayout.setVisibility(View.GONE);
                    binding.subtitleText.setVisibility(View.VISIBLE);
                }

            } else {
                binding.linearLayout.setVisibility(View.GONE);
                binding.subtitleText.setVisibility(View.GONE);
            }

            // The warning compares the net change in changedCounts, not the line's quantity,
            // against the item's minimum.
            int count = 0;
            if (changedCounts.containsKey(item.itemId)) {
                count = changedCounts.get(item.itemId);
            }

            int orderMin = item.orderMinimum;
            // Worked example: orderMinimum 3 and net change 2 shows the minimum text, and net
            // change 3 hides it. A minimum of 0 or 1 never shows it.
            if ((orderMin > 1) && (count < orderMin)) {
                binding.countText.setVisibility(View.VISIBLE);
                binding.countText.setText(String.format(context.getString(R.string.format_change_order_order_minimum), item.orderMinimum));
            } else {
                binding.countText.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof ReplacedItemHolder) {
            ReplacedItemHolder replacedItemHolder = (ReplacedItemHolder) viewHolder;
            ChangedOrderItemBinding binding = replacedItemHolder.binding;
            // 刚替换的商品
            Glide.with(context)
                .load(DensityUtils.formatImageUrl(item._locateNewItem.itemImg))
                .placeholder(R.drawable.lib_common_image_placeholder)
                .error(R.drawable.lib_common_image_placeholder)
                .into(binding.iconThree);
            binding.totalText.setText(item._locateNewItem.itemName);
            binding.statusText.setText(String.format(priceUnit, item._locateNewItem.skuPrice));
            binding.oldPriceText.setText(item._locateNewItem.skuColor + "；" + item._locateNewItem.skuSize);
            binding.itemSnText.setText(item._locateNewItem.itemSn);
            // The count and limits come from the replacement while the cap base stays the original
            // line's _locateMaxNum. This matches the swapped branch of adjustQuantity.
            updateQuantityViews(binding.iconOne, binding.iconFour, binding.nameText, item._locateNewItem.itemNum - item._locateNewItem.hasDelivedNum, item._locateMaxNum - item._locateNewItem.hasDelivedNum);

            // 最初被替换的商品
            Glide.with(context).load(item.itemImg).into(binding.iconTwo);
            // The lower half of the row shows the original line's name, price and spec for
            // comparison.
            binding.colorText.setText(item.itemName);
            binding.sizeText.setText(String.format(priceUnit, item.skuPrice));
            binding.countText.setText(item.skuColor + "；" + item.skuSize);

            // Here the warning is keyed by the replacement's item id and uses the replacement's
            // minimum.
            int count = 0;
            if (changedCounts.containsKey(item._locateNewItem.itemId)) {
                count = changedCounts.get(item._locateNewItem.itemId);
            }

            int orderMin = item._locateNewItem.orderMinimum;
            if ((orderMin > 1) && (count < orderMin)) {
                binding.numberText.setVisibility(View.VISIBLE);
                binding.numberText.setText(String.format(context.getString(R.string.format_change_order_order_minimum), item._locateNewItem.orderMinimum));
            } else {
                binding.numberText.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof SameStyleItemHolder) {
            SameStyleItemHolder sameStyleHolder = (SameStyleItemHolder) viewHolder;
            ChangeOrderSameItemBinding binding = sameStyleHolder.binding;
            Glide.with(context)
                .load(DensityUtils.formatImageUrl(item.itemImg))
                .placeholder(R.drawable.lib_common_image_placeholder)
                .error(R.drawable.lib_common_image_placeholder)
                .into(binding.imageView2);
            binding.textView7.setText(item.itemName);
            binding.textView4.setText(String.format(priceUnit, item.skuPrice));
            binding.textView2.setText(item.skuColor + "；" + item.skuSize);
            // Same undelivered count and spec-icon rules as the normal row, but bound to this
            // layout's views.
            int num = item.itemNum - item.hasDelivedNum;
            binding.textView1.setText(String.valueOf(num));
            updateQuantityViews(binding.imageView1, binding.imageView3, binding.textView1, num, item._locateMaxNum - item.hasDelivedNum);
            int icon = R.drawable.tb_upload_icon_edit;
            if (!item.sameStyleFlag) {
                binding.textView2.setClickable(false);
                icon = 0;
            } else if (item.itemNum == item.waitPurchaseNum) {
                binding.textView2.setClickable(true);
            } else {
                binding.textView2.setClickable(false);
                icon = 0;
            }
            binding.textView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
            binding.textView5.setText(item.itemSn);
            if (!TextUtils.isEmpty(item.itemNumStr)) {
                binding.textView6.setVisibility(View.VISIBLE);
                binding.textView6.setText(item.itemNumStr);
            } else {
                binding.textView6.setVisibility(View.GONE);
            }
            // Reuses the single SameStyleAdapter made when the holder was created, swapping in
            // this row's suggestions.
            sameStyleHolder.sameStyleAdapter.setItems(item.orderDetailsSamestyle);
            int count = 0;
            if (changedCounts.containsKey(item.itemId)) {
                count = changedCounts.get(item.itemId);
            }

            int orderMin = item.orderMinimum;
            if ((orderMin > 1) && (count < orderMin)) {
                binding.textView3.setVisibility(View.VISIBLE);
                binding.textView3.setText(String.format(context.getString(R.string.format_change_order_order_minimum), item.orderMinimum));
            } else {
                binding.textView3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the layout for the view type. Any value other than REPLACED or SAME_STYLE falls
     * back to the normal row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_REPLACED) {
            ChangedOrderItemBinding binding = ChangedOrderItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new ReplacedItemHolder(binding);
        } else if (viewType == TYPE_SAME_STYLE) {
            ChangeOrderSameItemBinding binding = ChangeOrderSameItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new SameStyleItemHolder(binding);
        } else {
            LayoutChangeOrderItemBinding binding = LayoutChangeOrderItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new ItemHolder(binding);
        }
    }

    /**
     * Sets the outer adapter that the swap callback and the restore click refresh.
     */
    public void setListAdapter(HeaderFooterAdapter listAdapter) {
        this.listAdapter = listAdapter;
    }

    /**
     * Base click handler that turns a view click into a call with the row position and item, taken
     * from the tag that onBindViewHolder puts on itemView. A holder clicked before its first bind
     * would have no tag to read.
     */
    public abstract class PositionClickListener implements View.OnClickListener {
        private View itemView;

        public PositionClickListener(View itemView) {
            this.itemView = itemView;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The tag holds the position from the last bind, so it matches items only while the
            // list has not shifted since that bind.
            int position = (Integer) itemView.getTag(R.id.tag_position_key);
            onItemClick(v, position, items.get(position));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public abstract void onItemClick(View v, int position, OrderDetailEntity.Item item);
    }

    /**
     * Holder for unswapped rows. Its listeners are attached once here, and the tag decides which
     * item each click acts on.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        LayoutChangeOrderItemBinding binding;

        public ItemHolder(@NonNull LayoutChangeOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // X轴点击，减少数量
            this.binding.thirdImage.setOnClickListener(new PositionClickListener(binding.getRoot()) {

                @Override
                public void onItemClick(View v, int position, OrderDetailEntity.Item item) {
                    adjustQuantity(ItemHolder.this.binding.firstImage, ItemHolder.this.binding.thirdImage, ItemHolder.this.binding.firstText, position, false);
                }
            });

            // 加号点击，增加数量
            this.binding.firstImage.setOnClickListener(new PositionClickListener(binding.getRoot()) {
                @Override
                public void onItemClick(View v, int position, OrderDetailEntity.Item item) {
                    adjustQuantity(ItemHolder.this.binding.firstImage, ItemHolder.this.binding.thirdImage, ItemHolder.this.binding.firstText, position, true);
                }
            });

            // The image area and the subtitle link both open the same-style search for this line's
            // item, colour, size and market, and both log the same click event.
            this.binding.frameLayout.setOnClickListener(new PositionClickListener(binding.getRoot()) {

                @Override
                public void onItemClick(View v, int position, OrderDetailEntity.Item item) {
                    LookingSameActivity.startChangeOrder(context,
                            Long.valueOf(item.itemId), item.skuColor, item.skuSize, position, item.cityMarketCode, null, null, null);

                    MinerixTracking.trackClickWithIndexAndSegment(context, "user_order_change", "c_samestyle",
                            item.itemId, null, "page_name=" + item.orderId);
                }
            });

            this.binding.subtitleText.setOnClickListener(new PositionClickListener(binding.getRoot()) {
                @Override
                public void onItemClick(View v, int position, OrderDetailEntity.Item item) {
                    LookingSameActivity.startChangeOrder(context,
                            Long.valueOf(item.itemId), item.skuColor, item.skuSize, position, item.cityMarketCode, null, null, null);

                    MinerixTracking.trackClickWithIndexAndSegment(context, "user_order_change", "c_samestyle",
                            item.itemId, null, "page_name=" + item.orderId);
                }
            });

            // 点击规格，重新选择SKU
            this.binding.titleText.setOnClickListener(new PositionClickListener(binding.getRoot()) {
                @Override
                public void onItemClick(View v, int position, OrderDetailEntity.Item item) {

                    // For a swapped line the spec picker starts from the replacement's item id,
                    // otherwise from the line's own id.
                    if (item._locateNewItem != null) {
                        skuChangeManager.loadSkuThenReplace(item._locateNewItem.itemId, null, position, true);
                    } else {
                        skuChangeManager.loadSkuThenReplace(item.itemId, null, position, true);
                    }
                }
            });
        }
    }

    // 第二层替换数据样式
    class ReplacedItemHolder extends RecyclerView.ViewHolder {
        /**
         * Binding that holds both the replacement on top and the original line below.
         */
        ChangedOrderItemBinding binding;

        public ReplacedItemHolder(@NonNull ChangedOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // 减少按钮点击
            this.binding.iconFour.setOnClickListener(new PositionClickListener(binding.getRoot()) {

                @Override
                public void onItemClick(View v, int position, OrderDetailEntity.Item item) {
                    adjustQuantity(ReplacedItemHolder.this.binding.iconOne, ReplacedItemHolder.this.binding.iconFour, ReplacedItemHolder.this.binding.nameText, position, false);
                }
            });

            // 增加按钮点击
            this.binding.iconOne.setOnClickListener(new PositionClickListener(binding.getRoot()) {
                @Override
                public void onItemClick(View v, int position, OrderDetailEntity.Item item) {
                    adjustQuantity(ReplacedItemHolder.this.binding.iconOne, ReplacedItemHolder.this.binding.iconFour, ReplacedItemHolder.this.binding.nameText, position, true);
                }
            });

            // Restore: drops the swap and sets the original line's itemNum back to _locateMaxNum.
            // The replacement's quantity is taken out of its count, and the original's count is
            // moved by the difference between the old and the restored itemNum.
            this.binding.priceText.setOnClickListener(new PositionClickListener(binding.getRoot()) {
                @Override
                public void onItemClick(View v, int position, OrderDetailEntity.Item item) {
                    // 还原
                    int itemNum = item.itemNum;
                    if (item._locateNewItem != null) {
                        // 把最初的itemNum恢复为_locateMaxNum
                        item.itemNum = item._locateMaxNum;

                        // The replacement's count is reduced by its current itemNum, only when it
                        // already has an entry.
                        if (changedCounts.containsKey(item._locateNewItem.itemId)) {
                            changedCounts.put(item._locateNewItem.itemId, changedCounts.get(item._locateNewItem.itemId) - item._locateNewItem.itemNum);
                        }
                    }

                    // 原本减的是征集到的数量，现在应该把这部分数量恢复
                    if (changedCounts.containsKey(item.itemId)) {
                        // Worked example: saved itemNum 0, _locateMaxNum 5 and count -5 gives -5 -
                        // 0 + 5 = 0. The original item's count is adjusted only if it already has
                        // an entry.
                        changedCounts.put(item.itemId, changedCounts.get(item.itemId) - itemNum + item.itemNum);
                    }

                    // Clearing the replacement makes getItemViewType return NORMAL or SAME_STYLE
                    // on the rebind below.
                    item._locateNewItem = null;

                    // Only this row is refreshed. Unlike the swap callback, this path checks
                    // listAdapter for null.
                    if (listAdapter != null) {
                        listAdapter.notifyItemChanged(position);
                    }

                    notifyChangeListener(item, position);
                }
            });

            // 点击规格，重新选择SKU
            this.binding.oldPriceText.setOnClickListener(new PositionClickListener(binding.getRoot()) {

                @Override
                public void onItemClick(View v, int position, OrderDetailEntity.Item item) {
                    if (item._locateNewItem != null) {
                        skuChangeManager.loadSkuThenReplace(item._locateNewItem.itemId, null, position, true);
                    } else {
                        skuChangeManager.loadSkuThenReplace(item.itemId, null, position, true);
                    }
                }
            });
        }
    }

    /**
     * Holder for rows with same-style suggestions. The plus, minus and detail clicks are wired
     * once here, and a single inner list adapter is created.
     */
    class SameStyleItemHolder extends RecyclerView.ViewHolder {
        ChangeOrderSameItemBinding binding;
        SameStyleAdapter sameStyleAdapter;

        public SameStyleItemHolder(@NonNull ChangeOrderSameItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // X轴点击，减少数量
            this.binding.imageView3.setOnClickListener(new PositionClickListener(binding.getRoot()) {

                @Override
                public void onItemClick(View v, int position, OrderDetailEntity.Item item) {
                    adjustQuantity(SameStyleItemHolder.this.binding.imageView1, SameStyleItemHolder.this.binding.imageView3, SameStyleItemHolder.this.binding.textView1, position, false);
                }
            });

            // 加号点击，增加数量
            this.binding.imageView1.setOnClickListener(new PositionClickListener(binding.getRoot()) {
                @Override
                public void onItemClick(View v, int position, OrderDetailEntity.Item item) {
                    adjustQuantity(SameStyleItemHolder.this.binding.imageView1, SameStyleItemHolder.this.binding.imageView3, SameStyleItemHolder.this.binding.textView1, position, true);
                }
            });

            // 征集明细点击
            this.binding.textView6.setOnClickListener(new PositionClickListener(binding.getRoot()) {
                @Override
                public void onItemClick(View v, int position, OrderDetailEntity.Item item) {
                    // 弹出征集明细的框框
                    new OrderDeliveryNumDialog(context, item.itemNumLineStr).show();
                }
            });

            // The suggestions list is vertical here, unlike the horizontal strip in the normal
            // row, and its items are replaced on each bind.
            sameStyleAdapter = new SameStyleAdapter(context);
            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            this.binding.recyclerView.setAdapter(sameStyleAdapter);

        }
    }

    /**
     * Registers the single receiver for changes. Setting it again replaces the previous one.
     */
    public void setChangeOrderListener(ChangeOrderListener changeOrderListener) {
        this.changeListener = changeOrderListener;
    }

    /**
     * May stay null, in which case changes are not reported.
     */
    private ChangeOrderListener changeListener;

    /**
     * Receives the changed line and its row position after each quantity click, swap or restore.
     */
    public interface ChangeOrderListener {
        void onItemChanged(OrderDetailEntity.Item item, int position);
    }
}
