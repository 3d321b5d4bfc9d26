/*
 * Lists market entries, each with a name and a check image, and reports which row was tapped
 * through an ItemClickListener. onBindViewHolder sets the name's color and shows or hides the
 * check image from each market's isCheck flag. It also stores the position as a tag on the row
 * container. Each Holder sends clicks on that container to onItemClick, which parses the tag into
 * a position for the listener and then records the click with the analytics helper.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.DistributeMarketEntity;

import java.util.List;

import decoration.ItemClickListener;

public class CollectionCityFilterAdapter extends RecyclerView.Adapter<CollectionCityFilterAdapter.Holder> {

    private Context context;
    private List<DistributeMarketEntity.Market> markets;
    private ItemClickListener listener;

    public CollectionCityFilterAdapter(Context context, List<DistributeMarketEntity.Market> markets) {
        this.context = context;
        this.markets = markets;
    }

    @Override
    public int getItemCount() {
        return markets.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DistributeMarketEntity.Market market = markets.get(position);
        holder.mUpTv.setText(market.name);
        // Checked markets use the selected text color and show the image. The other branch sets
        // the image to GONE, so a recycled row does not keep an old check mark and no space is
        // left for it.
        if(market.isCheck) {
            holder.mUpTv.setTextColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
            holder.mUpIv.setVisibility(View.VISIBLE);
        } else {
            holder.mUpTv.setTextColor(ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_enable));
            holder.mUpIv.setVisibility(View.GONE);
        }
        // Each bind refreshes the tag, so a recycled container reports the position it was last
        // bound to.
        holder.mUpView.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.collection_city_pop_item, parent, false);
        return new Holder(v);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.rl_up) View mUpView;
        @Bind(R.id.tv_up) TextView mUpTv;
        @Bind(R.id.iv_up)  ImageView mUpIv;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mUpView.setOnClickListener(v -> onItemClick(v));
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // When no listener is set, the tap is still tracked.
            if(listener != null) {
                listener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }
}
