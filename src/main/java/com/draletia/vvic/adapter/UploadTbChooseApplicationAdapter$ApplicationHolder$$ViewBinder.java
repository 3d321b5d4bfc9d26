/*
 * Binds the name label and check-box image of an upload-tool row into an ApplicationHolder, and
 * nulls them on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * <pre>
 *   描述: UploadTbChooseApplicationAdapter.ApplicationHolder ViewBinding 辅助类
 * </pre>
 */
public class UploadTbChooseApplicationAdapter$ApplicationHolder$$ViewBinder<T extends UploadTbChooseApplicationAdapter.ApplicationHolder>
        implements ButterKnife.ViewBinder<T>
{
    /**
     * tv_name must exist as a TextView and iv_check_box as an ImageView in the row view. Otherwise
     * the required lookup or the cast throws before the holder constructor attaches its click
     * listener.
     */
    @Override
    public void bind( final ButterKnife.Finder finder, T target, Object source )
    {
        View view = ( View ) finder.findRequiredView( source, R.id.tv_name, "field 'tvName'" );
        target.tvName = ( TextView ) finder.castView( view, R.id.tv_name, "field 'tvName'" );
        view = ( View ) finder.findRequiredView( source, R.id.iv_check_box, "field 'ivCheckBox'" );
        target.ivCheckBox = ( ImageView ) finder.castView( view, R.id.iv_check_box, "field 'ivCheckBox'" );
    }

    /**
     * Releases both view references held by the holder.
     */
    @Override public void unbind( T target )
    {
        target.tvName = null;
        target.ivCheckBox = null;
    }
}
