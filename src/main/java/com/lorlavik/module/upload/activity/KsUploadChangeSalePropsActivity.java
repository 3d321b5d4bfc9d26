/*
 * Edits the stock, profit, sale price and SKU number of one SKU passed in as JSON, and returns the
 * edited values with the SKU index through EventBus. initData parses the JSON, finishes at once if
 * parsing yields null, and fills the fields. Profit and sale price are linked, so editing one
 * rewrites the other, each computed from the fixed discount price. Saving checks the three numeric
 * fields in order and stops at the first failure with a toast; otherwise it posts a
 * SalePropsChangeEvent and finishes.
 */
package com.lorlavik.module.upload.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.SalePropsChangeEvent;
import com.lorlavik.module.upload.R;
import com.lorlavik.module.upload.base.UploadModuleActivity;
import com.lorlavik.module.upload.entity.KsUploadSalePropsEntity;

import de.greenrobot.event.EventBus;

import toast.ToastUtils;

/**
 * 上货--修改价格库存界面
 */
@Route(path = "/upload/KsUploadChangeSalePropsActivity")
public class KsUploadChangeSalePropsActivity extends UploadModuleActivity {

    @Autowired
    String mSalePropsJson;
    @Autowired
    int mPosition;//SKU索引

    /**
     * Parsed copy of the SKU; the watchers update its profit and salePrice as the user types, but
     * save reads the text fields rather than these entity values.
     */
    private KsUploadSalePropsEntity salePropsEntity;
    private TextView discountPriceText;
    private EditText stockEdit;
    private EditText profitEdit;
    private EditText salePriceEdit;
    private EditText skuNoEdit;

    private TitleBar titleBar;

    @Override
    protected void initView() {
        setContentView(R.layout.m_upload_activity_ks_upload_change_sale_props);
        ARouter.getInstance().inject(this);

        discountPriceText = findView(R.id.tv_discount_price);
        stockEdit = findView(R.id.et_stock);
        profitEdit = findView(R.id.et_profit);
        salePriceEdit = findView(R.id.et_sale_price);
        skuNoEdit = findView(R.id.et_sku_no);

        titleBar = findView(R.id.title_bar);
    }

    @Override
    protected void initData() {
        salePropsEntity = JsonUtils.parseJson(mSalePropsJson, KsUploadSalePropsEntity.class);
        if (salePropsEntity == null) {
            finish();
            return;
        }

        discountPriceText.setText(NumberFormatUtils.formatTwoDecimalsFloat(salePropsEntity.discountPrice));
        stockEdit.setText(String.valueOf(salePropsEntity.stock));
        profitEdit.setText(NumberFormatUtils.formatTwoDecimalsFloat(salePropsEntity.profit));
        salePriceEdit.setText(NumberFormatUtils.formatTwoDecimalsFloat(salePropsEntity.salePrice));
        skuNoEdit.setText(salePropsEntity.skuNo);

        // 只在获得焦点时监听输入，避免利润与销售价相互联动时循环触发
        ProfitWatcher profitWatcher = new ProfitWatcher();
        SalePriceWatcher priceWatcher = new SalePriceWatcher();
        // Each lambda captures the single watcher made above, so removal on focus loss drops the
        // exact object that was added and repeated focus never stacks duplicate watchers.
        profitEdit.setOnFocusChangeListener((v, hasFocus) -> onProfitFocusChanged(profitWatcher, v, hasFocus));
        salePriceEdit.setOnFocusChangeListener((v, hasFocus) -> onSalePriceFocusChanged(priceWatcher, v, hasFocus));
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent("修改价格库存");
        titleBar.setRightItemsDefault("保存");
        titleBar.setRightLayoutListener(this::onSaveClick);

        return 1;
    }

    private void onProfitFocusChanged(ProfitWatcher watcher, View v, boolean hasFocus) {
        if (hasFocus) {
            profitEdit.addTextChangedListener(watcher);
        } else {
            profitEdit.removeTextChangedListener(watcher);
        }
    }

    private void onSalePriceFocusChanged(SalePriceWatcher watcher, View v, boolean hasFocus) {
        if (hasFocus) {
            salePriceEdit.addTextChangedListener(watcher);
        } else {
            salePriceEdit.removeTextChangedListener(watcher);
        }
    }

    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        save();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 保存
     */
    private void save() {
        DensityUtils.hideSoftInput(this);
        String stock = stockEdit.getText().toString().trim();
        String profit = profitEdit.getText().toString().trim();
        String salePrice = salePriceEdit.getText().toString().trim();
        String skuNo = skuNoEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(stock)) {
            int stockValue;
            try {
                // Integer.parseInt fails on text that is not a whole number or that overflows int.
                // The message is chosen by a leading minus, so "-99999999999" reports below 0,
                // while "99999999999" or "1.5" reports above 9999.
                stockValue = Integer.parseInt(stock);
            } catch (NumberFormatException e) {
                ToastUtils.show(stock.startsWith("-") ? "库存不能小于0" : "库存不能大于9999");
                return;
            }
            // Accepted stock runs from 0 to 9999 inclusive; 10000 gets the 9999 message.
            if (stockValue < 0) {
                ToastUtils.show("库存不能小于0");
                return;
            } else if (stockValue >= 10000) {
                ToastUtils.show("库存不能大于9999");
                return;
            }
        } else {
            // An empty field shows that field's hint as the error message.
            ToastUtils.show(stockEdit.getHint().toString());
            return;
        }

        if (!TextUtils.isEmpty(profit)) {
            float profitValue = Float.parseFloat(profit);
            // Profit must lie in [0, 10000): 9999.99 passes and 10000 fails.
            if (profitValue < 0.0f) {
                ToastUtils.show("利润不能小于0元");
                return;
            } else if (profitValue >= 10000f) {
                ToastUtils.show("利润不能大于9999元");
                return;
            }
        } else {
            ToastUtils.show(profitEdit.getHint().toString());
            return;
        }

        if (!TextUtils.isEmpty(salePrice)) {
            float salePriceValue = Float.parseFloat(salePrice);
            // Sale price may not drop below the discountPrice from the parsed JSON. With
            // discountPrice 12.5, 12.49 is rejected and 12.5 passes, and it must also stay under
            // 10000.
            if (salePriceValue < salePropsEntity.discountPrice) {
                ToastUtils.show("销售价不能小于批发价");
                return;
            } else if (salePriceValue >= 10000f) {
                ToastUtils.show("销售价不能大于9999元");
                return;
            }
        } else {
            ToastUtils.show(salePriceEdit.getHint().toString());
            return;
        }

        // The event carries the trimmed strings rather than parsed numbers, and skuNo is never
        // checked, so it may be empty.
        SalePropsChangeEvent event = new SalePropsChangeEvent();
        event.position = mPosition;
        event.stock = stock;
        event.profit = profit;
        event.salePrice = salePrice;
        event.skuNo = skuNo;

        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Attached to salePriceEdit only while that field has focus. After each edit it sets profit to
     * sale price minus discountPrice, floored at 0, and writes it into profitEdit, whose own
     * watcher is detached at that moment.
     */
    class SalePriceWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString();
            // limitTwoDecimalInput runs on the Editable before the field is read again, so the
            // computation below sees whatever text it leaves.
            NumberFormatUtils.limitTwoDecimalInput(input, s);
            if (!TextUtils.isEmpty(salePriceEdit.getText().toString().trim())) {
                // For discountPrice 10, typing 15.5 gives profit 5.5, typing 8 gives 0 rather than
                // -2, and clearing the field gives 0.
                salePropsEntity.profit = Math.max(Float.parseFloat(salePriceEdit.getText().toString().trim()) - salePropsEntity.discountPrice, 0f);
            } else {
                salePropsEntity.profit = 0f;
            }
            profitEdit.setText(NumberFormatUtils.formatTwoDecimalsFloat(salePropsEntity.profit));
        }
    }

    /**
     * Mirrors SalePriceWatcher: while profitEdit has focus, each edit sets salePrice to
     * discountPrice plus the typed profit and writes it into salePriceEdit.
     */
    class ProfitWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString();
            NumberFormatUtils.limitTwoDecimalInput(input, s);
            if (!TextUtils.isEmpty(profitEdit.getText().toString().trim())) {
                // For discountPrice 10, a profit of 3 gives a sale price of 13 and an empty profit
                // gives 10; unlike the sale-price side, no floor is applied here.
                salePropsEntity.salePrice = salePropsEntity.discountPrice + Float.parseFloat(profitEdit.getText().toString().trim());
            } else {
                salePropsEntity.salePrice = salePropsEntity.discountPrice;
            }
            salePriceEdit.setText(NumberFormatUtils.formatTwoDecimalsFloat(salePropsEntity.salePrice));
        }
    }
}
