/*
 * Renders a flat list of bill-record rows in a RecyclerView. Each entity's type picks a header,
 * product or footer layout, so one order shows as a header row, its product rows and a totals row.
 * The constructor loads the user's auth once, and the header's more popup checks it for the change
 * and delete actions. The print button asks PermissionHelper for Bluetooth and location
 * permissions, then hands the shop id and order number to BluetoothPrintHelper. Click listeners
 * are attached once per holder and read the row position from view tags that every bind refreshes.
 */
package com.draletia.vvic.adapter;

import android.Manifest;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.SAASChangeOrderActivity;
import com.draletia.vvic.business.BluetoothPrintHelper;
import com.draletia.vvic.entity.SAASBillRecordEntity;
import com.draletia.vvic.entity.SAASBillRecordListEntity;
import com.draletia.vvic.entity.SAASUserAuthEntity;
import com.draletia.vvic.utils.SaasAuthStore;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import java.util.List;

import popup.PopupBuilder;
import toast.ToastUtils;

public class SAASBillRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list is stored itself rather than copied. View types, binding and every click
     * handler read it by position.
     */
    private List<SAASBillRecordListEntity> entries;
    private OnDeleteListener deleteListener;
    /**
     * Stays null when SaasAuthStore has no stored auth. The popup actions treat that case as an
     * expired token.
     */
    private SAASUserAuthEntity.Auth auth;
    private BluetoothPrintHelper printCallback;
    /**
     * Holds the more-actions popup while it is in use. dismissPopup clears it so that the next
     * showMorePopup builds a fresh one.
     */
    private PopupWindow popupWindow;
    private OnPrinterAddListener printerAddListener;

    /**
     * Auth is read only here, so permission changes after construction are not seen by this
     * adapter.
     */
    public SAASBillRecordAdapter(Context context, List<SAASBillRecordListEntity> entries, BluetoothPrintHelper printCallback) {
        this.context = context;
        this.entries = entries;
        this.printCallback = printCallback;
        SAASUserAuthEntity entity = SaasAuthStore.loadAuth();
        if (entity != null) {
            auth = entity.auth;
        }
    }

    /**
     * Closes the popup only when it is on screen, then drops the reference so that showMorePopup
     * inflates a new one.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 检查权限
     */
    private boolean hasPermission(String permission) {
        // Precondition: auth is non-null, and both callers check this first. Returns true on the
        // first resource whose permission string equals the argument exactly, and false for a null
        // or empty list.
        if (auth.resourceList != null && auth.resourceList.size() > 0) {
            for (SAASUserAuthEntity.Permission perm : auth.resourceList) {
                String perm1 = perm.permission;
                if (!TextUtils.isEmpty(perm1) && perm1.equals(permission)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showMorePopup(View view, final int position) {

        // A popup is built only when none is showing, so a second tap while it is open does
        // nothing. Both action callbacks capture the position given at build time.
        if (popupWindow == null || !popupWindow.isShowing()) {
            View popupView = View.inflate(context, R.layout.saas_bill_record_more_popup_layout, null);
            PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
            options.anchorView = view;
            options.focusable = false;
            options.horizontalMargin = DensityUtils.dpToPx(context, 3.0F);
            // The 3dp margin and the negative 23dp vertical offset are converted to pixels for the
            // current screen density.
            options.verticalOffset = -DensityUtils.dpToPx(context, 23.0F);
            popupWindow = PopupBuilder.create(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    options, -1);
            // The popup closes first. Then the order opens in SAASChangeOrderActivity, but only
            // for shop accounts (isShop 1) or users holding pos:record, and only when the order id
            // is non-empty.
            popupView.findViewById(R.id.tv_change).setOnClickListener(v -> {
                dismissPopup();

                if (auth != null) {
                    if (auth.isShop == 1 || hasPermission("pos:record")) {
                        SAASBillRecordListEntity entity = entries.get(position);
                        if (!TextUtils.isEmpty(entity.orderInfo.orderId)) {
                            SAASChangeOrderActivity.start(context, entity.orderInfo.orderId, entity.orderInfo.orderNo);
                        }
                    } else {
                        ToastUtils.show("您没有修改打单的权限");
                    }
                } else {
                    ToastUtils.show("token已过期，请重新登录");
                }
                // The click is recorded for tracking whichever branch ran.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Delete uses the same auth rule as change, then passes the position to the delete
            // listener, or does nothing if none is set. This callback does not remove the row
            // itself.
            popupView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
                dismissPopup();

                if (auth != null) {
                    if (auth.isShop == 1 || hasPermission("pos:record")) {
                        if (deleteListener != null) {
                            deleteListener.onClick(position);
                        }
                    } else {
                        ToastUtils.show("您没有删除打单的权限");
                    }
                } else {
                    ToastUtils.show("token已过期，请重新登录");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's type is used directly as the view type: 0 for header, 1 for product, any
        // other value for footer.
        return entries.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SAASBillRecordListEntity entity = entries.get(position);
        // Dispatch is on the holder class, so any holder that is neither header nor product is
        // cast to FooterHolder.
        if (holder instanceof HeaderHolder) {
            HeaderHolder mHolder = (HeaderHolder) holder;
            SAASBillRecordListEntity.OrderInfo orderInfo = entity.orderInfo;
            mHolder.mOrderNo.setText(String.format("订单号:  %s", orderInfo.orderNo));
            mHolder.mCustomerTv.setText(String.format("客户:  %s", orderInfo.customerName));
            mHolder.mTimeTv.setText(orderInfo.ctime);
            // reprintFlag 0 shows the more button and hides add-printer, and any other value swaps
            // them. The same flag hides the struck-through price and the footer discount.
            if (entity.reprintFlag == 0) {
                mHolder.mMoreTv.setVisibility(View.VISIBLE);
                mHolder.mPrinterAddTv.setVisibility(View.GONE);
            } else {
                mHolder.mMoreTv.setVisibility(View.GONE);
                mHolder.mPrinterAddTv.setVisibility(View.VISIBLE);
            }
            // Holders are recycled across rows, so these tags must be reset on every bind. The
            // listeners set once in the HeaderHolder constructor read the row position from them.
            mHolder.mPrinterTv.setTag(position);
            mHolder.mMoreTv.setTag(position);
            mHolder.mPrinterAddTv.setTag(position);
        } else if (holder instanceof ProductHolder) {
            ProductHolder mHolder = (ProductHolder) holder;
            SAASBillRecordEntity.Product product = entity.product;
            // isTemp 1 shows the text badge in place of the product image, and no image is loaded.
            if (product.isTemp == 1) {
                mHolder.mTempTv.setVisibility(View.VISIBLE);
                mHolder.mImageView.setVisibility(View.GONE);
            } else {
                mHolder.mTempTv.setVisibility(View.GONE);
                mHolder.mImageView.setVisibility(View.VISIBLE);
                String url = DensityUtils.buildImageUrl(product.itemType, product.indexImgUrl);
                ImageLoader.getInstance().loadUrl(context, url).into(mHolder.mImageView);
            }
            if (!TextUtils.isEmpty(product.artNo)) {
                mHolder.mNumTv.setText(String.format("货号:  %s", product.artNo));
            } else {
                mHolder.mNumTv.setText("货号:  档口未提供");
            }
            // Color is normalised only for non-temp products: type 1 blanks it, and an empty value
            // or nocolor becomes 图片色. Temp products keep the raw value. For example, isTemp 0,
            // type 0 and color nocolor give 颜色:  图片色.
            String color = product.color;
            if (product.isTemp == 0) {
                if (product.type == 1) {
                    color = "";
                } else if (TextUtils.isEmpty(color) || color.equals("nocolor")) {
                    color = "图片色";
                }
            }
            // An empty final value leaves the text blank instead of showing the label alone.
            mHolder.mColorTv.setText(TextUtils.isEmpty(color) ? "" : "颜色:  " + color);
            // Size follows the same rules as color, except that an empty value or nosize becomes
            // 均码.
            String size = product.size;
            if (product.isTemp == 0) {
                if (product.type == 1) {
                    size = "";
                } else if (TextUtils.isEmpty(size) || size.equals("nosize")) {
                    size = "均码";
                }
            }
            mHolder.mSizeTv.setText(TextUtils.isEmpty(size) ? "" : "尺码:  " + size);
            // A changed price counts only when it is non-empty and textually different from
            // skuLevelPrice, so 10.0 against 10.00 counts as changed. Both values must parse as
            // doubles.
            if (TextUtils.isEmpty(product.changePrice) || product.changePrice.equals(product.skuLevelPrice)) {
                mHolder.mOldPriceTv.setVisibility(View.GONE);
                double currPrice = Double.parseDouble(product.skuLevelPrice);
                mHolder.mPriceTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimals(currPrice)));
            } else {
                // For example, changePrice 80 with skuLevelPrice 100 shows ¥ plus 80 as the
                // current price and 100 as the struck-through old price, formatted by
                // formatTwoDecimals.
                mHolder.mOldPriceTv.setVisibility(View.VISIBLE);
                double currPrice = Double.parseDouble(product.changePrice);
                mHolder.mPriceTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimals(currPrice)));
                double oldPrice = Double.parseDouble(product.skuLevelPrice);
                mHolder.mOldPriceTv.setText(String.format("¥%s", NumberFormatUtils.formatTwoDecimals(oldPrice)));
                // This line decides the final visibility, so the old price shows only for
                // reprintFlag 0.
                mHolder.mOldPriceTv.setVisibility(entity.reprintFlag == 0 ? View.VISIBLE : View.GONE);
            }

            // The sign comes only from orderType and the magnitude from Math.abs. So orderType 1
            // with showNum -3 shows +3, and any other orderType with 3 shows -3.
            if (product.orderType == 1) {
                mHolder.mCountTv.setText(String.format("+%s", Math.abs(product.showNum)));
            } else {
                mHolder.mCountTv.setText(String.format("-%s", Math.abs(product.showNum)));
            }
        } else {
            FooterHolder mHolder = (FooterHolder) holder;
            SAASBillRecordListEntity.Total total = entity.total;
            // totalNum fills the saas_bill_record_total format string, and changePrice becomes the
            // real-pay amount. Both price fields must parse as doubles.
            String countText = String.format(context.getString(R.string.saas_bill_record_total), String.valueOf(total.totalNum));
            mHolder.mCountTv.setText(countText);
            double originPrice = Double.parseDouble(total.originPrice);
            double changePrice = Double.parseDouble(total.changePrice);
            mHolder.mRealPayTv.setText(NumberFormatUtils.formatTwoDecimals(changePrice));
            // For example, originPrice 120 and changePrice 100 give a discount of 20, shown in
            // parentheses when reprintFlag is 0. A zero or negative difference hides the text.
            double discount = originPrice - changePrice;
            if (discount > 0) {
                mHolder.mDiscountTv.setVisibility(entity.reprintFlag == 0 ? View.VISIBLE : View.GONE);
                mHolder.mDiscountTv.setText("(订单已优惠: ¥" + NumberFormatUtils.formatTwoDecimals(discount) + ")");
            } else {
                mHolder.mDiscountTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Unknown view types fall through to the footer layout instead of failing, which matches
        // how getItemViewType passes values through.
        if (viewType == 0) {
            View view = View.inflate(context, R.layout.saas_bill_record_header_item, null);
            return new HeaderHolder(view);
        } else if (viewType == 1) {
            View view = View.inflate(context, R.layout.saas_bill_record_product_item, null);
            return new ProductHolder(view);
        } else {
            View view = View.inflate(context, R.layout.saas_bill_record_footer_item, null);
            return new FooterHolder(view);
        }
    }

    /**
     * Holds one order header. All three click listeners are installed once here and find their row
     * through the tag set in onBindViewHolder.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_order_no)
        TextView mOrderNo;
        @Bind(R.id.tv_customer)
        TextView mCustomerTv;
        @Bind(R.id.tv_time)
        TextView mTimeTv;
        @Bind(R.id.tv_printer)
        TextView mPrinterTv;
        @Bind(R.id.tv_more)
        TextView mMoreTv;
        @Bind(R.id.tv_printer_add)
        TextView mPrinterAddTv;

        public HeaderHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            mPrinterTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    // The order is read from entries at click time, so the list's current contents
                    // decide what is printed.
                    SAASBillRecordListEntity.OrderInfo orderInfo = entries.get(position).orderInfo;
                    String orderNo = orderInfo.orderNo;
                    String shopId = orderInfo.shopId;
                    // Printing needs both shop id and order number. If either is missing, the
                    // handler shows a toast and returns, but still records the click first.
                    if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(shopId)) {
                        ToastUtils.show("shopId or order number is empty.");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // From API 31 (S), the runtime Bluetooth connect and scan permissions are
                    // requested together with location; older versions request location only. In
                    // both cases printing runs from the callback handed to PermissionHelper.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        String[] permissions = new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                        PermissionHelper.requestPermissions(context, permissions, String.format(context.getString(R.string.permission_allow_msg), context.getString(R.string.str_bluetooth)), () -> printWithScanPermissions(shopId, orderNo));
                    } else {
                        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                        PermissionHelper.requestPermissions(context, permissions, String.format(context.getString(R.string.permission_allow_msg), context.getString(R.string.str_bluetooth)), () -> printWithLocationPermissions(shopId, orderNo));
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

                // Both helpers make the same print call with the shop id and order number captured
                // at click time.
                private void printWithScanPermissions(String shopId, String orderNo) {
                    printCallback.print(shopId, orderNo);
                }

                private void printWithLocationPermissions(String shopId, String orderNo) {
                    printCallback.print(shopId, orderNo);
                }

            });
            mMoreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    // The tapped view is passed as the popup's anchor.
                    showMorePopup(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Add-printer clicks are forwarded by position, and nothing happens if no listener is
            // set.
            mPrinterAddTv.setOnClickListener(v -> {
                int position = Integer.parseInt(v.getTag().toString());
                if (printerAddListener != null) {
                    printerAddListener.onClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    class ProductHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img)
        ImageView mImageView;
        @Bind(R.id.tv_temp)
        TextView mTempTv;//temp
        @Bind(R.id.tv_num)
        TextView mNumTv;//货号
        @Bind(R.id.tv_size)
        TextView mSizeTv;//尺码
        @Bind(R.id.tv_color)
        TextView mColorTv;//颜色
        @Bind(R.id.tv_old_price)
        TextView mOldPriceTv;//原价
        @Bind(R.id.tv_price)
        TextView mPriceTv;//现价
        @Bind(R.id.tv_count)
        TextView mCountTv;

        public ProductHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing. Setting
            // it once is enough because the flag stays on the view when the holder is recycled.
            mOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    /**
     * Only views live here; onBindViewHolder sets all of the footer's text and visibility.
     */
    class FooterHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_count)
        TextView mCountTv;
        @Bind(R.id.tv_discount)
        TextView mDiscountTv;
        @Bind(R.id.tv_real_pay)
        TextView mRealPayTv;

        public FooterHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * The listener gets the header row position of the order to delete. If it is left unset,
     * delete is ignored after the auth check.
     */
    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setPrinterAddListener(OnPrinterAddListener printerAddListener) {
        this.printerAddListener = printerAddListener;
    }

    /**
     * Receives the adapter position of the header row whose delete action was tapped.
     */
    public interface OnDeleteListener {
        void onClick(int position);
    }

    /**
     * Receives the adapter position of the header row whose add-printer button was tapped.
     */
    public interface OnPrinterAddListener {
        void onClick(int position);
    }
}
