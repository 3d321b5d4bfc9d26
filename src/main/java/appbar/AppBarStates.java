/*
 * Turns each raw AppBarLayout offset into a collapse fraction, which is reported on every
 * callback. It also derives an expanded, collapsing or collapsed state, which is reported only
 * when it differs from the last one. Subclasses implement both callbacks; the offset entry point
 * is final.
 */
package appbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 折叠监听：每次偏移回调折叠比例（0 展开 ~ 1 完全折叠），状态变化时回调一次折叠状态
 */
public abstract class AppBarStates implements AppBarLayout.OnOffsetChangedListener {

    public enum CollapseState {
        EXPANDED,
        COLLAPSED,
        COLLAPSING,
        IDLE
    }

    /**
     * Starting at IDLE, which the code never computes, guarantees that the first offset callback
     * reports a state.
     */
    private CollapseState currentState = CollapseState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        int distance = Math.abs(verticalOffset);
        // A zero scroll range gives fraction 0 instead of dividing by zero; with a range of 300
        // and an offset of -150, the fraction is 0.5 and the state is COLLAPSING.
        onOffsetChanged(appBarLayout, range == 0 ? 0f : (float) distance / range);

        CollapseState state;
        if (distance == 0) {
            state = CollapseState.EXPANDED;
        } else if (distance >= range) {
            state = CollapseState.COLLAPSED;
        } else {
            state = CollapseState.COLLAPSING;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state, verticalOffset);
        }
    }

    /**
     * @param fraction 已折叠的比例，0 为完全展开，1 为完全折叠
     */
    public abstract void onOffsetChanged(AppBarLayout appBarLayout, float fraction);

    public abstract void onStateChanged(AppBarLayout appBarLayout, CollapseState state, int verticalOffset);
}
