/*
 * Hosts the Taobao upload editor: a bottom-anchored window whose content area swaps between ten
 * fragments, main page first. initView reads the user, product, shop and space flag from intent
 * extras; initData builds the fragment list and fetches edit info, which is shared with every
 * fragment and backed up for later comparison. Fragments change the public edit state and flags,
 * then call submitUpload. submitUpload validates title, price, shelf time and materials, sends the
 * request in uploadProduct and records tracking events. Failed requests may clear the Taobao login
 * and reopen authorization, show a dialog, or report the error through ItemErrorReportPresenter.
 */
package com.draletia.vvic.activity.tbupload;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.TaobaoAuthorizeActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.dialog.AccountRiskDialog;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.TbUploadEditInfoNewEntity;
import com.draletia.vvic.entity.TbUploadResultEntity;
import com.draletia.vvic.entity.TbUserInfoEntity;
import com.draletia.vvic.entity.UploadChannelEntity;
import com.draletia.vvic.entity.UploadCropImageEntity;
import com.draletia.vvic.manager.UploadManager;
import com.draletia.vvic.mvp.presenter.ItemErrorReportPresenter;
import com.draletia.vvic.mvp.presenter.TbUploadEditInfoPresenter;
import com.draletia.vvic.mvp.presenter.TbUploadResultPresenter;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TbMainUploadActivity extends AppModuleActivity {
    /**
     * Indexed by the FRAG_ constants, so the order of adds in initData must match them.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    
    /**
     * Fragment shown now; null until the first switchFragment call, and compared with index 0 by
     * onBackPressed.
     */
    private TbUploadBaseFragment currentFragment;

    /**
     * Set from intent extras in initView; loadEditInfo sends no request while this is null.
     */
    public TbUserInfoEntity userInfo;
    public ProductDetailEntity.Item product;
    public String shopName;
    public boolean spaceEnough;
    /**
     * Filled by the edit-info request and passed to every fragment; submitUpload checks it and its
     * schemaItemDto for null before use.
     */
    public TbUploadEditInfoNewEntity editInfo;
    
    // 素材成分列表
    public List<TbUploadEditInfoNewEntity.MaterialOption> selectedMaterialOptions = new ArrayList<>();
    
    // 图片裁剪数据列表
    public List<UploadCropImageEntity> cropImages = new ArrayList<>();

    /**
     * 构建图片参数
     */
    private String buildImgsParam(String existingImgs) {
        // Result keeps the given images and adds a ",\"\"" entry for each missing image up to
        // five; e.g. "a,b" gives two images, so three entries are added: a,b,"","","". With six or
        // more images nothing is added.
        List<String> imgList = new ArrayList<>();
        StringBuffer imgsBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(existingImgs)) {
            // String.split drops trailing empty entries, so "a,b," counts as two images.
            String[] imgs = existingImgs.split(",");
            imgList.addAll(Arrays.asList(imgs));
            imgsBuffer.append(existingImgs);
        }

        // 不足5张时用空值补齐
        int addImgSize = 5 - imgList.size();
        // Clamped so more than five images adds no padding instead of a negative loop count.
        if (addImgSize < 0) {
            addImgSize = 0;
        }
        for (int i = 0; i < addImgSize; i++) {
            imgsBuffer.append(",\"\"");
        }
        return imgsBuffer.toString();
    }

    /**
     * Sent as the error code when an upload fails with business code -50007.
     */
    public static final String SHOP_ERROR_CODE = "300";

    /**
     * Positions in the fragments list, passed to switchFragment; FRAG_MAIN (0) also selects the
     * backward slide animation.
     */
    public static final int FRAG_MAIN = 0;
    public static final int FRAG_SALES_PROPERTY = 1;
    public static final int FRAG_IMG_EDIT = 2;
    public static final int FRAG_COURIER_MODE = 3;
    public static final int FRAG_SHOP_CATEGORY = 4;
    public static final int FRAG_IMG_SELECT = 5;
    public static final int FRAG_DELIVERY_MODE = 6;
    public static final int FRAG_DELIVERY_TIME = 7;
    public static final int FRAG_SHELF_TIME = 8;
    public static final int FRAG_MATERIAL = 9;

    /**
     * Intent extra keys read in initView.
     */
    public static final String TB_USER_INFO_KEY_NAME = "tb_user_info_key";
    public static final String PRODUCT_INFO_KEY_NAME = "product_info_key";
    public static final String SPACE_ENOUGH_KEY_NAME = "space_enough_key";
    public static final String SHOP_NAME_KEY_NAME = "shop_name_key";

    public static final String FLAG_NO = "0";
    public static final String FLAG_AUTH_UPLOAD = "3";
    public static final String FLAG_RETRY = "2";

    public static final String DEFAULT_SALES_LIMIT = "100";

    //关闭弹框
    private void dismissSwitchAccountDialog() {
        // The field is nulled after dismissal, so the next show call builds a new dialog.
        if (null != switchAccountDialog && switchAccountDialog.isShowing()) {
            switchAccountDialog.dismiss();
            switchAccountDialog = null;
        }
    }

    private void dismissSwitchPlatformDialog() {
        if (null != switchPlatformDialog && switchPlatformDialog.isShowing()) {
            switchPlatformDialog.dismiss();
            switchPlatformDialog = null;
        }
    }

    private void dismissImageSpaceDialog() {

        if (null != imageSpaceDialog && imageSpaceDialog.isShowing()) {
            imageSpaceDialog.dismiss();
            imageSpaceDialog = null;
        }
    }

    private void dismissMessageDialog() {
        if (null != messageDialog && messageDialog.isShowing()) {
            messageDialog.dismiss();
            messageDialog = null;
        }

    }

    /**
     * Change flags on the shared edit state; submitUpload reads only the shop-category and
     * freight-model flags for tracking, and isAutoUpload goes into the upload request.
     */
    public boolean isSalesPropertyChanged;
    public boolean isImageChanged;
    public boolean isShopCategoryChanged;
    public boolean isFreightModelChanged;
    public boolean isDeliveryModeChanged;
    public boolean isDeliveryTimeChanged;
    public boolean isShelfTimeChanged;
    public boolean isMaterialChanged;
    public boolean isAutoUpload;

    private void loadEditInfo() {
        // Fetches the Taobao edit form for this product with the stored Taobao token and user
        // name.
        TbUploadEditInfoPresenter presenter = new TbUploadEditInfoPresenter(this, new ResultCallback<TbUploadEditInfoNewEntity>() {
            @Override
            public void onError(ApiError2 data) {
                // Error code 520 means the token has expired: the stored Taobao login is cleared
                // and this screen is replaced by the authorization page.
                if (data.getErrorCode() == 520) {
                    //token失效
                    UploadManager.getInstance().clearTbUserInfo();
                    ToastUtils.showToast(R.string.str_tb_acc_expired_plc_relogin);
                    UploadChannelEntity.Tool tool = UploadManager.getInstance().getCurrentTool();
                    TaobaoAuthorizeActivity.start(TbMainUploadActivity.this, tool.authUrl, product, 3, shopName);
                    finish();
                } else {
                    ToastUtils.showToast(data.getErrorMsg());
                    showMessageDialog(getString(R.string.str_upload_failure), data.getErrorMsg(), false);
                }
            }

            @Override
            public void onSuccess(TbUploadEditInfoNewEntity o) {
                //填充数据
                if (o != null) {
                    // Options flagged isDefault == 1 are appended to selectedMaterialOptions,
                    // which starts as the pre-selected material list.
                    editInfo = o;
                    //素材成分数据
                    if (EmptyCheckUtils.isListNotEmpty(editInfo.materialOptions)) {
                        for (TbUploadEditInfoNewEntity.MaterialOption option : editInfo.materialOptions) {
                            if (option.isDefault == 1) {
                                selectedMaterialOptions.add(option);
                            }
                        }
                    }

                    // Fragments get the result first, then the title, price and merchant code are
                    // saved for comparison in submitUpload.
                    notifyFragmentsEditInfo();

                    backupEditInfo();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                TbMainUploadActivity.this.showLoading(getString(R.string.loading_dialog_loading), false);
            }
        });
        //获取上一页传来的数据
        if (userInfo != null) {
            // Uses product.cid, which initData has already found non-empty before calling here.
            presenter.uploadEditInfo(product.cid, String.valueOf(product.id),
                    userInfo.user.accessToken, userInfo.user.userName, "taobao");
        }
    }

    private void retrySubmitAfterVerification() {
        // Called after the account-risk dialog; the count 101 is passed unchanged to the upload
        // request.
        submitUpload(101);
    }

    private void notifyFragmentsEditInfo() {
        // Every entry must be a TbUploadBaseFragment, or this cast throws ClassCastException.
        for (Fragment fragment : fragments) {
            ((TbUploadBaseFragment)fragment).setEditInfo(editInfo);
        }
    }

    private String backupTitle = "";
    private String backupSalePrice = "";
    private String backupMerchantCode = "";

    //备份编辑回显的信息，以便在上传页统计编辑灯数据时进行比对
    private void backupEditInfo() {
        if (editInfo != null) {
            // Saved values are compared in submitUpload to decide whether to send the title, price
            // and merchant-code edit events.
            backupTitle = editInfo.schemaItemDto.title;
            backupSalePrice = editInfo.schemaItemDto.salePrice;
            backupMerchantCode = editInfo.schemaItemDto.merchantCode;
        }
    }

    private void adjustContentHeight() {
        float screenHeight = DensityUtils.getScreenHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // Content area gets 80% of screen height, e.g. 2000 px gives 1600 px; the cast needs
        // fl_content to sit inside a LinearLayout.
        layoutParams.height = (int) (screenHeight * 0.8f);
        contentLayout.setLayoutParams(layoutParams);
    }

    private void showVerificationDialog(final TbUploadResultEntity tbUploadResultEntity) {
        AccountRiskDialog dialog = new AccountRiskDialog(this, tbUploadResultEntity);
        // Confirming the risk dialog runs the whole submitUpload validation again before
        // re-sending.
        dialog.setAccountRiskListener(() -> retrySubmitAfterVerification());
        dialog.show();
    }

    private void showSwitchAccountDialog() {
        if (null == switchAccountDialog || !switchAccountDialog.isShowing()) {
            // Only built when no switch-account dialog is on screen, so repeated taps do not stack
            // dialogs.
            switchAccountDialog = new DialogFactory().createMessageDialog(
                    this,
                    getString(R.string.str_switch_acc),
                    getString(R.string.str_logout_current_tb_acc_point),
                    getString(R.string.dialog_cancel),
                    getString(R.string.confirm_btn),
                    new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            dismissSwitchAccountDialog();
                        }

                        @Override
                        public void onConfirm() {
                            dismissSwitchAccountDialog();
                            // Login is cleared before the authorization page opens, so the user
                            // must sign in again.
                            UploadManager.getInstance().clearTbUserInfo();
                            goToTaobaoAuthorize();
                            finish();

                            MinerixTracking.trackClick(TbMainUploadActivity.this, "change_user", null);
                            AnalyticsUtils.onEvent(TbMainUploadActivity.this, "upload_tb", "click", "change_user");
                        }
                    });
        }

    }

    private void showSwitchPlatformDialog() {
        if (null == switchPlatformDialog || !switchPlatformDialog.isShowing()) {
            if (null == switchPlatformDialog || !switchPlatformDialog.isShowing()) {
                // Confirm closes this screen and restarts the upload flow through
                // finishAndRefreshProduct.
                switchPlatformDialog = new DialogFactory().createMessageDialog(
                        this,
                        getString(R.string.str_switch_platform),
                        getString(R.string.str_change_upload_platform_point),
                        getString(R.string.dialog_cancel),
                        getString(R.string.confirm_btn),
                        new DialogActionListener() {
                            @Override
                            public void onCancel() {
                                //取消
                                dismissSwitchPlatformDialog();
                            }

                            @Override
                            public void onConfirm() {
                                dismissSwitchPlatformDialog();
                                finishAndRefreshProduct();
                                finish();
                            }
                        });
            }
        }
    }

    private void showImageSpaceDialog() {
        if (null == imageSpaceDialog || !imageSpaceDialog.isShowing()) {
            // Shown at start when the space flag is false and when the upload returns error 5001.
            imageSpaceDialog = new DialogFactory().createMessageDialog(
                    this,
                    "图片空间不足",
                    getString(R.string.str_tb_img_not_enough_space_point),
                    "关闭",
                    "前往素材中心",
                    new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            //取消
                            dismissImageSpaceDialog();
                        }

                        @Override
                        public void onConfirm() {
                            dismissImageSpaceDialog();
                            // Confirm opens the material-center page in the shared web view, with
                            // sharing off and back closing that page.
                            ARouter.getInstance()
                                    .build("/app/CommonWebViewActivity")
                                    .withString("mLinkUrl", "https://sucai.wangpu.taobao.com/")
                                    .withBoolean("mCanShare", false)
                                    .withBoolean("isBackToFinishActivity", true)
                                    .navigation();
                        }
                    });
        }
    }

    private void showMessageDialog(String title, String content, final boolean isFinishing) {
        if (null == messageDialog || !messageDialog.isShowing()) {
            // If a message dialog is already on screen, this call shows nothing new and the new
            // message is dropped.
            messageDialog = new DialogFactory().createMessageDialog(
                    this,
                    title,
                    content,
                    null,
                    getString(R.string.dialog_know_it),
                    new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            //取消
                        }

                        @Override
                        public void onConfirm() {
                            // With isFinishing true (after a successful upload) confirming also
                            // closes this screen.
                            if (isFinishing) finish();
                            dismissMessageDialog();
                        }
                    });
        }
    }

    private void uploadProduct(int failureCount) {
        TbUploadResultPresenter presenter = new TbUploadResultPresenter(this, new ResultCallback<TbUploadResultEntity>() {
            @Override
            public void onError(ApiError2 data) {
                // Same token-expiry handling as loadEditInfo: clear login, reopen authorization,
                // finish.
                if (data.getErrorCode() == 520) {
                    //token失效
                    UploadManager.getInstance().clearTbUserInfo();
                    ToastUtils.showToast(R.string.str_tb_acc_expired_plc_relogin);
                    goToTaobaoAuthorize();
                    finish();
                } else if (data.getErrorCode() == 5001) {
                    // 5001 opens the image-space dialog instead of the generic message.
                    showImageSpaceDialog();
                } else {
                    showMessageDialog("", data.getErrorMsg(),false);

                    // An HTTP status outside the 2xx and 5xx ranges, e.g. 404, is reported with
                    // its own status and message, and the -50007 check below is skipped.
                    if (data.getHttpErrorCode() > 0
                            && (data.getHttpErrorCode() / 100 != 2) &&
                           (data.getHttpErrorCode() / 100 != 5)) {
                        submitShopInfo(String.valueOf(product.id), String.valueOf(data.getHttpErrorCode()), data.getHttpErrorMsg());
                        return;
                    }

                    // Business error -50007 is reported with SHOP_ERROR_CODE "300" and the server
                    // message.
                    if (data.getErrorCode() == -50007) {
                        //提交服务器
                        submitShopInfo(String.valueOf(product.id), SHOP_ERROR_CODE, data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onSuccess(TbUploadResultEntity tbUploadResultEntity) {
                // Verification required: the account-risk dialog is shown and no success message
                // until a retry succeeds.
                if (tbUploadResultEntity.needVerification) {
                    showVerificationDialog(tbUploadResultEntity);
                    return;
                }

                String title = getString(R.string.str_product_uploaded_tb);
                showMessageDialog(title, "",true);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                TbMainUploadActivity.this.showLoading(getString(R.string.loading_dialog_upload), false);
            }
        });

        // Needs userInfo, editInfo.schemaItemDto and a non-null shelf time; submitUpload checks
        // editInfo and the shelf time before calling here.
        presenter.submitTbUploadEdit(product.cid, String.valueOf(product.id),
                userInfo.user.accessToken, userInfo.user.userName, "taobao",
                buildImgsParam(editInfo.schemaItemDto.imgs),
                editInfo.schemaItemDto.title,
                editInfo.schemaItemDto.salePrice,
                editInfo.schemaItemDto.originPrice,
                editInfo.schemaItemDto.merchantCode,
                editInfo.schemaItemDto.shopItemCateId,
                editInfo.schemaItemDto.freightTemplateId,
                editInfo.schemaItemDto.sku,
                StringUtils.parseIntSafe(UploadManager.getInstance().getShelfTime().value),
                selectedMaterialOptions,
                isAutoUpload,
                failureCount);
    }

    //重新回到授权页
    private void goToTaobaoAuthorize() {
        // Reopens authorization with the current tool's auth URL, the product and the shop name.
        TaobaoAuthorizeActivity.start(this, UploadManager.getInstance().getCurrentTool().authUrl, product, 3, shopName);
    }

    private void finishAndRefreshProduct() {
        // finish only marks the activity to close, so the following UploadManager calls still run
        // and start a new upload flow for the same product.
        finish();
        UploadManager.getInstance().bind(this, this);
        // Passes this activity's class name to startUpload.
        UploadManager.getInstance().startUpload(String.valueOf(product.id), product, shopName, null, false, getComponentName().getClassName());
    }

    /**
     * 商品未找到时的提示
     */
    private void showProductNotFound() {
        showMessageDialog("", getString(R.string.str_notfind_the_product_point), false);
    }

    private void submitShopInfo(String shopId, String errorCode, String errorMsg) {
        // Error report sent without waiting: its result and loading callbacks do nothing. The
        // first argument receives the product id.
        new ItemErrorReportPresenter(this, new ResultCallback<String>() {
            @Override
            public void onError(ApiError2 data) {

            }

            @Override
            public void onSuccess(String o) {

            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        }).reportItemError(shopId, errorCode, errorMsg);
    }

    /**
     * 根据选中的素材成份数量校验素材成份项是否合法
     *
     * @return true合法，false非法
     */
    private boolean validateMaterialOptions() {
        //素材成份列表为空，直接返回true
        if (EmptyCheckUtils.isCollectionEmpty(editInfo.materialOptions)) {
            // No material options on the form means nothing to check; editInfo must be non-null
            // here, which submitUpload ensures.
            return true;
        }

        boolean validated;
        boolean needContent;
        boolean isInvalid = false;
        float totalContentVal = 0;
        // Loop sums content values, sets needContent once any option needs content, and latches
        // isInvalid at the first bad option.
        if (EmptyCheckUtils.isListNotEmpty(selectedMaterialOptions)) {
            needContent = false;
            for (TbUploadEditInfoNewEntity.MaterialOption option : selectedMaterialOptions) {
                // parseFloatSafe handles unparsable content; a missing value does not add to the
                // total.
                final float content = StringUtils.parseFloatSafe(option.materialPropContent);
                totalContentVal += content;
                if (!needContent) {
                    needContent = option.needContent == 1;
                }
                //某项目需要含量值且其含量值为空或者无材质值
                if (!isInvalid) {
                    // An option needing content must have both a name and a content value; other
                    // options need only a name.
                    if (option.needContent == 1) {
                        isInvalid = TextUtils.isEmpty(option.displayName) || TextUtils.isEmpty(option.materialPropContent);
                    } else {
                        isInvalid = TextUtils.isEmpty(option.displayName);
                    }
                }
            }
            // Example: options at 60 and 40, both needing content and named, pass here and then
            // pass the sum check with 100.
            validated = !isInvalid;
        } else {
            //选中列表为空，不通过
            needContent = true;
            // Options exist on the form but none selected: always fails.
            validated = false;
        }

        //选中项无效时提示
        if (!validated) {
            ToastUtils.showToast("材质成分的含量值不能为0或者为空，请补充含量值总和至100%");
            return false;
        }

        //需要用户填写含量值的条件下，判断含量值之和是否等于100%
        if (needContent && totalContentVal != 100) {
            // Exact float compare: 33.3 + 33.3 + 33.4 may not sum to exactly 100 and would be
            // rejected.
            ToastUtils.showToast("材质成分的含量值不能为0或者为空，请补充含量值总和至100%");
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {
        // Adds in FRAG_ order; product must already be set by initView.
        fragments.add(TbUploadMainFragment.newInstance(product.earlyWarning4Upload));
        fragments.add(TbUploadSalesPropertyFragment.newInstance());
        fragments.add(TbUploadImgEditFragment.newInstance());
        fragments.add(TbUploadCourierModeFragment.newInstance());
        fragments.add(TbUploadShopCategoryFragment.newInstance());
        // Uses the field instance, so openImageSelect and this list point at the same fragment.
        fragments.add(imgSelectFragment);
        fragments.add(TbUploadDeliveryModeFragment.newInstance());
        fragments.add(TbUploadDeliveryTimeFragment.newInstance());
        fragments.add(TbUploadShelfTimeFragment.newInstance());
        fragments.add(TbUploadMaterialFragment.newInstance());

        // Forwards image picks to whatever listener a fragment set via setOnImageSelectListener.
        imgSelectFragment.setOnImageSelectListener(new OnImageSelectListener() {
            @Override
            public void onImageSelected(String newImgUrl, int pos) {
                imageSelectListener.onImageSelected(newImgUrl, pos);
            }
        });

        // Main page shows before edit info arrives; fragments get data later through
        // notifyFragmentsEditInfo.
        adjustContentHeight();
        switchFragment(FRAG_MAIN);

        // With no category id the product counts as not found and no request is sent.
        if (TextUtils.isEmpty(product.cid)) {
            showProductNotFound();
        } else {
            loadEditInfo();
        }
    }

    @Override
    protected int initTitleBar() {
        return 0;
    }

    // 切换账号
    public void onSwitchAccountClick() {
        showSwitchAccountDialog();
    }

    // 切换上传平台
    public void onSwitchPlatformClick() {
        showSwitchPlatformDialog();
    }


    @Override
    protected void initAfterPush() {
    }

    /**
     * 提交上传
     */
    public void submitUpload(int failureCount) {
        // 1.数据合法性校验

        if (null != editInfo && editInfo.schemaItemDto != null) {
            // Checks run in order and stop at the first failure, which shows a toast and skips the
            // upload.
            if (TextUtils.isEmpty(editInfo.schemaItemDto.title)) {
                ToastUtils.showToast(R.string.str_title_no_null);
            } else if (!(!TextUtils.isEmpty(editInfo.schemaItemDto.salePrice) && !(0.0 >= Double.valueOf(editInfo.schemaItemDto.salePrice)))) {
                // Price must be non-empty and above zero; a non-numeric price makes Double.valueOf
                // throw NumberFormatException.
                ToastUtils.showToast(R.string.str_price_must_be_greater_than_zero);
            } else if (UploadManager.getInstance().getShelfTime() == null) {
                // Shelf time is checked here because uploadProduct reads its value without a null
                // check.
                ToastUtils.showToast(R.string.str_please_set_on_time);
            } else if (validateMaterialOptions()) {//根据选中的素材成份合法则上传
                // validateMaterialOptions shows its own toast on failure.
                uploadProduct(failureCount);
            }


            // 统计编辑统计数据
            if (!editInfo.schemaItemDto.title.equals(backupTitle) && product != null) {
                // Tracking below runs whether or not validation passed, comparing against the
                // values saved by backupEditInfo.
                MinerixTracking.trackClickWithIndexAndSegment(this, "upload_tb_edit_page", "c_title_edit", "-", null, "page_name=" + product.id);
            }

            if (!editInfo.schemaItemDto.salePrice.equals(backupSalePrice) && product != null) {
                MinerixTracking.trackClickWithIndexAndSegment(this, "upload_tb_edit_page", "c_price_edit", "-", null, "page_name=" + product.id);
            }

            if (!editInfo.schemaItemDto.merchantCode.equals(backupMerchantCode) && product != null) {
                MinerixTracking.trackClickWithIndexAndSegment(this, "upload_tb_edit_page", "c_business_code", "-", null, "page_name=" + product.id);
            }

            // One price/stock event at most per submit, sent when any SKU has _lockSalesDataEdit
            // set.
            if (EmptyCheckUtils.isListNotEmpty(editInfo.schemaItemDto.sku) && product != null) {
                for (TbUploadEditInfoNewEntity.Sku sku : editInfo.schemaItemDto.sku) {
                    if (sku._lockSalesDataEdit) {
                        MinerixTracking.trackClickWithIndexAndSegment(this, "upload_tb_edit_page", "c_priceStock_edit", "-", null, "page_name=" + product.id);
                        break;
                    }
                }
            }

            // Both flags are public and set elsewhere; only checked here.
            if (product != null && isShopCategoryChanged) {
                MinerixTracking.trackClickWithIndexAndSegment(this, "upload_tb_edit_page", "c_shop_category", "-", null, "page_name=" + product.id);
            }

            if (product != null && isFreightModelChanged) {
                MinerixTracking.trackClickWithIndexAndSegment(this, "upload_tb_edit_page", "c_freight_model", "-", null, "page_name=" + product.id);
            }
        }

    }

    private FrameLayout contentLayout;

    @Override
    protected void initView() {
        // Layout set and views bound before reading extras, so contentLayout exists for
        // adjustContentHeight in initData.
        setContentView(R.layout.activity_tb_main_upload);
        ButterKnife.bind(this);

        //获取ARouter传递的对象
        ARouter.getInstance().inject(this);

        // Full-width, content-height window anchored to the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        fragmentManager = getSupportFragmentManager();

        contentLayout = findViewById(R.id.fl_content);

        // Extras read here feed initData; a missing space flag defaults to false and opens the
        // image-space dialog.
        userInfo = (TbUserInfoEntity) getIntent().getSerializableExtra(TB_USER_INFO_KEY_NAME);
        product = (ProductDetailEntity.Item) getIntent().getSerializableExtra(PRODUCT_INFO_KEY_NAME);
        spaceEnough = getIntent().getBooleanExtra(SPACE_ENOUGH_KEY_NAME, false);
        shopName = getIntent().getStringExtra(SHOP_NAME_KEY_NAME);


        if (!spaceEnough) {
            showImageSpaceDialog();
        }
    }

    //切换fragment
    public synchronized void switchFragment(int index) {
        // Fragments are added once and then only hidden or shown, so each keeps its state across
        // switches.
        TbUploadBaseFragment fragment = (TbUploadBaseFragment) fragments.get(index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // On the first call nothing is hidden and no animation is set.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
            // Going back to main slides in from the left; any other page slides in from the right.
            if (index == 0) {
                transaction.setCustomAnimations(R.anim.tb_upload_fragment_enter_left_anim, R.anim.tb_upload_fragment_exit_right_anim);
            } else {
                transaction.setCustomAnimations(R.anim.tb_upload_fragment_enter_right_anim, R.anim.tb_upload_fragment_exit_left_anim);
            }
            transaction.hide(currentFragment);
        }

        // commitAllowingStateLoss lets the switch commit after the state is saved, with no
        // IllegalStateException.
        if (fragment.isAdded()) {
            transaction.show(fragment).commitAllowingStateLoss();
        } else {
            transaction.add(R.id.fl_content, fragment).commitAllowingStateLoss();
        }

        // Set right after the commit call, so later calls hide this fragment.
        currentFragment = fragment;
    }

    // 图片选择回调
    private OnImageSelectListener imageSelectListener;

    // 图片选择fragment
    private TbUploadImgSelectFragment imgSelectFragment = TbUploadImgSelectFragment.newInstance();

    //切换到图片选择页面
    public void openImageSelect(final int position) {
        // Position set before switching so the picker knows which image slot it replaces.
        imgSelectFragment.setSelectedPosition(position);

        switchFragment(FRAG_IMG_SELECT);
    }

    @Override
    protected void onFinishing() {

    }

    @Override
    public void onBackPressed() {
        // Back from any sub-page returns to main; only on main does it ask before closing.
        if (currentFragment != fragments.get(0)) {
            switchFragment(FRAG_MAIN);
        } else {
            showConfirmDialog(getString(R.string.str_give_up_edit_back_detail_point), "", getString(R.string.dialog_cancel), getString(R.string.dialog_define), new DialogActionListener() {
                @Override
                public void onCancel() {
                    //取消
                    dismissPromptDialog();
                }

                @Override
                public void onConfirm() {
                    dismissPromptDialog();
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // UploadManager state is released when this screen is destroyed, after the super call.
        UploadManager.getInstance().release();
    }

    /**
     * One field per dialog type; the show methods reuse a showing instance and the dismiss helpers
     * null it out.
     */
    private Dialog switchAccountDialog, switchPlatformDialog, imageSpaceDialog, messageDialog;

    public void setOnImageSelectListener(OnImageSelectListener listener) {
        // Replaces any earlier listener; the image picker's callback forwards only to this one.
        this.imageSelectListener = listener;
    }

    /**
     * Gets the chosen image URL and the slot position given to openImageSelect.
     */
    public interface OnImageSelectListener {
        void onImageSelected(String newImgUrl, int position);
    }
}
