/*
 * Bottom-anchored dialog that lists floors in a RecyclerView and reports the chosen floor back
 * through onSelectMarket. The binding is inflated and installed in init. The window is then pinned
 * to the bottom at full screen width and 400 dp high. The cancel label both dismisses the dialog
 * and passes adapter.selectedFloor(), which may be null.
 */
package com.draletia.vvic.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlavik.lib.base.utils.DensityUtils
import com.draletia.vvic.R
import com.draletia.vvic.adapter.MarketFloorAdapter2
import com.draletia.vvic.databinding.DialogMarketByIndustrialBinding
import com.draletia.vvic.entity.MarketByIndustrialEntity
import app.constants.ScreenMetrics

class MarketFloorDialog(
    val ctx: Context,
    val list: List<MarketByIndustrialEntity.Floor>,
    val selected: MarketByIndustrialEntity.Floor?,
    val onSelectMarket: (MarketByIndustrialEntity.Floor?) -> Unit
) : Dialog(ctx, R.style.lib_ui_bottom_dialog_no_background) {

  /**
   * Created on first access inside init, when list and selected are already set by the
   * constructor.
   */
  private val adapter: MarketFloorAdapter2 by lazy {
    MarketFloorAdapter2(ctx, list, selected)
  }
  var vb: DialogMarketByIndustrialBinding

  init {
    vb = DataBindingUtil.inflate(
        LayoutInflater.from(ctx),
        R.layout.dialog_market_by_industrial,
        null,
        false
    )
    setContentView(vb.root)
    val window = window
    val attributes = window!!.attributes
    window.setGravity(Gravity.BOTTOM)
    attributes.width = ScreenMetrics.screenWidth
    attributes.height = DensityUtils.dp2px(ctx, 400.0f)
    vb.run {
      labelConfirm.text = "选择楼层"
      industryList.layoutManager = LinearLayoutManager(ctx)
      industryList.adapter = adapter
      labelCancel.setOnClickListener {
        dismiss()
        onSelectMarket(adapter.selectedFloor())
      }
    }

  }
}
