/*
 * Drives the share and upload menu for one product. setUploadOptionsAndShow opens an
 * UploadShareChannelDialog, where a channel click stores shareType and a later option click reads
 * it to open an image-picker screen, a template screen, a WeChat mini-program card or a
 * mini-program poster dialog. The upload button runs chained server checks, first the upload
 * allowance and then the stored Taobao token, before it uploads or sends the user to authorize.
 * The poster path draws the dialog's layout to a bitmap, saves it off the main thread and shares
 * it through WxShareHelper. The presenters cast context to BaseActivity, and dialogs, shareType
 * and imageLoaded live in fields reused across calls.
 */
package com.draletia.vvic.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.BitmapUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.module.base.manager.LoadingDialogManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.TaobaoAuthorizeActivity;
import com.draletia.vvic.dialog.UploadShareChannelDialog;
import com.draletia.vvic.entity.CanOneKeyUploadEntity;
import com.draletia.vvic.entity.IsStallEntity;
import com.draletia.vvic.entity.IsTaobaoTokenValidEntity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.TbUserInfoEntity;
import com.draletia.vvic.entity.UploadChannelEntity;
import com.draletia.vvic.entity.WeiXinMiniprogramEntity;
import com.draletia.vvic.manager.UploadManager;
import com.draletia.vvic.mvp.presenter.CanOneKeyUploadPresenter;
import com.draletia.vvic.mvp.presenter.IsStallPresenter;
import com.draletia.vvic.mvp.presenter.MiniprogramPresenter;
import com.draletia.vvic.mvp.presenter.TaobaoTokenPresenter;

import app.analytics.AnalyticsTracker;

import hash.HashUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import pay.wechat.WxShareHelper;

public class ProductShareHelper {
    /**
     * Sends the first-order status report after a mini-program card or poster share is accepted.
     */
    private ReportBusiness shareTracker;
    private ProductDetailEntity.Item item;
    private String shopName;
    Context context;
    /**
     * Used as the mId extra for every launched screen, as the key for the upload-allowance
     * request, in tracking segments and as part of the poster file name.
     */
    String pageName;
    private LifecycleOwner lifecycleOwner;
    /**
     * Current time to the hour, fixed when the helper is built. Combined with pageName it names
     * the poster file.
     */
    private String timeStamp;

    private Dialog shareDialog;
    private WxShareHelper shareHelper;
    private List<String> selectedImages;
    private boolean useTemplate = false;
    /**
     * Stays false until the asynchronous stall check answers, and is forwarded as mIsShopOwner to
     * the share screens, so a tap before the answer sends false.
     */
    private boolean shopOwner;
    private String vid;

    /**
     * Set to null by dismissUploadDialog, so the next showUploadDialog builds a fresh dialog with
     * the current options.
     */
    private UploadShareChannelDialog uploadDialog;
    private HashMap<String, UploadChannelEntity.UnableChannels> unableChannels;
    /**
     * Package-visible so PermissionSaveCallback can refuse to save the poster before its product
     * image has loaded. Reset to false each time the poster dialog is refilled.
     */
    boolean imageLoaded;
    private String shareSource;
    /**
     * Copies the arguments, takes vid from item when item is present, starts the shop-owner lookup
     * and fixes the hour timestamp. loadShopOwnerStatus runs before shareHelper and shareTracker
     * are assigned, which works because it touches only context and shopOwner.
     */
    public ProductShareHelper(Context context, LifecycleOwner lifecycleOwner, String pageName, ProductDetailEntity.Item item, String shopName, HashMap<String, UploadChannelEntity.UnableChannels> unableChannels, String shareSource, boolean trackEnabled, String trackPage, List<UploadChannelEntity.GyChannelEntity> gyChannels, boolean showOtherChannels) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.item = item;
        this.shopName = shopName;
        this.pageName = pageName;
        this.unableChannels = unableChannels;
        this.shareSource = shareSource;
        this.trackEnabled = trackEnabled;
        this.trackPage = trackPage;
        this.gyChannels = gyChannels;
        if (item != null) {
            this.vid = item.vid;
        }
        this.showOtherChannels = showOtherChannels;

        loadShopOwnerStatus();

        this.timeStamp = DateUtils.formatCurrentDate("yyyy-MM-dd HH");
        shareHelper = new WxShareHelper();
        shareTracker = new ReportBusiness(context);
    }

    private boolean trackEnabled;
    private String trackPage;
    private List<UploadChannelEntity.GyChannelEntity> gyChannels;
    /**
     * Last channel picked in the upload dialog: 0 QQ, 1 Qzone, 2 WeChat, 3 Moments, as in
     * getShareTypeName. The option handlers read it, and it is 0 if no channel click has happened
     * yet.
     */
    private int shareType;
    private boolean showOtherChannels;

    private void hideLoading() {
        LoadingDialogManager.dismissLoading();
    }

    /**
     * Nulls the field after dismissing so showMiniProgramShareDialog builds a new dialog next
     * time. A dialog that is not showing is left untouched.
     */
    private void dismissShareDialog() {
        if (context == null) return;

        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * Called from PermissionSaveCallback as well as inside this class. Nulling the field makes the
     * next showUploadDialog rebuild the dialog.
     */
    public void dismissUploadDialog() {
        if (context == null) return;

        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
            uploadDialog = null;
        }
    }

    /**
     * 分享弹窗 - 分享布局为图片
     */
    @SuppressLint("CheckResult")
    void shareLayoutAsImage(LinearLayout shareView, final File imgFile) {
        // Subscribes on the main thread because renderLayoutBitmap draws a View. The PNG write
        // then moves to an IO thread, and the handlers return to the main thread to touch the
        // loading dialog and toasts.
        Observable.create(emitter -> renderLayoutBitmap(shareView, emitter))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(bitmap -> saveBitmapToFile(imgFile, (Bitmap) bitmap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> onImageSaved((Uri) uri), throwable -> onImageSaveError((Throwable) throwable));
    }

    /**
     * On Android 11 (VERSION_CODES.R) and newer it uses the share directory that prefers external
     * storage. The name is HashUtil.encode of pageName plus the hour timestamp, so two posters for
     * the same page from one helper within the same hour resolve to the same file name.
     */
    File createShareImageFile() {
        File externalFilesDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            externalFilesDir = StorageUtils.getImageShareDirPreferExternal(context);
        } else {
            externalFilesDir = StorageUtils.getImageShareDir(context);
        }

        String imgPicCode = HashUtil.encode(pageName + "" + timeStamp);
        return new File(externalFilesDir, imgPicCode + ".jpg");
    }

    /**
     * 分享弹窗 - 小程序分享
     */
    private void fetchMiniProgramQrCode() {

        // Requests a mini-program code image for this vid. A response with a non-empty
        // Base64String opens the poster dialog, while an error or an empty payload only shows a
        // toast.
        MiniprogramPresenter presenter = new MiniprogramPresenter((BaseActivity) context, new ResultCallback<WeiXinMiniprogramEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                toast.ToastUtils.show("");
            }

            @Override
            public void onSuccess(WeiXinMiniprogramEntity weiXinMiniprogramEntity) {
                if (weiXinMiniprogramEntity == null || TextUtils.isEmpty(weiXinMiniprogramEntity.Base64String)) {
                    toast.ToastUtils.show("");
                    return;
                }

                showMiniProgramShareDialog(weiXinMiniprogramEntity.Base64String);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ProductShareHelper.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                displayLoading(context.getString(R.string.loading_dialog_loading), true);
            }
        });
        presenter.loadMiniprogramCode("item", vid);
    }

    @Nullable
    private String getShareTypeName() {
        // Turns shareType into the channel name used for tracking. Any value outside 0 to 3 gives
        // null.
        switch (shareType) {

            case 0:
                return "QQ";
            case 2:
                return "Wechat";
            case 3:
                return "Moment";
            case 1:
                return "Qzone";
        }
        return null;
    }

    private void requestUploadPermission(boolean useTaobao, TbUserInfoEntity tbUserInfoEntity) {
        // Asks the server whether this item may still be uploaded in one step. A missing entity,
        // or is_allowed other than 1, stops with a toast about too many uploads of the same item.
        // When the upload is allowed, stored Taobao info that has a user goes on to the token
        // check, which then takes over hiding the loading dialog. Without that info, the user is
        // sent to authorization or back to the upload dialog, depending on useTaobao.
        CanOneKeyUploadPresenter presenter = new CanOneKeyUploadPresenter((BaseActivity) context,
                new ResultCallback<CanOneKeyUploadEntity>() {
                    @Override
                    public void onError(ApiError2 apiError) {
                        hideLoading();
                        toast.ToastUtils.show(apiError.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(CanOneKeyUploadEntity entity) {
                        if (entity == null || entity.is_allowed != 1) {
                            hideLoading();
                            toast.ToastUtils.show("同一商品上传次数过多导致上传失败！");
                            return;
                        }
                        if (tbUserInfoEntity != null && tbUserInfoEntity.user != null) {
                            checkTaobaoToken(tbUserInfoEntity, useTaobao);
                        } else {
                            hideLoading();
                            if (useTaobao) {
                                launchTaobaoAuth();
                            } else {
                                showUploadDialog();
                            }
                        }
                        // Logged only on the allowed path, after the next step has been chosen.
                        AnalyticsUtils.onEvent(context, "item_detail_click", "upload_options", "");
                    }
                }, null);
        presenter.loadCanOneKeyUpload(pageName);
    }

    private boolean isValidFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * Starts false and is raised only by a successful stall response. With no network or no login
     * token the request is skipped, and errors leave the value false.
     */
    private void loadShopOwnerStatus() {
        shopOwner = false;
        if (!NetworkUtils.isNetworkConnected(context) || !AccountManager.getInstance().hasToken()) {
            return;
        }
        new IsStallPresenter((BaseActivity) context, new ResultCallback<IsStallEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
            }

            @Override
            public void onSuccess(IsStallEntity isStallEntity) {
                if (isStallEntity != null) {
                    shopOwner = isStallEntity.is_shop_owner;
                }
            }
        }, null).checkIsStall();
    }

    private void checkTaobaoToken(TbUserInfoEntity tbUserInfoEntity, boolean useTaobao) {
        // Reached only from requestUploadPermission after tbUserInfoEntity.user was checked
        // non-null, and the call at the end of this method depends on that.
        TaobaoTokenPresenter tokenPresenter = new TaobaoTokenPresenter((BaseActivity) context,
                new ResultCallback<IsTaobaoTokenValidEntity>() {
                    @Override
                    public void onError(ApiError2 apiError) {
                        hideLoading();
                        toast.ToastUtils.show(apiError.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(IsTaobaoTokenValidEntity isTaobaoTokenValidEntity) {
                        if (isTaobaoTokenValidEntity != null) {
                            // A valid token starts the upload through TbUploadHelper. An invalid
                            // one clears the stored Taobao info so the next attempt has no user to
                            // reuse, reopens authorization or the upload dialog, and tells the
                            // user the service has expired.
                            if (isTaobaoTokenValidEntity.is_token_valid) {
                                new TbUploadHelper(context, 1).upload(tbUserInfoEntity, item, shopName);
                                hideLoading();
                            } else {
                                hideLoading();
                                UploadManager.getInstance().clearTbUserInfo();
                                if (useTaobao) {
                                    launchTaobaoAuth();
                                } else {
                                    showUploadDialog();
                                }
                                toast.ToastUtils.show("一键上传服务已过期，需要重新购买！");
                            }
                        } else {
                            hideLoading();
                            toast.ToastUtils.show("");
                        }
                    }
                }, null);
        tokenPresenter.checkTaobaoToken(tbUserInfoEntity.serverTime, tbUserInfoEntity.user.expiresIn);
    }

    /**
     * Runs on the main thread, as arranged by shareLayoutAsImage, and captures shareView at its
     * current laid-out width and height. A null capture becomes an error, so the stream ends in
     * onImageSaveError.
     */
    private void renderLayoutBitmap(LinearLayout shareView, ObservableEmitter emitter) throws Throwable {
        displayLoading(context.getString(R.string.loading_dialog_loading), true);
        Bitmap captureBitmap = BitmapUtils.captureView(shareView, shareView.getWidth(), shareView.getHeight());
        if (captureBitmap == null) {
            emitter.onError(new NullPointerException("share bitmap is null"));
        } else {
            emitter.onNext(captureBitmap);
            emitter.onComplete();
        }
    }

    /**
     * Writes the bitmap at quality 100 and recycles it right away, whether or not the save worked.
     * On Android 11 and newer the file goes through StorageUtils.saveFileToDownloads and that Uri
     * is returned; older versions share a plain file Uri. A null return ends the stream in
     * onImageSaveError, because RxJava 3 rejects null values from map.
     */
    private Uri saveBitmapToFile(File imgFile, Bitmap bitmap) throws Throwable {
        if (bitmap != null) {
            boolean isSaved = BitmapUtils.saveAsPng(bitmap, imgFile, 100);
            bitmap.recycle();
            if (isSaved) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return StorageUtils.saveFileToDownloads(context, imgFile, imgFile.getName());
                }
                return Uri.fromFile(imgFile);
            }
        }
        return null;
    }

    /**
     * Main-thread end of the poster stream: it clears the loading dialog, then shares the saved
     * image.
     */
    private void onImageSaved(Uri imgPath) throws Throwable {
        hideLoading();
        if (imgPath != null) {
            copyShareTemplate(imgPath);
        } else {
            toast.ToastUtils.show("");
        }
    }

    private void onImageSaveError(Throwable throwable) throws Throwable {
        hideLoading();
        toast.ToastUtils.show("");
    }

    /**
     * Runs on an IO thread. It waits 500 ms, then downloads the first product image as compressed
     * JPEG bytes for the card thumbnail. An interrupted sleep is ignored and the download still
     * runs. Null or empty bytes become an error.
     */
    private void loadProductPicBytes(ObservableEmitter emitter) throws Throwable {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
        byte[] picBytes = BitmapUtils.downloadCompressedJpeg(DensityUtils.formatImageUrl(item.imgs.get(0)), 120);
        if (picBytes == null || picBytes.length == 0) {
            emitter.onError(new NullPointerException("miniProgramShare picBytes is null"));
        } else {
            emitter.onNext(picBytes);
            emitter.onComplete();
        }
    }

    /**
     * Opens a WeChat mini-program card for the item page of vid, with the item title, the
     * thumbnail bytes and a web page URL built from the same vid. Only when WxShareHelper accepts
     * the share does it close the upload dialog, notify the first-order guide and report
     * TYPE_FIRST with STATUS_ON. A refusal shows the wx_share_api message and stops there.
     */
    private void shareMiniProgram(byte[] picBytes) throws Throwable {
        hideLoading();
        String path = "/pages/item?id=" + vid;
        String webpageUrl = "https://app-h5.mall.example/item/" + vid;
        boolean success = shareHelper.shareMiniProgram(path, item.title, "", picBytes, webpageUrl);
        if (!success) {
            toast.ToastUtils.showRes(R.string.wx_share_api);
            return;
        }
        dismissUploadDialog();
        FirstOrderGuideManager.getInstance().onGoodsUploaded(context, false);
        // app 内 分享微信小程序，上报第一单接口状态
        shareTracker.submitReport(ReportBusiness.TYPE_FIRST, ReportBusiness.STATUS_ON, vid);
    }

    private void onMiniProgramShareError(Throwable throwable) throws Throwable {
        hideLoading();
        toast.ToastUtils.show("");
    }

    /**
     * Unregisters the helper from the default EventBus when the poster dialog closes, if it is
     * registered, so the bus no longer holds it.
     */
    private void onShareDialogDismiss(DialogInterface dialog) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Same EventBus cleanup as onShareDialogDismiss, run when the upload dialog closes.
     */
    private void onUploadDialogDismiss(DialogInterface dialog) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @SuppressLint("CheckResult")
    private void startShareFlow() {
        // Only shareType 2 (WeChat) and 3 (Moments) act here. WeChat sends a mini-program card,
        // and Moments closes the upload dialog and builds a poster from a mini-program code. QQ
        // and Qzone fall through and do nothing.
        switch (shareType) {
            case 2:
                // The card needs a non-empty first image URL for its thumbnail. Without one the
                // method returns silently, before any loading dialog is shown.
                if (!EmptyCheckUtils.isListNotEmpty(item.imgs) || TextUtils.isEmpty(item.imgs.get(0))) {
                    return;
                }
                displayLoading(context.getString(R.string.loading_dialog_loading), true);
                Observable.create(emitter -> loadProductPicBytes(emitter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(picBytes -> shareMiniProgram((byte[]) picBytes), throwable -> onMiniProgramShareError((Throwable) throwable));
                break;
            case 3:
                dismissUploadDialog();
                fetchMiniProgramQrCode();
                break;
        }
    }

    /**
     * Sends the event only when tracking was enabled at construction, and files it under
     * trackPage.
     */
    private void recordEvent(String source, String type, String pageName, String itemId) {
        if (trackEnabled) {
            AnalyticsTracker.trackItemUpload(trackPage, source, type, pageName, itemId);
        }
    }

    /**
     * Hands the saved image Uri to WxShareHelper. If the helper refuses, only the
     * wx_share_uninstall message is shown. On success the item title goes onto the clipboard under
     * the label templateShareContent, a copy notice is shown, the first-order guide is notified
     * and TYPE_SECOND is reported.
     */
    private void copyShareTemplate(Uri imgUri) {
        boolean flag = shareHelper.shareImage(imgUri.toString(), true);
        if (!flag) {
            toast.ToastUtils.showRes(R.string.wx_share_uninstall);
            return;
        }
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (mClipboardManager != null) {
            ClipData mData = ClipData.newPlainText("templateShareContent", item.title);
            mClipboardManager.setPrimaryClip(mData);
        }
        toast.ToastUtils.showRes(R.string.wx_share_copy);

        FirstOrderGuideManager.getInstance().onGoodsUploaded(context, false);
        // app 内 分享朋友圈，上报第一单接口状态
        shareTracker.submitReport(ReportBusiness.TYPE_SECOND, ReportBusiness.STATUS_ON, vid);
    }

    /**
     * The loading dialog is tied to lifecycleOwner through LoadingDialogManager.
     */
    private void displayLoading(String loadingText, boolean isLoading) {
        LoadingDialogManager.showLoadingForOwner(context, lifecycleOwner, loadingText, isLoading);
    }

    /**
     * Builds the poster dialog unless one is already showing, then refills it on every call with
     * shop name, article number, price, the first product image and the mini-program code.
     * item.imgs must hold at least one entry here.
     */
    private void showMiniProgramShareDialog(String b64Str) {
        if (shareDialog == null || !shareDialog.isShowing()) {
            shareDialog = new BottomDialogBuilder(context)
                    .setLayoutId(R.layout.detail_mini_program_share_dialog_layout)
                    .setTheme(R.style.lib_ui_bottom_dialog_no_background)
                    .setWidth(-1)
                    .setCanceledOnTouchOutside(true)
                    .build();
        }

        LinearLayout shareView = shareDialog.findViewById(R.id.ll_container);
        ImageView imageView = shareDialog.findViewById(R.id.iv_img);
        ImageView miniView = shareDialog.findViewById(R.id.iv_mini_program);
        TextView shopNameTv = shareDialog.findViewById(R.id.tv_shop_name);
        TextView itemNoTv = shareDialog.findViewById(R.id.tv_item_no);
        TextView priceTv = shareDialog.findViewById(R.id.tv_price);
        TextView submitTv = shareDialog.findViewById(R.id.tv_share);
        ImageView cancelIv = shareDialog.findViewById(R.id.iv_cancel);

        shopNameTv.setText(shopName);
        itemNoTv.setText(item.art_no);
        priceTv.setText(item.price);

        imageLoaded = false;
        // Returning false from both callbacks lets Glide still put the result into the view.
        // imageLoaded turns true only when the product image is ready, and a failed load leaves it
        // false.
        ImageLoader.getInstance().loadUrl(context, item.imgs.get(0)).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                imageLoaded = true;
                return false;
            }
        }).into(imageView);
        // The server sends the code as a Base64 string, which is decoded into bytes for the second
        // image view.
        ImageLoader.getInstance().loadBytes(context, BitmapUtils.decodeBase64Bytes(b64Str)).into(miniView);
        // The share button goes through a storage permission request before anything is saved.
        submitTv.setOnClickListener(new ShareLayoutClickListener(this, shareView));
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismissShareDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        shareDialog.setOnDismissListener(dialog -> onShareDialogDismiss(dialog));
    }

    private void showUploadDialog() {
        // A dialog that is still showing is reused; otherwise a new one is built with the current
        // selectedImages and useTemplate. The listeners below are set again on every call.
        if (uploadDialog == null || !uploadDialog.isShowing()) {
            if (context == null) return;
            uploadDialog = new UploadShareChannelDialog(context, pageName, item, unableChannels, shareSource, trackEnabled, trackPage, selectedImages, gyChannels, useTemplate, showOtherChannels);
        }

        uploadDialog.setOnUploadClickListener(new UploadShareChannelDialog.UploadClickListener() {
            @Override
            public void onClick(int type) {
                UploadChannelEntity.Tool tool = UploadManager.getInstance().getCurrentTool();
                // Stored Taobao info is looked up by the current tool's id, or "1" when no tool is
                // set. A null result leads, after the allowance check, to launchTaobaoAuth.
                TbUserInfoEntity tbUserInfoEntity = UploadManager.getInstance().getTbUserInfo(tool == null ? "1" : tool.toolId);
                startUploadFlow(true, tbUserInfoEntity);
            }
        });

        uploadDialog.setOnShareClickListener(new UploadShareChannelDialog.ShareClickListener() {
            @Override
            public void onClick(int type) {
                // Only records the channel. The action happens on the later option click, which
                // reads shareType.
                shareType = type;
                recordEvent(shareSource, getShareTypeName(), pageName, "");
            }
        });
        uploadDialog.setOnOtherUploadClickListener(new UploadShareChannelDialog.OtherUploadClickListener() {
            @Override
            public void onClick(int type) {
                // When an item exists, its id and exposure number are appended to every tracking
                // segment below.
                String eventInfo = "";

                if (item != null) {
                    eventInfo = ";" + MinerixSegments.join("item_id="+item.id,"expose_no="+item.expose_no);
                }
                if (type == 0) {       // 选择图片
                    launchSelectImgShare();
                    String name = getShareTypeName();
                    MinerixTracking.trackExposureWithIndexAndSegment(context
                            , "c_share_type"
                            , name
                            , null
                            , "page_name=" + pageName+";"+"c_style="+"pics"+eventInfo);
                } else if (type == 1) { // 套用模板
                    launchTemplateShare();
                    String name = getShareTypeName();
                    MinerixTracking.trackExposureWithIndexAndSegment(context
                            , "c_share_type"
                            , name
                            , null
                            , "page_name=" + pageName+";"+"c_style="+"template"+eventInfo);
                } else if (type == 2) { // 小程序分享
                    startShareFlow();
                    String name = getShareTypeName();
                    MinerixTracking.trackExposureWithIndexAndSegment(context
                            , "c_share_type"
                            , name
                            , null
                            , "page_name=" + pageName+";"+"c_style="+"miniprograms"+eventInfo);
                }

            }
        });
        uploadDialog.setOnDismissListener(dialog -> onUploadDialogDismiss(dialog));
        // Skips showing when the host Activity is finishing. Any other kind of context always
        // shows the dialog.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                uploadDialog.show();
            }
        } else {
            uploadDialog.show();
        }
    }

    /**
     * Closes the upload dialog and opens the template screen with mType mapped from shareType: 0
     * to 3, 1 to 4, 2 to 1 and 3 to 2, while any other value stays 0. For example, Moments (3)
     * opens the screen with mType 2. The item is passed as JSON.
     */
    private void launchTemplateShare() {
        dismissUploadDialog();

        int type = 0;
        switch (shareType) {
            case 0:
                type = 3;
                break;
            case 1:
                type = 4;
                break;
            case 2:
                type = 1;
                break;
            case 3:
                type = 2;
                break;
        }
        ARouter.getInstance().build("/app/TemplateShareActivity").withString("mId", pageName).withString("mVid", vid)
                .withInt("mType", type).withBoolean("mIsShopOwner", shopOwner).withString("mProductItemStr", JsonUtils.toJson2(item))
                .withString("mShopName", shopName)
                .navigation();
    }

    private void launchSelectImgShare() {
        // Uses the same mType mapping as launchTemplateShare for QQ, Qzone and WeChat, all on the
        // image-picker screen. Moments (3) goes to a separate screen without mType. Each case also
        // logs an upload_options event with the channel name. Unlike the template path, this
        // leaves the upload dialog open.
        switch (shareType) {
            case 0:
                ARouter.getInstance().build("/app/ProductShareSelectImgActivity").withString("mId", pageName).withString("mVid", vid)
                        .withInt("mType", 3).withBoolean("mIsShopOwner", shopOwner).withString("mProductItemStr", JsonUtils.toJson2(item))
                        .withString("mShopName", shopName)
                        .navigation();
                AnalyticsUtils.onEvent(context, "item_detail_click", "upload_options", "qq");
                break;
            case 1:
                ARouter.getInstance().build("/app/ProductShareSelectImgActivity").withString("mId", pageName).withString("mVid", vid)
                        .withInt("mType", 4).withBoolean("mIsShopOwner", shopOwner).withString("mProductItemStr", JsonUtils.toJson2(item))
                        .withString("mShopName", shopName)
                        .navigation();
                AnalyticsUtils.onEvent(context, "item_detail_click", "upload_options", "qzone");
                break;
            case 2:
                ARouter.getInstance().build("/app/ProductShareSelectImgActivity").withString("mId", pageName).withString("mVid", vid)
                        .withInt("mType", 1).withBoolean("mIsShopOwner", shopOwner).withString("mProductItemStr", JsonUtils.toJson2(item))
                        .withString("mShopName", shopName)
                        .navigation();
                AnalyticsUtils.onEvent(context, "item_detail_click", "upload_options", "weixin");
                break;
            case 3:
                ARouter.getInstance().build("/app/ShareWxCircleActivity").withString("mId", pageName).withString("mVid", vid)
                        .withBoolean("mIsShopOwner", shopOwner).withString("mProductItemStr", JsonUtils.toJson2(item))
                        .withString("mShopName", shopName)
                        .navigation();
                AnalyticsUtils.onEvent(context, "item_detail_click", "upload_options", "weixin_Moments");
                break;
        }
    }

    /**
     * Opens Taobao authorization at the current tool's authUrl. With no current tool, only a toast
     * is shown.
     */
    private void launchTaobaoAuth() {
        UploadChannelEntity.Tool tool = UploadManager.getInstance().getCurrentTool();
        if (tool == null) {
            toast.ToastUtils.show("未获取到该上传方式");
        } else {
            TaobaoAuthorizeActivity.start(context, tool.authUrl, item,
                    3, shopName);
        }
    }

    /**
     * Shows loading before the allowance check. The callbacks of that check, or of the token check
     * after it, hide it.
     */
    private void startUploadFlow(boolean useTaobao, TbUserInfoEntity tbUserInfoEntity) {
        if (context == null) return;

        displayLoading(context.getString(R.string.loading_dialog_loading), true);
        requestUploadPermission(useTaobao, tbUserInfoEntity);
    }

    /**
     * Public entry point. The picker results and the template choice are stored first because
     * showUploadDialog passes them to a newly built dialog.
     */
    public void setUploadOptionsAndShow(List<String> selectedImages, boolean useTemplate) {
        this.selectedImages = selectedImages;
        this.useTemplate = useTemplate;
        showUploadDialog();
    }

}
