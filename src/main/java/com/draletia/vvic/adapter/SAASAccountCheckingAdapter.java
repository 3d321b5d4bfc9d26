/*
 * Shows customer rows with name, level, phone and either the outstanding debt or a no-debt view.
 * onBindViewHolder stores each row's index as the tag of its item layout. The click listener, set
 * once per holder, reads that tag and passes the index to an optional OnItemClickListener, which
 * looks up the item itself.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SAASCustomerEntity;

import java.util.List;

public class SAASAccountCheckingAdapter extends RecyclerView.Adapter<SAASAccountCheckingAdapter.Holder>{
    private Context context;

    /**
     * Held by reference; callers change this list and notify the adapter.
     */
    private List<SAASCustomerEntity.Item> items;

    /**
     * May be null, in which case row taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public SAASAccountCheckingAdapter(Context context, List<SAASCustomerEntity.Item> items){
        this.context = context;
        this.items  = items;
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SAASCustomerEntity.Item item = items.get(position);
        // Null or empty text fields show as blank, which also clears text left from a recycled
        // row.
        holder.mNameTv.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
        holder.mLevelTv.setText(TextUtils.isEmpty(item.levelName) ? "" : item.levelName);
        holder.mPhoneTv.setText(TextUtils.isEmpty(item.tel) ? "" : item.tel);
        // Show the debt amount only when it is positive
        if (!TextUtils.isEmpty(item.totalDebt)) {
            // totalDebt must be numeric when present, because Double.parseDouble throws otherwise.
            // For example, "0" or "-3" shows the no-debt view, while a positive value is shown
            // with a yuan sign and two decimals.
            double totalDebt = Double.parseDouble(item.totalDebt);
            if (totalDebt > 0) {
                holder.mTotalTv.setVisibility(View.VISIBLE);
                holder.mNoDebtTv.setVisibility(View.GONE);
                holder.mTotalTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimals(totalDebt)));
            } else {
                holder.mTotalTv.setVisibility(View.GONE);
                holder.mNoDebtTv.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mTotalTv.setVisibility(View.GONE);
            holder.mNoDebtTv.setVisibility(View.VISIBLE);
        }
        // The tag is read back by the item layout's click listener to find the row.
        holder.mItemLayout.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent; RecyclerView attaches the row itself.
        View view = View.inflate(context, R.layout.saas_account_checking_item,null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.tv_level)
        TextView mLevelTv;
        @Bind(R.id.tv_phone)
        TextView mPhoneTv;
        @Bind(R.id.tv_total)
        TextView mTotalTv;
        @Bind(R.id.tv_no_debt)
        TextView mNoDebtTv;
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag set in onBindViewHolder holds the row index as an Integer; it is
                    // turned back into an int via its string form.
                    int position = Integer.parseInt(v.getTag().toString());
                    if (itemClickListener != null) {
                        itemClickListener.onClick(position);
                    }
                }
            });
        }
    }
}
