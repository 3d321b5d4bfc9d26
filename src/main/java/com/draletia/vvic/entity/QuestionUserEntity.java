/*
 * Holds a user survey: its questions with their choices, a promotion image, whether it was already
 * submitted, a version and the target terminal. Questions and choices compare by id, so they can
 * be found or removed in lists.
 */
package com.draletia.vvic.entity;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * explain: 关于用户的问卷
 */
public class QuestionUserEntity {

    public List<QuestionDetail> survey;

    public PopularizeBean popularize;

    public boolean finished;//是否已经提交过信息
    public int ver;//版本号
    public int suitTerminal;//适合设备 1:口袋op 2:人人平台

    public static class QuestionDetail {
        public String id;
        public String parentId;
        public String question;
        public List<ChoiceDetail> choices;
        public int required;//必填 0:不必填 1:必填
        public int choicesType;//判断用的 0：单选 1:多选


        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof QuestionDetail) {
                // Questions match on id alone. This side's id must be non-null or the call throws
                // NullPointerException, and any other type falls back to identity.
                return obj != null && id.equals(((QuestionDetail) obj).id);
            }
            return super.equals(obj);
        }
    }


    public static class ChoiceDetail {
        public String id;
        public String choiceName;
        public String subQuestion;
        public String value;
        public int style;//0：输入框
        public boolean _select;

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof ChoiceDetail) {
                // Choices follow the same id-only rule as QuestionDetail.
                return obj != null && id.equals(((ChoiceDetail) obj).id);
            }
            return super.equals(obj);
        }
    }

    public static class PopularizeBean {
        public String index_img_url;
    }
}
