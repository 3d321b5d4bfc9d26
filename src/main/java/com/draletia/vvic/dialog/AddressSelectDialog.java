/*
 * Bottom-sheet dialog for picking an address through four levels (province, city, area and
 * street), each fetched from SelectAddressDataPresenter with the parent's id. loadAreas starts the
 * request for a level. onAreasLoaded caches the result in that level's list, applies any preset id
 * passed to the constructor and chains the next level's load; the adapter callback does the same
 * chaining when the user picks an item. currentLevel, the four lists and the four selections are
 * shared by all of these. Label and tab refreshes are posted through a main-looper Handler, and
 * confirming needs a province, city and area.
 */
package com.draletia.vvic.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.AddressSelectAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SelectAddressDataEntity;
import com.draletia.vvic.mvp.presenter.SelectAddressDataPresenter;

import app.constants.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 地址选择
 */
public class AddressSelectDialog extends Dialog {

    @Bind(R.id.vvic_state_view)
    VVICStateView stateView;

    /**
     * The four tab labels; each shows its level's selected name or the hint, and a click switches
     * the list to that level.
     */
    @Bind(R.id.tv_province)
    TextView provinceTv;
    @Bind(R.id.tv_city)
    TextView cityTv;
    @Bind(R.id.tv_area)
    TextView areaTv;
    @Bind(R.id.tv_street)
    TextView streetTv;
    @Bind(R.id.rv_content)
    RecyclerView contentRv;
    /**
     * Indicator whose width and left margin are animated to the active tab; applyIndicatorLayout
     * casts its params to ConstraintLayout.LayoutParams, so it must be a ConstraintLayout child.
     */
    @Bind(R.id.view_anim)
    View viewAnim;

    private AppModuleActivity activity;
    private AddressSelectAdapter adapter;

    /**
     * Last loaded items per level, kept so a tab click can show a level again without a new
     * request; a level's list and every list below it are cleared when a higher selection changes.
     */
    private List<SelectAddressDataEntity.Data> provinces = new ArrayList<>();
    private List<SelectAddressDataEntity.Data> cities = new ArrayList<>();

    private List<SelectAddressDataEntity.Data> areas = new ArrayList<>();
    private List<SelectAddressDataEntity.Data> streets = new ArrayList<>();
    /**
     * Chosen item per level, or null; a change at one level nulls every deeper selection through
     * clearSelectionsFrom.
     */
    private SelectAddressDataEntity.Data selectedProvince;
    private SelectAddressDataEntity.Data selectedCity;
    private SelectAddressDataEntity.Data selectedArea;
    private SelectAddressDataEntity.Data selectedStreet;

    private AddressSelectedListener listener;

    /**
     * Handle of the most recent area request. It is only cancelled on dismiss once a dismiss listener is set,
     * and it keeps its old value when a child level is skipped for lack of a parent.
     */
    private io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription pendingRequest;

    /**
     * Ids to preselect, taken from the constructor; each is used once when its level loads and
     * then reset to 0, and 0 or less means none. Example: (11, 1101, 0, 0) selects province 11,
     * loads its cities, selects 1101, loads its areas and leaves currentLevel at the area level.
     */
    private int pendingProvinceId;
    private int pendingCityId;
    private int pendingAreaId;
    private int pendingStreetId;

    /**
     * Active level, one of the LEVEL_ constants; it starts at LEVEL_PROVINCE (0), so the
     * constructor's first load fetches provinces.
     */
    private int currentLevel;

    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_AREA = 2;
    private static final int LEVEL_STREET = 3;

    private static final String SELECT_HINT = "请选择";

    private static final int MSG_UPDATE_TABS = 800;
    private static final int MSG_UPDATE_LABELS = 900;

    /**
     * 主线程消息处理
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only these two codes are handled and any other is ignored; because the Looper is the
            // main one, both refreshes run on the UI thread whatever thread posted them.
            switch (msg.what) {
                case MSG_UPDATE_TABS:
                    updateTabSelection();
                    break;
                case MSG_UPDATE_LABELS:
                    updateLabels();
                    break;
            }
        }
    };

    public AddressSelectDialog(@NonNull AppModuleActivity context,
                               int provinceId, int cityId, int areaId, int streetId) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);

        setContentView(R.layout.layout_address_select_dialog);

        activity = context;

        // Fills the @Bind fields from the content view, so it must follow setContentView and come
        // before any use of contentRv or the tabs.
        ButterKnife.bind(this);

        // Docks the dialog at the bottom and sets its width to the screen width from
        // ScreenMetrics.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.screenWidth;

        pendingProvinceId = provinceId;
        pendingCityId = cityId;
        pendingAreaId = areaId;
        pendingStreetId = streetId;

        adapter = new AddressSelectAdapter(context);
        contentRv.setLayoutManager(new LinearLayoutManager(context));
        contentRv.setAdapter(adapter);
        adapter.setAddressSelectedListener(new AddressSelectAdapter.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(int position, SelectAddressDataEntity.Data data, int type) {
                // A pick that differs from the current choice by equals records it, moves
                // currentLevel to the next level, drops deeper selections and lists, and requests
                // the next level for the new parent; tapping the item already chosen does nothing.
                // Example: choosing a new city nulls area and street, empties their lists and
                // loads the areas for that city.
                if (type == LEVEL_PROVINCE) {
                    if (!data.equals(selectedProvince)){
                        selectedProvince = data;
                        currentLevel = LEVEL_CITY;
                        clearSelectionsFrom(type);
                        loadAreas(currentLevel);
                    }

                } else if (type == LEVEL_CITY) {
                    if (!data.equals(selectedCity)) {
                        selectedCity = data;
                        currentLevel = LEVEL_AREA;
                        clearSelectionsFrom(type);
                        loadAreas(currentLevel);
                    }

                } else if (type == LEVEL_AREA) {
                    if (!data.equals(selectedArea)) {
                        selectedArea = data;
                        currentLevel = LEVEL_STREET;
                        clearSelectionsFrom(type);
                        loadAreas(currentLevel);
                    }

                } else if (type == LEVEL_STREET) {
                    // Street is the last level: nothing is loaded, clearSelectionsFrom has no case
                    // for it so nothing is cleared, and only the street tab text is set here.
                    if (!data.equals(selectedStreet)) { //选择街道
                        selectedStreet = data;
                        currentLevel = LEVEL_STREET;
                        clearSelectionsFrom(type);
                        streetTv.setText(selectedStreet != null ? selectedStreet.areaName : SELECT_HINT);
                    }
                }
            }
        });

        // currentLevel is still LEVEL_PROVINCE here, so this fetches the province list; the preset
        // ids then drive the deeper loads from onAreasLoaded.
        loadAreas(currentLevel);
    }

    /**
     * 清除选择
     * @param level 层级
     */
    private void clearSelectionsFrom(int level) {
        // Clears everything below the given level; LEVEL_STREET and any other value match no case
        // and leave the state unchanged.
        switch (level) {
            case LEVEL_PROVINCE:
                selectedCity = null;
                selectedArea = null;
                selectedStreet = null;
                cities.clear();
                areas.clear();
                streets.clear();
                break;
            case LEVEL_CITY:
                selectedArea = null;
                selectedStreet = null;
                areas.clear();
                streets.clear();
                break;
            case LEVEL_AREA:
                selectedStreet = null;
                streets.clear();
                break;
        }
    }

    /**
     * 文字选中状态更新
     */
    private void updateTabSelection() {
        // Marks only the tab for currentLevel as selected and slides the indicator to it; a
        // currentLevel outside the four levels changes nothing.
        if (currentLevel == LEVEL_PROVINCE) {
            provinceTv.setSelected(true);
            cityTv.setSelected(false);
            areaTv.setSelected(false);
            streetTv.setSelected(false);
            animateIndicatorTo(provinceTv);

        } else if (currentLevel == LEVEL_CITY) {
            provinceTv.setSelected(false);
            cityTv.setSelected(true);
            areaTv.setSelected(false);
            streetTv.setSelected(false);
            animateIndicatorTo(cityTv);

        } else if (currentLevel == LEVEL_AREA) {
            provinceTv.setSelected(false);
            cityTv.setSelected(false);
            areaTv.setSelected(true);
            streetTv.setSelected(false);
            animateIndicatorTo(areaTv);

        } else if (currentLevel == LEVEL_STREET) {
            provinceTv.setSelected(false);
            cityTv.setSelected(false);
            areaTv.setSelected(false);
            streetTv.setSelected(true);
            animateIndicatorTo(streetTv);
        }
    }

    /**
     * 更新 tab 上的文字
     */
    private void updateLabels() {
        // The province tab is always shown; each deeper tab stays hidden while its list is empty.
        // For example, the area and street tabs stay hidden until a city is picked and its areas
        // load.
        cityTv.setVisibility(EmptyCheckUtils.isListNotEmpty(cities) ? View.VISIBLE : View.GONE);
        areaTv.setVisibility(EmptyCheckUtils.isListNotEmpty(areas) ? View.VISIBLE : View.GONE);
        streetTv.setVisibility(EmptyCheckUtils.isListNotEmpty(streets) ? View.VISIBLE : View.GONE);

        // Any level without a selection shows the hint instead of a name.
        provinceTv.setText(selectedProvince != null ? selectedProvince.areaName : SELECT_HINT);
        cityTv.setText(selectedCity != null ? selectedCity.areaName : SELECT_HINT);
        areaTv.setText(selectedArea != null ? selectedArea.areaName : SELECT_HINT);
        streetTv.setText(selectedStreet != null ? selectedStreet.areaName : SELECT_HINT);
    }

    /**
     * 从列表中根据 areaId 寻找对应的 Data
     * @param dataList 列表
     * @param areaId 需要寻找的 id
     * @return 如果找到对应的 id, 则返回对应的 Data, 反之, 则返回空
     */
    private SelectAddressDataEntity.Data findAreaById(List<SelectAddressDataEntity.Data> dataList, int areaId) {
        // Linear search that returns the first item whose areaId equals the id. It returns null
        // when the list is empty or nothing matches, which leaves that level unselected and stops
        // the chained loads below it.
        if (EmptyCheckUtils.isListNotEmpty(dataList)) {
            for (SelectAddressDataEntity.Data data : dataList) {
                if (data.areaId == areaId) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * 指示器宽度
     * @param textView TextView
     * @return 返回文字宽度
     */
    private int computeIndicatorLeft(TextView textView) {
        // Measures the tab's current text with DensityUtils.getTextWidth, passing 74 dp converted
        // to pixels; animateIndicatorTo uses the result as the indicator width.
        return (int) DensityUtils.getTextWidth(textView, textView.getText().toString(), DensityUtils.dp2px(activity, 74.0F));
    }

    /**
     * 触发点击事件
     * @param v view
     */
    @OnClick({R.id.tv_province, R.id.tv_city, R.id.tv_area, R.id.tv_street, R.id.tv_confirm})
    public void onViewClick(View v) {

        // A tab click shows that level's cached list with its current selection and makes no
        // request; an empty list is shown as it is.
        switch (v.getId()) {
            case R.id.tv_province:
                currentLevel = LEVEL_PROVINCE;
                adapter.setData(provinces, LEVEL_PROVINCE, selectedProvince);
                break;
            case R.id.tv_city:
                currentLevel = LEVEL_CITY;
                adapter.setData(cities, LEVEL_CITY, selectedCity);
                break;
            case R.id.tv_area:
                currentLevel = LEVEL_AREA;
                adapter.setData(areas, LEVEL_AREA, selectedArea);
                break;
            case R.id.tv_street:
                currentLevel = LEVEL_STREET;
                adapter.setData(streets, LEVEL_STREET, selectedStreet);
                break;
            case R.id.tv_confirm:
                confirmSelection();
                break;
        }

        // Every click, confirm included, queues a tab refresh that runs after this handler
        // returns.
        handler.sendEmptyMessage(MSG_UPDATE_TABS);
    }

    /**
     * 确认选择
     */
    private void confirmSelection() {
        // Province, city and area must each be chosen with a non-zero areaId, while street may be
        // null. Example: with a province and a city but no area, a toast is shown and the dialog
        // stays open.
        boolean hasValidSelection = (selectedProvince != null && selectedProvince.areaId != 0)
                && (selectedCity != null && selectedCity.areaId != 0)
                && (selectedArea != null && selectedArea.areaId != 0);

        if (!hasValidSelection) {
            ToastUtils.show("请选择省市区");
            return;
        }

        // The dialog is dismissed before the listener is told of the address.
        dismiss();

        if (listener != null) {
            listener.onAddressSelected(selectedProvince, selectedCity, selectedArea, selectedStreet);
        }
    }

    /**
     * 赋值指示器
     * @param width 宽度
     * @param left 距离左边
     */
    private void applyIndicatorLayout(int width, int left) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewAnim.getLayoutParams();
        // Setting the params back makes the view lay out again with the new width and left margin.
        params.width = width;
        params.leftMargin = left;
        viewAnim.setLayoutParams(params);
    }

    /**
     * 动画
     * @param fromLeft 从左边开始
     * @param toLeft 到左边结束
     */
    private void animateIndicator(int fromLeft, int toLeft, int width) {
        // Only the left margin is animated, linearly over 160 ms, and every frame applies the same
        // target width. For example, going from 0 to 300 px, the margin is about 150 px at 80 ms.
        ValueAnimator animator = ValueAnimator.ofInt(fromLeft, toLeft);
        animator.setDuration(160L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                applyIndicatorLayout(width, value);
            }
        });
        animator.start();
    }


    /**
     * 动画指向
     * @param targetView target
     */
    private void animateIndicatorTo(TextView targetView) {
        // getLeft gives each position relative to that view's parent.
        int fromLeft = viewAnim.getLeft();
        int toLeft = targetView.getLeft();

        animateIndicator(fromLeft, toLeft, computeIndicatorLeft(targetView));
    }

    /**
     * 加载省市区街道
     * @param level level
     */
    private void loadAreas(final int level) {
        // Each call builds a new presenter whose callback carries the requested level, so a reply
        // is filed under the level it was asked for even if currentLevel has moved on. A null
        // entity on success is dropped without any UI update.
        SelectAddressDataPresenter presenter = new SelectAddressDataPresenter(activity, new ResultCallback<SelectAddressDataEntity>() {
            @Override
            public void onError(ApiError2 error) {
                onAreasLoadFailed(error, level);
            }

            @Override
            public void onSuccess(SelectAddressDataEntity entity) {
                if (entity == null) {
                    return;
                }
                onAreasLoaded(entity, level);
            }
        }, null);

        // Provinces are requested with (2, 0L); each deeper level passes 0 and the parent
        // selection's areaId. If that parent is null, no request is made.
        if (level == LEVEL_PROVINCE) {
            pendingRequest = presenter.loadAreas(2, 0L);

        } else if (level == LEVEL_CITY) {
            if (selectedProvince != null) {
                pendingRequest = presenter.loadAreas(0, selectedProvince.areaId);
            }

        } else if (level == LEVEL_AREA) {
            if (selectedCity != null) {
                pendingRequest = presenter.loadAreas(0, selectedCity.areaId);
            }

        } else if (level == LEVEL_STREET) {
            if (selectedArea != null) {
                pendingRequest = presenter.loadAreas(0, selectedArea.areaId);
            }
        }
    }

    /**
     * 加载失败
     * @param error 错误信息
     * @param level 层级
     */
    private void onAreasLoadFailed(ApiError2 error, int level) {
        // Shows the server message and moves currentLevel back to the parent of the failed level,
        // staying at province for a province failure. For example, a failed street load leaves the
        // area tab active; lists and labels are left unchanged.
        ToastUtils.show(error.getErrorMsg());
        if (level == LEVEL_PROVINCE) {
            currentLevel = LEVEL_PROVINCE;

        } else if (level == LEVEL_CITY) {
            currentLevel = LEVEL_PROVINCE;

        } else if (level == LEVEL_AREA) {
            currentLevel = LEVEL_CITY;

        } else if (level == LEVEL_STREET) {
            currentLevel = LEVEL_AREA;
        }
        handler.sendEmptyMessage(MSG_UPDATE_TABS);
    }

    /**
     * 加载完成
     * @param data data
     * @param level level
     */
    private void onAreasLoaded(SelectAddressDataEntity data, int level) {
        // Each level replaces its cached list. A non-empty reply applies any preset id, chains the
        // next load and shows the list; an empty reply moves currentLevel up one level, with both
        // provinces and cities falling back to province.
        if (level == LEVEL_PROVINCE) {
            provinces.clear();
            if (EmptyCheckUtils.isListNotEmpty(data.areas)) {
                provinces.addAll(data.areas);
                if (pendingProvinceId > 0) {
                    // The preset is cleared even when no item matches, so a later reload of this
                    // level never applies it again.
                    selectedProvince = findAreaById(provinces, pendingProvinceId);
                    pendingProvinceId = 0;
                    currentLevel = LEVEL_CITY;
                    loadAreas(currentLevel);
                }
                // This level's list is handed to the adapter after the next level's request has
                // already been started.
                adapter.setData(provinces, level, selectedProvince);

            } else {
                currentLevel = LEVEL_PROVINCE;
            }

        } else if (level == LEVEL_CITY) {
            cities.clear();
            if (EmptyCheckUtils.isListNotEmpty(data.areas)) {
                cities.addAll(data.areas);
                if (pendingCityId > 0) {
                    selectedCity = findAreaById(cities, pendingCityId);
                    pendingCityId = 0;
                    currentLevel = LEVEL_AREA;
                    loadAreas(currentLevel);
                }
                adapter.setData(cities, level, selectedCity);

            } else {
                currentLevel = LEVEL_PROVINCE;
            }

        } else if (level == LEVEL_AREA) {
            areas.clear();
            if (EmptyCheckUtils.isListNotEmpty(data.areas)) {
                areas.addAll(data.areas);
                if (pendingAreaId > 0) {
                    selectedArea = findAreaById(areas, pendingAreaId);
                    pendingAreaId = 0;
                    currentLevel = LEVEL_STREET;
                    loadAreas(currentLevel);
                }
                adapter.setData(areas, level, selectedArea);

            } else {
                currentLevel = LEVEL_CITY;
            }

        } else if (level == LEVEL_STREET) {
            streets.clear();
            if (EmptyCheckUtils.isListNotEmpty(data.areas)) {
                streets.addAll(data.areas);
                // Street has no further level, so a matched preset only sets the selection and
                // currentLevel is left as it is.
                if (pendingStreetId > 0) {
                    selectedStreet = findAreaById(streets, pendingStreetId);
                    pendingStreetId = 0;
                }
                adapter.setData(streets, level, selectedStreet);
            } else {
                currentLevel = LEVEL_AREA;
            }
        }

        // Labels are refreshed first and the tab refresh is delayed 50 ms, so the indicator is
        // measured after the new text and tab visibility have been applied.
        handler.sendEmptyMessage(MSG_UPDATE_LABELS);
        handler.sendEmptyMessageDelayed(MSG_UPDATE_TABS, 50L);
    }

    /**
     * Receives the confirmed address; only one listener is kept, and a new call replaces it.
     */
    public void setAddressSelectedListener(AddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        // A wrapper is always installed, even for a null listener, so passing null still cancels
        // the last area request on dismiss; the given listener is then called if present.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (pendingRequest != null) {
                    pendingRequest.cancel();
                }
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        });
    }

    /**
     * Called from confirmSelection with non-null province, city and area; street may be null.
     */
    public interface AddressSelectedListener {
        void onAddressSelected(SelectAddressDataEntity.Data province,
                               SelectAddressDataEntity.Data city,
                               SelectAddressDataEntity.Data area,
                               SelectAddressDataEntity.Data street);
    }
}
