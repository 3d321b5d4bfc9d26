/*
 * Shows proof images as a grid of fixed square cells built in code: one ImageView per URL in the
 * caller's list, then one trailing add cell. Tapping the add cell calls the AddImageListener; the
 * adapter never changes the list itself. View types follow from position alone, so the last
 * position is always the add cell and every earlier one is an image.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;

import java.util.List;

/**
 * 档口凭证图片：按顺序显示已上传的图片地址，末尾一格点击后交给 AddImageListener 去选图。
 * 列表由调用方持有，加图后调用方自己 notifyDataSetChanged。
 */
public class ProofImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the position decides which of these a row gets; see getItemViewType.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    private final List<String> images;
    private AddImageListener addImageListener;

    public ProofImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setAddImageListener(AddImageListener listener) {
        this.addImageListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 布局里没有指定 LayoutManager 时按每行 4 张排
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        }
    }

    @Override
    public int getItemCount() {
        // 图片之后总有一格"添加"
        return (images == null ? 0 : images.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 images the count is 4, positions 0 to 2 are images and position 3 is the
        // add cell; with a null or empty list, position 0 is the add cell.
        return position < getItemCount() - 1 ? TYPE_IMAGE : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        // Both cell kinds share this size and margin, so images and the add cell line up in the
        // grid; both values go through DensityUtils.dp2px.
        int size = DensityUtils.dp2px(ctx, 80);
        int margin = DensityUtils.dp2px(ctx, 4);
        View view;
        if (viewType == TYPE_IMAGE) {
            ImageView imageView = new ImageView(ctx);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = imageView;
        } else {
            TextView addView = new TextView(ctx);
            addView.setText(R.string.proof_image_add);
            addView.setGravity(Gravity.CENTER);
            addView.setTextSize(28);
            addView.setTextColor(Color.parseColor("#999999"));
            addView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            view = addView;
        }
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made; no holder
        // fields are needed because the view is reached through itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_IMAGE) {
            // The cast holds because TYPE_IMAGE holders are always built around an ImageView in
            // onCreateViewHolder.
            ImageLoader.getInstance().loadUrl(context, images.get(position)).into((ImageView) holder.itemView);
        } else {
            // Set on each bind; addImageListener is looked up at tap time, so a listener set after
            // binding still takes effect.
            holder.itemView.setOnClickListener(v -> {
                if (addImageListener != null) {
                    addImageListener.onAddImage();
                }
            });
        }
    }

    public interface AddImageListener {
        void onAddImage();
    }
}
