/*
 * Page for choosing the shop category of the item being uploaded. initView creates one
 * SellerCategoryAdapter that lasts as long as the view. Each load, at creation and on every
 * reshow, gives it editInfo.sellerCategorys with the model's current shopItemCateId marked as
 * selected. On confirm, the adapter's selected id is written back into schemaItemDto, an
 * EventIntValue(4) is posted, and the page closes.
 */
package com.draletia.vvic.activity.tbupload;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.module.base.eventbus.EventIntValue;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.SellerCategoryAdapter;

import de.greenrobot.event.EventBus;

public class TbUploadShopCategoryFragment extends TbUploadBaseFragment {

    @Bind(R.id.rv_shop_category)
    RecyclerView mShopCategoryRv;

    /**
     * Created in initView, which the base class always runs before initData, so it is non-null in
     * loadCategories and onViewClick.
     */
    private SellerCategoryAdapter adapter;

    public static TbUploadShopCategoryFragment newInstance() {
        return new TbUploadShopCategoryFragment();
    }

    private void loadCategories() {
        // With no model or no categories, the adapter keeps whatever it showed before.
        if (editInfo == null || !EmptyCheckUtils.isListNotEmpty(editInfo.sellerCategorys)) {
            return;
        }
        // The selected id is set before the list is supplied.
        adapter.setSelectedCid(editInfo.schemaItemDto.shopItemCateId);
        adapter.setList(editInfo.sellerCategorys);
    }

    @Override
    protected void refreshData() {
        loadCategories();
    }

    @Override
    protected void initView() {
        activity = (TbMainUploadActivity) getActivity();

        ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        mShopCategoryRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SellerCategoryAdapter();
        mShopCategoryRv.setAdapter(adapter);
    }

    @OnClick({
            R.id.tv_cancel, R.id.tv_back_left, R.id.tv_confirm
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_back_left:
                closePage(0);
                break;
            case R.id.tv_confirm:
                // Without a model nothing is saved or posted, but the page still closes.
                if (editInfo != null) {
                    editInfo.schemaItemDto.shopItemCateId = adapter.getSelectedCid();
                    EventBus.getDefault().post(new EventIntValue(4));
                }
                closePage(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tb_upload_shop_category;
    }

    @Override
    protected void initData() {
        loadCategories();
    }
}
