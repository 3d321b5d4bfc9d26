/*
 * Runs a search screen with a text box, a flow of past-search tags read from a local history
 * store, a suggestion list filled from a server request, and an optional bottom banner. initView
 * wires the views and both adapters, then initData sets the hint and calls loadHistory. Each edit
 * goes to afterTextChanged, which either requests suggestions or reloads history. Typed text, a
 * tag or a suggestion all reach performSearch, which updates the stored history and then opens a
 * stall page or the result screen. Visibility of the history header (historyRoot) is shared state:
 * it decides the channel passed on clicks and whether a loaded banner is shown.
 */
package com.draletia.vvic.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.tagview.TagAdapter;
import com.lorlavik.lib.ui.tagview.TagFlowLayout;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.activity.StallSearchResultActivity;
import com.draletia.vvic.adapter.SearchAdapter;
import com.draletia.vvic.entity.SearchBannerEntity;
import com.draletia.vvic.entity.SearchConnectEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.SearchBannerPresenter;
import com.draletia.vvic.mvp.presenter.SearchConnectPresenter;

import app.cache.SearchHistoryCache;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener, AdapterView.OnItemClickListener {
    /**
     * Once the stored history for historyType holds this many words, performSearch removes one
     * record before inserting a new word.
     */
    public static final int MAX_HISTORY_SIZE = 15;



    public static final String TRACE_ID_KEY = "get_trace_id_key";



    private TagFlowLayout tagLayout;

    /**
     * Value 1 selects the general input hint in focusSearchInput; any other value selects the
     * stall hint.
     */
    private int searchMode = 2;

    private View bottomView;

    private ImageView bottomBanner;

    private SearchBannerEntity banner;

    private SearchAdapter searchAdapter;

    /**
     * Backs searchAdapter from initView onward. It is only cleared and refilled in place, never
     * reassigned, so the adapter sees changes after notifyDataSetChanged.
     */
    private List<SearchConnectEntity.Item> connectItems;

    private LinearLayout historyDeleteLayout;

    private SearchHistoryCache historyStore;

    /**
     * Holds the latest suggestion request so afterTextChanged can cancel it before starting the
     * next one.
     */
    private AsyncSubscription pendingRequest;

    /**
     * Key for every history-store query and write. Only the value 1 adds the list footer and loads
     * the banner.
     */
    private int historyType = 2;

    /**
     * Final list handed to tagAdapter. It is cleared and refilled in place, and the tags redraw
     * only through setTagLayoutVisibility(true).
     */
    private final List<String> historyList = new ArrayList<>();

    private TagAdapter<String> tagAdapter;

    private RelativeLayout historyRoot;

    private EditText searchEdit;

    private TextView searchButton;

    private ImageView clearButton;

    private TextView historyTitle;

    /**
     * Attaches an empty arguments bundle, so no caller values are passed in.
     */
    public static SearchFragment newInstance() {
        Bundle arguments = new Bundle();
        SearchFragment f = new SearchFragment();
        f.setArguments(arguments);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stall_search;
    }

    /**
     * Builds one pill-shaped history tag. Half the 27 dp height is used as the corner radius and
     * as the first and third setMargin arguments, so if dp2px returns 54 px, each of these is 27
     * px. Long words are cut with an ellipsis at the end.
     */
    private TextView createTagView(String item) {
        TagItemView.Builder builder = new TagItemView.Builder(context);
        int height = DensityUtils.dp2px(context, 27.0F);
        int space = DensityUtils.dp2px(context, 8.0F);
        builder.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, height);
        builder.setPadding(space, space, 0, 0);
        builder.setMargin(height / 2, 0, height / 2, 0);
        builder.setRadius(height / 2);
        builder.setBorder(2, Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"));
        TagItemView result = builder.build();
        result.setText(item);
        result.setGravity(Gravity.CENTER);
        result.setTextColor(Color.parseColor("#1E1E1E"));
        result.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        result.setEllipsize(TextUtils.TruncateAt.END);
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Records the word, then navigates. Channel is 1 for typed text, 2 for a suggestion and 3 for
     * a history tag. A word already stored is deleted by id and inserted again; if the id lookup
     * returns 0, history is left unchanged. A new word is simply inserted when fewer than 15 are
     * stored. Otherwise the id from queryFirstIdByType is deleted first, and if that id is 0 the
     * word is not saved.
     */
    private void performSearch(String shopId, String word, int channel) {
        List<String> list = historyStore.queryHistory(historyType);
        if (list != null && list.size() > 0) {
            if (list.contains(word)) {
                int id = historyStore.queryIdByTypeAndText(historyType, word);
                if (id != 0) {
                    historyStore.deleteById(id);
                    historyStore.insertHistory(historyType, word);
                }
            } else {
                if (list.size() < MAX_HISTORY_SIZE) {
                    historyStore.insertHistory(historyType, word);
                } else {
                    int lastId = historyStore.queryFirstIdByType(historyType);
                    if (lastId != 0) {
                        historyStore.deleteById(lastId);
                        historyStore.insertHistory(historyType, word);
                    }
                }
            }
        } else {
            historyStore.insertHistory(historyType, word);
        }
        // For channel 1 the box already holds the text. For other channels the word is written in
        // with the cursor at the end, and setText fires afterTextChanged, which starts a
        // suggestion request for it.
        if (channel != 1) {
            searchEdit.setText(word);
            searchEdit.setSelection(word.length());
        }

        // A non-empty shopId must parse as a long. A shop suggestion opens the stall home directly
        // and skips recordSearchClick.
        if (!TextUtils.isEmpty(shopId)) {
            StallHomeActivity.startStallHome(context, Long.parseLong(shopId));
        } else {
            openSearchResult(word, channel);
        }
    }

    /**
     * Both branches drop any shown suggestions. With no stored words, the header shows the empty
     * tip, the delete control is hidden and the tag flow is hidden.
     */
    private void loadHistory() {
        List<String> list = historyStore.queryHistory(historyType);
        if (list != null && list.size() > 0) {
            setHistoryVisibility(true, false);
            connectItems.clear();
            searchAdapter.notifyDataSetChanged();
            historyList.clear();
            historyList.addAll(list);
            setTagLayoutVisibility(true);
        } else {
            setHistoryVisibility(true, true);
            connectItems.clear();
            searchAdapter.notifyDataSetChanged();
            historyList.clear();
            setTagLayoutVisibility(false);
        }
    }


    /**
     * Errors are ignored. The banner is kept only when isShow is 1, and the bottom view appears
     * only if the history header is visible when the response arrives, so it stays hidden while
     * suggestions are on screen.
     */
    private void loadBanner() {
        new SearchBannerPresenter((BaseActivity) context, new ResultCallback<SearchBannerEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {

            }

            @Override
            public void onSuccess(SearchBannerEntity searchBannerEntity) {
                if (searchBannerEntity != null && searchBannerEntity.isShow == 1) {
                    banner = searchBannerEntity;
                    ImageLoader.getInstance().loadUrl(context, searchBannerEntity.imageUrl).into(bottomBanner);
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_promotion", searchBannerEntity.jumpModel.page, null, "");
                    if (historyRoot.getVisibility() == View.VISIBLE) {
                        setBottomVisibility(true);
                    }
                }
            }
        }, null).loadSearchBanner();
    }

    /**
     * Hides the history tags right away. On error, the header is hidden and the suggestion list
     * emptied. On success, the list is replaced with recordList, or left empty if that is null or
     * empty. A null entity leaves the screen unchanged.
     */
    private void requestSuggestions(String text) {
        setTagLayoutVisibility(false);
        pendingRequest = new SearchConnectPresenter((BaseActivity) context, new ResultCallback<SearchConnectEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {
                setHistoryVisibility(false, false);
                connectItems.clear();
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(SearchConnectEntity searchConnectEntity) {
                if (searchConnectEntity != null) {
                    setHistoryVisibility(false, false);
                    connectItems.clear();
                    if (searchConnectEntity.recordList != null && searchConnectEntity.recordList.size() > 0) {
                        connectItems.addAll(searchConnectEntity.recordList);
                    }
                    searchAdapter.notifyDataSetChanged();
                }
            }
        }, null).searchConnect(text);
    }

    /**
     * Sets the mode-specific hint, gives the box focus, then shows the stored history.
     */
    private void focusSearchInput() {
        if (searchMode == 1) {
            searchEdit.setHint(getResources().getString(R.string.search_input_hint));
        } else {
            searchEdit.setHint(getResources().getString(R.string.search_input_hint_stall));
        }
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        loadHistory();
    }

    /**
     * Maps the channel to tracking names: 1 is the typed search, 2 a suggestion, and any other
     * value (3 from history clicks) a history click.
     */
    private void recordSearchClick(String word, int channel) {
        if (channel == 1) {
            MinerixTracking.trackClick(context, "c_search_shop", word);
            AnalyticsUtils.onEvent(context, "searchpage_click", "click_area", "shop_search");
        } else if (channel == 2) {
            MinerixTracking.trackClick(context, "c_related_words_shop", word);
            AnalyticsUtils.onEvent(context, "searchpage_click", "click_area", "shop_lenovo");
        } else {
            MinerixTracking.trackClick(context, "c_searchistory_shop", word);
            AnalyticsUtils.onEvent(context, "searchpage_click", "click_area", "shop_history");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Deletes every stored word of historyType and leaves the screen in the same state as
            // loadHistory with empty history.
            case R.id.ll_history_del:
                historyStore.deleteByType(historyType);
                setHistoryVisibility(true, true);
                connectItems.clear();
                searchAdapter.notifyDataSetChanged();
                historyList.clear();
                setTagLayoutVisibility(false);
                break;
            case R.id.search_bottom_view:

                // Clicks do nothing until loadBanner has stored a banner.
                if (banner != null) {
                    PageJumpRouter.jump(context, banner.jumpModel);
                    MinerixTracking.trackClick(context, "c_promotion", banner.jumpModel.page);
                }
                break;
            case R.id.iv_clear:
                // Emptying the box fires afterTextChanged with blank text, which reloads history
                // and shows the bottom banner.
                searchEdit.setText("");
                break;
            case R.id.tv_search:
                searchTypedText();
                break;
        }
        // Runs for every clicked view, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * connectItems must exist before SearchAdapter is built, and the header and footer are added
     * before setAdapter. The header takes list position 0, which is why onItemClick subtracts one.
     */
    @Override
    public void initView() {
        historyStore = new SearchHistoryCache(context);
        ListView lv = rootView.findViewById(R.id.lv_search);
        lv.setOnItemClickListener(this);
        lv.setDividerHeight(0);
        searchEdit = rootView.findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(this);
        searchEdit.addTextChangedListener(this);
        clearButton = rootView.findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(this);
        searchButton = rootView.findViewById(R.id.tv_search);
        searchButton.setOnClickListener(this);
        View header = View.inflate(context, R.layout.search_history_lv_header, null);
        historyDeleteLayout = header.findViewById(R.id.ll_history_del);
        historyDeleteLayout.setOnClickListener(this);
        historyRoot = header.findViewById(R.id.rl_root);
        historyTitle = header.findViewById(R.id.search_tv_title_tips);
        lv.addHeaderView(header, null, false);
        connectItems = new ArrayList<>();
        searchAdapter = new SearchAdapter(context, connectItems);
        bottomView = rootView.findViewById(R.id.search_bottom_view);
        bottomBanner = rootView.findViewById(R.id.search_bottom_iv_banner);
        bottomView.setOnClickListener(this);
        tagLayout = rootView.findViewById(R.id.search_tag_flowlayout);
        tagAdapter = new TagAdapter<String>(historyList) {

            @Override
            public View getView(int position, String t) {
                return createTagView(t);
            }
        };
        // The tag flow is limited to three lines of history tags.
        tagLayout.setLineLimit(3);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position) {
                //history click
                performSearch("", position < historyList.size() ? historyList.get(position) : "",
                        historyRoot.getVisibility() == View.VISIBLE ? 3 : 2);
                // Channel is 3 while the history header is visible and 2 otherwise. A position
                // outside historyList passes an empty word. Returning false hands the click result
                // back to TagFlowLayout.
                return false;
            }
        });
        // Adds a spacer footer as tall as the title bar and requests the banner, but only when
        // historyType is 1.
        if (historyType == 1) {
            View view = new View(context);
            int listEntryBottom = getResources().getDimensionPixelOffset(R.dimen.lib_ui_title_bar_height);
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, listEntryBottom));
            lv.addFooterView(view);
            loadBanner();
        }
        lv.setAdapter(searchAdapter);
    }

    /**
     * With show and showEmptyTip, the title shows the empty message and the delete control is
     * hidden. With show alone, the normal title and delete control appear. Hiding the header also
     * resets the title to the normal text.
     */
    private void setHistoryVisibility(boolean show, boolean showEmptyTip) {
        if (show) {
            historyRoot.setVisibility(View.VISIBLE);
            if (showEmptyTip) {
                historyTitle.setText(R.string.search_history_empty);
                historyDeleteLayout.setVisibility(View.GONE);
            } else {
                historyTitle.setText(R.string.search_history);
                historyDeleteLayout.setVisibility(View.VISIBLE);
            }
        } else {
            historyRoot.setVisibility(View.GONE);
            historyTitle.setText(R.string.search_history);
        }
    }

    /**
     * Does nothing until a banner is loaded, so the bottom view keeps its layout state until then.
     */
    private void setBottomVisibility(boolean show) {
        if (banner != null) {
            bottomView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The tag adapter is refreshed only when the flow is shown, since hidden tags need no redraw.
     */
    private void setTagLayoutVisibility(boolean show) {
        tagLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            tagAdapter.notifyDataChanged();
        }
    }

    private void openSearchResult(String word, int channel) {
        StallSearchResultActivity.start(context, word, channel);
        recordSearchClick(word, channel);
    }

    /**
     * Returns true for every action, so all IME actions are consumed, but only the search action
     * runs a search.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchTypedText();
        }
        return true;
    }

    /**
     * Searches the trimmed input, or shows a toast when it is empty.
     */
    private void searchTypedText() {
        // Trimming means whitespace-only input counts as empty and shows the toast instead of
        // searching.
        String text = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            performSearch("", text, 1);
        } else {
            ToastUtils.show(R.string.search_empty);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit cancels the previous suggestion request before a new one is made.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        String searchText = s.toString().trim();
        // Non-blank text shows the clear button, requests suggestions and hides the banner. Blank
        // text hides the clear button, reloads history and shows the banner again.
        if (!TextUtils.isEmpty(searchText)) {
            clearButton.setVisibility(View.VISIBLE);
            requestSuggestions(searchText);
            setBottomVisibility(false);
        } else {
            clearButton.setVisibility(View.GONE);
            loadHistory();
            setBottomVisibility(true);
        }
    }

    @Override
    public void initData() {
        focusSearchInput();
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header shifts positions by one, so with 3 suggestions, positions 1 to 3 map to
        // indexes 0 to 2. The footer at position 4 fails the check and is only tracked.
        if (connectItems.size() != 0 && position <= connectItems.size()) {
            SearchConnectEntity.Item item = connectItems.get(position - 1);
            // Shop items pass their shopId, so performSearch opens the stall home. Other items
            // pass an empty id and go to the result screen.
            performSearch(item.isShop == 1 ? item.shopId : "", item.word,
                    historyRoot.getVisibility() == View.VISIBLE ? 3 : 2);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        } else {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    }
}
