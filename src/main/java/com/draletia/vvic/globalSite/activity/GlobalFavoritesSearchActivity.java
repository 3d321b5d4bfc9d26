/*
 * Searches the user's favourites by keyword and shows the matches in a paged pull-to-refresh list.
 * Typing only updates searchText for the layout. The keyboard search action or the search icon
 * stores the trimmed text as keyword and loads page 1 through CollectionPresenter. Pull-to-refresh
 * reloads with the stored keyword, and scrolling to the end appends the next page. The callbacks
 * merge each page into products, which the wrapped FavoritesAdapter shows; page, keyword and
 * products are shared between search, the callbacks and the retry listener.
 */
package com.draletia.vvic.globalSite.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleLocaleActivity;
import com.draletia.vvic.databinding.ActivityGlobalFavoritesSearchBinding;
import com.draletia.vvic.entity.CollectionEntity;
import com.draletia.vvic.mvp.presenter.CollectionPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import locale.LanguageManager;

/**
 * 国际站收藏夹搜索：按关键词搜索收藏的商品。
 */
public class GlobalFavoritesSearchActivity extends AppModuleLocaleActivity implements OnRefreshListener<RecyclerView> {
    /**
     * Set in initView and read by every callback and listener, so those depend on initView having
     * run first.
     */
    private ActivityGlobalFavoritesSearchBinding binding;
    /**
     * The text in the search box; the clear icon shows while it is not empty (read by the layout).
     */
    private final MutableLiveData<String> searchText = new MutableLiveData<>("");
    /**
     * The adapter holds this same list, so loadFavorites only changes it and then calls
     * notifyDataSetChanged on the wrapper.
     */
    private final List<CollectionEntity.Product> products = new ArrayList<>();
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * Stays empty until the first search, and onRefresh and onLoadMore send nothing while it is
     * empty.
     */
    private String keyword = "";
    /**
     * The next page to request: reset to 1 on a reload, and raised only after a response that
     * carries records.
     */
    private int page = 1;

    public ActivityGlobalFavoritesSearchBinding getBinding() {
        return binding;
    }

    public MutableLiveData<String> getSearchText() {
        return searchText;
    }

    @Override
    protected void initView() {
        // The layout's LiveData expressions only update once a lifecycle owner is set, so the
        // clear icon can follow searchText.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_global_favorites_search);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is copied into searchText for the layout; no request is sent until
                // search() runs.
                searchText.setValue(s.toString());
            }
        });
        // Only the IME search action is consumed; returning false leaves the other actions to
        // their default handling.
        binding.editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        // imageView3 is the search icon; imageView1 (clear) and imageView2 (back) are bound by the
        // layout.
        binding.imageView3.setOnClickListener(v -> search());

        wrapperAdapter = new HeaderFooterAdapter(new GlobalFavoritesActivity.FavoritesAdapter(this, products, null));
        binding.pullToRefreshRecyclerView.getRefreshableView().setAdapter(wrapperAdapter);
        // With scroll loading on, reaching the end of the list calls onLoadMore.
        binding.pullToRefreshRecyclerView.setScrollLoadEnabled(true);
        binding.pullToRefreshRecyclerView.setOnRefreshListener(this);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    /**
     * The text is trimmed, so "  dress " searches "dress"; blank or whitespace-only input keeps
     * the current keyword and list.
     */
    private void search() {
        String text = binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        keyword = text;
        loadFavorites(true);
    }

    /**
     * refresh true starts again from page 1 and replaces the list; false appends the page held in
     * page.
     */
    private void loadFavorites(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // Sends page, keyword, the saved language and the currency code; the other arguments are
        // fixed values.
        new CollectionPresenter(this, new ResultCallback<CollectionEntity>() {
            @Override
            public void onSuccess(CollectionEntity entity) {
                // Both callbacks end the pull indicator first, before the list or state view
                // changes.
                binding.pullToRefreshRecyclerView.refresh();
                if (refresh) {
                    products.clear();
                }
                // An empty or null response leaves page unchanged and reports no more pages, so
                // the footer stops loading.
                boolean hasMore = false;
                if (entity != null && EmptyCheckUtils.isListNotEmpty(entity.recordList)) {
                    products.addAll(entity.recordList);
                    // With pageCount 3, loading page 1 gives 1 < 3, so more pages exist and page
                    // becomes 2; after page 3, 3 < 3 is false.
                    hasMore = page < entity.pageCount;
                    page++;
                }
                binding.pullToRefreshRecyclerView.finishLoad(hasMore, !products.isEmpty());
                wrapperAdapter.notifyDataSetChanged();
                if (products.isEmpty()) {
                    binding.stateView.showEmptyView(null);
                } else {
                    binding.stateView.hideEmptyView();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                binding.pullToRefreshRecyclerView.refresh();
                // A failed reload replaces the content with an error view that has a retry button,
                // and code -50005 picks the network-error variant; a failed load-more keeps the
                // items and shows the message in the footer.
                if (refresh) {
                    if (error.getErrorCode() == -50005) {
                        binding.stateView.showNetworkError(retryListener);
                    } else {
                        binding.stateView.showLoadFailureDefault(retryListener);
                    }
                } else {
                    binding.pullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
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
                // Only full reloads show the state-view spinner.
                if (refresh) {
                    binding.stateView.showLoading();
                }
            }
        }).requestCollectionsWithExtras(page, null, -1, keyword, 0, "", null, 0,
                LanguageManager.loadSavedLanguage(), LanguageManager.getCurrencyCode(), new HashMap<>());
    }

    /**
     * Both error views are hidden before page 1 is loaded again, whichever of them was showing.
     */
    private final VVICStateView.ReloadClickListener retryListener = new VVICStateView.ReloadClickListener() {
        @Override
        public void onReloadClick(View v) {
            binding.stateView.hideNetworkError();
            binding.stateView.hideLoadFailureView();
            loadFavorites(true);
        }
    };

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (!TextUtils.isEmpty(keyword)) {
            loadFavorites(true);
        }
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
        if (!TextUtils.isEmpty(keyword)) {
            loadFavorites(false);
        }
    }
}
