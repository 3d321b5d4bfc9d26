/*
 * Edits one text property and posts the result back through EventBus. start stores the title,
 * initial text, position and two flags in static fields. initData trims the initial text to a
 * weighted length of 60, where an ASCII character counts 1 and any other counts 2, and a filter
 * limits typing. A TextWatcher keeps the counter current. The title bar's save action validates
 * the trimmed text and then posts it with the position and finishes.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.EventIdMessage;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.ui.widget.ByteLengthFilter;

import toast.ToastUtils;

import de.greenrobot.event.EventBus;

public class TbUploadInputBabyPropsActivity extends AppModuleActivity implements TextWatcher {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.et_text)
    EditText mTextEt;
    @Bind(R.id.tv_num)
    TextView mNumTv;

    /**
     * Used both for the input filter and for cutting the initial text in initData.
     */
    private static final int maxLength = 60;
    private static String title;
    private static String text;
    private static int position;
    private static boolean required;    //是否必填
    private static boolean limitOther;  //是否不能填写“其他”二字

    /**
     * noOther is stored as limitOther, which save checks and which changes the hint in initData.
     */
    public static void start(Context context, String title, String text, int position, boolean required, boolean noOther) {
        TbUploadInputBabyPropsActivity.title = title;
        TbUploadInputBabyPropsActivity.text = text;
        TbUploadInputBabyPropsActivity.position = position;
        TbUploadInputBabyPropsActivity.required = required;
        TbUploadInputBabyPropsActivity.limitOther = noOther;
        context.startActivity(new Intent(context, TbUploadInputBabyPropsActivity.class));
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(title)) mTitleBar.setCenterTextViewContent(title);

        //对输入框内容限制
        InputFilter[] filters = {new ByteLengthFilter(maxLength)};
        mTextEt.setFilters(filters);

        if (limitOther) mTextEt.setHint(R.string.str_text_limit_point);

        //如果文本不为空，设置文本并设置字数
        if (!TextUtils.isEmpty(text)) {
            // Walks the characters, adding 1 for ASCII and 2 for others, and stops at the first
            // one that pushes the total past 60. index is then the cut point. For example, 29
            // non-ASCII characters (58) plus "ab" (60) plus "c" stops at "c" with index 31.
            char[] cs = text.toCharArray();
            int length = 0;
            int index = 0;
            for (; index < cs.length; index++) {
                if ((int) cs[index] < 0x80) {
                    length++;
                } else {
                    length += 2;
                }
                //超出长度时截取到当前位置之前
                if (length > maxLength) {
                    // If the cut would keep a high surrogate without its low half, index steps
                    // back one so the whole pair is dropped.
                    if (index > 0 && Character.isHighSurrogate(cs[index - 1]) && Character.isLowSurrogate(cs[index])) index--;
                    break;
                }
            }
            // The text is rebuilt only when a cut happened, and the truncated value replaces the
            // static text.
            if (index < cs.length) text = String.valueOf(cs, 0, index);
            // The counter is set by hand here because the watcher is not yet attached when setText
            // runs.
            mNumTv.setText(String.valueOf(countChars(text)));
            mTextEt.setText(text);
            mTextEt.setSelection(text.length());
        }
        // Attached last, so the initial setText does not trigger afterTextChanged.
        mTextEt.addTextChangedListener(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setRightItemsDefault("保存");
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                save();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tb_upload_input_baby_props);
        ButterKnife.bind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Refreshes the weighted count on every edit. Empty text shows "0", the same value
        // countChars would return.
        String txt = s.toString();
        if (!TextUtils.isEmpty(txt)) {
            mNumTv.setText(String.valueOf(countChars(txt)));
        } else {
            mNumTv.setText("0");
        }
    }

    //ASCII字符计1，其余字符计2
    private int countChars(String s) {
        // For example, "ab" plus one Chinese character gives 1 + 1 + 2 = 4. A surrogate pair
        // counts 4, since both of its chars are at or above 0x80.
        int count = 0;
        for (char c : s.toCharArray()) {
            if (c < 0x80) {
                count += 1;
            } else {
                count += 2;
            }
        }
        return count;
    }

    /**
     * Only exact matches are rejected, so the word with any extra characters passes.
     */
    private boolean isOtherValue(String text) {
        return text.equals("其他") ||
                text.equals("其它") ||
                text.equals("其她");
    }

    private void save() {
        //关闭软键盘
        DensityUtils.hideSoftInput(this);
        //获取文本
        String text = mTextEt.getText().toString().trim();
        // The required check comes first, so empty text with both flags set shows the required
        // message.
        if (required && TextUtils.isEmpty(text)) {
            ToastUtils.showRes(R.string.str_save_content_no_null_point);
        } else if (limitOther && isOtherValue(text)) {
            ToastUtils.showRes(R.string.str_text_limit_point);
        } else {
            EventIdMessage message = new EventIdMessage();
            // position echoes the value given to start so the receiver knows which property was
            // edited.
            message.id = position;
            message.text = text;
            EventBus.getDefault().post(message);
            finish();
        }
    }
}
