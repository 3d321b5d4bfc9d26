/*
 * Shows a short summary of one customer passed in as a JSON route extra, then asks the server
 * whether that customer is linked to a user. initView fills the route fields, finds the views and
 * parses the JSON into customerItem; initData wires the upload-record tap, binds the parsed fields
 * and only then queries ClientDetailPresenter by the item's userId. When the reply has a positive
 * id, the user-info block becomes tappable and opens ShopClientDetailByAllActivity with that id
 * and the item's userId.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.ClientDetailInfoEntity;
import com.draletia.vvic.entity.ShopCustomerManageEntity;
import com.draletia.vvic.mvp.presenter.ClientDetailPresenter;

import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

@Route(path = "/app/ShopClientsDetailActivity")
public class ShopClientsDetailActivity extends AppModuleActivity {

    @Autowired(name = "mCustomerJson")
    String customerJson;
    @Autowired(name = "mShopId")
    long shopId;
    @Autowired(name = "isMemberShop")
    public int isMemberShop;

    private TextView remarkNameText;
    private TextView nicknameText;
    private TextView timeText;
    private TextView favoriteNumText;
    private TextView uploadNumText;
    private TextView sendNumText;
    private RelativeLayout uploadRecordLayout;
    private TitleBar titleBar;

    private ShopCustomerManageEntity.Item customerItem;

    private void findViews() {
        remarkNameText = findView(R.id.tv_remark_name);
        nicknameText = (TextView) findViewById(R.id.tv_nickname);
        timeText = (TextView) findViewById(R.id.tv_time);
        favoriteNumText = (TextView) findViewById(R.id.tv_favorite_num);
        uploadNumText = (TextView) findViewById(R.id.tv_upload_num);
        sendNumText = (TextView) findViewById(R.id.tv_send_num);
        uploadRecordLayout = (RelativeLayout) findViewById(R.id.rl_upload_record);
        titleBar = findView(R.id.title_bar);
    }

    /**
     * Queried by the parsed item's userId with the first argument null, so customerItem must
     * already be parsed, which initView does before initData runs.
     */
    private void loadClientDetail() {
        new ClientDetailPresenter(ShopClientsDetailActivity.this, new ResultCallback<ClientDetailInfoEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // Failures only show the server's error message as a toast; the summary already
                // bound from the JSON stays on screen.
                ToastUtils.show(error.getErrorMsg());
            }

            @Override
            public void onSuccess(ClientDetailInfoEntity data) {
                if (data != null) {
                    int id = data.id;
                    //不为零，关联用户
                    if (id > 0) {
                        bindUserInfo(id);
                    }
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopClientsDetailActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).queryClientDetail(null, customerItem.userId);

    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent("客户数据详情");
        titleBar.setDividerLineVisible(false);
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // With no mShopId extra shopId stays 0 and null is returned; otherwise a one-entry map
        // holds the shop id as a string under "id".
        if (shopId == 0) return null;
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(shopId));
        return map;
    }

    @Override
    protected void initData() {
        uploadRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Navigation happens only when a userId is present, but the click is tracked
                // either way; the data page receives the nickname, tab 3, the shop id and
                // isMemberShop.
                if (customerItem != null && !TextUtils.isEmpty(customerItem.userId)) {
                    ARouter.getInstance().build("/app/ShopClientDataActivity").withString("queryNickname", customerItem.nickname)
                            .withInt("queryTab", 3).withLong("mShopId", shopId)
                            .withInt("isMemberShop", isMemberShop)
                            .navigation();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Local fields from the JSON are shown right away, before the network reply arrives.
        bindItemData();
        loadClientDetail();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_clients_detail);
        ARouter.getInstance().inject(this);
        findViews();
        // Must come after inject, because customerJson is empty until then; the parsed item feeds
        // both bindItemData and loadClientDetail.
        customerItem = JsonUtils.parseJson(customerJson, ShopCustomerManageEntity.Item.class);
    }


    private void bindItemData() {
        if (customerItem == null) return;
        //备注名
        if (!TextUtils.isEmpty(customerItem.userRemarkName)) {
            remarkNameText.setVisibility(View.VISIBLE);
            remarkNameText.setText(customerItem.userRemarkName);
        } else {
            remarkNameText.setVisibility(View.GONE);
        }
        //昵称
        if (!TextUtils.isEmpty(customerItem.nickname)) {
            nicknameText.setVisibility(View.VISIBLE);
            nicknameText.setText(customerItem.nickname);
        } else {
            nicknameText.setVisibility(View.GONE);
        }
        //关注时间
        timeText.setText(String.format("关注时间 %s", DateUtils.formatMillis(customerItem.time, "yyyy-MM-dd")));
        // Empty counts are shown as blank text rather than a placeholder.
        favoriteNumText.setText(TextUtils.isEmpty(customerItem.favoriteItemNum) ? "" : customerItem.favoriteItemNum);
        uploadNumText.setText(TextUtils.isEmpty(customerItem.uploadNum) ? "" : customerItem.uploadNum);
        sendNumText.setText(TextUtils.isEmpty(customerItem.sellNum) ? "" : customerItem.sellNum);
    }

    @SensorsDataInstrumented
    private void openClientDetailByAll(int id, View v) {
        ARouter.getInstance()
                .build("/app/ShopClientDetailByAllActivity")
                .withString("id", String.valueOf(id))
                .withString("userId", customerItem.userId)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void bindUserInfo(int id) {
        if (id <= 0) {
            return;
        }
        // The lambda captures the positive id, so a tap opens the full detail page for that linked
        // user.
        findView(R.id.cl_user_info).setOnClickListener((v) -> openClientDetailByAll(id, v));
        findView(R.id.iv_right_arrow).setVisibility(View.VISIBLE);
    }

}
