/*
 * Shows the products of an order being submitted as a vertical list. The list arrives through a
 * static field that start fills before launching the screen. initView inflates the layout and
 * binds mRecyclerView and mTitleBar, so initData and initTitleBar depend on running after it.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SubmitOrderProductListAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.OrderSkuEntity;

import java.util.List;

/**
 * 提交订单 - 商品清单
 */

public class SubmitOrderProductListActivity extends AppModuleActivity {
    @Bind(R.id.rv_product_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Static, so it is shared by every instance: whatever list the last start call passed is what
     * initData hands to the adapter, and it stays referenced after the screen closes.
     */
    private static List<OrderSkuEntity> productList;

    /**
     * Assigns the list before starting the activity, because initData reads productList when the
     * screen builds its list.
     */
    public static void start(Context context, List<OrderSkuEntity> list) {
        SubmitOrderProductListActivity.productList = list;
        context.startActivity(new Intent(context, SubmitOrderProductListActivity.class));
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        SubmitOrderProductListAdapter submitOrderProductListAdapter = new SubmitOrderProductListAdapter(
                this, productList);
        mRecyclerView.setAdapter(submitOrderProductListAdapter);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("商品清单");
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_submit_order_product_list);
        ButterKnife.bind(this);
    }
}
