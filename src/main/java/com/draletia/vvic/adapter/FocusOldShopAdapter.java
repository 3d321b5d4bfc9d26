/*
 * Binds followed-shop entries through BaseQuickAdapter, showing a Glide-loaded, centre-cropped
 * cover image, a strength badge with its year, the count of new items and the shop name.
 * Implementing LoadMoreModule turns on the library's load-more support for this list.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.AttentionOldShopEntity;

import java.util.List;

public class FocusOldShopAdapter extends BaseQuickAdapter<AttentionOldShopEntity.OldShop, BaseViewHolder> implements LoadMoreModule {

    private Context context;

    public FocusOldShopAdapter(Context context,List<AttentionOldShopEntity.OldShop> oldShopList) {
        super(R.layout.item_focus_old_shop_layout, oldShopList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionOldShopEntity.OldShop item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(context).load(item.indexImgUrl).centerCrop().into(imageView);
        TextView tvShopYear = helper.getView(R.id.tv_shop_year);
        tvShopYear.setVisibility(View.VISIBLE);
        // A value of 1 in strengthFactory takes priority over strength. If neither is 1, the badge
        // is hidden, although its text is still set below.
        if (item.strengthFactory == 1) {
            tvShopYear.setBackgroundResource(R.drawable.ic_oss_slgc);
        }else if (item.strength == 1) {
            tvShopYear.setBackgroundResource(R.drawable.ic_oss_slzz);
        }else {
            tvShopYear.setVisibility(View.GONE);
        }

        // For example, a strengthYear of 5 becomes "5年".
        tvShopYear.setText(item.strengthYear + "年");
        // The resource format string gets upNum filled in.
        helper.setText(R.id.tv_newest_count, String.format(context.getString(R.string.str_newest_count_format), item.upNum));
        helper.setText(R.id.tv_shop_name,item.shopName);
    }
}
