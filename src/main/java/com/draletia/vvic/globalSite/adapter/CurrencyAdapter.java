/*
 * Shows a list of currencies and keeps one selected currency code, starting from
 * LanguageManager.getCurrencyCode() when the adapter is built. Each bind highlights a row whose
 * code matches the stored code, ignoring case. A tap replaces the stored code and redraws every
 * row so the highlight moves to the tapped currency. The choice stays inside the adapter, and
 * callers read it back through getSelectedCode.
 */
package com.draletia.vvic.globalSite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemGlobalCurrencyBinding;

import locale.LanguageManager;
import locale.Currency;

import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder> {

    private Context context;
    private List<Currency> items;
    /**
     * Compared case-insensitively against each Currency.code; if it is null, equalsIgnoreCase
     * returns false for every row and nothing is highlighted.
     */
    private String selectedCode;

    public CurrencyAdapter(Context context, List<Currency> items) {
        this.context = context;
        this.items = items;
        this.selectedCode = LanguageManager.getCurrencyCode();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound against it.
        return this.items == null ? 0 : this.items.size();
    }

    public String getSelectedCode() {
        return selectedCode;
    }

    @Override
    public void onBindViewHolder(@NonNull CurrencyViewHolder holder, int position) {
        Currency currency = items.get(position);
        holder.binding.currencyText.setText(currency.name);
        // Codes such as "USD" and "usd" count as a match here.
        holder.itemView.setSelected(currency.code.equalsIgnoreCase(selectedCode));
        // The listener is set again on every bind so a recycled holder captures the currency it
        // now shows.
        holder.itemView.setOnClickListener(v -> selectCurrency(currency, v));
    }

    @SensorsDataInstrumented
    private void selectCurrency(Currency currency, View v) {
        this.selectedCode = currency.code;
        // A full refresh is needed because the previously highlighted row, which may be anywhere
        // in the list, must be cleared as well.
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public CurrencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGlobalCurrencyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_global_currency, parent, false);
        return new CurrencyViewHolder(binding);
    }

    public class CurrencyViewHolder extends RecyclerView.ViewHolder {

        ItemGlobalCurrencyBinding binding;

        public CurrencyViewHolder(@NonNull ItemGlobalCurrencyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
