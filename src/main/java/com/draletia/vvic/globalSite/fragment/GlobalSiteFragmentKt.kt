/*
 * Creates a GlobalCartFragment holding an empty, non-null arguments Bundle.
 */
@file:JvmName("GlobalSiteFragmentKt")

package com.draletia.vvic.globalSite.fragment

import android.os.Bundle

fun createBlankFragment(): GlobalCartFragment {
    return GlobalCartFragment().apply {
        arguments = Bundle()
    }
}
