/*
 * Shows a two-pane category browser: a vertical list of top-level categories on the left and a
 * three-column grid on the right holding each category's header row followed by its subcategories.
 * initData calls loadCategories, whose success path flattens the categories into rightItems and
 * then builds both adapters. The panes stay in sync through indices written during that
 * flattening: a left item's itemPosition is where its header sits in the grid, and a header's
 * headerPosition is its left index. Scrolling the grid moves the left selection, and tapping a
 * left item smooth-scrolls the grid to that header.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.recyclerview.FooterViewHolder;
import com.lorlavik.lib.base.recyclerview.GridManagerWithSmoothScroller;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.base.BaseFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ClassificationLeftAdapter;
import com.draletia.vvic.adapter.ClassificationRightAdapter;
import com.draletia.vvic.entity.ClassificationEntity;
import com.draletia.vvic.mvp.presenter.ClassificationPresenter;

import java.util.ArrayList;
import java.util.List;

import app.constants.ScreenMetrics;

import toast.ToastUtils;

import bi.BiPage;

@BiPage(biPageName = "item_category")
public class ClassificationFragment extends BaseFragment {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_left)
    RecyclerView mLeftRecyclerView;
    @Bind(R.id.rv_right)
    RecyclerView mRightRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    private ClassificationLeftAdapter leftAdapter;
    private GridManagerWithSmoothScroller gridManager;
    /**
     * Replaced by the server's category list on each successful load; starts empty so adapters
     * never see null.
     */
    private List<ClassificationEntity.LeftItem> leftItems = new ArrayList<>();
    /**
     * Flattened grid content; the same list instance is cleared and refilled, never reassigned, so
     * the right adapter keeps its reference.
     */
    private List<ClassificationEntity.RightItem> rightItems = new ArrayList<>();

    private void onInvisible() {

    }

    private void trackPageView() {
        MinerixTracking.trackClickInSection(context,  "item_category", "pv", "");
    }

    private void setupRecyclerViews() {
        final int spanCount = 3;
        // The grid manager is kept in a field because the scroll listener reads the first visible
        // position from it.
        gridManager = new GridManagerWithSmoothScroller(context, spanCount);
        ClassificationRightAdapter rightItemAdapter = new ClassificationRightAdapter(context, rightItems, gridManager);
        final HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(rightItemAdapter);
        View view = View.inflate(context, R.layout.classification_right_footer_item, null);
        View footerView = view.findViewById(R.id.view_footer);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) footerView.getLayoutParams();
        // Footer height lets the last category scroll up to the top
        linearParams.height = DensityUtils.getScreenHeight(context) - DensityUtils.dp2px(context, 200.0F);
        footerView.setLayoutParams(linearParams);
        
        headerFooterAdapter.addFooter(new FooterViewHolder(view));
        mRightRecyclerView.setLayoutManager(gridManager);
        mRightRecyclerView.setAdapter(headerFooterAdapter);
        rightItemAdapter.notifyDataSetChanged();

        // Registered before leftAdapter is assigned below; the listener reads the field only when
        // a scroll happens, by which time it is set.
        mRightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // No header is added to the wrapper, so grid positions equal rightItems indices;
                // the footer position is one past the end and an empty grid returns -1, and both
                // make get throw, which the catch absorbs.
                int currentIndex = gridManager.findFirstVisibleItemPosition();
                try {
                    // Only header rows move the left selection; while a subcategory row is on top
                    // the left pane keeps its last highlight.
                    if (rightItems.get(currentIndex).isHeader) {
                        leftAdapter.updatePosition(rightItems.get(currentIndex).headerPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        leftAdapter = new ClassificationLeftAdapter(context, leftItems);
        mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mLeftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.notifyDataSetChanged();
        leftAdapter.setOnItemClickListener(new ClassificationLeftAdapter.ClassificationItemListener() {
            @Override
            public void onItemSelected(int position) {
                leftAdapter.setSelectedPosition(position);
                // itemPosition was filled in by buildRightItems, so this scrolls to the category's
                // header row.
                mRightRecyclerView.smoothScrollToPosition(leftItems.get(position).itemPosition);
            }
        });
    }

    @Override
    protected void onResumeStateChanged(boolean resumeState, boolean pageVisibleState) {
        // Tracks a page view on every resume; pageVisibleState is ignored.
        if (resumeState) {
            trackPageView();
        } else {
            onInvisible();
        }
    }

    /**
     * The title bar's parent must be a LinearLayout, or the cast below throws.
     */
    protected void initTitleBar(View rootView) {
        mTitleBar.setLeftIconVisible(false);
        mTitleBar.setCenterTextViewContent("分类");

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTitleBar.getLayoutParams();
        // A top margin equal to the status bar height pushes the bar below the status bar.
        lp.setMargins(0, ScreenMetrics.statusBarHeight, 0, 0);
        mTitleBar.setLayoutParams(lp);
    }

    @Override
    public void initView() {
        // Must run before initTitleBar, which uses mTitleBar filled in by this bind.
        ButterKnife.bind(this, rootView);
        initTitleBar(rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classification;
    }

    @Override
    public void initData() {
        loadCategories();
    }

     private void loadCategories() {
         // A new presenter is created for each load, including every retry.
         new ClassificationPresenter((BaseActivity) context,
                 new ResultCallback<ClassificationEntity>() {
                     @Override
                     public void onError(ApiError2 error) {
                         // Error code -50005 selects the network-error view; every other code gets
                         // the generic failure view, and both offer a retry.
                         if (error.getErrorCode() == -50005) {
                             mVVICStateView.showNetworkError(new ClassificationRetryListener());
                         } else {
                             mVVICStateView.showLoadFailureDefault(new ClassificationRetryListener());
                         }
                     }

                     @Override
                     public void onSuccess(final ClassificationEntity entity) {
                         // A null entity or an empty category list shows the empty view with fixed
                         // text and returns before the lists or adapters are touched.
                         if (entity == null || !EmptyCheckUtils.isListNotEmpty(entity.categoryList)) {
                             mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                 @Override
                                 public void onEmptyViewShown(View emptyView) {
                                     TextView textView = emptyView.findViewById(R.id.tv_empty);
                                     textView.setText("暂无分类类目");
                                 }
                             });
                             return;
                         }
                         // The order matters: rightItems and the itemPosition values must exist
                         // before setupRecyclerViews hands the lists to the adapters.
                         leftItems = entity.categoryList;
                         buildRightItems();
                         setupRecyclerViews();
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
                 })
                 .loadClassification();
     }

    /**
     * Example: categories A with subcategories a1 and a2, and B with none, give [A header, a1, a2,
     * B header]; A.itemPosition = 0, B.itemPosition = 3, and the headers carry headerPosition 0
     * and 1.
     */
    private void buildRightItems() {
        rightItems.clear();
        for (int i = 0; i < leftItems.size(); i++) {
            ClassificationEntity.LeftItem item = leftItems.get(i);
            // Recorded before the header is added, so it is the index the header is about to take.
            item.itemPosition = rightItems.size();
            ClassificationEntity.RightItem parent = new ClassificationEntity.RightItem();
            parent.categoryId = item.categoryId;
            parent.categoryName = item.categoryName;
            parent.id = item.id;
            parent.isHeader = true;
            parent.headerPosition = i;
            rightItems.add(parent);
            if (EmptyCheckUtils.isListNotEmpty(item.subCategoryList)) {
                // Subcategory entries are appended as they are; only the synthetic parent row is
                // marked as a header.
                rightItems.addAll(item.subCategoryList);
            }
        }
    }

    private class ClassificationRetryListener implements VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick(View reloadBtn) {
            // Reloads only when a network is available; otherwise it shows a toast and the error
            // view stays.
            if (NetworkUtils.isNetworkAvailable(context)) {
                loadCategories();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
