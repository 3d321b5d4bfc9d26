/*
 * Renders one product card in a list and handles its taps. bind() copies a product entity into the
 * inflated binding and decides which badges, tags, price, image, shop text and bottom strip are
 * shown. Taps then go to the detail or middle page, the stall home page, favorite add or remove,
 * or the look-same page. A long press shows an animated shade menu. The last bound position and
 * product are shared by every handler, so bind must run before any tap. The staggered and hint
 * flags are read inside bind, so they must be set before it to take effect.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.base.glideload.StaggeredTarget;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.databinding.ProductCommonItemBackupBinding;
import com.draletia.vvic.entity.BaseAdDetailEntity;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.ProductCardBottomEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.utils.SalesDisclosureUtils;

import app.common.SloganType;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host sets the optional listeners and flags; bind() can be called again on the same view to
 * show another item, so each branch sets visibility both ways.
 */
public class ProductBaseView extends ConstraintLayout implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Set in initView and used for resources, toasts and navigation; the favorite requests cast it
     * to BaseActivity, so favoriting throws ClassCastException unless the view was built with such
     * an activity.
     */
    public Context context;
    /**
     * Stored by bind, even when the item is null, and passed to listeners and to the ad exposure
     * index.
     */
    private int position;
    private BaseProductEntity product;
    private ShadowVisibilityListener shadowListener;
    private RecordListener recordListener;
    private CreditLevelRecordListener creditLevelRecordListener;
    public ProductCommonItemBackupBinding binding;

    private final int modeOne = 1;
    private final int modeTwo = 2;
    private final int modeThree = 3;
    private final int modeFour = 4;
    /**
     * When true, only the promotion, cooperation and in-stock branch of bind hides the ad slogan
     * in ratingText; the slogan-list branch ignores it.
     */
    private boolean hintRecommendReason = false;
    /**
     * Chooses a one-line title in the plain branch and center-cropped, ratio-sized image loading
     * in bind.
     */
    private boolean staggeredEnabled = false;
    /**
     * Built once in the constructor with radius 10 and margin 2, and applied only to images of
     * items whose is_theft is 1.
     */
    private jp.wasabeef.glide.transformations.RoundedCornersTransformation theftTransform;

    //收藏或取消收藏
    private void toggleFavorite() {
        // Logged-out users get the one-key login and nothing else happens; a logged-in tap with a
        // null product is ignored.
        if (AccountManager.getInstance().hasToken()) {
            if (null == product) return;
            // onUnrecorded fires on every toggle, before the request and whichever way it goes; ad
            // exposure is reported only on the add path.
            if (null != recordListener) {
                recordListener.onUnrecorded(position, product);
            }
            if (product.is_favorited) {
                removeFavorite();
            } else {
                reportAdExposure(product, position);
                addFavorite();
            }
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
    }

    //跳转到详情页
    private void openProduct(int position, BaseProductEntity item) {
        // The order is: shadow callback, navigation, ad exposure, then onRecorded, and the last
        // two run on both navigation branches.
        if (item == null) return;
        if (null != shadowListener) {
            shadowListener.onShadowShow(position);
        }
        String id = item.id;
        BaseAdDetailEntity ad_detail = item.ad_detail;
        // The middle page is used only when the ad is marked recommended, the stored int setting
        // equals 1 and the current market code equals gzCode; any other case opens the detail
        // page.
        if (ad_detail != null && ad_detail.is_recommend == 1
                && SharedPrefs.getInt3("com.draletia.vvic.common.config.land_page_key.ks") == 1
                && MarketSettings.gzCode.equals(MarketSettings.getMarketCode())) {
            //打开商品中间页
            ARouter.getInstance().build("/app/ProductMiddleActivity")
                    .withString("mId", id)
                    .navigation();
        } else {
            // The trace id comes from the click data serialized to JSON. For example,
            // {"trace_id":"t1"} gives "t1", while a missing key makes getString throw
            // JSONException, which is caught, so traceId stays "".
            SensorEventDataEntity sensorData = item.sensorData;
            String traceId = "";
            if (sensorData != null) {
                Object clickData = sensorData.clickData;
                String strJson = JsonUtils.toJson2(clickData);
                if (!TextUtils.isEmpty(strJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        traceId = jsonObject.getString("trace_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            ProductDetailActivity.start(context, id, traceId);
        }
        //添加广告曝光
        reportAdExposure(product, position);
        if (null != recordListener) {
            recordListener.onRecorded(position, item);
        }
    }

    //打开新款专题
    @SensorsDataInstrumented
    private static void openDebutStyleTopic(BaseProductEntity item, View view) {
        // Static so it needs no card state; the item id goes through String.valueOf, and the click
        // is tracked after navigation.
        ARouter.getInstance().build("/app/DebutStyleTopicActivity")
                .withString("topItemId", String.valueOf(item.id))
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //商品卡片底部，档口,同模特，榜单，标签相关信息样式
    private void setBottomInfoState(ProductCardBottomEntity bottomInfo) {
        // A null bottom entity hides the whole strip. Otherwise exactly one of four sections can
        // show, matched by type 1 to 4. Each also needs its own payload, so type 3 with a null
        // rank shows nothing.
        if (bottomInfo == null) {
            binding.contentLayout.setVisibility(GONE);
            return;
        }

        boolean isShow = false;
        //进档口
        if (bottomInfo.type == 1 && bottomInfo.credit != null) {
            isShow = true;
            binding.leftLayout.setVisibility(VISIBLE);
            // Credit levels "2" and "3" share one text color and every other level, including
            // null, gets the other color.
            binding.stockText.setTextColor(ContextCompat.getColor(context, ("3".equals(bottomInfo.credit.creditLevel) || "2".equals(bottomInfo.credit.creditLevel)) ? R.color.color_724fbc : R.color.color_665980));
            binding.stockText.setText(bottomInfo.credit.creditLevelName);
            binding.saleText.setText(R.string.enter_shop);
            // The listener replaces any earlier one. A jump model takes priority over the shop id.
            // shop_id must parse as a long, since Long.parseLong throws NumberFormatException
            // otherwise.
            binding.contentLayout.setOnClickListener(v -> {
                reportAdExposure(product, position);
                if (bottomInfo.credit.jumpModel != null) {
                    PageJumpRouter.jump(context, bottomInfo.credit.jumpModel);
                } else if (TextUtils.isEmpty(this.product.shop_id)) {
                    ToastUtils.showMessage("该档口id为空，无法打开档口首页。");
                } else {
                    ARouter.getInstance().build("/app/StallHomeActivity")
                            .withLong("mStallId", Long.parseLong(this.product.shop_id))
                            .navigation();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            binding.leftLayout.setVisibility(GONE);
        }

        //更多同模商品
        if (bottomInfo.type == 2 && bottomInfo.model != null) {
            isShow = true;
            binding.sameModelLayout.setVisibility(VISIBLE);
            //设置内容
            StringUtils.setHighlightText(binding.discountText, "更多同模特商品", "同模特", Color.parseColor("#F41A51"), 0f, false);
        } else {
            binding.sameModelLayout.setVisibility(GONE);
        }

        //榜单排名
        if (bottomInfo.type == 3 && bottomInfo.rank != null) {
            isShow = true;
            binding.serviceText.setVisibility(VISIBLE);
            // The ranking is joined into fixed text: a ranking of 5 gives "入选图搜榜 第5名".
            binding.serviceText.setText("入选图搜榜" + " 第" + bottomInfo.rank.ranking + "名");
            binding.serviceText.setOnClickListener(v -> {
                PageJumpRouter.jump(context, bottomInfo.rank.jumpModel);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            binding.serviceText.setVisibility(GONE);
        }

        //slogan标签
        if (bottomInfo.type == 4 && EmptyCheckUtils.isListNotEmpty(bottomInfo.slogan)) {
            isShow = true;
            binding.bottomTagView.setVisibility(VISIBLE);
            binding.bottomTagView.setSloganData(bottomInfo.slogan);
        } else {
            binding.bottomTagView.setVisibility(GONE);
        }

        // The container shows only if one section matched, so an unknown type such as 5 leaves it
        // GONE.
        binding.contentLayout.setVisibility(isShow ? VISIBLE : GONE);
    }

    //设置收藏状态
    private void setFavoritesView(boolean isFavorite) {
        // Keeps the shade menu and the favorite icon in step. The icon is always made visible and
        // its selected state carries the favorite flag.
        binding.quickShadeView.setFavorite(isFavorite);
        binding.tagImage.setVisibility(VISIBLE);
        binding.tagImage.setSelected(isFavorite);
    }

    public ProductBaseView(Context context) {
        this(context, null);
    }

    public ProductBaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here. initView runs from the constructor, so a subclass override
     * runs before that subclass's own fields are set.
     */
    public ProductBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        theftTransform = new jp.wasabeef.glide.transformations.RoundedCornersTransformation(10, 2);
    }

    protected void initView(Context context) {
        this.context = context;
        // Attaches the inflated layout straight to this ConstraintLayout; every later view access
        // goes through binding.
        binding = ProductCommonItemBackupBinding.inflate(LayoutInflater.from(context), this, true);
        binding.cardLayout.setOnClickListener(this);
        binding.cardLayout.setOnLongClickListener(this);
        // The shade starts INVISIBLE and is shown only by the long-press animation; hideQuickShade
        // later makes it GONE.
        binding.quickShadeView.setVisibility(INVISIBLE);
        binding.tagImage.setOnClickListener(this);
        binding.quickShadeView.setOnClickListener(this);
        binding.leftLayout.setOnClickListener(this);
        // The shade is hidden before either action. Menu type 1 toggles the favorite, type 2 opens
        // look-same with the product id parsed as a long, and any other type only hides the shade.
        binding.quickShadeView.setOnMenuClickListener(type -> {
            hideQuickShade();
            if (type == 1) {
                toggleFavorite();
            } else if (type == 2) {
                LookingSameActivity.launch(getContext(), Long.parseLong(product.id));
            }
        });
    }

    /**
     * A null item still clears the stored product but leaves every view showing the previous
     * item's content.
     */
    public void bind(BaseProductEntity item, int position) {
        this.position = position;
        this.product = item;
        if (null == item) return;
        binding.setProductEntity(item);
        binding.tagText.setText(EmptyCheckUtils.nullToEmpty(item.title));
        binding.titleText.setText(EmptyCheckUtils.nullToEmpty(item.art_no));

        // Either flag shows the corner icon. Both flags set picks the combined icon, only the
        // mobile flag picks the mobile icon, and only the video flag picks the video icon.
        if (item.video_flag == 1 || item.mobileCapturedFlag == 1) {
            //显示视频图标
            binding.shadowImage.setVisibility(VISIBLE);
            if (item.video_flag == 1 && item.mobileCapturedFlag == 1) {
                binding.shadowImage.setImageResource(R.drawable.ic_video_mobile_captured);
            } else if (item.mobileCapturedFlag == 1) {
                binding.shadowImage.setImageResource(R.drawable.ic_mobile_captured);
            } else {
                binding.shadowImage.setImageResource(R.drawable.ic_video_new);
            }
        } else {
            binding.shadowImage.setVisibility(GONE);
        }

        PriceDisplayHelper.bindPrice(item.discount_price, binding.priceView);
        // The info row has three cases in priority order: a non-empty slogan list, then any of the
        // promotion, cooperation or in-stock flags, then hidden. Each of the first two forces the
        // title to one line.
        if (EmptyCheckUtils.isListNotEmpty(item.sloganList)) {
            binding.infoLayout.setVisibility(VISIBLE);
            binding.tagText.setLines(1);
            if (EmptyCheckUtils.isListNotEmpty(item.sloganList)) {
                TagView.addTags(getContext(), binding.infoLayout, item.sloganList);
            }

            BaseAdDetailEntity ad_detail = item.ad_detail;
            if (ad_detail != null && !TextUtils.isEmpty(ad_detail.slogan)) {
                //底部推荐理由
                TextView tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_recommend_reason, binding.infoLayout, false);
                // Inserted at index 0, so the ad's recommendation tag comes before the slogan tags
                // added just above.
                binding.infoLayout.addView(tagView, 0);
                showSlogan(tagView, item.ad_detail);
            }
        } else if (item.is_sp == 1 || item.cooperateShop == 1 || item.goodsInStock == 1) {
            //有推广或现货或合作档口
            binding.infoLayout.setVisibility(VISIBLE);
            binding.tagText.setLines(1);
            BaseAdDetailEntity ad_detail = item.ad_detail;
            if (ad_detail != null && !TextUtils.isEmpty(ad_detail.slogan)) {
                //底部推荐理由
                if (hintRecommendReason) {
                    binding.ratingText.setVisibility(View.GONE);
                } else {
                    showSlogan(binding.ratingText, item.ad_detail);
                }
            } else {
                binding.ratingText.setVisibility(View.GONE);
            }
            // Each of the three badges follows its own flag, so several can show together.
            binding.promoText.setVisibility(item.is_sp == 1 ? View.VISIBLE : View.GONE);
            binding.extraText.setVisibility(item.cooperateShop == 1 ? View.VISIBLE : View.GONE);
            binding.shippingText.setVisibility(item.goodsInStock == 1 ? View.VISIBLE : View.GONE);
        } else {
            binding.infoLayout.setVisibility(GONE);
            //是否是瀑布流
            if (staggeredEnabled) {
                // A plain card with no info row gets one title line in staggered mode and two
                // otherwise.
                binding.tagText.setLines(1);
            } else {
                binding.tagText.setLines(2);
            }
        }

        // The strength-factory tag beats the strength tag. Both replace the plain title text set
        // near the top of bind.
        if (item.strengthFactory == 1) {
            //实力工厂标识处理
            binding.tagText.setContentWithTag(item.title, context.getString(R.string.str_strength_factory));
        } else if (item.strength == 1) {
            //实力质造标识处理
            binding.tagText.setContentWithTag(item.title, "实力质造");
        } else {
            binding.tagText.setContent(item.title);
        }
        //优惠信息
        updateSaleOffViews();
        //设置图片
        String url = DensityUtils.buildImageUrl(item.item_type, item.index_img_url);
        // The URL is built from the item type and index image URL. The same white placeholder
        // covers both loading and errors.
        RequestBuilder options = Glide.with(getContext())
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .error(R.drawable.lib_common_image_placeholder_white)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        //加防盗图标
        if (item.is_theft == 1) {
            // The theft flag also shows flagImage, so the rounded image and the flag always appear
            // together.
            options.transform(theftTransform);
            binding.flagImage.setVisibility(VISIBLE);
        } else {
            binding.flagImage.setVisibility(GONE);
        }

        //瀑布流
        if (staggeredEnabled) {
            binding.badgeImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A positive stored ratio sizes the container before loading. Otherwise loading goes
            // through StaggeredTarget, which gets the request, container, image view and item.
            if (item._ratio_ > 0) {
                binding.sizeLayout.setRatio(item._ratio_);
                options.into(binding.badgeImage);
            } else {
                options.into(new StaggeredTarget(options, binding.sizeLayout, binding.badgeImage, item));
            }
        } else {
            //非 瀑布流
            options.into(binding.badgeImage);
        }

        // isBlock equal to 1 swaps the shop line for the subtitle line, and any other value does
        // the reverse.
        binding.deliveryText.setVisibility(item.isBlock == 1 ? GONE : VISIBLE);
        binding.subtitleText.setVisibility(item.isBlock == 1 ? View.VISIBLE : GONE);
        //收藏相关标识
        setFavoritesView(item.is_favorited);
        // Only isLack equal to 2 shows the icon.
        if (2 == item.isLack) {
            binding.iconImage.setVisibility(VISIBLE);
        } else {
            binding.iconImage.setVisibility(GONE);
        }
        // The nested shop object is preferred over the flat fields. In each, a non-empty name
        // beats the address, and a null address becomes "".
        if (item.shop != null) {
            if (!TextUtils.isEmpty(item.shop.shopName)) {
                binding.deliveryText.setText(item.shop.shopName);
            } else
                binding.deliveryText.setText(EmptyCheckUtils.nullToEmpty(item.shop.address));
        } else {
            if (!TextUtils.isEmpty(item.shop_name)) {
                binding.deliveryText.setText(item.shop_name);
            } else
                binding.deliveryText.setText(EmptyCheckUtils.nullToEmpty(item.address));
        }
        // The listener is cleared because a reused view may still hold one from an earlier item's
        // store section; only that section sets a new one.
        binding.contentLayout.setOnClickListener(null);
        binding.contentLayout.setClickable(false);
        //显示首发逻辑
        if (this.product.isFirstLaunch == 1) {
            binding.contentLayout.setVisibility(VISIBLE);
            binding.oldPriceText.setVisibility(VISIBLE);
            binding.leftLayout.setVisibility(GONE);
            binding.serviceText.setVisibility(GONE);
            binding.sameModelLayout.setVisibility(GONE);
            binding.bottomTagView.setVisibility(GONE);
            binding.oldPriceText.setOnClickListener(v -> {
                openDebutStyleTopic(item, v);
            });
        } else {
            binding.oldPriceText.setVisibility(GONE);
            //底部信息：档口1、模特2、榜单3、slogan标签4
            ProductCardBottomEntity bottomInfo = item.cardBottom;
            // cardBottom with a positive type wins. Otherwise the product's own credit level fills
            // the store section, unless it is empty or "-1", which hides the strip. This fallback
            // sets no click listener on the strip.
            if (bottomInfo != null && bottomInfo.type > 0) {
                setBottomInfoState(bottomInfo);
            } else {
                if (!TextUtils.isEmpty(item.creditLevel) && !"-1".equals(item.creditLevel)) {
                    binding.contentLayout.setVisibility(VISIBLE);
                    binding.leftLayout.setVisibility(VISIBLE);
                    binding.stockText.setTextColor(ContextCompat.getColor(context, ("3".equals(item.creditLevel) || "2".equals(item.creditLevel)) ? R.color.color_724fbc : R.color.color_665980));
                    binding.stockText.setText(item.creditLevelName);
                    binding.saleText.setText(R.string.enter_shop);
                } else {
                    binding.contentLayout.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Read only by the next bind, so set it first.
     */
    public void setHintRecommendReason(boolean hintRecommendReason) {
        this.hintRecommendReason = hintRecommendReason;
    }

    //添加收藏
    protected void addFavorite() {
        // On success the local flag and both icons are updated without rebinding. Error code 299
        // shows a long toast and other codes go through showMessage. An empty product id or shop
        // id is sent as 0, and a non-numeric one throws NumberFormatException.
        new FavoriteMessagePresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showToast(context.getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                product.is_favorited = true;
                setFavoritesView(true);
            }

            @Override
            public void onError(ApiError2 error) {
                if (error.getErrorCode() == 299) {
                    ToastUtils.showToast(error.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showMessage(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // showLoading enables, and hideLoading disables, the shade menu and favorite icon.
                binding.quickShadeView.setEnabled(true);
                binding.tagImage.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                binding.quickShadeView.setEnabled(false);
                binding.tagImage.setEnabled(false);
            }
        }).loadFavoriteMessages(!TextUtils.isEmpty(product.id) ? Long.parseLong(product.id) : 0, !TextUtils.isEmpty(product.shop_id) ? Long.parseLong(product.shop_id) : 0);
    }

    //取消收藏
    protected void removeFavorite() {
        // Removal is sent by item id as a string. On success the local flag and both icons are
        // reset, and every error just shows its message.
        new FavoriteMessagePresenter2((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showToast(context.getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                product.is_favorited = false;
                setFavoritesView(false);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showMessage(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.quickShadeView.setEnabled(true);
                binding.tagImage.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                binding.quickShadeView.setEnabled(false);
                binding.tagImage.setEnabled(false);
            }
        }).requestByItemIds(String.valueOf(product.id));
    }

    //加载广告推荐理由
    private void showSlogan(TextView tagView, BaseAdDetailEntity adDetailEntity) {
        // Shows the view only when there is slogan text and hides it otherwise.
        if (adDetailEntity != null && !TextUtils.isEmpty(adDetailEntity.slogan)) {
            tagView.setVisibility(VISIBLE);
            applySloganStyle(tagView, adDetailEntity.sloganType, adDetailEntity.slogan);
        } else {
            tagView.setVisibility(GONE);
        }
    }

    /**
     * Static, so it can be reused for any TextView. The text is always set. The four groups of
     * slogan types each set a background, text color and left icon. A type in none of the groups
     * keeps the view's current background and color and gets no icon.
     */
    public static void applySloganStyle(TextView tagView, int type, String slogan) {
        tagView.setText(slogan);
        Context context = tagView.getContext();
        Drawable drawable = null;
        switch (SloganType.getSloganByType(type)) {
            case SLOGAN_TYPE_SELECT:
            case SLOGAN_TYPE_RECOMMEND:
                tagView.setBackgroundResource(R.drawable.shape_corners_2dp_ffe6f5);
                tagView.setTextColor(ContextCompat.getColor(context, R.color.color_fa0091));
                drawable = ContextCompat.getDrawable(context, R.drawable.icon_ad_recommend);
                break;
            case SLOGAN_TYPE_FOLLOW:
                tagView.setBackgroundResource(R.drawable.shape_corners_2dp_ffeedd);
                tagView.setTextColor(ContextCompat.getColor(context, R.color.color_fa4017));
                drawable = ContextCompat.getDrawable(context, R.drawable.icon_ad_follow);
                break;
            case SLOGAN_TYPE_COLLECTION:
            case SLOGAN_TYPE_HOT:
            case SLOGAN_TYPE_UPLOAD:
                tagView.setBackgroundResource(R.drawable.shape_corners_2dp_ffe6f5);
                tagView.setTextColor(ContextCompat.getColor(context, R.color.color_ff0000));
                drawable = ContextCompat.getDrawable(context, R.drawable.icon_ad_hot);
                break;
            case SLOGAN_TYPE_TD_NEW:
            case SLOGAN_TYPE_TM_NEW:
                tagView.setBackgroundResource(R.drawable.shape_corners_2dp_e4f3ff);
                tagView.setTextColor(ContextCompat.getColor(context, R.color.color_0c92ff));
                drawable = ContextCompat.getDrawable(context, R.drawable.icon_ad_new);
                break;
        }
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size here; a null drawable clears the left icon.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tagView.setCompoundDrawables(drawable, null, null, null);
    }

    //隐藏阴影遮罩
    public void hideQuickShade() {
        // GONE, unlike the INVISIBLE start state; the animation makes it visible again either way.
        binding.quickShadeView.setVisibility(GONE);
    }

    @Override
    public boolean onLongClick(View v) {
        // The shade is hidden first so that each long press starts the animation over.
        hideQuickShade();
        //长按出现阴影
        switch (v.getId()) {
            case R.id.card_root_layout:
                if (null != product) {
                    animateShowView(binding.quickShadeView);
                }
                break;
            default:
                break;
        }
        // Returning true consumes the long press, so the card's click does not also fire.
        return true;
    }

    private void animateShowView(View view) {
        // onShadowShow and then onShadowHide are called in that order, and the second one receives
        // this view.
        if (null != shadowListener) {
            shadowListener.onShadowShow(position);
            shadowListener.onShadowHide(position, this);
        }
        view.clearAnimation();
        // The view scales from 0 to full size about its center over 250 ms, and it becomes VISIBLE
        // when the animation starts.
        Animation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(250);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    //更新折扣和优惠相关标签
    private void updateSaleOffViews() {
        //折扣率不为空显示角标
        if (!TextUtils.isEmpty(product.saleOffRatio)) {
            // The badge shows the ratio with a suffix: "8.5" becomes "8.5 折".
            binding.frameLayout.setVisibility(VISIBLE);
            binding.commentText.setText(String.format("%s 折", product.saleOffRatio));
        } else {
            binding.frameLayout.setVisibility(GONE);
        }

        // The saved amount needs both an amount and a logged-in user. For example, "20" gives "已优惠
        // ¥20". locationText is then hidden, and updateSalesText keeps it hidden in that case.
        if (!TextUtils.isEmpty(product.saleOffAmount) && AccountManager.getInstance().hasToken()) {
            //展示已优惠金额
            binding.salesText.setVisibility(VISIBLE);
            binding.salesText.setText(String.format("已优惠 ¥%s", product.saleOffAmount));
            binding.locationText.setVisibility(View.GONE);
        } else {
            binding.salesText.setVisibility(GONE);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Routes by view id. Every path is tracked exactly once: the empty shop id case tracks
        // before its early return, and the rest are tracked at the end.
        switch (v.getId()) {
            case R.id.iv_favorite:
                toggleFavorite();
                break;
            case R.id.card_root_layout:
                openProduct(position, product);
                break;
            case R.id.ll_credit_level:
                // shop_id must be non-empty and parse as a long, or the stall page is not opened.
                if (TextUtils.isEmpty(product.shop_id)) {
                    ToastUtils.showMessage("该档口id为空，无法打开档口首页。");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ARouter.getInstance().build("/app/StallHomeActivity")
                        .withLong("mStallId", Long.parseLong(product.shop_id))
                        .navigation();
                //添加广告曝光
                reportAdExposure(product, position);
                // Called after navigation and ad exposure, and only when a stall page was opened.
                if (null != creditLevelRecordListener) {
                    creditLevelRecordListener.onCreditLevelRecorded(position, product);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //广告曝光接口上报
    protected void reportAdExposure(BaseProductEntity productEntity, int position) {
        // Only ads with adsType 2 are reported. The position is formatted by IndexUtils into the
        // exposure index, and productEntity must not be null.
        BaseAdDetailEntity adDetailEntity = productEntity.ad_detail;
        if (adDetailEntity != null && adDetailEntity.adsType == 2) {
            String materialId = adDetailEntity.getMaterialId();
            String exposureIndex = IndexUtils.formatIndexOf(position);
            AdRequestHelper.requestAdExposure(materialId, exposureIndex, adDetailEntity.adId, adDetailEntity.areaId, adDetailEntity.exposureId, adDetailEntity.exposureValue);
        }
    }

    /**
     * Optional; each setter replaces any earlier listener, and null turns the callbacks off.
     */
    public void setOnClickRecordListener(RecordListener callback) {
        recordListener = callback;
    }

    public void setOnClickCreditLevelRecordListener(CreditLevelRecordListener callback) {
        creditLevelRecordListener = callback;
    }

    public void setOnShowAndHideShadowListener(ShadowVisibilityListener listener) {
        shadowListener = listener;
    }

    public void setStaggeredEnable(boolean enable) {
        this.staggeredEnabled = enable;
    }

    /**
     * animateShowView fires both callbacks, and openProduct also fires onShadowShow before it
     * navigates.
     */
    public interface ShadowVisibilityListener {
        void onShadowShow(int position);

        void onShadowHide(int position, ProductBaseView targetView);
    }

    /**
     * onRecorded fires after a card opens a page. onUnrecorded fires on each favorite toggle by a
     * logged-in user when a product is bound.
     */
    public interface RecordListener {
        void onRecorded(int position, BaseProductEntity item);

        void onUnrecorded(int position, BaseProductEntity item);
    }

    /**
     * Fired only after a stall page is opened from the credit level tap.
     */
    public interface CreditLevelRecordListener {
        void onCreditLevelRecorded(int position, BaseProductEntity item);
    }

    public void updateSalesText(boolean showUpdateTime, boolean showSales) {
        // Requires a bound product. A visible saved amount, which is set in updateSaleOffViews,
        // keeps this line hidden.
        if (!TextUtils.isEmpty(product.saleOffAmount) && AccountManager.getInstance().hasToken()) {
            binding.locationText.setVisibility(GONE);
            return;
        }
        binding.locationText.setVisibility(VISIBLE);
        // Update time beats sales count, and the sales count beats the general disclosure text. An
        // empty update time sets the text straight from that field.
        if (showUpdateTime) {
            if (!TextUtils.isEmpty(product.up_time)) {
                binding.locationText.setText(String.format(context.getString(R.string.str_update_time), product.up_time));
            } else {
                binding.locationText.setText(product.up_time);
            }
        } else if (showSales) {
            // The sales count goes into a string resource format; with neither flag set,
            // SalesDisclosureUtils gets the sales, upload and favorite counts.
            binding.locationText.setText(String.format(context.getString(R.string.info_disclosure_sales_num), product.cur_total_df_sale));
        } else {
            SalesDisclosureUtils.showDisclosure(context, binding.locationText, product.cur_total_df_sale, product.cur_upload_num, product.cur_fav_item_num);
        }
    }

}
