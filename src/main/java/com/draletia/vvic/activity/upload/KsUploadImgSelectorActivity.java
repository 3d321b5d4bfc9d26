/*
 * Shows a product's existing images in a three-column grid so the user can pick one, then either
 * return its URL directly or send it to the crop screen. Launch extras set the mode, the target
 * row, the crop size and the comma-joined URL list. Setup waits for the storage permission, after
 * which the grid is filled from that list. Submit posts an EventStringCounts carrying the URL, row
 * and mode back to the edit screen and finishes, while crop opens TbUploadCropImgActivity with the
 * same data.
 */
package com.draletia.vvic.activity.upload;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoration.SpaceItemDecoration;
import hash.HashUtil;
import toast.ToastUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.UploadImgSelectorCloseEvent;
import com.lorlavik.module.base.eventbus.EventStringCounts;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.TbUploadCropImgActivity;
import com.draletia.vvic.adapter.TbUploadImgSelectorAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.TbUploadImgSelectorEntity;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/KsUploadImgSelectorActivity")
public class KsUploadImgSelectorActivity extends AppModuleActivity implements View.OnClickListener {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_UPDATE = 2;

    @Bind(R.id.btn_submit) Button mSubmitBtn;
    @Bind(R.id.btn_to_crop) Button mCropBtn;
    @Bind(R.id.rv_image) RecyclerView mRecyclerView;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;
    @Bind(R.id.title_bar) TitleBar mTitleBar;

    /**
     * TYPE_ADD or TYPE_UPDATE; sent back as the event's end and forwarded as the crop type.
     */
    @Autowired
    int cropType;
    /**
     * Row being replaced; it is 0 when the launcher sends no mUpdatePos, as the add path does.
     */
    @Autowired
    int updatePos;
    @Autowired
    int cropImgWidth;
    @Autowired
    int cropImgHeight;
    @Autowired
    String allImgSources;

    /**
     * Set only once the permission is granted; startCropActivity places its output file here.
     */
    private File cacheDir;
    private TbUploadImgSelectorAdapter imgAdapter;

    /**
     * One entity per URL in allImgSources; getCheckedUrl scans each entity's isCheck.
     */
    private List<TbUploadImgSelectorEntity> imgEntities = new ArrayList<>();


    @Override
    protected void initView() {
        setContentView(R.layout.activity_ks_upload_img_selector);
        ARouter.getInstance().inject(this);
        // bind needs the layout set two lines above to find the five required views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // All setup runs inside onSuccess, so without the permission no click listeners are
        // attached and the grid stays empty.
        PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
            @Override public void onSuccess() {
                cacheDir = StorageUtils.getUploadDir(KsUploadImgSelectorActivity.this);
                mSubmitBtn.setOnClickListener(KsUploadImgSelectorActivity.this);
                mCropBtn.setOnClickListener(KsUploadImgSelectorActivity.this);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(KsUploadImgSelectorActivity.this, 3);
                mRecyclerView.setLayoutManager(gridLayoutManager);
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dipToPx(KsUploadImgSelectorActivity.this, 1.0F),
                        DensityUtils.dipToPx(KsUploadImgSelectorActivity.this, 2.0F),
                        DensityUtils.dipToPx(KsUploadImgSelectorActivity.this, 3.0F)));
                imgAdapter = new TbUploadImgSelectorAdapter(KsUploadImgSelectorActivity.this, imgEntities, 0);
                mRecyclerView.setAdapter(imgAdapter);
                // Both buttons follow the checked count, so with nothing checked neither can be
                // pressed.
                imgAdapter.setOnItemCheckedListener(checkedNum -> {
                    mSubmitBtn.setEnabled(checkedNum > 0);
                    mCropBtn.setEnabled(checkedNum > 0);
                });

                loadImgList();
            }
        });
    }

    private void loadImgList() {
        // Splitting "a,b,c" yields three entities; an empty string still yields one entity with an
        // empty URL, which leads onClick to show its toast.
        String[] imgArray = allImgSources.split(",");
        for (String s : imgArray) {
            TbUploadImgSelectorEntity entity = new TbUploadImgSelectorEntity();
            entity.url = s;
            imgEntities.add(entity);
        }
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("从原商品选择");
        return 1;
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this check: an empty URL shows a toast and stops before either
        // action.
        String url = getCheckedUrl();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("图片链接地址不存在，无法选择该图片");
            return;
        }
        switch (v.getId()) {
            case R.id.btn_submit:
                EventStringCounts event = new EventStringCounts();
                event.name = url;
                // The edit screen reads end to choose between append and replace, and start as the
                // row to overwrite.
                event.start = updatePos;
                event.end = cropType;

                EventBus.getDefault().post(event);
                AnalyticsUtils.onEvent(this, "upload_tb_choose_pic", "click", "confirm");
                finish();
                break;
            case R.id.btn_to_crop:
                // 裁剪
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.show("网络异常，请稍后重试！");
                    return;
                }

                startCropActivity(url);
                AnalyticsUtils.onEvent(this, "upload_tb_choose_pic", "click", "onlineCut");
                break;
        }
    }

    /**
     * Returns the URL of the first checked entity in list order, or an empty string when none is
     * checked.
     */
    private String getCheckedUrl() {
        for (TbUploadImgSelectorEntity imgEntity : imgEntities) {
            if (imgEntity.isCheck) return imgEntity.url;
        }
        return "";
    }

    private void startCropActivity(String url) {
        Intent intent = new Intent(this, TbUploadCropImgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tb.upload.crop.img.url", url);
        // Sent on every crop launch, so the add path passes 0.
        bundle.putInt("tb.upload.main.img.chang.position", updatePos);
        bundle.putParcelable("com.lorlavik.lib.common.gesture.InputUri", Uri.parse(url));
        // Hashing the URL with the current time gives each crop request a fresh input for the file
        // name in cacheDir.
        String filename = HashUtil.hash(url + System.currentTimeMillis()) + ".png";
        bundle.putParcelable("com.lorlavik.lib.common.gesture.OutputUri", Uri.fromFile(new File(cacheDir, filename)));

        // Crop width and height supply both the aspect ratio and the max size values, so an 800 by
        // 800 request is square.
        bundle.putFloat("com.lorlavik.lib.common.gesture.AspectRatioX", cropImgWidth);
        bundle.putFloat("com.lorlavik.lib.common.gesture.AspectRatioY", cropImgHeight);
        bundle.putInt("com.lorlavik.lib.common.gesture.MaxSizeX", cropImgWidth);
        bundle.putInt("com.lorlavik.lib.common.gesture.MaxSizeY", cropImgHeight);
        bundle.putBoolean("com.lorlavik.lib.common.gesture.ShowCropGrid", false);
        bundle.putBoolean("tb.upload.is.show.img.desc", false);
        // The crop type here is the selector's mode, TYPE_ADD or TYPE_UPDATE.
        bundle.putInt("ks.upload.crop.type", cropType);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override protected void onDestroy() {
        // Matches the register call at the top of initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(UploadImgSelectorCloseEvent event) {
        // Any UploadImgSelectorCloseEvent closes this screen.
        if (event != null) {
            finish();
        }
    }
}
