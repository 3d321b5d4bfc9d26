/*
 * Shows a shop's send settings as a toggle list and saves them back. initData wires the list
 * adapter and the date range picker, then loadSettings fetches the settings into settingList,
 * which the adapter displays directly. The entry keyed StopRefundSetting also drives a panel with
 * start and end dates and a preview sentence, and picking dates writes them into that same entry
 * object. Saving sends the whole settingList. When the screen was opened with isFixInfoEnter, it
 * also posts a ShopAuthChangedEvent before closing. startDateParts and endDateParts hold the
 * current range and are shared by parsing, preview and picker.
 */
package com.draletia.vvic.activity.shopsend;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ShopAuthChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.DateRangePicker;
import com.draletia.vvic.entity.ShopSendSettingEntity;
import com.draletia.vvic.mvp.presenter.ShopSendSettingPresenter;
import com.draletia.vvic.mvp.presenter.ShopSendSettingPresenter2;

import toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = "/app/ShopSendSettingActivity")
public class ShopSendSettingActivity extends AppModuleActivity {

    @Bind(R.id.title_bar) TitleBar mTitleBar;

    @Bind(R.id.rv_setting) RecyclerView mSettingRv;
    @Bind(R.id.ll_stop_return_info) LinearLayout mStopReturnInfoLl;

    private ShopSendSettingAdapter adapter;

    /**
     * Shared with the adapter and later sent on save. Entries are edited and the list is refilled
     * in place, never replaced, so all three stay in step.
     */
    private List<ShopSendSettingEntity.SettingInfo> settingList = new ArrayList<ShopSendSettingEntity.SettingInfo>();
    private ShopSendSettingEntity settingEntity = new ShopSendSettingEntity();

    /**
     * Filled by ARouter injection in initView from the "isFixInfoEnter" extra. It stays false when
     * the extra is absent.
     */
    @Autowired(name = "isFixInfoEnter")
    boolean fixInfoEnter = false;

    public static final String STOP_REFUND_KEY = "StopRefundSetting";
    public static final int VALUE_ON = 1;
    public static final int VALUE_OFF = 0;

    /**
     * Year, month (1 to 12) and day. A year of 0 means no date has been set, which the preview and
     * openDatePicker both check.
     */
    private int[] startDateParts = new int[3];
    private int[] endDateParts = new int[3];
    private DateRangePicker business;

    /**
     * Dash-separated date strings from the last accepted picker choice, which syncStopRefundInfo
     * copies into the stop refund entry.
     */
    private String stopStartTime;
    private String stopEndTime;
    @Bind(R.id.tv_stop_return_start_time)
    TextView tvStopReturnStartTime;
    @Bind(R.id.tv_stop_return_end_time)
    TextView tvStopReturnEndTime;

    @Bind(R.id.tv_stop_return_tips)
    TextView tvStopReturnTips;

    /**
     * Scans the whole list without stopping early, so if several entries share the key the last
     * one is returned. Returns null for an empty list or when nothing matches.
     */
    private ShopSendSettingEntity.SettingInfo findStopRefundSetting() {
        ShopSendSettingEntity.SettingInfo stopRefundInfo = null;
        if (EmptyCheckUtils.isListNotEmpty(settingList)) {
            for (ShopSendSettingEntity.SettingInfo settingInfo : settingList) {
                if (STOP_REFUND_KEY.equals(settingInfo.key)) {
                    stopRefundInfo = settingInfo;
                }
            }
        }
        return stopRefundInfo;
    }

    /**
     * On success the list is refilled in place and the stop refund panel is refreshed from the new
     * data. A null result or empty shopSetting leaves the current list and panel untouched, and
     * errors only show the server message.
     */
    private void loadSettings() {
        new ShopSendSettingPresenter(this, new ResultCallback<ShopSendSettingEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }

            @Override
            public void onSuccess(ShopSendSettingEntity result) {
                if (null != result && EmptyCheckUtils.isListNotEmpty(result.shopSetting)) {
                    settingList.clear();
                    settingList.addAll(result.shopSetting);
                    adapter.notifyDataSetChanged();
                    updateStopRefundInfo(findStopRefundSetting());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopSendSettingActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).loadShopSendSetting();
    }

    /**
     * Sends settingList, including toggles and stop refund dates changed on this screen, and
     * closes the screen on success. On error the screen stays open and shows the message.
     */
    private void submitSettings() {
        ShopSendSettingPresenter2 presenter2 = new ShopSendSettingPresenter2(this, new ResultCallback<ShopSendSettingEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.show(apiError.getErrorMsg());
            }

            @Override
            public void onSuccess(ShopSendSettingEntity result) {
                ToastUtils.show("档口设置成功");
                if (fixInfoEnter) {
                    EventBus.getDefault().post(new ShopAuthChangedEvent());
                }

                finish();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopSendSettingActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        });
        // Assigns the list itself, so the request carries the same entry objects that the adapter
        // and the date picker have edited.
        settingEntity.shopSetting = settingList;
        presenter2.saveShopSendSetting(settingEntity);
    }


    /**
     * Fills startDateParts and/or endDateParts from yyyy-MM-dd strings. An empty or null string
     * leaves that array as it was. Calendar.MONTH counts from 0, so a January date reads as 0 and
     * is stored as 1.
     */
    private void parseDateParts(String stopTimeStart, String stopTimeEnd) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(stopTimeStart)) {
            calendar.setTime(DateUtils.parseDate(stopTimeStart, "yyyy-MM-dd"));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            startDateParts[0] = year;
            startDateParts[1] = month;
            startDateParts[2] = day;
        }

        if (!TextUtils.isEmpty(stopTimeEnd)) {
            calendar.setTime(DateUtils.parseDate(stopTimeEnd, "yyyy-MM-dd"));
            int yearEnd = calendar.get(Calendar.YEAR);
            int monthEnd = calendar.get(Calendar.MONTH) + 1;
            int dayEnd = calendar.get(Calendar.DAY_OF_MONTH);
            endDateParts[0] = yearEnd;
            endDateParts[1] = monthEnd;
            endDateParts[2] = dayEnd;
        }
    }

    private void setupDatePicker() {
        // Range rules are checked in order: a start after the end is rejected first, then either
        // date at or before today's midnight. Rejected choices only show a toast, because
        // dismissDialog is reached only after both checks pass.
        business.setListener(new DateRangePicker.OnDateRangeSelectedListener() {
            @Override
            public void onDateSelected(Calendar startDate, Calendar endDate) {
                if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                    ToastUtils.show("开始时间不能超过结束时间");
                    return;
                }

                // Today at 00:00:00.000; any chosen date whose time is at or before this instant
                // is refused.
                Calendar today = Calendar.getInstance();
                today.set(Calendar.HOUR_OF_DAY, 0);
                today.set(Calendar.MINUTE, 0);
                today.set(Calendar.SECOND, 0);
                today.set(Calendar.MILLISECOND, 0);
                if (startDate.getTimeInMillis() <= today.getTimeInMillis() || endDate.getTimeInMillis() <= today.getTimeInMillis()) {
                    ToastUtils.show("选择时间不能早于今天");
                    return;
                }
                business.dismissDialog();

                startDateParts[0] = startDate.get(Calendar.YEAR);
                startDateParts[1] = startDate.get(Calendar.MONTH) + 1;
                startDateParts[2] = startDate.get(Calendar.DAY_OF_MONTH);

                endDateParts[0] = endDate.get(Calendar.YEAR);
                endDateParts[1] = endDate.get(Calendar.MONTH) + 1;
                endDateParts[2] = endDate.get(Calendar.DAY_OF_MONTH);

                // The dotted form is used for display, and the dashed form is kept for the stored
                // setting.
                tvStopReturnStartTime.setText(DateRangePicker.formatDate(startDateParts, "."));
                tvStopReturnEndTime.setText(DateRangePicker.formatDate(endDateParts, "."));

                stopStartTime = DateRangePicker.formatDate(startDateParts, "-");
                stopEndTime = DateRangePicker.formatDate(endDateParts, "-");

                // Re-reads the dashed strings through the same parser used for server values, then
                // copies them into the stop refund entry and refreshes the panel.
                parseDateParts(stopStartTime, stopEndTime);
                syncStopRefundInfo();
            }
        });
    }

    /**
     * Hides the panel unless the entry exists and its value is VALUE_ON. When it is on, the method
     * shows the entry's stored dates, parses them into the date arrays, and builds a preview
     * sentence. That sentence uses real dates, or placeholder text where a year is still 0.
     */
    private void updateStopRefundInfo(ShopSendSettingEntity.SettingInfo info) {
        if (info != null) {
            if (info.value == VALUE_ON) {
                mStopReturnInfoLl.setVisibility(View.VISIBLE);
                tvStopReturnStartTime.setText(info.stopRefundStartTime);
                tvStopReturnEndTime.setText(info.stopRefundStartEndTime);
                // Empty stored dates leave the arrays unchanged, so values from an earlier parse
                // or pick can still appear in the preview.
                parseDateParts(info.stopRefundStartTime, info.stopRefundStartEndTime);

                StringBuilder sb = new StringBuilder();
                sb.append("前台预计展示文案 ");
                if (startDateParts[0] == 0) {
                    sb.append("「XXXX年XX月XX日 ");
                } else {
                    sb.append("「" + startDateParts[0] + "年" + startDateParts[1] + "月" + startDateParts[2] + "日");
                }
                sb.append(" 至 ");
                if (endDateParts[0] == 0) {
                    sb.append("XXXX年XX月XX日");
                } else {
                    sb.append(endDateParts[0] + "年" + endDateParts[1] + "月" + endDateParts[2] + "日");
                }
                sb.append("档口停止接收退货申请，如需下单请提前联系档口，确认可发再下单。」");

                // Passes the leading label as the part to highlight, using grey #666666.
                StringUtils.setHighlightText(tvStopReturnTips
                        , sb.toString()
                        , "前台预计展示文案"
                        , Color.parseColor("#666666")
                        , 0.0F
                        , false);

            } else {
                mStopReturnInfoLl.setVisibility(View.GONE);
            }
        } else {
            mStopReturnInfoLl.setVisibility(View.GONE);
        }
    }

    /**
     * With no stop refund entry the copy is skipped, and updateStopRefundInfo just hides the
     * panel.
     */
    private void syncStopRefundInfo() {
        ShopSendSettingEntity.SettingInfo info = findStopRefundSetting();
        if (null != info) {
            info.stopRefundStartTime = stopStartTime;
            info.stopRefundStartEndTime = stopEndTime;
        }
        updateStopRefundInfo(info);
    }

    /**
     * Both ends default to today's date. A side whose stored year is not 0 uses the stored range
     * instead. type goes to the picker unchanged: 1 from the start field, 2 from the end field.
     */
    private void openDatePicker(int type) {
        int[] startValue = new int[3];
        int[] endValue = new int[3];

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        startValue[0] = year;
        startValue[1] = month;
        startValue[2] = day;
        endValue[0] = year;
        endValue[1] = month;
        endValue[2] = day;

        startValue = startDateParts[0] != 0 ? startDateParts : startValue;
        endValue = endDateParts[0] != 0 ? endDateParts : endValue;

        business.show(type
                , startValue[0], startValue[1], startValue[2]
                , endValue[0], endValue[1], endValue[2]);
    }

    @Override
    protected void initData() {
        // The adapter must exist before loadSettings, whose success callback notifies it. The
        // picker must exist before setupDatePicker registers its listener.
        mSettingRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopSendSettingAdapter(this, settingList);
        mSettingRv.setAdapter(adapter);

        business = new DateRangePicker(this);
        parseDateParts("", "");
        setupDatePicker();

        // Each toggle sets the tapped entry's value in place and redraws the list. A tap on the
        // stop refund entry also shows or hides its date panel.
        adapter.setListener(new ShopSendSettingAdapter.OnOptionClickListener() {
            @Override
            public void onSupportClick(View view, int position) {
                settingList.get(position).value = VALUE_ON;
                adapter.notifyDataSetChanged();
                if (STOP_REFUND_KEY.equals(settingList.get(position).key)) {
                    updateStopRefundInfo(settingList.get(position));
                }
            }

            @Override
            public void onNoSupportClick(View view, int position) {
                settingList.get(position).value = VALUE_OFF;
                adapter.notifyDataSetChanged();
                if (STOP_REFUND_KEY.equals(settingList.get(position).key)) {
                    updateStopRefundInfo(settingList.get(position));
                }
            }
        });
        // Runs last, after the adapter and toggle listener are in place to receive the data.
        loadSettings();
    }


    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.shop_send_setting_title));
        return 1;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind needs the inflated layout, so setContentView comes first. The inject
        // call then fills fixInfoEnter from the Intent.
        setContentView(R.layout.activity_shop_send_setting);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @OnClick({R.id.tv_stop_return_start_time, R.id.tv_stop_return_end_time})
    public void onViewClick(View view) {
        // Any other view id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.tv_stop_return_start_time:
                openDatePicker(1);

                break;
            case R.id.tv_stop_return_end_time:
                openDatePicker(2);
                break;
        }
    }

    /**
     * Bound to the save button; it submits the entire settings list in one request.
     */
    @OnClick(R.id.tv_save)
    public void saveSetting() {
        submitSettings();
    }
}
