/*
 * A filter row that shows a category title and a check label. Every constructor inflates the
 * layout into this RelativeLayout and then binds the two fields, so the setters can be used as
 * soon as the view exists. setCheckVisible uses GONE, so a hidden check label takes no space in
 * the row.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * 类描述:交易记录- 筛选
 */

public class TradeRecordFilterGV extends RelativeLayout {

    @Bind(R.id.tv_category)
    TextView mTitleTv;
    @Bind(R.id.tv_check)
    TextView mCheckTv;

    public TradeRecordFilterGV(Context context) {
        super(context);
        initView(context);
    }

    public TradeRecordFilterGV(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TradeRecordFilterGV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.trade_record_filter_group_layout, this);
        ButterKnife.bind(this);
    }

    public void setTitleAndCheckText(String title, String checkText) {
        mTitleTv.setText(title);
        mCheckTv.setText(checkText);
    }

    public void setCheckVisible(boolean visible) {
        mCheckTv.setVisibility(visible ? VISIBLE : GONE);
    }

}
