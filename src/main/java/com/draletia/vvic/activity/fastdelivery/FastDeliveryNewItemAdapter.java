/*
 * Shows product items as rows in a RecyclerView, each with a sized image area, title, shop,
 * article number, price or price-error text, tag badges and an optional listing-time label. The
 * constructor works out one image height from the screen width, and every holder applies it to its
 * image frame when it is created. onBindViewHolder fills a row from one item and stores the row's
 * position as the row view's tag. The adapter also listens for clicks on every row, reads that tag
 * back as the position, and passes it to the registered listener.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.NewStyleEntity;
import app.constants.ScreenMetrics;
import decoration.ItemClickListener;

import java.util.List;

public class FastDeliveryNewItemAdapter extends RecyclerView.Adapter<FastDeliveryNewItemAdapter.Holder> implements View.OnClickListener{

    private Context context;
    private List<NewStyleEntity.Item> items;
    private ItemClickListener itemClickListener;
    private FastDeliveryNewItemActivity activity;
    /**
     * Height in pixels given to each row's image frame, computed once and shared by all holders.
     */
    private int imageSize;

    public FastDeliveryNewItemAdapter(Context context, List<NewStyleEntity.Item> items) {
        this.context = context;
        this.items = items;
        // Two columns with three 8dp gaps: for example, a 1080px-wide screen at density 3 gives
        // 8dp = 24px, so (1080 - 72) / 2 = 504px.
        imageSize = (ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 8.0F) * 3) / 2;
        // The context must be a FastDeliveryNewItemActivity, or this cast throws; its sortType is
        // read on every bind.
        activity = (FastDeliveryNewItemActivity) context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NewStyleEntity.Item item = items.get(position);
        holder.mNameTv.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
        holder.mShopNameTv.setText(TextUtils.isEmpty(item.shop_name) ? "" : item.shop_name);
        holder.mNumberTv.setText(!TextUtils.isEmpty(item.art_no) ? item.art_no : "");
        holder.mVideoFlagIv.setVisibility(item.video_flag == 1? View.VISIBLE: View.GONE);
        // The strength icon is hidden in both branches, so only the ad tag depends on
        // is_recommend.
        if(item.is_recommend == 1){
            holder.mStrengthIv.setVisibility(View.GONE);
            holder.mAdTagIv.setVisibility(View.VISIBLE);
        }else {
            holder.mStrengthIv.setVisibility(View.GONE);
            holder.mAdTagIv.setVisibility(View.GONE);
        }
        // The price shows only when it parses to a value above zero; for example "0" or "-3.5"
        // shows the price-error view instead.
        if(!TextUtils.isEmpty(item.discount_price) && Float.parseFloat(item.discount_price) > 0){
            holder.mSymbolTv.setVisibility(View.VISIBLE);
            holder.mPriceTv.setVisibility(View.VISIBLE);
            holder.mPriceErrorTv.setVisibility(View.GONE);
            holder.mPriceTv.setText(item.discount_price);
        }else {
            holder.mSymbolTv.setVisibility(View.GONE);
            holder.mPriceTv.setVisibility(View.GONE);
            holder.mPriceErrorTv.setVisibility(View.VISIBLE);
        }
        // hasEnoughStock can make the tag row visible, although no badge in this method depends on
        // it. With tags the title is held to one line, without them to two.
        if(item.is_sp == 1 || item.strength == 1 || item.cooperate_shop == 1 || item.hasEnoughStock){//有中的一个就可以显示标签
            holder.mTagsLayout.setVisibility(View.VISIBLE);
            holder.mNameTv.setLines(1);
            holder.mSpTv.setVisibility(item.is_sp == 1? View.VISIBLE: View.GONE);
            holder.mSlzzTv.setVisibility(item.strength == 1? View.VISIBLE: View.GONE);
            holder.mYzdfTv.setVisibility(item.cooperate_shop == 1? View.VISIBLE: View.GONE);
        }else{//标签显示不出来的情况
            holder.mTagsLayout.setVisibility(View.GONE);
            holder.mNameTv.setLines(2);
        }
        // Only the newest-first sort shows the listing time. sortType must not be null here.
        if(activity.sortType.equals("up_time-desc")){
            holder.mUpTimeTv.setVisibility(View.VISIBLE);
            holder.mUpTimeTv.setText(String.format("%s上新", item.up_time));
        }else {
            holder.mUpTimeTv.setVisibility(View.GONE);
        }
        String imageUrl = DensityUtils.getItemImageUrl(item.item_type, item.index_img_url);
        ImageLoader.getInstance().loadUrl(context, imageUrl).into(holder.mNewStyleIv);
        // The position stored here is what onClick reads back to tell the listener which item was
        // tapped.
        holder.contentView.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's root layout parameters are not applied by
        // this call.
        View view = View.inflate(context, R.layout.new_style_item, null);
        return new Holder(view);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tag is set in onBindViewHolder, so it is the adapter position from this row's latest
        // bind.
        int position = Integer.parseInt(v.getTag().toString());
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Declared as an inner class so it can read imageSize and register the enclosing adapter as
     * its click listener.
     */
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_new_style)
        ImageView mNewStyleIv;
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.tv_number)
        TextView mNumberTv;
        @Bind(R.id.tv_price)
        TextView mPriceTv;
        @Bind(R.id.tv_p)
        TextView mSymbolTv;
        @Bind(R.id.tv_price_error)
        TextView mPriceErrorTv;
        @Bind(R.id.ll_tags)
        View mTagsLayout;
        @Bind(R.id.tv_sp)
        TextView mSpTv;
        @Bind(R.id.tv_slzz)
        TextView mSlzzTv;
        @Bind(R.id.tv_yzdf)
        TextView mYzdfTv;
        @Bind(R.id.tv_up_time)
        TextView mUpTimeTv;

        @Bind(R.id.iv_video)
        ImageView mVideoFlagIv;
        @Bind(R.id.fl_img)
        FrameLayout mImgLayout;
        @Bind(R.id.iv_ad_tag)
        ImageView mAdTagIv;
        @Bind(R.id.iv_strength)
        ImageView mStrengthIv;

        View contentView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.contentView = itemView;
            // The image frame's parent must be a LinearLayout for this cast to hold. Only the
            // height is changed, and the width comes from the layout.
            LinearLayout.LayoutParams chlp = (LinearLayout.LayoutParams) mImgLayout.getLayoutParams();
            chlp.height = imageSize;
            mImgLayout.setLayoutParams(chlp);
            // One listener serves all rows; onClick tells rows apart by the position tag.
            itemView.setOnClickListener(FastDeliveryNewItemAdapter.this);
        }
    }
}
