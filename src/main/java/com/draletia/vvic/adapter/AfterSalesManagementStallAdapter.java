/*
 * Shows a stall's reverse orders as list cards and tracks which cards the user has selected.
 * onBindViewHolder fills each card from the record at its position and rebuilds its action
 * buttons. A click on the select box, an action button or the recharge label reads the position
 * stored in the view's tag and acts on the shared recordList. Selection lives both in each
 * record's _selected_ flag and in selectedPositions. Refreshes go through the wrapping
 * HeaderFooterAdapter, which must be set with setRecyclerAdapter before setSelectMode or any
 * selection click.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.imageloader.RoundedCornersTransform;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.RechargeActivity;
import com.draletia.vvic.entity.ReverseOrderListEntity;

import java.util.HashSet;
import java.util.List;

import com.draletia.vvic.adapter.RefundWarehouseAdapter.ItemsAllSelectListener;

public class AfterSalesManagementStallAdapter extends RecyclerView.Adapter<AfterSalesManagementStallAdapter.Holder> {

    private Context context;

    /**
     * When false, bind hides the select box. It only changes through setSelectMode.
     */
    private boolean selectMode = false;

    /**
     * The wrapper adapter used for every refresh, since positions here are offset by its header
     * rows.
     */
    private HeaderFooterAdapter recyclerAdapter;
    private List<ReverseOrderListEntity.RecordListBean> recordList;
    /**
     * Holds the recordList indexes of the selected records, without the header offset.
     * onSelectClick keeps it in step with each record's _selected_ flag.
     */
    private HashSet<Integer> selectedPositions = new HashSet<>();
    private ItemsAllSelectListener itemsAllSelectListener;
    /**
     * Compared with the selection size to decide whether everything is selected. It stays 0 until
     * setTotalCount is called, which keeps isAllSelected false.
     */
    private int totalCount; // 总记录数

    public AfterSalesManagementStallAdapter(Context mContext, List<ReverseOrderListEntity.RecordListBean> recordList) {
        this.context = mContext;
        this.recordList = recordList;
    }

    public void setItemsAllSelectListener(ItemsAllSelectListener itemsAllSelectListener) {
        this.itemsAllSelectListener = itemsAllSelectListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter rather than an exception.
        return recordList == null ? 0 : recordList.size();
    }

    /**
     * 获取已选择的记录 adapter 中的 position
     *
     * @return 已选择的记录 adapter 中的 position
     */
    public HashSet<Integer> getSelectedPositions() {
        // Returns the live set, not a copy, so a caller that changes it also changes what
        // isAllSelected counts.
        return selectedPositions;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // The cast requires the card's layout params to be RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContentLayout.getLayoutParams();

        // Only the first card gets an 8dp gap above it. Other positions are reset to 0 because a
        // recycled holder may still carry the first card's margin.
        if (position == 0) {
            layoutParams.topMargin = DensityUtils.dp2px(context, 8);
        } else {
            layoutParams.topMargin = 0;
        }

        ReverseOrderListEntity.RecordListBean recordListBean = recordList.get(position);
        if (recordListBean != null) {
            if (selectMode) {
                holder.mSelectLayout.setVisibility(View.VISIBLE);
                // Only records with status 10 can be toggled. For other statuses the box is shown
                // but disabled, and a disabled view delivers no clicks to onSelectClick.
                holder.mSelectIv.setEnabled(recordListBean.reverseOrderStatus == 10);
                holder.mSelectLayout.setEnabled(recordListBean.reverseOrderStatus == 10);
                holder.mSelectIv.setSelected(recordListBean._selected_);
                // onSelectClick reads this tag later, so it is refreshed on every bind.
                holder.mSelectLayout.setTag(position);
            } else {
                holder.mSelectLayout.setVisibility(View.GONE);
            }

            holder.mReverseOrderNoTv.setText(recordListBean.reverseOrderNo);
            holder.mReverseTypeTv.setText(recordListBean.reverseTypeStr);
            holder.mOrderNoTv.setText(recordListBean.orderNo);

            ReverseOrderListEntity.BuyerInfoBean buyerInfoBean = recordListBean.buyerInfo;
            if (buyerInfoBean != null) {
                // A missing name or phone becomes an empty string before formatting, so the
                // template never receives null.
                holder.mBuyerInfoTv.setText(String.format(context.getString(R.string.send_name_and_tel), EmptyCheckUtils.nullToEmpty(buyerInfoBean.userName), EmptyCheckUtils.nullToEmpty(buyerInfoBean.userMobile)));
            } else {
                holder.mBuyerInfoTv.setText("");
            }

            /** 退货状态描述 */
            holder.mReverseStatusTv.setText(recordListBean.reverseOrderStatusStr);
            // Status 30 uses one color resource for the detail line, and every other status uses
            // the other.
            holder.mReverseDetailTv.setTextColor(ContextCompat.getColor(context, recordListBean.reverseOrderStatus == 30 ? R.color.main_tab_text_selected : R.color.sign_up_sms_code_btn_enable));
            holder.mReverseDetailTv.setText(recordListBean.reverseOrderStatusDetail);

            /** 状态提示显示控制 */
            final boolean shouldDisplayTipsLayout =
                    recordListBean.reverseOrderStatus == 40/*显示充值按钮*/
                            || !TextUtils.isEmpty(recordListBean.reverseOrderTips)/*存在状态提示文案*/;
            // For example, status 40 with no tips text still shows the row so the recharge label
            // is visible. Status 20 with empty tips hides the whole row.
            holder.mTipsLayout.setVisibility(shouldDisplayTipsLayout ? View.VISIBLE : View.GONE);

            /** 是否显示充值按钮 */
            holder.mReChangeTv.setVisibility(recordListBean.reverseOrderStatus == 40 ? View.VISIBLE : View.GONE);
            holder.mReverseOrderTipsTv.setText(recordListBean.reverseOrderTips);

            ReverseOrderListEntity.ReverseItemBean reverseItemBean = recordListBean.reverseItem;
            if (reverseItemBean != null) {
                // The product image is drawn through RoundedCornersTransform with a radius
                // argument of 10.
                ImageLoader.getInstance().loadUrl(context, reverseItemBean.itemImg).transform(new RoundedCornersTransform(context, 10)).into(holder.mImgIv);
                holder.mItemSnTv.setText(reverseItemBean.itemSn);
                holder.mColorSizeTv.setText(String.format(context.getString(R.string.color_and_size), EmptyCheckUtils.nullToEmpty(reverseItemBean.color), EmptyCheckUtils.nullToEmpty(reverseItemBean.size)));
                holder.mReverseApplyInfoTv.setText(reverseItemBean.reverseApplyInfo);
            } else {
                // The text fields are blanked so a recycled card does not keep another record's
                // item details.
                holder.mItemSnTv.setText("");
                holder.mColorSizeTv.setText("");
                holder.mReverseApplyInfoTv.setText("");
            }

            if (EmptyCheckUtils.isListNotEmpty(recordListBean.buttonList)) {
                holder.mButtonLayout.setVisibility(View.VISIBLE);
                // Old buttons are removed first. Without this, each rebind of a recycled holder
                // would append a second set.
                holder.mButtonLayout.removeAllViews();
                for (ReverseOrderListEntity.ButtonListBean buttonListBean : recordListBean.buttonList) {
                    holder.mButtonLayout.addView(createButtonView(buttonListBean, position));
                }
            } else {
                holder.mButtonLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one action button as a text view 26dp high, with 12dp side padding and an 8dp left
     * margin inside the FlexboxLayout. The tag carries the card position for onButtonClick.
     */
    private TextView createButtonView(ReverseOrderListEntity.ButtonListBean buttonListBean, int position) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(buttonListBean.displayName);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_enable));
        textView.setBackgroundResource(R.drawable.lib_base_re_ffffff_st_9c9c9c_4dp);
        textView.setTag(position);
        // The lambda captures this button's data, while the record is looked up from the tag at
        // click time.
        textView.setOnClickListener(view -> onButtonClick(buttonListBean, view));
        int paddingHorizontal = DensityUtils.dp2px(context, 12);
        textView.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
        FlexboxLayout.LayoutParams layoutParams =
                new FlexboxLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        DensityUtils.dp2px(context, 26));
        layoutParams.setMargins(DensityUtils.dp2px(context, 8), 0, 0, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    @SensorsDataInstrumented
    private void onButtonClick(ReverseOrderListEntity.ButtonListBean buttonListBean, View view) {
        // The tag holds the position from the bind that created this button.
        int position = (int) view.getTag();
        ReverseOrderListEntity.RecordListBean recordListBean = recordList.get(position);
        // Only type 3 opens the detail screen, passing the record id. Other button types are only
        // tracked.
        if (buttonListBean.type == 3) {
            ARouter.getInstance().build("/app/AfterDetailsStallActivity").withString("id", recordListBean.id).navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false builds the root's params for the RecyclerView while
        // leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.after_sales_management_stall_item_layout, parent, false);
        return new Holder(view);
    }

    public void setRecyclerAdapter(HeaderFooterAdapter recyclerAdapter) {
        this.recyclerAdapter = recyclerAdapter;
    }

    /**
     * 设置总记录数
     *
     * @param totalCount 总记录数
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * 设置是否可选择
     *
     * @param selectMode 是否可选择
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Redraws through the wrapper so every card shows or hides its select box. recyclerAdapter
        // must already be set.
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * @return 是否全部选择
     */
    private boolean isAllSelected() {
        // For example, totalCount 3 with selection {0, 2} gives false, and selecting position 1
        // makes the size 3 and the result true. An empty selection is false even when totalCount
        // is 0.
        return totalCount > 0
                && !EmptyCheckUtils.isCollectionEmpty(selectedPositions)
                && totalCount == selectedPositions.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_content)
        LinearLayout mContentLayout;

        @Bind(R.id.ll_select)
        LinearLayout mSelectLayout;

        @Bind(R.id.iv_select)
        ImageView mSelectIv;

        @Bind(R.id.tv_reverse_order_no)
        TextView mReverseOrderNoTv;
        @Bind(R.id.tv_reverse_type)
        TextView mReverseTypeTv;

        @Bind(R.id.iv_img)
        ImageView mImgIv;

        @Bind(R.id.tv_item_sn)
        TextView mItemSnTv;
        @Bind(R.id.tv_color_size)
        TextView mColorSizeTv;
        @Bind(R.id.tv_reverse_apply_info)
        TextView mReverseApplyInfoTv;

        @Bind(R.id.tv_order_no)
        TextView mOrderNoTv;
        @Bind(R.id.tv_buyer_info)
        TextView mBuyerInfoTv;

        @Bind(R.id.tv_reverse_status)
        TextView mReverseStatusTv;
        @Bind(R.id.tv_reverse_detail)
        TextView mReverseDetailTv;

        @Bind(R.id.ll_tips)
        RelativeLayout mTipsLayout;
        @Bind(R.id.tv_recharge)
        TextView mReChangeTv;
        @Bind(R.id.tv_reverse_order_tips)
        TextView mReverseOrderTipsTv;

        @Bind(R.id.fl_button)
        FlexboxLayout mButtonLayout;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Listeners are attached once per holder. The clicked position comes from the view
            // tag, so they stay correct after the holder is rebound to another record.
            mSelectLayout.setOnClickListener(this::onSelectClick);
            mReChangeTv.setOnClickListener(this::onRechargeClick);
        }

        /**
         * 选择按钮被点击
         */
        @SensorsDataInstrumented
        private void onSelectClick(View view) {
            // This is an index into recordList, without the header offset.
            int position = (int) view.getTag();
            // 切换选择/不选择 radio button
            recordList.get(position)._selected_ = !recordList.get(position)._selected_;
            if (recordList.get(position)._selected_) {
                // The set and the record flag are updated together, so both agree after every
                // click.
                selectedPositions.add(position);
            } else {
                // The int is boxed, so this removes the matching Integer element rather than an
                // index.
                selectedPositions.remove(position);
            }

            if (itemsAllSelectListener != null) {
                // The listener hears the all-selected state after every toggle, whether or not
                // that state changed.
                itemsAllSelectListener.onAllSelectChanged(isAllSelected());
            }

            // The wrapper counts header rows first, so with one header, record 2 is refreshed at
            // wrapper position 3.
            recyclerAdapter.notifyItemChanged(position + recyclerAdapter.getHeaderCount());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * 充值按钮被点击
         */
        @SensorsDataInstrumented
        private void onRechargeClick(View view) {
            // Starts the recharge screen from the adapter's context. Nothing about the record is
            // passed.
            context.startActivity(new Intent(context, RechargeActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
