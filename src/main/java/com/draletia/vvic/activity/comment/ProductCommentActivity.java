/*
 * Screen that lists the products of one order still awaiting evaluation and submits the ratings
 * the user has chosen. initView builds a RecyclerView inside a pull-to-refresh container, wrapped
 * in a HeaderFooterAdapter with one header row, and initData requests the first page through
 * ToEvaluateProductPresenter using the injected orderNo and a startup timestamp. Each successful
 * page goes into productList, the same list instance handed to ProductCommentAdapter, and the
 * adapter's CommentListener enables or disables the submit view. Submitting turns the fully rated
 * products into JSON with buildCommentJson, posts it through CommentedResultPresenter and opens
 * the result screen with a success flag.
 */
package com.draletia.vvic.activity.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.recyclerview.HeaderViewHolder;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.CommentSubmitEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ProductCommentAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.CommentTemplateEntity;
import com.draletia.vvic.entity.CommentedResultEntity;
import com.draletia.vvic.entity.ToEvaluateProductEntity;
import com.draletia.vvic.mvp.presenter.ToEvaluateProductPresenter;
import com.draletia.vvic.mvp.presenter.CommentedResultPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils;

/**
 * 对商品进行评价
 */

@Route(path = "/app/ProductCommentActivity")
public class ProductCommentActivity extends AppModuleActivity implements OnRefreshListener<RecyclerView> {

    /**
     * Filled from the "orderNo" intent extra by ARouter.inject in initView and sent with every
     * product query.
     */
    @Autowired
    String orderNo;
    @Bind(R.id.title_bar) TitleBar mTitleBar;
    @Bind(R.id.rv_pull_refresh) PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @Bind(R.id.vvic_state_view) VVICStateView mVVICStateView;
    @Bind(R.id.tv_submit) TextView mSubmitTv;
    /**
     * This wrapper, not the inner adapter, is attached to the RecyclerView, so it is the one
     * notified after productList changes.
     */
    private HeaderFooterAdapter wrapAdapter;
    /**
     * Passed to the adapter at construction and changed in place: loadProducts clears and appends
     * to it, and buildCommentJson reads it.
     */
    private List<ToEvaluateProductEntity.Product> productList = new ArrayList<>();
    private ProductCommentAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * One-based page sent with the next query. A non-empty response moves it forward only while it
     * is below totalPage, and the retry listener resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Timestamp in yyyy-MM-dd HH:mm:ss form sent with every page query. It is set once here and
     * renewed only by the retry listener, so all pages of one load share the same value.
     */
    private String requestTime;

    @Override protected int initTitleBar()
    {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_product_comment_text));
        return 1;
    }

    @Override protected void initView()
    {
        setContentView(R.layout.activity_product_comment);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // loadProducts reads orderNo, so injection must happen before the first query is made.
        ARouter.getInstance().inject(this);
        requestTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

        recyclerView = mPullToRefreshRecyclerView.getRefreshableView();
        // Both pulling and scroll loading start out disabled; a successful non-empty page turns
        // scroll loading on.
        mPullToRefreshRecyclerView.setScrollLoadEnabled(false);
        mPullToRefreshRecyclerView.setPullRefreshEnabled(false);
        mPullToRefreshRecyclerView.setOnRefreshListener(this);
        adapter = new ProductCommentAdapter(this, productList);
        wrapAdapter = new HeaderFooterAdapter(adapter);
        // 添加头部
        View headerView = LayoutInflater.from(this).
                inflate(R.layout.product_comment_header_layout, recyclerView, false);
        wrapAdapter.addHeader(new HeaderViewHolder(headerView));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wrapAdapter);
        // Submit is enabled only while the adapter reports isCommented true, and disabled again as
        // soon as it reports false.
        adapter.setCommentListener(new ProductCommentAdapter.CommentListener() {
            @Override public void onCommentChanged(boolean isCommented)
            {
                mSubmitTv.setEnabled(isCommented);
            }
        });
    }

    @Override protected void initData()
    {
        loadProducts(true, false);
    }

    @Override public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // isFirst is false here, so the result is appended to productList rather than replacing
        // it, and a failure is shown through setLoadException instead of the full-screen state
        // view.
        loadProducts(false, false);
    }

    @Override public void onLoadMore(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @OnClick(R.id.tv_submit)public void onViewClick(View view){
        if(view.getId() == R.id.tv_submit){
            submitComments();
        }
    }

    private void submitComments(){
        // A new presenter is created for each submission. An error shows the message as a toast
        // and opens the result screen with commentResult false.
        CommentedResultPresenter presenter = new CommentedResultPresenter(this, new ResultCallback<CommentedResultEntity>() {
            @Override public void onError(ApiError2 error)
            {
                ToastUtils.showToast(error.getErrorMsg());
                ARouter.getInstance().build("/app/CommentResultActivity").withBoolean("commentResult",false).navigation();
            }

            @Override public void onSuccess(CommentedResultEntity data)
            {
                // 只关闭当前页面
                finish();

                // Null data and a false flag both count as failure. Only the true-flag path opens
                // the result with true and posts a CommentSubmitEvent on the default EventBus.
                if(data != null && data.flag){
                    ARouter.getInstance().build("/app/CommentResultActivity").withBoolean("commentResult",true).navigation();
                    EventBus.getDefault().post(new CommentSubmitEvent());
                }else{
                    ARouter.getInstance().build("/app/CommentResultActivity").withBoolean("commentResult",false).navigation();
                }
            }
        }, new LoadingListener() {
            @Override public void showLoading()
            {
                onDataReady();
            }

            @Override public void hideLoading()
            {
                ProductCommentActivity.this.showLoading(getString(R.string.loading_dialog_submit),false);
            }
        });
        // If building the JSON throws, the stack trace is printed and nothing is sent, although
        // the presenter has already been created.
        JSONObject jsonObject = null;
        try {
            jsonObject = buildCommentJson();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(jsonObject != null) {
            presenter.loadCommentedResult(jsonObject);
        }
    }

    /**
     * Produces {"orderEvaluateRequests":[...]} with one entry per product, each holding itemId,
     * orderNo and a templateList. Each template entry carries parentName and parentId, plus
     * modelData when the user has made a choice. For example, with product A fully rated and
     * product B not, the array holds only A. If no product qualifies, an empty array is still
     * returned and sent.
     */
    private JSONObject buildCommentJson() throws JSONException{
        JSONObject resultJson = new JSONObject();
        JSONArray productJsonArray = new JSONArray();

        JSONObject productJson;
        JSONArray templateJsonArray;
        for (ToEvaluateProductEntity.Product product : productList){
            // Products with any unanswered template are left out entirely; partial ratings are
            // never sent.
            if(!ProductCommentAdapter.isAllTemplatesSelected(product.templateList)){
                continue;
            }
            productJson = new JSONObject();
            productJson.put("itemId", product.itemId);
            productJson.put("orderNo", product.orderNo);
            templateJsonArray = new JSONArray();

            for (CommentTemplateEntity commentTemplateEntity:product.templateList){
                JSONObject templateJson = new JSONObject();
                templateJson.put("parentName",commentTemplateEntity.parentName);
                templateJson.put("parentId",commentTemplateEntity.parentId);
                // A template with no local selection gets no modelData key at all. When the key is
                // present, it always holds an array with exactly one object.
                if(commentTemplateEntity._localSelectModel != null){
                    JSONArray modelDataJsonArray = new JSONArray();
                    JSONObject modelDataJson = new JSONObject();
                    modelDataJson.put("modelName",commentTemplateEntity._localSelectModel.modelName);
                    modelDataJson.put("modelId",commentTemplateEntity._localSelectModel.modelId);
                    modelDataJson.put("score",commentTemplateEntity._localSelectModel.score);
                    modelDataJsonArray.put(modelDataJson);
                    templateJson.put("modelData",modelDataJsonArray);
                }
                templateJsonArray.put(templateJson);
            }
            productJson.put("templateList",templateJsonArray);
            productJsonArray.put(productJson);
        }
        resultJson.put("orderEvaluateRequests",productJsonArray);
        return resultJson;
    }

    /**
     * isFirst marks a full load: errors fill the state view with a retry option, and a non-empty
     * page replaces productList. Otherwise errors go to the pull-to-refresh view and pages are
     * appended. Every call in this class passes false for silentlyLoad.
     */
    private void loadProducts(final boolean isFirst,boolean silentlyLoad){
        ToEvaluateProductPresenter presenter = new ToEvaluateProductPresenter(this,new ResultCallback<ToEvaluateProductEntity>(){
            @Override public void onError(ApiError2 error)
            {
                if(isFirst && !silentlyLoad){
                    if(error.getErrorCode() == -50005){
                        mVVICStateView.showNetworkError(new StateRetryListener());
                    }else{
                        mVVICStateView.showLoadFailureDefault(new StateRetryListener());
                    }
                }else{
                    mPullToRefreshRecyclerView.setLoadException(error.getErrorMsg());
                }
            }

            @Override public void onSuccess(ToEvaluateProductEntity data)
            {
                if(data != null){
                    if(EmptyCheckUtils.isListNotEmpty(data.listData)){
                        mPullToRefreshRecyclerView.setScrollLoadEnabled(true);
                        // For example, with totalPage 2: page 1 raises pageIndex to 2 and passes
                        // true as finishLoad's first argument; page 2 finds 2 < 2 false and passes
                        // false.
                        if(pageIndex < data.totalPage){
                            pageIndex++;
                            mPullToRefreshRecyclerView.finishLoad(true,true);
                        }else{
                            mPullToRefreshRecyclerView.finishLoad(false,true);
                        }
                        // Clearing only on a first load lets a retry replace stale rows, while
                        // later pages accumulate.
                        if(isFirst){
                            productList.clear();
                        }
                        productList.addAll(data.listData);
                        wrapAdapter.notifyDataSetChanged();
                    }else{
                        // An empty first page shows the empty view with custom text in tv_empty.
                        // An empty later page only ends loading.
                        if(pageIndex == 1){
                            //这里应该显示空界面
                            mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                                @Override public void onEmptyViewShown(View emptyView)
                                {
                                    TextView tv= emptyView.findViewById(R.id.tv_empty);
                                    tv.setText("暂无相关数据");
                                }
                            });
                        }else{
                            mPullToRefreshRecyclerView.finishLoad(false,true);
                        }
                    }
                }else{
                    // A null response is treated the same way as an empty list.
                    if(pageIndex == 1){
                        mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                            @Override public void onEmptyViewShown(View emptyView)
                            {
                                TextView tv= emptyView.findViewById(R.id.tv_empty);
                                tv.setText("暂无相关数据");
                            }
                        });
                    }else{
                        mPullToRefreshRecyclerView.finishLoad(false,true);
                    }
                }

            }
        },new LoadingListener(){
            @Override public void showLoading()
            {
                if(!silentlyLoad && isFirst){
                    mVVICStateView.hideLoading();
                }
            }

            @Override public void hideLoading()
            {
                mPullToRefreshRecyclerView.refresh();
                if(isFirst && !silentlyLoad){
                    mVVICStateView.showLoading();
                    mVVICStateView.hideNetworkError();
                    mVVICStateView.hideLoadFailureView();
                    mVVICStateView.hideEmptyView();
                }
            }
        });
        // Pages hold 20 products each.
        presenter.queryToEvaluateProducts(pageIndex, 20, orderNo, requestTime);
    }

    /**
     * Retries only when the network is available: it renews requestTime, resets pageIndex to 1 and
     * reloads as a first load, so the list is replaced. Without a network it only shows a toast.
     */
    private class StateRetryListener implements VVICStateView.ReloadClickListener{
        @Override public void onReloadClick(View v)
        {
            if (NetworkUtils.isNetworkAvailable(ProductCommentActivity.this)) {
                requestTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                pageIndex = 1;
                loadProducts(true,false);
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
