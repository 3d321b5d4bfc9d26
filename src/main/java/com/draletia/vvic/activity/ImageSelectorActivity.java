/*
 * Shows the device's local png and jpeg images from MediaStore in a three-column grid, loading
 * them in pages of PAGE_SIZE. After storage permission is granted, loadMoreImages queries one page
 * on an io thread, newest modification first, using loadedImageCount as the offset, and appends
 * the existing files to imageFiles on the main thread. showImages keeps scroll loading on only
 * while fewer images have been requested than the total counted from MediaStore. The request type
 * is passed to ImageSelectorAdapter, and the activity finishes when a FinishActivityEvent is
 * posted on EventBus.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoration.SpaceItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.FinishActivityEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ImageSelectorAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ImageSelectorActivity")
public class ImageSelectorActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {
    @Bind(R.id.rv_image_selector)
    PullToRefreshRecyclerView mPullRecyclerView;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    private static final String CUR_TYPE_KEY = "CUR_TYPE";
    /**
     * Rows requested per MediaStore query, and also the step by which loadedImageCount advances
     * after every page, however many files the page actually kept.
     */
    public static final int PAGE_SIZE = 120;

    /**
     * Filled by ARouter from the "mCurType" extra; while it is still TYPE_ZERO, initData falls
     * back to the CUR_TYPE extra that start() writes.
     */
    @Autowired
    int mCurType;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter wrapperAdapter;
    private ImageSelectorAdapter imageAdapter;
    private List<File> imageFiles = new ArrayList<>();
    public String[] queryProjection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};

    /**
     * Stores the type under CUR_TYPE rather than the key ARouter injects, so initData picks it up
     * through its fallback.
     */
    public static void start(Context context, int requestType) {
        Intent intent = new Intent(context, ImageSelectorActivity.class);
        intent.putExtra(CUR_TYPE_KEY, requestType);
        context.startActivity(intent);
    }


    /**
     * Total image rows, counted on the first page load and cached; 0 means nothing has been
     * counted or found yet, so the next load counts again.
     */
    private long totalImageCount = 0;
    /**
     * Offset for the next page query.
     */
    private int loadedImageCount = 0;

    /**
     * Counts every row of the external images table and returns 0 when the cursor is null.
     */
    private synchronized long queryTotalImageCount() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cur = getContentResolver().query(uri, queryProjection,
                null,
                null, MediaStore.Images.Media.DATE_TAKEN + " DESC ");
        if (cur != null) {
            int count = cur.getCount();
            cur.close();
            return count;
        }
        return 0;
    }


    /**
     * Runs on the io thread: counts the total if needed, fetches the page at the current offset,
     * then advances the offset. For example, after two loads loadedImageCount is 240, so the third
     * query skips 240 rows.
     */
    private void loadPageFromStore(ObservableEmitter emitter) throws Throwable {
        long total = this.totalImageCount;
        if (total == 0) {
            total = queryTotalImageCount();
        }
        this.totalImageCount = total;
        List<File> files = queryImagePage();
        loadedImageCount += PAGE_SIZE;

        emitter.onNext(files);
    }

    /**
     * With a total of 300, loads at offsets 0, 120 and 240 leave loadedImageCount at 120, 240 and
     * 360. Scroll loading stays on after the first two loads, and finishLoad(false, true) runs
     * after the third.
     */
    private void showImages(List list) throws Throwable {
        imageFiles.addAll(list);
        wrapperAdapter.notifyDataSetChanged();
        long total = this.totalImageCount;
        if (total != 0 && loadedImageCount < total) {
            mPullRecyclerView.setScrollLoadEnabled(true);
            mPullRecyclerView.finishLoad(true, true);
        } else {
            mPullRecyclerView.finishLoad(false, true);
        }
    }

    @SuppressLint("CheckResult")
    private void loadMoreImages() {
        Observable.<List<File>>create(this::loadPageFromStore)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(files -> showImages(files));
    }

    /**
     * Android O and later pass limit, offset and sort through query arguments; older versions
     * append LIMIT and OFFSET to the sort-order string. Both paths sort by DATE_MODIFIED, newest
     * first.
     */
    private synchronized List<File> queryImagePage() {
        List<File> imageFiles = new ArrayList<>();

        Cursor cur;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bundle queryArgs = new Bundle();
            // 1. LIMIT (限制返回数量)
            queryArgs.putInt(android.content.ContentResolver.QUERY_ARG_LIMIT, PAGE_SIZE);
            // 2. OFFSET (跳过前面的结果)
            queryArgs.putInt(android.content.ContentResolver.QUERY_ARG_OFFSET, loadedImageCount);
            // 3. ORDER BY (排序)
            queryArgs.putInt(android.content.ContentResolver.QUERY_ARG_SORT_DIRECTION, android.content.ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
            queryArgs.putStringArray(android.content.ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{MediaStore.Images.Media.DATE_MODIFIED});
            cur = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, queryProjection,
                    queryArgs,
                    null);
        } else {
            String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC limit " + PAGE_SIZE + " offset " + loadedImageCount;
            cur = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, queryProjection,
                    null,
                    null,
                    sortOrder);
        }

        if (cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                // A missing column makes getColumnIndex return -1, which Math.max turns into
                // column 0.
                int index = Math.max(cur.getColumnIndex(MediaStore.Images.Media.DATA), 0);
                int typeIndex = Math.max(cur.getColumnIndex(MediaStore.Images.Media.MIME_TYPE), 0);
                String path = cur.getString(index);
                String mimeType = cur.getString(typeIndex);
                // Keeps only rows whose MIME type ends in png, jpg or jpeg, has a non-empty path,
                // and points to an existing regular file.
                if (!TextUtils.isEmpty(mimeType) && (mimeType.endsWith("png") || mimeType.endsWith("jpg") || mimeType.endsWith("jpeg")) && !TextUtils.isEmpty(path)) {
                    File f = new File(path);
                    if (f.exists() && f.isFile()) {
                        imageFiles.add(f);
                    }
                }
            }
        }
        if (cur != null) {
            cur.close();
        }
        return imageFiles;
    }

    @Override
    protected void initData() {
        // The guard avoids registering twice; onDestroy unregisters with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        if (mCurType == TYPE_ZERO && intent != null) {
            mCurType = intent.getIntExtra(CUR_TYPE_KEY, mCurType);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 1), DensityUtils.dp2px(this, 2), DensityUtils.dp2px(this, 3)));
        imageAdapter = new ImageSelectorAdapter(this, imageFiles, mCurType);
        wrapperAdapter = new HeaderFooterAdapter(imageAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        // Images load only after storage permission is granted; this path has no other trigger for
        // the first load.
        PermissionHelper.requestStoragePermissions(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
                loadMoreImages();
            }
        });

    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("本地相册");
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Each call appends the next page at the current offset rather than reloading from the
        // start.
        loadMoreImages();
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_image_selector);
        // inject fills mCurType from the intent; ButterKnife.bind assigns mPullRecyclerView and
        // mTitleBar, which the lines below use.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        recyclerView = mPullRecyclerView.getRefreshableView();
        mPullRecyclerView.setOnRefreshListener(this);
        // Pull-down refresh is off; showImages turns scroll loading on when more images remain.
        mPullRecyclerView.setPullRefreshEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(FinishActivityEvent event) {
        if (event != null) {
            finish();
        }
    }
}
