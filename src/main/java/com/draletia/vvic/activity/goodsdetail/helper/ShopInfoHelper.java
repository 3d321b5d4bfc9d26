/*
 * Fills a shop-info card on a product detail screen from a ProductDetailEntity and reacts to taps
 * on it. updateData stores the entity and copies the shop and item ids. It then calls bindShop,
 * which sets the name, badges and rank rows, and calls bindCreditData and bindStrengthInfo unless
 * credit display and strength are both off. Most taps go through one onClick: the card opens the
 * stall home, the favorite button logs in, follows or asks to unfollow, and the credit level opens
 * a bottom dialog. follow and cancelFocus change productDetail.shop, rebind the card and post an
 * EventFlagMessage, so updateData must run before any tap or refreshFavoriteState.
 */
package com.draletia.vvic.activity.goodsdetail.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.module.base.dialog.MessageDialog;
import com.lorlavik.module.base.eventbus.EventFlagMessage;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.StandardDetailShopInfoLayoutBinding;
import com.draletia.vvic.dialog.FollowSuccessDialog;
import com.draletia.vvic.dialog.PhysicalFollowCancelDialog;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.StallCreditDataEntity;
import com.draletia.vvic.mvp.presenter.ShopBatchPresenter;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;
import com.draletia.vvic.utils.FavoriteViewUtils;

import de.greenrobot.event.EventBus;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

/**
 * Holds no view of its own: every widget comes from the binding passed in, and the helper only
 * fills it and listens to clicks on it.
 */
public class ShopInfoHelper implements View.OnClickListener {

    /**
     * Lower bound for shop.top, which must be above it for the rank row to show; bindStrengthInfo
     * also compares shop.strength against it.
     */
    public final static int DEFAULT_VALUE = 0;

    /**
     * Copied from productDetail.shop.id in updateData and 0 until then; used to open the stall
     * home and as a tracking segment.
     */
    private long shopId;
    /**
     * Copied from productDetail.item.id in updateData; sent as the page_name segment of every
     * MinerixTracking event.
     */
    private long itemId;

    private AppModuleActivity activity;
    private final Context context;
    /**
     * Replaced on each updateData; the favorite button is styled with this context, not the
     * constructor context.
     */
    private Context viewContext;
    private StandardDetailShopInfoLayoutBinding binding;
    /**
     * Null until updateData; the follow and unfollow callbacks change its shop in place and then
     * rebind from it.
     */
    private ProductDetailEntity productDetail;
    /**
     * The one credit-level dialog that may be open; it is cleared when dismissed or cancelled so
     * the next tap builds a new one.
     */
    private Dialog tipsDialog;

    private static final int FLAG_ENABLED = 1;

    /**
     * The click listeners are set once here, so later updateData calls only rebind content and
     * never add listeners again.
     */
    public ShopInfoHelper(AppModuleActivity activity, Context context, Context viewContext, StandardDetailShopInfoLayoutBinding binding) {
        this.activity = activity;
        this.context = context;
        this.viewContext = viewContext;
        this.binding = binding;
        binding.setContext(context);
        // The shop name's width limit depends on the measured widths of the badges next to it,
        // which are only known after layout, so it is recomputed on every layout change of the
        // card.
        binding.cardLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateNameMaxWidth();
            }
        });
        bindClickListeners();
    }

    /**
     * 关注成功弹框
     */
    private void showFocusSuccessDialog() {
        // After the first time, this flag makes later follows show only a toast instead of the
        // dialog.
        if (SharedPrefs.getBoolean4("com.draletia.vvic.follow.stall.success.dialog.flag")) {
            ToastUtils.show(R.string.focus_stall_success);
            return;
        }
        // The dialog is shown only while the activity is alive, but the flag below is set either
        // way.
        final FollowSuccessDialog dialog = new FollowSuccessDialog(context, false);
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
        SharedPrefs.putBoolean2("com.draletia.vvic.follow.stall.success.dialog.flag", true);
    }

    /**
     * 信用等级弹窗
     */
    private void showCreditLevelDialog(String title, String msg) {
        // Both parts are required; a shop whose creditLevelTips is null or empty gets no dialog.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(msg)) {
            return;
        }
        // Stops a second tap from stacking another dialog on one that is open.
        if (tipsDialog != null && tipsDialog.isShowing()) {
            return;
        }
        BottomDialogBuilder creator = new BottomDialogBuilder();
        tipsDialog = creator.createBottomDialog(context, R.layout.shop_info_dialog_layout, true, true);
        TextView shopInfoTitleText = tipsDialog.findViewById(R.id.tv_title);
        TextView shopInfoMsgText = tipsDialog.findViewById(R.id.tv_msg);
        TextView shopInfoCancelText = tipsDialog.findViewById(R.id.tv_cancel);
        // Each "&&" in the server message becomes a line break, e.g. "a&&b" shows as two lines.
        msg = msg.replace("&&", "\n");
        shopInfoTitleText.setText(title);
        shopInfoMsgText.setText(msg);

        // Both the cancel button and a system cancel clear tipsDialog, so that the check above
        // lets a later tap open a new dialog.
        shopInfoCancelText.setOnClickListener(this::onCancelClick);
        tipsDialog.setOnCancelListener(this::onDialogCancel);
    }

    /**
     * 店铺经营指标提示弹框
     */
    private void showInfoDialog(String msg) {
        // Empty title and a fixed confirm label; the metric's tips text is the whole body.
        new MessageDialog(context, "", msg, "我知道了").show();
    }

    @SensorsDataInstrumented
    private void onCreditItemClick(StallCreditDataEntity data, View source) {
        // Only items outside the 90-day cycle that have enough data explain themselves; they are
        // also the only ones bindCreditItem gives a help icon, so the other cases only record the
        // click.
        if (!StallCreditDataEntity.CycleType.D90.type.equals(data.cycleType) && !data.dataPoor) {
            showInfoDialog(data.tips);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(source);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View source) {
        // Dismissal is skipped while the activity is finishing; nulling the field afterwards lets
        // showCreditLevelDialog build a fresh dialog.
        if (activity != null && !activity.isFinishing()) {
            if (tipsDialog != null && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
                tipsDialog = null;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(source);
    }

    /**
     * Clears the reference when the dialog is cancelled by back or by an outside touch, which does
     * not pass through onCancelClick.
     */
    private void onDialogCancel(DialogInterface dialog) {
        if (tipsDialog != null) {
            tipsDialog = null;
        }
    }

    /**
     * @param blacklist      true:加入黑名单
     * @param addedCompleted true:已关注
     */
    private void updateFavoriteButton(boolean addedCompleted, boolean isFollowing, boolean blacklist) {
        // Blacklist wins over follow state: a blocked shop is SHIELDED and the button is disabled
        // even if it is followed. isFollowing only matters when the shop is not followed, and
        // every caller here passes false, so an unfollowed shop shows ORDINARY.
        if (blacklist) {
            FavoriteViewUtils.setFollowState(viewContext, binding.shopLayout, binding.sellerText, FavoriteViewUtils.FavoriteState.SHIELDED);
            binding.shopLayout.setEnabled(false);
        } else {
            if (addedCompleted) {
                FavoriteViewUtils.setFollowState(viewContext, binding.shopLayout, binding.sellerText, FavoriteViewUtils.FavoriteState.FAVORITED);
                binding.shopLayout.setEnabled(true);
            } else {
                binding.shopLayout.setEnabled(true);
                if (isFollowing) {
                    FavoriteViewUtils.setFollowState(viewContext, binding.shopLayout, binding.sellerText, FavoriteViewUtils.FavoriteState.OPTIMIZATION);
                } else {
                    FavoriteViewUtils.setFollowState(viewContext, binding.shopLayout, binding.sellerText, FavoriteViewUtils.FavoriteState.ORDINARY);
                }
            }
        }
    }

    /**
     * When show is false the row is hidden and data is not read, so data may be null in that case.
     * Example with data shown, cycleType D90 and enough data: the promote line shows
     * overSameMarketRatio in the format string, the value shows as its number with "%" appended,
     * and no help icon is drawn.
     */
    private void bindCreditItem(boolean show, ViewGroup parent, TextView sourceString, TextView promoteString, StallCreditDataEntity data) {
        if (show) {
            parent.setVisibility(View.VISIBLE);
            if (!data.dataPoor && StallCreditDataEntity.CycleType.D90.type.equals(data.cycleType)) {
                promoteString.setVisibility(View.VISIBLE);
                promoteString.setText(String.format(context.getString(R.string.format_shop_data_exceed_text), data.overSameMarketRatio));
            } else {
                // INVISIBLE rather than GONE keeps the row height equal across metrics whether or
                // not they have a promote line.
                promoteString.setVisibility(View.INVISIBLE);
            }
            if (data.dataPoor) {
                sourceString.setText(R.string.str_not_enough_data);
            } else {
                sourceString.setText(data.value + "%");
                sourceString.setCompoundDrawablesWithIntrinsicBounds(0, 0, StallCreditDataEntity.CycleType.D90.type.equals(data.cycleType) ? 0 : R.drawable.ic_help, 0);
            }
            // A new listener is set on each bind, so it always uses the latest data item.
            sourceString.setOnClickListener(v -> onCreditItemClick(data, v));
        } else {
            parent.setVisibility(View.GONE);
        }
    }

    /**
     * Picks metric items by type code 10, 20, 30 and 40; if a code repeats, the last item wins,
     * and a missing code leaves its slot null.
     */
    private void bindCreditData(ProductDetailEntity.Shop shopData, boolean isDisable) {
        StallCreditDataEntity sp_rate = null, return_rate = null, returned_goods_logistics_rate = null, value = null;
        if (EmptyCheckUtils.isListNotEmpty(shopData.creditDataList)) {
            for (StallCreditDataEntity item : shopData.creditDataList) {
                if (item.type == 10) {
                    sp_rate = item;
                } else if (item.type == 20) {
                    return_rate = item;
                } else if (item.type == 30) {
                    returned_goods_logistics_rate = item;
                } else if (item.type == 40) {
                    value = item;
                }
            }
        }
        // 全网货源率
        bindCreditItem(!isDisable && shopData.show_sp_rate == 1, binding.qqLayout, binding.totalText, binding.followText, sp_rate);
        // The type 20 item is shown under the showOntimeDeliveryRate flag, and the type 30 item
        // below under show_return_rate.
        bindCreditItem(!isDisable && shopData.showOntimeDeliveryRate == 1, binding.logisticsLayout, binding.collectText, binding.shareText, return_rate);
        bindCreditItem(!isDisable && shopData.show_return_rate == 1, binding.returnRateLayout, binding.qqText, binding.wechatText, returned_goods_logistics_rate);
//        质检合格率
        bindCreditItem(shopData.showQualityRate90d == 1 && !TextUtils.isEmpty(shopData.qualityRate90d), binding.wechatLayout, binding.creditText, binding.closeTimeText, value);

        // The supply badge needs credit display enabled and either strength flag set.
        boolean showSupply = !isDisable && (shopData.strength == 1 || shopData.strengthFactory == 1);
        binding.supportLayout.setVisibility(showSupply ? View.VISIBLE : View.GONE);
        binding.phoneLayout.setVisibility(isDisable ? View.GONE : View.VISIBLE);
        binding.addressLayout.setVisibility(isDisable ? View.GONE : View.VISIBLE);
        // focus_stall is the count that follow and cancelFocus raise or lower by one before
        // rebinding, so it refreshes here.
        binding.phoneText.setText(shopData.focus_stall);
        binding.addressText.setText(shopData.stall_sales);
    }

    /**
     * Runs from updateData and again after a follow or unfollow changes the count. Shops older
     * than one year get a label such as "3年店" for years 3.
     */
    private void bindShop(ProductDetailEntity.Shop shopData) {
        binding.hintText.setText(shopData.shop_name);
        if (shopData.years > 1) {
            binding.noticeText.setVisibility(View.VISIBLE);
            binding.noticeText.setText(String.format("%s年店", shopData.years));
        }
        if (shopData.cooperate_shop == 1) {
            binding.badgeImage.setVisibility(View.VISIBLE);
        } else {
            binding.badgeImage.setVisibility(View.GONE);
        }
        binding.imageHeader.setVisibility(shopData.cooperateShop == 1 ? View.VISIBLE : View.GONE);

        // Starts from the server follow state; isFollowing is always false here.
        updateFavoriteButton(shopData.is_followed, false, shopData.isBlock == 1);

//        库存率排名
        if (shopData.show_stock) {
            binding.exchangeLayout.setVisibility(View.GONE);
            if (shopData.stock_rate_rank_type == 2) {
                binding.contactText.setText("等于均值");
            } else {
                binding.joinText.setVisibility(View.VISIBLE);
                binding.vipText.setVisibility(View.VISIBLE);
                binding.joinText.setText(shopData.stock_rate_rank);
                if (shopData.stock_rate_rank_type == 0) {
                    binding.contactText.setText("低于均值");
                    binding.vipText.setTextColor(Color.parseColor("#6BB763"));
                    binding.joinText.setTextColor(Color.parseColor("#6BB763"));
                    binding.imageIcon.setImageResource(R.drawable.stall_home_stock_down);
                } else if (shopData.stock_rate_rank_type == 1) {
                    binding.contactText.setText("高于均值");
                    binding.vipText.setTextColor(Color.parseColor("#F8406E"));
                    binding.joinText.setTextColor(Color.parseColor("#F8406E"));
                    binding.imageIcon.setImageResource(R.drawable.stall_home_stock_up);
                }
            }
        }

//        全网货源率排名
        if (shopData.show_sp) {
            binding.returnLayout.setVisibility(View.GONE);
            if (shopData.sp_rate_rank_type == 2) {
                binding.promoText.setText("等于均值");
            } else {
                binding.couponText.setVisibility(View.VISIBLE);
                binding.imageBadge.setVisibility(View.VISIBLE);
                binding.discountText.setVisibility(View.VISIBLE);
                binding.couponText.setText(shopData.sp_rate_rank);
                if (shopData.sp_rate_rank_type == 0) {
                    binding.promoText.setText("低于均值");
                    binding.discountText.setTextColor(Color.parseColor("#6BB763"));
                    binding.couponText.setTextColor(Color.parseColor("#6BB763"));
                    binding.imageBadge.setImageResource(R.drawable.stall_home_stock_down);
                } else if (shopData.sp_rate_rank_type == 1) {
                    binding.promoText.setText("高于均值");
                    binding.discountText.setTextColor(Color.parseColor("#F8406E"));
                    binding.couponText.setTextColor(Color.parseColor("#F8406E"));
                    binding.imageBadge.setImageResource(R.drawable.stall_home_stock_up);
                }
            }
        }

        // The rank row shows only for top 1 to 3000; 0 or 3001 hides it. bindStrengthInfo later
        // moves a shown rank into tipText for strength shops.
        if (shopData.top > DEFAULT_VALUE && shopData.top <= 3000) {
            binding.serviceLayout.setVisibility(View.VISIBLE);
            String formatNumber = String.format(context.getString(R.string.product_detail_ranking_top), String.valueOf(shopData.top));
            binding.soldText.setText(formatNumber);
        } else {
            binding.serviceLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(shopData.primary_cate)) {
            binding.priceText.setText(shopData.primary_cate);
        } else {
            binding.priceText.setText(context.getString(R.string.product_detail_no_main_product));
        }
        // A null address becomes an empty string so no earlier text stays in the view.
        binding.stockText.setText(!TextUtils.isEmpty(shopData.address) ? shopData.address : "");
        // Blocked shops get a background behind the name; other shops have it cleared, which
        // matters when a rebind follows a state change.
        binding.hintText.setBackground(shopData.isBlock == 1 ? ResourcesCompat.getDrawable(context.getResources(), R.drawable.stall_black_list_title_left_bg, null) : null);
        //是否显示商家信用等级/信用数据
        boolean isDisable = shopData.show_shop_biz_rate == 0;
        boolean isStrength = shopData.strength == 1 || shopData.strengthFactory == 1;
        // Paying-member shops without strength get their own card background; strength shops get
        // theirs in bindStrengthInfo.
        if (!isStrength && shopData.isPayingMemberShop == 1) {
            binding.arrowImage.setVisibility(View.VISIBLE);
            binding.arrowImage.setImageResource(R.drawable.product_detail_jyt_card_bg);
        }
        // The whole section is hidden only when credit display is off and the shop has no strength
        // flag.
        if (isDisable && !isStrength) {
            binding.infoLayout.setVisibility(View.GONE);
        } else {
            bindCreditData(shopData, isDisable);
            bindStrengthInfo(shopData, isStrength);
            binding.infoLayout.setVisibility(View.VISIBLE);
            String level = EmptyCheckUtils.nullToEmpty(shopData.creditLevel);
            // A null creditLevel becomes "" and falls to default, which hides the icon and name
            // that open the credit dialog. Levels "0" and "1" share the normal icon, "2" is good
            // and "3" is great.
            switch (level) {
                case "0":
                case "1":
                    binding.imageView.setVisibility(View.VISIBLE);
                    binding.imageView.setImageResource(R.drawable.icon_circle_credit_level_normal);
                    binding.shopScoreText.setVisibility(View.VISIBLE);
                    binding.shopScoreText.setText(shopData.creditLevelName);
                    break;
                case "2":
                    binding.imageView.setVisibility(View.VISIBLE);
                    binding.imageView.setImageResource(R.drawable.icon_circle_credit_level_good);
                    binding.shopScoreText.setVisibility(View.VISIBLE);
                    binding.shopScoreText.setText(shopData.creditLevelName);
                    break;
                case "3":
                    binding.imageView.setVisibility(View.VISIBLE);
                    binding.imageView.setImageResource(R.drawable.icon_circle_credit_level_great);
                    binding.shopScoreText.setVisibility(View.VISIBLE);
                    binding.shopScoreText.setText(shopData.creditLevelName);
                    break;
                default:
                    binding.imageView.setVisibility(View.GONE);
                    binding.shopScoreText.setVisibility(View.GONE);
                    break;
            }
            // Each empty factory field shows " - "; area and output are wrapped in their format
            // strings, the counts are shown bare.
            if (shopData.factoryInfo != null) {
                binding.contactLayout.setVisibility(View.VISIBLE);
                String formatArea = !TextUtils.isEmpty(shopData.factoryInfo.area) ? shopData.factoryInfo.area : " - ";
                binding.shopNameText.setText(String.format(context.getString(R.string.format_area), formatArea));
                String formatOutput = !TextUtils.isEmpty(shopData.factoryInfo.output) ? shopData.factoryInfo.output : " - ";
                binding.websiteText.setText(String.format(context.getString(R.string.format_output), formatOutput));
                binding.serviceScoreText.setText(!TextUtils.isEmpty(shopData.factoryInfo.equNum) ? shopData.factoryInfo.equNum : " - ");
                binding.logisticsScoreText.setText(!TextUtils.isEmpty(shopData.factoryInfo.fixedEmpNum) ? shopData.factoryInfo.fixedEmpNum : " - ");
            } else {
                binding.contactLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Width left for the name is screen width minus 24dp and 86dp, minus each visible badge's
     * measured width plus 4dp; the logo is always subtracted. Example at density 3 on 1080px:
     * 1080-72-258=750; a 120px title badge gives 750-132=618; a 90px logo gives 618-102=516.
     */
    private void updateNameMaxWidth() {
        int realWidth = ScreenMetrics.screenWidth;
        int margin = DensityUtils.dp2px(context, 4);
        int hostWidth = realWidth - DensityUtils.dp2px(context, 24) - DensityUtils.dp2px(context, 86);

        // GONE views take no space, so only they are skipped; INVISIBLE ones still count.
        if (binding.titleText.getVisibility() != View.GONE) {
            hostWidth = hostWidth - (binding.titleText.getMeasuredWidth() + margin);
        }
        if (binding.imageHeader.getVisibility() != View.GONE) {
            hostWidth = hostWidth - (binding.imageHeader.getMeasuredWidth() + margin);
        }
        hostWidth = hostWidth - (binding.imageLogo.getMeasuredWidth() + margin);
        if (binding.badgeImage.getVisibility() != View.GONE) {
            hostWidth = hostWidth - (binding.badgeImage.getMeasuredWidth() + margin);
        }
        // setMaxWidth asks for another layout, which calls this again: only a changed width may ask for one
        if (binding.hintText.getMaxWidth() != hostWidth) {
            binding.hintText.setMaxWidth(hostWidth);
        }
    }

    /**
     * Only for strength shops. strengthFactory is checked first, so a shop with both flags gets
     * the factory badge; a non-empty strengthYear of "5" shows "5年" on the badge background.
     */
    private void bindStrengthInfo(ProductDetailEntity.Shop shopData, boolean isStrength) {
        if (!isStrength) {
            return;
        }
        binding.titleText.setVisibility(View.VISIBLE);

        if (shopData.strengthFactory == 1) {
            if (!TextUtils.isEmpty(shopData.strengthYear)) {
                binding.titleText.setBackgroundResource(R.drawable.ic_oss_slgc);
                binding.titleText.setText(shopData.strengthYear + "年");
            } else {
                binding.titleText.setBackgroundResource(R.drawable.ic_stall_card_slgc);
                binding.titleText.setText("");
            }
        } else if (shopData.strength == 1) {
            if (!TextUtils.isEmpty(shopData.strengthYear)) {
                binding.titleText.setBackgroundResource(R.drawable.ic_oss_slzz);
                binding.titleText.setText(shopData.strengthYear + "年");
            } else {
                binding.titleText.setBackgroundResource(R.drawable.ic_stall_card_slzz);
                binding.titleText.setText("");
            }
        } else {
            binding.titleText.setBackgroundResource(0);
            binding.titleText.setText("");
        }

        // Strength shops always get the highlighted name colour; non-strength shops keep the
        // layout colour.
        binding.hintText.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
        // Default strength card background; only strengthType 1 switches it to the factory one.
        // The type label is set only when strength is non-zero, so a factory-only shop keeps the
        // layout's label.
        int imageResult = R.drawable.product_detail_slzz_card_bg;
        if (shopData.strength != DEFAULT_VALUE) {
            binding.levelText.setVisibility(View.VISIBLE);
            switch (shopData.strengthType) {
                case 1:
                    binding.levelText.setText(context.getString(R.string.factory_real_verify_title));
                    imageResult = R.drawable.product_detail_strength_factory_card_bg;
                    break;
                case 2:
                    binding.levelText.setText(context.getString(R.string.stock_up_real_verify_title));
                    break;
                case 3:
                    binding.levelText.setText(context.getString(R.string.delivery_speed_verify_title));
                    break;
                case 4:
                    binding.levelText.setText(context.getString(R.string.high_frequency_verify_title));
                    break;
                default:
                    binding.levelText.setText(context.getString(R.string.str_new_user_zone_produce));
                    break;
            }
        }
        binding.arrowImage.setVisibility(View.VISIBLE);
        binding.arrowImage.setImageResource(imageResult);

        //带排行店铺
        if (binding.serviceLayout.getVisibility() == View.VISIBLE) {
            binding.serviceLayout.setVisibility(View.GONE);
            binding.tipText.setVisibility(View.VISIBLE);
            binding.tipText.setText(String.format(context.getString(R.string.stall_info_rank_title), String.valueOf(shopData.top)));
        }
        // -1 means no deposit
        if (shopData.deposit != -1.0) {
            binding.topLayout.setVisibility(View.VISIBLE);
            // The deposit is formatted by NumberFormatUtils and then placed into the deposit
            // format string.
            String num = NumberFormatUtils.format(shopData.deposit, ",", 3, 2);
            binding.descScoreText.setText(String.format(context.getString(R.string.shop_info_deposit_type), num));
        }

        // The 365-day upload count row shows only when the count string is non-empty.
        if (!TextUtils.isEmpty(shopData.upshelf_item_num_365d)) {
            binding.extraLayout.setVisibility(View.VISIBLE);
            binding.moreText.setText(String.format(context.getString(R.string.shop_info_upload_type_num), shopData.upshelf_item_num_365d));
        }
    }

    /**
     * Each view here must carry one of the ids handled in onClick; the credit metric rows and the
     * dialog button use their own listeners.
     */
    private void bindClickListeners() {
        binding.cardLayout.setOnClickListener(this);
        binding.shopLayout.setOnClickListener(this);
        binding.imageView.setOnClickListener(this);
        binding.shopScoreText.setOnClickListener(this);
        binding.extraLayout.setOnClickListener(this);
        binding.contactLayout.setOnClickListener(this);
        binding.addressLayout.setOnClickListener(this);
    }

    /**
     * 取消关注
     */
    public void cancelFocus(long shopId) {
        // On success: is_followed becomes false, and a numeric focus_stall drops by one, e.g.
        // "120" to "119", followed by a rebind. A non-numeric or empty count is left as it is with
        // no rebind, which is why the button is updated again at the end. The message carries the
        // shop id as text with enabled false, for any EventBus subscriber.
        new ShopBatchPresenter(null, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(R.string.m_physical_focus_stall_cancel);
                productDetail.shop.is_followed = false;
                //减一
                if (!TextUtils.isEmpty(productDetail.shop.focus_stall) && DensityUtils.isNumeric(productDetail.shop.focus_stall)) {
                    int num = Integer.valueOf(productDetail.shop.focus_stall) - 1;
                    productDetail.shop.focus_stall = String.valueOf(num);
                    bindShop(productDetail.shop);
                }
                EventFlagMessage message = new EventFlagMessage();
                message.enabled = false;
                message.text = String.valueOf(productDetail.shop.id);
                EventBus.getDefault().post(message);
                updateFavoriteButton(false, false, productDetail.shop.isBlock == 1);
            }

            @Override
            public void onError(ApiError2 error) {
                // Failure changes no state; only the server's message is shown.
                ToastUtils.showMessage(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.shopLayout.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                binding.shopLayout.setEnabled(false);
            }
        }).requestShopsByIds(String.valueOf(shopId));
    }

    /**
     * 关注
     */
    public void follow(long shopId) {
        // Mirror of cancelFocus: is_followed becomes true, a numeric count rises by one, e.g.
        // "120" to "121", a message with enabled true is posted, and the success dialog or toast
        // follows.
        new ShopSessionPresenter(null, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                productDetail.shop.is_followed = true;
                //加一
                if (!TextUtils.isEmpty(productDetail.shop.focus_stall) && DensityUtils.isNumeric(productDetail.shop.focus_stall)) {
                    int num = Integer.valueOf(productDetail.shop.focus_stall) + 1;
                    productDetail.shop.focus_stall = String.valueOf(num);
                    bindShop(productDetail.shop);
                }
                EventFlagMessage message = new EventFlagMessage();
                message.enabled = true;
                message.text = String.valueOf(productDetail.shop.id);
                EventBus.getDefault().post(message);
                updateFavoriteButton(true, false, productDetail.shop.isBlock == 1);
                showFocusSuccessDialog();
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showMessage(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                binding.shopLayout.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                binding.shopLayout.setEnabled(false);
            }
        }).loadShop(shopId);
    }

    /**
     * When the dialog calls onCancel, cancelFocus runs with the stored shop's id and a c_focus
     * event with value "0" is recorded; opening the dialog already recorded "-1".
     */
    private void showUnfollowConfirm() {
        new PhysicalFollowCancelDialog(context, new PhysicalFollowCancelDialog.CancelListener() {
            @Override
            public void onCancel() {
                cancelFocus(productDetail.shop.id);
                MinerixTracking.recordEvent(context, "c_focus", "0", null, MinerixSegments.build("page_name=" + itemId, "shop_id=" + shopId));
            }
        }).show();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // One handler for all card views; click tracking at the end runs for every id, including
        // unknown ones.
        switch (v.getId()) {
            case R.id.cv_sd_shop_info_card:
            case R.id.shop_info_layout:
                // The stall home opens only for a non-zero shop id, but the shop-click events are
                // recorded either way.
                if (productDetail != null && productDetail.shop != null && productDetail.shop.id != 0) {
                    StallHomeActivity.startStallHome(context, shopId);
                }
                MinerixTracking.recordEvent(context, "c_shop", String.valueOf(shopId), null, MinerixSegments.build("page_name=" + itemId, "area=middle"));
                AnalyticsUtils.onEvent(context, "item_detail_click", "click_area", "intoshop");
                break;
            case R.id.ll_factory_info:
            case R.id.ll_focus_num:
            case R.id.ll_upload_type_num:
                if (productDetail != null && productDetail.shop != null) {
                    if (productDetail.shop.id != 0) {
                        // Builds a web link ending in the shop id and routes to the strength page
                        // with it as mLinkUrl; the tracking event below is sent even without a
                        // shop.
                        String linkUrl = "https://app-h5.example/shop/slzz/" + productDetail.shop.id;
                        ARouter.getInstance().build("/app/StrengthAuthInfoActivity").withString("mLinkUrl", linkUrl).navigation();
                    }
                }
                //sensor js 材料点击回调
                JSONObject object = new JSONObject();
                object.put("eventName", "materialclick");
                // Attaches the last screen URL reported by the analytics SDK, so the event names
                // the page where the tap happened.
                object.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
                object.put("object", "button");
                object.put("object_id", "know_factory");
                AnalyticsTracker.trackEvent(object);
                break;
            case R.id.ll_sd_favorite_view:
                // Without a login token the tap starts login only; follow state is not touched.
                if (!AccountManager.getInstance().hasToken()) {
                    OneKeyLoginManager.getInstance().login(context);
                } else if (productDetail != null && productDetail.shop != null) {
                    ProductDetailEntity.Shop shopData = productDetail.shop;
                    // Unfollow asks for confirmation first, while follow calls the server at once.
                    if (shopData.is_followed) {
                        showUnfollowConfirm();
                        MinerixTracking.recordEvent(context, "c_focus", "-1", null, MinerixSegments.build("page_name=" + itemId, "shop_id=" + shopId));
                    } else {
                        follow(shopData.id);
                        MinerixTracking.recordEvent(context, "c_focus", "1", null, MinerixSegments.build("page_name=" + itemId, "shop_id=" + shopId));
                    }
                }
                break;
            case R.id.iv_credit_level:
            case R.id.tv_credit_level:
                // The title is fixed; the body is creditLevelTips, so a shop without tips gets no
                // dialog.
                if (productDetail != null && productDetail.shop != null) {
                    showCreditLevelDialog(context.getString(R.string.str_credit_level_title), productDetail.shop.creditLevelTips);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Needs updateData to have run with a non-null shop, because it reads productDetail.shop
     * directly.
     */
    public void refreshFavoriteState() {
        updateFavoriteButton(productDetail.shop.is_followed, false, productDetail.shop.isBlock == 1);
    }

    /**
     * The null check guards only the id copies; bindShop below reads productDetail.shop, so
     * callers must pass an entity with a shop, and one with an item for itemId.
     */
    public void updateData(Context viewContext, ProductDetailEntity productDetail) {
        this.productDetail = productDetail;
        if (productDetail != null && productDetail.shop != null) {
            shopId = productDetail.shop.id;
            itemId = productDetail.item.id;
        }
        this.viewContext = viewContext;
        // The binding gets the new context too, so layout expressions that use it follow the
        // latest host.
        binding.setContext(viewContext);
        bindShop(this.productDetail.shop);
    }
}
