package com.draletia.vvic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.databinding.AfterSalesManagementShopSendItemLayoutBinding;
import com.draletia.vvic.entity.ApplyAfterSalesOrdersEntity;

import java.util.List;

/**
 * 售后单列表（售后单管理与售后单搜索共用），每行由 item 布局的绑定表达式展示。
 */
public class AfterSalesOrderAdapter extends RecyclerView.Adapter<AfterSalesOrderAdapter.Holder> {

    private final List<ApplyAfterSalesOrdersEntity.Item> items;

    public AfterSalesOrderAdapter(List<ApplyAfterSalesOrdersEntity.Item> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AfterSalesManagementShopSendItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.after_sales_management_shop_send_item_layout, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setItem(items.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final AfterSalesManagementShopSendItemLayoutBinding binding;

        Holder(AfterSalesManagementShopSendItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
