/*
 * Single-choice popup listing three fixed languages, with the language reported by LanguageManager
 * marked as current. Tapping an item stores its code, closes the popup and calls the base helper's
 * confirm listener directly. For that reason the base button bar is hidden and onClear and
 * onConfirmed do nothing. Callers read the chosen code through getLanguageCode.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.popupFilter.FilterAdapter;
import com.lorlavik.lib.ui.popupFilter.FilterItem;
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper;
import com.draletia.vvic.R;

import java.util.ArrayList;
import java.util.List;

import locale.LanguageManager;
import locale.Language;

public class LanguageSelectPopup extends FilterPopupHelper {

    private FilterAdapter adapter;
    private RecyclerView recyclerView;
    private final List<FilterItem> languageList = new ArrayList<>();
    /**
     * Code of the highlighted language. It is reset from LanguageManager at construction and
     * before every show, so each opening starts from the language it reports.
     */
    private String selectedLanguage;

    public LanguageSelectPopup(Context contextStr) {
        super(contextStr);
        selectedLanguage = LanguageManager.getDeviceLanguage(contextStr);
        buildLanguageOptions();
    }

    /**
     * Items appear in the order they are added here; each value is the language code that
     * isItemSelected compares against.
     */
    private void buildLanguageOptions() {
        FilterItem chinaLanguage = new FilterItem();
        chinaLanguage.name = Language.CHINESE.name;
        chinaLanguage.value = Language.CHINESE.code;
        FilterItem enLanguage = new FilterItem();
        enLanguage.name = Language.ENGLISH.name;
        enLanguage.value = Language.ENGLISH.code;
        FilterItem koreanLanguage = new FilterItem();
        koreanLanguage.name = Language.KOREAN.name;
        koreanLanguage.value = Language.KOREAN.code;

        languageList.add(chinaLanguage);
        languageList.add(enLanguage);
        languageList.add(koreanLanguage);
    }

    /**
     * Replaces the base helper's context, which refreshAdapter later uses both for the language
     * lookup and for creating the adapter.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_language_select_layout;
    }

    @Override
    public boolean isSelected() {
        // Always false, so the base helper never treats this popup as an active filter.
        return false;
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onConfirmed() {
    }

    @Override
    public void onContentCreated(View view) {
        recyclerView = view.findViewById(R.id.rv_data_list);
        // The button bar is hidden because a tap on an item confirms at once.
        buttonView.setVisibility(View.GONE);
        rootView.findViewById(R.id.view_content).setBackgroundResource(R.drawable.lib_base_re_ffffff_bottom_8dp);
    }

    @Override
    protected void showPopup() {
        refreshAdapter();
        super.showPopup();
    }

    private void refreshAdapter() {
        selectedLanguage = LanguageManager.getDeviceLanguage(context);
        // The adapter is created only once and needs recyclerView from onContentCreated; later
        // shows only redraw it so the refreshed selectedLanguage is marked.
        if (adapter == null) {
            adapter = new FilterAdapter(context, languageList, R.layout.item_language_select_layout) {
                @Override
                public boolean isItemSelected(FilterItem item) {
                    return item.value.equals(selectedLanguage);
                }

                @Override
                public void onItemClick(FilterItem item) {
                    // Stored before dismiss and the listener call, so a listener reading
                    // getLanguageCode sees the new code.
                    selectedLanguage = item.value;
                    LanguageSelectPopup.this.dismiss();
                    LanguageSelectPopup.this.onConfirmed();
                    if (LanguageSelectPopup.this.confirmListener != null) {
                        LanguageSelectPopup.this.confirmListener.onConfirm();
                    }
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public String getLanguageCode() {
        return selectedLanguage;
    }

}
