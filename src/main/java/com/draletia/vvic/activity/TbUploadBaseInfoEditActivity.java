/*
 * Edits one piece of upload information, chosen by an integer type passed to start along with its
 * current text, and returns the saved text as a BaseInfoEditEvent on the default EventBus.
 * initView reads the type and text from the intent, and initData relies on both to set the title,
 * length limit, input kind and counter visibility before filling the field. A text watcher keeps a
 * count and an over-limit reminder for title and code, and limits the other types to two decimals.
 * save trims and checks the text per type, then posts the event and closes the screen.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.BaseInfoEditEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import watcher.SimpleTextWatcher;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

public class TbUploadBaseInfoEditActivity extends AppModuleActivity {
    /**
     * Limit for title and code, compared against DensityUtils.getTextLength rather than
     * String.length.
     */
    private static final int MAX_TEXT_LENGTH = 60; // 文字类型的最大长度
    /**
     * Stored in maxLength for profit, weight and volume; save and the watcher compare maxLength
     * only for title and code.
     */
    private static final int MAX_NUMBER_LENGTH = 10;

    /**
     * These values select the screen's setup and checks, and are copied into the posted event so
     * the receiver knows which field changed; any other value, including the default 0 from a
     * missing extra, configures nothing, and save posts the trimmed text unchecked.
     */
    public static final int TYPE_TITLE   = 1;
    public static final int TYPE_CODE    = 2;
    public static final int TYPE_PROFIT  = 3;
    public static final int TYPE_WEIGHT  = 4;
    public static final int TYPE_VOLUME  = 5;

    @Bind(R.id.et_text)
    EditText             mTextEt;
    @Bind(R.id.tv_num)
    TextView             mNumTv;
    @Bind(R.id.ll_text_num)
    LinearLayout         mTextNumLayout;
    @Bind(R.id.title_bar)
    TitleBar             mTitleBar;
    @Bind(R.id.tv_exceed_remind)
    TextView             mExceedRemindTv;

    private static final String EXTRA_TYPE    = "com.draletia.vvic.activity.type";
    private static final String EXTRA_CONTENT = "com.draletia.vvic.activity.content";

    private int    type;             // 类型
    /**
     * Replaced in initView by the intent extra, which is null when none was supplied;
     * TextUtils.isEmpty in initData treats null and empty alike.
     */
    private String content = "";     // 初始内容
    private int    maxLength;        // 最大长度

    public static void start(Context context, int type, String content) {
        Intent i = new Intent(context, TbUploadBaseInfoEditActivity.class);
        i.putExtra(EXTRA_TYPE, type);
        i.putExtra(EXTRA_CONTENT, content);
        context.startActivity(i);
    }

    @Override protected void initView() {
        setContentView(R.layout.activity_tb_upload_base_info_edit);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        content = getIntent().getStringExtra(EXTRA_CONTENT);
    }

    @Override protected int initTitleBar() {
        // The right-hand Save item is the only caller of save.
        mTitleBar.setRightItemsDefault(getString(R.string.str_save));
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
        if (type == TYPE_TITLE) {
            mTitleBar.setCenterTextViewContent(getString(R.string.str_product_title));
            maxLength = MAX_TEXT_LENGTH;
            mTextNumLayout.setVisibility(View.VISIBLE);
        } else if (type == TYPE_CODE) {
            mTitleBar.setCenterTextViewContent(getString(R.string.str_product_code));
            maxLength = MAX_TEXT_LENGTH;
            mTextNumLayout.setVisibility(View.VISIBLE);
            mTextEt.setHint(getString(R.string.str_tb_code_input_point));
        } else if (type == TYPE_PROFIT) {
            mTitleBar.setCenterTextViewContent(getString(R.string.str_profits));
            maxLength = MAX_NUMBER_LENGTH;
            // Numeric types hide the counter with INVISIBLE, which keeps its layout space, and
            // switch to a decimal number keyboard.
            mTextNumLayout.setVisibility(View.INVISIBLE);
            mTextEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (type == TYPE_WEIGHT) {
            mTitleBar.setCenterTextViewContent(getString(R.string.str_weight));
            maxLength = MAX_NUMBER_LENGTH;
            mTextNumLayout.setVisibility(View.INVISIBLE);
            mTextEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (type == TYPE_VOLUME) {
            mTitleBar.setCenterTextViewContent(getString(R.string.str_volume));
            maxLength = MAX_NUMBER_LENGTH;
            mTextNumLayout.setVisibility(View.INVISIBLE);
            mTextEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        mTextEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onAfterTextChanged(Editable s) {
                String inputStr = s.toString();
                // Only title and code are counted; every other type, including unknown ones, goes
                // to the decimal limiter.
                if (type == TYPE_TITLE || type == TYPE_CODE) {
                    if (!TextUtils.isEmpty(inputStr)) {
                        int inputLength = DensityUtils.getTextLength(inputStr);
                        mNumTv.setText(String.valueOf(inputLength));
                        // With maxLength 60, a length of 61 shows the reminder and a length of 60
                        // hides it.
                        showExceedRemind(inputLength > maxLength);
                    } else {
                        // Empty text only resets the count; the reminder is not updated here.
                        mNumTv.setText("0");
                    }
                } else {
                    NumberFormatUtils.limitTwoDecimalInput(inputStr, s);
                }
            }
        });

        // The watcher is already attached, so setText below also fires it and recomputes the count
        // and reminder.
        if (!TextUtils.isEmpty(content)) {
            if (type == TYPE_TITLE || type == TYPE_CODE) {
                mNumTv.setText(String.valueOf(DensityUtils.getTextLength(content)));
            }
            mTextEt.setText(content);
            mTextEt.setSelection(content.length()); // 光标移动到最后
        }
    }

    private void save() {
        DensityUtils.hideSoftKeyboard(this);
        // The trimmed text is what gets validated and posted.
        String inputStr = mTextEt.getText().toString().trim();
        if (type == TYPE_TITLE) {
            if (TextUtils.isEmpty(inputStr)) {
                ToastUtils.showToast(R.string.str_tb_upload_title_not_null);
                return;
            }
            if (DensityUtils.getTextLength(inputStr) > maxLength) {
                ToastUtils.showToast(R.string.str_tb_upload_title_exceed);
                return;
            }
        } else if (type == TYPE_PROFIT) {
            if (TextUtils.isEmpty(inputStr)) {
                // Empty profit is posted as 0.00 instead of being rejected.
                inputStr = "0.00";
            } else if (inputStr.contains(".") && inputStr.endsWith(".")) {
                ToastUtils.showToast(R.string.str_input_correct_profit_point);
                return;
            }
        } else if (type == TYPE_CODE) {
            // Code may be empty; only its length is checked.
            if (DensityUtils.getTextLength(inputStr) > maxLength) {
                ToastUtils.showToast(R.string.str_tb_upload_code_exceed);
                return;
            }
        } else if (type == TYPE_WEIGHT) {
            // Weight must be present and parse to a value above zero, so 0 and 0.00 are rejected.
            if (TextUtils.isEmpty(inputStr)) {
                ToastUtils.showToast(R.string.str_input_correct_weight_point);
                return;
            }
            float weight = 0;
            if (!TextUtils.isEmpty(inputStr)) {
                weight = Float.parseFloat(inputStr);
            }
            if (weight <= 0) {
                ToastUtils.showToast(R.string.str_input_correct_weight_point);
                return;
            }
        }

        // Volume reaches this line with no check, so it may be empty.
        postSaveEvent(inputStr);
    }

    private void postSaveEvent(String content) {
        // The event carries the type and the accepted text; finish runs right after posting, so
        // every successful save closes the screen.
        BaseInfoEditEvent event = new BaseInfoEditEvent();
        event.type = type;
        event.content = content;
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * 标题, 宝贝码 才有超出提醒
     */
    public void showExceedRemind(boolean isExceed) {
        // Title and code each switch the reminder to their own exceed message; GONE frees the
        // reminder's space when within the limit, and other types leave it untouched.
        if (type == TYPE_TITLE) {
            if (isExceed) {
                mExceedRemindTv.setText(getString(R.string.str_tb_upload_title_exceed));
                mExceedRemindTv.setVisibility(View.VISIBLE);
            } else {
                mExceedRemindTv.setVisibility(View.GONE);
            }
        } else if (type == TYPE_CODE) {
            if (isExceed) {
                mExceedRemindTv.setText(getString(R.string.str_tb_upload_code_exceed));
                mExceedRemindTv.setVisibility(View.VISIBLE);
            } else {
                mExceedRemindTv.setVisibility(View.GONE);
            }
        }
    }
}
