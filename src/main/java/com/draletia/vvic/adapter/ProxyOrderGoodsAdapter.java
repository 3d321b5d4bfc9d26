/*
 * Lists goods for a proxy order and keeps, per item id, the SKUs picked for that item. The map is
 * filled through addSelectedSkus or restoreSelection, and each bind reads it to mark the item as
 * selected and list the chosen colour and size pairs under the art number. Tapping a row hands the
 * row view, the item and its chosen SKUs with a positive count to the click listener. The map is
 * returned directly, so callers share the same live instance.
 */
package com.draletia.vvic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProxyOrderGoodsListEntity;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ProxyOrderGoodsAdapter extends BaseQuickAdapter<ProxyOrderGoodsListEntity.Item, BaseViewHolder> {
    /**
     * Keyed by itemId; each value is a list of SAASSelectProductSkuEntity in insertion order,
     * where a matching SKU is updated in place rather than added twice.
     */
    private Map<String, List> selectedSkuMap = new ConcurrentHashMap<>();
    private OnGoodsClickListener itemClickListener;

    public ProxyOrderGoodsAdapter() {
        super(R.layout.shop_proxy_order_ss_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProxyOrderGoodsListEntity.Item item) {
        TextView domainTv = helper.getView(R.id.tv_art_no);
        TextView subTitleTv = helper.getView(R.id.tv_check_color_size);

        // A blank art number falls back to a fixed placeholder text.
        domainTv.setText(TextUtils.isEmpty(item.artNo) ? "档口未提供" : item.artNo);
        // 商品选中的sku
        List<SAASSelectProductSkuEntity> tmpSkus = new ArrayList<>();
        List<SAASSelectProductSkuEntity> selectedSkus = selectedSkuMap.get(item.itemId);
        if (EmptyCheckUtils.isListNotEmpty(selectedSkus)) {
            for (SAASSelectProductSkuEntity selected : selectedSkus) {
                // Only SKUs that belong to this item and have a count above zero are shown, so
                // SKUs with count zero stay in the map but do not mark the item.
                if (selected.itemId.equals(item.itemId) && selected.count > 0) {
                    tmpSkus.add(selected);
                }
            }
        }

        if (EmptyCheckUtils.isListNotEmpty(tmpSkus)) {
            domainTv.setSelected(true);
            // 已选中
            StringBuilder sb = new StringBuilder();
            for (SAASSelectProductSkuEntity selected : tmpSkus) {
                sb.append(selected.color).append(selected.size).append("、");
            }
            // Drops the trailing separator; with two SKUs Red/M and Blue/L the text becomes
            // RedM、BlueL.
            if (sb.toString().endsWith("、")) {
                sb.deleteCharAt(sb.length() - 1);
            }
            String str = sb.toString();
            if (!TextUtils.isEmpty(str)) {
                subTitleTv.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_check_color_size, str);
            } else {
                subTitleTv.setVisibility(View.GONE);
            }
        } else {
            domainTv.setSelected(false);
            subTitleTv.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The list passed on is the one built during this bind, not a fresh read of the
                // map.
                if (itemClickListener != null) itemClickListener.onGoodsClicked(helper.itemView, item, tmpSkus);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public Map<String, List> getSelectedSkuMap() {
        return selectedSkuMap;
    }

    /**
     * Flattens every list in the map, count-zero entries included, into a new list.
     */
    public List<SAASSelectProductSkuEntity> getSelectedSkus() {
        if (selectedSkuMap.isEmpty()) return new ArrayList<>();
        Set<String> itemIds = selectedSkuMap.keySet();
        List<SAASSelectProductSkuEntity> selectedSkus = new ArrayList<>();
        for (String itemId : itemIds) {
            selectedSkus.addAll(selectedSkuMap.get(itemId));
        }
        return selectedSkus;
    }

    public void setData(List<ProxyOrderGoodsListEntity.Item> items) {
        this.setNewInstance(items);
    }

    public void appendItems(List<ProxyOrderGoodsListEntity.Item> items) {
        // Appends to the adapter's current list and refreshes every row.
        this.getData().addAll(items);
        notifyDataSetChanged();
    }

    public void restoreSelection(Map<String, List> selectedSkuMap) {
        List<SAASSelectProductSkuEntity> selectedSkus = new ArrayList<>();
        // An empty incoming map changes nothing; otherwise each of its SKUs is merged into the
        // current map one at a time, so existing selections are kept and matching ones are
        // updated.
        if (selectedSkuMap.isEmpty()) return;
        // 按商品的selectedSkuMap恢复选中状态
        Set<String> itemIds = selectedSkuMap.keySet();
        for (String itemId : itemIds) {
            selectedSkus.addAll(selectedSkuMap.get(itemId));
        }
        if (EmptyCheckUtils.isCollectionEmpty(selectedSkus)) return;

        for (SAASSelectProductSkuEntity skuEntity : selectedSkus) {
            addSelectedSku(skuEntity);
        }
    }

    public void addSelectedSkus(List<SAASSelectProductSkuEntity> skusToAdd) {
        if (EmptyCheckUtils.isListNotEmpty(skusToAdd)) {
            for (SAASSelectProductSkuEntity _sku : skusToAdd) {
                addSelectedSku(_sku);
            }
        }
    }

    /**
     * SKUs are matched with indexOf, so equality follows SAASSelectProductSkuEntity.equals; a
     * match is updated through replace, anything else is appended, and an item seen for the first
     * time gets a new list. itemId must be non-null because ConcurrentHashMap rejects null keys.
     */
    private void addSelectedSku(SAASSelectProductSkuEntity sku) {
        if (selectedSkuMap.isEmpty()) {
            List<SAASSelectProductSkuEntity> skus = new ArrayList<>();
            skus.add(sku);
            selectedSkuMap.put(sku.itemId, skus);
        } else {
            if (selectedSkuMap.containsKey(sku.itemId)) {
                List<SAASSelectProductSkuEntity> selected = selectedSkuMap.get(sku.itemId);
                // 包含商品
                int index;
                if ((index  = selected.indexOf(sku)) < 0) {
                    selected.add(sku);
                } else {
                    SAASSelectProductSkuEntity oldEntity = selected.get(index);
                    oldEntity.replace(sku);
                }
            } else {
                List<SAASSelectProductSkuEntity> skus = new ArrayList<>();
                skus.add(sku);
                selectedSkuMap.put(sku.itemId, skus);
            }
        }
    }

    public void setItemClickListener(OnGoodsClickListener listener) {
        this.itemClickListener = listener;
    }


    public interface OnGoodsClickListener {
        void onGoodsClicked(View anchor, ProxyOrderGoodsListEntity.Item item, List<SAASSelectProductSkuEntity> selectedSkus);
    }
}
