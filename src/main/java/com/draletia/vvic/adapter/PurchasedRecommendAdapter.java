/*
 * Shows purchase-based product recommendations in a RecyclerView and handles clicks on them.
 * onBindViewHolder fills each row from the shared items list and stores the row's position as a
 * view tag. The listeners, set up once in RecommendHolder, read that tag back to find their item,
 * so a click acts on the item last bound to that row. A row click sends ad or non-ad tracking,
 * takes a trace id from the item's click data and opens product detail. A favorite click adds or
 * removes the favorite through a presenter, and on success updates item.is_favor and the button's
 * selected state.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.lorlavik.lib.base.manager.AccountManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.entity.FavoriteMessageEntity;
import com.draletia.vvic.entity.PurchasedRecommendEntity;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import app.analytics.AnalyticsTracker;
import toast.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchasedRecommendAdapter extends RecyclerView.Adapter<PurchasedRecommendAdapter.RecommendHolder> {

    private static final int VIEW_TYPE_ITEM = 2;

    private Context context;
    /**
     * 页面名称，用于埋点
     */
    private String pageName;
    /**
     * This list is shared with the caller and read by index at click time; a null list yields zero
     * rows.
     */
    private List<PurchasedRecommendEntity.Item> items;

    public PurchasedRecommendAdapter(Context context, List<PurchasedRecommendEntity.Item> items, String pageName) {
        this.context = context;
        this.items = items;
        this.pageName = pageName;
    }


    @Override
    public int getItemCount() {
        // The count is null-safe, and onBindViewHolder and the listeners index items directly, so
        // they rely on this count to keep them off a null list.
        return items == null ? 0 : items.size();
    }

    /**
     * 是否是广告商品
     *
     * @param item 商品
     * @return boolean is or isn't
     */
    public boolean isAdItem(PurchasedRecommendEntity.Item item) {
        // An item counts as an ad only when it has an adDetail whose adId is non-empty; callers
        // check this before they dereference adDetail.
        return item != null && item.adDetail != null && !TextUtils.isEmpty(item.adDetail.adId);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendHolder holder, int position) {
        // The click listeners resolve their item through this tag, so it must be set on every
        // bind, including when a recycled holder is rebound to a new position.
        holder.itemView.setTag(R.id.tag_position_key, position);
        PurchasedRecommendEntity.Item item = items.get(position);

        // The white placeholder shows while the image loads and also replaces the image when
        // loading fails.
        Glide.with(holder.ivGoodsImg.getContext()).load(item.index_img_url)
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .error(R.drawable.lib_common_image_placeholder_white).into(holder.ivGoodsImg);
        holder.tvTitle.setText(item.title);

        //设置商品价格
        PriceDisplayHelper.bindPrice(item.discount_price, holder.goodsPriceView);

        //是否收藏
        holder.ivFeedFavorite.setSelected(item.is_favor);
    }

    @NonNull
    @Override
    public RecommendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; viewType is ignored,
        // so every row uses the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_purchased_recommend_layout, parent, false);
        return new RecommendHolder(view);
    }

    /**
     * 收藏商品
     *
     * @param item PurchasedRecommendEntity.Item
     * @param view
     */
    private void addFavorite(PurchasedRecommendEntity.Item item, View view, int position) {
        // context must be a BaseActivity for this cast to succeed, and item.id must parse as a
        // long for loadFavoriteMessages to be called.
        new FavoriteMessagePresenter((BaseActivity) context, new ResultCallback<FavoriteMessageEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Error code 299 goes to ToastUtils.show with style 1. Every other code goes
                // through showError.
                if (error.getErrorCode() == 299) {
                    ToastUtils.show(error.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showError(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(FavoriteMessageEntity result) {
                // The local item and the button are both updated, so rebinding this row shows the
                // favorited state without a reload.
                ToastUtils.show(context.getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                item.is_favor = true;
                setFavoriteState(view, true);
                //神策统计
                if (item.sensorData != null) {
                    // The favorite event is sent only when the item has sensorData, using the
                    // SDK's last screen URL as the page.
                    AnalyticsTracker.trackItemFavorite(SensorsDataAPI.sharedInstance().getLastScreenUrl(), item.sensorData.clickData);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                view.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                view.setEnabled(false);
            }
        }).loadFavoriteMessages(Long.parseLong(item.id), 0L);
    }

    /**
     * 取消收藏商品
     *
     * @param item
     * @param view
     */
    private void cancelFavorite(PurchasedRecommendEntity.Item item, View view) {
        // Removal is keyed by the item id as a string; an error only shows a toast and leaves
        // is_favor unchanged, so the button stays selected.
        new FavoriteMessagePresenter2((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(context.getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                item.is_favor = false;
                setFavoriteState(view, false);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showError(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                view.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                view.setEnabled(false);
            }
        }).requestByItemIds(String.valueOf(item.id));
    }

    /**
     * 设置收藏状态
     *
     * @param view 收藏按钮
     * @param check true-收藏 false-未收藏
     */
    private void setFavoriteState(View view, boolean check) {
        // The button is made visible before its selected state is set; true marks the item as
        // favorited.
        view.setVisibility(View.VISIBLE);
        view.setSelected(check);
    }


    /**
     * 智能推荐item
     */
    public class RecommendHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_feed_favorite)
        ImageView ivFeedFavorite;
        @Bind(R.id.iv_goods_img)
        SquareImageView ivGoodsImg;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.goods_price_view)
        GoodsPriceView goodsPriceView;

        public RecommendHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The position comes from the tag set in onBindViewHolder, not from the
                    // holder's adapter position.
                    int position = (int) itemView.getTag(R.id.tag_position_key);

                    PurchasedRecommendEntity.Item item = items.get(position);
                    // Built once here and shared by both tracking branches.
                    int[] indexPair = IndexUtils.makeIndexPair(position);

                    if (isAdItem(item)) {
                        //广告
                        Minerix.getInstance().setAdSource(item.adDetail.getMaterialId());

                        // Only ads with adsType 2 send an exposure request, carrying the formatted
                        // position and the ad's area and exposure fields.
                        if (isAdItem(item) && item.adDetail.adsType == 2) {
                            AdRequestHelper.requestAdExposure(item.adDetail.getMaterialId(), IndexUtils.formatIndexOf(position),
                                    item.adDetail.adId, item.adDetail.areaId, item.adDetail.exposureId, item.adDetail.exposureValue);
                        }

                        //minerix
                        String segmentValue =MinerixSegments.build(
                                "request_no=" + item.request_no,
                                "expose_no=" + item.expose_no,
                                "item_id=" + item.id,
                                "ad_id=" + item.adDetail.adId,
                                "page_name=" + pageName);
                        // Ad clicks are tracked under c_ad_materialid, keyed by material id, and
                        // their segments add ad_id to the fields the non-ad branch sends.
                        MinerixTracking.trackEvent(context, "item_detail", "c_ad_materialid", item.adDetail.getMaterialId(), indexPair, segmentValue);
                    } else {
                        //非广告
                        //minerix
                        String segmentValue = MinerixSegments.build(
                                "request_no=" + item.request_no,
                                "expose_no=" + item.expose_no,
                                "item_id=" + item.id,
                                "page_name=" + pageName);
                        // Non-ad clicks are tracked under c_item, keyed by item id.
                        MinerixTracking.trackEvent(context, "item_detail", "c_item", item.id, indexPair, segmentValue);
                    }
                    //神策数据埋点
                    String traceId = "";
                    // traceId stays empty unless sensorData exists, its click data serializes to
                    // non-empty JSON and that JSON has a trace_id; a missing key or bad JSON is
                    // caught and leaves it empty.
                    if (item.sensorData != null) {
                        AnalyticsTracker.trackItemClick("", item.sensorData.clickData);
                        String clickDataStr = JsonUtils.toJson2(item.sensorData.clickData);
                        if (!TextUtils.isEmpty(clickDataStr)) {
                            try {
                                JSONObject job = new JSONObject(clickDataStr);
                                traceId = job.getString("trace_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Product detail opens only for items with a non-empty id, while the tracking
                    // above runs on every click.
                    if (!TextUtils.isEmpty(item.id)) {
                        ProductDetailActivity.start(context, item.id, traceId);
                    }
                    // Runs on every path, so the analytics SDK records each click on the row.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            ivFeedFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {

                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    PurchasedRecommendEntity.Item item = items.get(position);

                    // Without a token, neither favorite request is sent; the one-key login flow
                    // starts instead, and the user must tap again afterwards.
                    if (AccountManager.getInstance().hasToken()) {
                        // is_favor decides the direction: true removes the favorite and false adds
                        // it.
                        if (item.is_favor) {
                            getOuterAdapter().cancelFavorite(item, ivFeedFavorite);
                        } else {
                            getOuterAdapter().addFavorite(item, ivFeedFavorite, position);
                            // Only adding a favorite sends the adsType 2 exposure; removing one
                            // does not.
                            if (isAdItem(item) && item.adDetail.adsType == 2) {
                                AdRequestHelper.requestAdExposure(item.adDetail.getMaterialId(), IndexUtils.formatIndexOf(position),
                                        item.adDetail.adId, item.adDetail.areaId, item.adDetail.exposureId, item.adDetail.exposureValue);
                            }
                        }
                    } else {
                        OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        /**
         * Gives the listeners the enclosing adapter so they can call its private favorite methods.
         */
        final PurchasedRecommendAdapter getOuterAdapter() {
            return PurchasedRecommendAdapter.this;
        }
    }
}
