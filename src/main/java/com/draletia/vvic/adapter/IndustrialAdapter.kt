package com.draletia.vvic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draletia.vvic.databinding.IndustrialTowGoodeBinding
import com.draletia.vvic.entity.IndustrialBeltEntity

/**
 * Industrial belts of the belt/market filter popup. The popup keeps the selection; one belt is
 * selected at a time. onClick gets the tapped position before the selection moves to it.
 */
class IndustrialAdapter(
    private val context: Context,
    private val items: List<IndustrialBeltEntity.Item?>,
    private val selection: IndustrialSelection,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<IndustrialAdapter.Holder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(IndustrialTowGoodeBinding.inflateWithRoot(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.textView.text = item?.name
        holder.binding.textView.isSelected = item != null && item == selection.selectedIndustrial
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                onClick(pos)
                selection.selectedIndustrial = items[pos]
                notifyDataSetChanged()
            }
        }
    }

    class Holder(val binding: IndustrialTowGoodeBinding) : RecyclerView.ViewHolder(binding.root)
}
