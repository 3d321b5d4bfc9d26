/*
 * Shows every image of one product in a three-column grid, preselects all of them, and saves the
 * chosen ones to shared storage. initView binds the views, injects the route extras and parses the
 * product item. initData then builds the adapter from that item and asks ProductAllImagePresenter
 * for the image list of mId. The adapter's selectedPositions list, which holds indices into
 * imageList as strings, is shared by selectAllImages, the selection listener and downloadSelected.
 * Tapping download checks storage permissions and otherwise opens an explanation dialog. The files
 * are fetched on an IO thread, and the result is reported on the main thread.
 */
package com.draletia.vvic.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoration.SpaceItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProductAllImageAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ProductAllImageEntity;
import com.draletia.vvic.entity.ProductAllImageEntitys;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.mvp.presenter.ProductAllImagePresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import hash.HashUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/ProductDownloadImgActivity")
public class ProductDownloadImgActivity extends AppModuleActivity implements View.OnClickListener {

    /**
     * Product id taken from the route extras; it is sent to the presenter and also used for the
     * analytics params and the download click tracking.
     */
    @Autowired
    String mId;
    /**
     * JSON of a ProductDetailEntity.Item, parsed in initView; the parsed item only supplies the
     * adapter's item type.
     */
    @Autowired
    String mProductItemStr;
    @Autowired
    int mType;
    @Bind(R.id.rv_image)
    RecyclerView mRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_download)
    TextView mDownloadTv;

    private ProductAllImageAdapter adapter;
    private ProductDetailEntity.Item item;
    /**
     * Backing list shared with the adapter; selectedPositions refers to it by index, so entries
     * must keep their order once selected.
     */
    private List<ProductAllImageEntity> imageList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_product_download_img);
        ButterKnife.bind(this);
        // Injection must come before the parse below, or mProductItemStr would still be unset when
        // it is read.
        ARouter.getInstance().inject(this);
        item = JsonUtils.parseJson(mProductItemStr, ProductDetailEntity.Item.class);
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mId);
        return params;
    }

    @Override
    protected void initData() {
        mDownloadTv.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 1.0F),
                DensityUtils.dp2px(this, 2.0F), DensityUtils.dp2px(this, 3.0F)));
        // If the item JSON did not yield an object, item type 1 is passed to the adapter.
        adapter = new ProductAllImageAdapter(this, imageList, (item == null ? 1 : item.item_type), Integer.MAX_VALUE);
        mRecyclerView.setAdapter(adapter);
        // The count comes from the adapter; zero disables the download button and any positive
        // count enables it.
        adapter.setImageSelectListener(selectedCount -> onSelectionChanged(selectedCount));
        loadImages();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("选择图片");
        return 1;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_download) {
            // Both read and write storage permissions are needed; if either is missing, the
            // explanation dialog appears instead of a download.
            if (DensityUtils.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                downloadSelected();
            } else {
                showPermissionDialog();
            }
        }
        // Tracking is recorded for every click, whether or not it hit the download button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Retry handler for the state view's error screens; it reloads only when a network is
     * connected, otherwise it shows a toast and leaves the error screen in place.
     */
    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View reloadView) {
            if (NetworkUtils.isNetworkConnected(ProductDownloadImgActivity.this)) {
                loadImages();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    private void loadImages() {
        new ProductAllImagePresenter(this, new ResultCallback<ProductAllImageEntitys>() {
            @Override
            public void onError(ApiError2 error) {
                // Code -50005 selects the network-error screen and any other code the generic
                // failure screen; both retry through NetworkRetryListener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new NetworkRetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new NetworkRetryListener());
                }
            }

            @Override
            public void onSuccess(ProductAllImageEntitys entitys) {
                // Window images are added before description images, and empty strings are
                // skipped, so window [a, ""] and description [b] give a at index 0 and b at index
                // 1. A null response leaves the grid unchanged.
                if (entitys != null) {
                    List<String> window_imgs = entitys.window_imgs;
                    if (window_imgs != null && window_imgs.size() > 0) {
                        for (String img : window_imgs) {
                            if (!TextUtils.isEmpty(img)) {
                                ProductAllImageEntity entity = new ProductAllImageEntity();
                                entity.url = img;
                                imageList.add(entity);
                            }
                        }
                    }
                    List<String> desc_imgs = entitys.desc_imgs;
                    if (desc_imgs != null && desc_imgs.size() > 0) {
                        for (String img : desc_imgs) {
                            if (!TextUtils.isEmpty(img)) {
                                ProductAllImageEntity entity = new ProductAllImageEntity();
                                entity.url = img;
                                imageList.add(entity);
                            }
                        }
                    }
                    // Selecting before the refresh makes the first drawn grid show every image
                    // already selected.
                    selectAllImages();
                    adapter.notifyDataSetChanged();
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
        }).loadProductImages(mId);
    }

    private void downloadSelected() {
        List<String> images = new ArrayList<>();
        // Each stored index is parsed back and looked up, so "2" yields the third image's url; the
        // download order follows the selection list.
        for (String position : adapter.selectedPositions) {
            int i = Integer.parseInt(position);
            images.add(imageList.get(i).url);
        }
        startDownload(images);
        // Tracked as soon as the download has been started, not when it finishes, since
        // startDownload returns before the files are saved.
        MinerixTracking.trackClick(this, "c_share_pics_download", mId);
    }

    private void tryDownload() {
        // The button's enabled state reflects that at least one image is selected; the callback
        // given to PermissionHelper starts the download.
        if (mDownloadTv.isEnabled()) {
            PermissionHelper.requestStoragePermissions(this, () -> {
                downloadSelected();
            });
        } else {
            ToastUtils.show("请先选择图片");
        }
    }

    private void selectAllImages() {
        // Rebuilds the selection to cover every image: three images get numbers 1, 2, 3 and
        // positions "0", "1", "2". An empty list changes nothing and leaves the button as it was.
        int size = imageList.size();
        if (size > 0) {
            List<String> selectedPositions = adapter.selectedPositions;
            selectedPositions.clear();
            for (int i = 0; i < size; i++) {
                ProductAllImageEntity entity = imageList.get(i);
                entity.number = i + 1;
                entity.showTransparent = false;
                selectedPositions.add(String.valueOf(i));
            }
            mDownloadTv.setEnabled(true);
        }
    }

    private void onSelectionChanged(int count) {
        adapter.notifyDataSetChanged();
        // tryDownload reads this enabled state to decide between downloading and the "select
        // first" toast.
        mDownloadTv.setEnabled(count > 0);
    }

    /**
     * Fetches the urls one after another on the IO thread and emits one list with only the files
     * that succeeded, so a partial failure still gives a non-empty list.
     */
    private void saveImages(List<String> images, ObservableEmitter<List<File>> emitter) throws Throwable {
        int size = images.size();
        List<File> files = new ArrayList<>();
        // Hashing the url together with the current time gives a repeated url a different file
        // name on each run.
        for (int i = 0; i < size; i++) {
            // 设置文件名
            String fileName = HashUtil.hash(images.get(i) + System.currentTimeMillis()) + ".jpg";
            File downloadFile;
            // On Android 11 and later, the file goes to the preferred external share directory and
            // is then copied into Downloads, and the resulting uri is scanned; earlier versions
            // scan the file's own uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                downloadFile = new File(StorageUtils.getImageShareDirPreferExternal(ProductDownloadImgActivity.this), fileName);
            } else {
                downloadFile = new File(StorageUtils.getImageShareDir(ProductDownloadImgActivity.this), fileName);
            }
            // 下载到文件
            boolean isSuccess = StorageUtils.downloadToFile(downloadFile, images.get(i));
            Uri uri;
            if (isSuccess) {
                files.add(downloadFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    uri = StorageUtils.saveFileToDownloads(ProductDownloadImgActivity.this, downloadFile, fileName);
                } else {
                    uri = Uri.fromFile(downloadFile);
                }
                // 发送广播 -- 图库
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(intent);
            } else {
                // A failed download removes any partial file so it is not left behind in the share
                // directory.
                if (downloadFile.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    downloadFile.delete();
                }
            }
        }
        // Emitted once, after every url has been tried.
        emitter.onNext(files);
    }

    @SuppressLint("CheckResult")
    private void startDownload(List<String> images) {
        showLoadingDialog(getString(R.string.loading_dialog_downloading));
        Observable.create(new ObservableOnSubscribe<List<File>>() {
            @Override
            public void subscribe(ObservableEmitter<List<File>> emitter) throws Throwable {
                saveImages(images, emitter);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(files -> {
                    onDownloadFinished(files);
                });
    }

    private void onDownloadFinished(List<File> downloadFiles) throws Throwable {
        onDataReady();
        // An empty list means no url was saved; one or more saved files count as success, even if
        // others failed.
        if (downloadFiles.size() == 0) {
            ToastUtils.show("图片下载失败");
        } else {
            ToastUtils.show("下载完成");
        }
    }

    /**
     * Builds the storage explanation dialog; its authorize button calls tryDownload, and no
     * listener is set on the cancel button.
     */
    private void showPermissionDialog() {
        ConfirmDialog.Builder dialog = new ConfirmDialog.Builder(this);
        dialog.setContent(getString(R.string.m_base_str_permissions_explanation_files));
        dialog.setRightText(getString(R.string.lib_base_str_authorize));
        dialog.setLeftText(getString(R.string.lib_base_str_cancel));
        dialog.setRightColor(Color.parseColor("#F41A51"));
        dialog.setRightListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                tryDownload();
            }
        });
        dialog.build().show();
    }
}
