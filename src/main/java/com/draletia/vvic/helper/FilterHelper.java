/*
 * Single-choice return-status filter in a popup whose first item, "全部", stands for no filter. The
 * constructor builds the item list; showPopup creates the list adapter on first show and only
 * refreshes it later. A click stores the item, with the "All" item stored as null, and calls
 * confirm() at once. onConfirmed publishes the name as the selected value and the status code as
 * the extra value, and getFilterValue turns an empty extra value back into "-1".
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.popupFilter.FilterAdapter;
import com.lorlavik.lib.ui.popupFilter.FilterItem;
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.draletia.vvic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货记录的退货状态筛选（单选）：第一项"全部"即不筛选。点选即确定并关闭弹窗，
 * getFilterValue() 给出请求里的 status，未选时为 "-1"。
 */
public class FilterHelper extends FilterPopupHelper {

    /**
     * 不筛选时的取值，请求里会被略去
     */
    public static final String VALUE_ALL = "-1";

    /**
     * Found in onContentCreated; showPopup sets its layout manager and adapter on first show.
     */
    private RecyclerView recyclerView;
    private FilterAdapter adapter;
    private final List<FilterItem> items = new ArrayList<>();
    /**
     * Null means "All" or nothing picked; it is never the first item, because a click on it stores
     * null instead.
     */
    private FilterItem selectedItem;

    public FilterHelper(Context context) {
        super(context);
        initItems();
    }

    /**
     * 筛选项，第一项为"全部"。退货状态同退货记录列表（ReturnRecordAdapter）的 refundStatus
     */
    protected void initItems() {
        // Order matters: isItemSelected and onItemClick treat items.get(0) as "All", so this must
        // stay the first item added.
        addItem("全部", VALUE_ALL);
        addItem("待付款", "0");
        addItem("待收货", "1");
        addItem("退货中", "2");
        addItem("退款中", "3");
        addItem("退款完成", "4");
        addItem("退款失败", "5");
        addItem("已取消", "6");
    }

    /**
     * Appends in call order; an override of initItems must still add the "All" item first.
     */
    protected final void addItem(String name, String value) {
        FilterItem item = new FilterItem();
        item.name = name;
        item.value = value;
        items.add(item);
    }

    /**
     * 关联筛选标签，弹窗的展开和选中状态同步到它上面
     */
    public void attach(PopupFilterView filterView) {
        setFilterView(filterView);
    }

    /**
     * 当前所选的值；未选或选了"全部"时为 "-1"
     */
    public String getFilterValue() {
        // Example: picking 退款中 stores extraValue "3" and this returns "3"; after clearing,
        // extraValue is null and this returns "-1".
        return TextUtils.isEmpty(extraValue) ? VALUE_ALL : extraValue;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_vvic_stall_state_select_layout;
    }

    @Override
    public void onContentCreated(View contentView) {
        recyclerView = contentView.findViewById(R.id.rv_data_list);
        // 点选即确定，不需要底部按钮
        buttonView.setVisibility(View.GONE);
    }

    @Override
    public boolean isSelected() {
        // Reports false when "All" is picked, since that choice is stored as null.
        return selectedItem != null;
    }

    @Override
    public void onClear() {
        selectedItem = null;
        setSelectedValue(null);
        setExtraValue(null);
        // The adapter is still null if the popup has never been shown.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfirmed() {
        if (selectedItem != null) {
            setSelectedValue(selectedItem.name);
            setExtraValue(selectedItem.value);
        } else {
            setSelectedValue(null);
            setExtraValue(null);
        }
    }

    @Override
    protected void showPopup() {
        if (adapter == null) {
            adapter = new FilterAdapter(context, items, R.layout.lib_ui_item_filter_select_line_layout) {
                @Override
                public boolean isItemSelected(FilterItem item) {
                    // With nothing picked the first item, "All", is shown as selected, so exactly
                    // one row is highlighted.
                    return selectedItem == null ? items.get(0).equals(item) : selectedItem.equals(item);
                }

                @Override
                public void onItemClick(FilterItem item) {
                    // 选"全部"等于清除
                    selectedItem = items.get(0).equals(item) ? null : item;
                    confirm();
                }
            };
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        super.showPopup();
    }
}
