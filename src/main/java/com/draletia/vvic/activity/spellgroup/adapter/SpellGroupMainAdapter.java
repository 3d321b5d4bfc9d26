/*
 * Shows a list of subjects as cards. Each card has a title, a goods count, a cover image, a
 * countdown to its end time and a nested three-column grid of its goods. onBindViewHolder fills
 * the card, starts the countdown and builds a new SpellGroupMainItemRVAdapter for the nested grid,
 * passing on the Fragment when one was given. The countdown is stopped when a row leaves the
 * window and restarted from the current time when it returns. Clicking a card opens the subject's
 * details page and sends a c_subject event whose segment depends on whether a Fragment was
 * supplied.
 */
package com.draletia.vvic.activity.spellgroup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.SpacingItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.countdownview.CountdownView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.spellgroup.SpellGroupDetailsActivity;
import com.draletia.vvic.entity.SpellGroupMainEntity;

import java.util.List;

public class SpellGroupMainAdapter extends RecyclerView.Adapter<SpellGroupMainAdapter.Holder> {
    private Context context;
    private List<SpellGroupMainEntity.Item> items;
    /**
     * item间距
     */
    private SpacingItemDecoration spacingDecoration;
    /**
     * Optional. When set, it is forwarded to each nested adapter and makes the click event carry
     * request_no and expose_no.
     */
    private Fragment fragment;

    public SpellGroupMainAdapter(Context context, List<SpellGroupMainEntity.Item> items) {
        this.context = context;
        this.items = items;
        spacingDecoration = new SpacingItemDecoration(DensityUtils.dip2px(context, 4.0F),
                DensityUtils.dip2px(this.context, 8.0F));
    }

    /**
     * 绑定商品列表
     */
    private void bindGoodsList(Holder holder, List<SpellGroupMainEntity.ItemGoods> list, String id, String name) {
        // A null or empty goods list hides both the grid and the up-arrow view, so a recycled row
        // from a subject that had goods does not keep showing them.
        if (list == null || list.size() <= 0) {
            holder.mRecyclerView.setVisibility(View.GONE);
            holder.mUpWhiteArrowTv.setVisibility(View.GONE);
        } else {
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            holder.mUpWhiteArrowTv.setVisibility(View.VISIBLE);
            SpellGroupMainItemRVAdapter adapter;
            // Each bind builds a new adapter for the current subject's goods, so a recycled grid
            // never shows another subject's goods.
            if (fragment != null) {
                adapter = new SpellGroupMainItemRVAdapter(context, list, id, name, fragment);
            } else {
                adapter = new SpellGroupMainItemRVAdapter(context, list, id, name);
            }

            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            holder.mRecyclerView.setLayoutManager(layoutManager);

            // Removing first keeps exactly one copy of the shared decoration on each grid; a
            // recycled grid already carries it, and adding it again would apply the spacing twice.
            holder.mRecyclerView.removeItemDecoration(spacingDecoration);
            holder.mRecyclerView.addItemDecoration(spacingDecoration);
            holder.mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SpellGroupMainEntity.Item item = items.get(position);
        if (TextUtils.isEmpty(item.name)) {
            holder.mTitleIv.setVisibility(View.GONE);
        } else {
            holder.mTitleIv.setVisibility(View.VISIBLE);
            holder.mTitleIv.setText(item.name);
        }
        String num = item.itemCount + context.getString(R.string.spell_group_symbol_1);
        holder.mNumIv.setText(num);

        // Passes the milliseconds left until item.endTime. For example, an endTime 90000 ms after
        // now starts the countdown at 90000, while an endTime already passed shows zero.
        holder.updateCountdown(item.endTime - System.currentTimeMillis());

        ImageLoader.getInstance().loadUrl(context, item.indexImage).into(holder.mCoverIv);

        bindGoodsList(holder, item.items, item.id, item.name);

        // This tag is the only link back to the item, for both the click handler and
        // onViewAttachedToWindow.
        holder.rootView.setTag(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.activity_spell_group_main_item_layout, null);
        return new Holder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull Holder holder) {
        try {
            // Restarts the countdown from the current time when the row comes back on screen,
            // since detaching stops it; any exception here is only printed and the countdown stays
            // as it was.
            // The tag holds the position set in onBindViewHolder, with or without a header before the list.
            int position = Integer.parseInt(holder.rootView.getTag().toString());
            SpellGroupMainEntity.Item item = items.get(position);
            holder.updateCountdown(item.endTime - System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull Holder holder) {
        // Stopping here pairs with the restart in onViewAttachedToWindow, so rows off screen do
        // not keep counting.
        holder.mCvCountdownView.stop();
    }

    /**
     * Same as the two-argument constructor, but also keeps the Fragment that changes click
     * tracking and is passed on to the nested adapters.
     */
    public SpellGroupMainAdapter(Context context, List<SpellGroupMainEntity.Item> items, Fragment fragment) {
        this(context, items);
        this.fragment = fragment;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTitleIv;
        @Bind(R.id.tv_num)
        TextView mNumIv;
        @Bind(R.id.iv_cover)
        ImageView mCoverIv;
        @Bind(R.id.recycler_view)
        RecyclerView mRecyclerView;
        @Bind(R.id.tv_up_white_arrow)
        View mUpWhiteArrowTv;
        @Bind(R.id.countdown_view)
        CountdownView mCvCountdownView;
        @Bind(R.id.rl_cover)
        RelativeLayout mRelativeLayout;
        View rootView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            itemView.setOnClickListener(view -> onItemClick(view));
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            SpellGroupDetailsActivity.start(context, items.get(position).id, items.get(position).name);
            // Example: request_no "r1" and expose_no "e2" give the segment
            // "request_no=r1;expose_no=e2"; without a Fragment the segment is empty.
            if (fragment != null) {
                String type = "request_no=" + items.get(position).request_no + ";" +
                        "expose_no=" + items.get(position).expose_no;
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_subject",
                        items.get(position).id, IndexUtils.makeIndexPair(position), type);
            } else {
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_subject",
                        items.get(position).id, IndexUtils.makeIndexPair(position), "");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * 更新倒计时
         */
        private void updateCountdown(long timeDifference) {
            refreshCountdown(timeDifference);
        }

        /**
         * 刷新倒计时
         */
        private void refreshCountdown(long timeDifference) {
            // Zero or negative time left means the end has passed, so the view is stopped and set
            // to show zero instead of being started.
            if (timeDifference > 0) {
                //更新已有时间图片
                mCvCountdownView.start(timeDifference);
            } else {
                mCvCountdownView.stop();
                mCvCountdownView.showZero();
            }
        }
    }
}
