/*
 * Lets the user set one price per level for a whole item and save them all in one request.
 * initData reads the item id from the launching intent and asks SAASProductPricePresenter for the
 * level prices. The load callback adds one SAASProductSkuLevelPriceItem row per returned entry to
 * mContainerLayout and keeps the shop id of the first entry. The title bar's save button runs
 * requestSave, which validates every row before submitPrices joins the rows' upload strings and
 * sends them through ItemUpdatePresenter. A successful save posts two EventBus events and closes
 * the screen, while a failed load shows a retryable state in mVVICStateView.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ProductPriceChangedEvent;
import com.lorlavik.module.base.eventbus.FlutterReloadEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SAASProductPriceEntity;
import com.draletia.vvic.mvp.presenter.ItemUpdatePresenter;
import com.draletia.vvic.mvp.presenter.SAASProductPricePresenter;
import com.draletia.vvic.ui.view.SAASProductSkuLevelPriceItem;
import com.draletia.vvic.utils.SaasAuthStore;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Objects;

import toast.ToastUtils;

/**
 * 设定价格
 */
public class SAASProductPriceSettingActivity extends AppModuleActivity {


    /**
     * Extra key shared by launch, which writes the item id, and initData, which reads it back.
     */
    private static final String KEY_ITEM_ID = "key_item_id";

    @Bind(R.id.ll_container)
    LinearLayout mContainerLayout;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar; // 标题

    /**
     * itemId comes from the intent; shopId stays null until a price load succeeds with at least
     * one entry, which is why submitPrices wraps both in nullToEmpty.
     */
    private String itemId, shopId;

    public static void launch(Context context, String itemId) {
        Intent intent = new Intent(context, SAASProductPriceSettingActivity.class);
        intent.putExtra(KEY_ITEM_ID, itemId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_saas_product_price_setting);
        // Binding must follow setContentView so the ViewBinder can find ll_container,
        // vvic_state_view and title_bar in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent the screen cannot know its item, so it reports an error and closes
        // before any load starts; an intent that lacks the extra leaves itemId null.
        if (intent != null) {
            itemId = intent.getStringExtra(KEY_ITEM_ID);
        } else {
            ToastUtils.showResource(R.string.message_error);
            finish();
            return;
        }
        loadLevelPrices();
    }


    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("批量设置价格");
        mTitleBar.setRightItemsDefault("保存");
        mTitleBar.setRightText(0, "保存", ContextCompat.getColor(this, R.color.color_shop_center_blue));
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSave();
            }
        });
        return 1;
    }


    /* ======================== 提交设置的的商品价格 =========================== */

    private void submitPrices() {
        String posName = SaasAuthStore.getPosName();
        StringBuilder priceStrBuilder = new StringBuilder();
        // Only SAASProductSkuLevelPriceItem children contribute, in layout order, so the segments
        // follow the order in which the load callback added the rows.
        int childCount = mContainerLayout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = mContainerLayout.getChildAt(index);
            if (childView != null && childView instanceof SAASProductSkuLevelPriceItem) {
                SAASProductSkuLevelPriceItem levelPriceItem = (SAASProductSkuLevelPriceItem) childView;
                priceStrBuilder.append(levelPriceItem.getProductOneLevelUploadData());
                priceStrBuilder.append("|");

            }
        }
        // Every row appends a trailing separator, so the last one is dropped: rows yielding A, B
        // and C give A|B|C|, which is sent as A|B|C; with no rows the string stays empty.
        if (priceStrBuilder.toString().endsWith("|")) {
            priceStrBuilder.deleteCharAt(priceStrBuilder.length() - 1);
        }

        String priceStr = priceStrBuilder.toString();

        ResultCallback updateItemResultCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.show("批量设置价格成功");
                // Both events are posted before finish, so subscribers are told of the change
                // while this screen closes.
                EventBus.getDefault().post(new ProductPriceChangedEvent());
                EventBus.getDefault().post(new FlutterReloadEvent("shopInfoOnsale"));
                finish();
            }

            @Override
            public void onError(ApiError2 apiError) {
                // On failure the screen stays open with the rows unchanged, so the user can edit
                // and save again.
                ToastUtils.show(apiError.getErrorMsg());
            }
        };

        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void showLoading() {
                SAASProductPriceSettingActivity.this.onDataReady();
            }

            @Override
            public void hideLoading() {
                SAASProductPriceSettingActivity activity = SAASProductPriceSettingActivity.this;
                activity.showLoading(activity.getString(R.string.loading_dialog_loading), true);
            }
        };

        // shopId and itemId are passed as empty strings when null; the user id comes from the
        // account singleton and the position name from SaasAuthStore.
        new ItemUpdatePresenter(this, updateItemResultCallback, loadingListener).updateItem(
                EmptyCheckUtils.nullToEmpty(shopId),
                EmptyCheckUtils.nullToEmpty(itemId),
                AccountManager.getInstance().getUserId(),
                posName,
                priceStr);

    }

    /**
     * 验证设置的价格
     *
     * @throws RuntimeException 是"0" 提示"价格不能为空"、是"1"提示"价格需大于0"，是"2"提示"输入价格有误"。
     */
    private void validateLevelPrices() throws RuntimeException {
        // Stops at the first row whose validatePrice result is not 3 and throws that code as the
        // exception message for requestSave to translate; rows after it are not checked.
        int childCount = mContainerLayout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = mContainerLayout.getChildAt(index);
            if (childView != null && childView instanceof SAASProductSkuLevelPriceItem) {
                SAASProductSkuLevelPriceItem levelPriceItem = (SAASProductSkuLevelPriceItem) childView;
                int price = levelPriceItem.validatePrice();
                if (price != 3) {
                    throw new RuntimeException(String.valueOf(price));
                }
            }
        }
    }

    /* ========================= 加载商品信息 =========================== */

    /**
     * 获取商品价格
     */
    private void loadLevelPrices() {
        ResultCallback<List<SAASProductPriceEntity>> loadPricesCallback = new ResultCallback<List<SAASProductPriceEntity>>() {
            @Override
            public void onSuccess(List<SAASProductPriceEntity> productPriceEntities) {
                // A null or empty list adds no rows, leaving the container empty and shopId unset.
                if (productPriceEntities != null && productPriceEntities.size() > 0) {
                    // The shop id is taken from the first entry only and reused for the whole
                    // item's update.
                    shopId = productPriceEntities.get(0).shopId;
                    for (SAASProductPriceEntity entity : productPriceEntities) {
                        SAASProductSkuLevelPriceItem levelPriceItem = new SAASProductSkuLevelPriceItem(SAASProductPriceSettingActivity.this);
                        // The fourth argument, left null here, is the slot the single-SKU screen
                        // fills with skuLevelId, while itemLevelId goes in the fifth.
                        levelPriceItem.bindLevel(entity.levelName, entity.itemLevelPrice, entity.levelId,
                                null, entity.itemLevelId, entity.isDefault);
                        mContainerLayout.addView(levelPriceItem);
                    }
                }
            }

            @Override
            public void onError(ApiError2 apiError) {
                // Error code -50005 selects the network-error view; every other code gets the
                // generic failure view, and both offer a retry.
                if (apiError.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryListener());

                }
            }
        };
        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }

        };
        new SAASProductPricePresenter(this, loadPricesCallback, loadingListener).loadProductPrice(itemId);
    }

    /**
     * 重新加载价格
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // Retrying without a connection only shows a toast and leaves the failure view in
            // place; with a connection it repeats the same load with fresh callbacks.
            if (NetworkUtils.isConnected(SAASProductPriceSettingActivity.this)) {
                loadLevelPrices();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /* ============================ 按钮操作 ============================= */

    /**
     * 保存
     */
    private void requestSave() {
        // Hides the keyboard before checking the network, so the keyboard closes even when the
        // save stops early.
        DensityUtils.hideSoftInput(this);
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show("网络异常，请稍后重试！");
            return;
        }

        try {
            // Validation runs before submission, so no request is sent unless every row returns 3.
            validateLevelPrices();
            submitPrices();
        } catch (RuntimeException e) {
            // Any RuntimeException from submitPrices lands here too; only the messages 0, 1 and 2
            // show a toast, and anything else ends silently.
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
