/*
 * Drives a validity-period form where the expiry is given either as a number of days from a start
 * date or as a date picked from a calendar, with a radio group choosing the mode. All edits flow
 * into the shared fields daysText, startDate and expirationTime. The days input's text watcher
 * recomputes the expiry, refreshes the explanatory text and re-checks the limits. The calendar and
 * the quick-pick buttons write into that same input, so they also pass through the watcher.
 * Callers should set the start date before the expiry date, then query isValid and
 * getExpirationDateTime.
 */
package com.lorlavik.module.shop.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.ui.dialog.CalendarDialog;
import com.lorlavik.lib.ui.view.BitmapImageSpan;
import com.lorlavik.module.base.dialog.MessageDialog;
import com.lorlavik.module.shop.R;

import java.util.Date;

import watcher.SimpleTextWatcher;
import toast.ToastUtils;

public class ValidityPeriodHelper implements View.OnClickListener {

    /**
     * Used by setExpirationDate when no expiry is given; the expiry then becomes startDate plus 14
     * × 86,400,000 ms.
     */
    public static final int DEFAULT_DAYS = 14;

    private RadioGroup dateModeGroup;
    private EditText daysInput;
    private TextView daysInputLabel;
    private TextView dateInput;
    private TextView daysMustTips;
    private TextView dateMustTips;
    private View commonOptions;
    private TextView expirationComment;

    private Context context;
    private View rootView;

    /**
     * 最大有效期,单位:天
     */
    private int maxDays = 30;
    /**
     * Computed once from the initial maxDays of 30 (2,592,000,000 ms) when the field is
     * initialised, so it does not follow later changes to maxDays; the constructor recomputes it
     * when the 180-day limit applies.
     */
    public long maxDurationMillis = maxDays * 86400000L;

    /**
     * 是否需要限制长效期，true限制180天，false限制30天
     */
    private boolean isLongValidity;

    /**
     * Raw text of the days input, kept in step by the watcher; it starts empty, so days-mode
     * validation fails until something is entered.
     */
    private String daysText = "";
    private String dateText;
    /**
     * Day-start millis from setStartDate; stays 0 until a non-empty start date is given, so every
     * computation relative to it assumes setStartDate ran first.
     */
    private long startDate;
    /**
     * In days mode this is rederived from daysText; in date mode it keeps the value set by the
     * calendar or by setExpirationDate.
     */
    private long expirationTime;
    private boolean visible;

    public ValidityPeriodHelper(Context context, View rootView, boolean isLongValidity) {
        this.context = context;
        this.rootView = rootView;
        this.isLongValidity = isLongValidity;

        //真实内容项
        dateModeGroup = rootView.findViewById(R.id.rg_date);
        daysInput = this.rootView.findViewById(R.id.et_days_input);
        daysInputLabel = this.rootView.findViewById(R.id.tv_days_input);
        dateInput = this.rootView.findViewById(R.id.tv_date_input);

        //提示文本项
        daysMustTips = this.rootView.findViewById(R.id.tv_days_must_tips);
        dateMustTips = this.rootView.findViewById(R.id.tv_date_must_tips);

        //常用选项
        commonOptions = this.rootView.findViewById(R.id.ll_common_options);

        expirationComment = this.rootView.findViewById(R.id.tv_expiration_comment);

        dateInput.setOnClickListener(this);
        expirationComment.setOnClickListener(this);
        this.rootView.findViewById(R.id.tv_7_day).setOnClickListener(this);
        this.rootView.findViewById(R.id.tv_14_day).setOnClickListener(this);

        dateModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateVisibility();
                updateComment();
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

        daysInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                daysText = s.toString();
                updateExpirationDate();
                updateComment();
                updateValidation();
            }
        });

        // Switches the limit and its hint and tip texts to 180 days; this runs before the first
        // refresh so the initial state already uses the right limit.
        if (isLongValidity) {
            daysInput.setHint(R.string.m_shop_str_please_input_days_180);
            daysMustTips.setText(R.string.m_shop_str_please_input_days_180);
            maxDays = 180;
            maxDurationMillis = maxDays * 86400000L;
        }
        updateVisibility();
        updateExpirationDate();
        updateComment();
        // The refresh above shows the days tip because daysText is still empty; hiding it here
        // keeps the error out of sight until the field is edited.
        daysMustTips.setVisibility(View.GONE);
    }

    /**
     * 检查日期模式中日期是否有效
     */
    private boolean isDateValid() {
        // Round-trips through a yyyy-MM-dd string to drop the time of day, so a pick late in a day
        // compares as that day's start.
        long expirationTime = DateUtils.parseDateMillis(DateUtils.formatMillis(this.expirationTime, "yyyy-MM-dd"), "yyyy-MM-dd");
        if (expirationTime < startDate) {
            return false;
        }
        // Both ends are inclusive: with the 30-day limit, an expiry exactly 30 days after start
        // passes and one 31 days after fails.
        if (startDate + maxDurationMillis >= expirationTime) {
            return true;
        }
        return false;
    }

    /**
     * 检查天数模式中的天数是否有效
     */
    private boolean isDaysValid() {
        if (TextUtils.isEmpty(daysText)) {
            return false;
        }
        // Accepts 0 through maxDays inclusive; with maxDays 30, "30" passes and "31" fails.
        int days = SizeUtils.parseIntOrZero(daysText);
        if (days < 0 || days > maxDays) {
            return false;
        }
        return true;
    }

    /**
     * 更新有效期说明
     */
    private void updateComment() {
        Drawable d = context.getResources().getDrawable(R.drawable.ic_question_a);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        BitmapImageSpan is = new BitmapImageSpan(d);
        SpannableString helpImage = new SpannableString("，发货周期自动更新为“48小时”（非现货），保障现货准确性。日期可随时修改。-");
        // Index 38 is the final dash of the 39-character text, so the icon is drawn in its place
        // at the end of the comment.
        helpImage.setSpan(is, 38, 39, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Two span objects are needed because attaching one span object to a second range moves it
        // instead of adding a copy.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#333333"));
        // Days mode puts the day count first and the date in brackets; date mode reverses the
        // order and colours only the date.
        if (dateModeGroup.getCheckedRadioButtonId() == R.id.rb_days) {
            builder.append("今天起的 ");
            builder.append(String.valueOf(daysText), colorSpan, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(" 天后(");
            builder.append(dateText, colorSpan2, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(")");
        } else {
            builder.append("今天起到 ");
            builder.append(dateText, colorSpan, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append("(");
            builder.append(String.valueOf(daysText));
            builder.append("天后)");
        }
        builder.append(helpImage);
        expirationComment.setText(builder);
    }

    /**
     * 更新过期时间
     */
    private void updateExpirationDate() {
        if (dateModeGroup.getCheckedRadioButtonId() == R.id.rb_days) {
            // The long literal keeps the product in long arithmetic; "7" gives startDate +
            // 604,800,000 ms, and an empty field gives startDate itself.
            long timePart = !TextUtils.isEmpty(daysText) ? SizeUtils.parseIntOrZero(daysText) * 86400000L : 0;
            expirationTime = startDate + timePart;
        }
        // Runs in both modes, so the comment's date and the date field always show the current
        // expirationTime.
        dateText = DateUtils.formatMillis(expirationTime, "yyyy年MM月dd日");
        dateInput.setText(DateUtils.formatMillis(expirationTime, "yyyy-MM-dd"));
    }

    private void updateDateTips() {
        // Shows the last allowed day, startDate plus maxDurationMillis, using the limit that was
        // active when the start date was set.
        String endDate = DateUtils.formatMillis(startDate + maxDurationMillis, "yyyy-MM-dd");
        dateMustTips.setText("请选择日期，不能超过" + endDate);
    }

    private void updateValidation() {
        if (dateModeGroup.getCheckedRadioButtonId() == R.id.rb_days) {
            //处理天数模式
            dateMustTips.setVisibility(View.GONE);
            boolean check = isDaysValid();
            if (check) {
                daysMustTips.setVisibility(View.GONE);
            } else {
                daysMustTips.setVisibility(View.VISIBLE);
            }
        } else {
            //处理日期模式
            daysMustTips.setVisibility(View.GONE);
            // In date mode the tip stays visible and only its colour shows validity: grey when
            // valid, red when not.
            dateMustTips.setVisibility(View.VISIBLE);
            boolean check = isDateValid();
            if (check) {
                dateMustTips.setTextColor(Color.parseColor("#999999"));
            } else {
                dateMustTips.setTextColor(Color.parseColor("#F41A51"));
            }
        }
    }

    private void updateVisibility() {
        if (dateModeGroup.getCheckedRadioButtonId() == R.id.rb_days) {
            daysInput.setVisibility(View.VISIBLE);
            daysInputLabel.setVisibility(View.VISIBLE);
            dateInput.setVisibility(View.GONE);
            // dateMustTips is set again after updateValidation, so these lines decide its final
            // visibility.
            updateValidation();
            dateMustTips.setVisibility(View.GONE);
            commonOptions.setVisibility(View.VISIBLE);
        } else {
            daysInput.setVisibility(View.GONE);
            daysInputLabel.setVisibility(View.GONE);
            dateInput.setVisibility(View.VISIBLE);
            updateValidation();
            dateMustTips.setVisibility(View.VISIBLE);
            commonOptions.setVisibility(View.GONE);
        }
    }

    private void updateRootVisibility() {
        if (visible) {
            rootView.setVisibility(View.VISIBLE);
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    private void showCalendar() {
        // The calendar opens at startDate.
        CalendarDialog helper = new CalendarDialog(context, startDate);
        helper.setCalendarSelectListener(new CalendarDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                if (date != null) {
                    expirationTime = date.getTime();
                    // Integer division truncates, so a pick 10.5 days after start gives 10, and a
                    // pick before start gives a negative count. Setting the text fires the
                    // watcher, which in date mode keeps this expirationTime and refreshes the
                    // comment and tips.
                    int days = (int) ((expirationTime - startDate) / 86400000L);
                    daysInput.setText(String.valueOf(days));
                }
            }
        });

        helper.show();
    }

    private void showExpirationComment() {
        new MessageDialog(context, "说明", context.getString(R.string.m_shop_str_expiration_comment), context.getString(R.string.m_base_i_known)).show();
    }

    public boolean isValid() {
        if (dateModeGroup.getCheckedRadioButtonId() == R.id.rb_days) {
            return isDaysValid();
        }
        return isDateValid();
    }

    public String getExpirationDateTime() {
        String dateTime = DateUtils.formatMillis(expirationTime, "yyyy-MM-dd HH:mm:ss");
        return dateTime;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_7_day) {
            // The quick picks only write the text; the watcher does the recomputation.
            daysInput.setText("7");
        } else if (v.getId() == R.id.tv_14_day) {
            daysInput.setText("14");
        } else if (v.getId() == R.id.tv_date_input) {
            showCalendar();
        } else if (v.getId() == R.id.tv_expiration_comment) {
            showExpirationComment();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Requires setStartDate to have run, since both branches measure from startDate. setText fires
     * the watcher; in days mode the watcher rederives the expiry from the truncated day count, so
     * a parsed date keeps only whole days from start. The call after it refreshes the labels once
     * more.
     */
    public void setExpirationDate(String value) {
        int days;
        if (TextUtils.isEmpty(value)) {
            days = DEFAULT_DAYS;
            expirationTime = startDate + (days * 86400000L);
        } else {
            expirationTime = DateUtils.parseDateMillis(value, "yyyy-MM-dd");
            days = (int) ((expirationTime - startDate) / 86400000L);
        }
        daysInput.setText(String.valueOf(days));
        updateExpirationDate();
    }

    public void setStartDate(String date) {
        // An empty value is ignored, so startDate keeps its previous value (0 if never set); the
        // expiry is not recomputed here.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        startDate = DateUtils.parseDateMillis(date, "yyyy-MM-dd");
        updateDateTips();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        updateRootVisibility();
    }

    public void showInputError() {
        if (dateModeGroup.getCheckedRadioButtonId() == R.id.rb_days) {
            // The message follows the current mode, and the date limit matches the one shown by
            // updateDateTips.
            ToastUtils.show("请填写数字,不能超过" + maxDays);
        } else {
            ToastUtils.show("请选择日期，不能超过" + DateUtils.formatMillis(startDate + maxDurationMillis, "yyyy-MM-dd"));
        }
    }
}
