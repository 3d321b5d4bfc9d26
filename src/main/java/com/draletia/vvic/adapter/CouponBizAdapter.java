/*
 * Shows coupon business buttons as a single-choice list. Each row shows a button's name, and
 * tapping a row makes that button the selected one, then redraws every row so that only the
 * matching row's icon is in the selected state. The selection is held in the adapter and callers
 * read it back through getSelectedBtn. It starts as null, so no row is selected until the first
 * tap.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemCouponTypeActionLayoutBinding;
import com.draletia.vvic.entity.CouponAvailableBizEntity;

import java.util.List;

public class CouponBizAdapter extends RecyclerView.Adapter<CouponBizAdapter.CouponBizViewHolder> {
    private Context context;
    private List<CouponAvailableBizEntity.BizBtn> btns;
    /**
     * The current choice, matched against each row with equals in onBindViewHolder; it stays null
     * until a row is tapped.
     */
    private CouponAvailableBizEntity.BizBtn selectedBtn;

    public CouponBizAdapter(Context context, List<CouponAvailableBizEntity.BizBtn> btns) {
        this.context = context;
        this.btns = btns;
    }

    @Override
    public int getItemCount() {
        return btns == null ? 0 : btns.size();
    }

    public CouponAvailableBizEntity.BizBtn getSelectedBtn() {
        return selectedBtn;
    }

    @Override
    public void onBindViewHolder(@NonNull CouponBizViewHolder holder, int position) {
        // The position is stored on the row view because the click listener is created once per
        // holder, so it must look up which item the recycled view shows now.
        holder.itemView.setTag(R.id.tag_position_key, position);
        CouponAvailableBizEntity.BizBtn btn = btns.get(position);
        holder.binding.label.setText(btn.name);
        // The selection drives the icon's selected drawable state. Because equals is called on the
        // row's button, a null selectedBtn matches no row.
        holder.binding.iconImage.setSelected(btn.equals(selectedBtn));
    }

    @NonNull
    @Override
    public CouponBizViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCouponTypeActionLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_coupon_type_action_layout, parent, false);
        return new CouponBizViewHolder(binding);
    }

    public class CouponBizViewHolder extends RecyclerView.ViewHolder {
        ItemCouponTypeActionLayoutBinding binding;

        public CouponBizViewHolder(@NonNull ItemCouponTypeActionLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads back the position saved at bind time.
                    int pos = (int) v.getTag(R.id.tag_position_key);
                    CouponAvailableBizEntity.BizBtn btn = btns.get(pos);
                    selectedBtn = btn;
                    // Every row is rebound, not just the tapped one, so the previously selected
                    // row also loses its selected state.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
