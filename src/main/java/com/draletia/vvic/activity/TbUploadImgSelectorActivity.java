/*
 * Lets the user pick one image from a product's main and description images and then either hand
 * its URL back or open a crop screen for it. start and startWithDesc store the launch parameters
 * in static fields before the activity opens, and initData, onClick and startCrop read them later.
 * initView inflates and binds the layout. initData registers with EventBus and, once storage
 * permission is granted, builds the three-column grid, adapter and button listeners, then fetches
 * images into the shared entities list. The adapter keeps the checked flags, getCheckedUrl reads
 * them, and onDestroy unregisters from EventBus.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hash.HashUtil;

import decoration.SpaceItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.UploadImgSelectorCloseEvent;
import com.lorlavik.module.base.eventbus.EventStringCounts;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.TbUploadImgSelectorAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ProductAllImageEntitys;
import com.draletia.vvic.entity.TbUploadImgSelectorEntity;
import com.draletia.vvic.mvp.presenter.ProductAllImagePresenter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TbUploadImgSelectorActivity extends AppModuleActivity implements View.OnClickListener {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.btn_to_crop)
    Button mCropBtn;
    @Bind(R.id.btn_submit)
    Button mSubmitBtn;
    @Bind(R.id.rv_image)
    RecyclerView mRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * Created only inside the permission success callback, so it stays null until storage
     * permission is granted.
     */
    private TbUploadImgSelectorAdapter adapter;
    /**
     * The same list is handed to the adapter. fetchProductImages appends to it, and getCheckedUrl
     * scans it for the checked entry.
     */
    private List<TbUploadImgSelectorEntity> entities = new ArrayList<>();

    private static String productUrl;   //商品链接
    private static int maxCount;    //最大上传量
    private static int changePosition;  //修改图片的位置
    private static int cropWidth;   //裁剪宽
    private static int cropHeight;  //裁剪高
    private static boolean showDesc;    //是否展示详情图

    /**
     * Set once permission is granted. startCrop uses it as the folder for the cropped output file.
     */
    private File imageDir;

    /**
     * Values go into static fields rather than Intent extras, so the most recent call decides what
     * any new instance sees. showDesc is left untouched here and keeps whatever an earlier
     * startWithDesc set.
     */
    public static void start(Context context, String url, int maxCount, int changePosition, int cropWidth, int cropHeight) {
        productUrl = url;
        TbUploadImgSelectorActivity.maxCount = maxCount;
        TbUploadImgSelectorActivity.changePosition = changePosition;
        TbUploadImgSelectorActivity.cropWidth = cropWidth;
        TbUploadImgSelectorActivity.cropHeight = cropHeight;
        context.startActivity(new Intent(context, TbUploadImgSelectorActivity.class));
    }

    /**
     * Sets the extra flag first, then delegates so the shared fields are filled the same way as in
     * start.
     */
    public static void startWithDesc(Context context, String url, int maxCount, int changePosition, int cropWidth, int cropHeight, boolean showDesc) {
        TbUploadImgSelectorActivity.showDesc = showDesc;
        start(context, url, maxCount, changePosition, cropWidth, cropHeight);
    }

    @Override
    protected void initData() {
        // Registered before the permission request so a close event can finish the screen even
        // while permission is pending. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        //创建图片临时目录
        PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
                // Resolved before the listeners are attached, so the crop button can never run
                // startCrop without an output folder.
                imageDir = StorageUtils.getImageCacheDir(TbUploadImgSelectorActivity.this);
                // The submit button is shown only when changePosition is below 5. For example, 2
                // shows it, while 5 or more hides it and leaves cropping as the only action.
                mSubmitBtn.setVisibility(changePosition < 5 ? View.VISIBLE : View.GONE);
                mSubmitBtn.setOnClickListener(TbUploadImgSelectorActivity.this);
                mCropBtn.setOnClickListener(TbUploadImgSelectorActivity.this);
                GridLayoutManager layoutManager = new GridLayoutManager(TbUploadImgSelectorActivity.this, 3);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(TbUploadImgSelectorActivity.this, 1.0F), DensityUtils.dp2px(TbUploadImgSelectorActivity.this, 2.0F), DensityUtils.dp2px(TbUploadImgSelectorActivity.this, 3.0F)));
                // maxCount is passed on to the adapter together with the shared entities list.
                adapter = new TbUploadImgSelectorAdapter(TbUploadImgSelectorActivity.this, entities, maxCount);
                mRecyclerView.setAdapter(adapter);
                adapter.setOnItemCheckedListener(new TbUploadImgSelectorAdapter.OnItemCheckedListener() {
                    @Override
                    public void onItemChecked(int selectCounts) {
                        // The adapter reports how many items are checked, and both buttons are
                        // enabled only while that count is above zero.
                        mSubmitBtn.setEnabled(selectCounts > 0);
                        mCropBtn.setEnabled(selectCounts > 0);
                    }
                });

                // The first request is sent only after permission succeeds and the adapter exists,
                // because onSuccess calls notifyDataSetChanged on it.
                fetchProductImages();
            }
        });
    }

    /**
     * Builds a presenter with a result callback and a loading listener, then requests images for
     * productUrl. The first call comes from the permission callback, and later calls come from
     * RetryListener.
     */
    private void fetchProductImages() {
        ProductAllImagePresenter presenter = new ProductAllImagePresenter(this, new ResultCallback<ProductAllImageEntitys>() {
            @Override
            public void onError(ApiError2 apiError2) {
                // Error code -50005 shows the network-error view, and every other code shows the
                // generic load-failure view; both offer a retry.
                if (apiError2.getErrorCode() != -50005)
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                else
                    mVVICStateView.showNetworkError(new RetryListener());
            }

            @Override
            public void onSuccess(ProductAllImageEntitys productAllImages) {
                // A null result changes nothing, so the grid stays as it was.
                if (productAllImages != null) {
                    // Window images are appended before description images, and null or empty URLs
                    // are skipped. For example, window [a, "", b] and desc [c] give entities a, b,
                    // c.
                    if (productAllImages.window_imgs != null && productAllImages.window_imgs.size() > 0) {
                        for (String url : productAllImages.window_imgs) {
                            if (!TextUtils.isEmpty(url)) {
                                TbUploadImgSelectorEntity entity = new TbUploadImgSelectorEntity();
                                entity.url = url;
                                entities.add(entity);
                            }
                        }
                    }

                    if (productAllImages.desc_imgs != null && productAllImages.desc_imgs.size() > 0) {
                        for (String url : productAllImages.desc_imgs) {
                            if (!TextUtils.isEmpty(url)) {
                                TbUploadImgSelectorEntity entity = new TbUploadImgSelectorEntity();
                                entity.url = url;
                                entities.add(entity);
                            }
                        }
                    }
                    // The grid is refreshed only when a non-null result arrives.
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
        });

        // The request is keyed by the static productUrl set in start.
        presenter.loadProductImages(productUrl);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("从原商品选择");
        return 1;
    }

    @Override
    protected void initView() {
        // Binding must follow setContentView, because the views are looked up in the inflated
        // content.
        setContentView(R.layout.activity_tb_upload_img_selector);
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both buttons act on the first checked URL. It is empty when nothing is checked, which
        // sends control to the toast branch.
        String localUrl = getCheckedUrl();
        if (!TextUtils.isEmpty(localUrl)) {
            switch (v.getId()) {
                case R.id.btn_to_crop:
                    //检测网络
                    if (NetworkUtils.isConnected(this)) {
                        // Cropping is started only when the device reports a connection. Otherwise
                        // only a toast is shown and the screen stays open.
                        startCrop(localUrl);
                        AnalyticsUtils.onEvent(this, "upload_tb_choose_pic", "click", "onlineCut");
                    } else {
                        ToastUtils.show("网络异常，请稍后重试！");
                    }
                    break;
                case R.id.btn_submit:
                    // The event carries the chosen URL in name and the target slot changePosition
                    // in start. The screen then finishes without cropping.
                    EventStringCounts event = new EventStringCounts();
                    event.name = localUrl;
                    event.start = changePosition;
                    EventBus.getDefault().post(event);
                    AnalyticsUtils.onEvent(this, "upload_tb_choose_pic", "click", "confirm");
                    finish();
                    break;
            }
        } else {
            ToastUtils.show("图片链接地址不存在，无法选择该图片");
        }
        // Click tracking runs for every click, including the empty-URL case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns the URL of the first checked entity in list order, or an empty string when none is
     * checked.
     */
    private String getCheckedUrl() {
        for (TbUploadImgSelectorEntity entity : entities) {
            if (entity.isCheck) return entity.url;
        }
        return "";
    }

    /**
     * Packs the image URL, target position, input and output URIs and crop settings into a Bundle
     * for the crop screen.
     */
    private void startCrop(String imgUrl) {
        Intent intent = new Intent(this, TbUploadCropImgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tb.upload.crop.img.url", imgUrl);
        bundle.putInt("tb.upload.main.img.chang.position", changePosition);
        bundle.putParcelable("com.lorlavik.lib.common.gesture.InputUri", Uri.parse(imgUrl));
        // The file name is a hash of the URL plus the current time in milliseconds, so cropping
        // the same image twice produces different files in imageDir.
        String name = HashUtil.hash(imgUrl + System.currentTimeMillis()) + ".png";
        File outFile = new File(imageDir, name);
        bundle.putParcelable("com.lorlavik.lib.common.gesture.OutputUri", Uri.fromFile(outFile));
        // The same cropWidth and cropHeight pair is passed both as the aspect ratio and as the max
        // size values.
        bundle.putFloat("com.lorlavik.lib.common.gesture.AspectRatioX", cropWidth);
        bundle.putFloat("com.lorlavik.lib.common.gesture.AspectRatioY", cropHeight);
        bundle.putInt("com.lorlavik.lib.common.gesture.MaxSizeX", cropWidth);
        bundle.putInt("com.lorlavik.lib.common.gesture.MaxSizeY", cropHeight);
        bundle.putBoolean("com.lorlavik.lib.common.gesture.ShowCropGrid", false);
        bundle.putBoolean("tb.upload.is.show.img.desc", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Subscribe
    public void onEventMainThread(UploadImgSelectorCloseEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from arriving while the activity is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Re-runs fetchProductImages when a connection is present, otherwise shows a toast and keeps
     * the error view.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            //检测网络
            if (NetworkUtils.isConnected(TbUploadImgSelectorActivity.this)) {
                //刷新页面重新请求
                fetchProductImages();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
