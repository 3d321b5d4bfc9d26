/*
 * Vertical ticker that shows order items one at a time using two UserStockContentView children in
 * turn. setItems binds the first two items, centers view 1, parks view 2 below, and with two or
 * more items starts a Timer whose ScrollTask posts startAnimation to the UI thread every 3
 * seconds. Each animation slides the centered view up and the parked view into the center; on end
 * the view that left is moved back below and bound to the next item. The parity of currentIndex
 * decides which view is centered, and cancelTimers stops both the timer and a running animation.
 */
package com.draletia.vvic.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MyOrderSearchActivity;
import com.draletia.vvic.entity.StockOrderEntity;
import com.draletia.vvic.ui.view.UserStockContentView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StockVerticalScrollView extends RelativeLayout {

    /**
     * Must be an Activity, since postAnimationOnUi casts it.
     */
    private Context context;

    private Timer timer;

    /**
     * Only the most recently started animation is kept, so cancelTimers can stop it.
     */
    private ValueAnimator animator;

    //滚动距离
    private int centerOffset;
    /**
     * Height of the visible row; also the top margin that parks a view just below it.
     */
    private int slotHeight;
    private int itemHeight;

    /**
     * Owned list whose contents setItems replaces; indices wrap around its size.
     */
    private List<StockOrderEntity.Item> items;

    //当前的 item
    private int currentIndex;

    @Bind(R.id.uscv_stock1)
    UserStockContentView mUserStockContentView1;

    @Bind(R.id.uscv_stock2)
    UserStockContentView mUserStockContentView2;

    /**
     * Holds the view weakly so the Timer does not keep it alive; a collected view makes the task
     * do nothing.
     */
    private static class ScrollTask extends TimerTask {
        private WeakReference<StockVerticalScrollView> viewRef;

        public ScrollTask(StockVerticalScrollView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            StockVerticalScrollView view = viewRef.get();
            if (view == null) {
                return;
            }
            view.postAnimationOnUi();
        }
    }

    public StockVerticalScrollView(Context context) {
        super(context);

        init(context);
    }

    public StockVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public StockVerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        this.context = context;

        Resources resources = context.getResources();
        items = new ArrayList<>();
        // Dimensions are rounded up to whole pixels before centerOffset is derived from them.
        slotHeight = (int) Math.ceil(resources.getDimension(R.dimen.stock_vertical_view_height));
        itemHeight = (int) Math.ceil(resources.getDimension(R.dimen.user_stock_content_view_height));
        // Top margin that centers an item in the slot, e.g. slot 60 px and item 40 px give 10 px.
        centerOffset = (slotHeight - itemHeight) / 2;

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater.from(context).inflate(R.layout.stock_vertical_scroll_view, this, true);
        // Must follow inflate, because the bound fields come from the inflated layout.
        ButterKnife.bind(this);
        //设置点击事件
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // currentIndex only grows, so the modulo maps it to the centered item, e.g. 3
                // items and currentIndex 4 give item 1; items must be non-empty by now or the
                // modulo divides by zero.
                int index = currentIndex % items.size();
                String orderNo = items.get(index).orderNo;
                MyOrderSearchActivity.start(StockVerticalScrollView.this.context, orderNo);
                //统计用户点击了条目
                MinerixTracking.trackClick(StockVerticalScrollView.this.context, "order_notice", null);
                //统计点击区域
                AnalyticsUtils.onEvent(StockVerticalScrollView.this.context, "me_click", "click_area", "order_notice");
            }
        });
    }

    private void placeBelow(UserStockContentView view) {
        setViewTopMargin(view, slotHeight);
    }

    private void placeAtCenter(UserStockContentView view) {
        setViewTopMargin(view, centerOffset);
    }

    //提交到 UI 线程动画操作
    private void postAnimationOnUi() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        });
    }

    private void setViewTopMargin(UserStockContentView view, int topMargin) {
        // The cast requires the children's parent in the inflated layout to use FrameLayout
        // params; every call also resets the left margin to 16dp.
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(DensityUtils.dp2px(context, 16), topMargin, 0, 0);
        view.setLayoutParams(layoutParams);
    }

    private void startAnimation() {
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(380);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Both views move up by itemHeight + centerOffset, so the outgoing view ends fully
                // above the slot and the incoming one ends at centerOffset; with slot 60 and item
                // 40 the top view goes 10 to -40 and the lower one 60 to 10.
                float value = (float) animation.getAnimatedValue();
                //越变越小
                int topOffset = (int) (centerOffset - (value * (itemHeight + centerOffset)));
                //越变越小
                int belowOffset = (int) (slotHeight - (value * (itemHeight + centerOffset)));
                // currentIndex was already incremented in onAnimationStart, so an odd value means
                // view 1 was centered and is the one leaving.
                if (currentIndex % 2 == 1) {
                    setViewTopMargin(mUserStockContentView1, topOffset);
                    setViewTopMargin(mUserStockContentView2, belowOffset);
                } else {
                    setViewTopMargin(mUserStockContentView2, topOffset);
                    setViewTopMargin(mUserStockContentView1, belowOffset);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                //开始滚动
                currentIndex = currentIndex + 1;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //结束一个滚动
                int showIndex = currentIndex + 1;
                showIndex %= items.size();
                StockOrderEntity.Item item = items.get(showIndex);
                // Odd currentIndex means view 2 has just reached the center, so view 1 is recycled
                // below.
                if (currentIndex % 2 == 1) {
                    //第二个放到中间，第一个放到底下
                    placeAtCenter(mUserStockContentView2);
                    placeBelow(mUserStockContentView1);
                    mUserStockContentView1.bindOrderInfo(item.lackTime, item.orderNo,
                            item.item_type, item.itemImg);
                } else {
                    //第一个放到中间，第二个放到底下
                    placeAtCenter(mUserStockContentView1);
                    placeBelow(mUserStockContentView2);
                    mUserStockContentView2.bindOrderInfo(item.lackTime, item.orderNo,
                            item.item_type, item.itemImg);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * items must contain at least one entry, since the first one is read unconditionally; the
     * argument's entries are copied into the owned list.
     */
    public void setItems(List<StockOrderEntity.Item> items) {
        // Stops any old rotation before positions and currentIndex are reset.
        cancelTimers();

        this.items.clear();
        this.items.addAll(items);
        // Resetting to 0 restores the parity that matches view 1 centered and view 2 below.
        currentIndex = 0;
        placeAtCenter(mUserStockContentView1);
        placeBelow(mUserStockContentView2);
        StockOrderEntity.Item item = items.get(0);
        mUserStockContentView1.bindOrderInfo(item.lackTime, item.orderNo, item.item_type, item.itemImg);
        // With a single item no timer is started and the view stays still.
        if (items.size() > 1) {
            item = items.get(1);
            mUserStockContentView2.bindOrderInfo(item.lackTime, item.orderNo, item.item_type, item.itemImg);
            if (timer == null) {
                timer = new Timer();
            }
            // The first scroll happens after 3 seconds, then one every 3 seconds.
            timer.schedule(new ScrollTask(this), 3000, 3000);
        }
    }

    public void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        // On Android a cancelled ValueAnimator still calls onAnimationEnd, so the views snap to
        // their final places and the next item is bound.
        if (animator != null && animator.isStarted()) {
            animator.cancel();
            animator = null;
        }
    }

}
