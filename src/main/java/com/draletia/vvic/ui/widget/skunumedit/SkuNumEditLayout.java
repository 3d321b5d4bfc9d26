/*
 * A quantity widget with two modes chosen by a styled attribute. In mode 0 the user types into an
 * edit field: the text is normalised, capped at the listener's maximum and reported on each
 * change, and a one-second debounce then hides the keyboard. In mode 1 a read-only text opens a
 * dialog where the number is entered and confirmed. Both paths report through SkuNumChangeListener
 * and recolour the views through setBgAndTextColorWithCount. The updatingFromCode flag is shared
 * by the text watcher and setNumText so that text set by code does not re-enter the watcher.
 */
package com.draletia.vvic.ui.widget.skunumedit;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.draletia.vvic.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.TimeUnit;

import toast.ToastUtils;

public class SkuNumEditLayout extends LinearLayout {
    /**
     * Values of the sne00_mode attribute: 0 shows the editable field with debounced reporting, and
     * 1 shows a plain text that opens the entry dialog on click. initView compares against the
     * literals 0 and 1, so any other value changes neither view's visibility.
     */
    private final int defaultMode = 0;
    private final int altMode = 1;

    /**
     * Last value that came through the debounce. onDebouncedNum ignores repeats of it, and because
     * it starts at 0 a first debounced 0 does nothing.
     */
    private int currentNum;
    TextView numText;
    SkuNumInputEditText numEdit;

    private Dialog numDialog;
    /**
     * Set while code itself changes numEdit's text, so the text watcher returns at once instead of
     * normalising, notifying and re-entering through its own setText calls.
     */
    private boolean updatingFromCode = false;

    /**
     * bgColor and textColor are the highlight used for positive counts, and defaultTextColor is
     * the text color for zero. A transparent bgColor, which is the default, turns recolouring off.
     */
    private int bgColor, textColor, defaultTextColor;
    private SkuNumChangeListener changeListener;
    /**
     * Set by Observable.create when the debounce chain is subscribed, which happens only in mode
     * 0. In mode 1 it stays null and the watcher skips emitting.
     */
    ObservableEmitter<Integer> numEmitter;

    public SkuNumEditLayout(Context context) {
        this(context, null);
    }

    public SkuNumEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkuNumEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Hides the keyboard and drops focus only if numEdit holds focus, so calls from the debounce
     * or from setNumText change nothing when no edit is in progress.
     */
    private void clearEditFocus() {
        if (numEdit.hasFocus()) {
            DensityUtils.hideSoftInput(getContext(), numEdit);
            numEdit.clearFocus();
        }
    }

    private void initView(Context context, final AttributeSet attrs) {
        inflate(context, R.layout.m_physical_sku_num_edit_layout, this);
        numText = findViewById(R.id.tv_num);
        numEdit = findViewById(R.id.et_num);
        numText.setOnClickListener(this::onNumTextClick);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SkuNumEditLayout);
        int mode = ta.getInt(R.styleable.SkuNumEditLayout_sne00_mode, defaultMode);
        bgColor = ta.getColor(R.styleable.SkuNumEditLayout_sne01_bgColor, Color.TRANSPARENT);
        textColor = ta.getColor(R.styleable.SkuNumEditLayout_sne02_textColor, ContextCompat.getColor(context, R.color.lib_base_color_333333));
        defaultTextColor = ContextCompat.getColor(context, R.color.lib_base_color_333333);
        if (mode == 0) {
            // 默认
            numEdit.setVisibility(View.VISIBLE);
            numText.setVisibility(View.GONE);
            // Each value the watcher emits restarts a 1000 ms timer. Only a value that stands for
            // a full second reaches onDebouncedNum on the main thread, so focus is dropped after
            // the user stops typing.
            Observable.create(this::setNumEmitter)
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onDebouncedNum);
        } else if (mode == 1) {
            numEdit.setVisibility(View.GONE);
            numText.setVisibility(View.VISIBLE);
        }
        // The size defaults to 22 dp converted to pixels and is applied in pixel units to both
        // views, so it matches whichever mode is shown.
        int textSize = ta.getDimensionPixelSize(R.styleable.SkuNumEditLayout_sne03_textSize, DensityUtils.dp2px(context, 22.0F));
        numEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        numText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ta.recycle();

        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingFromCode) {
                    return;
                }
                // Set before any setText below, because each setText fires this watcher again;
                // those nested calls see the flag and return.
                updatingFromCode = true;
                String text = s.toString();
                int num = 0;
                if (!TextUtils.isEmpty(text)) {
                    // Drops the first character when the text starts with the lib_base_str_zero
                    // string and is longer than one character. The rewrite does not re-enter the
                    // watcher because the guard is set.
                    if (text.startsWith(getContext().getString(R.string.lib_base_str_zero)) && text.length() > 1) {
                        text = text.substring(1);
                        numEdit.setText(text);
                    }
                    long n;
                    try {
                        // Text that Long cannot parse, such as a value beyond the long range,
                        // counts as 0 but stays on screen.
                        n = Long.parseLong(text);
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                        n = 0;
                    }
                    // Without a listener the cap is Integer.MAX_VALUE. For example, typing 999
                    // when getMaxNum returns 50 rewrites the field to 50 and reports 50.
                    long max = changeListener != null ? changeListener.getMaxNum() : Integer.MAX_VALUE;
                    if (n > max) {
                        text = String.valueOf(max);
                        numEdit.setText(text);
                        n = max;
                    }
                    // The cast keeps the value because n was already capped at max, which is
                    // itself an int.
                    num = (int) n;
                    // Moves the cursor to the end of the text, which may have been rewritten
                    // above.
                    numEdit.setSelection(text.length());
                } else {
                    // Empty input is replaced with the lib_base_str_zero string and reported as 0.
                    numEdit.setText(R.string.lib_base_str_zero);
                }
                setBgAndTextColorWithCount(num);
                if (changeListener != null) {
                    changeListener.onNumChanged(num);
                }
                // Feeds the debounce chain; numEmitter is null in mode 1.
                if (numEmitter != null) {
                    numEmitter.onNext(num);
                }
                updatingFromCode = false;
            }
        });
    }

    @SensorsDataInstrumented
    private void onNumTextClick(View v) {
        // Opens the dialog first, then passes the click to Sensors Data click tracking.
        showNumDialogFromText();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setNumEmitter(ObservableEmitter<Integer> emitter) throws Throwable {
        this.numEmitter = emitter;
    }

    /**
     * Runs one second after typing settles, and clears focus only when the value differs from the
     * last settled one.
     */
    private void onDebouncedNum(Integer num) throws Throwable {
        if (currentNum == num) {
            return;
        }
        currentNum = num;
        clearEditFocus();
    }

    @SensorsDataInstrumented
    private void onDialogConfirm(int n, AppCompatEditText et, View v) {
        final String text = et.getText().toString().trim();
        int num = n;
        if (!TextUtils.isEmpty(text)) {
            long longNum = Long.parseLong(text);
            if (longNum > Integer.MAX_VALUE) {
                longNum = Integer.MAX_VALUE;
            }
            num = (int) longNum;
        }
        int max = changeListener != null ? changeListener.getMaxNum() : Integer.MAX_VALUE;
        if (num > max) {
            ToastUtils.showToast(String.format(getContext().getString(R.string.m_physical_shop_send_num_limit_toast),
                    String.valueOf(max)));
        } else {
            if (changeListener != null) {
                changeListener.onNumChanged(num);
            }
            // Only numText is written here, not numEdit.
            numText.setText(String.valueOf(num));
            setBgAndTextColorWithCount(num);
        }
        dismissNumDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDialogCancel(View v) {
        dismissNumDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Does nothing unless a non-transparent bgColor was configured. A count above 0 applies
     * bgColor and textColor to both views; a count of 0 or less restores a transparent background
     * and defaultTextColor.
     */
    private void setBgAndTextColorWithCount(int count) {
        if (bgColor != Color.TRANSPARENT) {
            if (count > 0) {
                numText.setBackgroundColor(bgColor);
                numEdit.setBackgroundColor(bgColor);
                numText.setTextColor(textColor);
                numEdit.setTextColor(textColor);
            } else {
                int color = Color.TRANSPARENT;
                numText.setBackgroundColor(color);
                numEdit.setBackgroundColor(color);
                numText.setTextColor(defaultTextColor);
                numEdit.setTextColor(defaultTextColor);
            }
        }
    }

    private void showNumDialog(final int n) {
        // A new dialog is built unless one is already showing, in which case that dialog is
        // reused. Either way the field and both button listeners are bound again to the new n.
        if (numDialog == null || !numDialog.isShowing()) {
            ScreenWidthDialog builder = new ScreenWidthDialog();
            numDialog = builder.createDialog(getContext(), R.style.lib_ui_confirm_dialog,
                    R.layout.m_physical_select_attrs_edit_num_dialog_layout, false, false);
        }
        AppCompatEditText et = (numDialog.findViewById(R.id.et_num));
        et.setText(String.valueOf(n));
        et.setSelection(et.getText().toString().trim().length());
        // The confirm listener captures n, so an empty entry falls back to the value that was
        // shown when the dialog opened.
        numDialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> onDialogConfirm(n, et, v));
        numDialog.findViewById(R.id.btn_cancel).setOnClickListener(this::onDialogCancel);
    }

    void showNumDialogFromText() {
        // numText must hold a plain int, such as the value written by onDialogConfirm or
        // setNumText.
        showNumDialog(Integer.parseInt(numText.getText().toString().trim()));
    }

    private void dismissNumDialog() {
        // Hiding the keyboard depends on the dialog's focused view. Any exception here, such as
        // when no view has focus, is printed, and the dialog is still dismissed.
        try {
            InputMethodManager imp = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imp.hideSoftInputFromWindow(numDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogUtils.dismissDialog(numDialog);
        // Cleared so that the next showNumDialog builds a new dialog.
        numDialog = null;
    }

    /**
     * Writes text to whichever view is visible, then recolours; text must parse as an int. With
     * fromCode true the guard is set first, so the watcher neither normalises nor notifies the
     * listener, and edit focus is dropped. With fromCode false, a visible numEdit goes through the
     * watcher like typed input.
     */
    public void setNumText(String text, boolean fromCode) {
        if (numText.getVisibility() == View.VISIBLE) {
            numText.setText(text);
        }
        if (numEdit.getVisibility() == View.VISIBLE)  {
            if (fromCode) {
                this.updatingFromCode = true;
                clearEditFocus();
            }
            numEdit.setText(text);
        }
        int num = Integer.parseInt(text);
        setBgAndTextColorWithCount(num);
        // Released only after the recolour, matching the set above. When numEdit is hidden the
        // flag was never set, and this still clears it.
        if (fromCode) {
            this.updatingFromCode = false;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Passes the state to both child views, because disabling a ViewGroup does not disable its
        // children.
        numText.setEnabled(enabled);
        numEdit.setEnabled(enabled);
    }

    public void setSkuNumChangeListener(SkuNumChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Also updates the stored highlight color, so later calls to setBgAndTextColorWithCount use it
     * for positive counts.
     */
    public void setTextColor(int color) {
        this.textColor = color;
        numText.setTextColor(color);
        numEdit.setTextColor(color);
    }

    /**
     * onNumChanged receives each accepted value, whether typed or confirmed in the dialog.
     * getMaxNum is read on every change as the upper bound.
     */
    public interface SkuNumChangeListener {
        void onNumChanged(int count);

        int getMaxNum();
    }
}
