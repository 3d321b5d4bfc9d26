/*
 * Builds a full-screen filter popup made of a transparent backdrop, a clear button, a confirm
 * button and a content area supplied by the subclass, and keeps an optional PopupFilterView
 * trigger in step with it. The constructor inflates everything at once and calls
 * getContentLayoutRes, onRootCreated and onContentCreated from inside it, so a subclass's own
 * instance fields are not yet initialized when those hooks run. show records the anchor and opens
 * the popup, marking the trigger unfolded, and any dismissal folds it again. Confirming, by button
 * or confirm(), dismisses, lets the subclass commit in onConfirmed, repaints the trigger from
 * isSelected and notifies the listener.
 */
package com.lorlavik.lib.ui.popupFilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.R;

import popup.PopupBuilder;

public abstract class FilterPopupHelper {
    protected Context context;
    protected View rootView;
    protected View contentView;
    protected View buttonView;
    private View anchorView;
    protected PopupFilterView filterView;
    private PopupWindow popupWindow;
    protected OnConfirmListener confirmListener;
    /**
     * selectedValue and extraValue are plain holders for subclasses and callers; nothing in this
     * class reads them.
     */
    protected String selectedValue;
    protected String extraValue;

    public FilterPopupHelper(Context context) {
        this.context = context;
        initViews();
    }

    public abstract int getContentLayoutRes();

    public abstract void onContentCreated(View contentView);

    public abstract void onClear();

    public abstract void onConfirmed();

    public void onRootCreated(View rootView) { }

    public void setFilterView(PopupFilterView filterView) {
        this.filterView = filterView;
    }

    public PopupFilterView getFilterView() {
        return filterView;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public View getRootView() {
        return rootView;
    }

    public abstract boolean isSelected();

    private void initViews() {
        // Inflated without a parent, so the layout's root layout params are not applied here; the
        // size is set when the popup is shown instead.
        rootView = LayoutInflater.from(context).inflate(R.layout.lib_ui_helper_popup_filter_layout, null);
        rootView.findViewById(R.id.view_transparent).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the backdrop only dismisses: onConfirmed is not called and the listener
                // is not told, while the dismiss listener still folds the trigger.
                FilterPopupHelper.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //清除
        rootView.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing neither dismisses nor notifies the listener; the subclass decides what
                // clearing means.
                onClear();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //确定
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                FilterPopupHelper.this.dismiss();
                onConfirmed();
                // The trigger is repainted before the listener runs here, whereas confirm()
                // notifies the listener first and repaints afterwards.
                syncSelected(isSelected());
                if (null != confirmListener) {
                    confirmListener.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        onRootCreated(rootView);

        buttonView = rootView.findViewById(R.id.ll_button_view);

        //container
        if (getContentLayoutRes() != 0) {
            contentView = LayoutInflater.from(context).inflate(getContentLayoutRes(), null);
            FrameLayout frameLayout = rootView.findViewById(R.id.view_content);
            frameLayout.addView(contentView);
            onContentCreated(contentView);
        }
    }

    /**
     * Same steps as the confirm button, for callers that confirm from code.
     */
    public void confirm(){
        dismiss();
        onConfirmed();
        if (null != confirmListener) {
            confirmListener.onConfirm();
        }
        syncSelected(isSelected());
    }

    public void syncSelected(boolean selected) {
        if (null != filterView) {
            filterView.setSelect(selected);
        }
    }

    public void syncUnfold(boolean unfold) {
        if (null != filterView) {
            filterView.setUnfold(unfold);
        }
    }

    public void show(View anchorView) {
        this.anchorView = anchorView;
        showPopup();
    }

    public void dismiss() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setOnFilterConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    protected void showPopup() {
        // A second show while the popup is visible does nothing, so only one window and one
        // dismiss listener exist at a time.
        if (null != popupWindow && popupWindow.isShowing()) return;
        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        // Taps around the panel are handled by the layout's own transparent backdrop view, which
        // dismisses.
        options.outsideTouchable = false;
        options.anchorView = anchorView;

        syncUnfold(true);
        View contentView = rootView;

        // The popup is requested at MATCH_PARENT in both directions so the backdrop view covers
        // the area around the panel.
        popupWindow = PopupBuilder.show(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, options, -1);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal path, backdrop, confirm, dismiss() or the system, so the
                // trigger's arrow always folds back.
                syncUnfold(false);
            }
        });
    }

}
