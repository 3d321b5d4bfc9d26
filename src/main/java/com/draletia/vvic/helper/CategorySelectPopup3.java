/*
 * Shows a three-level category picker on top of FilterPopupHelper. It fetches categories through
 * CategoryPresenter2, re-parses them into CategoryTierEntity One/Two/Three trees, and puts a
 * synthetic "all" entry with an empty vcid at the front of each second-level group. The parent
 * list and the child list both work from the selectedOne reference: picking a parent swaps the
 * child adapter's data, and ticking a child reports its parent back, which unticks anything held
 * under a different parent. A pid or third-level item requested before data arrives is parked in
 * pendingPid or pendingThree and applied once loading succeeds. On confirm, the ticked third-level
 * items are folded into comma-joined names and vcids that callers read through the getters.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CategoryTierAdapter2;
import com.draletia.vvic.adapter.CategoryTierParentAdapter;
import com.draletia.vvic.entity.CategoryEntity;
import com.draletia.vvic.entity.CategoryTierEntity;
import com.draletia.vvic.mvp.presenter.CategoryPresenter2;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 类目选择弹窗
 */

public class CategorySelectPopup3 extends FilterPopupHelper {

    /**
     * Parent whose second- and third-level items the child list shows. A successful load sets it
     * to the first parent if nothing else was chosen, so it is non-null from then until onClear.
     */
    public CategoryTierEntity.One selectedOne; // 选中的父分类

    private int selectedPid; //选中一级分类pid
    /**
     * Written by refreshSelectedText as the tagId of the last group holding a ticked item, or
     * directly by setPendingThree.
     */
    private int selectedTagId; //选中二级分类tagId
    /**
     * Comma-joined vcids of ticked items, for example "3,9". A ticked "all" entry adds its empty
     * vcid, so ticking it with vcid 15 gives ",15".
     */
    private String selectedVcids;    //选中全部三级分类
    private String selectedNames;    //选中全部三级分类

    private RecyclerView tierParentList;
    private RecyclerView tierChildList;

    private CategoryTierAdapter2 tierChildAdapter; //子级列表显示
    private CategoryTierParentAdapter tierParentAdapter; //父级列表显示

    /**
     * Replaced on each successful load and empty until the first one, which show() uses to decide
     * whether it must fetch first.
     */
    private List<CategoryTierEntity.One> categories = new ArrayList<>();

    private String selectedText; //选中的文本

    private boolean multiSelect;

    /**
     * Parent pid requested from outside; only values above 0 are applied, and it is reset to 0
     * once used.
     */
    private int pendingPid; //待选中的一级分类pid
    /**
     * Third-level item requested from outside, matched later by pid and vcid. It is kept after
     * use, so every later load ticks it again.
     */
    private CategoryTierEntity.Three pendingThree; //待选中的三级分类

    public CategorySelectPopup3(Context context) {
        super(context);
        // Starts fetching without showing, so the data is often ready before the first show().
        loadCategories(false);
    }

    public CategorySelectPopup3(Context context, boolean multiSelect) {
        super(context);
        this.multiSelect = multiSelect;
        loadCategories(false);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_vvic_category_select_layout;
    }

    @Override
    public void onContentCreated(View view) {
        tierParentList = view.findViewById(R.id.rv_category_tier_parent);
        tierChildList = view.findViewById(R.id.rv_category_tier_child);
        LinearLayout layout = view.findViewById(R.id.ll_content);
        // The cast requires ll_content to sit inside a FrameLayout. The height is fixed at 360dp,
        // converted to pixels for the device density.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        int layoutHeight = DensityUtils.dp2px(context, 360.0F);
        params.height = layoutHeight;
        layout.setLayoutParams(params);
    }


    @Override
    public void show(View anchor) {
        // With no data yet, show() fetches with isShowAfterLoad set, and the success callback
        // opens the popup. If the request fails, only a toast appears.
        if (EmptyCheckUtils.isListNotEmpty(categories)) {
            super.show(anchor);
        } else {
            loadCategories(true);
        }
    }

    /**
     * Clears the parent, the ticks and the displayed values. Both adapters must already exist,
     * which means the popup has been shown once.
     */
    private void resetSelection() {

        replaceSelectedOne(null);

        setSelectedValue(null);
        setExtraValue(null);

        tierParentAdapter.notifyDataSetChanged();
        tierChildAdapter.notifyDataSetChanged();

    }

    @Override
    public boolean isSelected() {
        // True whenever a parent is held, even if no child is ticked.
        return selectedOne != null;
    }

    @Override
    public void onConfirmed() {
        refreshSelectedText();
    }

    /**
     * Walks every group and item of selectedOne and collects the ticked ones. For example, ticking
     * "A" (vcid 3) under tag 7 and "B" (vcid 9) under tag 8 gives "A,B", "3,9" and tagId 8. If the
     * parent has no groups, the pid and tagId keep their old values.
     */
    private void refreshSelectedText() {
        StringBuilder selectedSb = new StringBuilder();
        StringBuilder selectedIds = new StringBuilder();
        if (selectedOne != null) {
            if (EmptyCheckUtils.isListNotEmpty(selectedOne.list)) {
                selectedPid = selectedOne.pid;
                for (CategoryTierEntity.Two two : selectedOne.list) {
                    if (EmptyCheckUtils.isListNotEmpty(two.catlist)) {
                        for (CategoryTierEntity.Three three : two.catlist) {
                            if (three.isSelect) {
                                selectedTagId = two.tagId;
                                selectedSb.append(three.vcname).append(",");
                                selectedIds.append(three.vcid).append(",");
                            }
                        }
                    }
                }
            }
        } else {
            selectedPid = 0;
            selectedTagId = 0;
        }

        // Each append leaves a trailing comma; removing the last one turns "A,B," into "A,B".
        if (selectedSb.toString().endsWith(",")) {
            selectedSb.deleteCharAt(selectedSb.length() - 1);
        }

        if (selectedIds.toString().endsWith(",")) {
            selectedIds.deleteCharAt(selectedIds.length() - 1);
        }

        // Both the displayed value and the extra value get the names, not the ids.
        setSelectedValue(selectedSb.toString());
        setExtraValue(selectedSb.toString());

        selectedVcids = selectedIds.toString();
        selectedText = selectedSb.toString();
    }

    @Override
    public void onClear() {
        resetSelection();
    }

    //加载分类数据
    private void loadCategories(boolean isShowAfterLoad) {
        // The cast means the popup must be built with a BaseActivity context.
        new CategoryPresenter2((BaseActivity) context, new ResultCallback<List<CategoryEntity>>() {
            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }

            @Override
            public void onSuccess(List<CategoryEntity> t) {
                if (EmptyCheckUtils.isListNotEmpty(t)) {
                    // The response is serialized and parsed again with fastjson to map
                    // CategoryEntity onto the tier model; fields carry over by JSON name.
                    String data = JSON.toJSONString(t);
                    categories = JSON.parseArray(data, CategoryTierEntity.One.class);
                    for (CategoryTierEntity.One one : categories) {
                        if (EmptyCheckUtils.isCollectionEmpty(one.list)) {
                            continue;
                        }
                        for (CategoryTierEntity.Two two : one.list) {
                            if (EmptyCheckUtils.isCollectionEmpty(two.catlist)) {
                                continue;
                            }
                            // Each non-empty group gets a synthetic first entry whose name is the
                            // localized "all" prefix plus the group name. It carries the pid and
                            // tagId but has an empty vcid.
                            CategoryTierEntity.Three three = new CategoryTierEntity.Three();
                            three.vcname = context.getString(R.string.str_g_all) + two.tagName;
                            three.pid = one.pid;
                            three.tagId = two.tagId;
                            three.vcid = "";
                            two.catlist.add(0, three);
                        }
                    }

                    // Pending choices are applied before the fallback below, so a requested parent
                    // takes priority over the first one.
                    applyPendingSelection();

                    if (selectedOne == null) {
                        // The list is known to be non-empty here, because of the check above.
                        selectedOne = categories.get(0);
                    }

                    if (isShowAfterLoad) {
                        showPopup();
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                if (isShowAfterLoad) {
                    ((BaseActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), false);
                }
            }
        }).requestCategories();
    }

    /**
     * Both adapters are rebuilt on every open from the current categories and selectedOne.
     */
    @Override
    protected void showPopup() {
        setupLists();
        super.showPopup();
    }

    /**
     * Ticking in the child list moves the selection to that child's parent and redraws the parent
     * list. Picking in the parent list only changes what the child list shows; selectedOne changes
     * once a child is ticked.
     */
    private void setupLists() {
        tierParentAdapter = new CategoryTierParentAdapter(context, categories, this);
        tierParentList.setLayoutManager(new LinearLayoutManager(context));
        tierParentList.setAdapter(tierParentAdapter);

        tierChildAdapter = new CategoryTierAdapter2(context, selectedOne, this, multiSelect);
        tierChildList.setLayoutManager(new LinearLayoutManager(context));
        tierChildList.setAdapter(tierChildAdapter);

        tierChildAdapter.setSelectorListener(new OnCategorySelectedListener() {
            @Override
            public void onSelected(CategoryTierEntity.One selectedOne) {
                replaceSelectedOne(selectedOne);
                tierParentAdapter.notifyDataSetChanged();
            }
        });

        tierParentAdapter.setSelectorListener(new OnCategorySelectedListener() {
            @Override
            public void onSelected(CategoryTierEntity.One selectedOne) {
                tierChildAdapter.setCategory(selectedOne);
            }
        });
    }

    public interface OnCategorySelectedListener {
        void onSelected(CategoryTierEntity.One selectedOne);
    }

    /**
     * The first assignment, or a repeat of the same parent, keeps the existing ticks. Moving to a
     * different parent, or to null, first unticks every item of the old parent, so ticks never
     * span two parents.
     */
    private void replaceSelectedOne(CategoryTierEntity.One selectedOne) {
        if (this.selectedOne == null) {
            this.selectedOne = selectedOne;
            return;
        }

        if (!this.selectedOne.equals(selectedOne)) {
            for (CategoryTierEntity.Two two : this.selectedOne.list) {
                if (EmptyCheckUtils.isListNotEmpty(two.catlist)) {
                    for (CategoryTierEntity.Three three : two.catlist) {
                        three.isSelect = false;
                    }
                }
            }
            this.selectedOne = selectedOne;
        }
    }

    private void applyPendingSelection() {
        // The last parent with a matching pid wins. pendingPid is reset afterwards so a later load
        // does not override a choice made since.
        if (pendingPid > 0 && EmptyCheckUtils.isListNotEmpty(categories)) {
            for (CategoryTierEntity.One one : categories) {
                if (one.pid == pendingPid) {
                    selectedOne = one;
                }
            }
            pendingPid = 0;
        }

        if (pendingThree != null && EmptyCheckUtils.isListNotEmpty(categories)) {
            for (CategoryTierEntity.One one : categories) {
                // If no parent has the item's pid, selectedOne stays as it was, which may be null.
                if (one.pid == pendingThree.pid) {
                    selectedOne = one;
                }
            }

            if (selectedOne != null) {
                for (CategoryTierEntity.Two two : selectedOne.list) {
                    // The break leaves only the inner loop, so each group ticks at most its first
                    // matching vcid, while matches in other groups are also ticked.
                    for (CategoryTierEntity.Three three : two.catlist) {
                        if (pendingThree.vcid.equals(three.vcid)) {
                            three.isSelect = true;
                            break;
                        }
                    }
                }
            }
        }

        // Reports to the base helper whether a parent is now held.
        syncSelected(isSelected());
    }

    public String getSelectedNames() {
        return selectedNames;
    }

    public int getSelectedPid() {
        return selectedPid;
    }

    public int getSelectedTagId() {
        return selectedTagId;
    }

    public String getSelectedVcids() {
        return selectedVcids;
    }

    /**
     * Applies the pid at once if data is present; otherwise it fetches without showing and applies
     * the pid in the success callback.
     */
    public void setPendingPid(int pendingPid) {
        this.pendingPid = pendingPid;
        if (EmptyCheckUtils.isListNotEmpty(categories)) {
            applyPendingSelection();
        } else {
            loadCategories(false);
        }
    }

    /**
     * The argument must be non-null, because its fields are read at once. The getters report its
     * pid, tagId and vcid immediately, even before any data arrives.
     */
    public void setPendingThree(CategoryTierEntity.Three pendingThree) {
        this.pendingThree = pendingThree;

        this.selectedPid = pendingThree.pid;
        this.selectedTagId = pendingThree.tagId;
        this.selectedVcids = pendingThree.vcid;

        if (EmptyCheckUtils.isListNotEmpty(categories)) {
            applyPendingSelection();
        } else {
            loadCategories(false);
        }
    }
}
