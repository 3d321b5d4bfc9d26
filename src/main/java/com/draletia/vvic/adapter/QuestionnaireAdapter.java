/*
 * Shows each QuestionDetail in a QuestionnaireItemView, hiding the divider on the first layout
 * position. When an item view reports a check, the listener gets the adapter's entire data list
 * rather than the single changed question, so the caller sees every current answer together.
 */
package com.draletia.vvic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.QuestionUserEntity;
import com.draletia.vvic.ui.view.QuestionnaireItemView;

import java.util.List;

public class QuestionnaireAdapter extends BaseQuickAdapter<QuestionUserEntity.QuestionDetail, BaseViewHolder> {

    private OnQuestionClickListener questionClickListener;
    public QuestionnaireAdapter() {
        super(R.layout.m_physical_questionnaire_item);
    }

    /**
     * Locates the stored question through indexOf, so equals decides the match, then copies each
     * choice's _select flag by index; the loop runs over the stored question's choices, so the
     * argument needs at least that many.
     */
    private void updateChoices(QuestionUserEntity.QuestionDetail question) {
        if  (EmptyCheckUtils.isListNotEmpty(getData())) {
            int i = getData().indexOf(question);
            if (i >= 0) {
                for (int j = 0; j < getData().get(i).choices.size(); j++) {
                    getData().get(i).choices.get(j)._select = question.choices.get(j)._select;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionUserEntity.QuestionDetail item) {
        QuestionnaireItemView questionnaireView = helper.getView(R.id.questionnaire_view);
        questionnaireView.setQuestion(item);
        if (helper.getLayoutPosition() == 0) {
            questionnaireView.setDividerVisible(false);
        } else {
            questionnaireView.setDividerVisible(true);
        }
        // A new check listener is attached on every bind, replacing the one from the row's
        // previous item.
        questionnaireView.setOnItemCheckListener(new QuestionnaireItemView.OnItemCheckListener() {
            @Override
            public void onItemChecked(QuestionUserEntity.QuestionDetail questionDetail) {
                if (questionClickListener != null) {
                    questionClickListener.onQuestionsChanged(getData());
                }
            }
        });
    }

    public void setQuestionClickListener(OnQuestionClickListener questionClickListener) {
        this.questionClickListener = questionClickListener;
    }

    public interface OnQuestionClickListener {
        void onQuestionsChanged(List<QuestionUserEntity.QuestionDetail> questions);
    }
}
