/*
 * Shows one row per shipped package of an order in a RecyclerView and turns taps on a row's views
 * into actions. onBindViewHolder fills each row's texts and visibility and stores the row position
 * as a tag on every clickable view; the holder's click handlers read that tag back to find the
 * package in the shared list. Tapping the tracking number copies it to the clipboard, the retry
 * label hands the courier fields to an optional ExpressInfoListener, the logistics label opens a
 * tracking screen through ARouter, and the phone icon opens the dialer. Each handler ends by
 * reporting the click to Sensors analytics.
 */
package com.draletia.vvic.activity.shopsend;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopSendOrderDetailsEntity;

import java.util.List;

import toast.ToastUtils;

public class ShopSendDetailBackRVAdapter extends RecyclerView.Adapter<ShopSendDetailBackRVAdapter.Holder> {
    private Context context;
    /**
     * Held as passed in and read both at bind time and when a click arrives, so changes to it show
     * only after the adapter is notified.
     */
    private List<ShopSendOrderDetailsEntity.Package> packages;
    private ClipboardManager clipboardManager;
    private ExpressInfoListener listener;
    private String pageName;

    public ShopSendDetailBackRVAdapter(Context context, List<ShopSendOrderDetailsEntity.Package> packages, String name) {
        this.context = context;
        this.packages = packages;
        this.pageName = name;
        // Looked up once here so every copy tap reuses the same clipboard service.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Without a listener, taps on the retry label do nothing except the analytics report.
     */
    public void setListener(ExpressInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ShopSendOrderDetailsEntity.Package pack = packages.get(position);
        holder.mStateTv.setText(pack.packageMessage);
        // Name and number are joined by two spaces; a null field prints as "null" under
        // String.format rules.
        holder.mExpressNoTv.setText(String.format("%s  %s", pack.expressName, pack.expressNo));
        // Only the exact string "1" shows the label; null, "0" or any other value hides it.
        holder.mRetryPrintTv.setVisibility("1".equals(pack.retryPrint) ? View.VISIBLE : View.GONE);
        holder.mDateTv.setText(pack.updateTime);
        // The phone icon appears only for a non-empty number, and onDialClick checks the number
        // again before dialing.
        holder.mTelIv.setVisibility(TextUtils.isEmpty(pack.expressPhone) ? View.GONE : View.VISIBLE);
        holder.mExpressInfoTv.setVisibility(pack.isCanViewLogistics == 1 ? View.VISIBLE : View.GONE);

        // Tags are rewritten on every bind because a recycled holder may now show a different
        // package, and the click handlers look the package up by these tags.
        holder.rootView.setTag(position);
        holder.mExpressNoTv.setTag(position);
        holder.mRetryPrintTv.setTag(position);
        holder.mTelIv.setTag(position);
        holder.mExpressInfoTv.setTag(position);
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.activity_shop_send_details_package_item, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_state)
        TextView mStateTv;
        @Bind(R.id.tv_express_no)
        TextView mExpressNoTv;
        @Bind(R.id.tv_date)
        TextView mDateTv;
        @Bind(R.id.tv_retry_print)
        TextView mRetryPrintTv;
        @Bind(R.id.tv_express_info)
        TextView mExpressInfoTv;
        @Bind(R.id.iv_tel)
        ImageView mTelIv;
        View rootView;

        public Holder(View itemView) {
            super(itemView);
            // bind must run before the listeners below, since it is what fills these fields.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
            mExpressNoTv.setOnClickListener(this::onCopyClick);
            mRetryPrintTv.setOnClickListener(this::onInfoClick);
            mExpressInfoTv.setOnClickListener(this::onTrackClick);
            mTelIv.setOnClickListener(this::onDialClick);
        }

        @SensorsDataInstrumented
        private void onCopyClick(View v) {
            // The tag is the Integer set in onBindViewHolder; it is turned into a string and
            // parsed back into the list index.
            int position = Integer.parseInt(v.getTag().toString());
            ShopSendOrderDetailsEntity.Package pack = packages.get(position);
            if (!TextUtils.isEmpty(pack.expressNo)) {
                ClipData clip = ClipData.newPlainText("orderNumber", pack.expressNo);
                clipboardManager.setPrimaryClip(clip);
                ToastUtils.show("复制成功");
                // Only a non-empty number is copied, announced with a toast and recorded together
                // with the page name.
                MinerixTracking.recordEvent(context, "c_copy_express", packages.get(position).expressNo, null, "page_name=" + pageName);
            }
            // Runs whether or not anything was copied.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onInfoClick(View v) {
            if (listener != null) {
                int position = Integer.parseInt(v.getTag().toString());
                listener.onExpressInfo(packages.get(position).expressName, packages.get(position).expressNo, packages.get(position).expressCode, packages.get(position).expressId);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onTrackClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            ShopSendOrderDetailsEntity.Package pack = packages.get(position);
            ARouter.getInstance().build("/app/TrackListActivity").withString("expressNo", pack.expressNo).withString("expressCode", pack.expressCode).withString("orderId", pageName).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onDialClick(View v) {
            String phone = packages.get(Integer.parseInt(v.getTag().toString())).expressPhone;
            if (!TextUtils.isEmpty(phone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // This flag lets the dialer start from a context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Receives the courier name, tracking number, courier code and id of the tapped package, in
     * that order.
     */
    public interface ExpressInfoListener {
        void onExpressInfo(String name, String no, String code, String id);
    }
}
