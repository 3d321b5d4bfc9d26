/*
 * Shows a list that mixes two row types. Items whose cardType is 9 become introduce rows holding a
 * nested list over item.content, and every other item becomes a style (product) row.
 * getItemViewType picks the type from the item, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder chooses its path from the holder's class. Style rows are first bound by the
 * shared product item view, and then their credit tag and shop name are overridden.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DebutIntroduceBinding;
import com.draletia.vvic.databinding.ItemDebutStyleLayoutBinding;
import com.draletia.vvic.entity.DebutStyleProductEntity;

import java.util.List;

public class DebutStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type constants returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int TYPE_STYLE     = 0;
    public static final int TYPE_INTRODUCE = 1;

    private final Context                            context;
    private final List<DebutStyleProductEntity> items;

    public DebutStyleAdapter(Context context, List<DebutStyleProductEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; getItemViewType and onBindViewHolder are only called for
        // positions below this count.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only cardType 9 is an introduce row; every other value, including unknown ones, falls
        // back to a style row.
        if (items.get(position).cardType == 9) {
            return TYPE_INTRODUCE;
        } else {
            return TYPE_STYLE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DebutStyleProductEntity item = items.get(position);
        if (holder instanceof DebutStyleViewHolder) {
            final DebutStyleViewHolder debutStyleViewHolder = (DebutStyleViewHolder) holder;
            // bindProduct runs first, so the credit-level and shop-name settings below are the
            // final state of those views.
            debutStyleViewHolder.binding.standardProductItemView.bindProduct(item, position);
            // 商铺 信誉等级
            if (item.favoriteShop == 1) {
                debutStyleViewHolder.binding.standardProductItemView.binding.creditLevelLayout.setVisibility(View.VISIBLE);
                debutStyleViewHolder.binding.standardProductItemView.binding.tvCreditLevel.setVisibility(View.VISIBLE);
                debutStyleViewHolder.binding.standardProductItemView.binding.tvCreditLevel.setBackgroundResource(R.drawable.lib_base_re_fff9cc_10dp);
                debutStyleViewHolder.binding.standardProductItemView.binding.tvCreditLevel.setTextColor(Color.parseColor("#A16105"));
                debutStyleViewHolder.binding.standardProductItemView.binding.tvCreditLevel.setText("已关注档口");
                debutStyleViewHolder.binding.standardProductItemView.binding.tvShopName.setText(item.shop_name);
            } else if (!TextUtils.isEmpty(item.creditLevel) && !"-1".equals(item.creditLevel)) {
                debutStyleViewHolder.binding.standardProductItemView.binding.creditLevelLayout.setVisibility(View.VISIBLE);
                debutStyleViewHolder.binding.standardProductItemView.binding.tvCreditLevel.setVisibility(View.VISIBLE);
                debutStyleViewHolder.binding.standardProductItemView.binding.tvCreditLevel.setBackgroundResource(R.drawable.lib_base_re_f6f2ff_10dp);
                debutStyleViewHolder.binding.standardProductItemView.binding.tvCreditLevel.setTextColor(ContextCompat.getColor(context, "3".equals(item.creditLevel) || "2".equals(item.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                debutStyleViewHolder.binding.standardProductItemView.binding.tvCreditLevel.setText(item.creditLevelName);
                debutStyleViewHolder.binding.standardProductItemView.binding.tvShopName.setText(item.shop_name);
            } else {
                debutStyleViewHolder.binding.standardProductItemView.binding.creditLevelLayout.setVisibility(View.GONE);
                debutStyleViewHolder.binding.standardProductItemView.binding.tvCreditLevel.setVisibility(View.GONE);
            }
        } else if (holder instanceof DebutIntroduceViewHolder) {
            DebutIntroduceViewHolder introduceViewHolder = (DebutIntroduceViewHolder) holder;
            // A new nested adapter over item.content is created on every bind of an introduce row.
            DebutIntroduceAdapter introduceAdapter = new DebutIntroduceAdapter(context, item.content);
            introduceViewHolder.binding.recyclerView.setAdapter(introduceAdapter);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The type is matched against TYPE_INTRODUCE only, so any other viewType inflates a style
        // row, the same default as getItemViewType.
        if (TYPE_INTRODUCE == viewType) {
            DebutIntroduceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_debut_introduce_layout, parent, false);
            return new DebutIntroduceViewHolder(binding);
        } else {
            ItemDebutStyleLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_debut_style_layout, parent, false);
            return new DebutStyleViewHolder(binding);
        }
    }

    // 款式 ViewHolder
    public static class DebutStyleViewHolder extends RecyclerView.ViewHolder {
        ItemDebutStyleLayoutBinding binding;

        public DebutStyleViewHolder(@NonNull ItemDebutStyleLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // 首发介绍 ViewHolder
    public static class DebutIntroduceViewHolder extends RecyclerView.ViewHolder {
        DebutIntroduceBinding binding;

        public DebutIntroduceViewHolder(@NonNull DebutIntroduceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
