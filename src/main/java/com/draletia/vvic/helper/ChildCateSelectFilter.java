/*
 * Multi-select grid popup over child categories that the server returns for a market code,
 * category code and keyword. The constructor and updateParams load quietly into items. show opens
 * the popup at once when items is non-empty; otherwise it loads first and opens on success, and
 * only on that path is an error toasted. The adapter is built lazily in showPopup, after
 * onContentCreated has supplied the RecyclerView, and it shares selectedItems with onConfirmed,
 * which joins the picks into comma-separated name and value strings for the base class.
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
import com.draletia.vvic.entity.ChildCateEntity;
import com.draletia.vvic.mvp.presenter.ChildCatePresenter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * @Des 子类目选择
 */
public class ChildCateSelectFilter extends FilterPopupHelper {
    /**
     * Field initializers run after super(context) and before this call, so items and selectedItems
     * already exist. The load starts with the three query fields still null, and a failure here is
     * silent.
     */
    public ChildCateSelectFilter(Context context) {
        super(context);
        loadCategories(false);
    }

    /**
     * Query arguments for loadChildCates, null until updateParams sets them.
     */
    private String marketCode;
    private String cateCode;
    private String keyword;

    private RecyclerView recyclerView;
    private FilterAdapter adapter;

    /**
     * Rows filled by loadCategories and handed to the adapter when it is built.
     */
    private List<FilterItem> items = new ArrayList<>();
    /**
     * Picked rows in tap order; onConfirmed joins them in this same order.
     */
    private List<FilterItem> selectedItems = new ArrayList<>();

    /**
     * Runs once per instance and needs recyclerView from onContentCreated, which is why it is
     * called from showPopup and not from the constructor.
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
                    // Toggle: an unpicked row is appended and a picked one is removed by index, so
                    // indexOf never finds the same row twice.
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
     * showPopup is true only when show found no rows and the user is waiting; then success opens
     * the popup and an error is toasted.
     */
    private void loadCategories(boolean showPopup) {
        new ChildCatePresenter(null, new ResultCallback<ChildCateEntity>() {
            @Override
            public void onSuccess(ChildCateEntity data) {
                // A null or empty answer keeps the previous rows and opens nothing.
                if (data != null && EmptyCheckUtils.isListNotEmpty(data.categorys)) {
                    items.clear();

                    for (ChildCateEntity.Cate t : data.categorys) {
                        // Copies the server fields into the generic name and value that the
                        // adapter and onConfirmed read.
                        t.name = t.vcname;
                        t.value = t.vcid;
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
        }).loadChildCates(marketCode, cateCode, keyword);
    }

    /**
     * Picks are dropped because the new query may return other rows; the reload runs in the
     * background and opens nothing.
     */
    public void updateParams(String marketCode, String cateCode, String keyword) {
        this.marketCode = marketCode;
        this.cateCode = cateCode;
        this.keyword = keyword;

        this.selectedItems.clear();
        loadCategories(false);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_standard_child_cate_select_layout;
    }

    @Override
    public boolean isSelected() {
        return !EmptyCheckUtils.isCollectionEmpty(selectedItems);
    }

    @Override
    public void onClear() {
        // Resets the picks and both published strings, then redraws so no row shows as picked.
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
                // The length check on value skips the leading comma: picks A (value 10) then B
                // (value 12) give "A,B" and "10,12".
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
            // With no picks, both published strings become null.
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
        // An empty list means the first load failed or has not finished, so this loads again and
        // opens on success.
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            super.show(anchor);
        } else {
            loadCategories(true);
        }
    }

    @Override
    protected void showPopup() {
        // Builds the adapter before the base class shows the content.
        initAdapter();
        super.showPopup();
    }
}
