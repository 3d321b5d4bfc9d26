/*
 * Adds an anchor view and an open/close toggle to the library filter popup, and exposes the
 * selected value as getSelection. setAnchor also links a PopupFilterView so that it follows the
 * popup's state. onClear empties the selected value and isSelected reports whether it holds text.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorlavik.lib.ui.popupFilter.PopupFilterView;

/**
 * 首页精选货源的日期筛选弹窗：挂在 PopupFilterView 下，点击开关，确定后 getSelection() 给出所选的值
 * （请求里的 dateType），清除后为空。
 */
public class FilterPopupHelper extends com.lorlavik.lib.ui.popupFilter.FilterPopupHelper {

    private View anchor;

    public FilterPopupHelper(Context context) {
        super(context);
    }

    /**
     * 弹窗显示在 anchor 下方；anchor 是 PopupFilterView 时同步它的展开和选中状态
     */
    public void setAnchor(View anchor) {
        this.anchor = anchor;
        if (anchor instanceof PopupFilterView) {
            setFilterView((PopupFilterView) anchor);
        }
    }

    /**
     * 显示时关闭，关闭时在 anchor（未传时用 setAnchor 的 view）下显示
     */
    public void toggle(View anchor) {
        // Whether the root view is attached to a window is taken as whether the popup is currently
        // showing.
        if (rootView.isAttachedToWindow()) {
            dismiss();
        } else {
            // An anchor passed here takes precedence; otherwise the one saved by setAnchor is
            // used.
            show(anchor != null ? anchor : this.anchor);
        }
    }

    public String getSelection() {
        return selectedValue;
    }

    @Override
    public int getContentLayoutRes() {
        return 0;
    }

    @Override
    public void onContentCreated(View contentView) {
    }

    @Override
    public void onClear() {
        // onConfirmed leaves selectedValue untouched, so only a clear changes what getSelection
        // returns.
        selectedValue = null;
    }

    @Override
    public void onConfirmed() {
    }

    @Override
    public boolean isSelected() {
        return !TextUtils.isEmpty(selectedValue);
    }
}
