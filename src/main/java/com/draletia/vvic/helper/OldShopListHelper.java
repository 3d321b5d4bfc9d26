/*
 * Fills a horizontal RecyclerView with pages of AttentionOldShopEntity.OldShop items, requested by
 * page index. The constructor wires the adapter, its load-more module with a custom footer,
 * item-click navigation and exposure tracking. loadOldShops asks for the current pageIndex and, on
 * a non-empty page, appends it to oldShops and moves pageIndex on while pages remain. The
 * load-more callback calls loadOldShops with true, so the first load and every later page share
 * oldShops and pageIndex.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.FocusOldShopAdapter;
import com.draletia.vvic.entity.AttentionOldShopEntity;
import com.draletia.vvic.mvp.presenter.AttentionOldShopPresenter;
import app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

//老铺列表
public class OldShopListHelper {
    private RecyclerView recyclerView;
    private FocusOldShopAdapter adapter;
    /**
     * Backing list of the adapter; it is only appended to, so adapter positions index it directly
     * in the click and exposure handlers.
     */
    private List<AttentionOldShopEntity.OldShop> oldShops = new ArrayList<>();
    private OldLoadMoreView loadMoreView;
    /**
     * Page to request next; starts at 1 and only advances after a non-empty page when more pages
     * remain. It is never reset.
     */
    private int pageIndex = 1;
    private BaseLoadMoreModule loadMoreModule;
    private Context context;

    public OldShopListHelper(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        adapter = new FocusOldShopAdapter(context, oldShops);
        loadMoreView = new OldLoadMoreView(context);
        loadMoreModule = adapter.getLoadMoreModule();
        // The module's stock footer is replaced by OldLoadMoreView, whose layout supplies the
        // loading, failed and end views.
        loadMoreModule.setLoadMoreView(loadMoreView);
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadOldShops(true);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes oldShops by adapter position with no bounds check, unlike the exposure
                // handler.
                AttentionOldShopEntity.OldShop shop = oldShops.get(position);
                if (shop.sensorData != null) {
                    AnalyticsTracker.trackEvent(shop.sensorData.clickData);
                }
                ARouter.getInstance()
                        .build("/app/StallHomeActivity")
                        .withLong("mStallId", shop.shopId)
                        .navigation();
            }
        });
        ExposeTracker exposeTracker = new ExposeTracker();
        exposeTracker.setRecyclerView(recyclerView);
        exposeTracker.setOnExposeListener(new ExposeTracker.ExposeListener() {
            @Override
            public void onExpose(int position) {
                // Positions outside oldShops are ignored before indexing.
                if (position < 0 || position >= oldShops.size()) return;
                AttentionOldShopEntity.OldShop shop = oldShops.get(position);
                if (shop.sensorData != null) {
                    AnalyticsTracker.trackEvent(shop.sensorData.exposureData);
                }
            }
        });
        exposeTracker.attach();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        loadMoreModule.setEnableLoadMore(true);
    }

    /**
     * Requests page pageIndex; isRefresh only decides whether an error or an empty page updates
     * the load-more state.
     */
    public void loadOldShops(boolean isRefresh) {
        new AttentionOldShopPresenter(null, new ResultCallback<AttentionOldShopEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // With isRefresh false an error leaves the load-more state unchanged.
                if (isRefresh) {
                    loadMoreModule.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(AttentionOldShopEntity entity) {
                // An empty or missing recordList leaves the list untouched and ends a
                // load-more request.
                if (EmptyCheckUtils.isListNotEmpty(entity.recordList)) {
                    oldShops.addAll(entity.recordList);
                    adapter.notifyDataSetChanged();
                    // Page 1 of 3 moves pageIndex to 2 and marks loading complete; on page 3
                    // pageIndex is not below 3, so loading ends. A pageCount of 0 with items also
                    // ends loading.
                    if (pageIndex < entity.pageCount) {
                        pageIndex++;
                        loadMoreModule.loadMoreComplete();
                    } else {
                        loadMoreModule.loadMoreEnd();
                    }
                } else if (isRefresh) {
                    // With isRefresh false an empty page changes neither the list nor the
                    // load-more state.
                    loadMoreModule.loadMoreEnd();
                }
            }
        }, null).loadAttentionOldShops(pageIndex);
    }

    /**
     * Footer view supplier for the load-more module; the view ids come from
     * view_old_load_more_layout.
     */
    public static class OldLoadMoreView extends BaseLoadMoreView {

        private Context context;

        public OldLoadMoreView(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public View getRootView(@NonNull ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.view_old_load_more_layout, parent, false);
        }

        @Override
        @NonNull
        public View getLoadingView(@NonNull BaseViewHolder holder) {
            return holder.getView(R.id.load_more_loading_view);
        }

        @Override
        @NonNull
        public View getLoadFailView(@NonNull BaseViewHolder holder) {
            return holder.getView(R.id.load_more_load_fail_view);
        }

        @Override
        @NonNull
        public View getLoadEndView(@NonNull BaseViewHolder holder) {
            return holder.getView(R.id.load_more_load_end_view);
        }

        /**
         * The complete state returns the same view as the end state.
         */
        @Override
        @NonNull
        public View getLoadComplete(@NonNull BaseViewHolder holder) {
            return holder.getView(R.id.load_more_load_end_view);
        }
    }
}
