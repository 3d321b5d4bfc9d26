/*
 * Drives a filter panel with two price inputs and a three-column grid of service options, and
 * keeps the confirmed choice apart from what the user is editing. Clicking a service flips its
 * isSelect flag on the entity list that the adapter draws from. Confirm copies the trimmed prices,
 * the selected services and a comma-joined tag string into fields, then notifies the listener;
 * clear only wipes the inputs and flags. restoreSelection rebuilds the widgets from the confirmed
 * fields, which discards edits that were never confirmed.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.FilterChildAdapter;
import com.draletia.vvic.entity.NewStyleFilterEntity;

import decoration.SidesSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级子筛选弹出面板，用于处理服务选择、价格输入以及面板交互
 */
public class ServiceFilterPanel {
    private Context context;
    private EditText startPriceInput;
    private EditText endPriceInput;
    private TextView confirmButton;
    private TextView clearButton;
    private MeasureRecyclerView servicesList;
    private FilterChildAdapter serviceAdapter;
    private List<NewStyleFilterEntity.Service> services;
    private View divider;
    private TextView titleView;
    /**
     * Services chosen at the last confirm; restoreSelection matches against this list by
     * serviceName.
     */
    private List<NewStyleFilterEntity.Service> selectedServices = new ArrayList<>();

    /**
     * startPrice, endPrice and selectedTags hold the values from the last confirm, not the live
     * inputs.
     */
    public String startPrice = "";
    public String endPrice = "";
    public String selectedTags;
    private OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public ServiceFilterPanel(Context context, View panelRoot, List<NewStyleFilterEntity.Service> services) {
        this.context = context;
        this.services = services;

        // Views are bound and wired only when panelRoot is given; the other methods dereference
        // these views, so they need a non-null root.
        if (panelRoot != null) {
            this.startPriceInput = panelRoot.findViewById(R.id.et_start_price);
            this.endPriceInput = panelRoot.findViewById(R.id.et_end_price);
            this.confirmButton = panelRoot.findViewById(R.id.tv_confirm);
            this.clearButton = panelRoot.findViewById(R.id.tv_clear);
            this.servicesList = panelRoot.findViewById(R.id.rv_scheduling);
            this.divider = panelRoot.findViewById(R.id.view_scheduling_divider);
            this.titleView = panelRoot.findViewById(R.id.tv_scheduling_title);
            initViews();
        }
    }

    private void initViews() {
        // 价格输入组件的监听器
        startPriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                NumberFormatUtils.limitTwoDecimalInput(input, s);
            }
        });

        endPriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                NumberFormatUtils.limitTwoDecimalInput(input, s);
            }
        });

        confirmButton.setOnClickListener(this::onConfirmClick);
        clearButton.setOnClickListener(this::onClearClick);

        // A zero change duration makes a toggled item redraw immediately instead of running the
        // change animation.
        servicesList.getItemAnimator().setChangeDuration(0L);
        // Vertical scrolling is turned off, so the grid does not scroll on its own inside the
        // panel.
        servicesList.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The 4 dp and 8 dp spacings are converted to pixels for the current screen density before
        // they reach the decoration.
        servicesList.addItemDecoration(new SidesSpacingItemDecoration(
                DensityUtils.dp2px(context, 4.0F),
                DensityUtils.dp2px(context, 8.0F)
        ));

        // The adapter gets the same list object as this panel, so flag changes made here appear
        // after a notify call.
        serviceAdapter = new FilterChildAdapter(context, services);
        servicesList.setAdapter(serviceAdapter);

        serviceAdapter.setItemClickListener(this::onServiceClick);
    }

    public void restoreSelection() {
        // 恢复UI显示
        startPriceInput.setText(!TextUtils.isEmpty(startPrice) ? startPrice : "");
        endPriceInput.setText(!TextUtils.isEmpty(endPrice) ? endPrice : "");

        // 恢复服务选择状态
        for (NewStyleFilterEntity.Service service : services) {
            // Every flag is cleared first and then set again only when a confirmed entry has an
            // equal serviceName. Matching by name rather than by object identity still works after
            // setServices has filled the list with new objects.
            service.isSelect = false;
            for (NewStyleFilterEntity.Service selected : selectedServices) {
                if (selected.serviceName.equals(service.serviceName)) {
                    service.isSelect = true;
                    break;
                }
            }
        }

        serviceAdapter.notifyDataSetChanged();
    }

    /**
     * 从 UI 收集选择的状态和输入的值，并保存到字段中，以便后续
     * 判断是否有选中项
     */

    private void collectSelection() {
        startPrice = startPriceInput.getText().toString().trim();
        endPrice = endPriceInput.getText().toString().trim();

        // 收集选中的服务
        selectedServices.clear();
        // Example: if services tagged x and y are selected, the builder holds x,y, and dropping
        // the trailing comma gives x,y. With nothing selected, selectedTags becomes an empty
        // string.
        StringBuilder tagsBuilder = new StringBuilder();
        for (NewStyleFilterEntity.Service service : services) {
            if (service.isSelect) {
                selectedServices.add(service);
                tagsBuilder.append(service.tag).append(",");
            }
        }

        // 移除最后一个逗号
        if (tagsBuilder.toString().endsWith(",")) {
            tagsBuilder.deleteCharAt(tagsBuilder.length() - 1);
        }
        selectedTags = tagsBuilder.toString();
    }

    /**
     * Only the inputs and the isSelect flags are cleared. The confirmed fields and
     * selectedServices stay until the next confirm, so restoreSelection can bring the old choice
     * back.
     */
    public void resetFilter() {
        startPriceInput.setText("");
        endPriceInput.setText("");

        for (NewStyleFilterEntity.Service service : services) {
            service.isSelect = false;
        }

        serviceAdapter.notifyDataSetChanged();
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // Collecting first lets the listener read the fresh startPrice, endPrice and selectedTags.
        collectSelection();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onClearClick(View v) {
        resetFilter();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onServiceClick(View v, int position) {
        // Toggles the clicked entry and redraws only that row; the confirmed choice is unchanged
        // until confirm.
        services.get(position).isSelect = !services.get(position).isSelect;
        serviceAdapter.notifyItemChanged(position);
    }

    public boolean hasSelection() {
        boolean hasSelectedServices = false;
        for (NewStyleFilterEntity.Service service : services) {
            if (service.isSelect) {
                hasSelectedServices = true;
                break;
            }
        }
        // True when either confirmed price is non-empty or any service flag is set. The prices
        // come from the saved fields, while the services come from the live flags. For example,
        // two empty prices and no set flag give false.
        return !(TextUtils.isEmpty(startPrice) && TextUtils.isEmpty(endPrice) && !hasSelectedServices);
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setServices(List<NewStyleFilterEntity.Service> serviceData) {
        // Only a list that EmptyCheckUtils reports as non-empty is applied; otherwise nothing
        // changes.
        if (EmptyCheckUtils.isListNotEmpty(serviceData)) {
            if (this.services == null) {
                this.services = serviceData;
            } else {
                // Copying into the existing list keeps the same object the adapter was built with,
                // so notifyDataSetChanged shows the new entries.
                this.services.clear();
                this.services.addAll(serviceData);
            }
            // The grid, its divider and its title are made visible once data arrives.
            servicesList.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            serviceAdapter.notifyDataSetChanged();
        }
    }
}
