/*
 * Lists the delivery packages of one shop-sent order, one row each with status message, update
 * time, courier name and number, a track link and a phone icon. onBindViewHolder stores each row's
 * position as a tag on its clickable views. The three handlers, set once in the Holder
 * constructor, parse that tag to find the package at click time. Tapping the number copies it, the
 * track link opens the track list route with the constructor's orderId, and the phone icon opens
 * the dialer. Each handler ends by reporting the click to Sensors Data.
 */
package com.draletia.vvic.activity.myorder.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.ClipboardUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopSendOrderDetailsEntity;

import java.util.List;

import toast.ToastUtils;

public class ShipReplacePackageAdapter extends RecyclerView.Adapter<ShipReplacePackageAdapter.Holder>{

    private List<ShopSendOrderDetailsEntity.Package> packages;
    private Context context;
    /**
     * Sent to the track list route and used as the page_name segment of the copy event.
     */
    private String orderId;
    public ShipReplacePackageAdapter(Context context, List<ShopSendOrderDetailsEntity.Package> packages , String orderId) {
        this.context = context;
        this.packages = packages;
        this.orderId = orderId;
    }
    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = View.inflate(context, R.layout.activity_ship_replace_details_package_item, null);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ShopSendOrderDetailsEntity.Package aPackage = packages.get(position);
        holder.mStateTv.setText(aPackage.packageMessage);
        // Two spaces separate courier and number, so "SF" and "123" give "SF  123". A null field
        // prints as "null".
        holder.mExpressNoTv.setText(String.format("%s  %s" , aPackage.expressName , aPackage.expressNo));
        holder.mDateTv.setText(aPackage.updateTime);
        // Hidden when there is no phone; onDialClick checks the phone again before dialing.
        holder.mTelIv.setVisibility(TextUtils.isEmpty(aPackage.expressPhone)? View.GONE : View.VISIBLE);

        // Re-tagged on every bind, so a reused holder's handlers look up the package it now shows.
        holder.rootView.setTag(position);
        holder.mExpressNoTv.setTag(position);
        holder.mTelIv.setTag(position);
        holder.mPackageFindTv.setTag(position);
    }

    class Holder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_state)
        TextView mStateTv;

        @Bind(R.id.tv_date)
        TextView mDateTv;

        @Bind(R.id.tv_express_no)
        TextView mExpressNoTv;

        @Bind(R.id.tv_package_find)
        TextView mPackageFindTv;

        @Bind(R.id.iv_tel)
        ImageView mTelIv;

        View rootView;
        /**
         * The handlers are set once here and rely on the position tags that onBindViewHolder
         * writes.
         */
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            mExpressNoTv.setOnClickListener(this::onCopyExpressClick);
            mPackageFindTv.setOnClickListener(this::onTrackClick);
            mTelIv.setOnClickListener(this::onDialClick);
        }

        @SensorsDataInstrumented
        private void onDialClick(View view) {
            // The tag is an Integer position, read back through toString and parseInt.
            int pos = Integer.parseInt(view.getTag().toString());
            String expressPhone = packages.get(pos).expressPhone;
            if(!TextUtils.isEmpty(expressPhone)){
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // NEW_TASK lets startActivity work when context is not an Activity.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + expressPhone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onTrackClick(View view) {
            int pos = Integer.parseInt(view.getTag().toString());
            ShopSendOrderDetailsEntity.Package aPackage = packages.get(pos);
            // expressNo and expressCode are passed as they are, with no emptiness check.
            ARouter.getInstance()
                    .build("/app/TrackListActivity")
                    .withString("expressNo", aPackage.expressNo)
                    .withString("expressCode", aPackage.expressCode)
                    .withString("orderId", orderId)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onCopyExpressClick(View view) {
            int pos = Integer.parseInt(view.getTag().toString());
            ShopSendOrderDetailsEntity.Package aPackage = packages.get(pos);
            // With an empty number nothing is copied and neither the toast nor the minerix event
            // fires. The click is still tracked below.
            if(!TextUtils.isEmpty(aPackage.expressNo)){
                // "orderNumber" is the clip's label.
                ClipboardUtils.setClipboardText(context, "orderNumber", aPackage.expressNo);
                ToastUtils.show("复制成功");
                // With orderId "A1", the segment sent is "page_name=A1".
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_copy_express", packages.get(pos).expressNo, null,"page_name=" + orderId);

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
