/*
 * ViewHolder wraps a root view, either inflated from a layout or passed in. It caches child
 * lookups by id as weak references, and its setters quietly skip ids it cannot find.
 */
package com.lorlavik.lib.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class ViewHolder {

    private View itemView;

    /**
     * The cache holds weak references, so it does not keep the views alive by itself.
     */
    private SparseArray<WeakReference<View>> viewCache = new SparseArray<WeakReference<View>>();

    public ViewHolder(Context context, int layoutId){
        this(context, null, layoutId);
    }

    public ViewHolder(Context context, ViewGroup parent, int layoutId) {
        // The layout is inflated without attaching it to a parent. With the null parent from the
        // two-argument constructor, the root's layout params are not resolved.
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public ViewHolder(View view){
        itemView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        WeakReference<View> viewRef = viewCache.get(viewId);
        View view = null;
        // Misses are not cached, so an id that was not found is searched again on the next call.
        if (viewRef == null){
            view = itemView.findViewById(viewId);
            if (view != null){
                viewRef = new WeakReference<View>(view);
                viewCache.put(viewId, viewRef);
            }
        } else {
            view = viewRef.get();
        }
        // The cast is unchecked, so asking for the wrong view type throws ClassCastException at
        // the caller's assignment.
        return (T) view;
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    public <T extends View> T findViewById(int viewId) {
        return findView(viewId);
    }

    public View getItemView(){
        return itemView;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener){
        View view = findView(viewId);
        // A null listener is ignored, so this cannot clear a listener that is already set.
        if(view!=null && listener!=null){
            view.setOnClickListener(listener);
        }

    }

    public void setText(int viewId, final CharSequence value){
        final TextView textView = findView(viewId);
        if(textView!=null) {
            // A null or empty value is written as an empty string, which clears the view's text.
            if (!TextUtils.isEmpty(value)) {
                textView.setText(value);
            } else {
                textView.setText("");
            }
        }
    }

    public void setTextColor(int viewId, int color){
        final TextView textView = findView(viewId);
        if(textView!=null) {
            textView.setTextColor(color);
        }
    }

    public void setTextSize(int viewId, float size){
        final TextView textView = findView(viewId);
        if(textView!=null) {
            // Sizes are in dp, so 16 means 16dp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
    }
}
