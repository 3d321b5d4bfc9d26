/*
 * Shows the user's receipt addresses as a selectable list when an order is submitted, and reports
 * taps through AddressSelectListener. onBindViewHolder fills each row's name, phone, joined
 * address and check icon, and stores the row position as a tag on the clickable layout. The click
 * handler in Holder reads that tag back to find the entity. It ignores the current default
 * address, sends an address with status 2 to onAddressInvalid and sends any other to
 * onAddressSelected.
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
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ReceiptAddressEntity;

import java.util.List;

public class SubmitOrderAddressListAdapter extends RecyclerView.Adapter<SubmitOrderAddressListAdapter.Holder> {

    private Context context;
    private List<ReceiptAddressEntity> addresses;

    private AddressSelectListener listener;

    public SubmitOrderAddressListAdapter(Context context, List<ReceiptAddressEntity> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // 根据数据对象赋值
        final ReceiptAddressEntity address = addresses.get(position);

        // Empty or null text is replaced by an explicit empty string, so a recycled row never
        // keeps the previous address's name; the phone below is handled the same way.
        if (!TextUtils.isEmpty(address.consignee)) {
            holder.mNameTv.setText(address.consignee);
        } else {
            holder.mNameTv.setText("");
        }

        if (!TextUtils.isEmpty(address.mobile)) {
            holder.mPhoneTv.setText(address.mobile);
        } else {
            holder.mPhoneTv.setText("");
        }

        // The parts are joined with no separator: province P, city C, area A, street S and address
        // 12 give "PCAS12". Only street goes through nullToEmpty.
        String addressDetail = address.province
                + address.city
                + address.area
                + EmptyCheckUtils.nullToEmpty(address.street)
                + address.address;

        holder.mAddressTv.setText(addressDetail);
        // The check mark shows the default address (is_default == 1); every other value shows the
        // unselected drawable.
        holder.mCheckIv.setImageResource(address.is_default == 1 ? R.drawable.ic_selector_e_selected : R.drawable.ic_selector_e_default);
        // The click handler parses this tag to look the entity up again, so the tag must be set on
        // every bind.
        holder.mItemLayout.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 生成view对象
        View view = View.inflate(context, R.layout.submit_order_address_list_item, null);
        return new Holder(view);
    }

    /**
     * This is a non-static inner class, so the click handler can read the adapter's addresses and
     * listener directly.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.tv_phone)
        TextView mPhoneTv;
        @Bind(R.id.tv_address)
        TextView mAddressTv;
        @Bind(R.id.iv_check)
        ImageView mCheckIv;
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder, after ButterKnife has filled mItemLayout.
            // It reads the tag instead of capturing a position because the holder is reused for
            // other rows.
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    int position = Integer.parseInt(view.getTag().toString());
                    ReceiptAddressEntity address = addresses.get(position);

                    // Tapping the address that is already default does nothing except the click
                    // tracking.
                    if (address.is_default == 1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }

                    // An address with status 2 never reaches onAddressSelected. A null listener
                    // means the tap is only tracked.
                    if (address.status == 2) {
                        // 无效地址
                        if (listener != null) {
                            listener.onAddressInvalid(address);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }

                    if (listener != null) {
                        listener.onAddressSelected(address);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public void setListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    public interface AddressSelectListener {
        void onAddressSelected(ReceiptAddressEntity address);
        void onAddressInvalid(ReceiptAddressEntity address);
    }

}
