/*
 * A product card that reuses ProductBaseView's binding and adds new-arrival details: slogan tags,
 * an upload-time label, and ad exposure reporting tagged with the caller's source. bindNewProduct
 * calls the base bind first, then stores the source and adjusts views from the inherited binding.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseAdDetailEntity;
import com.draletia.vvic.entity.BaseProductEntity;
import com.draletia.vvic.entity.NewProductItemEntity;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;

public class NewProductItemView extends ProductBaseView {

    /**
     * Set by bindNewProduct and read by reportAdExposure, so exposure requests carry the source
     * from the latest bind call.
     */
    private String source;

    public NewProductItemView(Context context) {
        super(context);
    }

    public NewProductItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewProductItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void reportAdExposure(BaseProductEntity data, int pos) {
        BaseAdDetailEntity adDetail = data.ad_detail;
        // Only ad details with adsType 2 are reported. Products without ad details and other ad
        // types send nothing.
        if (adDetail != null && adDetail.adsType == 2) {
            AdRequestHelper.requestAdExposure(adDetail.getMaterialId(), source, adDetail.adId, adDetail.areaId, adDetail.exposureId, adDetail.exposureValue);
        }
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
    }

    public void bindNewProduct(NewProductItemEntity entity, String source, int pos) {
        super.bind(entity, pos);
        this.source = source;
        // The tag row is shown only for a non-empty slogan list and is collapsed otherwise.
        if (EmptyCheckUtils.isListNotEmpty(entity.sloganList)) {
            binding.infoLayout.setVisibility(VISIBLE);
            TagView.addTags(context, binding.infoLayout, entity.sloganList);
        } else {
            binding.infoLayout.setVisibility(GONE);
        }
        // This card always hides both extra views and gives the upload time a fixed colour and an
        // 11 dip text size.
        binding.firstExtraView.setVisibility(GONE);
        binding.secondExtraView.setVisibility(GONE);
        binding.upTimeTv.setText(entity.upTimeStr);
        binding.upTimeTv.setTextColor(ContextCompat.getColor(context, R.color.color_be9874));
        binding.upTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
    }
}
