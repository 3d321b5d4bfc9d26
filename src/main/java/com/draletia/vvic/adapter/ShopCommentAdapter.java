/*
 * Shows a shop's evaluation labels, one per row, as text of the form name(count). items is public,
 * so other code can replace or edit the list directly, but it must then notify the adapter itself.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.EvaluationVoEntity;

import java.util.List;

public class ShopCommentAdapter extends RecyclerView.Adapter<ShopCommentAdapter.CommentViewHolder> {
    private Context context;
    public List<EvaluationVoEntity.EvaluationVoItem> items;

    public ShopCommentAdapter(Context context, List<EvaluationVoEntity.EvaluationVoItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_home_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        EvaluationVoEntity.EvaluationVoItem item = items.get(position);
        String itemText = "";
        // Both name and count must be non-empty. For example, name "good" with count "12" gives
        // "good(12)", while an empty count gives an empty row.
        if (!TextUtils.isEmpty(item.name) && !TextUtils.isEmpty(item.count)) {
            itemText = item.name+ "(" +item.count+ ")";
        }
        // The text is always set, even to an empty string, so a recycled row never keeps an older
        // label.
        holder.getNameView().setText(itemText);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_comment);
        }

        public TextView getNameView() {
            return nameView;
        }
    }

}
