/*
 * Shows a bottom dialog for editing one SKU's price, spot stock, ready time, production cycle and
 * cycle capacity. The fields are prefilled from an SUWSkuEntity, and a first futures date can be
 * picked. The constructor sets the layout, binds the views and configures the window and date
 * picker. It then sets today's date as the default and attaches a text watcher to four of the
 * inputs before bindEntity fills them in. Each edit to those four rebuilds the highlighted summary
 * in tvCapacityExplain. The confirm view runs submit, which checks the inputs in a fixed order. It
 * passes them to VolumeSetListener only when every check passes; with no listener it just closes.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.StringUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.business.DatePickerHelper;
import com.draletia.vvic.business.DateRangePicker;
import com.draletia.vvic.entity.SUWSkuEntity;

import app.constants.ScreenMetrics;

import java.util.Calendar;

import toast.ToastUtils;
import watcher.SimpleTextWatcher;

public class SUWVolumeSetDialog extends Dialog {

    private VolumeSetListener volumeSetListener;
    private DatePickerHelper dateHelper;

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_color_size)
    TextView tvColorSize;
    @Bind(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @Bind(R.id.et_price)
    EditText etPrice;
    // 现货库存
    @Bind(R.id.et_spot_stock)
    EditText etSpotStock;
    @Bind(R.id.et_production_cycle)
    EditText etProductionCycle;
    @Bind(R.id.et_cycle_capacity)
    EditText etCycleCapacity;
    // 准备时间
    @Bind(R.id.et_ready_time)
    EditText etReadyTime;
    // 首批期货时间
    @Bind(R.id.et_first_futures_time)
    TextView etFirstFuturesTime;

    @Bind(R.id.ll_suit_size)
    LinearLayout llSuitSize;
    @Bind(R.id.et_height)
    EditText etHeight;
    @Bind(R.id.et_size)
    EditText etSize;

    @Bind(R.id.tv_capacity_explain)
    TextView tvCapacityExplain;

    private String stock;
    private String price;

    /**
     * Holds year, month and day, with the month counted from 1, not the zero-based Calendar.MONTH.
     * These three values open the picker and are replaced on each accepted pick.
     */
    private int[] date = new int[3];
    private String formattedDate;

    /**
     * A value of -1 means "not set". bindEntity fills the matching input only when the value is 0
     * or more.
     */
    private int readyTime = -1;

    private int productionCycle = -1;
    private int cycleCapacity = -1;

    /**
     * A float product, 86,400,000 ms, so the 90-day bound below is worked out in float arithmetic.
     */
    private static final float MILLIS_PER_DAY = 1000 * 60 * 60 * 24f;
    private Context context;
    private SUWVolumeExplainDialog volumeExplainDialog;

    public SUWVolumeSetDialog(@NonNull Context context, SUWSkuEntity sku, boolean isHideOriginPrice) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.suw_volume_set_goods_dialog_layout);
        // ButterKnife.bind must come after setContentView, because it looks up views by id inside
        // the layout that was just set.
        ButterKnife.bind(this);
        this.context = context;

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = ScreenMetrics.screenWidth;
        dateHelper = new DatePickerHelper(context);
        setupDatePicker();

        // 第一只货时间默认今天
        Calendar calendar = Calendar.getInstance();
        // The default date is today, with month + 1 to turn Calendar's zero-based month into the
        // 1-based month the picker gets.
        date[0] = calendar.get(Calendar.YEAR);
        date[1] = calendar.get(Calendar.MONTH) + 1;
        date[2] = calendar.get(Calendar.DAY_OF_MONTH);

        etSpotStock.addTextChangedListener(new InputTextWatcher());
        etProductionCycle.addTextChangedListener(new InputTextWatcher());
        etCycleCapacity.addTextChangedListener(new InputTextWatcher());
        etReadyTime.addTextChangedListener(new InputTextWatcher());

        // When the original price is hidden, tvColorSize is also left without text, even if sku is
        // present.
        if (isHideOriginPrice) {
            tvOriginPrice.setVisibility(View.GONE);
        } else {
            tvOriginPrice.setVisibility(View.VISIBLE);
            if (sku != null) {
                tvOriginPrice.setText("原价格：" + sku.originalPrice);
                tvColorSize.setText(sku.colorName + " " + sku.sizeName);
            }
        }

        bindEntity(sku);
    }

    @OnClick({R.id.tv_volume_set, R.id.iv_close, R.id.et_first_futures_time,
            R.id.tv_show_explain_1, R.id.tv_show_explain_2, R.id.tv_show_explain_3, R.id.tv_show_explain_4})
    public void onViewClick(View v) {
        // One handler serves all seven clickable views, telling them apart by id. Ids not listed
        // here are ignored.
        switch (v.getId()) {
            case R.id.tv_volume_set:
                refreshSoftInput(etPrice);
                submit();
                break;
            case R.id.iv_close:
                // Focus moves to a non-editable view before the keyboard is hidden, so no input
                // keeps focus once the dialog closes.
                tvOriginPrice.requestFocus();
                refreshSoftInput(etPrice);
                dismiss();
                break;
            case R.id.et_first_futures_time:
                dateHelper.show(date[0], date[1], date[2]);
                break;
            case R.id.tv_show_explain_1:
            case R.id.tv_show_explain_2:
            case R.id.tv_show_explain_3:
            case R.id.tv_show_explain_4:
                showExplainDialog();
                break;
        }
    }

    /**
     * 刷新软键盘
     */
    public void refreshSoftInput(View view) {
        // Briefly shows the keyboard for the view, then hides it using the view's window token.
        // The second call hides whichever input in that window has the keyboard, so etPrice only
        // supplies the token.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 提交
     * 1、价格不能为空
     * 2、现货库存不能为空
     * 3、准备时间不能为空
     * 4、生产周期不能为空，且大于0的整数
     * 5、周期产能不能为空，且大于0的整数
     */
    private void submit() {
        // Without a listener, nothing is checked and the dialog just closes.
        if (volumeSetListener != null) {
            String price = etPrice.getText().toString();
            String stock = etSpotStock.getText().toString();
            String readyTime = etReadyTime.getText().toString();
            String productionCycle = etProductionCycle.getText().toString();
            String capacity = etCycleCapacity.getText().toString();

            String height = etHeight.getText().toString();
            String size = etSize.getText().toString();

            // Checks run in order, and the first failure shows a toast and returns with the dialog
            // still open. Price, stock and ready time only have to be non-empty; cycle and
            // capacity must also pass StringUtils.isPositiveNumber.
            if (TextUtils.isEmpty(price)) {
                ToastUtils.show("请输入价格");
                return;
            }
            if (TextUtils.isEmpty(stock)) {
                ToastUtils.show("现货库存请输入0或正整数");
                return;
            }
            if (TextUtils.isEmpty(readyTime)) {
                ToastUtils.show("准备时间请输入0或正整数");
                return;
            }
            if (TextUtils.isEmpty(productionCycle) || !StringUtils.isPositiveNumber(productionCycle)) {
                ToastUtils.show("生产周期请输入大于0的正整数");
                return;
            }
            if (TextUtils.isEmpty(capacity) || !StringUtils.isPositiveNumber(capacity)) {
                ToastUtils.show("周期产能请输入大于0的正整数");
                return;
            }
            // The dialog closes before the listener runs. Price and stock reach it as raw strings,
            // while the other three are parsed to int.
            dismiss();
            volumeSetListener.onSubmit(price, stock, Integer.parseInt(readyTime),
                    Integer.parseInt(productionCycle), Integer.parseInt(capacity));
        } else {
            dismiss();
        }
    }

    private void bindEntity(SUWSkuEntity sku) {
        if (sku != null) {
            // Uses sku.price if isPositiveNumber accepts it, and otherwise falls back to
            // originalPrice. A stock of 0 or less shows as an empty field, not "0".
            price = StringUtils.isPositiveNumber(sku.price) ? sku.price : sku.originalPrice;
            stock = sku.stock > 0 ? String.valueOf(sku.stock) : "";
            readyTime = sku.prodReady;
            productionCycle = sku.prodPeriod;
            cycleCapacity = sku.periodOutput;
        } else {
            stock = "";
            price = "";
        }

        etSpotStock.setText(stock);
        etPrice.setText(price);

        // With a null sku, the three ints keep their -1 default and these inputs stay as the
        // layout defines them. With prodReady 3 and prodPeriod -1, the ready time shows "3" and
        // the cycle field is left alone.
        if (readyTime >= 0) {
            etReadyTime.setText(String.valueOf(readyTime));
        }

        if (productionCycle >= 0) {
            etProductionCycle.setText(String.valueOf(productionCycle));
        }

        if (cycleCapacity >= 0) {
            etCycleCapacity.setText(String.valueOf(cycleCapacity));
        }
    }

    private void setupDatePicker() {
        // The upper bound has to be checked before todayCalendar is cut back to midnight below,
        // because it measures 90 days from the current moment. A rejected pick shows a toast and
        // leaves the picker open.
        dateHelper.setListener(calendar -> {
            Calendar todayCalendar = Calendar.getInstance();

            // 不能晚于今天起90天
            if (calendar.getTimeInMillis() > todayCalendar.getTimeInMillis() + MILLIS_PER_DAY * 90) {
                ToastUtils.show("首批期货时间不能超过3个月");
                return;
            }

            // After this truncation, todayCalendar is today at 00:00:00.000. Any picked time at or
            // before that point is rejected.
            todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
            todayCalendar.set(Calendar.MINUTE, 0);
            todayCalendar.set(Calendar.SECOND, 0);
            todayCalendar.set(Calendar.MILLISECOND, 0);

            if (calendar.getTimeInMillis() <= todayCalendar.getTimeInMillis()) {
                ToastUtils.show("选择时间不能超过昨天");
                return;
            }

            dateHelper.dismiss();

            // The pick is accepted only after both checks pass. It is stored as year, 1-based
            // month and day, shown with "." separators, and kept with "-" separators in
            // formattedDate.
            date[0] = calendar.get(Calendar.YEAR);
            date[1] = calendar.get(Calendar.MONTH) + 1;
            date[2] = calendar.get(Calendar.DAY_OF_MONTH);

            etFirstFuturesTime.setText(DateRangePicker.formatDate(date, "."));
            formattedDate = DateRangePicker.formatDate(date, "-");
        });
    }

    public void setVolumeSetClickListener(VolumeSetListener listener) {
        this.volumeSetListener = listener;
    }

    public interface VolumeSetListener {
        void onSubmit(String price, String stock, int readyTime, int productionCycle, int capacity);
    }

    /**
     * This is an inner class, so every instance reads the dialog's four inputs directly. A change
     * in any one of them rebuilds the whole summary from all four current values.
     */
    public class InputTextWatcher extends SimpleTextWatcher {
        @Override
        public void onAfterTextChanged(Editable editable) {
            String spotStock = etSpotStock.getText().toString();
            String cycleTime = etProductionCycle.getText().toString();
            String capacity = etCycleCapacity.getText().toString();
            String readyDay = etReadyTime.getText().toString();

            // An empty stock or capacity becomes "0 件". The day total adds the production cycle
            // and the ready time: cycle "7" with ready "3" gives "10 天".
            spotStock = (!TextUtils.isEmpty(spotStock)) ? spotStock + " 件" : "0 件";
            capacity = (!TextUtils.isEmpty(capacity)) ? capacity + " 件" : "0 件";

            int totalCycleTime = StringUtils.parseIntSafe(cycleTime) + StringUtils.parseIntSafe(readyDay);
            String totalDay = totalCycleTime + " 天";

            showCapacityExplain(spotStock, totalDay, capacity);
        }
    }

    private void showCapacityExplain(String spotStockNum, String dayNum, String capacityNum) {
        // Fills the string resource's format slots in the order stock, days, capacity. The same
        // three strings are then passed in for bold colored highlighting inside the finished text.
        String template = getContext().getString(R.string.str_capacity_explain_text);
        String detail = String.format(template, spotStockNum, dayNum, capacityNum);
        StringUtils.setMultiHighlightTextStyled(tvCapacityExplain, detail,
                new String[]{spotStockNum, dayNum, capacityNum},
                Color.parseColor("#F41A51"), Typeface.BOLD, 0f, false);
    }

    private void showExplainDialog() {
        // A new explain dialog is made only when none exists or the last one is no longer showing.
        // Tapping another explain view while one is open does not stack a second copy.
        if (volumeExplainDialog == null || !volumeExplainDialog.isShowing()) {
            volumeExplainDialog = new SUWVolumeExplainDialog(context);
            volumeExplainDialog.show();
        }
    }
}
