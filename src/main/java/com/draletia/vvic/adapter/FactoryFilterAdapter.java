/*
 * Shows filter entries in a RecyclerView where entry 0 fills a full-width first row and the
 * remaining entries are laid out two per row. getItemCount and onBindViewHolder convert between
 * adapter rows and list indices. Every cell stores its list index as its view tag, and a tap goes
 * to toggleCheck, which flips the entry's check flag, keeps the shared selectedList in step and
 * then forwards the click to the optional external listener. setData replaces the entries.
 * setSelectedList supplies the selection list that toggleCheck reads and changes in place, so it
 * has to be called before the first tap.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseFactoryFilterInfo;

import java.util.ArrayList;
import java.util.List;

public class FactoryFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Backing entries: index 0 is the full-width first row, and indices from 1 fill the paired
     * rows in order. setData copies into this same list object instead of replacing it.
     */
    private List<? extends BaseFactoryFilterInfo> dataList = new ArrayList<>();
    /**
     * Caller-owned list of checked entries, stored by reference and changed in place by
     * toggleCheck, so the caller sees the current selection without a callback.
     */
    private List<BaseFactoryFilterInfo> selectedList;
    private View.OnClickListener clickListener;
    /**
     * TYPE_FIRST is the single full-width row at position 0, and TYPE_OTHER is every paired row
     * after it.
     */
    private static final int TYPE_FIRST = 1;
    private static final int TYPE_OTHER = 2;

    public FactoryFilterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (dataList == null || dataList.isEmpty()) {
            return 0;
        }
        // One row for entry 0 plus one row per pair of the rest. For example, 5 entries give 5/2+1
        // = 3 rows (0 | 1,2 | 3,4), and 4 entries also give 3 rows, with the last right cell left
        // empty.
        return dataList.size() / 2 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position > 0 ? TYPE_OTHER : TYPE_FIRST;
    }

    /**
     * Takes a list index, not an adapter row, and returns null past the end instead of throwing.
     */
    public BaseFactoryFilterInfo getItem(int position) {
        if (position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    /**
     * The raw List parameter accepts lists of any BaseFactoryFilterInfo subtype; when
     * isListNotEmpty rejects the input, the adapter ends up with no rows.
     */
    public void setData(List dataList) {
        this.dataList.clear();
        if (EmptyCheckUtils.isListNotEmpty(dataList)) {
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument is replaced by a new empty list so toggleCheck has something to work on; in
     * that case the selection is no longer shared with the caller.
     */
    public void setSelectedList(List<BaseFactoryFilterInfo> selectedList) {
        if(selectedList == null) {
            selectedList = new ArrayList<>();
        }
        this.selectedList = selectedList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FirstTextViewHolder) {
            // Row 0 always shows entry 0, and its tag is 0, so toggleCheck resolves the same
            // entry.
            BaseFactoryFilterInfo info = dataList.get(0);
            FirstTextViewHolder holder = (FirstTextViewHolder) viewHolder;
            holder.textView.setText(info.getName());
            if (info.isCheck()) {
                holder.textView.setBackgroundResource(R.drawable.ic_selector_filter_market_selected);
            } else {
                holder.textView.setBackgroundResource(R.drawable.market_category_item_uncheck_shape);
            }
            holder.textView.setTag(0);
        } else {
            PairViewHolder holder = (PairViewHolder) viewHolder;
            // Row r holds list indices 2r-1 and 2r; for example, row 1 shows entries 1 and 2, and
            // row 2 shows entries 3 and 4.
            int leftPosition = position * 2 - 1;
            BaseFactoryFilterInfo entity = dataList.get(leftPosition);
            holder.leftText.setText(entity.getName());
            if (entity.isCheck()) {
                holder.leftText.setBackgroundResource(R.drawable.ic_selector_filter_market_selected);
            } else {
                holder.leftText.setBackgroundResource(R.drawable.market_category_item_uncheck_shape);
            }
            // The tag carries the list index, which toggleCheck parses back with Integer.parseInt.
            holder.leftText.setTag(leftPosition);

            int rightPosition = position * 2;
            // When the entry count is even, the last row has no right entry; INVISIBLE hides that
            // cell but keeps its layout space.
            if (dataList.size() > rightPosition) {
                holder.rightText.setVisibility(View.VISIBLE);
                entity = dataList.get(rightPosition);
                holder.rightText.setText(entity.getName());

                if (entity.isCheck()) {
                    holder.rightText.setBackgroundResource(R.drawable.ic_selector_filter_market_selected);
                } else {
                    holder.rightText.setBackgroundResource(R.drawable.market_category_item_uncheck_shape);
                }
                holder.rightText.setTag(rightPosition);
            } else {
                holder.rightText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FIRST) {
            // The first row is built in code as one full-width, 34dp-high, single-line,
            // end-ellipsized TextView instead of inflating the pair layout.
            TextView textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 34.0F)));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);

            textView.setPadding(DensityUtils.dpToPx(context, 4.0F), 0, DensityUtils.dpToPx(context, 4.0F), 0);
            textView.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_unselect));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setBackgroundResource(R.drawable.market_category_item_uncheck_shape);
            return new FirstTextViewHolder(textView);
        } else {
            // Inflated against the parent with attachToRoot false, so the layout's own params
            // apply without adding the view to the parent.
            View itemView = LayoutInflater.from(context).inflate(R.layout.market_floor_item_layout, viewGroup, false);
            PairViewHolder viewHolder = new PairViewHolder(itemView);
            return viewHolder;
        }
    }

    public void setItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 选择
     */
    private void toggleCheck(View v) {
        // The tag set in onBindViewHolder is the list index of the tapped entry.
        int position = Integer.parseInt(v.getTag().toString());
        BaseFactoryFilterInfo entity = dataList.get(position);
        // An entry with id -1 is exclusive. Checking it unchecks every entry held in selectedList
        // and leaves it as the only selection, and unchecking it empties the selection.
        if (entity.getId() == -1) {
            if (entity.isCheck()) {
                entity.setCheck(false);
                selectedList.clear();
            } else {
                // Only entries held in selectedList are unchecked here, so this relies on
                // selectedList matching the entries whose check flag is set.
                for (BaseFactoryFilterInfo e : selectedList) {
                    e.setCheck(false);
                }
                entity.setCheck(true);
                selectedList.clear();
                selectedList.add(entity);
            }
        } else {
            if (!entity.isCheck()) {
                // Checking any other entry first unchecks and removes a selected id -1 entry,
                // stopping at the first match, so the exclusive entry does not stay checked beside
                // a normal one.
                for(int i=0; i<selectedList.size(); i++) {
                    if(selectedList.get(i).getId() == -1) {
                        selectedList.get(i).setCheck(false);
                        selectedList.remove(i);
                        break;
                    }
                }
                entity.setCheck(true);
                selectedList.add(entity);
            } else {
                entity.setCheck(false);
                // Removal uses equals on the entry; here that entry is the same object that was
                // added from dataList.
                selectedList.remove(entity);
            }
        }
        // A full refresh is used because toggling the exclusive entry can change cells on any row;
        // afterwards the external listener gets the tapped view, whose tag is the list index.
        notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.onClick(v);
        }

    }


    /**
     * Holds both cells of a paired row; the two cells share toggleCheck, which tells them apart by
     * their tags.
     */
    private class PairViewHolder extends RecyclerView.ViewHolder {

        TextView leftText;
        TextView rightText;

        PairViewHolder(View itemView) {
            super(itemView);
            this.leftText = itemView.findViewById(R.id.tv_left);
            this.rightText = itemView.findViewById(R.id.tv_right);
            leftText.setOnClickListener(FactoryFilterAdapter.this::toggleCheck);
            rightText.setOnClickListener(FactoryFilterAdapter.this::toggleCheck);
        }
    }


    /**
     * 第一个项
     */
    private class FirstTextViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        /**
         * The passed view must be the TextView built in onCreateViewHolder, because it is cast
         * directly.
         */
        FirstTextViewHolder(View textView) {
            super(textView);
            this.textView = (TextView) textView;
            textView.setOnClickListener(FactoryFilterAdapter.this::toggleCheck);
        }
    }
}
