/*
 * Shows the user's receipt addresses as a paged, searchable list, with actions to add, delete and
 * set a default address. initView must run before initData, because initData uses the views that
 * initView binds. A single requestAddressList method drives every load, and the search box, the
 * retry button, the pull and load-more gestures and the event bus all call it. It shares the
 * keyword, searchTime and pageIndex fields and writes its results into addressList. Deleting an
 * address goes through a confirmation dialog and then reloads the whole list. Setting a default
 * updates the loaded entries in place.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ReceiptAddressRefreshEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ReceiptAddressAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ReceiptAddressEntity;
import com.draletia.vvic.entity.ReceiptAddressNewEntity;
import com.draletia.vvic.mvp.presenter.IdLookupPresenter;
import com.draletia.vvic.mvp.presenter.IdTypePresenter;
import com.draletia.vvic.mvp.presenter.ReceiptAddressPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import watcher.SimpleTextWatcher;
import toast.ToastUtils;

/**
 * Description: 收货地址列表界面.
 */

public class ReceiptAddressListActivity extends AppModuleActivity implements View.OnClickListener,
        OnRefreshListener<RecyclerView> {

    public static final int MODE_SELECT = 1;
    public static final int MODE_MANAGE = 2;

    /**
     * 下拉刷新容器
     */
    PullToRefreshRecyclerView refreshView;
    VVICStateView stateView;
    TitleBar titleBar;
    /**
     * Taken from refreshView in initData, not bound in initView.
     */
    private RecyclerView recyclerView;

    /**
     * Wraps the ReceiptAddressAdapter that was built over addressList, so changes to addressList
     * are what the list shows; notifications go through this wrapper.
     */
    private HeaderFooterAdapter adapterWrapper;
    /**
     * 地址列表集合
     */
    private List<ReceiptAddressEntity> addressList = new ArrayList<>();

    /**
     * 通过输入内容搜索用到的关键字
     */
    private String keyword;
    /**
     * 搜索时间
     */
    private String searchTime;
    /**
     * 搜索时用到的分页参数
     */
    private int pageIndex = 1;
    /**
     * Holds the delete confirmation dialog while it is open and is cleared when it closes;
     * showDeleteDialog checks it to avoid opening a second dialog.
     */
    private Dialog loadingDialog;
    EditText searchInput;

    /**
     * Binds the views and wires the add and search buttons. The text watcher copies every edit
     * into keyword, so the next request sends the current text, but typing alone never starts a
     * search.
     */
    @Override
    protected void initView() {
        // Pan mode moves the window above the soft keyboard instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.m_physical_activity_receipt_address_list);
        refreshView = (PullToRefreshRecyclerView) findView(R.id.rv_pull_refresh);
        stateView = (VVICStateView) findView(R.id.vvic_state_view);
        titleBar = (TitleBar) findView(R.id.title_bar);
        searchInput = (EditText) findView(R.id.et_search);
        findView(R.id.tv_add).setOnClickListener(this);
        findView(R.id.tv_search).setOnClickListener(this);
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                keyword = editable.toString();
            }
        });
    }

    /**
     * Registers with the event bus and builds the adapter chain. It then routes row actions and
     * IME actions to requests and starts the first full load from page 1.
     */
    @Override
    protected void initData() {
        //注册事件总线
        EventBus.getDefault().register(this);

        recyclerView = refreshView.getRefreshableView();
        refreshView.setOnRefreshListener(this);
        refreshView.setPullRefreshEnabled(true);
        ReceiptAddressAdapter adapter = new ReceiptAddressAdapter(ReceiptAddressListActivity.this, addressList);
        adapterWrapper = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(adapterWrapper);
        adapter.setActionListener(new ReceiptAddressAdapter.ReceiptAddressActionListener() {
            @Override
            public void onDelete(int pos) {
                // Looks up the id by row position, so pos must be a valid index into addressList
                // as it is now.
                String id = addressList.get(pos).id;
                showDeleteDialog(id);
            }

            @Override
            public void onSetDefault(String id, int pos) {
                requestSetDefaultAddress(id, pos);
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Done and Go keys start a search. Returning false leaves the editor's
                // own handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    searchTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    pageIndex = 1;
                    requestAddressList(true, false);
                }
                return false;
            }
        });
        // Every full reload stamps searchTime with the current time as "yyyy-MM-dd HH:mm:ss", and
        // that value is sent with each page request.
        searchTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        requestAddressList(true, false);
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent("收货地址");
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Requests at the current pageIndex with isRefresh false, so the rows that come back are
        // appended to addressList. Any error is shown inline by refreshView.
        requestAddressList(false, false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, or with a load already running, refresh() ends the gesture and a toast
        // explains why. Otherwise the list restarts from page 1 with isPullToRefresh true, so a
        // failure is reported through refreshView rather than the state view.
        if (!NetworkUtils.isNetworkAvailable(ReceiptAddressListActivity.this)) {
            this.refreshView.refresh();
            ToastUtils.showMessage("网络异常，请稍后重试！");
        } else if (this.refreshView.isLoadingMore()) {
            this.refreshView.refresh();
            ToastUtils.showMessageRes(R.string.is_scroll_load_refreshing);
        } else {
            searchTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            pageIndex = 1;
            requestAddressList(true, true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_add) {
            openAddAddress();
        } else if (viewId == R.id.tv_search) {
            pageIndex = 1;
            searchTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            requestAddressList(true, false);
        }
        // Called after the branches, so every click reaches the Sensors analytics tracker,
        // including clicks on ids that are not matched here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 打开新增收货地址界面
     */
    public void openAddAddress() {
        ReceiptAddressEditActivity.launchWithCartIds(ReceiptAddressListActivity.this,
                1, null, "", 0, 0, 0);
    }

    @Override
    protected void onDestroy() {
        //注销事件总线
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * The EventBus main-thread handler name lets it touch views. A null event is ignored; any
     * other event causes a full reload from page 1.
     */
    @Subscribe
    public void onEventMainThread(ReceiptAddressRefreshEvent event) {
        //收到事件后重新请求地址列表
        if (event != null) {
            pageIndex = 1;
            searchTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            requestAddressList(true, false);
        }
    }

    private void dismissLoadingDialog() {
        // The field is set to null only after a dismiss, which lets showDeleteDialog's guard open
        // a new dialog next time.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    /**
     * 刷新
     */
    private void requestAddressList(final boolean isRefresh, final boolean isPullToRefresh) {
        // isRefresh true replaces addressList and false appends to it. isPullToRefresh true sends
        // errors to refreshView. The request sends type 1, searchTime, pageIndex, a page size of
        // 20, keyword, "" and 0.
        new ReceiptAddressPresenter(this, new ResultCallback<ReceiptAddressNewEntity>() {

            @Override
            public void onError(ApiError2 error) {
                // 加载更多或下拉刷新失败
                if (!isRefresh || isPullToRefresh) {
                    refreshView.setLoadException(error.getErrorMsg());
                    return;
                }
                // 第一次加载失败
                if (error.getErrorCode() == -50005) {
                    stateView.showNetworkError(new RetryClickListener());
                } else {
                    stateView.showLoadFailureDefault(new RetryClickListener());
                }
            }


            @Override
            public void onSuccess(ReceiptAddressNewEntity entity) {
                if (entity != null) {
                    // Scroll loading is switched on as soon as any non-null response arrives.
                    refreshView.setScrollLoadEnabled(true);
                    if (EmptyCheckUtils.isListNotEmpty(entity.listData)) {
                        // Example: with pageIndex 1 and totalPage 3, pageIndex becomes 2 and
                        // finishLoad(true, true) allows more loading. When a page arrives with
                        // pageIndex 3 and totalPage 3, finishLoad(false, true) stops paging.
                        if(pageIndex<entity.totalPage){
                            pageIndex++;
                            refreshView.finishLoad(true, true);
                        } else {
                            refreshView.finishLoad(false, true);
                        }
                        // Clearing happens only on a full load, and before addAll, so an append
                        // keeps the rows already shown.
                        if(isRefresh){
                            addressList.clear();
                        }
                        addressList.addAll(entity.listData);
                        adapterWrapper.notifyDataSetChanged();
                    } else {
                        // An empty page on a full load shows the empty view. On an append it just
                        // stops paging and keeps the existing rows.
                        if (isRefresh) {
                            showEmptyStateView();
                        } else {
                            refreshView.finishLoad(false, true);
                        }
                    }
                } else {
                    // A null response shows the empty view whatever the mode.
                    showEmptyStateView();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (isPullToRefresh){
                    refreshView.refresh();
                } else if (isRefresh){
                    stateView.hideLoading();
                }

            }

            @Override
            public void hideLoading() {
                if (isRefresh && !isPullToRefresh){
                    stateView.showLoading();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateView.hideEmptyView();
                }
            }
        })
                .requestReceiptAddress(1, searchTime, pageIndex, 20, keyword, "", 0);

    }

    /**
     * Retries only when the network is available, starting a fresh full load from page 1. With no
     * network it shows a toast and leaves the state view as it is.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(ReceiptAddressListActivity.this)) {
                searchTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                pageIndex = 1;
                requestAddressList(true, false);
            } else {
                ToastUtils.showMessage("网络异常，请稍后重试！");
            }
        }
    }

    private void showDeleteDialog(final String id) {
        // Returns early while a confirmation dialog is showing, so repeated taps never stack
        // dialogs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        // Both buttons close the dialog first, and only Confirm sends the delete request for the
        // captured id.
        loadingDialog = new DialogFactory().createMessageDialog(this, "删除", "确定要删除该地址吗？", "取消", "确定", new DialogActionListener() {
            @Override
            public void onCancel() {
                dismissLoadingDialog();
            }

            @Override
            public void onConfirm() {
                dismissLoadingDialog();
                requestDeleteAddress(id);

            }
        });

    }

    /**
     * Fills the two title views inside the empty layout each time it is shown.
     */
    private void showEmptyStateView() {
        stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View view) {
                TextView tvFirst = view.findViewById(R.id.tv_first_title);
                TextView tvSecond = view.findViewById(R.id.tv_second_title);
                tvFirst.setText("暂无收货地址");
                tvSecond.setText("点击底部按钮即可新增收货地址");
            }
        });
    }

    /**
     * Deletes by id. On success the whole list is reloaded from page 1 instead of removing the row
     * locally. On failure the server message is shown in a toast and the list stays unchanged.
     */
    private void requestDeleteAddress(final String id) {
        new IdLookupPresenter(this, new ResultCallback() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showMessage(error.getErrorMsg());
            }

            @Override
            public void onSuccess(Object result) {
                pageIndex = 1;
                searchTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                requestAddressList(true, false);
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                ReceiptAddressListActivity.this.showLoading(getString(R.string.m_physical_loading_dialog_loading), false);
            }

            @Override
            public void showLoading() {
                onDataReady();
            }
        }).requestById(id);
    }

    /**
     * Sends the id with 1. On success it updates the rows locally with no reload, so position must
     * still match the row that was tapped.
     */
    private void requestSetDefaultAddress(final String id, final int position) {
        new IdTypePresenter(this, new ResultCallback() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.showMessage(error.getErrorMsg());
            }

            @Override
            public void onSuccess(Object result) {
                // Exactly one entry ends up marked as default. Example: with position 2 in a list
                // of four, the is_default values become 0, 0, 1, 0.
                for (int i = 0; i < addressList.size(); i++) {
                    ReceiptAddressEntity e = addressList.get(i);
                    if (i == position) {
                        e.is_default = 1;
                    } else {
                        e.is_default = 0;
                    }
                }
                // Notifies through the wrapper so every row redraws its default marker.
                adapterWrapper.notifyDataSetChanged();
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                ReceiptAddressListActivity.this.showLoading(getString(R.string.m_physical_loading_dialog_loading), true);
            }

            @Override
            public void showLoading() {
                onDataReady();
            }
        }).requestById(id, 1);
    }
}
