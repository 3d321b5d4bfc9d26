/*
 * Three ItemTouchUIUtil strategies for drawing an item while it is swiped or dragged.
 * DefaultItemUi hides the real view and paints a translated copy onto the RecyclerView canvas.
 * OverlayItemUi instead moves the view itself with translation. ElevationOverlayItemUi extends the
 * overlay approach by lifting the active item above its siblings. It keeps the previous elevation
 * in a view tag and restores it in clearView. Each strategy depends on clearView being called at
 * the end of a gesture to undo what onSelected or onDraw changed.
 */
package com.lorlavik.lib.ui.swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.R;

class SwipeItemUiImpls {

    static class DefaultItemUi implements ItemTouchUIUtil {

        /**
         * The save/restore pair keeps the translation from affecting anything drawn later on the
         * same canvas.
         */
        private void drawTranslated(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY) {
            canvas.save();
            canvas.translate(dX, dY);
            recyclerView.drawChild(canvas, view, 0);
            canvas.restore();
        }

        @Override
        public void onSelected(View view) {
            // The view is hidden here and made visible again in clearView.
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // onDraw handles every state except drag, and onDrawOver handles only drag, so a given action state
            // is drawn by just one of the two.
            if (actionState != ItemTouchHelper.ACTION_STATE_DRAG) {
                drawTranslated(c, recyclerView, view, dX, dY);
            }
        }

        @Override
        public void clearView(View view) {
            // This undoes the hiding done in onSelected; without it the recycled item would stay
            // invisible.
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // The dragged copy is painted in onDrawOver, so it appears above the other children.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                drawTranslated(c, recyclerView, view, dX, dY);
            }
        }

    }

    /**
     * Draws nothing on the canvas; the view's own translation places it, so onSelected and
     * onDrawOver have nothing to do.
     */
    static class OverlayItemUi implements ItemTouchUIUtil {

        @Override
        public void onSelected(View view) {
        }

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            ViewCompat.setTranslationX(view, dX);
            ViewCompat.setTranslationY(view, dY);
        }

        @Override
        public void clearView(View view) {
            // Both axes are reset so a reused view appears at its laid-out position.
            ViewCompat.setTranslationX(view, 0f);
            ViewCompat.setTranslationY(view, 0f);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        }

    }

    static class ElevationOverlayItemUi extends OverlayItemUi {

        /**
         * Skips the item itself and never returns less than 0. For example, siblings at elevations
         * 2 and 4 give 4, so the item is raised to 5.
         */
        private float findMaxElevation(RecyclerView recyclerView, View itemView) {
            final int childCount = recyclerView.getChildCount();
            float max = 0;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                if (child == itemView) {
                    continue;
                }
                final float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
            return max;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (isCurrentlyActive) {
                // The tag marks the gesture: only the first active frame stores the original
                // elevation and raises the view, and later frames find the tag set and skip it.
                // The float is boxed, which is the type clearView checks for.
                Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    final float newElevation = 1f + findMaxElevation(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            super.onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void clearView(View view) {
            // The tag is cleared even when no Float was stored, so the next gesture records a
            // fresh original elevation.
            final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (tag != null && tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
            super.clearView(view);
        }

    }

}
