/*
 * Shows one row per package of a shop-send order, with state text, express name and number, a
 * retry-print button and update time. The adapter keeps the caller's list and reads it by position
 * both when binding and when handling clicks: onBindViewHolder stores each row's position as a
 * view tag, and the holder's click handlers parse that tag back to find the package. Copying the
 * express number is handled here through the clipboard. Retry-print and express-info clicks are
 * passed to an optional OnPackageActionListener set with setListener.
 */
package com.draletia.vvic.activity.shopsend;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopSendOrderDetailsEntity;
import toast.ToastUtils;

import java.util.List;

public class ShopSendDetailsPackageRVAdapter extends RecyclerView.Adapter<ShopSendDetailsPackageRVAdapter.Holder> {
    private Context context;
    private ClipboardManager clipboardManager;
    /**
     * Held by reference, not copied; getItemCount and every click handler read this same list.
     */
    private List<ShopSendOrderDetailsEntity.Package> packages;
    private String pageName;
    private OnPackageActionListener listener;

    public ShopSendDetailsPackageRVAdapter(Context context, List<ShopSendOrderDetailsEntity.Package> packages, String pageName) {
        this.context = context;
        this.packages = packages;
        this.pageName = pageName;
        // Fetched once here and reused by every copy click.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.activity_shop_send_details_package_item, null);
        return new Holder(itemView);
    }

    public void setListener(OnPackageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ShopSendOrderDetailsEntity.Package aPackage = packages.get(position);

        holder.mStateTv.setText(aPackage.packageMessage);

        // Two spaces separate the fields, e.g. "SF" and "123" give "SF  123"; a null field prints
        // as "null".
        holder.mExpressNoTv.setText(String.format("%s  %s", aPackage.expressName, aPackage.expressNo));

        // Only the exact string "1" shows the retry button; null or any other value hides it.
        holder.mRetryPrintTv.setVisibility("1".equals(aPackage.retryPrint) ? View.VISIBLE : View.GONE);
        holder.mDateTv.setText(aPackage.updateTime);

        // The click handlers read the item position back from these tags
        holder.rootView.setTag(position);
        holder.mExpressNoTv.setTag(position);
        holder.mRetryPrintTv.setTag(position);
        holder.mExpressInfoTv.setTag(position);
    }

    class Holder extends RecyclerView.ViewHolder {
        View rootView;
        @Bind(R.id.tv_state)
        TextView mStateTv;
        @Bind(R.id.tv_express_no)
        TextView mExpressNoTv;
        @Bind(R.id.tv_retry_print)
        TextView mRetryPrintTv;
        @Bind(R.id.tv_express_info)
        TextView mExpressInfoTv;
        @Bind(R.id.tv_date)
        TextView mDateTv;

        public Holder(View rootView) {
            super(rootView);
            // Binding must come before the listeners below, since the TextView fields stay null
            // until ButterKnife fills them.
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
            mExpressNoTv.setOnClickListener(view -> onExpressNoClick(view));
            mRetryPrintTv.setOnClickListener(view -> onRetryPrintClick(view));
            mExpressInfoTv.setOnClickListener(view -> onExpressInfoClick(view));
        }

        @SensorsDataInstrumented
        private void onExpressNoClick(View view) {
            // The tag holds the Integer position set in onBindViewHolder; toString and then
            // parseInt turn it back into a list index.
            int pos = Integer.parseInt(view.getTag().toString());
            ShopSendOrderDetailsEntity.Package pack = packages.get(pos);
            // An empty or null express number skips the copy, the toast and the event, but the
            // click is still reported below.
            if (!TextUtils.isEmpty(pack.expressNo)) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("orderNumber", pack.expressNo));
                ToastUtils.show("复制成功");
                MinerixTracking.trackEvent(context, "c_copy_express", packages.get(pos).expressNo, null, "page_name=" + pageName);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onRetryPrintClick(View view) {
            // Without a listener the click does nothing except reach the auto-track call.
            if (null != listener) {
                int pos = Integer.parseInt(view.getTag().toString());
                listener.onRetryPrint(packages.get(pos).expressName, packages.get(pos).expressNo);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }


        @SensorsDataInstrumented
        private void onExpressInfoClick(View view) {
            if (null != listener) {
                int pos = Integer.parseInt(view.getTag().toString());
                listener.onExpressInfo(packages.get(pos));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Callbacks for the two row actions the adapter does not handle itself.
     */
    public interface OnPackageActionListener {
        void onRetryPrint(String expressName, String expressNo);
        void onExpressInfo(ShopSendOrderDetailsEntity.Package pack);
    }
}
