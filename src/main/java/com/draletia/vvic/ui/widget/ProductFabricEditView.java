/*
 * An input row for one fabric entry. It inflates a layout holding a fabric field, a percentage
 * field and a close icon, and hides the icon when an XML attribute asks. Icon taps go to a
 * registered listener, which receives this whole row rather than the icon.
 */
package com.draletia.vvic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;

/**
 * desc : 款面料编辑框
 */
public class ProductFabricEditView extends LinearLayout implements View.OnClickListener {
    /**
     * Read from the XML attribute, defaulting to false.
     */
    private boolean hideClose;

    private ImageView closeButton;
    private EditText fabricInput, percentageInput;

    private OnCloseClickListener closeListener;

    public ProductFabricEditView(Context context) {
        super(context);
        init(context, null);
    }

    public ProductFabricEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProductFabricEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Attributes are obtained before inflation and recycled only after the hide flag has been
        // read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProductFabricEditView);
        LayoutInflater.from(context).inflate(R.layout.layout_product_fabric_edit_view, this);

        closeButton = findViewById(R.id.iv_close);
        fabricInput = findViewById(R.id.et_fabric);
        percentageInput = findViewById(R.id.et_percentage);
        closeButton.setOnClickListener(this);

        hideClose = typedArray.getBoolean(R.styleable.ProductFabricEditView_pfe00_hideClose, false);
        typedArray.recycle();
        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        closeButton.setVisibility(hideClose ? View.INVISIBLE : View.VISIBLE);
    }

    public interface OnCloseClickListener {
        /**
         * 点击关闭
         *
         * @param mView view
         */
        void onCloseClick(View mView);
    }

    public void setCloseClickListener(OnCloseClickListener closeClickListener) {
        this.closeListener = closeClickListener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Only the close icon reaches the listener, and nothing happens when no listener is set.
        // The analytics call below runs for every click.
        if (view.getId() == R.id.iv_close) {
            if (closeListener != null) {
                closeListener.onCloseClick(this);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
