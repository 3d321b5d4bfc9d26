/*
 * Fills the shop center tool rows: each tool shows its title and an icon loaded by URL, and a new
 * badge appears only when isNew equals 1.
 */
package com.draletia.vvic.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopMainDataEntity;

import java.util.List;

public class ShopToolAdapter extends BaseQuickAdapter<ShopMainDataEntity.BeanTool, BaseViewHolder> {
    public static final int TYPE_TOOL = 1;

    public ShopToolAdapter(@Nullable List<ShopMainDataEntity.BeanTool> data) {
        super(R.layout.shopcenter_tool_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMainDataEntity.BeanTool item) {
        helper.setText(R.id.tv_tools_product_info, item.title);
        ImageView imageView = helper.getView(R.id.iv_icon);
        ImageLoader.getInstance().loadUrl(getContext(), item.icon).into(imageView);
        // Any isNew value other than 1, including 0, hides the badge.
        helper.setVisible(R.id.iv_new, item.isNew == 1);
    }
}
