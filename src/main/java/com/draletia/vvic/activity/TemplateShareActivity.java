/*
 * Screen that assembles selected product images, an optional QR-code footer and editable text into
 * one composed picture, then shares or saves it. initView injects the intent extras and parses the
 * product item. initData builds the share text, link and QR bitmap, restores the QR toggle from
 * preferences and loads image URLs; selectDefaultPositions and refreshPreview then lay out the
 * preview in mContainerLayout. The QR toggle lives in mQRCodeIv's tag and selectedPositions holds
 * string indices into imageEntities; both feed every preview rebuild. Sharing captures the
 * container on the main thread and writes it on an io thread, then on the main thread either hands
 * the Uri to the chosen platform or, for a download, announces the file and shares it a second
 * later through DelayedShareTask.
 */
package com.draletia.vvic.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.Tencent;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.BitmapUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.QrCodeUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.base.utils.UriUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.FirstOrderGuideManager;
import com.draletia.vvic.entity.ProductAllImageEntity;
import com.draletia.vvic.entity.ProductAllImageEntitys;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.mvp.presenter.ItemToPlatPresenter;
import com.draletia.vvic.mvp.presenter.ProductAllImagePresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import pay.wechat.WxShareHelper;
import share.qq.QqShare;
import share.qq.QqShareListener;

import toast.ToastUtils;
import bi.BiPage;
import hash.HashUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼图分享页面
 */
@BiPage(biPageName = "share_temp_edit")
@Route(path = "/app/TemplateShareActivity")
public class TemplateShareActivity extends AppModuleActivity implements View.OnClickListener {
    /**
     * Values accepted in shareType. Each switch over it handles only these four; any other value
     * passes through shareToPlatform, shareImageToPlatform and shareFileToPlatform without
     * sharing.
     */
    public static final int TYPE_WECHAT_FRIENDS = 1;    // 微信好友
    public static final int TYPE_WECHAT_MOMENTS = 2;    // 微信朋友圈
    public static final int TYPE_QQ = 3;                // QQ
    public static final int TYPE_QZONE = 4;             // QQ空间
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.et_share_text)
    EditText mShareTextEt;
    @Bind(R.id.ll_container)
    LinearLayout mContainerLayout;
    @Bind(R.id.tv_share)
    TextView mShareTv;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_qr_code)
    ImageView mQRCodeIv;
    @Bind(R.id.iv_choose_pic)
    ImageView mChoosePicIv;
    @Bind(R.id.sv)
    ScrollView mScrollView;
    @Bind(R.id.iv_down_load)
    ImageView mDownLoadIv;
    /**
     * The fields below are filled from Intent extras by the ARouter injector when initView calls
     * inject, after the views above are bound.
     */
    @Autowired(name = "mIsShopOwner")
    boolean isShopOwner;
    @Autowired(name = "mId")
    String itemId;
    @Autowired(name = "mShopName")
    String shopName;
    @Autowired(name = "mVid")
    String vid;
    @Autowired(name = "mType")
    int shareType;
    @Autowired(name = "mProductItemStr")
    String productItemStr;
    /**
     * Product parsed from productItemStr in initView. buildShareText, createCodeFooterView and
     * openImageSelector dereference it directly, so it has to be non-null by the time initData
     * runs.
     */
    private ProductDetailEntity.Item item;
    private ClipboardManager clipboardManager;
    private WxShareHelper wxShareHelper;
    private QqShare qqShareHelper;
    private QqShareListener tencentListener;
    /**
     * Item page link built from vid and, when logged in, the user id; initData builds it before
     * the share text and QR bitmap that embed it.
     */
    private String shareUrl;
    /**
     * Text generated at start-up; shareToPlatform compares the edited text against it to report
     * whether the user changed it.
     */
    private String originalText;
    /**
     * Every candidate image, window images first and description images after them; replaced
     * wholesale by the selector's result in onActivityResult.
     */
    private List<ProductAllImageEntity> imageEntities = new ArrayList<>();
    /**
     * Selected images as decimal-string indices into imageEntities, in display order; e.g.
     * ["0","2"] shows the first and third images. Every entry must be a valid index, because
     * refreshPreview parses it and looks it up directly.
     */
    private List<String> selectedPositions = new ArrayList<>();
    /**
     * QR code for shareUrl, created once in initData and reused by every footer view; recycled in
     * onDestroy.
     */
    private Bitmap qrBitmap;
    /**
     * Handle to the latest image-generation pipeline, kept so onDestroy can dispose it; each new
     * generation overwrites it.
     */
    private Disposable shareDisposable;

    // ==================== 图片展示 ====================

    private void showMultipleImages(List<String> imageList) {
        // Rebuilds the preview for two or more images. The first uses the large first-image
        // layout, the rest alternate between left and right item layouts, and the tail is either
        // the QR footer or a 20 dp spacer. Null or empty input leaves the current views untouched.
        if (imageList == null || imageList.size() == 0) return;
        mContainerLayout.removeAllViews();

        mContainerLayout.addView(createFirstImageView(imageList.get(0)));
        for (int i = 1; i < imageList.size(); i++) {
            // Odd indices use the left layout and even ones the right, so images 1, 2, 3 come out
            // left, right, left.
            int layoutRes = (i % 2 == 1)
                    ? R.layout.template_share_more_img_left_layout
                    : R.layout.template_share_more_img_right_layout;
            mContainerLayout.addView(createImageItemView(layoutRes, imageList.get(i)));
        }

        // Unboxes the tag set by setQrCodeChecked; the tag must be set before any preview is
        // built, or this cast fails on null.
        if ((Boolean) mQRCodeIv.getTag()) {
            mContainerLayout.addView(createCodeFooterView());
        } else {
            View dummyView = new View(this);
            dummyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPx(this, 20.0f)));
            mContainerLayout.addView(dummyView);
        }
    }

    private void showSingleImageNoCode(String imageUrl) {
        mContainerLayout.removeAllViews();
        // Single image without QR: the block is as tall as the content width, which is the screen
        // width minus a 16 dp margin on each side.
        int containerWidth = ScreenMetrics.screenWidth - DensityUtils.dpToPx(this, 16.0f) * 2;

        View view = View.inflate(this, R.layout.template_share_one_img_no_code_layout, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, containerWidth));
        ImageView imageView = view.findViewById(R.id.iv_img);
        ImageView bottomImage = view.findViewById(R.id.iv_bottom_img);
        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottomImage.getLayoutParams();
        // The bottom strip scales with the width; a 1000 px content width gives (int)(1000 *
        // 0.1915) = 191 px.
        bottomParams.height = (int) (containerWidth * 0.1915f);
        bottomImage.setLayoutParams(bottomParams);
        ImageLoader.getInstance().load(this, imageUrl).into(imageView);
        mContainerLayout.addView(view);
    }

    private void showSingleImageWithCode(String imageUrl) {
        mContainerLayout.removeAllViews();
        mContainerLayout.addView(createFirstImageView(imageUrl));
        mContainerLayout.addView(createCodeFooterView());
    }

    private void notifyMediaScanned(Uri uri) {
        // Asks the media scanner to index the saved file so it shows up in the gallery, then tells
        // the user.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        sendBroadcast(mediaScanIntent);
        ToastUtils.showToast("图片已下载至相册");
    }

    // ==================== 分享操作 ====================

    private void shareToPlatform() {
        // Checks, in order, the network, a non-empty trimmed text and at least one selected image.
        // It stops at the first failure with a toast.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        String shareContent = mShareTextEt.getText().toString().trim();
        if (TextUtils.isEmpty(shareContent)) {
            ToastUtils.showToast("分享内容不能为空");
            return;
        }
        if (selectedPositions.size() == 0) {
            ToastUtils.showToast("模板图片不能为空");
            return;
        }

        // For each platform, the text is copied to the clipboard and the composed image generated
        // only when its app is installed (QQ or TIM for TYPE_QQ). Sharing itself continues in
        // onImageGenerated.
        switch (shareType) {
            case TYPE_WECHAT_FRIENDS:
            case TYPE_WECHAT_MOMENTS:
                if (AppUtils.isAppInstalled(this, "com.tencent.mm")) {
                    copyToClipboard(shareContent);
                    generateShareImage(false, createTempImageFile());
                } else {
                    ToastUtils.showToastRes(R.string.wx_share_uninstall);
                }
                break;
            case TYPE_QQ:
                if (AppUtils.isAppInstalled(this, "com.tencent.mobileqq") || AppUtils.isAppInstalled(this, "com.tencent.tim")) {
                    copyToClipboard(shareContent);
                    generateShareImage(false, createTempImageFile());
                } else {
                    ToastUtils.showToast("请先安装手机QQ");
                }
                break;
            case TYPE_QZONE:
                if (AppUtils.isAppInstalled(this, "com.qzone")) {
                    copyToClipboard(shareContent);
                    generateShareImage(false, createTempImageFile());
                } else {
                    ToastUtils.showToast("请先安装QQ空间APP");
                }
                break;
        }

        // Both events fire after the switch whenever validation passed, even when the target app
        // was not installed. The first sends "0" if the text still equals originalText and "1" if
        // it was edited.
        MinerixTracking.trackEvent(this, "c_share_temp_content",
                shareContent.equals(originalText) ? "0" : "1", null, "item_id=" + itemId);
        MinerixTracking.trackEvent(this, "c_share_temp_submit", null, null, "item_id=" + itemId);
    }

    // ==================== 拼图生成 ====================

    private void generateShareImage(final boolean isDownload, final File imageFile) {
        // Captures on the main thread because it reads the laid-out container, encodes and saves
        // on an io thread, then switches back to the main thread to share or announce the result.
        // The container is captured at whatever size it has when subscribed.
        shareDisposable = Observable.<Bitmap>create(emitter -> captureContainer(emitter))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(bitmap -> saveBitmapToUri(imageFile, bitmap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> onImageGenerated(isDownload, imageFile, uri));
    }

    private void refreshPreview() {
        // Maps selectedPositions to URLs and picks the layout: several images go to
        // showMultipleImages, and a single one goes to the QR or no-QR single layout depending on
        // the toggle tag. With nothing selected the existing preview stays as it is.
        if (selectedPositions.size() == 0) return;

        List<String> picUrls = new ArrayList<>();
        for (String pos : selectedPositions) {
            // Integer.parseInt throws on a non-numeric entry and get throws when the index lies
            // outside imageEntities, so the two lists must be kept in step.
            picUrls.add(imageEntities.get(Integer.parseInt(pos)).url);
        }

        if (selectedPositions.size() > 1) {
            showMultipleImages(picUrls);
        } else {
            if ((Boolean) mQRCodeIv.getTag()) {
                showSingleImageWithCode(picUrls.get(0));
            } else {
                showSingleImageNoCode(picUrls.get(0));
            }
        }
    }

    // ==================== 文本构建 ====================

    private StringBuilder buildShareText() {
        // Builds the default share text from the item. Example: art_no "A1", title "T", colors [红,
        // 黑], no sizes and not an owner gives "货号A1#，T，颜色：红、黑" once the trailing comma is removed.
        StringBuilder textBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(item.art_no)) {
            textBuilder.append("货号").append(item.art_no).append("#，");
        }
        if (!TextUtils.isEmpty(item.title)) {
            textBuilder.append(item.title).append("，");
        }

        // Shop owners also get the discounted price when it parses above zero, plus the item link
        // at the end; other users get only colors and sizes. A non-numeric discount_price makes
        // Float.parseFloat throw here.
        if (isShopOwner) {
            if (!TextUtils.isEmpty(item.discount_price) && Float.parseFloat(item.discount_price) > 0) {
                textBuilder.append("拿货价").append(item.discount_price).append("，");
            }
            appendList(item.colors, textBuilder, "颜色：");
            appendList(item.sizes, textBuilder, "尺码：");
            textBuilder.append("详情：").append(shareUrl);
        } else {
            appendList(item.colors, textBuilder, "颜色：");
            appendList(item.sizes, textBuilder, "尺码：");
        }

        // Drops the single trailing full-width comma left by the last appended part. For owners
        // the text ends with the link, so nothing is removed.
        if (textBuilder.toString().endsWith("，")) {
            textBuilder.deleteCharAt(textBuilder.length() - 1);
        }
        return textBuilder;
    }

// ==================== 初始化 ====================

    private void loadProductImages() {
        // Requests the item's image lists by itemId. On success it appends them to imageEntities,
        // then chooses the defaults and draws the preview.
        new ProductAllImagePresenter(this, new ResultCallback<ProductAllImageEntitys>() {
            @Override
            public void onSuccess(ProductAllImageEntitys data) {
                if (data != null) {
                    // Window images are added before description images and blank URLs are
                    // skipped, so position indices count window images first. E.g. 2 window plus 3
                    // description images give indices 0–4, where 0 and 1 are the window images.
                    if (data.window_imgs != null && data.window_imgs.size() > 0) {
                        for (String image : data.window_imgs) {
                            if (!TextUtils.isEmpty(image)) {
                                ProductAllImageEntity entity = new ProductAllImageEntity();
                                entity.url = image;
                                imageEntities.add(entity);
                            }
                        }
                    }
                    if (data.desc_imgs != null && data.desc_imgs.size() > 0) {
                        for (String image : data.desc_imgs) {
                            if (!TextUtils.isEmpty(image)) {
                                ProductAllImageEntity entity = new ProductAllImageEntity();
                                entity.url = image;
                                imageEntities.add(entity);
                            }
                        }
                    }
                    // Runs even when both lists are empty; selectDefaultPositions then selects
                    // nothing and refreshPreview returns early.
                    selectDefaultPositions();
                    refreshPreview();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // The error code picks between the network-error view and the generic failure
                // view; both retry through RetryClickListener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryClickListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                }
            }

        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
            }
        }).loadProductImages(itemId);
    }
    private View createImageItemView(int layoutRes, String imageUrl) {
        // Builds one non-first image row from the given left or right layout, fixing only the
        // image height.
        View view = View.inflate(this, layoutRes, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Height is the screen width minus 25 dp, 55 dp and two 16 dp margins. If dpToPx gives 3
        // px per dp, a 1080 px screen yields 1080 - 75 - 165 - 96 = 744 px.
        int imageHeight = ScreenMetrics.screenWidth
                - DensityUtils.dpToPx(this, 25.0f)
                - DensityUtils.dpToPx(this, 55.0f)
                - DensityUtils.dpToPx(this, 16.0f) * 2;
        ImageView imageView = view.findViewById(R.id.iv_img);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.height = imageHeight;
        imageView.setLayoutParams(params);

        ImageLoader.getInstance().load(this, imageUrl).into(imageView);
        return view;
    }

    private View createFirstImageView(String imageUrl) {
        // Builds the leading image block, whose image area is as tall as the content width (screen
        // width minus two 16 dp margins).
        int imageHeight = ScreenMetrics.screenWidth - DensityUtils.dpToPx(this, 16.0f) * 2;
        View view = View.inflate(this, R.layout.template_share_one_img_with_code_layout, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        RelativeLayout imageContainer = view.findViewById(R.id.rl_img);
        ImageView imageView = view.findViewById(R.id.iv_img);
        ImageView arcImageView = view.findViewById(R.id.iv_arc);

        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageContainer.getLayoutParams();
        imageParams.height = imageHeight;
        imageContainer.setLayoutParams(imageParams);

        RelativeLayout.LayoutParams arcParams = (RelativeLayout.LayoutParams) arcImageView.getLayoutParams();
        // The arc overlay height is a fixed fraction of that height; a 1000 px image gives
        // (int)(1000 * 0.1845) = 184 px.
        arcParams.height = (int) (imageHeight * 0.1845f);

        ImageLoader.getInstance().load(this, imageUrl).into(imageView);
        return view;
    }

    private View createCodeFooterView() {
        // Builds the footer with the shop name, art number, price and QR image. Its bottom strip
        // uses the same width fraction as the no-QR single layout.
        int containerWidth = ScreenMetrics.screenWidth - DensityUtils.dpToPx(this, 16.0f) * 2;
        View view = View.inflate(this, R.layout.template_share_code_layout, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView shopNameTv = view.findViewById(R.id.tv_shop_name);
        TextView artNoTv = view.findViewById(R.id.tv_art_no);
        TextView priceSymbolTv = view.findViewById(R.id.tv_p);
        TextView priceTv = view.findViewById(R.id.tv_price);
        TextView priceErrorTv = view.findViewById(R.id.tv_price_error);
        ImageView qrCodeIv = view.findViewById(R.id.iv_qr_code);
        ImageView bottomImage = view.findViewById(R.id.iv_bottom_img);

        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) bottomImage.getLayoutParams();
        bottomParams.height = (int) (containerWidth * 0.1915f);
        bottomImage.setLayoutParams(bottomParams);

        shopNameTv.setText(TextUtils.isEmpty(shopName) ? "" : shopName);
        // An empty art number shows a placeholder text instead of a blank field.
        artNoTv.setText(TextUtils.isEmpty(item.art_no) ? "暂无货号" : item.art_no);

        // Three price cases. An empty price shows 0.00, a positive price is shown through
        // formatTwoDecimalsFloat, and zero or a negative price hides the price views and shows the
        // error text instead.
        if (!TextUtils.isEmpty(item.discount_price)) {
            float price = Float.parseFloat(item.discount_price);
            if (price > 0) {
                priceSymbolTv.setVisibility(View.VISIBLE);
                priceTv.setVisibility(View.VISIBLE);
                priceErrorTv.setVisibility(View.GONE);
                priceTv.setText(NumberFormatUtils.formatTwoDecimalsFloat(price));
            } else {
                priceSymbolTv.setVisibility(View.GONE);
                priceTv.setVisibility(View.GONE);
                priceErrorTv.setVisibility(View.VISIBLE);
            }
        } else {
            priceSymbolTv.setVisibility(View.VISIBLE);
            priceTv.setVisibility(View.VISIBLE);
            priceErrorTv.setVisibility(View.GONE);
            priceTv.setText("0.00");
        }

        // Without a QR bitmap the footer keeps whatever image its layout provides.
        if (qrBitmap != null) {
            qrCodeIv.setImageBitmap(qrBitmap);
        }
        return view;
    }

    private File createTempImageFile() {
        File shareDir;
        // On Android 11 and later the share directory prefers external storage; earlier versions
        // use StorageUtils.getImageShareDir.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            shareDir = StorageUtils.getImageShareDirPreferExternal(this);
        } else {
            shareDir = StorageUtils.getImageShareDir(this);
        }
        // Hashing a prefix plus the current millisecond gives a distinct name per generation, so
        // repeated shares do not overwrite earlier files unless two calls land in the same
        // millisecond.
        String fileName = HashUtil.md5("vvic_template_share_" + System.currentTimeMillis()) + ".jpg";
        return new File(shareDir, fileName);
    }

    private void selectDefaultPositions() {
        // Selects up to the first three images by default and numbers them from 1. E.g. 5 images
        // select "0", "1" and "2" numbered 1, 2 and 3, while 1 image selects only "0". An empty
        // list leaves the selection empty.
        selectedPositions.clear();
        int count = imageEntities.size();
        if (count <= 0) return;

        int selectCount = 1;
        if (count >= 3) {
            selectCount = 3;
        } else if (count >= 2) {
            selectCount = 2;
        }

        for (int i = 0; i < selectCount; i++) {
            selectedPositions.add(String.valueOf(i));
            // The 1-based number is stored on the entity, so it travels to the selector screen
            // inside the serialized imageEntities.
            imageEntities.get(i).number = i + 1;
        }
    }

    private void captureContainer(ObservableEmitter<Bitmap> emitter) throws Throwable {
        // Shows a transparent loading overlay, then renders mContainerLayout at its current width
        // and height into a bitmap and emits it. This runs on the main thread because it touches
        // views.
        mVVICStateView.showLoadingWithColor(Color.TRANSPARENT);
        emitter.onNext(BitmapUtils.captureView(mContainerLayout, mContainerLayout.getWidth(), mContainerLayout.getHeight()));
    }

    private Uri saveBitmapToUri(File imageFile, Bitmap bitmap) throws Throwable {
        // Writes the bitmap to imageFile and recycles it whether or not the write succeeded, so
        // the bitmap cannot be reused afterward. Returns null when there is no bitmap or the save
        // fails.
        if (bitmap != null) {
            boolean saved = BitmapUtils.saveAsPng(bitmap, imageFile, 100);
            bitmap.recycle();
            if (saved) {
                // On Android 11 and later the Uri comes from StorageUtils.saveFileToDownloads;
                // earlier versions return a file Uri for imageFile.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return StorageUtils.saveFileToDownloads(this, imageFile, imageFile.getName());
                } else {
                    return Uri.fromFile(imageFile);
                }
            }
        }
        return null;
    }

    private void onImageGenerated(boolean isDownload, File imageFile, Uri uri) throws Throwable {
        // Hides the overlay shown by captureContainer. It then either shares the Uri directly
        // (share button) or, for a download, triggers a media scan; a null Uri shows a failure
        // toast.
        mVVICStateView.hideLoading();
        if (uri != null) {
            if (!isDownload) {
                shareImageToPlatform(uri);
            } else {
                notifyMediaScanned(uri);
                // After a download the saved file is also shared, one second later, through
                // DelayedShareTask and shareFileToPlatform. That path builds a FileProvider Uri
                // from imageFile instead of using the returned Uri.
                new Handler().postDelayed(new DelayedShareTask(this, imageFile), 1000);
            }
        } else {
            ToastUtils.showToast("拼图生成失败");
        }
    }

// ==================== Click/UI ====================

    private void scrollToBottom() {
        // Waits for the next layout pass so the newly added footer has a height, then scrolls to
        // the end once. Removing the listener first keeps it from firing on every later layout.
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    private void setQrCodeChecked(boolean isChecked) {
        // The tag on mQRCodeIv is the QR toggle state; refreshPreview, showMultipleImages,
        // recordShareAndFlag and the click handler all read it back as a Boolean.
        mQRCodeIv.setTag(isChecked);
        mQRCodeIv.setImageResource(isChecked ? R.drawable.ic_selector_d_selected : R.drawable.ic_selector_b_default);
        // Each call sends a tracking event, including the call in initData that restores the
        // state. user_type is "1" for shop owners and "2" otherwise.
        MinerixTracking.trackEvent(this, "c_share_temp_QR", isChecked ? "1" : "0", null, "item_id=" + itemId + ";user_type=" + ((!isShopOwner) ? "2" : "1"));
    }

    private void appendList(List<String> items, StringBuilder textBuilder, String prefix) {
        // Appends the prefix and the items joined by 、, ending with ，. E.g. prefix 颜色： with [红, 黑]
        // appends 颜色：红、黑，. A null or empty list appends nothing, not even the prefix.
        if (items != null && items.size() > 0) {
            textBuilder.append(prefix);
            for (int i = 0; i < items.size(); i++) {
                textBuilder.append(items.get(i));
                if (i != items.size() - 1) {
                    textBuilder.append("、");
                } else {
                    textBuilder.append("，");
                }
            }
        }
    }

    private void copyToClipboard(String content) {
        // Puts the share text on the clipboard as plain text and shows a toast; callers do this
        // before the image is generated.
        ClipData clipData = ClipData.newPlainText("templateShareContent", content);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showToastRes(R.string.wx_share_copy);
    }

    private void openImageSelector() {
        // Opens the image selector only once images have loaded. It passes both lists as JSON with
        // request code 900, and the result comes back in onActivityResult.
        if (imageEntities.size() > 0) {
            ARouter.getInstance()
                    .build("/app/TemplateShareSelectImgActivity")
                    .withInt("mItemType", item.item_type)
                    .withString("mId", vid)
                    .withString("mImgListStr", JsonUtils.toJson2(imageEntities))
                    .withString("mPositionListStr", JsonUtils.toJson2(selectedPositions))
                    .navigation(this, 900);
        }
    }

    private void downloadImage() {
        // Applies the same network and selection checks as sharing, but not the text check, then
        // generates the image in download mode.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast("网络异常，请稍后重试！");
            return;
        }
        if (selectedPositions.size() == 0) {
            ToastUtils.showToast("模板图片不能为空");
            return;
        }
        generateShareImage(true, createTempImageFile());
    }

    private void shareImageToPlatform(Uri uri) {
        // Shares the freshly generated Uri to the platform in shareType. Each branch records the
        // share before calling the platform and finishes the activity after a successful call; an
        // exception shows a toast and leaves the activity open.
        List<Uri> uriList = new ArrayList<>();
        uriList.add(uri);

        switch (shareType) {
            case TYPE_WECHAT_FRIENDS:
                try {
                    recordShareAndFlag(11);
                    wxShareHelper.shareImage(uri.toString(), false);
                    FirstOrderGuideManager.getInstance().onGoodsUploaded(this, false);
                    finish();
                } catch (Exception e) {
                    ToastUtils.showToast("系统错误，打开微信失败");
                }
                break;
            case TYPE_WECHAT_MOMENTS:
                try {
                    recordShareAndFlag(14);
                    wxShareHelper.shareImage(uri.toString(), true);
                    FirstOrderGuideManager.getInstance().onGoodsUploaded(this, false);
                    finish();
                } catch (Exception e) {
                    ToastUtils.showToast("系统错误，打开微信失败");
                }
                break;
            case TYPE_QQ:
                try {
                    recordShareAndFlag(12);
                    // QQ path: with mobile QQ installed, the Uri is resolved to a file path for
                    // qqShareHelper. Otherwise the images go to TIM, which shareToPlatform has
                    // already found installed.
                    if (AppUtils.isAppInstalled(this, "com.tencent.mobileqq")) {
                        String uriString = UriUtils.getFilePath(this, uri);
                        qqShareHelper.shareImage(true, uriString, tencentListener);
                    } else {
                        AppUtils.shareImagesToTim(this, uriList);
                    }
                    FirstOrderGuideManager.getInstance().onGoodsUploaded(this, false);
                    finish();
                } catch (Exception e) {
                    ToastUtils.showToast("系统错误，打开QQ失败");
                }
                break;
            case TYPE_QZONE:
                try {
                    recordShareAndFlag(15);
                    // QZone receives the current edited text along with the image.
                    AppUtils.shareImagesToQzone(this, uriList, mShareTextEt.getText().toString().trim());
                    FirstOrderGuideManager.getInstance().onGoodsUploaded(this, false);
                    finish();
                } catch (Exception e) {
                    ToastUtils.showToast("系统错误，打开QQ空间失败");
                }
                break;
        }
    }

    // ==================== 分享文件 ====================

    void shareFileToPlatform(File shareImageFile) {
        ArrayList<Uri> uriList = new ArrayList<>();
        // Builds a content Uri for the file through FileProvider with the package's .fileprovider
        // authority. Unlike shareImageToPlatform, each branch re-checks the app install and does
        // not finish the activity.
        uriList.add(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", shareImageFile));
        switch (shareType) {
            case TYPE_WECHAT_FRIENDS:
                if (AppUtils.isAppInstalled(this, "com.tencent.mm")) {
                    try {
                        recordShareAndFlag(11);
                        AppUtils.shareImagesToWechatFriends(this, uriList);
                        FirstOrderGuideManager.getInstance().onGoodsUploaded(this, false);
                    } catch (Exception e) {
                        ToastUtils.showToast("系统错误，打开微信失败");
                    }
                } else {
                    ToastUtils.showToastRes(R.string.wx_share_uninstall);
                }
                break;
            case TYPE_WECHAT_MOMENTS:
                if (AppUtils.isAppInstalled(this, "com.tencent.mm")) {
                    try {
                        recordShareAndFlag(14);
                        // Moments sharing also requires a positive installed version code;
                        // otherwise it shows a toast and does not share.
                        if (AppUtils.getAppVersionCode(this, "com.tencent.mm") > 0) {
                            AppUtils.shareImagesToWechatMoments(this, uriList);
                            FirstOrderGuideManager.getInstance().onGoodsUploaded(this, false);
                        } else {
                            ToastUtils.showToast("获取微信版本号失败");
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast("系统错误，打开微信失败");
                    }
                } else {
                    ToastUtils.showToastRes(R.string.wx_share_uninstall);
                }
                break;
            case TYPE_QQ:
                boolean isQqInstalled = AppUtils.isAppInstalled(this, "com.tencent.mobileqq");
                boolean isTimInstalled = AppUtils.isAppInstalled(this, "com.tencent.tim");
                // Mobile QQ is used over TIM when both are installed.
                if (isQqInstalled || isTimInstalled) {
                    try {
                        recordShareAndFlag(12);
                        if (isQqInstalled) {
                            AppUtils.shareImagesToQqMobile(this, uriList);
                        } else {
                            AppUtils.shareImagesToTim(this, uriList);
                        }
                        FirstOrderGuideManager.getInstance().onGoodsUploaded(this, false);
                    } catch (Exception e) {
                        ToastUtils.showToast("系统错误，打开QQ失败");
                    }
                } else {
                    ToastUtils.showToast("请先安装手机QQ");
                }
                break;
            case TYPE_QZONE:
                if (AppUtils.isAppInstalled(this, "com.qzone")) {
                    try {
                        recordShareAndFlag(15);
                        // QZone gets an empty text here, whereas shareImageToPlatform passes the
                        // edited text.
                        AppUtils.shareImagesToQzone(this, uriList, "");
                        FirstOrderGuideManager.getInstance().onGoodsUploaded(this, false);
                    } catch (Exception e) {
                        ToastUtils.showToast("系统错误，打开QQ空间失败");
                    }
                } else {
                    ToastUtils.showToast("请先安装QQ空间APP");
                }
                break;
        }
    }

    private void recordShareAndFlag(int platform) {
        // Reports the share, then saves the current QR toggle as "1" or "0" so initData can
        // restore it on the next visit.
        reportShareStat(platform);
        SharedPrefs.putString2("com.draletia.vvic.detail.share.general.first.pic.flag", (Boolean) mQRCodeIv.getTag() ? "1" : "0");
    }

    private void reportShareStat(int platform) {
        // Sends only itemId and the platform code; the presenter is given no view or callbacks.
        new ItemToPlatPresenter(null, null, null)
                .loadByItemAndPlatform(itemId, platform);
    }

    // ==================== 生命周期 ====================

    @Override
    protected void initView() {
        // Order matters: views are bound before inject, and productItemStr exists only after
        // inject, so the item is parsed last.
        setContentView(R.layout.activity_template_share);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        item = JsonUtils.parseJson(productItemStr, ProductDetailEntity.Item.class);
    }

    @Override
    protected int initTitleBar() {
        // The right title item opens the same image selector as the picture and container clicks,
        // tracked with source "top".
        mTitleBar.setCenterTextViewContent("拼图分享");
        mTitleBar.setRightItemsDefault("选择图片");
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openImageSelector();
                MinerixTracking.trackEvent(TemplateShareActivity.this, "c_share_temp_pics", "top", null, "item_id=" + itemId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }

    @Override
    protected void initData() {
        // Creates the share helpers and clipboard service and wires the click listeners. It then
        // builds the link, text and QR before loading images; setQrCodeChecked must run before
        // loadProductImages because refreshPreview casts the QR tag.
        wxShareHelper = new WxShareHelper();
        qqShareHelper = new QqShare(this);
        tencentListener = new QqShareListener();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        mQRCodeIv.setOnClickListener(this);
        mChoosePicIv.setOnClickListener(this);
        mShareTv.setOnClickListener(this);
        mContainerLayout.setOnClickListener(this);
        mDownLoadIv.setOnClickListener(this);

        // The user id is appended only when a token exists; otherwise the link ends with an empty
        // uid value.
        shareUrl = "https://app-h5.lorlavik.com/item/" + vid + "?s=2&source=app-itemshare-2&uid=";
        if (AccountManager.getInstance().hasToken()) {
            shareUrl += AccountManager.getInstance().getUserId();
        }

        // With no saved value, the QR starts checked for shop owners and unchecked for others;
        // otherwise the saved "1" or "0" decides.
        String saveValue = SharedPrefs.getString4("com.draletia.vvic.detail.share.general.first.pic.flag");
        if (TextUtils.isEmpty(saveValue)) {
            setQrCodeChecked(isShopOwner);
        } else {
            setQrCodeChecked("1".equals(saveValue));
        }

        // Lets the text scroll inside the field; ParentTouchListener keeps the ScrollView from
        // taking over those drags.
        mShareTextEt.setMovementMethod(ScrollingMovementMethod.getInstance());
        mShareTextEt.setOnTouchListener(new ParentTouchListener());

        // Keeps the generated text for the edit check in shareToPlatform, then scrolls the field
        // back to its first line.
        originalText = buildShareText().toString();
        mShareTextEt.setText(originalText);
        mShareTextEt.scrollTo(0, 0);

        // The QR image is 110 by 110 dp, converted to pixels.
        qrBitmap = QrCodeUtils.createQrBitmap(shareUrl, Color.BLACK,
                DensityUtils.dpToPx(this, 110.0f), DensityUtils.dpToPx(this, 110.0f));

        loadProductImages();
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // Page parameters carry the item id under the key "id".
        Map<String, String> params = new HashMap<>();
        params.put("id", itemId);
        return params;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 900 is the image selector. Only result code 1 with data is applied, and both
        // lists are replaced together so the positions stay valid indices.
        if (requestCode == 900) {
            if (resultCode == 1 && data != null) {
                String positions = data.getStringExtra("mPositionListStr");
                String images = data.getStringExtra("mImgListStr");

                List<String> posList = JsonUtils.parseJsonList(positions, String.class);
                List<ProductAllImageEntity> entities = JsonUtils.parseJsonList(images, ProductAllImageEntity.class);

                selectedPositions.clear();
                // A list that parses to null leaves that list empty; with no positions,
                // refreshPreview keeps the old preview.
                if (posList != null) {
                    selectedPositions.addAll(posList);
                }

                imageEntities.clear();
                if (entities != null) {
                    imageEntities.addAll(entities);
                }

                refreshPreview();
            }
        } else {
            // Other results go to the Tencent SDK so QQ share outcomes reach tencentListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Picture and container clicks open the selector with different tracking sources; share
        // and download first wait for storage permission.
        switch (v.getId()) {
            case R.id.iv_choose_pic:
                openImageSelector();
                MinerixTracking.trackEvent(TemplateShareActivity.this, "c_share_temp_pics", "float", null, "item_id=" + itemId);
                break;
            case R.id.tv_share:
                PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        shareToPlatform();
                    }
                });
                break;
            case R.id.ll_container:
                openImageSelector();
                MinerixTracking.trackEvent(TemplateShareActivity.this, "c_share_temp_pics", "item", null, "item_id=" + itemId);
                break;
            case R.id.iv_qr_code:
                // Reads the old state before toggling. The preview is rebuilt either way, and it
                // scrolls to the bottom only when the QR is turned on, so the new footer comes
                // into view.
                boolean isCheck = (boolean) v.getTag();
                setQrCodeChecked(!isCheck);
                refreshPreview();
                if (!isCheck) {
                    scrollToBottom();
                }
                break;
            case R.id.iv_down_load:
                PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        downloadImage();
                        MinerixTracking.trackItemEvent(TemplateShareActivity.this, "c_share_temp_download", itemId);
                    }
                });
                break;
        }
        // Every click, whatever the view, is reported to the auto-tracking helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        // Recycles the QR bitmap only if it is still alive, and disposes a pending generation so
        // its callbacks do not touch a destroyed activity.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
        if (shareDisposable != null) {
            shareDisposable.dispose();
            shareDisposable = null;
        }
        super.onDestroy();
    }

    // ==================== 内部辅助类 ====================

    private class ParentTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // While a finger is down or moving on the text field, the parent is told not to
            // intercept, so the field scrolls instead of the page. Lifting the finger hands
            // control back.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the text field handle the event itself.
            return false;
        }
    }

    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            // Retries loading only when the network is available; otherwise it shows a toast and
            // stays on the error view.
            if (NetworkUtils.isNetworkAvailable(TemplateShareActivity.this)) {
                loadProductImages();
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

}
