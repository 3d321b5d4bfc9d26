/*
 * Binds the result screen's search-text view and ViewPager2 fields, and sends clicks on the back
 * button and the search bar to topClick through debouncing listeners. findRequiredView fails with
 * an error naming the field or method when an id is missing from the layout, so all four ids must
 * exist there. unbind clears the two view fields but leaves the click listeners on the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class PhysicalSearchResultActivity$$ViewBinder<T extends PhysicalSearchResultActivity> implements ButterKnife.ViewBinder<T>  {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_search_text, "field 'mSearchTv'");
        // castView checks that the found view is of the expected type before it is stored in the
        // field.
        target.mSearchTv = (TextView) finder.castView(view, R.id.tv_search_text, "field 'mSearchTv'");
        view = finder.findRequiredView(source, R.id.no_scroll_view_pager, "field 'noScrollViewPager'");
        target.noScrollViewPager = (ViewPager2) finder.castView(view, R.id.no_scroll_view_pager, "field 'noScrollViewPager'");
        // Both the back button and the search bar call the same topClick, which tells them apart
        // by view id.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'topClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_search, "method 'topClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mSearchTv = null;
        target.noScrollViewPager = null;
    }

}
