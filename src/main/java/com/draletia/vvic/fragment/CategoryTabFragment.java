/*
 * Shows one tab of second-level categories as a vertical stack of item views inside an
 * over-scrolling scroll view. A tab id and a trace id go through the argument bundle from
 * newInstance into onCreate. onCreateView inflates the layout once, wires the views and fills the
 * list from the hosting CategoryActivity; later calls reuse the same root view. The remaining
 * lifecycle overrides call the superclass first and then hand the event to the analytics fragment
 * tracker.
 */
package com.draletia.vvic.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.CategoryActivity;
import com.draletia.vvic.entity.CategoryEntity;
import com.draletia.vvic.ui.view.CategoryItemView;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 分类tab的碎片
 */
public class CategoryTabFragment extends Fragment {
    private Context mContext;
    private int mTabId;
    private View mRootView;
    private LinearLayout mContentLayout;
    private String mTraceId;

    /**
     * Both values go into the argument bundle under the same keys onCreate reads back, so a
     * fragment recreated by the framework still has them.
     */
    public static CategoryTabFragment newInstance(int tabId, String traceId) {
        CategoryTabFragment fm = new CategoryTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mCategoryCurrentTabId", tabId);
        bundle.putString("get_trace_id_key",traceId);
        fm.setArguments(bundle);
        return fm;
    }

    /**
     * Clears the container first, so a repeated call does not stack duplicate rows. The host must
     * be a CategoryActivity, because getActivity() is cast without a check. A null or empty list
     * leaves the container empty. Each entry yields one CategoryItemView titled with tag_name and
     * carrying the trace id. Its nested list is attached only when it has at least one third-level
     * item, so an entry with two third-level items gets the nested list and one with none shows
     * just its title.
     */
    private void populateCategories() {
        mContentLayout.removeAllViews();
        List<CategoryEntity.Second> categoryList = ((CategoryActivity) getActivity()).getSecondCategories(mTabId);
        if (categoryList != null && categoryList.size() > 0) {
            for (CategoryEntity.Second category : categoryList) {
                CategoryItemView categoryItemView = new CategoryItemView(mContext);
                categoryItemView.setTitle(category.tag_name);
                categoryItemView.setTraceId(mTraceId);
                List<CategoryEntity.Third> thirdList = category.catlist;
                if (null != thirdList && thirdList.size() > 0) {
                    categoryItemView.setRecyclerView(category.catlist);
                }
                mContentLayout.addView(categoryItemView);
            }
        }
    }

    /**
     * Must run before populateCategories, because it assigns mContentLayout, which that method
     * clears and fills.
     */
    private void initView() {
        ScrollView mScrollView = mRootView.findViewById(R.id.sv);
        OverScrollDecoratorHelper.setUpOverScroll(mScrollView);
        mContentLayout = mRootView.findViewById(R.id.ll_content);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        final Bundle arguments = getArguments();
        // Without arguments, mTabId stays 0 and mTraceId stays null.
        if (arguments != null) {
            mTabId = arguments.getInt("mCategoryCurrentTabId");
            mTraceId = arguments.getString("get_trace_id_key");
        }
    }

    @Nullable
    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept when the view is recreated. On a later call it is detached from
        // its previous parent, since a view can have only one parent, and returned without being
        // inflated or filled again.
        if (null != mRootView) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (null != parent) {
                parent.removeView(mRootView);
            }
        } else {
            // Inflated with no parent, hence the lint suppression; the container attaches it after
            // it is returned.
            mRootView = inflater.inflate(R.layout.fragment_category, null);
            initView();
            populateCategories();
        }
        return mRootView;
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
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
