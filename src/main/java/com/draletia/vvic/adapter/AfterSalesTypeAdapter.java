/*
 * Shows the after-sales options (refund, exchange) as cards and sends a tap to the matching apply
 * screen through ARouter. Entries of type 2 change both their look and their tap target according
 * to memberMode and member, which callers supply through setMemberMode and setMember.
 * onBindViewHolder stores each row's position as the item view's tag. The click listener, attached
 * once when the holder is created, reads that tag back to find the tapped entry, so binding must
 * have run before a tap can be handled.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.AfterSalesTypeEntity;

import java.util.List;

public class AfterSalesTypeAdapter extends RecyclerView.Adapter<AfterSalesTypeAdapter.AfterSalesTypeViewHolder> {

    /**
     * In this mode a type-2 card is drawn as a locked entrance with the lock icon and the member
     * hint, and tapping it opens nothing.
     */
    private static final int MODE_LOCKED = 2; // 会员可用。但用户身份未达到要求
    /**
     * In this mode a type-2 card is a fixed 82dp member entrance, and tapping it opens the member
     * refund screen with member passed as JSON.
     */
    private static final int MODE_MEMBER = 3;// 会员可用，用户达到申请条件
    private Context context;
    private List<AfterSalesTypeEntity.ListBean> types;
    private AfterSalesTypeEntity.Member member;
    /**
     * Starts at 0. Binding gives every value other than 2 or 3 the default card. On tap, every
     * value other than 2 or 3 (including 1, the non-member case) opens the plain refund screen.
     */
    private int memberMode = 0; // 会员模式

    public AfterSalesTypeAdapter(Context context, List<AfterSalesTypeEntity.ListBean> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never indexes into it.
        return types == null ? 0 : types.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AfterSalesTypeViewHolder holder, int position) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) holder.contentLayout.getLayoutParams();
        // The margin is set on every bind, including the reset to 0, because holders are recycled.
        // Without the reset, a holder that once showed row 0 would keep its 16dp gap at a later
        // position.
        marginLayoutParams.topMargin = position == 0 ? DensityUtils.dpToPx(context, 16) : 0;
        // A null entry skips all binding, so the recycled holder keeps its previous text, styling
        // and position tag.
        AfterSalesTypeEntity.ListBean listBean = types.get(position);
        if (listBean != null) {
            // The entry image is requested first; in the locked case it is overwritten further
            // down by the lock drawable.
            ImageLoader.getInstance()
                    .loadUrl(context, listBean.image)
                    .into(holder.iconView);

            holder.titleView.setText(listBean.typeName);
            holder.descView.setText(listBean.typeDesc);

            // 标记
            holder.itemView.setTag(position);

            // 会员处理
            ViewGroup.MarginLayoutParams contentLayoutParams = (RecyclerView.LayoutParams) holder.contentLayout.getLayoutParams();
            // Only type 2 depends on membership. Every branch sets the same five properties
            // (height, background, hint visibility, title colour, arrow visibility) so that a
            // recycled holder never keeps the look of another branch.
            if (listBean.type == 2) {
                if (memberMode == MODE_LOCKED) {
                    // 用户未达到要求，限制入口大小
                    contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.contentLayout.setBackgroundResource(R.drawable.vipcard_entrance);
                    holder.noMemberLayout.setVisibility(View.VISIBLE);
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.lib_base_color_white));
                    holder.arrowView.setVisibility(View.GONE);

                    // With no member, the hint text is not written and keeps whatever it held from
                    // an earlier bind.
                    if (member != null) {
                        holder.noMemberPointView.setText(member.normalDesc);
                    }
                    // This load targets the same icon view as the URL load above, so the lock
                    // drawable replaces the entry image on locked cards.
                    ImageLoader.getInstance()
                            .loadResource(context, R.drawable.icon_lock)
                            .into(holder.iconView);

                } else if (memberMode == MODE_MEMBER) {
                    // 会员
                    contentLayoutParams.height = DensityUtils.dpToPx(context, 82);
                    holder.contentLayout.setBackgroundResource(R.drawable.vipcard_entrance);
                    holder.noMemberLayout.setVisibility(View.GONE);
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.lib_base_color_white));
                    holder.arrowView.setVisibility(View.VISIBLE);
                } else {
                    // 默认
                    contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.contentLayout.setBackgroundResource(R.drawable.lib_base_re_ffffff_7dp);
                    holder.noMemberLayout.setVisibility(View.GONE);
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.lib_base_color_title));
                    holder.arrowView.setVisibility(View.VISIBLE);
                }
            } else {
                // 默认
                contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.contentLayout.setBackgroundResource(R.drawable.lib_base_re_ffffff_7dp);
                holder.noMemberLayout.setVisibility(View.GONE);
                holder.titleView.setTextColor(context.getResources().getColor(R.color.lib_base_color_title));
                holder.arrowView.setVisibility(View.VISIBLE);
            }
            // The height and top margin were both changed on the same params object, and assigning
            // it back makes the new size take effect.
            holder.contentLayout.setLayoutParams(contentLayoutParams);
        }
    }

    @NonNull
    @Override
    public AfterSalesTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the item RecyclerView layout params while
        // leaving the attaching to RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.m_physical_after_sales_type_item_layout, parent, false);
        return new AfterSalesTypeViewHolder(itemView);
    }

    class AfterSalesTypeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        ImageView iconView;
        TextView titleView;
        TextView descView;
        ImageView arrowView;
        LinearLayout noMemberLayout;
        TextView noMemberPointView;
        TextView checkRuleView;

        public AfterSalesTypeViewHolder(View itemView) {
            super(itemView);

            contentLayout = itemView.findViewById(R.id.ll_content);
            iconView = itemView.findViewById(R.id.iv_img);
            titleView = itemView.findViewById(R.id.tv_type);
            descView = itemView.findViewById(R.id.tv_desc);
            arrowView = itemView.findViewById(R.id.iv_right_arrow);
            noMemberLayout = itemView.findViewById(R.id.ll_no_member);
            noMemberPointView = itemView.findViewById(R.id.tv_no_member_point);
            checkRuleView = itemView.findViewById(R.id.tv_check_member_rule);

            // Each listener is set once per holder rather than per bind; the entry is found at tap
            // time from the tag that onBindViewHolder wrote.
            itemView.setOnClickListener(view -> onItemClick(view));

            checkRuleView.setOnClickListener(view -> onCheckRuleClick(view));
        }

        @SensorsDataInstrumented
        private void onItemClick(View view) {
            // The tag is the Integer stored during binding and is unboxed here; it reflects the
            // position at the last bind.
            int position = (int) view.getTag();
            // 售后类型
            AfterSalesTypeEntity.ListBean listBean = types.get(position);
            if (listBean != null) {
                if (listBean.type == 2) {
                    // 退款
                    if (memberMode == 1) {
                        // 非会员：退款
                        ARouter.getInstance()
                                .build("/physical/PhysicalApplyRefundActivity")
                                .navigation();
                    } else if (memberMode == MODE_MEMBER) {
                        // 会员
                        if (member != null) {
                            // When member is null, nothing opens, but the refund click below is
                            // still tracked.
                            ARouter.getInstance()
                                    .build("/physical/PhysicalApplyRefundMemberActivity")
                                    .withString("mMemberInfoStr", JsonUtils.toJson2(member))
                                    .navigation();
                        }
                    } else if (memberMode == MODE_LOCKED) {
                        // 会员，但是用户未达到要求，不跳转
                    } else {
                        // 其他情况跳转到非会员申请退款
                        ARouter.getInstance()
                                .build("/physical/PhysicalApplyRefundActivity")
                                .navigation();
                    }

                    // The refund click is reported for every memberMode, including the locked case
                    // that does not navigate.
                    MinerixTracking.trackClickInSection(context,
                            "user_refund_method",
                            "c_refund_method",
                            "refund");
                } else if (listBean.type == 3) {
                    // 换货
                    ARouter.getInstance()
                            .build("/physical/PhysicalApplyExchangeActivity")
                            .navigation();

                    MinerixTracking.trackClickInSection(context,
                            "user_refund_method",
                            "c_refund_method",
                            "rechange");
                }
            }
            // Runs on every tap, whatever the entry, type or mode.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private static void onCheckRuleClick(View view) {
            ARouter.getInstance()
                    .build("/physical/MemberCentreActivity")
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Does not refresh the list; bound rows keep their old hint text until the caller rebinds
     * them.
     */
    public void setMember(AfterSalesTypeEntity.Member member) {
        this.member = member;
    }

    /**
     * Neither binding nor tap routing sees the new mode until rows are rebound, which this setter
     * does not trigger.
     */
    public void setMemberMode(int memberMode) {
        this.memberMode = memberMode;
    }
}
