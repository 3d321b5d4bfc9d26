/*
 * Shows adapter items as a horizontal pile made of six reused wrapper views. The slots left of
 * slot 3 are spaced one interval apart and fade and shrink toward the left edge. Slot 3 holds the
 * selected item, scaled by 1 + scaleStep, and later slots sit a full item apart. onMeasure derives
 * the item size and the slot table, populateChildren fills the wrappers once both an adapter and
 * sizes exist, and onLayout places each child in its slot. Horizontal drags move children through
 * scrollContent, and settle snaps them with an ObjectAnimator that feeds scrollContent through
 * setAnimateValue.
 */
package com.lorlavik.lib.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 堆叠布局
 *
 */
public class PileLayout extends ViewGroup {

    /**
     * Supplies the item layout, the item count and callbacks. bindView receives the inflated item
     * view, which is the wrapper's only child, not the wrapper itself. It may be called again for
     * the same view whenever its wrapper is recycled to a new position.
     */
    public static abstract class PileAdapter {
        //获取item布局ID
        public abstract int getLayoutId();

        public abstract int getCount();

        public void bindView(View view, int position) {
        }

        /**
         * Called with the position that becomes the centered item: from populateChildren with 0,
         * from settle before the snap animation starts, and from refreshChildren.
         */
        public void onSelected(int position) {
        }

        /**
         * Called from the wrapper click listener only when the wrapper's tag position lies in [0,
         * getCount()).
         */
        public void onItemClick(View view, int position) {
        }
    }

    /**
     * Gesture direction locked by onInterceptTouchEvent once movement passes touch slop; it resets
     * to none on each ACTION_DOWN.
     */
    private static final int DIRECTION_NONE = 0;
    private static final int DIRECTION_HORIZONTAL = 1;
    private static final int DIRECTION_VERTICAL = 2;

    /**
     * Velocity in pixels per second, as computed in onTouchEvent, above which a release counts as
     * a fling in settle.
     */
    private static final int FLING_VELOCITY_THRESHOLD = 200;

    private int interval = 30;//间隔
    private float sizeRatio = 1.1f;//控件高/宽（item宽高比）
    private float scaleStep = 0.36f;//相邻间缩放系数差
    private int itemWidth;
    private int itemHeight;
    /**
     * Distance from slot 3 to slot 4, the travel of one full step; it is set together with
     * positions in onMeasure.
     */
    private int snapDistance;
    /**
     * Holds nine left edges. Child i rests at positions[i] and moves toward positions[i+1] during
     * a drag, so the entries past the six children serve as targets.
     */
    private List<Integer> positions = new ArrayList<>();//列表坐标
    private PileAdapter adapter;
    private VelocityTracker velocityTracker;
    /**
     * Set by settle to the child in slot 3 and cleared on ACTION_DOWN. While it is set,
     * scrollContent moves that child by the raw delta and may end the animation early.
     */
    private FrameLayout centerChild;//当前处于中间位置的Item

    private int lockedDirection;
    private ObjectAnimator settleAnimator;
    /**
     * The settle animation animates this property by name through getAnimateValue and
     * setAnimateValue, so those method names must stay as they are.
     */
    private float animateValue;
    private int downX;
    private int downY;
    /**
     * Previous x used to compute per-move deltas; onTouchEvent stores it truncated to an int.
     */
    private float lastTouchX;
    private Interpolator settleInterpolator = new DecelerateInterpolator(1.6f);

    private final int touchSlop;
    private final int maxFlingVelocity;
    /**
     * Becomes true on the first populateChildren and never resets, so the wrappers are built and
     * filled only once.
     */
    private boolean hasAdapter = false;
    private View.OnClickListener itemClickListener;

    private float displayCount = 1.6f;//显示Item个数

    /**
     * 透明度渐变
     *
     * @param v
     */
    private void applyAlpha(final View v) {
        // Alpha is 1 at or right of slot 2 and falls linearly to 0 at the left edge. With interval
        // 30, a left edge of 30 gives 30 / 60 = 0.5.
        int endLeft = positions.get(2);
        int startLeft = positions.get(0);
        if (v.getLeft() >= positions.get(2)) {
            v.setAlpha(1.0f);
        } else {
            v.setAlpha(((float) v.getLeft()) / (endLeft - startLeft));
        }
    }

    /**
     * 缩放渐变
     *
     * @param v
     */
    private void applyScale(final View v) {
        // Scale is 1 at or right of slot 4.
        int endLeft = positions.get(4);
        float scale = 1.0f;
        if (v.getLeft() < endLeft) {
            int startLeft = positions.get(3);
            // Between slots 3 and 4 the scale falls linearly from 1 + scaleStep to 1. With slots
            // at 90 and 392 and scaleStep 0.36, a left edge of 241 gives 1.36 - 0.36 * 151 / 302 =
            // 1.18.
            if (v.getLeft() > startLeft) {
                int block = (v.getLeft() - startLeft);
                float scaleHint = scaleStep * block / (endLeft - startLeft);
                scale = 1.0f + scaleStep - scaleHint;
            } else {
                // At or left of slot 3 the scale follows the distance from slot 2, measured in
                // intervals. It is 1 + scaleStep at slot 3, 1 at slot 2, and below 1 further left,
                // for example 0.64 at slot 1 with scaleStep 0.36.
                int startLeft_ = positions.get(2);
                int block = (v.getLeft() - startLeft_);
                float scaleHint = block * scaleStep / interval;
                scale = 1.0f + scaleHint;
            }
        }
        //缩放
        v.setScaleX(scale);
        v.setScaleY(scale);
    }

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 自定义属性（）
     * interval：item间距
     * sizeRatio：item宽高比
     * scaleStep：两个item之间scale差距
     * displayCount:默认显示Item个数
     * <p>
     * onGlobalLayout：ViewTree视图被更改，子视图布局发生改变，会被调用执行
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public PileLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attribute values override the field defaults; interval is read as a dimension and
        // truncated to whole pixels.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_PileLayout);
        interval = (int) ta.getDimension(R.styleable.lib_ui_PileLayout_lib_ui_interval, interval);
        sizeRatio = ta.getFloat(R.styleable.lib_ui_PileLayout_lib_ui_sizeRatio, sizeRatio);
        scaleStep = ta.getFloat(R.styleable.lib_ui_PileLayout_lib_ui_scaleStep, scaleStep);
        displayCount = ta.getFloat(R.styleable.lib_ui_PileLayout_lib_ui_displayCount, displayCount);
        ta.recycle();

        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        itemClickListener = new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (adapter != null) {
                    // The wrapper tag holds its current adapter position, kept up to date as
                    // wrappers are recycled. The click is passed on with the inner item view
                    // rather than the wrapper.
                    int position = Integer.parseInt(view.getTag().toString());
                    if (position >= 0 && position < adapter.getCount())
                        adapter.onItemClick(((FrameLayout) view).getChildAt(0), position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };

        // setAdapter builds children only once item sizes exist, so this listener retries after
        // any layout with a nonzero height. The hasAdapter check stops it from repeating the
        // build, which would throw, on later layouts.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getHeight() > 0) {
                    if (adapter != null && !hasAdapter)
                        setAdapter(adapter);
                }
            }
        });
    }

    /**
     * 设置PileLayout视图样式
     *
     * @param adapter
     */
    public void setAdapter(PileAdapter adapter) {
        this.adapter = adapter;
        // Sizes stay zero until the first onMeasure, so before that the adapter is only stored and
        // the global layout listener builds the children later. Calling this again after the
        // children exist throws from populateChildren.
        if (itemWidth > 0 && itemHeight > 0) {
            populateChildren();
        }
    }

    /**
     * 拼接View视图
     */
    private void populateChildren() {
        if (adapter == null) return;

        if (hasAdapter)
            throw new RuntimeException("PileLayout can only hold one adapter.");
        hasAdapter = true;
        //添加空视图
        if (getChildCount() == 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Each of the six wrappers is a FrameLayout holding one inflated item sized itemWidth
            // by itemHeight, so the item view can be rebound without inflating it again.
            for (int i = 0; i < 6; ++i) {
                FrameLayout parentView = new FrameLayout(getContext());

                View view = inflater.inflate(adapter.getLayoutId(), null);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.width = itemWidth;
                params.height = itemHeight;
                parentView.addView(view, params);

                ViewGroup.LayoutParams params_ = new ViewGroup.LayoutParams(itemWidth, itemHeight);
                params_.width = itemWidth;
                params_.height = itemHeight;
                parentView.setLayoutParams(params_);

                parentView.setOnClickListener(itemClickListener);

                addView(parentView);

                // Tags run from -3 to 2, so the wrapper at index 3 starts as item 0 in the center
                // slot.
                parentView.setTag(i - 3);

                parentView.measure(itemWidth, itemHeight);
            }
        }
        //设置视图可见性
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {

            // Indices 0 to 2 hold negative positions and stay hidden. Later indices show only if
            // the adapter has that many items; with two items, the wrapper tagged 2 is hidden.
            if (i < 3) {
                getChildAt(i).setVisibility(INVISIBLE);
                continue;
            }

            FrameLayout parentView = (FrameLayout) getChildAt(i);

            int position = i - 3;//转换下标

            //超过Item数不显示
            if (position >= adapter.getCount()) {
                parentView.setVisibility(INVISIBLE);
            } else {
                parentView.setVisibility(VISIBLE);
                adapter.bindView(parentView.getChildAt(0), position);
            }
        }
        if (adapter.getCount() > 0)
            adapter.onSelected(0);
    }

    /**
     * 锁定那个方向做区域拦截使用 (事件分发）
     *
     * @param ev
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN resets the lock, starts velocity tracking for onTouchEvent, and
                // cancels a running snap animation so the finger takes over mid-settle.
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                lastTouchX = ev.getX();
                lockedDirection = DIRECTION_NONE;

                if (settleAnimator != null)
                    settleAnimator.cancel();
                ensureVelocityTracker();
                velocityTracker.addMovement(ev);

                // Clearing it makes scrollContent interpolate every child from t instead of moving
                // one child by the raw delta.
                centerChild = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (lockedDirection == DIRECTION_NONE) {
                    float dx = Math.abs(downX - ev.getX());
                    float dy = Math.abs(downY - ev.getY());

                    // A horizontal move past touch slop locks the direction and returns true,
                    // handing the rest of the gesture to onTouchEvent. A vertical one locks to
                    // vertical and leaves the gesture to the children.
                    if (dx > dy && dx > touchSlop)
                        return (lockedDirection = DIRECTION_HORIZONTAL) != DIRECTION_NONE;
                    if (dy > dx && dy > touchSlop) {
                        lockedDirection = DIRECTION_VERTICAL;
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Reached when the gesture was not intercepted, such as a tap on an item. Settling
                // with zero velocity snaps any partial offset back to a slot.
                recycleVelocityTracker();
                settle(ev.getX(), 0);
                break;
        }
        return false;
    }

    /**
     * onTouchEvent处理手指滑动逻辑
     *
     * @param ev
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Each event is added to the tracker created on ACTION_DOWN.
        velocityTracker.addMovement(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int curTouchX = (int) ev.getX();
                // A positive deltaX means the finger moved right, which pulls earlier items toward
                // the center.
                int deltaX = (int) (curTouchX - lastTouchX);
                scrollContent(deltaX);
                lastTouchX = curTouchX;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                VelocityTracker tracker = velocityTracker;
                // Velocity is computed in pixels per second and capped at the system maximum fling
                // speed. settle then compares it against FLING_VELOCITY_THRESHOLD.
                tracker.computeCurrentVelocity(1000, maxFlingVelocity);

                int velocity = (int) tracker.getXVelocity();

                recycleVelocityTracker();
                settle(ev.getX(), velocity);
                break;
        }
        return true;
    }

    /**
     * 初始化每个item的位置坐标
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        //item宽度 =（控件宽-左右padding-item间隔*8）/ 显示个数
        itemWidth = (int) ((widthSize - getPaddingLeft() - getPaddingRight() - interval * 8) / displayCount);
        itemHeight = (int) (sizeRatio * itemWidth);

        // The height leaves room for the center item enlarged by 1 + scaleStep: 577 * 1.36 gives
        // 784, plus vertical padding.
        setMeasuredDimension(widthSize, (int) (itemHeight * (1 + scaleStep) + getPaddingTop() + getPaddingBottom()));

        // The slot table is built only on the first measure and keeps its values if the width
        // changes later.
        if (positions.size() == 0) {
            positions.add(0);
            positions.add(interval);
            positions.add(interval * 2);
            positions.add(interval * 3);
            // Slot 4 sits past the enlarged center item plus one interval, and slots 5 to 8 follow
            // one normal item width plus an interval apart. With interval 30 and itemWidth 200 the
            // table is 0, 30, 60, 90, 392, 622, 852, 1082, 1312, and snapDistance is 302.
            positions.add((int) (interval * 3 + itemWidth * (1 + scaleStep) + interval));
            positions.add(positions.get(4) + itemWidth + interval);
            positions.add(positions.get(5) + itemWidth + interval);
            positions.add(positions.get(6) + itemWidth + interval);
            positions.add(positions.get(7) + itemWidth + interval);
            snapDistance = positions.get(4) - positions.get(3);
        }
    }

    /**
     * PileLayout视图(onLayout：布局）
     *
     * @param changed
     * @param l
     * @param t
     * @param r
     * @param b
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);

            // Each layout pass puts child i back in slot i, vertically centered, which also resets
            // any drag offset in progress.
            int item2Left = positions.get(i);
            child.layout(item2Left, (getMeasuredHeight() - itemHeight) / 2, item2Left + itemWidth, (getMeasuredHeight() - itemHeight) / 2 + itemHeight);

            // The pivot sits at the left edge and vertical center, so scaling grows an item
            // rightward and keeps its left edge on the slot that applyScale and applyAlpha read.
            child.setPivotX(0.0f);
            child.setPivotY(itemHeight / 2);

            applyScale(child);
            applyAlpha(child);
        }
    }

    private void scrollContent(int deltaX) {
        if (deltaX == 0 || getChildCount() == 0){
            return;
        }

        // Child 3 is the center slot, and its tag is the position currently shown there.
        int position = Integer.parseInt(getChildAt(3).getTag().toString());
        // Leftward drags stop once the center tag reaches the item count.
        if (deltaX < 0 && position >= adapter.getCount()) {
            return;
        }

        if (deltaX > 0) {
            // Rightward drags stop at the first item. From the second item, the move is clamped so
            // the center child ends no further right than slot 4.
            if (position <= 0) {
                return;
            } else if (position == 1) {
                if (getChildAt(3).getLeft() + deltaX >= positions.get(4)) {
                    deltaX = positions.get(4) - getChildAt(3).getLeft();
                }
            }
        }

        int count = getChildCount();

        FrameLayout child = (FrameLayout) getChildAt(0);

        // Recycling keeps six wrappers around the center. Dragging right with child 0 at slot 1
        // moves the last wrapper to the front and lowers its tag by the child count, so tags -2..3
        // become -3..2. Dragging left with child 0 at slot 0 moves it to the end and raises its
        // tag by the same amount.
        if (deltaX > 0 && child.getLeft() >= positions.get(1)) {
            FrameLayout lastChild = (FrameLayout) getChildAt(getChildCount() - 1);
            ViewGroup.LayoutParams params = lastChild.getLayoutParams();
            removeViewInLayout(lastChild);
            addViewInLayout(lastChild, 0, params);
            position = Integer.parseInt(lastChild.getTag().toString()) - count;
            lastChild.setTag(position);
            // Positions outside the adapter range are hidden instead of bound.
            if (position < 0)
                lastChild.setVisibility(INVISIBLE);
            else {
                lastChild.setVisibility(VISIBLE);
                adapter.bindView(lastChild.getChildAt(0), position);
            }
        } else if (deltaX < 0 && child.getLeft() <= positions.get(0)) {
            ViewGroup.LayoutParams params = child.getLayoutParams();
            removeViewInLayout(child);
            addViewInLayout(child, -1, params);
            position = Integer.parseInt(child.getTag().toString()) + count;
            child.setTag(position);
            if (position >= adapter.getCount())
                child.setVisibility(INVISIBLE);
            else {
                child.setVisibility(VISIBLE);
                adapter.bindView(child.getChildAt(0), position);
            }
        }

        // t is the center child's progress from slot 3 toward slot 4, in units of snapDistance,
        // floored at 0. A left edge of 241 with slots at 90 and 392 gives t = 0.5.
        float t = ((float) (getChildAt(3).getLeft() + deltaX - positions.get(3))) / snapDistance;

        if (t < 0.0f)
            t = 0.0f;

        // When child 2's interpolated edge reaches slot 2, a full step is done. If a snap
        // animation is running, it is cancelled and every child is placed exactly in its next
        // slot.
        int item2Left = Math.round((positions.get(2) - positions.get(1)) * t) + positions.get(1);
        boolean transformFinished = false;
        if (item2Left >= positions.get(2)) {
            if (centerChild != null) {
                settleAnimator.cancel();
                transformFinished = true;
            }
        }

        for (int i = 0; i < count; ++i) {
            View view = getChildAt(i);

            if (transformFinished)
                view.offsetLeftAndRight(positions.get(i + 1) - view.getLeft());
            else {
                // The animated center child follows the raw offset from setAnimateValue. Every
                // other child is interpolated from positions[i] toward positions[i+1] by t and
                // clamped there, so at t = 0.5 with interval 30, child 0 moves from 0 to 15.
                if (view == centerChild) {
                    view.offsetLeftAndRight(deltaX);
                } else {
                    int left = Math.round((positions.get(i + 1) - positions.get(i)) * t) + positions.get(i);
                    if (i + 1 < positions.size() && left >= positions.get(i + 1))
                        left = positions.get(i + 1);
                    view.offsetLeftAndRight(left - view.getLeft());
                }
            }

            // Alpha and scale are recomputed from the new left edge after every move.
            applyAlpha(view);
            applyScale(view);
        }
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 不响应请求拦截滚动
     *
     * @param disallowIntercept
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The velocity tracker is released before the request is passed up to the parent.
        if (disallowIntercept)
            recycleVelocityTracker();
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * 滑动结束处理回弹动画 or 更新分割坐标数据
     *
     * @param curPosition 当前触点位置
     * @param vX          X坐标轴方向上的移动速度
     */
    private void settle(float curPosition, int vX) {
        if (getChildCount() == 0) return;
        //设置缓慢回弹动画
        animateValue = getChildAt(3).getLeft();
        centerChild = (FrameLayout) getChildAt(3);
        int position = Integer.parseInt(centerChild.getTag().toString());
        int value = positions.get(3);
        // A rightward fling faster than 200 px/s goes to slot 4. So does a release more than half
        // a step right of slot 3, unless it is a leftward fling faster than 200 px/s. With slot 3
        // at 90 and snapDistance 302, a left edge of 250 at zero velocity passes 241 and snaps
        // right.
        if (vX > FLING_VELOCITY_THRESHOLD || centerChild.getLeft() > positions.get(3) + snapDistance / 2 && vX > -FLING_VELOCITY_THRESHOLD) {
            value = positions.get(4);
            position--;
        }
        if (position >= 0 && position < adapter.getCount()) {
            // A tap, where both the child offset and the finger travel are under touch slop,
            // neither starts an animation nor reports a selection.
            if (Math.abs(centerChild.getLeft() - value) < touchSlop && Math.abs(curPosition - downX) < touchSlop) return;

            adapter.onSelected(position);

            // Animates animateValue over 360 ms; each frame calls setAnimateValue, which turns the
            // change into a scrollContent delta.
            settleAnimator = ObjectAnimator.ofFloat(PileLayout.this, "animateValue", centerChild.getLeft(), value);
            settleAnimator.setInterpolator(settleInterpolator);
            settleAnimator.setDuration(360).start();
        }
    }

    public float getAnimateValue() {
        return animateValue;
    }

    public void setAnimateValue(float animateValue) {
        this.animateValue = animateValue;
        // The offset is the gap between the animated value and the center child's current edge, so
        // each frame moves only the remaining distance.
        int offset = Math.round(animateValue - centerChild.getLeft());
        scrollContent(offset);
    }

    /**
     * 全部刷新
     */
    public void refreshChildren() {
        // Rebinds every wrapper from its current tag, hiding tags outside [0, getCount()).
        // onSelected(0) fires only when item 0 is in the center slot.
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            FrameLayout view = (FrameLayout) getChildAt(i);

            int position = Integer.parseInt(view.getTag().toString());
            if (position < 0 || position >= adapter.getCount()) {
                view.setVisibility(INVISIBLE);
            } else {
                view.setVisibility(VISIBLE);
                adapter.bindView(view.getChildAt(0), position);
            }

            if (i == 3 && position == 0)
                adapter.onSelected(0);
        }
    }
}
