/*
 * Shows a list of filter categories as text rows and colours each row from its check state and
 * from whether it has selected data. The three colours are looked up once in the constructor and
 * reused on every bind. All title views share one click listener, and binding stores each row's
 * position in its title view's tag so that listener can tell which entry was tapped. The holder
 * attaches the listener only when it is created, so setItemClickListener must be called before the
 * list creates its rows.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseFactoryFilterInfo;

import java.util.List;

public class FactoryFilterFirstAdapter extends RecyclerView.Adapter<FactoryFilterFirstAdapter.FilterFirstViewHolder> {

    private View.OnClickListener itemClickListener;
    private List<? extends BaseFactoryFilterInfo> items;
    private Context context;
    /**
     * Read from colour resources once in the constructor, so binding does no resource lookups.
     */
    private int unselectedColor, selectedColor, dividerColor;

    public FactoryFilterFirstAdapter(Context context, List<? extends BaseFactoryFilterInfo> items) {
        this.context = context;
        this.items = items;
        dividerColor = ContextCompat.getColor(context, R.color.divider_color);
        selectedColor = ContextCompat.getColor(context, R.color.login_sms_code_btn_enable);
        unselectedColor = ContextCompat.getColor(this.context, R.color.main_tab_text_unselect);
    }

    @Override
    public FilterFirstViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.factory_filter_bility_first_item_layout, parent, false);
        return new FilterFirstViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterFirstViewHolder holder, int position) {
        BaseFactoryFilterInfo item = items.get(position);
        holder.titleView.setText(item.getName());
        // A checked entry gets the selected text colour on a divider-coloured background. An
        // unchecked entry keeps a white background and uses the selected colour only if it has
        // selected data, otherwise the unselected colour.
        if (item.isCheck()) {
            holder.titleView.setTextColor(selectedColor);
            holder.titleView.setBackgroundColor(dividerColor);
        } else {
            holder.titleView.setTextColor(item.hasSelectedData() ? selectedColor : unselectedColor);
            holder.titleView.setBackgroundColor(Color.WHITE);
        }
        // Only row 0 hides its divider.
        holder.dividerView.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        holder.titleView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    class FilterFirstViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        View dividerView;

        public FilterFirstViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_first);
            dividerView = itemView.findViewById(R.id.view_divider);
            // A holder built before any listener is set gets none, and a later
            // setItemClickListener call does not reach holders that already exist.
            if (itemClickListener != null) {
                titleView.setOnClickListener(itemClickListener);
            }
        }
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }
}
