/*
 * Lists screening values by name and lets the user pick one or none. The choice lives in
 * selectedEntity, which the constructor seeds and getSelectedEntity reads back. onBindViewHolder
 * marks the row whose entity equals it and records the row's position in its tag. A row click
 * reads that position, toggles the selection and redraws every row.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SuwScreeningEntity;

import java.util.List;

public class SuwScreeningValueAdapter extends
    RecyclerView.Adapter<SuwScreeningValueAdapter.ScreeningHolder> {

  private Context context;
  private List<SuwScreeningEntity> entities;
  /**
   * Null means no value is selected; it is replaced or cleared by row clicks.
   */
  private SuwScreeningEntity selectedEntity;

  public SuwScreeningValueAdapter(Context context, List<SuwScreeningEntity> entities,
      SuwScreeningEntity selectedEntity) {
    this.context = context;
    this.entities = entities;
    this.selectedEntity = selectedEntity;
  }

  @Override
  public int getItemCount() {
    // When EmptyCheckUtils.isListNotEmpty rejects the list, the count is zero, so no row is bound.
    if(EmptyCheckUtils.isListNotEmpty(entities)){
      return entities.size();
    }else{
      return 0;
    }
  }

  public SuwScreeningEntity getSelectedEntity() {
    return selectedEntity;
  }

  @Override
  @NonNull
  public SuwScreeningValueAdapter.ScreeningHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.suw_screening_value_item, parent,
        false);
    return new SuwScreeningValueAdapter.ScreeningHolder(view);
  }

  @Override
  public void onBindViewHolder(
      @NonNull SuwScreeningValueAdapter.ScreeningHolder holder, int position) {
    SuwScreeningEntity se = entities.get(position);
    holder.tvScreeningText.setText(se.name);
    // The match relies on SuwScreeningEntity.equals rather than on identity. Both branches set the
    // text selection state and the mark's visibility, because recycled rows keep their old state.
    if (se.equals(selectedEntity)) {
      holder.tvScreeningText.setSelected(true);
      holder.tvSelectTag.setVisibility(View.VISIBLE);
    } else {
      holder.tvScreeningText.setSelected(false);
      holder.tvSelectTag.setVisibility(View.GONE);
    }
    // The tag holds the row's current position, and the click listener looks the entity up from
    // it.
    holder.itemView.setTag(position);
  }

  public class ScreeningHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_screening_text)
    TextView tvScreeningText;
    @Bind(R.id.tv_select_tag)
    ImageView tvSelectTag;
    public ScreeningHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          // The tag is an Integer boxed by onBindViewHolder, so it can be unboxed directly here.
          int position = (int) itemView.getTag();
          SuwScreeningEntity se = entities.get(position);
          // clicking the selected entry again clears the selection
          if(se.equals(selectedEntity)){
            selectedEntity = null;
          }else{
            selectedEntity = se;
          }
          // A full refresh is needed because the previously marked row may be anywhere in the list
          // and must lose its mark.
          notifyDataSetChanged();
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
    }
  }

}
