/*
 * Drives a search screen for live resources. Typing non-empty text cancels the previous suggestion
 * request and starts a new one through SearchConnectPresenter. Clearing the box shows the stored
 * history as tags instead. A search from the keyboard, a history tag or a suggestion row is
 * recorded in the history store, which is keyed by the injected type. It then opens the result
 * page with request code 900. If that page returns result code 1 with a non-empty searchText, the
 * text is put back in the box. Suggestions and history share one header view whose visibility
 * decides the source code passed on.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.ui.tagview.TagAdapter;
import com.lorlavik.lib.ui.tagview.TagFlowLayout;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SearchAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SearchConnectEntity;
import com.draletia.vvic.mvp.presenter.SearchConnectPresenter;
import com.lorlavik.lib.common.network.ResultCallback;
import app.cache.SearchHistoryCache;
import app.constants.ScreenMetrics;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 直播文件搜索
 */
@Route(path = "/app/LiveResourceSearchActivity")
public class LiveResourceSearchActivity extends AppModuleActivity implements TextView.OnEditorActionListener,
        View.OnClickListener, TextWatcher, AdapterView.OnItemClickListener {
    /**
     * 最多显示的历史条数
     */
    public static final int MAX_HISTORY_SIZE = 15;

    /**
     * 直播搜索框的来源
     */
    public static final int SRC_SEARCH_BOX = 1;
    /**
     * 直播点击搜索联想列表的来源
     */
    public static final int SRC_HISTORY_ITEM = 2;
    /**
     * 直播点击搜索历史的标签来源
     */
    public static final int SRC_HISTORY_TAG = 3;

    /**
     * Injected from the "mType" extra. It stays 0 when the extra is absent, because the field's
     * own default is the fallback. Every history query, insert and delete is scoped by this value,
     * so it must be set before loadHistory first runs.
     */
    @Autowired
    int type;

    @Bind(R.id.rl_title_bar)
    RelativeLayout mTitleBarLayout;

    @Bind(R.id.et_search)
    EditText mSearchEt;

    @Bind(R.id.iv_clear)
    ImageView mClearIv;

    @Bind(R.id.lv_search)
    ListView listView;

    @Bind(R.id.iv_left)
    ImageView mLeftIv;

    @Bind(R.id.search_tag_flowlayout)
    TagFlowLayout mTagFlowLayout;

    /**
     * Created in initData; all history reads and writes go through it.
     */
    private SearchHistoryCache historyStore;

    /**
     * Holds the latest suggestion request. It is cancelled at the start of every text change
     * before a new one may replace it.
     */
    private AsyncSubscription searchSubscription;

    private SearchAdapter resultAdapter;

    private TagAdapter<String> tagAdapter;

    /**
     * Backs resultAdapter and is never reassigned after initData. It is cleared and refilled in
     * place, then the adapter is notified, so the adapter always sees the current rows.
     */
    private List<SearchConnectEntity.Item> resultItems;

    /**
     * Backs tagAdapter. loadHistory replaces its contents in place, and onHistoryTagClick indexes
     * it by the clicked tag position.
     */
    private final List<String> historyList = new ArrayList<>();

    private LinearLayout historyDeleteLayout;

    /**
     * Its visibility records whether the history panel is showing. Both click handlers read it to
     * choose SRC_HISTORY_TAG or SRC_HISTORY_ITEM.
     */
    private RelativeLayout historyRootLayout;

    private TextView historyTitleTv;

    //region 1 初始化
    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind looks up views in it. Injection fills
        // type, which the history queries depend on.
        setContentView(R.layout.activity_live_resource_search);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        historyStore = new SearchHistoryCache(this);
        listView.setOnItemClickListener(this);
        listView.setDividerHeight(0);//去除分割线
        mSearchEt.setOnEditorActionListener(this);
        mSearchEt.addTextChangedListener(this);
        mClearIv.setOnClickListener(this);
        mLeftIv.setOnClickListener(this);

        // The header carries the history title and the delete-all button. It is added as
        // non-selectable, so it takes list position 0 and gets no item clicks. Suggestion rows
        // therefore start at position 1.
        View headerView = View.inflate(this, R.layout.search_history_lv_header, null);
        historyDeleteLayout = (LinearLayout) headerView.findViewById(R.id.ll_history_del);
        historyDeleteLayout.setOnClickListener(this);

        historyRootLayout = (RelativeLayout) headerView.findViewById(R.id.rl_root);

        historyTitleTv = (TextView) headerView.findViewById(R.id.search_tv_title_tips);

        listView.addHeaderView(headerView, null, false);
        resultItems = new ArrayList<>();
        resultAdapter = new SearchAdapter(this, resultItems);
        tagAdapter = new TagAdapter<String>(historyList) {

            @Override
            public View getView(int position, String t) {
                return buildTagView(t);
            }

        };
        mTagFlowLayout.setLineLimit(3);
        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnTagClickListener((view, position) -> onHistoryTagClick(view, position));

        listView.setAdapter(resultAdapter);

        // Must come last. loadHistory clears resultItems and notifies resultAdapter and
        // tagAdapter, so all three must already exist.
        initSearchBox();

    }

    @Override
    protected int initTitleBar() {
        // The cast requires the title bar's parent to be a LinearLayout. The top margin moves the
        // bar below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleBarLayout.getLayoutParams();
        layoutParams.topMargin = ScreenMetrics.statusBarHeight;
        mTitleBarLayout.setLayoutParams(layoutParams);
        return 3;
    }

    private void initSearchBox() {
        mSearchEt.setHint(getResources().getString(R.string.search_live_input_hint));
        mSearchEt.setFocusable(true);
        mSearchEt.setFocusableInTouchMode(true);//重新获取焦点
        mSearchEt.requestFocus();
        loadHistory();
    }

    /**
     * When shown with emptyHistory, it shows the empty-history text and hides the delete button;
     * otherwise it shows the normal title and the button. Hiding also resets the title, so the
     * next show starts from the normal text.
     */
    private void refreshHistoryPanel(boolean visible, boolean emptyHistory) {
        if (visible) {
            historyRootLayout.setVisibility(View.VISIBLE);
            if (emptyHistory) {
                historyTitleTv.setText(R.string.search_history_empty);
                historyDeleteLayout.setVisibility(View.GONE);
            } else {
                historyTitleTv.setText(R.string.search_history);
                historyDeleteLayout.setVisibility(View.VISIBLE);
            }
        } else {
            historyRootLayout.setVisibility(View.GONE);
            historyTitleTv.setText(R.string.search_history);
        }
    }

    /**
     * Tags are redrawn from historyList only when the layout becomes visible, so changes to
     * historyList while hidden appear on the next show.
     */
    private void setTagLayoutVisible(boolean visible) {
        mTagFlowLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            tagAdapter.notifyDataChanged();
        }
    }

    /**
     * tag标签
     */
    private TextView buildTagView(String text) {

        TagItemView.Builder builder = new TagItemView.Builder(this);

        int height = DensityUtils.dpToPx(this, 27.0F);
        int leftPadding = DensityUtils.dpToPx(this, 8.0F);
        builder.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        builder.setPadding(leftPadding, leftPadding, 0, 0);
        // Side margins and radius are half the height by integer division. For example, a height
        // of 55 px gives 27.
        builder.setMargin(height / 2, 0, height / 2, 0);
        builder.setRadius(height / 2);

        int color = Color.parseColor("#F5F5F5");
        builder.setBorder(2, color, 0, color);

        TagItemView tag = builder.build();

        tag.setText(text);
        tag.setGravity(Gravity.CENTER);
        tag.setTextColor(Color.parseColor("#1E1E1E"));
        tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        tag.setEllipsize(TextUtils.TruncateAt.END);

        return tag;
    }

    //endregion

    /**
     * 执行搜索，保存记录，跳转到搜索结果界面
     */
    private void doSearch(String input, int src) {
        // Empty input is not recorded, but the result page still opens. With no stored history,
        // the term is inserted. A new term is inserted directly below 15 entries. At 15 entries,
        // the row from queryFirstIdByType is deleted first, so the count stays 15. For example,
        // with 15 stored and a new "x", one row is removed and "x" is added. A term already stored
        // is deleted by id and inserted again. An id of 0 skips recording in either case.
        List<String> histories = historyStore.queryHistory(type);
        if (!TextUtils.isEmpty(input)) {
            if (histories != null && histories.size() > 0) {
                if (!histories.contains(input)) {
                    if (histories.size() < MAX_HISTORY_SIZE) {
                        historyStore.insertHistory(type, input); // 直接插入
                    } else {
                        int delId = historyStore.queryFirstIdByType(type);
                        if (delId != 0) {
                            historyStore.deleteById(delId);
                            historyStore.insertHistory(type, input);
                        }
                    }
                } else {
                    int existId = historyStore.queryIdByTypeAndText(type, input);
                    if (existId != 0) {
                        historyStore.deleteById(existId);
                        historyStore.insertHistory(type, input);
                    }
                }
            } else {
                historyStore.insertHistory(type, input);
            }
        }
        // For tag and suggestion sources, the text is written into the box with the caret at the
        // end. This setText fires afterTextChanged, which starts a suggestion request for that
        // text. Keyboard searches already have the text in the box.
        if (src != SRC_SEARCH_BOX) {
            mSearchEt.setText(input);
            mSearchEt.setSelection(input.length());
        }
        openResultPage(input, src);
    }

    //region 3 搜索历史
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Clearing the box to "" fires afterTextChanged, which hides the clear button and reloads
        // history. Delete-all removes every row for this type, shows the empty-history panel, and
        // empties both suggestions and tags.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_clear:
                mSearchEt.setText("");
                break;
            case R.id.ll_history_del:
                historyStore.deleteByType(type);
                refreshHistoryPanel(true, true);
                resultItems.clear();
                resultAdapter.notifyDataSetChanged();
                historyList.clear();
                setTagLayoutVisible(false);
                break;
        }
        // Placed after the switch so that every click, including back, is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    //endregion

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the search action runs a search. Returning true consumes every editor action,
        // including ones not handled here.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                // The trimmed text may be empty. doSearch then skips history but still opens the
                // result page.
                String searchText = mSearchEt.getText().toString().trim();
                doSearch(searchText, SRC_SEARCH_BOX);
                break;
            default:
                break;
        }
        return true;
    }

    //region 2 搜索联想

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cancels the previous request before anything else, so an earlier query's subscription
        // does not stay active while new text is handled.
        if (searchSubscription != null) {
            searchSubscription.cancel();
        }
        String searchString = s.toString().trim();
        if (!TextUtils.isEmpty(searchString)) {
            mClearIv.setVisibility(View.VISIBLE);
            requestSuggestions(searchString);
        } else {
            mClearIv.setVisibility(View.GONE);
            loadHistory(); // 搜索内容为空，重新加载历史记录
        }
    }

    private void loadHistory() {
        // Both branches clear the suggestions. Null or empty history shows the empty-history panel
        // and hides the tags. Otherwise the queried list, in the store's order, becomes the tag
        // contents and the tags are shown.
        List<String> histories = historyStore.queryHistory(type);
        if (histories == null || histories.size() <= 0) {
            refreshHistoryPanel(true, true);
            resultItems.clear();
            resultAdapter.notifyDataSetChanged();
            historyList.clear();
            setTagLayoutVisible(false);
        } else {
            refreshHistoryPanel(true, false);
            resultItems.clear();
            resultAdapter.notifyDataSetChanged();
            historyList.clear();
            historyList.addAll(histories);
            setTagLayoutVisible(true);
        }

    }

    private void requestSuggestions(String searchString) {
        // Tags are hidden at once, but the history panel stays until the request's callback hides
        // it.
        setTagLayoutVisible(false);
        searchSubscription = new SearchConnectPresenter(this, new ResultCallback<SearchConnectEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // On error the history panel is hidden and the suggestion list is left empty.
                refreshHistoryPanel(false,false);
                resultItems.clear();
                resultAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(SearchConnectEntity response) {
                // A null response leaves the list as it was. Otherwise the panel is hidden and the
                // rows are replaced by recordList, or by nothing when recordList is null or empty.
                if (response != null) {
                    refreshHistoryPanel(false, false);
                    resultItems.clear();
                    if (response.recordList != null && response.recordList.size() > 0) {
                        resultItems.addAll(response.recordList);
                    }
                    resultAdapter.notifyDataSetChanged();
                }
            }
        }, null).searchConnect(searchString);
    }
    //endregion

    private void openResultPage(String searchText, int src) {
        // Request code 900 is matched in onActivityResult. The search text and the source code
        // travel as extras.
        ARouter.getInstance().build("/app/LiveResourceSearchResultActivity")
                .withString("searchText", searchText)
                .withInt("src", src)
                .navigation(this, 900);
    }

    private boolean onHistoryTagClick(View view, int position) {
        // Tags have no header, so position indexes historyList directly. The source is
        // SRC_HISTORY_TAG while the history panel is visible, and SRC_HISTORY_ITEM otherwise.
        String historyText = historyList.get(position);
        int src = historyRootLayout.getVisibility() == View.VISIBLE ? SRC_HISTORY_TAG : SRC_HISTORY_ITEM;
        doSearch(historyText, src);
        return false;
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Row positions are offset by one for the header. With 3 suggestions, positions 1 to 3 map
        // to indices 0 to 2. A position past the list size, or a click while the list is empty,
        // returns early but is still tracked.
        if (resultItems.size() == 0 || position > resultItems.size()) {
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            return;
        }
        String searchText = resultItems.get(position - 1).word;
        // Uses the same source rule as tag clicks, based on whether the history panel is visible.
        int src = historyRootLayout.getVisibility() == View.VISIBLE ? SRC_HISTORY_TAG : SRC_HISTORY_ITEM;
        doSearch(searchText, src);
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 900 with result code 1 and a non-empty searchText is acted on. Any other
        // result is ignored. The returned text refills the box with the caret at the end, shows
        // the clear button and asks for suggestions.
        switch (requestCode) {
            case 900:
                if (resultCode == 1) {
                    if (data != null) {
                        if (TextUtils.isEmpty(data.getStringExtra("searchText"))) {
                            return;
                        } else {
                            mSearchEt.setText(data.getStringExtra("searchText"));
                            mSearchEt.setSelection(mSearchEt.getText().length());
                            mClearIv.setVisibility(View.VISIBLE);
                            requestSuggestions(mSearchEt.getText().toString());
                        }
                    }
                }
                break;
        }
    }
}
