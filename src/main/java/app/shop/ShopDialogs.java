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

    public static void showStockStatusDialog(Context context, @NonNull List<StockStatusTypeEntity.Item> list, boolean z, String str, final OnTypeSelectedListener onTypeSelectedListener) {
        final Dialog dialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.m_shop_default_bottom_dialog_lack_layout, true, true);
        final TextView textView = (TextView) dialog.findViewById(R.id.tv_title);
        TextView textView2 = (TextView) dialog.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_state_type);
        int i = 0;
        if (z) {
            textView.setText("");
        } else {
            i = 1;
            textView.setText("选择排单日期");
        }
        int parseInt = !TextUtils.isEmpty(str) ? Integer.parseInt(str) : i;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final StockStatusTypeAdapter stockStatusTypeAdapter = new StockStatusTypeAdapter(list, z, parseInt);
        recyclerView.setAdapter(stockStatusTypeAdapter);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopDialogs.onStatusItemClick(onTypeSelectedListener, stockStatusTypeAdapter, dialog, view);
            }
        });
    }

    public static void showMessageDialog(Context context, String str, String str2) {
        final Dialog dialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.m_shop_default_bottom_dialog_layout, true, true);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_title);
        TextView textView2 = (TextView) dialog.findViewById(R.id.tv_msg);
        ((TextView) dialog.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopDialogs.onCancelClick(dialog, view);
            }
        });
        textView.setText(str);
        textView2.setText(str2);
    }


    @SensorsDataInstrumented
    private static void onStatusItemClick(OnTypeSelectedListener onTypeSelectedListener, StockStatusTypeAdapter stockStatusTypeAdapter, Dialog dialog, View view) {
        String str = "1";
        if (!(onTypeSelectedListener == null || stockStatusTypeAdapter == null)) {
            int i = stockStatusTypeAdapter.getSelectedItem().dealOrderType;
            // Deal order type 10 maps to 0, 13 maps to 3, any other type to 1 with the type as text
            if (i != 10) {
                if (i != 13) {
                    str = String.valueOf(i);
                    i = 1;
                } else {
                    i = 3;
                }
            } else {
                i = 0;
            }
            onTypeSelectedListener.onTypeSelected(i, str);
        }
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
        void onTypeSelected(int i, String type);
    }
}
