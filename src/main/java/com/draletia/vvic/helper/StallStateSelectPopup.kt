/*
 * Shows a filter popup that lists categories from RankingV2CatePresenter in a three-column grid
 * and keeps one chosen item. The first call to show, while the list is empty, only starts the
 * request and does not open the popup. A later show opens it, and showPopup builds the adapter
 * once over the same dataList. A tap in the grid sets selected and calls confirm. onConfirmed
 * copies the chosen name and value into selectedValue and extraValue.
 */
package com.draletia.vvic.helper

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlavik.lib.base.utils.DensityUtils
import com.lorlavik.lib.base.utils.SizeUtils
import com.lorlavik.lib.common.network.ApiError2
import com.lorlavik.lib.common.network.ResultCallback
import com.lorlavik.lib.ui.popupFilter.FilterAdapter
import com.lorlavik.lib.ui.popupFilter.FilterItem
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper
import com.draletia.vvic.R
import com.draletia.vvic.entity.RankingV2CateEntity
import com.draletia.vvic.mvp.presenter.RankingV2CatePresenter

/**
 * 档口状态选择
 */
class StallStateSelectPopup(val ctx: Context) : FilterPopupHelper(ctx) {

    /**
     * Filled only by loadCategories and cleared on each successful response; the adapter is built
     * on this same list instance.
     */
    private val dataList = arrayListOf<FilterItem>()

    /**
     * Holds the current choice, and stays null until the first load or a tap.
     */
    var selected: FilterItem? = null

    private var selectAdapter: StallStateSelectAdapter? = null

    private var rvDataList: RecyclerView? = null

    override fun getContentLayoutRes(): Int = R.layout.helper_vvic_stall_state_select_layout

    override fun onContentCreated(contentView: View?) {
        // Assumes a non-null content view and sets a fixed 220dp list height under a 4dp top
        // margin.
        rvDataList = contentView!!.findViewById(R.id.rv_data_list)
        val lp = rvDataList?.layoutParams as FrameLayout.LayoutParams
        lp.topMargin = SizeUtils.dp4
        lp.height = DensityUtils.dp2px(context, 220f)
        rvDataList?.layoutParams = lp
        // The button row is hidden, so a choice is confirmed straight from a tap in the grid.
        buttonView.visibility = View.GONE
    }

    override fun onClear() {
    }

    /**
     * For an item with name "A" and value 7 this gives selectedValue "A" and extraValue "7"; with
     * no selection both are set to null.
     */
    override fun onConfirmed() {
        val data = selected
        if (data != null) {
            selectedValue = "${data.name}"
            extraValue = "${data.value}"
        } else {
            selectedValue = null
            extraValue = null
        }
    }

    /**
     * An item whose value is "0" reports as not selected, the same as having no item at all.
     */
    override fun isSelected(): Boolean {
        return selected != null && selected!!.value != "0"
    }

    override fun show(parentView: View?) {
        // With no data, the caller must call show again after the request succeeds, because
        // loadCategories never opens the popup.
        if (dataList.isNotEmpty()) {
            super.show(parentView)
        } else {
            loadCategories()
        }
    }

    override fun showPopup() {
        // The adapter has to be attached before the parent class displays the popup.
        initAdapter()
        super.showPopup()
    }

    private fun loadCategories() {
        RankingV2CatePresenter(null, object : ResultCallback<RankingV2CateEntity> {
            override fun onError(error: ApiError2?) {
            }

            override fun onSuccess(entity: RankingV2CateEntity?) {
                dataList.clear()
                if (entity != null) {
                    entity.categoryList?.let { datas ->
                        for (data in datas) {
                            dataList.add(FilterItem(data.name, data.id))
                        }
                        // Preselects the first item only when nothing is chosen, so a reload keeps
                        // an earlier choice; onConfirmed then fills the output values without any
                        // UI step.
                        if (selected == null && dataList.isNotEmpty()) {
                            selected = dataList[0]
                            onConfirmed()
                        }
                    }
                }
            }
        }, null).requestRankingCates()
    }

    private fun initAdapter() {
        // Created once, and relies on rvDataList having been set in onContentCreated.
        if (selectAdapter == null) {
            selectAdapter =
                StallStateSelectAdapter(R.layout.lib_ui_item_filter_select_grid_layout, this, context, dataList)
            rvDataList!!.layoutManager = GridLayoutManager(ctx, 3)
            rvDataList!!.adapter = selectAdapter
        }
    }

    /**
     * Sets the choice from code: it updates the highlight through syncSelected and fills the
     * output values without calling confirm.
     */
    fun select(data: FilterItem) {
        selected = data
        syncSelected(isSelected())
        onConfirmed()
    }

    private class StallStateSelectAdapter(layoutId: Int, private val popup: StallStateSelectPopup, context: Context,
                                          data: MutableList<FilterItem>) : FilterAdapter(context, data, layoutId) {
        override fun isItemSelected(bean: FilterItem?): Boolean {
            // When nothing is chosen, the first list item is drawn as selected.
            if (popup.selected == null && popup.dataList[0] == bean) {
                return true
            }
            // Items are matched by value rather than by identity.
            return popup.selected?.value == bean?.value
        }

        override fun onItemClick(bean: FilterItem?) {
            popup.selected = bean
            popup.confirm()
        }
    }

}
