/*
 * Shows a white card for several products that can't be returned, with up to three square
 * thumbnails and a line giving the total count. setImageToLayout supplies the list, and a tap on
 * the item row opens NotReturnMoreProductActivity with that same list and logs a "cannotReturn"
 * event. The thumbnail size is computed once at construction and used both for the row height and
 * for each image.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.NotReturnMoreProductActivity;
import com.draletia.vvic.entity.ReturnRequestEntity;

import java.util.List;

import app.constants.ScreenMetrics;

/**
 * 不可返回，多件商品的view
 */

public class NotReturnMoreProductView extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.ll_item)
    LinearLayout mItemLayout;
    @Bind(R.id.ll_img)
    LinearLayout mImgLayout;
    @Bind(R.id.tv_total)
    TextView mTotalTv;

    private Context context;

    /**
     * Holds the last list given to setImageToLayout; while it is null or empty, a tap opens
     * nothing.
     */
    private List<ReturnRequestEntity.Item> items;

    //图片的大小
    private int itemSize;


    public NotReturnMoreProductView(Context context) {
        super(context);
        initView(context);
    }

    public NotReturnMoreProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.not_return_more_product_layout, this, true);
        ButterKnife.bind(this);

        //算出图片数量的大小
        itemSize = (int) ((ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 5.0f) * 3) / 4.0f);

        // The row height becomes itemSize, a quarter of the screen width left after three 5dp
        // gaps; for example, width 1080 with 5dp = 15px gives (1080 - 45) / 4 = 258px. The cast
        // holds only while ll_item's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) mItemLayout.getLayoutParams();
        layoutParams.height = itemSize;

        mItemLayout.setLayoutParams(layoutParams);

        mItemLayout.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A click with no items reaches only the analytics call below.
        if (items != null && items.size() > 0) {
            NotReturnMoreProductActivity.start(context, items);
            MinerixTracking.onEvent(context, "cannotReturn", null);
        }
        // Reports the click to the Sensors Data SDK whether or not anything opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setImageToLayout(List<ReturnRequestEntity.Item> itemList) {
        this.items = itemList;
        // Old thumbnails are removed first, so repeated calls don't pile up images.
        mImgLayout.removeAllViews();
        if (itemList == null || itemList.size() == 0) {
            mTotalTv.setText("");
            return;
        }
        int size = itemList.size();
        int i = 0;
        // Only the first three items get thumbnails, each an itemSize square with a 5dp right
        // margin; for example, five items give three images and the text 共5件商品, because the total
        // uses the full size.
        for (; i < size && i < 3; i++) {
            ImageView iv = new ImageView(context);
            LayoutParams layoutParams = new LayoutParams(itemSize, itemSize);

            layoutParams.rightMargin = DensityUtils.dp2px(context, 5.0f);
            iv.setLayoutParams(layoutParams);
            String imgUrl = DensityUtils.formatImageUrl(itemList.get(i).item_type, itemList.get(i).itemImg);
            ImageLoader.getInstance().loadUrl(context, imgUrl).into(iv);

            mImgLayout.addView(iv);
        }

        mTotalTv.setText("共" + size + "件商品");
    }

}
