/*
 * Plain header view holder; HeaderFooterAdapter hands back these stored instances directly.
 */
package com.lorlavik.lib.base.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder{
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
