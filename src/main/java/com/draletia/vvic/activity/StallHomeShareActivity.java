/*
 * Shows a shop's share card with its name, slogan, optional address and phone rows, and a QR code.
 * It shares the card to WeChat friends or moments, shares a web page to QQ, shares a WeChat mini
 * program, or saves the card to the album. initData reads the shop passed by start, fills the card
 * and requests a mini-program code, falling back to a locally drawn QR code of shareUrl. Image
 * shares capture the card view as a bitmap and save it to a file named from the shop id and
 * hourStamp, then hand on its Uri. The shop, helpers, shareUrl and hourStamp set in initData are
 * used by every later step.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.tauth.Tencent;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.BitmapUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.QrCodeUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ReportBusiness;
import com.draletia.vvic.entity.StallHomeEntity;
import com.draletia.vvic.entity.WeiXinMiniprogramEntity;
import com.draletia.vvic.mvp.presenter.MiniprogramPresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import share.qq.QqShare;
import share.qq.QqShareListener;
import pay.wechat.WxShareHelper;
import toast.ToastUtils;
import bi.BiPage;
import hash.HashUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：店铺分享
 */
@BiPage(biPageName = "shop_share")
public class StallHomeShareActivity extends AppModuleActivity {

    private final static String SHOP_EXTRA_KEY = "mShopKey";

    @Bind(R.id.iv_qr_code)
    ImageView mQRCodeIv;
    @Bind(R.id.tv_shop_name)
    TextView mShopNameTv;
    @Bind(R.id.tv_slogan)
    TextView mSloganTv;
    @Bind(R.id.ll_address)
    LinearLayout mAddressLayout;
    @Bind(R.id.tv_address)
    TextView mAddressTv;
    @Bind(R.id.ll_phone)
    LinearLayout mPhoneLayout;
    @Bind(R.id.tv_phone)
    TextView mPhoneTv;
    @Bind(R.id.ll_card)
    LinearLayout mCardLayout;

    /**
     * 店铺数据
     */
    private StallHomeEntity.Shop shop;
    /**
     * 上报分享记录
     */
    private ReportBusiness shareRecorder;
    private WxShareHelper weChatShareHelper;
    private QqShare shareDialogHelper;
    private QqShareListener qqShareListener;
    /**
     * 店铺链接
     */
    private String shareUrl;
    /**
     * 精确到小时的时间，用于生成分享图片文件名
     */
    private String hourStamp;
    private boolean qrLoaded = false;

    /**
     * initData reads the extra back with getSerializableExtra, so the shop must travel as a
     * Serializable.
     */
    public static void start(Context context, StallHomeEntity.Shop shop) {
        Intent intent = new Intent(context, StallHomeShareActivity.class);
        intent.putExtra(SHOP_EXTRA_KEY, shop);
        context.startActivity(intent);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @OnClick(R.id.iv_close)
    public void close() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the QQ SDK together with qqShareListener, so the outcome of a share
        // started by shareToQq reaches that listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, this.qqShareListener);
    }

    /**
     * From Android 11 on, the directory comes from getImageShareDirPreferExternal; earlier
     * versions use getImageShareDir. The name is the hash of shop.id joined directly to hourStamp,
     * plus .jpg. Because hourStamp is set once in initData, every call in one activity instance
     * returns the same path, and the download case relies on that to reuse an earlier save.
     */
    private File getShareImageFile() {
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = StorageUtils.getImageShareDirPreferExternal(this);
        } else {
            file = StorageUtils.getImageShareDir(this);
        }
        return new File(file, HashUtil.hash(shop.id + "" + this.hourStamp) + ".jpg");
    }

    private void showSaveSuccess(File file) {
        ToastUtils.showText("您的档口名片已保存到本地相册");
    }

    /**
     * Only type 1 (moments) passes true to shareImage; every other type passes false. A false
     * result from the helper is shown as the WeChat-not-installed message.
     */
    private void shareImageToWeChat(Uri uri, int type) {
        boolean flag = type == 1;
        boolean success = weChatShareHelper.shareImage(uri.toString(), flag);
        if (!success) {
            ToastUtils.showRes(R.string.wx_share_uninstall);
        }
    }

    /**
     * The text is the shop name, followed by a space and the intro only when the intro is
     * non-empty; for example, an intro of "New arrivals" gives "<name> New arrivals". The image
     * path points at an app_logo file in the image cache directory, and this method does not
     * create that file.
     */
    private void shareToQq() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(shop.shop_name);
        if(!TextUtils.isEmpty(shop.intro)) {
            strBuilder.append(" ");
            strBuilder.append(shop.intro);
        }
        File iconDir = StorageUtils.getImageCacheDir(this);
        String appLogo = iconDir.getAbsolutePath() +  "/app_logo";
        shareDialogHelper.shareWebPage(shareUrl, strBuilder.toString(), "点击查看店铺新款", true, appLogo, qqShareListener);
    }

    /**
     * Opens the loading dialog, then emits one bitmap of mCardLayout at its current laid-out size.
     * It touches views, which is why shareCardImage subscribes on the main thread.
     */
    private void captureCardBitmap(ObservableEmitter<Bitmap> emitter) throws Throwable {
        showLoading(getString(R.string.loading_dialog_loading), true);
        emitter.onNext(BitmapUtils.captureView(mCardLayout, this.mCardLayout.getWidth(), this.mCardLayout.getHeight()));
    }

    /**
     * type：0 微信好友，1 朋友圈，3 保存到相册
     */
    @SuppressLint("CheckResult")
    private void shareCardImage(File file, int type) {
        // Captures the card on the main thread, then compresses and saves it on an IO thread, then
        // reports back on the main thread. The map step recycles the bitmap after saving it, so
        // the bitmap cannot be used afterwards. On Android 11 and later, the saved file is passed
        // to StorageUtils.saveFileToDownloads and the Uri it returns is used; earlier versions use
        // a file Uri.
        Observable.create(this::captureCardBitmap)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map((Bitmap bitmap) -> {
                    Uri result = null;
                    if (bitmap != null) {
                        boolean saved = BitmapUtils.saveAsPng(bitmap, file,100);
                        bitmap.recycle();
                        if(saved) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                result = StorageUtils.saveFileToDownloads(this, file, file.getName());
                            } else {
                                result = Uri.fromFile(file);
                            }
                        }
                    }
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Uri uri) -> {
                    // onDataReady runs in both the success and error branches, pairing with the
                    // showLoading call made in captureCardBitmap.
                    onDataReady();
                    if(uri != null) {
                        // Type 3 means save only, so it shows the saved message instead of
                        // sharing; types 0 and 1 go to WeChat.
                        if(type != 3) {
                            shareImageToWeChat(uri, type);
                        } else {
                            showSaveSuccess(file);
                        }
                    } else {
                        ToastUtils.showText("");
                    }
                }, (Throwable throwable) -> {
                    // 图片生成或保存失败（map 不能返回 null）
                    onDataReady();
                    ToastUtils.showText("");
                });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing Intent returns before any field or view is set, which leaves shop null.
        if(intent == null) {
            return;
        }
        shop = (StallHomeEntity.Shop) intent.getSerializableExtra(SHOP_EXTRA_KEY);
        // Every later step reads the shop, so a null extra shows an error and closes the screen.
        if(shop == null) {
            ToastUtils.showRes(R.string.message_error);
            finish();
            return;
        }
        shareRecorder = new ReportBusiness(this);
        weChatShareHelper = new WxShareHelper();
        shareDialogHelper = new QqShare(this);
        qqShareListener = new QqShareListener();
        shareUrl = "https://app-h5.example/shop/" + shop.id;
        Date now = new Date();
        // The hour-precision stamp uses the default locale and is taken only here, so the share
        // file name stays fixed for this activity instance.
        hourStamp = new SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault()).format(now);
        mShopNameTv.setText(shop.shop_name);
        if(!TextUtils.isEmpty(shop.intro)) {
            mSloganTv.setText(shop.intro);
        } else {
            mSloganTv.setText("");
        }
        // The address and phone rows are hidden with GONE when their text is empty, so the card
        // shows no blank rows.
        if(!TextUtils.isEmpty(shop.address)) {
            mAddressLayout.setVisibility(View.VISIBLE);
            mAddressTv.setText(shop.address);
        } else {
            mAddressLayout.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(shop.telephone)) {
            mPhoneLayout.setVisibility(View.VISIBLE);
            StringBuilder pb = new StringBuilder();
            // Comma-separated numbers are shown one per line. For example, "111,222" builds
            // "111\n222\n", and the trailing newline is then removed to give "111\n222".
            // String.split drops trailing empty parts, so a value made only of commas gives an
            // empty array: the phone text is then empty while the row stays visible.
            String[] tels = shop.telephone.split(",");
            if(tels.length > 0) {
                for(String t: tels) {
                    pb.append(t);
                    pb.append("\n");
                }
                if(pb.toString().endsWith("\n")) {
                    pb.deleteCharAt(pb.length() - 1);
                }
            }
            mPhoneTv.setText(pb.toString());
        } else {
            mPhoneLayout.setVisibility(View.GONE);
        }
        loadMiniprogramQr();
    }

    /**
     * Decodes the bundled shop icon and compresses it to JPEG bytes, which shareMiniprogram passes
     * on to WeChat.
     */
    private void encodeShareIcon(ObservableEmitter<byte[]> emitter) throws Throwable {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_miniprogram_shop_icon);
        byte[] data = BitmapUtils.compressToBytes(Bitmap.CompressFormat.JPEG, bitmap, 120);
        emitter.onNext(data);
    }

    private void shareMiniprogram(byte[] data) throws Throwable {
        // The mini-program path carries the shop id as a query parameter, and shareUrl is passed
        // as well. A share is reported through shareRecorder only when the WeChat helper returns
        // success.
        boolean success = weChatShareHelper.shareMiniProgram("/pages/stall?id=" + shop.id, shop.shop_name,"", data, shareUrl);
        if(!success) {
            ToastUtils.showRes(R.string.wx_share_uninstall);
        } else {
            shareRecorder.submitReport(ReportBusiness.TYPE_SECOND, ReportBusiness.TYPE_THIRD, String.valueOf(shop.id));
        }
    }

    /**
     * Asks the presenter for a mini-program code for this shop. If the reply holds a Base64 image,
     * it is decoded and loaded into mQRCodeIv and qrLoaded is set. An error or an empty reply
     * instead starts LoadQrCodeTask on the application's executor, which draws a QR code of
     * shareUrl.
     */
    private void loadMiniprogramQr() {
        MiniprogramPresenter presenter = new MiniprogramPresenter(this, new ResultCallback<WeiXinMiniprogramEntity>() {

            @Override
            public void onError(ApiError2 result) {
                new LoadQrCodeTask().executeOnExecutor(BaseApplication.instance.getExecutor());
            }

            @Override
            public void onSuccess(WeiXinMiniprogramEntity data) {
                if(data != null && !TextUtils.isEmpty(data.Base64String)) {
                    ImageLoader.getInstance().load(StallHomeShareActivity.this, BitmapUtils.decodeBase64Bytes(data.Base64String)).into(mQRCodeIv);
                    qrLoaded = true;
                } else {
                    new LoadQrCodeTask().executeOnExecutor(BaseApplication.instance.getExecutor());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                StallHomeShareActivity.this.showLoading(StallHomeShareActivity.this.getString(R.string.loading_dialog_loading), true);
            }
        });
        presenter.loadMiniprogramCode("shop",shop.id + "");
    }

    /**
     * Returns true only for an existing regular file; a null file, a missing path or a directory
     * gives false.
     */
    private boolean isValidFile(File file) {
        if(file == null) {
            return false;
        }
        return file.exists() && file.isFile();
    }

    @SuppressLint("CheckResult")
    private void requestMiniprogramShare() {
        // The icon is encoded on an IO thread and the share runs on the main thread.
        // bindUntilEvent(DESTROY) disposes the chain when the activity is destroyed, so
        // shareMiniprogram is not called after that.
        Observable.create(this::encodeShareIcon)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::shareMiniprogram);
    }

    /**
     * WeChat, moments and download first request storage permission and do their work only in the
     * success callback; QQ and mini program start at once. Moments submits its share report as
     * soon as image generation starts. The mini-program share is reported later, inside
     * shareMiniprogram, and only when WeChat accepts it.
     */
    @OnClick({R.id.ll_wx, R.id.ll_circle, R.id.ll_qq, R.id.ll_miniprogram, R.id.ll_download})
    public void shareClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        File shareFile = getShareImageFile();
                        shareCardImage(shareFile, 0);
                        AnalyticsUtils.onEvent(StallHomeShareActivity.this,
                                "share_shop_click",
                                "click",
                                "wechartFriends");
                        MinerixTracking.trackExposureWithIndexAndSegment(StallHomeShareActivity.this, "c_shopshare", "wechat", null, "page_name=" + shop.id);
                    }
                });
                break;
            case R.id.ll_circle:
                PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        File shareFile = getShareImageFile();
                        shareCardImage(shareFile, 1);
                        shareRecorder.submitReport(ReportBusiness.TYPE_SECOND, ReportBusiness.TYPE_THIRD, String.valueOf(shop.id));
                        AnalyticsUtils.onEvent(StallHomeShareActivity.this,
                                "share_shop_click",
                                "click",
                                "wechartMonment");
                        MinerixTracking.trackExposureWithIndexAndSegment(StallHomeShareActivity.this, "c_shopshare", "moment", null, "page_name=" + shop.id);
                    }
                });
                break;
            case R.id.ll_qq:
                shareToQq();
                AnalyticsUtils.onEvent(this,
                        "share_shop_click",
                        "click",
                        "qqFriend");
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_shopshare", "qq", null, "page_name=" + shop.id);
                break;
            case R.id.ll_miniprogram:
                requestMiniprogramShare();
                MinerixTracking.trackExposureWithIndexAndSegment(this, "c_shopshare", "miniprograms", null, "page_name=" + shop.id);
                break;
            case R.id.ll_download:
                PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        File shareFile = getShareImageFile();
                        // The same instance always gets the same path, so a card saved earlier is
                        // not written again; only the success message is shown.
                        if(isValidFile(shareFile)) {
                            showSaveSuccess(shareFile);
                        } else {
                            shareCardImage(shareFile, 3);
                        }
                        MinerixTracking.trackExposureWithIndexAndSegment(StallHomeShareActivity.this, "c_shopshare", "download", null, "page_name=" + shop.id);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Views must exist before ButterKnife.bind can find them, and initData reads the bound
        // fields, so the binding has to be done before initData uses them.
        setContentView(R.layout.activity_stall_home_share);
        ButterKnife.bind(this);
    }

    private class LoadQrCodeTask extends AsyncTask<Void, Void, Void> {

        /**
         * Written in doInBackground on a worker thread and read in onPostExecute on the main
         * thread; AsyncTask runs the second only after the first finishes.
         */
        private Bitmap qrBitmap;
        @Override
        protected Void doInBackground(Void... voids) {
            // Draws a black QR code of shareUrl, 100dp square, converted to pixels for this
            // device.
            qrBitmap = QrCodeUtils.createQrBitmap(shareUrl, Color.BLACK, DensityUtils.dpToPx(StallHomeShareActivity.this, 100.0F), DensityUtils.dpToPx(StallHomeShareActivity.this, 100.0F));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onDataReady();
            // A null bitmap leaves the image view unchanged, but onDataReady still runs.
            if(qrBitmap != null) {
                mQRCodeIv.setImageBitmap(qrBitmap);
            }
        }
    }
}
