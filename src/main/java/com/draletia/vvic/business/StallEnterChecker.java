/*
 * Requests the current user's stall entry info through StallEnterInfoPresenter and routes to a
 * page chosen by the returned joinType. joinType 2 opens the physical supplier claim screen, and 3
 * goes through PageJumpRouter with a new JumpModel. Every other result, including a null entity,
 * opens the general stall entry screen. A failed request only shows a load-error toast.
 */
package com.draletia.vvic.business;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.entity.JumpModel;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StallEnterInfoEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.StallEnterInfoPresenter;

import toast.ToastUtils;

public class StallEnterChecker {

    private BaseActivity activity;
    /**
     * Compared with entity.joinType in checkStallEnter to pick the route.
     */
    private final int supplierJoinType = 2;
    private final int pageJoinType = 3;

    public StallEnterChecker(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 查询摊位入驻信息，并按入驻类型跳转
     */

    public void checkStallEnter() {
        StallEnterInfoPresenter stallEnterInfoPresenter = new StallEnterInfoPresenter(activity, new ResultCallback<StallEnterInfoEntity>() {

            @Override
            public void onError(ApiError2 error) {
                // The error details are not shown; the user sees a fixed string resource.
                ToastUtils.show(activity.getString(R.string.shop_center_load_error));
            }

            @Override
            public void onSuccess(StallEnterInfoEntity entity) {
                // Each test checks for null first, so a null entity skips both typed branches and
                // reaches the else route.
                if (entity != null && entity.joinType == supplierJoinType) {
                    //实体供应商入驻
                    ARouter.getInstance().build("/physical/PhysicalSupplierClaimActivity")
                            .withString("mStallInfoStr", JSON.toJSONString(entity))
                            .withInt("userId", AccountManager.getInstance().getUserId())
                            .navigation();
                } else if (entity != null && entity.joinType == pageJoinType) {
                    // Only the page field is set on the model before it is handed to
                    // PageJumpRouter with this activity.
                    JumpModel jumpModel = new JumpModel();
                    jumpModel.page = "";
                    PageJumpRouter.jump(activity, jumpModel);
                } else {
                    //其它摊位入驻
                    ARouter.getInstance().build("/app/StallEnterActivity")
                            .withInt("userId", AccountManager.getInstance().getUserId())
                            .withString("mStallInfoStr", JSON.toJSONString(entity))
                            .navigation();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                if (activity != null) activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                if (activity != null) {
                    activity.showLoading(activity.getString(R.string.loading_dialog_loading), true);
                }
            }
        });
        // The request starts here; its result arrives through the onSuccess or onError callbacks
        // above.
        stallEnterInfoPresenter.loadStallEnterInfo();

    }
}
