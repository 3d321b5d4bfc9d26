/*
 * A product row in a send record. Construction inflates the layout and binds five child views
 * through ButterKnife. Callers then fill the row with setProductImage, setProductInfo and
 * setRefundId, which are independent and can be called in any order. Tapping the return-order
 * label opens the return detail screen for the refund id last passed in, then reports the click to
 * Sensors Data tracking.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ReturnDetailActivity;

/**
 * 发送商品
 */
public class SendRecordProductView extends FrameLayout {

    private Context context;

    @Bind(R.id.iv_img)
    ImageView mImageView;
    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.tv_num)
    TextView mNumTv;
    @Bind(R.id.tv_color_size)
    TextView mColorSizeTv;

    @Bind(R.id.tv_return_order)
    TextView tvReturnOrder;

    public SendRecordProductView(Context context) {
        super(context);
        init(context);
    }

    public SendRecordProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendRecordProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // inflate attaches the layout to this FrameLayout. ButterKnife.bind must come after it so
        // the @Bind fields resolve against the inflated children.
        inflate(context, R.layout.send_record_product_layout, this);
        ButterKnife.bind(this);
    }

    public void setProductImage(int imagePx, String imageId) {
        // The image URL is built by DensityUtils from the requested pixel size and the image id.
        String imgUrl = DensityUtils.getImageUrl(imagePx, imageId);
        ImageLoader.getInstance().loadUrl(context, imgUrl).into(mImageView);
    }

    public void setProductInfo(String title, String color, String size,
                               String artNo) {

        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        } else {
            mTitleTv.setText("");
        }

        // Color and size are joined with a full-width semicolon. For example, color "Red" and size
        // "M" give "Red；M；", which is trimmed to "Red；M". Color alone gives "Red", and two empty
        // values give an empty label.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(color)) {
            builder.append(color).append("；");
        }
        if (!TextUtils.isEmpty(size)) {
            builder.append(size).append("；");
        }

        String colorAndSize = builder.toString();
        // The separator is one character, so dropping the last character removes the trailing
        // separator.
        if (colorAndSize.endsWith("；")) {
            colorAndSize = colorAndSize.substring(0, colorAndSize.length() - 1);
        }
        if (!TextUtils.isEmpty(colorAndSize)) {
            mColorSizeTv.setText(colorAndSize);
        } else {
            mColorSizeTv.setText("");
        }

        // An empty art number shows the unknown art-number string; otherwise the value is put into
        // the format_art_no pattern.
        String artNoStr = TextUtils.isEmpty(artNo) ? context.getString(R.string.str_unknow_art_no) : String.format(context.getString(R.string.format_art_no), artNo);
        mNumTv.setText(artNoStr);
    }

    public void setRefundId(String refundId){
        if(!TextUtils.isEmpty(refundId)){
            tvReturnOrder.setVisibility(VISIBLE);
            // The lambda captures this refundId, and each call replaces the earlier listener.
            tvReturnOrder.setOnClickListener(v -> onReturnOrderClick(refundId,v));
        }else {
            tvReturnOrder.setVisibility(GONE);
        }
    }

    @SensorsDataInstrumented
    private void onReturnOrderClick(String refundId, View view) {
        ReturnDetailActivity.start(context,refundId);
        // The click is tracked after the detail screen has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
