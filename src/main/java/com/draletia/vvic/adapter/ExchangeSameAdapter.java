/*
 * Adapter for a RecyclerView listing same-style products that can replace an item, showing either
 * divider rows or product rows. onBindViewHolder fills a product row and stores its position in
 * tags on the exchange button and the image. onClick reads those tags back. The exchange path only
 * goes ahead when the candidate's city market code equals the adapter's; it then runs
 * fetchSkuAndPick, then showSkuPicker, then postExchangeItem. That last step posts an event chosen
 * by bizType and then closes the hosting activity. Clicking the image opens the product detail
 * and, for ad products, reports an exposure.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.base.eventbus.ItemChangedEvent;
import com.lorlavik.module.base.eventbus.OrderSyncExchangeEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.LookingSameTabBarBusiness;
import com.draletia.vvic.business.SkuAttrSelectDialog2;
import com.draletia.vvic.entity.OrderDetailEntity;
import com.draletia.vvic.entity.ProductAllImageEntitys;
import com.draletia.vvic.entity.ProductSearchResult;
import com.draletia.vvic.entity.SkuEntity;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.ProductAllImagePresenter;
import com.draletia.vvic.mvp.presenter.SkuPresenter;
import com.draletia.vvic.utils.SalesDisclosureUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import toast.ToastUtils;

/**
 * comments: 换货适配器
 *
 */
public class ExchangeSameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * The context is cast to BaseActivity, AppModuleActivity and LookingSameActivity in the click
     * paths, so it must be an activity of all those types.
     */
    private Context context;
    /**
     * Kept as passed, so getItemCount, getItemViewType and binding all read whatever the list
     * holds at that moment.
     */
    private List<ProductSearchResult.Product> products;
    /**
     * sourceCode and sourceTag are only handed on to the SKU selection dialog.
     */
    private String sourceCode;
    private String sourceTag;
    /**
     * Copied into the ItemChangedEvent posted after a SKU is picked.
     */
    private int sourceType;
    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder: 1 for a
     * divider row, 2 for a product row.
     */
    private final int dividerViewType = 1;
    private final int itemViewType = 2;
    /**
     * Used only for ad products (adsType 2) to turn the clicked adapter position into the position
     * sent with the exposure request; when null no exposure is sent.
     */
    private LookingSameAdapter.OnRealPositionListener realPositionListener;
    /**
     * 同市场id
     */
    private String cityMarketCode;

    /**
     * 用于读取当前选中的 tab
     */
    private LookingSameTabBarBusiness tabBarBusiness;
    /**
     * When equal to "order_sync", the exchange posts an OrderSyncExchangeEvent; any other value,
     * null included, posts an ItemChangedEvent.
     */
    private String bizType;
    /**
     * extraInfo and orderNo are only copied into the OrderSyncExchangeEvent.
     */
    private String extraInfo;
    private String orderNo;

    /**
     * Stores every argument and builds the rounded-corner transform once, so all rows share one
     * instance.
     */
    public ExchangeSameAdapter(Context context, List<ProductSearchResult.Product> products, String sourceCode, String sourceTag, int sourceType, String cityMarketCode, LookingSameTabBarBusiness tabBarBusiness, String bizType, String extraInfo, String orderNo) {
        this.context = context;
        this.products = products;
        this.sourceCode = sourceCode;
        this.sourceTag = sourceTag;
        this.sourceType = sourceType;
        this.cityMarketCode = cityMarketCode;
        this.tabBarBusiness = tabBarBusiness;
        this.bizType = bizType;
        this.extraInfo = extraInfo;
        this.orderNo = orderNo;

        cornersTransform = new RoundedCornersTransformation(10, 2);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 inflates a product row.
        if (viewType == dividerViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.looking_same_divider_layout, parent, false);
            return new DividerViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.exchange_same_item_new, parent, false);
            return new Holder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A product flagged as the hot-sale divider is rendered as a divider row instead of a
        // product.
        if (products.get(position)._isHotSaleDivider_) {
            return dividerViewType;
        } else {
            return itemViewType;
        }
    }

    /**
     * Built with radius 10 and margin 2 and applied only to images of products with is_theft set
     * to 1.
     */
    private RoundedCornersTransformation cornersTransform;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Divider rows have nothing to fill, so binding stops here for them.
        if (!(holder instanceof ExchangeSameAdapter.Holder)) {
            return;
        }
        ExchangeSameAdapter.Holder holder1 = (ExchangeSameAdapter.Holder) holder;

        ProductSearchResult.Product product = products.get(position);

        holder1.mTitleTv.setText(EmptyCheckUtils.nullToEmpty(product.title));
        holder1.mMarketTv.setText(EmptyCheckUtils.nullToEmpty(product.address));
        // When isBlock is 1 the market address is hidden and the blacklist shop name view shown
        // instead; any other value does the reverse, so exactly one of the two is visible.
        holder1.mMarketTv.setVisibility(product.isBlock == 1 ? View.GONE : View.VISIBLE);
        holder1.mBlackListShopNameTv.setVisibility(product.isBlock == 1 ? View.VISIBLE : View.GONE);

        // PriceDisplayHelper handles how the discount price is shown in the price view.
        PriceDisplayHelper.bindPrice(product.discount_price, holder1.mGoodsPriceView);

        // The sale line depends on the selected tab: tab 3 shows the update time, or hides the
        // line when up_time is empty; tab 2 shows the sales count; any other tab shows the
        // disclosure built from the three counts.
        if (tabBarBusiness != null) {
            if (tabBarBusiness.getSelectedTab() == 3) {
                if (!TextUtils.isEmpty(product.up_time)) {
                    holder1.mSaleTv.setVisibility(View.VISIBLE);
                    String updateTimeStr = String.format(context.getString(R.string.str_same_item_update_time), product.up_time);
                    holder1.mSaleTv.setText(updateTimeStr);
                } else {
                    holder1.mSaleTv.setVisibility(View.GONE);
                }
            } else {
                if (tabBarBusiness.getSelectedTab() == 2) {
                    showSaleNum(product, holder1.mSaleTv);
                } else {
                    SalesDisclosureUtils.showDisclosure(context, holder1.mSaleTv, product.cur_total_df_sale, product.cur_upload_num, product.cur_fav_item_num);
                }
            }
        }

        if (!TextUtils.isEmpty(product.index_img_url)) {
            // The URL is adjusted by DensityUtils according to item_type before loading.
            final String scaleUrl = DensityUtils.scaleImageUrl(product.item_type, product.index_img_url);
            // Theft products get rounded corners and the theft badge; every branch sets the
            // badge's visibility so a recycled row never keeps the previous product's badge.
            if (product.is_theft == 1) {
                ImageLoader.getInstance().loadUrl(context, scaleUrl).transform(cornersTransform).into(holder1.mImageView);

                holder1.mTheftIv.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.getInstance().loadUrl(context, scaleUrl).into(holder1.mImageView);
                holder1.mTheftIv.setVisibility(View.GONE);
            }
        } else {
            // Without an image URL the placeholder is set directly, so a recycled row does not
            // keep an older image.
            holder1.mImageView.setImageResource(R.drawable.lib_common_image_placeholder);
            holder1.mTheftIv.setVisibility(View.GONE);
        }

        // isLack is a string; writing the literal first means a null value simply hides the lack
        // overlay.
        if ("2".equals(product.isLack)) {
            holder1.mLackView.setVisibility(View.VISIBLE);
        } else {
            holder1.mLackView.setVisibility(View.GONE);
        }

        // If any of the three flags is 1 the tag row is shown and the title is limited to one
        // line; with none set the tag row is hidden and the title gets two lines.
        if (product.is_sp == 1 || product.strength == 1 || product.cooperate_shop == 1) {

            holder1.mTagsLayout.setVisibility(View.VISIBLE);
            holder1.mTitleTv.setLines(1);

            holder1.mSpTv.setVisibility(product.is_sp == 1 ? View.VISIBLE : View.GONE);
            holder1.mSlzzTv.setVisibility(product.strength == 1 ? View.VISIBLE : View.GONE);
            holder1.mYzdfTv.setVisibility(product.cooperate_shop == 1 ? View.VISIBLE : View.GONE);
        } else {
            holder1.mTagsLayout.setVisibility(View.GONE);
            holder1.mTitleTv.setLines(2);
        }

        // 铺货 是否支持换货
        if (product.is_choose == 1) {
            holder1.mExchangeBtn.setVisibility(View.VISIBLE);
            holder1.mNotSupportTv.setVisibility(View.GONE);
        } else {
            holder1.mExchangeBtn.setVisibility(View.GONE);
            holder1.mNotSupportTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(product.is_choose_desc)) {
                holder1.mNotSupportTv.setText(product.is_choose_desc);
            } else {
                holder1.mNotSupportTv.setText("不支持代发");
            }
        }

        // The position is re-stored on each bind because views are recycled; onClick parses the
        // button's plain tag and the image's keyed tag back to ints to find the product.
        holder1.mExchangeBtn.setTag(position);
        holder1.mImageView.setTag(R.id.tag_exchange_same_iv, position);
    }

    private void showSaleNum(ProductSearchResult.Product product, TextView saleTv) {
        // Always makes the line visible, because a recycled row may have had it hidden by the
        // update-time branch.
        saleTv.setVisibility(View.VISIBLE);
        String sale = String.format(context.getString(R.string.info_disclosure_sales_num), product.cur_total_df_sale);
        saleTv.setText(sale);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class DividerViewHolder extends RecyclerView.ViewHolder {

        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Product row holder; one instance per inflated row, with all fields filled by ButterKnife.
     */
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView mImageView;
        @Bind(R.id.iv_theft)
        ImageView mTheftIv;
        @Bind(R.id.rl_lack)
        View mLackView;
        @Bind(R.id.tv_title)
        TextView mTitleTv;
        @Bind(R.id.tv_market)
        TextView mMarketTv;
        @Bind(R.id.goods_price_view)
        GoodsPriceView mGoodsPriceView;
        @Bind(R.id.tv_sale)
        TextView mSaleTv;
        @Bind(R.id.btn_exchange)
        TextView mExchangeBtn;
        @Bind(R.id.tv_not_support)
        TextView mNotSupportTv;
        @Bind(R.id.ll_tags)
        View mTagsLayout;
        @Bind(R.id.tv_sp)
        TextView mSpTv;
        @Bind(R.id.tv_slzz)
        TextView mSlzzTv;
        @Bind(R.id.tv_yzdf)
        TextView mYzdfTv;

        @Bind(R.id.tv_blacklist_shop_name)
        AutoTextView mBlackListShopNameTv;

        public Holder(View itemView) {
            super(itemView);

            // Fills the @Bind fields from the row view; the click listeners below need
            // mExchangeBtn and mImageView to be set first.
            ButterKnife.bind(this, itemView);

            // The adapter itself is the single listener for both views, and onClick tells them
            // apart by view id.
            mExchangeBtn.setOnClickListener(ExchangeSameAdapter.this);
            mImageView.setOnClickListener(ExchangeSameAdapter.this);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the position comes from the tag written in
        // onBindViewHolder, not from the holder.
        switch (v.getId()) {
            case R.id.btn_exchange:
                int position = Integer.parseInt(v.getTag().toString());
                ProductSearchResult.Product product = products.get(position);
                // 判断是否同市场
                if (!TextUtils.isEmpty(cityMarketCode) && !TextUtils.isEmpty(product.city_market_code) && cityMarketCode.equals(product.city_market_code)) {
                    fetchSkuAndPick(product);
                } else {
                    ToastUtils.show("请选择同站点的商品进行替换");
                }
                break;
            case R.id.iv_img:
                final int clickPosition = Integer.parseInt(v.getTag(R.id.tag_exchange_same_iv).toString());
                final ProductSearchResult.Product clickProduct = products.get(clickPosition);
                final String productId = clickProduct.id;
                ProductDetailActivity.start(context, productId);

                // Exposure is reported only for adsType 2 and only when a listener was set; the
                // mapped position is formatted by IndexUtils before being sent with the product's
                // ad fields.
                if (clickProduct.adsType == 2 && realPositionListener != null) {
                    int realPosition = realPositionListener.getRealPosition(clickPosition);
                    AdRequestHelper.requestAdExposure(clickProduct.materialId, IndexUtils.formatIndexOf(realPosition), clickProduct.adId,
                            clickProduct.areaId, clickProduct.exposureId, clickProduct.exposureValue);
                }
                break;
            default:
                break;
        }
        // Runs for every click, including ids that fall to the default branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Requests the product's SKUs; on success a non-null result opens the picker, a null result
     * does nothing, and an error shows the server's message as a toast.
     */
    private void fetchSkuAndPick(final ProductSearchResult.Product product) {
        new SkuPresenter((BaseActivity) context, new ResultCallback<SkuEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.show(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(final SkuEntity skuEntity) {
                if (skuEntity != null) {
                    showSkuPicker(skuEntity, product);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((AppModuleActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((AppModuleActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), true);
            }
        }).requestSku(product.id);
    }

    /**
     * 加载商品全部图片（主图 + 详情图）并打开大图浏览
     */
    private void showAllImages(String productId) {
        new ProductAllImagePresenter((BaseActivity) context, new ResultCallback<ProductAllImageEntitys>() {
            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.show(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(ProductAllImageEntitys allImages) {
                if (allImages != null) {
                    List<String> imageUrls = new ArrayList<>();
                    List<String> windowImgs = allImages.window_imgs;
                    if (windowImgs != null && windowImgs.size() > 0) {
                        imageUrls.addAll(windowImgs);
                    }
                    List<String> descImgs = allImages.desc_imgs;
                    if (descImgs != null && descImgs.size() > 0) {
                        imageUrls.addAll(descImgs);
                    }
                    if (imageUrls.size() > 0) {
                        ARouter.getInstance().build("/app/ProductDetailZoomActivity")
                                .withString("mUrlListJsonStr", JsonUtils.toJson2(imageUrls))
                                .withInt("mCurrentPos", 0)
                                .withBoolean("mNeedDealWithTheft", false)
                                .navigation();
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((AppModuleActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((AppModuleActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), true);
            }
        }).loadProductImages(productId);
    }

    /**
     * Opens the SKU dialog titled for replacing the original item; the product and SKU data are
     * captured by the lambda, so the chosen SKU, color and size reach postExchangeItem together.
     */
    private void showSkuPicker(SkuEntity skuEntity, ProductSearchResult.Product product) {
        SkuAttrSelectDialog2 exchangeSkuAttrSelectCart = new SkuAttrSelectDialog2(context, "替换原商品");
        exchangeSkuAttrSelectCart.show(skuEntity, sourceCode, sourceTag, (selectedSku, selectColorStr, selectedSizeStr) ->
                postExchangeItem(product, skuEntity, selectedSku, selectColorStr, selectedSizeStr));
    }

    /**
     * 生成 OrderDetailEntity.Item
     */
    private void postExchangeItem(ProductSearchResult.Product product, SkuEntity skuEntity, SkuEntity.Sku selectedSku, String skuColorStr, String skuSizeStr) {
        // The item takes stock and price data from the chosen SKU, name, image, shop and market
        // data from the product, userId and orderMinimum from skuEntity.item, and fixed values for
        // the rest, marking it as a new line in edit mode.
        OrderDetailEntity.Item item = new OrderDetailEntity.Item();
        item.isEditMode = true;
        item.deliveryStatus = 1;
        item.is_lack = selectedSku.is_lack;
        item.lackReason = selectedSku.lack_reason;
        item.status = 1;
        item.hasPurchaseNum = 0;
        item.itemId = product.id;
        item.itemImg = product.index_img_url;
        item.itemName = product.title;
        item.itemSn = product.art_no;
        item.skuColor = skuColorStr;
        item.skuSize = skuSizeStr;

        item.skuPrice = selectedSku.discount_price;
        item.originPrice = selectedSku.originPrice;
        // No server-side detail id exists for the new line, so the current time in milliseconds,
        // as a string, serves as its id.
        item.orderDetailsId = String.valueOf(System.currentTimeMillis());
        item.skuId = selectedSku.id;

        item.shopFloor = product.floor;
        item.shopWwNickname = product.shop_nickname;
        item.shopName = product.shop_name;
        item.shopMarket = product.bname;
        item.shopPosition = product.position;
        item.shopSubarea = product.shop_subarea;
        item.shopId = product.shop_id;
        item.shopQq = product.shop_qq;
        item.shopTelephone = product.shop_telephone;
        item.shopWechat = product.shop_wechat;
        item.hasFittings = 0;
        item.showLabelNew = true;
        item.userId = skuEntity.item.userId;
        // 同款 - 城市市场编码
        item.cityMarketId = product.city_market_id;
        item.cityMarketCode = product.city_market_code;
        item.bid = product.bid;
        item.orderMinimum = skuEntity.item.orderMinimum;

        // The order_sync branch sends only the order number, the SKU's item_id, the SKU id and
        // extraInfo; the serialized item is sent only in the ItemChangedEvent branch.
        if ("order_sync".equals(bizType)) {
            OrderSyncExchangeEvent event = new OrderSyncExchangeEvent();
            event.orderNo = orderNo;
            // 当前商品 ItemId()
            event.itemId = selectedSku.item_id;
            event.skuId = selectedSku.id;
            event.extraInfo = extraInfo;
            EventBus.getDefault().post(event);
        } else {
            ItemChangedEvent event = new ItemChangedEvent();
            event.itemJson = JsonUtils.toJson2(item);
            event.sourceType = sourceType;
            EventBus.getDefault().post(event);
        }

        // 退出同款换货页
        LookingSameActivity activity = (LookingSameActivity) context;
        activity.finish();
    }

    /**
     * Must be called for ad exposures to be reported on image clicks.
     */
    public void setOnRealPositionListener(LookingSameAdapter.OnRealPositionListener listener) {
        realPositionListener = listener;
    }

}
