/*
 * Starts a product upload to a shop account only after asking the server whether the product was
 * uploaded before. upload calls checkUploaded. A not-uploaded answer opens TbMainUploadActivity
 * directly, while an uploaded answer first shows a confirm dialog. The mode decides whether the
 * calling activity, which must be a BaseActivity, stays open or finishes when the flow ends. In
 * finish mode, launching the upload screen, an error, a null reply and backing out of the dialog
 * all close it.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.tbupload.TbMainUploadActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.IsProductHadUploadEntity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.TbUserInfoEntity;
import com.draletia.vvic.mvp.presenter.ProductUploadCheckPresenter;
import toast.ToastUtils;

public class TbUploadHelper {

    public static final int MODE_IN_PLACE = 0x01;       // 留在页面上
    public static final int MODE_FINISH_ON_EXIT = 0x02; // 退出页面

    /**
     * Compared by equality only, so any value other than MODE_FINISH_ON_EXIT keeps the page open,
     * including a combination of both flags.
     */
    private int mode;
    private Context context;
    private Dialog dialog;

    public TbUploadHelper(Context context, int mode){
        this.context = context;
        this.mode = mode;
    }

    private void dismissDialog(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }

    private void checkUploaded(TbUserInfoEntity tbUserInfoEntity, ProductDetailEntity.Item itemEntity, String shopName){
        ProductUploadCheckPresenter presenter = new ProductUploadCheckPresenter((BaseActivity) context, new ResultCallback<IsProductHadUploadEntity>() {
            @Override
            public void onSuccess(IsProductHadUploadEntity entity) {
                if(entity != null){
                    // The server sends int flags. isSpaceEnough is true only for 1. isUploaded 0
                    // means not uploaded, and any other value leads to the duplicate dialog.
                    boolean isSpaceEnough = entity.isSpaceEnough == 1;
                    if(entity.isUploaded == 0){
                        startUploadActivity(isSpaceEnough, tbUserInfoEntity, itemEntity, shopName);
                    }else{
                        showDuplicateDialog(isSpaceEnough, tbUserInfoEntity, itemEntity, shopName);
                    }
                }else{
                    ToastUtils.showText("服务器连接异常，请稍后重试！");
                    if(mode == MODE_FINISH_ON_EXIT){
                        ((BaseActivity)context).finish();
                    }
                }
            }

            @Override
            public void onError(ApiError2 errorEntity) {
                ToastUtils.showText(errorEntity.getErrorMsg());
                if(mode == MODE_FINISH_ON_EXIT){
                    ((BaseActivity)context).finish();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                AppModuleActivity baseActivity = (AppModuleActivity) context;
                baseActivity.onDataReady();
            }

            @Override
            public void hideLoading() {
                if(mode == MODE_FINISH_ON_EXIT){
                    AppModuleActivity baseActivity = (AppModuleActivity) context;
                    baseActivity.showLoading(context.getString(R.string.loading_dialog_loading), true);
                }
            }
        });
        // The user id, access token and user name come from tbUserInfoEntity.user, which must be
        // non-null. The product id is sent as a string.
        presenter.checkProductUploaded(tbUserInfoEntity.user.userId, String.valueOf(itemEntity.id), 5, tbUserInfoEntity.user.accessToken, tbUserInfoEntity.user.userName);
    }

    private void showDuplicateDialog(boolean spaceEnough, TbUserInfoEntity tbUserInfoEntity, ProductDetailEntity.Item itemEntity, String shopName){
        // While a dialog is already showing, nothing new is built, so a second duplicate answer
        // does not stack another dialog.
        if(dialog == null || !dialog.isShowing()){
            dialog = new DialogFactory().createMessageDialog(context, "一键上传",
                    "您已上传过该商品，是否继续上传？", "继续上传", "返回", new DialogActionListener() {
                        @Override
                        public void onConfirm() {
                            // Dismissing first clears the dialog field before the activity may
                            // start the upload screen or finish.
                            dismissDialog();
                            startUploadActivity(spaceEnough, tbUserInfoEntity, itemEntity, shopName);
                        }

                        @Override
                        public void onCancel() {
                            dismissDialog();
                            if(mode == MODE_FINISH_ON_EXIT){
                                ((BaseActivity)context).finish();
                            }
                        }
                    });
        }
    }

    private void startUploadActivity(boolean spaceEnough, TbUserInfoEntity tbUserInfoEntity, ProductDetailEntity.Item itemEntity, String shopName){
        Intent intent = new Intent(context, TbMainUploadActivity.class);
        // These key strings must match the ones the upload screen reads.
        intent.putExtra("tb_user_info_key", tbUserInfoEntity);
        intent.putExtra("product_info_key", itemEntity);
        intent.putExtra("space_enough_key", spaceEnough);
        intent.putExtra("shop_name_key", shopName);
        context.startActivity(intent);
        // Finishing right after startActivity closes the caller while the upload screen opens.
        if(mode == MODE_FINISH_ON_EXIT){
            ((BaseActivity)context).finish();
        }
    }

    public void upload(TbUserInfoEntity tbUserInfoEntity, ProductDetailEntity.Item itemEntity, String shopName){
        checkUploaded(tbUserInfoEntity, itemEntity, shopName);
    }
}
