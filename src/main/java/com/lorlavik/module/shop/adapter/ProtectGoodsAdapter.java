/*
 * Binds rows of goods under rights protection (维权) from ShopGoodsInfoSpProtectEntity.Item into a
 * RecyclerView, and one shared mode field decides which parts of every row appear.
 * onBindViewHolder first applies the voucher_free rules to the time and exempt-voucher labels, and
 * then the mode block may override them. Mode 0 shows the close and complaint buttons, plus
 * recover-authorize for authInvalidFlag rows; modes 2 and 3 show the reason text with a success or
 * fail icon. Each row's position is stored as the itemView tag. The holder's click handlers parse
 * it back to report the item to ItemClickListener, open the complaint notice, log tracking or
 * route to BuyMemberActivity.
 */
package com.lorlavik.module.shop.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.DataAdapter;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.databinding.GoodsInfoSpProtectRvItemBinding;
import com.lorlavik.module.shop.entity.ShopGoodsInfoSpProtectEntity;
import app.shop.ShopPrefs;

/**
 * 维权中的商品列表
 */
public class ProtectGoodsAdapter extends DataAdapter<ShopGoodsInfoSpProtectEntity.Item, ProtectGoodsAdapter.ProtectGoodsViewHolder> {

    private Context context;
    private ItemClickListener listener;
    /**
     * At most one complaint dialog is tracked here; showComplaintDialog reuses it while it is
     * showing, and dismissDialog clears it.
     */
    private Dialog dialog;
    /**
     * Read by every bind, which handles 0 to 4; any other value leaves the bottom layout and info
     * text as the recycled view had them. It starts at 1, which hides the time, the bottom buttons
     * and the info text.
     */
    private int mode = 1;//状态

    public ProtectGoodsAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The field is nulled only after dismissing a showing dialog, so a dialog closed some other
     * way stays referenced until showComplaintDialog replaces it.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to its
     * minimum size before it is placed left of the text.
     */
    private void setLeftDrawable(TextView text, int resource) {
        Drawable drawable = context.getResources().getDrawable(resource);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        text.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * A new notice is built only when no dialog is showing, so repeated taps while one is open
     * don't stack a second; both buttons only dismiss it.
     */
    private void showComplaintDialog(Context context) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new DialogFactory().createMessageDialog(context, "APP暂不支持投诉", "请准备投诉凭证到电脑上投诉\n(原图、花絮图、八载凭证等)",
                    "", "我知道了", new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            dismissDialog();
                        }

                        @Override
                        public void onConfirm() {
                            dismissDialog();
                        }
                    }
            );
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(ProtectGoodsViewHolder holder, int position) {
        ShopGoodsInfoSpProtectEntity.Item item = data.get(position);
        holder.binding.tvTitle.setText(item.artNo);
        holder.binding.tvPeerShopName.setText(item.peerShopName);
        // Example: voucher_free 1 in mode 0 still ends with the time visible, because the mode 0
        // branch below sets it VISIBLE again.
        if(item.voucher_free == 1){//免凭证,上报时间不显示
            holder.binding.tvTime.setVisibility(View.GONE);
        }else{
            holder.binding.tvTime.setVisibility(View.VISIBLE);
            holder.binding.tvTime.setText(item.recentFindTime);
        }

        // The exempt-voucher tag needs both voucher_free 1 and a mode of 2 or 3.
        if(item.voucher_free == 1){//免凭证
            if(mode == 2 || mode == 3){//成功、失败
                holder.binding.tvExemptVoucher.setVisibility(View.VISIBLE);
            }else{//其他状态不显示
                holder.binding.tvExemptVoucher.setVisibility(View.GONE);
            }
        }else{
            holder.binding.tvExemptVoucher.setVisibility(View.GONE);
        }

        // Appending an empty string makes setText receive a String whatever type price has.
        holder.binding.tvPrice.setText(item.price + "");
        holder.binding.tvUploadNum.setText("上传量: " + item.uploadNum);
        ImageLoader.getInstance().loadUrl(context, item.indexImg).into(holder.binding.ivImage);
        if (mode == 0) {
            holder.binding.llBottomLayout.setVisibility(View.VISIBLE);
            holder.binding.tvClose.setVisibility(View.VISIBLE);
            holder.binding.tvComplaint.setVisibility(View.VISIBLE);
            holder.binding.tvRecoverAuthorize.setVisibility(item.authInvalidFlag ? View.VISIBLE : View.GONE);
            holder.binding.tvTime.setVisibility(View.VISIBLE);
            holder.binding.tvInfo.setVisibility(View.GONE);
        } else if(mode == 1 || mode == 4) {
            holder.binding.tvTime.setVisibility(View.GONE);
            holder.binding.llBottomLayout.setVisibility(View.GONE);
            holder.binding.tvInfo.setVisibility(View.GONE);
        }else if(mode == 2) {
            holder.binding.tvTime.setVisibility(View.GONE);
            holder.binding.llBottomLayout.setVisibility(View.GONE);
            holder.binding.tvInfo.setVisibility(View.VISIBLE);
            holder.binding.tvInfo.setText(item.reasonText);
            setLeftDrawable(holder.binding.tvInfo, R.drawable.m_shop_succeed);
        }else if(mode == 3) {
            holder.binding.tvTime.setVisibility(View.GONE);
            holder.binding.llBottomLayout.setVisibility(View.VISIBLE);
            holder.binding.tvClose.setVisibility(View.GONE);
            holder.binding.tvComplaint.setVisibility(View.VISIBLE);
            holder.binding.tvRecoverAuthorize.setVisibility(View.GONE);
            holder.binding.tvInfo.setVisibility(View.VISIBLE);
            holder.binding.tvInfo.setText(item.reasonText);
            setLeftDrawable(holder.binding.tvInfo, R.drawable.m_shop_fail);
        }
        // The click handlers read this tag instead of a live adapter position, so it must be
        // rewritten on every bind of a recycled holder.
        holder.itemView.setTag(position);
    }

    @Override
    public ProtectGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodsInfoSpProtectRvItemBinding binding = GoodsInfoSpProtectRvItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ProtectGoodsViewHolder(binding);
    }

    /**
     * Only stores the value; rows already bound keep their old layout until the caller triggers a
     * rebind.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    class ProtectGoodsViewHolder extends RecyclerView.ViewHolder {

        GoodsInfoSpProtectRvItemBinding binding;

        public ProtectGoodsViewHolder(GoodsInfoSpProtectRvItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are attached once per holder and find their row through the itemView tag,
            // not through captured data.
            binding.tvClose.setOnClickListener(this::onSelectClick);
            binding.tvComplaint.setOnClickListener(this::onComplaintClick);
            binding.tvRecoverAuthorize.setOnClickListener(ProtectGoodsViewHolder::onBuyMemberClick);
        }

        @SensorsDataInstrumented
        private void onSelectClick(View v) {
            int position = Integer.parseInt(itemView.getTag().toString());
            if (listener != null) {
                listener.onItemClick(position, getItem(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onComplaintClick(View v) {
            int position = Integer.parseInt(itemView.getTag().toString());
            // The notice opens before tracking, and tracking is skipped when getItem finds nothing
            // at that position; the shop id goes in the segment as page_name.
            showComplaintDialog(context);
            if(getItem(position) != null){
                MinerixTracking.trackClickWithIndexAndSegment(context, "shop_protect","c_complaint",getItem(position).peerItemId,null,"page_name=" + ShopPrefs.getShopId());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Static because it needs no row data; every row's recover-authorize button routes to the
         * same BuyMemberActivity path.
         */
        @SensorsDataInstrumented
        private static void onBuyMemberClick(View v) {
            ARouter.getInstance().build("/app/BuyMemberActivity").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Receives the tapped row's position and item from the close button.
     */
    public interface ItemClickListener {
        void onItemClick(int position, ShopGoodsInfoSpProtectEntity.Item item);
    }


}
