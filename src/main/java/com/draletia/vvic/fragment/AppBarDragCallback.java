/*
 * Supplies an AppBarLayout.Behavior drag callback whose canDrag returns true for every app bar.
 */
package com.draletia.vvic.fragment;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

class AppBarDragCallback extends AppBarLayout.Behavior.DragCallback {
    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return true;
    }
}
