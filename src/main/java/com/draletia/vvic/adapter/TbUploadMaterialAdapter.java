/*
 * Adapter for an editable list of material composition entries, each row showing a numbered label,
 * the material name, a content input and a unit. The holder wires its listeners once and reads the
 * row index from a keyed tag at event time. Taps on the name or the close icon go to
 * OnMaterialItemListener. Each edit is written straight into the matching MaterialOption before
 * OnContentEditListener is told.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.TbUploadEditInfoNewEntity;
import com.draletia.vvic.listener.DecimalPlacesFilter;

import java.util.List;

import watcher.SimpleTextWatcher;

public class TbUploadMaterialAdapter extends RecyclerView.Adapter<TbUploadMaterialAdapter.TbMaterialViewHolder> {

    private Context context;
    private TbUploadMaterialAdapter.OnMaterialItemListener itemSelectListener;
    private OnContentEditListener editListener;
    private List<TbUploadEditInfoNewEntity.MaterialOption> options;


    public TbUploadMaterialAdapter(Context context, List<TbUploadEditInfoNewEntity.MaterialOption> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        // A null option list is treated as empty.
        return options == null ? 0 : options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TbMaterialViewHolder holder, int position) {
        // The tag must be set before the setText below, because setText fires the holder's text
        // watcher, which uses this tag to write the content back into the option. With a stale tag
        // from a recycled row, the content would be stored in another entry.
        holder.itemView.setTag(R.id.tag_position_key, position);

        TbUploadEditInfoNewEntity.MaterialOption option = options.get(position);
        // Labels are numbered from one; for example, position 0 shows "材质成分1：".
        String tvName = "材质成分" + (position + 1) + "：";
        holder.tvMaterialNo.setText(tvName);
        holder.tvMaterial.setText(option.displayName);
        holder.etContent.setText(option.materialPropContent);

        // INVISIBLE hides the input and unit but keeps their space, so rows line up whether or not
        // content is shown.
        if (!option.localShowContent) {
            holder.etContent.setVisibility(View.INVISIBLE);
            holder.tvUnit.setVisibility(View.INVISIBLE);
        } else {
            holder.etContent.setVisibility(View.VISIBLE);
            holder.tvUnit.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public TbMaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cacheItem = LayoutInflater.from(context).inflate(R.layout.tb_upload_material_item_layout, parent, false);
        return new TbMaterialViewHolder(cacheItem);
    }

    public void setEditListener(OnContentEditListener editListener) {
        this.editListener = editListener;
    }

    public class TbMaterialViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_close)
        ImageView ivClose;
        @Bind(R.id.tv_material_no)
        TextView tvMaterialNo;
        @Bind(R.id.tv_material)
        TextView tvMaterial;
        @Bind(R.id.et_content)
        EditText etContent;
        @Bind(R.id.tv_unit)
        TextView tvUnit;

        public TbMaterialViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvMaterial.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag is a boxed Integer set in onBindViewHolder and unboxed here.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            etContent.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable s) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    // The option keeps the raw text as it stands after the input filter, with no
                    // number parsing.
                    options.get(position).materialPropContent = s.toString();
                    if (editListener != null) {
                        editListener.onContentChanged();
                    }
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemClose(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Each keystroke passes through a DecimalPlacesFilter built with 2 before the text
            // changes.
            etContent.setFilters(new InputFilter[]{new DecimalPlacesFilter(2)});

        }
    }

    /**
     * onItemClick comes from the material name and onItemClose from the close icon, each with the
     * row's bound index.
     */
    public interface OnMaterialItemListener {
        void onItemClick(int position);

        void onItemClose(int position);
    }

    public void setItemSelectListener(TbUploadMaterialAdapter.OnMaterialItemListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * Called after each text change, once the option already holds the new text.
     */
    public interface OnContentEditListener {
        void onContentChanged();
    }
}
