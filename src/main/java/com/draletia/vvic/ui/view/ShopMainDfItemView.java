/*
 * Shows a return-rate or out-of-stock-rate card on the shop home page. init inflates the layout
 * and caches four text views, and bindData fills them, choosing the label wording from the type
 * code.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;

/**
 * 档口首页退货率
 */
public class ShopMainDfItemView extends FrameLayout {

    private TextView textLabel, percentText, numText, avgText;

    public ShopMainDfItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ShopMainDfItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopMainDfItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.shop_main_df_item_layout, this, true);
        textLabel = (TextView) findViewById(R.id.tv_text);
        percentText = (TextView) findViewById(R.id.tv_percent);
        numText = (TextView) findViewById(R.id.tv_num);
        avgText = (TextView) findViewById(R.id.tv_avg);
    }

    /**
     * @param type:         0 退货率，其他 缺货率
     * @param lackRate      百分比
     * @param lackProOrder  缺货件数
     * @param lackAvgRate   全站均值
     * @description 绑定数据
     */
    public void bindData(int type, String lackRate, int lackProOrder, String lackAvgRate) {
        // Only 0 selects the return wording. Any other number, for example 1, gives the
        // out-of-stock label and count text. The same lackProOrder value fills the count in both
        // cases.
        if (type == 0) {
            textLabel.setText("退货率");
            numText.setText(String.format("退货件数：%s", lackProOrder));
        } else {
            textLabel.setText("缺货率");
            numText.setText(String.format("缺货件数：%s", lackProOrder));
        }
        // A null or empty rate shows as blank text.
        percentText.setText(TextUtils.isEmpty(lackRate) ? "" : lackRate);
        // The average is passed straight to String.format, so a null value appears as the word
        // null.
        avgText.setText(String.format("全站均值：%s", lackAvgRate));
    }
}
