package decoration;

import android.view.View;

/**
 * Callback for a click on an adapter item, given the clicked view and its adapter position.
 */
public interface ItemClickListener {
    /**
     * 点击事件
     *
     * @param view view
     * @param position 下标
     */
    void onItemClick(View view, int position);
}
