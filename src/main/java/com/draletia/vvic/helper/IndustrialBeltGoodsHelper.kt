/*
 * Builds a filter popup with two linked lists: industrial belts on one side and the markets of the
 * chosen belt on the other. On creation it requests the belts from a presenter, adds an "all"
 * entry at every level, and fills the shared lists that both adapters read. Choosing a different
 * belt swaps the market list and clears the chosen markets. Confirming joins the chosen markets'
 * names and positive ids into selectedValue and extraValue.
 */
package com.draletia.vvic.helper

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorlavik.lib.base.utils.DensityUtils
import com.lorlavik.lib.base.utils.EmptyCheckUtils
import com.lorlavik.lib.common.network.ApiError2
import com.lorlavik.lib.common.network.ResultCallback
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper
import com.draletia.vvic.R
import com.draletia.vvic.adapter.IndustrialAdapter
import com.draletia.vvic.adapter.IndustrialMarketAdapter
import com.draletia.vvic.adapter.IndustrialSelection
import com.draletia.vvic.entity.IndustrialBeltEntity
import com.draletia.vvic.entity.IndustrialBeltEntity.Item
import com.draletia.vvic.entity.MarketEntity
import com.draletia.vvic.mvp.presenter.IndustrialBeltPresenter

class IndustrialBeltGoodsHelper(val context: Context) : FilterPopupHelper(context), IndustrialSelection {

    private val industrials = mutableListOf<Item>()
    private val markets = mutableListOf<MarketEntity>()
    private val industrialAdapter by lazy {
        IndustrialAdapter(context, industrials, this) {
            // The adapter passes the clicked index. Choosing the belt that is already selected
            // keeps both its market list and the chosen markets.
            industrials[it]?.also { item ->
                if (item != selectedIndustrial) {
                    markets.clear()
                    item.markets?.also() { markets.addAll(it) }

                    selectedMarkets.clear()
                    marketAdapter.notifyDataSetChanged()
                }
            }
        }
    }
    private val marketAdapter by lazy {
        IndustrialMarketAdapter(context, markets, this)
    }

    /**
     * Both adapters receive this helper and read these two selection fields from it.
     */
    override var selectedIndustrial: Item? = null
    override var selectedMarkets: MutableSet<MarketEntity> = mutableSetOf()

    private lateinit var industrialRecycler: RecyclerView
    private lateinit var marketRecycler: RecyclerView

    /**
     * Loading starts as soon as the helper is built, and the results arrive later through the
     * callback.
     */
    init {
        loadData()
    }

    private fun createAllMarket() = MarketEntity().apply {
        bname = "全部物业"
        floors = mutableListOf(createAllFloor())
    }

    private fun createAllFloor() = MarketEntity.Floor().apply { area = "全部楼层/区域" }

    fun getSelectedId() = selectedIndustrial?.id?.toInt() ?: 0

    private fun createAllIndustrial() = Item().apply {
        name = "全部产业带"
        markets = mutableListOf(createAllMarket())
    }

    /**
     * The presenter gets nulls for its other arguments and reports back only through the callback.
     */
    private fun loadData() {
        IndustrialBeltPresenter(null, object : ResultCallback<IndustrialBeltEntity> {
            override fun onSuccess(result: IndustrialBeltEntity?) {
                // Both lists are emptied before refilling, so a reload does not add duplicates. A
                // null result leaves them empty, and the next show then requests the data again.
                industrials.clear()
                markets.clear()
                if (result != null) {
                    result.industrials?.also { populateIndustrials(it) }
                }
            }

            // On an error, the cleared-or-previous lists are left untouched.
            override fun onError(error: ApiError2?) {}
        }, null).requestIndustrialBelts();
    }

    fun reload() {
        loadData()
    }

    override fun getContentLayoutRes() = R.layout.helper_vvic_industrial_belt_goods

    override fun onContentCreated(contentView: View) {
        industrialRecycler = contentView.findViewById(R.id.rv_industrial_belt)
        marketRecycler = contentView.findViewById(R.id.rv_market)

        contentView.findViewById<LinearLayout>(R.id.ll_content).also { content ->
            val params = content.layoutParams as FrameLayout.LayoutParams
            // The content area gets a fixed height of 360dp, converted to pixels for this device.
            params.height = DensityUtils.dp2px(context, 360F)
            content.layoutParams = params
        }

        rootView.findViewById<View>(R.id.view_content).setPadding(0, 0, 0, 0)
    }

    /**
     * This counts as selected when any market is chosen or the chosen belt has a positive id.
     */
    override fun isSelected() = selectedMarkets.isNotEmpty() || (selectedIndustrial?.id?.toInt() ?: 0) > 0

    override fun onClear() {
        // After loading, the first entry is the prepended "all" belt, so clearing returns the
        // popup to that choice.
        selectedIndustrial = industrials[0]
        selectedMarkets.clear()
        selectedValue = null
        extraValue = null

        industrialAdapter.notifyDataSetChanged()
        marketAdapter.notifyDataSetChanged()
    }

    override fun onConfirmed() {
        // With no markets chosen, both values are reset, even if a belt is selected.
        if (EmptyCheckUtils.isCollectionEmpty(selectedMarkets)) {
            selectedValue = null
            extraValue = null
            return
        }

        val names = StringBuilder()
        val ids = StringBuilder()

        // Every name is separated by a comma, and an id is appended only when bid is positive.
        // Example: A (bid 3) and B (bid 7) give "A,B" and "3,7".
        selectedMarkets.forEachIndexed { index, selected ->
            if (index > 0) {
                names.append(",")
            }

            names.append(selected.bname)
            // A market whose bid is not positive still adds its name but no id. This lets names
            // and ids differ in count.
            selected.bid.takeIf { it > 0 }?.also {
                if (ids.isNotEmpty()) ids.append(",")
                ids.append(it)
            }
        }

        selectedValue = names.toString()
        extraValue = ids.toString()
    }

    override fun show(v: View?) {
        // Before any data has loaded, this only triggers a request, and the popup does not open on
        // this call.
        if (industrials.isNotEmpty()) {
            super.show(v)
        } else {
            loadData()
        }
    }

    override fun showPopup() {
        // The adapters are attached here rather than in onContentCreated. The lazy adapters are
        // first created on this access.
        industrialRecycler.adapter = industrialAdapter
        marketRecycler.adapter = marketAdapter

        industrialAdapter.notifyDataSetChanged()
        marketAdapter.notifyDataSetChanged()

        super.showPopup()
    }

    // Prepends an "all" option on every level: floors, markets and industrial belts
    private fun populateIndustrials(data: MutableList<Item>) {
        if (data.isEmpty()) {
            return
        }

        // The incoming list is changed in place. Each market gets an "all" floor first, then each
        // belt gets an "all" market first.
        data.forEach { item ->
            item.markets?.forEach { market ->
                if (market.floors?.isNotEmpty() == true) {
                    market.floors.add(0, createAllFloor())
                } else {
                    market.floors = mutableListOf(createAllFloor())
                }
            }

            if (item.markets?.isNotEmpty() == true) {
                item.markets!!.add(0, createAllMarket())
            } else {
                item.markets = mutableListOf(createAllMarket())
            }
        }

        data.add(0, createAllIndustrial())
        industrials.addAll(data)
        // The prepended "all" belt becomes the default choice. Its markets list holds only the
        // "all" market, so that is what the market list shows at first.
        selectedIndustrial = industrials[0]
        industrials[0]?.markets?.also { markets.addAll(it) }
        marketAdapter.notifyDataSetChanged()
    }

}
