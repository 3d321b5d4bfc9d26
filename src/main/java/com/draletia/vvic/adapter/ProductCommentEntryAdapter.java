/*
 * Shows a list of comment templates, each row a title above a wrapping flex layout of tappable
 * option chips built from the template's models. onBindViewHolder rebuilds the chips on every
 * bind. A chip tap stores the chosen model in the template's _localSelectModel, restyles the row
 * through updateSelection and notifies the optional CommentClickListener. Because the choice is
 * kept on the template entity rather than on the views, a recycled row shows the right chip again
 * when it is rebound. The constructor prepares one ColorStateList and one
 * FlexboxLayout.LayoutParams that every chip shares.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CommentModelEntity;
import com.draletia.vvic.entity.CommentTemplateEntity;

import java.util.List;

public class ProductCommentEntryAdapter extends RecyclerView.Adapter<ProductCommentEntryAdapter.EntryViewHolder> {

    private Context context;
    private List<CommentTemplateEntity> entities;
    /**
     * One instance is shared by every chip in every row; only the right and bottom margins are
     * set, so chips are spaced from the neighbour to their right and the line below.
     */
    private FlexboxLayout.LayoutParams itemLayoutParams;
    private int padding;
    private int margin;
    private ColorStateList textColors;
    private CommentClickListener commentClickListener;

    public ProductCommentEntryAdapter(Context context, List<CommentTemplateEntity> entities) {
        this.context = context;
        this.entities = entities;
        padding = DensityUtils.dp2px(context, 8.0F);
        margin = DensityUtils.dp2px(this.context, 12.0F);
        // The first state matches a selected view and the second, through the negated attribute,
        // matches any view that is not selected, so calling setSelected alone switches a chip
        // between the two text colors.
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_selected}; // selected
        states[1] = new int[]{-android.R.attr.state_selected};// not selected
        int[] textColors = new int[]{Color.parseColor("#F41A51"), Color.parseColor("#6C6C6C")};
        this.textColors = new ColorStateList(states, textColors);

        itemLayoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.rightMargin = itemLayoutParams.bottomMargin = margin;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCommentEntryAdapter.EntryViewHolder holder, int position) {
        CommentTemplateEntity commentTemplateEntity = entities.get(position);
        holder.tvTitle.setText(commentTemplateEntity.parentName);
        List<CommentModelEntity> modelEntities = commentTemplateEntity.modelData;
        if (EmptyCheckUtils.isListNotEmpty(modelEntities)) {
            // Holders are recycled, so the chips of the previously bound template must be cleared
            // here; otherwise the new chips would be appended after the old ones.
            holder.flEntryLayout.removeAllViews();
            for (CommentModelEntity model : modelEntities) {
                TextView textView = createModelView(context, model);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // The model captured by this listener is stored on the template, so the
                        // choice survives recycling and is reapplied by the updateSelection call
                        // at the end of the next bind.
                        commentTemplateEntity._localSelectModel = model;
                        updateSelection(holder.flEntryLayout, commentTemplateEntity._localSelectModel);
                        if (commentClickListener != null) {
                            commentClickListener.onCommentClick();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                holder.flEntryLayout.addView(textView, itemLayoutParams);
            }
            // Runs after every chip has been added, so the stored choice can be matched against
            // all of them; when nothing is stored, every chip is shown unselected.
            updateSelection(holder.flEntryLayout, commentTemplateEntity._localSelectModel);
        } else {
            // Templates without models still get an emptied chip area, so chips from a recycled
            // row do not stay visible.
            holder.flEntryLayout.removeAllViews();
        }
    }

    @NonNull
    @Override
    public ProductCommentEntryAdapter.EntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_comment_entry_item_layout, parent, false);
        EntryViewHolder entryViewHolder = new EntryViewHolder(view);
        return entryViewHolder;
    }

    public void setCommentClickListener(CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public interface CommentClickListener {
        void onCommentClick();
    }

    public static class EntryViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;

        @Bind(R.id.fl_entry_layout)
        FlexboxLayout flEntryLayout;

        public EntryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The model is stored as the view's tag, and updateSelection compares against that tag to find
     * the chosen chip. The size of 11 uses TextView's default scaled-pixel unit.
     */
    private TextView createModelView(Context context, CommentModelEntity model) {
        TextView textView = new TextView(context);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(model.modelName);
        textView.setTag(model);
        textView.setTextSize(11);
        textView.setBackgroundResource(R.drawable.lib_base_comment_selector);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(textColors);
        return textView;
    }

    /**
     * Selects each TextView child whose tag equals the given model and deselects the others, and a
     * null model deselects all of them. For example, with chips A, B and C and model B, only B
     * ends up selected.
     */
    private void updateSelection(FlexboxLayout flexboxLayout, CommentModelEntity model) {
        if (flexboxLayout == null) {
            return;
        }
        int childCount = flexboxLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = flexboxLayout.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (model == null) {
                    textView.setSelected(false);
                } else {
                    textView.setSelected(model.equals(textView.getTag()));
                }
            }
        }
    }
}
