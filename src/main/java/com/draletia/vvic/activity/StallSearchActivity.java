/*
 * Lets the user search within one shop: suggestions are fetched as they type, and a chosen term
 * opens that shop's product list. launch puts the shop id and product connection into static
 * fields, because the intent carries no extras, and openProductList reads them back later. Each
 * text change starts a request. A shared sequence counter ensures that only the newest reply
 * refills the item list behind the adapter. Both the keyboard search action and a tap on a
 * suggestion lead to openProductList.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.eventbus.StallProductCloseEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StallSearchAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ProductDetailConnectEntity;
import com.draletia.vvic.entity.SearchConnectEntity;
import com.draletia.vvic.mvp.presenter.SearchConnectPresenter;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StallSearchActivity extends AppModuleActivity implements TextWatcher, View.OnClickListener,
        TextView.OnEditorActionListener, AdapterView.OnItemClickListener {

    @Bind(R.id.iv_clear)
    ImageView mClearIv;
    @Bind(R.id.et_search)
    EditText mSearchEt;
    @Bind(R.id.lv_search)
    ListView mSearchLv;
    private StallSearchAdapter adapter;

    /**
     * These are static so launch can pass them to the new instance. A later launch overwrites them
     * for any instance that is still open.
     */
    private static long shopId;
    private static ProductDetailConnectEntity productConnect;


    private List<SearchConnectEntity.Item> items;
    /**
     * Bumped for each request and again when the box is emptied. Each reply is checked against it,
     * so only the latest request can change the list.
     */
    private int searchSeq;

    public static void launch(Context context, long shopId, ProductDetailConnectEntity productConnect) {
        StallSearchActivity.shopId = shopId;
        StallSearchActivity.productConnect = productConnect;
        context.startActivity(new Intent(context, StallSearchActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_stall_search);
        ButterKnife.bind(this);
        mSearchEt.addTextChangedListener(this);
        mSearchEt.setOnEditorActionListener(this);
        mClearIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        items = new ArrayList<>();
        adapter = new StallSearchAdapter(this, items);
        mSearchLv.setAdapter(adapter);
        mSearchLv.setOnItemClickListener(this);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Input is trimmed, so text made only of spaces counts as empty: it hides the clear icon
        // and sends no request.
        String text = s.toString().trim();
        if (!TextUtils.isEmpty(text)) {
            mClearIv.setVisibility(View.VISIBLE);
            search(text);
        } else {
            mClearIv.setVisibility(View.GONE);
            // Bumping the counter here makes any reply still in flight stale. For example, type
            // "a" (seq 1), then clear the box (seq 2): when the reply for 1 arrives, 1 != 2, so it
            // cannot refill the emptied list.
            searchSeq++;
            items.clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void search(String text) {
        // Every change creates a new presenter and a new request, and none of the earlier ones are
        // cancelled. Stale results are dropped later by comparing sequence numbers.
        final int seq = ++searchSeq;
        new SearchConnectPresenter(this, new ResultCallback<SearchConnectEntity>() {
            @Override
            public void onSuccess(SearchConnectEntity entity) {
                // Typing "ab" and then "abc" sends seq 3 and seq 4. If the reply for 3 arrives
                // after 4 was sent, it is ignored.
                if (seq != searchSeq) {
                    return;
                }
                // A null entity leaves the current list unchanged. A reply with an empty or
                // missing record list clears the list.
                if (entity != null) {
                    items.clear();
                    if (EmptyCheckUtils.isListNotEmpty(entity.recordList)) {
                        items.addAll(entity.recordList);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            // Failures are ignored, so the list keeps showing whatever it held before.
            @Override
            public void onError(ApiError2 e) {

            }
        }, null).searchConnect(text);
    }

    @OnClick(R.id.iv_left)
    public void back() {
        DensityUtils.hideKeyboard(this);
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Setting empty text fires afterTextChanged, which hides this icon and empties the list.
        mSearchEt.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions do nothing, yet the method still returns true, so they are consumed too.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                String text = mSearchEt.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    openProductList(text);
                } else
                    ToastUtils.show(R.string.search_empty);
                break;
        }
        return true;
    }

    private void openProductList(String text) {
        // The close event is posted to EventBus subscribers before the product list starts. The
        // search term is passed in two argument positions.
        EventBus.getDefault().post(new StallProductCloseEvent());
        StallProductActivity.start(this, shopId, null, text, text, productConnect);
        MinerixTracking.trackClick(this, "search", text);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the same list that backs the adapter.
        SearchConnectEntity.Item item = items.get(position);
        // setText fires afterTextChanged, which starts one more suggestion search for this word.
        // setSelection then moves the cursor to the end.
        mSearchEt.setText(item.word);
        mSearchEt.setSelection(item.word.length());
        openProductList(item.word);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
