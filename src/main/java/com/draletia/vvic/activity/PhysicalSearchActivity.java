/*
 * Search entry screen. It has a text box, hot-word chips built from a JSON string list cached in
 * SharedPrefs, and one ListView whose rows are either local search history (type 3) or server
 * suggestions. Each text change cancels the last suggestion request, then fetches suggestions for
 * non-blank input or shows history again. A search from the keyboard, a hot word or a list row
 * first moves the keyword to the end of the capped history, then opens either a stall page or the
 * result screen through ARouter. initView must run before initData, because initData fills the
 * views, cache and adapter that initView creates. The static currentPageTab is shared with the
 * result screen, which writes the selected tab back into it.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SearchAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SearchConnectEntity;
import com.draletia.vvic.mvp.presenter.SearchConnectPresenter;
import app.cache.SearchHistoryCache;
import app.prefs.SharedPrefs;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体搜索
 *
 */
@Route(path = "/app/PhysicalSearchActivity")
@BiPage(biPageName = "search")
public class PhysicalSearchActivity extends AppModuleActivity implements TextView.OnEditorActionListener, View.OnClickListener, TextWatcher, AdapterView.OnItemClickListener {
    // 当前是商品还是供应商搜索 默认是商品搜索 0表示搜索商品 1搜索供应商
    public static int currentPageTab = 0;
    // 历史记录最大条数
    public static final int MAX_HISTORY_SIZE = 15;

    private EditText searchEditText;
    private ImageView clearButton;
    /**
     * Handle of the latest suggestion request; afterTextChanged cancels it before starting the
     * next one.
     */
    private AsyncSubscription searchRequest;
    private SearchAdapter searchAdapter;
    /**
     * Backing list of searchAdapter, changed in place by history loading, suggestions and
     * clearing, so each change is followed by notifyDataSetChanged.
     */
    private List<SearchConnectEntity.Item> searchItems;
    private SearchHistoryCache historyCache;
    // 历史记录类型
    private int historyType = 3;

    // 热词布局
    private FlexboxLayout hotWordsLayout;
    // 传给搜索结果页的marketNavId
    @Autowired
    String marketNavId;
    // 历史记录
    private RelativeLayout historyRootLayout;
    // 历史记录 清空本地记录
    private LinearLayout historyDeleteLayout;
    // 历史记录 本地查询空数据
    private TextView emptyHistoryText;

    /**
     * Starts the screen with no extras, so marketNavId is null on the new instance.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, PhysicalSearchActivity.class);
        context.startActivity(starter);
    }

    /**
     * isHistory shows or hides the history header. When it is shown, isEmpty picks between the
     * empty-history text and the delete row, which are never both visible.
     */
    private void setHistoryVisibility(boolean isHistory, boolean isEmpty) {
        if (isHistory) {
            historyRootLayout.setVisibility(View.VISIBLE);
            if (isEmpty) {
                emptyHistoryText.setVisibility(View.VISIBLE);
                // 搜索历史记录空数据 搜索商品
                emptyHistoryText.setText(getString(R.string.search_history_empty_product));
                historyDeleteLayout.setVisibility(View.GONE);
            } else {
                emptyHistoryText.setVisibility(View.GONE);
                historyDeleteLayout.setVisibility(View.VISIBLE);
            }
        } else {
            historyRootLayout.setVisibility(View.GONE);
            emptyHistoryText.setVisibility(View.GONE);
        }
    }

    private void setupSearchBox() {
        // Resets the shared tab to the product tab (0), so a search started here opens the result
        // page on products.
        currentPageTab = 0;
        searchEditText.setHint(getResources().getString(R.string.search_input_hint));
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        // 加载热词
        showHotWords();
        // 加载历史记录
        showHistory();
    }

    // 搜索
    private void handleSearch(String supplierId, String keyword, int searchType) {
        // 查询历史记录
        List<String> queryHistoryList = historyCache.queryHistory(historyType);
        // History for historyType holds at most MAX_HISTORY_SIZE keywords, newest last. A new
        // keyword is appended; when 15 are already stored, the row returned by queryFirstIdByType
        // is deleted first, so the count stays 15. A keyword that is already stored is deleted and
        // re-inserted, which moves it to the end. A returned id of 0 counts as not found, and then
        // nothing is inserted.
        if (queryHistoryList != null && queryHistoryList.size() > 0) {
            // 判断数据库是否包含搜索内容
            if (!queryHistoryList.contains(keyword)) {
                // 数据库不包含当前搜索内容 并且 数据库的数量小于15条时直接插入
                if (queryHistoryList.size() < MAX_HISTORY_SIZE) {
                    historyCache.insertHistory(historyType, keyword);
                } else {
                    // 当前数据库查询类型的第一条id
                    int firstId = historyCache.queryFirstIdByType(historyType);
                    // 数据库类型存在
                    if (firstId != 0) {
                        // 删除 再插入最新数据
                        historyCache.deleteById(firstId);
                        historyCache.insertHistory(historyType, keyword);
                    }
                }
            } else {
                // 数据库包含当前搜索内容 把最新的内容插入到最后一条
                // 当前数据库查询类型 数据内容在的id
                int currentId = historyCache.queryIdByTypeAndText(historyType, keyword);
                // 数据库包含数据内容 先删除再插入
                if (currentId != 0) {
                    historyCache.deleteById(currentId);
                    historyCache.insertHistory(historyType, keyword);
                }
            }
        } else {
            // 数据库中不存在该数据 直接插入
            historyCache.insertHistory(historyType, keyword);
        }
        // Type 1 comes from the keyboard, where the box already holds the text. Other sources copy
        // the keyword into the box. setText fires afterTextChanged, which starts a suggestion
        // request for it.
        if (searchType != 1) {
            searchEditText.setText(keyword);
            searchEditText.setSelection(keyword.length());
        }
        if (!TextUtils.isEmpty(supplierId)) {
            // A non-empty supplierId comes only from a suggestion row flagged as a shop, and
            // parseLong needs it to be numeric.
            StallHomeActivity.startStallHome(PhysicalSearchActivity.this, Long.parseLong(supplierId));
        } else {
            // Without a supplier, the keyword goes to the result page.
            navigateToResult(keyword, searchType);
        }
    }

    private void showHistory() {
        // Rebuilds the list from stored keywords, wrapping each one in an Item with only word set.
        List<String> queryHistoryList = historyCache.queryHistory(historyType);
        if (queryHistoryList != null && queryHistoryList.size() > 0) {
            // 有数据 就展示历史记录布局
            setHistoryVisibility(true, false);
            // 清空列表数据
            searchItems.clear();
            for (String record : queryHistoryList) {
                SearchConnectEntity.Item entity = new SearchConnectEntity.Item();
                entity.word = record;
                searchItems.add(entity);
            }
            searchAdapter.notifyDataSetChanged();
        } else {
            // 历史数据没数据 显示空数据提示
            setHistoryVisibility(true, true);
            // No history: the empty hint is shown and old suggestion rows are removed.
            searchItems.clear();
            searchAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 填充热词View
     */
    private void showHotWords() {
        // The cached hot words are a JSON string array. A null or empty parse result hides the
        // whole chip area.
        String hotWords = SharedPrefs.getString("com.draletia.vvic.hot.words.search.cache");
        List<String> list = JsonUtils.parseJsonList(hotWords, String.class);
        if (list != null && list.size() > 0) {
            for (String word : list) {
                // Blank entries are skipped, so no empty chip is created.
                if (TextUtils.isEmpty(word))
                    continue;
                TextView tv = new TextView(this);
                tv.setBackgroundResource(R.drawable.physical_search_label_bg_shape);
                // Padding is 12dp left and right, 2dp top and 3dp bottom, converted to pixels.
                tv.setPadding(DensityUtils.dp2px(PhysicalSearchActivity.this, 12.0F), DensityUtils.dp2px(PhysicalSearchActivity.this, 2.0F), DensityUtils.dp2px(PhysicalSearchActivity.this, 12.0F), DensityUtils.dp2px(PhysicalSearchActivity.this, 3.0F));
                tv.setTextColor(ContextCompat.getColor(PhysicalSearchActivity.this, R.color.color_title_or_main_info));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv.setSingleLine(true);
                tv.setGravity(Gravity.CENTER);
                tv.setText(word);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        MinerixTracking.trackClick(PhysicalSearchActivity.this, "c_hot_words", word);
                        // Hot words pass an empty supplierId and type 2, so they always lead to
                        // the result page.
                        handleSearch("", word,2);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                // Chips are appended on each call; this method runs only from setupSearchBox.
                hotWordsLayout.addView(tv);
            }
        } else {
            // 热词没数据  不显示
            hotWordsLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 跳转到搜索结果页面
     *
     * @param keyword
     */
    private void navigateToResult(String keyword, int searchFrom) {
        // The extra keys match those read by the result screen's injector. mSearchFrom is not
        // sent, so searchFrom keeps its default there.
        ARouter.getInstance()
                .build("/app/PhysicalSearchResultActivity")
                .withString("mSearchText", keyword)
                .withInt("mCurrentPageTab", currentPageTab)
                .withString("mMarketNavId", marketNavId)
                .navigation();
    }

    @Override
    protected void initData() {
        setupSearchBox();
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cancels the previous lookup before deciding what to show for the new text.
        if (this.searchRequest != null) {
            this.searchRequest.cancel();
        }
        // Trimmed, so whitespace-only input counts as empty and brings back the history view.
        String keyword = s.toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            // 有数据 显示清空按钮
            clearButton.setVisibility(View.VISIBLE);
            // 有数据请求联想
            requestSuggestions(keyword);
        } else {
            // 无数据 清空按钮隐藏
            clearButton.setVisibility(View.GONE);
            // 无数据 显示历史记录布局
            showHistory();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 输入文字之前的状态
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_physical_search);
        // Injection fills marketNavId before any search can forward it.
        ARouter.getInstance().inject(PhysicalSearchActivity.this);
        historyCache = new SearchHistoryCache(PhysicalSearchActivity.this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        clearButton = (ImageView) findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(this);
        ListView listView = (ListView) findViewById(R.id.lv_search);
        listView.setOnItemClickListener(this);
        listView.setDividerHeight(0);
        // 搜索框
        searchEditText = (EditText) findViewById(R.id.et_search);
        searchEditText.setOnEditorActionListener(this);

        searchEditText.addTextChangedListener(this);
        hotWordsLayout = (FlexboxLayout) findViewById(R.id.flexbox_layout);
        // lv头部
        final View headerView = View.inflate(this, R.layout.search_history_lv_header, null);
        // 历史记录 清空本地记录
        historyDeleteLayout = (LinearLayout) headerView.findViewById(R.id.ll_history_del);
        historyDeleteLayout.setOnClickListener(this);

        historyRootLayout = (RelativeLayout) headerView.findViewById(R.id.rl_root);
        // The header is added as non-selectable. It occupies list position 0, which is why
        // onItemClick subtracts 1.
        listView.addHeaderView(headerView, null, false);
        // lv尾部
        final View footerView = View.inflate(this, R.layout.search_history_lv_footer, null);
        // 历史记录 本地查询空数据
        emptyHistoryText = (TextView) footerView.findViewById(R.id.tv_empty);
        // The footer holds the empty-history text and is also non-selectable.
        listView.addFooterView(footerView, null, false);

        // Created here because initData fills them through showHistory.
        searchItems = new ArrayList<>();
        searchAdapter = new SearchAdapter(this, searchItems);
        listView.setAdapter(searchAdapter);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.ll_history_del})
    @SensorsDataInstrumented
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.iv_clear) {
            // Clearing the text fires afterTextChanged, which hides this button and shows history
            // again.
            searchEditText.setText("");
        } else if (viewId == R.id.ll_history_del) {
            // 清空本地历史数据
            historyCache.deleteByType(historyType);
            // After deleting all history of this type, the empty state is shown at once instead of
            // querying again.
            setHistoryVisibility(true, true);

            searchItems.clear();
            searchAdapter.notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 自定义键盘上的按钮点击事件
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Only the search action triggers a search; blank input shows a toast instead.
            String search = searchEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(search)) {
                // 搜索
                handleSearch("", search,1);
            } else {
                ToastUtils.show(R.string.search_empty);
            }
        }
        // Returns true for every editor action, so none of them is passed on.
        return true;
    }

    /**
     * 联想搜索
     *
     * @param keyword
     */
    private void requestSuggestions(String keyword) {
        // The presenter is built with this callback and started at once; its return value is kept
        // so the next text change can cancel it.
        this.searchRequest = new SearchConnectPresenter(this, new ResultCallback<SearchConnectEntity>() {

            @Override
            public void onError(ApiError2 apiError) {
                // On error the history header is hidden and the list emptied, leaving no stale
                // rows.
                setHistoryVisibility(false, false);
                searchItems.clear();
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(SearchConnectEntity result) {
                // A null result leaves the current rows unchanged; a non-null one replaces them,
                // possibly with nothing.
                if (result != null) {
                    // 隐藏搜索历史布局
                    setHistoryVisibility(false, false);
                    searchItems.clear();
                    // 联想搜索结果
                    List<SearchConnectEntity.Item> recordList = result.recordList;
                    if (recordList != null && recordList.size() > 0) {
                        searchItems.addAll(result.recordList);
                    }
                    searchAdapter.notifyDataSetChanged();
                }
            }
        },null).searchConnect(keyword);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 正在输入
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no rows, only the header or footer can be under the click, so nothing is searched.
        if (searchItems.size() == 0) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // Shifts past the header row; for example, list position 1 maps to searchItems index 0.
        SearchConnectEntity.Item entity = searchItems.get(position - 1);
        int searchType = 2;
        // A visible history header means the rows are history entries (type 3); otherwise they are
        // suggestions (type 2).
        if (historyRootLayout.getVisibility() == View.VISIBLE) {
            searchType = 3;
        }
        String supplierId = "";
        // Only rows flagged isShop == 1 carry a shopId, which handleSearch uses to open that stall
        // instead of the result page.
        if (entity.isShop == 1) {
            supplierId = entity.shopId;
        }
        handleSearch(supplierId, entity.word,searchType);

        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
