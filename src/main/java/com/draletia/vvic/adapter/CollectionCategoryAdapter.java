/*
 * Shows a list of category entries as tappable rows and reports each tap to an ItemClickListener.
 * onCreateViewHolder inflates a row, and each Holder sets the adapter itself as the click handler
 * of the row layout. onBindViewHolder writes the label and the selected or unselected style, and
 * puts the row position on that layout as a tag. onClick reads the tag back into a position for
 * the listener, then records the click with the analytics helper. The constructor keeps the list
 * it is given, so getChildren returns the same list the adapter draws from.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CollectionCategoryEntity;

import java.util.List;

import decoration.ItemClickListener;

public class CollectionCategoryAdapter extends RecyclerView.Adapter<CollectionCategoryAdapter.Holder> implements View.OnClickListener {

    private List<CollectionCategoryEntity.Child> children;
    private Context context;
    private ItemClickListener listener;

    public CollectionCategoryAdapter(Context context, List<CollectionCategoryEntity.Child> children) {
        this.context = context;
        this.children = children;
    }

    public List<CollectionCategoryEntity.Child> getChildren() {
        return children;
    }


    @Override
    public int getItemCount() {
        // The list must not be null here, because its size is read directly.
        return this.children.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CollectionCategoryEntity.Child child = this.children.get(position);
        // With an amount of 3, the label is the count format string filled in with the name and 3.
        // With 0 or a negative amount, only the plain name is shown.
        if (child.amount > 0) {
            holder.mCategoryTv.setText(String.format(context.getString(R.string.format_category_with_count), EmptyCheckUtils.safeString(child.vcname), child.amount));
        } else {
            holder.mCategoryTv.setText(child.vcname);
        }

        if (child.isSelect) {
            holder.mCategoryTv.setTextColor(Color.parseColor("#F41A51"));
            holder.mCategoryTv.setBackgroundResource(R.drawable.ic_selector_filter_selected);
            // A selected row gets a fixed 6dp left padding, and its top, right and bottom padding
            // become zero.
            holder.mCategoryTv.setPadding(DensityUtils.dp2px(context, 6.0F), 0, 0, 0);
        } else {
            holder.mCategoryTv.setTextColor(Color.parseColor("#1E1E1E"));
            holder.mCategoryTv.setBackground(null);
            // An unselected row gets back the left padding saved when its holder was created, so a
            // recycled row that was once selected does not keep the 6dp value.
            holder.mCategoryTv.setPadding(holder.mDefaultPaddingLeft, holder.mCategoryTv.getPaddingTop(), holder.mCategoryTv.getPaddingRight(), holder.mCategoryTv.getPaddingBottom());
        }
        // The tag is the position at bind time; onClick turns it back into an int by parsing its
        // string form.
        holder.mCategoryLayout.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.collection_category_item, parent, false);
        return new Holder(view);
    }


    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When no listener is set, the tap is only tracked and not reported.
        if (listener != null) {
            listener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_category) TextView mCategoryTv;
        @Bind(R.id.ll_category) LinearLayout mCategoryLayout;
        int mDefaultPaddingLeft;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This is read before any bind changes the padding, so it holds the layout's own left
            // padding.
            mDefaultPaddingLeft = mCategoryTv.getPaddingLeft();
            mCategoryLayout.setOnClickListener(CollectionCategoryAdapter.this);
        }
    }

}
