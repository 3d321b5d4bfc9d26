/*
 * Shows account-checking detail entries in a RecyclerView, one row per item, and passes taps on
 * non-order rows to a registered listener. onBindViewHolder picks the labels and icon by trade
 * type, shortens the time for entries from the current year, and formats the amount strings to two
 * decimals. It stores the row position as the tag of the clickable layout. The holder's click
 * handler reads that tag back to index the shared list, so the list must still match the positions
 * last bound. Without a listener, a tap only records tracking.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SAASAccountCheckingDetailEntity;

import java.util.Calendar;
import java.util.List;

public class SAASAccountCheckingDetailAdapter extends RecyclerView.Adapter<SAASAccountCheckingDetailAdapter.Holder> {
    private Context mContext;
    private List<SAASAccountCheckingDetailEntity.Item> mItems;
    /**
     * Read once at construction and compared with each row's year, so an adapter that stays alive
     * past the turn of the year keeps using the old year.
     */
    private int mCurrentYear;
    private ItemClickListener mItemClickListener;

    public SAASAccountCheckingDetailAdapter(Context context, List<SAASAccountCheckingDetailEntity.Item> list) {
        this.mContext = context;
        this.mItems = list;
        this.mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SAASAccountCheckingDetailEntity.Item item = mItems.get(position);
        // Rows with tradeType 1 show the order-number label, one of two icons chosen by whether
        // receiptType is 1, and the should-get line; every other type gets the receipt-number
        // label, a third icon and no should-get line.
        if (item.tradeType == 1) {
            holder.mOrderNoTv.setText(String.format("订单号:  %s", item.orderNo));
            holder.mIconIv.setImageResource(item.receiptType == 1 ? R.drawable.saas_account_checking_xj : R.drawable.saas_account_checking_sz);
            holder.mShouldGetTv.setVisibility(View.VISIBLE);
        } else {
            holder.mOrderNoTv.setText(String.format("收款单号:  %s", item.orderNo));
            holder.mIconIv.setImageResource(R.drawable.saas_account_checking_sk);
            holder.mShouldGetTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.ctime)) {
            // ctime is expected to begin with a four-digit year; a value shaped like YYYY-MM-DD
            // hh:mm from the current year loses its first five characters and shows MM-DD hh:mm. A
            // shorter or non-numeric start throws in parseYear.
            if (parseYear(item.ctime) == mCurrentYear) {
                holder.mTimeTv.setText(item.ctime.substring(5));
            } else {
                holder.mTimeTv.setText(item.ctime);
            }
        } else {
            holder.mTimeTv.setText("");
        }

        holder.mNameTv.setText(String.format("打单人:  %s", item.operatorName));

        // Non-empty values are parsed as decimals, so a non-numeric string throws
        // NumberFormatException here; null or empty shows a zero amount.
        if (!TextUtils.isEmpty(item.changePrice)) {
            double changePrice = Double.parseDouble(item.changePrice);
            holder.mActualGetTv.setText(String.format("实收:  %s", NumberFormatUtils.formatTwoDecimals(changePrice)));
        } else {
            holder.mActualGetTv.setText(String.format("实收:  0.%s", "00"));
        }

        if (!TextUtils.isEmpty(item.originPrice)) {
            double originPrice = Double.parseDouble(item.originPrice);
            holder.mShouldGetTv.setText(String.format("应收:  %s", NumberFormatUtils.formatTwoDecimals(originPrice)));
        } else {
            holder.mShouldGetTv.setText(String.format("应收:  0.%s", "00"));
        }

        // Positive balances get an explicit plus sign before the formatted value, exactly zero
        // shows 0.00, and negatives are left to the formatter, which keeps their minus sign.
        if (!TextUtils.isEmpty(item.balance)) {
            double balance = Double.parseDouble(item.balance);
            if (balance > 0) {
                holder.mBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatTwoDecimals(balance)));
            } else if (balance == 0) {
                holder.mBalanceTv.setText("0.00");
            } else {
                holder.mBalanceTv.setText(NumberFormatUtils.formatTwoDecimals(balance));
            }
        } else {
            holder.mBalanceTv.setText("0.00");
        }

        // The tag holds the position at bind time; the holder's click handler parses it back to
        // find the item in mItems.
        holder.mItemLayout.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater does not apply layout params from a parent
        // to the row's root view.
        View view = View.inflate(mContext, R.layout.saas_account_checking_detail_item, null);
        return new Holder(view);
    }

    /**
     * Takes the first four characters as the year; callers only check that the string is
     * non-empty, not that it is at least four characters long.
     */
    private int parseYear(String time) {
        return Integer.parseInt(time.substring(0, 4));
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(SAASAccountCheckingDetailEntity.Item item);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_number)
        TextView mOrderNoTv;
        @Bind(R.id.tv_actual_get)
        TextView mActualGetTv;
        @Bind(R.id.tv_should_get)
        TextView mShouldGetTv;
        @Bind(R.id.tv_balance)
        TextView mBalanceTv;
        @Bind(R.id.tv_time)
        TextView mTimeTv;
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.iv_icon)
        ImageView mIconIv;
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // The position comes from the tag set in onBindViewHolder, so it is only as
                    // current as the last bind of this row.
                    int position = Integer.parseInt(v.getTag().toString());
                    SAASAccountCheckingDetailEntity.Item item = mItems.get(position);

                    // Order rows are not passed to the listener, but the tap is still tracked
                    // before returning, so every tap is tracked once.
                    if (item.tradeType == 1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(item);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });

        }
    }
}
