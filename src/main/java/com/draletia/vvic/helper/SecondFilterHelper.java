package com.draletia.vvic.helper;

import android.content.Context;

/**
 * 退货记录的退货类型筛选（单选），用法同 FilterHelper；getFilterValue() 给出请求里的 refundType，
 * 未选时为 "-1"。类型取值同退货明细的 refundWithoutReasonStatus：0 普通退货，1 无理由退货。
 */
public class SecondFilterHelper extends FilterHelper {

    public SecondFilterHelper(Context context) {
        super(context);
    }

    @Override
    protected void initItems() {
        addItem("全部", VALUE_ALL);
        addItem("普通退货", "0");
        addItem("无理由退货", "1");
    }
}
