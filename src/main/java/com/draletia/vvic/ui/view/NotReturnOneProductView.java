/*
 * Shows a white card for one product that can't be returned, with its image, id, reason, count,
 * color and size text and shop name, plus a row for contacting the stall. The owner fills it with
 * loadImage, setProductInfo and setConnectEntity in any order, and the contact row does nothing
 * until an entity has been set. setProductInfo leaves a text untouched when its argument is empty,
 * so earlier values stay.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.business.ProductContactHelper;
import com.draletia.vvic.entity.ProductDetailConnectEntity;

/**
 * 不可返回，一件商品的view
 */

public class NotReturnOneProductView extends RelativeLayout {

    @Bind(R.id.iv_img)
    ImageView mImageView;
    @Bind(R.id.tv_art_no)
    TextView mArtNoTv;
    @Bind(R.id.tv_reason)
    TextView mReasonTv;
    @Bind(R.id.tv_num)
    TextView mNumTv;
    @Bind(R.id.tv_sku)
    TextView mSkuTv;
    @Bind(R.id.ll_connect_stall)
    LinearLayout mConnectStallLayout;
    @Bind(R.id.tv_shop_name)
    TextView mShopNameTv;

    private Context context;
    /**
     * Set through setConnectEntity; while it is null, taps on the contact row reach only the
     * analytics call.
     */
    private ProductDetailConnectEntity connectEntity;

    public NotReturnOneProductView(Context context) {
        super(context);
        initView(context);
    }

    public NotReturnOneProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.not_return_one_product_layout, this, true);
        ButterKnife.bind(this);

        // One helper is made per view and is captured by the click listener below.
        ProductContactHelper helper = new ProductContactHelper(context);

        //连接摊位
        mConnectStallLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (connectEntity != null) {
                    // Opens the helper's contact options for the current entity and logs a
                    // "contactShop" event.
                    helper.showConnectOptions(connectEntity);
                    MinerixTracking.onEvent(NotReturnOneProductView.this.context, "contactShop", null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void loadImage(int itemType, String imgUrl) {
        // formatImageUrl rewrites the URL using the item type before the image is loaded.
        imgUrl = DensityUtils.formatImageUrl(itemType, imgUrl);
        ImageLoader.getInstance().loadUrl(context, imgUrl).into(mImageView);
    }

    public void setProductInfo(String itemId, String reason, int num, String color, String size, String shopName) {
        if (!TextUtils.isEmpty(itemId)) {
            mArtNoTv.setText(itemId);
        }

        if (!TextUtils.isEmpty(reason)) {
            mReasonTv.setText(reason);
        }

        // A positive count shows "xN" and the contact row, zero shows "x0" and hides the row, and
        // a negative count changes neither.
        if (num > 0) {
            mNumTv.setText(String.format("x%s", num));
            mConnectStallLayout.setVisibility(View.VISIBLE);
        } else if (num == 0) {
            mNumTv.setText(String.format("x%s", 0));
            mConnectStallLayout.setVisibility(View.GONE);
        }

        // Color and size are joined with full-width semicolons, with "nocolor" shown as 图片色 and
        // "nosize" as 均码; for example, color "nocolor" and size "M" give "图片色；M；", which is
        // trimmed below to "图片色；M".
        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(color)) {
            stringBuilder.append((color.equals("nocolor") ? "图片色" : color) + "；");
        }

        if (!TextUtils.isEmpty(size)) {
            stringBuilder.append((size.equals("nosize") ? "均码" : size) + "；");
        }

        String sku = stringBuilder.toString();

        if (sku.endsWith("；")) {
            sku = sku.substring(0, sku.length() - 1);
        }

        // Unlike the other texts, an empty SKU clears the old value.
        if (!TextUtils.isEmpty(sku)) {
            mSkuTv.setText(sku);
        } else {
            mSkuTv.setText("");
        }

        if (!TextUtils.isEmpty(shopName)) {
            mShopNameTv.setText(shopName);
        }
    }

    public void setConnectEntity(ProductDetailConnectEntity connectEntity) {
        this.connectEntity = connectEntity;
    }
}
