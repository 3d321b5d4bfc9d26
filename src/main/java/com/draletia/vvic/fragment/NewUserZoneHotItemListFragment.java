/*
 * Shows the hot-item list of the new-user zone as a paged grid under a collapsing header whose
 * title, toolbar and background fade as the app bar moves. initData registers for events, lays out
 * the app bar and the grid, then requests the first page. loadData sends each request through a
 * presenter, and its callbacks fill the shared items list, move the page counter and resize a
 * state-view header that stands in for empty and error screens. Pull-down refresh starts again
 * from page 1 and replaces the list, while the grid's own refresh callback appends the next page.
 * Favorite-state events and item clicks work on the same items list, offset by the wrapper's
 * header count.
 */
package com.draletia.vvic.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.ColorBlendUtils;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshCoordinatorLayout;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.EventStringFlag;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.NewUserZoneAllKindActivity;
import com.draletia.vvic.adapter.NewUserZoneAdapter;
import com.draletia.vvic.adapter.NewUserZoneHotAdapter;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.NewUserZoneHomeEntity;
import com.draletia.vvic.entity.NewUserZoneHotItemListEntity;
import com.draletia.vvic.mvp.presenter.NewUserZoneHotPresenter;

import app.analytics.AnalyticsTracker;
import appbar.AppBarStates;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人专区 热门商品列表
 */
public class NewUserZoneHotItemListFragment extends BaseFragment implements PullToRefreshCoordinatorLayout.OnRefreshListener, OnRefreshListener<RecyclerView>, HeaderFooterAdapter.ItemClickListener {

    @Bind(R.id.iv_new_user_zone_bg)
    ImageView mNewUserZoneBgIv;
    @Bind(R.id.pcl_new_user_zone)
    PullToRefreshCoordinatorLayout mNewUserZonePCL;
    @Bind(R.id.appbar_Layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolBar;
    @Bind(R.id.tv_new_user_zone_title)
    TextView mNewUserZoneTitleTv;
    @Bind(R.id.iv_toolbar_title1)
    ImageView mToolBarTitle1Iv;
    @Bind(R.id.tv_toolbar_title2)
    TextView mToolBarTitle2Tv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshGridView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.iv_back)
    ImageView mBackIv;
    @Bind(R.id.tv_dian)
    TextView mDianTv;

    /**
     * 列表基本参数
     */
    private RecyclerView recyclerView;
    /**
     * Number of the next page to request. It starts at 1, is set back to 1 by pull-down refresh,
     * and moves up by one after each non-empty page while it is below the reported total.
     */
    private int page = 1;
    private CustomDialog dialog;
    private String dialogTitle;
    private String dialogDescription;
    /**
     * 列表适配器
     */
    private NewUserZoneHotAdapter adapter;
    private HeaderFooterAdapter wrapperAdapter;
    private VVICStateView stateView;
    /**
     * http请求
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestSubscription;
    /**
     * Height the grid had in the layout, captured in setupRecyclerView; the state-view header is
     * stretched to it for empty and error states and shrunk to zero once data arrives.
     */
    private int originalHeight = 0;
    /**
     * The adapter is built on this list, so every change here must be followed by a notify call on
     * wrapperAdapter, with positions shifted by its header count.
     */
    private List<NewUserZoneHomeEntity.NewUserZoneItemEntity> items = new ArrayList<>();
    /**
     * Taken from the last full-refresh response that had items and sent with every later request;
     * null until then.
     */
    private String traceId;

    /**
     * Appends the next page: isRefresh false makes onSuccess add to items instead of replacing
     * them, and the page counter stays where the previous response left it.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // 加载下一页
        loadData(false, false);
    }

    /**
     * Does nothing; paging for this listener goes through onRefresh above.
     */
    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void initView() {
        // Runs the generated view binder, filling the @Bind fields and the back-button click
        // handler.
        ButterKnife.bind(this, rootView);
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_back)
    public void onClickAction(View v) {
        // The cast assumes the fragment's context is its hosting Activity.
        if (v.getId() == R.id.iv_back) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initData so the bus drops this fragment once its views
        // are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEventMainThread(EventStringFlag eventStringFlag) {
        if (eventStringFlag == null) return;
        // Nothing is loaded yet, so there is no item whose favorite state could change.
        if (EmptyCheckUtils.isEmpty(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // The event's text is compared with the item id as a string; only the first match is
            // updated.
            if (eventStringFlag.text.equals(String.valueOf(items.get(i).id))) {
                // 同步收藏状态
                items.get(i).is_favorited = eventStringFlag.flag;
                // Adapter positions include the header: with one header, item index 2 is refreshed
                // at position 3.
                wrapperAdapter.notifyItemChanged(i + wrapperAdapter.getHeaderCount());
                break;
            }
        }
    }

    /**
     * item点击
     */
    @Override
    public void onItemClicked(int position) {
        // Position is used directly as an index into items, so anything outside the loaded list is
        // ignored.
        if (position < 0 || position >= items.size()) return;
        NewUserZoneHomeEntity.NewUserZoneItemEntity entity = items.get(position);

        // Items carrying ad details are reported under their material id with ad and exposure
        // numbers; other items are reported under their own id.
        if (entity.ad_detail != null) {
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_ad_materialid", entity.ad_detail.getMaterialId(),
                    IndexUtils.makeIndexPair(position),
                    MinerixSegments.combine("request_no=" + entity.requestNo,
                            "expose_no=" + entity.exposeNo,
                            "item_id=" + entity.id,
                            "ad_id=" + entity.ad_detail.adId,
                            "ad=" + entity.ad_detail.ad_exposure_detail,
                            "tab=" + NewUserZoneAllKindActivity.getTabName(5))
            );
        } else {
            ListExposureReporter.trackActivityExposureWithIndexAndSegment(this.context, "e_item", entity.id,
                    IndexUtils.makeIndexPair(position),
                    MinerixSegments.combine("request_no=" + entity.requestNo,
                            "expose_no=" + entity.exposeNo,
                            "tab=" + NewUserZoneAllKindActivity.getTabName(5))
            );
        }

        // A separate exposure record is sent only when the item came with sensor data.
        if (entity.sensorData != null) {
            AnalyticsTracker.trackItemExposure("", entity.sensorData.exposureData);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Without a network the pull indicator is closed at once instead of being left spinning.
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            // 网络异常，请稍后重试！
            mNewUserZonePCL.onRefreshComplete();
            ToastUtils.show("网络异常，请稍后重试！");
        } else if (mPullToRefreshRecyclerView.isLoadingMore()) {
            // A scroll load is still running, so the pull-down is ended without starting a second
            // request.
            mNewUserZonePCL.onRefreshComplete();
            ToastUtils.show(R.string.m_physical_is_scroll_load_refreshing);
        } else {
            // Pull-down restarts from the first page and replaces the list (isRefresh true);
            // isLoadMore true sends failures to a toast instead of the error screen.
            page = 1;
            loadData(true, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_user_zone_hot_item_list;
    }

    /**
     * Order matters: the grid and its adapter must exist before loadData, whose callbacks use
     * recyclerView, wrapperAdapter and stateView. The fixed title color is set last and so
     * replaces the one from setTitleColor.
     */
    @Override
    public void initData() {
        // 订阅事件
        EventBus.getDefault().register(this);

        // 沉浸式状态栏
        ImmersionBar.with(this).titleBar(mToolBar).statusBarDarkFont(true).init();

        // 初始化AppBar
        setupAppBar();

        // 初始化RecyclerView
        mNewUserZonePCL.setPullRefreshEnabled(true);
        setupRecyclerView();

        // 设置监听事件
        mNewUserZonePCL.setOnRefreshListener(this);

        // 设置主题色
        setTitleColor();

        // 加载数据
        loadData(true, false);

        // 设置标题固定颜色
        mNewUserZoneTitleTv.setTextColor(Color.parseColor("#E67518"));
    }

    private void setupAppBar() {
        // Pushes the large title below the status bar, using the cached status-bar height when it
        // is known and measuring it otherwise.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNewUserZoneTitleTv.getLayoutParams();
        layoutParams.topMargin = ScreenMetrics.statusBarHeight > 0 ? ScreenMetrics.statusBarHeight : AppUtils.getStatusBarHeight(context);

        // The listener maps the offset it receives onto three looks: expanded at 0 or below, a
        // linear fade up to 0.80, and collapsed from 0.80 on. The white and dark icon styles
        // switch only in the two end states, not during the fade.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStates() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, float verticalOffset) {
                if (verticalOffset <= 0) {
                    mNewUserZoneTitleTv.setAlpha(1.0f);
                    mToolBar.setBackgroundColor(0);
                    mNewUserZoneBgIv.setImageAlpha(255);

                    updateTitleStyle(true);
                } else if (verticalOffset < 0.80) {
                    // 透明度
                    mNewUserZoneTitleTv.setAlpha((0.80f - verticalOffset) / 0.80f);

                    // Example: an offset of 0.4 gives a fade of 0.5. The title alpha becomes 0.5,
                    // the toolbar color sits halfway between transparent white and opaque white,
                    // and the background image alpha is (int)(255 * 0.5) = 127.
                    int color = ColorBlendUtils.blendColors(verticalOffset / 0.80f, Color.parseColor("#00ffffff"), Color.WHITE);
                    mToolBar.setBackgroundColor(color);

                    // 透明度
                    mNewUserZoneBgIv.setImageAlpha((int) (255 * (0.80f - verticalOffset) / 0.80f));
                } else {
                    mNewUserZoneTitleTv.setAlpha(0f);
                    // Past the fade range the toolbar becomes opaque white and the header image
                    // disappears, so the dark icon style is used.
                    mToolBar.setBackgroundColor(0xffffffff);
                    mNewUserZoneBgIv.setImageAlpha(0);

                    updateTitleStyle(false);
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, CollapseState newState, int offset) {

            }
        });
    }

    private void setupRecyclerView() {
        // 初始化originalHeight
        FrameLayout.LayoutParams stateViewParams = (FrameLayout.LayoutParams) mPullToRefreshRecyclerView.getLayoutParams();
        // Stored before anything changes the grid's size, so empty and error states can restore
        // it.
        originalHeight = stateViewParams.height;

        // 设置空布局跟数据显示时一样
        stateView = new VVICStateView(this.context, null);
        // The header starts one pixel tall and as wide as the grid, so it takes almost no space
        // until setStateViewHeight grows it.
        stateView.setLayoutParams(new RecyclerView.LayoutParams(stateViewParams.width, 1));
        stateView.setEmptyViewLayout(R.layout.m_physical_common_empty_layout);


        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        
        // This fragment receives the grid's onRefresh callback, which appends pages.
        mPullToRefreshRecyclerView.setOnRefreshListener(this);

        adapter = new NewUserZoneHotAdapter(this.context, items);

        wrapperAdapter = new HeaderFooterAdapter(adapter);
        // The state view becomes the single header, which is why every data position is shifted by
        // getHeaderCount.
        if (wrapperAdapter.getHeaderCount() <= 0) {
            wrapperAdapter.addHeader(new HeaderViewHolder(stateView));
        }

        recyclerView.setAdapter(wrapperAdapter);

        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);

        wrapperAdapter.setClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll start clears the adapter's selected holder; going idle leaves it
                // alone.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.clearSelectedHolder();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private class ReloadClickListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            // Retry reloads the first page as a full refresh only when the network is back;
            // otherwise it just shows the toast.
            if (NetworkUtils.isNetworkAvailable(context)) {
                loadData(true, false);
            } else {
                //当前网络异常，请重试！
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * 设置标题颜色
     */
    private void setTitleColor() {
        // Uses the same number 5 that loadData sends and that the tracking calls pass to
        // getTabName.
        mNewUserZoneTitleTv.setTextColor(NewUserZoneAdapter.getTitleColor(this.context, 5));
    }

    private void updateTitleStyle(boolean flag) {
        // true gives white icons and text for the expanded header over the image; false gives dark
        // ones for the white collapsed toolbar.
        if (flag) {
            mBackIv.setImageResource(R.drawable.lib_ui_title_bar_return_white);

            mToolBarTitle1Iv.setImageResource(R.drawable.new_user_zone_title_white);
            mDianTv.setTextColor(getResources().getColor(R.color.white));
            mToolBarTitle2Tv.setTextColor(getResources().getColor(R.color.white));
        } else {
            mBackIv.setImageResource(R.drawable.lib_ui_title_bar_return);

            mToolBarTitle1Iv.setImageResource(R.drawable.new_user_zone_title_black);
            mDianTv.setTextColor(getResources().getColor(R.color.color_title_or_main_info));
            mToolBarTitle2Tv.setTextColor(getResources().getColor(R.color.color_title_or_main_info));
        }
    }

    /**
     * 设置空布局
     */
    private void setEmptyView() {
        // The empty layout is styled through bindEmptyView each time it is shown.
        stateView.showEmptyView(NewUserZoneHotItemListFragment::bindEmptyView);
    }

    /**
     * 设置空布局
     */
    private static void bindEmptyView(View view) {
        // Assumes the empty layout's root is a LinearLayout with iv and tv_empty children; the
        // casts fail otherwise.
        LinearLayout emptyView = (LinearLayout) view;
        emptyView.setGravity(Gravity.CENTER);
        ImageView iv = view.findViewById(R.id.iv);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
        lp.topMargin = 0;
        iv.setImageResource(R.drawable.ic_data_empty);
        TextView mTextView = view.findViewById(R.id.tv_empty);
        mTextView.setText(R.string.m_physical_data_empty);
        // The size is set in dip, so it scales with screen density but not with the user's font
        // scale.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    private void loadData(final boolean isRefresh, final boolean isLoadMore) {
        // Only one request is kept: the previous one is cancelled before the next one starts.
        if (requestSubscription != null) {
            requestSubscription.cancel();
        }
        // A presenter is built for each request with this fragment's callbacks and loads with 5,
        // the current page and traceId; the subscription it returns is kept for cancelling.
        requestSubscription = new NewUserZoneHotPresenter((BaseActivity) this.context, new ResultCallback<NewUserZoneHotItemListEntity>() {

            @Override
            public void onSuccess(NewUserZoneHotItemListEntity entity) {
                // Any success first shrinks the state-view header to zero, hiding an earlier empty
                // or error screen.
                setStateViewHeight(0);

                // A missing body empties the list only on the first page; on later pages the
                // current list is kept.
                if (entity == null) {
                    if (page == 1) {
                        items.clear();
                        showEmptyStateAndRefresh();
                    }
                    return;
                }

                wrapperAdapter.clearClicked();

                // Both header texts are replaced only when the response has a title: the large
                // title takes the description field and the toolbar takes the title.
                if (!TextUtils.isEmpty(entity.title)) {
                    mNewUserZoneTitleTv.setText(entity.descrition);
                    mToolBarTitle2Tv.setText(entity.title);
                }

                // The dialog texts are stored only when a description is present; otherwise the
                // earlier values stay.
                if (!TextUtils.isEmpty(entity.dialogDescrition)) {
                    dialogTitle = entity.dialogTitle;
                    dialogDescription = entity.dialogDescrition;
                }

                ImageLoader.getInstance().loadUrl(NewUserZoneHotItemListFragment.this.context, entity.bgUrl).into(mNewUserZoneBgIv);

                List<NewUserZoneHomeEntity.NewUserZoneItemEntity> list = entity.list;
                if (EmptyCheckUtils.isNotEmpty(list)) {
                    // page still holds the number just requested and moves on only while below
                    // totalPage. Example: with totalPage 3, the responses for pages 1 and 2 move
                    // it to 2 and then 3, and the page 3 response leaves it at 3 and reports no
                    // more data.
                    if (page < entity.totalPage) {
                        page = page + 1;
                        mPullToRefreshRecyclerView.onLoadFinished(true, true);
                    } else {
                        mPullToRefreshRecyclerView.onLoadFinished(false, true);
                    }

                    // Runs before the items are shown, so tracking numbers are filled in on the
                    // new entries.
                    prepareItems(list);

                    // A full refresh replaces the list, scrolls back to the top and keeps the
                    // response's traceId for later requests.
                    if (isRefresh) {
                        items.clear();
                        items.addAll(list);
                        wrapperAdapter.clearClicked();

                        wrapperAdapter.notifyDataSetChanged();

                        recyclerView.scrollToPosition(0);

                        traceId = entity.traceId;
                    } else {
                        // Append path: new rows start after the current last item. Example: 20
                        // items and one header give an insert at adapter position 21 for
                        // list.size() rows.
                        int positionStart = items.size();
                        items.addAll(list);
                        wrapperAdapter.notifyItemRangeInserted(positionStart + wrapperAdapter.getHeaderCount(), list.size());
                    }
                } else {
                    if (page == 1) {
                        items.clear();
                        showEmptyStateAndRefresh();
                    }
                }
            }


            @Override
            public void onError(ApiError2 apiError) {
                // Initial load and retry (isRefresh true) show an error screen and empty the list;
                // scroll paging (both flags false) only ends the load; pull-down (isLoadMore true)
                // marks the load as failed and shows the server message.
                if (!isLoadMore) {
                    if (isRefresh) {
                        // The header is grown back to the grid's height so the error view fills
                        // the list area. One error code shows the network-error view and any other
                        // code shows the generic failure view; both retry through
                        // ReloadClickListener.
                        setStateViewHeight(originalHeight);
                        //当网络异常时屏蔽加载失败的view
                        if (apiError.getErrorCode() == -50005) {
                            stateView.showNetworkError(new ReloadClickListener());
                        } else {
                            stateView.showLoadFailureDefault(new ReloadClickListener());
                        }
                        //页面重新加载的时候清空数据
                        items.clear();
                        wrapperAdapter.notifyDataSetChanged();
                    }
                    mPullToRefreshRecyclerView.onLoadFinished(false, false);
                } else {
                    mPullToRefreshRecyclerView.setLoadException(apiError.getErrorMsg());
                    ToastUtils.show(apiError.getErrorMsg());
                }
            }
        }, new LoadingListener() {

            @Override
            public void showLoading() {
                // The branches follow the caller: pull-down (isLoadMore true) ends the
                // coordinator's pull indicator, scroll paging resets the grid, and a full refresh
                // hides the layout's state-view loading.
                if (!isLoadMore) {
                    if (isRefresh) {
                        mVVICStateView.hideLoading();
                    } else {
                        mPullToRefreshRecyclerView.reset();
                    }
                } else {
                    mNewUserZonePCL.onRefreshComplete();
                }
            }

            @Override
            public void hideLoading() {
                if (isRefresh && !isLoadMore) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).loadNewUserZoneHotItems(5, page, traceId);
    }

    /**
     * Data 处理下request_no等数据
     */
    private void prepareItems(List<? extends BaseProductEntity> dataList) {
        boolean isNewSession = false;
        // All entries are taken to share the first entry's request number; the caller passes only
        // non-empty lists, so get(0) always has an element.
        String requestNo = dataList.get(0).requestNo;

        // When the server sent none, one number is made from the shared prefix and System.nanoTime
        // and written to every entry. Each exposeNo is that number followed by the item id, so
        // number N and id 45 give N45.
        if (TextUtils.isEmpty(requestNo)) {
            isNewSession = true;
            requestNo = ScreenMetrics.requestNoPrefix + System.nanoTime();
        }

        StringBuilder eventStr = new StringBuilder();
        StringBuilder adEventStr = new StringBuilder();

        for (BaseProductEntity entity : dataList) {
            if (isNewSession) {
                entity.requestNo = requestNo;
                entity.exposeNo = requestNo + entity.id;
            }

            // Every entry's event string is joined with commas; only ads of type 2 or 3 go into
            // the ad list.
            eventStr.append(entity.eventStr);
            eventStr.append(",");

            if (entity.ad_detail != null && (entity.ad_detail.adsType == 2 || entity.ad_detail.adsType == 3)) {
                // 追加广告曝光事件
                adEventStr.append(entity.ad_detail.ad_exposure_detail);
                adEventStr.append(",");
            }
        }

        // 去掉尾部的逗号
        if (eventStr.toString().endsWith(",")) {
            // Drops the last separator, so events a and b become "a,b"; an empty builder is left
            // as it is.
            eventStr.deleteCharAt(eventStr.length() - 1);
        }

        // 去掉尾部的逗号
        if (adEventStr.toString().endsWith(",")) {
            // The ad list is trimmed the same way before both lists go out in one c_request event
            // for the whole page.
            adEventStr.deleteCharAt(adEventStr.length() - 1);
        }

        // 批量发送没有index和segment
        MinerixTracking.trackExposureWithIndexAndSegment(this.context, "c_request", null, null,
                MinerixSegments.combine("tab=" + NewUserZoneAllKindActivity.getTabName(5),
                        "request_no=" + requestNo,
                        "ad_item_list=" + adEventStr.toString(),
                        "item_list=" + eventStr.toString()));
    }

    private void setStateViewHeight(int height) {
        // The cast relies on the RecyclerView.LayoutParams set in setupRecyclerView.
        RecyclerView.LayoutParams stateViewParams = (RecyclerView.LayoutParams) stateView.getLayoutParams();
        stateViewParams.height = height;
        // Setting the params again makes the header lay out at the new height.
        stateView.setLayoutParams(stateViewParams);
    }

    private void showEmptyStateAndRefresh() {
        // The header is grown to full height and switched to the empty view before the adapter
        // redraws, and paging is then ended with no more data.
        setStateViewHeight(originalHeight);

        setEmptyView();

        wrapperAdapter.notifyDataSetChanged();

        mPullToRefreshRecyclerView.onLoadFinished(false, false);
    }

    private void showDialog(String dialogTitle, String dialogDescription) {

        // The dialog is built once with the texts passed at that time; later calls reuse it with
        // those texts until it is set back to null.
        if (dialog == null) {
            dialog = CustomDialog.Builder.withContext(this.context)
                    .setLayoutId(R.layout.shop_info_dialog_layout)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(0)
                    .setFullWidth()
                    .setWidth(ScreenMetrics.screenWidth)
                    .setGravity(Gravity.BOTTOM)
                    .setText(R.id.tv_title, dialogTitle)
                    .setText(R.id.tv_msg, dialogDescription)
                    .setTextSize(R.id.tv_msg, 14f)
                    .setText(R.id.tv_cancel, this.context.getString(R.string.dialog_know_it))
                    .setOnClickListener(R.id.tv_cancel, v -> onDialogConfirmClick(v))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setOnDismissListener(di -> onDialogDismiss(di))
                    .create();
        }

        // Shown only when it is not already up and the host activity is not finishing.
        if (dialog != null && !dialog.isShowing() && !((Activity) this.context).isFinishing()) {
            dialog.show();
        }
    }

    private void onDialogConfirmClick(View v) {
        // Closing through the button drops the dialog, so the next showDialog builds a new one.
        if (dialog != null && dialog.isShowing() && !((Activity) this.context).isFinishing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void onDialogDismiss(DialogInterface dialog) {
        // Clears the cached dialog whenever this dismiss callback fires, so the next showDialog
        // builds it again with the texts passed then.
        if (this.dialog != null) {
            this.dialog = null;
        }
    }
}
