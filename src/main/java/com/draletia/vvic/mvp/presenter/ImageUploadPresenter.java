/*
 * Uploads images in one of three forms: a byte array, a single File, or a list of Files. Each
 * upload method records its form in uploadType, builds the matching body or parts into its own
 * field, and calls execute(). createSourceObservable then picks the ApiService call by uploadType.
 * Fields left from an earlier upload of another form stay set but are not read.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ImageUploadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 图片上传
 */
public class ImageUploadPresenter extends AppModelPresenter<ImageUploadEntity> {

    /**
     * 0 means a single file, 1 means a file list and 2 means a byte array. createSourceObservable
     * treats every value other than 0 and 1 as the byte form.
     */
    private int uploadType;
    private MultipartBody.Part filePart;
    private List<MultipartBody.Part> fileParts;
    private RequestBody imageBody;

    public ImageUploadPresenter(RxAppCompatActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<ImageUploadEntity> getModelClass() {
        return ImageUploadEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        if (uploadType == 0) {
            return ApiService.uploadImageFile(filePart);
        } else if (uploadType == 1) {
            return ApiService.uploadImageFiles(fileParts);
        } else {
            return ApiService.uploadImageByte(imageBody);
        }
    }

    /**
     * (byte[]类型)上传图片1张
     */
    public void uploadImageBytes(byte[] imageBytes) {
        uploadType = 2;
        imageBody = RequestBody.create(MediaType.parse("image/*"), imageBytes);
        execute();
    }

    /**
     * File上传图片1张
     */
    public void uploadImageFile(File imgFile) {
        uploadType = 0;
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imgFile);
        // MultipartBody.Part 的 key 是 image
        filePart = MultipartBody.Part.createFormData("image", imgFile.getName(), requestFile);
        execute();
    }

    /**
     * 批量上传图片
     */
    public void uploadImageFiles(List<File> imgFiles) {
        uploadType = 1;
        // A new list on each call replaces any earlier batch. An empty imgFiles list gives zero
        // parts, and execute() still runs.
        fileParts = new ArrayList<>();
        for (File imgFile : imgFiles) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
            // Every part reuses the form key "image", so three files give three parts under the
            // same key. This local name shadows the field, which is why the add goes through
            // this.fileParts.
            MultipartBody.Part fileParts = MultipartBody.Part.createFormData("image", imgFile.getName(), requestFile);
            this.fileParts.add(fileParts);
        }
        execute();
    }
}
