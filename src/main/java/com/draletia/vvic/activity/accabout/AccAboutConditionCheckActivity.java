/*
 * First step of account cancellation: it lists the fixed conditions a user must meet and asks the
 * server whether this account meets them. initView inflates the layout, binds the views, injects
 * reasonContent and creates the adapter. initData then fills the five condition lines and hands
 * them to that adapter, so initView must run first. Tapping the cancellation view calls
 * checkCancellationCondition, which forwards reasonContent to the verify screen when the check
 * passes and opens the failure screen with the server's text otherwise.
 */
package com.draletia.vvic.activity.accabout;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.CancellationConditionAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.AccCheckCancellationEntity;
import com.draletia.vvic.mvp.presenter.AccCheckCancellationPresenter;

import java.util.ArrayList;
import java.util.List;

import bi.BiPage;
import toast.ToastUtils;

@Route(path = "/app/AccAboutConditionCheckActivity")
@BiPage(biPageName = "cannel_condition")
public class AccAboutConditionCheckActivity extends AppModuleActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_condition)
    RecyclerView rvCondition;
    /**
     * 页面实例，用于从外部关闭页面
     */
    public static AccAboutConditionCheckActivity instance;
    public static void finishActivity(){
        // Does nothing when no page is stored or the stored one is already finishing.
        if(instance!=null&&!instance.isFinishing()){
            instance.finish();
        }
    }

    private CancellationConditionAdapter adapter;
    /**
     * The same list object is kept for the page's lifetime; loadConditions refills it in place.
     */
    private List<String> conditions=new ArrayList<>();
    @Override
    protected void initData() {
       loadConditions();
       // Called after loadConditions, so the adapter receives the five filled entries.
       adapter.setList(conditions);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.str_cancellation_service));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_acc_about_condition_check);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        instance=this;
        rvCondition.setLayoutManager(new LinearLayoutManager(this));
        adapter=new CancellationConditionAdapter();
        rvCondition.setAdapter(adapter);
    }

    @OnClick(R.id.tv_cancellation)
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.tv_cancellation://提交注销
                checkCancellationCondition();
                break;
        }
    }

    private void loadConditions(){
        // Clearing first keeps repeated calls at five entries instead of appending duplicates.
        conditions.clear();
        conditions.add("1、账户余额已清零。");
        conditions.add("2、所有交易订单已完结。");
        conditions.add("3、所有售后单已处理完结。");
        conditions.add("4、解除所有第三方应用授权。");
        conditions.add("5、档口账号先完成档口入驻解绑。");
    }

    /**
     * 判断注销条件
     */
    private void checkCancellationCondition() {
        new AccCheckCancellationPresenter(this, new ResultCallback<AccCheckCancellationEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(AccCheckCancellationEntity result) {
                // A null result is ignored, leaving the user on this screen.
                if (result == null) {
                    return;
                }
                if (result.result) {//跳转注销验证页
                    // reasonContent is passed on under the same key that the verify screen's
                    // injector reads.
                    ARouter.getInstance().build("/app/AccAboutCancellationVerifyActivity").
                            withString("reasonContent",reasonContent).navigation();
                } else {//注销失败
                    ARouter.getInstance().build("/app/AccAboutCancellationFailureActivity").
                            withString("failureTitle",result.failureTitle).
                            withString("failureContent",result.failureContent).navigation();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                AccAboutConditionCheckActivity.this.showLoading("正在处理", true);
            }
        }).loadAccCheckCancellation();
    }
    /**
     * Filled from the "reasonContent" extra by the inject call in initView; it may be null.
     */
    @Autowired
    public String reasonContent;
}
