/*
 * Shows all images of one product in a three-column grid, lets the user pick which ones to share
 * or save, and hands them to the channel chosen by shareType. initView binds views, injects the
 * routing extras and parses the product. initData builds the share text, sets up the adapter and
 * calls loadImages, which fills imageEntities and preselects up to nine images. A share tap asks
 * for storage permission, copies the text and downloads the selection. downloadImages may put a QR
 * code on the first file through ShareImageHelper, and shareUris then opens the target app,
 * reports the share and finishes.
 */
package com.draletia.vvic.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoration.SpaceItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.helper.ImageDownloader;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProductAllImageAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.FirstOrderGuideManager;
import com.draletia.vvic.business.ShareImageHelper;
import com.draletia.vvic.entity.ProductAllImageEntity;
import com.draletia.vvic.entity.ProductAllImageEntitys;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.mvp.presenter.ItemToPlatPresenter;
import com.draletia.vvic.mvp.presenter.ProductAllImagePresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import app.prefs.SharedPrefs;

import toast.ToastUtils;

import bi.BiPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached through this ARouter path; the BiPage annotation gives the page's tracking name.
 */
@Route(path = "/app/ProductShareSelectImgActivity")
@BiPage(biPageName = "share_pics_pics")
public class ProductShareSelectImgActivity extends AppModuleActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    // 分享选取图片界面
    public static final int SHARE_TYPE_WECHAT = 1; // 微信好友
    public static final int SHARE_TYPE_QQ = 3; // QQ
    public static final int SHARE_TYPE_QZONE = 4; // Qzone

    /**
     * Product id used to load the images, as the tracking id, and in the share report.
     */
    @Autowired
    String itemId;

    /**
     * Passed to ShareImageHelper and placed in the detail link of the shop-owner share text.
     */
    @Autowired
    String vid;

    /**
     * Selects the target channel; it is compared with the SHARE_TYPE_ constants in onClick,
     * buildShareText, shareUris and reportShare.
     */
    @Autowired
    int shareType;

    /**
     * Picks the shop-owner text layout with price and link, and is the QR checkbox default when no
     * choice has been stored.
     */
    @Autowired
    boolean isShopOwner;

    /**
     * JSON form of the product, parsed into item in initView.
     */
    @Autowired
    String productItemStr;

    /**
     * Used only as an argument to shareFirstImage when a QR image is generated.
     */
    @Autowired
    String shopName;

    /**
     * When true, the QR checkbox and download icon are hidden, the text has no item number or
     * price, and no QR image is made.
     */
    @Autowired
    boolean isPhysical;

    @Bind(R.id.rv_image)
    RecyclerView mRecyclerView;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Bind(R.id.rl_info)
    RelativeLayout mInfoLayout;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.tv_share)
    TextView mShareTv;

    @Bind(R.id.cb_qr_code)
    CheckBox mQRCodeCb;

    @Bind(R.id.iv_down_load)
    ImageView mDownLoadIv;

    @Bind(R.id.ll_check)
    LinearLayout mCheckLayout;

    private ClipboardManager clipboardManager;
    private ShareImageHelper shareHelper;
    /**
     * Built once in initData, copied to the clipboard before every share, and passed as text to
     * the SHARE_TYPE_QZONE share.
     */
    private String shareContent;

    /**
     * Grid data that loadImages fills with window images first and description images after;
     * positions in adapter.selectedPositions index into this list as decimal strings.
     */
    private List<ProductAllImageEntity> imageEntities = new ArrayList<>();
    /**
     * Product parsed in initView; read for the share text, the adapter's item type and the fields
     * sent with the QR image.
     */
    private ProductDetailEntity.Item item;
    private ProductAllImageAdapter adapter;

    @Override
    protected void initData() {
        // Physical items are shared without a QR code and cannot be saved here, so both controls
        // are hidden and the button text is replaced.
        if (isPhysical) {
            mCheckLayout.setVisibility(View.GONE);
            mDownLoadIv.setVisibility(View.GONE);
            mShareTv.setText("分享给微信好友");
        }
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        shareHelper = new ShareImageHelper(this, vid);

        mShareTv.setOnClickListener(this);
        mDownLoadIv.setOnClickListener(this);
        mQRCodeCb.setOnCheckedChangeListener(this);
        // The info layout stays hidden once closeInfo has stored this flag.
        mInfoLayout.setVisibility(SharedPrefs.getBoolean4("com.draletia.vvic.one.key.upload.info.flag") ?
                View.GONE : View.VISIBLE);

        // 默认选中
        String cbChecked = SharedPrefs.getString4("com.draletia.vvic.detail.share.general.first.pic.flag");
        // With no stored choice, shop owners start with the QR option checked and others start
        // unchecked. A stored "1" checks it, and any other stored value unchecks it.
        if (TextUtils.isEmpty(cbChecked)) {
            mQRCodeCb.setChecked(isShopOwner);
        } else {
            mQRCodeCb.setChecked("1".equals(cbChecked));
        }
        // 构建分享内容
        StringBuilder builder = buildShareText();
        // Every appended part ends with a full-width comma, so the last one is dropped:
        // "T，颜色：red、blue，" becomes "T，颜色：red、blue". Shop-owner text ends with the link and needs
        // no trim.
        if (builder.toString().endsWith("，")) {
            builder.deleteCharAt(builder.length() - 1);
        }
        shareContent = builder.toString();

        // 设置适配器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 1), DensityUtils.dp2px(this, 2), DensityUtils.dp2px(this, 3)));
        // The adapter is created before loadImages so that refreshSelection can reach its
        // selectedPositions when the response arrives.
        adapter = new ProductAllImageAdapter(this, imageEntities, item.item_type, 9);
        mRecyclerView.setAdapter(adapter);
        // The share button is enabled only while at least one image is selected; the download
        // click reads that same enabled state.
        adapter.setImageSelectListener(new ProductAllImageAdapter.ImageSelectListener() {
            @Override
            public void onImageSelected(int currentSelect) {
                adapter.notifyDataSetChanged();
                mShareTv.setEnabled(currentSelect > 0);
            }
        });
        loadImages();
    }

    /**
     * @param indexList         选中的下标列表
     * @param isMultipleSharing 是否为分享，否则仅下载
     */
    private void downloadAndShare(List<String> indexList, boolean isMultipleSharing) {
        // Each index is a decimal string position in imageEntities; a string that is not a number,
        // or an index past the end of the list, throws here.
        List<String> imageUrls = new ArrayList<>();
        for (String index : indexList) {
            int i = Integer.parseInt(index);
            imageUrls.add(imageEntities.get(i).url);
        }
        downloadImages(imageUrls, isMultipleSharing);
    }

    /**
     * Appends listName, then the entries joined by "、", and closes with "，"; a null or empty list
     * adds nothing. For [S, M] with "尺码：" it appends "尺码：S、M，".
     */
    private void appendList(List<String> list, StringBuilder builder, String listName) {
        if (list == null || list.size() <= 0) return;
        builder.append(listName);
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
            if (i != list.size() - 1) {
                builder.append("、");
            } else {
                builder.append("，");
            }
        }
    }

    private StringBuilder buildShareText() {
        // 货号#，标题，价格（只有线上）
        StringBuilder builder = new StringBuilder();

        // Physical items get title, sizes, then colors. Other items get item number and title,
        // then either price, colors, sizes and link for shop owners, or just colors and sizes.
        if (isPhysical) {
            if (!TextUtils.isEmpty(item.title)) {
                builder.append(item.title);
                builder.append("，");
            }
            appendList(item.sizes, builder, "尺码：");
            appendList(item.colors, builder, "颜色：");
        } else {
            if (!TextUtils.isEmpty(item.art_no)) {
                builder.append("货号");
                builder.append(item.art_no);
                builder.append("#，");
            }
            if (!TextUtils.isEmpty(item.title)) {
                builder.append(item.title);
                builder.append("，");
            }
            if (isShopOwner) {
                // discount_price must parse as a float, and the price is shown only when it is
                // above zero.
                if (!TextUtils.isEmpty(item.discount_price) && Float.parseFloat(item.discount_price) > 0) {
                    builder.append("拿货价");
                    builder.append(item.discount_price);
                    builder.append("，");
                }
                appendList(item.colors, builder, "颜色：");
                appendList(item.sizes, builder, "尺码：");
                builder.append("详情：");
                builder.append("https://app-h5.marketplace.example/");
                builder.append("item/");
                builder.append(vid);
                builder.append("?s=2&source=app-itemshare-1&uid=");
                // Without a token the uid parameter is left empty.
                if (AccountManager.getInstance().hasToken()) {
                    builder.append(AccountManager.getInstance().getUserId());
                }
                // SHARE_TYPE_QZONE shares add an extra refresh parameter to the link.
                if (shareType == SHARE_TYPE_QZONE) {
                    builder.append("&refresh=1");
                }
            } else {
                appendList(item.colors, builder, "颜色：");
                appendList(item.sizes, builder, "尺码：");
            }
        }

        return builder;
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("选择图片");

        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // Page parameters carry only the product id, under the key id.
        Map<String, String> map = new HashMap<>();
        map.put("id", itemId);
        return map;
    }

    /**
     * 获取商品所有图片
     */
    private void loadImages() {
        // Each call starts a new request for itemId; its images are appended to imageEntities.
        new ProductAllImagePresenter(this,
                new ResultCallback<ProductAllImageEntitys>() {
                    @Override
                    public void onError(ApiError2 apiError) {
                        // Error code -50005 shows the network-error view, and every other error
                        // shows the default failure view. Both offer a retry through
                        // RetryLoadListener.
                        if (apiError.getErrorCode() == -50005) {
                            mVVICStateView.showNetworkError(new ProductShareSelectImgActivity.RetryLoadListener());
                        } else {
                            mVVICStateView.showLoadFailureDefault(new ProductShareSelectImgActivity.RetryLoadListener());
                        }
                    }

                    @Override
                    public void onSuccess(ProductAllImageEntitys data) {
                        // Empty URLs are skipped, so grid positions can differ from positions in
                        // the response lists. A null response leaves the grid unchanged.
                        if (data != null) {
                            List<String> windowList = data.window_imgs;
                            if (windowList != null && windowList.size() > 0) {
                                for (String url : windowList) {
                                    if (!TextUtils.isEmpty(url)) {
                                        ProductAllImageEntity entity = new ProductAllImageEntity();
                                        entity.url = url;
                                        imageEntities.add(entity);
                                    }
                                }
                            }
                            List<String> detailImgList = data.desc_imgs;
                            if (detailImgList != null && detailImgList.size() > 0) {
                                for (String url : detailImgList) {
                                    if (!TextUtils.isEmpty(url)) {
                                        ProductAllImageEntity entity = new ProductAllImageEntity();
                                        entity.url = url;
                                        imageEntities.add(entity);
                                    }
                                }
                            }
                            // The selection is rebuilt before notifying, so the adapter draws the
                            // new numbers.
                            refreshSelection();
                            adapter.notifyDataSetChanged();
                        }
                    }
                },
                new LoadingListener() {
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
                }
        ).loadProductImages(itemId);
    }

    /**
     * 刷新选中数据
     */
    private void refreshSelection() {
        // Rebuilds the default selection from scratch. For 12 images, positions "0" to "8" are
        // selected and numbered 1 to 9, positions 9 to 11 get no number, and all twelve get
        // showTransparent true. For 5 images, all are selected and numbered 1 to 5, with
        // showTransparent false. With no images nothing changes, and the share button is not
        // enabled.
        if (imageEntities.size() > 0) {
            List<String> exposurePostions = adapter.selectedPositions;
            exposurePostions.clear();
            int imageLength = imageEntities.size();
            if (imageLength >= 9) {
                // 默认选中前9张
                for (int i = 0; i < imageLength; i++) {
                    ProductAllImageEntity entity = imageEntities.get(i);
                    if (i < 9) {
                        entity.number = i + 1;
                        exposurePostions.add(String.valueOf(i));
                    }
                    entity.showTransparent = true;
                }
            } else {
                // 全部设置为选中
                for (int i = 0; i < imageLength; i++) {
                    ProductAllImageEntity entity = imageEntities.get(i);
                    entity.number = i + 1;
                    entity.showTransparent = false;
                    exposurePostions.add(String.valueOf(i));
                }
            }
            mShareTv.setEnabled(true);
        }
    }

    /**
     * 重新获取图片
     */
    private class RetryLoadListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkConnected(ProductShareSelectImgActivity.this)) {
                loadImages();
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * 关闭说明
     */
    @OnClick(R.id.iv_close)
    public void closeInfo() {
        mInfoLayout.setVisibility(View.GONE);
        // initData reads this flag on later visits and keeps the info layout hidden.
        SharedPrefs.putBoolean2("com.draletia.vvic.one.key.upload.info.flag", true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_product_share_select_img);
        ButterKnife.bind(this);
        // Views must be bound before initData uses them. Extras must be injected before
        // productItemStr is parsed on the next line.
        ARouter.getInstance().inject(this);

        // Parsed once here; initData, buildShareText and downloadImages all read fields of item.
        item = JsonUtils.parseJson(productItemStr, ProductDetailEntity.Item.class);
    }

    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Tracks each checkbox change as "1" for checked and "0" otherwise, with the product id
        // and a user type of 1 for shop owners and 2 for others. The stored default is updated
        // only when a sharing download succeeds, not here.
        MinerixTracking.trackExposureWithIndexAndSegment(this,
                "c_share_pics_QR", isChecked? "1" : "0",
                null,
                "item_id="+ itemId + ";user_type=" + (isShopOwner ? "1" : "2")
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Share and download both start with a storage permission request; their work runs only
        // inside the permission callback.
        switch (view.getId()) {
            case R.id.tv_share:
                if (NetworkUtils.isNetworkConnected(this)) {
                    // Each channel checks that its app package is installed before copying the
                    // text and downloading; for SHARE_TYPE_QQ either of two packages is enough.
                    // Any shareType other than the first two takes the default branch.
                    switch (shareType) {
                        case SHARE_TYPE_WECHAT:
                            PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onSuccess() {
                                    if (AppUtils.isAppInstalled(ProductShareSelectImgActivity.this, "com.tencent.mm")) {
                                        copyShareContent();
                                        downloadAndShare(adapter.selectedPositions, true);
                                    } else {
                                        ToastUtils.showToast(R.string.wx_share_uninstall);
                                    }
                                }
                            });
                            break;
                        case SHARE_TYPE_QQ:
                            PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onSuccess() {
                                    if (!AppUtils.isAppInstalled(ProductShareSelectImgActivity.this, "com.tencent.mobileqq")
                                            && !AppUtils.isAppInstalled(ProductShareSelectImgActivity.this, "com.tencent.tim")) {
                                        ToastUtils.showToast("请先安装手机QQ");
                                    } else {
                                        copyShareContent();
                                        downloadAndShare(adapter.selectedPositions, true);
                                    }
                                }
                            });
                            break;
                        default:
                            PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onSuccess() {
                                    if (AppUtils.isAppInstalled(ProductShareSelectImgActivity.this, "com.qzone")) {
                                        copyShareContent();
                                        downloadAndShare(adapter.selectedPositions, true);
                                    } else {
                                        ToastUtils.showToast("请先安装QQ空间APP");
                                    }
                                }
                            });
                            break;
                    }
                    // 埋点统计
                    MinerixTracking.trackExposureWithIndexAndSegment(this,
                            "c_share_pics_submit", String.valueOf(adapter.selectedPositions.size()),
                            null,
                            "page_name=" + itemId
                    );
                } else {
                    ToastUtils.showToast("网络异常，请稍后重试！");
                }
                break;
            case R.id.iv_down_load:
                // An enabled share button stands for a non-empty selection, so saving is refused
                // with a toast when nothing is selected.
                if (mShareTv.isEnabled()) {
                    PermissionHelper.requestStoragePermissions(this, () -> {
                        downloadSelected();
                    });
                } else {
                    ToastUtils.showToast("请先选择图片");
                }
                break;
        }
        // Reported to the auto-track helper after either branch has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击底栏 “保存图片”，一次最多下载9张
     */
    private void downloadSelected() {
        // Download only: passing false makes downloadImages show a dialog and end with a
        // completion toast instead of sharing.
        downloadAndShare(adapter.selectedPositions, false);
        MinerixTracking.trackClick(this, "c_share_pics_download", itemId);
    }

    /**
     * 下载图片
     *
     * @param urls              图片链接
     * @param isMultipleSharing 是否一次性分享9图
     */
    private void downloadImages(List<String> urls, boolean isMultipleSharing) {
        ImageDownloader imageDownloader = new ImageDownloader(this, this);
        imageDownloader.setDownloadListener(new ImageDownloader.DownloadListener() {
            @Override
            public void onStart() {
                // Sharing shows the state view's loading overlay, while saving shows a loading
                // dialog; onComplete hides whichever one was shown.
                if (isMultipleSharing) {
                    mVVICStateView.showLoadingWithColor(0);
                } else {
                    showLoading(getString(R.string.loading_dialog_downloading), true);
                }
            }

            @Override
            public void onComplete(final List<Uri> uris) {
                // A null or empty result counts as failure, and nothing is shared.
                if (EmptyCheckUtils.isCollectionEmpty(uris)) {
                    if (isMultipleSharing) {
                        mVVICStateView.hideLoading();
                    } else {
                        hideLoading();
                    }
                    ToastUtils.showToast("图片下载失败");
                } else {
                    if (isMultipleSharing) {
                        boolean isGenerateQrCode = mQRCodeCb != null && mQRCodeCb.isChecked();
                        // 分享默认存入二维码状态
                        SharedPrefs.putString2("com.draletia.vvic.detail.share.general.first.pic.flag", isGenerateQrCode ? "1" : "0");
                        // A QR image is made from the first downloaded file only for non-physical
                        // items, and ShareUploadCallback then finishes the share. If
                        // shareFirstImage throws, the overlay is hidden, the exception message is
                        // shown and nothing is shared.
                        if (isGenerateQrCode && !isPhysical) {
                            // 需要生成二维码，仅线上生成分享时尝试二维码
                            try {
                                shareHelper.shareFirstImage(uris.get(0),
                                        shopName, item.title,
                                        item.discount_price,
                                        item.art_no,
                                        new ShareUploadCallback(uris));
                            } catch (Exception e) {
                                mVVICStateView.hideLoading();
                                ToastUtils.showToast(e.getMessage());
                            }
                        } else {
                            // 不需要生成二维码 或者商品是实物
                            mVVICStateView.hideLoading();
                            // Without a QR image, the downloaded files are shared as they are.
                            shareUris(uris);
                        }
                    } else {
                        hideLoading();
                        ToastUtils.showToast("下载完成");
                    }
                }
            }

        });
        imageDownloader.download(urls);
    }

    /**
     * 复制内容
     */
    private void copyShareContent() {
        // Replaces the clipboard's primary clip with shareContent so the user can paste the
        // description in the target app.
        ClipData clipData = ClipData.newPlainText("productShareContent", shareContent);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showToast("商品描述已复制，分享时请直接粘贴");
    }

    /**
     * 分享图片给好友
     *
     * @param uris 图片Uri
     */
    private void shareUris(List<Uri> uris) {
        // The share is reported before the target app is opened, so it is recorded even if opening
        // fails.
        reportShare();

        // On success each branch notifies FirstOrderGuideManager and finishes the activity; on an
        // exception it shows a toast and the activity stays open. A shareType that matches none of
        // the constants opens nothing.
        switch (shareType) {
            case SHARE_TYPE_WECHAT:
                try {
                    AppUtils.shareImagesToWechat(this, uris);
                    FirstOrderGuideManager.getInstance().onGoodsUploaded(this, false);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("系统错误，打开微信失败");
                }
                break;
            case SHARE_TYPE_QQ:
                try {
                    if (AppUtils.isAppInstalled(this, "com.tencent.mobileqq")) {
                        AppUtils.shareImagesToQQ(this, uris);
                    } else {
                        AppUtils.shareImagesToQQ(this, uris);
                    }
                    FirstOrderGuideManager.getInstance().onGoodsUploaded(this, false);
                    finish();
                } catch (Exception e) {
                    ToastUtils.showToast("系统错误，打开QQ失败");
                }
                break;
            case SHARE_TYPE_QZONE:
                try {
                    AppUtils.shareImagesToQzone(this, uris, shareContent);
                    FirstOrderGuideManager.getInstance().onGoodsUploaded(this, false);
                    finish();
                } catch (Exception e) {
                    ToastUtils.showToast("系统错误，打开QQ空间失败");
                }
                break;
        }
    }

    /**
     * 第一张图片加二维码后的处理
     */
    private class ShareUploadCallback implements ShareImageHelper.ShareImageCallback {

        private List<Uri> uris;

        ShareUploadCallback(List<Uri> uris) {
            this.uris = uris;
        }

        @Override
        public void onSuccess(Uri uri) {
            // The QR upload finishes asynchronously, so its result is ignored when the activity is
            // already finishing or destroyed.
            if (isFinishing() || isDestroyed()) return;
            if (mVVICStateView != null) mVVICStateView.hideLoading();
            // 需要生成二维码上传成功，使用新的图片进行分享
            // 删除原有的第一张图片加入新的图片
            uris.remove(0);
            uris.add(0, uri);
            shareUris(uris);
        }

        @Override
        public void onError(String errMsg) {
            if (isFinishing() || isDestroyed()) return;
            if (mVVICStateView != null) mVVICStateView.hideLoading();
            // 需要生成二维码上传失败，使用原有图片分享
            ToastUtils.showToast(errMsg);
            // On failure the error text is shown and the original files are shared.
            shareUris(uris);
        }
    }

    private void reportShare() {
        // Maps the channel to a platform id: SHARE_TYPE_QZONE to 15, SHARE_TYPE_WECHAT to 11 and
        // SHARE_TYPE_QQ to 12. Any other type maps to 0, and no report is sent.
        int platform;
        switch (shareType) {
            case SHARE_TYPE_QZONE:
                platform = 15;
                break;
            case SHARE_TYPE_WECHAT:
                platform = 11;
                break;
            case SHARE_TYPE_QQ:
                platform = 12;
                break;
            default:
                platform = 0;
                break;
        }
        if (platform != 0) {
            new ItemToPlatPresenter(null, null, null)
                    .loadByItemAndPlatform(itemId, platform);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
