/*
 * Data-binding adapters that map custom layout attributes onto single view setters. @JvmStatic
 * lets generated binding code call them without an instance, and each call applies one value with
 * no shared state.
 */
package com.draletia.vvic.ui.widget

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.draletia.vvic.R
import kotlin.jvm.JvmStatic

object ViewBindingAdapter {

    @JvmStatic
    @BindingAdapter("intTextStyle")
    fun setTextStyle(textView: TextView, textStyle: Int) {
        // Starting from the current typeface keeps its family, e.g. style 1 gives bold. Passing
        // the style to setTypeface lets Android fake bold or italic when the family lacks it.
        textView.setTypeface(Typeface.create(textView.typeface, textStyle), textStyle)
    }

    @JvmStatic
    @BindingAdapter("viewBackground")
    fun setViewBackground(view: View, backgroundRes: Int) {
        view.setBackgroundResource(backgroundRes)
    }

    @JvmStatic
    @BindingAdapter("viewEnabled")
    fun setViewEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic
    @BindingAdapter("viewVisibility")
    fun setViewVisibility(view: View, visible: Boolean) {
        // False uses GONE, so the view also gives up its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("viewInvisible")
    fun setViewInvisible(view: View, visible: Boolean) {
        // False uses INVISIBLE, so the view keeps its space while hidden.
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @BindingAdapter("loadImage")
    fun loadImage(view: ImageView, url: String?) {
        // The error drawable is the placeholder, so a failed or null URL leaves the placeholder
        // showing.
        Glide.with(view.context)
                .load(url)
                .placeholder(R.drawable.lib_common_image_placeholder)
                .error(R.drawable.lib_common_image_placeholder)
                .into(view)

    }

    @JvmStatic
    @BindingAdapter("viewSelect")
    fun setViewSelect(view: View, select: Boolean) {
        view.isSelected = select
    }
}
