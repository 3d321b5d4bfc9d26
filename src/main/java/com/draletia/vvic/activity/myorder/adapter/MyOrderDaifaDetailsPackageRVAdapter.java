/*
 * Shows each package of an order as one list row whose labels, express line and buttons depend on
 * the package status. Taps on those rows lead to navigation, clipboard copies, the dial screen or
 * a bottom pick-address dialog. onBindViewHolder fills the views and stores the row position as a
 * tag on each clickable view, and the Holder's click handlers read that tag back to index
 * packageItems. The context, list, order ids, clipboard and copy icon are shared by all rows, and
 * one pickAddressDialog field is shared by the show, copy and dismiss methods.
 */
package com.draletia.vvic.activity.myorder.adapter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.dialog.DialogUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.myorder.MyOrderPhysicalPackageActivity;
import com.draletia.vvic.entity.MyOrderPhysicalDetailsEntity;
import toast.ToastUtils;

import java.util.List;

public class MyOrderDaifaDetailsPackageRVAdapter extends RecyclerView.Adapter<MyOrderDaifaDetailsPackageRVAdapter.Holder> {

        private Context context;
    private List<MyOrderPhysicalDetailsEntity.PackageItemEntity> packageItems;
    private String orderId;
    private String orderNo;
    private ClipboardManager clipboardManager;
    private Drawable copyIcon;
    private Dialog pickAddressDialog;

    public MyOrderDaifaDetailsPackageRVAdapter(Context context, List<MyOrderPhysicalDetailsEntity.PackageItemEntity> packageItems, String orderId, String orderNo) {
        this.context = context;
        this.packageItems = packageItems;
        this.orderId = orderId;
        this.orderNo = orderNo;
        // The clipboard service and the copy icon are fetched once here and shared by every row,
        // rather than looked up on each bind or click.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        copyIcon = ContextCompat.getDrawable(context, R.drawable.order_detail_icon_copy);
    }

        @Override
    public int getItemCount() {
        // Reads the list passed to the constructor, so that list must not be null.
        return packageItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyOrderPhysicalDetailsEntity.PackageItemEntity item = packageItems.get(position);
        // Holders are recycled, so these two views are hidden first; the status cases that need
        // them turn them back on, and the cases that don't mention them (2 and 3 hide them again,
        // 4 leaves them) stay hidden.
        holder.mNumTv.setVisibility(View.GONE);
        holder.mPackageFindTv.setVisibility(View.GONE);
        // Only statuses 1 to 5 set the state text; any other value changes just the two views
        // reset above and, below, the phone icon.
        switch (item.packageStatus) {
            case 1:
                holder.mStateTv.setText("已发货");
                holder.mTimeTv.setText(item.updateTime);
                holder.mNumTv.setVisibility(View.VISIBLE);
                // Example: totalCount 3 gives "共3件".
                holder.mNumTv.setText(String.format("共%s件", item.totalCount));
                // Name and number are joined by two spaces, e.g. expressName "A" and expressNo
                // "100" give "A  100"; the copy icon at the end marks the line as tappable to
                // copy.
                holder.mExpressNoTv.setText(String.format("%s  %s", item.expressName, item.expressNo));
                holder.mExpressNoTv.setCompoundDrawablesWithIntrinsicBounds(null, null, copyIcon, null);
                holder.mPackageFindTv.setVisibility(View.VISIBLE);
                holder.mPackageDetailTv.setVisibility(View.VISIBLE);
                holder.mPickAddressTv.setVisibility(View.GONE);
                holder.mTelIv.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.mTimeTv.setText("");
                holder.mStateTv.setText("未发货");
                holder.mExpressNoTv.setText(String.format("%s  %s", item.expressName, item.expressNo));
                holder.mExpressNoTv.setCompoundDrawablesWithIntrinsicBounds(null, null, copyIcon, null);
                holder.mPickAddressTv.setVisibility(View.GONE);
                holder.mPackageDetailTv.setVisibility(View.GONE);
                holder.mPackageFindTv.setVisibility(View.GONE);
                holder.mNumTv.setVisibility(View.GONE);
                holder.mTelIv.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.mTimeTv.setText("");
                holder.mStateTv.setText("待发货");
                holder.mExpressNoTv.setText(String.format("%s  %s", item.expressName, item.expressNo));
                holder.mExpressNoTv.setCompoundDrawablesWithIntrinsicBounds(null, null, copyIcon, null);
                holder.mPickAddressTv.setVisibility(View.GONE);
                holder.mTelIv.setVisibility(View.VISIBLE);
                holder.mPackageDetailTv.setVisibility(View.GONE);
                holder.mPackageFindTv.setVisibility(View.GONE);
                holder.mNumTv.setVisibility(View.GONE);
                break;
            case 4:
                holder.mStateTv.setText("待提货");
                // Self-pickup rows replace the express line with fixed text and remove the copy
                // icon, but a tap still copies expressNo if one is present.
                holder.mExpressNoTv.setText("同城自提");
                holder.mExpressNoTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.mTimeTv.setText(item.updateTime);
                holder.mPickAddressTv.setVisibility(View.VISIBLE);
                holder.mTelIv.setVisibility(View.GONE);
                holder.mPackageDetailTv.setVisibility(View.GONE);
                break;
            case 5:
                holder.mStateTv.setText("已提货");
                holder.mExpressNoTv.setText("同城自提");
                holder.mExpressNoTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.mTimeTv.setText(item.updateTime);
                holder.mNumTv.setVisibility(View.VISIBLE);
                holder.mNumTv.setText(String.format("共%s件", item.totalCount));
                holder.mPickAddressTv.setVisibility(View.VISIBLE);
                holder.mTelIv.setVisibility(View.GONE);
                holder.mPackageDetailTv.setVisibility(View.GONE);
                break;
        }
        // Runs after the switch so it overrides any case that made the phone icon visible: with no
        // phone number the icon is always hidden.
        if (TextUtils.isEmpty(item.expressPhone)) {
            holder.mTelIv.setVisibility(View.GONE);
        }

        // Each clickable view carries its adapter position as a tag; the Holder's handlers parse
        // it back with Integer.parseInt to pick the item.
        holder.rootView.setTag(position);
        holder.mPackageDetailTv.setTag(position);
        holder.mPackageFindTv.setTag(position);
        holder.mPickAddressTv.setTag(position);
        holder.mExpressNoTv.setTag(position);
        holder.mTelIv.setTag(position);
    }

        @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent means layout attributes on the row's root element are not
        // applied as layout params.
        return new Holder(View.inflate(context, R.layout.activity_myorder_daifa_details_package_item, null));
    }

        /**
         * Non-static inner class, so its click handlers can read the adapter's context,
         * packageItems, orderNo and orderId directly.
         */
        class Holder extends RecyclerView.ViewHolder {

                @Bind(R.id.tv_state)
        TextView mStateTv;
                @Bind(R.id.tv_time)
        TextView mTimeTv;
                @Bind(R.id.tv_express_no)
        TextView mExpressNoTv;
                @Bind(R.id.tv_pick_address)
        TextView mPickAddressTv;
                @Bind(R.id.tv_package_detail)
        TextView mPackageDetailTv;
        @Bind(R.id.tv_package_find)
        TextView mPackageFindTv;
        @Bind(R.id.tv_num)
        TextView mNumTv;
        @Bind(R.id.iv_tel)
        ImageView mTelIv;
        View rootView;

        public Holder(View itemView) {
            super(itemView);
            // Fields must be bound before the listeners below are attached, otherwise the views
            // would still be null.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            // Listeners are attached once per holder; which item they act on is decided at click
            // time from the view's tag, not captured here.
            mPackageDetailTv.setOnClickListener(this::onPackageDetailClick);
            mPackageFindTv.setOnClickListener(this::onPackageFindClick);
            mPickAddressTv.setOnClickListener(this::onPickAddressClick);
            mExpressNoTv.setOnClickListener(this::onExpressNoClick);
            mTelIv.setOnClickListener(this::onTelClick);
        }


                @SensorsDataInstrumented
        private void onPackageDetailClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            // Opens the package screen with the package id and number plus the order number and
            // id, then records the view with the package id and a "page_name=<orderId>" segment.
            MyOrderPhysicalPackageActivity.launch(context, packageItems.get(index).packageId,
                    packageItems.get(index).packageNo, orderNo, orderId);
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_view_package", packageItems.get(index).packageId, null,
                    "page_name=" + orderId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

                @SensorsDataInstrumented
        private void onPackageFindClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            MyOrderPhysicalDetailsEntity.PackageItemEntity item = packageItems.get(index);
            // The kuaidi100 value only decides whether tracking is available; the route itself is
            // given expressNo, expressCode and orderId.
            if (!TextUtils.isEmpty(item.kuaidi100)) {
                ARouter.getInstance().build("/app/TrackListActivity")
                        .withString("expressNo", item.expressNo)
                        .withString("expressCode", item.expressCode)
                        .withString("orderId", orderId).navigation();
            } else {
                ToastUtils.show("查看物流链接地址为空！");
            }
            // Recorded whether or not navigation happened, including when the empty-link toast was
            // shown.
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_view_express", packageItems.get(index).expressNo, null,
                    "page_name=" + orderId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

                @SensorsDataInstrumented
        private void onPickAddressClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            MyOrderPhysicalDetailsEntity.PackageItemEntity item = packageItems.get(index);
            showPickAddressDialog(item.pickAddress);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

                @SensorsDataInstrumented
        private void onExpressNoClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            MyOrderPhysicalDetailsEntity.PackageItemEntity item = packageItems.get(index);
            // Copies only the express number, never the joined name text shown in the row, and
            // records the copy only when something was actually copied.
            if (!TextUtils.isEmpty(item.expressNo)) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("orderNumber", item.expressNo));
                ToastUtils.show("复制成功");
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_copy_express", packageItems.get(index).expressNo, null,
                        "page_name=" + orderId);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

                @SensorsDataInstrumented
        private void onTelClick(View v) {
            int index = Integer.parseInt(v.getTag().toString());
            MyOrderPhysicalDetailsEntity.PackageItemEntity item = packageItems.get(index);
            String phone = item.expressPhone;
            if (!TextUtils.isEmpty(phone)) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // Needed so startActivity works when the stored context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

      }

    @SensorsDataInstrumented
    private void dismissPickAddressDialog(View v) {
        // Closes whichever dialog the shared field currently points at.
        DialogUtils.dismissDialog(pickAddressDialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void copyPickAddress(String pickAddress, View v) {
        // A null or empty address copies nothing and shows no toast, though the click is still
        // tracked.
        if (!TextUtils.isEmpty(pickAddress)) {
            try {
                // Keeps only the text after the full-width colon, e.g. "label：addr" gives "addr"
                // and "a：b：c" gives "b". With no colon the split has one element, array[1] throws,
                // and the catch leaves the whole text to be copied.
                String[] array = pickAddress.split("：");
                pickAddress = array[1];
            } catch (Exception ignore) {
                // no label separator: copy the whole text
            }
            clipboardManager.setPrimaryClip(ClipData.newPlainText("pickAddress", pickAddress));
            ToastUtils.show("已复制提货地址");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showPickAddressDialog(String pickAddress) {
        // A dialog is reused only while it is showing; otherwise a new one is built each time,
        // replacing the old reference.
        if (pickAddressDialog == null || !pickAddressDialog.isShowing()) {
            pickAddressDialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.my_order_pick_address_dialog_layout, true, true);
        }
        ((TextView) pickAddressDialog.findViewById(R.id.tv_pick_address)).setText(String.valueOf(pickAddress));
        // Text and listeners are set again on every call, so the copy action always uses the
        // address passed in most recently.
        pickAddressDialog.findViewById(R.id.tv_pick_address).setOnClickListener(v -> copyPickAddress(pickAddress, v));
        pickAddressDialog.findViewById(R.id.tv_cancel).setOnClickListener(this::dismissPickAddressDialog);
    }
}
