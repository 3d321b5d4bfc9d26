/*
 * Shows the home page's operation entries in a RecyclerView, each as an icon loaded by URL plus a
 * name, in either a single-row or a two-row item layout chosen by the A/B test bean.
 * onCreateViewHolder picks the holder class, and onBindViewHolder fills it and stores the position
 * as the item view's tag. The shared click listener reads that tag back to find the bean, routes
 * through PageJumpRouter, and then logs a Minerix click event for known page codes, with the algo
 * value as an extra segment.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.module.base.entity.JumpModel;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PhysicalHomeHeaderInfoEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import java.util.ArrayList;
import java.util.List;

public class PhysicalHomeOperationNavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Value of abTestBean.type that selects the two-row layout; it is compared with equals, so a
     * null type falls back to single-row.
     */
    public static final String TWO_TYPE = "1"; // 双行
    private Context context;
    /**
     * Held by reference: setData clears and refills this same list, so a list passed to the
     * constructor is changed in place.
     */
    private List<PhysicalHomeHeaderInfoEntity.OperationListBean> operationList;

    /**
     * Optional algorithm value that is sent with each tracked click as an extra segment.
     */
    private String algo;
    private PhysicalHomeHeaderInfoEntity.OperationAbTestBean abTestBean; // 单行双行字段，type == 1 为双行

    public PhysicalHomeOperationNavAdapter(Context context, List<PhysicalHomeHeaderInfoEntity.OperationListBean> operationList, String algo, PhysicalHomeHeaderInfoEntity.OperationAbTestBean operationAbTestBean) {
        this.context = context;
        this.operationList = operationList;
        this.algo = algo;
        this.abTestBean = operationAbTestBean;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero items instead of failing.
        return operationList == null ? 0 : operationList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhysicalHomeHeaderInfoEntity.OperationListBean operationListBean = operationList.get(position);
        // Only two holder classes are created, so any holder that is not a OneHolder is cast to
        // TwoHolder.
        if (holder instanceof OneHolder) {
            OneHolder one = (OneHolder) holder;
            // The click listener reads this position back; it is rewritten on every bind because
            // holders are recycled for other positions.
            one.itemView.setTag(position);
            ImageLoader.getInstance().loadUrl(context, operationListBean.icon).into(one.mOperationIv);
            one.mOperationTv.setText(operationList.get(position).name);
        } else {
            TwoHolder two = (TwoHolder) holder;
            two.itemView.setTag(position);
            ImageLoader.getInstance().loadUrl(context, operationListBean.icon).into(two.mOperationIv);
            two.mOperationTv.setText(operationList.get(position).name);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so all holders of one adapter share one layout, fixed
        // by abTestBean at construction; a null bean or any type other than "1" gives the
        // single-row layout.
        if (abTestBean != null && TWO_TYPE.equals(abTestBean.type)) {
            View view = LayoutInflater.from(context).inflate(R.layout.physical_home_operation_entrance_item_tow, parent, false);
            return new TwoHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.physical_home_operation_nav_item, parent, false);
            return new OneHolder(view);
        }
    }

    public void setData(List<PhysicalHomeHeaderInfoEntity.OperationListBean> data) {
        // Only a list accepted by isListNotEmpty replaces the items; otherwise the current items
        // and the display stay as they are.
        if (EmptyCheckUtils.isListNotEmpty(data)) {
            // A list that was null at construction is created here so that setData can still fill
            // it.
            if (operationList == null) {
                operationList = new ArrayList<>();
            }
            operationList.clear();
            operationList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for the single-row layout; its click listener is attached once at creation and finds
     * its data through the view tag, not through a captured position.
     */
    class OneHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_operation)
        ImageView mOperationIv;
        @Bind(R.id.tv_operation)
        TextView mOperationTv;

        public OneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new OperationItemClickListener());
        }
    }

    /**
     * Holder for the two-row layout, with the same fields and click handling as OneHolder but
     * different view ids.
     */
    class TwoHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_entrance_bg)
        ImageView mOperationIv;
        @Bind(R.id.tv_entrance_name)
        TextView mOperationTv;

        public TwoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new OperationItemClickListener());
        }
    }

    private class OperationItemClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Relies on the Integer position tag written in onBindViewHolder.
            int position = (Integer) view.getTag();
            PhysicalHomeHeaderInfoEntity.OperationListBean bean = operationList.get(position);
            JumpModel jumpModel = bean.jumpProtocol;
            // Writes the bean's name into its JumpModel before routing, so the model stored in the
            // list keeps this value after the click.
            jumpModel.contentValue = bean.name;
            PageJumpRouter.jump(context, jumpModel);
            // Example: algo "rec1" gives the segment "algo=rec1", while a null or empty algo gives
            // "".
            String algoSegment = !TextUtils.isEmpty(algo) ? "algo=" + algo : "";
            if (!TextUtils.isEmpty(jumpModel.page)) {
                // Each known page code maps to its own event name under page "home" and module
                // "c_ops", with the item's index pair; other page codes are still routed but not
                // logged here.
                switch (jumpModel.page) {
                    case "vvic_st_today_newitem"://今日上新
                        MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_ops", "new_item_list", IndexUtils.makeIndexPair(position), algoSegment);
                        break;
                    case "vvic_st_today_specialsale"://今日特卖
                        MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_ops", "special_item_list", IndexUtils.makeIndexPair(position), algoSegment);
                        break;
                    case "vvic_st_spot_channel"://实商销售
                        MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_ops", "stock_sale", IndexUtils.makeIndexPair(position), algoSegment);
                        break;
                    case "vvic_st_hot_item"://爆款推荐
                        MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_ops", "hot_item_list", IndexUtils.makeIndexPair(position), algoSegment);
                        break;
                    case "vvic_url": // 新人福利
                        MinerixTracking.trackClickWithIndexAndSegment(context, "home", "c_ops", "new_welfare", IndexUtils.makeIndexPair(position), algoSegment);
                        break;
                }
            }
            // Sensors click tracking for the view runs after navigation and Minerix logging.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
