/*
 * Base fragment for the upload module that builds its view through three abstract steps and keeps
 * a single loading dialog. onCreate stores the host activity as context, which showLoadingDialog
 * then uses. onCreateView builds content only when the selected market id is 1, calling
 * createContentView, initView and initListener in that order. The remaining overrides forward
 * lifecycle and visibility changes to the Sensors fragment tracker after the framework call.
 */
package com.lorlavik.module.upload.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.SelectedMarket;
import com.lorlavik.lib.ui.dialog.LoadingDialog;

public abstract class UploadModuleFragment extends Fragment {

    protected Context context;
    /**
     * Holds the dialog currently on screen, or null once hideLoadingDialog has dismissed it.
     */
    private Dialog loadingDialog;

    public void hideLoadingDialog() {
        // A dialog that exists but is no longer showing is kept here, and the next
        // showLoadingDialog replaces it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean canRefresh() {
        return false;
    }

    public void showLoadingDialog(String msg, boolean cancelable) {
        // While one dialog is showing, further calls are ignored, including their message and
        // cancelable flag.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }

        LoadingDialog loadingDialogFactory = new LoadingDialog();
        // Relies on the context set in onCreate; a call made before onCreate passes null.
        loadingDialog = loadingDialogFactory.showLoading(context, msg, cancelable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // For any other market the fragment has no view, and the three setup steps never run.
        if (SelectedMarket.getInstance().getSelectedMarketId() != 1) {
            return null;
        }

        View view = createContentView(inflater);

        initView(view);

        initListener(view);

        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();

        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();

        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    protected abstract View createContentView(LayoutInflater inflater);

    protected abstract void initListener(View view);

    protected abstract void initView(View view);
}
