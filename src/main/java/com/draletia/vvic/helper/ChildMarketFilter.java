/*
 * Multi-select grid popup over child markets loaded from the server with no query arguments. The
 * constructor starts a quiet load into items. show opens the popup at once when rows exist, or
 * loads first and opens on success, toasting an error only in that case. The adapter is created
 * lazily in showPopup once onContentCreated has set recyclerView, and it shares selectedItems with
 * onConfirmed, which publishes comma-joined names and values.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.popupFilter.FilterAdapter;
import com.lorlavik.lib.ui.popupFilter.FilterItem;
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ChildMarketEntity;
import com.draletia.vvic.mvp.presenter.ChildMarketPresenter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * @Des 子市场选择
 */
public class ChildMarketFilter extends FilterPopupHelper {
    /**
     * Field initializers have already run here, so the load fills an existing list. A failure at
     * this point shows nothing.
     */
    public ChildMarketFilter(Context context) {
        super(context);
        loadMarkets(false);
    }

    private RecyclerView recyclerView;
    private FilterAdapter adapter;

    /**
     * Market rows, refilled on each successful load and passed to the adapter.
     */
    private List<FilterItem> items = new ArrayList<>();
    /**
     * Picks in tap order, which is the order onConfirmed joins them in.
     */
    private List<FilterItem> selectedItems = new ArrayList<>();

    /**
     * Builds the adapter once; it depends on recyclerView, which is only set after the content
     * view is created.
     */
    private void initAdapter() {
        if (adapter == null) {
            this.adapter = new FilterAdapter(context, items) {
                @Override
                public boolean isItemSelected(FilterItem item) {
                    return selectedItems.contains(item);
                }

                @Override
                public void onItemClick(FilterItem item) {
                    // Tap toggles membership: appended if absent, removed by index if present.
                    int index = selectedItems.indexOf(item);
                    if (index < 0) {
                        selectedItems.add(item);
                    } else {
                        selectedItems.remove(index);
                    }
                }
            };
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * showPopup is true only on the show path; then a successful load opens the popup and an error
     * message is toasted.
     */
    private void loadMarkets(boolean showPopup) {
        new ChildMarketPresenter(null, new ResultCallback<List<ChildMarketEntity>>() {
            @Override
            public void onSuccess(List<ChildMarketEntity> data) {
                // An empty or null list leaves the earlier rows in place and does not open the
                // popup.
                if (EmptyCheckUtils.isListNotEmpty(data)) {
                    items.clear();

                    for (ChildMarketEntity t : data) {
                        // Maps the market's own fields onto the name and value used for display
                        // and for publishing.
                        t.name = t.bname;
                        t.value = t.bid;
                        items.add(t);
                    }

                    if (showPopup) showPopup();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (showPopup) {
                    ToastUtils.show(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                if (showPopup)
                    ((BaseActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        }).loadChildMarket();
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_standard_child_market_select_layout;
    }

    @Override
    public boolean isSelected() {
        return !EmptyCheckUtils.isCollectionEmpty(selectedItems);
    }

    @Override
    public void onClear() {
        // Drops the picks and both published strings, then redraws the grid.
        selectedItems.clear();
        setSelectedValue(null);
        setExtraValue(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirmed() {
        if (EmptyCheckUtils.isListNotEmpty(selectedItems)) {
            StringBuilder name = new StringBuilder();
            StringBuilder value = new StringBuilder();
            for (FilterItem t : selectedItems) {
                // Separator only before the second and later items: picks X (value 5) and Y (value
                // 7) publish "X,Y" and "5,7".
                if (value.length() > 0) {
                    name.append(",");
                    value.append(",");
                }

                name.append(t.name);
                value.append(t.value);
            }

            setSelectedValue(name.toString());
            setExtraValue(value.toString());
        } else {
            // Nothing picked publishes null for both strings.
            setSelectedValue(null);
            setExtraValue(null);
        }
    }

    @Override
    public void onContentCreated(View contentView) {
        this.recyclerView = contentView.findViewById(R.id.rv_child_cate);
    }

    @Override
    public void show(View anchor) {
        // With no rows yet, this loads and opens the popup only if the load succeeds.
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            super.show(anchor);
        } else {
            loadMarkets(true);
        }
    }

    @Override
    protected void showPopup() {
        // The adapter must exist before the base class displays the content.
        initAdapter();
        super.showPopup();
    }
}
