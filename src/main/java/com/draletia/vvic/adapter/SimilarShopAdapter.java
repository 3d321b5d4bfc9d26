/*
 * Lists similar shops as data-bound rows: each row's binding gets the SimilarShopEntity for its
 * position, and the layout's own binding expressions fill in the name and address. If the
 * RecyclerView has no layout manager when the adapter is attached, a vertical linear one is set.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.databinding.SimilarShopAdItemBinding;
import com.draletia.vvic.entity.SimilarShopEntity;

import java.util.List;

/**
 * 档口卡片下的相似档口列表（名称、地址），每行绑定一个 SimilarShopEntity。
 */
public class SimilarShopAdapter extends RecyclerView.Adapter<SimilarShopAdapter.SimilarShopHolder> {

    private final Context context;
    private final List<SimilarShopEntity> shops;

    public SimilarShopAdapter(Context context, List<SimilarShopEntity> shops) {
        this.context = context;
        this.shops = shops;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 调用方只设置了 adapter
        if (recyclerView.getLayoutManager() == null) {
            // A LinearLayoutManager built with only a context lays rows out vertically.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @NonNull
    @Override
    public SimilarShopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimilarShopHolder(SimilarShopAdItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SimilarShopHolder holder, int position) {
        holder.binding.setEntity(shops.get(position));
        // Applies the new entity immediately rather than on the next frame, so a recycled row is
        // measured and drawn with its new shop and not the previous one.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return shops == null ? 0 : shops.size();
    }

    static class SimilarShopHolder extends RecyclerView.ViewHolder {
        final SimilarShopAdItemBinding binding;

        SimilarShopHolder(SimilarShopAdItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
