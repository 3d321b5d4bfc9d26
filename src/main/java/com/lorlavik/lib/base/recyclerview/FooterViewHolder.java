/*
 * Plain footer view holder; HeaderFooterAdapter hands back these stored instances directly.
 */
package com.lorlavik.lib.base.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FooterViewHolder extends RecyclerView.ViewHolder{
    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
