/*
 * Shows the user's browsing history as a paged, pull-to-refresh list backed by a records list that
 * the adapter shares. requestRecords builds a BrowsingHistoryPresenter for each load and passes
 * pageNum, PAGE_SIZE and lastBrowseTime. Its callback appends to or replaces records, advances
 * pageNum, updates the list's more-data state, shows error or empty views, and offers a login
 * dialog when no token is held. First-page loads reset pageNum to 1 and lastBrowseTime to 0 before
 * the call; they come from initData, login events, the retry button and onLoadMore. EventBus is
 * registered in initData and unregistered in onDestroy.
 */
package com.lorlavik.module.main.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStickyHeaderView;
import com.lorlavik.lib.ui.stickyheaderlv.StickyListHeadersListView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.main.R;
import com.lorlavik.module.main.adapter.BrowsingHistoryAdapter;
import com.lorlavik.module.main.base.MainModuleActivity;
import com.lorlavik.module.main.entity.BrowsingHistoryEntity;
import com.lorlavik.module.main.mvp.presenter.BrowsingHistoryPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import service.api.OneKeyLoginService;

import toast.ToastUtils;

import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史页面
 */
@Route(path = "/main/BrowsingHistoryActivity")
@BiPage(biPageName = "user_browse_history")
public class BrowsingHistoryActivity extends MainModuleActivity implements OnRefreshListener<StickyListHeadersListView> {

  public static final int PAGE_SIZE = 10;

  VVICStateView                   stateView;
  PullToRefreshStickyHeaderView   listView;
  TitleBar                        titleBar;
  private BrowsingHistoryAdapter  adapter;
  /**
   * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged rather
   * than replaced.
   */
  private List<BrowsingHistoryEntity.Item> records = new ArrayList<>();
  /**
   * Next page to request; starts at 1 and is advanced only by a successful non-empty response that
   * has more pages.
   */
  private int                     pageNum        = 1;
  /**
   * Is 0 on a first-page request; afterwards it holds the browsing_time2 of the first page's first
   * item and is sent with every later page request.
   */
  private long                    lastBrowseTime = 0;
  private Dialog                  dialog;

  /**
   * Clears the field only when the dialog was showing, so a dialog that is not showing stays
   * referenced.
   */
  private void dismissDialog() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
      dialog = null;
    }
  }

  /**
   * isFirst decides whether the response replaces records and sets lastBrowseTime; isPullToFresh
   * sends errors to the list footer instead of the full-page state view.
   */
  private void requestRecords(final boolean isFirst, final boolean isPullToFresh) {
    new BrowsingHistoryPresenter(this, new ResultCallback<BrowsingHistoryEntity>() {
      @Override
      public void onError(ApiError2 error) {
        // Only a first load that is not a pull-to-refresh shows a full-page error with a retry
        // button; code -50005 picks the network-error view and any other code picks the generic
        // failure view.
        if (!isFirst || isPullToFresh) {
          listView.setLoadException(error.getErrorMsg());
        } else {
          if (error.getErrorCode() == -50005) {
            stateView.showNetworkError(new RetryListener());
          } else {
            stateView.showLoadFailureDefault(new RetryListener());
          }
        }
      }

      @Override
      public void onSuccess(BrowsingHistoryEntity browsingHistoryEntity) {
        if (browsingHistoryEntity != null) {
          List<BrowsingHistoryEntity.Item> list = browsingHistoryEntity.recordList;
          if (list != null && list.size() > 0) {
            AnalyticsUtils.onEvent(BrowsingHistoryActivity.this, "browserHistory", "show_pagenum",
                                   String.valueOf(pageNum));
            // 上报曝光埋点
            ListExposureReporter.trackActivityExposure(BrowsingHistoryActivity.this, "item",
                                                       ListExposureReporter.joinFieldValues(list, "id"));
            listView.setScrollLoadEnabled(true);
            // With pageCount 3, page 1 moves pageNum to 2 and keeps loading enabled, while page 3
            // leaves pageNum at 3 and turns further loading off.
            if (pageNum < browsingHistoryEntity.pageCount) {
              ++pageNum;
              listView.setHasMoreData(true, true);
            } else {
              listView.setHasMoreData(false, true);
            }

            // A first page replaces earlier items, and its first item's time becomes the
            // lastBrowseTime sent with later pages.
            if (isFirst) {
              lastBrowseTime = list.get(0).browsing_time2;
              records.clear();
            }
            records.addAll(list);
            adapter.notifyDataSetChanged();
          } else {
            // Any empty or null list, on any page, shows the empty view with its own message text.
            stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
              @Override
              public void onEmptyViewShown(View emptyView) {
                TextView textView = emptyView.findViewById(R.id.tv_empty);
                textView.setText("暂无浏览历史");
              }
            });
          }

          // check login
          if (!AccountManager.getInstance().hasToken()) {
            // Reached for every non-null response without a token, whether or not it held items; a
            // null response skips it.
            showLoginDialog();
          }
        }
      }

    }, new LoadingListener() {
      @Override
      public void showLoading() {
        if (!isPullToFresh) {
          if (isFirst) {
            stateView.hideLoading();
          }
        } else {
          listView.refresh();
        }
      }

      @Override
      public void hideLoading() {
        if (isFirst && !isPullToFresh) {
          stateView.showLoading();
          stateView.hideNetworkError();
          stateView.hideLoadFailureView();
          stateView.hideEmptyView();
        }
      }
    }).loadHistoryPage(pageNum, PAGE_SIZE, lastBrowseTime);

  }

  private void showLoginDialog() {
    // A dialog that is still showing is reused, so repeated responses do not stack login dialogs.
    if (dialog == null || !dialog.isShowing()) {
      DialogFactory dialogFactory = new DialogFactory();
      dialog = dialogFactory.createConfirmDialog(this, "登录后可随时随地查看浏览过的商品记录，是否登录？", "取消", "去登录",
                                                 new DialogActionListener() {
                                                   @Override
                                                   public void onConfirm() {
                                                     dismissDialog();
                                                     AnalyticsUtils.onEvent(BrowsingHistoryActivity.this,
                                                                            "browserHistory", "click", "login");
                                                     // 跳转到登录页面
                                                     OneKeyLoginService oneKeyLoginService = (OneKeyLoginService)
                                                         ARouter.getInstance()
                                                             .build("/app_service/IAliMobileOneKeyLoginService")
                                                             .navigation();
                                                     // If the router yields no login service, confirming
                                                     // only dismisses the dialog and logs the click.
                                                     if (oneKeyLoginService != null) {
                                                       oneKeyLoginService.authorize(BrowsingHistoryActivity.this);
                                                     }
                                                   }

                                                   @Override
                                                   public void onCancel() {
                                                     dismissDialog();
                                                     AnalyticsUtils.onEvent(BrowsingHistoryActivity.this,
                                                                            "browserHistory", "click", "cancel");
                                                   }
                                                 });
    }
  }

  @Override
  public void onRefresh(PullToRefreshBase<StickyListHeadersListView> refreshView) {
    // Requests the current pageNum without resetting, as a follow-on page that appends to records.
    requestRecords(false, false);
  }

  @Override
  public void onLoadMore(final PullToRefreshBase<StickyListHeadersListView> refreshView) {
    // Without network, listView.refresh is called, a toast is shown, and no request is made.
    if (!NetworkUtils.isNetworkAvailable(this)) {
      listView.refresh();
      ToastUtils.showToast("网络异常，请稍后重试！");
      return;
    }
    // A load already running in the footer blocks this one the same way, so two page loads do not
    // overlap.
    if (listView != null && listView.isFooterRefreshing()) {
      listView.refresh();
      ToastUtils.showToast(R.string.m_main_is_scroll_load_refreshing);
      return;
    }
    pageNum = 1;
    lastBrowseTime = 0L;
    requestRecords(true, true);
  }

  @Override
  protected void initView() {
    setContentView(R.layout.m_main_activity_browsing_history);
    listView = findViewById(R.id.lv_sticky_header);
    stateView = findViewById(R.id.vvic_state_view);
    titleBar = findViewById(R.id.title_bar);
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe
  public void onEventMainThread(LoginCompletedEvent event) {
    // Any login completion reloads from page 1 with full-page states, as on first open.
    if (event != null) {
      pageNum = 1;
      lastBrowseTime = 0L;
      requestRecords(true, false);
    }
  }

  @Override
  protected void initData() {
    EventBus.getDefault().register(this);
    StickyListHeadersListView lv = listView.getRefreshableView();
    listView.setOnRefreshListener(this);
    listView.setPullRefreshEnabled(true);
    // The adapter holds the records list itself, which requestRecords later fills.
    adapter = new BrowsingHistoryAdapter(this, records);
    lv.setAdapter(adapter);

    // 显示骨架屏
    stateView.showSkeletonOnView(stateView, R.layout.m_main_skeleton_list_layout);

    // The first load runs with isFirst true, so its errors go to the full-page state view.
    requestRecords(true, false);
  }

  @Override
  protected int getStatusBarStyle() {
    // Sets the back listener and the title as side effects, so titleBar must be bound by initView
    // first.
    titleBar.setLeftIconListener(new View.OnClickListener() {
      @SensorsDataInstrumented
      @Override
      public void onClick(View v) {
        AnalyticsUtils.onEvent(BrowsingHistoryActivity.this, "browserHistory", "click", "backTop");
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    titleBar.setCenterTextViewContent("浏览历史");
    return 1;
  }

  private class RetryListener implements VVICStateView.ReloadClickListener {
    @Override
    public void onReloadClick(View v) {
      // Retry reloads from page 1 only when the network is available; otherwise it shows a toast
      // and leaves the error view up.
      if (NetworkUtils.isNetworkAvailable(BrowsingHistoryActivity.this)) {
        pageNum = 1;
        lastBrowseTime = 0L;
        requestRecords(true, false);
      } else {
        ToastUtils.showToast("网络异常，请稍后重试！");
      }
    }
  }
}
