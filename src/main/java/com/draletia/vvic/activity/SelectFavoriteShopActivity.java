/*
 * Shows a paged three-column grid of shops that the user marks before following them, then follows
 * the marked ones and leaves according to fromType. Shops arrive as JSON in the intent.
 * remainingShops holds those not yet shown and selectedShops the current page of at most 21, and
 * refillSelectedShops moves shops from the first to the second. When the pool runs out, the shops
 * are fetched again by category key and the grid is redrawn. Each shop's isNotSelect flag drives
 * the follow button and the ids sent on follow.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bi.BiPage;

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
import com.lorlavik.module.base.eventbus.CloseSelectShopEvent;
import com.lorlavik.module.base.eventbus.FollowShopSuccessEvent;
import com.lorlavik.module.base.eventbus.SelectShopFinishEvent;
import com.draletia.vvic.adapter.SelectFavoriteShopAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SelectShopEntity;
import com.draletia.vvic.mvp.presenter.ShopIdListPresenter;
import com.draletia.vvic.mvp.presenter.SelectShopPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import toast.ToastUtils;

@Route(path = "/app/SelectFavoriteShopActivity")
@BiPage(biPageName = "interest_shop")
public class SelectFavoriteShopActivity extends AppModuleActivity {

    @Autowired
    String shopListJson;
    @Autowired
    String selectCategoryKeysJson;
    /**
     * Parsed from selectCategoryKeysJson and sent with each refetch of the shop pool.
     */
    private List<String> categoryKeys;
    @Bind(com.draletia.vvic.R.id.nsv_favorite_shops)
    NestedScrollView mFavoriteShops;
    @Bind(com.draletia.vvic.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(com.draletia.vvic.R.id.tv_follow)
    TextView mFollowTv;
    /**
     * Chooses where follow and skip lead.
     */
    @Autowired
    int fromType;
    /**
     * Shops not yet shown; each shop is removed as it goes onto a page, so it appears once per
     * fetched pool.
     */
    private List<SelectShopEntity.Shop> remainingShops;
    /**
     * The page the grid shows; it is cleared and refilled in place.
     */
    private List<SelectShopEntity.Shop> selectedShops = new ArrayList<>();

    /**
     * Comma-joined ids of the marked shops, rebuilt by collectSelectedIds and null until that
     * first runs.
     */
    private StringBuilder selectedIdsText;
    private SelectFavoriteShopAdapter shopAdapter;

    /**
     * 根据选中变化重新生成id集合
     */
    private List<String> collectSelectedIds() {
        // One pass over the page keeps shops whose isNotSelect is false and fills both outputs;
        // marked ids 12 and 34 give the list [12, 34] and the text "12,34".
        selectedIdsText = new StringBuilder();
        List<String> idList = new ArrayList<>();
        if (EmptyCheckUtils.isListNotEmpty(selectedShops)) {
            for (SelectShopEntity.Shop shop : selectedShops) {
                if (!shop.isNotSelect) {
                    idList.add(shop.shop_id);
                    if (selectedIdsText.length() > 0) {
                        selectedIdsText.append(",").append(shop.shop_id);
                    } else {
                        selectedIdsText.append(shop.shop_id);
                    }
                }

            }
        }
        return idList;
    }

    private void fetchShopList() {
        //获取所有品类的shop列表
        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SelectFavoriteShopActivity.this.showLoading(getString(com.draletia.vvic.R.string.loading_dialog_loading), true);
            }
        };
        ResultCallback<SelectShopEntity> callback = new ResultCallback<SelectShopEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(SelectShopEntity result) {
                // An empty or missing recordList leaves the pool and the grid unchanged, so an
                // emptied page stays on screen.
                if (result != null && EmptyCheckUtils.isListNotEmpty(result.recordList)) {
                    remainingShops.clear();
                    remainingShops.addAll(result.recordList);
                    setupGrid();
                }

            }
        };
        new SelectShopPresenter(this, callback, loadingListener).requestDictKeys(false, categoryKeys);
    }


    /**
     * 设置选择状态
     * 如果有一个被勾选状态则Follow高亮 否则不高亮
     */
    private void updateFollowButton() {
        // One marked shop enables the button; an empty page, or one with nothing marked, disables
        // it.
        for (SelectShopEntity.Shop shop : selectedShops) {
            if (!shop.isNotSelect) {
                mFollowTv.setEnabled(true);
                return;
            }
        }
        mFollowTv.setEnabled(false);
    }


    /**
     * Draws the next page: refills selectedShops, binds a new adapter whose item taps toggle a
     * mark, syncs the follow button and scrolls to the top. Called on first load, on tv_change and
     * after a refetch.
     */
    private void setupGrid() {
        refillSelectedShops();
        shopAdapter = new SelectFavoriteShopAdapter(this, selectedShops);
        shopAdapter.setOnItemClickListener(new SelectFavoriteShopAdapter.ShopClickListener() {
            @Override
            public void onClick(int position) {
                // A tap flips isNotSelect and rebinds only that item with the "check" payload.
                selectedShops.get(position).isNotSelect = !selectedShops.get(position).isNotSelect;
                shopAdapter.notifyItemChanged(position, "check");
                updateFollowButton();
            }
        });
        // Three columns, so a full page of 21 shops fills 7 rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(shopAdapter);
        shopAdapter.notifyDataSetChanged();
        updateFollowButton();
        //滚动到顶部
        mFavoriteShops.smoothScrollTo(0, 0);
    }

    /**
     * The page is emptied first, so after an empty pool no shops show until the refetch succeeds;
     * that success path calls setupGrid only with a non-empty list, so it cannot loop into another
     * fetch.
     */
    private void refillSelectedShops() {
        if (selectedShops == null)
            selectedShops = new ArrayList<>();
        else
            selectedShops.clear();
        //清空的同时 把数据重新封装进去
        if (remainingShops.size() > 0) {
            ListIterator<SelectShopEntity.Shop> listIterator = remainingShops.listIterator();
            // Takes shops from the front of the pool until 21 are on the page; with 50 shops the
            // pages hold 21, 21 and 8, and the next change finds the pool empty and refetches.
            while (listIterator.hasNext() && selectedShops.size() < 21) {
                selectedShops.add(listIterator.next());
                listIterator.remove();
            }
        } else {
            //所有店铺已经选择 重新获取
            fetchShopList();
        }
    }

    /**
     * On success, fromType 1 opens SelectShopTypeActivity with surveyState 1 and leaves this
     * screen open. Fromtype 2 first opens FocusNewActivity, and then, as with any other value, it
     * posts SelectShopFinishEvent and FollowShopSuccessEvent and finishes.
     */
    private void followSelectedShops() {
        LoadingListener loadingListener = new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                SelectFavoriteShopActivity.this.showLoading(getString(com.draletia.vvic.R.string.loading_dialog_loading), true);
            }
        };
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                switch (fromType) {
                    case 1:
                        ARouter.getInstance().build("/physical/SelectShopTypeActivity")
                                .withInt("surveyState", 1)
                                .navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/app/FocusNewActivity").navigation();
                        EventBus.getDefault().post(new SelectShopFinishEvent());
                        EventBus.getDefault().post(new FollowShopSuccessEvent());
                        finish();
                        break;
                    default:
                        EventBus.getDefault().post(new SelectShopFinishEvent());
                        EventBus.getDefault().post(new FollowShopSuccessEvent());
                        finish();
                        break;
                }
            }

            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }
        };
        // collectSelectedIds runs before the request and also refreshes selectedIdsText for the
        // tracking call in click.
        new ShopIdListPresenter(this, callback, loadingListener).requestShopIdList(collectSelectedIds());
    }

    @Override
    protected void initData() {
        // Both JSON extras are parsed once; remainingShops becomes the pool that the first
        // setupGrid pages from.
        categoryKeys = JsonUtils.parseJsonList(selectCategoryKeysJson, String.class);
        remainingShops = JsonUtils.parseJsonList(shopListJson, SelectShopEntity.Shop.class);
        setupGrid();
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }


    @OnClick({com.draletia.vvic.R.id.iv_left, com.draletia.vvic.R.id.tv_skip, com.draletia.vvic.R.id.tv_change, com.draletia.vvic.R.id.tv_follow})
    void click(View view) {
        switch (view.getId()) {
            case com.draletia.vvic.R.id.iv_left:
                finish();
                break;
            // Moving to the next page drops the marks on the current one, since its shops already
            // left the pool.
            case com.draletia.vvic.R.id.tv_change:
                setupGrid();
                MinerixTracking.trackClick(this, "c_change", null);
                break;
            // followSelectedShops must run before the tracking call, because it fills
            // selectedIdsText, which is null until then.
            case com.draletia.vvic.R.id.tv_follow:
                followSelectedShops();
                MinerixTracking.trackClick(this, "c_focus", selectedIdsText.toString());
                break;
            // Skipping routes like a successful follow but posts no FollowShopSuccessEvent.
            case com.draletia.vvic.R.id.tv_skip:
                MinerixTracking.trackClick(this, "c_pass", null);
                switch (fromType) {
                    case 1:
                        ARouter.getInstance().build("/physical/SelectShopTypeActivity")
                                .withInt("surveyState", 1)
                                .navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/app/FocusNewActivity").navigation();
                        EventBus.getDefault().post(new SelectShopFinishEvent());
                        finish();
                        break;
                    default:
                        EventBus.getDefault().post(new SelectShopFinishEvent());
                        finish();
                        break;
                }
        }
    }

    @Override
    protected void initView() {
        // The layout is set before ButterKnife.bind so the bound ids can be found.
        setContentView(com.draletia.vvic.R.layout.activity_select_favorite_shop);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Matches the register in initView so the bus drops this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(CloseSelectShopEvent event) {
        // Any posted CloseSelectShopEvent closes this screen.
        if (event != null)
            finish();
    }
}
