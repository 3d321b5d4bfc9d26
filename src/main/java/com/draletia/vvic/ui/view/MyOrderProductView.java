/*
 * Shows one product line of an order: an image, a title, a colour and size text, a formatted price
 * with an optional struck-through original price, a quantity, and an optional action button that
 * opens a bottom confirmation dialog. Every constructor goes through init, which sizes the row,
 * inflates the layout into this view and binds the annotated fields, so the setters work only
 * after construction. setOrderData delegates to setOrderDataWithAction. That method fills the
 * texts through setProductInfo and then decides what the button and the original price show. The
 * dialog field is shared between showConfirmDialog and dismissDialog.
 */
package com.draletia.vvic.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.draletia.vvic.R;

public class MyOrderProductView extends RelativeLayout {

    @Bind(R.id.tv_state_text)
    TextView mStateTextTv;
    @Bind(R.id.iv_img)
    ImageView mImageView;
    @Bind(R.id.tv_price)
    TextView mPriceTv;
    @Bind(R.id.tv_count)
    TextView mCountTv;
    @Bind(R.id.tv_title)
    TextView mTitleTv;
    @Bind(R.id.tv_num)
    TextView mNumTv;
    @Bind(R.id.tv_color_size)
    TextView mColorSizeTv;
    @Bind(R.id.tv_state_btn)
    TextView mStateBtnTv;
    @Bind(R.id.tv_original_price)
    TextView mOriginalPriceTv;

    /**
     * Kept from init and used for the row height, image loading and dialog creation.
     */
    public Context context;
    /**
     * Holds the bottom dialog while it is built or shown. dismissDialog resets it to null, so the
     * next button click builds a fresh dialog.
     */
    private Dialog dialog;

    public MyOrderProductView(Context context) {
        super(context);
        init(context);
    }

    public MyOrderProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyOrderProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context mContext) {
        this.context = mContext;
        // Gives the row full width and a height of 100 dp converted to pixels, set from code
        // before the layout is inflated.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 100)));
        setBackgroundColor(getResources().getColor(R.color.divider_color));
        LayoutInflater.from(mContext).inflate(R.layout.my_order_product_layout, this, true);
        // Binding has to follow inflation because the annotated ids live in the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * 加载图片
     */
    public void loadImage(int type, String url) {
        // DensityUtils builds the address actually loaded from the type and the raw url.
        String imageUrl = DensityUtils.getImageUrl(type, url);
        ImageLoader.getInstance().loadUrl(context, imageUrl).into(mImageView);
    }

    /**
     * 加载图片带圆角
     */
    public void loadRoundImage(int type, String url, int cornerRadiusPixels) {
        String imageUrl = DensityUtils.getImageUrl(type, url);
        ImageLoader
                .getInstance()
                .loadUrl(context, imageUrl)
                .transform(new RoundedCornersTransform(context, cornerRadiusPixels))
                .into(mImageView);
    }

    /**
     * Passes an empty original price, which always leaves the original price view invisible.
     */
    public void setOrderData(String title, String color, String size, String price, String price_show, int num, int count, final String dialogTitle, final String dialogDesc) {
        setOrderDataWithAction(title, color, size, price, price_show, num, count, dialogTitle, dialogDesc, "");
    }

    /**
     * The button can show only when count is 1 and dialogTitle is non-empty, and then dialogTitle
     * becomes its label. For example, count 2 hides the button whatever the title is. The click
     * listener is attached in every case and captures the title and description for the dialog.
     * The original price is shown struck through only when it is non-empty and isSamePrice returns
     * false for it and price_show. In all other cases it is INVISIBLE, which keeps its space in
     * the layout.
     */
    public void setOrderDataWithAction(String title, String color, String size, String price, String price_show, int num, int count, final String dialogTitle, final String dialogDesc, String originalPrice_show) {
        setProductInfo(title, color, size, price, price_show, num);
        // The state text is always hidden by this method.
        mStateTextTv.setVisibility(GONE);
        if (count == 1) {
            if (!TextUtils.isEmpty(dialogTitle)) {
                mStateBtnTv.setVisibility(VISIBLE);
                mStateBtnTv.setText(dialogTitle);
            } else {
                mStateBtnTv.setVisibility(GONE);
            }
        } else {
            mStateBtnTv.setVisibility(GONE);
        }
        mStateBtnTv.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                showConfirmDialog(dialogTitle, dialogDesc);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        if (TextUtils.isEmpty(originalPrice_show)) {
            mOriginalPriceTv.setVisibility(INVISIBLE);
        } else {
            if (DensityUtils.isSamePrice(price_show, originalPrice_show)) {
                mOriginalPriceTv.setVisibility(INVISIBLE);
            } else {
                mOriginalPriceTv.setVisibility(VISIBLE);
                mOriginalPriceTv.setText(originalPrice_show);
                // OR-ing keeps the existing paint flags and adds the strike-through.
                mOriginalPriceTv.setPaintFlags(mOriginalPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    /**
     * Note the mapping: price goes to mNumTv, price_show is parsed into mPriceTv, and num fills
     * the count text as "x" followed by the number.
     */
    private void setProductInfo(String title, String color, String size, String price, String price_show, int num) {
        String colorSize = "";
        //标题
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        } else {
            mTitleTv.setText("");
        }
        //尺码颜色
        StringBuilder sb = new StringBuilder();
        // Colour and size are joined with full-width semicolons, and the markers nocolor and
        // nosize are replaced with fixed labels. For example, colour "red" with an empty size
        // gives "red；" before the trailing separator is cut, and "red" after.
        if (!TextUtils.isEmpty(color)) {
            sb.append(color.equals("nocolor") ? "图片色" : color).append("；");
        }
        if (!TextUtils.isEmpty(size)) {
            sb.append(size.equals("nosize") ? "均码" : size).append("；");
        }
        colorSize = sb.toString();
        // Only the final separator is removed. When both parts are empty the result stays the
        // empty string.
        if (colorSize.endsWith("；")) {
            colorSize = colorSize.substring(0, colorSize.length() - 1);
        }

        if (!TextUtils.isEmpty(colorSize)) {
            mColorSizeTv.setText(colorSize);
        } else {
            mColorSizeTv.setText("");
        }
        //数量
        if (!TextUtils.isEmpty(price)) {
            mNumTv.setText(price);
        } else {
            mNumTv.setText("");
        }
        //价格
        float priceF = 0;
        if (!TextUtils.isEmpty(price_show)) {
            priceF = Float.parseFloat(price_show);
        }
        // Prefixes the yuan sign to the value formatted by NumberFormatUtils.
        mPriceTv.setText(String.format("\u00a5%s", NumberFormatUtils.formatTwoDecimalsFloat(priceF)));

        //件数单位
        mCountTv.setText(String.format("x%s", num));
    }


    /**
     * A new dialog is created only when none is stored or the stored one is not showing. A dialog
     * that is still showing is reused and only retitled. Title, description and the cancel handler
     * are set again on each call, using the tv_title, tv_desc and tv_cancel ids from the dialog's
     * own layout.
     */
    private void showConfirmDialog(String dialogTitle, String dialogDesc) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.stop_get_goods_dialog_layout, true, true);
        }
        ((TextView) (dialog.findViewById(R.id.tv_title))).setText(dialogTitle);
        ((TextView) (dialog.findViewById(R.id.tv_desc))).setText(dialogDesc);
        ((TextView) (dialog.findViewById(R.id.tv_cancel))).setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * The guard makes a repeated cancel or a null dialog do nothing. Nulling the field makes
     * showConfirmDialog build a new dialog next time.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
