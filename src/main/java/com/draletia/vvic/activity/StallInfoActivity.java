/*
 * Shows a market stall's public profile: name, tenure, ranking, address, main category, margin
 * deposit, credit metrics, credit level and, for strength stalls or factories, certification
 * details. initView sets the data-binding layout, binds the ButterKnife fields and injects shopId
 * from the intent, and initData starts loadShopData, which asks ShopDetailPresenter for the shop.
 * On success the result is kept in shop and pushed into the views by bindStrengthInfo and then
 * bindShopViews; on error a toast is shown and the activity finishes. Tap handlers read the cached
 * shop to open the stall home, the strength certification page or the visitor certification page,
 * and send the user to one-key login when there is no token.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.StallInfoBinding;
import com.draletia.vvic.entity.StallCreditDataEntity;
import com.draletia.vvic.entity.StallHomeEntity;
import com.draletia.vvic.mvp.presenter.ShopDetailPresenter;
import com.draletia.vvic.ui.view.ShopCreditLevelView;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;

/**
 * 档口信息
 */
@Route(path = "/app/StallInfoActivity")
public class StallInfoActivity extends AppModuleActivity {

    /**
     * Filled by StallInfoActivity$$ViewBinder during ButterKnife.bind in initView and null again
     * after unbind. These fields are package-private so that binder can assign them.
     */
    @Bind(R.id.tv_1)
    TextView mBgTv;
    @Bind(R.id.tv_shop_name)
    TextView mShopNameTv;
    @Bind(R.id.tv_rank)
    TextView mRankTv;
    @Bind(R.id.tv_shop_year)
    TextView mShopYearTv;
    @Bind(R.id.tv_address)
    TextView mAddressTv;
    @Bind(R.id.tv_main_product)
    TextView mMainProductTv;
    @Bind(R.id.cl_shop_credit_info)
    ConstraintLayout clShopCreditInfo;
    @Bind(R.id.tv_slzz_verify)
    TextView mSlzzVerifyTv;
    @Bind(R.id.tv_slzz_rank)
    TextView mSlzzRankTv;
    @Bind(R.id.ll_deposit)
    LinearLayout mLayoutDeposit;
    @Bind(R.id.tv_deposit_num)
    TextView mDepositNumTv;
    @Bind(R.id.ll_upload_type_num)
    LinearLayout mLayoutUploadTypeNum;
    @Bind(R.id.tv_upload_type_num)
    TextView mUploadTypeNumTv;
    @Bind(R.id.ll_shop_auth_info)
    LinearLayout mShopAuthInfoLl;
    @Bind(R.id.scl_real_order)
    ShopCreditLevelView sclRealOrder;
    @Bind(R.id.scl_send_goods)
    ShopCreditLevelView sclSendGoods;
    @Bind(R.id.scl_goods_return)
    ShopCreditLevelView sclGoodsReturn;
    @Bind(R.id.scl_quality_rate)
    ShopCreditLevelView sclQualityRate;
    @Bind(R.id.tv_send_goods)
    TextView tvSendGoods;
    @Bind(R.id.tv_goods_return)
    TextView tvGoodsReturn;
    @Bind(R.id.tv_quality_rate)
    TextView tvQualityRate;
    @Bind(R.id.tv_real_order)
    TextView tvRealOrder;
    @Bind(R.id.ll_focus_shop)
    LinearLayout mLayoutFocusShop;
    @Bind(R.id.ll_focus_num)
    LinearLayout mLayoutFocusNum;
    @Bind(R.id.view_space)
    View mSpaceView;
    @Bind(R.id.ll_stall_assessment_desc)
    LinearLayout mStallAssessmentDescLayout;
    @Bind(R.id.tv_stall_assessment_desc)
    TextView mStallAssessmentDescTv;
    @Bind(R.id.tv_caution_money)
    TextView mCautionMoneyTv;
    @Bind(R.id.tv_focus_shop_num)
    TextView mFocusShopNumTv;
    @Bind(R.id.tv_focus_num)
    TextView mFocusNumTv;
    @Bind(R.id.rl_credit_level)
    View mCreditLevelView;
    @Bind(R.id.iv_credit_level)
    ImageView mCreditLevelIv;
    @Bind(R.id.tv_credit_level_desc)
    TextView mCreditLevelDescTv;
    @Bind(R.id.iv_slzz_bg)
    ImageView mSLZZFlagIv;
    @Bind(R.id.ll_factory_info)
    View mFactoryInfoLayout;
    @Bind(R.id.tv_area)
    TextView mAreaTv;
    @Bind(R.id.tv_output)
    TextView mOutputTv;
    @Bind(R.id.tv_equ_num)
    TextView mEquNumTv;
    @Bind(R.id.tv_fixed_emp_num)
    TextView mFixedEmpNumTv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_slzz)
    ImageView mSlzzIv;

    /**
     * 用来监听加载成功时获取
     */
    private StallHomeEntity.Shop shop;
    /**
     * Data-binding object from setContentView. It is used to reach imageView4, which has no
     * ButterKnife field.
     */
    private StallInfoBinding binding;
    /**
     * Filled from the "shopId" intent extra by ARouter.inject in initView. It is null until then,
     * and loadShopData passes it as is to the presenter.
     */
    @Autowired
    String shopId;
    /**
     * Handle of the running shop request, kept so a new loadShopData call can cancel the previous
     * request before starting another.
     */
    private AsyncSubscription requestHandle;
    private static final int DEFAULT_TYPE = 0;
    private static final int DEFAULT_STATUS = 0;

    /**
     * Bounds used by bindRank: only ranks from 1 to 3000 show the rank label.
     */
    private static final int MAX_RANK = 3000;
    private static final int MIN_RANK = 0;
    private static final int MAX_COUNT = 5;

    /**
     * Bottom dialog built by showShopInfoDialog. It is reset to null when closed through its
     * cancel button or cancelled, so the next call builds a fresh one.
     */
    private Dialog dialog;


    /**
     * Cancelling first leaves only the newest request running. The handle returned by loadShop
     * then replaces requestHandle.
     */
    private void loadShopData() {
        if (requestHandle != null) {
            requestHandle.cancel();
        }
        requestHandle = new ShopDetailPresenter(this, new ResultCallback<StallHomeEntity.Shop>() {

            @Override
            public void onError(ApiError2 apiError) {
                //提示toast
                ToastUtils.show(apiError.getErrorMsg());
                // A failed load closes the screen right after the toast, so the user never sees an
                // unfilled profile.
                finish();
            }

            @Override
            public void onSuccess(StallHomeEntity.Shop shopEntity) {
                // Cached before binding so the tap handlers can read it. bindSlzzRank, inside
                // bindStrengthInfo, reads mRankTv's visibility, which bindRank sets inside
                // bindShopViews, so swapping these two calls can change which rank label ends up
                // shown.
                shop = shopEntity;
                bindStrengthInfo(shop);
                bindShopViews();
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                StallInfoActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                StallInfoActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadShop(shopId);
    }

    @Override
    protected void initData() {
        // shopId must already be injected when this runs, because the request sends it.
        loadShopData();
    }

    @Override
    protected int initTitleBar() {
        // Sets the title bar's centre text to the shop-data title string.
        mTitleBar.setCenterTextViewContent(getString(R.string.info_disclosure_shop_data_title));
        return 1;
    }

    @Override
    protected void initView() {
        // The content view must be set first, since ButterKnife.bind on the next line searches
        // this layout. inject then fills shopId before any load reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stall_info);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // imageView4 has no ButterKnife binding, so its tap is wired through the binding object;
        // bindShopViews sets its visibility from shop.visitorAuth.
        binding.imageView4.setOnClickListener(view -> {
            onVisitorAuthClick(view);
        });
    }

    /*已登录时查看店铺认证信息,否则先去登录*/
    @SensorsDataInstrumented
    private void onVisitorAuthClick(View v) {
        // With a token and a loaded shop, opens the certification page and passes shop.visitorAuth
        // through b_2.d as the certificationInfo extra. With a token but no shop yet, the tap does
        // nothing; without a token, one-key login starts instead.
        if (AccountManager.getInstance().hasToken()) {
            if (shop != null) {
                ARouter.getInstance().build("/app/ShopCertificationShowActivity")
                        .withString("certificationInfo", com.bytedance.sdk.open.aweme.utils.b_2.d(shop.visitorAuth))
                        .navigation();
            }
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(this);
        }
        // Reports the click to the analytics helper on every path, including the one where nothing
        // opens.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void dismissShopDialog(View v) {
        // Dismisses the dialog only if it is still showing. Clearing the field lets
        // showShopInfoDialog build a new dialog next time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The parameter shadows the field, so this.dialog is needed to clear the stored dialog. It
     * runs when the dialog is cancelled rather than closed through its cancel button.
     */
    private void onDialogCancel(DialogInterface dialog) {
        if (this.dialog != null) {
            this.dialog = null;
        }
    }

    /**
     * The first three lines handle any positive rank, then the range check overrides the
     * visibility. For example, rank 150 leaves both views visible with 150 formatted into the
     * ranking string, rank 3500 hides both, and rank 0 or below hides both. The text is written
     * even when the label ends up hidden.
     */
    private void bindRank(int rank) {
        mRankTv.setVisibility(rank > MIN_RANK ? View.VISIBLE : View.GONE);
        mBgTv.setVisibility(rank > MIN_RANK ? View.VISIBLE : View.GONE);
        mRankTv.setText(String.format(getString(R.string.product_detail_ranking_top), String.valueOf(rank)));
        if (rank > MIN_RANK && rank <= MAX_RANK) {
            mRankTv.setVisibility(View.VISIBLE);
            mBgTv.setVisibility(View.VISIBLE);
            mRankTv.setText(String.format(getString(R.string.product_detail_ranking_top), String.valueOf(rank)));
        } else {
            mRankTv.setVisibility(View.GONE);
            mBgTv.setVisibility(View.GONE);
        }
    }

    /**
     * When show is true, entity must be non-null, because its dataPoor and cycleType are read and
     * it goes to setCreditData. When show is false, both the metric view and its caption are
     * hidden and entity is never read, so null is accepted there.
     */
    private void bindCreditLevel(boolean show, ShopCreditLevelView creditLevelView, TextView tv,
                                 StallCreditDataEntity entity) {
        if (show) {
            creditLevelView.setVisibility(View.VISIBLE);

            //数据充足且为90天周期时,显示超越同市场的百分比
            if (!entity.dataPoor && StallCreditDataEntity.CycleType.D90.type.equals(entity.cycleType)) {
                tv.setVisibility(View.VISIBLE);
                // overSameMarketRatio is formatted into the string exactly as received; no scaling
                // happens here.
                tv.setText(String.format(getString(R.string.str_shop_data_exceed_text), entity.overSameMarketRatio));
            } else {
                tv.setVisibility(View.GONE);
            }

            creditLevelView.setCreditData(entity);
        } else {
            creditLevelView.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定档口数据
     */
    private void bindShopViews() {
        // Nothing is bound until a shop has loaded, so callers may invoke this while shop is still
        // null.
        if (shop == null) {
            return;
        }
        mShopNameTv.setText(shop.shop_name);
        // The tenure label shows only for more than one year, but its text is filled in every
        // case.
        mShopYearTv.setVisibility(shop.years > 1 ? View.VISIBLE : View.GONE);
        mShopYearTv.setText(String.format(getString(R.string.info_disclosure_shop_year), shop.years));
        bindRank(shop.top);

        // A null or empty address both clears the label's text and hides it.
        mAddressTv.setText(!TextUtils.isEmpty(shop.address) ? String.format(getString(R.string.stall_info_address_tv), shop.address) : "");
        mAddressTv.setVisibility(TextUtils.isEmpty(shop.address) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(shop.primary_cate)) {
            mMainProductTv.setText(String.format(getString(R.string.stall_info_main_product_tv), shop.primary_cate));
        } else {
            // A missing main category still shows the label, with the no-main-product string in
            // place of the category.
            mMainProductTv.setText(String.format(getString(R.string.stall_info_main_product_tv), getString(R.string.product_detail_no_main_product)));
        }
        // The margin balance shows only when the margin account flag is exactly 1.
        if (shop.shopMarginAccountActivated == 1) {
            mCautionMoneyTv.setVisibility(View.VISIBLE);
            mCautionMoneyTv.setText(String.format(getString(R.string.format_service_caution_money), shop.shopMarginBalance));
        } else {
            mCautionMoneyTv.setVisibility(View.GONE);
        }
        // show_shop_biz_rate of 0 hides the three rate rows below and both focus rows. Any other
        // value leaves those rows to their own flags.
        boolean hideCreditInfo = shop.show_shop_biz_rate == 0;
        int strength = shop.strength;
        boolean hasCreditData = EmptyCheckUtils.isListNotEmpty(shop.creditDataList);
        StallCreditDataEntity realOrderData = null;
        StallCreditDataEntity sendGoodsData = null;
        StallCreditDataEntity goodsReturnData = null;
        StallCreditDataEntity qualityRateData = null;

        // Each list entry is routed by its type code. With duplicate codes the last entry wins,
        // and unknown codes are ignored, leaving that metric null.
        if (hasCreditData) {
            for (StallCreditDataEntity entity : shop.creditDataList) {
                switch (entity.type) {
                    case 10:
                        //真实订单
                        realOrderData = entity;
                        break;
                    case 20:
                        //发货时效
                        sendGoodsData = entity;
                        break;
                    case 30:
                        //退货率
                        goodsReturnData = entity;
                        break;
                    case 40:
                        //质量评分
                        qualityRateData = entity;
                        break;
                    default:
                        break;
                }
            }
        }
        // A row shows only when the global flag allows it and its own flag is 1. For example,
        // show_shop_biz_rate 1 with show_sp_rate 1 shows the real-order row, while
        // show_shop_biz_rate 0 hides it whatever show_sp_rate holds.
        bindCreditLevel(!hideCreditInfo && shop.show_sp_rate == 1, sclRealOrder, tvRealOrder, realOrderData);
        bindCreditLevel(!hideCreditInfo && shop.showOntimeDeliveryRate == 1, sclSendGoods, tvSendGoods, sendGoodsData);
        bindCreditLevel(!hideCreditInfo && shop.show_return_rate == 1, sclGoodsReturn, tvGoodsReturn, goodsReturnData);
        // The quality row ignores hideCreditInfo and instead needs showQualityRate90d equal to 1
        // and a non-empty qualityRate90d.
        bindCreditLevel(shop.showQualityRate90d == 1 && !TextUtils.isEmpty(shop.qualityRate90d), sclQualityRate, tvQualityRate, qualityRateData);


        // 实力档口或实力工厂时显示
        if (shop.strength == 1 || shop.strengthFactory == 1) {
            mShopAuthInfoLl.setVisibility(View.VISIBLE);
        } else {
            mShopAuthInfoLl.setVisibility(View.GONE);
        }

        mLayoutFocusShop.setVisibility(hideCreditInfo ? View.GONE : View.VISIBLE);
        mLayoutFocusNum.setVisibility(hideCreditInfo ? View.GONE : View.VISIBLE);
        // The visitor certification entry appears only when visitorAuth is present, and
        // onVisitorAuthClick passes that same value on.
        binding.imageView4.setVisibility(shop.visitorAuth != null ? View.VISIBLE : View.GONE);
        mFocusShopNumTv.setText(shop.focus_stall);
        mFocusNumTv.setText(shop.stall_sales);

        // Exactly one of the spacer and the assessment note layout is visible, depending on
        // whether a note exists.
        if (TextUtils.isEmpty(shop.assessInstruction)) {
            mSpaceView.setVisibility(View.VISIBLE);
            mStallAssessmentDescLayout.setVisibility(View.GONE);
        } else {
            mSpaceView.setVisibility(View.GONE);
            mStallAssessmentDescLayout.setVisibility(View.VISIBLE);
            mStallAssessmentDescTv.setText(shop.assessInstruction);
        }

        //处理信誉等级数据
        switch (EmptyCheckUtils.nullToEmpty(shop.creditLevel)) {
            // Levels "0" to "3" each show the level view with their own icon over the same
            // color_f2ecff drawable, built with 13dp converted to pixels. Any other value hides
            // the view.
            case "0":
                // 0:普通
                mCreditLevelView.setVisibility(View.VISIBLE);
                mCreditLevelIv.setImageResource(R.drawable.icon_credit_level_normal);
                int color0 = ContextCompat.getColor(this, R.color.color_f2ecff);
                GradientDrawable drawable0 = TagItemView.createGradientDrawable(color0, color0, 0, DensityUtils.dp2px(this, 13.0F));
                mCreditLevelView.setBackground(drawable0);
                break;
            case "1":
                // 1:较差
                mCreditLevelView.setVisibility(View.VISIBLE);
                mCreditLevelIv.setImageResource(R.drawable.icon_credit_level_bad);
                int color1 = ContextCompat.getColor(this, R.color.color_f2ecff);
                GradientDrawable drawable1 = TagItemView.createGradientDrawable(color1, color1, 0, DensityUtils.dp2px(this, 13.0F));
                mCreditLevelView.setBackground(drawable1);
                break;
            case "2":
                //2:较好
                mCreditLevelView.setVisibility(View.VISIBLE);
                mCreditLevelIv.setImageResource(R.drawable.icon_credit_level_good);
                int color2 = ContextCompat.getColor(this, R.color.color_f2ecff);
                GradientDrawable drawable2 = TagItemView.createGradientDrawable(color2, color2, 0, DensityUtils.dp2px(this, 13.0F));
                mCreditLevelView.setBackground(drawable2);
                break;
            case "3":
                //3:更好
                mCreditLevelView.setVisibility(View.VISIBLE);
                mCreditLevelIv.setImageResource(R.drawable.icon_credit_level_great);
                int color3 = ContextCompat.getColor(this, R.color.color_f2ecff);
                GradientDrawable drawable3 = TagItemView.createGradientDrawable(color3, color3, 0, DensityUtils.dp2px(this, 13.0F));
                mCreditLevelView.setBackground(drawable3);
                break;
            default:
                mCreditLevelView.setVisibility(View.GONE);
                break;
        }

        // An empty description leaves whatever text the view already had.
        if (!TextUtils.isEmpty(shop.creditLevelDesc)) {
            mCreditLevelDescTv.setText(shop.creditLevelDesc);
        }
    }

    /**
     * 0 leaves the label untouched, and 1 to 4 show it with one of four titles. Any other non-zero
     * value shows the label without changing its text.
     */
    private void bindSlzzVerify(int contentType) {
        if (contentType == 0) {
            return;
        }
        mSlzzVerifyTv.setVisibility(View.VISIBLE);
        switch (contentType) {
            case 1:
                mSlzzVerifyTv.setText(getString(R.string.factory_real_verify_title));
                break;
            case 2:
                mSlzzVerifyTv.setText(getString(R.string.stock_up_real_verify_title));
                break;
            case 3:
                mSlzzVerifyTv.setText(getString(R.string.delivery_speed_verify_title));
                break;
            case 4:
                mSlzzVerifyTv.setText(getString(R.string.high_frequency_verify_title));
                break;
            default:
                break;
        }
    }

    /**
     * -1 leaves the deposit row as it was. Any other value, including 0, shows the row with the
     * amount formatted by formatDoublePattern.
     */
    private void bindDeposit(double deposit) {
        if (deposit == -1) {
            return;
        }
        mLayoutDeposit.setVisibility(View.VISIBLE);
        mDepositNumTv.setText(String.format(getString(R.string.shop_info_deposit_type), NumberFormatUtils.formatDoublePattern(deposit, ",", 3, 2)));
    }

    /**
     * Acts only when strength or strengthFactory equals 1; for other shops it changes nothing, so
     * these views keep their layout defaults. When both flags are 1, the factory images are
     * chosen.
     */
    private void bindStrengthInfo(StallHomeEntity.Shop entity) {
        if (entity != null && (entity.strength == 1 || entity.strengthFactory == 1)) {
            mSlzzIv.setVisibility(View.VISIBLE);
            mSlzzIv.setImageResource(entity.strengthFactory == 1 ? R.drawable.market_strength_factory : R.drawable.product_info_slzz);
            mShopNameTv.setTextColor(ContextCompat.getColor(this, R.color.main_tab_text_selected));
            mSLZZFlagIv.setVisibility(View.VISIBLE);
            mSLZZFlagIv.setImageResource(entity.strengthFactory == 1 ? R.drawable.strength_factory_card_bg_small : R.drawable.slzz_card_bg_small);
            clShopCreditInfo.setBackgroundColor(Color.WHITE);
            // These three helpers run only on this strength path, so the verify title, strength
            // rank and deposit row are never set for ordinary shops.
            bindSlzzVerify(entity.content_type);
            bindSlzzRank(entity.top);
            bindDeposit(entity.deposit);
            // The upload-count row is only ever made visible, never hidden, so an empty count
            // leaves its layout default in place.
            if (!TextUtils.isEmpty(entity.upshelf_item_num_365d)) {
                mLayoutUploadTypeNum.setVisibility(View.VISIBLE);
                mUploadTypeNumTv.setText(String.format(getString(R.string.shop_info_upload_type_num), entity.upshelf_item_num_365d));
            }
            if (entity.factoryInfo != null) {
                mFactoryInfoLayout.setVisibility(View.VISIBLE);
                // Each missing factory value falls back to " - ". Area and output are wrapped in
                // format strings, while the equipment and staff counts are shown as raw strings.
                String area = !TextUtils.isEmpty(entity.factoryInfo.area) ? entity.factoryInfo.area : " - ";
                mAreaTv.setText(String.format(getString(R.string.format_area), area));
                String output = !TextUtils.isEmpty(entity.factoryInfo.output) ? entity.factoryInfo.output :
                        " - ";
                mOutputTv.setText(String.format(getString(R.string.format_output), output));
                String equNum = !TextUtils.isEmpty(entity.factoryInfo.equNum) ? entity.factoryInfo.equNum : " - ";
                mEquNumTv.setText(equNum);
                String fixedEmpNum = !TextUtils.isEmpty(entity.factoryInfo.fixedEmpNum) ? entity.factoryInfo.fixedEmpNum : " - ";
                mFixedEmpNumTv.setText(fixedEmpNum);
            } else {
                mFactoryInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Acts only if the normal rank label is currently visible. It then hides that label and its
     * background and shows the strength rank label with its own string and color instead.
     */
    private void bindSlzzRank(int rank) {
        if (mRankTv.getVisibility() != View.VISIBLE) {
            return;
        }
        mRankTv.setVisibility(View.GONE);
        mBgTv.setVisibility(View.GONE);
        mSlzzRankTv.setVisibility(View.VISIBLE);
        mSlzzRankTv.setText(String.format(getString(R.string.stall_info_rank_title), String.valueOf(rank)));
        mSlzzRankTv.setTextColor(ContextCompat.getColor(this, R.color.shop_info_year));
    }

    @OnClick({R.id.scl_real_order, R.id.scl_send_goods, R.id.scl_goods_return, R.id.scl_quality_rate,
            R.id.ll_focus_num, R.id.ll_factory_info, R.id.ll_deposit, R.id.ll_focus_shop, R.id.ll_upload_type_num})
    public void stallInfoClick(View v) {
        // Deposit and focus-shop taps open the stall home. Factory info, upload count and focus
        // count taps open the strength certification page with a link built from shop.id. The four
        // credit rows fall to default, and both branches ignore taps until a shop with a non-zero
        // id has loaded.
        switch (v.getId()) {
            case R.id.ll_deposit:
            case R.id.ll_focus_shop:
                if (shop == null || shop.id == 0) {
                    return;
                }
                ARouter.getInstance()
                        .build("/app/StallHomeActivity")
                        .withLong("mStallId", shop.id)
                        .navigation();
                break;
            case R.id.ll_factory_info:
            case R.id.ll_upload_type_num:
            case R.id.ll_focus_num:
                if (shop == null || shop.id == 0) {
                    return;
                }
                // The page address ends with the numeric shop id; for example, id 123 gives a path
                // ending in /slzz/123.
                String linkUrl = "https://app-h5.mall.example/shop/slzz/" + shop.id;
                ARouter.getInstance().build("/app/StrengthAuthInfoActivity").withString("mLinkUrl", linkUrl).navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Needs both title and message non-empty. While a dialog is already showing, a call does
     * nothing, so the field holds at most one dialog.
     */
    private void showShopInfoDialog(String title, String msg) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(msg)) {
            return;
        }
        if (dialog == null || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder().createBottomDialog(this, R.layout.shop_info_dialog_layout, true, true);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            TextView tvMsg = dialog.findViewById(R.id.tv_msg);
            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
            // The message uses "&&" as its line separator; for example, "a&&b" is displayed as two
            // lines.
            msg = msg.replace("&&", "\n");
            tvTitle.setText(title);
            tvMsg.setText(msg);
            // The cancel button closes the dialog through dismissShopDialog, which also clears the
            // field. A system cancel clears the field through onDialogCancel.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public final void onClick(View v) {
                    dismissShopDialog(v);
                }
            });
            dialog.setOnCancelListener(this::onDialogCancel);
        }
    }
}
