/*
 * Shows a bottom dialog for picking a stall number and, depending on type, a second part-stall
 * number, then reports the chosen ids and nums to a listener. show() resets the state, builds or
 * reuses the dialog, wires the tabs, search box, adapter and confirm button, and starts
 * requestFullStalls. On success that request either stays on the full list, chains
 * requestPartStalls (type 2), or calls refreshStallList (type 3), which uses a copy of the full
 * list. tabMode records which list the shared adapter shows, and search filtering, item taps and
 * the indicator position all branch on it. Only one load is kept in request: each new load cancels
 * the previous one, and so does dismissal.
 */
package com.draletia.vvic.business;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StallNumAdapter;
import com.draletia.vvic.entity.SelectStallNumDataEntity;
import com.draletia.vvic.mvp.presenter.SelectStallNumDataPresenter;
import com.draletia.vvic.mvp.presenter.SelectStallNumPresenter;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StallNumSelector {
    /**
     * Selected first-level number and id. show() sets the id and clears the num, which is assigned
     * only when a loaded list contains that id or an item is tapped.
     */
    private String fullStallNum;
    private int fullStallId;
    /**
     * Selected part-stall number and id. A partStallId of 0 keeps the confirm button hidden when
     * the part list is shown.
     */
    private String partStallNum;
    private int partStallId;
    private final Context context;
    // 1-仅档口, 2-档口+部档(按所选档口请求部档), 3-档口+部档(部档取自档口列表)
    private int type;
    private TextView fullStallTextView;
    private RecyclerView recyclerView;
    private StallNumConfirmListener confirmListener;
    private TextView confirmTextView;
    private View fullStallDivider;
    private EditText searchInput;
    private TextView fullStallView;
    private TextView partStallTextView;
    private View animView;
    private CustomDialog dialog;
    /**
     * Pixel width of the full-stall tab text, measured whenever that text changes.
     * computeLeftMargin adds it to place the indicator under the second tab.
     */
    private int selectedTextWidth;
    private VVICStateView stateView;
    /**
     * The single in-flight load. It is cancelled and replaced by each new request and cancelled on
     * dismiss.
     */
    private AsyncSubscription request;

    /**
     * 1 while the full-stall list is shown, 2 while a part-stall list is shown. show() and the
     * full-tab click reset it to 1.
     */
    private int tabMode = 0; // 当前显示的tabIndex
    /**
     * The list object handed to the adapter in show(). filterStallList refills this same list in
     * place and then notifies the adapter.
     */
    private List<SelectStallNumDataEntity.ListBean> displayedStalls = new ArrayList<>();
    /**
     * Loaded by requestFullStalls. typedPartStalls comes from the per-stall request used by type
     * 2, and partStalls is the JSON copy of the full list used by type 3.
     */
    private List<SelectStallNumDataEntity.ListBean> fullStalls = new ArrayList<>();
    private List<SelectStallNumDataEntity.ListBean> typedPartStalls = new ArrayList<>();
    private List<SelectStallNumDataEntity.ListBean> partStalls = new ArrayList<>();

    public StallNumSelector(BaseActivity context) {
        this.context = context;
    }

    /**
     * Keeps items whose num contains the keyword as a case-sensitive substring, skipping null or
     * empty nums. For example, "12" matches "A120" and "12" but not "1-2". target is cleared
     * first, so it must not be the same list as source.
     */
    private void filterInto(String keyword, List<SelectStallNumDataEntity.ListBean> source, List<SelectStallNumDataEntity.ListBean> target) {
        target.clear();
        for (SelectStallNumDataEntity.ListBean item : source) {
            if (!TextUtils.isEmpty(item.num) && item.num.contains(keyword)) {
                target.add(item);
            }
        }
    }

    /**
     * Also nulls dialog, so the next show() builds a fresh one, as onDialogDismissed does for user
     * dismissals.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Left margin of the indicator. Tab 1 sits at 29dp. Tab 2 additionally skips the full-stall
     * text width plus 67dp, so with selectedTextWidth 100px the margin becomes 100px + 96dp.
     */
    private int computeLeftMargin() {
        int base = 0;
        if (tabMode == 2) {
            base = base + selectedTextWidth + DensityUtils.dp2px(context, 67);
        }
        return base + DensityUtils.dp2px(context, 29);
    }

    /**
     * Indicator width is the text width padded by 6dp on each side, e.g. 80px text gives 80px +
     * 12dp.
     */
    private int computeIndicatorWidth(TextView tv) {
        return measureTextWidth(tv) + DensityUtils.dp2px(context, 6) * 2;
    }

    /**
     * Index of the first checked item, or 0 when nothing is checked or the list is empty, so
     * scrolling falls back to the top.
     */
    private int findCheckedPosition(List<SelectStallNumDataEntity.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Type 3 path. The part list is the copy of the full list, so no request is needed. If the
     * copy has items, it switches to tab 2, marks partStallId in the copy and shows confirm only
     * when a part id is already set. Otherwise it falls back to the full list with confirm
     * visible. tabMode is set before the search text is cleared, because clearing fires the
     * TextWatcher, which refills displayedStalls from the list for the current tabMode.
     */
    private void refreshStallList(StallNumAdapter stallNumAdapter) {
        if (EmptyCheckUtils.isListNotEmpty(partStalls)) {
            tabMode = 2;
            stallNumAdapter.setSelectMode(tabMode);
            SelectStallNumDataEntity.ListBean selected = selectStallById(partStalls, partStallId);
            partStallNum = selected != null ? selected.num : null;
            showStallNum(selected, partStallTextView);
            stallNumAdapter.replaceItems(partStalls);
            // Scrolling is posted 50ms later so it runs after the adapter has taken the new items.
            recyclerView.postDelayed(this::scrollToCheckedPartStall, 50);
            animateIndicator(animView, partStallTextView);
            stateView.hideLoading();
            if (partStallId != 0) {
                confirmTextView.setVisibility(View.VISIBLE);
            }
        } else {
            tabMode = 1;
            stallNumAdapter.setSelectMode(tabMode);
            stallNumAdapter.replaceItems(fullStalls);
            recyclerView.postDelayed(this::scrollToCheckedFullStall, 50);
            animateIndicator(animView, fullStallTextView);
            stateView.hideLoading();
            confirmTextView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(searchInput.getText())) {
            searchInput.setText("");
        }
    }

    /**
     * Type 2 path: loads the part stalls for stall id through SelectStallNumPresenter after
     * cancelling any earlier load. An error shows a toast and hides loading but leaves tabs and
     * lists as they were. A non-empty result moves to tab 2; an empty one keeps the user on the
     * full list.
     */
    private void requestPartStalls(StallNumAdapter stallNumAdapter, int id) {
        if (request != null) {
            request.cancel();
        }
        request = new SelectStallNumPresenter((BaseActivity) context, new ResultCallback<SelectStallNumDataEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
                stateView.hideLoading();
            }

            @Override
            public void onSuccess(SelectStallNumDataEntity result) {
                if (result == null) {
                    return;
                }
                typedPartStalls.clear();
                List<SelectStallNumDataEntity.ListBean> items = result.list;
                if (EmptyCheckUtils.isListNotEmpty(items)) {
                    typedPartStalls.addAll(items);
                    tabMode = 2;
                    stallNumAdapter.setSelectMode(tabMode);
                    SelectStallNumDataEntity.ListBean selected = selectStallById(typedPartStalls, partStallId);
                    partStallNum = selected != null ? selected.num : null;
                    showStallNum(selected, partStallTextView);
                    stallNumAdapter.replaceItems(typedPartStalls);
                    recyclerView.postDelayed(this::scrollTypedToChecked, 50);
                    animateIndicator(animView, partStallTextView);
                    stateView.hideLoading();
                    if (partStallId != 0) {
                        confirmTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    tabMode = 1;
                    stallNumAdapter.setSelectMode(tabMode);
                    stallNumAdapter.replaceItems(fullStalls);
                    recyclerView.postDelayed(this::scrollFullToChecked, 50);
                    animateIndicator(animView, fullStallTextView);
                    stateView.hideLoading();
                    confirmTextView.setVisibility(View.VISIBLE);
                }
                // The hint follows whichever tab the result ended on. The search text is cleared
                // after tabMode is set so the TextWatcher refilters from the right list.
                updateSearchHint(tabMode);
                if (!TextUtils.isEmpty(searchInput.getText())) {
                    searchInput.setText("");
                }
            }

            // Helpers of the callback object, posted with a delay; they read the outer lists at
            // run time, not at posting time.
            private void scrollTypedToChecked() {
                recyclerView.smoothScrollToPosition(findCheckedPosition(typedPartStalls));
            }

            private void scrollFullToChecked() {
                recyclerView.smoothScrollToPosition(findCheckedPosition(fullStalls));
            }
        }, null).loadSelectStallNum(id);
    }

    /**
     * Loads the first-level list for id after cancelling any earlier load. On success both
     * fullStalls and partStalls are rebuilt, the preselected stall is marked and shown, and the
     * indicator is placed without animation. With no preselected stall, or for type 1, the full
     * list stays shown, and confirm appears only for type 1 with a preset id. Otherwise type 2
     * chains requestPartStalls and type 3 uses refreshStallList.
     */
    private void requestFullStalls(StallNumAdapter stallNumAdapter, int id) {
        if (request != null) {
            request.cancel();
        }
        request = new SelectStallNumDataPresenter((BaseActivity) context, new ResultCallback<SelectStallNumDataEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
                stateView.hideLoading();
            }

            @Override
            public void onSuccess(SelectStallNumDataEntity result) {
                if (result == null) {
                    return;
                }
                fullStalls.clear();
                partStalls.clear();
                List<SelectStallNumDataEntity.ListBean> items = result.list;
                if (EmptyCheckUtils.isListNotEmpty(items)) {
                    fullStalls.addAll(items);
                    // The JSON round trip creates separate objects, so isCheck flags set on the
                    // part tab do not change the full-stall items.
                    String serialized = JSON.toJSONString(items);
                    partStalls.addAll(JSON.parseArray(serialized, SelectStallNumDataEntity.ListBean.class));
                }
                SelectStallNumDataEntity.ListBean selected = selectStallById(fullStalls, fullStallId);
                fullStallNum = selected != null ? selected.num : null;
                showStallNum(selected, fullStallTextView);
                // Measured after the label text is set, so the second-tab offset matches the
                // displayed stall number.
                selectedTextWidth = measureTextWidth(fullStallTextView);
                alignIndicator(fullStallTextView, animView);
                if (fullStallId == 0 || type == 1) {
                    tabMode = 1;
                    if (type == 3) {
                        stallNumAdapter.setSelectMode(tabMode);
                    }
                    confirmTextView.setVisibility(type == 1 && fullStallId != 0 ? View.VISIBLE : View.GONE);
                    stallNumAdapter.replaceItems(fullStalls);
                    recyclerView.postDelayed(this::scrollFullToChecked, 50);
                    stateView.hideLoading();
                } else if (type == 2) {
                    requestPartStalls(stallNumAdapter, fullStallId);
                } else {
                    refreshStallList(stallNumAdapter);
                }
            }

            private void scrollFullToChecked() {
                recyclerView.smoothScrollToPosition(findCheckedPosition(fullStalls));
            }
        }, null).loadStallNumbers(id);
    }

    /**
     * The float width from getTextWidth is truncated to whole pixels.
     */
    private int measureTextWidth(TextView tv) {
        return (int) DensityUtils.getTextWidth(tv, tv.getText().toString());
    }

    /**
     * Runs on every search text change, including the programmatic setText("") calls. Tab 1
     * filters fullStalls. Tab 2 filters typedPartStalls for type 2 and partStalls otherwise. An
     * empty keyword restores the whole source. Items are shared references, so isCheck changes on
     * displayed items also change the source items.
     */
    private void filterStallList(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            if (tabMode == 1) {
                filterInto(keyword, fullStalls, displayedStalls);
            } else {
                List<SelectStallNumDataEntity.ListBean> source = type == 2 ? typedPartStalls : partStalls;
                filterInto(keyword, source, displayedStalls);
            }
        } else {
            displayedStalls.clear();
            if (tabMode == 1) {
                displayedStalls.addAll(fullStalls);
            } else {
                displayedStalls.addAll(type == 2 ? typedPartStalls : partStalls);
            }
        }
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Marks every item whose id equals id as checked and unchecks the rest, returning the last
     * match. It returns null when nothing matches, for example id 0 with no item of id 0.
     */
    private SelectStallNumDataEntity.ListBean selectStallById(List<SelectStallNumDataEntity.ListBean> list, int id) {
        SelectStallNumDataEntity.ListBean checkedItem = null;
        for (SelectStallNumDataEntity.ListBean item : list) {
            if (item.id == id) {
                item.isCheck = true;
                checkedItem = item;
            } else {
                item.isCheck = false;
            }
        }
        return checkedItem;
    }

    /**
     * Modes other than 1 and 2 leave the hint unchanged.
     */
    private void updateSearchHint(int mode) {
        switch (mode) {
            case 1:
                searchInput.setHint(R.string.m_physical_stall_enter_num);
                break;
            case 2:
                searchInput.setHint(R.string.m_physical_stall_info_part_stall_num);
                break;
            default:
                break;
        }
    }

    /**
     * Type 1 shows only the single fullStallView label and hides both tabs and the indicator.
     * Types 2 and 3 show the two tabs with the indicator. Other values leave the layout as
     * inflated.
     */
    private void updateTabVisibility(int typeParam) {
        switch (typeParam) {
            case 1:
                fullStallTextView.setVisibility(View.GONE);
                fullStallDivider.setVisibility(View.GONE);
                partStallTextView.setVisibility(View.GONE);
                fullStallView.setVisibility(View.VISIBLE);
                animView.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                fullStallTextView.setVisibility(View.VISIBLE);
                fullStallDivider.setVisibility(View.VISIBLE);
                partStallTextView.setVisibility(View.VISIBLE);
                fullStallView.setVisibility(View.GONE);
                animView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * params becomes type, id is the argument for loadStallNumbers, and the two ids are the
     * preselected stall and part stall. Every list and selection num is reset before the dialog is
     * shown. Views are looked up on each call because a dismissed dialog is nulled and rebuilt. If
     * the activity is finishing the dialog is not shown, but the views are still wired and the
     * load still starts.
     */
    public void show(int params, int id, int fullStallId, int partStallId) {
        this.type = params;
        this.fullStallId = fullStallId;
        this.partStallId = partStallId;
        this.fullStallNum = null;
        this.partStallNum = null;
        tabMode = 1;
        selectedTextWidth = 0;
        fullStalls.clear();
        typedPartStalls.clear();
        partStalls.clear();
        // Bottom sheet 360dp high, cancelable by back or outside touch. Its dismiss listener
        // cancels the pending load.
        if (dialog == null) {
            dialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.m_physical_select_stall_num_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(0)
                    .setFullWidth()
                    .setHeight(DensityUtils.dp2px(context, 360))
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setOnDismissListener(this::onDialogDismissed)
                    .create();
        }

        if (dialog != null && !dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.show();
        }

        CustomDialog dlg = dialog;
        if (dlg == null) {
            return;
        }

        fullStallTextView = (TextView) dlg.getViewHolder().getView(R.id.tv_stall_num);
        fullStallDivider = dialog.getViewHolder().getView(R.id.view_stall_num_divider);
        partStallTextView = (TextView) dialog.getViewHolder().getView(R.id.tv_part_stall_num);
        fullStallView = (TextView) dialog.getViewHolder().getView(R.id.tv_full_stall);
        animView = dialog.getViewHolder().getView(R.id.view_anim);
        searchInput = (EditText) dialog.getViewHolder().getView(R.id.et_stall_num_search);
        confirmTextView = (TextView) dialog.getViewHolder().getView(R.id.tv_confirm);
        // Stays hidden until a load result or a selection makes it visible.
        confirmTextView.setVisibility(View.GONE);
        stateView = (VVICStateView) dialog.getViewHolder().getView(R.id.vvic_state_view);
        recyclerView = (RecyclerView) dialog.getViewHolder().getView(R.id.rv_stall_num);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // displayedStalls is shared with the adapter, and the flag passed is true only for type 3.
        StallNumAdapter stallNumAdapter = new StallNumAdapter(context, displayedStalls, this.type == 3);
        recyclerView.setAdapter(stallNumAdapter);
        stallNumAdapter.setFirstSelectedId(this.fullStallId);
        stallNumAdapter.setSecondSelectedId(this.partStallId);

        updateTabVisibility(params);
        updateSearchHint(tabMode);

        // id is captured so the full tab can reload when its list is empty.
        fullStallTextView.setOnClickListener(v -> onFullStallTabClick(stallNumAdapter, id, v));
        partStallTextView.setOnClickListener(v -> onPartStallTabClick(stallNumAdapter, v));

        searchInput.setOnEditorActionListener(this::onSearchEditorAction);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                filterStallList(keyword);
            }
        });

        // Item taps are interpreted by onStallItemSelected according to tabMode at tap time.
        stallNumAdapter.setListener(item -> onStallItemSelected(stallNumAdapter, item));

        confirmTextView.setOnClickListener(this::onConfirmClick);
        // Loading is hidden by the request callbacks.
        stateView.showLoadingWithColor(0);
        requestFullStalls(stallNumAdapter, id);
    }

    /**
     * Cancels the pending load and drops the reference, so the next show() creates a new dialog.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (request != null) {
            request.cancel();
        }
        this.dialog = null;
    }

    @SensorsDataInstrumented
    private void onFullStallTabClick(StallNumAdapter stallNumAdapter, int id, View v) {
        if (tabMode == 1) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        tabMode = 1;
        searchInput.setText("");
        stallNumAdapter.setSelectMode(tabMode);
        updateSearchHint(tabMode);

        if (EmptyCheckUtils.isListNotEmpty(fullStalls)) {
            showListAndScroll(stallNumAdapter, fullStalls, recyclerView, fullStallTextView, animView);
        } else {
            stateView.showLoadingWithColor(0);
            requestFullStalls(stallNumAdapter, id);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPartStallTabClick(StallNumAdapter stallNumAdapter, View v) {
        if (tabMode == 2) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (type == 2) {
            if (EmptyCheckUtils.isListNotEmpty(typedPartStalls)) {
                tabMode = 2;
                searchInput.setText("");
                stallNumAdapter.setSelectMode(tabMode);
                updateSearchHint(tabMode);
                showListAndScroll(stallNumAdapter, typedPartStalls, recyclerView, partStallTextView, animView);
            } else {
                ToastUtils.showToast(R.string.m_physical_str_select_stall_num_tip);
            }
        } else {
            if (EmptyCheckUtils.isListNotEmpty(partStalls)) {
                tabMode = 2;
                searchInput.setText("");
                stallNumAdapter.setSelectMode(tabMode);
                updateSearchHint(1);
                showListAndScroll(stallNumAdapter, partStalls, recyclerView, partStallTextView, animView);
            } else {
                ToastUtils.showToast(R.string.m_physical_str_select_stall_num_tip);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Done hides the keyboard and consumes the action; any other action returns false so the
     * default handling runs.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            DensityUtils.hideSoftInput(context, searchInput);
            return true;
        }
        return false;
    }

    /**
     * On tab 1, type 2 clears the part selection when a different stall is tapped, since the part
     * list belongs to the old stall. Types 2 and 3 then relabel the tab, realign the indicator and
     * hide confirm until a part list is resolved. Type 2 fetches the list and type 3 switches to
     * the copy. Type 1 just shows confirm. On tab 2 the tapped item becomes the part selection.
     */
    private void onStallItemSelected(StallNumAdapter stallNumAdapter, SelectStallNumDataEntity.ListBean item) {
        if (tabMode == 1) {
            if (type == 2 && item.id != this.fullStallId) {
                this.partStallId = 0;
                this.partStallNum = null;
            }
            this.fullStallId = item.id;
            this.fullStallNum = item.num;

            if (type != 1) {
                showStallNum(item, fullStallTextView);
                selectedTextWidth = measureTextWidth(fullStallTextView);
                alignIndicator(fullStallTextView, animView);
                confirmTextView.setVisibility(View.GONE);
                if (type == 2) {
                    stateView.showLoadingWithColor(0);
                    requestPartStalls(stallNumAdapter, fullStallId);
                } else {
                    refreshStallList(stallNumAdapter);
                }
            } else {
                // While filtering, the whole fullStalls list is re-marked so that only the tapped
                // id stays checked outside the filtered view too.
                if (!TextUtils.isEmpty(searchInput.getText())) {
                    for (SelectStallNumDataEntity.ListBean temp : fullStalls) {
                        temp.isCheck = temp.id == item.id;
                    }
                }
                confirmTextView.setVisibility(View.VISIBLE);
            }
        } else if (tabMode == 2) {
            this.partStallId = item.id;
            this.partStallNum = item.num;

            showStallNum(item, partStallTextView);
            alignIndicator(partStallTextView, animView);
            confirmTextView.setVisibility(View.VISIBLE);
            // Same re-marking for the active part list, chosen the way filterStallList chooses it.
            if (!TextUtils.isEmpty(searchInput.getText())) {
                List<SelectStallNumDataEntity.ListBean> source = type == 2 ? typedPartStalls : partStalls;
                for (SelectStallNumDataEntity.ListBean temp : source) {
                    temp.isCheck = temp.id == item.id;
                }
            }
        }
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            // The nums are assigned when an item is tapped or a preselected id is found in a
            // loaded list; show() sets the ids and clears the nums.
            confirmListener.onConfirm(fullStallId, fullStallNum, partStallId, partStallNum);
        }
        // The dialog is dismissed whether or not a listener is set.
        dismissDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnStallNumConfirmListener(StallNumConfirmListener l) {
        this.confirmListener = l;
    }

    /**
     * Receives both ids and nums. A num is null when its id was not found in a loaded list and was
     * not tapped.
     */
    public interface StallNumConfirmListener {
        void onConfirm(int fullStallId, String fullStallNum, int partStallId, String partStallNum);
    }

    /**
     * Posted targets used after a list switch so the checked row comes into view.
     */
    private void scrollToCheckedPartStall() {
        recyclerView.smoothScrollToPosition(findCheckedPosition(partStalls));
    }

    private void scrollToCheckedFullStall() {
        recyclerView.smoothScrollToPosition(findCheckedPosition(fullStalls));
    }

    /**
     * Static so the posted lambda in showListAndScroll needs only the view and the position.
     */
    private static void scrollRecyclerTo(RecyclerView rv, int position) {
        rv.smoothScrollToPosition(position);
    }

    /**
     * Each frame applies the animated value as the left margin, while the width is fixed at the
     * destination tab's width.
     */
    private void onIndicatorAnimUpdate(View animView, int textWidth, ValueAnimator a) {
        applyIndicatorLayout(animView, textWidth, (int) a.getAnimatedValue());
    }

    /**
     * Moves the indicator at once without animation. It receives whichever tab TextView it should
     * sit under.
     */
    private void alignIndicator(TextView fullStallView, View animView) {
        applyIndicatorLayout(animView, computeIndicatorWidth(fullStallView), computeLeftMargin());
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so the indicator must be a direct child of a
     * RelativeLayout.
     */
    private void applyIndicatorLayout(View anim, int textWidth, int leftMargin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) anim.getLayoutParams();
        params.width = textWidth;
        params.leftMargin = leftMargin;
        anim.setLayoutParams(params);
    }

    /**
     * Changes labels only for types 2 and 3. The num appears only when the item exists and is
     * checked; otherwise the select hint is shown.
     */
    private void showStallNum(SelectStallNumDataEntity.ListBean item, TextView textTv) {
        if (type != 1) {
            if (item != null && item.isCheck) {
                textTv.setText(item.num);
            } else {
                textTv.setText(R.string.m_physical_stall_info_select_hint);
            }
        }
    }

    /**
     * The checked position is computed before posting, and the scroll is posted on rv so it runs
     * after the adapter has the new data.
     */
    private void showListAndScroll(StallNumAdapter adapter, List<SelectStallNumDataEntity.ListBean> data, RecyclerView rv, TextView tv, View anim) {
        adapter.replaceItems(data);
        int pos = findCheckedPosition(data);
        rv.post(() -> scrollRecyclerTo(rv, pos));
        animateIndicator(anim, tv);
    }

    /**
     * Animates the left margin linearly over 160ms from the indicator's current left to the margin
     * for the current tabMode, so tabMode must be set before the call. For example, switching to
     * tab 2 with selectedTextWidth 100px ends at 100px + 96dp.
     */
    private void animateIndicator(View anim, TextView tv) {
        int start = anim.getLeft();
        int end = computeLeftMargin();
        int indicatorWidth = computeIndicatorWidth(tv);
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(160);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> onIndicatorAnimUpdate(anim, indicatorWidth, a));
        animator.start();
    }
}
