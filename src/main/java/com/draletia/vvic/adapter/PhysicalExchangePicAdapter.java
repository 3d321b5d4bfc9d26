/*
 * Lists exchange items, each with product details and a nested three-column grid of proof pictures
 * backed by ReturnUploadImgAdapter. Each picList keeps a trailing entry that acts as the add slot.
 * The displayed count is size minus one, additions go in before that entry, and removals never
 * touch it. currentPosition is shared state: a picture click or delete inside a row sets it from
 * that row's tag, and the later addPic/removePic calls act on that row. Picture changes rebind
 * with a "pic" payload so only the count and grid refresh.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.lorlavik.module.base.eventbus.ProofImageEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PhysicalExchangeListEntity;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import java.io.File;
import java.util.List;

import app.constants.ScreenMetrics;

public class PhysicalExchangePicAdapter extends RecyclerView.Adapter<PhysicalExchangePicAdapter.PicViewHolder> {

    private Context context;
    private List<PhysicalExchangeListEntity> items;
    private int itemWidth;
    /**
     * Shown as the limit in the count label.
     */
    private final int maxPicCount = 5;
    /**
     * Outer row whose picList addPic and removePic modify; it is set only by onPicClick and
     * onPicDelete.
     */
    private int currentPosition; // 点击某个item时的position

    public PhysicalExchangePicAdapter(Context context, List<PhysicalExchangeListEntity> items) {
        this.context = context;
        this.items = items;
        // Grid cell size is screen width minus 48dp split in three, e.g. 1080px at density 3 gives
        // (1080-144)/3 = 312px.
        itemWidth = (ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 48.0F)) / 3;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public void addPic(ProofImageEvent imageEvent) {
        // Builds the File from the event's path before the image goes into the list.
        imageEvent.file = new File(imageEvent.path);
        List<ProofImageEvent> currentList = items.get(currentPosition).picList;
        // An empty list has no add slot to insert before, so nothing is added.
        if (EmptyCheckUtils.isListNotEmpty(currentList)) {
            // Inserting at size-1 keeps the add slot last, e.g. [a, slot] becomes [a, new, slot].
            currentList.add(currentList.size() - 1, imageEvent);
            notifyItemChanged(currentPosition, "pic");
        }
    }

    public void removePic(int position) {
        List<ProofImageEvent> currentList = items.get(currentPosition).picList;
        if (EmptyCheckUtils.isListNotEmpty(currentList)) {
            // Indexes at or beyond the add slot are ignored, e.g. size 3 with position 2 returns
            // without removing.
            if (currentList.size() - 1 <= position) {
                return;
            }
            currentList.remove(position);
            notifyItemChanged(currentPosition, "pic");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PicViewHolder holder, int position) {
        ((RecyclerView.LayoutParams) holder.contentLayout.getLayoutParams()).topMargin = position == 0 ? DensityUtils.dp2px(context, 12.0F) : 0;

        PhysicalExchangeListEntity item = items.get(position);
        if (item != null) {
            ImageLoader.getInstance().loadUrl(context, item.itemUrl)
                    .transform(new RoundedCornersTransform(context, 10))
                    .into(holder.picImage);
            holder.nameView.setText(item.itemName);
            holder.colorSizeView.setText(String.format(context.getString(R.string.m_physical_color_and_size),
                    EmptyCheckUtils.nullToEmpty(item.skuColor), EmptyCheckUtils.nullToEmpty(item.skuSize)));
            holder.goodsNoView.setText(item.itemSn);
            holder.skuNumView.setText(String.valueOf(item._skuRefundCount_));
            // The trailing add slot is not a picture, so it is left out of the count.
            holder.picCountView.setText(String.format(context.getString(R.string.m_physical_pic_size_limit), (item.picList.size() - 1), maxPicCount));
            // The tag records which outer row this grid belongs to, so nested click callbacks can
            // find their picList.
            holder.picRecycler.setTag(position); // 记录item列表下标
            holder.bindPics(item.picList);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PicViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this is a full bind; with the "pic" payload only the count, tag and grid
        // are refreshed.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            PhysicalExchangeListEntity item = items.get(position);
            holder.picCountView.setText(String.format(context.getString(R.string.m_physical_pic_size_limit), (item.picList.size() - 1), maxPicCount));
            holder.picRecycler.setTag(position); // 记录item列表下标
            holder.bindPics(item.picList);
        }
    }

    @NonNull
    @Override
    public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_physical_exchange_upload_pic_item_layout, parent, false);
        return new PicViewHolder(view);
    }


    class PicViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        ImageView picImage;
        TextView nameView;
        TextView colorSizeView;
        TextView goodsNoView;
        TextView skuNumView;
        TextView picCountView;
        RecyclerView picRecycler;

        ReturnUploadImgAdapter picAdapter;

        public PicViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_content);
            picImage = itemView.findViewById(R.id.iv_img);
            nameView = itemView.findViewById(R.id.tv_item_name);
            colorSizeView = itemView.findViewById(R.id.tv_color_size);
            goodsNoView = itemView.findViewById(R.id.tv_goods_no);
            skuNumView = itemView.findViewById(R.id.tv_sku_exchange_num);
            picCountView = itemView.findViewById(R.id.tv_pic_count_limit);
            picRecycler = itemView.findViewById(R.id.rv_upload_pic);

            // Each holder owns one nested adapter, sized to itemWidth, whose clicks and deletes
            // come back to this holder.
            picAdapter = new ReturnUploadImgAdapter(context);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            picRecycler.setLayoutManager(layoutManager);
            picAdapter.setImageSize(itemWidth);
            picAdapter.setImageClickListener(this::onPicClick);
            picAdapter.setDeleteListener(this::onPicDelete);
        }

        private void onPicClick(int pos) {
            // Read the row from the tag at click time, since the holder may have been rebound to
            // another row.
            currentPosition = (int) picRecycler.getTag();
            List<ProofImageEvent> list = items.get(currentPosition).picList;
            // An entry with an empty name is taken as the add slot: after storage permission is
            // granted the image selector opens in mode 1.
            if (TextUtils.isEmpty(list.get(pos).name)) {
                PermissionHelper.requestStoragePermissions(context, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        ARouter.getInstance().build("/app/ImageSelectorActivity")
                                .withInt("mCurType", 1)
                                .navigation();
                    }
                });
            } else {
                // Tapping a real picture opens the zoom viewer at that index with the list
                // serialized to JSON, minus the add slot.
                ARouter.getInstance().build("/app/ReturnRequestZoomActivity")
                        .withString("mListJsonStr", JsonUtils.toJson2(list.subList(0, list.size() - 1)))
                        .withInt("mCurrentPos", pos)
                        .navigation();
            }
        }

        private void onPicDelete(int pos) {
            currentPosition = (int) picRecycler.getTag();
            List<ProofImageEvent> list = items.get(currentPosition).picList;
            if (EmptyCheckUtils.isListNotEmpty(list)) {
                // Same guard as removePic, so the add slot can never be deleted.
                if (list.size() - 1 <= pos) {
                    return;
                }
                list.remove(pos);
                notifyItemChanged(currentPosition, "pic");
            }
        }

        /**
         * 绑定图片列表
         */
        void bindPics(List<ProofImageEvent> files) {
            // The first bind attaches the holder's adapter; later binds reuse the attached one and
            // refresh it with the new list.
            if (picRecycler.getAdapter() != null) {
                ((ReturnUploadImgAdapter) picRecycler.getAdapter()).setData(files);
                picRecycler.getAdapter().notifyDataSetChanged();
            } else {
                picAdapter.setData(files);
                picRecycler.setAdapter(picAdapter);
            }
        }
    }
}
