package com.draletia.vvic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draletia.vvic.databinding.IndustrialTowBinding
import com.draletia.vvic.entity.MarketEntity

/**
 * Markets of the selected industrial belt in the belt/market filter popup. Several markets can be
 * selected; the first entry is the "all markets" option, which clears the selection.
 */
class IndustrialMarketAdapter(
    private val context: Context,
    private val markets: List<MarketEntity>,
    private val selection: IndustrialSelection
) : RecyclerView.Adapter<IndustrialMarketAdapter.Holder>() {

    override fun getItemCount(): Int = markets.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(IndustrialTowBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val market = markets[position]
        val selected = selection.selectedMarkets
        holder.binding.textView.text = market.bname
        // With nothing picked, the "all markets" entry shows as selected.
        holder.binding.textView.isSelected = if (position == 0) selected.isEmpty() else selected.contains(market)
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                val current = selection.selectedMarkets
                if (pos == 0) {
                    current.clear()
                } else if (!current.remove(markets[pos])) {
                    current.add(markets[pos])
                }
                notifyDataSetChanged()
            }
        }
    }

    class Holder(val binding: IndustrialTowBinding) : RecyclerView.ViewHolder(binding.root)
}
