/*
 * Shows upload-history items in a RecyclerView using one of three row layouts, uploading, failed
 * or succeeded, chosen by one adapter-wide view type rather than per item. onBindViewHolder fills
 * the shared fields and then the fields of whichever holder subclass was created, showing actions
 * based on item.status. Each bind stores the position as a tag on the row, and every click handler
 * reads it back to find its item. Clicks open product detail, a find-same screen, a reason dialog
 * or a web page, report analytics, and forward check-mark taps to OnItemCheckListener.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.base.dialog.MessageDialog;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.entity.UploadHistoryEntity;
import com.draletia.vvic.ui.view.TagView;

import java.util.List;

import app.analytics.AnalyticsTracker;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadHistoryAdapter extends RecyclerView.Adapter<UploadHistoryAdapter.BaseHistoryViewHolder> {
    /**
     * Used to inflate rows, load images, show the dialog and start activities.
     */
    private Context context;
    /**
     * The caller's list is kept as given, and a null list counts as empty. Callers that change it
     * must notify the adapter themselves.
     */
    private List<UploadHistoryEntity.Item> items;
    /**
     * This listener is optional. While it is null, a check-mark tap only reports analytics.
     */
    private OnItemCheckListener listener;
    /**
     * Returned for every position, so all rows share one layout: 3 for uploading, 2 for failure,
     * anything else for success.
     */
    private int viewType;
    /**
     * Set once in the constructor to the four-digit year of the current time. It chooses between
     * the short and long date formats.
     */
    private String currentYear;
    /**
     * Used as a format string that receives the date text.
     */
    private String timeLabel;

    public UploadHistoryAdapter(Context context, List<UploadHistoryEntity.Item> items, int viewType) {
        this.context = context;
        this.items = items;
        this.viewType = viewType;
        currentYear = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy");
        timeLabel = context.getString(R.string.upload_history_time);
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, so every row reports the same adapter-wide type.
        return viewType;
    }

    @Override
    public BaseHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 3: uploading, 2: failure, anything else: success
        if (viewType == 3) {
            // attachToRoot is false because RecyclerView adds the row itself. The parent is still
            // passed so that the row root's layout params apply.
            View view = LayoutInflater.from(context).inflate(R.layout.item_upload_history_uploading_layout, parent, false);
            return new UploadingViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_upload_history_failure_layout, parent, false);
            return new FailureViewHolder(view);
        }
        // Any value other than 3 or 2, such as 0 or 1, falls through to the success layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_upload_history_success_layout, parent, false);
        return new SuccessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHistoryViewHolder holder, int position) {
        // Click listeners are set once per holder in its constructor, so they find their item
        // through this tag. It is rewritten on every bind, so a recycled row points to its new
        // position.
        holder.itemView.setTag(R.id.tag_position_key, position);
        UploadHistoryEntity.Item item = items.get(position);
        String url = DensityUtils.getImageUrl(item.item_type, item.index_img_url);
        ImageLoader.getInstance().loadUrl(context, url).into(holder.ivImage);
        // With tags, the title is limited to one line so the tag row fits. Without tags, the tag
        // row is hidden and the title gets two lines. Both branches set visibility and line count
        // because a recycled holder may still be in the other state.
        if (EmptyCheckUtils.isListNotEmpty(item.sloganList)) {
            holder.mTagsLayout.setVisibility(View.VISIBLE);
            TagView.addTags(context, holder.mTagsLayout, item.sloganList);
            holder.tvTitle.setLines(1);
        } else {
            holder.mTagsLayout.setVisibility(View.GONE);
            holder.tvTitle.setLines(2);
        }
        // Null or empty values become empty text, so a recycled row never keeps the previous
        // item's text.
        holder.tvTitle.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
        holder.tvAddress.setText(TextUtils.isEmpty(item.address) ? "" : item.address);
        holder.tvArtNo.setText(TextUtils.isEmpty(item.art_no) ? "" : item.art_no);
        holder.tvShopName.setText(TextUtils.isEmpty(item.shop_name) ? "" : item.shop_name);
        // The image is shown only when strength equals 1, and any other value hides it.
        holder.mSlzzIv.setVisibility(item.strength == 1 ? View.VISIBLE : View.GONE);
        // showCheckLayout decides whether the check mark appears at all, and isCheck sets its
        // selected look.
        holder.ivCheck.setVisibility(item.showCheckLayout ? View.VISIBLE : View.GONE);
        holder.ivCheck.setSelected(item.isCheck);
        // The holder's class follows from the view type chosen in onCreateViewHolder, so exactly
        // one of these branches runs for a given list.
        if (holder instanceof SuccessViewHolder) {
            SuccessViewHolder successViewHolder = ((SuccessViewHolder) holder);
            PriceDisplayHelper.bindPrice(item.discount_price, successViewHolder.mGoodsPriceView);
            // If ctime contains the current year, item.time is shown as month-day, otherwise as
            // year-month, and the result is put into timeLabel. For example, a ctime in the
            // current year with time on 5 March gives 03-05 inside the label. With an empty ctime,
            // the text is only the joining character and the platform name.
            String time = "";
            if (!TextUtils.isEmpty(item.ctime)) {
                if (item.ctime.contains(currentYear)) {
                    time = DateUtils.formatMillis(item.time, "MM-dd");
                } else {
                    time = DateUtils.formatMillis(item.time, "yyyy-MM");
                }
                time = String.format(timeLabel, time);
            }
            // The platform part is appended whether or not a date was produced.
            time += "至" + item.toPlatName;
            successViewHolder.tvTimePlatform.setText(time);
            // status 1 shows price, time and find-same. Any other status hides them and shows only
            // the unshelved label.
            if (item.status == 1) {
                successViewHolder.mGoodsPriceView.setVisibility(View.VISIBLE);
                successViewHolder.tvTimePlatform.setVisibility(View.VISIBLE);
                successViewHolder.tvFindSame.setVisibility(View.VISIBLE);
                successViewHolder.tvUnShelve.setVisibility(View.GONE);
            } else {
                successViewHolder.mGoodsPriceView.setVisibility(View.GONE);
                successViewHolder.tvTimePlatform.setVisibility(View.GONE);
                successViewHolder.tvFindSame.setVisibility(View.GONE);
                successViewHolder.tvUnShelve.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof FailureViewHolder) {
            FailureViewHolder failureViewHolder = (FailureViewHolder) holder;
            // The platform and the failure reason each get a fixed prefix, and errorMsg is shown
            // as it is.
            failureViewHolder.tvPlatform.setText("上传至" + item.toPlatName);
            failureViewHolder.tvContent.setText("失败原因:" + item.errorMsg);
            // The resource-center link appears only when errorType is exactly 100.
            failureViewHolder.tvResCenter.setVisibility(item.errorType == 100 ? View.VISIBLE : View.GONE);
            // status 1 offers re-upload, and any other status shows the unshelved label in its
            // place.
            if (item.status == 1) {
                failureViewHolder.tvReUpload.setVisibility(View.VISIBLE);
                failureViewHolder.tvUnShelve.setVisibility(View.GONE);
            } else {
                failureViewHolder.tvReUpload.setVisibility(View.GONE);
                failureViewHolder.tvUnShelve.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof UploadingViewHolder) {
            UploadingViewHolder uploadingViewHolder = ((UploadingViewHolder) holder);
            // Built the same way as the success row's text. The code is repeated because the two
            // holder classes share no field for these views.
            PriceDisplayHelper.bindPrice(item.discount_price, uploadingViewHolder.mGoodsPriceView);
            String time = "";
            if (!TextUtils.isEmpty(item.ctime)) {
                if (item.ctime.contains(currentYear)) {
                    time = DateUtils.formatMillis(item.time, "MM-dd");
                } else {
                    time = DateUtils.formatMillis(item.time, "yyyy-MM");
                }
                time = String.format(timeLabel, time);
            }
            time += "至" + item.toPlatName;
            uploadingViewHolder.tvTimePlatform.setText(time);
            // Same rule as the success row, minus find-same: status 1 shows price and time, and
            // other statuses show only the unshelved label.
            if (item.status == 1) {
                uploadingViewHolder.mGoodsPriceView.setVisibility(View.VISIBLE);
                uploadingViewHolder.tvTimePlatform.setVisibility(View.VISIBLE);
                uploadingViewHolder.tvUnShelve.setVisibility(View.GONE);
            } else {
                uploadingViewHolder.mGoodsPriceView.setVisibility(View.GONE);
                uploadingViewHolder.tvTimePlatform.setVisibility(View.GONE);
                uploadingViewHolder.tvUnShelve.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list lets the adapter be created before data arrives.
        return items == null ? 0 : items.size();
    }

    public void setViewType(int viewType) {
        // This does not notify RecyclerView, so the caller must refresh the list for rows to be
        // recreated with the new layout.
        this.viewType = viewType;
    }

    public void setListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    private void showFailureDialog(String message) {
        // Shows the given reason in a message dialog with one dismiss button.
        new MessageDialog(context, "失败原因", message, "取消").show();
    }

    /**
     * Opens product detail for the item at position and does nothing when the item has no id.
     * Before opening, it records an exposure with the position as index and, if sensorData is
     * present, a click event.
     */
    private void openProductDetail(int position) {
        UploadHistoryEntity.Item item = items.get(position);
        if (TextUtils.isEmpty(item.id)) {
            return;
        }
        MinerixTracking.trackExposureWithIndex(context, "c_item", item.id, IndexUtils.makeIndexPair(position));
        String traceId = "";
        if (item.sensorData != null) {
            AnalyticsTracker.trackItemClick("", item.sensorData.clickData);
            // trace_id is read by turning the click data into JSON text and parsing it back. If
            // the JSON is bad or lacks the key, JSONException is caught, the trace id stays empty
            // and the page still opens.
            String s = JsonUtils.toJson2(item.sensorData.clickData);
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    traceId = jsonObject.getString("trace_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        ProductDetailActivity.start(context, item.id, traceId);
    }

    /**
     * Receives the position whose check mark was tapped. The adapter itself neither toggles
     * isCheck nor refreshes the row.
     */
    public interface OnItemCheckListener {
        void onItemCheck(int position);
    }

    /**
     * Holds the views found in every row layout and wires the check mark. It is an inner class so
     * that its listeners can reach the adapter's listener, items and helper methods.
     */
    class BaseHistoryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_check)
        ImageView ivCheck;
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.ll_tags)
        LinearLayout mTagsLayout;
        @Bind(R.id.tv_art_no)
        TextView tvArtNo;
        @Bind(R.id.iv_slzz)
        ImageView mSlzzIv;
        @Bind(R.id.tv_shop_name)
        TextView tvShopName;
        @Bind(R.id.tv_address)
        TextView tvAddress;

        public BaseHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views must be bound before the listener below is attached, since that call uses
            // ivCheck.
            ButterKnife.bind(this, itemView);
            ivCheck.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // listener is read on every tap, so a listener set after this holder was
                    // created still receives the taps.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    if (listener != null) {
                        listener.onItemCheck(position);
                    }
                    // Reports the click to the Sensors Data SDK after the handler's own work.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Row for a succeeded upload. Tapping the row opens product detail, and find-same opens the
     * similar-items screen.
     */
    class SuccessViewHolder extends BaseHistoryViewHolder {
        @Bind(R.id.goods_price_view)
        GoodsPriceView mGoodsPriceView;
        @Bind(R.id.tv_time_platform)
        TextView tvTimePlatform;
        @Bind(R.id.tv_un_shelve)
        TextView tvUnShelve;
        @Bind(R.id.tv_find_same)
        TextView tvFindSame;

        public SuccessViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    openProductDetail(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            tvFindSame.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    UploadHistoryEntity.Item item = items.get(position);
                    // LookingSameActivity takes a numeric id, so a tap is ignored when item.id
                    // does not parse as a long.
                    long id;
                    try {
                        id = Long.parseLong(item.id);
                    } catch (NumberFormatException e) {
                        // The click is still reported before returning, as on the normal path.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The screen opens before tracking runs, and the extra event is sent only when
                    // sensorData exists.
                    LookingSameActivity.launch(context, id);
                    MinerixTracking.trackClick(context, "samestyle", item.id);
                    if (item.sensorData != null) {
                        AnalyticsTracker.track2(item.sensorData.clickData, "SimilarSearchClick", "");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Row for a failed upload. Tapping the row shows the failure reason in a dialog, re-upload
     * opens product detail, and resource-center opens an in-app web page.
     */
    class FailureViewHolder extends BaseHistoryViewHolder {
        @Bind(R.id.tv_platform)
        TextView tvPlatform;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_un_shelve)
        TextView tvUnShelve;
        @Bind(R.id.tv_res_center)
        TextView tvResCenter;
        @Bind(R.id.tv_re_upload)
        TextView tvReUpload;

        public FailureViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    UploadHistoryEntity.Item item = items.get(position);
                    showFailureDialog(item.errorMsg);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            tvReUpload.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    openProductDetail(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            tvResCenter.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Routes by path to a web view activity with a fixed page and title. It passes
                    // extras that turn sharing off and make back finish that activity.
                    ARouter.getInstance().build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", "https://sucai.wangpu.taobao.com/")
                            .withString("mTitle", "素材中心")
                            .withBoolean("mCanShare", false)
                            .withBoolean("isBackToFinishActivity", true)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Row still uploading: it has the success row's extra views except find-same, and tapping it
     * opens product detail.
     */
    class UploadingViewHolder extends BaseHistoryViewHolder {
        @Bind(R.id.goods_price_view)
        GoodsPriceView mGoodsPriceView;
        @Bind(R.id.tv_time_platform)
        TextView tvTimePlatform;
        @Bind(R.id.tv_un_shelve)
        TextView tvUnShelve;

        public UploadingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    openProductDetail(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
