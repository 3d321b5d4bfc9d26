/*
 * Shows advertising-slot records in a RecyclerView in one of two modes fixed at construction. In
 * to-pay mode each row is an order item with contract number, state, amount, coupon, a remark with
 * an optional countdown, a clickable protocol link, an expandable list of plans and cancel/confirm
 * buttons. In the other mode each row is one contract with its name, gift label or price, and date
 * range. onCreateViewHolder picks the holder from the mode and onBindViewHolder dispatches on the
 * holder class. Taps go out through ItemActionListener, with row positions carried in view tags
 * and each item's expanded state kept on the item itself.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.ui.countdownview.CountdownView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.AdvertiseRecordEntity;
import com.draletia.vvic.ui.view.AdvertiseRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 广告位记录适配器
 */
public class AdvertiseRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mode values for the type field, with TYPE_TO_PAY also the default.
     */
    private static final int TYPE_TO_PAY =1;
    private static final int TYPE_OTHER = 2;
    /**
     * The verifyStatus value that makes the confirm-info area visible.
     */
    private static final int STATUS_CONFIRM=5;

    /**
     * items backs to-pay mode and contracts backs the other mode. Either may be null, which
     * getItemCount treats as empty. The references are stored as passed, so the caller's later
     * changes show on the next bind.
     */
    private List<AdvertiseRecordEntity.Item> items;
    private List<AdvertiseRecordEntity.Contract> contracts;


    private Context context;
    private int type = TYPE_TO_PAY;

    /**
     * Optional. Every call site checks it for null first, so with no listener a tap only changes
     * the UI.
     */
    private ItemActionListener listener;

    /**
     * Any type value other than TYPE_TO_PAY puts the adapter in the other mode, because every
     * check compares against TYPE_TO_PAY alone.
     */
    public AdvertiseRecordAdapter(Context context, int type, List<AdvertiseRecordEntity.Item> items, List<AdvertiseRecordEntity.Contract> contracts) {
        this.context = context;
        this.type = type;
        this.items = items;
        this.contracts = contracts;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Builds one child row per plan. With more than two plans, only the first two stay visible
     * until expanded. For example, with 5 plans, row 1 shows a count of 5, and rows 2, 3 and 4 are
     * hidden and collected into rowMoreViews. With exactly 2 plans, no count is shown and nothing
     * is hidden. A null or empty list hides the whole container.
     */
    private void renderPlans(List<AdvertiseRecordEntity.Plans> orderPlanResponse, LinearLayout container, int positon) {
        if (EmptyCheckUtils.isCollectionEmpty(orderPlanResponse)) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        // Drops child rows left from an earlier bind of this recycled container. Without it, plans
        // would pile up on every rebind.
        container.removeAllViews();

        // Holds the views hidden for this row. expandPlans reveals those of the tapped row.
        List<View> rowMoreViews = new ArrayList<>();

        for (int i = 0; i < orderPlanResponse.size(); i++) {
            AdvertiseRecordEntity.Plans plans = orderPlanResponse.get(i);

            // Child views are created anew on every bind, so the more-click closure below always
            // refers to this bind's hidden views.
            AdvertiseRecordView childView = new AdvertiseRecordView(context);
            childView.setRecordData(plans.orderPlanDesc, plans.isGift == 1, plans.orderPlanAmount, plans.beginTime + "~" + plans.endTime,plans.discount);
            //大于两个时显示展开的数量
            if (orderPlanResponse.size() > 2 && i == 1) {

                // The count badge appears only while the item is still collapsed. Once isShowMore
                // is set, a rebind hides the badge and leaves every plan visible.
                if (!items.get(positon).isShowMore) {
                    childView.setNumLayOut(orderPlanResponse.size());

                } else {
                    childView.hideNumLayout();
                }
                //展开视图时,记录数据
                childView.setMoreClickListener(() -> expandPlans(rowMoreViews, positon));

            }
            if (i > 1 && !items.get(positon).isShowMore) {
                rowMoreViews.add(childView);
                childView.setVisibility(View.GONE);
            }

            container.addView(childView);
        }
    }

    /**
     * Shows moreViews, the tapped row's views that renderPlans hid after the second plan
     * (存储第二条之后被隐藏的子View,便于展开时显示). The flag is stored on the item so the expanded
     * state survives when the row is rebound or recycled.
     */
    private void expandPlans(List<View> moreViews, int positon) {
        for (View moreView : moreViews) {
            moreView.setVisibility(View.VISIBLE);
        }
        //记录点击展开的item position
        items.get(positon).isShowMore = true;
        if (null != listener) listener.onMoreClick(positon);

    }


    /**
     * The viewType argument is ignored. Every holder follows the adapter-wide type, which matches
     * getItemCount counting a single list.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (type == TYPE_TO_PAY) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_advertise_record, viewGroup, false);
            return new ToPayHolder(view);

        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_advertise_record_other, viewGroup, false);
            return new OtherHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // For example, in to-pay mode with 3 items and 10 contracts this returns 3, and the
        // contracts list is never read.
        return type == TYPE_TO_PAY ? (items != null ? items.size() : 0) : (contracts != null ? contracts.size() : 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // Dispatch by holder class matches onCreateViewHolder, so in to-pay mode i indexes items
        // and otherwise indexes contracts.
        if (viewHolder instanceof ToPayHolder) {
            AdvertiseRecordEntity.Item item = items.get(i);

            ToPayHolder holder = (ToPayHolder) viewHolder;
            holder.mContractNumTv.setText(String.format(context.getString(R.string.strength_record_num), item.sn));
            holder.mContractStateTv.setText(item.statusDesc);

            // Passes the adapter position so the plan rows can read and set this item's isShowMore
            // flag.
            renderPlans(item.cptOrderPlanResponses, holder.mLayoutContainer, i);

            holder.mContractAmountTv.setText(EmptyCheckUtils.nullToEmpty(item.money));

            // A null or empty coupon discount hides the whole coupon row. Otherwise the discount
            // is inserted into the format string.
            if (TextUtils.isEmpty(item.couponDiscount)) {
                holder.llCoupon.setVisibility(View.GONE);
            } else {
                holder.llCoupon.setVisibility(View.VISIBLE);
                holder.tvCoupon.setText(String.format(context.getString(R.string.str_coupon_discount_text), item.couponDiscount));
            }

            holder.clConfirmInfo.setVisibility(item.verifyStatus == STATUS_CONFIRM?View.VISIBLE:View.GONE);

            holder.mLayoutRemark.setVisibility(!TextUtils.isEmpty(item.remark) ? View.VISIBLE : View.GONE);

            bindTips(holder, item);

            SpannableString spannableString = new SpannableString(context.getString(R.string.strength_record_protocol));
            // This colour span and the clickable span below both cover characters 11 to 31 of the
            // protocol string, so that resource must be at least 31 characters long or setSpan
            // throws.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#529CF8")), 11, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Sets only the colour, so the link is drawn without the underline that
                    // ClickableSpan adds by default.
                    ds.setColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
                }

                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View widget) {
                    // Opens the protocol screen through ARouter's path-based navigation, passing
                    // the url extra.
                    ARouter.getInstance().build("/app/BusinessProtocolActivity")
                            .withString("url", "commercialprotocol")
                            .navigation();
                    // Reports the click to the Sensors Analytics auto-track helper.
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }
            };
            spannableString.setSpan(clickableSpan, 11, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
            holder.mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
            holder.mProtocolTv.setText(spannableString);

            // Both buttons carry the bound position as a tag, and ToPayHolder.viewClick reads it
            // back as an Integer to pick the item.
            holder.mConfirmTv.setTag(i);
            holder.mCancelTv.setTag(i);

        } else {
            AdvertiseRecordEntity.Contract contract = contracts.get(i);

            OtherHolder holder = (OtherHolder) viewHolder;
            holder.mNameTv.setText(EmptyCheckUtils.nullToEmpty(contract.orderPlanDesc));
            // isGift equal to 1 shows the gift label instead of the price, and any other value
            // shows the price.
            holder.mGiftTv.setVisibility(contract.isGift == 1 ? View.VISIBLE : View.GONE);
            holder.mPriceTv.setVisibility(contract.isGift == 1 ? View.GONE : View.VISIBLE);
            holder.mPriceTv.setText(EmptyCheckUtils.nullToEmpty(contract.orderAmount));
            // Null begin or end times become empty strings, so a missing end time leaves the begin
            // time followed only by ~.
            holder.mDateTv.setText(String.format("%s~%s", EmptyCheckUtils.nullToEmpty(contract.beginTime), EmptyCheckUtils.nullToEmpty(contract.endTime)));
        }

        // Only the first row gets a 12dp top margin. Every other row is set back to 0 explicitly
        // because a recycled view may still carry the first row's margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        layoutParams.topMargin = i == 0 ? DensityUtils.dpToPx(context, 12.0F) : 0;
        viewHolder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Chooses one of three tip layouts from deadLine and timeStamp. With no deadLine, only the
     * remark is shown. With a positive timeStamp, the remark is split around deadLine with a
     * running countdown in between. Otherwise the remark is shown with each occurrence of deadLine
     * highlighted.
     */
    private void bindTips(ToPayHolder holder, AdvertiseRecordEntity.Item item) {
        // Tip 1 is visible in every branch, while the countdown and tip 2 stay visible only in the
        // split case.
        holder.mTip1Tv.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.deadLine)) {
            holder.mTip1Tv.setText(item.remark);

            holder.mCountDownView.setVisibility(View.GONE);
            holder.mTip2Tv.setVisibility(View.GONE);

        } else {
            if (item.timeStamp > 0) {
                holder.mCountDownView.setVisibility(View.VISIBLE);
                holder.mTip2Tv.setVisibility(View.VISIBLE);
                // The split happens only when remark contains deadLine. Otherwise, the plain
                // remark is shown without the countdown.
                if (item.remark.contains(item.deadLine)) {
                    // For remark "pay in XX or cancel" with deadLine "XX", position is 7, tip 1
                    // gets "pay in " and tip 2 gets " or cancel", and the countdown stands in for
                    // XX. Only the first occurrence is split.
                    int position = item.remark.indexOf(item.deadLine);

                    holder.mTip1Tv.setText(item.remark.substring(0, position));
                    holder.mTip2Tv.setText(item.remark.substring(position + item.deadLine.length()));

                    // start receives timeStamp unchanged, and only a positive value reaches this
                    // branch.
                    holder.mCountDownView.start(item.timeStamp);
                } else {
                    holder.mTip1Tv.setText(item.remark);
                    holder.mCountDownView.setVisibility(View.GONE);
                    holder.mTip2Tv.setVisibility(View.GONE);
                }

            } else {
                holder.mTip1Tv.setText(item.remark);

                holder.mCountDownView.setVisibility(View.GONE);
                holder.mTip2Tv.setVisibility(View.GONE);
                // With no countdown to show, every occurrence of the deadline in the remark is
                // coloured instead.
                StringUtils.highlightAllOccurrences(context, holder.mTip1Tv, item.remark, item.deadLine, R.color.return_request_submit_btn_enable);
            }
        }
    }

    /**
     * Row holder for to-pay mode. As an inner class it reads the adapter's listener and items
     * directly.
     */
    class ToPayHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_contract_num)
        TextView mContractNumTv;
        @Bind(R.id.tv_contract_state)
        TextView mContractStateTv;
        @Bind(R.id.ll_remark)
        LinearLayout mLayoutRemark;
        @Bind(R.id.countdown_view)
        CountdownView mCountDownView;
        @Bind(R.id.ll_coupon)
        LinearLayout llCoupon;
        @Bind(R.id.tv_coupon)
        TextView tvCoupon;
        @Bind(R.id.tv_tip_1)
        TextView mTip1Tv;
        @Bind(R.id.tv_tip_2)
        TextView mTip2Tv;
        @Bind(R.id.ll_container)
        LinearLayout mLayoutContainer;
        @Bind(R.id.tv_contract_amount)
        TextView mContractAmountTv;
        @Bind(R.id.cl_confirm_info)
        ConstraintLayout clConfirmInfo;
        @Bind(R.id.tv_cancel)
        TextView mCancelTv;
        @Bind(R.id.tv_confirm)
        TextView mConfirmTv;
        @Bind(R.id.tv_protocol)
        TextView mProtocolTv;

        ToPayHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields and hooks up the @OnClick handler. The fields can be used
            // only after this call.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_cancel, R.id.tv_confirm})
        public void viewClick(View view) {
            // The tag holds the position given to the last onBindViewHolder call for this holder.
            int position = (Integer) view.getTag();
            switch (view.getId()) {
                case R.id.tv_cancel:
                    if (listener == null) return;
                    listener.onCancel(items.get(position), position);
                    break;

                case R.id.tv_confirm:
                    if (listener == null) return;
                    listener.onConfirm(items.get(position), position);
                    break;
            }
        }
    }

    /**
     * Row holder for the other mode. It has no click handling.
     */
    class OtherHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.tv_gift)
        TextView mGiftTv;
        @Bind(R.id.tv_price)
        TextView mPriceTv;
        @Bind(R.id.tv_date)
        TextView mDateTv;

        OtherHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for row actions, each given the adapter position. The confirm and cancel calls
     * also receive the entry of items at that position. onMoreClick fires only after the hidden
     * plans are shown and isShowMore is set.
     */
    public interface ItemActionListener {

        void onConfirm(AdvertiseRecordEntity.Item data, int positon);

        void onMoreClick(int positon);

        /**
         * 取消申请
         */
        void onCancel(AdvertiseRecordEntity.Item data, int positon);
    }
}
