/*
 * Shows a full-screen, swipeable, pinch-zoomable gallery of images passed in through route extras,
 * with an "n/N" page counter. It closes on a tap or on back. A long press opens a save dialog;
 * saving checks storage permissions, then either reuses a cached file or downloads on an io thread
 * and asks the media scanner to index it. initView parses the URL list after injection; initData
 * then builds one page per URL. When entered with isFromDf set, a successful save posts a
 * SavePicEvent at most once per SAVE_FLAG_EXPIRE_MS.
 */
package com.draletia.vvic.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.view.PinchImageView;
import com.lorlavik.lib.ui.view.SlideClashViewPager;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.eventbus.SavePicEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ListPagerAdapter;
import com.draletia.vvic.base.AppModuleActivity;

import app.prefs.SharedPrefs;
import hash.HashUtil;
import de.greenrobot.event.EventBus;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ProductDetailZoomActivity")
public class ProductDetailZoomActivity extends AppModuleActivity implements ViewPager.OnPageChangeListener {
    public static final String TYPE_MAIN = "main";
    public static final String TYPE_DETAIL = "detail";

    @Bind(R.id.tv_banner_page)
    TextView mBannerPageTv;

    @Bind(R.id.vp_product)
    SlideClashViewPager mSlideClashViewPager;

    @Autowired
    String urlListJson;//多图&单图情况下Json数组字符串

    /**
     * Zero-based index of the page shown first; it defaults to 0 when the extra is absent.
     */
    @Autowired
    int currentPos;

    @Autowired
    int isTheft;//侵权

    @Autowired
    int protectStatus;//保护状态

    @Autowired
    String beTheftItemId;//被盗图商品Id

    @Autowired
    boolean needDealWithTheft;//是否需要处理侵权情况

    @Autowired
    String singlePicUrl;//单图的picUrl

    @Autowired
    boolean isFromDf;//是否从DF进入页面

    /**
     * Sent as page_name in the save tracking event.
     */
    @Autowired
    String pageName;

    /**
     * When empty or null, no save tracking event is recorded; otherwise it is passed as the event
     * argument.
     */
    @Autowired
    String imgType;

    /**
     * Kept while showing so a second long press reuses it; set back to null on dismiss.
     */
    private Dialog saveDialog;
    private List<String> picUrls;
    public static final String SAVE_FLAG_KEY = "com.draletia.vvic.df.save.flag";
    /**
     * The 90L literal forces long arithmetic: 90 * 24 * 3600 * 1000 = 7,776,000,000, which would
     * overflow an int.
     */
    public static final long SAVE_FLAG_EXPIRE_MS = 90L * 24 * 3600 * 1000;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_product_zoom);

        ButterKnife.bind(this);
        // Injection has to come before the parse below, because urlListJson is only filled in
        // here.
        ARouter.getInstance().inject(this);

        picUrls = JsonUtils.parseJsonList(urlListJson, String.class);
    }

    @Override
    protected int initTitleBar() {
        return 0;
    }

    @Override
    protected void initAfterPush() {
        overridePendingTransition(R.anim.zoom_activity_enter_anim, 0);
    }

    @Override
    protected void onFinishing() {
        overridePendingTransition(0, R.anim.zoom_activity_exit_anim);
    }

    @Override
    protected void initData() {
        // A single URL takes precedence and replaces any parsed list, so the gallery then has
        // exactly one page.
        if (!TextUtils.isEmpty(singlePicUrl)) {
            picUrls = new ArrayList<>();
            picUrls.add(singlePicUrl);
        }

        // With no URLs the activity closes at once; the return keeps the pager from being built
        // with zero pages.
        if (picUrls == null || picUrls.size() == 0) {
            finish();
            return;
        }
        // The listener is set before setCurrentItem, so moving to currentPos triggers
        // onPageSelected. For example, with currentPos 2 of 5 images, the counter goes from "1/5"
        // to "3/5".
        mSlideClashViewPager.setOnPageChangeListener(this);
        initBannerPages();
        mBannerPageTv.setText(String.format("1/%s", picUrls.size()));
        mSlideClashViewPager.setCurrentItem(currentPos);
    }

    /**
     * Shared exit path for taps on the root container and on any image, and for the back key.
     */
    @OnClick(R.id.rl_all)
    public void click() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through click() instead of super, so it closes the same way as a tap.
        click();
    }

    /**
     * Inflates one page per URL in list order, so a page index equals its picUrls index.
     * onPageSelected and showSaveDialog(pos) both rely on this.
     */
    private void initBannerPages() {
        int picUrlSize = picUrls.size();

        List<View> views = new ArrayList<>();

        for (int i = 0; i < picUrlSize; i++) {
            // Captured per iteration so each page's long-press listener saves its own image.
            final int pos = i;
            final String picUrl = picUrls.get(pos);
            View viewPicInfo = View.inflate(this, R.layout.detail_zoom_banner_layout, null);
            PinchImageView ivImg = viewPicInfo.findViewById(R.id.iv_img);
            LinearLayout llTheftMask = viewPicInfo.findViewById(R.id.ll_theft);
            TextView tvSrcPic = viewPicInfo.findViewById(R.id.tv_src_pic);

            // The theft mask applies only to the first page, and only when both needDealWithTheft
            // and isTheft == 1 hold. Any other combination loads the image plainly with the mask
            // hidden.
            if (needDealWithTheft && i == 0 && isTheft == 1) {
                ImageLoader.getInstance()
                        .loadUrlWithPlaceholders(this, picUrl, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp)
                        .transform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(24, 5))
                        .into(ivImg);
                llTheftMask.setVisibility(View.VISIBLE);
                // Within a masked page, the source-picture link appears only for protectStatus 3.
                if (protectStatus == 3) {
                    tvSrcPic.setVisibility(View.VISIBLE);
                } else {
                    tvSrcPic.setVisibility(View.GONE);
                }
            } else {
                ImageLoader.getInstance()
                        .loadUrlWithPlaceholders(this, picUrl, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp)
                        .into(ivImg);
                llTheftMask.setVisibility(View.GONE);
            }

            ivImg.setOnLongClickListener(v -> {
                showSaveDialog(pos);
                return false;
            });

            ivImg.setOnClickListener(v -> {
                click();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            tvSrcPic.setOnClickListener(v -> {
                // Navigates only when a source item id was supplied; the click is tracked either
                // way.
                if (!TextUtils.isEmpty(beTheftItemId)) {
                    ProductDetailActivity.start(ProductDetailZoomActivity.this, beTheftItemId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            views.add(viewPicInfo);
        }
        mSlideClashViewPager.setAdapter(new ListPagerAdapter(views));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based; for example, index 2 of 5 images shows "3/5".
        mBannerPageTv.setText((position + 1) + "/" + picUrls.size());
    }

    /**
     * Listeners are set again on every call, so the Save button always uses the pos of the latest
     * long press, even when a showing dialog is reused.
     */
    private void showSaveDialog(final int pos) {
        if (saveDialog == null || !saveDialog.isShowing()) {
            saveDialog = new ScreenWidthDialog().createDialog(this, R.style.lib_ui_confirm_dialog, R.layout.product_detail_save_pic_dialog, true, false);
        }

        TextView tvCancel = saveDialog.findViewById(R.id.tv_cancel);
        TextView tvSave = saveDialog.findViewById(R.id.tv_save);

        tvCancel.setOnClickListener(v -> {
            dismissSaveDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvSave.setOnClickListener(v -> {
            dismissSaveDialog();
            String imageUrl = picUrls.get(pos);
            // Both write and read permissions must be held; if either is missing, the explanation
            // dialog is shown instead of saving.
            boolean isPermissionGranted = DensityUtils.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (isPermissionGranted) {
                saveImage(imageUrl);
            } else {
                requestStoragePermission(imageUrl);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void dismissSaveDialog() {
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
            // Clearing the field makes the next long press build a fresh dialog.
            saveDialog = null;
        }
    }

    /**
     * The file name is a hash of the URL, so saving the same URL again maps to the same file and
     * skips the download.
     */
    private void saveImage(String imgUrl) {
        File rootDirectory = Build.VERSION.SDK_INT >= 30 ? StorageUtils.getScopedPictureDir(this)
                : StorageUtils.getPictureDir(this);
        File file = new File(rootDirectory, "vvic_" + HashUtil.hash(imgUrl) + ".png");
        // A zero-length file is treated as missing, so an empty leftover is downloaded again.
        boolean isAlreadyExist = file.exists() && file.isFile() && file.length() > 0;
        if (isAlreadyExist) {
            onImageSaved(file);
        } else {
            downloadImage(imgUrl, file);
        }
        // Tracking fires on every save request, both when the file already existed and before any
        // download finishes.
        if (!TextUtils.isEmpty(imgType)) {
            MinerixTracking.recordEvent(this, "item_detail", "c_save_pic", imgType, null,
                    "page_name=" + pageName
            );
        }
    }

    /**
     * Reached both from the cached-file path and from a successful download.
     */
    private void onImageSaved(File file) {
        ToastUtils.show(R.string.product_detail_zoom_download_success);
        showSavePrompt();
    }

    @SuppressLint("CheckResult")
    private void downloadImage(String imgUrl, File file) {
        showLoading(getString(R.string.loading_dialog_loading), true);
        // The file is written on the Schedulers.io() thread and the result is handled on the main
        // thread. The subscription ends on DESTROY, so no result is handled after the activity is
        // destroyed.
        Observable.<Boolean>create(emitter -> writeImageFile(file, imgUrl, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())// 指定的就是下游操作执行的线程
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(isSaved -> onDownloadResult(file, isSaved));
    }

    /**
     * Runs on the io thread. The 500 ms pause is ignored if interrupted, and the emitted flag
     * reports whether the download succeeded.
     */
    private void writeImageFile(File file, String imgUrl, ObservableEmitter<Boolean> emitter) throws Throwable {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
        boolean isSuccess = StorageUtils.downloadToFile(file, imgUrl);

        if (isSuccess) {
            Uri uri;
            // On API 30 and above the media URI is obtained under the same "vvic_" + hash + ".png"
            // name as the file.
            if (Build.VERSION.SDK_INT >= 30) {
                uri = StorageUtils.getMediaStoreUri(ProductDetailZoomActivity.this, file, "vvic_" + HashUtil.hash(imgUrl) + ".png");
            } else {
                uri = Uri.fromFile(file);
            }
            // The scan is requested only when the download succeeded.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
        emitter.onNext(isSuccess);
    }

    private void onDownloadResult(File file, Boolean isSuccess) throws Throwable {
        // Called on both outcomes, before the success or failure toast.
        onDataReady();
        if (isSuccess) {
            onImageSaved(file);
        } else {
            ToastUtils.show(R.string.product_detail_zoom_download_fail);
        }
    }

    // 从DF进入时，每90天最多发一次保存提示事件
    private void showSavePrompt() {
        if (!isFromDf) return;
        String timestampStr = SharedPrefs.getString(SAVE_FLAG_KEY);
        long now = System.currentTimeMillis();
        // An empty stored value, a gap of at least the limit, or a negative gap (clock set back)
        // all post the event. For example, a stored time 100 days ago gives 8,640,000,000 ≥
        // 7,776,000,000, so the event is posted.
        if (TextUtils.isEmpty(timestampStr) || now - Long.parseLong(timestampStr) >= SAVE_FLAG_EXPIRE_MS || now - Long.parseLong(timestampStr) < 0) {
            EventBus.getDefault().post(new SavePicEvent());
            // The stored time is reset only after posting, so the interval restarts from this
            // save.
            SharedPrefs.putString(SAVE_FLAG_KEY, String.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * The right button starts the chain PermissionRationaleListener → PermissionHelper →
     * PermissionResultCallback.onSuccess → saveImageAfterPermission → saveImage. No listener is
     * set for the left button here.
     */
    private void requestStoragePermission(final String imageUrl) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setContent(getString(R.string.m_base_str_permissions_explanation_files));
        builder.setRightText(getString(R.string.lib_base_str_authorize));
        builder.setLeftText(getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));
        builder.setRightListener(new PermissionRationaleListener(this, imageUrl));
        ConfirmDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Static and package-visible, so PermissionResultCallback can reach the private saveImage for
     * a given activity.
     */
    static void saveImageAfterPermission(ProductDetailZoomActivity activity, String imageUrl) {
        activity.saveImage(imageUrl);
    }

}
