/*
 * Shows one questionnaire question as a title above a wrapping set of tappable choice chips. The
 * user's picks are recorded directly in the given QuestionDetail through each choice's _select
 * flag. setQuestion rebuilds the chips on every call and stores each chip's choice index as its
 * tag. Multiple-choice questions toggle the clicked choice, while all others clear every choice
 * and select one. In both cases the listener then receives the same modified question object.
 */
package com.draletia.vvic.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.QuestionUserEntity;

import java.util.List;

public class QuestionnaireItemView extends LinearLayout {

    /**
     * Values of choicesType; setQuestion treats any other value as single choice.
     */
    public static final int SINGLE_CHOICE = 1, MULTIPLE_CHOICE = 2;  //单选 多选


    TextView titleTv, multipleChoiceTv;
    FlexboxLayout flexBoxLayout;
    View topDivider;
    /**
     * Set by setQuestion and read at click time, so it follows the last question bound.
     */
    private boolean multiChoice = false; //是否多选
    private Context context;
    private OnItemCheckListener listener;

    public QuestionnaireItemView(Context context) {
        super(context);
        initViews(context);
    }

    public QuestionnaireItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public QuestionnaireItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Caches the title, multiple-choice hint, chip container and divider from the inflated layout
     * for the setters to use.
     */
    private void initViews(Context context) {
        this.context = context;
        setOrientation(VERTICAL);

        View view = LayoutInflater.from(context).inflate(R.layout.m_physical_shop_type_favorite_item, this, true);
        titleTv = view.findViewById(R.id.tv_title);
        multipleChoiceTv = view.findViewById(R.id.tv_multiple_choice);
        flexBoxLayout = view.findViewById(R.id.flex_box_layout);
        topDivider = view.findViewById(R.id.top_divider);
    }

    /**
     * Checked chips get the first background with white text, unchecked chips the second with gray
     * text.
     */
    private void updateChoiceStyle(TextView tv, boolean isChecked) {
        tv.setBackgroundResource(isChecked ? R.drawable.lib_base_re_f8406e_16dp :
                R.drawable.lib_base_re_f5f5f5_16dp);
        tv.setTextColor(isChecked ? Color.WHITE : Color.GRAY);
    }

    /**
     * Flips only the clicked choice and leaves the others. For example, after picking A and B,
     * tapping A again leaves only B selected.
     */
    private void toggleChoice(QuestionUserEntity.QuestionDetail question, int index, TextView tv) {
        question.choices.get(index)._select = !question.choices.get(index)._select;
        updateChoiceStyle(tv, question.choices.get(index)._select);
    }

    /**
     * Every choice and every chip is reset before the clicked one is marked, so exactly one stays
     * selected. Each flexbox child is cast to TextView, which holds because setQuestion adds only
     * TextViews.
     */
    private void selectSingleChoice(QuestionUserEntity.QuestionDetail question, int index, TextView tv) {
        //先将所有的选中状态置为未选中
        for (QuestionUserEntity.ChoiceDetail detail : question.choices) {
            detail._select = false;
        }
        //将所有TextView的选中状态置为未选中
        for (int i = 0; i < flexBoxLayout.getChildCount(); i++) {
            TextView tv2 = (TextView) flexBoxLayout.getChildAt(i);
            updateChoiceStyle(tv2, false);
        }
        //设置当前选中
        question.choices.get(index)._select = true;
        updateChoiceStyle(tv, true);

    }

    /**
     * 分割线是否可见
     *
     * @param visible true 可见
     */
    public void setDividerVisible(boolean visible) {
        topDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    @SuppressLint("DefaultLocale")
    public void setQuestion(final QuestionUserEntity.QuestionDetail questionDetail) {
        // A null question returns early and leaves the previous title and chips in place.
        if (questionDetail == null) {
            return;
        }

        int choicesType = questionDetail.choicesType;
        if (SINGLE_CHOICE == choicesType) {
            multiChoice = false;
        } else if (MULTIPLE_CHOICE == choicesType) {
            multiChoice = true;
        } else {
            multiChoice = false;
        }
        multipleChoiceTv.setVisibility(multiChoice ? VISIBLE : GONE);
        titleTv.setText(questionDetail.question);
        flexBoxLayout.removeAllViews();

        // The initial chip style comes from _select, so earlier answers show again when a question
        // is rebound.
        List<QuestionUserEntity.ChoiceDetail> choices = questionDetail.choices;
        if (EmptyCheckUtils.isListNotEmpty(choices)) {
            for (int i = 0; i < choices.size(); i++) {
                QuestionUserEntity.ChoiceDetail detail = choices.get(i);
                TextView tv = new TextView(context);
                tv.setTag(i);
                // Padding and margins are raw pixels, not dp, so chip size depends on screen
                // density; text size 12 is in sp.
                tv.setPadding(30, 16, 30, 16);
                tv.setText(detail.choiceName);
                tv.setTextSize(12);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = 12;
                layoutParams.leftMargin = 12;
                layoutParams.topMargin = 5;
                layoutParams.bottomMargin = 5;
                tv.setLayoutParams(layoutParams);

                updateChoiceStyle(tv, detail._select);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The index comes from the tag and matches the choice's position in
                        // questionDetail.choices.
                        int position = (int) v.getTag();
                        if (multiChoice) {
                            toggleChoice(questionDetail, position, tv);
                        } else {
                            selectSingleChoice(questionDetail, position, tv);
                        }

                        if (listener != null) {
                            listener.onItemChecked(questionDetail);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Adding at index i keeps the chips in the order of choices.
                flexBoxLayout.addView(tv, i);
            }
        }
    }


    public interface OnItemCheckListener {

        void onItemChecked(QuestionUserEntity.QuestionDetail detail);

    }
}
