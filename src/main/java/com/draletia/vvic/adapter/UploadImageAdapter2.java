/*
 * Shows a list of image strings in a grid of image views by passing each one through
 * DensityUtils.getImageUrl and loading the result with Glide. The data is supplied through
 * BaseQuickAdapter's list methods, because the constructor sets only the layout.
 */
package com.draletia.vvic.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;

public class UploadImageAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public UploadImageAdapter2() {
        super(R.layout.tb_upload_image_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView iv = helper.getView(R.id.iv_image);

        String imageUrl = DensityUtils.getImageUrl(item);

        // Using the image view's own context ties the load to the view rather than to a context
        // stored in the adapter.
        Glide.with(iv.getContext()).load(imageUrl).into(iv);
    }
}
