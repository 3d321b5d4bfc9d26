/*
 * Supplies a circular outline for a CircleImageView: it takes the largest square that fits inside
 * the view's padding, centres it, and gives the outline a corner radius of half that side, so the
 * rounded square becomes a circle.
 */
package com.draletia.vvic.ui.view;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class CircleOutlineProvider extends ViewOutlineProvider {

    private CircleImageView circleView;

    public CircleOutlineProvider(CircleImageView circleView) {
        super();
        this.circleView = circleView;
    }

    @Override
    public void getOutline(View view, Outline outline) {

        Rect rect = computeCircleRect();
        outline.setRoundRect(rect, rect.width() / 2);

    }

    /**
     * 对于高宽不一致的view，实现居中并且能产生内切园角色。
     * 先计算出最终方形的宽度，再居中定位出四角坐标
     * outline按照这个四角坐标，而且，需要时正方形，就画出来一个内切园
     */
    private Rect computeCircleRect() {

        int vw = circleView.getWidth() - circleView.getPaddingLeft() - circleView.getPaddingRight();
        int vh = circleView.getHeight() - circleView.getPaddingTop() - circleView.getPaddingBottom();
        int side = Math.min(vw, vh);

        // Example: a 200x120 view with 10px padding on each side gives vw 180, vh 100 and side
        // 100, so left is 10+40=50 and top is 10, producing the rect (50,10,150,110) with radius
        // 50.
        int left = circleView.getPaddingLeft() + (int) ((vw - side) / 2f);
        int top = circleView.getPaddingTop() + (int) ((vh - side) / 2f);

        int right = left + side;
        int bottom = top + side;

        Rect rect = new Rect(left, top, right, bottom);
        return rect;
    }


}
