/*
 * Shows a paged product ranking filtered by category and period, both injected from the route
 * extras, with a popup that can change the category. requestRanking captures the current page and
 * asks RankingPresenter for it. On success it replaces the list for page one or appends otherwise,
 * then advances page while more pages remain. onRefresh appends the next page and onLoadMore
 * reloads from page one after a network check. Filter confirmation and state-view retries also
 * reload from page one. RankingAdapter draws the rows and is wrapped in a HeaderFooterAdapter.
 */
package com.draletia.vvic.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter
import com.lorlavik.lib.base.utils.NetworkUtils
import com.lorlavik.lib.common.network.ApiError2
import com.lorlavik.lib.common.network.ResultCallback
import com.lorlavik.lib.ui.layout.VVICStateView
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase
import com.draletia.vvic.R
import com.draletia.vvic.base.AppModuleActivity
import com.draletia.vvic.databinding.ActivityProductRankingV2Binding
import com.draletia.vvic.databinding.ProductRankingItemBinding
import com.draletia.vvic.entity.RankingV2InfoEntity
import com.draletia.vvic.helper.StallStateSelectPopup
import com.draletia.vvic.mvp.presenter.RankingPresenter
import toast.ToastUtils

/**
 * 商品排行榜（新版）：按分类和周期分页拉取排行商品
 */
@Route(path = "/app/ProductRankingV2Activity")
class ProductRankingV2Activity : AppModuleActivity(), OnRefreshListener<RecyclerView> {

    /** 分类 id，来自 intent 的 "category"，分类筛选确认后改为所选分类 */
    @Autowired
    @JvmField
    var category: String? = null

    /** 榜单周期，来自 intent 的 "period" */
    @Autowired
    @JvmField
    var period: String? = null

    lateinit var vb: ActivityProductRankingV2Binding

    /**
     * Shared by RankingAdapter and the request callback; cleared only when a page-1 response
     * arrives.
     */
    private val items = arrayListOf<RankingV2InfoEntity.Item>()

    private lateinit var wrapperAdapter: HeaderFooterAdapter

    private lateinit var categoryPopup: StallStateSelectPopup

    /** 下一次要请求的页码 */
    private var page = 1

    override fun initView() {
        // Runs first so category and period are filled in before any request reads them.
        ARouter.getInstance().inject(this)
        vb = DataBindingUtil.setContentView(this, R.layout.activity_product_ranking_v2)
        vb.activity = this

        val recyclerView = vb.recyclerView.refreshableView
        recyclerView.layoutManager = LinearLayoutManager(this)
        wrapperAdapter = HeaderFooterAdapter(RankingAdapter())
        // 先设置适配器，footer 才会加到 HeaderFooterAdapter 上
        recyclerView.adapter = wrapperAdapter
        vb.recyclerView.setOnRefreshListener(this)
        vb.recyclerView.setPullRefreshEnabled(true)
        vb.recyclerView.setScrollLoadEnabled(true)

        // 分类筛选：确认后从第一页重新加载
        categoryPopup = StallStateSelectPopup(this)
        categoryPopup.setFilterView(vb.popupFilter1)
        vb.popupFilter1.setFilterName(getString(R.string.g8_ranking_filter_category))
        vb.popupFilter1.setOnClickListener { categoryPopup.show(vb.linearLayout1) }
        // category takes the popup's extraValue while the filter label shows its selectedValue;
        // the reload passes showState true, so the state view handles loading and errors.
        categoryPopup.setOnFilterConfirmListener {
            category = categoryPopup.extraValue
            vb.popupFilter1.setContent(categoryPopup.selectedValue)
            page = 1
            requestRanking(true, false)
        }
        // Only the category filter is used on this page.
        vb.popupFilter2.visibility = View.GONE
    }

    override fun initTitleBar(): Int {
        vb.titleBar.setCenterTextViewContent(getString(R.string.str_product_rank_text))
        return 1
    }

    override fun initData() {
        // First load at page 1, with the state view handling loading and errors.
        requestRanking(true, false)
    }

    /**
     * 滑到底部：加载下一页
     */
    override fun onRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
        // Uses page as left by the last successful response; errors go to setLoadException and a
        // toast instead of the state view.
        requestRanking(false, false)
    }

    /**
     * 下拉：从第一页重新加载
     */
    override fun onLoadMore(refreshView: PullToRefreshBase<RecyclerView>?) {
        // When offline, the pull is ended through refresh() with a toast, and page is left as it
        // was.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            vb.recyclerView.refresh()
            ToastUtils.showToast(getString(R.string.g8_network_error_retry))
            return
        }
        page = 1
        requestRanking(false, true)
    }

    /**
     * @param showState  第一次加载和重试时由 stateView1 显示加载和错误状态
     * @param isLoadMore 下拉刷新
     */
    private fun requestRanking(showState: Boolean, isLoadMore: Boolean) {
        // Captured at call time so the callback works with the page this request asked for, even
        // if page changes before the response returns.
        val requestPage = page
        RankingPresenter(this, object : ResultCallback<RankingV2InfoEntity> {
            override fun onSuccess(entity: RankingV2InfoEntity?) {
                vb.recyclerView.refresh()
                val list = entity?.recordList
                // A page-1 response replaces the list and resets the wrapper's clicked state;
                // later pages append.
                if (requestPage == 1) {
                    items.clear()
                    wrapperAdapter.clearClicked()
                }
                if (!list.isNullOrEmpty()) {
                    items.addAll(list)
                }
                // With pageCount 3, a response for page 2 gives hasMore true and moves page to 3;
                // a response for page 3 gives false and page stays 3. A null entity counts as no
                // more pages.
                val hasMore = entity != null && requestPage < entity.pageCount
                if (hasMore) {
                    page = requestPage + 1
                }
                // Called on every success, including an empty page, so the list is always told
                // whether more can load.
                vb.recyclerView.finishLoad(hasMore, true)
                wrapperAdapter.notifyDataSetChanged()
                // Only page-1 results scroll back to the top and update the empty view; appended
                // pages keep the scroll position.
                if (requestPage == 1) {
                    vb.recyclerView.refreshableView.scrollToPosition(0)
                    if (items.isEmpty()) {
                        vb.stateView1.showEmptyView { }
                    } else {
                        vb.stateView1.hideEmptyView()
                    }
                }
            }

            override fun onError(error: ApiError2) {
                vb.recyclerView.refresh()
                if (showState) {
                    // -50005 为网络异常，其他按加载失败处理，两者都可点击重试
                    val retry = VVICStateView.ReloadClickListener {
                        // Retries always restart from page 1 with the state view.
                        page = 1
                        requestRanking(true, false)
                    }
                    if (error.errorCode == -50005) {
                        vb.stateView1.showNetworkError(retry)
                    } else {
                        vb.stateView1.showLoadFailureDefault(retry)
                    }
                } else {
                    // Pull and scroll failures keep the current rows; the message goes both to the
                    // list and to a toast.
                    vb.recyclerView.setLoadException(error.errorMsg)
                    ToastUtils.showToast(error.errorMsg)
                }
            }
        }, ProductRankingStateCallback(showState, isLoadMore, this))
            .loadRanking(requestPage, null, category, period, null)
    }

    /**
     * An inner class so it can read the activity's items list; its item count follows that list.
     */
    private inner class RankingAdapter : RecyclerView.Adapter<RankingHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingHolder {
            return RankingHolder(ProductRankingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: RankingHolder, position: Int) {
            holder.binding.setItem(items[position])
            // Applies the binding immediately, so a recycled row does not briefly show the
            // previous item's data.
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int = items.size
    }

    private class RankingHolder(val binding: ProductRankingItemBinding) : RecyclerView.ViewHolder(binding.root)
}
