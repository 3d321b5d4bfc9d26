/*
 * Shows a list of cities as tappable rows and leaves the selection to an outside listener. The
 * listener is asked whether each city is selected when its row is bound, and is told which city
 * was tapped. Nothing is drawn as selected or made clickable until a listener has been set with
 * setListener and the rows are bound again.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CityMarketListEntity;

import java.util.List;

public class CityMarketAdapter extends RecyclerView.Adapter<CityMarketAdapter.CityMarketViewHolder> {
    private final Context context;
    private final List<CityMarketListEntity.City> cities;
    /**
     * Null until setListener is called. While it is null, rows bind with only their name: no
     * selected state and no click handler.
     */
    private OnCitySelectListener listener;

    /**
     * isCitySelected is asked once for each row bind. onCitySelected is called for each tap.
     */
    public interface OnCitySelectListener {
        boolean isCitySelected(CityMarketListEntity.City city);

        void onCitySelected(CityMarketListEntity.City city);
    }

    public CityMarketAdapter(Context context, List<CityMarketListEntity.City> cities) {
        this.context = context;
        this.cities = cities;
    }

    @SensorsDataInstrumented
    private void onCityClick(CityMarketListEntity.City city, View view) {
        // Only reached through a click handler, and onBindViewHolder attaches one only when the
        // listener is non-null. The adapter does not rebind after a tap, so the selected look
        // changes only when the rows are bound again.
        listener.onCitySelected(city);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CityMarketViewHolder holder, int position) {
        final CityMarketListEntity.City city = cities.get(position);
        if (listener != null) {
            // The selected state is set on the row's root view, so the layout's selector drawables
            // show it.
            holder.itemView.setSelected(listener.isCitySelected(city));
            holder.itemView.setOnClickListener(view -> CityMarketAdapter.this.onCityClick(city, view));
        }
        holder.nameText.setText(city.name);
    }

    @NonNull
    @Override
    public CityMarketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the row's layout params;
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_cart_market, parent, false);
        return new CityMarketViewHolder(view);
    }

    public class CityMarketViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public CityMarketViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_market);
        }
    }

    public void setListener(OnCitySelectListener listener) {
        this.listener = listener;
    }
}
