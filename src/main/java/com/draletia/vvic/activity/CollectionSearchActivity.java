/*
 * Searches the collection by keyword and shows the results as a paged list with pull-to-refresh. A
 * search starts from the keyboard's search action with non-empty text: restartSearch cancels any
 * running request, resets paging and asks loadPage for the first page, while pulling the list asks
 * loadPage for the next page. loadPage sends pageIndex, the trimmed keyword and lastTime through a
 * CollectionPresenter. On success it advances pageIndex and lastTime and replaces or extends the
 * products list that the adapter renders. Failures and empty results are shown in mVVICStateView,
 * whose retry reloads the first page. initView must bind the views before initData wires them up.
 */
package com.draletia.vvic.activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CollectionAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.CollectionEntity;
import com.draletia.vvic.mvp.presenter.CollectionPresenter;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionSearchActivity extends AppModuleActivity implements TextWatcher, View.OnClickListener,
        TextView.OnEditorActionListener, OnRefreshListener<RecyclerView> {
    @Bind(R.id.iv_clear)
    ImageView mClearIv;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    @Bind(R.id.view_focus)
    View mFocusView;

    /**
     * Wraps the CollectionAdapter built in initData, and all change notifications go through it,
     * so the list is refreshed via this wrapper rather than the inner adapter.
     */
    private HeaderFooterAdapter wrapperAdapter;

    private RecyclerView recyclerView;

    /**
     * Handed to CollectionAdapter in initData. It is only cleared and appended in place,
     * never reassigned.
     */
    private List<CollectionEntity.Product> products = new ArrayList<>();
    /**
     * The page number sent with the next request. It starts at 1 and is advanced only after a
     * non-empty page arrives while it is still below pageCount.
     */
    private int pageIndex = 1;
    /**
     * Time of the last product in the most recent page, sent with the next request. It is 0 for a
     * fresh search.
     */
    private long lastTime = 0;

    /**
     * Holds only the latest request, so restartSearch can cancel a search that is still in flight.
     */
    private AsyncSubscription request;

    /**
     * Starts a search from scratch, so that results from a previous keyword or page cannot land on
     * top of the new ones.
     */
    private void restartSearch() {
        if (request != null) {
            request.cancel();
        }

        DensityUtils.resetExposure(this);
        // requestFocus ignores views that are not focusable, so both focusable flags are set
        // first; this lets mFocusView take focus away from the search box.
        mFocusView.setFocusable(true);
        mFocusView.setFocusableInTouchMode(true);
        mFocusView.requestFocus();

        // Paging must be reset before loadPage, which reads pageIndex and lastTime when it builds
        // the request.
        pageIndex = 1;
        lastTime = 0;
        loadPage(true);
    }

    /**
     * isFirstPage decides three things: whether results replace or extend products, whether errors
     * go to the state view or to the list, and whether the loading callbacks touch the state view
     * at all.
     */
    private void loadPage(final boolean isFirstPage) {
        String keyword = mSearchEt.getText().toString().trim();

        // Overwrites the previous handle, so only the newest request can be cancelled.
        request = new CollectionPresenter(this, new ResultCallback<CollectionEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (isFirstPage) {
                    // Error code -50005 selects the network-error view; any other code shows the
                    // generic failure view. Both offer a retry.
                    if(error.getErrorCode()==-50005) {
                        mVVICStateView.showNetworkError(new RetryListener());
                    }else{
                        mVVICStateView.showLoadFailureDefault(new RetryListener());
                    }
                } else {
                    // Errors on later pages keep the items already shown and pass only the message
                    // to the list.
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(CollectionEntity data) {
                // A null result leaves the list and the state view exactly as they were.
                if (data == null) {
                    return;
                }
                final List<CollectionEntity.Product> entities = data.recordList;
                if (entities != null && entities.size() > 0) {
                    mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                    // With pageCount 3, the first success moves pageIndex to 2 and reports more to
                    // load. After page 3 arrives, pageIndex stays at 3 and the first argument
                    // becomes false.
                    if (pageIndex < data.pageCount) {
                        ++pageIndex;
                        mPullToRefreshRecyclerView.finishLoad(true, true);
                    } else {
                        mPullToRefreshRecyclerView.finishLoad(false, true);
                    }

                    // A first page replaces the contents and scrolls back to the top. A later page
                    // is appended and announced as an insertion.
                    if (isFirstPage) {
                        products.clear();
                        products.addAll(entities);
                        wrapperAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    } else {
                        // Computed before addAll: with 20 items shown and 20 new ones, the insert
                        // is reported at position 20 with a count of 20.
                        int positionStart = products.size();
                        products.addAll(entities);
                        wrapperAdapter.notifyItemRangeInserted(positionStart, entities.size());
                    }

                    // the time of the last record is sent with the next page request
                    for (int i = 0; i < entities.size(); i++) {
                        // Only the final index matches this test, so lastTime ends up as the time
                        // of the page's last entity.
                        if (i == entities.size() - 1) {
                            CollectionEntity.Product product = entities.get(i);
                            lastTime = product.time;
                        }
                    }
                } else {
                    // An empty page shows the empty state even when it was a later page that came
                    // back empty.
                    showEmptyState();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                // The loading callbacks change the state view only for the first page.
                if (isFirstPage) {
                    mVVICStateView.hideLoading();
                }

            }

            @Override
            public void hideLoading() {
                if (isFirstPage) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        }).requestCollections(pageIndex, null, -1, keyword,
                lastTime, null, null, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0);
    }

    @Override
    protected void initData() {
        // The list inside the pull-to-refresh view is fetched here, because loadPage scrolls it
        // and sets the adapter on it.
        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        mSearchEt.addTextChangedListener(this);
        mSearchEt.setOnEditorActionListener(this);
        mClearIv.setOnClickListener(this);

        // The adapter gets the same products list that loadPage mutates in place, which is why
        // notifying wrapperAdapter is enough to show new items.
        CollectionAdapter collectionAdapter = new CollectionAdapter(this, products);
        wrapperAdapter = new HeaderFooterAdapter(collectionAdapter);

        recyclerView.setAdapter(wrapperAdapter);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // A pull asks for the page after the last one loaded, using the pageIndex and lastTime
        // left by the last success; it does not restart at page 1.
        loadPage(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> pullToRefreshBase) {

    }

    /**
     * Customises the empty view when it is shown: it centres the content, raises the icon with a
     * -50dp top margin, and sets the icon and text. The cast assumes the root view is a
     * LinearLayout.
     */
    public void showEmptyState() {
        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                LinearLayout ll = (LinearLayout) emptyView;
                ll.setGravity(Gravity.CENTER);
                ImageView iv = emptyView.findViewById(R.id.iv);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
                layoutParams.topMargin = DensityUtils.dp2px(CollectionSearchActivity.this, -50);
                iv.setImageResource(R.drawable.ic_data_empty);
                TextView tv = emptyView.findViewById(R.id.tv_empty);
                tv.setText(R.string.collection_empty);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String input = editable.toString().trim();
        // Text made only of whitespace trims to empty, so it hides the clear icon.
        if (!TextUtils.isEmpty(input)) {
            mClearIv.setVisibility(View.VISIBLE);
        } else {
            mClearIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Clearing the text hides the clear icon through afterTextChanged, but it leaves the
        // current results and any running request untouched.
        mSearchEt.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returns true for every editor action, so other actions are consumed too, but only the
        // search action triggers anything.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String input = mSearchEt.getText().toString().trim();
            if (!TextUtils.isEmpty(input)) {
                restartSearch();
            } else {
                ToastUtils.showToast(getString(R.string.search_empty));
            }
        }
        return true;
    }

    /**
     * Also reached through the debounced click listener set up by the view binder.
     */
    @OnClick(R.id.tv_cancel)
    public void cancel() {
        finish();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_collection_search);

        ButterKnife.bind(this);
    }

    /**
     * Retry reloads the first page only when the network is available; otherwise it shows a toast
     * and leaves the state view as it is.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View retryView) {
            if (NetworkUtils.isNetworkAvailable(CollectionSearchActivity.this)) {
                pageIndex = 1;
                lastTime = 0;
                loadPage(true);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
