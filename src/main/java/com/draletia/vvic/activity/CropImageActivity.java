/*
 * Lets the user mark a region of a product image and returns it to the caller as a
 * LookingSameRequestEntity. initData binds views, injects the image url and product id, and closes
 * at once if the url is empty. After storage permission is granted it sets the crop box to -1 and
 * calls loadCropImage. That method downloads the image to a file on an io thread and, back on the
 * main thread, calls itself again with the local path to set up the crop view, whose changes
 * update requestEntity. The search button puts requestEntity into the result, and cancel just
 * finishes.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.imgcrop.CropImageView3;
import com.lorlavik.lib.ui.imgcrop.CropWapperRelativeLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.req.LookingSameRequestEntity;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import logging.LogUtils;
import toast.ToastUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

@Route(path = "/app/CropImageActivity")
public class CropImageActivity extends AppModuleActivity {

    @Bind(R.id.fl_container)
    LinearLayout mCropContainerFrameLayout;
    @Bind(R.id.rl_cropwapper)
    CropWapperRelativeLayout mCropWapperRelativeLayout;

    /**
     * Filled from the same-named intent extra when ARouter injects in initData, and null before
     * that.
     */
    @Autowired
    String mCurrentImgUrl;
    /**
     * Stays 0 unless the intent holds the extra; it is used as the page_name of the crop tracking
     * event.
     */
    @Autowired
    long mProductId;

    public static final String RESULT_KEY = "crop_image";
    /**
     * Also passed to setResult as the result code, not only used as a request code.
     */
    public static final int REQUEST_CODE_CROP = 888;

    @Bind(R.id.cropImg)
    CropImageView3 mCropImageView;
    @Bind(R.id.tv_cancel)
    TextView mCancelTv;
    @Bind(R.id.tv_reset)
    TextView mResetTv;
    @Bind(R.id.tv_looking_same)
    TextView mLookingSameTv;

    /**
     * Kept so onDestroy can cancel a download that is still running.
     */
    private Disposable downloadDisposable;
    /**
     * Crop box stored as two corners; all four values are set to -1 when cropping starts and again
     * on reset.
     */
    private LookingSameRequestEntity requestEntity = new LookingSameRequestEntity();
    /**
     * Null until a download succeeds; loadCropImage chooses between downloading and setting up the
     * crop view by checking it.
     */
    private String localImagePath;

    @Override
    protected int initTitleBar() {
        return 0;
    }

    /**
     * The search button returns the activity's own intent, with requestEntity added under
     * RESULT_KEY and REQUEST_CODE_CROP as the result code.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_reset, R.id.tv_looking_same})
    void iconClick(View v) {
        switch (v.getId()) {
            case R.id.tv_looking_same:
                Intent in = getIntent();
                in.putExtra(RESULT_KEY, requestEntity);
                setResult(REQUEST_CODE_CROP, in);
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            // Reset clears both the selection shown on screen and the stored coordinates.
            case R.id.tv_reset:
                mCropWapperRelativeLayout.reset();
                requestEntity.x1 = -1;
                requestEntity.y1 = -1;
                requestEntity.x2 = -1;
                requestEntity.y2 = -1;
                break;
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_crop_image);
    }

    @SuppressLint("CheckResult")
    private void loadCropImage() {
        // Second pass after the download: clears the loading state and gives the crop view both
        // the local file and the original url.
        if (!TextUtils.isEmpty(localImagePath)) {
            onDataReady();
            mCropWapperRelativeLayout.requestLayout();
            mCropWapperRelativeLayout.setupCrop(mCropImageView, localImagePath, mCurrentImgUrl, this::onCropChanged);
        } else {
            showLoading(getString(R.string.loading_dialog_loading), false);
            // The name includes the current time in milliseconds, so each call picks its own file
            // name in the upload directory.
            String imageName = "download_" + System.currentTimeMillis() + ".jpg";
            File imageFile = new File(StorageUtils.getUploadDirPreferExternal(this), imageName);
            if (imageFile.exists() && imageFile.isFile()) {
                localImagePath = imageFile.getAbsolutePath();
                loadCropImage();
            } else {
                // writeImageFile emits exactly one value and then completes. The download runs on
                // the io scheduler and the result is handled on the main thread.
                downloadDisposable = Flowable.<Boolean>create(emitter -> writeImageFile(imageFile, emitter), BackpressureStrategy.ERROR)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> onDownloadResult(imageFile, result),
                                this::onDownloadError);
            }
        }
    }

    /**
     * Converts the reported origin and size into corners. Example: x1 10, y1 20, width 100 and
     * height 50 give x2 110 and y2 70.
     */
    private void onCropChanged(String corpResultUrl, int x1, int y1, int width, int height) {
        LogUtils.debug("onCropActionUp corpResultUrl=" + corpResultUrl);
        requestEntity.x1 = x1;
        requestEntity.y1 = y1;
        requestEntity.x2 = x1 + width;
        requestEntity.y2 = y1 + height;
        MinerixTracking.recordEvent(this,"c_img_crop",null,null,"page_name="+mProductId);
    }

    /**
     * A failed download deletes any partial file and emits false rather than an error, so
     * onDownloadResult handles it. An exception thrown by the download reaches onDownloadError
     * instead.
     */
    private void writeImageFile(File imageFile, FlowableEmitter<Boolean> emitter) throws Throwable {
        boolean result = StorageUtils.downloadToFile(imageFile, mCurrentImgUrl);
        if (result) {
            emitter.onNext(true);
        } else {
            if (imageFile.exists() && imageFile.isFile())
                imageFile.delete();
            emitter.onNext(false);
        }
        emitter.onComplete();
    }

    /**
     * On success it stores the path and calls loadCropImage again, which now takes the setup
     * branch. On failure it shows a network error toast, clears the loading state and closes the
     * screen.
     */
    private void onDownloadResult(File imageFile, Boolean result) throws Throwable {
        if (result) {
            localImagePath = imageFile.getAbsolutePath();
            loadCropImage();
        } else {
            ToastUtils.showMessage(getString(R.string.net_error_msg));
            onDataReady();
            finish();
        }
    }

    /**
     * Exceptions from the download end the same way as a failed download, but the toast shows the
     * exception's message.
     */
    private void onDownloadError(Throwable throwable) throws Throwable {
        ToastUtils.showMessage(throwable.getMessage());
        onDataReady();
        finish();
    }

    @Override
    protected void initData() {
        // Views are bound and extras injected here, so those fields are null until initData runs.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Without an image url there is nothing to crop, so the screen closes before asking for
        // permission.
        if (TextUtils.isEmpty(mCurrentImgUrl)) {
            finish();
            return;
        }
        // Cropping starts only in the permission success callback; no other permission outcome is
        // handled here.
        PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
                requestEntity.x1 = -1;
                requestEntity.y1 = -1;
                requestEntity.x2 = -1;
                requestEntity.y2 = -1;
                loadCropImage();
            }
        });
    }

    /**
     * Disposing stops a pending result from reaching onDownloadResult after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
            downloadDisposable = null;
        }
    }
}
