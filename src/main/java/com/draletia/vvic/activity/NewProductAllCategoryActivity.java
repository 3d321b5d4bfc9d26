/*
 * Shows the categories passed in as JSON through the "mCategoryListStr" extra in a grid, with a
 * titled hot section placed before a titled stall section. initView binds the views and injects
 * the JSON string. initData sets up the grid and runs an RxJava pipeline: it parses the string on
 * an io thread, shows the loading view on the main thread, and gives the parsed rows to
 * onCategoriesLoaded there. allCategories, the list shared by the adapter, the span lookup and the
 * click handler, receives the rows. Tapping an item reports an exposure event with its name.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.NewProductAllCategoryAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.NewProductCategoryEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/*
    全部分类列表界面
 */
@Route(path = "/app/NewProductAllCategoryActivity")
@bi.BiPage(biPageName = "new_category")
public class NewProductAllCategoryActivity extends AppModuleActivity implements HeaderFooterAdapter.ItemClickListener {

    /**
     * These are the only tabType values parseCategories keeps. Entries with any other tabType are left
     * out of the list.
     */
    public static final int TAB_TYPE_STALL = 1;
    public static final int TAB_TYPE_HOT = 2;

    /**
     * Set by ARouter.inject from the "mCategoryListStr" extra; parseCategories parses it only when
     * it is non-empty.
     */
    @Autowired
    public String categoryListStr;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_pull_refresh)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    private List<NewProductCategoryEntity.CategoryEntity> categoryList;
    /**
     * Rows shown by the grid, title dividers included; the adapter, the span lookup and
     * onItemClicked all index into this same instance, so it is updated in place.
     */
    private List<NewProductCategoryEntity.CategoryEntity> allCategories = new ArrayList<>();
    private Disposable disposable;
    private HeaderFooterAdapter wrapperAdapter;

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_all_category));
        return 1;
    }

    @Override
    protected void initData() {
        setupRecyclerView();
        // The first subscribeOn runs loadCategories, and with it the JSON parsing, on an io
        // thread. The second makes the subscription itself, and so showLoading, happen on the main
        // thread. observeOn brings the result back to the main thread before the adapter is
        // touched.
        disposable = Observable.create(this::loadCategories)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(this::showLoading)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onCategoriesLoaded);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_new_product_all_category_layout);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing the pipeline keeps onCategoriesLoaded from running after the activity is
        // destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = mPullToRefreshGridView.getRefreshableView();
        NewProductAllCategoryAdapter adapter = new NewProductAllCategoryAdapter(this, allCategories);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        wrapperAdapter.setClickListener(this);
        recyclerView.setAdapter(wrapperAdapter);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The adapter position is used directly as an index into allCategories, which
                    // matches the rows only while the wrapper adds no header or footer rows.
                    NewProductCategoryEntity.CategoryEntity data = allCategories.get(position);
                    // Dividers take 4 spans and items take 1; with a span count of 4, each section
                    // title fills its own row and items sit four to a row.
                    return data._isTitleDivider_ ? 4 : 1;
                }
            });
        }
    }

    private void loadCategories(ObservableEmitter<List<NewProductCategoryEntity.CategoryEntity>> emitter) throws Throwable {
        emitter.onNext(parseCategories());
    }

    private void showLoading(Disposable disposable) throws Throwable {
        if (mVVICStateView != null) {
            mVVICStateView.showLoading();
        }
    }

    private void onCategoriesLoaded(List<NewProductCategoryEntity.CategoryEntity> parsed) throws Throwable {
        allCategories.clear();
        allCategories.addAll(parsed);
        // Dividers are added only together with items, so the list is non-empty only when at least
        // one hot or stall category was kept. An empty list covers both a missing extra and a list
        // with no usable entries.
        if (EmptyCheckUtils.isListNotEmpty(parsed)) {
            wrapperAdapter.notifyDataSetChanged();
            if (mVVICStateView != null) {
                mVVICStateView.hideLoading();
            }
        } else {
            ToastUtils.showMessageRes(R.string.message_error);
            showEmptyView();
        }
    }

    private void showEmptyView() {
        if (mVVICStateView == null) {
            return;
        }
        mVVICStateView.showEmptyView(NewProductAllCategoryActivity::setupEmptyView);
    }

    private static void setupEmptyView(View view) {
        // The state view's empty layout must have a LinearLayout root, and iv must have
        // LinearLayout params, or these casts throw; the root is centered and iv's top margin
        // cleared so the image and text sit in the middle.
        LinearLayout layout = (LinearLayout) view;
        layout.setGravity(Gravity.CENTER);
        // 设置图片
        ImageView iv = view.findViewById(R.id.iv);
        LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
        ivParams.topMargin = 0;
        iv.setImageResource(R.drawable.ic_data_empty);
        // 设置文字
        TextView tv = view.findViewById(R.id.tv_empty);
        tv.setText(R.string.focus_new_empty1);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    private List<NewProductCategoryEntity.CategoryEntity> parseCategories() {
        // A null or empty string keeps whatever categoryList already held; on the first call that
        // is null, which gives an empty result.
        if (!TextUtils.isEmpty(categoryListStr)) {
            categoryList = JsonUtils.parseJsonList(categoryListStr, NewProductCategoryEntity.CategoryEntity.class);
        }
        // Starting from a new list means a repeated call rebuilds the list instead of duplicating its rows.
        List<NewProductCategoryEntity.CategoryEntity> result = new ArrayList<>();
        if (EmptyCheckUtils.isCollectionEmpty(categoryList)) {
            return result;
        }
        List<NewProductCategoryEntity.CategoryEntity> stallCategories = new ArrayList<>();
        List<NewProductCategoryEntity.CategoryEntity> hotCategories = new ArrayList<>();
        int stallIndex = 0;
        int hotIndex = 0;
        for (NewProductCategoryEntity.CategoryEntity entity : categoryList) {
            // Entries whose relateId is -1 are dropped before grouping and take no index.
            if (entity.relateId == -1) {
                continue;
            }
            switch (entity.tabType) {
                case TAB_TYPE_STALL:
                    // _index_ counts the kept items within one group in input order, skipping
                    // dropped entries.
                    entity._index_ = stallIndex;
                    stallCategories.add(entity);
                    stallIndex++;
                    break;
                case TAB_TYPE_HOT:
                    entity._index_ = hotIndex;
                    hotCategories.add(entity);
                    hotIndex++;
                    break;
            }
        }
        // Worked example: the input hot A, stall B, hot C, stall D gives hot indexes A 0 and C 1,
        // and stall indexes B 0 and D 1. Hot has 2 items, so stallOffset is 2 and the result is
        // [hot title, A, C, stall title, B, D] with indexes 0, 1, 2, 3, counting items only and
        // skipping the titles.
        int stallOffset = 0;
        if (EmptyCheckUtils.isListNotEmpty(hotCategories)) {
            stallOffset = hotCategories.size();
            NewProductCategoryEntity.CategoryEntity divider = new NewProductCategoryEntity.CategoryEntity();
            divider._isTitleDivider_ = true;
            divider.name = getString(R.string.str_hot_style);
            result.add(divider);
            result.addAll(hotCategories);
        }
        // With no hot items stallOffset stays 0, so stall indexes start at 0; with no stall items
        // no stall title is added.
        if (EmptyCheckUtils.isListNotEmpty(stallCategories)) {
            NewProductCategoryEntity.CategoryEntity divider = new NewProductCategoryEntity.CategoryEntity();
            divider._isTitleDivider_ = true;
            divider.name = getString(R.string.stall_home_category);
            result.add(divider);
            if (stallOffset > 0) {
                // 热款排在前面，档口分类的索引需顺延
                for (NewProductCategoryEntity.CategoryEntity entity : stallCategories) {
                    entity._index_ += stallOffset;
                }
            }
            result.addAll(stallCategories);
        }
        return result;
    }

    @Override
    public void onItemClicked(int index) {
        // Out-of-range positions and title rows are ignored, so only real categories are reported.
        if (index < 0 || index >= allCategories.size()) {
            return;
        }
        NewProductCategoryEntity.CategoryEntity entity = allCategories.get(index);
        if (entity._isTitleDivider_) {
            return;
        }
        // Reports an "e_category" exposure through ListExposureReporter with the category's name;
        // this click opens no other screen.
        ListExposureReporter.trackActivityExposure(this, "e_category", entity.name);
    }

}
