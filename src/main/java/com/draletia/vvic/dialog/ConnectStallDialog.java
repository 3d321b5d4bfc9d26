/*
 * Bottom sheet showing a shop's name, an optional number, an optional note and a list of contact
 * options. The constructor copies the given items into its own list and hands that list to
 * ConnectStallAdapter. Item taps are wired so that the dialog dismisses and then reports the
 * chosen item to SelectConnectTypeListener. The cancel view only dismisses.
 */
package com.draletia.vvic.dialog;

import app.constants.ScreenMetrics;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ConnectStallAdapter;
import com.draletia.vvic.entity.ConnectStallItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ConnectStallDialog extends Dialog {
    @Bind(R.id.tv_shop_name)
    TextView                  tvShopName;
    @Bind(R.id.tv_number)
    TextView                  tvNumber;
    @Bind(R.id.tv_attention)
    TextView                  tvAttention;
    @Bind(R.id.rv_connect)
    RecyclerView              rvConnect;
    /**
     * The list the adapter is built on; a null or empty argument leaves it empty, so the adapter
     * gets no rows.
     */
    private List<ConnectStallItemEntity> stallItems = new ArrayList<>();
    private String                       shopName;
    private String                      number;
    private String                      attention;
    private ConnectStallAdapter          adapter;
    private SelectConnectTypeListener selectListener;

    public ConnectStallDialog(@NonNull Context context, List<ConnectStallItemEntity> list, String shopName, String number, String attention) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.dialog_connect_stall_layout);
        // Must follow setContentView so the binder can find the views.
        ButterKnife.bind(this);
        this.shopName = shopName;
        this.number = number;
        this.attention = attention;
        if (EmptyCheckUtils.isListNotEmpty(list)) {
            stallItems.addAll(list);
        }
        Window window = getWindow();
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Width spans the screen, and the dialog sits at the bottom of it.
        layoutParams.width = ScreenMetrics.screenWidth;
        adapter = new ConnectStallAdapter(context, stallItems);
        rvConnect.setLayoutManager(new LinearLayoutManager(context));
        rvConnect.setAdapter(adapter);
        adapter.setListener(new ConnectStallAdapter.OnStallItemClickListener() {
            @Override
            public void onItemClick(int position, ConnectStallItemEntity itemEntity) {
                // The dialog closes before the listener runs; if no listener was set, the tap only
                // closes the dialog.
                dismiss();
                if (selectListener != null)
                    selectListener.onConnectTypeSelected(itemEntity);
            }
        });
        bindShopInfo();
    }

    /**
     * tvShopName is set as given. number and attention are each shown only when non-empty;
     * otherwise their view is set to GONE, so a null or empty value hides that row.
     */
    private void bindShopInfo() {
        tvShopName.setText(shopName);
        if (!TextUtils.isEmpty(number)) {
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText(number);
        } else {
            tvNumber.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(attention)) {
            tvAttention.setVisibility(View.VISIBLE);
            tvAttention.setText(attention);
        } else {
            tvAttention.setVisibility(View.GONE);

        }
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
    public interface SelectConnectTypeListener {
        void onConnectTypeSelected(ConnectStallItemEntity selectedItem);
    }
    /**
     * Read at tap time, so setting it after construction still takes effect.
     */
    public void setSelectConnectTypeListener(SelectConnectTypeListener listener) {
        this.selectListener = listener;
    }
}
