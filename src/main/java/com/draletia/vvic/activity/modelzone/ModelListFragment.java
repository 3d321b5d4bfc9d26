/*
 * Shows all models as a single-column list loaded through ModelRepository.queryModelList, with a
 * follow control on each row. initData wires the views and adapters, registers with EventBus and
 * loads page 1 whether or not the user is signed in. Each successful response forwards its cards
 * to ModelChannelActivity, then replaces or extends the shared models list that
 * ModelListQuickAdapter reads through the HeaderFooterAdapter wrapper. Following from a row calls
 * ModelRepository.follow and sets isConcern locally, while ModelFocusEvent updates the same flag
 * when a follow changes. The page field advances in onSuccess only while more pages remain.
 */
package com.draletia.vvic.activity.modelzone;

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
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.modelzone.adapter.ModelListQuickAdapter;
import com.draletia.vvic.entity.ModelListRespEntity;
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
 * onItemClicked, separate from row taps and follow taps.
 */
public class ModelListFragment extends BaseFragment implements HeaderFooterAdapter.ItemClickListener {

    /**
     * Backing list shared with ModelListQuickAdapter; each entry's isConcern flag is changed in
     * place by the follow request and by focus events, followed by a notify on wrapperAdapter.
     */
    private final List<ModelListRespEntity.Item> models = new ArrayList<>();

    private ModelListQuickAdapter adapter;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter wrapperAdapter;
    private VVICStateView stateView;
    private View stateViewParent;
    private View toTopView;
    private LoadingLayout loadingLayout;
    /**
     * Next page to request, starting at 1 and incremented in onSuccess only while it is below the
     * server's pageCount.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_model_channel_model_list;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);

        loadingLayout = new PullRefreshHeaderLayout(context);
        stateView = rootView.findViewById(R.id.vvic_state_view);
        stateViewParent = rootView.findViewById(R.id.vvic_state_view_parent);
        recyclerView = rootView.findViewById(R.id.model_channel_mode_list_recyclerView);
        toTopView = rootView.findViewById(R.id.list_to_top);

        adapter = new ModelListQuickAdapter(models);
        // One span, so the scroll listener's division of the position by the span count leaves the
        // position unchanged.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SidesSpacingItemDecoration(DensityUtils.dp2px(context, 4.0F), DensityUtils.dp2px(context, 8.0F)));
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        wrapperAdapter.setClickListener(this);
        recyclerView.setAdapter(wrapperAdapter);

        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            onItemClick(baseAdapter, view, position);
        });
        // Registers the row's interest view so that taps on it are delivered to onItemChildClick.
        adapter.addChildClickViewIds(R.id.model_channel_model_list_item_lyt_interest);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            onItemChildClick(baseAdapter, view, position);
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
                    // Integer estimate of how far the list has scrolled. For example, firstVisible
                    // 6 in one column, row height 300, top decoration 8 and view top -100 give 6
                    // * 308 + 8 + 100 = 1956.
                    int distance = firstVisible / layoutManager.getSpanCount() * (view.getHeight() + layoutManager.getTopDecorationHeight(view))
                            + layoutManager.getTopDecorationHeight(view) - view.getTop();
                    toTopView.setVisibility(distance >= ScreenMetrics.screenHeight ? View.VISIBLE : View.GONE);
                }
            }
        });

        // The list loads without a token; only following from a row checks for one.
        loadModels(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets isConcern on the first entry whose id matches, 1 for followed and 0 for unfollowed,
     * then redraws and stops; an id not in the list changes nothing.
     */
    @Subscribe
    public void onEventMainThread(ModelFocusEvent event) {
        if (event == null) {
            return;
        }

        int size = models.size();
        for (int i = 0; i < size; i++) {
            if (models.get(i).id.equals(event.modelId)) {
                models.get(i).isConcern = event.focused ? 1 : 0;
                wrapperAdapter.notifyDataSetChanged();
                return;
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
                "tab=2"
        );
    }

    /**
     * Opens ModelHomeActivity with only the model id filled in, then records the click with the
     * row's index and the tab=2 segment.
     */
    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        String id = models.get(position).id;
        ModelHomeActivity.launch(context, "", "", 0, null, null, null, id);
        trackItemExpose(position);
    }

    private void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.model_channel_model_list_item_lyt_interest:
                // Signed-in users get a click report with the row index and model id, followed by
                // the follow request; anyone else is sent to one-key login and nothing is
                // followed.
                if (AccountManager.getInstance().hasToken()) {
                    MinerixTracking.trackClickWithIndexAndSegment(
                            context,
                            "model_index",
                            "c_focus",
                            "1",
                            IndexUtils.makeIndexPair(position),
                            "model_id=" + models.get(position).id
                    );
                    focusModel(models.get(position).id, position);
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
                break;
        }
    }

    @SensorsDataInstrumented
    private void onListToTopClick(View view) {
        // Expands the host's app bar before jumping back to the first row.
        ModelChannelActivity.setAppBarExpanded(context, true);
        recyclerView.scrollToPosition(0);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends a follow for modelId; on success it shows a toast, sets isConcern to 1 on the row at
     * the captured position and redraws only that row, while a failure shows the server's error
     * message.
     */
    private void focusModel(String modelId, int position) {
        ModelRepository repository = new ModelRepository();
        // The cast requires the host activity to be a BaseActivity.
        repository.follow((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.show(R.string.focus_stall_success);
                models.get(position).isConcern = 1;
                wrapperAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ModelListFragment.this.showLoading(ModelListFragment.this.getString(R.string.loading_dialog_loading), true);
            }
        }, modelId);
    }

    private void trackItemExpose(int position) {
        MinerixTracking.trackExposureWithIndexAndSegment(
                context,
                "c_model_list",
                models.get(position).id,
                IndexUtils.makeIndexPair(position),
                "tab=2"
        );
    }

    /**
     * Requests the current page of all models; refresh decides whether the result replaces the
     * list and whether an error uses the full-screen state view or only the load-more layout.
     */
    private void loadModels(boolean refresh) {
        ModelRepository repository = new ModelRepository();
        repository.queryModelList((BaseActivity) context, new ResultCallback<ModelListRespEntity>() {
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
                    // A full-screen failure also collapses the host's app bar.
                    ModelChannelActivity.setAppBarExpanded(context, false);
                } else {
                    loadingLayout.setState(LoadingLayoutApi.LoadingState.LOAD_EXCEPTION);
                }
            }

            @Override
            public void onSuccess(ModelListRespEntity object) {
                if (object == null) {
                    return;
                }
                // Cards are forwarded before allModel is checked, so the host is updated even when
                // the model list is missing.
                ModelChannelActivity.updateCards(context, object.models);
                ModelListRespEntity.ModelListEntity entity = object.allModel;
                if (entity == null) {
                    return;
                }

                List<ModelListRespEntity.Item> tmp = entity.models;
                if (tmp != null && tmp.size() > 0) {
                    // Example: at page 2 with pageCount 5, page moves to 3 and the loading layout
                    // is reset for more; at page 5 it is marked as having no more data.
                    if (page < entity.pageCount) {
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
                    // An empty first page shows the empty view with the generic empty-data text;
                    // an empty later page only ends paging.
                    if (page == 1) {
                        stateViewParent.setVisibility(View.VISIBLE);
                        stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View view) {
                                TextView textView = view.findViewById(R.id.tv_empty);
                                textView.setText(context.getString(R.string.empty_data_tips));
                            }
                        });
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
                    ModelListFragment.this.showLoading(ModelListFragment.this.getString(R.string.loading_dialog_loading), true);
                }
            }
        }, page);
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
