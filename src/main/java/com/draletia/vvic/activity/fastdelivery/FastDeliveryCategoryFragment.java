/*
 * Shows one fast-delivery category tab as a scrolling column of item views, one for each
 * second-level category. newInstance stores the tab id in the arguments bundle, onCreate reads it
 * back, and onCreateView inflates the layout once; initView then finds the scroll view and content
 * column, and populateCategories fills that column from the hosting activity's data. The root view
 * is kept in a field and returned again on later onCreateView calls, so the list is built once per
 * fragment instance. The other lifecycle overrides only pass events on to the Sensors Data
 * tracking helper.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CategoryEntity;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 急速发货分类子页面
 */
public class FastDeliveryCategoryFragment extends Fragment {
    // 当前分类Id
    private int categoryTabId;
    private Context context;
    private View rootView;

    // 内容布局
    private LinearLayout contentLayout;

    /**
     * The tab id is stored under the same key that onCreate reads, so it is kept when the
     * framework recreates the fragment from its arguments.
     */
    public static FastDeliveryCategoryFragment newInstance(int categoryTabId) {
        FastDeliveryCategoryFragment fragment = new FastDeliveryCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("mCategoryCurrentTabId", categoryTabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is cached here and used as the Context for every item view built in
        // populateCategories.
        context = getActivity();
        Bundle bundle = getArguments();
        // Without arguments the tab id keeps its default of 0.
        if (bundle != null) {
            categoryTabId = bundle.getInt("mCategoryCurrentTabId");
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflated with a null parent, which is why the lint warning is suppressed. initView
            // must run before populateCategories because populateCategories writes into
            // contentLayout.
            rootView = inflater.inflate(R.layout.fragment_category, null);
            initView();
            populateCategories();
        }
        return rootView;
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

    /**
     * Rebuilds the content column. It clears old children, asks the host activity for the
     * second-level categories of categoryTabId and adds one item view per entry, titled by
     * tag_name. An entry whose catlist is null or empty still gets an item with only a title, and
     * a null or empty result leaves the column empty. The cast requires this fragment to be hosted
     * by FastDeliveryCategoryActivity.
     */
    private void populateCategories() {
        contentLayout.removeAllViews();

        FastDeliveryCategoryActivity activity = (FastDeliveryCategoryActivity)getActivity();
        List<CategoryEntity.Second> categoryList = activity.getSecondCategories(categoryTabId);
        if(categoryList!=null && categoryList.size()>0){
            for(CategoryEntity.Second category: categoryList){
                FastDeliveryCategoryItemView itemView = new FastDeliveryCategoryItemView(context);
                itemView.setTitle(category.tag_name);
                // catlist
                if(category.catlist !=null && category.catlist.size()>0){
                    itemView.setRecyclerView(category.catlist);
                }

                // add to content layout
                contentLayout.addView(itemView);
            }
        }
    }

    private void initView() {
        ScrollView mScrollView = rootView.findViewById(R.id.sv);
        OverScrollDecoratorHelper.setUpOverScroll(mScrollView);

        contentLayout = rootView.findViewById(R.id.ll_content);
    }
}
