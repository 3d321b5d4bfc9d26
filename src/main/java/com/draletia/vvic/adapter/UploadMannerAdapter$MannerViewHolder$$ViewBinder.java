/*
 * Binds the two child views of an UploadMannerAdapter row into a MannerViewHolder, the name label
 * and the select-tag image, and clears them again on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * <pre>
 *   描述: UploadMannerAdapter.MannerViewHolder ViewBinding 辅助类
 * </pre>
 */
public class UploadMannerAdapter$MannerViewHolder$$ViewBinder<T extends UploadMannerAdapter.MannerViewHolder>
        implements ButterKnife.ViewBinder<T>
{
    /**
     * Each id is looked up as a required view and then cast. A layout lacking tv_name or
     * iv_select_tag, or holding the wrong widget type there, fails here with ButterKnife's
     * exception.
     */
    @Override
    public void bind( final ButterKnife.Finder finder, T target, Object source )
    {
        View view = ( View ) finder.findRequiredView( source, R.id.tv_name, "field 'tvName'" );
        target.tvName = ( TextView ) finder.castView( view, R.id.tv_name, "field 'tvName'" );
        view = ( View ) finder.findRequiredView( source, R.id.iv_select_tag, "field 'ivSelectTag'" );
        target.ivSelectTag = ( ImageView ) finder.castView( view, R.id.iv_select_tag, "field 'ivSelectTag'" );
    }

    /**
     * Drops both view references so the holder no longer points into the row layout.
     */
    @Override public void unbind( T target )
    {
        target.tvName = null;
        target.ivSelectTag = null;
    }
}
