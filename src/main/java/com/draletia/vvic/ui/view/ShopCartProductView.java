/*
 * Shows one shopping-cart product line and handles its taps. initView inflates the layout into
 * this vertical LinearLayout and binds the fields; bindProduct stores a ShopCartEntity.Product and
 * fills every label, icon and price from it. checkClick routes taps: the state button builds a
 * bottom dialog with the lack reason, the color and size area fetches SKU data and passes the
 * chosen SKU to SkuStateCallback when editing is enabled, and the check icon reports the pair from
 * setPosition to CheckIconClickListener. Every handler reads product, so bindProduct must run
 * before the row can be tapped.
 */
package com.draletia.vvic.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.SkuSelectDialogHelper;
import com.draletia.vvic.dialog.ConfirmDialog;
import com.draletia.vvic.entity.ButtonEntity;
import com.draletia.vvic.entity.ShopCartEntity;
import com.draletia.vvic.entity.ShopReturnRuleEntity;
import com.draletia.vvic.entity.SkuEntity;
import com.draletia.vvic.mvp.presenter.SkuPresenter;

import toast.ToastUtils;

public class ShopCartProductView extends LinearLayout {

    /**
     * Kept from initView; getItemSku casts it to BaseActivity and AppModuleActivity, so the SKU
     * path only works when the row is created with such an activity.
     */
    private Context context;

    @Bind(R.id.iv_img)
    SquareImageView mImageView;

    @Bind(R.id.iv_check)
    ImageView mCheckIv;

    @Bind(R.id.tv_title)
    TextView mTitleTv;

    @Bind(R.id.tv_state_btn)
    TextView mStateBtnTv;

    @Bind(R.id.tv_color_size)
    TextView mColorSizeTv;

    @Bind(R.id.tv_num)
    TextView mNumTv;

    @Bind(R.id.tv_price)
    TextView mPriceTv;

    @Bind(R.id.tv_origin_price)
    TextView mOriginPriceTv;

    @Bind(R.id.tv_count)
    TextView mCountTv;

    @Bind(R.id.tv_stock_lack)
    TextView mStockLackTv;

    @Bind(R.id.tv_deal_order_tips)
    TextView mDealOrderTipsTv;

    @Bind(R.id.iv_lack)
    ImageView mLackIv;

    /**
     * Declared as TagView rather than TextView because updateRefundFlag sets stroke and fill
     * colors on it.
     */
    @Bind(R.id.tv_refund_flag)
    TagView mRefundFlagTv;

    @Bind(R.id.tv_goods_in_stock)
    TextView mGoodsInStockTv;

    /**
     * Null until bindProduct runs; every update method and click handler dereferences it without a
     * check.
     */
    private ShopCartEntity.Product product;

    /**
     * Defaults to false, so tapping the color and size area only shows a toast until
     * setEditEnable(true) is called.
     */
    private boolean editEnabled;
    /**
     * The state-button dialog; a showing dialog is reused, and dismissDialog clears the reference
     * so the next tap builds a new one.
     */
    private Dialog dialog;

    public int index;
    /**
     * Set by setPosition and only passed back through CheckIconClickListener.onCheck; this class
     * does not interpret them.
     */
    private int position;
    private int subPosition;

    private CheckIconClickListener checkIconClickListener;
    private SkuStateCallback skuStateCallback;

    public ShopCartProductView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 关闭弹窗
     */
    private void dismissDialog() {
        // The showing check makes repeated calls harmless; nulling the field makes
        // showStopGetGoodsDialog create a fresh dialog next time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 获取Sku
     */
    private void getItemSku() {
        // Requests the SKU list for product.item_id; an error is shown as a toast with the server
        // message, and a non-null result opens the selection dialog.
        new SkuPresenter((BaseActivity) context, new ResultCallback<SkuEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SkuEntity data) {
                // A null result is ignored, so the tap produces no dialog and no message.
                if (data == null) return;
                showSkuDialog(data);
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
        }).requestSku(product.item_id);
    }

    /**
     * 展示Sku
     */
    private void showSkuDialog(SkuEntity entity) {
        // 监听sku变化
        new SkuSelectDialogHelper(context).showForCart(
                entity,
                product.color,
                product.size,
                product.amount,
                product.item_id,
                product.type, new SkuSelectDialogHelper.OnSkuSelectedListener() {

                    /**
                     * @param amount   商品数量
                     */
                    @Override
                    public void onConfirm(SkuEntity.Sku sku, int amount) {
                        // The dialog starts from the row's current color, size and amount; on
                        // confirm the cart line's id (product.id, not item_id), the chosen sku id,
                        // the amount and a fixed mode flag of 1 go to the callback, and with no
                        // callback set the choice is dropped.
                        if (skuStateCallback != null) {
                            skuStateCallback.onSkuChanged(product.id, sku.id, amount, 1);
                        }
                    }
                });
    }

    /**
     * Inflating with attachToRoot true puts the layout under this LinearLayout, and
     * ButterKnife.bind must follow it because it finds the bound views among those children.
     */
    private void initView(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.shop_cart_product_view_layout, this, true);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_check, R.id.ll_color_size, R.id.tv_state_btn})
    public void checkClick(View view) {
        switch (view.getId()) {
            case R.id.tv_state_btn:
                showStopGetGoodsDialog();
                break;
            case R.id.ll_color_size://是否处于编辑状态
                if (editEnabled) {
                    getItemSku();
                } else {
                    ToastUtils.showToast(R.string.str_edit_disable);
                }
                break;
            // Selection itself is not toggled here; the listener receives position and subPosition
            // and decides.
            case R.id.iv_check:
                if (checkIconClickListener != null) {
                    checkIconClickListener.onCheck(position, subPosition);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示退货规则
     */
    @SensorsDataInstrumented
    private void showRefundRule(View v) {
        // Reached only from the refund tag, whose listener updateRefundFlag sets after checking
        // that shopReturnRule is not null. The help-center button text is added only when the shop
        // has its own refund setting, while detailJumpModel is always passed to ConfirmDialog
        // together with detailText.
        ButtonEntity entity = new ButtonEntity();
        if (product.shopReturnRule.existShopRefundSetting) {
            entity.buttonText = "具体释义，前往帮助中心 >";
        }
        entity.jumpModel = product.shopReturnRule.detailJumpModel;
        new ConfirmDialog(getContext(), product.shopReturnRule.detailText,
                entity).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Can be called again on the same view for a new product; every part below is rewritten except
     * the delivery tip, which keeps its previous text and color when all three tip sources are
     * empty.
     */
    public void bindProduct(ShopCartEntity.Product product, int index) {
        this.product = product;
        this.index = index;
        String image = product.index_img_url;
        image = DensityUtils.getImageUrl(product.item_type, image);
        ImageLoader.getInstance().loadUrl(context, image).into(mImageView);

        mTitleTv.setText(TextUtils.isEmpty(product.title) ? "" : product.title);
        // Only the exact string "2" shows the lack icon; null, empty or any other value hides it.
        if (!TextUtils.isEmpty(product.is_lack) && product.is_lack.equals("2")) {
            mLackIv.setVisibility(View.VISIBLE);
        } else {
            mLackIv.setVisibility(View.GONE);
        }

        updateColorSize();

        // 货号
        if (!TextUtils.isEmpty(product.art_no)) {
            mNumTv.setText(product.art_no);
        } else {
            mNumTv.setText("");
        }

        //发货时间
        if (!TextUtils.isEmpty(product.goodsInStockDate)) {
            // The sources are tried in order: a non-empty goodsInStockDate wins with a fixed text,
            // then dealOrderTips, then deliveryTimeTips, each with its own color. For example,
            // with goodsInStockDate empty and both tips set, dealOrderTips is shown.
            mDealOrderTipsTv.setText("36小时发货");
            mDealOrderTipsTv.setTextColor(ContextCompat.getColor(context, R.color.color_58ba1b));
        } else if (!TextUtils.isEmpty(product.dealOrderTips)) {
            mDealOrderTipsTv.setText(product.dealOrderTips);
            mDealOrderTipsTv.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
        } else if (!TextUtils.isEmpty(product.deliveryTimeTips)) {
            mDealOrderTipsTv.setText(product.deliveryTimeTips);
            mDealOrderTipsTv.setTextColor(ContextCompat.getColor(context, R.color.color_00948c));
        }
        updatePrice();
        updateCount();
        updateStateButton();
        updatePlaceholder();
        updateRefundFlag();
        updateGoodsInStock();
    }

    /**
     * 更新颜色尺码
     */
    private void updateColorSize() {
        // Joins color and size with the full-width ； separator, maps the placeholders nocolor and
        // nosize to display words and drops the trailing separator. For example, color "nocolor"
        // and size "XL" give 图片色；XL, color "red" with an empty size gives "red；" trimmed to "red",
        // and both empty give an empty string.
        String color = product.color;
        String size = product.size;
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(color)) {
            color = color.equals("nocolor") ? "图片色" : color;
            sb.append(color).append("；");
        }

        if (!TextUtils.isEmpty(size)) {
            size = size.equals("nosize") ? "均码" : size;
            sb.append(size).append("；");
        }

        String colorSizeStr = sb.toString();

        if (colorSizeStr.endsWith("；")) {
            colorSizeStr = colorSizeStr.substring(0, colorSizeStr.length() - 1);
        }

        if (!TextUtils.isEmpty(colorSizeStr)) {
            mColorSizeTv.setText(colorSizeStr);
        } else {
            mColorSizeTv.setText("");
        }
    }

    /**
     * 更新数量
     */
    private void updateCount() {
        // The amount is inserted with %s, so an amount of 3 shows as x3.
        mCountTv.setText(String.format("x%s", product.amount));
    }

    /**
     * 商品在库
     */
    private void updateGoodsInStock() {
        if (product.goodsInStock == 1) {
            mGoodsInStockTv.setVisibility(View.VISIBLE);
        } else {
            mGoodsInStockTv.setVisibility(View.GONE);
        }
    }

    /**
     * 价格显示
     */
    private void updatePrice() {
        // An empty discount_price counts as 0; a non-numeric one makes Float.parseFloat throw
        // NumberFormatException.
        float price = !TextUtils.isEmpty(product.discount_price) ? Float.parseFloat(product.discount_price) : 0;

        //判断是否显示采购价
        if (PriceDisplayHelper.isPriceShown()) {
            mPriceTv.setTextColor(getResources().getColor(R.color.sign_up_sms_code_btn_enable));
            mPriceTv.setText(String.format(context.getString(R.string.str_price_rmb_unit), NumberFormatUtils.formatTwoDecimalsFloat(price)));

            // The original price is hidden when missing or when DensityUtils.isSamePrice treats it
            // as equal to discount_price; INVISIBLE rather than GONE keeps its slot's space, so
            // the layout does not shift between rows.
            if (TextUtils.isEmpty(product.originPrice)) {// 原价
                mOriginPriceTv.setVisibility(INVISIBLE);
            } else {
                //价格相同时不显示原价
                if (DensityUtils.isSamePrice(product.discount_price, product.originPrice)) {
                    mOriginPriceTv.setVisibility(INVISIBLE);
                } else {
                    mOriginPriceTv.setVisibility(VISIBLE);
                    // The original price is inserted as the raw string, while the current price
                    // above goes through NumberFormatUtils.
                    mOriginPriceTv.setText(String.format(context.getString(R.string.str_price_rmb_unit), product.originPrice));
                    // The strike-through flag is ORed into the existing flags and never removed in
                    // this class, so it stays set on a reused view.
                    mOriginPriceTv.setPaintFlags(mOriginPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        } else {
            //登录可见
            mPriceTv.setTextColor(getResources().getColor(R.color.login_sms_code_btn_enable));
            // Without price display the original price is hidden and the price slot shows a login
            // prompt instead of a number.
            mPriceTv.setText(R.string.lib_ui_vvic_check_price_by_login);
            mOriginPriceTv.setVisibility(INVISIBLE);
        }
    }

    //退货标识
    private void updateRefundFlag() {
        // Hidden when there is no rule or no button. Each color below is applied only when its
        // string is non-empty, and Color.parseColor throws IllegalArgumentException on a malformed
        // one; a color left empty keeps whatever the tag had before. A border width of 1 is set
        // only together with a stroke color.
        if (product.shopReturnRule == null || product.shopReturnRule.shopReturnBtn == null) {
            mRefundFlagTv.setVisibility(View.GONE);
            return;
        }
        mRefundFlagTv.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(product.shopReturnRule.shopReturnBtn.textColor)) {
            mRefundFlagTv.setTextColor(Color.parseColor(product.shopReturnRule.shopReturnBtn.textColor));
        }

        if (!TextUtils.isEmpty(product.shopReturnRule.shopReturnBtn.strokeColor)) {
            mRefundFlagTv.setStrokeColor(Color.parseColor(product.shopReturnRule.shopReturnBtn.strokeColor));
            mRefundFlagTv.setStrokeWidth(1);
        }

        if (!TextUtils.isEmpty(product.shopReturnRule.shopReturnBtn.bgColor)) {
            mRefundFlagTv.setFillColor(Color.parseColor(product.shopReturnRule.shopReturnBtn.bgColor));
        }

        mRefundFlagTv.setText(product.shopReturnRule.shopReturnBtn.btnText + " >");
        mRefundFlagTv.setOnClickListener(this::showRefundRule);

    }

    /**
     * 更新状态按钮
     */
    private void updateStateButton() {
        // The button is shown only when button_display is 1 and button_desc is non-empty; every
        // other case falls through to GONE.
        if (product.button_display == 1) {
            if (!TextUtils.isEmpty(product.button_desc)) {
                mStateBtnTv.setVisibility(View.VISIBLE);
                mStateBtnTv.setText(product.button_desc);
                return;
            }
        }
        mStateBtnTv.setVisibility(View.GONE);
    }

    private void updatePlaceholder() {
    }

    /**
     * 停止拿货 状态
     */
    private void showStopGetGoodsDialog() {
        // A new dialog is built unless one is still showing; either way its title, description and
        // cancel listener are refilled from the current product.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.stop_get_goods_dialog_layout, true, true);
        }
        // The dialog layout must contain tv_title, tv_desc and tv_cancel; a missing one gives null
        // here and a NullPointerException on the next call.
        TextView title = dialog.findViewById(R.id.tv_title);
        title.setText(product.button_desc);

        TextView desc = dialog.findViewById(R.id.tv_desc);
        desc.setText(product.lack_reason_desc);

        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setPosition(int position, int subPosition) {
        this.position = position;
        this.subPosition = subPosition;
    }

    public void setCheckIconClickListener(CheckIconClickListener checkIconClickListener) {
        this.checkIconClickListener = checkIconClickListener;
    }

    /**
     * Controls only whether the color and size tap opens the SKU dialog.
     */
    public void setEditEnable(boolean enableEdit) {
        editEnabled = enableEdit;
    }

    public void setSkuStateChangeCallBack(SkuStateCallback skuStateCallback) {
        this.skuStateCallback = skuStateCallback;
    }

    /**
     * Receives the cart line id, the chosen SKU id and the amount; this view always passes 1 as
     * isSupportAmountMode.
     */
    public interface SkuStateCallback {
        void onSkuChanged(String cartId, String skuId, int amount, int isSupportAmountMode);
    }

    public interface CheckIconClickListener {

        void onCheck(int position, int subPosition);
    }

    public ShopCartProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShopCartProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
