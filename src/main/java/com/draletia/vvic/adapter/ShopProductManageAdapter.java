/*
 * Lists a shop's products in a RecyclerView. Each row shows the art number, the listing time,
 * today's favorite count, an up arrow when favorites rose since yesterday, and the product image.
 * A row's position reaches its click listener through the item layout's tag, which every bind
 * refreshes, because the listener is created only once per holder. A click serializes that product
 * to JSON and navigates through ARouter to the shop product detail route, along with shop-level
 * values fixed at construction. Of those values, only isMemberShop can be changed later.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopProductManageEntity;

import java.util.List;

public class ShopProductManageAdapter extends RecyclerView.Adapter<ShopProductManageAdapter.ShopProductViewHolder> {

    private Context context;
    /**
     * Must not be null; getItemCount reads its size directly.
     */
    private List<ShopProductManageEntity.Item> items;
    private long shopId;
    private int isMemberShop;
    private int panggeFlag;
    private int isDf;

    public ShopProductManageAdapter(Context context, List<ShopProductManageEntity.Item> items, long shopId, int isMemberShop, int panggeFlag, int isDf) {
        this.context = context;
        this.items = items;
        this.shopId = shopId;
        this.isMemberShop = isMemberShop;
        this.panggeFlag = panggeFlag;
        this.isDf = isDf;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ShopProductViewHolder holder, final int position) {
        ShopProductManageEntity.Item shopProduct = items.get(position);
        // An empty or null artNo shows a fixed placeholder; otherwise the art number is followed
        // by "#".
        holder.getArtNoText().setText(TextUtils.isEmpty(shopProduct.artNo) ? "未知货号" : shopProduct.artNo + "#");
        // A listing from the same day shows only HH:mm, an older one shows yy-MM-dd, and either is
        // followed by a fixed suffix.
        holder.getTimeText().setText(String.format("%s上新", DateUtils.isSameDay(shopProduct.time) ? DateUtils.formatMillis(shopProduct.time,
                "HH:mm") : DateUtils.formatMillis(shopProduct.time, "yy-MM-dd")));
        int todayFavoriteItemNum = shopProduct.todayFavoriteItemNum;
        int yesterdayFavoriteItemNum = shopProduct.yesterdayFavoriteItemNum;
        holder.getFavoriteCountText().setText(String.valueOf(todayFavoriteItemNum));
        // Shown only when today's count is strictly greater; equal counts hide the arrow.
        holder.getUpIcon().setVisibility(todayFavoriteItemNum > yesterdayFavoriteItemNum ? View.VISIBLE : View.GONE);
        // The image URL is derived from both itemType and indexImg rather than used as stored.
        String indexImageUrl = DensityUtils.getIndexImageUrl(shopProduct.itemType, shopProduct.indexImg);
        ImageLoader.getInstance().loadUrl(context, indexImageUrl).into(holder.getImage());
        // Rewritten on every bind so a recycled holder's click resolves to the product now shown
        // in it.
        holder.getItemLayout().setTag(position);
    }

    @Override
    public ShopProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the XML root's layout_ attributes are not applied to the inflated
        // row.
        View view = View.inflate(context, R.layout.shop_product_manage_rv_item, null);
        return new ShopProductViewHolder(view);
    }

    class ShopProductViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;
        private ImageView image;
        private ImageView upIcon;
        private TextView artNoText;
        private TextView timeText;
        private TextView favoriteCountText;

        public ShopProductViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
            image = (ImageView) view.findViewById(R.id.iv_img);
            upIcon = (ImageView) view.findViewById(R.id.iv_up);
            artNoText = (TextView) view.findViewById(R.id.tv_art_no);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            favoriteCountText = (TextView) view.findViewById(R.id.tv_today_favorite_num);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // Reads back the position set in onBindViewHolder; the tag holds an Integer,
                    // so toString then parseInt recovers it.
                    int position = Integer.parseInt(v.getTag().toString());

                    // The product is passed as a JSON string together with the shop-level values
                    // read from the adapter's fields at click time.
                    ARouter.getInstance().build("/app/ShopProductDetailActivity")
                            .withString("mProductJson", JsonUtils.toJson2(items.get(position)))
                            .withLong("mShopId", shopId)
                            .withInt("isMemberShop", isMemberShop)
                            .withInt("panggeFlag", panggeFlag)
                            .withInt("isDf", isDf)
                            .navigation();
                    // Reports the click to Sensors Data after navigation has been requested.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public ImageView getImage() {
            return image;
        }

        public ImageView getUpIcon() {
            return upIcon;
        }

        public RelativeLayout getItemLayout() {
            return itemLayout;
        }

        public TextView getArtNoText() {
            return artNoText;
        }

        public TextView getTimeText() {
            return timeText;
        }

        public TextView getFavoriteCountText() {
            return favoriteCountText;
        }
    }

    /**
     * The click listener reads the field when clicked, so the new value applies to every later
     * click without rebinding.
     */
    public void setIsMemberShop(int isMemberShop) {
        this.isMemberShop = isMemberShop;
    }

}
