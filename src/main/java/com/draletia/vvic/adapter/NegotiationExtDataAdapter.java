/*
 * Shows the extra key/value entries of one negotiation history record as rows, each either text
 * with an optional copy button or a horizontal strip of images. setData fills the list, and
 * onBindViewHolder picks the text or image layout from valueType. The holder's click listener
 * copies the value stored in the copy view's tag. Tapping an image opens a zoom screen with every
 * image of that entry and the tapped position, which each ImageView carries in a tag.
 */
package com.draletia.vvic.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.NegotiationHistoryEntity;

import app.constants.ScreenMetrics;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NegotiationExtDataAdapter extends RecyclerView.Adapter<NegotiationExtDataAdapter.Holder> {
    private Context context;
    private ClipboardManager clipboardManager;

    /**
     * The list object is never null and is never replaced; setData swaps its contents in place.
     */
    private List<NegotiationHistoryEntity.ExtDataBean> items = new ArrayList<>();
    /**
     * A valueType of 1 selects the text layout, and any other value goes to the image branch.
     */
    private int textType = 1;
    private int imageType = 2;
    private int copyButtonType = 1;

    NegotiationExtDataAdapter(Context context) {
        this.context = context;
        // Fetched once here, so every holder's copy click reuses the same clipboard service.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_physical_negotiation_ext_data_item_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NegotiationHistoryEntity.ExtDataBean extDataBean = items.get(position);
        // A null entry blanks the key and hides the other views, so a recycled row shows nothing
        // from its earlier item.
        if (extDataBean == null) {
            holder.mExtKeyTv.setText("");
            holder.mExtValueTv.setVisibility(View.INVISIBLE);
            holder.mCopyTv.setVisibility(View.INVISIBLE);
            holder.mPicLayout.setVisibility(View.GONE);
            return;
        }
        // The label is passed as the argument to the colon string resource used as a format, and a
        // null label becomes an empty string.
        holder.mExtKeyTv.setText(String.format(context.getString(R.string.colon), EmptyCheckUtils.nullToEmpty(extDataBean.label)));
        if (extDataBean.valueType == textType) {
            holder.mExtValueTv.setText(extDataBean.value);
            holder.mExtValueTv.setVisibility(View.VISIBLE);
            holder.mPicLayout.setVisibility(View.GONE);

            // Only the first button is considered, and only when it is a copy button
            if (EmptyCheckUtils.isListNotEmpty(extDataBean.buttonList) && extDataBean.buttonList.get(0).type == copyButtonType) {
                holder.mCopyTv.setVisibility(View.VISIBLE);
                holder.mCopyTv.setText(extDataBean.buttonList.get(0).displayName);
                // The tag holds the text to copy; a null value is stored as an empty string, so
                // the click listener never gets a null from the tag.
                holder.mCopyTv.setTag(EmptyCheckUtils.nullToEmpty(extDataBean.value));
            } else {
                // INVISIBLE rather than GONE keeps the space the button would take, so rows with
                // and without the button line up.
                holder.mCopyTv.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.mExtValueTv.setVisibility(View.INVISIBLE);
            holder.mCopyTv.setVisibility(View.INVISIBLE);
            holder.mPicLayout.setVisibility(View.VISIBLE);
            // The holder may be recycled from an earlier image row, so old ImageViews are removed
            // first; without this the strip would grow on every bind.
            holder.mPicLayout.removeAllViews();

            // An empty or null value leaves the strip visible but with no images.
            if (!TextUtils.isEmpty(extDataBean.value)) {
                // The value holds comma-separated image urls
                List<String> imageList = Arrays.asList(extDataBean.value.split(","));

                // Five images per row
                int itemSize = (int) ((ScreenMetrics.screenWidth - DensityUtils.dpToPx(context, 56.0F)) / 5f);
                int imageSize = imageList.size();
                for (int i = 0; i < imageSize; i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The index stays on the view so the shared click handler knows which image
                    // was tapped.
                    imageView.setTag(R.id.tag_negotiation_ext_img_position, i);

                    // Each image is an itemSize square; for example, on a 1080 px screen at
                    // density 3, 56 dp is 168 px, so (1080 - 168) / 5 = 182.4, truncated to 182
                    // px.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
                    // Only the first image has no left margin, and each later one sits 6 dp after
                    // the previous.
                    params.leftMargin = (i == 0) ? 0 : DensityUtils.dpToPx(context, 6.0F);
                    holder.mPicLayout.addView(imageView, params);

                    ImageLoader.getInstance().loadUrl(context, imageList.get(i))
                            .into(imageView);

                    // The lambda captures this entry's whole list, so the zoom screen can page
                    // through all of its images.
                    imageView.setOnClickListener(v -> openImageZoom(imageList, v));
                }
            }
        }
    }

    @SensorsDataInstrumented
    private static void openImageZoom(List<String> imageList, View v) {
        // Reads the index stored at bind time, then sends the list as JSON together with that
        // index to the zoom screen through ARouter.
        int index = (int) v.getTag(R.id.tag_negotiation_ext_img_position);
        ARouter.getInstance()
                .build("/app/ProductDetailZoomActivity")
                .withString("mUrlListJsonStr", JsonUtils.toJson2(imageList))
                .withInt("mCurrentPos", index)
                .navigation();
        // Reports the click to the analytics helper after navigation is requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the contents without notifying, so the caller must refresh or attach the adapter
     * afterwards. The list must not be null, because addAll throws on null.
     */
    public void setData(List<NegotiationHistoryEntity.ExtDataBean> list) {
        items.clear();
        items.addAll(list);
    }


    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_ext_key)
        TextView mExtKeyTv;
        @Bind(R.id.tv_ext_value)
        TextView mExtValueTv;
        @Bind(R.id.tv_copy)
        TextView mCopyTv;
        @Bind(R.id.ll_pic)
        LinearLayout mPicLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mCopyTv.setOnClickListener(v -> {
                // The visibility check means a tap on the hidden copy view copies nothing, even
                // though it still holds a tag from an earlier bind.
                if (mCopyTv.getVisibility() == View.VISIBLE) {
                    String value = (String) mCopyTv.getTag();
                    // Copies the tagged value as plain text and then confirms with a toast.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("reverseOrderNo", value));
                    ToastUtils.show(R.string.reverse_order_no_copy_success);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
