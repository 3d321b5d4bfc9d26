/*
 * Shows shop business statistics as selectable tabs, each with a title, a date-and-count line and
 * an optional new marker. selectedPosition decides which tab is drawn selected with its arrow. It
 * starts at -1, becomes 0 whenever setNewInstance receives a non-empty list, and changes on taps.
 * Each change rebinds all rows and hands the tab's entity to the listener. getSelectedType exposes
 * the chosen tab's type to callers.
 */
package com.draletia.vvic.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.xbanner.XBannerClickListener;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopMainDataEntity;

import java.util.List;

/**
 * 店铺tab
 *
 */

public class ShopTabAdapter extends BaseQuickAdapter<ShopMainDataEntity.BaseSaleData, BaseViewHolder> {

    /**
     * -1 means no tab is selected yet, before data arrives.
     */
    private int selectedPosition = -1;
    private OnTabSelectListener listener;
    private Drawable lockIcon;

    public ShopTabAdapter() {
        super(R.layout.shop_main_business_tab_item);
    }

    private void selectTab(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onTabSelected(getData().get(position));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMainDataEntity.BaseSaleData item) {
        LinearLayout layout = helper.getView(R.id.ll_content);
        ImageView indicatingArrow = helper.getView(R.id.iv_indicating_arrow);
        String highlight = "-";
        // An empty or "0" count is shown as "-". For example, a count of "12" shows "12" and a
        // count of "0" shows "-".
        if (!TextUtils.isEmpty(item.count) && !item.count.equals("0")) {
            highlight = item.count;
        }
        helper.setText(R.id.tv_type_name, item.title);
        TextView count = helper.getView(R.id.tv_yesterday_count);

        // Type 7 always shows its count and never the lock icon, whatever isLock holds.
        if (item.type == 7){
            count.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            helper.setText(R.id.tv_yesterday_count, item.statDate + ": " + highlight);
        }else {
            //锁定
            if (item.isLock == 1) {
                // Locked tabs show the lock icon after the date and hide the count. Every branch
                // sets the compound drawables, since a recycled row would otherwise keep an
                // earlier lock icon.
                count.setCompoundDrawablesWithIntrinsicBounds(null, null, lockIcon, null);
                helper.setText(R.id.tv_yesterday_count, item.statDate + ": ");
            } else {
                count.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                helper.setText(R.id.tv_yesterday_count, item.statDate + ": " + highlight);
            }
        }

        layout.setSelected(selectedPosition == helper.getLayoutPosition());

        indicatingArrow.setVisibility(selectedPosition == helper.getLayoutPosition() ? View.VISIBLE : View.INVISIBLE);
        helper.itemView.setOnClickListener(new XBannerClickListener() {
            @Override
            public void onSingleClick(View v) {
                selectTab(helper.getLayoutPosition());
                // The new marker clears on the first tap only; the refresh rebinds the row so
                // tv_new_flag hides.
                if (item.newFlag) {
                    item.newFlag = false;
                    notifyDataSetChanged();
                }
            }
        });

        helper.setVisible(R.id.tv_new_flag, item.newFlag);

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getSelectedType() {
        if (EmptyCheckUtils.isListNotEmpty(getData())) {
            return getData().get(selectedPosition).type;
        }
        // Null or empty data yields 0.
        return 0;
    }

    public void setOnSelaTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void setNewInstance(@Nullable List<ShopMainDataEntity.BaseSaleData> data) {
        super.setNewInstance(data);
        if (EmptyCheckUtils.isListNotEmpty(data)) {
            selectTab(0);
        }
        // convert reads lockIcon, so it must be set before rows bind; it is reloaded on every
        // setNewInstance call.
        lockIcon = BaseApplication.instance.getResources().getDrawable(R.drawable.ic_shop_member_lock_gray);
    }


    public interface OnTabSelectListener {
        void onTabSelected(ShopMainDataEntity.BaseSaleData entity);
    }


}
