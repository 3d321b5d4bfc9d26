/*
 * Renders a list of StrengthRecordEntity.Item records in a RecyclerView, one item_strength_record
 * row per record. onCreateViewHolder inflates a row, and the Holder constructor binds its views
 * through ButterKnife. onBindViewHolder then fills in the contract number, state, dates, fee
 * lines, discount and coupon rows, the protocol link and the remark and countdown area. Rows are
 * recycled, so each view that one case shows is hidden or reset in the other case. Cancel and
 * confirm taps carry the row position as a view tag, and Holder.viewClick passes that item and
 * position to the listener given to setListener, if one is set.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.draletia.vvic.entity.StrengthRecordEntity;

import java.util.List;

/**
 * 实力记录
 */
public class StrengthRecordAdapter extends RecyclerView.Adapter<StrengthRecordAdapter.Holder> {

    /**
     * A value of 1 in isGift or isDeductionVasMoney means yes; any other value is treated as no.
     */
    private static final int ONE_FLAG = 1;
    private static final int ONE_VALUE = 1;
    /**
     * Only a verifyStatus equal to this value shows the confirm area with its cancel and confirm
     * buttons.
     */
    private static final int VERIFIED_STATUS = 5;
    /**
     * The list is kept as passed in, so changes the caller makes to it appear only after the
     * caller notifies the adapter.
     */
    private Context context;
    private List<StrengthRecordEntity.Item> items;
    /**
     * Stays null until setListener is called, and viewClick ignores taps while it is null.
     */
    private ItemActionListener listener;

    public StrengthRecordAdapter(Context context, List<StrengthRecordEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows and onBindViewHolder never
        // touches the list.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        StrengthRecordEntity.Item item = items.get(position);
        // The format resource takes one argument, the record's sn.
        holder.mContractNumTv.setText(String.format(context.getString(R.string.strength_record_num), item.sn));
        holder.mContractStateTv.setText(item.statusDesc);
        holder.mNameTv.setText(item.contentTypeDesc);
        //是否赠款
        if (item.isGift == ONE_FLAG) {
            holder.mGiftTv.setVisibility(View.VISIBLE);
        } else {
            holder.mGiftTv.setVisibility(View.GONE);
        }
        // Joins the begin and end times with a tilde, so "A" and "B" show as "A~B".
        holder.mDateTv.setText(String.format("%s~%s", EmptyCheckUtils.nullToEmpty(item.beginTime), EmptyCheckUtils.nullToEmpty(item.endTime)));
        holder.mContractAmountTv.setText(EmptyCheckUtils.nullToEmpty(item.money));
        //是否有增值服务减免
        // Both branches set the flags, the color and the cut-down visibility, because holders are
        // reused and would otherwise keep the previous item's look.
        if (item.isDeductionVasMoney == ONE_FLAG) {
            // setFlags replaces the whole paint flag set rather than adding to it, which is why
            // the else branch passes ANTI_ALIAS_FLAG alone to remove a strike-through left by an
            // earlier item.
            holder.mServiceFeeTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.mServiceFeeTv.setTextColor(Color.parseColor("#529CF8"));
            holder.mCutDownTv.setVisibility(View.VISIBLE);
        } else {
            holder.mServiceFeeTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            holder.mServiceFeeTv.setTextColor(ContextCompat.getColor(context, R.color.sign_up_sms_code_btn_enable));
            holder.mCutDownTv.setVisibility(View.GONE);
        }
        // authMoney is shown in both cases; only its style changes when the deduction applies.
        holder.mServiceFeeTv.setText(item.authMoney);
        //增值服务费用
        String rmbUnit = context.getString(R.string.str_price_rmb_unit);
        StringBuilder valueAddedService = new StringBuilder();
        // A null or empty vasMoney is shown as zero through the same unit format. For example
        // vasMoney "30" gives format(rmbUnit, "30") and a missing one gives format(rmbUnit, "0").
        if (TextUtils.isEmpty(item.vasMoney))
            valueAddedService.append(String.format(rmbUnit, "0"));
        else
            valueAddedService.append(String.format(rmbUnit, item.vasMoney));
        holder.mValueAddedFeeTv.setText(valueAddedService.toString());

        // When there is no discount the row is only hidden and its old text is left in place,
        // which does not matter while it stays hidden.
        if (TextUtils.isEmpty(item.discount)) {
            holder.llDiscount.setVisibility(View.GONE);
        } else {
            holder.llDiscount.setVisibility(View.VISIBLE);
            holder.tvDiscount.setText(item.discount);
        }

        // The coupon amount is shown through a format resource with one argument, and the row is
        // hidden when couponDiscount is empty.
        if (TextUtils.isEmpty(item.couponDiscount)) {
            holder.llCoupon.setVisibility(View.GONE);
        } else {
            holder.llCoupon.setVisibility(View.VISIBLE);
            holder.tvCoupon.setText(String.format(context.getString(R.string.str_coupon_discount_text), item.couponDiscount));
        }

        //是否展示确认信息
        holder.clConfirmInfo.setVisibility(item.verifyStatus == VERIFIED_STATUS ? View.VISIBLE : View.GONE);
        //商业协议
        SpannableString protocolStr = new SpannableString(context.getString(R.string.strength_record_protocol));
        // The spans use fixed character offsets into the protocol resource: the color span covers
        // 12 to 30 and the clickable span covers 11 to 30, with the end exclusive. The string must
        // therefore be at least 31 characters, or setSpan throws IndexOutOfBoundsException.
        protocolStr.setSpan(new ForegroundColorSpan(Color.parseColor("#529CF8")), 12, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // New span objects are made on every bind, so recycled rows never share a span.
        protocolStr.setSpan(new ClickableSpan() {

            @SensorsDataInstrumented
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the protocol screen through ARouter and passes "commercialprotocol" as its
                // url extra.
                ARouter.getInstance()
                        .build("/app/BusinessProtocolActivity")
                        .withString("url", "commercialprotocol")
                        .navigation();
                // Reports the tap to Sensors Data auto-tracking after the navigation starts.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super is not called, so ClickableSpan's default link styling, including its
                // underline, is not applied; only this color is set.
                ds.setColor(ContextCompat.getColor(context, R.color.main_tab_text_selected));
            }
        }, 11, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan, and the
        // link would not respond.
        holder.mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        holder.mProtocolTv.setText(protocolStr);
        //是否展示提示语
        holder.mLayoutRemark.setVisibility(TextUtils.isEmpty(item.remark) ? View.GONE : View.VISIBLE);
        //渲染提示语
        bindTipViews(holder, item);

        // The tag is the position at bind time, and viewClick relies on it, so the adapter must be
        // notified whenever the items change position.
        holder.mConfirmTv.setTag(position);
        holder.mCancelTv.setTag(position);
        // The cast works because onCreateViewHolder inflates the row with the RecyclerView as
        // parent, which gives it RecyclerView layout params.
        RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only the first row gets a 12dp top gap. Other positions reset it to 0, so a recycled
        // former first row loses the gap.
        marginLayoutParams.topMargin = position == 0 ? DensityUtils.dip2px(context, 12) : 0;
        // Setting the params again makes the changed margin take effect on the next layout.
        holder.itemView.setLayoutParams(marginLayoutParams);
    }

    /**
     * 渲染提示语
     */
    private void bindTipViews(Holder holder, StrengthRecordEntity.Item item) {
        // The first tip always shows. There are three outcomes: with no deadLine it shows the
        // whole remark, with a positive timeStamp it splits the remark around a running countdown,
        // and otherwise it shows the whole remark with deadLine highlighted.
        holder.mTip1Tv.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.deadLine)) {//如果倒计时对象为空
            holder.mTip1Tv.setText(item.remark);
            holder.mCountDownView.setVisibility(View.GONE);
            holder.mTip2Tv.setVisibility(View.GONE);
        } else {
            // A timeStamp of zero or below means no live countdown, so that case falls to the
            // highlight branch.
            if (item.timeStamp > 0) {//如果存在需要倒计时的时间戳
                holder.mCountDownView.setVisibility(View.VISIBLE);
                holder.mTip2Tv.setVisibility(View.VISIBLE);
                // remark is used here without a null check, so a record with a deadLine and a
                // positive timeStamp must also have a remark.
                if (item.remark.contains(item.deadLine)) {
                    int index = item.remark.indexOf(item.deadLine);
                    // The countdown stands in for the deadLine text. For example, remark "pay in
                    // 24h or cancel" with deadLine "24h" gives index 7, so tip one shows "pay in "
                    // and tip two shows " or cancel".
                    holder.mTip1Tv.setText(item.remark.substring(0,index));
                    holder.mTip2Tv.setText(item.remark.substring(index + item.deadLine.length()));
                    // The countdown starts only when the split succeeds. Otherwise the countdown
                    // is hidden and the whole remark is shown as plain text.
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
                // With no positive timeStamp the deadLine text stays inside the remark, and it is
                // passed to the shared highlight helper with a color resource.
                StringUtils.highlightAllOccurrences(
                        context,
                        holder.mTip1Tv,
                        item.remark,
                        item.deadLine,
                        R.color.return_request_submit_btn_enable);
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes its layout params from the RecyclerView while the
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_strength_record, parent, false);
        return new Holder(view);
    }

    /**
     * Can be called at any time, because viewClick reads the field on every tap.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * The class is inner rather than static so viewClick can reach the adapter's items and
     * listener.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_contract_num)
        TextView mContractNumTv;
        @Bind(R.id.tv_contract_state)
        TextView mContractStateTv;
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.tv_gift)
        TextView mGiftTv;
        @Bind(R.id.tv_date)
        TextView mDateTv;
        @Bind(R.id.tv_contract_amount)
        TextView mContractAmountTv;
        @Bind(R.id.ll_service_fee)
        LinearLayout llServiceFee;
        @Bind(R.id.tv_cut_down)
        TextView mCutDownTv;
        @Bind(R.id.tv_service_fee)
        TextView mServiceFeeTv;
        @Bind(R.id.ll_value_added_fee)
        LinearLayout llValueAddedFee;
        @Bind(R.id.tv_value_added_fee)
        TextView mValueAddedFeeTv;
        @Bind(R.id.ll_discount)
        LinearLayout llDiscount;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.ll_coupon)
        LinearLayout llCoupon;
        @Bind(R.id.tv_coupon)
        TextView tvCoupon;
        @Bind(R.id.cl_confirm_info)
        ConstraintLayout clConfirmInfo;
        @Bind(R.id.tv_cancel)
        TextView mCancelTv;
        @Bind(R.id.tv_confirm)
        TextView mConfirmTv;
        @Bind(R.id.tv_protocol)
        TextView mProtocolTv;
        @Bind(R.id.ll_remark)
        LinearLayout mLayoutRemark;
        @Bind(R.id.countdown_view)
        CountdownView mCountDownView;
        @Bind(R.id.tv_tip_1)
        TextView mTip1Tv;
        @Bind(R.id.tv_tip_2)
        TextView mTip2Tv;

        public Holder(View view) {
            super(view);
            // Fills the fields below through the matching ViewBinder, which also attaches the
            // cancel and confirm click listeners.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.tv_cancel, R.id.tv_confirm})
        public void viewClick(View view) {
            // Reads back the Integer tag set in onBindViewHolder.
            int position = (int) view.getTag();
            switch (view.getId()) {
                case R.id.tv_cancel:
                    // With no listener set, the tap is dropped without any effect.
                    if (StrengthRecordAdapter.this.listener == null) return;
                    StrengthRecordAdapter.this.listener.onCancel(items.get(position), position);
                    break;
                case R.id.tv_confirm:
                    if (StrengthRecordAdapter.this.listener == null) return;
                    StrengthRecordAdapter.this.listener.onConfirm(items.get(position), position);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Both callbacks receive the tapped record and the position stored on the button at bind time.
     */
    public interface ItemActionListener {
        void onConfirm(StrengthRecordEntity.Item item, int position);

        void onCancel(StrengthRecordEntity.Item item, int position);
    }
}
