/*
 * Lists followed suppliers and recommended suppliers in one RecyclerView, each row holding a
 * nested grid of goods, and reports taps to MinerixTracking. getItemViewType maps an item's type
 * field to one of two layouts, and any unrecognised type is shown as followed. A follow tap
 * disables the button and hands the item to OnFollowSupplierListener. markSupplierFocused then
 * sets the item's _isFocus flag and refreshes through the HeaderFooterAdapter given to
 * setParentAdapter. When the row is bound again, a focused recommendation shows the enter arrow in
 * place of the follow button.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import service.api.ProductDetailService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.distribute.DistributeSupplierHomeActivity;
import com.draletia.vvic.entity.FocusSupplierNewEntity;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/*
 * 新关注供应商adapter
 */
public class FocusSupplierAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are read from Item.type and are also used as the view type ids passed to
     * onCreateViewHolder.
     */
    public static final int TYPE_FOCUS = 1;  // 已关注
    public static final int TYPE_RECOMMEND = 2; // 推荐关注

    private Context context;
    private List<FocusSupplierNewEntity.Item> items;
    /**
     * The wrapping adapter that markSupplierFocused refreshes; it is null until setParentAdapter
     * is called.
     */
    private HeaderFooterAdapter parentAdapter;
    private FocusSupplierAdapter2.OnFollowSupplierListener followListener;

    public interface OnFollowSupplierListener {
        void onFollowClick(FocusSupplierNewEntity.Item item, int position);
    }

    public FocusSupplierAdapter2(Context context,
                                 List<FocusSupplierNewEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Covers a null list as well as an empty one, so onBindViewHolder is never asked for a row
        // that does not exist.
        return EmptyCheckUtils.isCollectionEmpty(items) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is empty no row exists, so the fallback value is never used for layout.
        if (EmptyCheckUtils.isCollectionEmpty(items)) {
            return TYPE_FOCUS;
        }
        // Example: type 2 gives TYPE_RECOMMEND, while type 1, 0 or 7 gives TYPE_FOCUS, so an
        // unknown type gets the followed-supplier layout.
        return items.get(position).type == TYPE_FOCUS ? TYPE_FOCUS
                : items.get(position).type == TYPE_RECOMMEND ? TYPE_RECOMMEND
                : TYPE_FOCUS;
    }

    public void setParentAdapter(HeaderFooterAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    /**
     * The item is looked up with indexOf, so the match follows Item's equals. An item that is not
     * in the list is ignored. parentAdapter must already be set, because the refresh dereferences
     * it.
     */
    public void markSupplierFocused(FocusSupplierNewEntity.Item item) {
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            int index = items.indexOf(item);
            if (index >= 0 && index < items.size()) {
                items.get(index)._isFocus = true;
                // Refreshes the whole outer adapter rather than this one, so the row is rebound
                // and shows the enter arrow instead of the follow button.
                parentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // item and position are captured by the listeners created below. A tap therefore acts on
        // the row as it was when last bound.
        FocusSupplierNewEntity.Item item = items.get(position);

        if (holder instanceof FocusSupplierViewHolder) {
            FocusSupplierViewHolder focusSupplierViewHolder = (FocusSupplierViewHolder) holder;

            // Listeners are replaced on every bind so that a recycled holder always points at its
            // current item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    DistributeSupplierHomeActivity.launch(context, item.supplierId);
                    // 供应商点击上报
                    reportSupplierClick(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            focusSupplierViewHolder.supplierName.setText(item.supplierName);

            focusSupplierViewHolder.updateFlag.setText(item.newDesc);

            // Each bind creates a new two-column grid and a new goods adapter; recommended rows
            // use three columns further down.
            focusSupplierViewHolder.imageList.setLayoutManager(new GridLayoutManager(context, 2));
            BaseQuickAdapter<FocusSupplierNewEntity.GoodsInfo, BaseViewHolder> imageAdapter = new FocusSupplierAdapter();
            focusSupplierViewHolder.imageList.setAdapter(imageAdapter);
            // The goods adapter is given this supplier's itemList directly.
            imageAdapter.setNewInstance(item.itemList);
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter,
                                        View view,
                                        int position) {

                    // This position parameter is the index within the goods grid, not the supplier
                    // row; it hides the outer position and is also the index that gets reported.
                    FocusSupplierNewEntity.GoodsInfo goodsInfo = (FocusSupplierNewEntity.GoodsInfo) adapter.getData().get(position);

                    // The product-detail service is fetched through ARouter on each tap. If none
                    // is found, no detail opens, but the click is still reported below.
                    ProductDetailService productDetailService = (ProductDetailService) ARouter.getInstance().build("/app_service/IIntentProductDetailService")
                            .navigation();
                    if (productDetailService != null) {
                        productDetailService.openDetailByItemId(context, goodsInfo.itemId);
                    }

                    // 关注供应商的图片点击上报
                    MinerixTracking.trackClickWithIndexAndSegment(context,
                            "new_item_list",
                            "c_item",
                            goodsInfo.itemId,
                            IndexUtils.makeIndexPair(position),
                            MinerixSegments.build("tab=关注上新",
                                    "expose_no=" + item.expose_no));
                }
            });
        } else if (holder instanceof RecommendViewHolder) {
            RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    DistributeSupplierHomeActivity.launch(context, item.supplierId);
                    // 推荐供应商点击上报
                    reportSupplierClick(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            recommendViewHolder.supplierName.setText(item.supplierName);

            // Cleared first because a recycled holder still holds the previous supplier's tag
            // views.
            recommendViewHolder.majorTagLayout.removeAllViews();
            if (!TextUtils.isEmpty(item.category)) {
                recommendViewHolder.majorTitle.setText(context.getString(R.string.m_physical_supplier_major_title));
                // Example: "dress,shirt" becomes two tag views. Because String.split drops
                // trailing empty strings, "dress," becomes one tag, while "a,,b" keeps an empty
                // middle tag.
                String[] tags = item.category.split(",");
                for (String tag : tags) {
                    TextView tagView = new TextView(context);
                    tagView.setText(tag);
                    tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                    tagView.setTextColor(context.getResources().getColor(R.color.lib_base_color_fc72a5));
                    tagView.setBackgroundResource(R.drawable.lib_base_re_fafafa_2dp);
                    tagView.setPadding(DensityUtils.dpToPx(context, 3),
                            DensityUtils.dpToPx(context, 1),
                            DensityUtils.dpToPx(context, 3),
                            DensityUtils.dpToPx(context, 1));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = DensityUtils.dpToPx(context, 4);
                    tagView.setLayoutParams(params);

                    recommendViewHolder.majorTagLayout.addView(tagView);
                }
            } else {
                // With no category, the title shows the no-main-product text and the tag row stays
                // empty.
                recommendViewHolder.majorTitle.setText(context.getString(R.string.m_physical_product_detail_no_main_product));
            }

            // Re-enabled on each bind because an earlier tap on this holder may have disabled it.
            recommendViewHolder.focusButton.setEnabled(true);
            recommendViewHolder.focusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Disabled at once so that repeat taps cannot fire the listener again; it
                    // stays disabled until the row is next bound.
                    recommendViewHolder.focusButton.setEnabled(false);

                    if (null != followListener) {
                        // position is the row index from bind time. The listener is optional, so
                        // without one the tap is only reported.
                        followListener.onFollowClick(item, position);
                    }
                    // 关注供应商点击上报
                    MinerixTracking.trackClickInSection(context,
                            "new_item_list",
                            "c_focus",
                            item.supplierId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            recommendViewHolder.enterArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    DistributeSupplierHomeActivity.launch(context, item.supplierId);
                    // 推荐关注进入按钮
                    reportSupplierClick(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // _isFocus, set by markSupplierFocused, chooses between the enter arrow and the follow
            // button.
            if (item._isFocus) {
                recommendViewHolder.enterArrow.setVisibility(View.VISIBLE);
                recommendViewHolder.focusButton.setVisibility(View.GONE);
            } else {
                recommendViewHolder.enterArrow.setVisibility(View.GONE);
                recommendViewHolder.focusButton.setVisibility(View.VISIBLE);
            }

            recommendViewHolder.imageList.setLayoutManager(new GridLayoutManager(context, 3));
            BaseQuickAdapter<FocusSupplierNewEntity.GoodsInfo, BaseViewHolder> imageAdapter = new FocusSupplierAdapter();
            recommendViewHolder.imageList.setAdapter(imageAdapter);
            imageAdapter.setNewInstance(item.itemList);
            // On recommended rows, a tap on a goods image opens the supplier home, not the product
            // detail, and reports it as a supplier click.
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter,
                                        View view,
                                        int position) {
                    // 推荐关注进入
                    DistributeSupplierHomeActivity.launch(context, item.supplierId);
                    // 推荐关注进入供应商上报
                    reportSupplierClick(item);
                }
            });

            recommendViewHolder.addressText.setText(item.address);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        if (TYPE_RECOMMEND == viewType) {
            // Both layouts inflate with the parent's context and attachToRoot false, leaving the
            // attaching to RecyclerView.
            View popView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.m_physical_fs_recommend_item, parent, false);
            return new RecommendViewHolder(popView);
        } else {
            View popView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.m_physical_fs_focus_supplier_item, parent, false);
            return new FocusSupplierViewHolder(popView);
        }
    }

    public void setOnFollowSupplierListener(OnFollowSupplierListener listener) {
        this.followListener = listener;
    }

    class FocusSupplierViewHolder extends RecyclerView.ViewHolder {
        TextView supplierName;
        TextView updateFlag;
        RecyclerView imageList;
        TextView moreText;

        public FocusSupplierViewHolder(View itemView) {
            super(itemView);

            supplierName = itemView.findViewById(R.id.tv_supplier_name);
            updateFlag = itemView.findViewById(R.id.tv_update_flag);
            moreText = itemView.findViewById(R.id.tv_more);
            imageList = itemView.findViewById(R.id.rv_image);
        }
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {
        TextView supplierName;
        // LinearLayout -> TextView[]
        LinearLayout majorTagLayout;
        TextView majorTitle;
        RecyclerView imageList;
        ImageView enterArrow;
        ImageView focusButton;
        TextView addressText;

        public RecommendViewHolder(View itemView) {
            super(itemView);

            supplierName = itemView.findViewById(R.id.tv_supplier_name);
            majorTagLayout = itemView.findViewById(R.id.ll_supplier_major_tag);
            majorTitle = itemView.findViewById(R.id.tv_supplier_major_title);
            imageList = itemView.findViewById(R.id.rv_image);
            enterArrow = itemView.findViewById(R.id.iv_into_supplier);
            focusButton = itemView.findViewById(R.id.iv_focus_supplier);
            addressText = itemView.findViewById(R.id.tv_supplier_address);
        }
    }

    /**
     * item_source is "fav_shop" for followed suppliers and "rec" for all other types. No index
     * pair is sent, unlike goods clicks, but expose_no is included.
     */
    private void reportSupplierClick(FocusSupplierNewEntity.Item item) {
        String itemSource = "rec";
        if (item.type == FocusSupplierAdapter2.TYPE_FOCUS) {
            itemSource = "fav_shop";
        }

        MinerixTracking.trackClickWithIndexAndSegment(context,
                "new_item_list",
                "c_supplier",
                item.supplierId,
                null,
                MinerixSegments.build("tab=关注上新",
                        "item_source=" + itemSource,
                        "expose_no=" + item.expose_no));
    }
}
