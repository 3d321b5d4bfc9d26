/*
 * Shows an image-search result screen: a croppable copy of the query image on top and a sliding
 * panel with two result pages ("3" and "4" type content fragments) that always search the same
 * region. A region comes either from the crop overlay, whose callback fills cropBounds until the
 * search button submits it, or from a tapped thumbnail in the horizontal multiRegions strip, which
 * updateSearchExtendInfo fills once. Either path sets the same range on both fragments and reloads
 * their first page. The crop view needs a local file: if only a URL is given, the image is
 * downloaded on an IO thread first. EventBus events and page changes refresh the login prompt's
 * count.
 */
package com.draletia.vvic.activity.imgsearch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.imgcrop.CropWapperRelativeLayout;
import com.lorlavik.lib.ui.slidinguppanel.SlidingUpPanelLayout;
import com.lorlavik.module.base.eventbus.TabSwitchEvent;
import com.lorlavik.module.base.eventbus.TotalCountRefreshEvent;
import com.lorlavik.module.base.eventbus.TimestampEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.imgsearch.adapter.ImgSearchExtendAdapter;
import com.draletia.vvic.activity.lookingSame.BaseLookingSameNewActivity;
import com.draletia.vvic.activity.lookingSame.LookingSameNewContentFragment;
import com.draletia.vvic.activity.tencentIM.TencentIMSessionLauncherKt;
import com.draletia.vvic.databinding.ActivityImgSearchResultNewBinding;
import com.draletia.vvic.dialog.ProductDetailMenuDialog;
import com.draletia.vvic.dialog.ContactDialog;
import com.draletia.vvic.entity.CityListEntity;
import com.draletia.vvic.entity.NewLookingSameEntity;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import app.analytics.AnalyticsTracker;
import bi.BiPage;
import app.constants.ScreenMetrics;
import logging.LogUtils;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The annotation names this screen for page-level analytics; each click handler also reports to
 * the Sensors Data auto-track helper.
 */
@BiPage(biPageName = "tusou_search")
public class ImgSearchResultNewActivity extends BaseLookingSameNewActivity implements View.OnClickListener {
    /**
     * Intent extra keys written by start and read back in initView; both extras may be absent,
     * leaving the fields null.
     */
    private static final String IMAGE_URL_KEY = "get_image_url_key";
    private static final String FILE_PATH_KEY = "get_file_path_key";
    private ActivityImgSearchResultNewBinding binding;
    public List<TextView> tabViews = new ArrayList<>();
    private String imageUrl;
    private String filePath;
    private int imageWidth;
    private int imageHeight;
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Set by the crop callback and only used in a debug log when the crop search is submitted.
     */
    private String corpResultUrl;
    private LookingSameNewContentFragment styleFragment;
    private LookingSameNewContentFragment modelFragment;
    private String requestNo;
    private List<CityListEntity.City> cities;
    private ImgSearchExtendAdapter extendAdapter;
    private Disposable imageDisposable;

    /**
     * Edge coordinates of the latest user crop, written by the crop callback and read by
     * submitCropSearch; stays all zero until the first crop.
     */
    private final CropBounds cropBounds = new CropBounds();

    /**
     * Shared by reference with extendAdapter, so changing it needs a notifyDataSetChanged; index 0
     * is always the synthetic whole-image entry once filled.
     */
    private final List<NewLookingSameEntity.SearchResultExtendInfo.MultiRegion> multiRegions = new ArrayList<>();

    /**
     * viewUrl is the remote image the search runs on; filePath may be null, in which case the
     * image is downloaded before cropping.
     */
    public static void start(Context context, String viewUrl, String filePath) {
        Intent intent = new Intent(context, ImgSearchResultNewActivity.class);
        intent.putExtra(IMAGE_URL_KEY, viewUrl);
        intent.putExtra(FILE_PATH_KEY, filePath);
        context.startActivity(intent);
    }

    /**
     * Builds an image-processing query that crops by offset and size, with height before width;
     * e.g. x1=10,y1=20,x2=110,y2=70 gives "?x-oss-process=image/crop,x_10,y_20,h_50,w_100".
     */
    public static String buildCropParams(NewLookingSameEntity.SearchResultExtendInfo.MultiRegion multiRegion) {
        return "?x-oss-process=image/crop" +
                "," + "x_" + multiRegion.x1 +
                "," + "y_" + multiRegion.y1 +
                "," + "h_" + (multiRegion.y2 - multiRegion.y1)
                + "," + "w_" + (multiRegion.x2 - multiRegion.x1);
    }

    /**
     * Page parameter for tracking; with requestNo empty or null only page_name is sent, otherwise
     * ";request_no=" is appended.
     */
    private String buildPageParams() {
        if (TextUtils.isEmpty(requestNo)) {
            return "page_name=" + imageUrl;
        }
        return "page_name=" + imageUrl + ";request_no=" + requestNo;
    }

    @SuppressLint("CheckResult")
    private void setupCropView() {
        // The panel takes one third of the screen height and the crop frame two thirds, so the two
        // together fill the screen.
        final float panelHeight = ScreenMetrics.screenHeight * 0.3333333f;
        binding.cropFrame.setHeightRatio(0.6666667f);
        binding.slidingPanel.setPanelHeight((int) panelHeight);
        binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        binding.slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {

                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {

                }
            }
        });
        // With a local file the crop overlay is set up directly; its callback reports left, top,
        // width and height, stored as edges, e.g. left 30 and width 200 give right 230.
        if (!TextUtils.isEmpty(filePath)) {
            binding.cropWrapper.setupCrop(binding.cropImage, filePath, imageUrl, (resultUrl, left1, top12, width, height) -> {
                corpResultUrl = resultUrl;
                //回调坐标
                cropBounds.left = left1;
                cropBounds.right = left1 + width;
                cropBounds.top = top12;
                cropBounds.bottom = top12 + height;
            });
        } else {
            // Without a local file, a timestamped name is chosen in the upload directory, the
            // image is downloaded there, and this method runs again with filePath set, taking the
            // branch above.
            final String fileName = "download_" + System.currentTimeMillis() + ".jpg";
            File targetFile = new File(StorageUtils.getUploadDirPreferExternal(this), fileName);

            if (targetFile.exists() && targetFile.isFile()) {
                filePath = targetFile.getAbsolutePath();
                setupCropView();
            } else {
                // The download runs on the IO scheduler and the result is handled on the main
                // thread; the disposable is kept so onDestroy can cancel it.
                imageDisposable = Flowable
                        .create((FlowableOnSubscribe<Boolean>) emitter -> prepareImageFile(targetFile, emitter), BackpressureStrategy.ERROR)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(ready -> onImagePrepared(targetFile, ready), ImgSearchResultNewActivity::showErrorMessage);
            }
        }
    }

    /**
     * Needs styleFragment and modelFragment already created; page 0 is the style results and page
     * 1 the model results, matching getCurrentType and setCurrentType.
     */
    private void setupViewPager() {
        fragments.add(styleFragment);
        fragments.add(modelFragment);
        final FragmentListAdapter pagerAdapter = new FragmentListAdapter(this, fragments);
        // Swiping is off, so pages change only through the tabs or setCurrentType.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (2), so both fragments stay alive and getTotalCount can
        // be read from the page that is not shown.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // On each page change the prompt shows the count of the newly visible fragment.
                if (position == 0) {
                    updateTotalCount(styleFragment.getTotalCount());
                } else {
                    updateTotalCount(modelFragment.getTotalCount());
                }
            }
        });
    }

    /**
     * Emits true when the download succeeds; on failure a partly written file is removed so a
     * later attempt does not find a broken file, then false is emitted.
     */
    private void prepareImageFile(File targetFile, FlowableEmitter<Boolean> emitter) throws Throwable {
        if (StorageUtils.downloadToFile(targetFile, imageUrl)) {
            emitter.onNext(true);
        } else {
            if (targetFile.exists() && targetFile.isFile()) {
                targetFile.delete();
            }
            emitter.onNext(false);
        }
    }

    /**
     * Runs on the main thread; a false result leaves filePath empty and only shows a
     * network-failure toast, so the crop view stays unset.
     */
    private void onImagePrepared(File targetFile, Boolean ready) throws Throwable {
        if (ready) {
            filePath = targetFile.getAbsolutePath();
            setupCropView();
        } else {
            ToastUtils.show("网络不给力哦");
        }
    }

    /**
     * Errors thrown while downloading end the stream and are shown as a toast with the exception's
     * message.
     */
    private static void showErrorMessage(Throwable throwable) throws Throwable {
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    protected int initTitleBar() {
        return 0;
    }

    @Override
    protected void initView() {
        // Inflates through data binding and hands this activity to the layout before any view
        // lookups below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_img_search_result_new);
        binding.setActivity(this);
        ARouter.getInstance().inject(this);
        // The registration check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only these two views are tabs; updateTabSelection marks whichever one's id matches the
        // chosen tab id.
        tabViews.add(binding.textView2);
        tabViews.add(binding.textView1);
        binding.textView2.setOnClickListener(this);
        binding.textView1.setOnClickListener(this);
        binding.imageView1.setOnClickListener(this);
        binding.textView3.setOnClickListener(this);
        binding.imageView2.setOnClickListener(this::onMoreButtonClick);
        filterMenu = binding.filterMenu;
        this.imageUrl = getIntent().getStringExtra(IMAGE_URL_KEY);
        this.filePath = getIntent().getStringExtra(FILE_PATH_KEY);
        // The adapter gets the shared multiRegions list, which starts empty and is filled by
        // updateSearchExtendInfo.
        extendAdapter = new ImgSearchExtendAdapter(this, multiRegions, imageUrl);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(extendAdapter);

        // Tapping a region thumbnail applies that region's corners to both fragments and reloads
        // them, then tracks whether the whole image or a detected region was chosen.
        extendAdapter.setExtendClickListener(multiRegion -> {
            styleFragment.setRequestRange(multiRegion.x1, multiRegion.y1, multiRegion.x2, multiRegion.y2);
            modelFragment.setRequestRange(multiRegion.x1, multiRegion.y1, multiRegion.x2, multiRegion.y2);
            styleFragment.reloadFirstPage();
            modelFragment.reloadFirstPage();
            if (multiRegion.isMainImage) {
                trackSearchType("图搜-原图搜索");
            } else {
                trackSearchType("图搜-系统主体搜索");
            }
        });
    }

    @Override
    public void setCurrentType(int position) {
        binding.viewPager.setCurrentItem(position);
        updateTabSelection(position == 0 ? R.id.tab_same_style : R.id.tab_same_model);
    }

    @Override
    public int getCurrentType() {
        // Maps the pager position to type 0 for the first page and 1 for any other.
        return binding.viewPager.getCurrentItem() == 0 ? 0 : 1;
    }

    @Override
    public void loadPage(boolean isMainParam, NewLookingSameEntity.CurrentItem currentItem) {

    }

    /**
     * Applies the last crop to both fragments as left, top, right, bottom, and tracks it converted
     * back to offset and size, e.g. right 230 with left 30 becomes w_200.
     */
    private void submitCropSearch() {
        styleFragment.setRequestRange(cropBounds.left, cropBounds.top, cropBounds.right, cropBounds.bottom);
        modelFragment.setRequestRange(cropBounds.left, cropBounds.top, cropBounds.right, cropBounds.bottom);
        styleFragment.reloadFirstPage();
        modelFragment.reloadFirstPage();
        LogUtils.debug("onCropActionUp corpResultUrl=" + corpResultUrl);
        trackSearchType("图搜自行圈选搜索");
        MinerixTracking.trackEvent(this, "c_tusou_cut_drag", "x_" + cropBounds.left + ",y_" + cropBounds.top + ",w_" + (cropBounds.right - cropBounds.left) + ",h_" + (cropBounds.bottom - cropBounds.top), null, buildPageParams());
    }

    private void trackSearchType(String type) {
        final JSONObject args = new JSONObject();
        args.put("search_type", type);
        AnalyticsTracker.track2(args, "PhotoSearchRequest", "");
    }

    @Override
    protected void initData() {
        // Both fragments are created before setupViewPager, which adds them to the pager, and both
        // use imageUrl, which initView reads from the intent.
        styleFragment = LookingSameNewContentFragment.newInstance("3", "", imageUrl);
        modelFragment = LookingSameNewContentFragment.newInstance("4", "", imageUrl);
        loadImageSize();
        setupViewPager();
        updateTabSelection(R.id.tab_same_style);
        // A file already in the app's upload directory is used at once; any other path waits for
        // storage permission, and nothing is set up if it is refused.
        if (StorageUtils.isPathInUploadDir(this, filePath)) {
            setupCropView();
        } else {
            PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
                @Override
                public void onSuccess() {
                    setupCropView();
                }
            });
        }
        // Starts the prompt at zero until a fragment reports its count.
        updateTotalCount(0);
    }

    /**
     * Logged-in users never see the prompt; guests see it with the given count.
     */
    private void updateTotalCount(long totalCount) {
        if (AccountManager.getInstance().hasToken()) {
            binding.loginPrompt.setVisibility(View.GONE);
        } else {
            binding.loginPrompt.setVisibility(View.VISIBLE);
            binding.loginPrompt.setPromptData(totalCount, "所有", "同款商品");
        }
    }


    @SensorsDataInstrumented
    private void onMoreButtonClick(View v) {
        showMoreMenu(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fills the strip only while it is empty, so later results cannot replace it; index 0 is the
     * whole image, and each region gets the base URL plus its crop query, e.g. one region yields
     * two entries. A null extendInfo still adds the whole-image entry.
     */
    public void updateSearchExtendInfo(NewLookingSameEntity.SearchResultExtendInfo extendInfo) {
        if (multiRegions.isEmpty()) {
            NewLookingSameEntity.SearchResultExtendInfo.MultiRegion multiRegion = new NewLookingSameEntity.SearchResultExtendInfo.MultiRegion();
            multiRegion._syntheticUrl = imageUrl;
            multiRegion.defaultFlag = true;
            multiRegion.isMainImage = true;
            multiRegions.add(multiRegion);
            if (extendInfo != null) {
                if (EmptyCheckUtils.isNotEmpty(extendInfo.multiRegionList)) {
                    for (NewLookingSameEntity.SearchResultExtendInfo.MultiRegion region : extendInfo.multiRegionList) {
                        region._syntheticUrl = imageUrl + buildCropParams(region);
                        region.defaultFlag = false;
                        region.isMainImage = false;
                        multiRegions.add(region);
                    }
                }
            }

            extendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ids other than the two tabs leave the page unchanged.
     */
    private void switchPageByTab(int tabId) {
        switch (tabId) {
            case R.id.tab_same_model:
                binding.viewPager.setCurrentItem(1);
                break;
            case R.id.tab_same_style:
                binding.viewPager.setCurrentItem(0);
                break;
        }
    }

    private void updateTabSelection(int selectedTabId) {
        for (View tabView : tabViews) {
            tabView.setSelected(tabView.getId() == selectedTabId);
        }
    }

    private void showPickerDialog() {
        ContactDialog contactPicker = new ContactDialog(this);
        contactPicker.show();
    }

    /**
     * Of the menu options, 2 switches the main screen to tab 0 and opens it, 4 opens the contact
     * dialog, 5 starts a chat session; the others do nothing.
     */
    private void showMoreMenu(int type) {
        final ProductDetailMenuDialog moreMenuDialog = new ProductDetailMenuDialog(this, type, 1);
        moreMenuDialog.setOnMenuClickListener(new ProductDetailMenuDialog.OnMenuClickListener() {
            @Override
            public void onOption1() {

            }

            @Override
            public void onOption2() {
                TabSwitchEvent tabSwitchEvent = new TabSwitchEvent();
                tabSwitchEvent.tabIndex = 0;
                EventBus.getDefault().post(tabSwitchEvent);
                startActivity(new Intent(ImgSearchResultNewActivity.this, MainActivity.class));
            }

            @Override
            public void onOption3() {
            }

            @Override
            public void onOption4() {
                showPickerDialog();
            }

            @Override
            public void onOption5() {
                TencentIMSessionLauncherKt.startSession(ImgSearchResultNewActivity.this);
            }
        });
        moreMenuDialog.show();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Tab clicks update the tab highlight and the page together, so the two stay in step.
        switch (v.getId()) {
            case R.id.tab_same_style:
            case R.id.tab_same_model:
                updateTabSelection(v.getId());
                switchPageByTab(v.getId());
                break;
            case R.id.tv_search_btn: {
                submitCropSearch();
                break;
            }
            case R.id.iv_close:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Loads the image only to record its pixel size; the placeholder drawable is used both while
     * loading and on error.
     */
    private void loadImageSize() {
        ImageLoader.getInstance().loadUrlWithPlaceholders(this, imageUrl, R.drawable.lib_base_re_eeeeee_0dp, R.drawable.lib_base_re_eeeeee_0dp)
                .intoTarget(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageHeight = resource.getHeight();
                        imageWidth = resource.getWidth();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running download so its callback cannot touch this destroyed screen.
        if (imageDisposable != null) {
            imageDisposable.dispose();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(TimestampEvent event) {
        updateTotalCount(event.timestamp);
    }

    /**
     * Refreshes the prompt from the fragment on the visible page, as the page-change callback
     * does.
     */
    @Subscribe
    public void onEventMainThread(TotalCountRefreshEvent countEvent) {
        if (binding.viewPager.getCurrentItem() == 0) {
            updateTotalCount(styleFragment.getTotalCount());
        } else {
            updateTotalCount(modelFragment.getTotalCount());
        }
    }


    /**
     * Crop rectangle stored as edges in the crop view's coordinates; width and height are right -
     * left and bottom - top.
     */
    public static class CropBounds {
        public int left;
        public int right;
        public int top;
        public int bottom;
    }
}
