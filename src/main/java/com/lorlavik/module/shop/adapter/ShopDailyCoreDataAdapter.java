/*
 * Binds the shop's daily core-data metrics into rows, each with a title, the queried value and the
 * previous day's value with its unit. The mode set through setMode decides whether the queried
 * value and unit are visible. It also decides whether the previous-day line shows the number or a
 * string resource, and it takes effect on the next bind. convert compares today's and the previous
 * day's values as numbers and puts an up, equal or down icon to the right of the unit text. A
 * child click on the title view opens a message dialog with the item's title and tips.
 */
package com.lorlavik.module.shop.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.base.recyclerview.RefreshableAdapter;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.ShopDailyEntity;

import app.shop.ShopDialogs;

public class ShopDailyCoreDataAdapter extends RefreshableAdapter<ShopDailyEntity.CoreData, BaseViewHolder> {
    /**
     * Only this mode value shows the queried numbers; mode starts at 0, which hides them.
     */
    private static final int MODE_QUERY = 1;
    private int mode;
    public ShopDailyCoreDataAdapter() {
        super(R.layout.m_shop_daily_coredata_rv_item);
        initListeners();
    }
    private void setUnitIcon(TextView textView, int resId) {
        Drawable drawable = getContext().getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's own minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only the right-hand slot is filled; left, top and bottom drawables are cleared.
        textView.setCompoundDrawables(null, null, drawable, null);
    }
    @Override
    protected void convert(BaseViewHolder holder, ShopDailyEntity.CoreData data) {
        holder.setText(R.id.title, data.title);
        holder.setText(R.id.queryDataText, data.queryData);
        // The queried value and unit view are shown or hidden together.
        holder.getView(R.id.queryDataText).setVisibility(mode == MODE_QUERY ? View.VISIBLE : View.GONE);
        holder.getView(R.id.unitText).setVisibility(mode == MODE_QUERY ? View.VISIBLE : View.GONE);
        //比较查询数据与前1日数据的升降，分别以上升下降箭头和等号显示
        try {
            // Each value is parsed as a double. If either value is null or not numeric, the
            // exception is swallowed and any arrow left from a previous bind is cleared.
            if(Double.parseDouble(data.queryData) > Double.parseDouble(data.beforeData)) {
                setUnitIcon((TextView) holder.getView(R.id.unitText), R.drawable.m_shop_up);
            } else if(Double.parseDouble(data.queryData) == Double.parseDouble(data.beforeData)){
                setUnitIcon((TextView) holder.getView(R.id.unitText), R.drawable.m_shop_equal);
            } else {
                setUnitIcon((TextView) holder.getView(R.id.unitText), R.drawable.m_shop_down);
            }
        } catch (Exception e) {
            ((TextView) holder.getView(R.id.unitText)).setCompoundDrawables(null, null, null, null);
        }
        // Currency units go before the number in their own view: with unit "¥" and beforeData "30"
        // the line reads the previous-day label then "¥30"; other units follow the number, so "30"
        // with "%" gives "30%".
        if (data.unit.equals("¥") || data.unit.equals("$") || data.unit.equals("￥")) {
            holder.setVisible(R.id.unitMoneyText, true);
            holder.setText(R.id.unitMoneyText, data.unit);
            // The unit text is emptied but keeps its compound arrow icon, so the trend marker
            // still shows beside a currency value.
            holder.setText(R.id.unitText, "");
            // Outside query mode the previous-day number is replaced by a string resource.
            holder.setText(R.id.beforeDataText, "前1日    " + (mode == MODE_QUERY ? (data.unit + data.beforeData):
                    getContext().getString(R.string.m_shop_stall_no_auth_check)));
        } else {
            holder.setVisible(R.id.unitMoneyText, false);
            holder.setText(R.id.unitText, data.unit);
            holder.setText(R.id.beforeDataText, "前1日    " + (mode == MODE_QUERY?(data.beforeData + data.unit) :
                    getContext().getString(R.string.m_shop_stall_no_auth_check)));
        }

    }
    /**
     * Called from the constructor; the single listener reacts only to the title view and ignores
     * other child clicks.
     */
    public void initListeners() {
        setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(view.getId() == R.id.title) {
                    ShopDailyEntity.CoreData item = getItem(position);
                    // When no item is returned, no dialog is shown.
                    if (item != null) {
                        ShopDialogs.showMessageDialog(getContext(), item.title, item.tips);

                    }
                }
            }
        });
    }
    /**
     * Takes effect on the next bind; rows already on screen keep the old mode until the list is
     * refreshed.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
