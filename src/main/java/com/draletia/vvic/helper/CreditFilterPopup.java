/*
 * Runs a credit filter popup. It fetches credit groups through CreditGroupPresenter for the
 * current language and lists them with one CreditGroupAdapter. The user's choices live in a
 * HashSet of CreditFilter, which the adapter reads and changes through isFilterSelected and
 * toggleFilter. Confirming joins the chosen titles into the helper's display values, and
 * buildFilterParams turns the same set into request parameters, each key mapped to "1". If built
 * with isSyncSelected, the first load result, success or error, preselects the first row holding a
 * ship-rate filter and fires the confirm listener, so the owning screen can query with that
 * default.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CreditGroupAdapter;
import com.draletia.vvic.entity.CreditGroupEntity;
import com.draletia.vvic.mvp.presenter.CreditGroupPresenter;
import locale.LanguageManager;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 信用筛选弹窗
 */
public class CreditFilterPopup extends FilterPopupHelper {

    /**
     * Final and refilled in place, because the adapter is built over this same list instance.
     */
    private final List<CreditGroupEntity.CreditGroup> groups = new ArrayList<>();
    /**
     * Whether two filters count as the same is decided by CreditFilter's equals and hashCode.
     * Iteration order is the HashSet's, not the list's.
     */
    private final HashSet<CreditGroupEntity.CreditFilter> selectedFilters = new HashSet<>();

    private boolean singleSelect;
    /**
     * One-shot flag, cleared before syncing, so only the first load result preselects.
     */
    private boolean pendingLoad;
    private String clearText;
    private String confirmText;
    private boolean reloadFlag;

    private RecyclerView recyclerView;
    private TextView clearView;
    private TextView confirmView;

    private CreditGroupAdapter adapter;

    public CreditFilterPopup(Context context) {
        super(context);
        loadCredits(false);
    }

    public CreditFilterPopup(Context context, boolean singleSelect) {
        super(context);
        this.singleSelect = singleSelect;
        loadCredits(false);
    }

    /**
     * isSyncSelected asks for the ship-rate preselection once the first load completes.
     */
    public CreditFilterPopup(Context context, boolean singleSelect, boolean isSyncSelected) {
        super(context);
        this.singleSelect = singleSelect;
        this.pendingLoad = isSyncSelected;
        loadCredits(false);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_vvic_credit_layout;
    }

    @Override
    public void onContentCreated(View contentView) {
        recyclerView = contentView.findViewById(R.id.rv_credit);
        // The clear and confirm buttons are looked up in the base helper's buttonView, not in the
        // content view.
        clearView = buttonView.findViewById(R.id.tv_clear);
        confirmView = buttonView.findViewById(R.id.tv_confirm);
    }

    @Override
    public void show(View anchor) {
        // With no groups, show() fetches with showAfterLoad set, and the success callback opens
        // the popup.
        if (EmptyCheckUtils.isListNotEmpty(groups)) {
            super.show(anchor);
        } else {
            loadCredits(true);
        }
    }

    @Override
    public boolean isSelected() {
        return !EmptyCheckUtils.isCollectionEmpty(selectedFilters);
    }

    @Override
    public void onConfirmed() {
        // Joins titles in set order, so titles "A" and "B" may give "A,B" or "B,A". The separator
        // check on extraValue also works for value, because both builders grow together.
        if (!EmptyCheckUtils.isCollectionEmpty(selectedFilters)) {
            StringBuilder value = new StringBuilder();
            StringBuilder extraValue = new StringBuilder();
            for (CreditGroupEntity.CreditFilter filter : selectedFilters) {
                if (extraValue.length() > 0) {
                    value.append(",");
                    extraValue.append(",");
                }
                value.append(filter.title);
                extraValue.append(filter.title);
            }
            setSelectedValue(value.toString());
            setExtraValue(extraValue.toString());
            syncSelected(true);
        } else {
            setSelectedValue(null);
            setExtraValue(null);
            syncSelected(false);
        }
    }

    @Override
    public void onClear() {
        // Only empties the set and redraws the list. The display values change on the next
        // confirm, and the adapter must already exist.
        selectedFilters.clear();
        adapter.notifyDataSetChanged();
    }

    private void loadCredits(boolean showAfterLoad) {
        new CreditGroupPresenter((BaseActivity) context, new ResultCallback<CreditGroupEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
                // Even on failure, the preselect step runs so the confirm listener still fires, in
                // that case with nothing selected.
                if (pendingLoad) {
                    pendingLoad = false;
                    syncSelectedFilters();
                }
            }

            @Override
            public void onSuccess(CreditGroupEntity creditGroupEntity) {
                // An empty or null response leaves the previous groups in place and does not open
                // the popup.
                if (creditGroupEntity != null && EmptyCheckUtils.isListNotEmpty(creditGroupEntity.checkGroupList)) {
                    groups.clear();
                    groups.addAll(creditGroupEntity.checkGroupList);
                    if (showAfterLoad) {
                        showPopup();
                    }
                }
                // Runs whether or not the response held groups.
                if (pendingLoad) {
                    pendingLoad = false;
                    syncSelectedFilters();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                if (showAfterLoad) {
                    ((BaseActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), false);
                }
            }
        }).requestByLangWithFlag(LanguageManager.languageTag, reloadFlag);
    }

    @Override
    protected void showPopup() {
        setupList();
        super.showPopup();
    }

    /**
     * The list height is fixed at 300dp, and the cast requires the RecyclerView's parent to be a
     * LinearLayout. Custom button texts are applied only if they were set and the button views
     * were found.
     */
    private void setupList() {
        adapter = new CreditGroupAdapter(context, groups, this, singleSelect);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        int listHeight = DensityUtils.dp2px(context, 300.0F);
        params.height = listHeight;
        recyclerView.setLayoutParams(params);

        if (!TextUtils.isEmpty(clearText) && clearView != null) {
            clearView.setText(clearText);
        }

        if (!TextUtils.isEmpty(confirmText) && confirmView != null) {
            confirmView.setText(confirmText);
        }
    }

    // 选中第一个含发货率筛选项的行，找到后停止遍历
    private void syncSelectedFilters() {
        // Keys are compared exactly. Both ship-rate keys in the first matching row are added, then
        // the two break checks stop at that row and that group.
        if (EmptyCheckUtils.isListNotEmpty(groups)) {
            for (CreditGroupEntity.CreditGroup group : groups) {
                if (EmptyCheckUtils.isListNotEmpty(group.checkRowList)) {
                    for (CreditGroupEntity.CreditRow row : group.checkRowList) {
                        if (EmptyCheckUtils.isListNotEmpty(row.checkList)) {
                            for (CreditGroupEntity.CreditFilter filter : row.checkList) {
                                if (Objects.equals(filter.key, "shipRateNinety")
                                        || Objects.equals(filter.key, "shipRateSeventyFive")) {
                                    selectedFilters.add(filter);
                                }
                            }
                        }
                        if (!EmptyCheckUtils.isCollectionEmpty(selectedFilters)) {
                            break;
                        }
                    }
                }
                if (!EmptyCheckUtils.isCollectionEmpty(selectedFilters)) {
                    break;
                }
            }
        }

        // onConfirmed updates the display values; the confirm listener is then called so the owner
        // can run its query with the preselected filters.
        onConfirmed();
        syncSelected(isSelected());
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    /**
     * Emptying the list makes the next show() fetch again. Selected filters are kept.
     */
    public void clearGroups() {
        groups.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isFilterSelected(CreditGroupEntity.CreditFilter filter) {
        return selectedFilters.contains(filter);
    }

    /**
     * Builds one entry per selected filter, for example {"shipRateNinety": "1"}. An empty set
     * gives an empty map.
     */
    public Map<String, String> buildFilterParams() {
        Map<String, String> params = new HashMap<>();
        for (CreditGroupEntity.CreditFilter filter : selectedFilters) {
            params.put(filter.key, "1");
        }
        return params;
    }

    /**
     * Flips the filter's membership and returns its new state: true if now selected.
     */
    public boolean toggleFilter(CreditGroupEntity.CreditFilter filter) {
        if (isFilterSelected(filter)) {
            selectedFilters.remove(filter);
            return false;
        } else {
            selectedFilters.add(filter);
            return true;
        }
    }

    /**
     * Takes effect when the list is next set up, which happens on the next open.
     */
    public void setClearText(String text) {
        this.clearText = text;
    }

    public void setConfirmText(String text) {
        this.confirmText = text;
    }
}
