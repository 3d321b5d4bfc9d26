/*
 * Lets the user choose a date type and, for the custom type, a start and an end date, then passes
 * both dates to a listener on confirm. The dialog must be created from a ProductTakeDownActivity.
 * It binds itself and that activity into the layout and observes the activity's dateType LiveData,
 * so the three type buttons and the custom date row follow that value. The start and end arrays
 * are the caller's arrays; the picker writes them in place and they are passed back on confirm.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductTakeDownActivity;
import com.draletia.vvic.databinding.TakeDownDateBinding;

import java.util.Calendar;
import java.util.Objects;
import app.constants.ScreenMetrics;

public class TakeDownDateDialog extends Dialog {

    private String startDateText;
    private String endDateText;

    private TakeDownDateBinding binding;
    public ProductTakeDownActivity activity;

    //外加监听，用来设置时间
    private OnSelectedDateListener selectedDateListener;

    public interface OnSelectedDateListener {
        void onDateRangeSelected(int[] startDate, int[] endDate);
    }

    /**
     * Three slots each: year, month counting from 1, and day of month, as written by
     * onDateSelected.
     */
    private final int[] startDate;
    private final int[] endDate;


    public TakeDownDateDialog(@NonNull Context context, int[] startDate, int[] endDate) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_product_take_down_date, null, false);
        setContentView(binding.getRoot());
        // Any other context type fails here with a ClassCastException.
        this.activity = (ProductTakeDownActivity) context;
        this.startDate = startDate;
        this.endDate = endDate;
        binding.setDialog(this);
        binding.setActivity(activity);
        binding.setHandler(activity);
        Window window = getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenMetrics.width;
        // The observer is tied to the activity's lifecycle, not the dialog's, so it keeps
        // receiving changes after dismiss until the activity is destroyed.
        activity.dateType.observe(activity, this::onSelectionChanged);

        binding.tvStartDate.setOnClickListener(view -> onStartDateClick(context, view));
        binding.tvEndDate.setOnClickListener(view -> onEndDateClick(context, view));
        // Type buttons only post the new value; selection state and the date row change when the
        // observer runs.
        binding.tvDateTypeFirst.setOnClickListener(view -> setSelectionType(0));
        binding.tvDateTypeSecond.setOnClickListener(view -> setSelectionType(1));
        binding.tvDateTypeThird.setOnClickListener(view -> setSelectionType(2));


        //初始化时间
        refreshDateTexts();
        binding.tvCancel.setOnClickListener(view -> onCancelClick(view));
        binding.tvConfirm.setOnClickListener(view -> onConfirmClick(view));

    }

    //关闭日期选择框
    private void dismissDateDialog() {
        // Closes the nested picker only if one was created and is still showing.
        if (dateDialog != null && dateDialog.isShowing()) {
            dateDialog.dismiss();
        }
    }

    private void onSelectionChanged(Integer integer) {
        // Ignores the delivered argument and rereads dateType; a null value changes nothing.
        if (activity.dateType.getValue() != null) {
            binding.tvDateTypeFirst.setSelected(activity.dateType.getValue() == 0);
            binding.tvDateTypeSecond.setSelected(activity.dateType.getValue() == 1);
            binding.tvDateTypeThird.setSelected(activity.dateType.getValue() == 2);
            refreshDateTexts();

        }
    }

    @SensorsDataInstrumented
    private void onStartDateClick(Context context, View v) {
        showDateDialog(context, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onEndDateClick(Context context, View v) {
        showDateDialog(context, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        dismiss();
        // A listener must be set before confirm is tapped; it receives the same arrays the dialog
        // was built with.
        selectedDateListener.onDateRangeSelected(startDate, endDate);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private DateRangeDialog dateDialog;

    private void onDateSelected(Calendar startCal, Calendar endCal) {
        startDate[0] = startCal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 and is stored as 3.
        startDate[1] = startCal.get(Calendar.MONTH) + 1;
        startDate[2] = startCal.get(Calendar.DATE);
        endDate[0] = endCal.get(Calendar.YEAR);
        endDate[1] = endCal.get(Calendar.MONTH) + 1;
        endDate[2] = endCal.get(Calendar.DATE);
        refreshDateTexts();
    }

    private void refreshDateTexts() {
        startDateText = DateRangeDialog.formatDate(startDate, ".");
        endDateText = DateRangeDialog.formatDate(endDate, ".");
        // The custom date row is visible only for type 2; otherwise it is INVISIBLE and still
        // keeps its space in the layout.
        if (activity.dateType.getValue() != null && activity.dateType.getValue() == 2) {
            binding.customDateLayout.setVisibility(View.VISIBLE);
        } else {
            binding.customDateLayout.setVisibility(View.INVISIBLE);
        }
        binding.tvStartDate.setText(startDateText);
        binding.tvEndDate.setText(endDateText);
    }

    private void showDateDialog(Context context, int param01) {
        // param01 is 0 for the start field and 1 for the end field. Each tap makes a new picker,
        // and dateDialog then refers to it.
        dateDialog = new DateRangeDialog(context);
        dateDialog.setDates(param01, startDate[0], startDate[1], startDate[2], endDate[0], endDate[1], endDate[2]);
        dateDialog.setSetOnClickListener((startCal, endCal) -> onDateSelected(startCal, endCal));
        dateDialog.show();
    }

    public void setSelectionType(int type) {
        // postValue hands the value to the main thread later, so the observer runs after this
        // method returns.
        activity.dateType.postValue(type);
    }

    public void setSelectedDateListener(OnSelectedDateListener selectedDateListener) {
        this.selectedDateListener = selectedDateListener;
    }
}
