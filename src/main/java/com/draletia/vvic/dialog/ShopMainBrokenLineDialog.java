/*
 * Shows a full-width bottom dialog with a fixed title and a vertical list of category items for
 * choosing what to compare. The list is drawn by ShopMainBrokenLineChooseAdapter from the list
 * passed in. Tapping confirm calls the optional ConfirmClickListener and then always closes the
 * dialog.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ShopMainBrokenLineChooseAdapter;
import com.draletia.vvic.entity.ShopMainDataEntity;

import java.util.List;

public class ShopMainBrokenLineDialog extends Dialog {
    @Bind(R.id.rv_item)
    RecyclerView itemRv;
    @Bind(R.id.tv_confirm)
    TextView confirmTv;
    @Bind(R.id.tv_title)
    TextView titleTv;

    private ConfirmClickListener confirmListener;

    public ShopMainBrokenLineDialog(@NonNull Context context, List<ShopMainDataEntity.CategoryItem> datas) {
        super(context, R.style.lib_ui_bottom_dialog);
        setContentView(R.layout.shop_main_broken_line_dialog_layout);
        ButterKnife.bind(this);

        // 设置宽度为屏宽、靠近屏幕底部
        Window window = getWindow();
        // Width and height are changed on the window's attributes, and setAttributes then applies
        // them, so the dialog fills the screen width and sits at the bottom.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        titleTv.setText("选择对比维度");

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        itemRv.setLayoutManager(manager);
        // The adapter gets the caller's list directly.
        ShopMainBrokenLineChooseAdapter adapter = new ShopMainBrokenLineChooseAdapter(context, datas);
        itemRv.setAdapter(adapter);
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClick(View v) {
        int id = v.getId();
        // The listener runs first and the dialog closes afterwards. The dialog closes whether or
        // not a listener was set.
        if (id == R.id.tv_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        }
    }

    public void setOnConfirmClickListener(ConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    /**
     * onConfirm carries no data about what was chosen in the list.
     */
    public interface ConfirmClickListener {
        void onConfirm();
    }
}
