/*
 * Shows the signed-in user's global-site cart as one flat, swipeable list of products with tick
 * boxes, a running total and a checkout button. A load goes through GlobalCartPresenter to
 * GlobalCartLoadCallback, which refills the shared cartItems through applyCartData, switches the
 * empty state and notifies the adapter. Ticking, deleting or moving a product to favourites
 * changes cartItems in place, then calls updateTotal to recompute the footer. Checkout sends the
 * ticked cart ids to GlobalCartEidsPresenter, and CheckoutCallback passes the returned ids,
 * dfSupport and default order type to placeOrder, which opens SubmitOrderNormalActivity.
 */
package com.draletia.vvic.globalSite.fragment

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlavik.lib.base.base.BaseActivity
import com.lorlavik.lib.base.manager.AccountManager
import com.lorlavik.lib.common.network.ApiError2
import com.lorlavik.lib.common.network.LoadingListener
import com.lorlavik.lib.common.network.ResultCallback
import com.lorlavik.lib.ui.layout.VVICStateView
import com.lorlavik.lib.ui.pull2refresh.OnRefreshListener
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase
import com.lorlavik.lib.ui.swipe.SwipeHelper
import com.lorlavik.module.base.base.BaseFragment
import com.draletia.vvic.R
import com.draletia.vvic.activity.SubmitOrderNormalActivity
import com.draletia.vvic.databinding.FragmentGlobalCartBinding
import com.draletia.vvic.entity.GlobalCartEidsEntity
import com.draletia.vvic.entity.GlobalCartEntity
import com.draletia.vvic.entity.OrderTypeEntity
import com.draletia.vvic.globalSite.adapter.GlobalCartProductAdapter
import com.draletia.vvic.mvp.presenter.GlobalCartEidsPresenter
import com.draletia.vvic.mvp.presenter.GlobalCartPresenter
import com.draletia.vvic.mvp.presenter.CartDeletePresenter
import com.draletia.vvic.mvp.presenter.ShopCartDeletePresenter
import locale.LanguageManager
import toast.ToastUtils
import java.math.BigDecimal

/**
 * 国际站购物车：按店铺返回的商品平铺成一个列表，勾选的商品合计价格，结算时先取可下单的购物车 id
 * 和代发方式，再进入提交订单页。
 */
class GlobalCartFragment : BaseFragment(), OnRefreshListener<RecyclerView> {
    /**
     * Created in getContentView; it is lateinit, so every view access in initView and the
     * callbacks needs getContentView to have run first.
     */
    lateinit var binding: FragmentGlobalCartBinding
    lateinit var adapter: GlobalCartProductAdapter

    /** Every product of every shop, in the order the server lists them. */
    val cartItems = mutableListOf<GlobalCartEntity.Product>()

    override fun getContentView(): View {
        // BaseFragment calls this twice, so the binding is made once.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_global_cart, container, false)
            binding.setFragment(this)
        }
        return binding.root
    }

    /**
     * Hands the adapter the cartItems list itself; since the fragment only clears, adds to or
     * removes from that list, each change must be followed by a notify call on the adapter.
     */
    override fun initView() {
        adapter = GlobalCartProductAdapter(requireContext(), cartItems)
        adapter.setOnProductCheckClickListener { product ->
            product.isSelect = if (product.isSelect == 1) 0 else 1
            adapter.notifyAllChanged()
            updateTotal()
        }
        adapter.setOnDeleteListener { product -> deleteProduct(product) }
        adapter.setOnMoveToFavoriteListener { product -> moveToFavorite(product) }
        val recyclerView = binding.cartList.refreshableView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        adapter.setSwipeHelper(SwipeHelper.create(recyclerView).setItemType(2))
        binding.cartList.setOnRefreshListener(this)
        binding.settleText.setOnClickListener { checkout() }
        // Runs on the still-empty list, so the footer starts as a total of 0 and a checkout count
        // of 0.
        updateTotal()
    }

    override fun initData() {
        // The cart needs a session; the host only opens the cart tab when signed in.
        if (AccountManager.getInstance().hasToken()) {
            load(true)
        }
    }

    override fun onResumeStateChanged(visible: Boolean, resume: Boolean) {
        super.onResumeStateChanged(visible, resume)
        // Items are added on the detail page and sign-in happens elsewhere, so the cart is read
        // again each time it shows.
        if (visible && AccountManager.getInstance().hasToken()) {
            load(true)
        }
    }

    private fun load(isRefresh: Boolean) {
        // hasExistingData is taken when the request is sent, so the error handling depends on
        // whether the cart had items before this load began.
        GlobalCartPresenter(
            requireActivity() as BaseActivity,
            GlobalCartLoadCallback(isRefresh, this, cartItems.isNotEmpty()),
            null
        ).loadGlobalCart(LanguageManager.getCurrencyCode(), LanguageManager.getLanguageCode())
    }

    /**
     * Called with true once a refresh has come back: closes the pull-down header.
     */
    fun setRefreshing(refreshed: Boolean) {
        if (refreshed) {
            binding.cartList.refresh()
        }
    }

    /**
     * A null entity, null shops or a shop whose items are null adds nothing, so the list can end
     * up empty; the adapter is not notified here, so the caller has to do it.
     */
    fun applyCartData(entity: GlobalCartEntity?) {
        cartItems.clear()
        entity?.shops?.forEach { shop -> shop.items?.let { cartItems.addAll(it) } }
        updateTotal()
    }

    fun setEmptyVisible(visible: Boolean) {
        if (visible) {
            binding.stateView.showEmptyView(null)
        } else {
            binding.stateView.hideEmptyView()
        }
        // An empty cart also hides the footer, so there is no total or checkout button to press.
        binding.bottomBar.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Products without an id are left out, so they count neither in the total nor in checkout.
     */
    private fun selectedItems(): List<GlobalCartEntity.Product> =
        cartItems.filter { it.isSelect == 1 && !it.id.isNullOrEmpty() }

    /**
     * Sums price × amount of the ticked products, in the currency of the first one.
     */
    private fun updateTotal() {
        val selected = selectedItems()
        var total = BigDecimal.ZERO
        for (item in selected) {
            // An empty globalDiscountPrice is treated like a missing one, and discount_price is
            // used instead.
            val price = item.globalDiscountPrice?.takeIf { it.isNotEmpty() } ?: item.discount_price
            // A price that does not parse is skipped in the sum but still counts in selected.size
            // for the checkout label.
            val value = price?.toBigDecimalOrNull() ?: continue
            total = total.add(value.multiply(BigDecimal(item.amount)))
        }
        // Uses the currency symbol of the first ticked product only; with nothing ticked, the
        // symbol is empty.
        val symbol = selected.firstOrNull()?.currencySymbol.orEmpty()
        // Example: ticked items at "12.50" × 2 and "3" × 1 give 25.00 + 3 = 28.00, and
        // stripTrailingZeros shows it as "28".
        binding.totalText.text = getString(R.string.str_g_cart_total, symbol, total.stripTrailingZeros().toPlainString())
        binding.settleText.text = getString(R.string.str_g_cart_checkout, selected.size)
    }

    private fun checkout() {
        // Joins the ids with commas, e.g. "11,12"; selectedItems has already dropped empty ids, so
        // the string is empty only when nothing is ticked.
        val ids = selectedItems().joinToString(",") { it.id }
        if (ids.isEmpty()) {
            ToastUtils.show(getString(R.string.str_g_cart_select_goods))
            return
        }
        GlobalCartEidsPresenter(requireActivity() as BaseActivity, CheckoutCallback(ids, this), null)
            .queryGlobalCartEids(ids)
    }

    /**
     * Opens the order page for the cart ids. dfSupport and the default order type come from the
     * server; without them the platform delivery (type 0) is used.
     */
    fun placeOrder(ids: String, dfSupport: String?, checkoutType: String?) {
        // A checkoutType that is not an integer gives a null typeList; otherwise the list holds a
        // single entry marked as the default.
        val typeList = checkoutType?.toIntOrNull()?.let {
            listOf(OrderTypeEntity.Detail().apply {
                type = it
                isDefault = 1
            })
        }
        // A dfSupport that is missing or not an integer falls back to 1.
        SubmitOrderNormalActivity.start(requireContext(), ids, 1, null, dfSupport?.toIntOrNull() ?: 1, typeList, 1, null)
    }

    private fun deleteProduct(product: GlobalCartEntity.Product) {
        // A product without a cart id cannot be deleted on the server, so the tap is ignored.
        val cartId = product.id ?: return
        CartDeletePresenter(requireActivity() as BaseActivity, removedCallback(product), null).deleteCartItems(cartId)
    }

    /** 移入收藏夹：the server files the product as a favourite and takes the line out of the cart. */
    private fun moveToFavorite(product: GlobalCartEntity.Product) {
        val cartId = product.id ?: return
        ShopCartDeletePresenter(requireActivity() as BaseActivity, removedCallback(product), null).requestDeleteCarts(cartId)
    }

    /**
     * Shared by delete and move-to-favourite: the list changes only after the server succeeds, and
     * on failure the product stays and the server's message is toasted.
     */
    private fun removedCallback(product: GlobalCartEntity.Product) = object : ResultCallback<String> {
        override fun onSuccess(result: String?) {
            // remove drops the first element equal to the product the action was started from.
            cartItems.remove(product)
            adapter.notifyAllChanged()
            // Deleting the last product shows the empty state and hides the footer.
            setEmptyVisible(cartItems.isEmpty())
            updateTotal()
        }

        override fun onError(error: ApiError2?) {
            ToastUtils.show(error?.errorMsg)
        }
    }

    override fun onRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
        load(true)
    }

    override fun onLoadMore(refreshView: PullToRefreshBase<RecyclerView>?) {
        // The cart comes in one page.
        binding.cartList.finishLoad(false, cartItems.isNotEmpty())
    }

    /**
     * Reloads the cart from the error page.
     */
    internal class RetryLoadAction(private val fragment: GlobalCartFragment) : VVICStateView.ReloadClickListener {
        override fun onReloadClick(view: View?) {
            fragment.binding.stateView.hideNetworkError()
            fragment.binding.stateView.hideLoadFailureView()
            fragment.load(true)
        }
    }

    internal class GlobalCartLoadCallback(
        private val isRefresh: Boolean,
        private val fragment: GlobalCartFragment,
        private val hasExistingData: Boolean
    ) : ResultCallback<GlobalCartEntity> {

        override fun onError(exception: ApiError2?) {
            // A failed first load replaces the whole page; a failed page load only marks the list
            val shouldShowFullState = isRefresh && !hasExistingData
            // Example: a refresh with an empty cart fails and the state view takes over the page
            // with a retry button; if the cart already had items, only an error is set on the list
            // and those items stay visible.
            if (shouldShowFullState) {
                if (exception != null && exception.errorCode == -50005) {
                    fragment.binding.stateView.showNetworkError(RetryLoadAction(fragment))
                } else {
                    fragment.binding.stateView.showLoadFailureDefault(RetryLoadAction(fragment))
                }
            } else {
                fragment.binding.cartList.setLoadException(exception?.errorMsg)
            }
        }

        override fun onSuccess(entity: GlobalCartEntity?) {
            // A refresh rebuilds the whole list, shows or hides the empty state, redraws every row
            // and scrolls back to the top.
            if (isRefresh) {
                fragment.setRefreshing(true)
                fragment.applyCartData(entity)
                if (fragment.cartItems.isEmpty()) {
                    fragment.setEmptyVisible(true)
                } else {
                    fragment.setEmptyVisible(false)
                }
                fragment.adapter.notifyDataSetChanged()
                fragment.binding.cartList.refreshableView.scrollToPosition(0)
            } else {
                fragment.binding.cartList.finishLoad(false, true)
            }
        }
    }

    /**
     * defaultIds is the comma-joined string that checkout sent, kept so it can be used again on
     * success.
     */
    internal class CheckoutCallback(
        private val defaultIds: String,
        private val fragment: GlobalCartFragment
    ) : ResultCallback<GlobalCartEidsEntity> {

        override fun onError(exception: ApiError2?) {
            ToastUtils.show(exception?.errorMsg)
        }

        override fun onSuccess(entity: GlobalCartEidsEntity?) {
            // Falls back to the locally selected ids when the server returns none
            val checkoutIds = entity?.ids?.takeIf { it.isNotEmpty() } ?: defaultIds
            // The default order type is turned into a string here and parsed back to an Int in
            // placeOrder; if no entry has isDefault == 1, it is null.
            val checkoutType = entity?.orderTypeList
                ?.firstOrNull { it.isDefault == 1 }
                ?.type
                ?.let { "" + it }
            fragment.placeOrder(
                checkoutIds,
                entity?.dfSupport,
                checkoutType
            )
        }
    }
}
