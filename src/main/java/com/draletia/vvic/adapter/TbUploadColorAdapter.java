/*
 * Lists color entries. Each row shows a name, either an image or an empty placeholder, and a check
 * button whose text, text color and background follow the entry's isCheck flag. Taps on the
 * select-image layout, the reset-image layout or the check button are passed by row position to an
 * OnColorActionListener set from outside. The adapter never changes the entries itself. A bind
 * with any payload redraws only the check button, so the selection state can be refreshed without
 * reloading the image.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.TbUploadColorSizeEntity;

import java.util.List;

public class TbUploadColorAdapter extends RecyclerView.Adapter<TbUploadColorAdapter.Holder> {

    private Context context;
    private List<TbUploadColorSizeEntity> entities;

    /**
     * May stay null; clicks are then only tracked and otherwise ignored.
     */
    private OnColorActionListener listener;

    public TbUploadColorAdapter(Context context, List<TbUploadColorSizeEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TbUploadColorSizeEntity colorSizeEntity = entities.get(position);
        // A null or empty imgUrl shows the placeholder and clears the image, so a recycled row
        // does not keep the previous entry's picture.
        if (!TextUtils.isEmpty(colorSizeEntity.imgUrl)) {
            holder.mEmptyTv.setVisibility(View.GONE);
            ImageLoader.getInstance().loadUrl(context, colorSizeEntity.imgUrl).into(holder.mImgIv);
        } else {
            holder.mEmptyTv.setVisibility(View.VISIBLE);
            holder.mImgIv.setImageDrawable(null);
        }

        holder.mColorNameTv.setText(colorSizeEntity.data);
        updateCheckState(holder, colorSizeEntity.isCheck);

        // All three clickable views carry the position as their tag, which onClick reads back.
        holder.mSelectImgLayout.setTag(position);
        holder.mResetImgLayout.setTag(position);
        holder.mCheckTv.setTag(position);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full rebind; any payload, whatever its content, only refreshes the
        // check state.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            updateCheckState(holder, entities.get(position).isCheck);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tb_upload_color_item_layout, parent, false);
        return new Holder(view);
    }

    public void setOnItemClickListener(OnColorActionListener listener) {
        this.listener = listener;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_color_name)
        TextView mColorNameTv;
        @Bind(R.id.iv_img)
        ImageView mImgIv;
        @Bind(R.id.ll_select_img)
        LinearLayout mSelectImgLayout;
        @Bind(R.id.ll_reset_img)
        LinearLayout mResetImgLayout;
        @Bind(R.id.tv_check)
        TextView mCheckTv;
        @Bind(R.id.tv_empty)
        TextView mEmptyTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mSelectImgLayout.setOnClickListener(this);
            mResetImgLayout.setOnClickListener(this);
            mCheckTv.setOnClickListener(this);
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (listener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The cast works because the tags set in onBindViewHolder are boxed Integers.
            int position = (int) v.getTag();

            switch (v.getId()) {
                case R.id.ll_select_img:
                    listener.onSelectImgClick(position);
                    break;
                case R.id.ll_reset_img:
                    listener.onResetImgClick(position);
                    break;
                case R.id.tv_check:
                    listener.onCheckClick(position);
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * 修改选中状态
     */
    private void updateCheckState(Holder holder, boolean isCheck) {
        // Both branches set the text, text color and background every time, so a recycled view
        // cannot keep the other state's look.
        if (isCheck) {
            holder.mCheckTv.setText("已选中");
            holder.mCheckTv.setTextColor(ContextCompat.getColor(context, R.color.price_color));
            holder.mCheckTv.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_selector_filter_selected));
        } else {
            holder.mCheckTv.setText("选择");
            holder.mCheckTv.setTextColor(ContextCompat.getColor(context, R.color.color_title_or_main_info));
            holder.mCheckTv.setBackground(ContextCompat.getDrawable(context, R.drawable.common_shape_corners2dp_e5e5e5));
        }
    }

    /**
     * Each callback gets only the tapped row's position. Any change to an entity has to be made by
     * the implementer, followed by a notify call so the row redraws.
     */
    public interface OnColorActionListener {

        /**
         * 选择颜色按钮被点击
         */
        void onCheckClick(int position);

        /**
         * 选择颜色图片被点击
         */
        void onSelectImgClick(int position);

        /**
         * 重置图片按钮被点击
         */
        void onResetImgClick(int position);
    }
}
