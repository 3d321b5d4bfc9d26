/*
 * Shows the SKUs chosen for batch label printing. The first entry of skuItems is drawn as a fixed
 * header, entries flagged isHeader are drawn as group titles, and all other entries are quantity
 * rows. The plus and minus buttons and the SkuNumEditLayout listener find their row from the
 * position stored in the view tag during binding. They write num straight into the shared list,
 * then either rebind the row or call removeItem once the count reaches zero. removeItem also drops
 * a title together with its last remaining SKU, and long presses are passed to the optional
 * OnItemLongClickListener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StockWaitingRespEntity.SkuItem;
import com.draletia.vvic.ui.widget.skunumedit.SkuNumEditLayout;

import java.util.List;

public class BatchPrintSkuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position 0 always maps to TYPE_HEADER whatever the entry holds; every other entry picks
     * TYPE_TITLE or TYPE_SKU from its isHeader flag.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_SKU = 2;

    private Context               context;
    /**
     * The list passed in is kept, not copied, and is changed in place by removals and quantity
     * edits, so the caller's list reflects them.
     */
    private List<SkuItem> skuItems;

    /**
     * May stay null, in which case long presses are not consumed.
     */
    private OnItemLongClickListener itemLongClickListener;

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public BatchPrintSkuAdapter(Context context, List<SkuItem> skuItems) {
        this.context = context;
        this.skuItems = skuItems;
    }

    @Override
    public int getItemCount() {
        // The count includes the entry at index 0 that backs the header row.
        return skuItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)  //第一项header
            return TYPE_HEADER;
        return skuItems.get(position).isHeader ? TYPE_TITLE : TYPE_SKU;  //根据标记返回为标题或者项目
    }


    /**
     * Removes the SKU at position, and also the title just above it when that title would
     * otherwise have no SKU left below it. Example: for [header, titleA, sku1, titleB, sku2],
     * removing index 2 finds titles at 1 and 3, so both index 2 and index 1 go, leaving [header,
     * titleB, sku2].
     */
    public void removeItem(int position) {

        // The last entry has no following row, so only the preceding entry decides whether its
        // title goes too.
        if (position == skuItems.size() - 1)  //若为最后一项
        {
            if (skuItems.get(position - 1).isHeader)  //前一项为标题行
            {
                // The higher index is removed first so that position - 1 still points at the title
                // when it is removed.
                skuItems.remove(position);   //移除该项
                skuItems.remove(position - 1);  //移除前一项
                notifyItemRemoved(position);     //局部更新
                notifyItemRemoved(position - 1);
                // Rows after the removal must be rebound because their tags still hold their old
                // positions, which the click handlers read back.
                notifyItemRangeChanged(position - 1, skuItems.size());   //刷新移除项之后的item的位置
            } else              //前一项为普通行(单行)
            {
                skuItems.remove(position);   //移除该项
                notifyItemRemoved(position);     //局部更新
                notifyItemRangeChanged(position, skuItems.size());   //刷新移除项之后的item的位置
            }
        } else            //不是最后一项
        {
            // A SKU sits alone in its group only when a title comes directly before and after it.
            if (skuItems.get(position - 1).isHeader && skuItems.get(position + 1).isHeader)   //前一项是标题行且后一项也是标题行
            {
                skuItems.remove(position);   //移除该项
                skuItems.remove(position - 1);  //移除前一项
                notifyItemRemoved(position);     //局部更新
                notifyItemRemoved(position - 1);
                notifyItemRangeChanged(position - 1, skuItems.size());   //刷新移除项之后的item的位置
            } else      //不满足上述条件的都是移除单个
            {
                skuItems.remove(position);   //移除该项
                notifyItemRemoved(position);     //局部更新
                notifyItemRangeChanged(position, skuItems.size());   //刷新移除项之后的item的位置
            }
        }
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The entry is fetched for every holder type, including the header at index 0, which binds
        // nothing from it.
        SkuItem item = skuItems.get(position);
        if (holder instanceof TitleViewHolder) {   //若当前项为标题行，则更新标题文字
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.nameText.setText(item.name);
        } else if (holder instanceof SkuItemViewHolder) {
            SkuItemViewHolder skuItemViewHolder = (SkuItemViewHolder) holder;
            skuItemViewHolder.nameText.setText(item.goodInfos);
            // The tags store the adapter position for the listeners in SkuItemViewHolder. They are
            // only correct after a rebind, which is why removals also notify a changed range.
            skuItemViewHolder.numEdit.setTag(position);
            skuItemViewHolder.numEdit.setNumText(String.valueOf(item.num), true);
            // Minus is disabled at 0 and plus at maxNum; for example, num 3 with maxNum 3 leaves
            // only minus enabled.
            skuItemViewHolder.subButton.setEnabled(item.num > 0);
            skuItemViewHolder.addButton.setEnabled(item.num < item.maxNum);
            skuItemViewHolder.subButton.setTag(position);
            skuItemViewHolder.addButton.setTag(position);
            skuItemViewHolder.itemLayout.setTag(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_HEADER:
                holder = new HeaderViewHolder(View.inflate(context, R.layout.batch_print_labels_header, null));
                break;
            case TYPE_TITLE:
                holder = new TitleViewHolder(View.inflate(context, R.layout.batch_print_labels_title_item, null));
                break;
            // Any viewType other than TYPE_HEADER or TYPE_TITLE produces a SKU row.
            default:
                holder = new SkuItemViewHolder(View.inflate(context, R.layout.batch_print_labels_sku_item, null));
        }
        return holder;
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        TitleViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    class SkuItemViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout     itemLayout;
        private TextView           nameText;
        private SkuNumEditLayout   numEdit;
        private ImageView          subButton;
        private ImageView          addButton;

        SkuItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_item);
            nameText = itemView.findViewById(R.id.tv_name);
            numEdit = itemView.findViewById(R.id.view_num);
            subButton = itemView.findViewById(R.id.iv_sub);
            addButton = itemView.findViewById(R.id.iv_add);

            addButton.setOnClickListener(this::onAddClick);

            subButton.setOnClickListener(this::onSubClick);

            // Typed quantities take the same path as the buttons: zero removes the row, and any
            // other new value rebinds it. getMaxNum gives the edit view its upper bound from the
            // bound item.
            numEdit.setSkuNumChangeListener(new SkuNumEditLayout.SkuNumChangeListener() {
                @Override
                public void onNumChanged(int number) {
                    Object tag = numEdit.getTag();
                    // The tag is null until the holder has been bound once.
                    if (tag == null) return;
                    int position = (int) tag;
                    // A tag can outlive a removal that shrank the list, so positions past the end
                    // are ignored.
                    if (position >= skuItems.size()) {
                        return;
                    }
                    int oldNum = skuItems.get(position).num;
                    // The value is stored before the comparison; an unchanged value only skips the
                    // refresh.
                    skuItems.get(position).num = number;
                    if (oldNum == number) return;
                    if (skuItems.get(position).num == 0)
                        removeItem(position);
                    else
                        notifyItemChanged(position);
                }

                @Override
                public int getMaxNum() {
                    Object tag = numEdit.getTag();
                    // Before the first bind there is no item, so the bound is 0.
                    if (tag == null) return 0;
                    int position = (int) tag;
                    return skuItems.get(position).maxNum;
                }
            });

            itemLayout.setOnLongClickListener(this::onItemLongClick);
        }

        /**
         * The increment is followed by a rebind of this row, which also re-evaluates whether plus
         * and minus are enabled. The tracking call runs on both the early-return path and the
         * normal path.
         */
        @SensorsDataInstrumented
        private void onAddClick(View v) {
            int position = (int) v.getTag();
            if (position >= skuItems.size()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            skuItems.get(position).num++;
            notifyItemChanged(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onSubClick(View v) {
            int position = (int) v.getTag();
            if (position >= skuItems.size()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Reaching zero removes the row, plus its title if it was the title's only SKU. Any
            // other count rebinds the whole list.
            skuItems.get(position).num--;
            if (skuItems.get(position).num == 0)
                removeItem(position);
            else
                notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Returns true to consume the press only when a listener is set. The listener receives the
         * name TextView rather than the pressed layout.
         */
        private boolean onItemLongClick(View view) {
            if (itemLongClickListener != null) {
                int position = (int) view.getTag();
                itemLongClickListener.onItemLongClick(nameText, position);
                return true;
            } else {
                return false;
            }
        }
    }
}
