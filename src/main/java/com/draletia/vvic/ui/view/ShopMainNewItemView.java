/*
 * Shows one newly listed product on the shop home page: item number, listing date, today's
 * favorite count and a rise marker. Tapping it opens the product detail page. bindItem fills the
 * text and sets the click handler. loadImage fills the picture separately, using the context saved
 * in init.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopProductManageEntity;

/**
 * 档口首页上新单品
 */
public class ShopMainNewItemView extends RelativeLayout {

    private ImageView image, upIcon;
    private TextView artNoText, upTimeText, numText;
    private Context context;

    public ShopMainNewItemView(Context context) {
        super(context);
        init(context);
    }

    public ShopMainNewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopMainNewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Kept for the image loader call in loadImage.
        this.context = context;
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.shop_main_new_item_layout, this, true);
        image = (ImageView) findViewById(R.id.iv_img);
        artNoText = (TextView) findViewById(R.id.tv_art_no);
        upTimeText = (TextView) findViewById(R.id.tv_up_time);
        numText = (TextView) findViewById(R.id.tv_num);
        upIcon = (ImageView) findViewById(R.id.iv_up);
    }

    /**
     * @param item:     ShopProductManageEntity.Item
     * @param shopId:   页面shopId
     * @param memShopId: 是否会员店铺
     * @description 绑定数据
     */
    public void bindItem(ShopProductManageEntity.Item item, long shopId, int memShopId) {
        // The item number gets a trailing #; an empty one shows nothing.
        artNoText.setText(TextUtils.isEmpty(item.artNo) ? "" : item.artNo + "#");
        // item.time is treated as milliseconds and shown as a year-month-day date followed by the
        // new-arrival word.
        String upTimeStr = DateUtils.formatMillis(item.time, "yyyy-MM-dd");
        upTimeText.setText(String.format("%s上新", upTimeStr));
        numText.setText(String.valueOf(item.todayFavoriteItemNum));
        // Shown only when today's count is strictly higher than yesterday's; equal counts hide it.
        upIcon.setVisibility(item.todayFavoriteItemNum > item.yesterdayFavoriteItemNum ? VISIBLE : GONE);
        // Each bind replaces the previous listener, so a reused view always opens the last bound
        // item.
        this.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The bound item is passed as JSON, together with the page shop id and member
                // flag, under these three extra keys.
                ARouter.getInstance()
                        .build("/app/ShopProductDetailActivity")
                        .withString("mProductJson", JsonUtils.toJson2(item))
                        .withLong("mShopId", shopId)
                        .withInt("isMemberShop", memShopId)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     *
     * @param url:      图片链接
     * @param imgSize： 图片尺寸大小
     * @description 绑定图片
     */
    public void loadImage(String url, int imgSize) {
        // The URL is rewritten for the requested size before loading.
        url = DensityUtils.resizeImageUrl(imgSize, url);
        ImageLoader.getInstance()
                .loadUrl(context, url)
                .into(image);
    }
}
