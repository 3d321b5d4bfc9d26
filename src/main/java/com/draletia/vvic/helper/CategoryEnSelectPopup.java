/*
 * Filter popup that lets the user pick several categories fetched from the server, keeping the
 * picks in one set that the adapter listener, the all button and getSelectedIds all read. The
 * constructor starts a fetch that does not open anything. show either displays at once when
 * categories are present, or fetches them and opens the popup from the success callback. Each
 * showPopup builds a fresh adapter over the category list before the base class shows the window.
 * bindAdapter uses views that onContentCreated looks up, so content creation must come first.
 */
package com.draletia.vvic.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.popupFilter.FilterPopupHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CategoryAdapter;
import com.draletia.vvic.entity.SLZZCategoryEnEntity;
import com.draletia.vvic.mvp.presenter.CategoryEnPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import toast.ToastUtils;

public class CategoryEnSelectPopup extends FilterPopupHelper {

    private RecyclerView recyclerView;
    private CategoryAdapter categoryAdapter;
    /**
     * Filled only by a successful fetch and emptied only by clearCategoryList; the adapter is
     * built over this same list instance, so changes appear after notifyDataSetChanged.
     */
    private final List<SLZZCategoryEnEntity.Cate> categories = new ArrayList<>();
    /**
     * Public so callers can read or change the picks directly; an empty set means no category
     * filter, which is what isSelected and the all button test.
     */
    public final HashSet<SLZZCategoryEnEntity.Cate> selectedCategories = new HashSet<>();
    private TextView allButton;
    /**
     * Optional labels for the clear and confirm buttons. bindAdapter applies them only when
     * non-empty, so they must be set before the popup is shown.
     */
    private String topText, bottomText;
    private TextView topTextView, bottomTextView;

    public CategoryEnSelectPopup(Context c) {
        super(c);
        // Passing false fetches the list in the background without opening the popup when it
        // arrives.
        loadCategories(false);
    }

    /**
     * 清空选择
     */
    private void clearSelection() {
        // Emptying the set makes isSelected false, and nulling both values drops the filter from
        // the base helper. categoryAdapter must already exist, which holds only after showPopup
        // has run bindAdapter.
        selectedCategories.clear();
        setSelectedValue(null);
        setExtraValue(null);
        categoryAdapter.notifyDataSetChanged();
    }

    private void applySelection() {
        StringBuilder names = new StringBuilder();
        StringBuilder values = new StringBuilder();
        if (names.toString().endsWith(",")) {
            names.deleteCharAt(names.length() - 1);
        }
        if (values.toString().endsWith(",")) {
            values.deleteCharAt(values.length() - 1);
        }
        setSelectedValue(names.toString());
        setExtraValue(names.toString());
    }

    /**
     * @param showAfterLoad 加载完成后是否展示pop
     */
    private void loadCategories(boolean showAfterLoad) {
        // The context is cast to BaseActivity for the presenter and the loading calls, so the
        // popup must be created with a BaseActivity or the cast throws ClassCastException.
        new CategoryEnPresenter((BaseActivity) this.context, new ResultCallback<SLZZCategoryEnEntity>() {
            @Override
            public void onError(ApiError2 apiError) {
                ToastUtils.showMessage(apiError.getErrorMsg());
            }

            @Override
            public void onSuccess(SLZZCategoryEnEntity result) {
                // An empty result leaves categories untouched, and even with showAfterLoad true
                // the popup then stays closed.
                if (EmptyCheckUtils.isListNotEmpty(result.cateList)) {
                    categories.addAll(result.cateList);
                    if (showAfterLoad) {
                        // Goes straight to showPopup, which binds a new adapter over the freshly
                        // loaded list.
                        CategoryEnSelectPopup.this.showPopup();
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                if (showAfterLoad) {
                    ((BaseActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), false);
                }
            }
        }).loadCategoryEn();
    }

    /**
     * 绑定适配器
     */
    private void bindAdapter() {
        // The all button is highlighted exactly when nothing is picked.
        allButton.setSelected(!isSelected());
        categoryAdapter = new CategoryAdapter(context, categories, this);
        recyclerView.setAdapter(categoryAdapter);
        // On each pick change, the all button state and the base-class selected flag are
        // recomputed from the set.
        categoryAdapter.setOnCategorySelectListener(cate -> {
            allButton.setSelected(!isSelected());
            syncSelected(isSelected());
        });
        // Both label views come from buttonView and may be absent, hence the null checks.
        if (!TextUtils.isEmpty(topText) && topTextView != null) {
            topTextView.setText(topText);
        }
        if (!TextUtils.isEmpty(bottomText) && bottomTextView != null) {
            bottomTextView.setText(bottomText);
        }
    }

    /**
     * Once the list is empty, the next show takes the fetch path with showAfterLoad true; the
     * adapter is notified only if one has been bound.
     */
    public void clearCategoryList() {
        categories.clear();
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    public String getTopLabel() {
        return "";
    }

    public String getBottomLabel() {
        return "";
    }

    /**
     * Joins the vcid of each picked category with commas. For example, picks with vcid 12 and 40
     * give "12,40" or "40,12", since HashSet iteration order is not fixed. An empty set gives "".
     */
    public String getSelectedIds() {
        StringBuilder values = new StringBuilder();
        if (!EmptyCheckUtils.isCollectionEmpty(selectedCategories)) {
            for (SLZZCategoryEnEntity.Cate cate : selectedCategories) {
                if (values.length() > 0) {
                    values.append(",");
                }
                values.append(cate.vcid);
            }
        }
        return values.toString();
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    /**
     * allButton is null until onContentCreated has run.
     */
    public void setAllText(Context context) {
        allButton.setText(context.getString(R.string.str_sl_all));
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.helper_vvic_category_select_en_layout;
    }

    @Override
    public boolean isSelected() {
        return !EmptyCheckUtils.isCollectionEmpty(selectedCategories);
    }

    @Override
    public void onClear() {
        clearSelection();
    }

    @Override
    public void onConfirmed() {
        applySelection();
    }

    @Override
    public void onContentCreated(View view) {
        recyclerView = view.findViewById(R.id.rv_category);
        allButton = view.findViewById(R.id.tv_all);

        // Taken from the base class buttonView rather than this popup's content view.
        topTextView = buttonView.findViewById(R.id.tv_clear);
        bottomTextView = buttonView.findViewById(R.id.tv_confirm);
        allButton.setOnClickListener(v -> {
            // Tapping all empties the picks, which highlights the button and reports no selection
            // to the base class.
            selectedCategories.clear();
            allButton.setSelected(!isSelected());
            syncSelected(isSelected());
            categoryAdapter.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Fixes the content block at 300 dp, converted to pixels for the device density; the cast
        // requires its layout params to be FrameLayout params.
        View contentView = view.findViewById(R.id.ll_content);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(context, 300.0F);
        contentView.setLayoutParams(layoutParams);
    }

    @Override
    public void show(View anchorView) {
        // With no categories yet, the base show is skipped and the fetch opens the popup when it
        // succeeds.
        if (EmptyCheckUtils.isListNotEmpty(categories)) {
            super.show(anchorView);
        } else {
            loadCategories(true);
        }
    }

    @Override
    protected void showPopup() {
        // The adapter is rebuilt on every show, so the all button and labels reflect the current
        // state each time.
        bindAdapter();
        super.showPopup();
    }

}
