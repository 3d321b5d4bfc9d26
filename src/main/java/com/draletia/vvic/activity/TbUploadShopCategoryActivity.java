/*
 * Lets the user choose a shop category for a Taobao upload. start() stores the seller-category
 * response statically, and initData copies its categories into categoryList for the adapter. It
 * then either adds a save action or shows an empty view. Saving copies each isCheck flag back into
 * the response's list by index, posts a SellerCatSelectEvent, logs the chosen cid and closes. The
 * event is posted with no fields set, so the selection is recorded only in the response object's
 * flags.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.SellerCatSelectEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.TbUploadShopCategoryAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.TbUploadEditInfoEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝上传 - 编辑页 - 选择店铺类目
 */
public class TbUploadShopCategoryActivity extends AppModuleActivity {

    /**
     * Shared with the caller by reference, and saveAndFinish writes the chosen flags into its
     * seller_cat list.
     */
    private static TbUploadEditInfoEntity.SellercatsListGetResponse sellerCatsResponse;

    @Bind(R.id.title_bar) TitleBar mTitleBar;
    @Bind(R.id.rv_shop_category) RecyclerView mRecyclerView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * Copies of the response's categories in the same order, so index i here matches index i in
     * the response.
     */
    private List<TbUploadEditInfoEntity.SellerCat> categoryList = new ArrayList<>();

    public static void start(Context context, TbUploadEditInfoEntity.SellercatsListGetResponse sellerCatsResponse) {
        TbUploadShopCategoryActivity.sellerCatsResponse = sellerCatsResponse;

        Intent intent = new Intent(context, TbUploadShopCategoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Writes back only when the response holds categories. In every case the screen then closes.
     */
    private void saveAndFinish() {
        if ((sellerCatsResponse != null)
                && (sellerCatsResponse.seller_cats != null)
                && (sellerCatsResponse.seller_cats.seller_cat != null)
                && sellerCatsResponse.seller_cats.seller_cat.size() > 0) {
            List<TbUploadEditInfoEntity.SellerCat> catList = sellerCatsResponse.seller_cats.seller_cat;
            // pageKey ends as the cid of the last checked copy. With none checked it keeps its
            // empty starting value.
            String pageKey = "";
            // 将选中状态写回原列表
            for(int i = 0; i < categoryList.size(); i ++) {
                TbUploadEditInfoEntity.SellerCat tempCat = categoryList.get(i);
                // Copies back by index, which relies on categoryList having been built from this
                // same list in order.
                catList.get(i).isCheck = tempCat.isCheck;
                if(tempCat.isCheck){
                    pageKey = tempCat.cid;
                }
            }

            EventBus.getDefault().post(new SellerCatSelectEvent());
            // Logs the click with the chosen cid as page_name; cid 12, for example, gives
            // page_name=12.
            MinerixTracking.trackClickWithIndexAndSegment(
                    TbUploadShopCategoryActivity.this,
                    "upload_tb_edit_page",
                    "c_shop_category",
                    "-",
                    null,
                    MinerixSegments.parse("page_name=" + pageKey)
            );
        }

        // finish runs even when there is nothing to write back.
        finish();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tb_upload_shop_category);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is attached while the list is still empty. notifyDataSetChanged below shows
        // the copies once they are added.
        TbUploadShopCategoryAdapter adapter = new TbUploadShopCategoryAdapter(this, categoryList);
        mRecyclerView.setAdapter(adapter);

        // 复制一份用于编辑，保存时再写回
        if (sellerCatsResponse != null
                && sellerCatsResponse.seller_cats != null
                && sellerCatsResponse.seller_cats.seller_cat != null
                && sellerCatsResponse.seller_cats.seller_cat.size() > 0) {
            List<TbUploadEditInfoEntity.SellerCat> categoryInfoList = sellerCatsResponse.seller_cats.seller_cat;
            for (TbUploadEditInfoEntity.SellerCat sellerCat : categoryInfoList) {
                // Only these four fields are copied, so any other SellerCat field keeps its
                // default in the copy.
                TbUploadEditInfoEntity.SellerCat item = new TbUploadEditInfoEntity.SellerCat();
                item.isCheck = sellerCat.isCheck;
                item.cid = sellerCat.cid;
                item.sort_order = sellerCat.sort_order;
                item.name = sellerCat.name;
                categoryList.add(item);
            }
        }

        // The save action is added only when categories exist. With none, the empty view is shown
        // and no save listener is set.
        if (categoryList.size() > 0) {
            mTitleBar.setRightItemsDefault("保存");
            mTitleBar.setRightLayoutListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    saveAndFinish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            adapter.notifyDataSetChanged();
        } else {
            mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                @Override
                public void onEmptyViewShown(View view) {
                    ((TextView) view.findViewById(R.id.tv_empty)).
                            setText("找不到店铺类目");
                }
            });
        }
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("店铺类目");

        return 1;
    }
}
