/*
 * Collapses a three-part header with translationY as a RecyclerView scrolls up and reopens it on
 * the way down, reporting progress as collapse states to an optional listener. layoutDependsOn
 * caches the coordinator, the header, the header's first three children, their heights and the
 * dependency. onDependentViewChanged shrinks the dependency once by the third child's height and
 * pushes it below the header once. onNestedPreScroll then moves the header children and the
 * dependency by the scroll delta within clamps. Collapse state is kept only while a listener is
 * set, and a notice is sent only when the state changes.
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

import appbar.AppBarStates;

public class ProductSearchResultBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    private CoordinatorLayout coordinator;
    private V target;
    private View dependencyView;
    /**
     * Assigned only inside listener checks, so without a listener it stays IDLE; comparing against
     * it sends each state once per change rather than on every scroll step.
     */
    private AppBarStates.CollapseState state = AppBarStates.CollapseState.IDLE;
    private OnOffsetChangedListener offsetListener;
    private int spanCount;
    private View firstChild;
    private View secondChild;
    private View thirdChild;
    private int firstHeight = 0;
    private int secondHeight = 0;
    private int thirdHeight = 0;
    private int maxHeight = 0;
    /**
     * Guards the one-time shrink of the dependency; reset does not clear it, so the shrink happens
     * at most once per behavior.
     */
    private boolean heightAdjusted = false;
    //用于标记依赖于behavior的布局是否已经应用了offset
    private boolean offsetApplied = false;
    /**
     * How far the dependency was pushed down to clear the header; the dependency's collapsed limit
     * is this minus maxHeight.
     */
    private int overlapOffset = 0;

    public ProductSearchResultBehavior(int spanCount) {
        this.spanCount = spanCount;
    }

    public ProductSearchResultBehavior(Context context, AttributeSet set) {
        super(context, set);
        spanCount = 0;
    }


    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // Accepts only a purely vertical scroll; an axes value that also has the horizontal bit is
        // refused.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    /**
     * 判断滑动控件是否已经滑到顶部
     */
    public boolean isScrolledToEdge(RecyclerView recyclerView) {
        // The cast requires a StaggeredGridLayoutManager; any other layout manager throws
        // ClassCastException.
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        if (staggeredGridLayoutManager == null) {
            return false;
        }
        // One entry per span, each the first fully shown item in that span or NO_POSITION (-1).
        int[] firstVisibleItemPosition = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Without a HeaderFooterAdapter this returns false, so only the not-at-edge branches run.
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
                    // Example: with 2 headers and spanCount 3 the first data item must sit exactly
                    // 6 px below the list's top; the XML constructor's spanCount 0 requires 0.
                    if (firstChild != null && firstChild.getTop() == headerCount * spanCount) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Re-applies the current overlap to the dependency, then puts each cached child back at 0; the
     * collapse state and heightAdjusted are not reset. The listener hears EXPANDED here only if
     * the state was something else and the overlap is positive.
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

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        this.coordinator = parent;
        this.target = child;
        // Stored before the type check below, so it holds the last view passed in, whether or not
        // it matched.
        this.dependencyView = dependency;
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
            // A GONE first child makes maxHeight equal secondHeight; children absent on a later
            // call keep their earlier cached views and heights.
            maxHeight = Math.max(firstHeight, secondHeight);
        }
        if (dependency instanceof RecyclerView || dependency instanceof PullToRefreshBase) {
            return true;
        } else if (dependency instanceof ViewGroup) {
            ViewGroup dependencyGroup = (ViewGroup) dependency;
            int dependencyChildCount = dependencyGroup.getChildCount();
            for (int i = 0; i < dependencyChildCount; i++) {
                View childAt = dependencyGroup.getChildAt(i);
                if (childAt instanceof RecyclerView || childAt instanceof PullToRefreshBase) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        // Before the first measure this is 0, which postpones the shrink to a later call.
        int measuredHeight = dependency.getMeasuredHeight();

        if (measuredHeight > 0 && thirdHeight > 0 && !heightAdjusted) {
            heightAdjusted = true;
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
            // Example: a measured height of 1000 with thirdHeight 100 sets the layout height to
            // 900. The cast requires the dependency's params to be CoordinatorLayout.LayoutParams.
            layoutParams.height = measuredHeight - thirdHeight;
            dependency.setLayoutParams(layoutParams);

        }
        // Layout positions ignore translationY, so this is the header's laid-out bottom minus the
        // dependency's laid-out top; a bottom of 400 and a top of 0 give 400.
        int overlapOffset = child.getBottom() - dependency.getTop();
        if (overlapOffset > 0) {
            if (!offsetApplied) {
                offsetApplied = true;
                this.overlapOffset = overlapOffset;
                dependency.setTranslationY(overlapOffset);
                // The first push below the header also reports EXPANDED, once, if a listener is
                // set.
                if (offsetListener != null && state != AppBarStates.CollapseState.EXPANDED) {
                    state = AppBarStates.CollapseState.EXPANDED;
                    offsetListener.onStateChanged(child, state);
                }
            }
        }
        return true;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (dy > 0) {
            //向上滑动
            if (target instanceof RecyclerView) {
                if (isScrolledToEdge((RecyclerView) target)) {
                    // firstChild, secondChild, thirdChild and dependencyView are used without null
                    // checks here, so the header needs three children.
                    float dependencyTranslationY = dependencyView.getTranslationY();
                    boolean beCollapsing = false;
                    // With overlapOffset 400 and maxHeight 300 the dependency collapses down to
                    // 100. While it is above that limit the scroll is consumed and COLLAPSING is
                    // reported. Once it reaches the limit, the else branch pins the second child
                    // at -secondHeight, nothing is consumed and COLLAPSED is reported.
                    if (dependencyTranslationY > overlapOffset - maxHeight) {
                        beCollapsing = true;
                        consumed[1] += dy;
                        dependencyView.setTranslationY(Math.max(dependencyTranslationY - dy, overlapOffset - maxHeight));
                        float firstTranslationY = firstChild.getTranslationY();
                        if (firstHeight > 0 && firstTranslationY > -firstHeight) {
                            firstChild.setTranslationY(Math.max(firstTranslationY - dy, -firstHeight));
                        }
                        float secondTranslationY = secondChild.getTranslationY();
                        if (secondTranslationY > -secondHeight) {
                            //第一个明显高于第二个时，按高度比例减慢第二个的滑动
                            float dyTemp = dy;
                            // Example: first 300 and second 200 give 240 > 200, so the second
                            // child moves about 0.78 * dy, for example 15.7 px for a dy of 20.
                            if (firstHeight > 0 && secondHeight > 0 && firstHeight * 0.8 > secondHeight) {
                                dyTemp = ((float) secondHeight / firstHeight) / 0.85f * dy;
                            }
                            secondChild.setTranslationY(Math.max(secondTranslationY - dyTemp, -secondHeight));
                        }
                        float thirdTranslationY = thirdChild.getTranslationY();
                        // The third child's limit is -maxHeight, not including thirdHeight; with
                        // first 300 and second 200 it stops at -300.
                        if (thirdTranslationY > -maxHeight) {
                            thirdChild.setTranslationY(Math.max(thirdTranslationY - dy, -maxHeight));
                        }

                    } else {
                        secondChild.setTranslationY(-secondHeight);
                    }

                    if (beCollapsing) {
                        if (offsetListener != null && state != AppBarStates.CollapseState.COLLAPSING) {
                            state = AppBarStates.CollapseState.COLLAPSING;
                            offsetListener.onStateChanged(child, state);
                        }
                    } else {
                        if (offsetListener != null && state != AppBarStates.CollapseState.COLLAPSED) {
                            state = AppBarStates.CollapseState.COLLAPSED;
                            offsetListener.onStateChanged(child, state);
                        }
                    }




                } else {
                    // Away from the list top the header keeps collapsing by the full dy until the
                    // third child reaches -maxHeight, and only then is COLLAPSED reported.
                    float thirdTranslationY = thirdChild.getTranslationY();
                    if (thirdTranslationY > -maxHeight) {
                        consumed[1] += dy;
                        thirdChild.setTranslationY(Math.max(thirdTranslationY - dy, -maxHeight));
                        float secondTranslationY = secondChild.getTranslationY();
                        if (secondTranslationY > -secondHeight) {
                            secondChild.setTranslationY(Math.max(secondTranslationY - dy, -secondHeight));
                        }
                        float firstTranslationY = firstChild.getTranslationY();
                        if (firstHeight > 0 && firstTranslationY > -firstHeight) {
                            firstChild.setTranslationY(Math.max(firstTranslationY - dy, -firstHeight));
                        }
                        float dependencyTranslationY = dependencyView.getTranslationY();
                        if (dependencyTranslationY > overlapOffset - maxHeight) {
                            dependencyView.setTranslationY(Math.max(dependencyTranslationY - dy, overlapOffset - maxHeight));
                        }
                        if (offsetListener != null && state != AppBarStates.CollapseState.COLLAPSED) {
                            state = AppBarStates.CollapseState.COLLAPSED;
                            offsetListener.onStateChanged(child, state);
                        }
                    }

                }
            }
        } else {
            //向下滑动
            if (target instanceof RecyclerView) {
                if (isScrolledToEdge((RecyclerView) target)) {
                    boolean beExpanding = false;
                    float firstTranslationY = firstChild.getTranslationY();
                    // Reopening at the edge needs a first child taller than the second and still
                    // shifted up. Views move down because dy is negative, and they are clamped at
                    // 0, with the dependency clamped at overlapOffset.
                    if (firstHeight > 0 && firstHeight > secondHeight && firstTranslationY < 0) {
                        beExpanding = true;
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
                    if (beExpanding) {
                        // Reopening is reported with the same COLLAPSING value used while
                        // collapsing.
                        if (offsetListener != null && state != AppBarStates.CollapseState.COLLAPSING) {
                            state = AppBarStates.CollapseState.COLLAPSING;
                            offsetListener.onStateChanged(child, state);
                        }
                    } else {
                        // Reached whenever the step above moved nothing, including when the first
                        // child is not taller than the second, so EXPANDED is sent without
                        // checking the translations.
                        if (offsetListener != null && state != AppBarStates.CollapseState.EXPANDED) {
                            state = AppBarStates.CollapseState.EXPANDED;
                            offsetListener.onStateChanged(child, state);
                        }
                    }

                } else {
                    float thirdTranslationY = thirdChild.getTranslationY();
                    // The header reopens only partly here: the third and first children stop at
                    // -max(maxHeight - secondHeight, 0), for example -100 for first 300 and second
                    // 200. The dependency stops at secondHeight + thirdHeight, and COLLAPSED is
                    // reported.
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
                        if (dependencyTranslationY < secondHeight + thirdHeight) {
                            dependencyView.setTranslationY(Math.min(dependencyTranslationY - dy, secondHeight + thirdHeight));
                        }
                        if (offsetListener != null && state != AppBarStates.CollapseState.COLLAPSED) {
                            state = AppBarStates.CollapseState.COLLAPSED;
                            offsetListener.onStateChanged(child, state);
                        }

                    }

                }
            }

        }
    }

    /**
     * Receives the header view and its new state, and is called only when that state changes.
     */
    public interface OnOffsetChangedListener {
        void onStateChanged(View view, AppBarStates.CollapseState state);
    }

    /**
     * Passing null stops both notifications and state tracking, because every state update sits
     * inside a listener check.
     */
    public void setOnOffsetChangedListener(OnOffsetChangedListener onOffsetChangedListener) {
        this.offsetListener = onOffsetChangedListener;
    }
}
