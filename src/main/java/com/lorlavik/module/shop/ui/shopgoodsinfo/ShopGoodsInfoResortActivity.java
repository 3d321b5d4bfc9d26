/*
 * Lets the user reorder recommended goods by long-press dragging and then save the new order.
 * initView copies the goods passed in the intent into items and binds them to the adapter. It
 * attaches an ItemTouchHelper, whose onMove swaps entries in items to match the visible order.
 * Save sends the item ids in that order through the view model. handleState shows a loading dialog
 * while the save runs. On success it posts a reload event and closes the screen.
 */
package com.lorlavik.module.shop.ui.shopgoodsinfo;

import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.module.base.arch.BaseModuleActivity;
import com.lorlavik.module.base.eventbus.FlutterReloadEvent;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.adapter.RecommendGoodsAdapter;
import com.lorlavik.module.shop.databinding.ShopGoodsInfoResortBinding;
import com.lorlavik.module.shop.entity.ShopRecommendGoodsEntity;

import de.greenrobot.event.EventBus;

import app.shop.viewmodel.ShopViewModel;
import app.shop.viewmodel.ViewModelLocator;
import resource.Resource;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/shop/ShopGoodsInfoResortActivity")
public class ShopGoodsInfoResortActivity extends BaseModuleActivity<ShopGoodsInfoResortBinding, ShopViewModel> implements View.OnClickListener {

    /**
     * The caller must put a Serializable ShopRecommendGoodsEntity under this key, because initView
     * casts the extra to that type.
     */
    public static final String RECOMMEND_GOODS_KEY = "recommend_goods_key";
    private VVICStateView stateView;
    private RecyclerView recyclerView;
    private RecommendGoodsAdapter adapter;
    /**
     * The working order of the goods. Drag moves swap entries here, and saveOrder reads the final
     * order from it.
     */
    private List<ShopRecommendGoodsEntity.Item> items = new ArrayList<>();
    private Vibrator vibrator;
    @Override
    protected int getLayoutId() {
        return R.layout.m_shop_activity_shop_goods_info_resort;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        ShopRecommendGoodsEntity entity = (ShopRecommendGoodsEntity) getIntent().getSerializableExtra(RECOMMEND_GOODS_KEY);
        stateView = binding.stateView;
        recyclerView = binding.recyclerView;
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // 监听器
        binding.cancelText.setOnClickListener(this);
        binding.saveText.setOnClickListener(this);
        // 商品数据
        if (entity != null && EmptyCheckUtils.isListNotEmpty(entity.recordList)) {
            items.addAll(entity.recordList);
        } else {
            showEmptyView();
        }
        adapter = new RecommendGoodsAdapter(this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // 拖拽监听
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // 状态监听
        observeState();
    }

    @SuppressWarnings("rawtypes")
    private void observeState() {
        // Only updates of updateResult, the save call's result, drive the loading, toast and
        // finish behaviour.
        viewModel.updateResult.observe(this, this::handleState);
    }

    /**
     * 保存更新状态监听
     */
    @SuppressWarnings("rawtypes")
    private void handleState(@NonNull Resource resource) {
        switch (resource.status) {
            case SUCCESS: {
                onDataReady();
                ToastUtils.show("更新成功");
                // 通知推荐商品列表刷新
                EventBus.getDefault().post(new FlutterReloadEvent("shopInfoRecommend"));
                finish();
                break;
            }
            case ERROR: {
                onDataReady();
                ToastUtils.show(resource.message);
                break;
            }
            case LOADING: {
                // The dialog uses the second argument true. Success and error both call
                // onDataReady before anything else.
                showLoading(getString(R.string.m_shop_loading_dialog_loading), true);
                break;
            }
        }
    }

    /**
     * 显示空视图
     */
    private void showEmptyView() {
        stateView.showEmptyView(new VVICStateView.EmptyViewListener() {
            @Override
            public void onEmptyViewShown(View emptyView) {
                // The empty layout must contain a tv_empty TextView, because the text is set on it
                // without a null check.
                TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
                tvEmpty.setText("暂无推荐商品");
            }
        });
    }

    @Override
    protected int getThemeMode() {
        binding.titleBar.setCenterTextViewContent(getString(R.string.m_shop_goods_info_title));
        return 1;
    }

    @Override
    protected ShopViewModel createViewModel() {
        return ViewModelLocator.getInstance(BaseApplication.instance)
                .create(ShopViewModel.class);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Cancel closes the screen without saving, and any drag order is dropped.
        if (v.getId() == R.id.tv_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_save) {
            saveOrder();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 保存排序
     */
    private void saveOrder() {
        // Collects item ids in the current order. For example, dragging the third of items A, B, C
        // to the top gives {"recordList":[idC,idA,idB]}.
        List<Object> list = new ArrayList<>();
        for (ShopRecommendGoodsEntity.Item item : items) {
            list.add(item.itemId);
        }
        JSONObject params = new JSONObject();
        params.put("recordList", list);
        viewModel.saveGoods(params.toJSONString());
    }

    // 支持拖拽 上下左右 （这里支持上下）
    ItemTouchHelper.Callback itemTouchCallback = new ItemTouchHelper.Callback() {
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            final int dragFlag;
            // 上下拖拽，不支持滑动
            dragFlag = 3;
            // No swipe directions are allowed, so onSwiped is never needed.
            int swipeFlag = 0;
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlag, swipeFlag);
        }
        // 拖拽监听
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder dragged, @NonNull RecyclerView.ViewHolder target) {

            // The adapter is notified and the items list is swapped by the same pair of positions.
            // This keeps the saved list in line with what is on screen.
            adapter.notifyItemMoved(dragged.getAdapterPosition(), target.getAdapterPosition());
            //数据对调
            Collections.swap(items, dragged.getAdapterPosition(), target.getAdapterPosition());
            //按钮激活
            binding.saveText.setEnabled(true);
            return true;
        }


        // 这个不需要实现
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        }
        // 拖拽开始时震动
        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // 2: 拖拽状态
            if (actionState == 2) {
                vibrator.vibrate(50);
            }
        }
    };
}
