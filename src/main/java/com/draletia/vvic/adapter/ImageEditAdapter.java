/*
 * Shows a row of editable images from a caller-owned list of paths, tracks one selectedPosition
 * and lets the caller remove the selected image or shift it left or right. Every edit changes the
 * given list in place and refreshes through the HeaderFooterAdapter passed to setAdapter; until
 * that is set, clicks, removal and moves do nothing. Binding clamps the selection to the list and
 * reports the selected path to OnImageSelectListener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;

import java.util.List;

public class ImageEditAdapter extends RecyclerView.Adapter<ImageEditAdapter.ImageViewHolder> {

    private Context                                       context;
    private List<String>                                  imagePaths;
    private HeaderFooterAdapter                           adapter;
    private OnImageSelectListener                         imageSelectListener;

    /**
     * Index of the selected image in imagePaths; public, and set by row clicks and the move
     * methods.
     */
    public int selectedPosition;

    public ImageEditAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getItemCount() {
        if (EmptyCheckUtils.isCollectionEmpty(imagePaths)) {
            return 0;
        } else {
            return imagePaths.size();
        }
    }

    /**
     * Removes at selectedPosition without moving it; if it now points past the end, the next bind
     * of the selected row pulls it back, e.g. three images with index 2 removed leaves size 2 and
     * the bind sets it to 1. An emptied list binds no rows, so the listener is told directly and
     * gets an empty path.
     */
    public void removeSelected() {
        if (adapter != null) {
            if (selectedPosition < getItemCount()) {
                imagePaths.remove(selectedPosition);
                adapter.notifyDataSetChanged();
            }
            if (EmptyCheckUtils.isCollectionEmpty(imagePaths)) {
                notifySelection();
            }
        }
    }

    /**
     * Inserts a copy one place earlier, then removes the old entry now shifted up by one, e.g.
     * [a,b,c] with index 2 becomes [a,c,b,c] then [a,c,b], and the selection follows to 1.
     */
    public void moveSelectedLeft() {
        if (adapter != null && selectedPosition > 0) {
            String s = imagePaths.get(selectedPosition);
            imagePaths.add(selectedPosition - 1, s);
            imagePaths.remove(selectedPosition + 1);
            selectedPosition = selectedPosition - 1;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The guard keeps index+2 within size; e.g. [a,b,c] with index 0 becomes [a,b,a,c] after the
     * insert at 2, then [b,a,c] after removing index 0, and the selection follows to 1.
     */
    public void moveSelectedRight() {
        if (adapter != null && selectedPosition < getItemCount() - 1) {
            String s = imagePaths.get(selectedPosition);
            imagePaths.add(selectedPosition + 2, s);
            imagePaths.remove(selectedPosition);
            selectedPosition = selectedPosition + 1;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        String file = imagePaths.get(position);
        // The stored path goes through DensityUtils.getImageUrl before Glide loads it.
        file = DensityUtils.getImageUrl(file);
        Glide
        .with(context)
        .load(file)
        .into(holder.imageView);
        // Keeps the selection on the last row after items were removed past it.
        if (selectedPosition >= getItemCount()) {
            selectedPosition = getItemCount() - 1;
        }
        if (selectedPosition == position) {
            holder.selectFlag.setSelected(true);
            // The listener fires each time the selected row is bound, not only when the selection
            // changes.
            notifySelection();
        } else {
            holder.selectFlag.setSelected(false);
        }
        // The click handler reads this tag back as the row's position.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.tb_upload_img_edit_item, null);
        return new ImageViewHolder(itemView);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        View selectFlag;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            selectFlag = itemView.findViewById(R.id.v_select_flag);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null) {
                        selectedPosition = (Integer) itemView.getTag();
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public void setAdapter(HeaderFooterAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnImageSelectListener(OnImageSelectListener imageSelectListener) {
        this.imageSelectListener = imageSelectListener;
    }

    /**
     * An out-of-range selection is reported with an empty path.
     */
    private void notifySelection() {
        if (imageSelectListener != null) {
            if (selectedPosition >= 0 && selectedPosition < imagePaths.size()) {
                imageSelectListener.onImageSelected(selectedPosition, imagePaths.get(selectedPosition));
            } else {
                imageSelectListener.onImageSelected(selectedPosition, "");
            }
        }
    }

    public interface OnImageSelectListener {
        void onImageSelected(int position, String path);
    }
}
