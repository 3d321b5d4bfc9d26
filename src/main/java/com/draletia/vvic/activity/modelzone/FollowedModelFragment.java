/*
 * Shows the signed-in user's followed models as a single-column list loaded through
 * ModelRepository.queryMyFocus. initData wires the views and adapters, registers with EventBus,
 * and then either loads page 1 or, when no token is held, shows the empty state at once. Each
 * successful response first forwards its cards to ModelChannelActivity, then replaces or extends
 * the shared models list that ModelMyFocusAdapter reads through the HeaderFooterAdapter wrapper.
 * ModelFocusEvent keeps the list in step with follow changes: a follow reloads from page 1, an
 * unfollow drops the matching entry locally. The page field is reset on refresh and advances only
 * while more pages remain.
 */
package com.draletia.vvic.activity.modelzone;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.LoadingLayout;
import com.lorlavik.lib.ui.pull2refresh.LoadingLayoutApi;
import com.lorlavik.lib.ui.pull2refresh.PullRefreshHeaderLayout;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.ModelFocusEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.modelzone.adapter.ModelMyFocusAdapter;
import com.draletia.vvic.entity.ModelMyFocusRespEntity;
import com.draletia.vvic.mvp.presenter.ModelRepository;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import app.constants.ScreenMetrics;

import decoration.SidesSpacingItemDecoration;

/**
 * Acts as the wrapper adapter's item-click listener, so exposure reporting for a row runs through
 * onItemClicked while row taps go to onItemClick.
 */
public class FollowedModelFragment extends BaseFragment implements HeaderFooterAdapter.ItemClickListener {

    /**
     * Backing list shared with ModelMyFocusAdapter; it is changed in place, and every change here
     * is followed by a notify on wrapperAdapter, the adapter the RecyclerView is bound to.
     */
    private final List<ModelMyFocusRespEntity.Model> models = new ArrayList<>();
    private ModelMyFocusAdapter adapter;

    private RecyclerView recyclerView;
    private HeaderFooterAdapter wrapperAdapter;
    private VVICStateView stateView;
    private View stateViewParent;
    private View toTopView;
    private LoadingLayout loadingLayout;
    /**
     * Next page to request, starting at 1; set back to 1 on a refresh and incremented in onSuccess
     * only while it is below the server's pageCount.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_model_channel_followed;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Registration here pairs with the unregister in onDestroy, so focus events are received
        // from initData until the fragment is destroyed.
        EventBus.getDefault().register(this);

        loadingLayout = new PullRefreshHeaderLayout(context);
        stateView = rootView.findViewById(R.id.vvic_state_view);
        stateViewParent = rootView.findViewById(R.id.vvic_state_view_parent);
        recyclerView = rootView.findViewById(R.id.model_channel_mode_list_recyclerView);
        toTopView = rootView.findViewById(R.id.list_to_top);

        adapter = new ModelMyFocusAdapter(models);
        // One span, so the scroll listener's division of the position by the span count leaves the
        // position unchanged.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SidesSpacingItemDecoration(DensityUtils.dp2px(context, 4.0F), DensityUtils.dp2px(context, 8.0F)));
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        wrapperAdapter.setClickListener(this);
        recyclerView.setAdapter(wrapperAdapter);

        // Row taps open the model's home page and record a click; the wrapper's listener set above
        // only reports exposure.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            onItemClick(baseAdapter, view, position);
        });
        toTopView.setOnClickListener(this::onListToTopClick);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                View view = layoutManager.findViewByPosition(firstVisible);
                if (view != null) {
                    // Estimates the scrolled distance as the full rows above the first visible one
                    // plus its hidden part. With firstVisible 10, row height 200, top decoration 4
                    // and view top -50 this is 10 * 204 + 4 + 50 = 2094, and the back-to-top
                    // button shows once such a value reaches the screen height.
                    int distance = firstVisible / layoutManager.getSpanCount() * (view.getHeight() + layoutManager.getTopDecorationHeight(view))
                            + layoutManager.getTopDecorationHeight(view) - view.getTop();
                    toTopView.setVisibility(distance >= ScreenMetrics.screenHeight ? View.VISIBLE : View.GONE);
                }
            }
        });

        // Without a token no request is made and the empty state shows straight away.
        if (AccountManager.getInstance().hasToken()) {
            loadModels(true);
        } else {
            showEmptyState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ModelFocusEvent event) {
        if (event == null) {
            return;
        }

        if (event.focused) { // 关注了
            // A follow reloads the list from page 1 rather than inserting the model locally, since
            // only its id is at hand here.
            loadModels(true);
        } else { // 取消关注
            boolean removed = false;
            // The size is read once, which stays correct because the loop breaks right after the
            // removal, so only the first entry with that id is removed.
            int size = models.size();
            for (int i = 0; i < size; i++) {
                if (models.get(i).id.equals(event.modelId)) {
                    removed = true;
                    models.remove(i);
                    break;
                }
            }
            // Nothing is redrawn when the id is not in the list; when the last entry goes, the
            // empty state takes its place.
            if (removed) {
                wrapperAdapter.notifyDataSetChanged();
                if (models.isEmpty()) {
                    showEmptyState();
                }
            }
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Positions at or beyond the data size are ignored so that models.get cannot throw.
        if (position >= models.size()) {
            return;
        }

        ListExposureReporter.trackExposureWithIndexAndSegment(
                context,
                "model_index",
                "e_model_list",
                models.get(position).id,
                IndexUtils.makeIndexPair(position),
                "tab=11"
        );
    }

    /**
     * Opens ModelHomeActivity with only the model id filled in, then records the click with the
     * row's index.
     */
    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        String id = models.get(position).id;
        ModelHomeActivity.launch(context, "", "", 0, null, null, null, id);
        trackItemExpose(position);
    }

    @SensorsDataInstrumented
    private void onListToTopClick(View view) {
        // Expands the host's app bar before jumping back to the first row.
        ModelChannelActivity.setAppBarExpanded(context, true);
        recyclerView.scrollToPosition(0);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void trackItemExpose(int position) {
        MinerixTracking.trackExposureWithIndexAndSegment(
                context,
                "c_model_list",
                models.get(position).id,
                IndexUtils.makeIndexPair(position),
                "tab=11"
        );
    }

    /**
     * Requests one page of followed models; refresh decides whether the result replaces the list
     * and whether an error uses the full-screen state view or only the load-more layout.
     */
    private void loadModels(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        ModelRepository repository = new ModelRepository();
        // The cast requires the host activity to be a BaseActivity; the trailing arguments are the
        // current page and the constant 2.
        repository.queryMyFocus((BaseActivity) context, new ResultCallback<ModelMyFocusRespEntity>() {
            @Override
            public void onError(ApiError2 error) {
                if (refresh) {
                    // One specific error code selects the network-error view, and any other
                    // failure shows the generic failure view; both retry through RetryListener.
                    if (error.getErrorCode() == -50005) {
                        stateView.showNetworkError(new RetryListener());
                    } else {
                        stateView.showLoadFailureDefault(new RetryListener());
                    }
                    stateViewParent.setVisibility(View.VISIBLE);
                } else {
                    loadingLayout.setState(LoadingLayoutApi.LoadingState.LOAD_EXCEPTION);
                }
            }

            @Override
            public void onSuccess(ModelMyFocusRespEntity object) {
                if (object == null) {
                    return;
                }
                // Cards are forwarded before myConcern is checked, so the host is updated even
                // when the followed list is missing.
                ModelChannelActivity.updateCards(context, object.models);
                ModelMyFocusRespEntity.ModelMyFocusEntity entity = object.myConcern;
                if (entity == null) {
                    return;
                }

                ModelMyFocusRespEntity.FocusModelEntity focusModel = entity.concernModel;
                if (focusModel == null) {
                    return;
                }

                List<ModelMyFocusRespEntity.Model> tmp = focusModel.models;
                if (tmp != null && tmp.size() > 0) {
                    // Example: at page 1 with pageCount 3, page moves to 2 and the loading layout
                    // is reset for more; at page 3 it is marked as having no more data.
                    if (page < focusModel.pageCount) {
                        page++;
                        setLoadState(true, true);
                    } else {
                        setLoadState(false, true);
                    }

                    // A refresh replaces the list and clears the wrapper's clicked marks; a
                    // load-more only appends.
                    if (refresh) {
                        models.clear();
                        models.addAll(tmp);
                        wrapperAdapter.clearClicked();
                        wrapperAdapter.notifyDataSetChanged();
                    } else {
                        models.addAll(tmp);
                        wrapperAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty first page means nothing is followed and shows the empty state; an
                    // empty later page only ends paging.
                    if (page == 1) {
                        showEmptyState();
                    } else {
                        setLoadState(false, true);
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (refresh) {
                    onDataReady();
                    stateView.hideNetworkError();
                    stateView.hideLoadFailureView();
                    stateViewParent.setVisibility(View.GONE);
                }
            }

            @Override
            public void hideLoading() {
                if (refresh) {
                    FollowedModelFragment.this.showLoading(FollowedModelFragment.this.getString(R.string.loading_dialog_loading), true);
                }
            }
        }, page, 2);
    }

    /**
     * When load is true the loading layout is reset for more; otherwise it is marked as out of
     * data and hidden only when more is false, which no call in this class passes.
     */
    private void setLoadState(boolean load, boolean more) {
        if (!load) {
            loadingLayout.setState(LoadingLayoutApi.LoadingState.NO_MORE_DATA);
            if (!more) {
                loadingLayout.setVisibility(View.GONE);
            }
        } else {
            loadingLayout.setState(LoadingLayoutApi.LoadingState.RESET);
        }
    }

    /**
     * Shows the empty view and restyles its title and subtitle through the callback, once the view
     * has been shown.
     */
    private void showEmptyState() {
        stateViewParent.setVisibility(View.VISIBLE);
        stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View view) {
                TextView tvTitle = view.findViewById(R.id.tv_empty);
                tvTitle.setTextColor(Color.parseColor("#333333"));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                tvTitle.setText(R.string.model_follow_empty_tips1);

                TextView tvSubTitle = view.findViewById(R.id.tv_empty_sub_tips);
                tvSubTitle.setText(R.string.model_follow_empty_tips2);
                tvSubTitle.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * A retry runs a full refresh only while a network is available; otherwise it only shows a
     * toast.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View view) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                loadModels(true);
            } else {
                ToastUtils.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
            }
        }
    }
}
