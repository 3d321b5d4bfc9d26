/*
 * Shows the available languages and keeps one selected language code, starting from
 * LanguageManager.loadSavedLanguage(). A row is highlighted when its code equals the stored code,
 * ignoring case. A tap stores the tapped code and rebinds every row so only rows matching it stay
 * highlighted. The adapter does not save the choice; callers read it back through getSelectedCode.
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
import com.draletia.vvic.databinding.GlobalLanguageBinding;

import locale.LanguageManager;
import locale.Language;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    private final Context context;
    private final List<Language> items;
    /**
     * Compared case-insensitively against each Language.code; a null value matches no row.
     */
    private String selectedCode;

    public LanguageAdapter(Context context, List<Language> items) {
        this.context = context;
        this.items = items;
        this.selectedCode = LanguageManager.loadSavedLanguage();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return this.items == null ? 0 : this.items.size();
    }

    public String getSelectedCode() {
        return selectedCode;
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        Language language = items.get(position);
        holder.binding.textView.setText(language.name);
        holder.itemView.setSelected(language.code.equalsIgnoreCase(selectedCode));
        // The listener is replaced on each bind so a recycled holder always reports the language
        // it currently displays.
        holder.itemView.setOnClickListener(v -> selectLanguage(language, v));
    }

    @SensorsDataInstrumented
    private void selectLanguage(Language language, View view) {
        this.selectedCode = language.code;
        // Every row is rebound, because the row that was highlighted before must lose its selected
        // state too.
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GlobalLanguageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_global_language, parent, false);
        return new LanguageViewHolder(binding);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        GlobalLanguageBinding binding;

        public LanguageViewHolder(@NonNull GlobalLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
