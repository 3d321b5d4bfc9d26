/*
 * Shows products in a two-column card grid and opens the product detail screen when a card is
 * tapped. Each card is bound from one record: title tags, shop name, price, image and flag icons.
 * The constructor computes the column width and the margins once. The Holder uses that width as
 * the image frame height, and onBindViewHolder uses the margins to put even positions in the left
 * column and odd positions in the right. The adapter is the click listener for every card: bind
 * stores the position in the card's tag, and onClick reads it back to find the record, send
 * analytics and start the detail activity.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.entity.StrengthQualityProductEntity;
import com.draletia.vvic.ui.view.TagTextView;

import java.util.List;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class StrengthQualityProductAdapter extends RecyclerView.Adapter<StrengthQualityProductAdapter.Holder>
        implements View.OnClickListener {

    private Context context;
    /**
     * Held by reference and never null-checked, so a null list makes getItemCount throw.
     */
    private List<StrengthQualityProductEntity.Record> records;

    private int largeMargin;
    private int smallMargin;
    private int itemWidth;

    private RoundedCornersTransformation cornerTransform;

    public StrengthQualityProductAdapter(Context context, List<StrengthQualityProductEntity.Record> records) {
        this.context = context;
        this.records = records;

        // Two columns with three 8dp gaps (left, middle, right). On a 1080px-wide screen at
        // density 3, 8dp is 24px, so each column is (1080 - 72) / 2 = 504px.
        itemWidth = (ScreenMetrics.screenWidth - DensityUtils.dip2px(context, 8) * 3) / 2;

        // Built once and reused for every theft-flagged image, so a bind never creates a new
        // transformation.
        cornerTransform = new RoundedCornersTransformation(10, 2);

        // Each card gets an 8dp outer margin and a 4dp inner margin, which gives 4 + 4 = 8dp
        // between the two columns, the same gap itemWidth assumes.
        largeMargin = DensityUtils.dip2px(this.context, 8);
        smallMargin = DensityUtils.dip2px(this.context, 4);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StrengthQualityProductEntity.Record record = records.get(position);

        // The cast requires the card's parent in the row layout to be a FrameLayout; any other
        // parent throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.mItemLayout.getLayoutParams();

        // Even positions are the left column, with the large margin on the outer left, and odd
        // positions are the right column; this holds only while the grid lays items out two per
        // row in order.
        if (position % 2 == 0) {
            layoutParams.leftMargin = largeMargin;
            layoutParams.rightMargin = smallMargin;
        } else {
            layoutParams.leftMargin = smallMargin;
            layoutParams.rightMargin = largeMargin;
        }
        layoutParams.topMargin = largeMargin;
        holder.mItemLayout.setLayoutParams(layoutParams);

        holder.mNameTv.setAvailableStrengthYear(true);
        holder.mNameTv.setStrengthYear(record.strengthYear);

        // 是否是视频图
        holder.mVideoFlagIv.setVisibility(record.video_flag == 1 ? View.VISIBLE : View.GONE);
        // 推荐商品显示广告标记
        if (record.recommend == 1) {
            // The strength icon is hidden in both cases; only the ad tag depends on recommend.
            holder.mStrengthIv.setVisibility(View.GONE);
            holder.mAdTagIv.setVisibility(View.VISIBLE);
        } else {
            holder.mStrengthIv.setVisibility(View.GONE);
            holder.mAdTagIv.setVisibility(View.GONE);
        }

        holder.mShopNameTv.setText(TextUtils.isEmpty(record.shop_name) ? "" : record.shop_name);
        // A blocked shop (isBlock == 1) swaps the plain shop name for the blacklist view, which
        // receives the raw name through setLeftText.
        holder.mShopNameTv.setVisibility(record.isBlock == 1 ? View.GONE : View.VISIBLE);
        holder.mBlackListShopNameTv.setVisibility(record.isBlock == 1 ? View.VISIBLE : View.GONE);
        if (record.isBlock == 1) {
            holder.mBlackListShopNameTv.setLeftText(record.shop_name);
        }
        PriceDisplayHelper.bindPrice(record.discount_price, holder.mGoodsPriceView);

        if (record.is_sp == 1) {
            holder.mTagsLayout.setVisibility(View.VISIBLE);
            holder.mNameTv.setLines(1);
        } else {
            holder.mTagsLayout.setVisibility(View.GONE);
            holder.mNameTv.setLines(2);
        }

        // strengthFactory takes precedence over strength: a record with both flags set gets only
        // the factory tag from resources, and a record with neither shows the plain title.
        if (record.strengthFactory == 1) {
            holder.mNameTv.setTextWithTags(record.title, context.getString(R.string.str_strength_factory));
        } else if (record.strength == 1) {
            holder.mNameTv.setTextWithTags(record.title, "实力质造");
        } else {
            holder.mNameTv.setContent(record.title);
        }

        String imgUrl = DensityUtils.getImageUrl(0, record.index_img_url);
        // Only theft-flagged images get the rounded-corner transformation, and they also show the
        // theft icon; the else branch hides the icon so a recycled card does not keep it.
        if (record.is_theft == 1) {
            ImageLoader.getInstance()
                    .loadUrl(context, imgUrl)
                    .transform(cornerTransform)
                    .into(holder.mImageView);
            holder.mTheftIv.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.getInstance()
                    .loadUrl(context, imgUrl)
                    .into(holder.mImageView);
            holder.mTheftIv.setVisibility(View.GONE);
        }

        // onClick later reads this bind-time position to find the record.
        holder.mItemLayout.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.search_result_two_item, parent, false);
        return new Holder(itemView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.cv_item) {

            // The tag was set as an Integer in onBindViewHolder and is read back here through its
            // string form.
            int position = Integer.parseInt(v.getTag().toString());

            StrengthQualityProductEntity.Record record = records.get(position);

            // Stays empty unless the click data serialises to JSON that holds trace_id;
            // JSONObject.getString throws JSONException when the key is missing, which is caught
            // here and leaves the id empty.
            String traceId = "";
            if (null != record.sensorData) {
                AnalyticsTracker.trackItemClick("", record.sensorData.clickData);
                String traceData = JsonUtils.toJson2(record.sensorData.clickData);
                if (!TextUtils.isEmpty(traceData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(traceData);
                        traceId = jsonObject.getString("trace_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            ProductDetailActivity.start(context, record.id, traceId);

            // The exposure event is sent after the detail screen is started, with the record id
            // and an index pair built from the card position.
            MinerixTracking.trackExposureWithIndex(context,
                    "c_item", record.id,
                    IndexUtils.makeIndexPair(position));
        }
        // Runs for every click, including clicks that are not on cv_item.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * An inner rather than static class, because it reads the adapter's itemWidth and registers
     * the adapter as the click listener.
     */
    class Holder extends RecyclerView.ViewHolder {


        @Bind(R.id.iv_img)
        ImageView mImageView;
        @Bind(R.id.tv_name)
        TagTextView mNameTv;
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.tv_up_time)
        TextView mUpTimeTv;
        @Bind(R.id.goods_price_view)
        GoodsPriceView mGoodsPriceView;
        @Bind(R.id.ll_tags)
        View mTagsLayout;
        @Bind(R.id.cv_item)
        CardView mItemLayout;
        @Bind(R.id.iv_video)
        ImageView mVideoFlagIv;
        @Bind(R.id.iv_theft)
        ImageView mTheftIv;
        @Bind(R.id.fl_img)
        FrameLayout mImgLayout;
        @Bind(R.id.iv_strength)
        ImageView mStrengthIv;
        @Bind(R.id.iv_ad_tag)
        ImageView mAdTagIv;
        @Bind(R.id.tv_looking_same)
        ImageView mLookingSameIv;
        @Bind(R.id.tv_blacklist_shop_name)
        AutoTextView mBlackListShopNameTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sets the image frame's height to the column width; the cast needs fl_img's parent to
            // be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgLayout.getLayoutParams();
            layoutParams.height = itemWidth;
            mImgLayout.setLayoutParams(layoutParams);

            mItemLayout.setOnClickListener(StrengthQualityProductAdapter.this);
            // The looking-same view is hidden once per holder, and this adapter never shows it
            // again.
            mLookingSameIv.setVisibility(View.GONE);
        }
    }
}
