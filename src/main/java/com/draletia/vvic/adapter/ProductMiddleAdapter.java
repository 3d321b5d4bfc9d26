/*
 * Shows product cards in two columns, sizing the columns from the screen width and a fixed 8 dp
 * gap. onBindViewHolder copies one ProductMiddleCardEntity into a recycled Holder, sets its
 * margins by column and by whether it is last, and tags views so a click can be mapped back to a
 * position. A tap on a card reaches onClick, which opens the product detail screen and records a
 * tracking event with the card's index and the page name. The entity list is stored as passed in,
 * so callers that change it must notify the adapter themselves.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.entity.ProductMiddleCardEntity;
import com.draletia.vvic.utils.SalesDisclosureUtils;

import java.util.List;

import app.constants.ScreenMetrics;

public class ProductMiddleAdapter extends RecyclerView.Adapter<ProductMiddleAdapter.Holder> implements View.OnClickListener {
    private Context context;
    private List<ProductMiddleCardEntity> entities;
    private String pageName;
    /**
     * Width of one column in pixels; it is also the image frame height, which makes the image area
     * square.
     */
    private int itemWidth;
    /**
     * Half of gap, so an inner margin of halfGap on each of two neighbours adds up to one full gap
     * between the columns.
     */
    private int halfGap;
    private int gap;

    public ProductMiddleAdapter(Context context, List<ProductMiddleCardEntity> entities, String pageName) {
        this.context = context;
        this.entities = entities;
        this.pageName = pageName;
        // Two columns share the screen with three gaps: the left edge, the middle and the right
        // edge. If 8 dp is 24 px on a 1080 px screen, each column is (1080 - 72) / 2 = 504 px, and
        // integer division drops any odd pixel.
        itemWidth = (ScreenMetrics.screenWidth - 3 * DensityUtils.dipToPx(context, 8.0F)) / 2;
        halfGap = DensityUtils.dipToPx(context, 4.0F);
        gap = DensityUtils.dipToPx(context, 8.0F);
    }

    /**
     * Builds the extra tracking segment sent with each click, for example page_name=home when
     * pageName is home; a null pageName gives page_name=null through Java string concatenation.
     */
    private String buildPageNameParam() {
        return "page_name=" + pageName;
    }

    /**
     * Reads the Holder stored on the clicked card, then the position stored on its image frame.
     * Both tags are set in onBindViewHolder, so the result is the position at the last bind, not a
     * live adapter position.
     */
    private int getPositionFromView(View view) {
        ProductMiddleAdapter.Holder holder = (ProductMiddleAdapter.Holder) view.getTag();
        return (int) holder.mImgLayout.getTag();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return entities == null ? 0 : entities.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ProductMiddleAdapter.Holder holder, int position) {
        ProductMiddleCardEntity entity = entities.get(position);
        // 条目边距计算
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.mItemLayout.getLayoutParams();
        // Even positions are treated as the left column, with a full gap on the outer left and a
        // half gap toward the neighbour; odd positions mirror this. Position 4 gets left = gap and
        // right = halfGap.
        if (position % 2 == 0) {
            layoutParams.leftMargin = gap;
            layoutParams.rightMargin = halfGap;
        } else {
            layoutParams.leftMargin = halfGap;
            layoutParams.rightMargin = gap;
        }

        // Only the last card gets an extra 38 dp bottom margin. Every other card gets back the
        // margin read from the layout, because a recycled holder may still carry the 38 dp from an
        // earlier bind.
        if (position == entities.size() - 1) {
            layoutParams.bottomMargin = DensityUtils.dipToPx(context, 38.0F);
        } else {
            layoutParams.bottomMargin = holder.defaultBottomMargin;
        }

        holder.mItemLayout.setLayoutParams(layoutParams);
        // Null or empty text fields are shown as empty strings, so no old text from a recycled
        // holder stays visible.
        holder.mNameTv.setText(TextUtils.isEmpty(entity.title) ? "" : entity.title);
        holder.mArtNoTv.setText(TextUtils.isEmpty(entity.art_no) ? "" : entity.art_no);
        // The video badge shows only when video_flag is exactly 1; any other value hides the badge
        // and frees its space.
        holder.mVideoFlagIv.setVisibility(entity.video_flag == 1 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(entity.up_time2)) {
            holder.mTimeTv.setText(DensityUtils.formatTime(entity.up_time2));
        } else {
            holder.mTimeTv.setText("");
        }
        SalesDisclosureUtils.showDisclosure(context, holder.mSalesNumTv, entity.cur_total_df_sale, entity.cur_upload_num, entity.cur_fav_item_num);
        PriceDisplayHelper.bindPrice(entity.discount_price, holder.mGoodsPriceView);

        ImageLoader.getInstance().loadUrl(context, DensityUtils.resolveImageUrl(entity.item_type, entity.index_img_url)).into(holder.mImageView);
        // getPositionFromView reads both tags back: the item layout carries the holder and the
        // image frame carries the position.
        holder.mImgLayout.setTag(position);
        holder.mItemLayout.setTag(holder);
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_product_middle, null);
        return new Holder(view);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // In this code only the item layout registers this adapter as its click listener, so view
        // is that layout and its tag is a Holder.
        int position = getPositionFromView(view);
        ProductMiddleCardEntity entity = entities.get(position);
        long productId = entity.id;
        // Ids other than ll_item do nothing here, but the click is still reported to the analytics
        // helper below.
        switch (view.getId()) {
            case R.id.ll_item: {
                ProductDetailActivity.start(context, String.valueOf(productId));
                // 埋点
                int[] indexPair = IndexUtils.makeIndexPair(position);
                // The click is sent as a tracking event keyed by c_item and the product id, with
                // the index pair built from the position and the page_name segment.
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", String.valueOf(productId), indexPair, buildPageNameParam());
                break;
            }
        }
        // Runs for every click, after any navigation and tracking above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Holds the views of one card. The binder fills the fields at construction, and every bind
     * reads them.
     */
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_item)
        FrameLayout mItemLayout;
        @Bind(R.id.iv_img)
        ImageView mImageView;
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.tv_time)
        TextView mTimeTv;
        @Bind(R.id.tv_art_no)
        TextView mArtNoTv;
        @Bind(R.id.goods_price_view)
        GoodsPriceView mGoodsPriceView;
        @Bind(R.id.tv_sales_num)
        TextView mSalesNumTv;
        @Bind(R.id.iv_video)
        ImageView mVideoFlagIv;
        @Bind(R.id.fl_img)
        FrameLayout mImgLayout;
        int defaultBottomMargin;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read once, after binding and before any bind changes it, so later binds can restore
            // it on cards that are not last.
            defaultBottomMargin = ((FrameLayout.LayoutParams) mItemLayout.getLayoutParams()).bottomMargin;

            // 图片高度与条目宽度一致
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgLayout.getLayoutParams();
            // Sets the image frame height to the column width; the cast requires the frame's
            // parent to be a LinearLayout.
            layoutParams.height = itemWidth;
            mImgLayout.setLayoutParams(layoutParams);

            // The outer adapter handles taps for every card, and reaching
            // ProductMiddleAdapter.this here requires Holder to be a non-static inner class.
            mItemLayout.setOnClickListener(ProductMiddleAdapter.this);
        }
    }
}
