/*
 * Shows the logistics track of one express shipment whose number, code, name and order ids arrive
 * as router extras. initData wires a header-plus-list adapter over a shared tracks list, builds
 * the request and asks TrackListPresenter to load it. On success the first logistics entry is kept
 * in logisticsTrack, which fills the status, express and receipt texts and appends its tracks, or
 * the state view's empty layout is used instead. Errors show an error view whose RetryListener
 * reruns the load, and the copy button reads logisticsTrack.
 */
package com.draletia.vvic.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.TrackListAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.TrackListEntity;
import com.draletia.vvic.entity.req.TrackListRequestEntity;
import com.draletia.vvic.mvp.presenter.TrackListPresenter;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/TrackListActivity")
public class TrackListActivity extends AppModuleActivity {

    @Autowired
    String expressName;
    @Autowired
    String expressNo;
    @Autowired
    String expressCode;
    @Autowired
    String orderId;
    @Autowired
    String reverseOrderId;

    @Bind(R.id.rl_express)
    RelativeLayout mLayoytExpress;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.tv_status)
    TextView mStatusTv;
    @Bind(R.id.tv_express_type)
    TextView mExpressTypeTv;

    @Bind(R.id.rv_track)
    RecyclerView mRvTrack;

    @Bind(R.id.tv_copy)
    TextView mCopyTv;

    // 到达信息
    @Bind(R.id.ll_arrive)
    LinearLayout mLayoutArrive;
    @Bind(R.id.tv_arrive)
    TextView mArriveTv;

    // 没有结果信息
    @Bind(R.id.ll_empty)
    LinearLayout mLayoutEmpty;
    @Bind(R.id.tv_empty)
    TextView mEmptyTv;

    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    private View headerView;

    /**
     * Shared with TrackListAdapter; rows are appended here and then wrapperAdapter is notified.
     */
    private List<TrackListEntity.Tracks> tracks = new ArrayList<>();

    private HeaderFooterAdapter wrapperAdapter;

    private TrackListRequestEntity requestEntity = new TrackListRequestEntity();
    private ClipboardManager clipboardManager;

    /**
     * Stays null until a load returns a non-empty logisticsTrackList; copyExpressNo,
     * updateEmptyView and showReceiptAddress all read it.
     */
    private TrackListEntity.Logisticstracklist logisticsTrack = null;

    @Override
    protected void initView() {
        // Binding needs the inflated layout, so setContentView comes first; inject then fills the
        // @Autowired fields that initRequest reads.
        setContentView(R.layout.activity_track_list);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        headerView = View.inflate(this, R.layout.track_list_header_view, null);

        // TrackListAdapter renders the shared tracks list, and the wrapper adds headerView as a
        // header above it.
        TrackListAdapter trackListAdapter = new TrackListAdapter(this, tracks);
        wrapperAdapter = new HeaderFooterAdapter(trackListAdapter);
        wrapperAdapter.addHeader(new HeaderViewHolder(headerView));

        mRvTrack.setAdapter(wrapperAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvTrack.setLayoutManager(linearLayoutManager);

        initRequest();
        loadTrackList();

        // The copy handler reads logisticsTrack at click time, so before a load succeeds it only
        // shows the failure toast.
        mCopyTv.setOnClickListener(this::copyExpressNo);
    }


    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("物流信息");
        return 1;
    }

    private void loadTrackList() {
        TrackListPresenter presenter = new TrackListPresenter(this, new ResultCallback<TrackListEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 takes the network-error view and any other code takes the
                // generic load-failure view. Both hide the express row and the empty section first
                // and attach a RetryListener.
                if (error.getErrorCode() == -50005) {
                    mLayoytExpress.setVisibility(View.GONE);
                    mLayoutEmpty.setVisibility(View.GONE);
                    mVVICStateView.showNetworkError(new RetryListener());
                } else {
                    mLayoytExpress.setVisibility(View.GONE);
                    mLayoutEmpty.setVisibility(View.GONE);
                    mVVICStateView.showLoadFailureDefault(new RetryListener());
                }
            }

            @Override
            public void onSuccess(TrackListEntity result) {
                // Only the first entry of logisticsTrackList is used; a null result or empty list
                // leaves logisticsTrack unchanged.
                if (result != null && EmptyCheckUtils.isListNotEmpty(result.logisticsTrackList)) {
                    logisticsTrack = result.logisticsTrackList.get(0);
                }

                // With no usable track data the inline express row and empty section are hidden.
                // If an entry exists, the state view's empty layout shows "name：number", e.g.
                // "A：123", with its tipsNoneTracks text.
                if (logisticsTrack == null || logisticsTrack.tracks == null) {
                    mLayoytExpress.setVisibility(View.GONE);
                    mLayoutEmpty.setVisibility(View.GONE);
                    if (logisticsTrack != null) {
                        applyExpressInfo(logisticsTrack.expressFullName + "：" + logisticsTrack.expressNo, logisticsTrack.tipsNoneTracks);
                    }
                } else {
                    mStatusTv.setText(logisticsTrack.stateName);
                    mExpressTypeTv.setText(String.format("%s：%s", logisticsTrack.expressFullName, logisticsTrack.expressNo));
                    showReceiptAddress();
                    updateEmptyView();

                    // A present but empty tracks list passes null as typeText, so the empty layout
                    // hides its express row and shows only the tips text.
                    if (logisticsTrack.tracks.size() == 0) {
                        mLayoutEmpty.setVisibility(View.GONE);
                        applyExpressInfo(null, logisticsTrack.tipsNoneTracks);
                    }

                    // Appends the entry's tracks to the shared list and notifies the wrapper so
                    // the list redraws.
                    tracks.addAll(logisticsTrack.tracks);
                    wrapperAdapter.notifyDataSetChanged();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        });

        presenter.loadTrackList(requestEntity);
    }

    @SensorsDataInstrumented
    private void copyExpressNo(View view) {
        // Shows a failure toast when no track was loaded or its express number is empty; otherwise
        // it puts the number on the clipboard as plain text.
        if (logisticsTrack == null || TextUtils.isEmpty(logisticsTrack.expressNo)) {
            ToastUtils.show("复制失败");
        } else {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("trackList", logisticsTrack.expressNo));
            ToastUtils.show("复制成功");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Static, and works only on the view that showEmptyView passes to its callback, looking up
     * rl_express, tv_express_type and tv_empty_express inside it.
     */
    private static void updateExpressView(String typeText, String emptyText, View view) {
        TextView expressType = view.findViewById(R.id.tv_express_type);
        TextView emptyExpressText = view.findViewById(R.id.tv_empty_express);
        RelativeLayout expressView = view.findViewById(R.id.rl_express);


        // A null or empty typeText hides the express row, and an empty emptyText keeps whatever
        // text tv_empty_express already has.
        if (!TextUtils.isEmpty(typeText)) {
            expressView.setVisibility(View.VISIBLE);
            expressType.setText(typeText);
        } else {
            expressView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(emptyText)) {
            emptyExpressText.setText(emptyText);
        }

    }

    private void applyExpressInfo(String typeText, String emptyText) {
        // Shows the state view's empty state and lets its callback fill in the express and tips
        // texts.
        mVVICStateView.showEmptyView(view -> updateExpressView(typeText, emptyText, view));
    }

    private void updateEmptyView() {
        // The only shown caller runs after logisticsTrack was checked non-null, so it always takes
        // the else branch and sets the no-result text.
        if (logisticsTrack == null) {
            mLayoutEmpty.setVisibility(View.GONE);
        } else {
            mEmptyTv.setText(getString(R.string.track_list_no_result));
        }
    }

    private void showReceiptAddress() {
        // With no receipt info the arrival section is hidden. Otherwise the address goes into the
        // header's tv_status, and a null detailedAddress leaves only the bracketed prefix.
        if (logisticsTrack == null || logisticsTrack.receiptInfo == null) {
            mLayoutArrive.setVisibility(View.GONE);
        } else {
            TextView status = headerView.findViewById(R.id.tv_status);
            status.setText(String.format("[收货地址]%s", EmptyCheckUtils.nullToEmpty(logisticsTrack.receiptInfo.detailedAddress)));
        }
    }

    private void initRequest() {
        // The request always carries a one-element express list with code and number copied even
        // when null. Name, orderId and reverseOrderNo (taken from reverseOrderId) are set only
        // when non-empty.
        List<TrackListRequestEntity.ExpressData> expressList = new ArrayList<>();
        TrackListRequestEntity.ExpressData expressData = new TrackListRequestEntity.ExpressData();
        expressData.expressCode = expressCode;
        expressData.expressNo = expressNo;
        if (!TextUtils.isEmpty(expressName)) {
            expressData.expressName = expressName;
        }
        expressList.add(expressData);
        requestEntity.expressList = expressList;
        if (!TextUtils.isEmpty(orderId)) {
            requestEntity.orderId = orderId;
        }
        if (!TextUtils.isEmpty(reverseOrderId)) {
            requestEntity.reverseOrderNo = reverseOrderId;
        }
    }

    /**
     * Reload handler for the error views: it reruns loadTrackList only when the network is
     * available, and otherwise shows a toast without retrying.
     */
    private class RetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(TrackListActivity.this)) {
                loadTrackList();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
