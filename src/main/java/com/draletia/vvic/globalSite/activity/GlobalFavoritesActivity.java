/*
 * Shows the international-site favourites as a paged pull-to-refresh list, filtered by sale
 * status, favourite day and category, and lets the user cancel favourites one at a time or in
 * bulk. loadFavorites fetches a page with the current filters into products, which
 * FavoritesAdapter reads directly. GlobalFavoritesFilterHelper reports each filter change back,
 * and every change reloads from page 1. Edit mode lives in the selectedIndex and count LiveData
 * read by the layouts. The selected set holds the chosen products until a refresh, a mode change
 * or a successful cancel clears it.
 */
package com.draletia.vvic.globalSite.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleLocaleActivity;
import com.draletia.vvic.databinding.ActivityGlobalFavoritesBinding;
import com.draletia.vvic.databinding.ItemGlobalFavoritesBinding;
import com.draletia.vvic.entity.CollectionEntity;
import com.draletia.vvic.globalSite.helper.GlobalFavoritesFilterHelper;
import com.draletia.vvic.mvp.presenter.CollectionPresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import locale.LanguageManager;
import toast.ToastUtils;

/**
 * 国际站收藏夹：按商品状态、收藏时间和分类筛选收藏的商品，编辑模式下批量取消收藏。
 */
@Route(path = "/app/GlobalFavoritesActivity")
public class GlobalFavoritesActivity extends AppModuleLocaleActivity implements OnRefreshListener<RecyclerView> {
    /**
     * Created in initView; the filter helper and every callback use it afterwards.
     */
    private ActivityGlobalFavoritesBinding binding;
    /**
     * 0 browses the list, 1 is the edit mode with the bottom bar (read by the layout).
     */
    private final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);
    /**
     * Rows show their check icon while this is not 0: 1 in the edit mode (read by the rows).
     */
    private final MutableLiveData<Integer> count = new MutableLiveData<>(0);
    /**
     * 商品状态：1 在售，2 下架
     */
    private int saleStatus = 1;
    /**
     * Null until a day is picked; sent unchanged with every page request.
     */
    private String favoriteDay;
    /**
     * Null until a category is picked, and set back to null whenever the status changes.
     */
    private String categoryId;
    /**
     * The next page to request. A refresh sets it to 1, and it advances only when a page returns
     * records.
     */
    private int page = 1;
    /**
     * Shared with FavoritesAdapter, so it is cleared or extended in place and the adapter is then
     * notified.
     */
    private final List<CollectionEntity.Product> products = new ArrayList<>();
    /**
     * Holds the product objects chosen in edit mode; its size is the number shown in totalText.
     */
    private final Set<CollectionEntity.Product> selected = new HashSet<>();
    private HeaderFooterAdapter wrapperAdapter;
    private GlobalFavoritesFilterHelper filterHelper;

    /**
     * Read by FavoritesAdapter, which shows the row status text for any status other than 1.
     */
    public int getSaleStatus() {
        return saleStatus;
    }

    public MutableLiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public MutableLiveData<Integer> getCount() {
        return count;
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_global_favorites);
        // With a lifecycle owner, changes to the LiveData fields update the bound views without
        // further calls.
        binding.setLifecycleOwner(this);
        // Gives the layout access to the getters above.
        binding.setActivity(this);
        // filterIcon opens the favourites search, sortIcon starts the edit mode and countText
        // ends it; editText cancels the chosen favourites and totalText counts them.
        binding.filterIcon.setOnClickListener(v -> FavoritesSearchLauncher.openFavoritesSearch(this));
        binding.sortIcon.setOnClickListener(v -> setEditMode(true));
        binding.countText.setText(R.string.str_complete);
        binding.countText.setOnClickListener(v -> setEditMode(false));
        // The checkbox has already toggled when the listener runs, so its new state decides
        // between selecting all and clearing.
        binding.selectAllBox.setOnClickListener(v -> selectAll(binding.selectAllBox.isChecked()));
        binding.editText.setOnClickListener(v -> cancelSelected());

        // The adapter gets this activity, so rows follow edit mode and the sale status.
        wrapperAdapter = new HeaderFooterAdapter(new FavoritesAdapter(this, products, this));
        binding.favoritesList.getRefreshableView().setAdapter(wrapperAdapter);
        // Scrolling to the end calls onLoadMore, which requests the next page without clearing the
        // list.
        binding.favoritesList.setScrollLoadEnabled(true);
        binding.favoritesList.setOnRefreshListener(this);

        // The helper takes the binding, so it is built only after setContentView.
        filterHelper = new GlobalFavoritesFilterHelper(this, binding);
        filterHelper.setFilterListener(new GlobalFavoritesFilterHelper.FilterCallback() {
            @Override
            public void onStatusChanged(int status) {
                saleStatus = status;
                // Categories depend on the status, so the chosen one no longer applies.
                categoryId = null;
                filterHelper.resetCategoryFilter();
                loadFavorites(true);
            }

            @Override
            public void onDaySelected(String day) {
                favoriteDay = day;
                loadFavorites(true);
            }

            @Override
            public void onCategorySelected(String tcid) {
                categoryId = tcid;
                loadFavorites(true);
            }
        });
    }

    @Override
    protected void initData() {
        // Categories are requested alongside the first page.
        filterHelper.loadCategories();
        loadFavorites(true);
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent(getString(R.string.str_g_favorites));
        return 1;
    }

    private void setEditMode(boolean edit) {
        // Entering or leaving edit mode always starts with nothing selected and the select-all box
        // unchecked.
        selected.clear();
        binding.selectAllBox.setChecked(false);
        selectedIndex.setValue(edit ? 1 : 0);
        // count follows selectedIndex, so rows show their check icons exactly while the page is in
        // edit mode.
        count.setValue(edit ? 1 : 0);
        updateSelectedCount();
        // Rows are rebound because each row fixes its edit behaviour when it is bound.
        wrapperAdapter.notifyDataSetChanged();
    }

    private boolean isEditMode() {
        // A null value counts as browsing.
        Integer index = selectedIndex.getValue();
        return index != null && index == 1;
    }

    private void selectAll(boolean all) {
        selected.clear();
        if (all) {
            // Only products loaded so far are selected.
            selected.addAll(products);
        }
        updateSelectedCount();
        wrapperAdapter.notifyDataSetChanged();
    }

    private void toggleSelected(CollectionEntity.Product product) {
        // remove returns false when the product was absent, so a single call toggles it.
        if (!selected.remove(product)) {
            selected.add(product);
        }
        // The box is checked only when every loaded product is chosen, and never for an empty
        // list; for example, 3 of 3 checks it and 2 of 3 clears it.
        binding.selectAllBox.setChecked(!products.isEmpty() && selected.size() == products.size());
        updateSelectedCount();
        wrapperAdapter.notifyDataSetChanged();
    }

    private void updateSelectedCount() {
        binding.totalText.setText(String.valueOf(selected.size()));
    }

    private void cancelSelected() {
        // With nothing selected, no request is made.
        if (selected.isEmpty()) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (CollectionEntity.Product product : selected) {
            ids.add(product.id);
        }
        // The ids are joined with commas; for example, ids 7 and 9 become "7,9".
        cancelFavorites(TextUtils.join(",", ids));
    }

    /**
     * Removes the favourites with these comma-separated ids, then loads the list again.
     */
    private void cancelFavorites(String itemIds) {
        new FavoriteMessagePresenter2(this, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Success leaves edit mode, which clears the selection, and then reloads from page
                // 1.
                setEditMode(false);
                loadFavorites(true);
            }

            @Override
            public void onError(ApiError2 error) {
                // On failure the mode and the selection are kept, so the user can try again.
                ToastUtils.show(error.getErrorMsg());
            }
        }, null).requestByItemIds(itemIds);
    }

    private void loadFavorites(final boolean refresh) {
        if (refresh) {
            // The page is reset before the request is built, so a refresh always asks for page 1.
            page = 1;
        }
        new CollectionPresenter(this, new ResultCallback<CollectionEntity>() {
            @Override
            public void onSuccess(CollectionEntity entity) {
                // Called on success and on failure alike.
                binding.favoritesList.refresh();
                if (refresh) {
                    products.clear();
                    // A refresh drops the selection together with the old rows, and the counter
                    // shows 0.
                    selected.clear();
                    updateSelectedCount();
                }
                boolean hasMore = false;
                if (entity != null && EmptyCheckUtils.isListNotEmpty(entity.recordList)) {
                    products.addAll(entity.recordList);
                    // hasMore is decided before page advances. For example, page 1 of pageCount 3
                    // leaves more pages and moves to page 2, while page 3 of 3 ends loading. A
                    // page with no records leaves page unchanged and ends loading.
                    hasMore = page < entity.pageCount;
                    page++;
                }
                binding.favoritesList.finishLoad(hasMore, !products.isEmpty());
                wrapperAdapter.notifyDataSetChanged();
                // The empty view follows the whole list, not just the last page.
                if (products.isEmpty()) {
                    binding.stateView.showEmptyView(null);
                } else {
                    binding.stateView.hideEmptyView();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                binding.favoritesList.refresh();
                if (refresh) {
                    // Error code -50005 shows the network-error view and any other error shows the
                    // generic failure view; both retry through retryListener.
                    if (error.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(retryListener);
                    } else {
                        binding.stateView.showLoadFailureDefault(retryListener);
                    }
                } else {
                    // A failed load-more keeps the rows already loaded and shows the error message
                    // in the list instead.
                    binding.favoritesList.setLoadException(error.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            // Called when the request ends (see BaseApiRequest).
            @Override
            public void showLoading() {
                binding.stateView.hideLoading();
            }

            // Called when the request starts.
            @Override
            public void hideLoading() {
                if (refresh) {
                    binding.stateView.showLoading();
                }
            }
        }).requestCollectionsWithExtras(page, categoryId, saleStatus, null, 0, "", favoriteDay, 0,
                LanguageManager.loadSavedLanguage(), LanguageManager.getCurrencyCode(), new HashMap<>());
    }

    private final VVICStateView.ReloadClickListener retryListener = new VVICStateView.ReloadClickListener() {
        @Override
        public void onReloadClick(View v) {
            // Both error views are hidden before the reload, because either one may be showing.
            binding.stateView.hideNetworkError();
            binding.stateView.hideLoadFailureView();
            loadFavorites(true);
        }
    };

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-down always reloads from page 1.
        loadFavorites(true);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        // Loads the page after the last one that returned records.
        loadFavorites(false);
    }

    /**
     * Favourite rows (item_global_favorites). With an activity the rows follow its edit mode and
     * sale status; without one (the favourites search) they only open the product.
     */
    static class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.Holder> {
        /**
         * The context passed in loads images and strings; it is kept apart from activity because
         * activity may be null.
         */
        private final Context context;
        private final List<CollectionEntity.Product> items;
        private final GlobalFavoritesActivity activity;

        FavoritesAdapter(Context context, List<CollectionEntity.Product> items, GlobalFavoritesActivity activity) {
            this.context = context;
            this.items = items;
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemGlobalFavoritesBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_global_favorites, parent, false);
            // A lifecycle owner is set only with an activity, so rows follow the count LiveData
            // only on this page.
            if (activity != null) {
                itemBinding.setLifecycleOwner(activity);
            }
            // Passed even when null, so a row's binding never holds a stale activity.
            itemBinding.setActivity(activity);
            return new Holder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CollectionEntity.Product product = items.get(position);
            ItemGlobalFavoritesBinding itemBinding = holder.binding;
            Glide.with(context).load(product.index_img_url)
                    .placeholder(R.drawable.lib_common_image_placeholder_white)
                    .into(itemBinding.avatarImage);
            itemBinding.titleText.setText(EmptyCheckUtils.nullToEmpty(product.title));
            // A product with no art number shows a fixed fallback string instead of an empty
            // label.
            itemBinding.shopText.setText(TextUtils.isEmpty(product.art_no) ? context.getString(R.string.str_g_art_no_missing)
                    : context.getString(R.string.str_g_f_art_no, product.art_no));
            itemBinding.timeText.setText(EmptyCheckUtils.nullToEmpty(product.ctime));
            itemBinding.priceView.setCurrencySymbol(product.currencySymbol);
            PriceDisplayHelper.bindPrice(product.discount_price, itemBinding.priceView);
            // Computed at bind time and captured by the click listener below, so a row acts in the
            // mode it was bound in until the next rebind.
            boolean edit = activity != null && activity.isEditMode();
            itemBinding.statusText.setVisibility(activity != null && activity.getSaleStatus() != 1 ? View.VISIBLE : View.GONE);
            // The check icon is selected only in edit mode and only for products in the selected
            // set.
            itemBinding.favoriteIcon.setSelected(edit && activity.selected.contains(product));
            // tagText is the cancel button on the row.
            itemBinding.tagText.setVisibility(activity != null && !edit ? View.VISIBLE : View.GONE);
            // Cancels just this favourite by its id, then reloads the list through
            // cancelFavorites.
            itemBinding.tagText.setOnClickListener(v -> activity.cancelFavorites(product.id));
            itemBinding.getRoot().setOnClickListener(v -> {
                if (edit) {
                    activity.toggleSelected(product);
                } else {
                    // Outside edit mode, a tap opens the product detail, passing an empty string
                    // as the second argument.
                    GlobalProductDetailActivity.start(product.id, "");
                }
            });
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemGlobalFavoritesBinding binding;

            Holder(ItemGlobalFavoritesBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
