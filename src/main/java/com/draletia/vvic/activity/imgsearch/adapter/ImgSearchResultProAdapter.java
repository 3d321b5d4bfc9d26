/*
 * Drives an image-search result list in a `RecyclerView` with two row kinds: divider rows (a
 * section title or a show-more link) and product cards, chosen per item by three boolean flags.
 * Binding stores the card's position as a tag on several views, and the holder itself on the card
 * and the looking-same link, so shared click handlers can map a tap back to `items`. A long press
 * or looking-same tap records the holder in `currentHolder` and animates its shade overlay open.
 * Every later click first calls `hideShade` to close it. The shade's buttons toggle favourites
 * through two presenters or open the same-style screen, and send tracking events.
 */
package com.draletia.vvic.activity.imgsearch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.SquareRelativeLayout;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.imgsearch.ImgSearchResultProActivity;
import com.draletia.vvic.entity.ImgSearchResultEntity;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.ui.view.TagTextView;
import com.draletia.vvic.utils.SalesDisclosureUtils;

import app.prefs.SharedPrefs;

import decoration.ItemClickListener;

import java.util.List;

import toast.ToastUtils;

/**
 * The adapter is itself the click and long-click listener for card views; `TwoHolder`'s
 * constructor registers it.
 */
public class ImgSearchResultProAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * View-type codes returned by `getItemViewType` and tested in `onCreateViewHolder`.
     */
    private static final int TYPE_DIVIDER = 1;
    private static final int TYPE_ITEM = 2;

    private Context context;
    private List<ImgSearchResultEntity.Item> items;
    private ItemClickListener itemClickListener;
    /**
     * Cast from the same `context` as `activity` and `contextActivity`, so all three point to one
     * activity. Binding reads its `sortType`.
     */
    private ImgSearchResultProActivity sourceActivity;
    /**
     * 4 dp converted to pixels. The divider margins are multiples of it.
     */
    private int itemMargin;
    private String source;
    private OnShowMoreDataListener showMoreListener;
    /**
     * Holder whose shade is open, or null. It is set by `trackLookingSameMore` and cleared by
     * `hideShade`.
     */
    private RecyclerView.ViewHolder currentHolder;
    /**
     * Built once and applied only to images of items whose `is_theft` is 1.
     */
    private jp.wasabeef.glide.transformations.RoundedCornersTransformation glideTransformation;
    /**
     * Holds the whole `page_name=...` segment built by `setPageNameParam`, not the raw value.
     */
    private String pageNameParam;
    private String keyword;
    private String requestNo;
    private ImgSearchResultProActivity contextActivity;
    private ImgSearchResultProActivity activity;

    /**
     * `context` must be an `ImgSearchResultProActivity`. It is cast at once, and any other Context
     * throws `ClassCastException`.
     */
    public ImgSearchResultProAdapter(Context context, List<ImgSearchResultEntity.Item> items, String src) {
        this.context = context;
        this.activity = (ImgSearchResultProActivity) context;
        this.items = items;
        glideTransformation = new jp.wasabeef.glide.transformations.RoundedCornersTransformation(10, 2);
        this.sourceActivity = (ImgSearchResultProActivity) context;

        this.source = src;

        // For example, at a display density of 2.0 this gives 8 px.
        itemMargin = DensityUtils.dpToPx(this.context, 4.0F);

        this.contextActivity = sourceActivity;
    }

    /**
     * For tag 1 or 2, builds HTML whose `img` `src` is the drawable's resource id written as
     * decimal text. The `ImageGetter` parses that text back to an id and loads the drawable. Any
     * other tag sets the text plainly.
     */
    private void setLabelText(TextView tv, String text, int tag) {
        if (tag == 1 || tag == 2) {
            tv.setText(Html.fromHtml("<img src=\"" + (tag == 1 ? R.drawable.icon_same_style_hot_sale : R.drawable.str_same_style_like_style) + "\"> " + text + "</img>", new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    //根据id从资源文件中获取图片对象
                    Drawable d = context.getResources().getDrawable(id);
                    // `Html` draws the image using these bounds. The intrinsic size keeps the icon
                    // at its natural dimensions.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            }, null));
        } else {
            tv.setText(text);
        }
    }

    /**
     * Forces the time view visible, because other branches of the bind may have left it in another
     * state, then fills the sales format with `cur_total_df_sale`.
     */
    private void showSalesNum(ImgSearchResultEntity.Item item, TextView upTimeTv) {
        upTimeTv.setVisibility(View.VISIBLE);
        upTimeTv.setText(String.format(context.getString(R.string.info_disclosure_sales_num), item.cur_total_df_sale));
    }

    /**
     * Scales the view from 0 to 1 about its centre over 250 ms. The listener makes the view
     * visible as the animation starts, so a shade left invisible by `hideShade` appears as it
     * grows.
     */
    private void playShadeAnimation(final View view) {
        // Stops any running scale so a repeated long press restarts the animation from zero.
        view.clearAnimation();
        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(250);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /**
     * Acts only on product cards. The position comes from the tag `onBindViewHolder` put on
     * `mImgLayout`, the holder becomes `currentHolder`, and its shade animates open.
     */
    private void trackLookingSameMore(RecyclerView.ViewHolder holder) {
        View shadeView = null;
        int adapterPosition = -1;
        if (holder instanceof TwoHolder) {
            shadeView = ((TwoHolder) holder).mShadeView;
            adapterPosition = (int) ((TwoHolder) holder).mImgLayout.getTag();
            currentHolder = holder;
        }
        if (shadeView != null) {
            playShadeAnimation(shadeView);
        }

        // Stays -1 for any holder that is not a card, so no exposure is sent for it. For a card, a
        // `c_more` exposure is sent, plus an `e_modelstyle` exposure when `model_id` is positive.
        if (adapterPosition != -1) {
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_more", items.get(adapterPosition).id, IndexUtils.makeIndexPair(adapterPosition), pageNameParam);
            if (items.get(adapterPosition).model_id > 0) {
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_modelstyle", items.get(adapterPosition).id, IndexUtils.makeIndexPair(adapterPosition), pageNameParam);
            }
        }
    }

    /**
     * 收藏
     */
    private void addFavorite(final ImgSearchResultEntity.Item item, final View lytFavorite) {

        // `item.id` goes through `Long.parseLong`, so a non-numeric id throws before any request.
        // On success the item object is marked favourited in place, so a later rebind shows the
        // same state, and the button is redrawn. Error code 299 shows the server message as a long
        // toast; any other code uses the error toast.
        new FavoriteMessagePresenter(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(context.getString(R.string.collect_success),0);
                item.is_favorited = true;
                setFavoritedState(lytFavorite, true);
            }

            @Override
            public void onError(ApiError2 error) {
                if (error.getErrorCode() == 299) {
                    ToastUtils.show(error.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showError(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                lytFavorite.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                lytFavorite.setEnabled(false);

            }
        }).loadFavoriteMessages(Long.parseLong(item.id), item.model_id);

    }

    /**
     * 取消收藏
     */
    private void cancelFavorite(final ImgSearchResultEntity.Item item, final View lytFavorite) {
        // Removes the favourite by the item id as a string. On success it clears `is_favorited` on
        // the shared item and redraws the button in the unfavourited state.
        new FavoriteMessagePresenter2(activity, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(context.getString(R.string.collect_cancel),0);
                item.is_favorited = false;

                setFavoritedState(lytFavorite, false);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showError(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                lytFavorite.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                lytFavorite.setEnabled(false);
            }
        }).requestByItemIds(String.valueOf(item.id));
    }

    /**
     * Only views whose tag is a `TwoHolder` (the card and the looking-same link) yield a real
     * position, read from the `mImgLayout` tag. Any other tag gives 0.
     */
    private int getViewPosition(View view) {
        Object tag = view.getTag();
        if (tag instanceof TwoHolder) {
            return (int) ((TwoHolder) tag).mImgLayout.getTag();
        }

        return 0;
    }

    /**
     * Makes the favourite container visible, then sets icon, label and text colour for the given
     * state. Both branches set all three, so a recycled holder never keeps the previous item's
     * look.
     */
    private void setFavoritedState(View view, boolean isFavorited) {
        view.setVisibility(View.VISIBLE);
        ImageView ivFavorite = view.findViewById(R.id.iv_favorited);
        TextView tipsTv = view.findViewById(R.id.tv_favorited);
        if (isFavorited) {
            ivFavorite.setImageResource(R.drawable.product_detail_collect);
            tipsTv.setText("已收藏");
            tipsTv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            ivFavorite.setImageResource(R.drawable.product_detail_uncollect);
            tipsTv.setText("收藏商品");
            tipsTv.setTextColor(Color.parseColor("#1E1E1E"));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Any one of the three flags makes a divider. For example, an item with only
     * `_isShowMoreData_` set returns `TYPE_DIVIDER` and is inflated with the divider layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position)._isHotSaleDivider_
                || items.get(position)._isLikeStyleDivider_
                || items.get(position)._isShowMoreData_) {
            return TYPE_DIVIDER;
        }
        return TYPE_ITEM;
    }

    /**
     * Branches on the holder's class rather than the view type. `onCreateViewHolder` ties
     * `TYPE_DIVIDER` to `OneHolder`, so the two agree.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImgSearchResultEntity.Item item = items.get(position);
        if (holder instanceof ImgSearchResultProAdapter.OneHolder) {
            // 分隔线
            OneHolder oneHolder = (OneHolder) holder;
            // A show-more row shows only the link, and a hot-sale or like-style row shows only the
            // title block. Setting both visibilities on every bind clears state left by a recycled
            // row.
            oneHolder.mShowMoreDataTv.setVisibility(item._isShowMoreData_ ? View.VISIBLE : View.GONE);
            oneHolder.mDividerTitleLayout.setVisibility(item._isHotSaleDivider_ || item._isLikeStyleDivider_ ? View.VISIBLE : View.GONE);
            oneHolder.mDividerTitleTv.setText(EmptyCheckUtils.nullToEmpty(item.title));

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) oneHolder.mDividerTitleLayout.getLayoutParams();
            // Worked example with `itemMargin` of 8 px: a show-more row gets 24 px above and 8 px
            // below, and a section title gets 32 px above and 16 px below.
            params.topMargin = item._isShowMoreData_ ? itemMargin * 3 : itemMargin * 4;
            params.bottomMargin = item._isShowMoreData_ ? itemMargin : itemMargin * 2;
        } else {
            // 正常的数据
            TwoHolder twoHolder = (TwoHolder) holder;

            // The `stCode` source hides the shop name and looking-same link. Other sources show
            // the address, or the blacklist label instead when `isBlock` is 1.
            if (MarketSettings.stCode.equals(source)) {
                twoHolder.mShopNameTv.setVisibility(View.GONE);
                twoHolder.mShopNameTv.setText("");
                twoHolder.mLookingSameTv.setVisibility(View.GONE);
            } else {
                twoHolder.mShopNameTv.setText(EmptyCheckUtils.nullToEmpty(item.address));

                twoHolder.mShopNameTv.setVisibility(item.isBlock == 1 ? View.GONE : View.VISIBLE);
                twoHolder.mBlackListTv.setVisibility(item.isBlock == 1 ? View.VISIBLE : View.GONE);
            }

            PriceDisplayHelper.bindPrice(item.discount_price, twoHolder.mGoodsPriceView);

            // 发布时间
            if (sourceActivity.sortType == 2 && !TextUtils.isEmpty(item.up_time)) {
                if (!TextUtils.isEmpty(item.up_time)) {
                    twoHolder.mUpTimeTv.setText(String.format("%s上新", item.up_time));
                } else {
                    twoHolder.mUpTimeTv.setText(item.up_time);
                }

            } else if (sourceActivity.sortType == 4 && !"st".equals(source)) {
                showSalesNum(item, twoHolder.mUpTimeTv);
            } else if (MarketSettings.stCode.equals(source)) {
                twoHolder.mUpTimeTv.setText(String.format(context.getString(R.string.physical_product_search_result_sales), item.sales));
                twoHolder.mUpTimeTv.setGravity(Gravity.RIGHT);
            } else {
                SalesDisclosureUtils.showDisclosure(context, twoHolder.mUpTimeTv, item.cur_total_df_sale, item.cur_upload_num, item.cur_fav_item_num);
            }

            // 图
            String url = DensityUtils.buildImageUrl(item.item_type, item.index_img_url);
            // Items with `is_theft` 1 load with the rounded-corner transformation and show the
            // badge; others load plain and hide it. Both branches set the badge for the sake of
            // recycled holders.
            if (item.is_theft == 1) {
                ImageLoader.getInstance().loadUrl(context, url)
                        .transform(glideTransformation)
                        .into(twoHolder.mImageView);
                twoHolder.mTheftIv.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.getInstance().loadUrl(context, url).into(twoHolder.mImageView);
                twoHolder.mTheftIv.setVisibility(View.GONE);
            }

            // `isLack` is compared as the string `"2"`. Any other value, including null, hides the
            // overlay.
            if ("2".equals(item.isLack)) {
                twoHolder.mLackView.setVisibility(View.VISIBLE);
            } else {
                twoHolder.mLackView.setVisibility(View.GONE);
            }

            // The tag row appears if any of `is_sp`, `cooperateShop` or `adStyleType` 1 or 2
            // applies. The title then drops to one line to leave room; otherwise it gets two
            // lines.
            if (item.is_sp == 1 || item.cooperateShop == 1 || item.adStyleType == 1 || item.adStyleType == 2) {
                twoHolder.mTagsLayout.setVisibility(View.VISIBLE);
                twoHolder.mNameTv.setLines(1);
                twoHolder.mSpTv.setVisibility(item.is_sp == 1 ? View.VISIBLE : View.GONE);
                twoHolder.mYzdfTv.setVisibility(item.cooperateShop == 1 ? View.VISIBLE : View.GONE);
                // `adStyleType` 1 selects the hot-sale label and 2 the like-style label. Other
                // values hide the tag text.
                if (item.adStyleType == 1 || item.adStyleType == 2) {
                    twoHolder.mSameTagTv.setVisibility(View.VISIBLE);
                    if (item.adStyleType == 1) {
                        twoHolder.mSameTagTv.setText(R.string.str_ad_style_type_hot_sale);
                    } else {
                        twoHolder.mSameTagTv.setText(R.string.str_ad_style_type_like_style);
                    }
                } else {
                    twoHolder.mSameTagTv.setVisibility(View.GONE);
                }
            } else {
                twoHolder.mTagsLayout.setVisibility(View.GONE);
                twoHolder.mNameTv.setLines(2);

            }
            // `strength` 1 adds a text tag to the title through `TagTextView`; any other value
            // sets the plain title.
            if (item.strength == 1) {
                twoHolder.mNameTv.setTextWithTags(item.title,"实力质造");
            } else {
                twoHolder.mNameTv.setContent(item.title);
            }

            setFavoritedState(twoHolder.mFavoritedView, item.is_favorited);

            // Positions go on the favourite, same-style and image views so their listeners can
            // index `items`. The holder goes on the card and the looking-same link for `onClick`,
            // `onLongClick` and `getViewPosition`. They are rewritten on every bind, so recycled
            // views point at their current row.
            twoHolder.mFavoritedView.setTag(position);
            twoHolder.mShadeSameView.setTag(position);
            twoHolder.mImgLayout.setTag(position);
            twoHolder.mItemLayout.setTag(twoHolder);
            twoHolder.mLookingSameTv.setTag(twoHolder);

            // The supplier row needs both the preference flag and a non-null `supplierInfo`.
            if (SharedPrefs.getBoolean4("com.draletia.vvic.common.config.st_goods_card.ks") && item.supplierInfo != null) {
                twoHolder.llStoreBusinessName.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.supplierInfo.businessDistrict)) {
                    twoHolder.tvNameOfArchivesMouths.setTextColor(ContextCompat.getColor(context, R.color.login_sms_code_btn_unable));
                    twoHolder.tvNameOfArchivesMouths.setText(item.supplierInfo.supplierName);
                } else {
                    // The text is the district, three spaces, then the name, and only the
                    // district's characters are coloured. For example, district `"AB"` and name
                    // `"Shop"` colour indices 0 to 2 (exclusive) of `"AB   Shop"`.
                    SpannableString spannableString = new SpannableString(item.supplierInfo.businessDistrict + "   " + item.supplierInfo.supplierName);
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.sign_up_sms_code_btn_unable)), 0, item.supplierInfo.businessDistrict.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    twoHolder.tvNameOfArchivesMouths.setText(spannableString);
                }

            } else {
                twoHolder.llStoreBusinessName.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Closes any open shade first. A card tap passes the holder-tag position to
     * `itemClickListener` when one is set. A looking-same tap opens that card's shade instead.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        hideShade();
        int position = getViewPosition(view);
        switch (view.getId()) {
            case R.id.cv_item:
            case R.id.rl_item:
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
                break;
            case R.id.tv_looking_same:
                trackLookingSameMore((RecyclerView.ViewHolder) view.getTag());
                break;
        }
        // Reporting runs for every view id, including ids the switch ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * `TYPE_DIVIDER` inflates the divider layout and any other type gets a card. Passing `false`
     * for attach lets `RecyclerView` add the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DIVIDER) {
            // 分隔线
            View rootView = LayoutInflater.from(context).inflate(R.layout.img_search_result_divider_layout, parent, false);
            return new OneHolder(rootView);
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.img_search_result_two_item, parent, false);
        return new TwoHolder(rootView);
    }


    /**
     * Closes the previous shade before opening the pressed card's. Returning true for every id
     * consumes the long press, so no click follows it.
     */
    @Override
    public boolean onLongClick(View view) {
        hideShade();
        switch (view.getId()) {
            case R.id.cv_item:
            case R.id.rl_item:
                trackLookingSameMore((RecyclerView.ViewHolder) view.getTag());
                break;
        }
        return true;
    }

    public void setOnClickShowMoreDataListener(OnShowMoreDataListener listener) {
        this.showMoreListener = listener;
    }

    /**
     * Hides only the shade, as `INVISIBLE`, which keeps its layout space, then forgets the holder.
     * With no open shade it returns at once, which lets every click handler call it
     * unconditionally.
     */
    public void hideShade() {
        if (currentHolder == null) {
            return;
        }
        View bottomShadeView = null;
        if (currentHolder instanceof TwoHolder) {
            // TYPE_ITEM
            bottomShadeView = ((TwoHolder) currentHolder).mShadeView;
        }
        if (bottomShadeView != null) {
            bottomShadeView.setVisibility(View.INVISIBLE);
        }
        currentHolder = null;
    }


    /**
     * The favourite click tracking sends this value as its `page_name` segment.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * For example, `"hot"` is stored as `"page_name=hot"`, the form that the tracking calls pass
     * as their segment.
     */
    public void setPageNameParam(String hotSalePageParam) {
        this.pageNameParam = "page_name=" + hotSalePageParam;
    }

    /**
     * When non-empty, this is appended to the same-style tracking segment.
     */
    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    /**
     * 分隔线
     */
    class OneHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_show_more_data)
        TextView mShowMoreDataTv;
        @Bind(R.id.ll_divider_title)
        LinearLayout mDividerTitleLayout;
        @Bind(R.id.tv_divider_title)
        TextView mDividerTitleTv;

        /**
         * `ButterKnife.bind` must come before the listener line, because it fills
         * `mShowMoreDataTv`.
         */
        public OneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mShowMoreDataTv.setOnClickListener(v -> OneHolder.this.onShowMoreClick(v));
        }

        /**
         * Forwards to the listener from `setOnClickShowMoreDataListener`. Without one the tap does
         * nothing, but it is still reported.
         */
        @SensorsDataInstrumented
        private void onShowMoreClick(View v) {
            if (showMoreListener != null) {
                showMoreListener.onShowMoreData();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    class TwoHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.tv_sp)
        TextView mSpTv;
        @Bind(R.id.tv_yzdf)
        TextView mYzdfTv;
        @Bind(R.id.tv_same_tag)
        TextView mSameTagTv;
        @Bind(R.id.cv_item)
        CardView mItemLayout;
        @Bind(R.id.iv_video)
        ImageView mVideoFlagIv;
        @Bind(R.id.iv_theft)
        ImageView mTheftIv;
        @Bind(R.id.tv_looking_same)
        View mLookingSameTv;
        @Bind(R.id.fl_img)
        SquareRelativeLayout mImgLayout;
        @Bind(R.id.rl_lack)
        View mLackView;
        @Bind(R.id.search_result_lyt_shade)
        View mShadeView;
        @Bind(R.id.search_result_shade_lyt_favorited)
        View mFavoritedView;
        @Bind(R.id.search_result_shade_lyt_same_more)
        View mShadeSameView;
        @Bind(R.id.tv_blacklist_shop_name)
        AutoTextView mBlackListTv;
        @Bind(R.id.tv_name_of_archives_mouths)
        TextView tvNameOfArchivesMouths;
        @Bind(R.id.ll_store_business_name)
        LinearLayout llStoreBusinessName;

        /**
         * Reads the adapter's `source`, which the adapter constructor sets before any holder
         * exists. For the `stCode` source neither long press nor the looking-same link is wired,
         * so the shade cannot be opened there.
         */
        public TwoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mItemLayout.setOnClickListener(ImgSearchResultProAdapter.this);
            if (!MarketSettings.stCode.equals(source)) {
                mItemLayout.setOnLongClickListener(ImgSearchResultProAdapter.this);
                mLookingSameTv.setOnClickListener(ImgSearchResultProAdapter.this);
            }
            mShadeSameView.setOnClickListener(new SameStyleClickListener());
            mFavoritedView.setOnClickListener(new FavoriteClickListener());
            mShadeView.setOnClickListener(new ShadeClickListener());
        }
    }

    /**
     * Tapping the shade backdrop only closes it.
     */
    private class ShadeClickListener implements View.OnClickListener {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            hideShade();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * The tag is the position stored by `onBindViewHolder`. A signed-in user toggles the favourite
     * according to `is_favorited`, and the click event records `"0"` for cancel and `"1"` for add.
     * A signed-out user is sent to one-key login instead.
     */
    private class FavoriteClickListener implements View.OnClickListener {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            hideShade();
            int position = (int) v.getTag();

            if (AccountManager.getInstance().hasToken()) {
                ImgSearchResultEntity.Item item = items.get(position);
                if (item.is_favorited) {
                    cancelFavorite(item, v);
                    MinerixTracking.trackClickWithIndexAndSegment(context, "tusou_search", "c_fav_item", "0", null, MinerixSegments.buildSegment("page_name=" + keyword, "item_id=" + item.id));
                } else {
                    addFavorite(item, v);
                    MinerixTracking.trackClickWithIndexAndSegment(context, "tusou_search", "c_fav_item", "1", null, MinerixSegments.buildSegment("page_name=" + keyword, "item_id=" + item.id));

                    // Only when adding an `adsType` 2 item is an ad exposure requested, using the
                    // position mapped through the activity's `toSourceIndex`.
                    if (item.adsType == 2) {
                        AdRequestHelper.requestAdExposure(item.materialId, IndexUtils.formatIndexOf(contextActivity.toSourceIndex(position)),
                                item.adId, item.areaId, item.exposureId, item.exposureValue);
                    }
                }
            } else {
                OneKeyLoginManager.getInstance().startOneKeyLogin(context);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * An empty item id skips both the launch and the tracking. Otherwise the id is parsed as a
     * long to open the same-style screen. The segment is `pageNameParam` alone, or with
     * `;request_no=` appended, for example `"page_name=x;request_no=7"`.
     */
    private class SameStyleClickListener implements View.OnClickListener {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            hideShade();
            int position = (int) v.getTag();

            String itemId = items.get(position).id;
            if (!TextUtils.isEmpty(itemId)) {
                //跳转到同款页面
                LookingSameActivity.launch(context, Long.parseLong(itemId));
                String pageParams = TextUtils.isEmpty(requestNo) ? pageNameParam : pageNameParam + ";request_no=" + requestNo;
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_samestyle", items.get(position).id, IndexUtils.makeIndexPair(position), pageParams);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Callback for the show-more divider row, registered through `setOnClickShowMoreDataListener`.
     */
    public interface OnShowMoreDataListener {
        void onShowMoreData();
    }

}
