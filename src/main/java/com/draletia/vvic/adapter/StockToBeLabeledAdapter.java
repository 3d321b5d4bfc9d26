/*
 * Binds stock items into one card of rounded rows, where each row shows an image, an art number,
 * coloured status tags, a nested SKU list and a select-all button. The mode field picks what
 * select-all does and which enabled flag the button uses: mode 0 means to-be-labeled, and any
 * other value means out of stock. Each Holder owns a StockToBeLabeledSkuAdapter and forwards that
 * adapter's count changes to skuCountChangedListener. Click handlers read the row position from
 * the view tag. Select-all writes counts into the shared items list and refreshes the row through
 * the wrapping HeaderFooterAdapter, so setWrappedAdapter must be called before setMode or any
 * select-all click.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.draletia.vvic.R;
import com.draletia.vvic.business.StockDetailDialog;
import com.draletia.vvic.entity.StockToBeLabeledEntity;

import java.util.List;

/**
 * 待贴唯一吗adapter
 *
 */
public class StockToBeLabeledAdapter extends RecyclerView.Adapter<StockToBeLabeledAdapter.Holder> {

    /**
     * Every holder forwards its SKU adapter's count callback to this listener. While it is null,
     * those changes are dropped.
     */
    private StockToBeLabeledSkuAdapter.SkuCountListener skuCountChangedListener; //sku变化的监听回调

    /**
     * These pixel sizes are converted from 4dp, 12dp and 11dp in the constructor and reused on
     * every bind.
     */
    public int smallPadding;   //较小的padding
    public int largePadding;   //较大的padding
    public int sidePadding;    //左右边距
    private StockDetailDialog stockDetailDialog; //显示商品详情弹窗
    private HeaderFooterAdapter wrappedAdapter; //外层的adapter

    private OnSelectAllListener selectAllListener;    //全选回调
    /**
     * Both flags are read only when a row is bound and are pushed into each SKU adapter. Changing
     * them has no visible effect until the rows are bound again.
     */
    private boolean selectAllEnabled = false;   //是否可以全选
    private boolean outOfStockSelectAllEnabled = false;


    /**
     * Code only tests for 0, so any other value behaves like the out-of-stock mode.
     */
    private int mode; //记录当前的模式  0: 待贴吗  1: 缺货

    /**
     * The caller's list is kept by reference. Select-all mutates the SKU beans inside it.
     */
    private List<StockToBeLabeledEntity.ItemListBean> items; //展示的列表
    private Context context;

    public StockToBeLabeledAdapter(Context c, List<StockToBeLabeledEntity.ItemListBean> data, int mode) {
        this.context = c;
        this.items = data;
        this.mode = mode;

        smallPadding = DensityUtils.dp2px(c, 4f);
        sidePadding = DensityUtils.dp2px(c, 11f);
        largePadding = DensityUtils.dp2px(c, 12f);

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false leaves adding the row to RecyclerView.
        View itemV = LayoutInflater.from(context).inflate(R.layout.stock_to_be_labeled_item_layout, viewGroup, false);
        return new Holder(itemV);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {

        StockToBeLabeledEntity.ItemListBean itemBean = items.get(i);

        // This branch is checked first because a single row is both first and last. For example,
        // with three items, row 0 gets top corners, row 2 gets bottom corners and row 1 stays
        // plain white, so together they look like one card. A single item gets all corners, small
        // top padding and large bottom padding.
        if (getItemCount() == 1) {
            //只有一条数据
            holder.itemView.setBackgroundResource(R.drawable.confirm_dialog_white_shape);
            holder.itemView.setPadding(sidePadding, smallPadding, sidePadding, largePadding);
        } else if (i == 0) {
            //显示顶部圆角
            holder.itemView.setBackgroundResource(R.drawable.common_shape_corners_top_white);
            holder.itemView.setPadding(sidePadding, smallPadding, sidePadding, 0);
        } else if (i == items.size() - 1) {
            //显示底部圆角
            holder.itemView.setBackgroundResource(R.drawable.common_shape_corners_bottom_white);
            holder.itemView.setPadding(sidePadding, 0, sidePadding, largePadding);
        } else {
            //中间无圆角
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.itemView.setPadding(sidePadding, 0, sidePadding, 0);
        }


        // The cast relies on RecyclerView giving its children RecyclerView.LayoutParams. A 16dp
        // margin goes above the first row and below the last row; a single row gets both margins.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.topMargin = i == 0 ? DensityUtils.dp2px(context, 16f) : 0;
        params.bottomMargin = i == items.size() - 1 ? DensityUtils.dp2px(context, 16f) : 0;
        holder.itemView.setLayoutParams(params);

        //商品图片
        ImageLoader.getInstance().loadUrl(context, itemBean.imageUrl).into(holder.mImgIv);

        //款号
        holder.mItemSNTv.setText(itemBean.artNo);

        //标签
        holder.mStatusLayout.removeAllViews();
        // Tags are rebuilt on every bind because holders are recycled and may still hold another
        // item's tags.
        fillStatusTags(holder.mStatusLayout, itemBean.tagList);

        // Stores this adapter's own position, not the wrapper's. onCheckDetailClick reads it back.
        holder.mCheckDetailTv.setTag(i); //位置
        //sku数据
        if (EmptyCheckUtils.isNotEmpty(itemBean.skuList)) {

            holder.mSkuRv.setVisibility(View.VISIBLE);

            // Passes the row position and the current mode so the nested adapter can report counts
            // for this row.
            holder.bindSkuList(i, itemBean.skuList, mode);


            //是否显示全选
            holder.mSelectAllTv.setVisibility(View.VISIBLE);

        } else {
            holder.mSkuRv.setVisibility(View.GONE);
            holder.mSelectAllTv.setVisibility(View.GONE);
        }

        // The text and enabled state are set even when the button is hidden, so they are already
        // correct if the row is later bound with SKUs.
        if (mode == 0) {
            //待贴码
            holder.mSelectAllTv.setText(R.string.str_select_all_be_labeled);
            holder.mSelectAllTv.setEnabled(selectAllEnabled);
        } else {
            //缺货
            holder.mSelectAllTv.setText(R.string.str_select_all_out_of_stock);
            holder.mSelectAllTv.setEnabled(outOfStockSelectAllEnabled);
        }


        // onSelectAllClick reads this position back.
        holder.mSelectAllTv.setTag(i);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    /**
     * 添加状态标签
     */
    private void fillStatusTags(LinearLayout layout, List<StockToBeLabeledEntity.TagListBean> tagList) {
        // Clears the layout first so that a recycled row never keeps tags from a previous item.
        layout.removeAllViews();
        // A null or empty tag list leaves the layout empty.
        if (EmptyCheckUtils.isEmpty(tagList)) return;
        for (StockToBeLabeledEntity.TagListBean tag : tagList) {
            TextView tagView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tagView.setPadding(DensityUtils.dp2px(context, 8f), DensityUtils.dp2px(context, 2f), DensityUtils.dp2px(context, 8f), DensityUtils.dp2px(context, 2f));
            params.leftMargin = DensityUtils.dp2px(context, 2f);
            params.rightMargin = DensityUtils.dp2px(context, 2f);

            tagView.setLayoutParams(params);
            tagView.setText(tag.name);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            // Types 1, 5 and 6 are drawn yellow, 2 red and 7 green. For any other type the
            // TextView is built but never added, so that tag does not appear.
            switch (tag.type) {
                case 1:
                case 5:
                case 6:
                    // 黄色
                    tagView.setTextColor(ContextCompat.getColor(context, R.color.color_d98000));
                    tagView.setBackground(TagItemView.createTagBackground(ContextCompat.getColor(context, R.color.color_fff4df), ContextCompat.getColor(context, R.color.color_f5a911), DensityUtils.dp2px(context, 1f), DensityUtils.dp2px(context, 9f)));
                    layout.addView(tagView);
                    break;
                case 2:
                    //sku改变标示 红色
                    tagView.setTextColor(ContextCompat.getColor(context, R.color.return_request_submit_btn_enable));
                    tagView.setBackground(TagItemView.createTagBackground(ContextCompat.getColor(context, R.color.color_ffe9ef), ContextCompat.getColor(context, R.color.return_request_submit_btn_enable), DensityUtils.dp2px(context, 1f), DensityUtils.dp2px(context, 9f)));
                    layout.addView(tagView);
                    break;
                case 7:
                    //缺货 绿色
                    tagView.setTextColor(ContextCompat.getColor(context, R.color.color_4aa214));
                    tagView.setBackground(TagItemView.createTagBackground(ContextCompat.getColor(context, R.color.color_dff6d1), ContextCompat.getColor(context, R.color.color_58ba1b), DensityUtils.dp2px(context, 1f), DensityUtils.dp2px(context, 9f)));
                    layout.addView(tagView);
                    break;
            }
        }
    }

    /**
     * 判断商品类别是否存在缺货
     */
    private boolean hasOutOfStockTag(StockToBeLabeledEntity.ItemListBean item) {
        // Returns true at the first tag of type 7, the same type fillStatusTags draws green. A
        // null or empty tag list gives false.
        if (EmptyCheckUtils.isNotEmpty(item.tagList)) {
            for (StockToBeLabeledEntity.TagListBean tag : item.tagList) {
                //缺货
                if (tag.type == 7) return true;
            }
        }
        return false;
    }

    /**
     * 显示商品sku明细
     */
    private void showSkuDetails(StockToBeLabeledEntity.ItemListBean itemList) {
        // Nothing is shown when the item has no detail rows. The dialog is created on first use
        // and reused for later items.
        if (EmptyCheckUtils.isEmpty(itemList.skuDetailList)) return;
        if (stockDetailDialog == null) {
            stockDetailDialog = new StockDetailDialog(context);
        }
        stockDetailDialog.showDetailDialog(itemList.artNo, itemList.skuDetailList);
    }

    public void setOnSkuCountChangedListener(StockToBeLabeledSkuAdapter.SkuCountListener skuCountChangedListener) {
        this.skuCountChangedListener = skuCountChangedListener;
    }


    public void setOnSkuSelectAllListener(OnSelectAllListener selectListener) {
        this.selectAllListener = selectListener;
    }


    public void setWrappedAdapter(HeaderFooterAdapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    /**
     * Does not refresh any rows. The new flags reach the select-all buttons and SKU adapters only
     * at the next bind.
     */
    public void setSelectAllEnabled(boolean enable, boolean outOfEnable) {
        this.selectAllEnabled = enable;
        this.outOfStockSelectAllEnabled = outOfEnable;
    }

    /**
     * wrappedAdapter must already be set, or this call throws. The refresh goes through the
     * wrapper so that header and footer positions stay consistent.
     */
    public void setMode(int mode) {
        this.mode = mode;
        this.wrappedAdapter.notifyDataSetChanged(); //更新外层adapter
    }

    /**
     * Non-static so that it can read the outer adapter's items, mode, flags and listeners.
     */
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView mImgIv;
        @Bind(R.id.tv_item_sn)
        TextView mItemSNTv;
        @Bind(R.id.ll_status)
        LinearLayout mStatusLayout;
        @Bind(R.id.tv_check_detail)
        TextView mCheckDetailTv;
        @Bind(R.id.rv_sku)
        RecyclerView mSkuRv; //sku列表
        @Bind(R.id.tv_select_all)
        TextView mSelectAllTv;

        StockToBeLabeledSkuAdapter skuAdapter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The SKU adapter is created once per holder but attached to mSkuRv only on the first
            // bindSkuList.
            skuAdapter = new StockToBeLabeledSkuAdapter(context);
            LinearLayoutManager lm = new LinearLayoutManager(context);
            mSkuRv.setLayoutManager(lm);

            //sku数量有变化的监听
            skuAdapter.setOnSkuCountChangedListener((position, pendingCount, outOfStockCount) -> {
                onSkuCountChanged(position, pendingCount, outOfStockCount);
            });

            //查看商品明细
            mCheckDetailTv.setOnClickListener(v -> {
                onCheckDetailClick(v);
            });

            //全选个数
            mSelectAllTv.setOnClickListener(v -> {
                onSelectAllClick(v);
            });
        }


        /**
         * sku变化的回调
         */
        private void onSkuCountChanged(int position, int pendingCount, int outOfStockCount) {
            // Count changes are dropped when no listener is set.
            if (skuCountChangedListener != null) {
                skuCountChangedListener.onSkuCountChanged(position, pendingCount, outOfStockCount);
            }
        }

        /**
         * 全选click
         */
        @SensorsDataInstrumented
        private void onSelectAllClick(View v) {
            // The tag was set to an Integer in onBindViewHolder. The size check covers a list that
            // shrank after the row was bound. The tracking call runs on every exit path.
            int pos = (int) v.getTag();
            if (pos >= items.size()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            StockToBeLabeledEntity.ItemListBean itemData = items.get(pos);
            //全选
            if (EmptyCheckUtils.isNotEmpty(itemData.skuList)) {
                for (StockToBeLabeledEntity.SkuListBean sku : itemData.skuList) {
                    // Fills each SKU's count for the current mode with its full num. For example,
                    // an SKU with num 5 gets 5 in _skuBeLabeledCount_ in mode 0, and 5 in
                    // _skuOutOfStockCount_ otherwise.
                    if (mode == 0) {
                        sku._skuBeLabeledCount_ = sku.num;
                    } else {
                        sku._skuOutOfStockCount_ = sku.num;
                    }
                }
                // Adds the header count because the RecyclerView displays the wrapper. For
                // example, pos 2 with one header refreshes wrapper position 3.
                wrappedAdapter.notifyItemChanged(pos + wrappedAdapter.getHeaderCount());
                // The listener is called only when the item had SKUs to fill.
                if (selectAllListener != null) {
                    selectAllListener.onSelectAll();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * 查看明细
         */
        @SensorsDataInstrumented
        private void onCheckDetailClick(View v) {
            // As in the select-all handler, a stale out-of-range position only records the click.
            int pos = (int) v.getTag();
            if (pos >= items.size()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // showSkuDetails returns without a dialog when the item has no detail list.
            showSkuDetails(items.get(pos));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * On the first bind, the holder's own adapter is filled and attached, and setAdapter makes
         * the list lay itself out. Later binds update the adapter that is already attached and
         * call notifyDataSetChanged so the recycled list shows the new item.
         */
        void bindSkuList(int position, List<StockToBeLabeledEntity.SkuListBean> skuList, int _mode_) {
            if (mSkuRv.getAdapter() != null) {
                ((StockToBeLabeledSkuAdapter) mSkuRv.getAdapter()).updateSkuList(position, skuList, _mode_);
                ((StockToBeLabeledSkuAdapter) mSkuRv.getAdapter()).setLabelEnabled(selectAllEnabled, outOfStockSelectAllEnabled); //全选状态
                mSkuRv.getAdapter().notifyDataSetChanged();
            } else {
                skuAdapter.updateSkuList(position, skuList, _mode_); //_mode_是模式  0:待贴码 1: 缺货
                skuAdapter.setLabelEnabled(selectAllEnabled, outOfStockSelectAllEnabled); //全选状态
                mSkuRv.setAdapter(skuAdapter);
            }
        }
    }


    /**
     * 遍历所有itemData 后改变数据
     */
    public interface OnSelectAllListener {
        /**
         * Called after select-all has written counts into an item's SKUs and the row has been
         * refreshed.
         */
        void onSelectAll();
    }

}
