/*
 * Loads a product's detail and then shows SsoSkuChooseDialog so the user can pick one of its SKUs.
 * start() sends the detail request through ProductDetailPresenter2 for itemId and amount; a
 * non-null reply opens the dialog, preset with the given default SKU, color and size. The dialog's
 * choice is passed unchanged to the OnSkuPickedListener, which must be set before a pick happens.
 * Errors only show a toast with the server message.
 */
package com.draletia.vvic.activity.sameStyleOrder;

import android.app.Dialog;
import android.content.Context;

import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.LoadingDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.dialog.SsoSkuChooseDialog;
import com.draletia.vvic.entity.SSOBaseSku;
import com.draletia.vvic.entity.SSOProductDetailEntity;
import com.draletia.vvic.mvp.presenter.ProductDetailPresenter2;
import toast.ToastUtils;

public class SSOSkuSelector {

    private Context context;
    private OnSkuPickedListener listener;

    /**
     * At most one progress dialog and one SKU dialog are kept; the show methods create no new one
     * while the current one is visible.
     */
    private Dialog loadingDialog;
    private SsoSkuChooseDialog skuDialog;

    private String itemId;
    private String color;
    private String size;
    private String amount;
    /**
     * SKU to preselect in the dialog; may be null.
     */
    private SSOBaseSku sku;

    public SSOSkuSelector(Context context, String itemId, String amount, SSOBaseSku sku, String color, String size) {
        this.context = context;
        this.itemId = itemId;
        this.amount = amount;
        this.sku = sku;
        this.color = color;
        this.size = size;
    }

    private void dismissLoadingDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void loadDetail() {
        // The presenter gets null as its first argument, and its loading callbacks are wired to
        // dismissLoadingDialog and showProgressDialog.
        ProductDetailPresenter2 presenter2 = new ProductDetailPresenter2(null, new ResultCallback<SSOProductDetailEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showToast(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SSOProductDetailEntity entity) {
                // A null detail shows no dialog and never calls the listener.
                if (entity != null) {
                    showSkuDialog(entity);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                dismissLoadingDialog();
            }

            @Override
            public void hideLoading() {
                showProgressDialog(context.getString(R.string.loading_dialog_loading), false);
            }
        });
        presenter2.loadProductDetail(itemId, amount);
    }


    private void showProgressDialog(String text, boolean cancelable) {
        if (null == loadingDialog || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog().showLoading(context, text, cancelable);
            loadingDialog.show();
        }
    }

    private void showSkuDialog(SSOProductDetailEntity entity) {
        if (null == this.skuDialog || !this.skuDialog.isShowing()) {
            this.skuDialog = new SsoSkuChooseDialog(context, this.sku, this.color, this.size);
            this.skuDialog.setSkuSelectedListener(new SsoSkuChooseDialog.OnSkuSelectedListener() {
                @Override
                public void onSkuSelected(SSOProductDetailEntity.SkuVO sku) {
                    listener.onSkuPicked(sku);
                }
            });
            this.skuDialog.setProductDetail(entity);
            this.skuDialog.show();
        }
    }

    public void start() {
        loadDetail();
    }

    public void setOnSkuPickedListener(OnSkuPickedListener listener) {
        this.listener = listener;
    }


    public interface OnSkuPickedListener {
        void onSkuPicked(SSOProductDetailEntity.SkuVO sku);
    }

}
