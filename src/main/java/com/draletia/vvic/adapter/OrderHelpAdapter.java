/*
 * Feeds an AdapterView with help questions and answers, one row per OrderHelpEntity. getView
 * inflates a row only when no recycled view is offered, and it keeps the two TextViews in a
 * HelpViewHolder stored as the view's tag. On reuse, it takes them back from that tag before
 * setting the question and answer text.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.OrderHelpEntity;

import java.util.List;

/**
 * 帮助中心列表
 */
public class OrderHelpAdapter extends BaseAdapter {

    private Context context;
    private List<OrderHelpEntity> entities;

    public OrderHelpAdapter(Context context, List<OrderHelpEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the entity, so callers get an Integer equal to
        // the index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HelpViewHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent, so the layout parameters on the row layout's root are not
            // applied.
            convertView = View.inflate(context, R.layout.order_help_item_layout, null);
            holder = new HelpViewHolder();
            holder.setQuestionView((TextView) convertView.findViewById(R.id.tv_question));
            holder.setAnswerView((TextView) convertView.findViewById(R.id.tv_answer));
            convertView.setTag(holder);
        } else {
            holder = (HelpViewHolder) convertView.getTag();
        }
        OrderHelpEntity entity = entities.get(position);
        holder.getQuestionView().setText(entity.question);
        holder.getAnswerView().setText(entity.answer);
        return convertView;
    }

    /**
     * Caches the row's two TextViews, so reused rows skip findViewById.
     */
    class HelpViewHolder {
        private TextView questionView, answerView;

        public TextView getQuestionView() {
            return questionView;
        }

        public void setQuestionView(TextView questionView) {
            this.questionView = questionView;
        }

        public TextView getAnswerView() {
            return answerView;
        }

        public void setAnswerView(TextView answerView) {
            this.answerView = answerView;
        }
    }
}
