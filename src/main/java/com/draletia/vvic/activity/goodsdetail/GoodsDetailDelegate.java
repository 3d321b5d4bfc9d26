package com.draletia.vvic.activity.goodsdetail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ImagePicker;
import com.draletia.vvic.databinding.ActivityProductDetailCommonBinding;
import com.draletia.vvic.entity.ProductDetailEntity;

import java.util.List;

/**
 * 商品详情的展示与图片搜索：把详情填入 activity_product_detail_common，
 * 图搜时先下载商品主图，再由 ImageUploadCallback 结束加载并打开上传页。
 */
public class GoodsDetailDelegate {

    final AppModuleActivity context;
    private ActivityProductDetailCommonBinding binding;

    public GoodsDetailDelegate(AppModuleActivity context) {
        this.context = context;
    }

    /**
     * Inflates the standard detail layout into the container (once) and fills it.
     */
    public void showDetail(ViewGroup container, ProductDetailEntity detail) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_product_detail_common, container, true);
            binding.setContext(context);
        }
        ProductDetailEntity.Item item = detail.item;
        ((TextView) binding.getRoot().findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) binding.getRoot().findViewById(R.id.tv_number)).setText(item.art_no);
        if (!TextUtils.isEmpty(item.currencySymbol)) {
            binding.goodsPriceView.setCurrencySymbol(item.currencySymbol);
        }
        // 有折后价时显示折后价
        binding.goodsPriceView.setPrice(TextUtils.isEmpty(item.discount_price) ? item.price : item.discount_price, item.price);
        binding.getRoot().findViewById(R.id.tv_upload).setOnClickListener(v -> searchImage(item.imgs));
    }

    /**
     * 图片搜索：只用第一张商品图
     */
    public void searchImage(List<String> images) {
        if (images == null || images.isEmpty() || TextUtils.isEmpty(images.get(0))) {
            return;
        }
        context.showLoading(context.getString(R.string.loading_dialog_loading), true);
        ImagePicker.downloadImage(context, images.get(0), new ImageUploadCallback(this));
    }

    void dismissLoading() {
        context.onDataReady();
    }
}
