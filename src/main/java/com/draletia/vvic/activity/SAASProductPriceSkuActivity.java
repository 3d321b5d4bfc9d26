/*
 * Edits the level prices of one SKU and saves them in one request. launch hands the SKU entity and
 * shop id over through static fields, and initData reads them to show the colour and size label
 * and to add one SAASProductSkuLevelPriceItem row per SKU level. Saving from the title bar
 * validates every row, joins the rows' SKU upload strings with | and sends them through
 * ItemSkuUpdatePresenter together with the entity's item id and SKU id. Success posts two EventBus
 * events and closes the screen; a failed request only shows its message.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ProductPriceChangedEvent;
import com.lorlavik.module.base.eventbus.FlutterReloadEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SAASSkuPriceEntity;
import com.draletia.vvic.mvp.presenter.ItemSkuUpdatePresenter;
import com.draletia.vvic.ui.view.SAASProductSkuLevelPriceItem;
import com.draletia.vvic.utils.SaasAuthStore;

import de.greenrobot.event.EventBus;

import java.util.Objects;

import toast.ToastUtils;

/**
 * 单品修改价格
 */
public class SAASProductPriceSkuActivity extends AppModuleActivity {

    @Bind(R.id.tv_sku)
    TextView mSkuTv;// 商品的SKU
    @Bind(R.id.ll_container)
    LinearLayout mContainerLayout;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar; // 标题

    /**
     * These are static fields, not intent extras: launch must run before this activity is created,
     * since initData reads skuPriceEntity without a null check, and a later launch overwrites both
     * values for every instance.
     */
    private static SAASSkuPriceEntity skuPriceEntity;
    private static String shopId;

    public static void launch(Context context, SAASSkuPriceEntity entity, String shopId) {
        skuPriceEntity = entity;
        SAASProductPriceSkuActivity.shopId = shopId;
        Intent intent = new Intent(context, SAASProductPriceSkuActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_saas_product_price_sku);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // skuLevelList is iterated directly, so the entity passed to launch must carry a non-null
        // list; an empty list shows no rows.
        setSkuText(skuPriceEntity.color, skuPriceEntity.size);
        for (SAASSkuPriceEntity.SKULevel skuLevel : skuPriceEntity.skuLevelList) {

            SAASProductSkuLevelPriceItem levelPriceItem = new SAASProductSkuLevelPriceItem(this);
            // Unlike the whole-item screen, skuLevelId goes in the fourth argument and the fifth
            // is null.
            levelPriceItem.bindLevel(skuLevel.levelName,
                    skuLevel.skuLevelPrice,
                    skuLevel.levelId,
                    skuLevel.skuLevelId,
                    null, skuLevel.isDefault);
            mContainerLayout.addView(levelPriceItem);
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("修改商品价格");
        mTitleBar.setRightItemsDefault("保存");
        // The colour of the save text is parsed from a literal hex string rather than taken from a
        // resource.
        mTitleBar.setRightText(0, "保存", Color.parseColor("#F41A51"));
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSave();
            }
        });
        return 1;
    }

    /* ====================== 处理价格 ========================*/

    /**
     * 验证设置的价格
     *
     * @throws RuntimeException 是"0" 提示"价格不能为空"、是"1"提示"价格需大于0"，是"2"提示"输入价格有误"。
     */
    private void validateLevelPrices() throws RuntimeException {
        int childCount = mContainerLayout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = mContainerLayout.getChildAt(index);
            if (childView != null && childView instanceof SAASProductSkuLevelPriceItem) {
                SAASProductSkuLevelPriceItem levelPriceItem = (SAASProductSkuLevelPriceItem) childView;
                // The first row whose result is not 3 throws that code as the message, which
                // requestSave maps to a toast; later rows are left unchecked.
                int price = levelPriceItem.validatePrice();
                if (price != 3) {
                    throw new RuntimeException(String.valueOf(price));
                }
            }
        }
    }

    private void setSkuText(String color, String size) {
        StringBuilder skuBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(color)) {
            // The placeholder values nocolor and nosize are shown as 图片色 and 均码, and each part
            // that is present is followed by a full-width semicolon.
            skuBuilder.append(color.equals("nocolor") ? "图片色" : color);
            skuBuilder.append("；");
        }
        if (!TextUtils.isEmpty(size)) {
            skuBuilder.append(size.equals("nosize") ? "均码" : size);
            skuBuilder.append("；");
        }
        // The separator is one char, so deleting one char removes it: colour nocolor and size XL
        // give 图片色；XL；, shown as 图片色；XL; with both empty the label is blank.
        if (skuBuilder.toString().endsWith("；")) {
            skuBuilder.deleteCharAt(skuBuilder.length() - 1);

        }
        mSkuTv.setText(skuBuilder.toString());
    }

    /**
     * 提交设置的价格
     */
    private void submitPrices() {
        String posName = SaasAuthStore.getPosName();
        StringBuilder priceStrBuilder = new StringBuilder();
        int childCount = mContainerLayout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = mContainerLayout.getChildAt(index);
            if (childView != null && childView instanceof SAASProductSkuLevelPriceItem) {
                SAASProductSkuLevelPriceItem levelPriceItem = (SAASProductSkuLevelPriceItem) childView;
                // SKU rows supply getSkuOneLevelUploadData, which is joined with | and has its
                // trailing separator removed below, as in the whole-item screen.
                priceStrBuilder.append(levelPriceItem.getSkuOneLevelUploadData());
                priceStrBuilder.append("|");

            }
        }
        if (priceStrBuilder.toString().endsWith("|")) {
            priceStrBuilder.deleteCharAt(priceStrBuilder.length() - 1);
        }

        String priceStr = priceStrBuilder.toString();
        ResultCallback updateItemResultCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.show("修改商品价格成功");
                EventBus.getDefault().post(new ProductPriceChangedEvent());
                EventBus.getDefault().post(new FlutterReloadEvent("shopInfoOnsale"));
                finish();
            }

            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }
        };


        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void showLoading() {
                SAASProductPriceSkuActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                SAASProductPriceSkuActivity activity = SAASProductPriceSkuActivity.this;
                activity.showLoading(activity.getString(R.string.loading_dialog_loading), true);
            }
        };

        // shopId is passed as stored, without null-to-empty conversion, alongside the entity's
        // item id and SKU id.
        new ItemSkuUpdatePresenter(this, updateItemResultCallback, loadingListener).updateSku(
                shopId,
                skuPriceEntity.itemId,
                skuPriceEntity.id,
                AccountManager.getInstance().getUserId(),
                posName,
                priceStr);

    }

    /*======================== 保存价格修改 ===========================*/

    /**
     * 保存
     */
    private void requestSave() {
        DensityUtils.hideSoftInput(this);
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }

        // Validation precedes submission, so nothing is sent unless every row returns 3; any other
        // RuntimeException message, including one thrown while submitting, ends with no toast.
        try {
            validateLevelPrices();
            submitPrices();
        } catch (RuntimeException e) {
            String errorMessage = e.getMessage();
            if (Objects.equals(errorMessage, "0")) {
                ToastUtils.show("价格不能为空");
            } else if (Objects.equals(errorMessage, "1")) {
                ToastUtils.show("价格需大于0");
            } else if (Objects.equals(errorMessage, "2")) {
                ToastUtils.show("输入价格有误");
            }
        }
    }
}
