/*
 * RecyclerView that negotiates with its parent over who handles a drag. On down it claims the
 * gesture; on move it gives the gesture up when the finger moves mostly sideways by more than 20
 * pixels, or mostly vertically while the list is at its top, and keeps it when the list is
 * scrolled down; up and cancel give it up. An IllegalStateException or NullPointerException during
 * dispatch is swallowed: scrolling stops, the parent may intercept again and the event is reported
 * as unhandled.
 */
package com.lorlavik.lib.ui.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PassivationRecycleView extends RecyclerView {
    /**
     * Where the current gesture began, kept between events so each move can measure its distance
     * from it.
     */
    float downX = 0, downY = 0;
    public PassivationRecycleView(@NonNull Context context) {
        super(context);
    }

    public PassivationRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PassivationRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // true的意思是告诉父布局不要拦截子View的事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                float dx = Math.abs(moveX - downX);
                float dy = Math.abs(moveY - downY);
                // 1、横向滑动 2、纵向滑动达到顶部
                if(dx>dy){
                    // 横向滑动
                    if(dx>20){ //防止点击时划动
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }else{
                    //我们的RecyclerView终究是一个ScrollView滑动到顶部时，需要我们的父View拦截事件
                    int offset = computeVerticalScrollOffset();
                    // An offset of 0 means the list is at its top, so the parent gets the gesture
                    // for any vertical move in either direction; with any offset above 0 the list
                    // keeps it.
                    if(offset > 0){
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }else{
                        // 纵向移动
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);

                break;
            default:
                break;
        }
        try {
            return super.dispatchTouchEvent(event);
        }catch (IllegalStateException | NullPointerException ignore){
            stopScroll();
            if (null!= getParent()) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Only reached when super.dispatchTouchEvent threw one of the caught exceptions.
        return false;
    }
}
