/*
 * Collapses a stacked header by moving views with translationY, not by relayout, as a RecyclerView
 * scrolls up, and reopens it as the list scrolls back down. layoutDependsOn caches the
 * coordinator, the header, the header's first three children with their heights, and the scrolling
 * view the header depends on. onDependentViewChanged then pushes that view down once so it starts
 * below the header. onNestedPreScroll consumes vertical pre-scroll while any header piece still
 * has room to move, clamping each translation to its limit. applyOffsets jumps to the collapsed
 * limits and reset returns to the expanded start; both do their work only after layoutDependsOn
 * has run.
 */
package com.draletia.vvic.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshBase;

public class LookingSameResultBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    private CoordinatorLayout coordinator;
    private V target;
    private View dependencyView;
    /**
     * Read only by isScrolledToEdge to get the expected top of the first item after the headers;
     * the XML constructor leaves it 0.
     */
    private int spanCount;
    private View firstChild;
    private View secondChild;
    private View thirdChild;
    private int firstHeight = 0;
    private int secondHeight = 0;
    private int thirdHeight = 0;
    /**
     * Larger of firstHeight and secondHeight; with thirdHeight it sets how far the dependency
     * travels when the header collapses.
     */
    private int maxHeight = 0;
    private boolean ready = false;
    //用于标记依赖于behavior的布局是否已经应用了offset
    private boolean offsetApplied = false;
    /**
     * How far the dependency was pushed down to clear the header on first layout; every dependency
     * limit below is measured from it.
     */
    private int overlapOffset = 0;

    public LookingSameResultBehavior(int spanCount) {
        this.spanCount = spanCount;
    }

    public LookingSameResultBehavior(Context context, AttributeSet set) {
        super(context, set);
        spanCount = 0;
    }


    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // Accepts only a purely vertical scroll; an axes value that also carries the horizontal
        // bit is refused.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    /**
     * Jumps to the fully collapsed pose, which is also where upward scrolling stops. With first
     * 300, second 200, third 100 and overlapOffset 400 (maxHeight 300), the first child ends at
     * -400, the second at -300, the third at -400 and the dependency at 0.
     */
    public void applyOffsets() {
        if (secondChild != null) {
            secondChild.setTranslationY(-(secondHeight+ thirdHeight));
        }
        if (firstChild != null) {
            firstChild.setTranslationY(-(firstHeight + thirdHeight));
        }
        if (thirdChild != null) {
            thirdChild.setTranslationY(-(maxHeight + thirdHeight));
        }
        if (dependencyView != null) {
            dependencyView.setTranslationY(overlapOffset - maxHeight - thirdHeight);
        }

    }

    /**
     * 判断滑动控件是否已经滑到顶部
     */
    public boolean isScrolledToEdge(RecyclerView recyclerView) {
        // The cast requires a StaggeredGridLayoutManager; any other layout manager throws
        // ClassCastException here.
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (staggeredGridLayoutManager == null) {
            return false;
        }
        // One entry per span, each the first item fully shown in that span or NO_POSITION (-1);
        // passing null lets the manager allocate the array.
        int[] firstVisibleItemPosition = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Without a HeaderFooterAdapter this returns false, so scrolling always takes the
        // not-at-edge branches of onNestedPreScroll.
        if (adapter instanceof HeaderFooterAdapter) {
            int headerCount = ((HeaderFooterAdapter) adapter).getHeaderCount();
            for (int pos : firstVisibleItemPosition) {
                if (pos == 0) {
                    //如果第一个展示的child position是0，那么判断此child是否是到达了滑动控件的最顶部
                    View firstChild = staggeredGridLayoutManager.findViewByPosition(pos);
                    if (firstChild != null && firstChild.getTop() == 0) {
                        return true;
                    }
                } else if (pos == headerCount) {
                    //如果第一个展示的child position是headerCount，那么判断此child是否到底等于headerCount * spanCount.
                    View firstChild = staggeredGridLayoutManager.findViewByPosition(pos);
                    // Example: with 1 header and spanCount 2 the first data item must sit exactly
                    // 2 px below the list's top; with spanCount 0 it must sit at 0.
                    if (firstChild != null && firstChild.getTop() == headerCount * spanCount) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Clearing offsetApplied lets onDependentViewChanged re-apply the current overlap to the
     * dependency, then each cached child goes back to 0. If that overlap is not positive, the
     * dependency keeps its scrolled translation.
     */
    public void reset() {
        offsetApplied = false;
        if (coordinator != null && target != null && dependencyView != null) {
            onDependentViewChanged(coordinator, target, dependencyView);
            if (firstChild != null) {
                firstChild.setTranslationY(0);
            }
            if (secondChild != null) {
                secondChild.setTranslationY(0);
            }
            if (thirdChild != null) {
                thirdChild.setTranslationY(0);
            }
        }

    }

    /**
     * Besides matching the dependency, this caches the parent, child and matched dependency and re-reads
     * the header heights on every call. Only the first three children are tracked. A GONE first
     * child counts as 0, which stops it moving. Only the first child's margins are included, and
     * its params must be MarginLayoutParams.
     */
    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        this.coordinator = parent;
        this.target = child;
        if (child instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) child;
            int childCount = viewGroup.getChildCount();
            if (childCount > 0) {
                firstChild = viewGroup.getChildAt(0);
                if (firstChild.getVisibility() == View.GONE) {
                    firstHeight = 0;
                } else {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) firstChild.getLayoutParams();
                    int topMargin = layoutParams.topMargin;
                    int bottomMargin = layoutParams.bottomMargin;
                    firstHeight = firstChild.getMeasuredHeight() + topMargin + bottomMargin;
                }
                if (childCount > 1) {
                    secondChild = viewGroup.getChildAt(1);
                    secondHeight = secondChild.getMeasuredHeight();
                    if (childCount > 2) {
                        thirdChild = viewGroup.getChildAt(2);
                        thirdHeight = thirdChild.getMeasuredHeight();
                    }
                }
            }
            // A GONE first child makes maxHeight equal secondHeight. Children absent on a later
            // call keep their earlier cached views and heights.
            maxHeight = Math.max(firstHeight, secondHeight);
        }
        if (dependency instanceof RecyclerView || dependency instanceof PullToRefreshBase) {
            this.dependencyView = dependency;
            return true;
        } else if (dependency instanceof ViewGroup) {
            ViewGroup dependencyGroup = (ViewGroup) dependency;
            int dependencyChildCount = dependencyGroup.getChildCount();
            for (int i = 0; i < dependencyChildCount; i++) {
                View childAt = dependencyGroup.getChildAt(i);
                if (childAt instanceof RecyclerView || childAt instanceof PullToRefreshBase) {
                    // The wrapping ViewGroup itself, not the list inside it, is stored and later
                    // translated.
                    this.dependencyView = dependency;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        // Layout positions ignore translationY, so this is the header's bottom minus the
        // dependency's laid-out top; for example, a bottom of 400 and a top of 0 give 400.
        int overlapOffset = child.getBottom() - dependency.getTop();
        if (overlapOffset > 0) {
            // Applied once so later layout passes don't overwrite translations that scrolling has
            // changed; reset clears the flag.
            if (!offsetApplied) {
                offsetApplied = true;
                this.overlapOffset = overlapOffset;
                dependency.setTranslationY(overlapOffset);
            }
        }
        return true;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // A dy of 0 also falls into the else branch, where it moves nothing.
        if (dy > 0) {
            //向上滑动
            if (target instanceof RecyclerView) {
                if (isScrolledToEdge((RecyclerView) target)) {
                    // firstChild, secondChild, thirdChild and dependencyView are used without null
                    // checks in this method, so the header needs three children and a matched
                    // dependency.
                    float dependencyTranslationY = dependencyView.getTranslationY();
                    if (dependencyTranslationY > overlapOffset - maxHeight - thirdHeight) {
                        // Reporting dy as consumed keeps the RecyclerView from also scrolling by
                        // it.
                        consumed[1] += dy;
                        dependencyView.setTranslationY(Math.max(dependencyTranslationY - dy, overlapOffset - maxHeight - thirdHeight));
                        float firstTranslationY = firstChild.getTranslationY();
                        if (firstHeight > 0 && firstTranslationY > -(firstHeight + thirdHeight)) {
                            firstChild.setTranslationY(Math.max(firstTranslationY - dy, -(firstHeight + thirdHeight)));
                        }
                        float secondTranslationY = secondChild.getTranslationY();
                        if (secondTranslationY > -secondHeight) {
                            //第一个明显高于第二个时，按高度比例减慢第二个的滑动
                            float dyTemp = dy;
                            // Example: first 300 and second 200 give 240 > 200, so dyTemp =
                            // (200/300)/0.85 * dy, about 0.78 * dy; a dy of 20 moves the second
                            // child about 15.7 px.
                            if (firstHeight > 0 && secondHeight > 0 && firstHeight * 0.8 > secondHeight) {
                                dyTemp = ((float) secondHeight / firstHeight) / 0.85f * dy;
                            }
                            secondChild.setTranslationY(Math.max(secondTranslationY - dyTemp, -secondHeight));
                        } else {

                            secondChild.setTranslationY(-(secondHeight + thirdHeight));
                        }

                        float thirdTranslationY = thirdChild.getTranslationY();
                        if (thirdTranslationY > -(maxHeight + thirdHeight)) {
                            thirdChild.setTranslationY(Math.max(thirdTranslationY - dy, -(maxHeight + thirdHeight)));
                        }
                        // Uses the third child's value from before this step; once it was already
                        // past -maxHeight, the second child is forced to its collapsed limit.
                        if (thirdTranslationY < -maxHeight) {
                            secondChild.setTranslationY(-(secondHeight + thirdHeight));
                        }

                    }
                } else {
                    // Away from the list top the header still collapses until the third child
                    // reaches its limit, and every view moves by the full dy.
                    float thirdTranslationY = thirdChild.getTranslationY();
                    if (thirdTranslationY > -(maxHeight+thirdHeight)) {
                        consumed[1] += dy;
                        thirdChild.setTranslationY(Math.max(thirdTranslationY - dy, -(maxHeight+thirdHeight)));
                        float secondTranslationY = secondChild.getTranslationY();
                        if (secondTranslationY > -(secondHeight+thirdHeight)) {
                            secondChild.setTranslationY(Math.max(secondTranslationY - dy, -(secondHeight+thirdHeight)));
                        }
                        float firstTranslationY = firstChild.getTranslationY();
                        if (firstHeight > 0 && firstTranslationY > -(firstHeight+thirdHeight)) {
                            firstChild.setTranslationY(Math.max(firstTranslationY - dy, -(firstHeight+thirdHeight)));
                        }
                        float dependencyTranslationY = dependencyView.getTranslationY();
                        if (dependencyTranslationY > overlapOffset - maxHeight-thirdHeight) {
                            dependencyView.setTranslationY(Math.max(dependencyTranslationY - dy, overlapOffset - maxHeight-thirdHeight));
                        }
                    }
                }
            }
        } else {
            //向下滑动
            if (target instanceof RecyclerView) {
                if (isScrolledToEdge((RecyclerView) target)) {
                    float firstTranslationY = firstChild.getTranslationY();
                    // Expanding at the edge needs a first child taller than the second and still
                    // shifted up; otherwise nothing is consumed. Because dy is negative here,
                    // subtracting it moves views down, clamped at 0, and the dependency at
                    // overlapOffset.
                    if (firstHeight > 0 && firstHeight > secondHeight && firstTranslationY < 0) {
                        consumed[1] += dy;
                        firstChild.setTranslationY(Math.min(firstTranslationY - dy, 0));
                        float secondTranslationY = secondChild.getTranslationY();
                        if (secondTranslationY < 0) {
                            secondChild.setTranslationY(Math.min(secondTranslationY - dy, 0));
                        }
                        float dependencyTranslationY = dependencyView.getTranslationY();
                        if (dependencyTranslationY < overlapOffset) {
                            dependencyView.setTranslationY(Math.min(dependencyTranslationY - dy, overlapOffset));
                        }
                        float thirdTranslationY = thirdChild.getTranslationY();
                        if (thirdTranslationY < 0) {
                            thirdChild.setTranslationY(Math.min(thirdTranslationY - dy, 0));
                        }
                    }
                } else {
                    float thirdTranslationY = thirdChild.getTranslationY();
                    // Away from the top the header reopens only partly: the third and first
                    // children stop at -max(maxHeight - secondHeight, 0). For example, first 300
                    // and second 200 stop them at -100, while the second child returns to 0.
                    if (thirdTranslationY < -Math.max(maxHeight - secondHeight, 0)) {
                        consumed[1] += dy;
                        thirdChild.setTranslationY(Math.min(thirdTranslationY - dy, -Math.max(maxHeight - secondHeight, 0)));
                        float secondTranslationY = secondChild.getTranslationY();
                        if (secondTranslationY < 0) {
                            secondChild.setTranslationY(Math.min(secondTranslationY - dy, 0));
                        }

                        float firstTranslationY = firstChild.getTranslationY();
                        if (firstHeight > 0 && firstTranslationY < -Math.max(maxHeight - secondHeight, 0)) {
                            firstChild.setTranslationY(Math.min(firstChild.getTranslationY() - dy, -Math.max(maxHeight - secondHeight, 0)));
                        }
                        float dependencyTranslationY = dependencyView.getTranslationY();
                        // On this path the dependency's lower limit is secondHeight + thirdHeight,
                        // not overlapOffset.
                        if (dependencyTranslationY < secondHeight+thirdHeight) {
                            dependencyView.setTranslationY(Math.min(dependencyTranslationY - dy, secondHeight+thirdHeight));
                        }
                    }
                }
            }

        }
    }

}
