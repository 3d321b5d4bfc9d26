/*
 * Edits a product's main images. A pager previews each non-empty image URL with a page counter,
 * and a list below lets the user change, delete or reorder entries. start() stores its arguments
 * in static fields. initData copies the URL list into imageUrls, builds the pager through
 * refreshImages and gives the same list to TbUploadMainImgItemAdapter. Adapter callbacks and
 * EventStringCounts events rebuild the pager from imageUrls, and saving posts the list as an
 * EventStringList and closes the screen.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.view.SlideClashViewPager;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.lorlavik.module.base.eventbus.EventStringCounts;
import com.lorlavik.module.base.eventbus.EventStringList;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ListPagerAdapter;
import com.draletia.vvic.adapter.TbUploadMainImgItemAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.TbUploadEditInfoEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 淘宝上传 - 修改主图
 */
public class TbUploadMainImgActivity extends AppModuleActivity implements ViewPager.OnPageChangeListener {

    // 通过 start() 传入的页面参数
    private static List<String> initImageUrls;
    private static int initPosition;
    private static String initSource;
    private static TbUploadEditInfoEntity.CropImgWidthHeight cropSize;

    @Bind(R.id.title_bar) TitleBar mTitleBar;

    @Bind(R.id.fl_vp) FrameLayout mVpLayout;
    @Bind(R.id.vp) SlideClashViewPager mViewPager;
    @Bind(R.id.rv) MeasureRecyclerView mRecyclerView;
    @Bind(R.id.tv_banner_page) TextView mBannerPageTv;

    /**
     * Working list of URLs shown by the pager and the list. Empty entries are kept here but get no
     * pager page, so imageViews can be shorter than this list.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<View> imageViews = new ArrayList<>();

    private TbUploadMainImgItemAdapter imageAdapter;

    /**
     * Arguments go into static fields instead of Intent extras, so the activity reads whatever the
     * latest call stored. The URL list is held by reference until initData copies its entries.
     */
    public static void start(Context context, List<String> imageUrls, int initPosition, String source, TbUploadEditInfoEntity.CropImgWidthHeight cropImgWidthHeight) {
        TbUploadMainImgActivity.initImageUrls = imageUrls;
        TbUploadMainImgActivity.initPosition = initPosition;
        TbUploadMainImgActivity.initSource = source;
        TbUploadMainImgActivity.cropSize = cropImgWidthHeight;

        Intent intent = new Intent(context, TbUploadMainImgActivity.class);
        context.startActivity(intent);
    }

    /**
     * Rebuilds every pager page from imageUrls and installs a new ListPagerAdapter, so it must run
     * after each change to imageUrls. Empty URLs are skipped: for three entries with an empty
     * middle one it makes two pages and the counter reads 1/2. With no pages the counter is
     * hidden.
     */
    private void refreshImages() {
        imageViews.clear();
        for (String imageUrl : imageUrls) {
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageView view = new ImageView(this);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageViews.add(view);
                ImageLoader.getInstance().loadUrl(this, imageUrl).into(view);
            }
        }

        if (imageViews.size() > 0) {
            mBannerPageTv.setVisibility(View.VISIBLE);
            // The counter starts at 1 to match the first page of the adapter installed below.
            mBannerPageTv.setText(String.format("1/%s", imageViews.size()));
        } else {
            mBannerPageTv.setVisibility(View.GONE);
        }

        ListPagerAdapter adapter = new ListPagerAdapter(imageViews);
        mViewPager.setAdapter(adapter);
    }

    /**
     * Only the first entry is checked. It must exist and be non-empty, or a toast is shown and the
     * screen stays open. Later empty entries pass through in the posted list.
     */
    private void saveMainImage() {
        if (imageUrls.isEmpty() || TextUtils.isEmpty(imageUrls.get(0))) {
            ToastUtils.show("封面图不能为空");
        } else {
            EventStringList eventStringList = new EventStringList();
            // The event carries imageUrls itself, not a copy.
            eventStringList.items = imageUrls;
            EventBus.getDefault().post(eventStringList);
            finish();
        }
    }

    /**
     * Replaces the URL at index event.start with event.name, so event.start must be a valid index
     * into imageUrls. It then refreshes both the list and the pager.
     */
    @Subscribe
    public void onEventMainThread(EventStringCounts event) {
        if (event != null) {
            imageUrls.set(event.start, event.name);
            imageAdapter.notifyDataSetChanged();
            refreshImages();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so page 0 of 3 shows 1/3. The total is the pager page count, not
        // imageUrls.size().
        mBannerPageTv.setText((position + 1) + "/" + imageViews.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tb_upload_main_img);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registration here is paired with unregister in onDestroy, so events arrive only while
        // the screen exists.
        EventBus.getDefault().register(this);

        // 重设置ViewPager的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVpLayout.getLayoutParams();
        // The cast requires mVpLayout's parent to be a LinearLayout. The pager frame's height is
        // then set to the screen-width value.
        layoutParams.height = DensityUtils.getScreenWidth(this);
        mVpLayout.setLayoutParams(layoutParams);

        mVpLayout.setFocusableInTouchMode(true);
        mVpLayout.requestFocus();
        mViewPager.setOnPageChangeListener(this);

        // Null or empty input leaves imageUrls empty, so the pager has no pages and the counter is
        // hidden.
        if (initImageUrls != null && initImageUrls.size() > 0) {
            imageUrls.addAll(initImageUrls);
        }

        refreshImages();

        // This list never scrolls vertically on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives imageUrls along with the initial position, source and crop size
        // stored by start().
        imageAdapter = new TbUploadMainImgItemAdapter(this, imageUrls, initPosition, initSource, cropSize);
        mRecyclerView.setAdapter(imageAdapter);

        // Delete and move callbacks rebuild the pager so its pages follow the list order.
        // onItemChanged does nothing here.
        imageAdapter.setListener(new TbUploadMainImgItemAdapter.OnItemOperateListener() {
            @Override
            public void onItemChanged(int position) {

            }

            @Override
            public void onItemDeleted(int position) {
                TbUploadMainImgActivity.this.refreshImages();
            }

            @Override
            public void onItemMovedUp(int position, int newPosition) {
                TbUploadMainImgActivity.this.refreshImages();
            }

            @Override
            public void onItemMovedDown(int position, int newPosition) {
                TbUploadMainImgActivity.this.refreshImages();
            }
        });
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("修改主图");
        mTitleBar.setRightItemsDefault("保存");
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // saveMainImage may finish the activity, and the click is then reported to Sensors
                // Analytics.
                saveMainImage();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return 1;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no further event reaches this activity once it
        // is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
