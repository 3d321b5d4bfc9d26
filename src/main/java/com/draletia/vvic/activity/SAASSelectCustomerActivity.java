/*
 * Lets the user pick a customer of one shop from a paged, searchable list, then routes the tap by
 * mode: mode 2 opens the return flow, pick mode returns the customer as the activity result, and
 * other modes open product selection. Callers start it through start or startForResult, which pack
 * the shop id, the level list as JSON, the mode and the permission index into extras that initView
 * reads back. initData wires the list, search box and event subscriptions and loads page 1.
 * Searches, retries and events reload page 1, while pull-to-refresh appends the page at
 * mPageIndex. requestCustomers picks one of two presenters by mode, and both share the same
 * success and error handling, which keeps mCustomerList and the adapter in step.
 */
package com.draletia.vvic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.CustomerChangedEvent;
import com.lorlavik.module.base.eventbus.FinishEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SAASSelectCustomerAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SAASCustomerEntity;
import com.draletia.vvic.entity.SAASUserAuthEntity;
import com.draletia.vvic.mvp.presenter.SAASCustomerPresenter;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;
import watcher.SimpleTextWatcher;

/**
 * 选择客户页面
 */
public class SAASSelectCustomerActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView>, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Mode values read into mType; on item tap any value other than 2 or 3 acts like MODE_DEFAULT,
     * but only 0 and 3 show the add-customer button.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_RETURN_PRODUCT = 2;// 退货
    public static final int MODE_PICK_CUSTOMER = 3;// 仅选择客户
    /**
     * Key under which pick mode puts the tapped SAASCustomerEntity.Item into the result Intent.
     */
    public static final String EXTRA_CUSTOMER_ENTITY = "saas_customer_entity"; // 客户信息
    /**
     * Page size sent with every load by either presenter.
     */
    public static final int PAGE_SIZE = 15;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.iv_clear)
    ImageView mClearIv;
    @Bind(R.id.view_focus)
    View mFocusView;
    private String mShopId;// 店口ID
    private List<SAASUserAuthEntity.Level> mLevelList;// 客户等级
    private RecyclerView mRecyclerView;
    private HeaderFooterAdapter mWrapperAdapter;
    /**
     * Handed to the adapter in initData; the code only changes it in place with clear and addAll
     * and then notifies mWrapperAdapter, so insert positions match its contents.
     */
    private List<SAASCustomerEntity.Item> mCustomerList = new ArrayList<>();
    /**
     * 1-based page number for the next request; a successful load advances it only while pages
     * remain, so after the last page it stays on that page.
     */
    private int mPageIndex = 1;
    /**
     * Trimmed text from the last IME search action; only CustomerChangedEvent clears it, and the
     * clear icon does not.
     */
    private String mKeyword;
    private int mType;
    private int mCustomerPos;// 客户管理对应的权限索引位 1有会员客户管理权限 其他无
    /**
     * Handle of the latest load; only searchCustomers cancels it before starting another, and
     * other reloads just overwrite it.
     */
    private AsyncSubscription mRequest;

    /**
     * Packs the same extras as start but uses startActivityForResult, so a pick-mode selection
     * reaches the caller under requestCode.
     */
    public static void startForResult(Activity activity, String shopId, List<SAASUserAuthEntity.Level> levelList
            , int type, int customerPos, int requestCode) {
        Intent intent = new Intent(activity, SAASSelectCustomerActivity.class);
        // These keys must match the ones initView reads; the level list travels as a JSON string
        // and is parsed back into a list there.
        intent.putExtra("mShopId", shopId);
        intent.putExtra("mLevelList", JsonUtils.toJson2(levelList));
        intent.putExtra("mType", type);
        intent.putExtra("mCustomerPos", customerPos);
        activity.startActivityForResult(intent, requestCode);
    }

    // 跳转到saas选择客户页面
    public static void start(Context context, String shopId, List<SAASUserAuthEntity.Level> levelList
            , int type, int customerPos) {
        Intent intent = new Intent(context, SAASSelectCustomerActivity.class);
        intent.putExtra("mShopId", shopId);
        intent.putExtra("mLevelList", JsonUtils.toJson2(levelList));
        intent.putExtra("mType", type);
        intent.putExtra("mCustomerPos", customerPos);
        context.startActivity(intent);
    }

    /**
     * Shows the clear icon only while the box holds non-whitespace text; it never starts a search
     * itself.
     */
    private SimpleTextWatcher mSearchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString().trim())) {
                mClearIv.setVisibility(View.VISIBLE);
            } else {
                mClearIv.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Adding a customer is allowed only when mCustomerPos is 1. Pick mode uses launchWithFlowMode
     * with MODE_PICK_CUSTOMER, and every other mode uses the plain launch, both with the shop id
     * and level list.
     */
    private void gotoAddCustomer() {
        if (mCustomerPos == 1) {
            if (mType == SAASSelectCustomerActivity.MODE_PICK_CUSTOMER) {
                SAASAddCustomerActivity.launchWithFlowMode(
                        this, mShopId, mLevelList, null,
                        3, SAASSelectCustomerActivity.MODE_PICK_CUSTOMER);
            } else {
                SAASAddCustomerActivity.launch(
                        this, mShopId, mLevelList, null, 3);
            }
        } else {
            ToastUtils.show("您没有会员客户管理权限，请联系档口老板授权！");
        }
    }

    private void searchCustomers() {
        // Stops the previous load's subscription before a new page-1 load replaces mRequest.
        if (mRequest != null) {
            mRequest.cancel();
        }
        DensityUtils.resetExposure(this);
        // Moves focus off the search field onto mFocusView, which must first be made focusable or
        // requestFocus would do nothing.
        mFocusView.setFocusable(true);
        mFocusView.setFocusableInTouchMode(true);
        mFocusView.requestFocus();
        mPageIndex = 1;
        requestCustomers(true);
    }

    /**
     * With isRefresh true the list is replaced and the full-page state view reports progress and
     * errors. With false the next page is appended and errors go to the pull-to-refresh footer.
     */
    private void requestCustomers(boolean isRefresh) {
        com.draletia.vvic.mvp.presenter.SAASCustomerPresenter2 customerPresenter2 =
                new com.draletia.vvic.mvp.presenter.SAASCustomerPresenter2(
                        this,
                        new ResultCallback<SAASCustomerEntity>() {
                            @Override
                            public void onError(ApiError2 apiError2) {
                                // On a refresh, code -50005 gets the network-error view and any
                                // other code the generic failure view, both with a retry that
                                // reloads page 1; appends only pass the error message to
                                // mPullToRefreshRecyclerView.
                                if (isRefresh) {
                                    if (apiError2.getErrorCode() == -50005) {
                                        mVVICStateView.showNetworkError(new RetryClickListener());
                                    } else {
                                        mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                                    }
                                } else {
                                    mPullToRefreshRecyclerView.setLoadException(apiError2.getErrorMsg());
                                }
                            }

                            @Override
                            public void onSuccess(SAASCustomerEntity result) {
                                // A null result changes nothing. An empty or null record list
                                // shows the empty view with fixed text even on an append and
                                // leaves mCustomerList and mPageIndex as they were.
                                if (result != null) {
                                    List<SAASCustomerEntity.Item> recordList = result.recordList;
                                    if (recordList == null || recordList.size() <= 0) {
                                        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                            @Override
                                            public void onEmptyViewShown(View emptyView) {
                                                TextView textView = emptyView.findViewById(R.id.tv_empty);
                                                textView.setText("暂无客户信息");
                                            }
                                        });
                                    } else {
                                        // Paging advances only here: with pageCount 3, loading
                                        // page 1 moves mPageIndex to 2 and passes true to
                                        // finishLoad; when page 3 arrives, 3 < 3 fails, so
                                        // mPageIndex stays 3 and finishLoad gets false.
                                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                                        if (mPageIndex < result.pageCount) {
                                            mPageIndex++;
                                            mPullToRefreshRecyclerView.finishLoad(true, true);
                                        } else {
                                            mPullToRefreshRecyclerView.finishLoad(false, true);
                                        }
                                        // A refresh swaps the whole list and jumps to the top. An
                                        // append records the old size first so the insert notice
                                        // covers only the new rows; for example, 15 rows plus 15
                                        // more notify positions 15 to 29.
                                        if (isRefresh) {
                                            mCustomerList.clear();
                                            mCustomerList.addAll(recordList);
                                            mWrapperAdapter.notifyDataSetChanged();
                                            mRecyclerView.scrollToPosition(0);
                                        } else {
                                            int start = mCustomerList.size();
                                            mCustomerList.addAll(recordList);
                                            mWrapperAdapter.notifyItemRangeInserted(start, recordList.size());
                                        }
                                    }
                                }
                            }
                        }, new LoadingListener() {
                    @Override
                    public void showLoading() {
                        // Only refresh loads touch the full-page state view; appends rely on the
                        // pull-to-refresh footer.
                        if (isRefresh) {
                            mVVICStateView.hideLoading();
                        }
                    }

                    @Override
                    public void hideLoading() {
                        if (isRefresh) {
                            mVVICStateView.showLoading();
                            // Also hides any network-error, failure or empty view left from an
                            // earlier load.
                            mVVICStateView.hideNetworkError();
                            mVVICStateView.hideLoadFailureView();
                            mVVICStateView.hideEmptyView();
                        }
                    }
                });
        // Same handling as the callbacks above, but this presenter is started only in
        // MODE_PICK_CUSTOMER.
        SAASCustomerPresenter customerPresenter = new SAASCustomerPresenter(
                this,
                new ResultCallback<SAASCustomerEntity>() {
                    @Override
                    public void onError(ApiError2 apiError2) {
                        if (isRefresh) {
                            if (apiError2.getErrorCode() == -50005) {
                                mVVICStateView.showNetworkError(new RetryClickListener());
                            } else {
                                mVVICStateView.showLoadFailureDefault(new RetryClickListener());
                            }
                        } else {
                            mPullToRefreshRecyclerView.setLoadException(apiError2.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(SAASCustomerEntity result) {
                        if (result != null) {
                            List<SAASCustomerEntity.Item> recordList = result.recordList;
                            if (recordList == null || recordList.size() <= 0) {
                                mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                    @Override
                                    public void onEmptyViewShown(View emptyView) {
                                        TextView textView = emptyView.findViewById(R.id.tv_empty);
                                        textView.setText("暂无客户信息");
                                    }
                                });
                            } else {
                                mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                                if (mPageIndex < result.pageCount) {
                                    mPageIndex++;
                                    mPullToRefreshRecyclerView.finishLoad(true, true);
                                } else {
                                    mPullToRefreshRecyclerView.finishLoad(false, true);
                                }
                                if (isRefresh) {
                                    mCustomerList.clear();
                                    mCustomerList.addAll(recordList);
                                    mWrapperAdapter.notifyDataSetChanged();
                                    mRecyclerView.scrollToPosition(0);
                                } else {
                                    int start = mCustomerList.size();
                                    mCustomerList.addAll(recordList);
                                    mWrapperAdapter.notifyItemRangeInserted(start, recordList.size());
                                }
                            }
                        }
                    }
                }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (isRefresh) {
                    mVVICStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (isRefresh) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        });
        // Only the chosen presenter's request runs, with the current mPageIndex, PAGE_SIZE and
        // mKeyword; its handle goes into mRequest so searchCustomers can cancel it.
        if (mType == MODE_PICK_CUSTOMER) {
            mRequest = customerPresenter.loadSaasCustomers(
                    mShopId, mPageIndex, PAGE_SIZE, mKeyword, null);
        } else {
            mRequest = customerPresenter2.requestCustomers(
                    mShopId, mPageIndex, PAGE_SIZE, mKeyword, null);
        }
    }

    @Override
    protected void initView() {
        // The @Bind fields stay null until ButterKnife.bind runs here, so this must come before
        // any view access.
        setContentView(R.layout.activity_saas_select_customer);
        ButterKnife.bind(this);
        mShopId = getIntent().getStringExtra("mShopId");
        // Reads back what start or startForResult packed. A missing mType falls back to
        // MODE_DEFAULT, and a missing mCustomerPos falls back to 0, which denies adding customers.
        mLevelList = JsonUtils.parseJsonList(
                getIntent().getStringExtra("mLevelList"), SAASUserAuthEntity.Level.class);
        mType = getIntent().getIntExtra("mType", MODE_DEFAULT);
        mCustomerPos = getIntent().getIntExtra("mCustomerPos", 0);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so the three @Subscribe methods fire only
        // in between.
        EventBus.getDefault().register(this);
        mRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mSearchEt.addTextChangedListener(mSearchWatcher);
        mSearchEt.setOnEditorActionListener(this);
        mClearIv.setOnClickListener(this);
        // 客户列表适配器
        SAASSelectCustomerAdapter customerAdapter = new SAASSelectCustomerAdapter(
                this, mCustomerList, mType);
        // The adapter is built with mCustomerList itself and mType; every change notice in
        // requestCustomers goes to this wrapper.
        mWrapperAdapter = new HeaderFooterAdapter(customerAdapter);
        mRecyclerView.setAdapter(mWrapperAdapter);
        customerAdapter.setItemClickListener(new SAASSelectCustomerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, SAASCustomerEntity.Item itemEntity) {
                // Mode 2 opens the return flow and modes other than 2 or 3 open product selection,
                // both with the tapped customer and its shopId; pick mode returns the customer
                // instead.
                if (mType == MODE_RETURN_PRODUCT) {
                    // 选择退货款号
                    SAASReturnProductActivity.start(SAASSelectCustomerActivity.this, 0, itemEntity.shopId, itemEntity);
                } else if (mType == MODE_PICK_CUSTOMER) {
                    // The result reuses the Intent that started this activity, so besides
                    // EXTRA_CUSTOMER_ENTITY it still carries mShopId, mLevelList, mType and
                    // mCustomerPos.
                    Intent intent = getIntent();
                    intent.putExtra(EXTRA_CUSTOMER_ENTITY, itemEntity);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // 选择款号
                    SAASSelectProductActivity.start(SAASSelectCustomerActivity.this, 0, itemEntity.shopId, itemEntity);
                }
            }
        });
        // First load of page 1 runs as a refresh, so failures show the full-page state view.
        requestCustomers(true);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("选择客户");
        // Only default and pick modes offer adding a customer, and gotoAddCustomer still checks
        // the permission index.
        if (mType == MODE_DEFAULT || mType == MODE_PICK_CUSTOMER) {
            mTitleBar.setRightItemsDefault("新增客户");
            mTitleBar.setRightLayoutListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoAddCustomer();
                }
            });
        }
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-to-refresh requests the page at mPageIndex and appends it rather than restarting
        // from page 1; errors go to the footer.
        requestCustomers(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action runs a search, but every editor action is consumed because
        // the method always returns true.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The text is trimmed, so whitespace-only input searches with an empty keyword.
            mKeyword = mSearchEt.getText().toString().trim();
            searchCustomers();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Clearing the text hides the clear icon through mSearchWatcher, but mKeyword and the
        // shown list keep the last search until the next one.
        mSearchEt.setText("");
        mSearchEt.setFocusable(true);
        mSearchEt.setFocusableInTouchMode(true);
        mSearchEt.requestFocus();
        DensityUtils.hideKeyboard(this, mSearchEt);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in initData so posted events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onCustomerChanged(SAASCustomerEntity.Item customerEntity) {
        // Any posted SAASCustomerEntity.Item reloads the list from page 1 with the current keyword,
        // replacing what is shown and the load that CustomerChangedEvent started.
        searchCustomers();
    }

    @Subscribe
    public void onEventMainThread(CustomerChangedEvent event) {
        // Resets both the stored keyword and the box, then reloads page 1 with an empty keyword.
        if (event != null) {
            mKeyword = "";
            mSearchEt.setText("");
            searchCustomers();
        }
    }

    @Subscribe
    public void onEventMainThread(FinishEvent event) {
        // Any FinishEvent closes this page without setting a result.
        if (event != null) {
            finish();
        }
    }

    /**
     * Retry handler for the state view: it reloads page 1 as a refresh when the network is
     * available and otherwise only shows a toast. Unlike searchCustomers, it neither cancels
     * mRequest nor moves focus.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(SAASSelectCustomerActivity.this)) {
                mPageIndex = 1;
                requestCustomers(true);
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

}
