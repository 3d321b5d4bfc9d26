/*
 * Face-to-face invitation screen that shows a QR code and lets the user save the screen as an
 * image. The QR link is fetched from the server with the URL injected from the launching intent,
 * then drawn into the image view with Glide. Tapping the save view asks for storage permission.
 * Once permission is granted, the screen captures the window below the status bar, writes it as a
 * JPEG into the app's image cache directory and inserts it into the system photo gallery.
 */
package com.draletia.vvic.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.FissionRQCodeEntity;
import com.draletia.vvic.mvp.presenter.FissionRQCodePresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import bi.BiPage;
import hash.HashUtil;
import toast.ToastUtils;

/**
 * 面对面邀请好友
 */
@BiPage(biPageName = "invite_qrcode")
@Route(path = "/app/FissionFTFInvitationActivity")
public class FissionFTFInvitationActivity extends AppModuleActivity {
    @Autowired(name = "getRQCodeUrlValue")
    String qrCodeUrl = "";

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;
    @Bind(R.id.tv_save_img)
    TextView mSaveImgTv;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_fission_f_t_f_invitation);
        ButterKnife.bind(this);
        // Injection fills qrCodeUrl from the intent. loadQrCode reads that field, so injection
        // must happen before it runs.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_f_t_f_invitation));
        return 1;
    }

    @Override
    protected void initData() {
        loadQrCode();
    }

    private void loadQrCode() {
        new FissionRQCodePresenter(this, new ResultCallback<FissionRQCodeEntity>() {
            @Override
            public void onSuccess(FissionRQCodeEntity model) {
                // A null model or an empty link leaves the image view as the layout set it.
                if (model != null && !TextUtils.isEmpty(model.qrCodeLink)) {
                    Glide.with(FissionFTFInvitationActivity.this).load(model.qrCodeLink).into(ivQrCode);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            // Both loading hooks are empty, so no loading indicator appears while the QR request
            // runs.
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        }).loadFissionRQCode(qrCodeUrl);
    }


    /**
     * 点击回调方法
     */
    @OnClick({R.id.tv_save_img})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_save_img) {
            PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
                @Override
                public void onSuccess() {
                    // Capture and save happen only in the permission success callback. The
                    // tracking call below runs on every tap, whether permission is granted or not.
                    saveBitmapToAlbum(captureScreenBitmap(FissionFTFInvitationActivity.this));
                }
            });
            //埋点 ___ 保存图片
            MinerixTracking.trackClickInSection(FissionFTFInvitationActivity.this, "invite_qrcode", "c_save_img", "-");
        }
    }

    /**
     * 1.截取全屏
     *
     * @return bitmap of screen
     */
    public Bitmap captureScreenBitmap(Activity activity) {
        // The save view is hidden with INVISIBLE rather than GONE, so the layout does not shift
        // and the view does not appear in the capture. It is shown again before returning.
        mSaveImgTv.setVisibility(View.INVISIBLE);
        View cv = activity.getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Rect frame = new Rect();
        cv.getWindowVisibleDisplayFrame(frame);
        // The visible frame's top is the status bar height, which is cut off. With frame.top at 72
        // and a display height of 2340 pixels, the bitmap starts at row 72 and is 2268 rows tall.
        int stateHeight = frame.top;
        WindowManager manager = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        Bitmap bmp = Bitmap.createBitmap(cv.getDrawingCache(), 0, stateHeight, width, height - stateHeight);
        cv.destroyDrawingCache();
        cv.setDrawingCacheEnabled(false);
        mSaveImgTv.setVisibility(View.VISIBLE);
        return bmp;
    }

    /**
     * 2.将图片保存到相册
     */
    public void saveBitmapToAlbum(Bitmap bitmap) {
        File appDir = StorageUtils.getImageCacheDir(this);
        // The file name is a hash of the current time in milliseconds plus .jpg, so each save gets
        // a name derived from its time.
        String fileName = HashUtil.hash(String.valueOf(System.currentTimeMillis())) + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream even when compression or writing throws. Any
        // failure shows the save-failed toast and stops before the gallery insert.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(getString(R.string.str_shot_save_fail));
            return;
        }
        //保存图片后发送广播通知更新数据库
        try {
            // Copies the saved file into the MediaStore images collection. A missing file stops
            // here with the failure toast, and the cache copy stays in place either way.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            ToastUtils.show(getString(R.string.str_shot_save_fail));
            e.printStackTrace();
            return;
        }
        // After the insert, requests a media scan of the external storage root and shows the
        // success toast.
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(Environment.getExternalStorageDirectory())));
        ToastUtils.show(getString(R.string.str_ima_saved_successfully_please_see_photo_album));


    }

}
