/*
 * Shows a list of selectable option titles and keeps exactly one marked as selected. Each row's
 * highlight comes only from the item's isSelector flag, and tapping a title moves that flag from
 * the previously selected index to the tapped one, then redraws every row. The caller's data must
 * already have isSelector set on the item at the starting position, because the constructor
 * records the index without touching any flags.
 */
package com.lorlavik.module.shop.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.ShopGoodsInfoSelecteEntity;

import java.util.List;

public class GoodsInfoSelectAdapter extends BaseQuickAdapter<ShopGoodsInfoSelecteEntity, BaseViewHolder> {
    /**
     * Index whose isSelector flag is cleared on the next tap; it starts at the constructor's
     * position argument.
     */
    private int selectedPosition = 0;

    /**
     * 指定布局文件
     *
     * @param data 列表数据源
     */
    public GoodsInfoSelectAdapter(List<ShopGoodsInfoSelecteEntity> data, int position) {
        super(R.layout.m_shop_goods_info_selecte_rv_item, data);
        initItemClickListener();
        // Only the index is stored here; no item's isSelector is changed, so the initial highlight
        // depends on the flags already in the data.
        this.selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsInfoSelecteEntity item) {
        helper.setText(R.id.title, item.title);
        // The selected state drives the title's selector drawables; setting it both ways matters
        // because recycled rows keep their previous state.
        if (item.isSelector) {
            helper.getView(R.id.title).setSelected(true);
        } else {
            helper.getView(R.id.title).setSelected(false);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only clicks on the title child react, so the title view must be registered as a clickable
     * child for this to fire.
     */
    public void initItemClickListener() {
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.title) {
                    updateSelection(position);
                }
            }
        });
    }

    private void updateSelection(int position) {
        // Clear the old selection first, then mark the new one; tapping the already selected row
        // clears and re-sets the same item, leaving it selected.
        ShopGoodsInfoSelecteEntity itemData = getItem(selectedPosition);

        if (itemData != null) {
            itemData.isSelector = false;
        }

        selectedPosition = position;

        itemData = getItem(selectedPosition);
        if (itemData != null) {
            itemData.isSelector = true;
        }

        // Full refresh so that both the old and the new row rebind with their updated flags.
        notifyDataSetChanged();
    }
}
