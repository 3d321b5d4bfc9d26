/*
 * Shows one product entry from a list in an inflated layout and handles taps on it. A host calls
 * bindData for each entry. bindData stores the product and position, then fills either a promoted
 * layout (is_popularize == 1) or a regular layout with tagged title, price, badges and image, and
 * registers this view as the click and long-click listener again. Taps then open the product page,
 * toggle the favourite through one of two presenters, or grow a shade over the item with a scale
 * animation. An optional ShadowListener and ClickRecordListener are told about these taps using
 * the stored position. Favourite results are written back into the bound product's is_favorited,
 * so the next bind shows the new state.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.entity.BaseAdDetailEntity;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.utils.SalesDisclosureUtils;

import app.prefs.SharedPrefs;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import toast.ToastUtils;

public class RankingBaseView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    ImageView videoIcon;
    ImageView theftIcon;
    ImageView strengthIcon;
    ImageView adTagIcon;
    public TextView artNoText;
    TextView shopNameView;
    ImageView imageView;
    TextView saleView;
    ImageView feedFavoriteIcon;
    ImageView flowPackageAdIcon;
    View adLayout;
    View favoritedShade;
    View sameMoreShade;
    View lookingSameView;
    RelativeLayout itemLayout;
    TagTextView titleView;
    GoodsPriceView priceView;
    TextView spView;
    TextView yzdfView;
    TextView spotFlagView;
    View shadeView;
    View lackLayout;
    TextView descriptionView;
    TextView adTitleView;
    ImageView spreadTagIcon;
    FrameLayout imageLayout;
    TextView fgRecommendAdText;
    AutoTextView blacklistShopNameView;
    LinearLayout tagsLayout;
    /**
     * Entity from the latest bindData. Every click handler reads this field rather than data
     * attached to the clicked view, so a tap always acts on whatever product was bound last.
     */
    private BaseProductEntity product;
    /**
     * Row index from bindData, passed to both listeners and to ad exposure requests. It is not
     * updated on its own, so it goes stale if the list moves rows without rebinding.
     */
    private int position;
    private ShadowListener shadowListener;
    private boolean shownFlag = false;
    private ClickRecordListener clickRecordListener;
    private Context context;
    private RoundedCornersTransformation cornersTransform;

    public RankingBaseView(Context context) {
        this(context, null);
    }

    public RankingBaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The layout is inflated and its child views looked up before the
     * transformation is built, so bindData has all views ready.
     */
    public RankingBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        // Corner radius 10 and margin 2 in the wasabeef Glide transformation. One instance is
        // reused for every image whose product has is_theft == 1.
        cornersTransform = new RoundedCornersTransformation(10, 2);
    }

    /**
     * Adds a favourite through FavoriteMessagePresenter. The cast means the view's context must be
     * a BaseActivity, otherwise a ClassCastException is thrown. On success the product flag and
     * the shade/icon state are both updated, so the next bind shows the product as favourited.
     */
    private void addFavorite(final BaseProductEntity product, final View shade, final View icon) {
        FavoriteMessagePresenter presenter = new FavoriteMessagePresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onError(ApiError2 e) {
                // Error code 299 shows the server message as a long plain toast. Every other code
                // goes through the error toast.
                if (e.getErrorCode() == 299) {
                    ToastUtils.show(e.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showError(e.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(context.getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                product.is_favorited = true;
                updateFavoriteState(shade, icon, true);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                shade.setEnabled(true);
                icon.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                shade.setEnabled(false);
                icon.setEnabled(false);
            }
        });
        // An empty id or shop_id is sent as 0, so id "123" with shop_id "" requests (123, 0). A
        // non-numeric value makes Long.parseLong throw NumberFormatException before any request is
        // made.
        presenter.loadFavoriteMessages(!TextUtils.isEmpty(product.id) ? Long.parseLong(product.id) : 0, !TextUtils.isEmpty(product.shop_id) ? Long.parseLong(product.shop_id) : 0);
    }

    /**
     * 取消
     */
    private void removeFavorite(final BaseProductEntity product, final View shade, final View icon) {
        // Mirrors addFavorite but removes by item id through FavoriteMessagePresenter2. Errors
        // always use the error toast, with no special code.
        FavoriteMessagePresenter2 presenter = new FavoriteMessagePresenter2((BaseActivity) context, new ResultCallback() {
            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showError(e.getErrorMsg());
            }

            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(context.getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                product.is_favorited = false;
                updateFavoriteState(shade, icon, false);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                shade.setEnabled(true);
                icon.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                shade.setEnabled(false);
                icon.setEnabled(false);
            }
        });
        // The id is sent as a string. String.valueOf turns a null id into the text "null".
        presenter.requestByItemIds(String.valueOf(product.id));
    }

    /**
     * Toggles the favourite state of the bound product. index is the stored position and is only
     * used to format the ad exposure index.
     */
    private void onFavoriteClick(final int index, final View shade, final View icon) {
        // Without a login token, one-key login starts instead and the product is left unchanged.
        if (AccountManager.getInstance().hasToken()) {
            if (product == null) {
                return;
            }
            // The local is_favorited flag decides the direction. It only changes after a
            // successful request, so a failed call leaves the next tap trying the same action
            // again.
            if (product.is_favorited) {
                removeFavorite(product, shade, icon);
            } else {
                if (null != product.ad_detail) {
                    // Only ads of type 2 report an exposure, and only on the add path. Removing a
                    // favourite sends no exposure and no record callback.
                    if (product.ad_detail.adsType == 2) {
                        String partId = product.ad_detail.getMaterialId();
                        AdRequestHelper.requestAdExposure(partId, IndexUtils.formatIndexOf(index), product.ad_detail.adId, product.ad_detail.areaId, product.ad_detail.exposureId, product.ad_detail.exposureValue);
                    }
                }
                addFavorite(product, shade, icon);

                if (clickRecordListener != null) {
                    clickRecordListener.onFavoriteRecord(position, product);
                }
            }
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
    }

    /**
     * Handles a tap on the item body. Any ShadowListener is told to hide shades first, even for
     * promoted products.
     */
    private void onItemClick(BaseProductEntity product) {
        if (product == null) {
            return;
        }
        if (shadowListener != null) {
            shadowListener.onShadowHide(position);
        }
        // Promoted entries stop here. Only regular products navigate, report ad exposure and fire
        // the record callback.
        if (product.is_popularize != 1) {
            String productId = product.id;
            BaseAdDetailEntity adEntity;
            // The intermediate product route is used only when all of these hold: the market code
            // equals gzCode, the stored config integer is 1, and the product has an ad_detail with
            // is_recommend == 1. Otherwise the regular detail screen opens.
            if (MarketSettings.getMarketCode().equals(MarketSettings.gzCode) && SharedPrefs.getInt3("com.draletia.vvic.common.config.land_page_key.ks") == 1 && (adEntity = null != product.ad_detail ? product.ad_detail : null) != null && adEntity.is_recommend == 1) {
                ARouter.getInstance().build("/app/ProductMiddleActivity").withString("mId", productId).navigation();
            } else {
                ProductDetailActivity.start(context, productId);
            }

            // Same exposure rule as the favourite path, using the stored position for the index.
            if (null != product.ad_detail) {
                if (product.ad_detail.adsType == 2) {
                    String partId = product.ad_detail.getMaterialId();
                    AdRequestHelper.requestAdExposure(partId, IndexUtils.formatIndexOf(position), product.ad_detail.adId, product.ad_detail.areaId, product.ad_detail.exposureId, product.ad_detail.exposureValue);
                }
            }

            if (clickRecordListener != null) {
                clickRecordListener.onItemRecord(position, product);
            }
        }
    }

    /**
     * Inflating with attachToRoot true places the layout's children under this LinearLayout. That
     * is why the findViewById calls below must run after the inflate and find those children.
     */
    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.search_result_one_item, this, true);
        imageView = findViewById(R.id.iv_img);
        titleView = findViewById(R.id.tv_title);
        artNoText = findViewById(R.id.tv_number);
        shopNameView = findViewById(R.id.tv_shop_name);
        priceView = findViewById(R.id.goods_price_view);
        saleView = findViewById(R.id.tv_sale);

        spView = findViewById(R.id.tv_sp);
        yzdfView = findViewById(R.id.tv_yzdf);
        spotFlagView = findViewById(R.id.tv_spot_flag);
        lookingSameView = findViewById(R.id.tv_looking_same);
        itemLayout = findViewById(R.id.rl_item);

        videoIcon = findViewById(R.id.iv_video);
        theftIcon = findViewById(R.id.iv_theft);
        strengthIcon = findViewById(R.id.iv_strength);
        adTagIcon = findViewById(R.id.iv_ad_tag);
        spreadTagIcon = findViewById(R.id.iv_st_spread_tag);
        adLayout = findViewById(R.id.rl_ad_layout);
        descriptionView = findViewById(R.id.tv_description);
        adTitleView = findViewById(R.id.tv_title_ad);
        lackLayout = findViewById(R.id.rl_lack);
        imageLayout = findViewById(R.id.fl_img);
        shadeView = findViewById(R.id.search_result_lyt_shade);
        favoritedShade = findViewById(R.id.search_result_shade_lyt_favorited);
        sameMoreShade = findViewById(R.id.search_result_shade_lyt_same_more);
        blacklistShopNameView = findViewById(R.id.tv_blacklist_shop_name);
        feedFavoriteIcon = findViewById(R.id.iv_feed_favorite);
        flowPackageAdIcon = findViewById(R.id.iv_flow_package_ad);
        fgRecommendAdText = findViewById(R.id.tv_fg_recommend_ad);
        tagsLayout = findViewById(R.id.ll_tags);
    }

    /**
     * Draws the favourite overlay and the feed icon for a given state. Both views always end up
     * VISIBLE. The icon's selected state mirrors the favourite flag, and the overlay's label,
     * image and text colour switch between the two resource sets.
     */
    private void updateFavoriteState(View shade, View icon, boolean favorited) {
        shade.setVisibility(VISIBLE);
        // The shade view must contain iv_favorited and tv_favorited. If it does not, these lookups
        // return null and the next calls throw.
        ImageView ivIcon = ((ImageView) shade.findViewById(R.id.iv_favorited));
        TextView textView = ((TextView) shade.findViewById(R.id.tv_favorited));
        if (favorited) {
            ivIcon.setImageResource(R.drawable.product_detail_collect);
            textView.setText(R.string.product_detail_bottom_collect);
            textView.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
        } else {
            ivIcon.setImageResource(R.drawable.product_detail_uncollect);
            textView.setText(R.string.user_collection);
            textView.setTextColor(ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_enable));
        }
        icon.setVisibility(VISIBLE);
        icon.setSelected(favorited);
    }

    /**
     * Hides the shade with GONE. bindData resets it to INVISIBLE, so either way a hidden shade
     * takes no taps.
     */
    public void hideShade() {
        if (shadeView != null) {
            shadeView.setVisibility(View.GONE);
        }
    }

    /**
     * Reveals the target shade. The listener is first asked to hide other shades, then given this
     * view as the newly shown one, so the host can keep at most one open.
     */
    private void showSameAnimation(final View target) {
        if (shadowListener != null) {
            shadowListener.onShadowHide(position);
            shadowListener.onSameShow(position, this);
        }
        target.clearAnimation();
        // Scales both axes from 0 to full size around the centre (pivot 0.5 of the view's own
        // size) over 250 ms.
        Animation animation = new ScaleAnimation(0f, 1f,
                0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(250);
        target.startAnimation(animation);
        // startAnimation only schedules the animation for the next draw pass, so a listener
        // attached afterwards still gets onAnimationStart. That callback makes the invisible
        // target visible just as it starts growing from zero.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                target.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Fills the view for one product. It is meant to be called again whenever the view is reused.
     */
    public void bindData(BaseProductEntity product, int position, boolean isShown) {
        this.position = position;
        shownFlag = isShown;
        this.product = product;
        // A null product is still stored, so click handlers that check for null do nothing. The
        // child views keep whatever the previous bind left in them.
        if (product == null) {
            return;
        }

        // The promoted layout shows the ad block, title and description. It hides the strength,
        // video, theft and feed favourite icons, and loads the image without rounded corners.
        if (1 == product.is_popularize) {
            adLayout.setVisibility(View.VISIBLE);
            adTitleView.setText(TextUtils.isEmpty(product.title) ? "" : product.title);
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(TextUtils.isEmpty(product.description) ? "" : product.description);
            spreadTagIcon.setVisibility(View.VISIBLE);
            strengthIcon.setVisibility(View.GONE);
            videoIcon.setVisibility(View.GONE);
            // The image URL is built by DensityUtils from item_type and index_img_url. The regular
            // branch below builds it the same way.
            String imageUrl = DensityUtils.getImageUrl(product.item_type, product.index_img_url);
            ImageLoader.getInstance().loadUrl(context, imageUrl).into(imageView);
            theftIcon.setVisibility(View.GONE);
            feedFavoriteIcon.setVisibility(GONE);
        } else {
            adLayout.setVisibility(View.GONE);
            spreadTagIcon.setVisibility(View.GONE);
            flowPackageAdIcon.setVisibility(GONE);
            fgRecommendAdText.setVisibility(GONE);
            // strengthFactory wins over strength. Each adds its own fixed tag text to the title,
            // and with neither flag the plain title is shown.
            if (product.strengthFactory == 1) {
                titleView.setContentWithTag(product.title, "\u5b9e\u529b\u5de5\u5382");
            } else if (product.strength == 1) {
                titleView.setContentWithTag(product.title, "\u5b9e\u529b\u8d28\u9020");
            } else {
                titleView.setContent(product.title);
            }

            artNoText.setText(TextUtils.isEmpty(product.art_no) ? "" : product.art_no);
            shopNameView.setText(TextUtils.isEmpty(product.address) ? "" : product.address);
            videoIcon.setVisibility(product.video_flag == 1 ? View.VISIBLE : View.GONE);

            // The ad tag icon appears only when ad_detail exists and is_recommend is 1. The
            // strength icon is hidden in both cases.
            if (null == product.ad_detail || product.ad_detail.is_recommend != 1) {
                strengthIcon.setVisibility(View.GONE);
                adTagIcon.setVisibility(View.GONE);
            } else {
                strengthIcon.setVisibility(View.GONE);
                adTagIcon.setVisibility(View.VISIBLE);
            }

            PriceDisplayHelper.bindPrice(product.discount_price, priceView);

            // Old tag views are removed first because the view is reused; without this, tags from
            // earlier products would pile up.
            tagsLayout.removeAllViews();
            // A non-empty slogan list replaces the stock, sp and yzdf flags. Those three flags are
            // set only when there are no slogans.
            if (EmptyCheckUtils.isListNotEmpty(product.sloganList)) {
                TagView.addTags(getContext(), tagsLayout, product.sloganList);
            } else {
                spotFlagView.setVisibility(product.goodsInStock == 1 ? View.VISIBLE : View.GONE);
                spView.setVisibility(product.is_sp == 1 ? View.VISIBLE : View.GONE);
                yzdfView.setVisibility(product.cooperateShop == 1 ? View.VISIBLE : View.GONE);
            }

            String imageUrl = DensityUtils.getImageUrl(product.item_type, product.index_img_url);

            // Theft-flagged products get rounded-corner images and the theft badge. All other
            // products load the plain image and hide the badge.
            if (product.is_theft == 1) {
                ImageLoader.getInstance().loadUrl(context, imageUrl)
                        .transform(cornersTransform)
                        .into(imageView);
                theftIcon.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.getInstance().loadUrl(context, imageUrl).into(imageView);
                theftIcon.setVisibility(View.GONE);
            }

            // A blocked shop keeps the normal name view as INVISIBLE, so it still takes up space
            // while the blacklist name view is shown in its place.
            shopNameView.setVisibility(product.isBlock == 1 ? View.INVISIBLE : View.VISIBLE);
            blacklistShopNameView.setVisibility(product.isBlock == 1 ? View.VISIBLE : View.GONE);
        }

        // The lack overlay appears only for isLack == 2. Any other value hides it.
        if (2 == product.isLack) {
            lackLayout.setVisibility(View.VISIBLE);
        } else {
            lackLayout.setVisibility(View.GONE);
        }

        // The looking-same button keeps its space but is hidden. It is still registered as a click
        // target below.
        lookingSameView.setVisibility(View.INVISIBLE);

        // The favourite overlay and feed icon are redrawn from the product's flag on every bind,
        // which makes both visible.
        updateFavoriteState(favoritedShade, feedFavoriteIcon, product.is_favorited);

        SalesDisclosureUtils.showDisclosure(context, saleView, product.cur_total_df_sale, product.cur_upload_num, product.cur_fav_item_num);
        // Resets any shade that was opened on this view for an earlier product.
        shadeView.setVisibility(INVISIBLE);
        // The same listener instances are set on every bind. onClick and onLongClick tell the
        // source apart by view id.
        itemLayout.setOnClickListener(this);
        feedFavoriteIcon.setOnClickListener(this);
        lookingSameView.setOnClickListener(this);
        shadeView.setOnClickListener(this);
        favoritedShade.setOnClickListener(this);
        sameMoreShade.setOnClickListener(this);
        itemLayout.setOnLongClickListener(this);
    }

    /**
     * Handles all registered clicks by view id. The SensorsData annotation and the track call at
     * the end report every click, including ids that match no case.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_item:// 点击item
                onItemClick(product);
                break;
            case R.id.tv_looking_same:// 点击显示阴影
                if (product != null && product.is_popularize != 1) {
                    showSameAnimation(shadeView);
                }
                break;
            case R.id.iv_feed_favorite:
                onFavoriteClick(position, favoritedShade, feedFavoriteIcon);
                break;
            // Tapping the favourite overlay hides the shade before toggling, using the same
            // overlay and icon as the feed icon.
            case R.id.search_result_shade_lyt_favorited:
                hideShade();
                onFavoriteClick(position, favoritedShade, feedFavoriteIcon);
                break;
            case R.id.search_result_lyt_shade:// 阴影消失
                hideShade();
                break;
            case R.id.search_result_shade_lyt_same_more:// 点击阴影中的找同款
                hideShade();

                if (product != null && product.is_popularize != 1) {
                    // Empty ids become 0. Non-numeric ids throw NumberFormatException, as in
                    // addFavorite.
                    long productId = !TextUtils.isEmpty(product.id) ? Long.parseLong(product.id) : 0;
                    LookingSameActivity.launch(context, productId);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Always hides the shade, then reopens it only for a long press on the item body of a
     * non-promoted product. Returning true consumes the press, so no item click follows it.
     */
    @Override
    public boolean onLongClick(View v) {
        hideShade();
        if (v.getId() == R.id.rl_item && product != null && product.is_popularize != 1) {
            showSameAnimation(shadeView);
        }
        return true;
    }

    public void setOnClickRecordListener(ClickRecordListener l) {
        clickRecordListener = l;
    }

    public void setOnShowAndHideShadowListener(ShadowListener shadowListener) {
        this.shadowListener = shadowListener;
    }

    /**
     * Lets the host coordinate shades across rows: hide the others, then learn which row's root is
     * showing its shade.
     */
    public interface ShadowListener {
        void onShadowHide(int position);

        void onSameShow(int position, View sameRoot);
    }

    /**
     * Callbacks for item taps and favourite adds on non-promoted products, each given the stored
     * position and bound product.
     */
    public interface ClickRecordListener {
        void onItemRecord(int position, BaseProductEntity product);

        void onFavoriteRecord(int position, BaseProductEntity product);
    }
}
