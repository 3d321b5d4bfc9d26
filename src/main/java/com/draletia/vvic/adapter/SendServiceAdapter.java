/*
 * Shows a product detail's delivery service entries in a RecyclerView, each row with the service
 * icon loaded by URL, its name and its content text. onBindViewHolder stores the row position as a
 * tag on both help views, and the holder's single click listener reads it back to find the entry.
 * Tapping either help view routes to the common web view activity, with the entry's help URL as
 * the link, its name as the title and sharing turned off.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductDetailEntity;

import java.util.List;

/**
 * 配送服务说明适配器
 *
 */
public class SendServiceAdapter extends RecyclerView.Adapter<SendServiceAdapter.Holder> {

    private Context context;
    /**
     * The caller's list is kept as given and may be null, which getItemCount reports as zero rows.
     */
    private List<ProductDetailEntity.DFServiceBean> items;

    public SendServiceAdapter(Context context, List<ProductDetailEntity.DFServiceBean> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ProductDetailEntity.DFServiceBean bean = items.get(position);
        // Each tag is keyed by the view's own id, matching the v.getTag(v.getId()) lookup in
        // onClick. Rebinding a recycled holder overwrites the old position.
        holder.mHelpViewTv.setTag(R.id.tv_view_help, position);
        holder.mHelpViewIv.setTag(R.id.iv_view_help, position);

        ImageLoader.getInstance().loadUrl(context, bean.df_service_icon_url).into(holder.mSendServiceIcon);
        holder.mSendServiceTitleTv.setText(bean.df_service_name);
        holder.mSendServiceContentTv.setText(bean.df_service_content);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the row, since RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_send_service_dialog, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_send_service_icon) ImageView mSendServiceIcon;
        @Bind(R.id.tv_send_service_title) TextView mSendServiceTitleTv;
        @Bind(R.id.tv_send_service_content) TextView mSendServiceContentTv;
        @Bind(R.id.tv_view_help) TextView mHelpViewTv;
        @Bind(R.id.iv_view_help) ImageView mHelpViewIv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Listeners are set once per holder, not on every bind, so the position has to come
            // from the tags refreshed in onBindViewHolder.
            mHelpViewTv.setOnClickListener(this);
            mHelpViewIv.setOnClickListener(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The tag key is the clicked view's id. Both help views have this listener, and each
            // tag is stored under its own view id in onBindViewHolder.
            int position = (int) v.getTag(v.getId());
            String help_url = items.get(position).help_url;
            String df_service_name = items.get(position).df_service_name;
            // Only the help URL and the service name are passed, and both share and back-to-finish
            // are turned off for this page.
            ARouter.getInstance()
                    .build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl", help_url)
                    .withString("mTitle", df_service_name)
                    .withBoolean("mCanShare", false)
                    .withBoolean("isBackToFinishActivity", false)
                    .navigation();
            // The click is reported to Sensors Data analytics after navigation has been started.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
