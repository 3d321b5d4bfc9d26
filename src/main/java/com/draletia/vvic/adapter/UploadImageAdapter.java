/*
 * Shows an ordered list of image references as cards. Each card has a 1-based index label and four
 * controls: up, down, change and delete. Up and down swap entries in the list the caller passed
 * in, refresh every row, and then report the move to the listener. Delete only builds a
 * confirmation dialog and reports the position after confirmation; it does not remove anything
 * itself. Each control finds its row through a view tag that is reset on every bind, and the
 * enabled or disabled look of the move and delete controls depends on the row's place in the list.
 */
package com.draletia.vvic.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.draletia.vvic.R;

import java.util.List;

public class UploadImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's list, not a copy. Up and down swap it in place, while removal after
     * onDelete is left to the caller.
     */
    private List<String> imageList;
    private Context context;
    /**
     * Text colors for enabled and disabled controls, parsed once in the constructor.
     */
    private int enabledTextColor;
    private int disabledTextColor;

    /**
     * Tracks at most one confirmation dialog. It is set back to null after a dismiss made through
     * dismissDeleteDialog.
     */
    private Dialog deleteDialog;

    /**
     * The field is cleared only when the dialog is still showing. A dialog closed some other way
     * stays in the field, and the isShowing check in showDeleteDialog then allows a new one to
     * replace it.
     */
    private void dismissDeleteDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    private void showDeleteDialog(int position) {
        // A second delete tap while a dialog is showing is ignored, so the position captured by
        // the first tap is the one reported on confirm.
        if (deleteDialog == null || !deleteDialog.isShowing()) {
            deleteDialog = new DialogFactory().createMessageDialog(this.context, "删除", "确认删除这张主图吗？",
                    "取消", "确定", new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            dismissDeleteDialog();
                        }

                        @Override
                        public void onConfirm() {
                            dismissDeleteDialog();
                            if (listener != null) {
                                listener.onDelete(position);
                            }
                            // Only a confirmed delete is tracked; cancel is not.
                            MinerixTracking.trackClick(context, "delete", null);
                        }
                    });
        }
    }

    public UploadImageAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
        this.enabledTextColor = Color.parseColor("#333333");
        this.disabledTextColor = Color.parseColor("#D0D0D0");
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    /**
     * onUp and onDown receive the source and destination positions after the adapter has already
     * swapped its list. onDelete and onEdit receive only the tapped position.
     */
    public interface OnImageActionListener {
        void onEdit(int position);

        void onDelete(int position);

        void onUp(int fromPosition, int toPosition);

        void onDown(int fromPosition, int toPosition);
    }

    private OnImageActionListener listener;

    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String item = imageList.get(position);
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // The stored string goes through DensityUtils.toImageUrl before loading. The same flat
        // drawable is used as the placeholder and as the error image.
        String url = DensityUtils.toImageUrl(item);
        ImageLoader.getInstance().loadUrlWithPlaceholders(context, url,
                        R.drawable.lib_base_re_eeeeee_0dp,
                        R.drawable.lib_base_re_eeeeee_0dp)
                .into(imageViewHolder.imageView);
        // The label is 1-based, so position 0 reads "图1".
        imageViewHolder.indexText.setText(String.format("图%s", position + 1));

        // Every branch sets clickability, text color and icon for both move controls, because
        // recycled holders would otherwise keep the previous row's state. With 3 images, row 0
        // disables up, row 1 enables both, and row 2 disables down. A single image disables both.
        if (position == 0 && getItemCount() == 1) {
            imageViewHolder.upLayout.setClickable(false);
            imageViewHolder.upText.setTextColor(disabledTextColor);
            imageViewHolder.upIcon.setImageResource(R.drawable.tb_upload_up_unable);

            imageViewHolder.downLayout.setClickable(false);
            imageViewHolder.downText.setTextColor(disabledTextColor);
            imageViewHolder.downIcon.setImageResource(R.drawable.tb_upload_down_unable);
        }
        // 第一个（非最后一个）元素，上啊不能点击，下啊能点击
        else if (position == 0) {
            imageViewHolder.upLayout.setClickable(false);
            imageViewHolder.upText.setTextColor(disabledTextColor);
            imageViewHolder.upIcon.setImageResource(R.drawable.tb_upload_up_unable);

            imageViewHolder.downLayout.setClickable(true);
            imageViewHolder.downText.setTextColor(enabledTextColor);
            imageViewHolder.downIcon.setImageResource(R.drawable.tb_upload_down_enable);
        }
        // 最后一个元素，上啊能点击，下啊不能点击
        else if (position == imageList.size() - 1) {
            imageViewHolder.upLayout.setClickable(true);
            imageViewHolder.upText.setTextColor(enabledTextColor);
            imageViewHolder.upIcon.setImageResource(R.drawable.tb_upload_up_enable);

            imageViewHolder.downLayout.setClickable(false);
            imageViewHolder.downText.setTextColor(disabledTextColor);
            imageViewHolder.downIcon.setImageResource(R.drawable.tb_upload_down_unable);
        }
        // 中间位置元素，上啊能点击，下啊能点击
        else {
            imageViewHolder.upLayout.setClickable(true);
            imageViewHolder.upText.setTextColor(enabledTextColor);
            imageViewHolder.upIcon.setImageResource(R.drawable.tb_upload_up_enable);

            imageViewHolder.downLayout.setClickable(true);
            imageViewHolder.downText.setTextColor(enabledTextColor);
            imageViewHolder.downIcon.setImageResource(R.drawable.tb_upload_down_enable);
        }

        // Delete is disabled only when exactly one image remains, so the last image cannot be
        // deleted from its row. The change control is never disabled.
        if (position == 0 && getItemCount() == 1) {
            imageViewHolder.deleteLayout.setClickable(false);
            imageViewHolder.deleteText.setTextColor(disabledTextColor);
            imageViewHolder.deleteIcon.setImageResource(R.drawable.tb_upload_del_unable);
        } else {
            imageViewHolder.deleteLayout.setClickable(true);
            imageViewHolder.deleteText.setTextColor(enabledTextColor);
            imageViewHolder.deleteIcon.setImageResource(R.drawable.tb_upload_del_enable);
        }

        // The handlers read the row index from these tags. The full refresh after each swap
        // rebinds every row, so the tags follow the new order.
        imageViewHolder.upLayout.setTag(position);
        imageViewHolder.downLayout.setTag(position);
        imageViewHolder.deleteLayout.setTag(position);
        imageViewHolder.changeLayout.setTag(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.ks_upload_rect_img_item_layout, null);
        return new ImageViewHolder(view);
    }

    /**
     * Caches the card's views and wires the four click handlers once, when the holder is created.
     * Each handler reads its position from the tapped view's tag.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView indexText;
        LinearLayout upLayout;
        TextView upText;
        ImageView upIcon;
        LinearLayout downLayout;
        TextView downText;
        ImageView downIcon;
        LinearLayout changeLayout;
        TextView changeText;
        ImageView changeIcon;
        LinearLayout deleteLayout;
        TextView deleteText;
        ImageView deleteIcon;

        private ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            indexText = itemView.findViewById(R.id.tv_info);
            upLayout = itemView.findViewById(R.id.ll_up);
            upText = itemView.findViewById(R.id.tv_up);
            upIcon = itemView.findViewById(R.id.iv_up);
            downLayout = itemView.findViewById(R.id.ll_down);
            downText = itemView.findViewById(R.id.tv_down);
            downIcon = itemView.findViewById(R.id.iv_down);
            changeLayout = itemView.findViewById(R.id.ll_change);
            changeText = itemView.findViewById(R.id.tv_change);
            changeIcon = itemView.findViewById(R.id.iv_change);
            deleteLayout = itemView.findViewById(R.id.ll_delete);
            deleteText = itemView.findViewById(R.id.tv_delete);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            upLayout.setOnClickListener(this::onUpClick);
            downLayout.setOnClickListener(this::onDownClick);
            deleteLayout.setOnClickListener(this::onDeleteClick);
            changeLayout.setOnClickListener(this::onEditClick);
        }

        @SensorsDataInstrumented
        private void onUpClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());

            // 交换位置
            DensityUtils.swapItems(imageList, position, position - 1);

            // A full refresh is needed because labels, enabled states and tags change on both
            // swapped rows and on the rows at the ends.
            notifyDataSetChanged();

            if (UploadImageAdapter.this.listener != null) {
                listener.onUp(position, position - 1);
            }
            MinerixTracking.trackClick(context, "up", null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onDownClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());

            // 交换位置
            DensityUtils.swapItems(imageList, position, position + 1);

            notifyDataSetChanged();

            if (UploadImageAdapter.this.listener != null) {
                listener.onDown(position, position + 1);
            }
            MinerixTracking.trackClick(context, "down", null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onDeleteClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());
            // The list is not changed here; after confirmation, removal is left to the listener.
            showDeleteDialog(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onEditClick(View view) {
            // Edit forwards the position only. The adapter changes nothing for this control.
            int position = Integer.parseInt(view.getTag().toString());

            if (listener != null) {
                listener.onEdit(position);
            }
            MinerixTracking.trackClick(context, "edit", null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
