/*
 * Binds the five progress bars and six node views of a BigMemberProgress into two ordered lists,
 * and releases both lists on unbind.
 */
package com.draletia.vvic.ui.view;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class BigMemberProgress$$ViewBinder<T extends BigMemberProgress> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // List order follows the ids, pb_1 to pb_5 and v_node_1 to v_node_6, so list index i is
        // bar or node i+1; the progress logic depends on this order. A missing id fails the bind
        // with an error naming the field.
        target.progressBars = ButterKnife.Finder.listOf(
                finder.findRequiredView(source, R.id.pb_1, "field 'progressBars'"),
                finder.findRequiredView(source, R.id.pb_2, "field 'progressBars'"),
                finder.findRequiredView(source, R.id.pb_3, "field 'progressBars'"),
                finder.findRequiredView(source, R.id.pb_4, "field 'progressBars'"),
                finder.findRequiredView(source, R.id.pb_5, "field 'progressBars'")
        );
        target.nodeViews = ButterKnife.Finder.listOf(
                finder.findRequiredView(source, R.id.v_node_1, "field 'nodeViews'"),
                finder.findRequiredView(source, R.id.v_node_2, "field 'nodeViews'"),
                finder.findRequiredView(source, R.id.v_node_3, "field 'nodeViews'"),
                finder.findRequiredView(source, R.id.v_node_4, "field 'nodeViews'"),
                finder.findRequiredView(source, R.id.v_node_5, "field 'nodeViews'"),
                finder.findRequiredView(source, R.id.v_node_6, "field 'nodeViews'")
        );
    }

    @Override
    public void unbind(T target) {
        // After unbinding, setProgress would fail on the null lists.
        target.progressBars = null;
        target.nodeViews = null;
    }
}
