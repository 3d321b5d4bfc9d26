/*
 * Lets the user pick one purchase type from a list loaded from the server and then stores it.
 * initData depends on initView having run first, because it uses the bound list view and the
 * injected Intent strings. When the types arrive, syncChoose marks the one matching the
 * preselected type, and taps move the mark through onItemChosen. save persists the choice, posts
 * it on EventBus unless the screen was opened from the order cart with an order attached, and
 * closes the screen.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.OrderTypeEntity;
import com.draletia.vvic.entity.SubmitOrderShopEntity;
import com.draletia.vvic.mvp.presenter.OrderTypePresenter;
import com.draletia.vvic.R;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@Route(path = "/app/ShopSendPurchTypeActivity")
public class ShopSendPurchTypeActivity extends AppModuleActivity {
    public SubmitOrderShopEntity submitOrderShop;
    /**
     * These values are written to Detail.choose; the adapter draws 2 as selected and any other
     * value as unselected.
     */
    private static final int CHOICE_OFF = 1;
    private static final int CHOICE_ON = 2;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.rv_purch_type)
    RecyclerView mPurchTypeRv;
    private ShopSendPurchTypeAdapter adapter;
    /**
     * The adapter holds this same list, so it is refilled in place and the adapter notified
     * instead of being replaced.
     */
    private List<OrderTypeEntity.Detail> details = new ArrayList<>();
    private OrderTypeEntity.Detail selectedDetail;

    @Autowired
    public String defaultTypeStr;

    @Autowired
    public boolean fromOrderCart;

    @Autowired
    public String submitOrderShopJson;

    private void loadPurchTypes() {
        new OrderTypePresenter(this, new ResultCallback<OrderTypeEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                onDataReady();
            }

            @Override
            public void onSuccess(OrderTypeEntity data) {
                // A null response or an empty list leaves the shown list as it was; otherwise the
                // list is replaced and the stored choice applied again.
                if (data != null && EmptyCheckUtils.isListNotEmpty(data.orderTypeData)) {
                    details.clear();
                    details.addAll(data.orderTypeData);
                    syncChoose();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                onDataReady();
            }

            @Override
            public void hideLoading() {
                ShopSendPurchTypeActivity.this.showLoading(getString(R.string.loading_dialog_loading), true);
            }
        }).requestOrderType();
    }

    private void onItemChosen(View view, int position) {
        if (EmptyCheckUtils.isListNotEmpty(details)) {
            for (int i = 0; i < details.size(); i++) {
                // Exactly one entry ends up CHOICE_ON; tapping position 1 of three entries sets
                // their choose values to 1, 2, 1.
                details.get(i).choose = (position == i) ? CHOICE_ON : CHOICE_OFF;
            }
            selectedDetail = details.get(position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Entries are matched by type, not by object, because selectedDetail is parsed from JSON and
     * is a separate object from the loaded entries. With no preselection, each choose value stays
     * as the server sent it.
     */
    private void syncChoose() {
        if (selectedDetail != null) {
            for (OrderTypeEntity.Detail detail : details) {
                detail.choose = (detail.type == selectedDetail.type) ? CHOICE_ON : CHOICE_OFF;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        submitOrderShop = JsonUtils.parseJson(submitOrderShopJson, SubmitOrderShopEntity.class);
        selectedDetail = JsonUtils.parseJson(defaultTypeStr, OrderTypeEntity.Detail.class);
        mPurchTypeRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopSendPurchTypeAdapter(this, details);
        mPurchTypeRv.setAdapter(adapter);
        adapter.setListener((view, position) -> {
            onItemChosen(view, position);
        });

        loadPurchTypes();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.change_purch_type));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_send_purch_type);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }


    @OnClick(R.id.tv_save)
    public void save() {
        // Nothing is stored or posted until an item has been tapped or preselected.
        if (selectedDetail == null) return;
        // 保存
        if (AccountManager.getInstance().hasToken()) {
            SharedPrefs.putString(ShopSendPurchTypeActivity.class.getName() + ".flag." + AccountManager.getInstance().getUserId(),
                    new Gson().toJson(selectedDetail));
        } else {
            SharedPrefs.putString(ShopSendPurchTypeActivity.class.getName() + ".flag",
                    new Gson().toJson(selectedDetail));
        }

        if (!fromOrderCart || (submitOrderShop == null) ) {
            EventBus.getDefault().post(selectedDetail);
        }
        finish();
    }
}
