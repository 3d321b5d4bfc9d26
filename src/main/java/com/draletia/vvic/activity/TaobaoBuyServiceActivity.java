/*
 * Shows the service the user must order, then hands its purchasing URL to the authorization
 * screen. initView inflates the layout, binds the views and reads the current upload tool from
 * UploadManager. initData uses that tool to pick the name, icon and whether the five feature views
 * show. The buy button opens TaobaoAuthorizeActivity with TYPE_DEFAULT and closes this screen.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.UploadChannelEntity;
import com.draletia.vvic.manager.UploadManager;

/**
 * 订购服务界面
 */

public class TaobaoBuyServiceActivity extends AppModuleActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_service_icon)
    ImageView tvServiceIcon;
    @Bind(R.id.tv_service_name)
    TextView tvServiceName;
    @Bind(R.id.tv_new_service_gong1)
    View tvNewServiceGong1;
    @Bind(R.id.tv_new_service_gong2)
    View tvNewServiceGong2;
    @Bind(R.id.tv_new_service_gong3)
    View tvNewServiceGong3;
    @Bind(R.id.tv_new_service_gong4)
    View tvNewServiceGong4;
    @Bind(R.id.tv_new_service_gong5)
    View tvNewServiceGong5;

    private UploadChannelEntity.Tool tool;


    @Override
    protected void initData() {
        // A null tool, or one whose toolId differs from the default tool's, gets the first branch,
        // which hides all five feature views. Only the default tool shows them.
        if (tool == null || !UploadManager.getDefaultTool().toolId.equals(tool.toolId)) {
            tvServiceName.setText("爱淘货源");
            tvServiceIcon.setImageResource(R.drawable.buy_service_logo_new);

            tvNewServiceGong1.setVisibility(View.GONE);
            tvNewServiceGong2.setVisibility(View.GONE);
            tvNewServiceGong3.setVisibility(View.GONE);
            tvNewServiceGong4.setVisibility(View.GONE);
            tvNewServiceGong5.setVisibility(View.GONE);
        } else {
            tvServiceName.setText("示例网复制");
            tvServiceIcon.setImageResource(R.drawable.buy_service_logo);

            tvNewServiceGong1.setVisibility(View.VISIBLE);
            tvNewServiceGong2.setVisibility(View.VISIBLE);
            tvNewServiceGong3.setVisibility(View.VISIBLE);
            tvNewServiceGong4.setVisibility(View.VISIBLE);
            tvNewServiceGong5.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("订购服务");
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_taobao_buy_service);
        ButterKnife.bind(this);
        tool = UploadManager.getInstance().getCurrentTool();
    }

    @OnClick(R.id.btn_to_buy)
    public void toBuyService() {
        // Passes no product and TYPE_DEFAULT, so the authorization screen keeps its cookies and,
        // on success, only saves the user. This screen then closes.
        TaobaoAuthorizeActivity.start(this, tool.purchasingUrl, null, TaobaoAuthorizeActivity.TYPE_DEFAULT, "");
        finish();
    }
}
