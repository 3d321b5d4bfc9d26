// Stand-in for the Udesk SDK's UdeskRecycleView, which no registry serves: a RecyclerView that
// measures its whole content, so it can sit inside a scrolling parent.
package cn.udesk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UdeskRecycleView extends RecyclerView {

    public UdeskRecycleView(Context context) {
        super(context);
    }

    public UdeskRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UdeskRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expanded = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expanded);
    }
}
