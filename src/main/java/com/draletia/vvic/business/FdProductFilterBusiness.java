/*
 * Holds the product filter panel's state: a price range, a grid of selectable services and three
 * on/off switches (spam, video, theft), kept both in the bound views and in public fields that
 * callers read. The constructor binds the views, loads the spam and theft states for the given
 * mode from SharedPrefs, and wires the listeners. Clicks then edit only the views until confirm
 * copies view state into the fields, persists spam and theft per mode, sends tracking events and
 * calls the confirm listener. Clear resets only the views, and refreshUi pushes the saved fields
 * back into them, so calling refreshUi discards unconfirmed edits.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.prefs.SharedPrefs;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.FilterChildAdapter;
import com.draletia.vvic.entity.NewStyleFilterEntity;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;
import decoration.SidesSpacingItemDecoration;

import java.util.List;

public class FdProductFilterBusiness {

    @Bind(R.id.et_start_price)
    EditText startPriceEt;
    @Bind(R.id.et_end_price)
    EditText endPriceEt;

    @Bind(R.id.rv_service)
    MeasureRecyclerView rv;

    @Bind(R.id.layout_spam)
    NewStyleFilterSpamLayout spamLayout;
    @Bind(R.id.layout_video)
    NewStyleFilterSpamLayout videoLayout;
    @Bind(R.id.layout_theft)
    NewStyleFilterSpamLayout theftLayout;

    @Bind(R.id.tv_confirm)
    TextView confirmTv;
    @Bind(R.id.tv_clear)
    TextView clearTv;

    private Context context;
    /**
     * Shared with the adapter, so each element's isSelect is the live selection. saveFilter and
     * refreshUi index positions 0 and 1, so the list needs at least two entries.
     */
    private List<NewStyleFilterEntity.Service> services;

    /**
     * 视频开关状态
     */
    public boolean videoState;
    /**
     * Trimmed price text captured on confirm; hasActiveFilter treats an empty value as unset.
     */
    public String startPrice = "";
    public String endPrice = "";
    /**
     * 第一个服务项
     * -1 - 未选中，1-选中
     */
    public int firstServiceState = -1;
    /**
     * 第二个服务项
     * -1 - 未选中，1-选中
     */
    public int secondServiceState = -1;
    /**
     * -1 - 未选中，1-选中
     */
    public int thirdServiceState = -1;
    /**
     * spam 开关状态
     * 0 - 开启，1 - 关闭
     */
    public int spamState = 0;
    /**
     * 侵权 开关状态
     * 0 - 开启，1 - 关闭
     */
    public int theftState = 0;

    public static final int MODE_NEW_STYLE = 1;
    public static final int MODE_SEARCH_RESULT = 2;
    /**
     * Selects which SharedPrefs keys hold the spam and theft states. Any value other than the two
     * constants reads and writes no keys, which leaves both states at 0.
     */
    private int mode;
    private FilterChildAdapter adapter;

    /**
     * Page value passed with the exposure events; it stays null when the four-argument constructor
     * is used.
     */
    private String trackPage;

    public FdProductFilterBusiness(Context context, List<NewStyleFilterEntity.Service> services, View view, int mode) {
        this.context = context;
        this.services = services;
        this.mode = mode;
        // Binding must come before initView, which dereferences every bound view.
        ButterKnife.bind(this, view);
        initView();
    }

    public FdProductFilterBusiness(Context context, List<NewStyleFilterEntity.Service> services, View view, int mode, String trackPage) {
        this.trackPage = trackPage;
        this.context = context;
        this.services = services;
        this.mode = mode;
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Resets only the views: prices emptied, all services deselected, spam and theft switched on
     * and video off. The public fields keep their last confirmed values until the next confirm.
     */
    private void resetFilter() {
        startPriceEt.setText("");
        endPriceEt.setText("");
        for (NewStyleFilterEntity.Service s : services) {
            s.isSelect = false;
        }
        adapter.notifyDataSetChanged();
        spamLayout.setStatus(true);
        videoLayout.setStatus(false);
        theftLayout.setStatus(true);
    }

    private void saveFilter() {
        startPrice = startPriceEt.getText().toString().trim();
        endPrice = endPriceEt.getText().toString().trim();
        // Only the first two services are mirrored into fields; with fewer than two services, get
        // throws IndexOutOfBoundsException.
        firstServiceState = services.get(0).isSelect ? 1 : -1;
        secondServiceState = services.get(1).isSelect ? 1 : -1;

        //开关打开为 0，关闭为 1
        spamState = spamLayout.getStatus() ? 0 : 1;

        //开关打开为 0，关闭为 1
        theftState = theftLayout.getStatus() ? 0 : 1;

        // Persisting per mode lets the new-style and search-result panels remember their own
        // switches; initView reads the same keys back.
        if (mode == MODE_NEW_STYLE) {
            SharedPrefs.putString2("com.draletia.vvic.new.style.spam.status.flag", String.valueOf(spamState));
            SharedPrefs.putString2("com.draletia.vvic.new.style.theft.status.flag", String.valueOf(theftState));
        } else if (mode == MODE_SEARCH_RESULT) {
            SharedPrefs.putString2("com.draletia.vvic.search.result.spam.status.flag", String.valueOf(spamState));
            SharedPrefs.putString2("com.draletia.vvic.product.search.result.theft.status.flag", String.valueOf(theftState));
        }
        //video状态
        videoState = videoLayout.getStatus();

        //服务筛选埋点
        StringBuilder filter = new StringBuilder();
        List<NewStyleFilterEntity.Service> services = this.services;
        for (NewStyleFilterEntity.Service service : services) {
            if (service.isSelect) {
                filter.append(service.serviceName).append(",");
            }
        }
        // Example: selected names A and B build "A,B,", the trailing comma is dropped to give
        // "A,B", and the event is sent. With nothing selected the builder is empty and no service
        // event fires.
        if (filter.toString().endsWith(",")) {
            filter.deleteCharAt(filter.length() - 1);
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_filter_service", filter.toString(), null, trackPage);
        }

        // Tracking values invert the stored codes, so a switched-on spam row (state 0) is reported
        // as "1".
        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_filter_merge", spamState == 0 ? "1" : "0", null, trackPage);

        MinerixTracking.trackExposureWithIndexAndSegment(context, "c_filter_video", videoState ? "1" : "0", null, trackPage);

        MinerixTracking.trackClick(context, "c_filter_theft", theftState == 0 ? "1" : "0");

        // Sent when either bound is set; a start of 10 with no end gives "10-".
        if (!TextUtils.isEmpty(startPrice) || !TextUtils.isEmpty(endPrice)) {
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_filter_price", startPrice + "-" + endPrice, null, trackPage);
        }
    }

    private void initView() {
        // Stored values are parsed as integers, so a non-numeric stored string throws
        // NumberFormatException, while a missing or empty value falls back to 0 (switch on). These
        // states reach the switches only when refreshUi runs.
        if (mode == MODE_NEW_STYLE) {
            //初始化新款 spam显示状态
            String spamStatus = SharedPrefs.getString4("com.draletia.vvic.new.style.spam.status.flag");
            if (!TextUtils.isEmpty(spamStatus)) {
                spamState = Integer.parseInt(spamStatus);
            } else {
                spamState = 0;
            }
            //初始化新款 侵权显示状态
            String theftStatus = SharedPrefs.getString4("com.draletia.vvic.new.style.theft.status.flag");
            if (!TextUtils.isEmpty(theftStatus)) {
                theftState = Integer.parseInt(theftStatus);
            } else {
                theftState = 0;
            }
        } else if (mode == MODE_SEARCH_RESULT) {
            //初始化搜索结果 spam显示状态
            String spamStatus = SharedPrefs.getString4("com.draletia.vvic.search.result.spam.status.flag");
            if (!TextUtils.isEmpty(spamStatus)) {
                spamState = Integer.parseInt(spamStatus);
            } else {
                spamState = 0;
            }
            //初始化搜索结果 侵权显示状态
            String theftStatus = SharedPrefs.getString4("com.draletia.vvic.product.search.result.theft.status.flag");
            if (!TextUtils.isEmpty(theftStatus)) {
                theftState = Integer.parseInt(theftStatus);
            } else {
                theftState = 0;
            }
        }

        startPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Snapshots the text, then hands both the snapshot and the live Editable to the
                // shared price formatter; the end-price field does the same.
                String oldStr = s.toString();
                NumberFormatUtils.limitTwoDecimalInput(oldStr, s);
            }
        });

        endPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldStr = s.toString();
                NumberFormatUtils.limitTwoDecimalInput(oldStr, s);
            }
        });
        // A zero change duration makes notifyItemChanged redraw a toggled service at once instead
        // of cross-fading it.
        rv.getItemAnimator().setChangeDuration(0L);
        // Three columns; vertical scrolling is disabled so the grid does not scroll on its own
        // inside the panel.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new SidesSpacingItemDecoration(DensityUtils.dp2px(context, 4.0F), DensityUtils.dp2px(context, 8.0F)));
        // The adapter receives the same list instance, so the isSelect flags flipped in
        // toggleService are what it displays.
        adapter = new FilterChildAdapter(context, services);
        rv.setAdapter(adapter);
        adapter.setItemClickListener((view, position) -> toggleService(view, position));

        spamLayout.setOnClickListener(this::toggleSpam);
        videoLayout.setOnClickListener(this::toggleVideo);
        theftLayout.setOnClickListener(this::toggleTheft);

        confirmTv.setOnClickListener(this::onConfirmClick);
        clearTv.setOnClickListener(this::onClearClick);
    }

    /**
     * Flips the selection in the shared list and refreshes only that cell; the position comes from
     * the adapter's click callback.
     */
    private void toggleService(View view, int position) {
        boolean select = services.get(position).isSelect;
        services.get(position).isSelect = !select;
        adapter.notifyItemChanged(position);
    }

    /**
     * Each switch click flips only the view's status, and the matching field changes on confirm.
     * The click is then reported to Sensors Data auto-tracking.
     */
    @SensorsDataInstrumented
    private void toggleSpam(View v) {
        spamLayout.setStatus(!spamLayout.getStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void toggleVideo(View v) {
        videoLayout.setStatus(!videoLayout.getStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void toggleTheft(View v) {
        theftLayout.setStatus(!theftLayout.getStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * saveFilter runs first so the listener reads the updated public fields.
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        saveFilter();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onClearClick(View v) {
        resetFilter();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 是否有设置筛选条件
     */
    public boolean hasActiveFilter() {
        // True when any field differs from its default: a non-empty price, a service state other
        // than -1, spam or theft other than 0, or video on. It reads the confirmed fields, not the
        // views.
        return !TextUtils.isEmpty(startPrice) || !TextUtils.isEmpty(endPrice)
                || firstServiceState != -1 || secondServiceState != -1 || thirdServiceState != -1
                || spamState != 0 || videoState || theftState != 0;
    }

    /**
     * 设置筛选结果确认监听器
     */
    public void setConfirmListener(OnFilterConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * 供界面刷新显示筛选后的选项
     */
    public void refreshUi() {
        // isEmpty also covers null, so a null price is shown as empty text.
        startPriceEt.setText(!TextUtils.isEmpty(startPrice) ? startPrice : "");
        endPriceEt.setText(!TextUtils.isEmpty(endPrice) ? endPrice : "");

        // Example: firstServiceState 1 selects position 0, and the -1 default deselects it.
        // Positions 2 and beyond keep whatever isSelect they already hold.
        services.get(0).isSelect = firstServiceState == 1;
        services.get(1).isSelect = secondServiceState == 1;
        adapter.notifyDataSetChanged();

        // Inverts the storage code, so state 0 turns the switch on.
        spamLayout.setStatus(spamState == 0);

        videoLayout.setStatus(videoState);

        theftLayout.setStatus(theftState == 0);
    }

    /**
     * Set through setConfirmListener. When it is null, confirm only saves and tracks.
     */
    private OnFilterConfirmListener confirmListener;

    public interface OnFilterConfirmListener {
        void onConfirm();
    }
}
