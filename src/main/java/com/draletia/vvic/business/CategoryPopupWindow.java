/*
 * Builds a category popup from a list of groups: each group shows as a grey header row followed by
 * a two-column grid of its child categories, inside a scroll view whose height is capped at 320dp.
 * show first estimates the content height and sizes the scroll view, then fills the container and
 * builds the window through PopupBuilder with the stored animation style and vertical offset.
 * Tapping a child or the transparent area dismisses the window and clears the popupWindow field,
 * so the next show builds a fresh one. The listener hears when the window is built, when a child
 * is clicked and when the window is dismissed.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CollectionCategoryAdapter;
import com.draletia.vvic.entity.CollectionCategoryEntity;
import com.draletia.vvic.entity.CollectionCategoryEntity.Group;
import decoration.ItemClickListener;
import popup.PopupBuilder;
import app.spacing.AlternatingSpacingDecoration;

import java.util.List;

public class CategoryPopupWindow {

    private Context context;
    private CategoryPopupListener listener;
    /**
     * Null until show builds a window, and null again after dismissPopup; show and dismissPopup
     * use it to tell whether a window is open.
     */
    private PopupWindow popupWindow;

    /**
     * Passed unchanged into the popup options on every show, so a change through setAnimationStyle
     * takes effect from the next window built.
     */
    private int animationStyle = 1; // 动画风格
    /**
     * Null keeps the layout's own scroll view background; once set, it is applied on every later
     * show.
     */
    private Integer backgroundColor;//pop弹出背景色
    /**
     * 弹框相对锚点的纵向偏移
     */
    private int yOffset;

    public CategoryPopupWindow(Context context, CategoryPopupListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // 根据分类等级列表，初始化分类视图
    private void fillCategories(final LinearLayout llContainer, List<CollectionCategoryEntity.Group> groupList) {
        // Cleared first so that refilling the same container never stacks a second copy of the
        // rows.
        llContainer.removeAllViews();

        if (groupList == null || groupList.size() <= 0) {
            return;
        }

        // Each group adds exactly one header row even when it has no children, which matches the
        // 40dp per group that measureContentHeight counts.
        for (final CollectionCategoryEntity.Group group : groupList) {
            // 父级分类
            TextView tvParentName = new TextView(context);
            tvParentName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 40f)));
            tvParentName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tvParentName.setTextColor(Color.parseColor("#9C9C9C"));
            tvParentName.setText(group.parentName);
            tvParentName.setGravity(Gravity.CENTER_VERTICAL);
            tvParentName.setPadding(DensityUtils.dpToPx(context, 16f), 0, 0, 0);
            llContainer.addView(tvParentName);

            final List<CollectionCategoryEntity.Child> children = group.categoryList;

            // 子级分类
            if (children == null || children.size() <= 0) {
                continue;
            }


            final RecyclerView recyclerView = new MeasureRecyclerView(context);
            final CollectionCategoryAdapter adapter = new CollectionCategoryAdapter(context, children);
            // Vertical scrolling is turned off so the grid lays out all of its rows and the
            // popup's scroll view does the scrolling.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(new AlternatingSpacingDecoration(DensityUtils.dpToPx(context, 16f), DensityUtils.dpToPx(context, 6f)));
            recyclerView.setAdapter(adapter);
            llContainer.addView(recyclerView);

            adapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The window is closed before the listener runs. The listener gets this
                    // group's own child list, the clicked position, the adapter and the container
                    // so it can act on the selection.
                    dismissPopup();

                    if (listener != null) {
                        listener.onCategoryClick(children, position, adapter, llContainer);
                    }
                }
            });
        }
    }

    /**
     * 显示分类（带层级）弹框
     */
    public void show(View parent, List<Group> groupList) {
        // A call made while a window is still showing does nothing. A window that is gone,
        // including one dismissed without going through dismissPopup, is replaced by a new one.
        if (popupWindow == null || !popupWindow.isShowing()) {
            // 获取布局视图
            View view = View.inflate(context, R.layout.collection_category_pop_layout, null);
            ScrollView scrollView = view.findViewById(R.id.sv);
            if (backgroundColor != null) {
                scrollView.setBackgroundColor(backgroundColor);
            }
            LinearLayout llContainer = view.findViewById(R.id.ll_container);
            View vTransparent = view.findViewById(R.id.view_transparent);

            // 设置最大高度
            LinearLayout.LayoutParams sParam = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            int contentHeight = measureContentHeight(groupList);
            // Example: three groups holding 5, 0 and 4 children give 3 header rows plus 3 + 0 + 2
            // grid rows, so 8 rows of 40dp, or 320dp in all. That is not below the limit, so the
            // height is fixed at 320dp and the rest scrolls.
            if (contentHeight < DensityUtils.dpToPx(context, 320f)) {
                sParam.height = LinearLayout.LayoutParams.WRAP_CONTENT;

            } else {
                sParam.height = DensityUtils.dpToPx(context, 320f);
            }

            scrollView.setLayoutParams(sParam);

            // 填入内容
            fillCategories(llContainer, groupList);

            // 构造弹窗
            PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
            options.anchor = parent;
            options.focusable = false;
            options.animationStyle = animationStyle;
            options.yOffset = yOffset;

            // Both sizes are MATCH_PARENT, so the content view, transparent area included, fills
            // the whole window.
            popupWindow = PopupBuilder.create(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, options, -1);
            vTransparent.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    dismissPopup();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            // Any dismissal of this window reports onClose, including the ones dismissPopup makes
            // after a child tap or a background tap.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            });

            // Reported after the window has been built and its click and dismiss listeners are
            // attached.
            if (listener != null) {
                listener.onPopupShown();
            }
        }
    }

    /**
     * Estimates the height in pixels as 40dp for each group header plus 40dp for each grid row,
     * where rows are the child count divided by two and rounded up. An empty or null list gives 0.
     */
    private int measureContentHeight(List<Group> groupList) {
        int height = 0;

        if (EmptyCheckUtils.isListNotEmpty(groupList)) {

            for (Group group : groupList) {
                // 父级分类
                height += DensityUtils.dpToPx(context, 40f);

                List<CollectionCategoryEntity.Child> children = group.categoryList;
                // 子级分类
                if (children != null && children.size() > 0) {
                    int grid = 2;
                    // An odd count needs one extra row for the last lone item: 5 children give 5 /
                    // 2 + 1 = 3 rows.
                    if (children.size() % 2 == 0) {
                        height += (children.size() / grid) * DensityUtils.dpToPx(context, 40f);

                    } else {
                        height += (children.size() / grid + 1) * DensityUtils.dpToPx(context, 40f);
                    }
                }
            }
        }

        return height;
    }

    /**
     * Clearing the field after the dismissal lets show build a new window the next time it is
     * called.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Callbacks for the popup's owner; every call site checks the listener for null first.
     */
    public interface CategoryPopupListener {
        void onCategoryClick(List<CollectionCategoryEntity.Child> children, int position, CollectionCategoryAdapter adapter, LinearLayout container);

        void onPopupShown();

        void onClose();
    }

    /**
     * 设置动画风格
     */
    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    /**
     * Read when show builds the popup options, so a change affects only the next window.
     */
    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public void setBackgroundColor(@ColorInt int color) {
        this.backgroundColor = color;
    }
}
