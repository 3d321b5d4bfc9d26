/*
 * Shows the shop's available express branches as a list, lets the user pick one and saves the
 * choice. initData wires the adapter to the shared expresses list and starts loadBranches, whose
 * success callback refills that same list in place. Tapping an item runs onExpressChosen, which
 * marks the tapped entry with choose 2 and every other entry with 1. save reads that mark through
 * getSelectedBranchId and sends the id through ExpressBranchPresenter. On success it posts
 * ShopSendRefreshEvent on EventBus and closes the screen.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ShopExpressEntity;
import com.draletia.vvic.mvp.presenter.ExpressBranchPresenter;
import com.draletia.vvic.mvp.presenter.ShopExpressPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

//设置快递公司
@Route(path = "/app/ShopSendExpressSetActivity")
public class ShopSendExpressSetActivity extends AppModuleActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * This single list instance is shared with the adapter. It is only cleared and refilled, never
     * reassigned, so the adapter always reads the current data.
     */
    private List<ShopExpressEntity.Express> expresses = new ArrayList<>();
    private ShopSendExpressSetAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_send_express_set);
        // mTitleBar and mRecyclerView stay null until this bind runs, which must come after
        // setContentView so the views exist.
        ButterKnife.bind(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.shop_center_tools_shop_send_express_set));
        return 1;
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopSendExpressSetAdapter(this, expresses);
        mRecyclerView.setAdapter(adapter);
        // The adapter reports item clicks with the position it read from the tapped view's tag.
        adapter.setListener((view, position) -> onExpressChosen(view, position));

        loadBranches();
    }

    private void loadBranches() {
        ShopExpressPresenter presenter = new ShopExpressPresenter(this,
                new ResultCallback<ShopExpressEntity>() {
                    @Override
                    public void onError(ApiError2 e) {
                        ToastUtils.show(e.getErrorMsg());
                        onDataReady();
                    }

                    @Override
                    public void onSuccess(ShopExpressEntity shopExpressEntity) {
                        // A null entity or an empty branch list returns early, leaving the current
                        // list and adapter unchanged.
                        if (shopExpressEntity == null) return;
                        List<ShopExpressEntity.Express> availableBranchList = shopExpressEntity.availableBranchList;
                        if (!EmptyCheckUtils.isListNotEmpty(availableBranchList)) return;
                        // Clearing and adding into the same list, rather than replacing it, keeps
                        // the adapter's reference valid before notifyDataSetChanged redraws.
                        expresses.clear();
                        expresses.addAll(availableBranchList);
                        adapter.notifyDataSetChanged();
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        onDataReady();
                    }

                    @Override
                    public void hideLoading() {
                        ShopSendExpressSetActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
                    }
                });
        presenter.loadShopExpress();
    }

    /**
     * 元素选择
     */
    private void onExpressChosen(View view, int position) {
        if (EmptyCheckUtils.isListNotEmpty(expresses)) {
            for (int i = 0; i < expresses.size(); i++) {
                // Example: with three items and position 1, choose becomes 1, 2, 1. A position
                // outside the list leaves every entry at 1.
                expresses.get(i).choose = i == position ? 2 : 1;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_save)
    public void save(View view) {
        // With no branches loaded there is nothing to save, and no request is made.
        if (EmptyCheckUtils.isCollectionEmpty(expresses)) return;
        ExpressBranchPresenter presenter = new ExpressBranchPresenter(this,
                new ResultCallback() {
                    @Override
                    public void onError(ApiError2 e) {
                        ToastUtils.show(e.getErrorMsg());
                        onDataReady();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The refresh event lets subscribers elsewhere reload before this screen
                        // finishes.
                        EventBus.getDefault().post(new ShopSendRefreshEvent());
                        finish();
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        onDataReady();
                    }

                    @Override
                    public void hideLoading() {
                        ShopSendExpressSetActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
                    }
                });

        // If no item has choose 2, the id keeps the initial value from getSelectedBranchId and is
        // sent as it is.
        String expressBranchId = getSelectedBranchId();
        presenter.queryExpressBranch(expressBranchId);
    }

    //获取选中快递的ID
    private String getSelectedBranchId() {
        String id = "";
        // Returns the expressBranchId of the first entry whose choose is 2. After onExpressChosen
        // has run, at most one entry has that value.
        for (ShopExpressEntity.Express express : expresses) {
            if (express.choose == 2) {
                id = express.expressBranchId;
                break;
            }
        }
        return id;
    }
}
