/*
 * Runs a single-choice level filter panel. It binds the caller's level list to the panel's
 * RecyclerView as a three-column grid that does not scroll vertically, and wires the clear and
 * confirm buttons. Selection lives in each entity's isCheck flag. The item click handler, the
 * clear button and selectLevel all rewrite that flag and then refresh the adapter. On confirm, the
 * levelId of the first checked entity, or null when none is checked, goes to the registered
 * listener.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SAASCustomerMLevelAdapter;
import com.draletia.vvic.entity.SAASCustomerManageFilterEntity;

import java.util.List;

/**
 * 等级筛选视图
 * <p>
 * 封装等级筛选弹窗中的筛选功能，包括：
 * <ul>
 *   <li>等级列表展示 (GridLayoutManager 3列)</li>
 *   <li>单选筛选 (只能选一个等级)</li>
 *   <li>确定/清空操作</li>
 * </ul>
 */
public class LevelFilterView {

    // ==================== 接口定义 ====================

    /**
     * 等级选择监听器
     */
    public interface OnLevelSelectedListener {
        /**
         * 确定选择等级
         * @param level 选中的等级ID（无选中时为null）
         */
        void onLevelSelected(String level);
    }

    // ==================== 成员变量 ====================

    private Context context;
    /**
     * The same list object is handed to the adapter, and selection is written into its entities,
     * so the caller's list sees every change of isCheck.
     */
    private List<SAASCustomerManageFilterEntity> levels;
    private SAASCustomerMLevelAdapter levelAdapter;
    private OnLevelSelectedListener levelListener;

    // 筛选面板视图
    private RecyclerView recyclerView;      // 等级列表
    private TextView confirmButton;         // 确定按钮
    private TextView clearButton;           // 清空按钮

    // 网格间距
    private int spacing;

    // ==================== 构造方法 ====================

    public LevelFilterView(Context context,
                           List<SAASCustomerManageFilterEntity> levels,
                           View filterPanel) {
        this.context = context;
        this.levels = levels;
        // Each cell gets this pixel value on its left and right and twice it below; for example,
        // if dp2px returns 10, cells get 10px at each side and 20px underneath.
        this.spacing = DensityUtils.dp2px(context, 5.0F);
        // setupViews uses the RecyclerView and both buttons, so the lookups in initViews must run
        // first.
        initViews(filterPanel);
        setupViews();
    }

    // ==================== 初始化 ====================

    private void initViews(View filterPanel) {
        this.recyclerView = filterPanel.findViewById(R.id.rv_level);
        this.clearButton = filterPanel.findViewById(R.id.tv_clear);
        this.confirmButton = filterPanel.findViewById(R.id.tv_confirm);
    }

    /**
     * 设置视图初始化
     */
    private void setupViews() {
        // 条目动画时长设为0
        recyclerView.getItemAnimator().setChangeDuration(0L);

        // 3列网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;  // 禁止垂直滚动
            }
        };

        recyclerView.setLayoutManager(gridLayoutManager);

        // 网格间距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.bottom = spacing * 2;
            }
        });

        // 适配器（传入 levels 引用，选中状态直接修改 entity.isCheck）
        levelAdapter = new SAASCustomerMLevelAdapter(context, levels);

        recyclerView.setAdapter(levelAdapter);

        // Item点击监听器（保持单选逻辑：选中一个则取消其他）
        levelAdapter.setOnItemClickListener((view, position) -> {
            SAASCustomerManageFilterEntity selectedLevel = levels.get(position);

            // Tapping the checked level unchecks it and leaves nothing selected. Tapping any other
            // level checks it and clears the rest, so at most one level is ever checked.
            if (selectedLevel.isCheck) {
                selectedLevel.isCheck = false;
            } else {
                // 单选：取消其他，选中当前
                for (SAASCustomerManageFilterEntity level : levels) {
                    // A reference comparison picks exactly the tapped entity, even if two entities
                    // hold equal data.
                    level.isCheck = (level == selectedLevel);
                }
            }

            // A full refresh is used because any row may have changed its checked state.
            levelAdapter.notifyDataSetChanged();
        });

        // 确定按钮：遍历找到选中项
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The loop stops at the first checked entity; if none is checked, null is passed
                // on.
                String selectedLevelId = null;
                for (SAASCustomerManageFilterEntity level : levels) {
                    if (level.isCheck) {
                        selectedLevelId = level.levelId;
                        break;
                    }
                }
                // The listener is optional; without one, confirm only records the click for
                // tracking.
                if (levelListener != null) {
                    levelListener.onLevelSelected(selectedLevelId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 清空按钮：取消所有选中
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing only resets the flags and the grid; the listener is not told until
                // confirm is pressed.
                for (SAASCustomerManageFilterEntity level : levels) {
                    level.isCheck = false;
                }
                levelAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    // ==================== 公开方法 ====================

    /**
     * 设置等级选择监听器
     */
    public void setOnLevelSelectedListener(OnLevelSelectedListener listener) {
        // Only one listener is held; a later call replaces the earlier one.
        this.levelListener = listener;
    }

    /**
     * 设置当前选中的等级
     * <p>
     * 遍历所有等级，将 levelId 匹配的设为选中，其余取消选中。
     *
     * @param selectedLevelId 要选中的等级ID，为 null 时全部取消选中
     */
    public void selectLevel(String selectedLevelId) {
        for (SAASCustomerManageFilterEntity level : levels) {
            // Entities whose levelId is null are never checked, and a null argument matches
            // nothing, which clears all. For example, selectLevel("2") checks only the entity
            // whose levelId is "2", and an id that no entity has leaves every entity unchecked.
            level.isCheck = level.levelId != null && level.levelId.equals(selectedLevelId);
        }
        levelAdapter.notifyDataSetChanged();
    }
}
