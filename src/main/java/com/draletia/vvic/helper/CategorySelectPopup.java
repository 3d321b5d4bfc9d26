/*
 * Builds and drives a full-screen popup for picking third-level categories from a three-tier
 * category tree. The tree is fetched through CategoryPresenter2 into categories, and on load each
 * second-level entry gets an extra leading "all" item. The left list decides which second-level
 * entries the right list shows. Ticking items sets isSelect flags directly on the shared tree;
 * confirming walks the tree, copies the ticked items into selectedThirds, and derives the names,
 * vcids, pid and tag id that callers read through the getters, then clears the flags. Reopening
 * re-ticks items from selectedThirds, so the flags hold only choices made since the popup opened.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StandardCategoryTierChildAdapter;
import com.draletia.vvic.adapter.StandardCategoryTierParentAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.CategoryEntity;
import com.draletia.vvic.mvp.presenter.CategoryPresenter2;

import java.util.ArrayList;
import java.util.List;

import popup.PopupBuilder;
import toast.ToastUtils;

public class CategorySelectPopup implements View.OnClickListener {

    private Context context;
    /**
     * The same context cast to AppModuleActivity, so the constructor throws ClassCastException for
     * any other kind of context.
     */
    private AppModuleActivity activity;

    private RecyclerView parentRecycler;
    private RecyclerView childRecycler;

    private StandardCategoryTierParentAdapter parentAdapter;
    private StandardCategoryTierChildAdapter childAdapter;

    /**
     * Top-level tree shared by reference with parentAdapter; it is refilled in place with
     * clear/addAll so the adapter keeps seeing the same list, and its items are mutated directly
     * (prepended all items, isSelect flags).
     */
    private List<CategoryEntity> categories = new ArrayList<>();
    /**
     * Second-level entries of the parent tapped in the left list, shared by reference with
     * childAdapter and replaced in place on each parent tap.
     */
    private List<CategoryEntity.Second> secondLevel = new ArrayList<>();
    /**
     * Confirmed third-level picks; they outlive dismissal and are used by showPopup to re-tick the
     * tree.
     */
    private List<CategoryEntity.Third> selectedThirds = new ArrayList<>();

    private View contentView;
    private PopupWindow popupWindow;
    private View anchorView;

    /**
     * Both are taken from the last item in selectedThirds by updateSelectedValues; selectedTagId
     * drops to 0 when nothing is picked, while selectedPid keeps its previous value or whatever
     * setPid stored.
     */
    private int selectedPid, selectedTagId;
    private String selectedNames;
    private String selectedVcids;
    private CategorySelectListener categoryListener;
    private String selectedLabel;

    /**
     * Inflates the views and starts a category fetch that does not open the popup; a later show()
     * uses that result, or fetches again if categories is still empty.
     */
    public CategorySelectPopup(Context context) {
        this.context = context;
        this.activity = (AppModuleActivity) context;

        initViews();
        loadCategories(false);
    }

    public String getSelectedLabel() {
        return selectedLabel;
    }

    /**
     * Derives pid, tag id and a comma-joined vcid string from selectedThirds. Only non-empty vcids
     * are joined, and the single trailing comma is removed afterwards: picks with vcids "12", ""
     * and "34" give "12,34". The pid and tag id come from the last pick in the list.
     */
    private void updateSelectedValues() {
        StringBuilder vcidBuilder = new StringBuilder();
        if (EmptyCheckUtils.isListNotEmpty(selectedThirds)) {
            for (CategoryEntity.Third third : selectedThirds) {
                selectedPid = third.pid;
                selectedTagId = third.tag_id;
                if (!TextUtils.isEmpty(third.vcid)) {
                    vcidBuilder.append(third.vcid).append(",");
                }
            }
        } else {
            selectedTagId = 0;
        }
        if (vcidBuilder.toString().endsWith(",")) {
            vcidBuilder.deleteCharAt(vcidBuilder.length() - 1);
        }

        selectedVcids = vcidBuilder.toString();
    }

    /**
     * Drops the confirmed picks and every on-screen tick and keeps the popup open; selectedVcids,
     * names, pid and tag id keep their old values until the next confirm.
     */
    private void clearSelection() {
        selectedThirds.clear();
        clearSelectionFlags();
        childAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds selectedThirds from the isSelect flags in tree order, replacing what was there;
     * ticks on items named A then B give names "A,B". When categories is empty, selectedThirds is
     * kept as it is and the names come out empty. The listener is told before the flags are
     * cleared and the window is dismissed, so it can already read the new values through the
     * getters.
     */
    private void confirmSelection() {
        StringBuilder nameBuilder = new StringBuilder();
        if (EmptyCheckUtils.isListNotEmpty(categories)) {
            selectedThirds.clear();
            for (CategoryEntity category : categories) {
                if (EmptyCheckUtils.isListNotEmpty(category.list)) {
                    for (CategoryEntity.Second second : category.list) {
                        if (EmptyCheckUtils.isListNotEmpty(second.catlist)) {
                            for (CategoryEntity.Third third : second.catlist) {
                                if (third.isSelect) {
                                    nameBuilder.append(third.vcname).append(",");
                                    // Skips an item already collected in this pass, judged by
                                    // Third's equals.
                                    if (!selectedThirds.contains(third)) {
                                        selectedThirds.add(third);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after the list is rebuilt, so pid, tag id and vcids match the new picks.
        updateSelectedValues();
        if (nameBuilder.toString().endsWith(",")) {
            nameBuilder.deleteCharAt(nameBuilder.length() - 1);
        }
        selectedNames = nameBuilder.toString();
        if (categoryListener != null) {
            categoryListener.onSelectionChanged();
        }
        // The confirmed picks live on in selectedThirds, and showPopup ticks them again on the
        // next open.
        clearSelectionFlags();
        dismissPopup();
    }

    /**
     * Unticks every third-level item, skipping a null or empty list at each tier.
     */
    private void clearSelectionFlags() {
        if (EmptyCheckUtils.isListNotEmpty(categories)) {
            for (CategoryEntity category : categories) {
                if (EmptyCheckUtils.isListNotEmpty(category.list)) {
                    for (CategoryEntity.Second second : category.list) {
                        if (EmptyCheckUtils.isListNotEmpty(second.catlist)) {
                            for (CategoryEntity.Third third : second.catlist) {
                                third.isSelect = false;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * popupWindow is nulled only after a showing window is dismissed; showPopup then builds a
     * fresh window on the next open.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Fetches the tree and, on a non-empty result, replaces categories. Into each second-level
     * entry's non-null catlist it prepends a synthetic item named with the 全部 prefix plus the tag
     * name, which carries the category's pid and the entry's tag id. showAfterLoad opens the popup
     * once data arrives; show() passes true when nothing has been loaded yet. A null or empty
     * result leaves the previous tree and shows nothing.
     */
    private void loadCategories(final boolean showAfterLoad) {
        new CategoryPresenter2(activity, new ResultCallback<List<CategoryEntity>>() {
            @Override
            public void onError(ApiError2 e) {
                // On failure only the message is shown and categories stays as it was, so the next
                // show() fetches again if it is still empty.
                ToastUtils.showToast(e.getErrorMsg());
            }

            @Override
            public void onSuccess(List<CategoryEntity> t) {
                if (EmptyCheckUtils.isListNotEmpty(t)) {
                    categories.clear();
                    categories.addAll(t);
                    for (CategoryEntity category : categories) {
                        List<CategoryEntity.Second> second = category.list;
                        if (second == null || second.size() == 0) {
                            continue;
                        }

                        for (CategoryEntity.Second sec : second) {
                            List<CategoryEntity.Third> third = sec.catlist;
                            if (third == null) {
                                continue;
                            }

                            CategoryEntity.Third allDefault = new CategoryEntity.Third();
                            allDefault.vcname = "全部" + sec.tag_name;
                            allDefault.pid = category.pid;
                            allDefault.tag_id = sec.tag_id;
                            third.add(0, allDefault);
                        }

                    }
                    // Only the left list is refreshed here; the right list fills when a parent is
                    // selected.
                    parentAdapter.notifyDataSetChanged();

                    if (showAfterLoad) {
                        showPopup();
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                if (showAfterLoad) {
                    activity.showLoading(activity.getString(R.string.loading_dialog_loading), false);
                }
            }
        }).requestCategories();
    }

    /**
     * Wires the clear, confirm and transparent backdrop views to onClick and links the two lists.
     * Tapping a parent copies its second-level entries into secondLevel for the right list, and
     * tapping a third-level item unticks picks under the other top-level categories.
     */
    private void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.helper_standard_category_select_layout, null);
        parentRecycler = contentView.findViewById(R.id.rv_category_tier_parent);
        childRecycler = contentView.findViewById(R.id.rv_category_tier_child);

        contentView.findViewById(R.id.tv_clear).setOnClickListener(this);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        contentView.findViewById(R.id.view_transparent).setOnClickListener(this);

        parentAdapter = new StandardCategoryTierParentAdapter(context, categories);
        parentRecycler.setLayoutManager(new LinearLayoutManager(context));
        parentRecycler.setAdapter(parentAdapter);

        childAdapter = new StandardCategoryTierChildAdapter(context, secondLevel);
        childRecycler.setLayoutManager(new LinearLayoutManager(context));
        childRecycler.setAdapter(childAdapter);

        childAdapter.setGrandChildClickListener(thirdTier -> clearOtherSelections(thirdTier));

        parentAdapter.setCategorySelectorListener(category -> {
            secondLevel.clear();
            secondLevel.addAll(category.list);
            childAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Keeps ticks inside one top-level category: every third-level item under a category whose pid
     * differs from the tapped item's pid is unticked. It expects list and catlist to be non-null
     * for those categories.
     */
    private void clearOtherSelections(CategoryEntity.Third third) {
        for (CategoryEntity category : categories) {
            if (third.pid != category.pid) {
                for (CategoryEntity.Second second : category.list) {
                    for (CategoryEntity.Third t : second.catlist) {
                        t.isSelect = false;
                    }
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A backdrop tap closes the popup and drops unconfirmed ticks; the confirmed values stay
        // as they were.
        switch (v.getId()) {
            case R.id.tv_clear:
                clearSelection();
                break;
            case R.id.tv_confirm:
                confirmSelection();
                break;
            case R.id.view_transparent:
                dismissPopup();
                clearSelectionFlags();
                break;
        }
        // Click tracking runs after every branch, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a new full-match-parent, non-focusable window under anchorView, 5dp lower, only when
     * none is showing. Before it appears, items contained in selectedThirds are ticked again so
     * that earlier confirmed picks show as selected. Then the first parent is selected and the
     * derived values are recomputed.
     */
    private void showPopup() {
        if (popupWindow == null || !popupWindow.isShowing()) {
            PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
            options.focusable = false;
            options.anchorView = anchorView;
            options.yOffset = DensityUtils.dpToPx(context, 5);
            popupWindow = PopupBuilder.build(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, options, -1);

            // Fires on every close, including those from confirm and the backdrop, since both go
            // through dismissPopup.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (categoryListener != null) {
                        categoryListener.onDismiss();
                    }
                }
            });

            for (CategoryEntity category : categories) {
                if (EmptyCheckUtils.isListNotEmpty(category.list)) {
                    for (CategoryEntity.Second second : category.list) {
                        if (EmptyCheckUtils.isListNotEmpty(second.catlist)) {
                            for (CategoryEntity.Third third : second.catlist) {
                                if (selectedThirds.contains(third)) {
                                    third.isSelect = true;
                                }
                            }
                        }
                    }
                }
            }
            parentAdapter.notifyDataSetChanged();
            parentAdapter.selectPosition(0);

            updateSelectedValues();
        }
    }

    public void setCategorySelectListener(CategorySelectListener listener) {
        this.categoryListener = listener;
    }

    /**
     * onSelectionChanged fires from confirmSelection before the window closes; onDismiss fires
     * whenever the window closes.
     */
    public interface CategorySelectListener {
        void onSelectionChanged();
        void onDismiss();
    }

    public int getSelectedPid() {
        return selectedPid;
    }

    public String getSelectedNames() {
        return selectedNames;
    }

    public int getSelectedTagId() {
        return selectedTagId;
    }

    public String getSelectedVcids() {
        return selectedVcids;
    }

    /**
     * Overwritten by updateSelectedValues whenever selectedThirds is non-empty.
     */
    public void setPid(int pid) {
        this.selectedPid = pid;
    }

    /**
     * Replaces the confirmed picks with one item and runs the confirm path, which notifies the
     * listener and dismisses any open window.
     */
    public void selectSingle(CategoryEntity.Third third) {
        selectedThirds.clear();
        selectedThirds.add(third);
        confirmSelection();
    }

    /**
     * The anchor is stored first because showPopup reads it; loaded data is used when present,
     * otherwise a fetch runs and opens the popup on success.
     */
    public void show(View anchor) {
        this.anchorView = anchor;

        if (EmptyCheckUtils.isListNotEmpty(categories)) {
            showPopup();
        } else {
            loadCategories(true);
        }
    }
}
