/*
 * Renders member-level cards, one per MemberCardInfo, with a background chosen by position and
 * side margins that center the first and last card on screen. Only a card flagged as the current
 * level shows its expiry, its recharge and consumption amounts for the period, and the rule link.
 * Each bind stores the position in the item view's tag. The click handlers in CardViewHolder read
 * that tag to find the card and pass it to the CardClickListener, while the rule link calls the
 * RuleClickListener. Listeners are read at click time, so they can be set before or after the
 * cards are bound.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BigMemberCenterEntity;

import java.util.List;

/**
 * 大会员中心会员等级卡片 Adapter
 *
 */

public class BigMemberCardAdapter extends RecyclerView.Adapter<BigMemberCardAdapter.CardViewHolder> {

    public static final int ITEM_TYPE = 1;

    private Context context;
    private List<BigMemberCenterEntity.MemberCardInfo> cardList;

    /**
     * Card backgrounds indexed by position, loaded once in the constructor from
     * R.array.BigMemberCardBgArray.
     */
    private TypedArray bgArray;
    /**
     * Pixel sizes computed once in the constructor; onBindViewHolder combines them into the edge
     * margin for the outer cards.
     */
    private int screenWidth;
    private int cardWidth;
    private int margin;

    public BigMemberCardAdapter(Context mContext, List<BigMemberCenterEntity.MemberCardInfo> cardList) {
        this.context = mContext;
        this.cardList = cardList;
        this.bgArray = mContext.getResources().obtainTypedArray(R.array.BigMemberCardBgArray);

        screenWidth = DensityUtils.getScreenWidth(mContext);
        cardWidth = DensityUtils.dpToPx(mContext, 335f);
        margin = DensityUtils.dpToPx(mContext, 6f);
    }

    @Override
    public int getItemCount() {
        if (EmptyCheckUtils.isListNotEmpty(cardList)) {
            return cardList.size();
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        BigMemberCenterEntity.MemberCardInfo cardInfo = cardList.get(position);

        // Card n takes entry n of the array; where that entry holds no resource,
        // big_member_card_v1 is used.
        holder.llMemberCard.setBackgroundResource(bgArray.getResourceId(position, R.drawable.big_member_card_v1));

        // The cast requires flMemberCard's parameters to be RecyclerView.LayoutParams, as they are
        // for a view the RecyclerView holds directly.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.flMemberCard.getLayoutParams();
        // Edge space that centers the first and the last card: half the screen minus half a card
        // minus the margin. Example at density 3 on a 1080px screen: 540 - 1005/2 - 18 = 540 - 502
        // - 18 = 20px, using integer division.
        int edgeMargin = screenWidth / 2 - cardWidth / 2 - margin;
        // With three cards, the left margins are edge, 6dp, 6dp and the right margins are 6dp,
        // 6dp, edge. With a single card, position 0 is both first and last and gets the edge
        // margin on both sides.
        layoutParams.leftMargin = position == 0 ? edgeMargin : margin;
        layoutParams.rightMargin = position == getItemCount() - 1 ? edgeMargin : margin;

        // setLayoutParams also requests a new layout, so the changed margins take effect for this
        // bind.
        holder.itemView.setLayoutParams(layoutParams);

        holder.tvLevelName.setText(cardInfo.productLevelDesc);

        holder.tvMemberTips.setText(cardInfo.levelGrowTitle);

        // Only a whetherCurLevel of 1 counts as current, and any other value hides the seven
        // views. Both branches set every one of them, because a recycled holder may still show the
        // previous card's state.
        if (1 == cardInfo.whetherCurLevel) {
            holder.tvCurrentLevel.setVisibility(View.VISIBLE);
            holder.tvDueToTime.setVisibility(View.VISIBLE);

            holder.tvConsumeAmount.setVisibility(View.VISIBLE);
            holder.tvRechargeAmount.setVisibility(View.VISIBLE);
            holder.tvRechargeText.setVisibility(View.VISIBLE);
            holder.tvConsumeText.setVisibility(View.VISIBLE);

            holder.tvMemberRule.setVisibility(View.VISIBLE);

            final String dueTiemFormat = context.getString(R.string.str_due_to_date_format);
            final String rmbUnitFormat = context.getString(R.string.str_rmb_unit_format);

            // String.format puts pastTime into the due-date pattern and, below, each period amount
            // into the RMB pattern, so the shown text depends on those string resources.
            holder.tvDueToTime.setText(String.format(dueTiemFormat, cardInfo.pastTime));

            holder.tvConsumeAmount.setText(String.format(rmbUnitFormat, cardInfo.curPeriodConsumeMoney));
            holder.tvRechargeAmount.setText(String.format(rmbUnitFormat, cardInfo.curPeriodChargeMoney));
        } else {
            holder.tvCurrentLevel.setVisibility(View.GONE);
            holder.tvDueToTime.setVisibility(View.GONE);

            holder.tvConsumeAmount.setVisibility(View.GONE);
            holder.tvRechargeAmount.setVisibility(View.GONE);
            holder.tvRechargeText.setVisibility(View.GONE);
            holder.tvConsumeText.setVisibility(View.GONE);

            holder.tvMemberRule.setVisibility(View.GONE);
        }

        // The click handlers read this position back. It is rewritten on each bind, so a reused
        // view points at the card it currently shows.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.big_member_card_item, parent, false);
        return new CardViewHolder(contentView);
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.fl_member_card)
        View flMemberCard;

        @Bind(R.id.ll_member_card)
        View llMemberCard;

        @Bind(R.id.tv_level_name)
        TextView tvLevelName;

        @Bind(R.id.tv_current_level)
        TextView tvCurrentLevel;

        @Bind(R.id.tv_due_to_time)
        TextView tvDueToTime;

        @Bind(R.id.tv_recharge_amount)
        TextView tvRechargeAmount;

        @Bind(R.id.tv_recharge_text)
        TextView tvRechargeText;

        @Bind(R.id.tv_consume_amount)
        TextView tvConsumeAmount;

        @Bind(R.id.tv_consume_text)
        TextView tvConsumeText;

        @Bind(R.id.tv_member_tips)
        TextView tvMemberTips;

        @Bind(R.id.tv_member_rule)
        TextView tvMemberRule;

        public CardViewHolder(@NonNull final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Each handler looks up the card at click time through the tag, then reports the click
            // to SensorsDataAutoTrackHelper whether or not a listener is set.
            tvMemberTips.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Without a CardClickListener, the tap is only tracked.
                    if (null != getTipsListener()) {
                        getTipsListener().onTipsClick(getCardList().get((Integer) itemView.getTag()));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            tvRechargeText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != getTipsListener()) {
                        getTipsListener().onRechargeClick(getCardList().get((Integer) itemView.getTag()));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            tvConsumeText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != getTipsListener()) {
                        getTipsListener().onConsumeClick(getCardList().get((Integer) itemView.getTag()));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            tvMemberRule.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The listener is called directly here, so setRuleClickListener must have run
                    // before the rule text can be tapped.
                    getRuleListener().onClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Receives the tapped card for the recharge, consumption and tips texts; it is installed
     * through setOnTipsClickListener.
     */
    public interface CardClickListener {
        void onRechargeClick(BigMemberCenterEntity.MemberCardInfo cardInfo);
        void onConsumeClick(BigMemberCenterEntity.MemberCardInfo cardInfo);
        void onTipsClick(BigMemberCenterEntity.MemberCardInfo cardInfo);
    }

    public interface RuleClickListener {
        void onClick();
    }

    private CardClickListener tipsListener;
    private RuleClickListener ruleListener;

    public void setOnTipsClickListener(CardClickListener listener) {
        this.tipsListener = listener;
    }

    public void setRuleClickListener(RuleClickListener ruleListener) {
        this.ruleListener = ruleListener;
    }

    private List<BigMemberCenterEntity.MemberCardInfo> getCardList() {
        return cardList;
    }

    private CardClickListener getTipsListener() {
        return tipsListener;
    }

    private RuleClickListener getRuleListener() {
        return ruleListener;
    }
}
