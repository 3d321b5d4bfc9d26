/*
 * Runs the fast-delivery search screen, a text box that shows saved search history as tags while
 * it is blank and remote keyword suggestions in a list otherwise. initView must run before
 * initTitleBar and initData because both use the bound view fields. initData sets up the listeners
 * and adapters and ends by loading history. Every text change cancels the pending suggestion
 * request and then either starts a new one or reloads history. Choosing a tag, a suggestion or the
 * keyboard search records the keyword, with history capped at MAX_HISTORY_SIZE, and opens a stall
 * page or the result page.
 */
package com.draletia.vvic.activity.fastdelivery;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.cache.SearchHistoryCache;
import app.constants.ScreenMetrics;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.tagview.TagAdapter;
import com.lorlavik.lib.ui.tagview.TagFlowLayout;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.adapter.SearchAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SearchConnectEntity;
import com.draletia.vvic.mvp.presenter.SearchConnectPresenter;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import toast.ToastUtils;
import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

    /**
     * 急速发货商品搜索
     */
@Route(path = "/app/FastDeliverySearchActivity")
@BiPage(biPageName = "sdfh_search")
public class FastDeliverySearchActivity extends AppModuleActivity implements TextView.OnEditorActionListener, View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {

    @Bind(R.id.rl_title_bar)
    RelativeLayout mTitleBarLayout;

    @Bind(R.id.lv_search)
    ListView listView;

    @Bind(R.id.et_search)
    EditText mSearchEt;

    @Bind(R.id.iv_clear)
    ImageView mClearIv;

    @Bind(R.id.iv_left)
    ImageView mBackIv;

    private SearchHistoryCache historyStore;

    /**
     * Backing list for searchAdapter. The list header takes row 0, so list position p shows
     * searchItems index p - 1.
     */
    private List<SearchConnectEntity.Item> searchItems;
    private SearchAdapter searchAdapter;
    /**
     * Backing list for tagAdapter. It is final because the adapter holds this same instance, so it
     * is cleared and refilled rather than replaced.
     */
    private final List<String> historyList = new ArrayList<>();
    /**
     * Handle of the latest suggestion request, cancelled in afterTextChanged before the next
     * request starts.
     */
    private AsyncSubscription searchSubscription;
    /**
     * History type key used for every cache read, insert and delete on this screen.
     */
    private int historyTabId = 4;
    private LinearLayout historyDeleteLayout;
    private TagFlowLayout tagFlowLayout;
    private TagAdapter<String> tagAdapter;
    private RelativeLayout historyRootLayout;
    private TextView historyTitleView;

    @Override
    protected void initData() {
        // 初始化历史记录
        historyStore = new SearchHistoryCache(this);
        listView.setOnItemClickListener(this);
        listView.setDividerHeight(0);
        mSearchEt.setOnEditorActionListener(this);
        mSearchEt.addTextChangedListener(this);
        mClearIv.setOnClickListener(this);

        // 初始化头部布局
        View headerView = View.inflate(this, R.layout.search_history_lv_header, null);
        historyDeleteLayout = headerView.findViewById(R.id.ll_history_del);
        historyDeleteLayout.setOnClickListener(this);
        historyRootLayout = headerView.findViewById(R.id.rl_root);
        historyTitleView = headerView.findViewById(R.id.search_tv_title_tips);
        // The header is added as not selectable before setAdapter and takes position 0, which
        // shifts suggestion positions by one in onItemClick.
        listView.addHeaderView(headerView, null, false);

        searchItems = new ArrayList<>();
        searchAdapter = new SearchAdapter(this, searchItems);

        tagFlowLayout = findViewById(R.id.search_tag_flowlayout);
        tagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(int position, String item) {
                return createTagView(item);
            }
        };

        tagFlowLayout.setLineLimit(3);
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position) {
                // The search source is 3 when the history header is visible and 2 otherwise.
                // Suggestion clicks use the same rule, while a keyboard search passes 1.
                onHistoryTagSelected("", historyList.get(position), historyRootLayout.getVisibility() == View.VISIBLE ? 3 : 2);
                return false;
            }
        });

        listView.setAdapter(searchAdapter);

        // Runs last because loadHistory needs the adapters and views set up above.
        initSearchFocus();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_fast_delivery_search);
        ButterKnife.bind(this);
    }

    @Override
    protected int initTitleBar() {
        // Moves the title bar below the status bar by setting its top margin to the stored status
        // bar height. The cast requires the title bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleBarLayout.getLayoutParams();
        layoutParams.topMargin = ScreenMetrics.statusBarHeight;
        mTitleBarLayout.setLayoutParams(layoutParams);
        mBackIv.setOnClickListener(v -> onBackClick(v));
        return 2;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true for every action. Only the search action acts, and blank or whitespace-only
        // input just shows a toast.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchText = mSearchEt.getText().toString().trim();
            if (!TextUtils.isEmpty(searchText)) {
                onHistoryTagSelected("", searchText, 1);
            } else {
                ToastUtils.show(R.string.search_empty);
            }
        }
        return true;
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores clicks when there are no suggestions or the position is past the last row. A
        // valid position p reads index p - 1; for example, with 3 suggestions, positions 1 to 3
        // map to indexes 0 to 2.
        if (searchItems.size() == 0 || position > searchItems.size()) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        int searchSrc = historyRootLayout.getVisibility() == View.VISIBLE ? 3 : 2;
        SearchConnectEntity.Item item = searchItems.get(position - 1);
        // Only a shop entry passes its shopId on. An empty shopId sends the keyword to the result
        // page instead of a stall page.
        String shopId = item.isShop == 1 ? item.shopId : "";
        onHistoryTagSelected(shopId, item.word, searchSrc);

        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                mSearchEt.setText("");
                break;
            case R.id.ll_history_del:
                // 清空历史记录
                historyStore.deleteByType(historyTabId);
                updateHistoryVisibility(true, true);
                searchItems.clear();
                searchAdapter.notifyDataSetChanged();
                historyList.clear();
                setTagFlowVisible(false);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The previous request is cancelled on every edit, including when the box is cleared.
        if (searchSubscription != null) {
            searchSubscription.cancel();
        }

        String searchText = s.toString().trim();
        // The trimmed text picks the mode. Any non-blank text shows the clear button and fetches
        // suggestions; blank text hides the button and shows saved history.
        if (!TextUtils.isEmpty(searchText)) {
            mClearIv.setVisibility(View.VISIBLE);
            searchRemote(searchText);
        } else {
            mClearIv.setVisibility(View.GONE);
            loadHistory();
        }
    }

    public static final int MAX_HISTORY_SIZE = 15;

    /**
     * Records searchText in history, then navigates. A new keyword is inserted while fewer than
     * MAX_HISTORY_SIZE entries exist. At the cap, the entry with the first id is deleted before
     * the insert, so with 15 entries and a new word the count stays 15. An existing keyword is
     * deleted by id and inserted again to move it to the newest place. A lookup that returns id 0
     * skips both the delete and the insert.
     */
    private void onHistoryTagSelected(String shopId, String searchText, int searchSrc) {
        // This local list hides the field of the same name. It is a fresh cache read, and the tag
        // list is not changed here.
        List<String> historyList = historyStore.queryHistory(historyTabId);
        if (historyList == null || historyList.size() <= 0) {
            historyStore.insertHistory(historyTabId, searchText);
        } else {
            if (!historyList.contains(searchText)) {
                if (historyList.size() < MAX_HISTORY_SIZE) {
                    // 插入
                    historyStore.insertHistory(historyTabId, searchText);
                } else {
                    // 删除第一条
                    int firstId = historyStore.queryFirstIdByType(historyTabId);
                    if (firstId != 0) {
                        historyStore.deleteById(firstId);

                        // 重新插入
                        historyStore.insertHistory(historyTabId, searchText);
                    }
                }
            } else {
                // 先删除,后插入 保证记录永远在前面
                int id = historyStore.queryIdByTypeAndText(historyTabId, searchText);
                if (id != 0) {
                    historyStore.deleteById(id);

                    // 重新插入
                    historyStore.insertHistory(historyTabId, searchText);
                }
            }
        }
        // For tag and suggestion choices, the keyword is copied into the box with the cursor at
        // its end. This fires afterTextChanged and starts a new suggestion request. A keyboard
        // search (source 1) already has the text in place.
        if (searchSrc != 1) {
            mSearchEt.setText(searchText);
            mSearchEt.setSelection(searchText.length());
        }

        if (!TextUtils.isEmpty(shopId)) {
            // A shopId that is not a decimal number makes Long.parseLong throw.
            StallHomeActivity.startStallHome(this, Long.parseLong(shopId));
        } else {
            navigateToResult(searchText, searchSrc);
        }
    }

    /**
     * Both branches show the history header and clear the suggestions. With stored entries, it
     * copies them into historyList and shows the tags and the delete button; otherwise it shows
     * the empty title and hides the tags.
     */
    private void loadHistory() {
        List<String> history = historyStore.queryHistory(historyTabId);
        if (history != null && history.size() > 0) {
            updateHistoryVisibility(true, false);
            searchItems.clear();
            searchAdapter.notifyDataSetChanged();
            historyList.clear();
            historyList.addAll(history);
            setTagFlowVisible(true);
        } else {
            updateHistoryVisibility(true, true);
            searchItems.clear();
            searchAdapter.notifyDataSetChanged();
            historyList.clear();
            setTagFlowVisible(false);
        }
    }

    /**
     * With isShowLayout false, the whole header is hidden, as it is while suggestions show, and
     * the title is reset. isEmpty matters only when the header is shown, where it sets the title
     * text and hides the delete button for an empty history.
     */
    private void updateHistoryVisibility(boolean isShowLayout, boolean isEmpty) {
        if (isShowLayout) {
            historyRootLayout.setVisibility(View.VISIBLE);

            if (isEmpty) {
                historyTitleView.setText(R.string.search_history_empty);
                historyDeleteLayout.setVisibility(View.GONE);
            } else {
                historyTitleView.setText(R.string.search_history);
                historyDeleteLayout.setVisibility(View.VISIBLE);
            }
        } else {
            historyRootLayout.setVisibility(View.GONE);
            historyTitleView.setText(R.string.search_history);
        }
    }

    /**
     * Tags are refreshed only when shown, so callers must fill historyList before passing true.
     */
    private void setTagFlowVisible(boolean isShow) {
        tagFlowLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            tagAdapter.notifyDataChanged();
        }
    }

    private void navigateToResult(String inputText, int searchSrc) {
        // The same text goes in as both mInputText and mSearchText, with the search source as
        // mSrc.
        ARouter.getInstance().build("/app/FastDeliveryProductSearchResultActivity").withString("mInputText", inputText).withString("mSearchText", inputText).withInt("mSrc", searchSrc).navigation();
    }

    /**
     * Builds one history tag 27dp tall, with a side margin and corner radius of half that height
     * so its ends are fully round. For example, at a density of 2 the height is 54 px, and the
     * margin and radius are 27 px. Long keywords are cut off with an ellipsis at the end.
     */
    private TextView createTagView(String keyword) {
        TagItemView.Builder builder = new TagItemView.Builder(this);
        int height = DensityUtils.dpToPx(this, 27.0F);
        int padding = DensityUtils.dpToPx(this, 8.0F);
        builder.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        builder.setPadding(padding, padding, 0, 0);
        int vgMargin = height / 2;
        builder.setMargin(vgMargin, 0, vgMargin, 0);
        builder.setRadius(vgMargin);

        int color = Color.parseColor("#F5F5F5");
        builder.setBorder(2, color, 0, color);

        TagItemView itemView = builder.build();
        itemView.setText(keyword);
        itemView.setGravity(Gravity.CENTER);
        itemView.setTextColor(Color.parseColor("#1E1E1E"));
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        itemView.setEllipsize(TextUtils.TruncateAt.END);

        return itemView;
    }

    /**
     * Hides the history tags, then starts a suggestion request and keeps its handle so the next
     * edit can cancel it. Both outcomes hide the history header. An error empties the list, a
     * success replaces it with recordList (which may be empty), and a null result leaves the
     * screen unchanged.
     */
    private void searchRemote(String searchText) {
        setTagFlowVisible(false);
        searchSubscription = new SearchConnectPresenter(this, new ResultCallback<SearchConnectEntity>() {
            @Override
            public void onError(ApiError2 error) {
                updateHistoryVisibility(false, false);
                searchItems.clear();
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(SearchConnectEntity result) {
                if (result != null) {
                    updateHistoryVisibility(false, false);
                    searchItems.clear();
                    List<SearchConnectEntity.Item> list = result.recordList;
                    if (list != null && list.size() > 0) {
                        searchItems.addAll(result.recordList);
                    }
                    searchAdapter.notifyDataSetChanged();
                }
            }
        }, null).searchConnect(searchText);
    }

    /**
     * Makes the box focusable and focused, then loads history so the screen starts in history
     * mode.
     */
    private void initSearchFocus() {
        //设置EditText的显示方式为可编辑
        mSearchEt.setFocusable(true);
        mSearchEt.setFocusableInTouchMode(true);
        //请求获得焦点
        mSearchEt.requestFocus();
        loadHistory();
    }

}
