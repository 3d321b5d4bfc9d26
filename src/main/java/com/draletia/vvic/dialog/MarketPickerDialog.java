/*
 * Lets the user pick one market from a list in a bottom dialog. MarketAdapter owns the current
 * choice, which starts as the passed selected entity, and a row tap replaces it and redraws every
 * row. The cancel label is the only place the choice is reported: it dismisses and then invokes
 * onSelectMarket with adapter.selected. That value is null if no selected entity was passed and no
 * row was tapped.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.DialogMarketByIndustrialBinding;
import com.draletia.vvic.databinding.ItemMarketByIndustrialBinding;
import com.draletia.vvic.entity.MarketByIndustrialEntity;

import java.util.List;

import app.constants.ScreenMetrics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 底部弹出的市场选择框（与 MarketFloorDialog 同一布局）：点选一个市场，关闭时把选中的市场交给回调。
 */
public class MarketPickerDialog extends Dialog {

    /**
     * Kept as a field so the cancel handler can read the adapter's selection when the dialog
     * closes.
     */
    private final MarketAdapter adapter;

    public MarketPickerDialog(Context context, List<MarketByIndustrialEntity> markets,
                              MarketByIndustrialEntity selected,
                              Function1<MarketByIndustrialEntity, Unit> onSelectMarket) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        adapter = new MarketAdapter(context, markets, selected);
        DialogMarketByIndustrialBinding vb = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_market_by_industrial, null, false);
        setContentView(vb.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        attributes.width = ScreenMetrics.screenWidth;
        // The height is fixed through dp2px of 400 rather than wrapping the list, so a long market
        // list scrolls inside the dialog.
        attributes.height = DensityUtils.dp2px(context, 400.0f);
        vb.labelConfirm.setText(R.string.market_picker_title);
        vb.industryList.setLayoutManager(new LinearLayoutManager(context));
        vb.industryList.setAdapter(adapter);
        // 关闭时回传当前选中的市场，可能为 null
        vb.labelCancel.setOnClickListener(v -> {
            dismiss();
            onSelectMarket.invoke(adapter.selected);
        });
    }

    /**
     * A static nested class holds no reference to the dialog; the selection lives here and the
     * dialog reads it only through the adapter field.
     */
    private static class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.Holder> {

        private final Context context;
        private final List<MarketByIndustrialEntity> markets;
        private MarketByIndustrialEntity selected;

        MarketAdapter(Context context, List<MarketByIndustrialEntity> markets, MarketByIndustrialEntity selected) {
            this.context = context;
            this.markets = markets;
            this.selected = selected;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so onBindViewHolder is never called and never reads
            // the null list.
            return markets == null ? 0 : markets.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemMarketByIndustrialBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MarketByIndustrialEntity market = markets.get(position);
            holder.binding.nameText.setText(market.getName());
            // A row counts as selected when its getId() matches selected.getId() under ==, not by
            // entity reference, so the passed entity does not have to be an element of markets.
            boolean isSelected = selected != null && selected.getId() == market.getId();
            holder.binding.nameText.setSelected(isSelected);
            // INVISIBLE rather than GONE keeps the icon's space, so names stay in place as the
            // tick moves between rows.
            holder.binding.icon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time, not captured from the bind, because the holder
                // can be rebound to another row. NO_POSITION means the holder has no current row,
                // so the tap is ignored.
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                selected = markets.get(pos);
                // A full refresh rebinds every row, which clears the old row's highlight and sets
                // the new one; it also attaches fresh click listeners.
                notifyDataSetChanged();
            });
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemMarketByIndustrialBinding binding;

            Holder(ItemMarketByIndustrialBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
