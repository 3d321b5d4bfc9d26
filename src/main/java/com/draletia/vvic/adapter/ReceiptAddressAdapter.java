/*
 * Lists the user's receipt addresses in a RecyclerView, with edit, delete and set-default controls
 * on each row. Binding writes the row index into the tag of each of the three controls. Their
 * click handlers, installed once per holder, read it back with Integer.parseInt to find the
 * address. Delete and set-default are passed to ReceiptAddressActionListener for the owner to
 * carry out, while edit opens ReceiptAddressEditActivity directly with the chosen entity.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ReceiptAddressEditActivity;
import com.draletia.vvic.entity.ReceiptAddressEntity;

import java.util.List;

public class ReceiptAddressAdapter extends RecyclerView.Adapter<ReceiptAddressAdapter.ReceiptAddressViewHolder> {

    private Context context;

    /**
     * Shared with the caller and indexed by the positions stored in view tags. Tags hold the
     * positions from the last bind, so after the caller changes this list it must notify the
     * adapter before the stored positions match the entries again.
     */
    private List<ReceiptAddressEntity> addresses;

    private ReceiptAddressActionListener listener;

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(ReceiptAddressViewHolder holder, int position) {
        ReceiptAddressEntity entity = addresses.get(position);
        // An empty or null mobile is written as an empty string, so a recycled row does not keep
        // the previous number.
        if (!TextUtils.isEmpty(entity.mobile)) {
            holder.phoneView.setText(entity.mobile);
        }else{
            holder.phoneView.setText("");
        }
        holder.nameView.setText(entity.consignee);
        // The full address is a plain concatenation of province, city, area, street and address
        // with no separators; only street is passed through nullToEmpty.
        String address = entity.province + entity.city + entity.area + EmptyCheckUtils.nullToEmpty(entity.street) + entity.address;
        holder.addressView.setText(address);
        // An is_default value of 1 marks the default address and picks the selected icon; any
        // other value shows the unselected icon.
        holder.defaultView.setImageResource(entity.is_default == 1 ? R.drawable.ic_selector_e_selected : R.drawable.ic_selector_e_default);
        // Positions are refreshed on every bind because the click listeners are created once in
        // the holder and read them from these tags.
        holder.deleteView.setTag(position);
        holder.editView.setTag(position);
        holder.defaultView.setTag(position);
    }

    @Override
    public ReceiptAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the root's layout_ attributes from the XML are
        // not applied.
        View view = View.inflate(context, R.layout.m_physical_receipt_address_list_item_layout, null);

        return new ReceiptAddressViewHolder(view);
    }

    public ReceiptAddressAdapter(Context context, List<ReceiptAddressEntity> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    class ReceiptAddressViewHolder extends RecyclerView.ViewHolder {

        TextView phoneView;

        TextView nameView;

        TextView addressView;

        TextView editView;

        TextView deleteView;

        ImageView defaultView;

        public ReceiptAddressViewHolder(View itemView) {
            super(itemView);
            this.phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            this.addressView = (TextView) itemView.findViewById(R.id.tv_address);
            this.defaultView = (ImageView) itemView.findViewById(R.id.iv_default);
            this.deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
            this.editView = (TextView) itemView.findViewById(R.id.tv_edit);

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    if (listener != null) {
                        listener.onDelete(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    // Edit does not go through the listener; it launches the edit screen directly
                    // with the tapped entity.
                    ReceiptAddressEditActivity.launchWithCartIds(context,2,addresses.get(position),"",0,0,0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            defaultView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    int position = Integer.parseInt(view.getTag().toString());
                    ReceiptAddressEntity entity = addresses.get(position);
                    // Tapping the icon of the address that is already the default only records the
                    // click. Only a non-default address is sent to onSetDefault, with its id and
                    // position.
                    if (entity.is_default != 1) {
                        if (listener != null) {
                            listener.onSetDefault(entity.id,position);
                        }
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public void setActionListener(ReceiptAddressActionListener listener) {
        this.listener = listener;
    }

    public interface ReceiptAddressActionListener {

        void onSetDefault(String addressId,int position);

        void onDelete(int position);
    }
}
