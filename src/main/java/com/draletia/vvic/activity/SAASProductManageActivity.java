/*
 * Lists products for the static keyword in pages of 15 and lets the user narrow them to one
 * category through a popup. initData connects the pull-to-refresh list to an adapter over the
 * shared products list and loads page one. requestProducts either replaces that list (reset) or
 * appends to it, and it advances pageNo while pages remain. Tapping the filter fetches categories
 * once, converts them into popup groups and caches them. A category click updates
 * selectedCategoryId and the filter label, then refresh cancels the pending request and reloads
 * from page one.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CollectionCategoryAdapter;
import com.draletia.vvic.adapter.SAASProductManageAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.CategoryPopupWindow;
import com.draletia.vvic.entity.CollectionCategoryEntity;
import com.draletia.vvic.entity.SAASProductCategoryEntity;
import com.draletia.vvic.entity.SAASProductManageEntity;
import com.draletia.vvic.mvp.presenter.ProductCategoryPresenter;
import com.draletia.vvic.mvp.presenter.SAASProductManagePresenter;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 查询分类的商品-用于商品管理-根据，管理入口的搜索关键字，接着搜索。
 */
public class SAASProductManageActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> ,
        CategoryPopupWindow.CategoryPopupListener {

    /**
     * This is static rather than an Intent extra: start stores it before launching, and every
     * instance reads it for product, category and search requests, so a later start call changes
     * it for all of them.
     */
    private static String keyword;

    @Bind(R.id.rv_pull_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView             mVVICStateView;
    @Bind(R.id.title_bar)
    TitleBar                  mTitleBar;

    @Bind(R.id.tv_filter)
    TextView mFilterTv;
    @Bind(R.id.iv_filter)
    ImageView mFilterIv;
    @Bind(R.id.ll_filter)
    LinearLayout mFilterLayout;

    private HeaderFooterAdapter adapter;
    private RecyclerView        recyclerView;
    /**
     * This list is only modified inside requestProducts, and each change there is followed by a
     * notify call on the adapter.
     */
    private List<SAASProductManageEntity.Item> products = new ArrayList<>();

    /**
     * 当前选中的分类id
     */
    private String selectedCategoryId = null;

    /**
     * Passed as the page size of every product request.
     */
    public static final int pageSize = 15;
    // 当前页码
    private int     pageNo = 1;
    /**
     * 待处理的网络请求。
     */
    private AsyncSubscription pendingRequest;

    private CategoryPopupWindow              categoryPopupHelper;

    public static void start( Context context, String keyword ) {
        SAASProductManageActivity.keyword = keyword;
        Intent intent = new Intent( context, SAASProductManageActivity.class );
        context.startActivity( intent );
    }

    /**
     * Cancels the last stored product request before starting a new one, so a response for the
     * previous selection does not compete with the new load. pageNo goes back to 1 because the
     * reset response replaces the list.
     */
    private void refresh() {
        if ( pendingRequest != null ) {
            pendingRequest.cancel();
        }

        pageNo = 1;
        requestProducts( true );
    }

    /**
     * Fetches the category tree for keyword and, on success, converts it and shows the popup
     * anchored at the given view. The converted groups stay in categoryGroups, so filterClick
     * skips this request next time. A null result or an error leaves categoryGroups null, so the
     * next tap tries again.
     */
    private void requestCategories( final View anchor ) {
        new ProductCategoryPresenter( this, new ResultCallback<List<SAASProductCategoryEntity>>() {
            @Override
            public void onError( ApiError2 error ) {
                ToastUtils.show( error.getErrorMsg() );
            }

            @Override
            public void onSuccess( List<SAASProductCategoryEntity> result ) {
                if( result != null ) {
                    // 将SAASProductCategoryEntity — >  CollectionCategoryEntity.Group
                    buildCategoryGroups(result);
                    // 显示分类弹窗
                    categoryPopupHelper.show(anchor,categoryGroups);
                } else {
                    ToastUtils.show("服务器连接异常，请稍后重试！");
                }
            }
        } , new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SAASProductManageActivity.this.showLoading( getString( R.string.loading_dialog_loading ) , true );
            }
        } ).loadCategories(keyword);
    }

    /**
     * Loads page pageNo with the current keyword and category filter and stores the returned
     * subscription in pendingRequest so refresh can cancel it. A reset load sends its errors and
     * loading states to the full-screen state view; an appended page sends its errors to the list
     * through setLoadException.
     */
    private void requestProducts( final boolean reset ) {
        pendingRequest = new SAASProductManagePresenter( this, new ResultCallback<SAASProductManageEntity>() {

            @Override
            public void onError( ApiError2 error ) {
                if ( reset ) {
                    // This error code selects the network-error screen. Any other code on a reset
                    // load shows the generic failure screen, and both offer a retry that reloads
                    // page one.
                    if ( error.getErrorCode() == -50005 ) {
                        mVVICStateView.showNetworkError( new StateRetryListener() );
                    } else {
                        mVVICStateView.showLoadFailureDefault( new StateRetryListener() );
                    }
                } else {
                    mPullToRefreshRecyclerView.setLoadException( error.getErrorMsg() );
                }
            }

            @Override
            public void onSuccess(SAASProductManageEntity result ) {
                if ( result != null ) {
                    if ( result.recordList != null && result.recordList.size() > 0 ) {
                        mPullToRefreshRecyclerView.setScrollLoadEnabled( true );
                        // pageNo is advanced only when the server reports more pages, so the next
                        // non-reset call asks for the following page. For example, pageCount 3 and
                        // pageNo 1 give pageNo 2 and finishLoad(true, true); on page 3 pageNo
                        // stays 3 and the first argument is false.
                        if ( pageNo < result.pageCount ) {
                            pageNo++;
                            mPullToRefreshRecyclerView.finishLoad( true , true );
                        } else {
                            mPullToRefreshRecyclerView.finishLoad( false , true );
                        }
                        // A reset replaces the whole list and scrolls to the top. Otherwise the
                        // new rows are appended and only the inserted range is announced: 15
                        // existing rows plus 15 new ones notify positions 15 to 29.
                        if ( reset ) {
                            products.clear();
                            products.addAll( result.recordList);
                            adapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(0);
                        } else {
                            int pos = products.size();
                            products.addAll( result.recordList);
                            adapter.notifyItemRangeInserted( pos , result.recordList.size());
                        }
                    } else {
                        // Reached with an empty or null recordList on either kind of load, and the
                        // empty-view text is set once the view is shown. A null result itself
                        // changes nothing.
                        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override
                            public void onEmptyViewShown(View view) {
                                ((TextView)view.findViewById(R.id.tv_empty)).setText("暂无商品信息");
                            }
                        });
                    }
                }
            }
        } , new LoadingListener() {

            @Override
            public void showLoading() {
                if ( reset ) {
                    mVVICStateView.hideLoading();
                }
            }

            @Override
            public void hideLoading() {
                if ( reset ) {
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        } ).loadSAASProductManage(keyword, pageNo, pageSize, selectedCategoryId , null);
    }

    /**
     * Toggles a single choice within one group and clears every other group. Tapping the selected
     * child clears the filter and restores the default label. Tapping another child selects it,
     * stores its tcid and shows name(amount), so a child named Tops with amount 12 shows Tops(12).
     * For example, with three children and position 1 tapped while unselected, only child 1 ends
     * up selected.
     */
    private void updateCategorySelection(final List<CollectionCategoryEntity.Child> children , final int selectedPosition , final CollectionCategoryAdapter categoryAdapter , final LinearLayout parent ) {
        // 单选，取消全部的选中状态。选中当前点击的项
        for (int i = 0; i < children.size(); i++) {
            CollectionCategoryEntity.Child category = children.get(i);
            if (i == selectedPosition) {
                if (category.isSelect) {
                    category.isSelect = false;
                    selectedCategoryId = null;
                    mFilterTv.setText("类目筛选");
                } else {
                    category.isSelect = true;
                    selectedCategoryId = category.tcid;
                    mFilterTv.setText(category.name + "(" + category.amount + ")");

                }
            } else {
                category.isSelect = false;
            }
        }
        categoryAdapter.notifyDataSetChanged();

        // 然后取消其他分类下的全部选中状态
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v instanceof MeasureRecyclerView) {
                CollectionCategoryAdapter adapter = (CollectionCategoryAdapter) ((MeasureRecyclerView) v).getAdapter();
                if (adapter != categoryAdapter) {

                    for (CollectionCategoryEntity.Child category : adapter.getChildren() ) {
                        category.isSelect = false;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * c decides whether the filter control accepts clicks. When it is clickable, selected picks
     * the text highlight color; when it is not, the text and arrow use the greyed look.
     */
    private void updateFilterStyle( boolean c , boolean selected) {
        mFilterLayout.setClickable(c);
        if (c) {
            if (!selected) {
                mFilterTv.setTextColor(Color.parseColor("#1E1E1E"));
            } else {
                mFilterTv.setTextColor(Color.parseColor("#F41A51"));
            }
            mFilterIv.setImageResource(R.drawable.ic_collection_down);
        } else {
            mFilterTv.setTextColor(Color.parseColor("#9C9C9C"));
            mFilterIv.setImageResource(R.drawable.collection_down_false);
        }
    }
    /**
     * 将查询到的分类，生成可配置的数据对象
     */
    private  List<CollectionCategoryEntity.Group> categoryGroups;
    /**
     * Rebuilds categoryGroups from scratch, with one Group per server category and its cateList
     * mapped to Child items: vcname fills both name and vcname, vcid becomes tcid, and amount is
     * copied. When parentId is not a number, parsing fails and group.parentId keeps the value a
     * new Group starts with.
     */
    private void buildCategoryGroups(List<SAASProductCategoryEntity> groups) {
        categoryGroups = new ArrayList<>();
        for (SAASProductCategoryEntity itemCategory : groups) {
            CollectionCategoryEntity.Group group = new CollectionCategoryEntity.Group() ;
            group.parentName = itemCategory.parentName;
            try {
                group.parentId = Integer.parseInt(itemCategory.parentId);
            } catch (NumberFormatException e) {
            }

            List<CollectionCategoryEntity.Child> children = new ArrayList<>();
            for (SAASProductCategoryEntity.Child child : itemCategory.cateList) {
                CollectionCategoryEntity.Child c = new CollectionCategoryEntity.Child();
                c.name = c.vcname = (child.vcname);
                c.amount = child.amount;
                c.tcid = (child.vcid);
                children.add(c);
            }
            group.categoryList = (children);
            categoryGroups.add(group);
        }
    }

    @Override
    public void onCategoryClick(List<CollectionCategoryEntity.Child> children, int selectedPosition, CollectionCategoryAdapter categoryAdapter, LinearLayout parent) {
        // The selection is updated before refresh so the reload sends the new selectedCategoryId.
        updateCategorySelection(children,  selectedPosition , categoryAdapter , parent);
        refresh();
    }

    @Override
    protected void initData() {

        // This activity is passed as the popup's listener, so category clicks and popup open and
        // close come back to the methods below.
        categoryPopupHelper = new CategoryPopupWindow(this,this);

        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        mPullToRefreshRecyclerView.setOnRefreshListener( this );
        // The adapter wraps the products list itself, so later changes to products followed by
        // notify calls show up without replacing the adapter.
        adapter = new HeaderFooterAdapter(new SAASProductManageAdapter( this , products) );

        recyclerView.setAdapter(adapter);
        // The first load goes through the reset path for page one.
        requestProducts(true);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent( "商品管理" );
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_search_market));
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the search screen seeded with the current keyword.
                SAASProductSearchActivity.startSearch(SAASProductManageActivity.this,keyword );
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1 ;
    }

    /**
     * Called by the pull-to-refresh view. It appends the page at the current pageNo instead of
     * restarting from page one, and depends on the pageNo advance made after the previous
     * successful load.
     */
    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // 加载下一页数据
        requestProducts(false);
    }

    @Override
    public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
    }


    private class StateRetryListener implements  VVICStateView.ReloadClickListener {

        @Override
        public void onReloadClick( View v ) {
            // The retry checks connectivity first. Unlike refresh, it does not cancel
            // pendingRequest before reloading page one.
            if ( NetworkUtils.isNetworkAvailable( SAASProductManageActivity.this ) ) {
                pageNo = 1;
                requestProducts( true );
            } else {
                ToastUtils.show( "网络异常，请稍后重试！" );
            }
        }
    }

    @OnClick(R.id.ll_filter)
    public void filterClick(View view) {

        // categoryGroups is null until the first successful category load, so only that case goes
        // to the network. After that, the cached groups are shown again with their selection flags
        // as last set.
        if (categoryGroups == null) {
            requestCategories(view);
        } else {
            categoryPopupHelper.show(view,categoryGroups);
        }
    }

    @Override
    protected void initView() {
        setContentView( R.layout.activity_saas_product_manager );
        // Must follow setContentView so the binder finds the views in the inflated layout.
        ButterKnife.bind( this );
    }

    @Override
    public void onPopupShown() {

        // updateFilterStyle sets the down arrow, so the up arrow is applied afterwards to override
        // it while the popup is open.
        updateFilterStyle(true, true);
        mFilterIv.setImageResource(R.drawable.ic_collection_red_up);

    }

    @Override
    public void onClose() {
        // Keeps the filter clickable and returns the text to its unselected color.
        updateFilterStyle(true, false);
        // 下拉箭头
        mFilterIv.setImageResource(R.drawable.ic_collection_down);
    }
}
