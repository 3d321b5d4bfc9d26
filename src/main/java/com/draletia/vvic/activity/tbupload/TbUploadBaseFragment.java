/*
 * Abstract base for the pages that TbMainUploadActivity switches between while an upload is being
 * edited. onCreateView inflates the subclass layout, stores the host activity and context, and
 * then calls initView before initData, so subclasses can bind views in initView and fill them in
 * initData. The editInfo model is either given through setEditInfo or taken from the host the
 * first time the hidden state changes. From then on, refreshData runs each time the page is shown.
 * The lifecycle overrides also report each event to the sensorsdata FragmentTrackHelper.
 */
package com.draletia.vvic.activity.tbupload;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.entity.TbUploadEditInfoNewEntity;

public abstract class TbUploadBaseFragment extends Fragment {

    protected View rootView;
    protected Context context;
    /**
     * Host activity, cast in onCreateView. It is null before that, which is why closePage checks
     * it.
     */
    protected TbMainUploadActivity activity;
    /**
     * Shared edit model. It may stay null until setEditInfo or onHiddenChanged fills it, so
     * subclasses check it before use.
     */
    protected TbUploadEditInfoNewEntity editInfo;

    /**
     * Called by onHiddenChanged each time the page becomes visible while editInfo is non-null.
     */
    protected abstract void refreshData();

    protected abstract void initView();

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * Passes hid to the host's switchFragment and then calls DensityUtils.hideSoftInput with this
     * page's context. It does nothing if onCreateView has not yet set activity.
     */
    protected void closePage(int hid) {
        if (activity != null) {
            activity.switchFragment(hid);
            DensityUtils.hideSoftInput(context);
        }
    }

    public void setEditInfo(TbUploadEditInfoNewEntity editInfo) {
        this.editInfo = editInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (TbMainUploadActivity) getActivity();
        this.context = rootView.getContext();
        initView();
        initData();
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Takes the model from the host's editInfo only while this one is null. After that it is
        // not re-read, so a later replacement on the activity is not seen here.
        if (editInfo == null) {
            editInfo = activity.editInfo;
        }
        // Only becoming visible reloads. Hiding never triggers refreshData.
        if (editInfo != null && !hidden) {
            refreshData();
        }
        // The analytics call runs after the page's own refresh.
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
}
