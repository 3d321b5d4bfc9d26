/*
 * Lets the user crop a list of images that arrives as a JSON array under CROP_IMAGE_INFO_KEY, and
 * returns the updated list as JSON under the same key with RESULT_OK. initView parses the entities
 * and wires the controls to the crop view and to a horizontal list adapter that shares the entity
 * list. Selecting an entity with no local file downloads its originalUrl into the image cache on
 * an io thread before showing it. Confirming a crop saves the bitmap as a JPEG, uploads it through
 * ImageUploadPresenter, and on success stores the returned URL and ratio in the adapter and
 * selects the next unmodified entity. Finishing requires every entity to have modifyRegular set
 * and goes through a one-second delayed handler message.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hash.HashUtil;

import com.alibaba.fastjson.JSON;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.compose.RxLifecycleProvider;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.UploadCropImageAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ActivityImageCropBinding;
import com.draletia.vvic.entity.ImageUploadEntity;
import com.draletia.vvic.entity.UploadCropImageEntity;
import com.draletia.vvic.mvp.presenter.ImageUploadPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.constants.ScreenMetrics;

import toast.ToastUtils;

public class ImageCropActivity extends AppModuleActivity {
    /**
     * The adapter is built with this same list instance, so entity fields it sets are what
     * allEntitiesCropped, updateConfirmText and finishWithResult later read.
     */
    private List<UploadCropImageEntity> cropEntities = new ArrayList<>();
    private UploadCropImageAdapter cropAdapter;
    private ActivityImageCropBinding binding;
    /**
     * True while the top options layout is visible; the confirmText button toggles it, and
     * selecting a list item forces it back to true.
     */
    private boolean expanded = true;
    /**
     * Set while a download is in flight, so selecting another image without a local path shows a
     * toast instead of starting a second download; success and error both clear it.
     */
    private boolean downloading = false;
    /**
     * Message code used only for the delayed finish message queued by the resetText listener.
     */
    private int doneMessageWhat = 1008611;
    public static final String CROP_IMAGE_INFO_KEY = "get_crop_image_info_key";

    // Delivers the crop result once the delayed "done" message arrives
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages with any other code are ignored.
            if (msg.what == doneMessageWhat) {
                onDataReady();
                finishWithResult();
            }
        }
    };

    @Override
    protected void initData() {
        // The null check skips selection if the adapter has not been created yet; the label is
        // still recomputed from the entity list.
        if (cropAdapter != null) {
            cropAdapter.selectFirstUnmodified();
        }
        updateConfirmText();
    }

    @Override
    protected int initTitleBar() {
        return 0;
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_crop);
        // If the extra is missing or empty the list stays empty, so no entity can be selected or
        // cropped.
        String keyInfo = getIntent().getStringExtra(CROP_IMAGE_INFO_KEY);
        if (!TextUtils.isEmpty(keyInfo)) {
            List<UploadCropImageEntity> entities = JSON.parseArray(keyInfo, UploadCropImageEntity.class);
            cropEntities.addAll(entities);
        }

        // Finishes without calling setResult, so the caller gets no result data.
        binding.preview.setOnClickListener(v -> finish());
        binding.confirmText.setOnClickListener(v -> {
            expanded = !expanded;
            refreshExpandView();
        });

        // Each crop-area button sets the same index on both the crop view and the adapter: top 0,
        // mid 1, bottom 2, all 3. checkCropAreaOption maps an entity's stored cropArea back to
        // these buttons.
        binding.cropAreaGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_crop_all:
                    binding.cropView.setCropArea(3);
                    cropAdapter.setCropArea(3);
                    break;
                case R.id.rb_crop_bottom:
                    binding.cropView.setCropArea(2);
                    cropAdapter.setCropArea(2);
                    break;
                case R.id.rb_crop_mid:
                    binding.cropView.setCropArea(1);
                    cropAdapter.setCropArea(1);
                    break;
                case R.id.rb_crop_top:
                    binding.cropView.setCropArea(0);
                    cropAdapter.setCropArea(0);
                    break;
            }
        });

        // Only the 1:1 ratio button has an effect; any other mode id leaves the ratio unchanged.
        binding.modeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_ratio_11) {
                binding.cropView.setCropRatio(1f);
                cropAdapter.setCropRatio(1f);
            }
        });

        // Crops and uploads only when the selected entity already has a local file; while its
        // download is still pending, a toast asks the user to wait. A selected position outside
        // the list does nothing.
        binding.titleText.setOnClickListener(v -> {
            int selectedPosition = cropAdapter.getSelectedPosition();
            if (selectedPosition >= 0 && selectedPosition < cropEntities.size()) {
                if (!TextUtils.isEmpty(cropEntities.get(selectedPosition).localPath)) {
                    Bitmap bmp = binding.cropView.getCroppedBitmap();
                    uploadCroppedImage(bmp);
                } else {
                    ToastUtils.show("正在下载图片,请稍后...");
                }
            }
        });
        // cropAdapter is assigned after the listeners above are registered; they read the field
        // when they fire, not when they are set up.
        cropAdapter = new UploadCropImageAdapter(this, cropEntities);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.list.setLayoutManager(linearLayoutManager);
        binding.list.setAdapter(cropAdapter);
        // Selecting an item re-expands the options panel before the entity is downloaded or shown.
        cropAdapter.setOnCropSelectListener((position, entity) -> {
            expanded = true;
            refreshExpandView();
            onEntitySelected(entity);
        });

        // Finishing needs every entity cropped and a network connection; the result is then
        // delivered one second later through handler instead of immediately.
        binding.resetText.setOnClickListener(v -> {
            if (!allEntitiesCropped()) {
                ToastUtils.show("存在不符合1:1比例的图片，请继续完成裁剪");
                return;
            }

            if (!NetworkUtils.isConnected(this)) {
                ToastUtils.show("网络异常，请稍后重试！");
                return;
            }

            showLoadingDialog("请稍等...");
            handler.sendEmptyMessageDelayed(doneMessageWhat, 1000);
        });
        // The crop view starts on the middle band (1) before any entity is shown.
        binding.cropView.setCropArea(1);
    }

    /**
     * Counts entities not yet cropped and picks the 'to next' label when more than one remains.
     * For example, 3 entities with 1 done gives count 2 and the 'to next' label; with 1 or 0 left
     * the plain confirm label is used.
     */
    private void updateConfirmText() {
        int count = 0;
        for (UploadCropImageEntity entity : cropEntities) {
            if (!entity.modifyRegular) {
                count++;
            }
        }
        binding.titleText.setText(count > 1 ? R.string.str_btn_confirm_crop_to_next : R.string.str_btn_confirm_crop);
    }

    /**
     * An entity without localPath must be downloaded before showEntity runs; downloadImage's
     * success callback calls showEntity itself.
     */
    private void onEntitySelected(UploadCropImageEntity selectedEntity) {
        if (TextUtils.isEmpty(selectedEntity.localPath)) {
            if (downloading) {
                ToastUtils.show("正在下载图片...");
            } else {
                downloadImage(selectedEntity);
            }
        } else {
            showEntity(selectedEntity);
        }
    }

    /**
     * Returns true for an empty list, so finishing with no entities passes this check.
     */
    private boolean allEntitiesCropped() {
        for (UploadCropImageEntity entity : cropEntities) {
            if (!entity.modifyRegular) {
                return false;
            }
        }
        return true;
    }

    /**
     * Works on Schedulers.io() and delivers on the main thread. The stream is disposed when the
     * activity is destroyed.
     */
    @SuppressLint("CheckResult")
    private void downloadImage(UploadCropImageEntity selectedEntity) {
        showLoadingDialog("正在下载图片...");
        downloading = true;
        // The emitter is driven by downloadToFile; both the success and error callbacks clear
        // downloading on the main thread.
        Observable.<Boolean>create(emitter -> downloadToFile(selectedEntity, emitter))
                .compose(RxLifecycleProvider.from(this).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onDownloadSuccess(selectedEntity, aBoolean), throwable -> onDownloadError(throwable));
    }

    /**
     * Serialises the whole list back to JSON, including localPath values set by downloads and
     * fields the adapter updated.
     */
    private void finishWithResult() {
        ToastUtils.show("已完成图片裁剪，可前往上传");
        String keyList = JSON.toJSONString(cropEntities);
        Intent intent = new Intent();
        intent.putExtra(CROP_IMAGE_INFO_KEY, keyList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The cache file name is the hash of originalUrl plus .jpg, so a URL already downloaded reuses
     * its file without a network call. On failure, any file left at that path is deleted and an
     * error is emitted; on success, localPath is set here on the io thread before true is emitted.
     */
    private void downloadToFile(UploadCropImageEntity selectedEntity, ObservableEmitter emitter) throws Throwable {
        String fileName = HashUtil.hash(selectedEntity.originalUrl) + ".jpg";
        File dir = StorageUtils.getImageCacheDir(this);
        File toSave = new File(dir, fileName);
        boolean isSuccess = toSave.exists() ? true : StorageUtils.downloadFile(toSave, selectedEntity.originalUrl);
        if (isSuccess) {
            selectedEntity.localPath = toSave.getAbsolutePath();
        } else if (toSave.exists()) {
            toSave.delete();
        }

        if (isSuccess) {
            emitter.onNext(true);
        } else {
            emitter.onError(new Throwable());
        }
    }

    /**
     * Shows the entity passed to downloadImage, which may differ from the one now selected if the
     * user picked another item that already had a local file.
     */
    private void onDownloadSuccess(UploadCropImageEntity selectedEntity, Boolean aBoolean) throws Throwable {
        downloading = false;
        onDataReady();
        showEntity(selectedEntity);
    }

    /**
     * localPath stays empty, so selecting the entity again retries the download.
     */
    private void onDownloadError(Throwable throwable) throws Throwable {
        downloading = false;
        onDataReady();
        ToastUtils.show("图片加载失败！");
    }

    /**
     * The file name uses the current time in milliseconds, so each crop gets a new file. The JPEG
     * is written at quality 100, and its path is given to the adapter before the upload starts.
     */
    private File saveCroppedBitmap(Bitmap bmp) {
        String fileName = "cropped_" + System.currentTimeMillis() + ".jpg";
        File cropped = new File(StorageUtils.getCropDir(this), fileName);
        try {
            FileOutputStream out = new FileOutputStream(cropped);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            cropAdapter.setCroppedPath(cropped.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cropped;
    }

    // Crop area 0..2 map to top/mid/bottom, anything else means the whole image
    private void checkCropAreaOption(int cropArea) {
        // Forces the 1:1 ratio button, then checks the matching crop-area button. When that
        // changes the selection, the cropAreaGroup listener pushes the area to the crop view and
        // the adapter.
        binding.modeGroup.check(R.id.rb_ratio_11);
        int id;
        switch (cropArea) {
            case 0:
                id = R.id.rb_crop_top;
                break;
            case 1:
                id = R.id.rb_crop_mid;
                break;
            case 2:
                id = R.id.rb_crop_bottom;
                break;
            default:
                id = R.id.rb_crop_all;
        }
        binding.cropAreaGroup.check(id);
    }

    private void showEntity(UploadCropImageEntity selectedEntity) {
        // Loads the local file scaled to the screen width, then restores that entity's saved crop
        // area.
        binding.cropView.setImage(selectedEntity.localPath, ScreenMetrics.screenWidth);
        checkCropAreaOption(selectedEntity.cropArea);
    }

    private void refreshExpandView() {
        if (expanded) {
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.confirmText.setText(R.string.str_pack_up);
        } else {
            binding.confirmText.setText(R.string.str_unfold);
            binding.topLayout.setVisibility(View.GONE);
        }
        binding.confirmText.setSelected(expanded);
    }

    /**
     * Saves the bitmap to the crop directory and uploads it. On success, the first returned full
     * URL and the width/height ratio are stored for the selected item, the next unmodified item is
     * selected, and the label is recounted. An API error or an empty URL list only shows a toast.
     */
    private void uploadCroppedImage(Bitmap bmp) {
        ResultCallback<ImageUploadEntity> callback = new ResultCallback<ImageUploadEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show("出错了，请重新提交");
            }

            @Override
            public void onSuccess(ImageUploadEntity object) {
                if (object != null && EmptyCheckUtils.isNotEmpty(object.fullUrlImages)) {
                    String fullPath = object.fullUrlImages.get(0);
                    // Float division: 800x600 gives about 1.333. A height of 0 yields Infinity, or
                    // NaN when width is also 0, rather than an exception.
                    float ratio = (object.width * 1f) / object.height;
                    ToastUtils.show("已裁剪");
                    if (cropAdapter != null) {
                        cropAdapter.setCroppedResult(fullPath, ratio);
                        cropAdapter.selectFirstUnmodified();
                    }
                    updateConfirmText();
                } else {
                    ToastUtils.show("出错了，请重新提交");
                }
            }
        };
        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ImageCropActivity.this.showLoadingDialog("正在处理...");
            }
        };
        ImageUploadPresenter presenter = new ImageUploadPresenter(this, callback, loadingListener);
        File file = saveCroppedBitmap(bmp);
        presenter.uploadImageFile(file);
    }
}
