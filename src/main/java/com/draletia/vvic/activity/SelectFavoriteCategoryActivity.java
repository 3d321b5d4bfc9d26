/*
 * Lets the user pick categories of interest from a three-column grid, then fetches shops that
 * match the picks and opens the shop selection screen. initData registers for EventBus and loads
 * categories. A successful load stores them in categories and builds the grid, where each tap
 * toggles an item's isSelect and recomputes whether continue is enabled. Continue collects the
 * selected dict_key values and requests shops with them, while skip navigates according to
 * fromType. A SelectShopFinishEvent closes the screen, so a later screen in the flow can dismiss
 * it.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.eventbus.SelectShopFinishEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SelectFavoriteCategoryAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SelectCategoryEntity;
import com.draletia.vvic.entity.SelectShopEntity;
import com.draletia.vvic.mvp.presenter.SelectCategoryPresenter;
import com.draletia.vvic.mvp.presenter.SelectShopPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import bi.BiPage;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择感兴趣的类目
 */
@Route(path = "/app/SelectFavoriteCategoryActivity")
@BiPage(biPageName = "interest_category")
public class SelectFavoriteCategoryActivity extends AppModuleActivity {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_continue)
    TextView mContinueTv;

    @Autowired
    int fromType;//来自哪里

    /**
     * Null until loadCategories succeeds with a non-empty list. getSelectedKeys,
     * updateContinueState and the grid all read this one list, and toggling changes its items in
     * place.
     */
    List<SelectCategoryEntity.Category> categories;


    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        loadCategories();

    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @OnClick({R.id.tv_skip, R.id.tv_continue})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                MinerixTracking.trackClick(this, "c_pass", null);
                // fromType 1 opens the shop type screen and keeps this one open; 2 opens the focus
                // screen and finishes; any other value, such as the default 0, only finishes.
                switch (fromType) {
                    case 1:
                        ARouter.getInstance().build("/physical/SelectShopTypeActivity")
                                .withBoolean("isFromRegist",true).withInt("surveyState", 1).navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/app/FocusNewActivity").navigation();
                        finish();
                        break;
                    default:
                        finish();
                }

                break;
            case R.id.tv_continue:
                loadShops();
                MinerixTracking.trackClick(this, "c_next", null);
                break;
        }
    }

    private void loadCategories() {
        new SelectCategoryPresenter(this, new ResultCallback<SelectCategoryEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SelectCategoryEntity entity) {
                // A null entity or an empty category list leaves the grid unbuilt and shows no
                // message.
                if (entity != null && EmptyCheckUtils.isListNotEmpty(entity.cateGoryList)) {
                    categories = entity.cateGoryList;
                    showCategoryGrid();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SelectFavoriteCategoryActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);

            }
        }).loadSelectCategory();
    }

    private List<String> getSelectedKeys() {
        List<String> selectedKeys = new ArrayList<>();
        // Keeps list order, so keys are sent in the order the categories were received, not the
        // order in which they were tapped.
        for (SelectCategoryEntity.Category category : categories) {
            if (category.isSelect) {
                selectedKeys.add(category.dict_key);

            }
        }
        return selectedKeys;
    }


    private void showCategoryGrid() {
        SelectFavoriteCategoryAdapter adapter = new SelectFavoriteCategoryAdapter(this, categories);
        adapter.setOnItemClickListener(new SelectFavoriteCategoryAdapter.CategoryClickListener() {
            @Override
            public void onClick(int position) {
                // Flipping the flag and notifying with the "check" payload lets the adapter rebind
                // only the selection state of that cell.
                categories.get(position).isSelect = !categories.get(position).isSelect;
                adapter.notifyItemChanged(position, "check");
                updateContinueState();
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Enables continue as soon as one selected category is found and disables it otherwise. For
     * example, deselecting the only picked item lets the loop finish without a hit, so the button
     * turns off.
     */
    private void updateContinueState() {
        for (SelectCategoryEntity.Category category : categories) {
            if (category.isSelect) {
                mContinueTv.setEnabled(true);
                return;
            }

        }
        mContinueTv.setEnabled(false);
    }

    private void loadShops() {
        // The keys are computed once and captured, so the request and the
        // selectCategoryKeyListJson extra carry the same list even if selections change while the
        // request runs.
        List<String> selectCategoryKeys = getSelectedKeys();
        new SelectShopPresenter(this, new ResultCallback<SelectShopEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SelectShopEntity entity) {
                // Navigation happens only when at least one shop comes back; an empty result ends
                // silently and leaves the user on this screen.
                if (null != entity && EmptyCheckUtils.isListNotEmpty(entity.recordList)) {
                    ARouter.getInstance().build("/app/SelectFavoriteShopActivity")
                            .withString("shopListJson", JsonUtils.toJson2(entity.recordList))
                            .withString("selectCategoryKeyListJson", JsonUtils.toJson2(selectCategoryKeys))
                            .withInt("fromType", fromType)
                            .navigation();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SelectFavoriteCategoryActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestDictKeys(true, selectCategoryKeys);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_select_favorite_category);
        // The layout must be set before ButterKnife.bind looks up views, and inject must run
        // before click reads fromType.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(SelectShopFinishEvent finishActivityEvent) {
        if(null!=finishActivityEvent)
            finish();
    }

}
