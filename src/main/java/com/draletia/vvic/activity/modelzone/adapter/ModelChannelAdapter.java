/*
 * Shows a list of model-channel items as RecyclerView rows, each with a cover image, title, price,
 * video and theft badges, and a bottom strip with the model's avatar and name. onCreateViewHolder
 * inflates a row, and the Holder constructor binds its views and attaches click listeners.
 * onBindViewHolder fills those views for one item and saves the row's position as a tag on the
 * root and bottom views. The click handlers read that tag back to find the item in the shared
 * items list, open the product or model screen, and send tracking events.
 */
package com.draletia.vvic.activity.modelzone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.modelzone.ModelHomeActivity;
import com.draletia.vvic.entity.ModelChannelHotEntity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ModelChannelAdapter extends RecyclerView.Adapter<ModelChannelAdapter.Holder> {
    private Context context;
    private List<ModelChannelHotEntity.Item> items;

    /**
     * Built once in the constructor and reused for every theft-flagged cover instead of a new one
     * per bind.
     */
    private RoundedCornersTransformation cornerTransformation;

    public ModelChannelAdapter(Context context, List<ModelChannelHotEntity.Item> items) {
        this.context = context;
        this.items = items;
        cornerTransformation = new RoundedCornersTransformation(10, 2);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ModelChannelHotEntity.Item item = items.get(position);

        holder.mNameTv.setText(item.title);

        // The badge shows only when videoFlag is exactly "1". A null, empty or "0" value hides it,
        // and the isEmpty check keeps equals from running on null.
        holder.mVideoFlagIv.setVisibility(!TextUtils.isEmpty(item.videoFlag) && item.videoFlag.equals("1") ? View.VISIBLE : View.GONE);

        // The price is shown only when discountPrice parses to more than zero. For "0" or an empty
        // string the error text appears instead. Float.parseFloat throws on a non-numeric string,
        // and nothing in this method catches it.
        if (!TextUtils.isEmpty(item.discountPrice) && Float.parseFloat(item.discountPrice) > 0) {
            holder.mSymbolTv.setVisibility(View.VISIBLE);
            holder.mPriceTv.setVisibility(View.VISIBLE);
            holder.mPriceErrorTv.setVisibility(View.GONE);
            holder.mPriceTv.setText(item.discountPrice);
        } else {
            holder.mSymbolTv.setVisibility(View.GONE);
            holder.mPriceTv.setVisibility(View.GONE);
            holder.mPriceErrorTv.setVisibility(View.VISIBLE);
        }

        // If item.model is null, the dereference throws and the catch clears the avatar and the
        // name. This stops a reused row from still showing the previous item's model.
        try {
            ImageLoader.getInstance()
                    .loadUrl(context, item.model.profile)
                    .into(holder.mProfileIv);

            holder.mModelNameTv.setText(item.model.name);
        } catch (Exception e) {
            e.printStackTrace();
            holder.mProfileIv.setImageDrawable(null);
            holder.mModelNameTv.setText("");
        }

        String coverUrl = item.indexImageUrl;
        // Theft-flagged covers are loaded with the transformation applied
        if (item.isTheft == 1) {
            ImageLoader.getInstance()
                    .loadUrl(context, coverUrl)
                    .transform(cornerTransformation)
                    .into(holder.mCoverIv);

            // Both branches set the badge's visibility, because a reused holder may still have it
            // visible from an earlier theft item.
            holder.mTheftIv.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.getInstance()
                    .loadUrl(context, coverUrl)
                    .into(holder.mCoverIv);

            holder.mTheftIv.setVisibility(View.GONE);
        }

        // The position is stored on each bind because holders get reused at other positions, and
        // the click handlers need the current index.
        holder.rootView.setTag(position);
        holder.mBottomView.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = View.inflate(context, R.layout.activity_model_channel_rv_item_layout, null);
        return new Holder(view);
    }

    /**
     * The holder is an inner, non-static class so its click handlers can reach the adapter's
     * context and items.
     */
    class Holder extends RecyclerView.ViewHolder {
        View rootView;
        @Bind(R.id.iv_cover)
        ImageView mCoverIv;
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.tv_p)
        TextView mSymbolTv;
        @Bind(R.id.tv_price)
        TextView mPriceTv;
        @Bind(R.id.tv_price_error)
        TextView mPriceErrorTv;
        @Bind(R.id.iv_video)
        ImageView mVideoFlagIv;
        @Bind(R.id.iv_profile)
        ImageView mProfileIv;
        @Bind(R.id.tv_modelname)
        TextView mModelNameTv;
        @Bind(R.id.iv_theft)
        ImageView mTheftIv;
        @Bind(R.id.rl_bottom)
        View mBottomView;

        public Holder(View rootView) {
            super(rootView);
            // Binding has to come before the listener setup below, because mBottomView stays null
            // until bind has run.
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;

            rootView.setOnClickListener(v -> onProductClick(v));
            mBottomView.setOnClickListener(v -> onModelClick(v));
        }

        @SensorsDataInstrumented
        private void onProductClick(View v) {
            // The tag is the Integer set in onBindViewHolder. For example, tag 3 leads to
            // items.get(3), which supplies the id for the detail screen and for tracking.
            int position = Integer.parseInt(v.getTag().toString());
            ProductDetailActivity.start(context, items.get(position).id);

            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", items.get(position).id, IndexUtils.makeIndexPair(position), "");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onModelClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            // Items without a model do nothing on a bottom-strip tap: no screen is opened and no
            // event is tracked.
            if (items.get(position).model == null) {
                return;
            }
            // Only the model id comes from the item. Every other argument passes an empty or null
            // value, or 0.
            ModelHomeActivity.launch(context, "", "", 0, null, null, null,
                    items.get(position).model.id);

            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_model_small", items.get(position).model.id, IndexUtils.makeIndexPair(position), "");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
