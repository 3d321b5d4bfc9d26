/*
 * Lists customer search results as rows with a name and a phone number. onBindViewHolder writes
 * both texts, using an empty string when a value is empty, and tags the row's root view with its
 * position. The click listener set up in each holder turns the tag back into an int and passes it
 * to the SearchItemClickListener. The list is shared with the caller by reference.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SAASCustomerEntity;

import java.util.List;

/**
 * 客户搜索-列表适配器
 */
public class SAASCustomerSearchAdapter extends RecyclerView.Adapter<SAASCustomerSearchAdapter.Holder> {

    private Context context;
    private List<SAASCustomerEntity.Item> items;
    private SearchItemClickListener itemClickListener;

    public SAASCustomerSearchAdapter(Context context, List<SAASCustomerEntity.Item> items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SAASCustomerEntity.Item item = items.get(position);
        // Clearing to "" in the else branches keeps a reused holder from showing the previous
        // item's name or phone.
        if (!TextUtils.isEmpty(item.name)) {
            holder.mNameTv.setText(item.name);
        } else {
            holder.mNameTv.setText("");
        }
        if (!TextUtils.isEmpty(item.tel)) {
            holder.mPhoneTv.setText(item.tel);
        } else {
            holder.mPhoneTv.setText("");
        }
        // This tag is the only link from a clicked row back to its item.
        holder.rootLayout.setTag(position);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The item is inflated without a parent, so layout_ attributes on its root are not
        // applied.
        View view = View.inflate(context, R.layout.saas_customer_search_item, null);
        return new Holder(view);
    }

    public void setOnItemClickListener(SearchItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the position of the clicked row, taken from the root view's tag.
     */
    public interface SearchItemClickListener {

        void onItemClick(int position);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.tv_phone)
        TextView mPhoneTv;

        LinearLayout rootLayout;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The root of the item layout must be a LinearLayout, or this cast throws
            // ClassCastException.
            rootLayout = (LinearLayout) itemView;
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // If no listener is set, the click is still passed to the analytics tracker.
                    int position = Integer.parseInt(v.getTag().toString());

                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
