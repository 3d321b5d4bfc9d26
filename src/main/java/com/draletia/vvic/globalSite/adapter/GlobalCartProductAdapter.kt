/*
 * Binds cart product entries to swipeable list rows, each with a content view and a 130dp side
 * menu exposed through SwipeTouchHelper.Swipeable. onBindViewHolder fills the row from the product
 * at that position and stores the product on the holder. The click handlers set up once per holder
 * read that stored product, so they act on whatever row the holder currently shows. The four
 * callbacks are plain nullable fields supplied through setters. The last row also gets an outline
 * that rounds only its bottom corners.
 */
package com.draletia.vvic.globalSite.adapter

import android.content.Context
import android.graphics.Outline
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorlavik.lib.base.utils.DensityUtils
import com.lorlavik.lib.ui.swipe.SwipeAdapter
import com.lorlavik.lib.ui.swipe.SwipeTouchHelper
import com.lorlavik.module.base.business.PriceDisplayHelper
import com.draletia.vvic.R
import com.draletia.vvic.databinding.ItemGlobalCartProductBinding
import com.draletia.vvic.entity.GlobalCartEntity.Product
import com.draletia.vvic.globalSite.activity.GlobalProductDetailActivity

/**
 * The list is read directly on every bind and count, so any change to it must be followed by a
 * RecyclerView notify call.
 */
class GlobalCartProductAdapter(
    private val context: Context,
    private val dataList: List<Product>
) : SwipeAdapter<GlobalCartProductAdapter.ProductViewHolder>() {

    /**
     * Each callback stays null until its setter is called, and a null callback makes that click do
     * nothing.
     */
    private var onProductCheckClickListener: ((Product) -> Unit)? = null
    private var onSkuClickListener: ((Product) -> Unit)? = null
    private var onMoveToFavoriteListener: ((Product) -> Unit)? = null
    private var onDeleteListener: ((Product) -> Unit)? = null

    inner class ProductViewHolder(val binding: ItemGlobalCartProductBinding) : RecyclerView.ViewHolder(binding.root), SwipeTouchHelper.Swipeable {
        /**
         * Set in onBindViewHolder before the row can be clicked; the listeners read it at click
         * time rather than capturing it, which keeps them correct after recycling.
         */
        lateinit var item: Product
        init {
            binding.clProductRoot.setOnClickListener {
                // A product with an empty item_id opens no detail page.
                if (!TextUtils.isEmpty(item.item_id)) {
                    GlobalProductDetailActivity.start(item.item_id, "")
                }
            }

            binding.imageView.setOnClickListener {
                onProductCheckClickListener?.invoke(item)
            }

            binding.linearLayout1.setOnClickListener {
                onSkuClickListener?.invoke(item)
            }

            binding.textView6.setOnClickListener {
                onMoveToFavoriteListener?.invoke(item)
            }

            binding.textView5.setOnClickListener{
                onDeleteListener?.invoke(item)
            }

        }
        override fun getContentView(): View = binding.clProductRoot
        /**
         * 130dp converted to pixels for the current screen density.
         */
        override fun getMenuWidth(): Float = DensityUtils.dp2px(context, 130f).toFloat()
        override fun getMenuView(): View = binding.slideItemView

    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = dataList[position]
        holder.item = item

        holder.binding.imageView.isSelected = item.isSelect == 1

        // The check box can be toggled only when crossBorderAddCart is 1 and id is non-empty;
        // disabled boxes are dimmed to 35% alpha.
        holder.binding.imageView.isEnabled = item.crossBorderAddCart == 1 && !item.id.isNullOrEmpty()
        holder.binding.imageView.alpha = if (holder.binding.imageView.isEnabled) 1.0f else 0.35f

        holder.binding.textView7.text = item.title.orEmpty()

        holder.binding.textView2.text = buildSpecText(item)
        // For example, amount 3 shows as "x3".
        holder.binding.textView3.text = "x" + item.amount.toString()
        holder.binding.textView1.text = formatArtNo(item.art_no)

        // 处理 linearLayout2 的 ClipToOutline
        setImageClipped(holder, position == dataList.lastIndex)

        // With prices shown, symbol "$" and price "12.50" display as "$12.50"; otherwise the login
        // prompt string replaces the price.
        if(PriceDisplayHelper.isPriceShown()){
            holder.binding.textView4.text = "${item.currencySymbol.orEmpty()}${resolveDiscountPrice(item)}"
        }else{
            holder.binding.textView4.setText(R.string.lib_ui_vvic_check_price_by_login)
        }

        // The same placeholder drawable covers both loading and failure.
        val url = DensityUtils.getImageUrl(item.item_type, item.index_img_url)
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.lib_common_image_placeholder)
            .error(R.drawable.lib_common_image_placeholder)
            .into(holder.binding.squareImageView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = DataBindingUtil.inflate<ItemGlobalCartProductBinding>(
            LayoutInflater.from(context),
            R.layout.item_global_cart_product,
            parent,
            false
        )
        return ProductViewHolder(binding)
    }

    fun setOnProductCheckClickListener(listener: ((Product) -> Unit)?) {
        this.onProductCheckClickListener = listener
    }

    fun setOnSkuClickListener(listener: ((Product) -> Unit)?) {
        this.onSkuClickListener = listener
    }

    fun setOnDeleteListener(listener: ((Product) -> Unit)?) {
        this.onDeleteListener = listener
    }

    fun setOnMoveToFavoriteListener(listener: ((Product) -> Unit)?) {
        this.onMoveToFavoriteListener = listener
    }

    private fun setImageClipped(holder: ProductViewHolder, isLast: Boolean) {
        val cornerRadius = DensityUtils.dp2px(context, 12f).toFloat()

        // Both clipping and provider are reset on every bind because holders are reused, so a
        // holder that once showed the last row does not keep its rounded clipping.
        holder.binding.linearLayout2.clipToOutline = isLast
        holder.binding.linearLayout2.outlineProvider = if (isLast) {
            RoundOutlineProvider(cornerRadius)
        } else {
            null
        }
    }

    /**
     * Uses globalDiscountPrice when non-empty, falls back to discount_price, and returns "" when
     * both are null.
     */
    private fun resolveDiscountPrice(item: Product): String {
        return if (!item.globalDiscountPrice.isNullOrEmpty()) {
            item.globalDiscountPrice
        } else {
            item.discount_price ?: ""
        }
    }

    /**
     * Null or empty input returns null, so the caller skips it; the literal values "nocolor" and
     * "nosize" are swapped for the given label.
     */
    private fun pickOption(value: String?, unsetLabel: String): String? {
        val raw = value ?: return null
        if (raw.isEmpty()) {
            return null
        }

        return if (raw == "nocolor" || raw == "nosize") unsetLabel else raw
    }

    /**
     * For example, color "red" and size "nosize" give "red；" followed by the one-size label; with
     * both empty the result is "".
     */
    private fun buildSpecText(item: Product): String {
        val parts = mutableListOf<String>()

        pickOption(item.color, context.getString(R.string.str_g_image_color))?.let { parts.add(it) }
        pickOption(item.size, context.getString(R.string.str_g_one_size))?.let { parts.add(it) }

        return parts.joinToString(separator = "；")
    }

    /**
     * A null or empty value gives ""; a value already containing "#" is shown as is, and others
     * are wrapped by the format_art_no string resource.
     */
    private fun formatArtNo(artNo: String?): String {
        if (artNo.isNullOrEmpty()) {
            return ""
        }

        return if (artNo.contains("#")) {
            artNo
        } else {
            context.getString(R.string.format_art_no, artNo)
        }
    }

    /**
     * 自定义 ViewOutlineProvider 实现圆角效果。
     * @param cornerRadius 圆角半径（像素）。
     */
    class RoundOutlineProvider(private val cornerRadius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Starting the rectangle one radius above the view pushes the top rounded corners out
            // of view, so only the bottom corners show. With a 36px radius the rectangle runs from
            // y = -36 to the view height.
            val testX = -cornerRadius.toInt()
            outline.setRoundRect(
                0,
                testX,
                view.width,
                view.height,
                cornerRadius
            )
        }
    }

}
