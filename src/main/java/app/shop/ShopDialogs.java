/*
 * Builds bottom-sheet dialogs for the shop module: a list of stock status types backed by
 * StockStatusTypeAdapter, and a plain title-and-message notice. Clicks on each dialog's tv_cancel
 * view go to private handlers that dismiss the dialog and pass the click to the SensorsData
 * auto-track helper. For the status list, the handler first maps the adapter's selected item to a
 * status and type and hands both to an OnTypeSelectedListener.
 */
package app.shop;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.adapter.StockStatusTypeAdapter;
import com.lorlavik.module.shop.entity.StockStatusTypeEntity;

import java.util.List;

public class ShopDialogs {

    /**
     * withIcons is passed to the adapter and sets the default selection: 0 with icons, 1 without.
     * selected must be empty or numeric text, or Integer.parseInt throws NumberFormatException;
     * for example withIcons false and selected "" preselect type 1.
     */
    public static void showStockStatusDialog(Context context, @NonNull List<StockStatusTypeEntity.Item> list, boolean withIcons, String selected, final OnTypeSelectedListener onTypeSelectedListener) {
        final Dialog dialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.m_shop_default_bottom_dialog_lack_layout, true, true);
        final TextView titleView = (TextView) dialog.findViewById(R.id.tv_title);
        TextView cancelView = (TextView) dialog.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_state_type);
        int defaultType = 0;
        if (withIcons) {
            titleView.setText("");
        } else {
            defaultType = 1;
            titleView.setText("选择排单日期");
        }
        int selectedType = !TextUtils.isEmpty(selected) ? Integer.parseInt(selected) : defaultType;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final StockStatusTypeAdapter stockStatusTypeAdapter = new StockStatusTypeAdapter(list, withIcons, selectedType);
        recyclerView.setAdapter(stockStatusTypeAdapter);
        // tv_cancel is the one listener attached here, and its click reports the adapter's current
        // selection before the dialog closes.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopDialogs.onStatusItemClick(onTypeSelectedListener, stockStatusTypeAdapter, dialog, view);
            }
        });
    }

    public static void showMessageDialog(Context context, String title, String message) {
        final Dialog dialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.m_shop_default_bottom_dialog_layout, true, true);
        TextView titleView = (TextView) dialog.findViewById(R.id.tv_title);
        TextView messageView = (TextView) dialog.findViewById(R.id.tv_msg);
        ((TextView) dialog.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopDialogs.onCancelClick(dialog, view);
            }
        });
        titleView.setText(title);
        messageView.setText(message);
    }


    @SensorsDataInstrumented
    private static void onStatusItemClick(OnTypeSelectedListener onTypeSelectedListener, StockStatusTypeAdapter stockStatusTypeAdapter, Dialog dialog, View view) {
        String type = "1";
        if (!(onTypeSelectedListener == null || stockStatusTypeAdapter == null)) {
            int status = stockStatusTypeAdapter.getSelectedItem().dealOrderType;
            // Deal order type 10 maps to 0, 13 maps to 3, any other type to 1 with the type as text
            if (status != 10) {
                if (status != 13) {
                    type = String.valueOf(status);
                    status = 1;
                } else {
                    status = 3;
                }
            } else {
                status = 0;
            }
            onTypeSelectedListener.onTypeSelected(status, type);
        }
        // The isShowing check keeps dismiss from running on a dialog that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onCancelClick(Dialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(int status, String type);
    }
}
