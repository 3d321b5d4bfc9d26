/*
 * Drives the left category column of a RecyclerView. Each row shows a LeftItem's categoryName and
 * is highlighted (marker visible, price colour, white background) when its index equals
 * selectedPosition. A click reads the row index back from the root layout's tag and reports it
 * through ClassificationItemListener. The adapter does not move its own highlight on click, so the
 * owner must call setSelectedPosition or updatePosition. The item list is held by reference.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ClassificationEntity;

import java.util.List;

public class ClassificationLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<ClassificationEntity.LeftItem> items;

    private ClassificationItemListener listener;

    /**
     * Position most recently passed to updatePosition. While it differs from selectedPosition,
     * further updatePosition calls only overwrite it and do not repaint.
     */
    private int pendingPosition;

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until told
     * otherwise.
     */
    private int selectedPosition;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ClassificationItemListener {
        void onItemSelected(int position);
    }

    public void setOnItemClickListener(ClassificationItemListener itemClickListener) {
        this.listener = itemClickListener;
    }

    public ClassificationLeftAdapter(Context context, List<ClassificationEntity.LeftItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Moves the highlight only when pendingPosition equals selectedPosition. Example: with both at
     * 0, updatePosition(3) sets both to 3 and repaints. After setSelectedPosition(5) leaves
     * pending at 3, updatePosition(4) only sets pending to 4, and the highlight stays on 5.
     */
    public void updatePosition(int position) {
        if (pendingPosition == selectedPosition) {
            pendingPosition = position;
            selectedPosition = position;
            notifyDataSetChanged();
        } else {
            pendingPosition = position;
        }
    }

    /**
     * Sets the highlight directly without touching pendingPosition. This can leave the two values
     * apart, and updatePosition then stops repainting until they are equal again.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.classsification_left_item, parent, false);
        return new LeftItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LeftItemViewHolder leftItemViewHolder = (LeftItemViewHolder) holder;
        ClassificationEntity.LeftItem leftItem = items.get(position);
        leftItemViewHolder.textView.setText(leftItem.categoryName);
        // Every visual property is set in both branches because a recycled holder may last have
        // been bound as the selected row.
        if (selectedPosition == position) {
            leftItemViewHolder.selectView.setVisibility(View.VISIBLE);
            leftItemViewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.price_color));
            leftItemViewHolder.rootLayout.setBackgroundColor(Color.WHITE);
        } else {
            leftItemViewHolder.selectView.setVisibility(View.GONE);
            leftItemViewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.color_title_or_main_info));
            leftItemViewHolder.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_background));
        }

        // The click listener is created once in the holder constructor and reads the index from
        // this tag, so the tag must be refreshed on every bind.
        leftItemViewHolder.rootLayout.setTag(position);
    }

    class LeftItemViewHolder  extends RecyclerView.ViewHolder{

        private TextView textView;
        private View selectView;
        private RelativeLayout rootLayout;

        LeftItemViewHolder(View view) {
            super(view);
            rootLayout = (RelativeLayout) view;
            textView = (TextView) view.findViewById(R.id.left_text);
            selectView = view.findViewById(R.id.view_select);
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The int cast relies on onBindViewHolder having already stored the position
                    // tag.
                    int position = (int) v.getTag();
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
