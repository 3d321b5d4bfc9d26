/*
 * Shows stall product items as rows with an image, an article number label and a price. Tapping a
 * row opens the product price page through ARouter, passing the item, article and shop ids.
 * onBindViewHolder tags mItemLayout with the row position, and the click listener reads the tag
 * back to index the shared items list. The list must still hold that position when the click
 * arrives. Navigation happens only when both the item id and the shop id are non-empty.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SAASProductManageEntity;

import java.util.List;

/**
 * SAAS-档口商品-列表适配器
 */
public class SAASProductManageAdapter extends RecyclerView.Adapter<SAASProductManageAdapter.Holder> {

    private Context context;
    private List<SAASProductManageEntity.Item> items;

    public SAASProductManageAdapter(Context context, List<SAASProductManageEntity.Item> items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        SAASProductManageEntity.Item item = items.get(position);

        // An empty artNo shows a fixed placeholder after the same label instead of a blank.
        if (!TextUtils.isEmpty(item.artNo)) {
            holder.mNumTv.setText(String.format("货号:  %s", item.artNo));
        } else {
            holder.mNumTv.setText("货号:  档口未提供");
        }

        // discountPrice arrives as text. For example, "39.9" becomes 39.9f and is shown with a ¥
        // prefix in two-decimal form. Text that is not a number throws NumberFormatException here.
        if (!TextUtils.isEmpty(item.discountPrice)) {
            float price = Float.parseFloat(item.discountPrice);
            holder.mPriceTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimalsFloat(price)));
        } else {
            holder.mPriceTv.setText("");
        }

        // The image URL is built from itemType together with indexImgUrl, rather than from the
        // stored URL alone.
        String url = DensityUtils.getImageUrl(item.itemType, item.indexImgUrl);
        ImageLoader.getInstance().loadUrl(context, url).into(holder.mImageView);

        // The tag is refreshed on each bind, so a reused holder opens the item now shown in it.
        holder.mItemLayout.setTag(position);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.saas_product_manage_rv_item, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView mImageView;
        @Bind(R.id.tv_num)
        TextView mNumTv;
        @Bind(R.id.tv_price)
        TextView mPriceTv;
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // The list is read at click time, so the position must still be valid in it.
                    int position = Integer.parseInt(v.getTag().toString());

                    String mItemId = items.get(position).itemId;
                    String mArtNo = items.get(position).artNo;
                    String mShopId = items.get(position).shopId;


                    // artNo is not checked and may be passed through empty or null. Only itemId
                    // and shopId are required for navigation.
                    if (!TextUtils.isEmpty(mItemId) && !TextUtils.isEmpty(mShopId)) {

                        //跳转商品价格页面
                        ARouter.getInstance()
                                .build("/app/SAASProductPriceActivity")
                                .withString("mItemId", mItemId)
                                .withString("mArtNo", mArtNo)
                                .withString("mShopId", mShopId)
                                .navigation();
                    }
                    // The click is tracked whether or not navigation took place.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
