/*
 * Tracks six on/off filter switches plus a theft switch, a confirm button and a clear button for
 * the looking-same filter panel. The constructor binds the views and gathers the six switches into
 * layouts, which clearSelection and hasAnyChecked iterate; the theft switch is left out of that
 * list. One onClick handles all taps: a switch tap flips the tapped view, clear turns the six off,
 * and confirm only notifies the listener, which then reads the state through the getters.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 相似产品查询筛选逻辑处理
 */

public class LookingSameFilterBusiness {

    @Bind(R.id.layout_bz)
    NewStyleFilterSpamLayout nsfsBz;
    @Bind(R.id.layout_sp)
    NewStyleFilterSpamLayout nsfsSp;
    @Bind(R.id.layout_sz)
    NewStyleFilterSpamLayout nsfsSz;
    @Bind(R.id.layout_df)
    NewStyleFilterSpamLayout nsfsDf;
    @Bind(R.id.layout_sf)
    NewStyleFilterSpamLayout nsfsSf;
    @Bind(R.id.layout_bs)
    NewStyleFilterSpamLayout nsfsBs;
    @Bind(R.id.layout_theft)
    NewStyleFilterSpamLayout theftLayout;
    @Bind(R.id.tv_confirm)
    TextView confirmTv;
    @Bind(R.id.tv_clear)
    TextView clearTv;

    /**
     * Holds the six switches in binding order. It is filled only after ButterKnife.bind, so its
     * entries are not null.
     */
    List<NewStyleFilterSpamLayout> layouts = new ArrayList<>();

    private Context context;
    private OnLookingSameConfirmListener confirmListener;

    public static final int FLAG_FIRST = 1;
    public static final int FLAG_SECOND = 2;
    private int mode;

    public LookingSameFilterBusiness(Context context, View view, int mode) {
        this.context = context;
        this.mode = mode;
        ButterKnife.bind(this, view);
        layouts.add(nsfsBz);
        layouts.add(nsfsSp);
        layouts.add(nsfsSz);
        layouts.add(nsfsDf);
        layouts.add(nsfsSf);
        layouts.add(nsfsBs);
        initState();
    }

    private void initState() {
    }

    /**
     * Turns off only the six listed switches; the theft switch keeps its status.
     */
    private void clearSelection() {
        for (NewStyleFilterSpamLayout l : layouts) {
            l.setStatus(false);
        }
    }

    @SensorsDataInstrumented
    @OnClick({R.id.layout_bz, R.id.layout_sp, R.id.layout_sz, R.id.layout_df,
            R.id.layout_sf, R.id.layout_bs, R.id.tv_confirm, R.id.tv_clear})
    public void onClick(View v) {
        // The cast below holds because all six switch ids are bound to NewStyleFilterSpamLayout.
        // Tapping a switch changes only its view, and nothing is stored until a caller reads the
        // getters.
        switch (v.getId()) {
            case R.id.layout_bz:
            case R.id.layout_sp:
            case R.id.layout_sz:
            case R.id.layout_df:
            case R.id.layout_sf:
            case R.id.layout_bs:
                NewStyleFilterSpamLayout layout = (NewStyleFilterSpamLayout) v;
                boolean status = layout.getStatus();
                layout.setStatus(!status);
                break;
            case R.id.tv_confirm:
                notifyConfirm();
                break;
            case R.id.tv_clear:
                clearSelection();
                break;
        }
        // Reported after every handled tap, including confirm and clear.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    public boolean isBzChecked() {
        // The null check covers calls after unbind, when the field has been cleared, so the getter
        // returns false instead of throwing. The other five getters follow the same pattern.
        if (nsfsBz == null) {
            return false;
        }
        return nsfsBz.getStatus();
    }

    public boolean isSpChecked() {
        if (nsfsSp == null) {
            return false;
        }
        return nsfsSp.getStatus();
    }

    public boolean isSzChecked() {
        if (nsfsSz == null) {
            return false;
        }
        return nsfsSz.getStatus();
    }
    public boolean isDfChecked() {
        if (nsfsDf == null) {
            return false;
        }
        return nsfsDf.getStatus();
    }

    public boolean isSfChecked() {
        if (nsfsSf == null) {
            return false;
        }
        return nsfsSf.getStatus();
    }

    public boolean isBsChecked() {
        if (nsfsBs == null) {
            return false;
        }
        return nsfsBs.getStatus();
    }

    /**
     * 是否有选中的筛选项
     */
    public boolean hasAnyChecked() {
        // Stops at the first switch that is on; an all-off panel gives false. The theft switch is
        // not consulted.
        boolean selected = false;
        for (NewStyleFilterSpamLayout l : layouts) {
            if (l.getStatus()) {
                selected = true;
                break;
            }
        }
        return selected;
    }

    public void setConfirmListener(OnLookingSameConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Without a listener, confirm does nothing beyond the click tracking in onClick.
     */
    private void notifyConfirm() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }


    public interface OnLookingSameConfirmListener {
        void onConfirm();
    }
}
