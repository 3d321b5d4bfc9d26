/*
 * Lists trade records as RecyclerView rows showing a date and time, an income or expense label
 * with a signed amount, a name, a status label and a collapsible details block. onBindViewHolder
 * writes each item's fields into the holder, choosing colours and labels from the item's type and
 * status codes, and stores the position in the root layout's tag. Holder's click handler reads
 * that tag back and passes the position to the listener set by setOnItemClickListener. Expanding
 * or collapsing a row is driven only by the item's isExpand flag; the caller changes the flag and
 * refreshes the adapter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.TradeRecordEntity;

import java.util.List;

public class TradeRecordAdapter extends RecyclerView.Adapter<TradeRecordAdapter.Holder> {
    private Context context;
    private List<TradeRecordEntity.Item> items;
    /**
     * Optional; while it is null, row clicks are only reported to analytics.
     */
    private TradeRecordAdapter.OnItemClickListener listener;
    /**
     * Both colours are parsed once in the constructor so that binding reuses the int values.
     */
    private int incomeColor;
    private int expenseColor;
    public TradeRecordAdapter(Context context, List<TradeRecordEntity.Item> items) {
        this.context = context;
        this.items = items;
        incomeColor = Color.parseColor("#EF3664");
        expenseColor = Color.parseColor("#26C2AA");
    }

    /**
     * Splits "date time" at the first space and keeps hours and minutes, so "d 09:30:15" gives
     * {"d", "09:30"}. The input must have a space followed by at least one colon, or the array
     * indexing throws.
     */
    private String[] splitPayTime(String payTime) {
        String[] split = payTime.split(" ");
        String[] split2 = split[1].split(":");
        return new String[]{split[0], split2[0] + ":" + split2[1]};
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is no null check here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TradeRecordEntity.Item item = items.get(position);
        // Without a pay time, both date and time views are hidden rather than left showing a
        // recycled row's values.
        if (!TextUtils.isEmpty(item.payTime)) {
            holder.mDateTv.setVisibility(View.VISIBLE);
            holder.mTimeTv.setVisibility(View.VISIBLE);
            String[] strings = splitPayTime(item.payTime);
            holder.mDateTv.setText(strings[0]);
            holder.mTimeTv.setText(strings[1]);
        } else {
            holder.mDateTv.setVisibility(View.GONE);
            holder.mTimeTv.setVisibility(View.GONE);
        }
        // processType must parse as an integer, or parseInt throws. A value of 1 gives the income
        // label with a "+" amount; any other value gives the expense label with a "-" amount.
        if (Integer.parseInt(item.processType) == 1) {
            holder.mTypeTextTv.setTextColor(incomeColor);
            holder.mTypeTextTv.setText("收入");
            holder.mTypeAmountTv.setTextColor(incomeColor);
            holder.mTypeAmountTv.setText(String.format("+%s", item.amount));
        } else {
            holder.mTypeTextTv.setTextColor(expenseColor);
            holder.mTypeTextTv.setText("支出");
            holder.mTypeAmountTv.setTextColor(expenseColor);
            holder.mTypeAmountTv.setText(String.format("-%s", item.amount));
        }
        holder.mNameTv.setText(item.tradeName);
        // Status codes "1" to "4" map to in progress, under review, success and failure; any other
        // code shows a fallback label. A null tradeStatus would throw here, because a switch on a
        // String dereferences it.
        switch (item.tradeStatus) {
            case "1":
                holder.mStateTv.setText("进行中");
                break;
            case "2":
                holder.mStateTv.setText("审核中");
                break;
            case "3":
                holder.mStateTv.setText("成功");
                break;
            case "4":
                holder.mStateTv.setText("失败");
                break;
            default:
                holder.mStateTv.setText("无");
                break;
        }
        // The arrow icon follows the expand flag so it matches whether the details block is shown.
        if (item.isExpand) {
            holder.mOtherLayout.setVisibility(View.VISIBLE);
            holder.mArrowIv.setImageResource(R.drawable.trade_record_up);
        } else {
            holder.mOtherLayout.setVisibility(View.GONE);
            holder.mArrowIv.setImageResource(R.drawable.change_order_down_arrow);
        }
        holder.mBalanceTv.setText(item.userMoney);
        holder.mNumberTv.setText(item.payNo);
        holder.mPayTypeTv.setText(item.payName);

        // 交易说明
        if (!TextUtils.isEmpty(item.tradeBody)){
            holder.tvDescribe.setText(item.tradeBody);
        } else {
            holder.tvDescribe.setText("");
        }

        // 管理员备注
        if (!TextUtils.isEmpty(item.adminNote)){
            holder.mInfoTv.setText(item.adminNote);
        } else {
            holder.mInfoTv.setText("");
        }

        // The click handler in Holder reads this tag to learn which item was tapped.
        holder.mRootLayout.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the row's root does not get layout params from the
        // parent.
        View view = View.inflate(context, R.layout.trade_record_item_layout, null);
        return new Holder(view);
    }

    /**
     * Inner, non-static class so the click handler can read the adapter's current listener.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView mDateTv;
        @Bind(R.id.tv_time)
        TextView mTimeTv;
        @Bind(R.id.tv_type_text)
        TextView mTypeTextTv;
        @Bind(R.id.tv_type_amount)
        TextView mTypeAmountTv;
        @Bind(R.id.tv_balance)
        TextView mBalanceTv;
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.ll_other)
        LinearLayout mOtherLayout;
        @Bind(R.id.tv_number)
        TextView mNumberTv;
        @Bind(R.id.tv_pay_type)
        TextView mPayTypeTv;
        @Bind(R.id.tv_info)
        TextView mInfoTv;
        @Bind(R.id.iv_arrow)
        ImageView mArrowIv;
        @Bind(R.id.rl_root)
        RelativeLayout mRootLayout;
        @Bind(R.id.tv_state)
        TextView mStateTv;
        @Bind(R.id.tv_describe)
        TextView tvDescribe;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Parses the tag set in onBindViewHolder; if the row was clicked before its
                    // first bind, getTag() returns null and this throws.
                    int position = Integer.parseInt(v.getTag().toString());
                    if (listener != null) {
                        listener.onClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
    /**
     * May be called at any time; clicks read the field when they happen, so no rebind is needed.
     */
    public void setOnItemClickListener(TradeRecordAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
