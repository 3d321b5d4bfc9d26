/*
 * Lists upload records. Each row shows an image, an item number, a formatted time and a customer
 * nickname, and may show an upload-type badge taken from the static ShopUploadCache. Rows that
 * have a customer id open a customer detail screen through ARouter from the nickname or the arrow
 * icon. A tip icon appears once on the first row and hides itself after three seconds. All view
 * access goes through the holder's static accessors.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.base.manager.FirstMarkManager;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopUploadRecordEntity;
import com.draletia.vvic.utils.CacheItemHelper;

import app.common.ShopUploadCache;

import java.util.List;

public class UploadRecordAdapter extends RecyclerView.Adapter<UploadRecordAdapter.UploadRecordViewHolder> {
    private Context context;
    private List<ShopUploadRecordEntity.Item> items;
    /**
     * 1 is the default and shows the type badge when the cache is loaded; any other value hides
     * it. A change takes effect only at the next bind.
     */
    private int viewMode;

    public UploadRecordAdapter(Context context, List<ShopUploadRecordEntity.Item> items) {
        this.context = context;
        this.items = items;
        viewMode = 1;
    }

    @SensorsDataInstrumented
    private static void openCustomerDetail(ShopUploadRecordEntity.Item item, View view) {
        ARouter.getInstance().build("/app/ShopClientDetailByAllActivity").withString("id", item.customerId).navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void openShopClientDetail(ShopUploadRecordEntity.Item item, View view) {
        ARouter.getInstance().build("/app/ShopClientDetailByAllActivity").withString("id", item.customerId).navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs from a delayed callback. By then the holder may be bound to another row, and this hides
     * that row's tip icon.
     */
    private static void hideTips(UploadRecordViewHolder holder) {
        UploadRecordViewHolder.getTipsIcon(holder).setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull UploadRecordViewHolder holder, int position) {
        ShopUploadRecordEntity.Item item = items.get(position);

        // The image URL is built from both the item type and its index image.
        String url = DensityUtils.buildImageUrl(item.itemType, item.indexImg);
        ImageLoader.getInstance()
                .loadUrl(context, url).into(UploadRecordViewHolder.getImageView(holder));
        // An empty art number shows the placeholder text; otherwise "#" is appended, so "A12"
        // becomes "A12#".
        UploadRecordViewHolder.getArtNoText(holder).setText(TextUtils.isEmpty(item.artNo) ? "未知货号" : item.artNo + "#");
        // The millisecond timestamp is formatted as a full date and time, followed by a space.
        UploadRecordViewHolder.getTimeText(holder).setText(String.format("%s ", DateUtils.formatMillis(item.time, "yyyy-MM-dd HH:mm:ss")));
        UploadRecordViewHolder.getNicknameText(holder).setText(String.format("客户：%s", EmptyCheckUtils.nullToEmpty(item.nickname)));

        // The badge color and text both come from CacheItemHelper looking up item.type. The
        // background must be a GradientDrawable, or the cast throws, and Color.parseColor throws
        // IllegalArgumentException for a color string it cannot parse.
        if (viewMode == 1 && ShopUploadCache.cache != null) {
            UploadRecordViewHolder.getUploadTypeText(holder).setVisibility(View.VISIBLE);
            UploadRecordViewHolder.getUploadTypeTitleText(holder).setVisibility(View.VISIBLE);

            ((GradientDrawable) UploadRecordViewHolder.getUploadTypeText(holder).getBackground()).setColor(Color.parseColor(CacheItemHelper.getCacheItem(ShopUploadCache.cache, item.type).color));
            UploadRecordViewHolder.getUploadTypeText(holder).setText(CacheItemHelper.getCacheItem(ShopUploadCache.cache, item.type).name);
        } else {
            UploadRecordViewHolder.getUploadTypeText(holder).setVisibility(View.GONE);
            UploadRecordViewHolder.getUploadTypeTitleText(holder).setVisibility(View.GONE);
        }


        // Rows with a customer id get click handlers on the nickname and the arrow. Without one,
        // the nickname handler is removed so a recycled row does not keep a previous customer's
        // route; the arrow keeps its handler but is hidden.
        if (!TextUtils.isEmpty(item.customerId)) {
            UploadRecordViewHolder.getArrowIcon(holder).setVisibility(View.VISIBLE);
            UploadRecordViewHolder.getNicknameText(holder).setOnClickListener(view -> UploadRecordAdapter.openCustomerDetail(item, view));
            UploadRecordViewHolder.getArrowIcon(holder).setOnClickListener(view -> UploadRecordAdapter.openShopClientDetail(item, view));
        } else {
            UploadRecordViewHolder.getArrowIcon(holder).setVisibility(View.GONE);
            UploadRecordViewHolder.getNicknameText(holder).setOnClickListener(null);
        }

        // The tip shows only the first time row 0 is bound while the key is unmarked. Marking it
        // at once makes every later bind take the else branch. The plain Handler posts to the
        // looper of the binding thread.
        if (position == 0 && FirstMarkManager.getInstance().isNotMarked("detail_check_click_tips")) {
            FirstMarkManager.getInstance().markTag("detail_check_click_tips");
            UploadRecordViewHolder.getTipsIcon(holder).setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> UploadRecordAdapter.hideTips(holder), 3000L);
        } else {
            UploadRecordViewHolder.getTipsIcon(holder).setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public UploadRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_upload_record_rv_item, parent, false);
        return new UploadRecordViewHolder(view);
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * Holds the row's views. Static accessors take the holder as an argument instead of being
     * called on it.
     */
    class UploadRecordViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView artNoText;
        private TextView nicknameText;
        private TextView timeText;

        private TextView uploadTypeText;
        private TextView uploadTypeTitleText;

        private ImageView arrowIcon;

        private ImageView tipsIcon;

        public UploadRecordViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_img);
            artNoText = itemView.findViewById(R.id.tv_art_no);
            nicknameText = itemView.findViewById(R.id.tv_nickname);
            timeText = itemView.findViewById(R.id.tv_time);
            uploadTypeText = itemView.findViewById(R.id.tv_upload_type);
            uploadTypeTitleText = itemView.findViewById(R.id.tv_upload_type_title);
            arrowIcon = itemView.findViewById(R.id.iv_arrow);
            tipsIcon = itemView.findViewById(R.id.iv_tips);
        }

        static ImageView getArrowIcon(UploadRecordViewHolder holder) { return holder.arrowIcon; }
        static ImageView getTipsIcon(UploadRecordViewHolder holder) { return holder.tipsIcon; }

        static ImageView getImageView(UploadRecordViewHolder holder) { return holder.imageView; }
        static TextView getArtNoText(UploadRecordViewHolder holder) { return holder.artNoText; }
        static TextView getNicknameText(UploadRecordViewHolder holder) { return holder.nicknameText; }
        static TextView getTimeText(UploadRecordViewHolder holder) { return holder.timeText; }
        static TextView getUploadTypeText(UploadRecordViewHolder holder) { return holder.uploadTypeText; }
        static TextView getUploadTypeTitleText(UploadRecordViewHolder holder) { return holder.uploadTypeTitleText; }
    }
}
