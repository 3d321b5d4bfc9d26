/*
 * Shows selectable shops in cells sized from the screen width: the constructor computes one item
 * width and a square picture size once, and each holder applies them when it is created. Each full
 * bind loads the shop picture, name and follower count and draws the check mark from isNotSelect,
 * stamping the position as a tag on the picture and check mark. Taps on either view reach an
 * optional ShopClickListener as that tagged position. Binds carrying any payload redraw only the
 * check mark.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SelectShopEntity;

import java.util.List;

import app.constants.ScreenMetrics;

public class SelectFavoriteShopAdapter extends RecyclerView.Adapter<SelectFavoriteShopAdapter.Holder> {
    private Context context;
    private List<SelectShopEntity.Shop> shops;
    private int itemWidth;//自定义宽度
    private int imageSize;//图片宽度

    public SelectFavoriteShopAdapter(Context context, List<SelectShopEntity.Shop> shops) {
        this.context = context;
        this.shops = shops;
        int padding = DensityUtils.dp2px(context, 87);
        // Subtracts 87dp of fixed spacing from the screen width and splits the rest three ways; if
        // 87dp converts to 261px on a 1080px screen, each item is (1080 - 261) / 3 = 273px, with
        // integer division dropping any remainder.
        itemWidth = (ScreenMetrics.screenWidth - padding) / 3;
        int sPadding = DensityUtils.dp2px(this.context, 9);
        // The picture is 9dp narrower than the item; continuing the example, if 9dp converts to
        // 27px, the picture is 273 - 27 = 246px.
        imageSize = itemWidth - sPadding;
    }

    @Override
    public int getItemCount() {
        // Reads the stored list on each call, so the count follows changes made to that same list.
        return shops.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SelectShopEntity.Shop shop = shops.get(position);

        ImageLoader.getInstance().loadUrl(context, shop.indexImg).into(holder.mPicIv);

        holder.mShopNameTv.setText(shop.shop_name);
        // The count is inserted through %s, so its string form is printed whatever its type.
        holder.mFocusNumTv.setText(String.format("%s人关注", shop.attentionCount));
        // The flag is inverted: isNotSelect true shows the default (unchecked) icon, false the
        // selected one.
        holder.mCheckIv.setImageResource(shop.isNotSelect ? R.drawable.ic_selector_a_default : R.drawable.ic_selector_a_selected);

        // Both clickable views carry the position because either can be tapped; dispatchClick
        // parses it back.
        holder.mPicIv.setTag(position);
        holder.mCheckIv.setTag(position);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; any payload at all takes the lighter path
        // that redraws only the check mark.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            SelectShopEntity.Shop shop = shops.get(position);
            holder.mCheckIv.setImageResource(shop.isNotSelect ? R.drawable.ic_selector_a_default : R.drawable.ic_selector_a_selected);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.select_favorite_shop_item, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;
        @Bind(R.id.cv_pic)
        CardView mPicCv;
        @Bind(R.id.iv_pic)
        ImageView mPicIv;
        @Bind(R.id.iv_check)
        ImageView mCheckIv;
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.tv_focus_num)
        TextView mFocusNumTv;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //设置item宽度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mItemLayout.getLayoutParams();
            // itemWidth comes from the enclosing adapter, so every holder gets the one width
            // computed in the constructor.
            layoutParams.width = itemWidth;
            mItemLayout.setLayoutParams(layoutParams);
            //设置图片宽高
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPicCv.getLayoutParams();
            params.width = imageSize;
            params.height = imageSize;
            mPicCv.setLayoutParams(params);

            //图片点击事件
            mPicIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //分发事件
                    dispatchClick(v);
                }
            });

            //选择框点击事件
            mCheckIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //分发事件
                    dispatchClick(v);
                }
            });
        }

        private void dispatchClick(View view) {
            // The tag is the Integer set in onBindViewHolder; parsing its string form gives back
            // the same position.
            int position = Integer.parseInt(view.getTag().toString());
            // Taps before a listener is set are ignored.
            if (clickListener != null) {
                clickListener.onClick(position);
            }
        }
    }

    //自定义点击监听器
    public interface ShopClickListener {
        void onClick(int position);
    }

    private ShopClickListener clickListener;

    //给外部提供的方法
    public void setOnItemClickListener(ShopClickListener shopClickListener) {
        this.clickListener = shopClickListener;
    }
}
