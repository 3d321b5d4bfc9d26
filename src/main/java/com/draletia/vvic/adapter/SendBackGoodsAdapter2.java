/*
 * Lists refundable order lines in a send-back dialog as multi-select rows, each with an image,
 * title, article and label numbers, and a nested list of its SKUs. Tapping a row flips that
 * entry's _isSelected_ in the adapter data, redraws all rows and reports the new number of
 * selected entries to SelectCountListener.
 */
package com.draletia.vvic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.udesk.widget.UdeskRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SendBackInfoEntity;

import java.util.List;

public class SendBackGoodsAdapter2 extends BaseQuickAdapter<SendBackInfoEntity.OrderRefundDetailsBean, BaseViewHolder> {
    private SelectCountListener selectListener;

    public SendBackGoodsAdapter2(SelectCountListener selectListener) {
        super(R.layout.apply_send_back_goods_dialog_item_layout);
        this.selectListener = selectListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, SendBackInfoEntity.OrderRefundDetailsBean item) {
        // The position is stored on the row tag at bind time; onSelectClick reads it back to find
        // the entry to toggle.
        int pos = holder.getAdapterPosition();
        holder.getView(R.id.iv_selected).setSelected(item._isSelected_);
        holder.itemView.setTag(pos);
        holder.itemView.setOnClickListener(v -> onSelectClick(v));
        ImageLoader.getInstance().loadUrl(getContext(), item.indexImageUrl)
                .transform(new RoundedCornersTransform(getContext(), 12))
                .into((ImageView) holder.getView(R.id.iv_goods));
        holder.setText(R.id.tv_title, item.title);
        // Empty or null artNo shows a fixed unknown-number string; otherwise artNo is inserted
        // into the format resource.
        holder.setText(R.id.tv_art_no, TextUtils.isEmpty(item.artNo)
                ? getContext().getString(R.string.str_unknow_art_no) : String.format(getContext().getString(R.string.format_art_no), item.artNo));
        holder.setText(R.id.tv_label_no, String.format(getContext().getString(R.string.format_label_no), EmptyCheckUtils.nullToEmpty(item.labelNo)));
        UdeskRecycleView rvSku = holder.getView(R.id.rv_send_back_sku);
        // The nested adapter and layout manager are created only on a row's first bind; later
        // binds reuse them and just swap in this item's skuList. The else branch casts, so the
        // nested list must only ever hold a SendBackSkuAdapter.
        if (rvSku.getAdapter() == null) {
            BaseQuickAdapter<SendBackInfoEntity.SkuListBean, BaseViewHolder> skuAdapter = new SendBackSkuAdapter();
            rvSku.setLayoutManager(new LinearLayoutManager(getContext()));
            rvSku.setAdapter(skuAdapter);
            skuAdapter.setNewInstance(item.skuList);
        } else {
            SendBackSkuAdapter skuAdapter = (SendBackSkuAdapter) rvSku.getAdapter();
            skuAdapter.setNewInstance(item.skuList);
        }
    }

    @SensorsDataInstrumented
    private void onSelectClick(View view) {
        int pos = (int) view.getTag();
        List<SendBackInfoEntity.OrderRefundDetailsBean> dataSource = getData();
        if (EmptyCheckUtils.isListNotEmpty(dataSource)) {
            dataSource.get(pos)._isSelected_ = !dataSource.get(pos)._isSelected_;
            // Full refresh so the toggled row redraws its check icon.
            notifyDataSetChanged();
            if (selectListener != null) {
                // The count comes from a scan of the whole list. Example: with rows one and two
                // selected, tapping row three reports 3, and tapping it again reports 2.
                int selectCount = 0;
                for (SendBackInfoEntity.OrderRefundDetailsBean detailsBean : dataSource) {
                    if (detailsBean._isSelected_)
                        selectCount++;
                }
                selectListener.onSelectCountChanged(selectCount);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface SelectCountListener {
        void onSelectCountChanged(int count);
    }
}
