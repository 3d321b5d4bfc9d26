/*
 * Shows products as rows with their article number, marking selected ones with a highlight colour
 * and, in mode 2, a joined list of their chosen colour and size pairs. The two colours and a row
 * width are worked out once in the constructor, and each holder uses that width to set its row
 * height. Taps are reported to the listener only as the row position, read back from the tag that
 * onBindViewHolder stores on the item layout, so the caller looks the product up in its own list.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SAASProductManageEntity;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;

import java.util.List;

import app.constants.ScreenMetrics;

public class SAASSelectProductAdapter extends RecyclerView.Adapter<SAASSelectProductAdapter.Holder> {
    private Context context;

    private List<SAASProductManageEntity.Item> items;
    private int mode;

    /**
     * 选中状态时货号文字的颜色
     */
    private int highlightColor;
    /**
     * Article number text colour for rows that are not selected.
     */
    private int normalColor;

    /**
     * A third of the screen width left after three 12dp gaps; for example a 1080px screen at 3x
     * density gives (1080 - 36 * 3) / 3 = 324px.
     */
    private int itemWidth;

    private OnProductClickListener itemClickListener;


    public SAASSelectProductAdapter(Context context, List<SAASProductManageEntity.Item> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;

        highlightColor = Color.parseColor("#F41A51");
        normalColor = Color.parseColor("#1E1E1E");

        // screenWidth is read only here, so a later change to it does not resize rows of this
        // adapter.
        itemWidth = (int) ((ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 12.0F) * 3) / 3f);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SAASProductManageEntity.Item item = items.get(position);
        // 货号
        if (!TextUtils.isEmpty(item.artNo)) {
            holder.mArtNoTv.setText(item.artNo);
        } else {
            // A product with no article number shows this fixed placeholder text instead of an
            // empty label.
            holder.mArtNoTv.setText("档口未提供");
        }
        // 选中状态时
        if (item.isCheck) {
            holder.mArtNoTv.setTextColor(highlightColor);
            // Only mode 2 shows the selected colour and size text; in any other mode a selected
            // row just changes colour.
            if (mode == 2) {
                String checkSkuText = buildColorSizeText(item.checkColorSizeList);
                if (!TextUtils.isEmpty(checkSkuText)) {
                    holder.mCheckColorSizeTv.setVisibility(View.VISIBLE);
                    holder.mCheckColorSizeTv.setText(checkSkuText);
                } else {
                    holder.mCheckColorSizeTv.setVisibility(View.GONE);
                }
            } else {
                holder.mCheckColorSizeTv.setVisibility(View.GONE);
            }
        } else {
            holder.mArtNoTv.setTextColor(normalColor);
            // Hiding the label on this branch too matters because a reused holder may have shown
            // it for a selected product.
            holder.mCheckColorSizeTv.setVisibility(View.GONE);
        }

        holder.mItemLayout.setTag(position);
    }

    /**
     * Joins each entry's colour and size with nothing between them, puts the list separator after
     * every pair, then drops the trailing one; for example (red, M) and (blue, L) give redM、blueL.
     * A null or empty list gives an empty string, which makes the caller hide the label.
     */
    private String buildColorSizeText(List<SAASSelectProductSkuEntity> items) {
        String text = "";

        if (items != null && items.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (SAASSelectProductSkuEntity item : items) {
                builder.append(item.color);
                builder.append(item.size);
                builder.append("、");
            }

            String skuText = builder.toString();
            // The check is made on the snapshot string but the delete on the builder; both end
            // with the same separator here, since every loop pass appends it.
            if (skuText.endsWith("、")) {
                builder.deleteCharAt(builder.length() - 1);
            }
            text = builder.toString();
        }
        return text;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root gets no params from the RecyclerView; the item
        // layout inside is what gets sized in Holder.
        View view = View.inflate(context, R.layout.saas_select_product_item, null);
        return new Holder(view);
    }

    public void setItemClickListener(OnProductClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnProductClickListener {
        void onClick(int position);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_art_no)
        TextView mArtNoTv;
        @Bind(R.id.tv_check_color_size)
        TextView mCheckColorSizeTv;
        @Bind(R.id.rl_item)
        RelativeLayout mItemLayout;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The cast needs the item layout's parent in the row layout to be a LinearLayout;
            // height is the computed width divided by 2.05, e.g. 324 / 2.05 gives 158px.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mItemLayout.getLayoutParams();
            params.height = (int) (itemWidth / 2.05f);
            mItemLayout.setLayoutParams(params);

            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // The position comes from the tag set in onBindViewHolder, so it matches the
                    // row currently shown by this reused holder.
                    int position = Integer.parseInt(v.getTag().toString());
                    if (itemClickListener != null) {
                        itemClickListener.onClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
