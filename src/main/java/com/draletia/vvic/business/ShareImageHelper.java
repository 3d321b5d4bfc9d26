/*
 * Builds a shareable product image and returns it as a Uri. shareFirstImage rejects a null
 * picture, then buildSharePreview inflates a detached preview layout and fills in the picture,
 * shop, title, price and count. Once storage permission is granted, generateShareImage runs a
 * chain of steps. emitShareBitmap draws a QR code of shareUrl, renderShareLayout puts it in the
 * layout and captures the whole view, saveBitmapToUri writes the PNG, and notifyShareResult
 * reports to the callback. Only context and shareUrl are shared state, and both are fixed in the
 * constructor.
 */
package com.draletia.vvic.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.BitmapUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.QrCodeUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.constants.ScreenMetrics;
import hash.HashUtil;

import java.io.File;

/**
 * @Description : 分享图片
 */
public class ShareImageHelper {

    private Context context;
    /**
     * Fixed for this helper's lifetime. A later login or logout does not change the uid part.
     */
    private String shareUrl;

    public ShareImageHelper(Context context, String itemId) {
        this.context = context;
        // itemId is joined as it is, so a null id becomes the text "null". Without a token the
        // link ends in an empty "uid=".
        this.shareUrl = "https://app-h5.mall.example/item/" + itemId + "?s=2&source=app-itemshare-1&uid=";
        if (AccountManager.getInstance().hasToken()) {
            this.shareUrl += AccountManager.getInstance().getUserId();
        }
    }

    @SuppressLint("CheckResult")
    private void generateShareImage(ImageView ivQrCode
            , RelativeLayout rlContent
            , File imgFile
            , ShareImageCallback callback) {
        // Steps switch threads on purpose. QR drawing runs on io, the view is measured, laid out
        // and captured on the main thread because views are touched there, the file is written on
        // io again, and the result returns on the main thread.
        Observable
                .create((ObservableOnSubscribe<Bitmap>) emitter
                        -> emitShareBitmap(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bitmap
                        -> renderShareLayout(ivQrCode, rlContent, bitmap))
                .observeOn(Schedulers.io())
                .map(bitmap
                        -> saveBitmapToUri(imgFile, bitmap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri imgUri) throws Throwable {
                        notifyShareResult(callback, imgUri);
                    }
                });
    }

    /**
     * Both sides are 110dp. For example, at density 3.0 each side is 330 px. One bitmap is emitted
     * and the stream is not completed.
     */
    private void emitShareBitmap(ObservableEmitter<Bitmap> emitter) throws Throwable {
        Bitmap bitmap = QrCodeUtils.createQrBitmap(shareUrl, Color.BLACK
                , DensityUtils.dp2px(context, 110)
                , DensityUtils.dp2px(context, 110));
        emitter.onNext(bitmap);
    }

    /**
     * ivQrCode and rlContent come from the same inflated preview, so the capture includes the QR
     * code set just above. A null bitmap leaves the QR view as the layout defines it.
     */
    private static Bitmap renderShareLayout(ImageView ivQrCode
            , RelativeLayout rlContent
            , Bitmap bitmap) throws Throwable {
        if (bitmap != null) {
            ivQrCode.setImageBitmap(bitmap);
        }
        // The layout is inflated with no parent and never attached. Width is forced to the screen
        // width, and height may grow only up to the screen height.
        int width = ScreenMetrics.screenWidth;
        int height = ScreenMetrics.screenHeight;
        // 执行layout方法后才能对控件进行绘制，否则得到的是一个空白图片
        rlContent.measure(
                View.MeasureSpec.makeMeasureSpec(
                        width,
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(
                        height,
                        View.MeasureSpec.AT_MOST));
        rlContent.layout(0, 0,
                rlContent.getMeasuredWidth(),
                rlContent.getMeasuredHeight());
        // getWidth and getHeight now hold the values set by the layout call above.
        return BitmapUtils.captureView(rlContent, rlContent.getWidth(), rlContent.getHeight());
    }

    /**
     * A null bitmap, or a failed save, gives a null Uri.
     */
    private Uri saveBitmapToUri(File imgFile, Bitmap bitmap) throws Throwable {
        // 保存图片
        boolean isGenerated = false;
        if (bitmap != null) {
            isGenerated = BitmapUtils.saveAsPng(bitmap, imgFile, 100);
            // The bitmap is recycled right after writing, so no later step may draw or reuse it.
            bitmap.recycle();
        }
        if (isGenerated) {
            Uri imgUri;
            // 存储图片到download
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From Android 11 (API 30) the file is copied into Downloads through StorageUtils,
                // and that Uri is used. Older versions use a plain file Uri of imgFile.
                imgUri = StorageUtils.saveFileToDownloads(context, imgFile, imgFile.getName());
            } else {
                imgUri = Uri.fromFile(imgFile);
            }
            return imgUri;
        }
        return null;
    }

    /**
     * A null callback drops the result. A null Uri becomes onError with a fixed message.
     */
    private static void notifyShareResult(ShareImageCallback callback, Uri imgUri) throws Throwable {
        if (callback != null) {
            if (imgUri != null) {
                callback.onSuccess(imgUri);
            } else {
                callback.onError("带商品二维码的首图，生成失败");
            }
        }
    }

    private void buildSharePreview(Uri imageUri, String shopName, String title, String price, String number
            , ShareImageCallback callback) {
        View inflate = View.inflate(context, R.layout.detail_share_first_img_layout, null);
        ImageView ivItemPic = inflate.findViewById(R.id.iv_img);
        // The picture is a square, screen width minus 15dp on each side. For example, 1080 px at
        // density 3.0 gives 1080 - 2 × 45 = 990 px.
        int mPicSideLen = ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 15) * 2;
        RelativeLayout.LayoutParams ivItemPicLayoutParams = (RelativeLayout.LayoutParams) ivItemPic.getLayoutParams();
        ivItemPicLayoutParams.height = mPicSideLen;
        ivItemPicLayoutParams.width = mPicSideLen;
        ivItemPic.setLayoutParams(ivItemPicLayoutParams);
        ivItemPic.setImageURI(imageUri);
        // 填充内容
        TextView tvShopName = inflate.findViewById(R.id.tv_shop_name);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvPriceHint = inflate.findViewById(R.id.tv_p);
        TextView tvPrice = inflate.findViewById(R.id.tv_price);
        TextView tvPriceError = inflate.findViewById(R.id.tv_price_error);
        TextView tvNum = inflate.findViewById(R.id.tv_num);
        tvShopName.setText(shopName);
        tvTitle.setText(title);
        // 价格显示
        if (!TextUtils.isEmpty(price)) {
            // Text that is not a number makes parseFloat throw NumberFormatException out of this
            // method, before permission is requested. For example, "12.5" is positive and is
            // shown, while "0" or "-1" hides the price and shows the error view.
            float ft = Float.parseFloat(price);
            if (ft > 0) {
                tvPriceHint.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.VISIBLE);
                tvPriceError.setVisibility(View.GONE);
                tvPrice.setText(NumberFormatUtils.formatTwoDecimalsFloat(ft));
            } else {
                tvPriceHint.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                tvPriceError.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty or null price is shown as "0.00", with the hint label visible.
            tvPriceHint.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvPriceError.setVisibility(View.GONE);
            tvPrice.setText("0.00");
        }
        // 数量
        if (!TextUtils.isEmpty(number)) {
            tvNum.setText(String.format("", number));
        } else {
            tvNum.setText("");
        }
        // These views are handed to generateShareImage, so the QR code and the capture both work
        // on this same inflated preview.
        ImageView ivQrCode = inflate.findViewById(R.id.iv_qr_code);
        RelativeLayout rlContent = inflate.findViewById(R.id.rl_content);
        // 检查权限
        PermissionHelper.requestStoragePermissions(context, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
                // The name comes from the source picture's path, so sharing the same picture again
                // overwrites the same file. A null path is hashed as "null".
                String hashName = HashUtil.hash(imageUri.getPath() + "");
                File dir;
                // （Android 11以上）创建公共分享图片存储域
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    dir = StorageUtils.getImageShareDirPreferExternal(context);
                } else {
                    dir = StorageUtils.getImageShareDir(context);
                }
                File imgFile = new File(dir, hashName + ".jpg");
                generateShareImage(ivQrCode, rlContent, imgFile, callback);
            }
        });
    }

    /**
     * Only imageUri is checked. The other texts and the callback may be null.
     */
    public void shareFirstImage(Uri imageUri, String shopName, String title, String price, String number
            , ShareImageCallback callback) throws NullPointerException {
        if (imageUri == null) {
            throw new NullPointerException("首图文件不存在");
        }
        buildSharePreview(imageUri, shopName, title, price, number, callback);
    }

    /**
     * Exactly one of the two methods is called per delivered result, on the main thread.
     */
    public interface ShareImageCallback {

        void onSuccess(Uri imgUri);

        void onError(String errorMsg);
    }
}
