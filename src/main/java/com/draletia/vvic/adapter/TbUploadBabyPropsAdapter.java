/*
 * Lists product properties as key/value rows and opens an editor for the one tapped.
 * onBindViewHolder fills each row and records its position in the root layout's tag. The click
 * listener looks the entity up by that position and, based on its enum and input flags, starts
 * either the free-text input screen or the choice screen. The brand row opens nothing.
 * uploadCategory is read at click time, so setUploadCategory affects later clicks without any
 * rebinding.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.TbUploadChooseBabyPropsActivity;
import com.draletia.vvic.activity.TbUploadInputBabyPropsActivity;
import com.draletia.vvic.entity.TbUploadBabyPropsEntity;

import java.util.List;

/**
 * 商品属性适配器
 */
public class TbUploadBabyPropsAdapter
    extends RecyclerView.Adapter<TbUploadBabyPropsAdapter.Holder> {
  private Context context;
  private List<TbUploadBabyPropsEntity> entities;
  /**
   * Passed to the choice screen together with the entity; it can be changed afterwards through
   * setUploadCategory.
   */
  private String uploadCategory;

  public TbUploadBabyPropsAdapter(Context context,
      List<TbUploadBabyPropsEntity> entities, String uploadCategory) {
    this.context = context;
    this.entities = entities;
    this.uploadCategory = uploadCategory;
  }

  @Override
  public TbUploadBabyPropsAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(
        R.layout.tb_upload_baby_props_item_layout, parent, false);
    Holder holder = new Holder(view);
    return holder;
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    TbUploadBabyPropsEntity entity = entities.get(position);
    // The required marker follows entity.must on every bind, so recycled rows never keep an old
    // marker.
    holder.mMustTv.setVisibility(entity.must ? View.VISIBLE : View.GONE);
    holder.mKeyTv.setText(entity.key);
    // An empty or null value is written as an empty string so a recycled row does not show the
    // previous row's value.
    if (!TextUtils.isEmpty(entity.value)) {
      holder.mValueTv.setText(entity.value);
    } else {
      holder.mValueTv.setText("");
    }
    // The brand row hides its arrow with INVISIBLE rather than GONE, so it keeps the same layout
    // as rows that do show an arrow.
    if ("品牌".equals(entity.key)) {
      holder.mArrowIv.setVisibility(View.INVISIBLE);
    } else {
      holder.mArrowIv.setVisibility(View.VISIBLE);
    }
    // The position is stored on the clickable root view for the listener to read back.
    holder.mRootLayout.setTag(position);
  }

  @Override
  public int getItemCount() {
    return entities.size();
  }

  class Holder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_key)
    TextView mKeyTv;

    @Bind(R.id.tv_value)
    TextView mValueTv;

    @Bind(R.id.tv_must)
    TextView mMustTv;

    @Bind(R.id.rl_root)
    RelativeLayout mRootLayout;

    @Bind(R.id.iv_arrow)
    ImageView mArrowIv;

    public Holder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      mRootLayout.setOnClickListener(new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
          // The tag is turned back into an int through its string form, for example the tag 3
          // gives the entity at index 3.
          int position = Integer.parseInt(v.getTag().toString());
          TbUploadBabyPropsEntity entity = entities.get(position);
          // The brand row only records the click with Sensors and returns, so no editor opens and
          // the property_edit events are not sent.
          if ("品牌".equals(entity.key)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
          }
          // Routing: an enum property that also accepts input, such as is_enum_prop and
          // is_input_prop both true, opens the input screen. An enum property without input opens
          // the choice screen with mode 2 when multi is true and 1 otherwise. Any non-enum
          // property opens the input screen.
          if (entity.is_enum_prop) {
            if (entity.is_input_prop) {
              TbUploadInputBabyPropsActivity.start(context, entity.key, entity.value,
                  position, entity.must, entity.isInputConfine);
            } else {
              int mode = entity.multi ? 2 : 1;
              TbUploadChooseBabyPropsActivity.start(context, mode, uploadCategory, entity, position);
            }
          } else {
            TbUploadInputBabyPropsActivity.start(context, entity.key, entity.value,
                position, entity.must, entity.isInputConfine);
          }
          // Both analytics events are sent for every edit click that reaches this point, whichever
          // screen was opened.
          MinerixTracking.trackClick(context, "property_edit", null);
          AnalyticsUtils.onEvent(context, "upload_tb", "click", "property_edit");
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
    }
  }

  /**
   * Takes effect on the next row click, because the click listener reads the field only when a row
   * is tapped.
   */
  public void setUploadCategory(String category) {
    this.uploadCategory = category;
  }

}
