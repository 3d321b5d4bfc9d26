/*
 * Keeps its own list of strings and forwards tag clicks to one optional listener; the fold layout
 * reads the list and calls onItemClick.
 */
package com.lorlavik.lib.ui.widget.vvicFoldLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 折叠布局的数据：一组文字，点击某条时回调它的文字
 */
public class FoldLayoutAdapter {

    public interface OnMenuClickListener {
        void onMenuClick(String text);
    }

    private final List<String> items = new ArrayList<>();
    private OnMenuClickListener onMenuClickListener;

    public void setData(List<String> data) {
        // Copies the given elements, so later changes to the caller's list do not show here; null
        // just empties it.
        items.clear();
        if (data != null) items.addAll(data);
    }

    public void setItems(List<String> data) {
        setData(data);
    }

    public List<String> getItems() {
        return items;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        onMenuClickListener = listener;
    }

    void onItemClick(String text) {
        if (onMenuClickListener != null) onMenuClickListener.onMenuClick(text);
    }
}
