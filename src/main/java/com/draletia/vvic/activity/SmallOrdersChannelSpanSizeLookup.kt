/*
 * Grid spacing decoration, passing 0 as the third argument, that reports span size 2 for every
 * position.
 */
package com.draletia.vvic.activity

import app.spacing.GridSpacingDecoration

class SmallOrdersChannelSpanSizeLookup constructor(
    spacing: Int,
    topSpacing: Int,
    spanCount: Int,
    edgeSpacing: Int,
) : GridSpacingDecoration(spacing, topSpacing, 0, spanCount, edgeSpacing) {
    override fun getSpanSize(pos: Int): Int {
        return 2
    }
}
