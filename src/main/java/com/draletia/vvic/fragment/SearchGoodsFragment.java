/*
 * Runs the goods search page: a text box with live suggestions, a search history, recommended and
 * trending searches, and a grid of promoted goods. initView binds views and adapters. initData
 * focuses the input, shows the stored history and starts the recommendation and promotion
 * requests. As the user types, the text watcher switches between history for empty input and
 * suggestions for non-empty input, and both suggestion requests append into the shared suggestList
 * shown through wrapperAdapter. Keyword searches all go through doSearch, which records history
 * and opens either a stall page or, through openResultPage, the result page with a logged source.
 * Recommendations, suggestions and ads are stamped with request and expose numbers that later
 * tracking calls read back.
 */
package com.draletia.vvic.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.widget.VVICNestedScrollView;
import com.lorlavik.lib.ui.widget.vvicFoldLayout.FoldLayoutAdapter;
import com.lorlavik.lib.ui.widget.vvicFoldLayout.VVICFoldLayout;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.TextEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.ProductSearchResultActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.adapter.SearchAssociativeAdapter;
import com.draletia.vvic.adapter.SearchDiscoverAdapter;
import com.draletia.vvic.adapter.SearchHotAdapter;
import com.draletia.vvic.adapter.SearchPageCptAdAdapter;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.entity.ProductSearchActionEntity;
import com.draletia.vvic.entity.SearchConnectEntity;
import com.draletia.vvic.entity.SearchPageCptAdEntity;
import com.draletia.vvic.entity.SearchReferralEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.manager.SearchHistoryManager;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.SearchConnectPresenter;
import com.draletia.vvic.mvp.presenter.SearchConnectPresenter2;
import com.draletia.vvic.mvp.presenter.SearchPageCptAdPresenter;

import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import app.net.request.SearchReferralRequest;
import app.spacing.AlternatingSpacingDecoration;
import watcher.SimpleTextWatcher;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsFragment extends BaseFragment implements TextView.OnEditorActionListener, SearchAssociativeAdapter.AssociativeClickListener,
        HeaderFooterAdapter.ItemClickListener {

    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.iv_clear)
    ImageView mClearIv;
    @Bind(R.id.tv_search)
    TextView mSearchTv;
    @Bind(R.id.ll_no_search_result)
    VVICNestedScrollView mNoSearchResultLl;
    @Bind(R.id.tv_history_del)
    TextView mHistoryDelTv;
    @Bind(R.id.ll_search_history)
    LinearLayout mSearchHistoryLl;
    @Bind(R.id.tv_search_history_title)
    TextView mSearchHistoryTitleTv;
    @Bind(R.id.vvic_fold_layout)
    VVICFoldLayout mVVICFoldLayout;
    @Bind(R.id.ll_search_found)
    LinearLayout mSearchFoundLl;
    @Bind(R.id.rv_search_found)
    RecyclerView mSearchFoundRv;
    @Bind(R.id.fl_search_hot)
    FrameLayout mSearchHotFl;
    @Bind(R.id.rv_search_hot)
    RecyclerView mSearchHotRv;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.rv_cpt_ad_list)
    RecyclerView mCptAdListRv;

    /**
     * The inner RecyclerView of the pull-to-refresh widget, which lists the suggestions.
     */
    private RecyclerView refreshRecyclerView;

    private String keyword;
    /**
     * Comes from the arguments in onCreate and supplies both the input hint and the word used for
     * an empty-input search. The text watcher sets it to null on any edit. After that, an empty
     * search in performSearch falls back to the hint text.
     */
    private HomeEntity.RecSearchWord recSearchWord;
    /**
     * Displays suggestList. It is only reached through wrapperAdapter, so each change to
     * suggestList is followed by wrapperAdapter.notifyDataSetChanged rather than a notify on this
     * adapter.
     */
    private SearchAssociativeAdapter associativeAdapter;
    private HeaderFooterAdapter wrapperAdapter;
    private SearchDiscoverAdapter discoverAdapter;
    private SearchPageCptAdAdapter cptAdAdapter;
    private SearchHotAdapter hotAdapter;
    /**
     * Shared by reference with associativeAdapter. It mixes record suggestions with ad items and
     * ad topics, and each entry is dispatched by its runtime type in onItemClicked and
     * reportSuggestRequest.
     */
    private List<SearchConnectEntity.BaseSearch> suggestList = new ArrayList<>();// 联想词
    private Dialog dialog;

    /**
     * The key passed to SearchHistoryManager for every read, add and clear, so history is kept
     * separately per type.
     */
    private int historyType = 1;
    /**
     * Final, because each FoldLayoutAdapter built in setHistoryVisible is given this same list. It
     * is cleared and refilled in place, never replaced.
     */
    private final List<String> historyList = new ArrayList<>();
    private List<SearchReferralEntity.SearchDiscover> discoverList = new ArrayList<>();
    private List<SearchReferralEntity.SearchHot> hotList = new ArrayList<>();
    private List<SearchPageCptAdEntity.CptAdEntity> cptAdList = new ArrayList<>();
    /**
     * Handles for the two in-flight suggestion requests. They are kept only so the next text
     * change can cancel them.
     */
    private AsyncSubscription recordRequest;
    private AsyncSubscription suggestRequest;

    /**
     * Reacts to every edit of the search box, including setText calls from code such as the clear
     * button and the TextEvent handler.
     */
    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Both pending requests are cancelled first. Otherwise replies for the previous input
            // could append stale entries to the list that showSuggest is about to clear.
            if (recordRequest != null) {
                recordRequest.cancel();
            }
            if (suggestRequest != null) {
                suggestRequest.cancel();
            }
            recSearchWord = null;
            String input = s.toString().trim();
            // 启用搜索联想词功能
            associativeAdapter.setKeyword(input);
            // A non-empty trimmed input shows the clear icon and fetches suggestions.
            // Whitespace-only input counts as empty and returns to the history view.
            if (!TextUtils.isEmpty(input)) {
                // 清空按钮显示
                mClearIv.setVisibility(View.VISIBLE);
                // 调用联想词搜索接口
                showSuggest(input);
            } else {
                mClearIv.setVisibility(View.GONE);
                loadHistory();
            }
        }
    };

    /**
     * The word is passed through the arguments Bundle, which is the only place onCreate reads it
     * from.
     */
    public static SearchGoodsFragment newInstance(HomeEntity.RecSearchWord word) {
        SearchGoodsFragment fragment = new SearchGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchWord", word);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Must run before any bound field is used below. The views come from rootView, which the
        // base fragment inflates from getLayoutId.
        ButterKnife.bind(this, rootView);
        // greenrobot EventBus rejects registering the same subscriber twice, so the check keeps a
        // repeated initView from failing. onDestroy performs the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshRecyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        associativeAdapter = new SearchAssociativeAdapter(context, suggestList);
        // The header/footer wrapper is the adapter attached to the list and the one that receives
        // item clicks, which arrive in onItemClicked.
        wrapperAdapter = new HeaderFooterAdapter(associativeAdapter);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshRecyclerView.setAdapter(wrapperAdapter);
        associativeAdapter.setAssociativeClickListener(this);
        wrapperAdapter.setClickListener(this);

        // recSearchWord was already filled in onCreate, so a non-blank recommended word replaces
        // the layout's default hint.
        if (recSearchWord != null && !TextUtils.isEmpty(recSearchWord.word)) {
            mSearchEt.setHint(recSearchWord.word);
        }
        mSearchEt.setOnEditorActionListener(this);// EditText搜索点击
        mSearchEt.addTextChangedListener(textWatcher);

        discoverAdapter = new SearchDiscoverAdapter(context, discoverList);
        // The recommended searches are laid out two per row.
        mSearchFoundRv.setLayoutManager(new GridLayoutManager(context, 2));
        mSearchFoundRv.setAdapter(discoverAdapter);
        discoverAdapter.setItemClickListener(new SearchDiscoverAdapter.DiscoverClickListener() {
            @Override
            public void onItemExposed(int position, SearchReferralEntity.SearchDiscover item) {
                String segment = MinerixSegments.buildSegment(
                        "request_no=" + item.request_no,
                        "expose_no=" + item.expose_no,
                        "algo_id=" + item.algoId,
                        "district=recommend"
                );

                if (item.type == 2) {
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_topic",  item.topicId, null, segment);
                } else {
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_search",  item.word, null, segment);
                }
            }

            @Override
            public void onItemClick(int position, SearchReferralEntity.SearchDiscover item) {
                String segment = MinerixSegments.buildSegment(
                        "request_no=" + item.request_no,
                        "expose_no=" + item.expose_no,
                        "algo_id=" + item.algoId,
                        "district=recommend"
                );

                // A topic opens the topic page through ARouter. A keyword instead runs a search
                // with source 2 and query type 2, then reloads the history so the word just added
                // is shown.
                if (item.type == 2) {
                    ARouter.getInstance().build("/app/SearchProjectDirectActivity")
                            .withString("topicId", item.topicId)
                            .withString("topicTitle", item.word)
                            .navigation();
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_topic", item.topicId, null, segment);
                } else {
                    doSearch("", item.word, 2, 2);
                    loadHistory();
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_search", item.word, null, segment);
                }
            }
        });

        hotAdapter = new SearchHotAdapter(context, hotList);
        mSearchHotRv.setLayoutManager(new LinearLayoutManager(context));
        mSearchHotRv.setAdapter(hotAdapter);
        hotAdapter.setItemClickListener(new SearchHotAdapter.OnHotItemListener() {
            @Override
            public void onItemExposed(int position, SearchReferralEntity.SearchHot hot) {
                String segment = MinerixSegments.buildSegment(
                        "request_no=" + hot.request_no,
                        "expose_no=" + hot.expose_no,
                        "algo_id=" + hot.algoId,
                        "district=search_rank"
                );

                // Trending entries are always topics, so the exposure is always reported under
                // "e_topic" with the topicId.
                ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_topic", hot.topicId, null, segment);
            }

            @Override
            public void onItemClick(int position, SearchReferralEntity.SearchHot hot) {
                // Unlike a recommended keyword, a trending entry never goes through doSearch, so
                // it adds nothing to the history.
                ARouter.getInstance().build("/app/SearchProjectDirectActivity")
                        .withString("topicId", hot.topicId)
                        .withString("topicTitle", hot.topicTitle)
                        .navigation();

                String segment = MinerixSegments.buildSegment(
                        "request_no=" + hot.request_no,
                        "expose_no=" + hot.expose_no,
                        "algo_id=" + hot.algoId,
                        "district=search_rank"
                );

                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_topic", hot.topicId, null, segment);
            }
        });

        cptAdAdapter = new SearchPageCptAdAdapter(context, cptAdList);
        mCptAdListRv.setLayoutManager(new GridLayoutManager(context, 2));
        // The gaps are multiples of 4dp converted to pixels. For example, at a density of 2.0
        // itemPadding is 8px and the decoration receives 16, 24, 24 and 0.
        int itemPadding = DensityUtils.dip2px(context, 4.0F);
        mCptAdListRv.addItemDecoration(new AlternatingSpacingDecoration(itemPadding * 2, itemPadding * 3, itemPadding * 3, 0));
        mCptAdListRv.setAdapter(cptAdAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing Bundle leaves recSearchWord null, which makes initView keep the default hint
        // and performSearch use the hint branch.
        Bundle bundle = getArguments();
        if (bundle != null) {
            recSearchWord = (HomeEntity.RecSearchWord) bundle.getSerializable("searchWord");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy instead of when the view is destroyed, so events can still
        // arrive between those two points.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search. Returning true for every action also
        // consumes the other editor actions.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
        }
        return true;
    }

    @Subscribe
    public void onEventMainThread(TextEvent textEvent) {
        // Setting the text fires textWatcher, so an event with a non-empty text immediately loads
        // suggestions for it. Null or empty text is ignored.
        if (textEvent != null && !TextUtils.isEmpty(textEvent.text)) {
            mSearchEt.setText(textEvent.text);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_goods;
    }

    @Override
    public void initData() {
        // focusSearchInput also loads the history. The two network requests run after it and fill
        // their sections only when they succeed.
        focusSearchInput();
        loadSearchReferral();
        loadCptAd();
    }

    @OnClick({R.id.tv_search, R.id.iv_clear, R.id.tv_history_del})
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_search) {
            performSearch();
        } else if (viewId == R.id.iv_clear) {
            // Clearing the text goes through textWatcher, which hides the clear icon and shows the
            // history again.
            mSearchEt.setText("");
        } else if (viewId == R.id.tv_history_del) {
            showClearHistoryDialog();
        }
    }

    @Override
    public void onItemClicked(int position) {
        // The position is checked against suggestList because the wrapper may contain header or
        // footer rows. Positions past the list are ignored.
        if (EmptyCheckUtils.isListNotEmpty(suggestList) && position < suggestList.size()) {
            SearchConnectEntity.BaseSearch baseSearch = suggestList.get(position);
            if (baseSearch instanceof SearchConnectEntity.AdSuggestItem) {
                SearchConnectEntity.AdSuggestItem adSuggestItem = (SearchConnectEntity.AdSuggestItem) baseSearch;
                // For ad items, this records an exposure, not a navigation. The "ad" field joins
                // id, adId, orderId, orderMaterialId and score with "|" (for example
                // "ad=11|22|33|44|0.9"), and page_name is the current input text.
                String segment = MinerixSegments.buildSegment(
                        "item_id=" + adSuggestItem.id,
                        "ad_id=" + adSuggestItem.adId,
                        "expose_no=" + adSuggestItem.exposeNo,
                        "ad=" + adSuggestItem.id + "|" + adSuggestItem.adId + "|" + adSuggestItem.orderId + "|" + adSuggestItem.orderMaterialId + "|" + adSuggestItem.score,
                        "page_name=" + mSearchEt.getText().toString(),
                        "algo_id=" + adSuggestItem.algoId
                );
                // The position is passed as the index pair, so the exposure records where the item
                // appeared in the list.
                ListExposureReporter.trackExposureWithIndexAndSegment(context,  "search", "e_ad_materialid",  adSuggestItem.orderMaterialId, IndexUtils.makeIndexPair(position), segment);

                SensorEventDataEntity sensorData = adSuggestItem.sensorData;
                if (sensorData != null) {
                    AnalyticsTracker.trackItemExposure("", sensorData.exposureData);
                }
            } else if (baseSearch instanceof SearchConnectEntity.AdSuggestTopic) {
                // Ad topics are reported under "e_topic" with the topic id. Any other entry type
                // is not reported here.
                SearchConnectEntity.AdSuggestTopic adSuggestTopic = (SearchConnectEntity.AdSuggestTopic) baseSearch;
                String segment = MinerixSegments.buildSegment(
                        "page_name=" + mSearchEt.getText().toString(),
                        "algo_id=" + adSuggestTopic.algoId
                );
                ListExposureReporter.trackExposureWithIndexAndSegment(context, "search", "e_topic", adSuggestTopic.id, IndexUtils.makeIndexPair(position), segment);

                SensorEventDataEntity sensorData = adSuggestTopic.sensorData;
                if (sensorData != null) {
                    AnalyticsTracker.trackTopicExposure(sensorData.exposureData, "");
                }
            }
        }
    }

    @Override
    public void onAdClick(int position, SearchConnectEntity.AdSuggestItem suggestItem) {
        // Opens the product first, then sends the ad exposure request with the formatted position.
        // After that it logs a click segment built from the same fields as the exposure in
        // onItemClicked.
        ProductDetailActivity.start(context, suggestItem.id);
        AdRequestHelper.requestAdExposure(
                suggestItem.orderMaterialId,
                IndexUtils.formatIndexOf(position),
                suggestItem.adId,
                suggestItem.areaId,
                suggestItem.exposureId,
                suggestItem.exposureValue
        );
        String segment = MinerixSegments.buildSegment(
                "item_id=" + suggestItem.id,
                "ad_id=" + suggestItem.adId,
                "expose_no=" + suggestItem.exposeNo,
                "algo_id=" + suggestItem.algoId,
                "ad=" + suggestItem.id + "|" + suggestItem.adId + "|" + suggestItem.orderId + "|" + suggestItem.orderMaterialId + "|" + suggestItem.score,
                "page_name=" + mSearchEt.getText().toString()
        );
        MinerixTracking.trackClickWithIndexAndSegment(context, "search",  "c_ad_materialid",  suggestItem.orderMaterialId, null, segment);

        SensorEventDataEntity sensorData = suggestItem.sensorData;
        if (sensorData != null) {
            AnalyticsTracker.trackItemClick("", sensorData.exposureData);
        }
    }

    @Override
    public void onTopicClick(int position, SearchConnectEntity.AdSuggestTopic adSuggestTopic) {
        // Navigates to the topic page with the topic's own title. The click is then logged with
        // the current input text as page_name.
        ARouter.getInstance().build("/app/SearchProjectDirectActivity")
                .withString("topicId", adSuggestTopic.id)
                .withString("topicTitle", adSuggestTopic.title)
                .navigation();
        String segment = MinerixSegments.buildSegment(
                "page_name=" + mSearchEt.getText().toString(),
                "algo_id=" + adSuggestTopic.algoId
        );
        MinerixTracking.trackClickWithIndexAndSegment(context, "search", "c_topic", adSuggestTopic.id, null, segment);

        SensorEventDataEntity sensorData = adSuggestTopic.sensorData;
        if (sensorData != null) {
            AnalyticsTracker.trackTopicClick(sensorData.exposureData, "");
        }
    }

    @Override
    public void onItemClick(int position, SearchConnectEntity.Item item) {
        // When isShop is 1, the shopId is later parsed with Long.parseLong, which throws
        // NumberFormatException for a non-numeric id. Any other value sends the word to the result
        // page, and both cases use source 2 and query type 7.
        String shopId = item.isShop == 1 ? item.shopId : "";
        doSearch(shopId, item.word, 2, 7);
    }

    // 搜索
    private void performSearch() {
        // Typed text wins and is searched with source 1 and type 1. With an empty box, the
        // recommended word is used if it still exists, either as a topic page for type 2 or as a
        // keyword with source 1 and type 3. Only after the word has been cleared by an edit does
        // the hint branch run.
        String text = mSearchEt.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            doSearch("", text, 1, 1);
        } else {
            if (recSearchWord != null) {
                String segment = MinerixSegments.buildSegment(
                        "algo_id=" + recSearchWord.algoId,
                        "district=search_bar"
                );
                if (recSearchWord.type == 2) {
                    ARouter.getInstance().build("/app/SearchProjectDirectActivity")
                            .withString("topicId", recSearchWord.topicId)
                            .withString("topicTitle", recSearchWord.word)
                            .navigation();
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_topic", recSearchWord.topicId, null, segment);
                } else {
                    doSearch("", recSearchWord.word, 1, 3);
                    MinerixTracking.trackExposureWithIndexAndSegment(context, "c_search", recSearchWord.word, null, segment);
                }
            } else {
                // If the hint is still the default string resource, the search runs with an empty
                // keyword. Otherwise the hint text itself is searched. Source 3 here means
                // reportSearchClick files the search under the history tags.
                String hint = mSearchEt.getHint().toString().trim();
                doSearch("", getString(R.string.search_input_hint).equals(hint) ? "" : hint, 3, 3);
            }
        }
    }

    private void doSearch(String shopId, String searchText, int searchSrcType, int searchType) {
        // The history records only non-empty keywords, and it does so before the branch below, so
        // a shop suggestion also stores its word.
        if (!TextUtils.isEmpty(searchText)) {
            SearchHistoryManager.getInstance().addHistory(historyType, searchText);
        }
        if (searchSrcType != 1 && searchSrcType != 2 && searchSrcType != 3) {
            mSearchEt.setText(searchText);
            mSearchEt.setSelection(searchText.length());
        }
        // A non-empty shopId goes straight to the stall page without calling reportSearchClick.
        if (!TextUtils.isEmpty(shopId)) {
            StallHomeActivity.startStallHome(context, Long.parseLong(shopId));
        } else {
            openResultPage(searchText, searchSrcType, searchType);
        }
    }

    // 打开搜索结果页面
    private void openResultPage(String searchText, int searchSrcType, int searchType) {
        // The keyword is used both as the displayed input and as the query. The category, trace
        // and intent fields are cleared so the result page starts a plain keyword search.
        ProductSearchActionEntity searchAction = new ProductSearchActionEntity();
        searchAction.inputText = searchText;// 输入框内容
        searchAction.searchText = searchText;// 搜索关键词
        searchAction.src = searchSrcType;
        searchAction.pid = null;
        searchAction.vcid = null;
        searchAction.vcName = null;
        searchAction.traceId = null;
        searchAction.intentCode = 0;
        searchAction.queryType = searchType;
        ProductSearchResultActivity.start(context, searchAction);
        reportSearchClick(searchText, searchSrcType);
    }

    /**
     * Both branches show the no-result container and clear the suggestions. They differ only in
     * whether the history block is filled and shown, so the caller does not need to check for
     * empty history first.
     */
    private void loadHistory() {
        List<String> history = SearchHistoryManager.getInstance().getHistory(historyType);
        if (EmptyCheckUtils.isListNotEmpty(history)) {
            setNoResultVisible(true);
            suggestList.clear();
            wrapperAdapter.notifyDataSetChanged();
            historyList.clear();
            historyList.addAll(history);
            setHistoryVisible(true);
        } else {
            setNoResultVisible(true);
            suggestList.clear();
            wrapperAdapter.notifyDataSetChanged();
            historyList.clear();
            setHistoryVisible(false);
        }
    }

    private void loadRecordSuggest(String input) {
        // Hides the history as soon as a suggestion request starts, so the history does not show
        // together with incoming suggestions.
        setHistoryVisible(false);
        SearchConnectPresenter searchConnectPresenter = new SearchConnectPresenter((BaseActivity) context, new ResultCallback<SearchConnectEntity>() {
            @Override
            public void onSuccess(SearchConnectEntity response) {
                // Results are appended, not set, because loadSuggest writes into the same list. A
                // null response leaves the current view unchanged.
                if (response != null) {
                    setNoResultVisible(false);
                    if (EmptyCheckUtils.isListNotEmpty(response.recordList)) {
                        suggestList.addAll(response.recordList);
                    }
                    wrapperAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // On failure the whole list is cleared, which also removes any ad suggestions that
                // loadSuggest has already added.
                setNoResultVisible(false);
                suggestList.clear();
                wrapperAdapter.notifyDataSetChanged();
            }
        }, null);
        recordRequest = searchConnectPresenter.searchConnect(input);
    }

    private void loadSuggest(String input) {
        // Ad items are added before ad topics. The combined list is tagged by reportSuggestRequest
        // before being appended to suggestList. A failure leaves the list unchanged.
        SearchConnectPresenter2 searchConnectPresenter = new SearchConnectPresenter2((BaseActivity) context, new ResultCallback<SearchConnectEntity>() {
            @Override
            public void onSuccess(SearchConnectEntity response) {
                setNoResultVisible(false);
                List<SearchConnectEntity.BaseSearch> allList = new ArrayList<>();
                if (EmptyCheckUtils.isListNotEmpty(response.adSuggestItems)) {
                    allList.addAll(response.adSuggestItems);
                }
                if (EmptyCheckUtils.isListNotEmpty(response.adSuggestTopic)) {
                    allList.addAll(response.adSuggestTopic);
                }

                // Tagging happens before the entries reach suggestList. This way the requestNo and
                // exposeNo that the click and exposure handlers read are already set.
                reportSuggestRequest(allList);
                suggestList.addAll(allList);
                wrapperAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }, null);

        suggestRequest = searchConnectPresenter.searchConnect(input);
    }

    /**
     * The list is cleared once and then both requests are started. Because each reply appends, the
     * final order of record and ad suggestions depends on which reply arrives first.
     */
    private void showSuggest(String input) {
        suggestList.clear();
        wrapperAdapter.notifyDataSetChanged();
        loadRecordSuggest(input);

        loadSuggest(input);
    }

    /**
     * Gives every entry of one reply the same requestNo, then logs a "c_request" event listing the
     * topic ids and the ad item fields that were returned.
     */
    private void reportSuggestRequest(List<? extends SearchConnectEntity.BaseSearch> suggestList) {
        // The base library prefix plus System.nanoTime identifies this batch.
        String requestNo = ScreenMetrics.PREFIX + System.nanoTime();
        StringBuilder topicStringBuilder = new StringBuilder();
        StringBuilder productStringBuilder = new StringBuilder();
        for (SearchConnectEntity.BaseSearch baseSearch : suggestList) {
            baseSearch.requestNo = requestNo;
            baseSearch.exposeNo = requestNo + baseSearch;

            if (baseSearch instanceof SearchConnectEntity.AdSuggestItem) {// 商品
                SearchConnectEntity.AdSuggestItem item = (SearchConnectEntity.AdSuggestItem) baseSearch;
                // Each ad item adds its fields joined by "|" followed by a comma, for example
                // "11|22|33|44|0.9,".
                productStringBuilder.append(item.id + "|" + item.adId + "|" + item.orderId + "|" + item.orderMaterialId + "|" + item.score);
                productStringBuilder.append(",");
            } else if (baseSearch instanceof SearchConnectEntity.AdSuggestTopic) {// 探物
                SearchConnectEntity.AdSuggestTopic item = (SearchConnectEntity.AdSuggestTopic) baseSearch;
                topicStringBuilder.append(item.id);
                topicStringBuilder.append(",");
            }
        }

        // 去掉末尾逗号
        String topicIds = topicStringBuilder.toString();
        // Removes the trailing comma from the topic list. For ids "5" and "9" the builder holds
        // "5,9," and becomes "5,9".
        if (topicIds.endsWith(",")) {
            topicStringBuilder.deleteCharAt(topicStringBuilder.length() - 1);
        }

        String segment = MinerixSegments.buildSegment(
                "page_name=" + mSearchEt.getText().toString(),
                "request_no=" + requestNo,
                "topic_list=" + topicStringBuilder.toString(),
                "ad_item_list=" + productStringBuilder.toString()
        );
        MinerixTracking.trackClickWithIndexAndSegment(context, "search", "c_request", null, null, segment);
    }

    private void loadSearchReferral() {
        // Fills the recommended and trending sections. Each section becomes visible only when its
        // list is non-empty. A failure, a null response or an empty list leaves that section in
        // whatever state the layout gave it.
        SearchReferralRequest request = new SearchReferralRequest((BaseActivity) context, new ResultCallback<SearchReferralEntity>() {
            @Override
            public void onSuccess(SearchReferralEntity response) {
                if (response != null) {
                    // The numbers are stamped first so that adapters firing exposure callbacks on
                    // display already see request_no and expose_no.
                    fillExposeNo(response);

                    if (EmptyCheckUtils.isListNotEmpty(response.searchDiscover)) {
                        mSearchFoundLl.setVisibility(View.VISIBLE);

                        discoverList.clear();
                        discoverList.addAll(response.searchDiscover);
                        discoverAdapter.notifyDataSetChanged();
                    }
                    if (EmptyCheckUtils.isListNotEmpty(response.searchHot)) {
                        mSearchHotFl.setVisibility(View.VISIBLE);

                        hotList.clear();
                        hotList.addAll(response.searchHot);
                        hotAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {

            }
        }, null);
        request.execute();
    }

    private void fillExposeNo(SearchReferralEntity response) {
        // One requestNo is shared by both lists of the same response.
        String requestNo = ScreenMetrics.PREFIX + System.nanoTime();
        if (EmptyCheckUtils.isListNotEmpty(response.searchDiscover)) {
            for (SearchReferralEntity.SearchDiscover discover : response.searchDiscover) {
                discover.request_no = requestNo;
                // For example, a requestNo of "R" with topicId "12" and word "dress" gives
                // "R12dress". Hot entries use only the topicId.
                discover.expose_no = requestNo + discover.topicId + discover.word;
            }
        }
        if (EmptyCheckUtils.isListNotEmpty(response.searchHot)) {
            for (SearchReferralEntity.SearchHot hot : response.searchHot) {
                hot.request_no = requestNo;
                hot.expose_no = requestNo + hot.topicId;
            }
        }
    }

    // 聚焦到搜索输入框
    private void focusSearchInput() {
        // Makes the box focusable in both modes before asking for focus, then shows the history.
        mSearchEt.setFocusable(true);
        mSearchEt.setFocusableInTouchMode(true);
        mSearchEt.requestFocus();

        loadHistory();
    }

    private void searchFromHistory(String historyText) {
        // History searches use source 3 and query type 0, and log their own click event on top of
        // the one from reportSearchClick.
        doSearch("", historyText, 3, 0);
        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_searchistory", historyText, null, "district=search_history");
    }

    private void loadCptAd() {
        // Shows the promoted goods grid only for a non-empty list and hides it on an empty list, a
        // null response or an error.
        SearchPageCptAdPresenter cptAdPresenter = new SearchPageCptAdPresenter((BaseActivity) context, new ResultCallback<SearchPageCptAdEntity>() {
            @Override
            public void onSuccess(SearchPageCptAdEntity response) {
                if (response != null && EmptyCheckUtils.isListNotEmpty(response.list)) {
                    mCptAdListRv.setVisibility(View.VISIBLE);

                    cptAdList.clear();
                    cptAdList.addAll(response.list);
                    // The check covers a reply that arrives when initView has not yet created the
                    // adapter.
                    if (cptAdAdapter != null) {
                        cptAdAdapter.notifyDataSetChanged();
                    }

                    for (int i = 0; i < response.list.size(); i++) {
                        SearchPageCptAdEntity.CptAdEntity cptAd = response.list.get(i);

                        SensorEventDataEntity sensorData = cptAd.sensorData;
                        if (sensorData != null) {
                            AnalyticsTracker.trackEvent(sensorData.exposureData);
                        }

                        // Each ad gets its own nanoTime-based number, unlike the shared requestNo
                        // of the other lists. The itemId is then appended to form the expose
                        // number that the segment reports.
                        String exposeNo = ScreenMetrics.PREFIX + System.nanoTime();
                        cptAd._exposeNo = exposeNo + cptAd.itemId;
                        String segment = MinerixSegments.buildSegment(
                                "item_id=" + cptAd.itemId,
                                "shop_id=" + cptAd.shopId,
                                "ad_id=" + cptAd.adId,
                                "expose_no=" + cptAd._exposeNo
                        );
                        // The loop index is passed as the position, so the index reported for each
                        // ad matches its place in response.list.
                        ListExposureReporter.trackActivityExposureWithIndexAndSegment(context,  "e_ad_materialid",  cptAd.materialId, IndexUtils.makeIndexPair(i), segment);
                    }
                } else {
                    mCptAdListRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiError2 error) {
                mCptAdListRv.setVisibility(View.GONE);
            }
        }, null);
        cptAdPresenter.requestSearchPageCptAd();
    }

    // 上报搜索点击
    private void reportSearchClick(String searchText, int src) {
        // Any source other than 1 or 2 is reported with the history tags. This includes the hint
        // fallback in performSearch, which also passes 3.
        if (src == 1) {// 输入内容搜索，或者搜索框捕获词，或者搜索框热搜词
            MinerixTracking.trackClick(context, "c_search", searchText);
            AnalyticsUtils.onEvent(context, "searchpage_click", "click_area", "item_search");
        } else if (src == 2) {// 联想词点击
            MinerixTracking.trackClick(context, "c_related_words", searchText);
            AnalyticsUtils.onEvent(context, "searchpage_click", "click_area", "item_lenovo");
        } else {// 历史记录点击
            MinerixTracking.trackClick(context, "c_searchistory", searchText);
            AnalyticsUtils.onEvent(context, "searchpage_click", "click_area", "item_history");
        }
    }

    private void showClearHistoryDialog() {
        // A new dialog is built only when none exists or the earlier one is not showing, so a
        // second tap while the dialog is visible does nothing.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new DialogFactory().createMessageDialog(context,
                    "系统提示",
                    "是否删除搜索历史记录？",
                    "取消", "确认",
                    new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            dismissDialog();
                        }

                        @Override
                        public void onConfirm() {
                            // Confirming clears the stored history for historyType. It then resets
                            // the view to the same state loadHistory produces for empty history.
                            dismissDialog();
                            SearchHistoryManager.getInstance().clearHistory(historyType);
                            setNoResultVisible(true);
                            suggestList.clear();
                            wrapperAdapter.notifyDataSetChanged();
                            historyList.clear();
                            setHistoryVisible(false);
                        }
                    });
        }
    }

    private void dismissDialog() {
        // The field is set back to null after dismissing, so showClearHistoryDialog builds a fresh
        // dialog next time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void setHistoryVisible(boolean isShow) {
        // Each time the history is shown, a new FoldLayoutAdapter is built over historyList. A
        // click on an entry runs searchFromHistory with that entry's text.
        mSearchHistoryLl.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            FoldLayoutAdapter historyAdapter = new FoldLayoutAdapter();
            // 把数据源放入适配器中
            historyAdapter.setData(historyList);
            // 把适配器放入折叠布局中
            mVVICFoldLayout.setAdapter(historyAdapter);
            // 历史记录点击
            historyAdapter.setOnMenuClickListener((s) -> {
                searchFromHistory(s);
            });
        }
    }

    /**
     * Callers pass true to show this container whenever the history view is active, and false as
     * soon as any suggestion reply arrives.
     */
    private void setNoResultVisible(boolean isShow) {
        if (isShow) {
            mNoSearchResultLl.setVisibility(View.VISIBLE);
        } else {
            mNoSearchResultLl.setVisibility(View.GONE);
        }
    }

}
