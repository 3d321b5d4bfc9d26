/*
 * Shows the order-confirmation screen as one of two fragments, keyed by delivery type 0 or 3, and
 * switches between them when a Detail event arrives. start packs the order parameters into an
 * Intent. initData reads them back, picks out the Detail for each type and the default one, and
 * builds both fragments. It then chooses the initial type from dfSupport and the default, and adds
 * that fragment. Later events hide the fragment of lastType and show or add the chosen one.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bi.BiPage;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.OrderTypeEntity;
import com.draletia.vvic.fragment.SubmitOrderVVICExpressFragment;
import com.draletia.vvic.globalSite.fragment.FragmentFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.List;

import toast.ToastUtils;

/**
 * 提交订单
 */
@BiPage(biPageName = "order_confirm")
public class SubmitOrderNormalActivity extends AppModuleActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.cl_first_order_tips)
    View clFirstOrderTips;
    //订单卡片数据集合
    private static final String FLAG_CARD_IDS = "flag_card_ids";
    //下单类型
    private static final String FLAG_SUBMIT_ORDER_TYPE = "flag_submit_order_type";
    private static final String FLAG_PRODUCT_CITY_MARKET_ID = "flag_product_city_market_id";
    //代发支持类型（1-仅支持类型 0，2-仅支持类型 3，3-都支持）
    private static final String FLAG_DF_SUPPORT = "flag_df_support";
    public static final String FLAG_CUR_PURCHASE_TYPE = "flag_cur_purchase_type";
    private static final String FLAG_DF_SUPPORT_LIST = "flag_df_support_list";
    //首单：0 是，1 否
    private static final String FLAG_WHOLESALE_FIRST = "flag_wholesale_first";
    public static final String FLAG_BATCH_ID = "flag_batch_id";
    private String cardIds;
    private int submitOrderType;
    private String productCityMarketId;
    private int dfSupport;
    private int wholesaleFirst;
    /**
     * Filled in initData from the JSON list: the last Detail of type 0, the last of type 3, and
     * the last with isDefault 1. Each stays null when no such entry exists, and the type fields
     * are passed to the fragments as they are.
     */
    public OrderTypeEntity.Detail typeZeroDetail;
    public OrderTypeEntity.Detail typeThreeDetail;
    public OrderTypeEntity.Detail defaultDetail;
    private String batchId;
    // 0 平台代发，3 档口代发
    public int currentType = 0;
    private int lastType;

    public static void start(Context context, String cardIds, int submitOrderType,
                             String productCityMarketId, int dfSupport, List<OrderTypeEntity.Detail> dfList,
                             int wholesaleFirst, String batchId) {
        Intent intent = new Intent(context, SubmitOrderNormalActivity.class);
        intent.putExtra(FLAG_CARD_IDS, cardIds);
        intent.putExtra(FLAG_SUBMIT_ORDER_TYPE, submitOrderType);
        intent.putExtra(FLAG_PRODUCT_CITY_MARKET_ID, productCityMarketId);
        intent.putExtra(FLAG_DF_SUPPORT, dfSupport);
        // A null or empty dfList adds no extra, so initData finds no list and all three Detail
        // fields stay null.
        if (EmptyCheckUtils.isListNotEmpty(dfList)) {
            // initData reads this extra back with getStringExtra and parses it with
            // JSON.parseArray into Detail objects, so the stored value must be a String holding
            // that JSON array.
            intent.putExtra(FLAG_DF_SUPPORT_LIST, com.bytedance.sdk.open.aweme.utils.b_2.d(dfList));
        }
        intent.putExtra(FLAG_WHOLESALE_FIRST, wholesaleFirst);
        intent.putExtra(FLAG_BATCH_ID, batchId);
        context.startActivity(intent);
    }

    private FragmentManager fragmentManager;
    /**
     * Keys are the type as a string, "0" or "3"; a lookup with any other type returns null.
     */
    private final HashMap<String, Fragment> fragmentMap = new HashMap<>();

    /**
     * Must run after the extras are parsed, because it hands the Detail fields to the fragments
     * and reads defaultDetail.
     */
    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        fragmentMap.clear();
        fragmentMap.put(String.valueOf(0),
                SubmitOrderVVICExpressFragment.newInstance(cardIds, submitOrderType,
                        productCityMarketId, dfSupport, typeZeroDetail, batchId));
        fragmentMap.put(String.valueOf(3),
                FragmentFactory.INSTANCE.createSubmitOrderFragment(cardIds, submitOrderType,
                        productCityMarketId, dfSupport, typeThreeDetail));
        // Initial type: dfSupport 1 gives 0, 2 gives 3, and 3 takes the default Detail's type. A
        // missing default, a default of another type, or any other dfSupport keeps currentType and
        // selectedType at 0.
        if (1 == dfSupport) {
            currentType = 0;
            selectedType = 0;
        } else if (2 == dfSupport) {
            currentType = 3;
            selectedType = 3;
        } else if (3 == dfSupport) {
            if (null != defaultDetail) {
                if (defaultDetail.type == 0) {
                    currentType = 0;
                    selectedType = 0;
                } else if (3 == defaultDetail.type) {
                    currentType = 3;
                    selectedType = 3;
                }
            }
        }
    }

    /**
     * Adds the target to fl_container on first use and afterwards only shows it. lastFragment is
     * hidden in the same transaction so only one is visible, and a null lastFragment skips the
     * hide. commitAllowingStateLoss lets a switch made after the state is saved go through without
     * throwing, but that switch may not be restored.
     */
    private void switchFragment(Fragment targetFragment, Fragment lastFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!targetFragment.isAdded()) {
            if (null != lastFragment) {
                transaction.hide(lastFragment).add(R.id.fl_container, targetFragment).commitAllowingStateLoss();
            } else {
                transaction.add(R.id.fl_container, targetFragment).commitAllowingStateLoss();
            }
        } else {
            if (null != lastFragment) {
                transaction.hide(lastFragment).show(targetFragment).commitAllowingStateLoss();
            } else {
                transaction.show(targetFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (null != intent) {
            cardIds = intent.getStringExtra(FLAG_CARD_IDS);
            submitOrderType = intent.getIntExtra(FLAG_SUBMIT_ORDER_TYPE, 0);
            productCityMarketId = intent.getStringExtra(FLAG_PRODUCT_CITY_MARKET_ID);
            // Without extras, dfSupport defaults to 1, which allows type 0 only, and
            // wholesaleFirst defaults to 1, which hides the first-order tips.
            dfSupport = intent.getIntExtra(FLAG_DF_SUPPORT, 1);
            wholesaleFirst = intent.getIntExtra(FLAG_WHOLESALE_FIRST, 1);
            batchId = intent.getStringExtra(FLAG_BATCH_ID);
            String detailList = intent.getStringExtra(FLAG_DF_SUPPORT_LIST);
            if (!TextUtils.isEmpty(detailList)) {
                List<OrderTypeEntity.Detail> list = JSON.parseArray(detailList, OrderTypeEntity.Detail.class);
                if (EmptyCheckUtils.isListNotEmpty(list)) {
                    for (OrderTypeEntity.Detail detail : list) {
                        if(detail.type == 0) {
                            typeZeroDetail = detail;
                        } else if (detail.type == 3) {
                            typeThreeDetail = detail;
                        }
                        if (detail.isDefault == 1) {
                            defaultDetail = detail;
                        }
                    }
                }
            }
        }
        initFragments();
        Fragment currentFragment = fragmentMap.get(String.valueOf(currentType));
        if (null != currentFragment) {
            switchFragment(currentFragment, null);
            lastType = currentType;
        }
        updateFirstOrderTips();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("确认订单");
        return 1;
    }

    /**
     * The tips are visible only when wholesaleFirst is 0. clFirstOrderTips is assigned by
     * ButterKnife.bind in initView, so this relies on initView having run first.
     */
    public void updateFirstOrderTips() {
        if (0 == wholesaleFirst) {
            clFirstOrderTips.setVisibility(View.VISIBLE);
        } else {
            clFirstOrderTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_submit_order_normal_new);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private int selectedType = 0;

    @Subscribe
    public void onEventMainThread(OrderTypeEntity.Detail detail) {
        if (null != detail) {
            // A type the product does not support is rejected with a toast and no other change:
            // type 0 when dfSupport is 2, and type 3 when dfSupport is 1.
            if (detail.type == 0 && dfSupport == 2) {
                ToastUtils.show("当前商品不支持示例平台代发");
                return;
            }
            if (detail.type == 3 && dfSupport == 1) {
                ToastUtils.show("当前商品不支持档口代发");
                return;
            }
            // selectedType takes any type, but currentType changes only for 0 or 3; for other
            // types the current fragment becomes the switch target again.
            selectedType = detail.type;
            if (detail.type == 0) {
                currentType = 0;
            } else if (detail.type == 3) {
                currentType = 3;
            }
            Fragment targetFragment = fragmentMap.get(String.valueOf(currentType));
            if (null != targetFragment) {
                switchFragment(targetFragment, fragmentMap.get(String.valueOf(lastType)));
            }
            // Picking the type already shown passes the same fragment as both target and last, so
            // it is hidden and shown in one transaction.
            lastType = currentType;
        }
    }
}
