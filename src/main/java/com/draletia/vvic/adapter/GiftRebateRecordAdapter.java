/*
 * Shows gift rebate records in a RecyclerView, one row per DataListBean. onCreateViewHolder
 * inflates the row and Holder binds its views; onBindViewHolder then writes name, date, amounts,
 * reason, usage and expiry text from the bean, and picks a source badge through RebateIcon from
 * the bean's addRebateSourceType. Most optional views are set in both branches because rows are
 * recycled and would otherwise keep the previous record's state.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.GiftAmountDetailEntity;

import java.util.List;

public class GiftRebateRecordAdapter
        extends RecyclerView.Adapter<GiftRebateRecordAdapter.Holder> {

    /**
     * The list is kept as passed in, not copied, so the adapter reads the caller's list directly.
     */
    private Context                       mContext;
    private List<GiftAmountDetailEntity.DataListBean> mDataList;

    public GiftRebateRecordAdapter(Context context, List<GiftAmountDetailEntity.DataListBean> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GiftAmountDetailEntity.DataListBean bean = mDataList.get(position);
        // The last row gets a drawable with rounded bottom corners and all others plain white;
        // with three records, positions 0 and 1 are white and position 2 uses the drawable.
        if (position < mDataList.size() - 1) {
            holder.mContentLayout.setBackgroundColor(Color.WHITE);
        } else {
            holder.mContentLayout.setBackgroundResource(R.drawable.common_shape_corners_bottom_white);
        }
        holder.mRebateNameTv.setText(EmptyCheckUtils.nullToEmpty(
                bean.rebateTypeName));
        // An empty or null date clears the text instead of formatting an empty value, which also
        // wipes a date left by a recycled row.
        if (!TextUtils.isEmpty(bean.rebateDate)) {
            holder.mRebateDataTv.setText(String.format(mContext.getString(R.string.str_format_rebate_data),
                    bean.rebateDate));
        } else {
            holder.mRebateDataTv.setText("");
        }
        holder.mRebateAmountTv.setText(EmptyCheckUtils.nullToEmpty(
                bean.rebateAmount));
        // Without an added amount, the same format is filled with the zero_point string, so this
        // line always shows a value.
        if (!TextUtils.isEmpty(bean.addRebateAmount)) {
            holder.mAddAmountTv.setText(String.format(mContext.getString(R.string.str_format_add_rebate),
                    bean.addRebateAmount));
        } else {
            holder.mAddAmountTv.setText(String.format(mContext.getString(R.string.str_format_add_rebate),
                    mContext.getString(R.string.zero_point)));
        }

        // The reason line is shown only when a reason name exists, and otherwise hidden with GONE
        // so it takes no space.
        if (!TextUtils.isEmpty(bean.rebateReasonName)) {
            holder.mRebateReasonTv.setVisibility(View.VISIBLE);
            String string = mContext.getString(R.string.str_gift_reason_format_text);
            holder.mRebateReasonTv.setText(String.format(string, bean.rebateReasonName));
        } else {
            holder.mRebateReasonTv.setVisibility(View.GONE);
        }

        RebateIcon rebateIcon = RebateIcon.getIconByType(bean.addRebateSourceType);
        // Codes 1 to 10 show the badge with that entry's icon and give the added-amount text its
        // colour; NOTHING, which also covers any unknown code, hides the badge and leaves the
        // added-amount background unchanged.
        switch (rebateIcon) {
            case VIP:
            case STRENGTH:
            case GOLD:
            case KA:
            case V1:
            case V2:
            case V3:
            case V4:
            case V5:
            case V6:
                holder.mRebateBgLayout.setVisibility(View.VISIBLE);
                holder.mRebateTypeIv.setImageResource(rebateIcon.iconRes);
                holder.mAddAmountTv.setBackgroundColor(ContextCompat.getColor(mContext, rebateIcon.colorRes));
                break;
            default:
                holder.mRebateBgLayout.setVisibility(View.GONE);
        }

        // Usage and expiry are always formatted, with null fields turned into empty strings first.
        String str = mContext.getString(R.string.str_use_format_text);
        holder.mRebateUsageTv.setText(String.format(str, EmptyCheckUtils.nullToEmpty(bean.rebateUsageName)));

        holder.mExpireDateTv.setText(String.format(mContext.getString(R.string.str_format_expire_date),
                EmptyCheckUtils.nullToEmpty(bean.rebateAmountExpireDate)));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take layout params suited to the
        // RecyclerView while leaving the attach to it.
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.gift_rebate_record_item_layout,
                        parent,
                        false);
        return new Holder(itemView);
    }

    /**
     * Maps the numeric addRebateSourceType to a badge drawable and a colour resource; NOTHING's
     * zero resource ids are never read, because the switch in onBindViewHolder only uses resources
     * for the other entries.
     */
    private enum RebateIcon {
        NOTHING(0, 0, 0),
        VIP(1, R.drawable.icon_shop_vip, R.color.color_fff5e4),
        STRENGTH(2, R.drawable.icon_strength_quality, R.color.color_fff1f4),
        GOLD(3, R.drawable.icon_gold_shop, R.color.color_fff5e4),
        KA(4, R.drawable.icon_ka_shop, R.color.color_fff9e7),
        V1(5, R.drawable.big_member_ctp_tag_v1, R.color.color_fff5e4),
        V2(6, R.drawable.big_member_ctp_tag_v2, R.color.color_fff5e4),
        V3(7, R.drawable.big_member_ctp_tag_v3, R.color.color_fff5e4),
        V4(8, R.drawable.big_member_ctp_tag_v4, R.color.color_fff5e4),
        V5(9, R.drawable.big_member_ctp_tag_v5, R.color.color_fff5e4),
        V6(10, R.drawable.big_member_ctp_tag_v6, R.color.color_fff5e4);

        public int type;
        public int iconRes;
        public int colorRes;

        RebateIcon(int type, int iconRes, int colorRes) {
            this.type = type;
            this.iconRes = iconRes;
            this.colorRes = colorRes;
        }

        /**
         * Scans values() in declaration order and returns the first entry whose type matches: 7
         * gives V3, 0 gives NOTHING through its own entry, and 11 or -1 match nothing and fall
         * back to NOTHING.
         */
        public static RebateIcon getIconByType(int type) {
            RebateIcon[] rebateIcons = RebateIcon.values();
            for (RebateIcon icon : rebateIcons) {
                if (icon.type == type) {
                    return icon;
                }
            }
            return NOTHING;
        }
    }

    /**
     * Fields are package-visible so the binder can assign them, and they are filled in the
     * constructor before onBindViewHolder uses them.
     */
    class Holder
            extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_content)
        ConstraintLayout mContentLayout;
        @Bind(R.id.view_divider)
        View             mDividerView;
        @Bind(R.id.tv_rebate_name)
        TextView         mRebateNameTv;
        @Bind(R.id.tv_rebate_data)
        TextView         mRebateDataTv;
        @Bind(R.id.tv_rebate_amount)
        TextView         mRebateAmountTv;
        @Bind(R.id.ll_rebate_bg)
        LinearLayout     mRebateBgLayout;
        @Bind(R.id.iv_rebate_type)
        ImageView        mRebateTypeIv;
        @Bind(R.id.tv_add_amount)
        TextView         mAddAmountTv;
        @Bind(R.id.tv_rebate_usage)
        TextView         mRebateUsageTv;
        @Bind(R.id.tv_expire_date)
        TextView         mExpireDateTv;
        @Bind(R.id.tv_rebate_reason)
        TextView         mRebateReasonTv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
