/*
 * Shows the stall rows of the new-user zone in a RecyclerView, using one of two row layouts for
 * the whole list according to layoutMode. onBindViewHolder fills the shared shop fields, a nested
 * three-column goods grid and the layout-specific head slogans, then stores the position as the
 * row's tag. The click listeners set in the holder constructor read that tag to find the stall in
 * the shared stalls list. A follow click opens an already followed stall, follows an unfollowed
 * one through ShopSessionPresenter, or starts one-key login when no token exists. Ad exposure
 * requests and analytics events go with stall opens, follows and goods clicks.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.lorlavik.lib.base.manager.AccountManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.entity.BaseAdDetailEntity;
import com.draletia.vvic.entity.BaseStallEntity;
import com.draletia.vvic.entity.NewUserZoneHomeEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;
import com.draletia.vvic.utils.FavoriteViewUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AnalyticsTracker;
import toast.ToastUtils;

/**
 * desc 新人专区店铺adapter
 */
public class NewUserZoneStallAdapter extends RecyclerView.Adapter<NewUserZoneStallAdapter.ZoneStallViewHolder> {
    /**
     * Used to inflate rows, read strings and colours and start screens; followStall casts it to
     * BaseActivity, so following only works when this is one.
     */
    private Context context;
    /**
     * Read both by binding and by the holders' click listeners, which index it with the row tag;
     * followStall changes entries in place.
     */
    private List<NewUserZoneHomeEntity.NewUserZoneStallEntity> stalls;
    private final int jxViewType = 0;
    private final int slViewType = 1;
    /**
     * A value of 1 gives every row the JX layout; any other value gives every row the SL layout.
     */
    private int layoutMode;
    public NewUserZoneStallAdapter(Context context, List<NewUserZoneHomeEntity.NewUserZoneStallEntity> stalls, int layoutMode) {
        this.context = context;
        this.stalls = stalls;
        this.layoutMode = layoutMode;
    }


    @Override
    public int getItemCount() {
        // A null list is shown as zero rows rather than failing.
        return stalls == null ? 0 : stalls.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on layoutMode, never on position, so a list never mixes the two
        // row kinds.
        if (layoutMode == 1) {
            return jxViewType;
        } else {
            return slViewType;
        }
    }

    @NonNull
    @Override
    public ZoneStallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == jxViewType) {
            return new ZoneStallJXViewHolder(LayoutInflater.from(context).inflate(R.layout.new_user_zone_stall_jx_layout, parent, false));
        } else {
            return new ZoneStallSLViewHolder(LayoutInflater.from(context).inflate(R.layout.new_user_zone_stall_sl_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ZoneStallViewHolder holder, int position) {
        // Every view is set on each bind because holders are recycled and would otherwise keep
        // another stall's state.
        NewUserZoneHomeEntity.NewUserZoneStallEntity stall = stalls.get(position);
        holder.mShopNameTv.setText(stall.shopName);
        // The factory badge wins over the strength badge: a stall with strengthFactory 1 and
        // isStrength 1 shows market_strength_factory.
        if (stall.strengthFactory == 1) {
            holder.mStrengthIv.setVisibility(View.VISIBLE);
            holder.mStrengthIv.setImageResource(R.drawable.market_strength_factory);
        } else if (stall.isStrength == 1) {
            holder.mStrengthIv.setVisibility(View.VISIBLE);
            holder.mStrengthIv.setImageResource(R.drawable.market_slzz);
        } else {
            holder.mStrengthIv.setVisibility(View.GONE);
        }
        holder.mGoldIv.setVisibility(stall.isGoldShop == 1 ? View.VISIBLE : View.GONE);
        holder.mCooperateShopTagIv.setVisibility(stall.cooperateShop == 1 ? View.VISIBLE : View.GONE);
        // The year text is still formatted when hidden; years 1 hides it and years 3 shows it.
        holder.mShopYearTv.setVisibility(stall.years > 1 ? View.VISIBLE : View.GONE);
        holder.mShopYearTv.setText(String.format(context.getString(R.string.format_shop_year_with_space), stall.years));
        // The count appears only when positive; 0 or a negative value hides the view.
        if (stall.focusStall > 0) {
            String format = context.getString(R.string.stall_home_follow_custom_count);
            holder.mFocusShopNumTv.setText(String.format(format, String.valueOf(stall.focusStall)));
            holder.mFocusShopNumTv.setVisibility(View.VISIBLE);
        } else {
            holder.mFocusShopNumTv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(stall.adCate)) {
            holder.mCategoryTv.setText(R.string.product_detail_no_main_product);
        }else{
            holder.mCategoryTv.setText(stall.adCate);
        }
        // isCrossBorder is always false here, so an unblocked, unfollowed stall gets the ORDINARY
        // icon, never OPTIMIZATION.
        applyFollowState(holder.ivFollow, stall.isFollowed == 1, false, stall.isBlock == 1);
        // A blocked stall gets the black-list background behind its name and the blacklist label;
        // otherwise the background is cleared and the label hidden.
        holder.mShopNameTv.setBackground(stall.isBlock == 1 ? context.getResources().getDrawable(R.drawable.stall_black_list_title_left_bg) : null);
        holder.mBlacklistTv.setVisibility(stall.isBlock == 1 ? View.VISIBLE : View.GONE);
        holder.mAddressTv.setText(stall.address);
        if (!TextUtils.isEmpty(stall.slogan)) {
            holder.tvSlogan.setVisibility(View.VISIBLE);
            // Only sloganType 1 and 0 set colours; any other value keeps whatever colours the view
            // already has.
            if (stall.sloganType == 1) {
                holder.tvSlogan.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffe8ec));
                holder.tvSlogan.setTextColor(ContextCompat.getColor(context, R.color.color_f21a53));
            } else if (stall.sloganType == 0) {
                holder.tvSlogan.setBackgroundColor(ContextCompat.getColor(context, R.color.color_fff7e8));
                holder.tvSlogan.setTextColor(ContextCompat.getColor(context, R.color.color_ef7013));
            }
            holder.tvSlogan.setText(stall.slogan);
        } else {
            holder.tvSlogan.setVisibility(View.GONE);
        }
        // A new goods adapter and listener are built on each bind, so the click callback always
        // captures the stall of the current position.
        StallGoodsIconAdapter goodsIconAdapter = new StallGoodsIconAdapter(context, stall.items);
        goodsIconAdapter.setItemViewClickListener(new StallGoodsIconAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int goodsPosition, BaseStallEntity.BaseStallItemBean itemBean) {
                //商品埋点
                String traceId = "";
                if (stall.sensorData != null) {
                    AnalyticsTracker.trackItemClick("", stall.sensorData.clickData);
                    String jsonString = JsonUtils.toJson2(stall.sensorData.clickData);
                    if (!TextUtils.isEmpty(jsonString)) {
                        try {
                            JSONObject trace = new JSONObject(jsonString);
                            // getString throws JSONException when trace_id is missing, and the
                            // catch leaves traceId empty.
                            traceId = trace.getString("trace_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
                // An empty itemId skips the detail page, but the ad exposure below is still sent.
                if (!TextUtils.isEmpty(itemBean.itemId))
                    ProductDetailActivity.start(context, itemBean.itemId, traceId);
                if (itemBean.adDetail != null && itemBean.adDetail.adsType == 2) {
                    // The index pair is built from goodsPosition + 1 and goodsPosition; the first
                    // grid item (goodsPosition 0) gives the pair (1, 0).
                    String formatAdsIndex = IndexUtils.formatIndexPair(IndexUtils.makeIndexPairFrom(goodsPosition + 1, goodsPosition));
                    AdRequestHelper.requestAdExposure(itemBean.adDetail.getMaterialId(),
                            formatAdsIndex, itemBean.adDetail.adId, itemBean.adDetail.areaId, itemBean.adDetail.exposureId,
                            itemBean.adDetail.exposureValue);
                    //商品点击埋点
                    if (itemBean.sensorData != null)
                        AnalyticsTracker.trackItemClick("", stall.sensorData.clickData);
                }
            }
        });
        // A three-column grid layout manager is set on every bind, replacing the one left by the
        // previous bind.
        holder.rvGoodsImg.setLayoutManager(new GridLayoutManager(context, 3));
        holder.rvGoodsImg.setAdapter(goodsIconAdapter);
        // The JX layout shows up to three head slogans; the SL layout shows only the first.
        if (holder instanceof ZoneStallJXViewHolder) {
            ZoneStallJXViewHolder jxHolder = (ZoneStallJXViewHolder) holder;
            if (EmptyCheckUtils.isListNotEmpty(stall.headSlogan)) {
                BaseStallEntity.HeadSlogan firstSlogan = null;//第一个slogan
                BaseStallEntity.HeadSlogan secondSlogan = null;//第二个slogan
                BaseStallEntity.HeadSlogan thirdSlogan = null;//第三个slogan
                // The nested size checks fill slots in order: with two slogans the first and
                // second are set and the third stays null.
                if (stall.headSlogan.size() >= 1) {//至少有一个slogan
                    firstSlogan = stall.headSlogan.get(0);
                    if (stall.headSlogan.size() >= 2) {
                        secondSlogan = stall.headSlogan.get(1);
                        if (stall.headSlogan.size() >= 3) {
                            thirdSlogan = stall.headSlogan.get(2);
                        }
                    }
                }

                // Slots with no slogan are skipped, so their text and icon views are not reset on
                // this bind.
                if (firstSlogan != null) {
                    StringUtils.setHighlightTextStyled(jxHolder.tvPerformance, firstSlogan.sloganStr, firstSlogan.highLightFiled, Color.parseColor("#333333"), 1, 0f, false);
                    Glide.with(context).load(firstSlogan.iconUrl).into(jxHolder.ivPerformance);
                }
                if (secondSlogan != null) {
                    StringUtils.setHighlightTextStyled(jxHolder.tvOnTime, secondSlogan.sloganStr, secondSlogan.highLightFiled, Color.parseColor("#333333"), 1, 0f, false);
                    Glide.with(context).load(secondSlogan.iconUrl).into(jxHolder.ivOnTime);
                }
                if (thirdSlogan != null) {
                    StringUtils.setHighlightTextStyled(jxHolder.tvReturned, thirdSlogan.sloganStr, thirdSlogan.highLightFiled, Color.parseColor("#333333"), 1, 0f, false);
                    Glide.with(context).load(thirdSlogan.iconUrl).into(jxHolder.ivReturned);
                }
            }
        } else if (holder instanceof ZoneStallSLViewHolder) {
            ZoneStallSLViewHolder slHolder = (ZoneStallSLViewHolder) holder;
            if (EmptyCheckUtils.isListNotEmpty(stall.headSlogan)) {
                // The list was checked non-empty just above, so get(0) cannot go out of range
                // here.
                BaseStallEntity.HeadSlogan slogan = stall.headSlogan.get(0);
                slHolder.tvPerformance.setText(slogan.sloganStr);
                Glide.with(context).load(slogan.iconUrl).into(slHolder.ivTag);
                //去除重复的slogan
                if (!TextUtils.isEmpty(slogan.sloganStr) && slogan.sloganStr.equals(stall.slogan)) {
                    holder.tvSlogan.setVisibility(View.GONE);
                }
            }
        }
        // The click listeners set in the holder constructor read this tag as the stall index, so
        // it must be written on every bind.
        holder.itemView.setTag(position);
    }

    /**
     * desc 新人专区店铺 JX 类型 viewholder
     */
    public class ZoneStallJXViewHolder extends ZoneStallViewHolder {
        @Bind(R.id.tv_performance)
        TextView tvPerformance;
        @Bind(R.id.tv_on_time)
        TextView tvOnTime;
        @Bind(R.id.tv_returned)
        TextView tvReturned;
        @Bind(R.id.iv_performance)
        ImageView ivPerformance;
        @Bind(R.id.iv_on_time)
        ImageView ivOnTime;
        @Bind(R.id.iv_returned)
        ImageView ivReturned;

        public ZoneStallJXViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder for layouts other than 1, adding one slogan icon and its text.
     */
    public class ZoneStallSLViewHolder extends ZoneStallViewHolder {
        @Bind(R.id.iv_tag)
        ImageView ivTag;
        @Bind(R.id.tv_performance)
        TextView tvPerformance;

        public ZoneStallSLViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * desc 新人专区店铺holder
     */
    public class ZoneStallViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_shop_name)
        TextView mShopNameTv;
        @Bind(R.id.tv_blacklist)
        TextView mBlacklistTv;
        @Bind(R.id.iv_slzz)
        ImageView mStrengthIv;
        @Bind(R.id.iv_gold)
        ImageView mGoldIv;
        @Bind(R.id.iv_cooperate_shop_tag)
        ImageView mCooperateShopTagIv;
        @Bind(R.id.tv_shop_year)
        TextView mShopYearTv;
        @Bind(R.id.tv_focus_shop_num)
        TextView mFocusShopNumTv;
        @Bind(R.id.tv_slogan)
        TextView tvSlogan;
        @Bind(R.id.iv_follow)
        ImageView ivFollow;
        @Bind(R.id.tv_category)
        TextView mCategoryTv;
        @Bind(R.id.tv_address)
        TextView mAddressTv;
        @Bind(R.id.rv_goods_img)
        RecyclerView rvGoodsImg;

        /**
         * The listeners are set once here, and each click reads the current tag, so a recycled
         * holder acts on the stall it was last bound to.
         */
        public ZoneStallViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivFollow.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The tag is the position written by onBindViewHolder, unboxed from Integer.
                    int pos = (int) itemView.getTag();
                    NewUserZoneHomeEntity.NewUserZoneStallEntity stall = stalls.get(pos);
                    // getAdapter reaches the outer adapter's private follow logic.
                    getAdapter().handleFollowClick(ivFollow, stall, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    int pos = (int) itemView.getTag();
                    NewUserZoneHomeEntity.NewUserZoneStallEntity stall = stalls.get(pos);
                    NewUserZoneStallAdapter.this.openStall(stall, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // A slogan tap sends the stall's sloganJumpModel to PageJumpRouter, using the same tag
            // lookup as the other listeners.
            tvSlogan.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    int pos = (int) itemView.getTag();
                    BaseStallEntity stall = stalls.get(pos);
                    PageJumpRouter.jump(context, stall.sloganJumpModel);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * Returns the enclosing adapter instance the holder belongs to.
         */
        final NewUserZoneStallAdapter getAdapter() {
            return NewUserZoneStallAdapter.this;
        }
    }

    /**
     * Decides what a follow tap does from the login state and the stall's isFollowed value; a null
     * stall does nothing.
     */
    private void handleFollowClick(ImageView ivFollow, BaseStallEntity stall, int position) {
        if (stall == null) return;
        // Without a token the follow state is not examined, and the tap only starts one-key login.
        if (AccountManager.getInstance().hasToken()) {
            // 已关注，点击跳转至店铺首页
            if (stall.isFollowed == 1) {
                openStall(stall, position);
            } else {  // 未关注，点击关注
                // For ads with adsType 2, the exposure request is sent before the follow request
                // starts, using the row position as the index.
                if (stall.adDetail != null && stall.adDetail.adsType == 2) {
                    String materialId = stall.adDetail.getMaterialId();
                    String formatAdsIndex = IndexUtils.formatIndexOf(position);
                    AdRequestHelper.requestAdExposure(materialId, formatAdsIndex, stall.adDetail.adId,
                            stall.adDetail.areaId, stall.adDetail.exposureId, stall.adDetail.exposureValue);
                }

                //关注店铺
                followStall(ivFollow, stall);
                //点击店铺关注icon
                if (stall.sensorData != null)
                    AnalyticsTracker.trackShopFollow("", stall.sensorData.clickData);
            }
        } else {  // 未登录，跳转至登录页
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
    }

    /**
     * Opens the stall home page by shopId, then sends the ad exposure for adsType 2 and records
     * the shop click when sensor data exists; a null stall does nothing.
     */
    private void openStall(BaseStallEntity stall, int position) {
        if (stall == null) return;
        StallHomeActivity.startStallHome(context, stall.shopId);
        if (stall.adDetail != null && stall.adDetail.adsType == 2) {
            String materialId = stall.adDetail.getMaterialId();
            String formatAdsIndex = IndexUtils.formatIndexOf(position);
            AdRequestHelper.requestAdExposure(materialId, formatAdsIndex, stall.adDetail.adId,
                    stall.adDetail.areaId, stall.adDetail.exposureId, stall.adDetail.exposureValue);
        }
        if (stall.sensorData != null)
            AnalyticsTracker.trackShopClick(stall.sensorData.clickData, "");
    }

    /**
     * Checks run in this order: shielded, then followed, then cross-border, then ordinary. A
     * blocked and followed stall therefore shows SHIELDED and the icon is disabled.
     */
    private void applyFollowState(ImageView ivFollow, boolean followed, boolean isCrossBorder, boolean shield) {
        if (shield) {
            FavoriteViewUtils.setFavoriteIcon(ivFollow, FavoriteViewUtils.FavoriteState.SHIELDED);
            ivFollow.setEnabled(false);
        } else if (followed) {
            FavoriteViewUtils.setFavoriteIcon(ivFollow, FavoriteViewUtils.FavoriteState.FAVORITED);
            ivFollow.setEnabled(true);
        } else {
            ivFollow.setEnabled(true);
            if (isCrossBorder) {
                FavoriteViewUtils.setFavoriteIcon(ivFollow, FavoriteViewUtils.FavoriteState.OPTIMIZATION);
            } else {
                FavoriteViewUtils.setFavoriteIcon(ivFollow, FavoriteViewUtils.FavoriteState.ORDINARY);
            }
        }
    }

    /**
     * A new presenter is built for each follow. On success, isFollowed is set on the list entry
     * itself, so later rebinds also show it as followed.
     */
    private void followStall(ImageView view, BaseStallEntity stall) {
        ShopSessionPresenter sessionPresenter = new ShopSessionPresenter((BaseActivity) context, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showMessage(error.getErrorMsg());
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils.showMessageRes(R.string.focus_stall_success);
                stall.isFollowed = 1;
                // The icon is refreshed at once, without waiting for a rebind, and a blocked stall
                // still gets the shielded state.
                applyFollowState(view, true, false, stall.isBlock == 1);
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
        });
        // The request is started with the stall's shopId, and the outcome comes back through the
        // callbacks above.
        sessionPresenter.loadShop(stall.shopId);
    }
}
