/*
 * Shows a single-choice list of stock status types on top of BaseQuickAdapter. The constructor
 * builds the shown list according to withIcons. Without icons it drops types 10 and 13 and
 * preselects the row equal to selectedType, falling back to row 0. With icons it keeps copies of
 * every type, adds a fixed prefix to the text of each type other than 10 and 13, and leaves the
 * selection at row 0. Each bind draws the type icon and a check mark that follows the selection, a
 * click moves the selection, and getSelectedItem returns the entry at that position.
 */
package com.lorlavik.module.shop.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.StockStatusTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class StockStatusTypeAdapter extends BaseQuickAdapter<StockStatusTypeEntity.Item, BaseViewHolder> {

    private boolean withIcons;
    /**
     * Used only by the constructor to find the first selected row.
     */
    private int selectedType;
    /**
     * An index into the list built in the constructor, not a type value. It defaults to 0.
     */
    private int selectedPosition;

    public StockStatusTypeAdapter(@NonNull List<StockStatusTypeEntity.Item> data, boolean withIcons, int selectedType) {
        super(R.layout.m_shop_order_state_type_item);
        this.selectedType = selectedType;
        this.withIcons = withIcons;

        // A new list is built, and in icon mode the entries are copies, so the caller's list and
        // items keep their text.
        List<StockStatusTypeEntity.Item> items = new ArrayList<>();
        if (data != null) {
            for (StockStatusTypeEntity.Item item : data) {
                if (!withIcons) {
                    // For example, with types [10, 3, 13, 5] and no icons, the shown list is [3,
                    // 5].
                    if (item.dealOrderType != 10 && item.dealOrderType != 13) {
                        items.add(item);
                    }
                } else {
                    StockStatusTypeEntity.Item topItem = new StockStatusTypeEntity.Item();
                    topItem.dealOrderType = item.dealOrderType;
                    topItem.dealOrderTypeStr = item.dealOrderTypeStr;
                    if (item.dealOrderType != 10 && item.dealOrderType != 13) {
                        topItem.dealOrderTypeStr = "全部排单" + item.dealOrderTypeStr;
                    }
                    items.add(topItem);
                }
            }
        }

        if (!withIcons) {
            // The search relies on Item.equals matching an Item built from the type. With the list
            // [3, 5], selectedType 5 gives row 1, and selectedType 10 gives -1, which falls back
            // to row 0.
            int position = items.indexOf(new StockStatusTypeEntity.Item(this.selectedType));
            selectedPosition = position;
            selectedPosition = position < 0 ? 0 : position;
        }
        setNewInstance(items);
    }

    @Override
    protected void convert(BaseViewHolder holder, StockStatusTypeEntity.Item item) {
        TextView tvOrderStateType = holder.itemView.findViewById(R.id.tv_state_type);

        // A StateListDrawable makes the right-hand icon follow setSelected, showing the checked
        // image only on the selected row.
        Drawable checkedDrawable = getContext().getDrawable(R.drawable.m_shop_ic_checked);
        Drawable unCheckedDrawable = getContext().getDrawable(R.drawable.m_shop_ic_unchecked);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, checkedDrawable);
        drawable.addState(new int[]{-android.R.attr.state_selected}, unCheckedDrawable);
        Drawable topDrawable = null;
        if (withIcons) {
            // Every type gets the default icon except 10 and 13, which have their own.
            topDrawable = getContext().getResources().getDrawable(R.drawable.m_shop_paidan);
            if (item.dealOrderType == 10) {
                topDrawable = getContext().getResources().getDrawable(R.drawable.m_shop_youhuo);
            } else if (item.dealOrderType == 13) {
                topDrawable = getContext().getResources().getDrawable(R.drawable.m_shop_quehuo);
            }
        }
        // The type icon goes on the left and is null without icons; the check-state drawable goes
        // on the right.
        tvOrderStateType.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, drawable, null);
        tvOrderStateType.setTag(item.dealOrderType);
        tvOrderStateType.setText(item.dealOrderTypeStr);
        tvOrderStateType.setSelected(holder.getLayoutPosition() == selectedPosition);
        tvOrderStateType.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The selection is stored by layout position, and all rows are rebound so only the
                // new row shows the check.
                selectedPosition = holder.getLayoutPosition();
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public StockStatusTypeEntity.Item getSelectedItem() {
        // An empty list makes this index 0 out of range, so callers need at least one entry.
        return (StockStatusTypeEntity.Item) getData().get(selectedPosition);
    }
}
