/*
 * Shows a feed of subject cards, each with a cover image and up to four goods previews with
 * prices. onBindViewHolder sets the card's top margin, loads images through ImageLoader, fills the
 * preview slots from the subject's items and stores the row position as the item view's tag. A tap
 * reads that tag back and opens the subject's routed screen with its id and name. It then sends a
 * click event carrying the subject id, its index and its request and expose numbers. The list is
 * shared with the caller and read on both bind and click.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SubjectFlowInfoEntity;

import java.util.List;

public class SubjectFlowAdapter extends RecyclerView.Adapter<SubjectFlowAdapter.SubjectViewHolder> {

    private Context context;
    private List<SubjectFlowInfoEntity.SubjectInfoVoListBean> subjectList;

    public SubjectFlowAdapter(Context context, List<SubjectFlowInfoEntity.SubjectInfoVoListBean> subjectList) {
        this.context = context;
        this.subjectList = subjectList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return subjectList != null ? subjectList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectViewHolder holder, int position) {
        holder.itemView.setTag(position);
        SubjectFlowInfoEntity.SubjectInfoVoListBean subject;
        // The first card gets a 2dp top margin and every later card 12dp; both branches set it
        // because a recycled holder keeps the margin from whatever position it last showed.
        if (position == 0) {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.contentCard.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dip2px(context, 2f);
            holder.contentCard.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.contentCard.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dip2px(context, 12f);
            holder.contentCard.setLayoutParams(layoutParams);
        }
        subject = subjectList.get(position);
        ImageLoader.getInstance().loadUrl(context, subject.indexImage).into(holder.subjectImage);
        // A null items list counts as zero goods, so every preview slot is hidden.
        int shopCount = subject.items == null ? 0 : subject.items.size();
        // Slot n is shown only when there are more than n items, so two items fill slots 0 and 1
        // and leave 2 and 3 invisible; items past the fourth are not shown.
        if (shopCount > 0) {
            holder.shop0Layout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadUrl(context, subject.items.get(0).indexImageUrl).into(holder.shop0Image);
            // The price is inserted into the format string resource, so the wording around the
            // number comes from that resource.
            holder.shop0Price.setText(String.format(context.getString(R.string.m_physical_subject_shop_price_format), subject.items.get(0).price));
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
            holder.shop0Layout.setVisibility(View.INVISIBLE);
        }
        if (shopCount > 1) {
            holder.shop1Layout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadUrl(context, subject.items.get(1).indexImageUrl).into(holder.shop1Image);
            holder.shop1Price.setText(String.format(context.getString(R.string.m_physical_subject_shop_price_format), subject.items.get(1).price));
        } else {
            holder.shop1Layout.setVisibility(View.INVISIBLE);
        }
        if (shopCount > 2) {
            holder.shop2Layout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadUrl(context, subject.items.get(2).indexImageUrl).into(holder.shop2Image);
            holder.shop2Price.setText(String.format(context.getString(R.string.m_physical_subject_shop_price_format), subject.items.get(2).price));
        } else {
            holder.shop2Layout.setVisibility(View.INVISIBLE);
        }
        if (shopCount > 3) {
            holder.shop3Layout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadUrl(context, subject.items.get(3).indexImageUrl).into(holder.shop3Image);
            holder.shop3Price.setText(String.format(context.getString(R.string.m_physical_subject_shop_price_format), subject.items.get(3).price));
        } else {
            holder.shop3Layout.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_physical_subject_info_flow_item_layout, parent, false);
        return new SubjectViewHolder(view);
    }

    class SubjectViewHolder extends RecyclerView.ViewHolder {
        CardView contentCard;
        CustomSizeImageView subjectImage;
        LinearLayout shop0Layout;
        SquareImageView shop0Image;
        TextView shop0Price;
        LinearLayout shop1Layout;
        SquareImageView shop1Image;
        TextView shop1Price;
        LinearLayout shop2Layout;
        SquareImageView shop2Image;
        TextView shop2Price;
        LinearLayout shop3Layout;
        SquareImageView shop3Image;
        TextView shop3Price;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            contentCard = (CardView) itemView.findViewById(R.id.cv_content);
            subjectImage = (CustomSizeImageView) itemView.findViewById(R.id.iv_subject);
            shop0Layout = (LinearLayout) itemView.findViewById(R.id.ll_subject_shop0);
            shop0Image = (SquareImageView) itemView.findViewById(R.id.iv_subject_shop0);
            shop0Price = (TextView) itemView.findViewById(R.id.tv_subject_shop_price0);
            shop1Layout = (LinearLayout) itemView.findViewById(R.id.ll_subject_shop1);
            shop1Image = (SquareImageView) itemView.findViewById(R.id.iv_subject_shop1);
            shop1Price = (TextView) itemView.findViewById(R.id.tv_subject_shop_price1);
            shop2Layout = (LinearLayout) itemView.findViewById(R.id.ll_subject_shop2);
            shop2Image = (SquareImageView) itemView.findViewById(R.id.iv_subject_shop2);
            shop2Price = (TextView) itemView.findViewById(R.id.tv_subject_shop_price2);
            shop3Layout = (LinearLayout) itemView.findViewById(R.id.ll_subject_shop3);
            shop3Image = (SquareImageView) itemView.findViewById(R.id.iv_subject_shop3);
            shop3Price = (TextView) itemView.findViewById(R.id.tv_subject_shop_price3);
            // The listener is attached once per holder; the position comes from the tag at click
            // time, not from when the holder was built.
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // With no tag, or with a tag at or past the end of the list, the click is still
            // reported to analytics but nothing is opened.
            if (v.getTag() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int position = (int) v.getTag();
            if (position >= subjectList.size()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SubjectFlowInfoEntity.SubjectInfoVoListBean subject = subjectList.get(position);
            // The routed screen receives the subject id and name as string extras.
            ARouter.getInstance().build("/app/SpellGroupDetailsActivity")
                    .withString("subjectId", subject.id)
                    .withString("subjectName", subject.name)
                    .navigation();

            // The segment string has the form request_no=<value>;expose_no=<value>, filled from
            // the clicked subject.
            String pageViewSegments = "request_no=" + subjectList.get(position).request_no + ";expose_no=" + subjectList.get(position).expose_no;
            // The click event is sent under the home page with the subject id and an index pair
            // built from the row position.
            MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_subject", subjectList.get(position).id, IndexUtils.makeIndexPair(position), pageViewSegments);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
