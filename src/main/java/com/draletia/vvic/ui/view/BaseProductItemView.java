/*
 * Renders one product card for a list: bindProduct stores the entity and its position, then pushes
 * its fields through the image loader, tag rows, title, price, address, favorite icon, bottom info
 * bar, sales tag and discount labels. Display switches are read once from XML attributes in
 * initAttributes, which also inflates the binding and wires the listeners, so every other method
 * relies on binding being set. Clicks and long clicks come back through onClick and onLongClick,
 * which hide the shade menu and then open the detail page, toggle the favorite through the
 * presenters, or route a jump. Each action is also forwarded to a replaceable ProductEventHandler
 * for analytics. Showing or hiding the shade menu is reported to an optional ShadeStatusListener.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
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
import com.draletia.vvic.databinding.BaseProductItemViewBinding;
import com.draletia.vvic.entity.BaseAdDetailEntity;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.BaseSloganEntity;
import com.draletia.vvic.entity.ProductCardBottomEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.utils.SalesDisclosureUtils;
import app.analytics.AnalyticsTracker;
import toast.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品卡片视图基类
 */
public class BaseProductItemView extends ConstraintLayout implements View.OnClickListener, View.OnLongClickListener {
    /**
     * 阴影遮罩状态监听器
     * 当阴影菜单弹出或关闭时回调
     */
    public interface ShadeStatusListener {
        /**
         * 阴影遮罩状态变化回调
         * @param show true-显示阴影，false-隐藏阴影
         */
        void onShadeChanged(boolean show);
    }

    /**
     * Null until setShadeStatusListener is called; both the show path and hideMenu check for null
     * before calling it.
     */
    private ShadeStatusListener shadeListener;

    /**
     * May be called at any time; passing null stops further shade callbacks.
     */
    public void setShadeStatusListener(ShadeStatusListener listener) {
        this.shadeListener = listener;
    }

    /**
     * 商品事件处理类，默认上报商品的神策点击数据
     */
    public static class ProductEventHandler {
        /**
         * Every default handler reports only when both the product and its sensorData exist; a
         * subclass that overrides a method without calling super drops that report.
         */
        public void onCardClick(int position, BaseProductEntity product) {
            if (product != null && product.sensorData != null) {
                AnalyticsTracker.trackItemClick("", product.sensorData.clickData);
            }
        }

        /**
         * onClick calls this right after toggleFavorite returns, so it fires even when the user
         * was logged out and login was started instead of a favorite request.
         */
        public void onFavoriteClick(int position, BaseProductEntity product) {
            if (product != null && product.sensorData != null) {
                AnalyticsTracker.trackItemFavorite("", product.sensorData.clickData);
            }
        }

        /**
         * Uses the same item-click report as onCardClick, passing the same clickData.
         */
        public void onSameMoreClick(int position, BaseProductEntity product) {
            if (product != null && product.sensorData != null) {
                AnalyticsTracker.trackItemClick("", product.sensorData.clickData);
            }
        }

        /**
         * Unlike the other reports, clickData is the first argument here and the empty string the
         * second.
         */
        public void onCreditLevelClick(int position, BaseProductEntity product) {
            if (product != null && product.sensorData != null) {
                AnalyticsTracker.trackShopClick(product.sensorData.clickData, "");
            }
        }
    }

    // 绑定视图
    public BaseProductItemViewBinding binding;
    // 当前商品实体
    public BaseProductEntity product;
    // 当前在列表中的位置
    private int position;
    // 盗图商品附加的图片变换
    private jp.wasabeef.glide.transformations.RoundedCornersTransformation cornerTransform;
    // 事件处理类
    private ProductEventHandler eventHandler;
    // 图片请求对象
    private RequestBuilder<Bitmap> imageRequest;
    // ========== 配置参数 ==========
    // 是否显示实力标签
    private boolean showStrengthLabel;
    // 是否显示视频标签
    private boolean showVideoTag;
    // 是否显示被盗标签
    private boolean showTheftTag;
    // 是否显示缺货标签
    private boolean showLackTag;
    // 是否为瀑布流布局
    private boolean isStaggered;
    // 是否显示收藏按钮
    private boolean showFavoriteButton;
    private boolean showSaleOffTag;
    // 是否显示排序标签
    private boolean showPriceTag;
    // 是否启用实力年限显示
    private boolean strengthYearAvailable;
    // 排序类型，为 0 时根据商品数据自动选择
    private int sortType = 0;
    // 商品属性的标识转换为Tag显示
    private boolean showTagBySpAndCooperateShop = false;

    /**
     * 构造函数（代码创建）
     * @param context 上下文
     */
    public BaseProductItemView(@NonNull Context context) {
        super(context);
        // No AttributeSet is passed, so every switch in initAttributes takes its default value.
        initAttributes(context, null, 0);
    }

    /**
     * 构造函数（XML布局）
     * @param context 上下文
     * @param attrs 属性集合
     */
    public BaseProductItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Each constructor ends in initAttributes, so the binding is inflated on every creation
        // path.
        initAttributes(context, attrs, 0);
    }

    /**
     * 构造函数（带样式的XML布局）
     * @param context 上下文
     * @param attrs 属性集合
     * @param defStyleAttr 默认样式
     */
    public BaseProductItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * 初始化自定义属性和基础配置
     * @param context 上下文
     * @param attrs 属性集合
     * @param defStyleAttr 默认样式
     */
    protected void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The two-argument overload is used, so defStyleAttr plays no part in resolving these
        // values; defaults are true for strength label, theft, lack, favorite, price tag and
        // sale-off, and false for video tag, staggered layout and strength year.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseProductItemView);
        showStrengthLabel = ta.getBoolean(R.styleable.BaseProductItemView_bpi05_showStrengthLabel, true);
        showVideoTag = ta.getBoolean(R.styleable.BaseProductItemView_bpi08_showVideoTag, false);
        showTheftTag = ta.getBoolean(R.styleable.BaseProductItemView_bpi07_showTheftTag, true);
        showLackTag = ta.getBoolean(R.styleable.BaseProductItemView_bpi02_showLackTag, true);
        isStaggered = ta.getBoolean(R.styleable.BaseProductItemView_bpi04_isStaggered, false);
        showFavoriteButton = ta.getBoolean(R.styleable.BaseProductItemView_bpi00_showFavoriteButton, true);
        showPriceTag = ta.getBoolean(R.styleable.BaseProductItemView_bpi03_showPriceTag, true);
        showSaleOffTag = ta.getBoolean(R.styleable.BaseProductItemView_bpi01_showSaleOffTag, true);
        strengthYearAvailable = ta.getBoolean(R.styleable.BaseProductItemView_bpi06_strengthYearAvailable, false);
        // The TypedArray is recycled as soon as all switches are copied into fields.
        ta.recycle();

        // Inflates with attachToParent true, so the binding root becomes a child of this
        // ConstraintLayout.
        binding = BaseProductItemViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Built once and reused for every bind; radius 10 and margin 2 as passed to the
        // transformation's constructor.
        cornerTransform = new jp.wasabeef.glide.transformations.RoundedCornersTransformation(10, 2);
        eventHandler = new ProductEventHandler();
        // Listener wiring and the first visibility pass both touch binding views, so they must
        // follow the inflate call.
        bindListeners();
        updateViewVisibility();
    }

    /**
     * 绑定商品数据（子类可覆盖）
     * @param item 商品实体
     * @param position 商品在列表中的位置
     */
    public void bindProduct(BaseProductEntity item, int position) {
        // Product and position are stored before the null check, so a null item clears product
        // while the views keep whatever the previous item showed.
        this.product = item;
        this.position = position;
        if (item == null) return;
        // Order matters: loadImage sets imageRequest, which setTheftTagState reads inside it;
        // bindTitle sets the title lines before setProductTags, which may override them;
        // updateSortTag runs before updateSaleOffLabels, and both hide tvSalesTag when a discount
        // amount is shown.
        loadImage(item.index_img_url, item.is_theft);
        setVideoTagState(item.video_flag);
        setLackState(item.isLack);
        bindTitle(item.title, item.strength, item.strengthFactory);
        setProductTags(item.sloganList);
        setProductPrice(item.discount_price);
        // The address falls back to the shop name when no address is present.
        setAddressText(getShopAddress(), this.product.isBlock);
        setArtNo(this.product.art_no);
        setFavoriteState(item.is_favorited);
        setBottomInfoState(item.cardBottom);
        updateSortTag();
        updateSaleOffLabels();
    }

    /**
     * 更新折扣和已优惠金额显示
     */
    private void updateSaleOffLabels() {
        // A non-empty ratio such as "8.5" is shown as "8.5 折"; an empty one hides the label.
        if (!TextUtils.isEmpty(product.saleOffRatio)) {
            binding.tvSaleOffRatio.setVisibility(VISIBLE);
            String text = String.format("%s 折", product.saleOffRatio);
            binding.tvSaleOffRatio.setText(text);
        } else {
            binding.tvSaleOffRatio.setVisibility(GONE);
        }
        // 已优惠金额标签（仅登录后显示）
        if (TextUtils.isEmpty(product.saleOffAmount) || !AccountManager.getInstance().hasToken()) {
            binding.tvSaleOffAmount.setVisibility(GONE);
        } else {
            binding.tvSaleOffAmount.setVisibility(VISIBLE);
            // An amount of "20" is shown as "已优惠 ¥20", and the sales tag is hidden while the
            // amount is visible.
            binding.tvSaleOffAmount.setText(String.format("已优惠 ¥%s", product.saleOffAmount));
            binding.tvSalesTag.setVisibility(GONE);
        }
    }

    /**
     * 显示菜单动画（缩放动画）
     */
    private void showMenuAnimation() {
        // Cancels a scale still running, so a repeated long press restarts the menu from zero
        // size.
        binding.shadeView.clearAnimation();
        // Grows from 0 to full size in both axes around the view's centre over 300 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        binding.shadeView.startAnimation(scaleAnimation);
        // startAnimation only schedules the animation for a later frame, so this listener,
        // attached afterwards, still receives onAnimationStart.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The menu becomes visible only when the scale begins, and the external shade is
                // told to show at the same moment.
                binding.shadeView.setVisibility(VISIBLE);
                // 通知外部显示阴影遮罩
                if (shadeListener != null) {
                    shadeListener.onShadeChanged(true);
                }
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
     * 更新标签显示状态
     */
    private void updateTagVisibility() {
        // Reached only from setProductTags when the slogan list is empty and
        // showTagBySpAndCooperateShop is on.
        BaseAdDetailEntity adDetail = product.ad_detail;
        boolean hasAdSlogan = adDetail != null && !TextUtils.isEmpty(adDetail.slogan);
        // Any one of the three flags equal to 1 is enough to need the extra tag row.
        boolean hasBottomTags = product.is_sp == 1 || product.cooperateShop == 1 || product.goodsInStock == 1;
        // 1. 控制附加标签栏的显示
        boolean shouldShowLayoutV = hasAdSlogan || hasBottomTags;
        binding.extraTagLayout.setVisibility(shouldShowLayoutV ? VISIBLE : GONE);
        // 2. 没有附加标签时按布局类型设置标题行数
        if (!shouldShowLayoutV) {
            // Without the extra row, staggered cards keep a one-line title and grid cards allow
            // two lines.
            if (isStaggered) {
                binding.tvTitle.setLines(1);
            } else {
                binding.tvTitle.setLines(2);
            }
            return;
        }
        // 3. 配置附加标签内容
        binding.tvTitle.setLines(1);
        // ad_detail 广告可能不存在
        bindAdSlogan(binding.tvAdSlogan, product.ad_detail);
        // sp商品角标
        binding.tvSpTag.setVisibility(product.is_sp == 1 ? VISIBLE : GONE);
        // 合作商家角标
        binding.tvCooperateShopTag.setVisibility(product.cooperateShop == 1 ? VISIBLE : GONE);
        // 现货角标
        binding.tvInStockTag.setVisibility(product.goodsInStock == 1 ? VISIBLE : GONE);
    }

    /**
     * 获取店铺地址（无地址时退回店铺名）
     */
    private String getShopAddress() {
        // Prefers the nested shop object when present; for example an empty shop.address with
        // shopName "A" returns "A", and the fallback value goes through nullToEmpty.
        String address;
        if (product != null) {
            if (product.shop != null) {
                address = !TextUtils.isEmpty(product.shop.address) ? product.shop.address : EmptyCheckUtils.nullToEmpty(product.shop.shopName);
            } else {
                address = !TextUtils.isEmpty(product.address) ? product.address : EmptyCheckUtils.nullToEmpty(product.shop_name);
            }
        } else {
            address = "";
        }
        return address;
    }

    /**
     * 获取店铺名（无店铺名时退回地址）
     */
    private String getShopName() {
        // Mirror of getShopAddress: the name comes first and the address is the fallback, with the
        // same nested-shop preference.
        String shopName;
        if (product != null) {
            if (product.shop != null) {
                shopName = !TextUtils.isEmpty(product.shop.shopName) ? product.shop.shopName : EmptyCheckUtils.nullToEmpty(product.shop.address);
            } else {
                shopName = !TextUtils.isEmpty(product.shop_name) ? product.shop_name : EmptyCheckUtils.nullToEmpty(product.address);
            }
        } else {
            shopName = "";
        }
        return shopName;
    }

    /**
     * 设置底部信息栏状态（区分卡片类型）
     */
    private void setBottomInfoState(ProductCardBottomEntity bottomEntity) {
        // Card type 6 shows the credit row with the shop name and hides the same-model, ranking
        // and slogan rows, whatever bottomEntity.type says; no click listener is set on this path.
        if (product.cardType == 6) {
            binding.bottomInfoLayout.setVisibility(VISIBLE);
            binding.creditLevelLayout.setVisibility(VISIBLE);
            binding.sameStyleLayout.setVisibility(GONE);
            binding.tvShopRanking.setVisibility(GONE);
            binding.bottomSloganView.setVisibility(GONE);
            // A missing entity, credit or level name hides only the level text; the bar and credit
            // row stay visible.
            if (bottomEntity == null || bottomEntity.credit == null || TextUtils.isEmpty(bottomEntity.credit.creditLevelName)) {
                binding.tvCreditLevel.setVisibility(GONE);
            } else {
                binding.tvCreditLevel.setVisibility(VISIBLE);
                // Credit levels "2" and "3" use color_724fbc; every other value uses color_665980.
                binding.tvCreditLevel.setTextColor(ContextCompat.getColor(getContext(), "3".equals(bottomEntity.credit.creditLevel) || "2".equals(bottomEntity.credit.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
                binding.tvCreditLevel.setText(bottomEntity.credit.creditLevelName);
            }
            binding.tvShopName.setText(getShopName());
            return;
        }
        // For every other card type, a missing bottom entity hides the whole bar.
        if (bottomEntity == null) {
            binding.bottomInfoLayout.setVisibility(GONE);
            return;
        }
        // Each branch below either shows its row and sets showLayout or hides its row, so rows
        // from a recycled card do not linger; since type holds one value, at most one row is
        // shown.
        boolean showLayout = false;
        // 类型1，信用等级
        if (bottomEntity.type == 1 && bottomEntity.credit != null) {
            showLayout = true;
            binding.creditLevelLayout.setVisibility(VISIBLE);
            binding.tvCreditLevel.setTextColor(ContextCompat.getColor(getContext(), "3".equals(bottomEntity.credit.creditLevel) || "2".equals(bottomEntity.credit.creditLevel) ? R.color.color_724fbc : R.color.color_665980));
            binding.tvCreditLevel.setText(bottomEntity.credit.creditLevelName);
            binding.tvShopName.setText(getShopName());
            // The listener covers the whole bar: the ad click is reported first, then it jumps to
            // the credit's jump model, or opens the stall page by shop id, which must then hold a
            // decimal long.
            binding.bottomInfoLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportAdClick();
                    if (bottomEntity.credit.jumpModel != null) {
                        PageJumpRouter.jump(getContext(), bottomEntity.credit.jumpModel);
                    } else {
                        ARouter.getInstance().build("/app/StallHomeActivity").withLong("mStallId", Long.parseLong(product.shop_id)).navigation();
                    }
                }
            });
        } else {
            binding.creditLevelLayout.setVisibility(GONE);
        }
        // 类型2，同模特商品
        if (bottomEntity.type == 2 && bottomEntity.model != null) {
            showLayout = true;
            binding.sameStyleLayout.setVisibility(VISIBLE);
            StringUtils.setHighlightText(binding.tvSameModel, "更多同模特商品", "同模特", Color.parseColor("#F41A51"), 0f, false);
        } else {
            binding.sameStyleLayout.setVisibility(GONE);
        }
        // 类型3，图搜榜排名
        if (bottomEntity.type == 3 && bottomEntity.rank != null) {
            showLayout = true;
            binding.tvShopRanking.setVisibility(VISIBLE);
            // A ranking of 3 is shown as "入选图搜榜 第3名".
            binding.tvShopRanking.setText("入选图搜榜 第" + bottomEntity.rank.ranking + "名");
            // This report is sent when the row is bound, not when it is tapped.
            if (bottomEntity.rank.sensorData != null) {
                AnalyticsTracker.trackItemClick("", bottomEntity.rank.sensorData.clickData);
            }
            // Replaces the listener set in bindListeners, so a tap here jumps directly without
            // passing through onClick and hideMenu.
            binding.tvShopRanking.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageJumpRouter.jump(getContext(), bottomEntity.rank.jumpModel);
                }
            });
        } else {
            binding.tvShopRanking.setVisibility(GONE);
        }
        // 类型4，商品标语
        if (bottomEntity.type == 4 && EmptyCheckUtils.isListNotEmpty(bottomEntity.slogan)) {
            showLayout = true;
            binding.bottomSloganView.setVisibility(VISIBLE);
            binding.bottomSloganView.setSloganData(bottomEntity.slogan);
        } else {
            binding.bottomSloganView.setVisibility(GONE);
        }
        binding.bottomInfoLayout.setVisibility(showLayout ? VISIBLE : GONE);
    }

    /**
     * 设置店铺地址（isBlock 为 1 时显示屏蔽视图，否则显示地址）
     */
    public void setAddressText(String address, int isBlock) {
        // A value of 1 swaps the address for the block view; the text is still written below in
        // both cases.
        if (isBlock == 1) {
            binding.tvShopAddress.setVisibility(GONE);
            binding.blockView.setVisibility(VISIBLE);
        } else {
            binding.tvShopAddress.setVisibility(VISIBLE);
            binding.blockView.setVisibility(GONE);
        }
        binding.tvShopAddress.setText(address);
    }

    protected void addFavorite() {
        // The host context is cast to BaseActivity, so this card must sit inside one; an empty id
        // or shop_id is sent as 0, and a non-empty one must parse as a long.
        new FavoriteMessagePresenter((BaseActivity) getContext(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast(getContext().getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                // setFavoriteState updates the product flag, the icon and the shade menu together.
                setFavoriteState(true);
            }

            @Override
            public void onError(ApiError2 e) {
                // Error code 299 shows the server message as a long toast; every other error goes
                // through showMessage.
                if (e.getErrorCode() == 299) {
                    ToastUtils.showToast(e.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showMessage(e.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.ivFavorite.setEnabled(true);
                binding.shadeView.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                binding.ivFavorite.setEnabled(false);
                binding.shadeView.setEnabled(false);
            }
        }).loadFavoriteMessages(
                !TextUtils.isEmpty(product.id) ? Long.parseLong(product.id) : 0L,
                !TextUtils.isEmpty(product.shop_id) ? Long.parseLong(product.shop_id) : 0L
        );
    }

    protected void bindListeners() {
        // The card root takes both click and long click; shade menu items are routed by id to
        // handleMenuClick.
        binding.cardRootLayout.setOnClickListener(this);
        binding.cardRootLayout.setOnLongClickListener(this);
        binding.ivFavorite.setOnClickListener(this);
        binding.cardRootLayout.setOnClickListener(this);
        binding.tvShopRanking.setOnClickListener(this);
        binding.shadeView.setOnMenuClickListener(this::handleMenuClick);
        // Any focus change, gained or lost, hides the shade menu.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hideMenu();
            }
        });
    }

    /**
     * 取消收藏
     */
    protected void removeFavorite() {
        // Unlike addFavorite, the item id is sent as a string through requestByItemIds, and every
        // error is shown with showMessage.
        new FavoriteMessagePresenter2((BaseActivity) getContext(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast(getContext().getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                setFavoriteState(false);
            }

            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showMessage(e.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.ivFavorite.setEnabled(true);
                binding.shadeView.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                binding.ivFavorite.setEnabled(false);
                binding.shadeView.setEnabled(false);
            }
        }).requestByItemIds(String.valueOf(product.id));
    }

    /**
     * 设置图片+角标基础样式，并加载图片
     */
    public void loadImage(String imageUrl, int theft) {
        // The URL is formatted first, then loaded as a bitmap with the same placeholder for
        // loading and error, using Glide's automatic disk cache strategy.
        String formatImageUrl = DensityUtils.formatImageUrl(imageUrl);
        imageRequest = Glide.with(getContext()).asBitmap().load(formatImageUrl).placeholder(R.drawable.lib_common_image_placeholder_white).error(R.drawable.lib_common_image_placeholder_white).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Runs after the request is built and before any into() call, because it reads
        // imageRequest.
        setTheftTagState(theft);
        // Grid cards crop the image to a fixed frame and need no ratio handling.
        if (!isStaggered) {
            binding.ivProductImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageRequest.into(binding.ivProductImage);
            return;
        }
        // Staggered cards stretch the bitmap to fill the ratio layout, so the layout's ratio
        // decides the image shape.
        binding.ivProductImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // A known positive ratio is applied directly; otherwise the request, container, image view
        // and product are handed to StaggeredTarget.
        if (product._ratio_ > 0f) {
            binding.imageRatioLayout.setRatio(product._ratio_);
            imageRequest.into(binding.ivProductImage);
        } else {
            imageRequest.into(new StaggeredTarget(imageRequest, binding.imageRatioLayout, binding.ivProductImage, product));
        }
    }

    /**
     * 隐藏遮罩菜单
     */
    public void hideMenu() {
        // The listener is told false on every call, even when the menu was already hidden, since
        // every click and every focus change calls this.
        if (binding.shadeView != null) {
            binding.shadeView.setVisibility(GONE);
            // 通知外部隐藏阴影遮罩
            if (shadeListener != null) {
                shadeListener.onShadeChanged(false);
            }
        }
    }

    /**
     * 上报广告点击（若为广告类型）
     */
    protected void reportAdClick() {
        BaseAdDetailEntity adDetailEntity = product.ad_detail;
        // Only ads with adsType 2 are reported; the position is formatted by
        // IndexUtils.formatIndexOf and sent with the ad, area and exposure ids.
        if (adDetailEntity != null && adDetailEntity.adsType == 2) {
            String materialId = adDetailEntity.getMaterialId();
            String index = IndexUtils.formatIndexOf(position);
            AdRequestHelper.requestAdExposure(materialId, index, adDetailEntity.adId, adDetailEntity.areaId, adDetailEntity.exposureId, adDetailEntity.exposureValue);
        }
    }

    /**
     * 切换收藏状态（未登录时跳转登录）
     */
    protected void toggleFavorite() {
        // The login check comes before the product check, so a logged-out tap always starts
        // one-key login.
        if (!AccountManager.getInstance().hasToken()) {
            OneKeyLoginManager.getInstance().startOneKeyLogin(getContext());
            return;
        }
        if (product == null) {
            return;
        }
        // Only the add path reports the ad click; removing a favorite sends no ad report.
        if (product.is_favorited) {
            removeFavorite();
        } else {
            reportAdClick();
            addFavorite();
        }
    }

    /**
     * 菜单点击处理（1-收藏 2-找相似）
     */
    private void handleMenuClick(int id) {
        // The menu is hidden before the action, and ids other than 1 and 2 do nothing after that.
        hideMenu();
        if (id == 1) {
            toggleFavorite();
        } else if (id == 2) {
            // Like the ll_shade_same_more path, an empty product.id launches with 0.
            LookingSameActivity.launch(getContext(), !TextUtils.isEmpty(product.id) ? Long.parseLong(product.id) : 0L);
        }

    }

    @Override
    public void onClick(View v) {
        // Every click first hides the shade menu, whichever view was tapped.
        hideMenu();
        
        switch (v.getId()) {
            case R.id.card_root_layout:
                // 点击商品详情
                openProductDetail();
                if (eventHandler != null) {
                    eventHandler.onCardClick(position, product);
                }
                break;
                
            case R.id.iv_favorite:
            case R.id.ll_shade_favorite:
                // 收藏/取消收藏
                toggleFavorite();
                if (eventHandler != null) {
                    eventHandler.onFavoriteClick(position, product);
                }
                break;
                
            case R.id.ll_credit_level:
                // Requires product.cardBottom and its credit to be non-null when this id is
                // clicked.
                PageJumpRouter.jump(getContext(), product.cardBottom.credit.jumpModel);
                if (eventHandler != null) {
                    eventHandler.onCreditLevelClick(position, product);
                }
                break;
                
            case R.id.ll_shade_same_more:
                // 查看同款更多商品
                long itemId = !TextUtils.isEmpty(product.id) ? Long.parseLong(product.id) : 0L;
                LookingSameActivity.launch(getContext(), itemId);
                if (eventHandler != null) {
                    eventHandler.onSameMoreClick(position, product);
                }
                break;
            case R.id.tv_shop_ranking:
                // Requires cardBottom.rank to be non-null; no handler report is sent for this id.
                PageJumpRouter.jump(getContext(), product.cardBottom.rank.jumpModel);
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true for every view, consuming the long press so no click follows it.
        if (v.getId() == R.id.card_root_layout) {
            onCardLongClick();
        }
        return true;
    }

    /**
     * 跳转到商品详情页
     */
    public void openProductDetail() {
        // The trace id is read from the JSON form of clickData; {"trace_id":"abc"} yields "abc",
        // while a missing key throws JSONException, which is caught so traceId stays empty.
        String traceId = "";
        if (product.sensorData != null) {
            String json = JsonUtils.toJson2(product.sensorData.clickData);
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    traceId = jsonObject.getString("trace_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The detail page is started before the ad report is sent.
        ProductDetailActivity.start(getContext(), product.id, traceId);
        reportAdClick();
    }

    /**
     * 卡片长按回调，弹出菜单动画
     */
    protected void onCardLongClick() {
        // Subclasses may override this hook to change what a long press does.
        showMenuAnimation();
    }

    /**
     * 更新界面元素显示状态
     *
     */
    protected void updateViewVisibility() {
        // 收藏按钮
        binding.ivFavorite.setVisibility(showFavoriteButton ? VISIBLE : GONE);
        // Initial state from the attributes only; updateSortTag and updateSaleOffLabels change
        // tvSalesTag again on each bind.
        binding.tvSalesTag.setVisibility(showPriceTag ? VISIBLE : GONE);
    }

    // ========== 其他对外方法 ==========
    /**
     * 设置货号
     */
    public void setArtNo(String text) {
        binding.tvArtNo.setText(text);
    }

    public void setFavoriteState(boolean isFavorite) {
        // Writing the flag back to the product lets the next toggleFavorite pick the opposite
        // request; with no product only the views change.
        if (product != null) {
            product.is_favorited = isFavorite;
        }
        binding.ivFavorite.setSelected(isFavorite);
        // 同步遮罩菜单中的收藏状态
        binding.shadeView.setFavorite(isFavorite);
    }

    public void setLackState(int isLack) {
        // The lack tag needs both the attribute switch and an isLack value of 2.
        if (showLackTag && 2 == isLack) {
            binding.lackTagView.setVisibility(VISIBLE);
        } else {
            binding.lackTagView.setVisibility(GONE);
        }
    }

    public void setProductEventHandle(ProductEventHandler handler) {
        // Passing null turns off the analytics callbacks, since onClick checks for null each time.
        this.eventHandler = handler;
    }

    public void setProductPrice(String price) {
        PriceDisplayHelper.bindPrice(price, binding.priceView);
    }

    public void setProductTags(List<BaseSloganEntity> sloganList) {
        // Old tag views are removed first, so rebinding a recycled card does not stack tags.
        binding.tagsLayout.removeAllViews();
        // A non-empty slogan list takes the tag row and hides the extra row; otherwise the extra
        // row appears only when showTagBySpAndCooperateShop is on.
        if (EmptyCheckUtils.isListNotEmpty(sloganList)) {
            binding.extraTagLayout.setVisibility(GONE);
            binding.tagsLayout.setVisibility(VISIBLE);
            TagView.addTags(getContext(), binding.tagsLayout, sloganList);
        } else {
            if (showTagBySpAndCooperateShop) {
                updateTagVisibility();
            } else {
                binding.extraTagLayout.setVisibility(GONE);
            }
            binding.tagsLayout.setVisibility(GONE);
        }
    }

    /**
     * 标题绑定方法
     *
     * @param title 商品标题
     * @param isStrength 是否实力质造
     * @param isFactory 是否实力工厂
     */
    public void bindTitle(String title, int isStrength, int isFactory) {
        // Staggered cards and cards with slogans get one title line, others two;
        // updateTagVisibility may still change this later in the bind.
        if (isStaggered) {
            binding.tvTitle.setLines(1);
        } else if (EmptyCheckUtils.isListNotEmpty(product.sloganList)) {
            binding.tvTitle.setLines(1);
        } else  {
            binding.tvTitle.setLines(2);
        }
        // The strength year switch comes from the attribute and the year itself from the current
        // product.
        binding.tvTitle.setAvailableStrengthYear(strengthYearAvailable);
        binding.tvTitle.setStrengthYear(product.strengthYear);

        if (showStrengthLabel) {
            // If both flags are 1, the factory tag wins over the strength tag; with the label
            // switch off, neither is shown.
            if (isFactory == 1) {
                binding.tvTitle.setContentWithTag(title, "实力工厂");
            } else if (isStrength == 1) {
                binding.tvTitle.setContentWithTag(title, "实力质造");
            } else {
                binding.tvTitle.setContent(title);
            }
        } else {
            binding.tvTitle.setContent(title);
        }
    }

    /**
     * 根据标语数据创建单个标签视图
     */
    private static TagView createTagView(Context context, BaseSloganEntity slogan) {
        TagView tagView = new TagView(context);
        tagView.setTextSize(8.0f);
        tagView.setPadding(SizeUtils.horizontalSpacing, SizeUtils.verticalSpacing, SizeUtils.horizontalSpacing, SizeUtils.verticalSpacing);
        tagView.setGravity(Gravity.CENTER);
        tagView.setText(slogan.slogan);
        tagView.setViewRadius(SizeUtils.horizontalSpacing);
        tagView.setMaxLines(1);
        if (!TextUtils.isEmpty(slogan.textColor)) {
            tagView.setTextColor(Color.parseColor(slogan.textColor));
        }
        if (!TextUtils.isEmpty(slogan.strokeColor)) {
            tagView.setStrokeColor(Color.parseColor(slogan.strokeColor));
            tagView.setStrokeWidth(1);
        }
        if (!TextUtils.isEmpty(slogan.bgColor)) {
            tagView.setFillColor(Color.parseColor(slogan.bgColor));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = SizeUtils.horizontalSpacing;
        tagView.setLayoutParams(params);
        return tagView;
    }

    /**
     * 绑定广告 slogan 样式，复用 public 静态样式方法
     */
    private void bindAdSlogan(TextView textView, BaseAdDetailEntity adDetail) {
        // A missing ad or empty slogan hides the view; otherwise styling depends on sloganType
        // through ProductBaseView.applySloganStyle.
        if (adDetail == null || TextUtils.isEmpty(adDetail.slogan)) {
            textView.setVisibility(GONE);
            return;
        }
        textView.setVisibility(VISIBLE);
        ProductBaseView.applySloganStyle(textView, adDetail.sloganType, adDetail.slogan);
    }

    /**
     * 设置是否显示商品属性的标识转换为Tag显示
     */
    public void setShowTagBySpAndCooperateShop(boolean show) {
        // Only stores the flag; it takes effect at the next setProductTags, which bindProduct
        // calls.
        showTagBySpAndCooperateShop = show;
    }

    /**
     * 设置排序类型并更新标签（由外部调用，更新排序模式）
     */
    public void setSortType(int sortType) {
        // Re-renders the tag at once, so it needs a bound product when the price tag is enabled.
        this.sortType = sortType;
        updateSortTag();
    }

    /**
     * 更新排序标签显示（根据 sortType 和商品数据计算显示内容）
     */
    private void updateSortTag() {
        // Checks run in order: price tag switched off, then a visible discount amount for a
        // logged-in user; either one hides the tag before any text is computed.
        if (!showPriceTag) {
            binding.tvSalesTag.setVisibility(GONE);
            return;
        } else {
            if (!TextUtils.isEmpty(product.saleOffAmount) && AccountManager.getInstance().hasToken()) {
                binding.tvSalesTag.setVisibility(GONE);
                return;
            }
        }

        int disclosureType = sortType;
        // 未指定排序类型时根据销量数据自动选择
        if (disclosureType == 0) {
            disclosureType = SalesDisclosureUtils.chooseDisclosureType(
                    product.cur_total_df_sale,
                    product.cur_upload_num,
                    product.cur_fav_item_num
            );
        }
        // Receives all three counts and the upload time, so the chosen type can format whichever
        // value it needs.
        SalesDisclosureUtils.setDisclosureText(
                getContext(),
                binding.tvSalesTag,
                disclosureType,
                product.cur_total_df_sale,
                product.cur_upload_num,
                product.cur_fav_item_num,
                product.up_time
        );
    }

    /**
     * 设置被盗状态标签并决定是否显示
     * 盗图商品的图片附加变换；当showTheftTag为true且theft=1时显示被盗标签
     */
    public void setTheftTagState(int theftState) {
        // For a theft item with a built request, the rounded-corner transform is passed to the
        // request through optionalTransform.
        if (imageRequest != null && product.is_theft == 1) {
            imageRequest.optionalTransform(cornerTransform);
        }
        // The theft tag needs both the attribute switch and a state of 1.
        if (showTheftTag && theftState == 1) {
            binding.theftTagView.setVisibility(VISIBLE);
        } else {
            binding.theftTagView.setVisibility(GONE);
        }
    }

    /**
     * 设置视频标签状态并决定是否显示
     * 当showVideoTag为true且videoFlag=1时显示视频标签
     */
    public void setVideoTagState(int videoFlag) {
        // The video tag is off by default and needs both the attribute switch and a flag of 1.
        if (showVideoTag && videoFlag == 1) {
            binding.videoTagView.setVisibility(VISIBLE);
        } else {
            binding.videoTagView.setVisibility(GONE);
        }
    }
}
