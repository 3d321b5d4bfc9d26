/*
 * One editable price level of a SKU or product: a level name, a price input, and a clear icon that
 * shows only while the input has focus and text. bindLevel records the ids, level code, index and
 * the price as received. The two upload getters join those values with the current input into one
 * comma-separated record. validatePrice classifies the current input without changing it. The text
 * watcher and the focus listener keep the clear icon in step with the input.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;

/**
 * SAAS添加商品 sku 输入价格 item
 */

public class SAASProductSkuLevelPriceItem extends LinearLayout implements TextWatcher, View.OnFocusChangeListener, View.OnClickListener {
    @Bind(R.id.tv_level)
    TextView mLevelTv;
    @Bind(R.id.et_price)
    EditText mPriceEt;
    @Bind(R.id.iv_clear)
    ImageView mClearIv;

    /** sku 数据id */
    private String skuUploadId;
    /** product 数据id */
    private String productUploadId;
    /** 档位code */
    private String levelCode;
    /** 档位下标 */
    private int levelIndex;
    /** 修改前的价格 */
    private String priceText = "";

    public SAASProductSkuLevelPriceItem(Context context) {
        super(context);
        init(context);
    }

    public SAASProductSkuLevelPriceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SAASProductSkuLevelPriceItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.saas_product_sku_level_price_item, this, true);
        ButterKnife.bind(this);
        // The listeners are attached after ButterKnife.bind because they need the bound views; the
        // item itself acts as text watcher, focus listener and click handler.
        mPriceEt.addTextChangedListener(this);
        mPriceEt.setOnFocusChangeListener(this);
        mClearIv.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // text is read before formatInput runs, so the icon check below uses the text as it was
        // when the change arrived.
        String text = s.toString();
        NumberFormatUtils.formatInput(text, s);
        // Both conditions are needed: setText from bindLevel on an unfocused field leaves the icon
        // hidden.
        if (!TextUtils.isEmpty(text) && mPriceEt.isFocused()) {
            mClearIv.setVisibility(VISIBLE);
        } else {
            mClearIv.setVisibility(GONE);
        }
    }

    private String getInputText() {
        return mPriceEt.getText().toString().trim();
    }

    /**
     * 校验输入的价格是否在限制的范围内
     * @return 0: 输入内容为空; 1:价格不合法 ; 2: 价格超出限制; 3: 输入内容正确
     */
    public int validatePrice() {
        // This local priceText shadows the field, so validation reads only the input, never the
        // original price. Examples: "" gives 0, "0" gives 1, "1000000" gives 2, "12.5" and
        // "999999.99" give 3; non-empty text that is not a number makes parseDouble throw.
        String priceText = getInputText();
        if (!TextUtils.isEmpty(priceText)) {
            double inputPrice = Double.parseDouble(priceText);
            if (inputPrice <= 0) {
                //价格不合法
                return 1;
            } else if (inputPrice > 999999.99) {
                //价格超出限制
                return 2;
            } else {
                //输入内容正确
                return 3;
            }
        }
        //输入内容为空
        return 0;
    }

    /**
     * An empty priceString clears both the field text and priceText, so a reused item
     * keeps no earlier price. setText here also runs afterTextChanged.
     */
    public void bindLevel(String levelName, String priceString, String levelCode, String skuUploadId, String productUploadId, int levelIndex) {
        this.levelCode = levelCode;
        this.skuUploadId = skuUploadId;
        this.productUploadId = productUploadId;
        this.levelIndex = levelIndex;

        mLevelTv.setText(levelName);
        if (!TextUtils.isEmpty(priceString)) {
            // The field shows the formatted price, but priceText keeps the string as received, so
            // upload records report the original price unchanged. priceString must parse as a
            // float.
            float price = Float.parseFloat(priceString);
            mPriceEt.setText(NumberFormatUtils.formatPrice(price));
            this.priceText = priceString;
        } else {
            mPriceEt.setText("");
            this.priceText = "";
        }
    }

    /**
     * 获取当前档位商品的修改前和修改后的所有价格信息，用于上传
     *
     * @return 上传格式：   商品ID,档位CODE,原价格,新的价格,位置序号
     */
    public String getProductOneLevelUploadData() {
        // Example: productUploadId "p1", levelCode "L2", original "10", input " 12.5 " and index 1
        // give "p1,L2,10,12.5,1". The input is trimmed, and any unset id is concatenated as
        // "null".
        return productUploadId + "," + levelCode + "," + priceText + "," + getInputText() + "," + levelIndex;
    }

    /**
     * 获取当前sku档位修改前和修改后的所有价格信息，用于上传
     *
     * @return 上传格式：   SkuID,档位CODE,原价格,新的价格,位置序号
     */
    public String getSkuOneLevelUploadData() {
        // Same record as the product variant, with skuUploadId as the first field.
        return skuUploadId + "," + levelCode + "," + priceText + "," + getInputText() + "," + levelIndex;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus always hides the icon; gaining focus shows it only over non-empty trimmed
        // text. Unlike afterTextChanged, this check trims, so input of only spaces keeps the icon
        // hidden here.
        if (hasFocus) {
            String text = mPriceEt.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                mClearIv.setVisibility(VISIBLE);
            } else {
                mClearIv.setVisibility(GONE);
            }
        } else {
            mClearIv.setVisibility(GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clearing the text fires afterTextChanged with an empty string, which hides the icon
        // again.
        mPriceEt.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
