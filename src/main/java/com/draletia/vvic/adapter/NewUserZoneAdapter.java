/*
 * Drives a RecyclerView whose rows come from two lists placed end to end: stall entries first,
 * then item entries at positions offset by the stall count. getItemViewType picks one of five row
 * kinds from flags on each entry, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder looks the entry up again to fill the holder. Bound positions are kept in view
 * tags so click handlers can find the entry, open the full list screen or show an explanation
 * dialog. Holder callbacks send tracking events, and one product holder is remembered at a time so
 * its shade can be hidden later.
 */
package com.draletia.vvic.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.NewUserZoneAllKindActivity;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.BaseStallEntity;
import com.draletia.vvic.entity.NewUserZoneHomeEntity;
import com.draletia.vvic.ui.view.NewUserZoneStallBView;
import com.draletia.vvic.ui.view.ProductBaseView;
import com.draletia.vvic.ui.view.StallBaseView;

import app.constants.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public class NewUserZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, but the constructor replaces it with the caller's reference, which
     * may be null, so size reads below guard against null.
     */
    private List<NewUserZoneHomeEntity.NewUserZoneStallEntity> stallEntities = new ArrayList<>();
    private List<NewUserZoneHomeEntity.NewUserZoneItemEntity> itemEntities;
    private Context context;
    /**
     * The explanation dialog currently held. showDialog creates it on demand, and it is set back
     * to null when dismissed so a later request builds a new one.
     */
    private CustomDialog mDialog;
    //商铺A
    private final int viewTypeStallA = 0;
    //商铺B
    private final int viewTypeStallB = 1;
    //标题
    private final int viewTypeTitle = 2;
    // 查看更多
    private final int viewTypeEnding = 3;
    //item
    private final int viewTypeItem = 4;

    /**
     * Stores both lists by reference, not as copies, and either may be null; the size checks treat
     * null as empty. The dialog code casts context to Activity, so an Activity is expected here.
     */
    public NewUserZoneAdapter(Context context, List<NewUserZoneHomeEntity.NewUserZoneStallEntity> stallEntities, List<NewUserZoneHomeEntity.NewUserZoneItemEntity> itemEntities) {
        this.stallEntities = stallEntities;
        this.itemEntities = itemEntities;
        this.context = context;
    }

    /**
     * Turns an adapter position into an index in itemEntities by subtracting the stall count. For
     * example, with 3 stalls position 4 gives index 1. The result is not checked against the item
     * list size.
     */
    private int computeItemIndex(int position) {
        int size = stallEntities == null ? 0 : stallEntities.size();
        return position - size;
    }

    /**
     * Maps a type id to a title text colour. Ids 1 and 4 share one colour, and 2 and 3 each have
     * their own. Every other id falls to the default, including the 5 used for item-list titles.
     */
    public static int getTitleColor(Context context, int typeId) {
        switch (typeId) {
            case 1:
                return ContextCompat.getColor(context, R.color.color_40071d);
            case 2:
                return ContextCompat.getColor(context, R.color.color_431e04);
            case 3:
                return ContextCompat.getColor(context, R.color.color_041942);
            case 4:
                return ContextCompat.getColor(context, R.color.color_40071d);
            default:
                return ContextCompat.getColor(context, R.color.color_2d0740);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the two sizes added, with a null list counting as zero; for example, 3
        // stalls and 5 items give 8 rows.
        return (stallEntities == null ? 0 : stallEntities.size()) + (itemEntities == null ? 0 : itemEntities.size());
    }

    /**
     * Within the stall range, a title divider wins over the ending flag, which wins over _id_ 1
     * (stall layout A), and any other stall uses layout B. Past the stall range, an item entry is
     * a title row if flagged, otherwise a product row. When both lists are empty, or the position
     * lies past the stalls with no items, the product type is returned.
     */
    @Override
    public int getItemViewType(int position) {
        int stallEntitiesSize = stallEntities == null ? 0 : stallEntities.size();
        //Item entity 个数
        int itemEntitySize = itemEntities == null ? 0 : itemEntities.size();

        if (stallEntitiesSize > 0) {
            // 说明在档口资源范围内
            if (position < stallEntitiesSize) {
                NewUserZoneHomeEntity.NewUserZoneStallEntity stallItem = stallEntities.get(position);
                if (stallItem._isTitleDivider_) {
                    return viewTypeTitle;
                } else if (stallItem._isEndingMore_) {
                    return viewTypeEnding;
                } else if (stallItem._id_ == 1) {
                    return viewTypeStallA;
                }
                return viewTypeStallB;
            }
            // Reached only for positions at or beyond the stall count. For example, with 3 stalls,
            // position 5 reads itemEntities.get(2).
            if (itemEntitySize > 0) {
                // 找到在item当中的位置
                NewUserZoneHomeEntity.NewUserZoneItemEntity itemEntity = itemEntities.get(computeItemIndex(position));
                if (itemEntity._isTitleDivider_) {
                    return viewTypeTitle;
                }

                return viewTypeItem;
            }
        } else if (itemEntitySize > 0) {
            NewUserZoneHomeEntity.NewUserZoneItemEntity itemEntity = itemEntities.get(computeItemIndex(position));
            if (itemEntity._isTitleDivider_) {
                return viewTypeTitle;
            }
            return viewTypeItem;
        }
        return viewTypeItem;
    }

    /**
     * Dispatches on the holder's class rather than the view type, and re-reads the entry from the
     * lists using the position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Title rows can come from either list, so isItemPosition decides which list and which
        // fields to read. The position is stored as the info icon's tag so onContentExplainClick
        // can read it back.
        if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = ((TitleHolder) holder);
            if (!isItemPosition(position)) {
                NewUserZoneHomeEntity.NewUserZoneStallEntity item = stallEntities.get(position);
                if (item._isTitleDivider_) {
                    ImageLoader.getInstance().loadUrl(context, item._bgUrl_).into(titleHolder.mTitleBgIv);
                    titleHolder.mTitleTv.setText(item._title_);
                    titleHolder.mTitleTv.setTextColor(getTitleColor(context, item._id_));
                    titleHolder.mTitleContentTv.setText(item._descrition_);
                    titleHolder.mTitleContentTv.setTextColor(getTitleColor(context, item._id_));
                    // The info icon is shown only when the entry has explanation text for the
                    // dialog.
                    titleHolder.mContentExplainIv.setVisibility(TextUtils.isEmpty(item._dialogDescrition_) ? View.GONE : View.VISIBLE);
                    titleHolder.mContentExplainIv.setTag(position);
                }
            } else {
                int stallEntitiesSize = stallEntities == null ? 0 : stallEntities.size();
                // Item-list titles are indexed by position minus the stall count, and both texts
                // use colour id 5, which resolves to the default colour.
                NewUserZoneHomeEntity.NewUserZoneItemEntity item = itemEntities.get(position - stallEntitiesSize);
                if (item._isTitleDivider_) {
                    ImageLoader.getInstance().loadUrl(context, item._bgUrl_).into(titleHolder.mTitleBgIv);
                    titleHolder.mTitleTv.setText(item.title);
                    titleHolder.mTitleTv.setTextColor(getTitleColor(context, 5));
                    titleHolder.mTitleContentTv.setText(item._descrition_);
                    titleHolder.mTitleContentTv.setTextColor(getTitleColor(context, 5));
                    titleHolder.mContentExplainIv.setVisibility(TextUtils.isEmpty(item._dialogDescrition_) ? View.GONE : View.VISIBLE);
                    titleHolder.mContentExplainIv.setTag(position);
                }
            }
        } else if (holder instanceof StallViewHolder) {
            // Stall rows are bound only when the position falls inside the stall list. The entry's
            // own _position_ value, not the adapter position, is what the view receives.
            int stallEntitiesSize = stallEntities == null ? 0 : stallEntities.size();
            if (stallEntitiesSize > 0 && position < stallEntitiesSize) {
                NewUserZoneHomeEntity.NewUserZoneStallEntity bean = stallEntities.get(position);
                ((StallViewHolder) holder).stallView.bindData(bean, bean._position_);
            }
        } else if (holder instanceof StallBViewHolder) {
            int stallEntitiesSize = stallEntities == null ? 0 : stallEntities.size();
            if (stallEntitiesSize > 0 && position < stallEntitiesSize) {
                NewUserZoneHomeEntity.NewUserZoneStallEntity bean = stallEntities.get(position);
                ((StallBViewHolder) holder).stallBView.bindData(bean, bean._position_);
            }
        } else if (holder instanceof EndingMoreHolder) {
            // The ending row stores its position as the row's tag so onEndingMoreClick can find
            // the stall entry again.
            if (!isItemPosition(position)) {
                NewUserZoneHomeEntity.NewUserZoneStallEntity item = stallEntities.get(position);
                if (item._isEndingMore_) {
                    holder.itemView.setTag(position);
                }
            }
        } else if (holder instanceof ProductViewHolder) {

            int stallEntitiesSize = stallEntities == null ? 0 : stallEntities.size();

            // 标记数据偏移数
            int dataOffect = 0;
            // 判断itemEntiry的第一个item是否为标题,是则+1,相减时候就会跳过去
            if (itemEntities.get(0)._isTitleDivider_) {
                dataOffect = 1;
            }
            // Skips a leading title entry in the product numbering. For example, with 3 stalls and
            // itemEntities[0] a title, position 5 gives itemEntityPosition 1; the entry at index 2
            // is bound and 1 is passed as its display position.
            int itemEntityPosition = position - stallEntitiesSize - dataOffect;
            // An empty list, or a position outside the product range, leaves the holder unbound.
            if (!EmptyCheckUtils.isListNotEmpty(itemEntities) || itemEntityPosition < 0 || itemEntityPosition >= itemEntities.size() - dataOffect) {
                return;
            }
            ProductViewHolder productholder = (ProductViewHolder) holder;
            NewUserZoneHomeEntity.NewUserZoneItemEntity itemEntity = itemEntities.get(itemEntityPosition + dataOffect);
            productholder.productView.bind(itemEntity, itemEntityPosition);
            productholder.productView.updateSalesText(false, false);
            // Storing the holder as the view's tag lets the shade listener in ProductViewHolder
            // get the holder back from the view.
            productholder.productView.setTag(productholder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates one layout per row kind. The type fields can serve as case labels because they
        // are final ints with constant initializers. Any other value falls to the product layout.
        switch (viewType) {
            case viewTypeTitle:
                View titleView = LayoutInflater.from(context).inflate(R.layout.new_user_zone_title_layout, parent, false);
                return new TitleHolder(titleView);
            case viewTypeStallA:
                View stallAView = LayoutInflater.from(context).inflate(R.layout.new_user_zone_stall_a_layout, parent, false);
                return new StallViewHolder(stallAView);
            case viewTypeStallB:
                View stallBView = LayoutInflater.from(context).inflate(R.layout.new_user_zone_stall_b_layout, parent, false);
                return new StallBViewHolder(stallBView);
            case viewTypeEnding:
                View endingView = LayoutInflater.from(context).inflate(R.layout.new_user_zone_ending_more_layout, parent, false);
                return new EndingMoreHolder(endingView);
            default:
                View view = LayoutInflater.from(context).inflate(R.layout.new_user_zone_hot_item_layout, parent, false);
                return new ProductViewHolder(view);
        }
    }

    /**
     * Entries of any other class are ignored. A stall with ad details reports its ad material id,
     * indexed by the given container position, with request, shop and ad fields. Otherwise the
     * shop id is reported as a follow or shop event, indexed by the entity's own _position_.
     */
    private void trackStallExpose(int containerPosition, BaseStallEntity baseStallEntity, boolean isFollow) {
        if (baseStallEntity instanceof NewUserZoneHomeEntity.NewUserZoneStallEntity) {
            NewUserZoneHomeEntity.NewUserZoneStallEntity entity = (NewUserZoneHomeEntity.NewUserZoneStallEntity) baseStallEntity;
            if (entity.adDetail != null) {
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_ad_materialid", entity.adDetail.getMaterialId(), IndexUtils.makeIndexPair(containerPosition)
                        , MinerixSegments.build("request_no=" + entity.requestNo
                                , "expose_no=" + entity.exposeNo
                                , "shop_id=" + entity.shopId
                                , "ad_id=" + entity.adDetail.adId
                                , "ad=" + entity.adDetail.ad_exposure_detail
                                , "tab=" + NewUserZoneAllKindActivity.getTabName(entity._id_)
                        ));
            } else {
                MinerixTracking.trackExposureWithIndexAndSegment(context, isFollow ? "c_focus" : "c_shop", String.valueOf(entity.shopId), IndexUtils.makeIndexPair(entity._position_)
                        , MinerixSegments.build("expose_no=" + entity.exposeNo
                                , "tab=" + NewUserZoneAllKindActivity.getTabName(entity._id_)
                        ));
            }
        }
    }

    /**
     * Reports one product image inside a stall; index selects from entity.items and must be in
     * range. The ad event is used only when both the stall and that item carry ad details. The
     * index pair is built from position + 1 and index.
     */
    private void trackStallItemExpose(int position, int index, BaseStallEntity bean) {
        if (bean instanceof NewUserZoneHomeEntity.NewUserZoneStallEntity) {
            NewUserZoneHomeEntity.NewUserZoneStallEntity entity = (NewUserZoneHomeEntity.NewUserZoneStallEntity) bean;
            BaseStallEntity.BaseStallItemBean itemBean = entity.items.get(index);
            if (entity.adDetail != null && itemBean.adDetail != null) {
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_ad_materialid", itemBean.adDetail.getMaterialId(), IndexUtils.makeIndexPairFrom(position + 1, index)
                        , MinerixSegments.build(
                                "request_no=" + entity.requestNo
                                , "expose_no=" + entity.exposeNo
                                , "item_id=" + itemBean.itemId
                                , "ad_id=" + itemBean.adDetail.adId
                                , "ad=" + itemBean.adDetail.ad_exposure_detail
                                , "tab=" + NewUserZoneAllKindActivity.getTabName(entity._id_)
                        ));
            } else {
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", itemBean.itemId, IndexUtils.makeIndexPairFrom(position + 1, index)
                        , MinerixSegments.build("expose_no=" + entity.exposeNo,
                                "tab=" + NewUserZoneAllKindActivity.getTabName(entity._id_)
                                + ""));
            }
        }
    }

    /**
     * Returns true when the position lies past the stall entries and the item list is non-empty,
     * or when there are no stalls but there are items. Otherwise it returns false, including when
     * both lists are empty. The position is not compared with the item count.
     */
    private boolean isItemPosition(int position) {
        int stallEntitiesSize = stallEntities == null ? 0 : stallEntities.size();
        //Item entity 个数
        int itemEntitySize = itemEntities == null ? 0 : itemEntities.size();

        if (stallEntitiesSize > 0) {
            if (position < stallEntitiesSize) {
                return false;
            } else if (itemEntitySize > 0) {
                return true;
            }
        } else if (itemEntitySize > 0) {
            return true;
        }
        return false;
    }

    /**
     * Holder for stall layout A, whose inflated root must be a StallBaseView. Shop and image
     * callbacks go to the two track methods, and the follow callback passes isFollow as true.
     */
    class StallViewHolder extends RecyclerView.ViewHolder {

        StallBaseView stallView;

        StallViewHolder(@NonNull View itemView) {
            super(itemView);
            stallView = (StallBaseView) itemView;
            stallView.setOnClickRecordListener(new StallBaseView.OnClickRecordListener() {
                @Override
                public void onShopClicked(int position, BaseStallEntity baseStallEntity) {
                    trackStallExpose(position, baseStallEntity, false);
                }

                @Override
                public void onItemImageClicked(int containerPosition, int index, BaseStallEntity bean) {
                    trackStallItemExpose(containerPosition, index, bean);
                }

                @Override
                public void onFollowClicked(int position, BaseStallEntity baseStallEntity) {
                    trackStallExpose(position, baseStallEntity, true);
                }
            });
        }
    }

    /**
     * Works like StallViewHolder but for layout B, whose root must be a NewUserZoneStallBView. It
     * reuses the same listener type and track methods.
     */
    class StallBViewHolder extends RecyclerView.ViewHolder {

        NewUserZoneStallBView stallBView;

        StallBViewHolder(@NonNull View itemView) {
            super(itemView);
            stallBView = (NewUserZoneStallBView) itemView;
            stallBView.setOnClickRecordListener(new StallBaseView.OnClickRecordListener() {
                @Override
                public void onShopClicked(int position, BaseStallEntity baseStallEntity) {
                    trackStallExpose(position, baseStallEntity, false);
                }

                @Override
                public void onItemImageClicked(int containerPosition, int index, BaseStallEntity bean) {
                    trackStallItemExpose(containerPosition, index, bean);
                }

                @Override
                public void onFollowClicked(int position, BaseStallEntity baseStallEntity) {
                    trackStallExpose(position, baseStallEntity, true);
                }
            });
        }
    }

    class EndingMoreHolder extends RecyclerView.ViewHolder {

        EndingMoreHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this::onEndingMoreClick);
        }

        @SensorsDataInstrumented
        private void onEndingMoreClick(View v) {
            // Reads back the position that onBindViewHolder stored as this row's tag.
            int position = (int) v.getTag();
            NewUserZoneHomeEntity.NewUserZoneStallEntity item = stallEntities.get(position);
            if (item._isEndingMore_) {
                // Opens the full list screen by route, passing the stall's _id_ as the tab value.
                ARouter.getInstance().build("/app/NewUserZoneAllKindActivity").withInt("tab", item._id_).navigation();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Holder for title rows from either list. ButterKnife.bind fills the four fields through the
     * ViewBinder, so it must run before the listener is attached to mContentExplainIv.
     */
    class TitleHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_title_bg)
        CustomSizeImageView mTitleBgIv;

        @Bind(R.id.tv_title)
        TextView mTitleTv;

        @Bind(R.id.tv_title_content)
        TextView mTitleContentTv;

        @Bind(R.id.iv_content_explain)
        ImageView mContentExplainIv;

        TitleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContentExplainIv.setOnClickListener(this::onContentExplainClick);
        }

        @SensorsDataInstrumented
        private void onContentExplainClick(View v) {
            // Applies the same isItemPosition test used in binding, so the tagged position is read
            // from the list it was bound from.
            int position = (int) v.getTag();
            String dialogTitle = "";
            String dialogContent = "";
            if (!isItemPosition(position)) {
                NewUserZoneHomeEntity.NewUserZoneStallEntity item = stallEntities.get(position);
                dialogTitle = item._dialogTitle_;
                dialogContent = item._dialogDescrition_;
            } else {
                NewUserZoneHomeEntity.NewUserZoneItemEntity item = itemEntities.get(computeItemIndex(position));
                dialogTitle = item._dialogTitle_;
                dialogContent = item._dialogDescrition_;
            }
            showDialog(dialogTitle, dialogContent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Set by a product view's onShadowHide callback and consumed by releaseShadowHolder, which
     * runs whenever any product view reports onShadowShow; only one holder is kept at a time.
     */
    private RecyclerView.ViewHolder shadowHolder;

    class ProductViewHolder extends RecyclerView.ViewHolder {

        ProductBaseView productView;

        ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated root of the product layout must be a ProductBaseView, or this cast
            // throws.
            productView = (ProductBaseView) itemView;
            productView.setOnShowAndHideShadowListener(new ProductBaseView.ShadowVisibilityListener() {
                @Override
                public void onShadowShow(int position) {
                    // Before a new shade shows, the shade on the remembered holder is hidden and
                    // the holder is forgotten.
                    releaseShadowHolder();
                }

                @Override
                public void onShadowHide(int position, ProductBaseView view) {
                    if (null != view) {
                        Object object = view.getTag();
                        // The tag holds the holder set in onBindViewHolder; any other tag value is
                        // ignored.
                        if (null != object && object instanceof RecyclerView.ViewHolder) {
                            shadowHolder = (RecyclerView.ViewHolder) object;
                        }
                    }
                }
            });
            productView.setOnClickRecordListener(new ProductBaseView.RecordListener() {
                @Override
                public void onRecorded(int position, BaseProductEntity bean) {
                    // Product events use tab id 5. Ad products report their material id with the
                    // click detail, and the others report the product id.
                    if (bean == null) return;
                    if (bean.ad_detail != null) {
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_ad_materialid", bean.ad_detail.getMaterialId(), IndexUtils.makeIndexPair(position)
                                , MinerixSegments.build("expose_no=" + bean.exposeNo
                                        , "item_id=" + bean.id
                                        , "ad_id=" + bean.ad_detail.adId
                                        , "ad=" + bean.ad_detail.ad_click_detail
                                        , "tab=" + NewUserZoneAllKindActivity.getTabName(5)
                                ));
                    } else
                        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_item", bean.id, IndexUtils.makeIndexPair(position)
                                , MinerixSegments.build("expose_no=" + bean.exposeNo
                                        , "tab=" + NewUserZoneAllKindActivity.getTabName(5)));
                }

                @Override
                public void onUnrecorded(int position, BaseProductEntity bean) {

                    if (bean == null) return;
                    // Sends a favourite event whose value is "0" when the product is already
                    // favourited and "1" otherwise.
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_fav_item", bean.is_favorited ? "0" : "1", IndexUtils.makeIndexPair(position)
                            , MinerixSegments.build("expose_no=" + bean.exposeNo
                                    , "item_id=" + bean.id
                                    , "tab=" + NewUserZoneAllKindActivity.getTabName(5)));
                }
            });
        }
    }

    /**
     * Does nothing when no holder is remembered. Otherwise it hides the quick shade if the holder
     * is a product holder, then clears the reference whatever its type.
     */
    public void releaseShadowHolder() {
        if (null == shadowHolder) return;
        if (shadowHolder instanceof ProductViewHolder) {
            ProductViewHolder holder = (ProductViewHolder) shadowHolder;
            holder.productView.hideQuickShade();
        }
        shadowHolder = null;
    }

    @SensorsDataInstrumented
    private void onDialogButtonClick(View v) {

        // Dismisses only while the dialog is showing and the Activity is not finishing. context is
        // cast to Activity here, so a different Context type throws.
        if (mDialog != null && mDialog.isShowing() && !((Activity) context).isFinishing()) {
            mDialog.dismiss();
            mDialog = null;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Clears the held dialog on any dismissal, including back press and outside touch, so the next
     * showDialog builds a new one.
     */
    private void onDialogDismiss(DialogInterface dialog) {
        if (null != mDialog) {
            mDialog = null;
        }
    }

    private void showDialog(String title, String msg) {

        // Builds the dialog only when none is held. It is a full-width bottom panel with the given
        // title and message and one button wired to onDialogButtonClick.
        if (mDialog == null) {

            mDialog = CustomDialog.Builder.withContext(context)
                    .setLayoutId(R.layout.shop_info_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(0)
                    .setFullWidth()
                    .setWidth(ScreenMetrics.screenWidth)
                    .setGravity(Gravity.BOTTOM)
                    .setText(R.id.tv_title, title)
                    .setText(R.id.tv_msg, msg)
                    .setTextSize(R.id.tv_msg, 14f)
                    .setText(R.id.tv_cancel, context.getString(R.string.dialog_know_it))
                    .setOnClickListener(R.id.tv_cancel, this::onDialogButtonClick)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setOnDismissListener(this::onDialogDismiss)
                    .create();
        }

        if (mDialog != null) {
            // Skips show while the dialog is already showing or the Activity is finishing.
            if (!mDialog.isShowing() && !((Activity) context).isFinishing()) {
                mDialog.show();
            }
        }
    }

}
