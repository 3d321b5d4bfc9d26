/*
 * Shows a list of sites for the stall-entry flow, lets the user pick one, and hands the choice to
 * a listener when the next-step button is pressed. Sites are fetched through
 * IndustrialBeltPresenter2 and drawn by StallEnterSiteAdapter. A tap in the adapter updates
 * selectedItem and each item's selected flag. When a listener is set, it is told to reset before
 * loads and receives the chosen item on confirm. setListener must run before initData or onShown
 * for those calls to reach it.
 */
package com.draletia.vvic.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.StallEnterSiteAdapter;
import com.draletia.vvic.entity.IndustrialBeltEntity;
import com.draletia.vvic.mvp.presenter.IndustrialBeltPresenter2;

import java.util.List;

import toast.ToastUtils;

/**
 * 档口入驻 -- 选择园区
 */
public class StallSelectFragment extends BaseFragment {

    @Bind(R.id.rv_site)
    RecyclerView mSiteRv;

    @Bind(R.id.tv_next_step)
    TextView mNextStepTv;

    public static final int MODE_READONLY = 0;
    public static final int MODE_SELECTABLE = 1;

    public static final int MODE_DEFAULT = MODE_READONLY;

    protected int selectedIndex = -1;
    private SiteSelectListener listener;
    /**
     * Stays null until a site is tapped and is cleared by onShown, so confirming before a tap only
     * shows the warning toast.
     */
    private IndustrialBeltEntity.Item selectedItem;

    private void confirmSelection() {
        if (selectedItem == null) {
            ToastUtils.show(R.string.stall_site_select_wam_tip);
        } else {
            if (listener != null) {
                listener.onConfirm(selectedItem);
            }
        }
    }

    public static StallSelectFragment newInstance(int i) {
        StallSelectFragment fragment = new StallSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", i);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadSites() {
        ResultCallback<List<IndustrialBeltEntity.Item>> callback = new ResultCallback<List<IndustrialBeltEntity.Item>>() {
            @Override
            public void onError(ApiError2 apiError) {
            }

            @Override
            public void onSuccess(List<IndustrialBeltEntity.Item> list) {
                showSiteList(list);
            }
        };
        // The context is cast to BaseActivity, so the fragment must be attached to one when
        // loading.
        new IndustrialBeltPresenter2(((BaseActivity) context), callback, new LoadingListener() {
            // BaseApiRequest calls hideLoading when the request starts and showLoading when it ends.
            @Override
            public void showLoading() {
                StallSelectFragment.this.hideLoading();
            }

            @Override
            public void hideLoading() {
                StallSelectFragment.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).queryIndustrialBelt();
    }

    @Override
    protected void onShown() {
        super.onShown();
        // Without a listener, onShown neither clears the selection nor reloads, so the list stays
        // as it was.
        if (listener != null) {
            selectedItem = null;
            listener.onReset();
            loadSites();
        }
    }

    public void setListener(SiteSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
        mNextStepTv.setOnClickListener(this::onNextStepClick);
    }

    @SensorsDataInstrumented
    private void onNextStepClick(View v) {
        confirmSelection();
        // The click is reported to the analytics helper after the selection has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void selectSite(List list, StallEnterSiteAdapter adapter, IndustrialBeltEntity.Item item, int position) {
        this.selectedItem = item;
        // Only the tapped position ends up flagged; for example, three sites and position 1 give
        // false, true, false.
        for (int i = 0; i < list.size(); i++) {
            ((IndustrialBeltEntity.Item) list.get(i)).setSelected(position == i);
        }
        // A full refresh is used because every row's flag may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stall_site_select;
    }

    private void showSiteList(List<IndustrialBeltEntity.Item> list) {
        // A null or empty result sets no adapter, so any list shown before stays on screen.
        if (!EmptyCheckUtils.isCollectionEmpty(list)) {
            StallEnterSiteAdapter adapter = new StallEnterSiteAdapter(context, list);
            mSiteRv.setAdapter(adapter);
            // The click lambda captures this list and adapter, so a tap edits the list set here.
            adapter.setListener((item, i) -> {
                selectSite(list, adapter, item, i);
            });
        }
    }

    @Override
    public void initData() {
        if (listener != null) {
            listener.onReset();
        }
        // Loads even without a listener, unlike onShown.
        loadSites();
    }

    public interface SiteSelectListener {

        void onReset();

        void onConfirm(IndustrialBeltEntity.Item item);
    }
}
