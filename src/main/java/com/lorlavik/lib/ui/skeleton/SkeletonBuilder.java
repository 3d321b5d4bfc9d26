/*
 * Swaps placeholder layouts in for real content while data loads, and swaps the content back
 * afterwards. bindRecyclerView and bindView return builders that collect settings. Their show
 * builds a SkeletonScreen and shows it right away, and the caller keeps that screen to call hide
 * later. For a list, a placeholder adapter stands in for the real adapter; for a single view, an
 * inflated placeholder takes the view's slot in its parent.
 */
package com.lorlavik.lib.ui.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 骨架屏入口：列表用 count 行占位布局顶替真实 adapter；单个 View 用占位布局顶替它在父布局中的位置。
 * 占位布局自己画灰块，不做闪光动画（shimmer、angle、duration、color 只记下不使用）
 */
public final class SkeletonBuilder {
    /**
     * No instances; callers use the static entry points.
     */
    private SkeletonBuilder() {
    }

    public static RecyclerViewBuilder bindRecyclerView(RecyclerView recyclerView) {
        return new RecyclerViewBuilder(recyclerView);
    }

    public static ViewBuilder bindView(View view) {
        return new ViewBuilder(view);
    }

    public static class RecyclerViewBuilder {
        private final RecyclerView recyclerView;
        /**
         * Null unless adapter(...) is called, in which case hide leaves the list with no adapter.
         */
        private RecyclerView.Adapter<?> adapter;
        /**
         * Number of placeholder rows used when count isn't set.
         */
        private int count = 10;
        private int layoutRes;
        /**
         * On by default.
         */
        private boolean frozen = true;

        RecyclerViewBuilder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** 真实数据的 adapter，hide() 时装回 */
        public RecyclerViewBuilder adapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        public RecyclerViewBuilder shimmer(boolean shimmer) {
            return this;
        }

        public RecyclerViewBuilder angle(int angle) {
            return this;
        }

        /** 显示期间列表不响应触摸 */
        public RecyclerViewBuilder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        public RecyclerViewBuilder duration(int duration) {
            return this;
        }

        public RecyclerViewBuilder count(int count) {
            this.count = count;
            return this;
        }

        /**
         * Row layout inflated for each placeholder row.
         */
        public RecyclerViewBuilder load(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * Each call builds and shows a new screen; an earlier screen is not hidden.
         */
        public SkeletonScreen show() {
            SkeletonScreen screen = new RecyclerViewSkeleton(recyclerView, adapter, layoutRes, count, frozen);
            screen.show();
            return screen;
        }
    }

    public static class ViewBuilder {
        private final View view;
        private int layoutRes;

        ViewBuilder(View view) {
            this.view = view;
        }

        public ViewBuilder load(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public ViewBuilder shimmer(boolean shimmer) {
            return this;
        }

        public ViewBuilder duration(int duration) {
            return this;
        }

        public ViewBuilder color(@ColorRes int color) {
            return this;
        }

        public ViewBuilder angle(int angle) {
            return this;
        }

        /**
         * Each call builds and shows a new screen for the view.
         */
        public SkeletonScreen show() {
            SkeletonScreen screen = new ViewSkeleton(view, layoutRes);
            screen.show();
            return screen;
        }
    }

    private static class RecyclerViewSkeleton implements SkeletonScreen {
        private final RecyclerView recyclerView;
        private final RecyclerView.Adapter<?> actualAdapter;
        /**
         * Shows count copies of layoutRes with no data bound.
         */
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> placeholderAdapter;
        private final boolean frozen;

        RecyclerViewSkeleton(RecyclerView recyclerView, RecyclerView.Adapter<?> actualAdapter, int layoutRes, int count, boolean frozen) {
            this.recyclerView = recyclerView;
            this.actualAdapter = actualAdapter;
            this.frozen = frozen;
            placeholderAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View item = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                    // ViewHolder is abstract, so an empty anonymous subclass wraps the row.
                    return new RecyclerView.ViewHolder(item) {
                    };
                }

                // Nothing to bind: rows show only what their layout draws.
                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    return count;
                }
            };
        }

        @Override
        public void show() {
            // Replaces whatever adapter the list had; hide puts back actualAdapter, not that
            // earlier one.
            recyclerView.setAdapter(placeholderAdapter);
            // While set, suppressLayout stops layout passes, and RecyclerView ignores touch and
            // scroll.
            if (frozen) recyclerView.suppressLayout(true);
        }

        @Override
        public void hide() {
            // Unsuppresses before swapping so the real adapter's layout is not held back; when the
            // list was never frozen, this call has no effect.
            recyclerView.suppressLayout(false);
            recyclerView.setAdapter(actualAdapter);
        }
    }

    private static class ViewSkeleton implements SkeletonScreen {
        private final View view;
        private final int layoutRes;
        /**
         * Set by show and cleared by a successful hide; a non-null value blocks a second show.
         */
        private View placeholder;

        ViewSkeleton(View view, int layoutRes) {
            this.view = view;
            this.layoutRes = layoutRes;
        }

        @Override
        public void show() {
            // Does nothing if the placeholder is already showing or the view has no ViewGroup
            // parent.
            if (placeholder != null || !(view.getParent() instanceof ViewGroup)) return;
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            // Inflated against the parent only to build matching layout params, without attaching.
            // The real view's params are then applied, so the placeholder takes its size and
            // position rules.
            placeholder = LayoutInflater.from(view.getContext()).inflate(layoutRes, parent, false);
            placeholder.setLayoutParams(view.getLayoutParams());
            // Removed and inserted at the same index so that sibling order is kept.
            parent.removeViewAt(index);
            parent.addView(placeholder, index);
        }

        @Override
        public void hide() {
            // Does nothing if no placeholder is showing or it has been detached.
            if (placeholder == null || !(placeholder.getParent() instanceof ViewGroup)) return;
            ViewGroup parent = (ViewGroup) placeholder.getParent();
            int index = parent.indexOfChild(placeholder);
            parent.removeViewAt(index);
            // The real view goes back into the placeholder's current slot.
            parent.addView(view, index);
            placeholder = null;
        }
    }
}
