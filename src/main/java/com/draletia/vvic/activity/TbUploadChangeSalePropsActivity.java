/*
 * Lets the user edit a price and a stock count for one entry, identified by an integer passed in
 * as type, and reports the result as a ChangeSalePropsEvent on the default EventBus. start stores
 * the three inputs both in static fields and in intent extras; initData reloads the statics from
 * the intent, fills the two fields, and attaches a two-decimal limiter to the price only. save
 * checks both ranges, posts the event with type as its position, and closes the screen.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ChangeSalePropsEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

public class TbUploadChangeSalePropsActivity extends AppModuleActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.et_price)
    EditText mPriceEt;
    @Bind(R.id.et_stock)
    EditText mStockEt;

    /**
     * Inputs arrive through static fields and matching intent extras. start must run before each
     * launch, and each instance restores the fields from its own intent when it is created.
     */
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_PRICE = "extra_price";
    private static final String EXTRA_STOCK = "extra_stock";
    /**
     * Static, so every instance shares these values; type is sent back as the event's position.
     */
    private static int type;
    private static String priceText;
    private static String stockText;

    public static void start(Context context, int type, String priceText, String stockText) {
        TbUploadChangeSalePropsActivity.type = type;
        TbUploadChangeSalePropsActivity.priceText = priceText;
        TbUploadChangeSalePropsActivity.stockText = stockText;
        Intent intent = new Intent(context, TbUploadChangeSalePropsActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_PRICE, priceText);
        intent.putExtra(EXTRA_STOCK, stockText);
        context.startActivity(intent);
    }

    @Override protected void initView() {
        setContentView(R.layout.activity_tb_upload_change_sale_props);
        ButterKnife.bind(this);
    }

    @Override protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("修改价格库存");
        mTitleBar.setRightItemsDefault("保存");
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                save();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return 1;
    }

    @Override protected void initData() {
        Intent intent = getIntent();
        // When the intent carries the extras they overwrite the statics, so a recreated screen
        // uses its own launch values rather than those of the latest start call.
        if (intent != null && intent.hasExtra(EXTRA_TYPE)) {
            type = intent.getIntExtra(EXTRA_TYPE, type);
            priceText = intent.getStringExtra(EXTRA_PRICE);
            stockText = intent.getStringExtra(EXTRA_STOCK);
        }
        // Only price gets the two-decimal limiter; stock has no watcher here.
        mPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                NumberFormatUtils.limitTwoDecimalInput(editable.toString(), editable);
            }
        });

        // Null or empty values leave the field blank.
        if (!TextUtils.isEmpty(priceText)) {
            mPriceEt.setText(priceText);
            mPriceEt.setSelection(priceText.length());
        }
        if (!TextUtils.isEmpty(stockText)) {
            mStockEt.setText(stockText);
            mStockEt.setSelection(stockText.length());
        }
    }

    private void save() {
        DensityUtils.hideSoftKeyboard(this);

        // Both values are trimmed and may be empty; empty ones skip their check and are posted as
        // empty strings.
        String price = mPriceEt.getText().toString().trim();
        String stock = mStockEt.getText().toString().trim();

        if (!TextUtils.isEmpty(price)) {
            float fPrice = Float.parseFloat(price);
            // Price must lie strictly between 0 and 100000, so 99999.99 passes while 0 and 100000
            // fail.
            if (fPrice <= 0 || fPrice >= 100000) {
                ToastUtils.showToastText("请输入正确的价格");
                return;
            }
        }

        if (!TextUtils.isEmpty(stock)) {
            int authNum = Integer.parseInt(stock);
            // Stock may be 0 but must stay below 100000, so 99999 passes and 100000 fails.
            if (authNum < 0 || authNum >= 100000) {
                ToastUtils.showToastText("请输入正确的库存数");
                return;
            }
        }

        // The event is posted before finish, so the screen closes only after both checks pass.
        postChangeEvent(price, stock);

        finish();
    }

    private void postChangeEvent(String newPrice, String newStock) {
        ChangeSalePropsEvent event = new ChangeSalePropsEvent();
        // position holds the type received through start or the intent.
        event.position = type;
        event.price = newPrice;
        event.stock = newStock;
        EventBus.getDefault().post(event);
    }
}
