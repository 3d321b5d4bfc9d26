/*
 * Lists the delivery-mode options of the shared edit info through a TbUploadDeliveryInfoAdapter.
 * initView only binds the views, and the list is built in refreshData, which sets a fresh adapter
 * and layout manager each time it finds options. Confirm posts an integer event with value 6 on
 * the default EventBus and closes the page. Back and cancel only close it.
 */
package com.draletia.vvic.activity.tbupload;

import android.os.Bundle;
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
import com.draletia.vvic.adapter.TbUploadDeliveryInfoAdapter;

import de.greenrobot.event.EventBus;

public class TbUploadDeliveryModeFragment extends TbUploadBaseFragment {

    /**
     * Attaches an empty Bundle, so getArguments returns a non-null bundle for this fragment.
     */
    public static TbUploadDeliveryModeFragment newInstance() {
        TbUploadDeliveryModeFragment fragment = new TbUploadDeliveryModeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.rv_info)
    RecyclerView mInfoRv;

    private TbUploadDeliveryInfoAdapter deliveryAdapter;

    @Override
    protected void refreshData() {
        // mInfoRv must already be bound by initView. With no edit info or an empty option list,
        // the RecyclerView keeps its previous adapter, or has none at all.
        if (editInfo != null && EmptyCheckUtils.isListNotEmpty(editInfo.tbDeliveryModeOptions)) {
            deliveryAdapter = new TbUploadDeliveryInfoAdapter(context, editInfo.tbDeliveryModeOptions);
            mInfoRv.setLayoutManager(new LinearLayoutManager(context));
            mInfoRv.setAdapter(deliveryAdapter);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
    }

    @OnClick({R.id.tv_back_left, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_left:

            case R.id.tv_cancel:
                closePage(0);
                break;
            case R.id.tv_confirm:
                EventBus.getDefault().post(new EventIntValue(6));
                closePage(0);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tb_upload_delivery_mode;
    }

    /**
     * Left empty because the list is filled only in refreshData.
     */
    @Override
    protected void initData() {

    }
}
