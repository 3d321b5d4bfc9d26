/*
 * Fills a RecyclerView of followed stalls, choosing a two-, three- or five-image row layout from
 * the size of each item's itemList. Each row shows the shop name, badges, counts, credit tag,
 * goods images, time and address. onBindViewHolder stores the row's position in view tags, and the
 * holders' click handlers read it back to open the stall detail screen or follow the shop through
 * ShopSessionPresenter. In bulk-upload mode a tap instead fetches upload records and shows a
 * selection dialog whose choices go to UploadChannelDialogHelper. setStallData must run before a
 * detail tap, because openStallDetail serializes the stall list, page and filters it stored.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.module.base.manager.FirstMarkManager;
import com.lorlavik.module.base.manager.LoadingDialogManager;
import com.draletia.vvic.R;
import com.draletia.vvic.business.UploadChannelDialogHelper;
import com.draletia.vvic.dialog.BulkUploadSelectDialog;
import com.draletia.vvic.entity.FocusNewEntity;
import com.draletia.vvic.entity.FocusNewStallEntity;
import com.draletia.vvic.entity.GYUploadInfoEntity;
import com.draletia.vvic.entity.GYUploadItemEntity;
import com.draletia.vvic.listener.ItemClickListener;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.GYUploadInfoPresenter;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;
import com.draletia.vvic.utils.FavoriteViewUtils;

import app.analytics.AnalyticsTracker;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class FocusNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_THREE_IMAGE = 3;
    private static final int TYPE_FIVE_IMAGE = 5;
    private static final int TYPE_TWO_IMAGE = 2;
    /**
     * First-mark tag checked by onBindViewHolder and set by loadBulkUploadInfo. While it is unset,
     * bulk-upload rows show the ivBulkUploadNew badge.
     */
    public static final String BULK_UPLOAD_KEY = "first_focus_bulk_upload";
    private Context context;
    /**
     * Rows to display, held as the caller's own list. getItemCount tolerates null, but
     * getItemViewType, onBindViewHolder and the click handlers index into it directly.
     */
    private List<FocusNewEntity.Item> items;
    /**
     * Slim stall list rebuilt by setStallData and sent as JSON to the detail screen. It is kept
     * apart from items.
     */
    private List<FocusNewStallEntity> stallEntities = new ArrayList();
    /**
     * Receives the vid and itemId arrays chosen in the bulk-upload dialog.
     */
    private UploadChannelDialogHelper business;
    private LifecycleOwner lifecycleOwner;
    /**
     * Market ids for the detail screen. setStallData replaces this with the caller's list.
     */
    private List<Integer> checkMarketIds = new ArrayList();
    /**
     * Paging state and the time filter come from setStallData and are forwarded unchanged as
     * extras to the detail screen.
     */
    private int stallPage;
    private int stallPageCount;
    private int timeFilter;
    /**
     * pageTag goes into each tracking parameter list built here as a raw segment, and sourcePage
     * goes into the AnalyticsTracker calls. Both stay null until setTrackingKeys is called.
     */
    private String pageTag;
    private String sourcePage;
    /**
     * Outer adapter notified when the first-mark tag is set, so the rows it wraps rebind and drop
     * the badge. It is null until setWrapperAdapter is called.
     */
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * When true, non-ad rows swap the follow icon for the bulk-upload button and hide the
     * blacklist marker. Ad rows are unaffected.
     */
    private boolean isBulkUpload;

    /**
     * business is created once here with the same context and lifecycle owner, and is reused for
     * every dialog submit.
     */
    public FocusNewAdapter(Context context, List<FocusNewEntity.Item> items, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.items = items;
        this.lifecycleOwner = lifecycleOwner;
        this.business = new UploadChannelDialogHelper(context, lifecycleOwner);
    }

    /**
     * Picks the icon in this order: blocked, then followed, then predicted hot, then ordinary. For
     * example, isBlock true with isFollowed true gives SHIELDED. Only the blocked state disables
     * the view, and a disabled view does not deliver user clicks, so onFollowClick is not reached
     * for blocked shops. The other branches re-enable it because a recycled row may have shown a
     * blocked shop before.
     */
    private void setFollowIcon(ImageView ivFollow, boolean isFollowed, boolean isPredictHot, boolean isBlock) {
        if (isBlock) {
            FavoriteViewUtils.setFavoriteIcon(ivFollow, FavoriteViewUtils.FavoriteState.SHIELDED);
            ivFollow.setEnabled(false);
        } else if (isFollowed) {
            FavoriteViewUtils.setFavoriteIcon(ivFollow, FavoriteViewUtils.FavoriteState.FAVORITED2);
            ivFollow.setEnabled(true);
        } else {
            ivFollow.setEnabled(true);
            if (isPredictHot) {
                FavoriteViewUtils.setFavoriteIcon(ivFollow, FavoriteViewUtils.FavoriteState.OPTIMIZATION);
            } else {
                FavoriteViewUtils.setFavoriteIcon(ivFollow, FavoriteViewUtils.FavoriteState.ORDINARY);
            }
        }
    }

    /**
     * On submit, walks the selected set once and appends each entity's vid and itemId at the same
     * index. The two arrays therefore stay paired even though HashSet order is unspecified. For a
     * selection of A and B, vids and itemIds both come out in the same A, B or B, A order.
     */
    private void showBulkUploadDialog(List<GYUploadItemEntity> uploads) {
        BulkUploadSelectDialog dialog = new BulkUploadSelectDialog(context, uploads);
        dialog.setSelectBulkUploadListener(new BulkUploadSelectDialog.BulkUploadListener() {
            @Override
            public void onSubmit(HashSet<GYUploadItemEntity> selectList) {
                java.util.List<String> vids = new ArrayList<>();
                java.util.List<String> itemIds = new ArrayList<>();
                for(GYUploadItemEntity entity : selectList) {
                    vids.add(entity.vid);
                    itemIds.add(entity.itemId);
                }
                business.show(vids.toArray(new String[0]), itemIds.toArray(new String[0]));
            }
        });
        dialog.show();
    }

    /**
     * Sends the follow request for item.shop_id. this.context must be a BaseActivity or the cast
     * throws ClassCastException. The loading listener does nothing, so no progress is shown. On
     * error only a toast appears and the item stays unfollowed. The tracking below runs right
     * after loadShop is called, not from the success callback, so it is recorded whatever the
     * result.
     */
    private void followShop(final ImageView ivFollow, final FocusNewEntity.Item item, int position) {
        (new ShopSessionPresenter((BaseActivity)this.context, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showSuccess(R.string.focus_stall_success);
                // Marking the shared item keeps the icon correct when the row is rebound later. It
                // also makes the next tap on the icon open the detail screen instead of following
                // again.
                item.isFollowed = 1;
                FocusNewAdapter.this.setFollowIcon(ivFollow, true, false, item.isBlock == 1);
            }

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showError(apiError2.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
            }

            @Override
            public void showLoading() {
            }
        })).loadShop(item.shop_id);
        // Ad rows report a c_focus exposure with the exposure number and page tag. adsType 2 ads
        // also send an ad exposure request carrying the formatted row index and the ad's ids.
        if (item.isAd == 1) {
            MinerixTracking.trackExposureWithIndexAndSegment(this.context, "c_focus", String.valueOf(item.shop_id), null, MinerixSegments.buildParams(new String[]{"expose_no=" + item.exposeNo, this.pageTag}));
            if (item.adDetail != null && item.adDetail.adsType == 2) {
                AdRequestHelper.requestAdExposure(item.adDetail.getMaterialId(), IndexUtils.formatIndexOf(position), item.adDetail.adId, item.adDetail.areaId, item.adDetail.exposureId, item.adDetail.exposureValue);
            }
        }

        // sensorData is optional, and rows without it skip analytics.
        if (item.sensorData != null) {
            AnalyticsTracker.trackShopFollow(this.sourcePage, item.sensorData.clickData);
        }

    }

    /**
     * Opens FocusNewDetailsListActivity with these extras: the whole stall list from setStallData
     * as JSON, the tapped adapter position, paging, market ids, time filter and the ad material
     * id. The material id is an empty string when the item has no ad detail or its id is empty.
     * Because position is the adapter position, it lines up with an entry of the serialized list
     * only when setStallData was given the rows in the same order as items. Navigation happens
     * first and tracking follows.
     */
    private void openStallDetail(int position, FocusNewEntity.Item item) {
        String stallListStr = JsonUtils.toJson2(this.stallEntities);
        String checkMarketIdListStr = JsonUtils.toJson2(this.checkMarketIds);
        ARouter.getInstance().build("/app/FocusNewDetailsListActivity").withString("mStallListStr", stallListStr).withInt("mStallPosition", position).withInt("mStallPage", this.stallPage).withInt("mStallPageCount", this.stallPageCount).withString("mCheckMarketIdListStr", checkMarketIdListStr).withInt("mTimeFilter", this.timeFilter).withString("mAdStallMaterialId", item.adDetail != null && !TextUtils.isEmpty(item.adDetail.getMaterialId()) ? item.adDetail.getMaterialId() : "").navigation();
        int i;
        // Joins item ids with commas, putting a separator before every id after the first. For
        // example, ids 11, 12, 13 give 11,12,13, and a null or empty itemList gives an empty
        // string.
        StringBuilder itemList = new StringBuilder();
        if (EmptyCheckUtils.isListNotEmpty(item.itemList)) {
            itemList.append(item.itemList.get(0).id);

            for(i = 1; i < item.itemList.size(); ++i) {
                itemList.append(",");
                itemList.append(item.itemList.get(i).id);
            }
        }

        String params = MinerixSegments.buildParams(new String[]{"item_list=" + itemList.toString(), "next_jump = 1", "expose_no=" + item.exposeNo, "shop_id=" + item.shop_id, this.pageTag});
        // Ad rows are tracked under c_ad_materialid with the material id, which stays empty when
        // adDetail is null. Other rows are tracked under c_shop with the shop id. Both carry the
        // same parameter list and index pair.
        if (item.isAd == 1) {
            String materialId = "";
            if (item.adDetail != null) {
                materialId = item.adDetail.getMaterialId();
                if (item.adDetail.adsType == 2) {
                    AdRequestHelper.requestAdExposure(item.adDetail.getMaterialId(), IndexUtils.formatIndexOf(position), item.adDetail.adId, item.adDetail.areaId, item.adDetail.exposureId, item.adDetail.exposureValue);
                }
            }
            MinerixTracking.trackExposureWithIndexAndSegment(this.context, "c_ad_materialid", materialId, IndexUtils.makeIndexPair(position), params);
        } else {
            MinerixTracking.trackExposureWithIndexAndSegment(this.context, "c_shop", String.valueOf(item.shop_id), IndexUtils.makeIndexPair(position), params);
        }

        if (item.sensorData != null) {
            AnalyticsTracker.trackItemClick(this.sourcePage, item.sensorData.clickData);
        }

    }

    /**
     * A null list counts as zero rows, so an adapter built without data shows nothing.
     */
    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * RecyclerView asks for a type only for positions below getItemCount, so items is non-null
     * here. For example, 1 or 3 images give type 3, and 6 or more also give type 3, whose layout
     * has six slots. 0 images give type 3 too, and the bind then hides both image rows.
     */
    @Override
    public int getItemViewType(int position) {
        FocusNewEntity.Item item = this.items.get(position);
        int itemSize = item.itemList != null ? item.itemList.size() : 0;
        // Two or four images use the two-image layout, five the five-image layout, anything else the three-image one
        return itemSize != 2 && itemSize != 4 ? (itemSize == 5 ? 5 : 3) : 2;
    }

    /**
     * Called from the bulk-upload button. The first call sets the first-mark tag, so later binds
     * hide the badge on every row. Only wrapperAdapter is notified, so without it the visible rows
     * keep the badge until they rebind. It then requests upload records for the shop within
     * upStartTime to upEndTime. A non-empty recordList opens the selection dialog, while a null
     * result or empty list shows an error toast instead.
     */
    public void loadBulkUploadInfo(FocusNewEntity.Item item) {
        if (FirstMarkManager.getInstance().isNotMarked("first_focus_bulk_upload")) {
            FirstMarkManager.getInstance().markTag("first_focus_bulk_upload");
            if (this.wrapperAdapter != null) {
                this.wrapperAdapter.notifyDataSetChanged();
            }
        }

        (new GYUploadInfoPresenter(null, new ResultCallback<GYUploadInfoEntity>() {
            @Override
            public void onSuccess(GYUploadInfoEntity data) {
                if (data != null && EmptyCheckUtils.isListNotEmpty(data.recordList)) {
                    FocusNewAdapter.this.showBulkUploadDialog(data.recordList);
                } else {
                    ToastUtils.showError("该档口暂时没有上新商品");
                }

            }

            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.showError(apiError2.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                LoadingDialogManager.dismissLoading();
            }

            @Override
            public void hideLoading() {
                LoadingDialogManager.showLoadingForOwner(context, lifecycleOwner, "正在加载...", false);
            }
        })).loadGYUploadInfo(String.valueOf(item.shop_id), item.upStartTime, item.upEndTime);
    }

    /**
     * Holders are recycled, so a view shown for one item stays shown for the next unless a branch
     * sets it back. That is why the conditions below set visibility both ways. The position is
     * written to two tags: tag_position_key here and the plain tag near the end of each branch,
     * which the click handlers read.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        viewHolder.itemView.setTag(R.id.tag_position_key, position);
        FocusNewEntity.Item item = this.items.get(position);
        // Read once so all three branches agree. It stays true until loadBulkUploadInfo marks the
        // tag.
        boolean isShowHotCount = FirstMarkManager.getInstance().isNotMarked("first_focus_bulk_upload");
        int i;
        if (viewHolder instanceof FocusNewAdapter.TwoImageHolder) {
            FocusNewAdapter.TwoImageHolder holder = (FocusNewAdapter.TwoImageHolder)viewHolder;
            // An empty or null slogan hides the line. When sloganHighLight is set, its occurrences
            // in the slogan are coloured; otherwise the slogan is shown plain.
            if (!TextUtils.isEmpty(item.slogan)) {
                holder.mSloganTv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.sloganHighLight)) {
                    holder.mSloganTv.setText(item.slogan);
                } else {
                    StringUtils.highlightAllOccurrences(this.context, holder.mSloganTv, item.slogan, item.sloganHighLight, R.color.return_request_submit_btn_enable);
                }
            } else {
                holder.mSloganTv.setVisibility(View.GONE);
            }

            holder.mShopNameTv.setText(item.shop_name);
            // The blacklist background and label appear only for blocked shops outside bulk-upload
            // mode, or for blocked ads. For example, isBlock 1 with bulk mode on and isAd 0 hides
            // both.
            holder.mShopNameTv.setBackground(item.isBlock == 1 && (!this.isBulkUpload || item.isAd == 1) ? this.context.getResources().getDrawable(R.drawable.stall_black_list_title_left_bg) : null);
            holder.mBlackListTv.setVisibility(item.isBlock == 1 && (!this.isBulkUpload || item.isAd == 1) ? View.VISIBLE : View.GONE);
            // strengthFactory wins over strength, so a shop with both shows the factory badge.
            if (item.strengthFactory == 1) {
                holder.mStrengthIv.setVisibility(View.VISIBLE);
                holder.mStrengthIv.setImageResource(R.drawable.market_strength_factory);
            } else if (item.strength == 1) {
                holder.mStrengthIv.setVisibility(View.VISIBLE);
                holder.mStrengthIv.setImageResource(R.drawable.market_slzz);
            } else {
                holder.mStrengthIv.setVisibility(View.GONE);
            }

            holder.mStrengthIv.setVisibility(item.strength == 1 ? View.VISIBLE : View.GONE);
            holder.mGoldIv.setVisibility(item.isGoldShop ? View.VISIBLE : View.GONE);
            holder.mCooperateShopTagIv.setVisibility(item.cooperateShop == 1 ? View.VISIBLE : View.GONE);
            // The divider is shown first and then hidden if either count is zero or less, so it
            // appears only when both followNum and todayUpNum are positive. For example, 12
            // followers and 0 new uploads hide it.
            holder.mInfoDividerView.setVisibility(View.VISIBLE);
            String countText;
            if (item.followNum > 0) {
                holder.mFocusCountTv.setVisibility(View.VISIBLE);
                countText = String.format(this.context.getString(R.string.stall_home_follow_custom_count), String.valueOf(item.followNum));
                holder.mFocusCountTv.setText(countText);
            } else {
                holder.mFocusCountTv.setVisibility(View.GONE);
                holder.mInfoDividerView.setVisibility(View.GONE);
            }

            if (item.todayUpNum > 0) {
                holder.mNewCountTv.setVisibility(View.VISIBLE);
                countText = String.format(this.context.getString(R.string.model_up_new_num_today), String.valueOf(item.todayUpNum));
                holder.mNewCountTv.setText(countText);
            } else {
                holder.mNewCountTv.setVisibility(View.GONE);
                holder.mInfoDividerView.setVisibility(View.GONE);
            }

            // Bulk-upload mode on a non-ad row hides the follow icon and shows the upload button,
            // with its badge while the first-mark tag is unset. Otherwise the follow icon shows
            // the state chosen by setFollowIcon and both upload views are hidden.
            if (this.isBulkUpload && item.isAd != 1) {
                holder.mFollowIv.setVisibility(View.GONE);
                holder.tvBulkUpload.setVisibility(View.VISIBLE);
                holder.ivBulkUploadNew.setVisibility(isShowHotCount ? View.VISIBLE : View.GONE);
            } else {
                holder.mFollowIv.setVisibility(View.VISIBLE);
                this.setFollowIcon(holder.mFollowIv, item.isFollowed == 1, false, item.isBlock == 1);
                holder.tvBulkUpload.setVisibility(View.GONE);
                holder.ivBulkUploadNew.setVisibility(View.GONE);
            }

            // Slots 0 and 1 form the first row, and slots 2 and 3 the second. This holder gets 2
            // or 4 images: with 2 the second row is GONE, and with 4 every slot is filled. A
            // missing slot inside a shown row is made INVISIBLE, so it keeps its layout space.
            if (EmptyCheckUtils.isListNotEmpty(item.itemList)) {
                holder.mGoodsImgLayout.setVisibility(View.VISIBLE);
                String url = DensityUtils.formatImageUrl(item.itemList.get(0).indexImgUrl);
                ImageLoader.getInstance().loadUrl(this.context, url).into(holder.mGoodsImgIv0);

                i = item.itemList.size();
                if (i > 1) {
                    holder.mGoodsImgIv1.setVisibility(View.VISIBLE);
                    url = DensityUtils.formatImageUrl(item.itemList.get(1).indexImgUrl);
                    ImageLoader.getInstance().loadUrl(this.context, url).into(holder.mGoodsImgIv1);
                } else {
                    holder.mGoodsImgIv1.setVisibility(View.INVISIBLE);
                }

                if (i > 2) {
                    holder.mGoodsImgLayout2.setVisibility(View.VISIBLE);
                    url = DensityUtils.formatImageUrl(item.itemList.get(2).indexImgUrl);
                    ImageLoader.getInstance().loadUrl(this.context, url).into(holder.mGoodsImgIv2);
                    if (i > 3) {
                        holder.mGoodsImgIv3.setVisibility(View.VISIBLE);
                        url = DensityUtils.formatImageUrl(item.itemList.get(3).indexImgUrl);
                        ImageLoader.getInstance().loadUrl(this.context, url).into(holder.mGoodsImgIv3);
                    } else {
                        holder.mGoodsImgIv3.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.mGoodsImgLayout2.setVisibility(View.GONE);
                }
            } else {
                holder.mGoodsImgLayout.setVisibility(View.GONE);
                holder.mGoodsImgLayout2.setVisibility(View.GONE);
            }

            // creditLevel strings 3, 2, 1 and 0 pick the great, good, bad and normal tags, and
            // null or any other value hides the tag. Calling equals on the literal keeps a null
            // creditLevel from throwing.
            if ("3".equals(item.creditLevel)) {
                holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_great);
                holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else if ("2".equals(item.creditLevel)) {
                holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_good);
                holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else if ("1".equals(item.creditLevel)) {
                holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_bad);
                holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else if ("0".equals(item.creditLevel)) {
                holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_normal);
                holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else {
                holder.mCreditLevelTagIv.setVisibility(View.GONE);
            }

            holder.mTimeTv.setText(item.timeText);
            holder.mAddressTv.setText(item.shop_address);
            // The plain tag is separate from the keyed tag set at the top. onItemClick reads it
            // from the row view and onFollowClick reads it from the icon, and each expects an
            // Integer.
            holder.itemView.setTag(position);
            holder.mFollowIv.setTag(position);
        } else if (viewHolder instanceof FocusNewAdapter.ThreeImageHolder) {
            FocusNewAdapter.ThreeImageHolder holder = (FocusNewAdapter.ThreeImageHolder)viewHolder;
            if (!TextUtils.isEmpty(item.slogan)) {
                holder.mSloganTv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.sloganHighLight)) {
                    holder.mSloganTv.setText(item.slogan);
                } else {
                    StringUtils.highlightAllOccurrences(this.context, holder.mSloganTv, item.slogan, item.sloganHighLight, R.color.return_request_submit_btn_enable);
                }
            } else {
                holder.mSloganTv.setVisibility(View.GONE);
            }

            holder.mShopNameTv.setText(item.shop_name);
            holder.mShopNameTv.setBackground(item.isBlock == 1 && (!this.isBulkUpload || item.isAd == 1) ? this.context.getResources().getDrawable(R.drawable.stall_black_list_title_left_bg) : null);
            holder.mBlackListTv.setVisibility(item.isBlock == 1 && (!this.isBulkUpload || item.isAd == 1) ? View.VISIBLE : View.GONE);
            if (item.strengthFactory == 1) {
                holder.mStrengthIv.setVisibility(View.VISIBLE);
                holder.mStrengthIv.setImageResource(R.drawable.market_strength_factory);
            } else if (item.strength == 1) {
                holder.mStrengthIv.setVisibility(View.VISIBLE);
                holder.mStrengthIv.setImageResource(R.drawable.market_slzz);
            } else {
                holder.mStrengthIv.setVisibility(View.GONE);
            }

            holder.mGoldIv.setVisibility(item.isGoldShop ? View.VISIBLE : View.GONE);
            holder.mCooperateShopTagIv.setVisibility(item.cooperateShop == 1 ? View.VISIBLE : View.GONE);
            holder.mInfoDividerView.setVisibility(View.VISIBLE);
            String countText;
            if (item.followNum > 0) {
                holder.mFocusCountTv.setVisibility(View.VISIBLE);
                countText = String.format(this.context.getString(R.string.stall_home_follow_custom_count), String.valueOf(item.followNum));
                holder.mFocusCountTv.setText(countText);
            } else {
                holder.mFocusCountTv.setVisibility(View.GONE);
                holder.mInfoDividerView.setVisibility(View.GONE);
            }

            if (item.todayUpNum > 0) {
                holder.mNewCountTv.setVisibility(View.VISIBLE);
                countText = String.format(this.context.getString(R.string.model_up_new_num_today), String.valueOf(item.todayUpNum));
                holder.mNewCountTv.setText(countText);
            } else {
                holder.mNewCountTv.setVisibility(View.GONE);
                holder.mInfoDividerView.setVisibility(View.GONE);
            }

            if (this.isBulkUpload && item.isAd != 1) {
                holder.mFollowIv.setVisibility(View.GONE);
                holder.tvBulkUpload.setVisibility(View.VISIBLE);
                holder.ivBulkUploadNew.setVisibility(isShowHotCount ? View.VISIBLE : View.GONE);
            } else {
                holder.mFollowIv.setVisibility(View.VISIBLE);
                this.setFollowIcon(holder.mFollowIv, item.isFollowed == 1, false, item.isBlock == 1);
                holder.tvBulkUpload.setVisibility(View.GONE);
                holder.ivBulkUploadNew.setVisibility(View.GONE);
            }

            // Three-image rows hold slots 0 to 2 in the first row, where a missing image is GONE.
            // Slots 3 to 5 sit in ll_goods_img2, where a missing image is INVISIBLE.
            if (EmptyCheckUtils.isListNotEmpty(item.itemList)) {
                holder.mGoodsImgLayout.setVisibility(View.VISIBLE);
                String url = DensityUtils.formatImageUrl(item.itemList.get(0).indexImgUrl);
                ImageLoader.getInstance().loadUrl(this.context, url).into(holder.mGoodsImgIv0);
                int itemSize = item.itemList.size();
                if (itemSize > 1) {
                    holder.mGoodsImgIv1.setVisibility(View.VISIBLE);
                    url = DensityUtils.formatImageUrl(item.itemList.get(1).indexImgUrl);
                    ImageLoader.getInstance().loadUrl(this.context, url).into(holder.mGoodsImgIv1);
                } else {
                    holder.mGoodsImgIv1.setVisibility(View.GONE);
                }

                if (itemSize > 2) {
                    holder.mGoodsImgIv2.setVisibility(View.VISIBLE);
                    url = DensityUtils.formatImageUrl(item.itemList.get(2).indexImgUrl);
                    ImageLoader.getInstance().loadUrl(this.context, url).into(holder.mGoodsImgIv2);
                } else {
                    holder.mGoodsImgIv2.setVisibility(View.GONE);
                }

                if (itemSize > 3) {
                    holder.mGoodsImgLayout2.setVisibility(View.VISIBLE);
                    url = DensityUtils.formatImageUrl(item.itemList.get(3).indexImgUrl);
                    ImageLoader.getInstance().loadUrl(this.context, url).into(holder.mGoodsImgIv3);
                    if (itemSize > 4) {
                        holder.mGoodsImgIv4.setVisibility(View.VISIBLE);
                        url = DensityUtils.formatImageUrl(item.itemList.get(4).indexImgUrl);
                        ImageLoader.getInstance().loadUrl(this.context, url).into(holder.mGoodsImgIv4);
                    } else {
                        holder.mGoodsImgIv4.setVisibility(View.INVISIBLE);
                    }

                    if (itemSize > 5) {
                        holder.mGoodsImgIv5.setVisibility(View.VISIBLE);
                        url = DensityUtils.formatImageUrl(item.itemList.get(5).indexImgUrl);
                        ImageLoader.getInstance().loadUrl(this.context, url).into(holder.mGoodsImgIv5);
                    } else {
                        holder.mGoodsImgIv5.setVisibility(View.INVISIBLE);
                    }

                    // The label counts uploads beyond the six slots. For example, upNum 10 shows
                    // 4, while upNum 6 or less hides the label. It is updated only when the second
                    // row is shown.
                    if (item.upNum - 6 > 0) {
                        holder.mLeftCountTv.setVisibility(View.VISIBLE);
                        countText = String.format(this.context.getString(R.string.format_left_count), item.upNum - 6);
                        holder.mLeftCountTv.setText(countText);
                    } else {
                        holder.mLeftCountTv.setVisibility(View.GONE);
                    }
                } else {
                    holder.mGoodsImgLayout2.setVisibility(View.GONE);
                }
            } else {
                holder.mGoodsImgLayout.setVisibility(View.GONE);
                holder.mGoodsImgLayout2.setVisibility(View.GONE);
            }

            if ("3".equals(item.creditLevel)) {
                holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_great);
                holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else if ("2".equals(item.creditLevel)) {
                holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_good);
                holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else if ("1".equals(item.creditLevel)) {
                holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_bad);
                holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else if ("0".equals(item.creditLevel)) {
                holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_normal);
                holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else {
                holder.mCreditLevelTagIv.setVisibility(View.GONE);
            }

            holder.mTimeTv.setText(item.timeText);
            holder.mAddressTv.setText(item.shop_address);
            holder.itemView.setTag(position);
            holder.mFollowIv.setTag(position);
        } else if (viewHolder instanceof FocusNewAdapter.FiveImageHolder) {
            FocusNewAdapter.FiveImageHolder holder = (FocusNewAdapter.FiveImageHolder)viewHolder;
            if (!TextUtils.isEmpty(item.slogan)) {
                holder.mSloganTv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.sloganHighLight)) {
                    holder.mSloganTv.setText(item.slogan);
                } else {
                    StringUtils.highlightAllOccurrences(this.context, holder.mSloganTv, item.slogan, item.sloganHighLight, R.color.return_request_submit_btn_enable);
                }
            } else {
                holder.mSloganTv.setVisibility(View.GONE);
            }

            holder.mShopNameTv.setText(item.shop_name);
            holder.mShopNameTv.setBackground(item.isBlock == 1 && (!this.isBulkUpload || item.isAd == 1) ? this.context.getResources().getDrawable(R.drawable.stall_black_list_title_left_bg) : null);
            holder.mBlackListTv.setVisibility(item.isBlock == 1 && (!this.isBulkUpload || item.isAd == 1) ? View.VISIBLE : View.GONE);
            if (item.strengthFactory == 1) {
                holder.mStrengthIv.setVisibility(View.VISIBLE);
                holder.mStrengthIv.setImageResource(R.drawable.market_strength_factory);
            } else if (item.strength == 1) {
                holder.mStrengthIv.setVisibility(View.VISIBLE);
                holder.mStrengthIv.setImageResource(R.drawable.market_slzz);
            } else {
                holder.mStrengthIv.setVisibility(View.GONE);
            }

            holder.mGoldIv.setVisibility(item.isGoldShop ? View.VISIBLE : View.GONE);
            holder.mCooperateShopTagIv.setVisibility(item.cooperateShop == 1 ? View.VISIBLE : View.GONE);
            holder.mInfoDividerView.setVisibility(View.VISIBLE);
            String countText;
            if (item.followNum > 0) {
                holder.mFocusCountTv.setVisibility(View.VISIBLE);
                countText = String.format(this.context.getString(R.string.stall_home_follow_custom_count), String.valueOf(item.followNum));
                holder.mFocusCountTv.setText(countText);
            } else {
                holder.mFocusCountTv.setVisibility(View.GONE);
                holder.mInfoDividerView.setVisibility(View.GONE);
            }

            if (item.todayUpNum > 0) {
                holder.mNewCountTv.setVisibility(View.VISIBLE);
                countText = String.format(this.context.getString(R.string.model_up_new_num_today), String.valueOf(item.todayUpNum));
                holder.mNewCountTv.setText(countText);
            } else {
                holder.mNewCountTv.setVisibility(View.GONE);
                holder.mInfoDividerView.setVisibility(View.GONE);
            }

            if (this.isBulkUpload && item.isAd != 1) {
                holder.mFollowIv.setVisibility(View.GONE);
                holder.tvBulkUpload.setVisibility(View.VISIBLE);
                holder.ivBulkUploadNew.setVisibility(isShowHotCount ? View.VISIBLE : View.GONE);
            } else {
                holder.mFollowIv.setVisibility(View.VISIBLE);
                this.setFollowIcon(holder.mFollowIv, item.isFollowed == 1, false, item.isBlock == 1);
                holder.tvBulkUpload.setVisibility(View.GONE);
                holder.ivBulkUploadNew.setVisibility(View.GONE);
            }

            if (EmptyCheckUtils.isListNotEmpty(item.itemList)) {
                holder.mGoodsImgLayout.setVisibility(View.VISIBLE);
                String url = DensityUtils.formatImageUrl(item.itemList.get(0).indexImgUrl);
                ImageLoader.getInstance().loadUrl(this.context, url).into(holder.mGoodsImgIv0);
                i = item.itemList.size();
                if (i > 1) {
                    holder.mGoodsImgIv1.setVisibility(View.VISIBLE);
                    url = DensityUtils.formatImageUrl(item.itemList.get(1).indexImgUrl);
                    ImageLoader.getInstance().loadUrl(this.context, url).into(holder.mGoodsImgIv1);
                } else {
                    holder.mGoodsImgIv1.setVisibility(View.INVISIBLE);
                }

                // The second row holds indices 2 to 4, and with exactly five images all three are
                // filled. A missing slot is INVISIBLE, as in the two-image branch.
                if (i > 2) {
                    holder.mGoodsImgLayout2.setVisibility(View.VISIBLE);
                    url = DensityUtils.formatImageUrl(item.itemList.get(2).indexImgUrl);
                    ImageLoader.getInstance().loadUrl(this.context, url).into(holder.mGoodsImgIv2);
                    if (i > 3) {
                        holder.mGoodsImgIv3.setVisibility(View.VISIBLE);
                        url = DensityUtils.formatImageUrl(item.itemList.get(3).indexImgUrl);
                        ImageLoader.getInstance().loadUrl(this.context, url).into(holder.mGoodsImgIv3);
                    } else {
                        holder.mGoodsImgIv3.setVisibility(View.INVISIBLE);
                    }

                    if (i > 4) {
                        holder.mGoodsImgIv4.setVisibility(View.VISIBLE);
                        url = DensityUtils.formatImageUrl(item.itemList.get(4).indexImgUrl);
                        ImageLoader.getInstance().loadUrl(this.context, url).into(holder.mGoodsImgIv4);
                    } else {
                        holder.mGoodsImgIv4.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.mGoodsImgLayout2.setVisibility(View.GONE);
                }
            } else {
                holder.mGoodsImgLayout.setVisibility(View.GONE);
                holder.mGoodsImgLayout2.setVisibility(View.GONE);
            }

            if ("3".equals(item.creditLevel)) {
                holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_great);
                holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else if ("2".equals(item.creditLevel)) {
                holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_good);
                holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else if ("1".equals(item.creditLevel)) {
                holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_bad);
                holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else if ("0".equals(item.creditLevel)) {
                holder.mCreditLevelTagIv.setImageResource(R.drawable.ic_focus_new_credit_level_normal);
                holder.mCreditLevelTagIv.setVisibility(View.VISIBLE);
            } else {
                holder.mCreditLevelTagIv.setVisibility(View.GONE);
            }

            holder.mTimeTv.setText(item.timeText);
            holder.mAddressTv.setText(item.shop_address);
            holder.itemView.setTag(position);
            holder.mFollowIv.setTag(position);
        }

    }

    /**
     * Switches on the numbers getItemViewType returns, and any other value falls back to the
     * three-image layout. Rows are inflated with attachToRoot false, because RecyclerView attaches
     * them itself.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        switch(viewType) {
            case 2:
                view = LayoutInflater.from(this.context).inflate(R.layout.focus_new_two_image_item, parent, false);
                holder = new FocusNewAdapter.TwoImageHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(this.context).inflate(R.layout.focus_new_three_image_item, parent, false);
                holder = new FocusNewAdapter.ThreeImageHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(this.context).inflate(R.layout.focus_new_five_image_item, parent, false);
                holder = new FocusNewAdapter.FiveImageHolder(view);
                break;
            default:
                view = LayoutInflater.from(this.context).inflate(R.layout.focus_new_three_image_item, parent, false);
                holder = new FocusNewAdapter.ThreeImageHolder(view);
        }

        return holder;
    }

    /**
     * The HeaderFooterAdapter kept here is the one loadBulkUploadInfo notifies after setting the
     * first-mark tag. This adapter itself is not notified.
     */
    public void setWrapperAdapter(HeaderFooterAdapter wrapperAdapter) {
        this.wrapperAdapter = wrapperAdapter;
    }

    /**
     * The flag is only stored, and rows change on their next bind, so the caller must trigger a
     * refresh to see the switch.
     */
    public void setBulkUpload(boolean isBulkUpload) {
        this.isBulkUpload = isBulkUpload;
    }

    /**
     * Both values are read at click time, so set them before the list can be tapped; until then
     * tracking receives null.
     */
    public void setTrackingKeys(String pageTag, String sourcePage) {
        this.pageTag = pageTag;
        this.sourcePage = sourcePage;
    }

    /**
     * Rebuilds stallEntities from list, copying shop id, name, upload time window, ad flag and the
     * itemList reference. The ad fields are filled only when adDetail is present and keep their
     * defaults otherwise. A null or empty list leaves stallEntities empty. items is not touched
     * and nothing is notified, so this only changes what the next detail tap sends.
     */
    public void setStallData(List<FocusNewEntity.Item> list, int page, int pageCount, List<Integer> checkMarkeIds, int timeFilter) {
        this.stallEntities.clear();
        if (EmptyCheckUtils.isListNotEmpty(list)) {
            for (FocusNewEntity.Item entity : list) {
                FocusNewStallEntity stallEntity = new FocusNewStallEntity();
                stallEntity.shopId = entity.shop_id;
                stallEntity.shopName = entity.shop_name;
                stallEntity.upStartTime = entity.upStartTime;
                stallEntity.upEndTime = entity.upEndTime;
                // isAd becomes a boolean here, while the row item keeps it as an int compared with
                // 1.
                stallEntity.isAd = entity.isAd == 1;
                stallEntity.itemList = entity.itemList;
                if (entity.adDetail != null) {
                    stallEntity.materialId = entity.adDetail.getMaterialId();
                    stallEntity.adId = entity.adDetail.adId;
                    stallEntity.areaId = entity.adDetail.areaId;
                    stallEntity.exposureId = entity.adDetail.exposureId;
                    stallEntity.exposureValue = entity.adDetail.exposureValue;
                    stallEntity.adsType = entity.adDetail.adsType;
                }

                this.stallEntities.add(stallEntity);
            }
        }

        this.stallPage = page;
        this.stallPageCount = pageCount;
        // Stored by reference, so later changes to the caller's list show up in the next detail
        // tap.
        this.checkMarketIds = checkMarkeIds;
        this.timeFilter = timeFilter;
    }

    /**
     * Holder for rows with exactly five images. Its fields are filled by its ViewBinder, and its
     * click handlers call back into the adapter's items, openStallDetail, followShop and
     * loadBulkUploadInfo.
     */
    class FiveImageHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.tv_slogan})
        TextView mSloganTv;
        @Bind({R.id.tv_shop_name})
        TextView mShopNameTv;
        @Bind({R.id.tv_blacklist})
        TextView mBlackListTv;
        @Bind({R.id.iv_slzz})
        ImageView mStrengthIv;
        @Bind({R.id.iv_gold})
        ImageView mGoldIv;
        @Bind({R.id.iv_cooperate_shop_tag})
        ImageView mCooperateShopTagIv;
        @Bind({R.id.tv_focus_count})
        TextView mFocusCountTv;
        @Bind({R.id.view_info_divider})
        View mInfoDividerView;
        @Bind({R.id.tv_new_count})
        TextView mNewCountTv;
        @Bind({R.id.iv_follow})
        ImageView mFollowIv;
        @Bind({R.id.ll_goods_img})
        LinearLayout mGoodsImgLayout;
        @Bind({R.id.iv_goods_img0})
        SquareImageView mGoodsImgIv0;
        @Bind({R.id.iv_goods_img1})
        SquareImageView mGoodsImgIv1;
        @Bind({R.id.ll_goods_img2})
        LinearLayout mGoodsImgLayout2;
        @Bind({R.id.iv_goods_img2})
        SquareImageView mGoodsImgIv2;
        @Bind({R.id.iv_goods_img3})
        SquareImageView mGoodsImgIv3;
        @Bind({R.id.iv_goods_img4})
        SquareImageView mGoodsImgIv4;
        @Bind({R.id.tv_time})
        TextView mTimeTv;
        @Bind({R.id.tv_address})
        TextView mAddressTv;
        @Bind({R.id.iv_credit_level_tag})
        ImageView mCreditLevelTagIv;
        @Bind({R.id.tv_bulk_upload})
        TextView tvBulkUpload;
        @Bind({R.id.iv_bulk_upload_new})
        ImageView ivBulkUploadNew;

        FiveImageHolder(View itemView) {
            super(itemView);
            // Binding must come first, because the two listener registrations below dereference
            // mFollowIv and tvBulkUpload, which are null until this call.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onItemClick);
            this.mFollowIv.setOnClickListener(this::onFollowClick);
            // The bulk-upload button gets its row position from ItemClickListener rather than from
            // a view tag, and loads that row's upload records.
            this.tvBulkUpload.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View parent, View view, int position) {
                    FocusNewEntity.Item item = FocusNewAdapter.this.items.get(position);
                    loadBulkUploadInfo(item);
                }
            });
        }

        /**
         * The position comes from the tag written in onBindViewHolder. A value outside items is
         * ignored, and a shop_id of 0 or less opens nothing. The analytics click call runs in
         * every case.
         */
        @SensorsDataInstrumented
        private void onItemClick(View view) {
            int position = (Integer)view.getTag();
            if (position >= 0 && position < FocusNewAdapter.this.items.size()) {
                FocusNewEntity.Item item = FocusNewAdapter.this.items.get(position);
                if (item.shop_id > 0L) {
                    openStallDetail(position, item);
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * A followed shop opens the detail screen if its shop_id is positive. An unfollowed shop
         * is followed, and the tapped icon is passed on so the success callback can redraw it.
         * User taps on blocked shops do not arrive here, because setFollowIcon disables the icon.
         */
        @SensorsDataInstrumented
        private void onFollowClick(View view) {
            int position = (Integer)view.getTag();
            if (position >= 0 && position < FocusNewAdapter.this.items.size()) {
                FocusNewEntity.Item item = FocusNewAdapter.this.items.get(position);
                if (item.isFollowed == 1) {
                    if (item.shop_id > 0L) {
                        openStallDetail(position, item);
                    }
                } else {
                    followShop((ImageView)view, item, position);
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Holder for rows whose image count is not 2, 4 or 5. It adds a sixth image slot and the
     * remaining-count label. Its constructor and click handlers behave as in FiveImageHolder.
     */
    class ThreeImageHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.tv_slogan})
        TextView mSloganTv;
        @Bind({R.id.tv_shop_name})
        TextView mShopNameTv;
        @Bind({R.id.tv_blacklist})
        TextView mBlackListTv;
        @Bind({R.id.iv_slzz})
        ImageView mStrengthIv;
        @Bind({R.id.iv_gold})
        ImageView mGoldIv;
        @Bind({R.id.iv_cooperate_shop_tag})
        ImageView mCooperateShopTagIv;
        @Bind({R.id.tv_focus_count})
        TextView mFocusCountTv;
        @Bind({R.id.view_info_divider})
        View mInfoDividerView;
        @Bind({R.id.tv_new_count})
        TextView mNewCountTv;
        @Bind({R.id.iv_follow})
        ImageView mFollowIv;
        @Bind({R.id.ll_goods_img})
        LinearLayout mGoodsImgLayout;
        @Bind({R.id.iv_goods_img0})
        SquareImageView mGoodsImgIv0;
        @Bind({R.id.iv_goods_img1})
        SquareImageView mGoodsImgIv1;
        @Bind({R.id.iv_goods_img2})
        SquareImageView mGoodsImgIv2;
        @Bind({R.id.ll_goods_img2})
        LinearLayout mGoodsImgLayout2;
        @Bind({R.id.iv_goods_img3})
        SquareImageView mGoodsImgIv3;
        @Bind({R.id.iv_goods_img4})
        SquareImageView mGoodsImgIv4;
        @Bind({R.id.iv_goods_img5})
        SquareImageView mGoodsImgIv5;
        @Bind({R.id.tv_left_count})
        TextView mLeftCountTv;
        @Bind({R.id.tv_time})
        TextView mTimeTv;
        @Bind({R.id.tv_address})
        TextView mAddressTv;
        @Bind({R.id.iv_credit_level_tag})
        ImageView mCreditLevelTagIv;
        @Bind({R.id.tv_bulk_upload})
        TextView tvBulkUpload;
        @Bind({R.id.iv_bulk_upload_new})
        ImageView ivBulkUploadNew;

        ThreeImageHolder(View itemView) {
            super(itemView);
            // Must precede the listener setup below, which uses mFollowIv and tvBulkUpload.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onItemClick);
            this.mFollowIv.setOnClickListener(this::onFollowClick);
            this.tvBulkUpload.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View parent, View view, int position) {
                    FocusNewEntity.Item item = FocusNewAdapter.this.items.get(position);
                    loadBulkUploadInfo(item);
                }
            });
        }

        /**
         * Same rules as the five-image holder: position from the tag, range check, positive
         * shop_id, then click tracking.
         */
        @SensorsDataInstrumented
        private void onItemClick(View view) {
            int position = (Integer)view.getTag();
            if (position >= 0 && position < FocusNewAdapter.this.items.size()) {
                FocusNewEntity.Item item = FocusNewAdapter.this.items.get(position);
                if (item.shop_id > 0L) {
                    openStallDetail(position, item);
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Opens details when the shop is already followed; otherwise starts followShop with this
         * icon.
         */
        @SensorsDataInstrumented
        private void onFollowClick(View view) {
            int position = (Integer)view.getTag();
            if (position >= 0 && position < FocusNewAdapter.this.items.size()) {
                FocusNewEntity.Item item = FocusNewAdapter.this.items.get(position);
                if (item.isFollowed == 1) {
                    if (item.shop_id > 0L) {
                        openStallDetail(position, item);
                    }
                } else {
                    followShop((ImageView)view, item, position);
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Holder for rows with two or four images. Its second image row is bound from ll_goods_img_2,
     * and its constructor and handlers behave as in FiveImageHolder.
     */
    class TwoImageHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.tv_slogan})
        TextView mSloganTv;
        @Bind({R.id.tv_shop_name})
        TextView mShopNameTv;
        @Bind({R.id.tv_blacklist})
        TextView mBlackListTv;
        @Bind({R.id.iv_slzz})
        ImageView mStrengthIv;
        @Bind({R.id.iv_gold})
        ImageView mGoldIv;
        @Bind({R.id.iv_cooperate_shop_tag})
        ImageView mCooperateShopTagIv;
        @Bind({R.id.tv_focus_count})
        TextView mFocusCountTv;
        @Bind({R.id.view_info_divider})
        View mInfoDividerView;
        @Bind({R.id.tv_new_count})
        TextView mNewCountTv;
        @Bind({R.id.iv_follow})
        ImageView mFollowIv;
        @Bind({R.id.ll_goods_img})
        LinearLayout mGoodsImgLayout;
        @Bind({R.id.iv_goods_img0})
        SquareImageView mGoodsImgIv0;
        @Bind({R.id.iv_goods_img1})
        SquareImageView mGoodsImgIv1;
        @Bind({R.id.ll_goods_img_2})
        LinearLayout mGoodsImgLayout2;
        @Bind({R.id.iv_goods_img2})
        SquareImageView mGoodsImgIv2;
        @Bind({R.id.iv_goods_img3})
        SquareImageView mGoodsImgIv3;
        @Bind({R.id.tv_time})
        TextView mTimeTv;
        @Bind({R.id.tv_address})
        TextView mAddressTv;
        @Bind({R.id.iv_credit_level_tag})
        ImageView mCreditLevelTagIv;
        @Bind({R.id.tv_bulk_upload})
        TextView tvBulkUpload;
        @Bind({R.id.iv_bulk_upload_new})
        ImageView ivBulkUploadNew;

        TwoImageHolder(View itemView) {
            super(itemView);
            // Must precede the listener setup below, which uses mFollowIv and tvBulkUpload.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onItemClick);
            this.mFollowIv.setOnClickListener(this::onFollowClick);
            this.tvBulkUpload.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View parent, View view, int position) {
                    FocusNewEntity.Item item = FocusNewAdapter.this.items.get(position);
                    loadBulkUploadInfo(item);
                }
            });
        }

        /**
         * Opens the stall detail only for an in-range tagged position with a positive shop_id, and
         * always reports the click.
         */
        @SensorsDataInstrumented
        private void onItemClick(View view) {
            int position = (Integer)view.getTag();
            if (position >= 0 && position < FocusNewAdapter.this.items.size()) {
                FocusNewEntity.Item item = FocusNewAdapter.this.items.get(position);
                if (item.shop_id > 0L) {
                    openStallDetail(position, item);
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Opens details for a followed shop; otherwise follows it and lets the success callback
         * redraw this icon.
         */
        @SensorsDataInstrumented
        private void onFollowClick(View view) {
            int position = (Integer)view.getTag();
            if (position >= 0 && position < FocusNewAdapter.this.items.size()) {
                FocusNewEntity.Item item = FocusNewAdapter.this.items.get(position);
                if (item.isFollowed == 1) {
                    if (item.shop_id > 0L) {
                        openStallDetail(position, item);
                    }
                } else {
                    followShop((ImageView)view, item, position);
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
