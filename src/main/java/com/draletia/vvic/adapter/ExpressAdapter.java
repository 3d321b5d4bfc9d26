/*
 * Shows a single-choice list of express carriers, each row with the carrier name and a check icon
 * on the chosen one. Each row stores its position as a view tag when bound. A click reads that tag
 * back, marks only the clicked carrier as checked and redraws the whole list. The choice lives in
 * the entities' isCheck flags, so the list passed in by the caller carries the selection.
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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ExpressListEntity;

import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.ExpressHolder> {

    private Context context;
    private List<ExpressListEntity.Express> expresses;

    public ExpressAdapter(Context context, List<ExpressListEntity.Express> expresses) {
        this.context = context;
        this.expresses = expresses;
    }

    @Override
    public ExpressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params declared on the item's root in XML are not
        // applied.
        View view = View.inflate(context, R.layout.m_physical_return_request_express_item_layout, null);
        return new ExpressHolder(view);
    }

    @Override
    public void onBindViewHolder(ExpressHolder holder, int position) {
        ExpressListEntity.Express express = expresses.get(position);
        holder.expressNameView.setText(TextUtils.isEmpty(express.expressName)?"":express.expressName);
        // INVISIBLE keeps the icon's space reserved on unchecked rows, so their layout matches the
        // checked row.
        holder.checkIcon.setVisibility(express.isCheck? View.VISIBLE: View.INVISIBLE);
        // The click handler in ExpressHolder parses this tag back into an index to find the
        // entity.
        holder.itemLayout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return expresses.size();
    }

    class ExpressHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        ImageView checkIcon;
        TextView expressNameView;

        public ExpressHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_check);
            expressNameView = (TextView) itemView.findViewById(R.id.tv_express);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int tag = Integer.parseInt(v.getTag().toString());
                    ExpressListEntity.Express express = expresses.get(tag);
                    // Clicking the row that is already checked does nothing. Otherwise exactly one
                    // flag ends up true: clicking row 2 of 4 gives false, false, true, false.
                    if (!express.isCheck) {
                        for (int i = 0; i < expresses.size(); i++) {
                            expresses.get(i).isCheck = i == tag;
                        }
                        notifyDataSetChanged();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
