/*
 * Shows the delivery templates of the shared edit info in a vertical list and lets the user pick
 * one. initView binds the views and creates the adapter, and initData and refreshData both load
 * the adapter with the saved freight template id and the template list. Confirm copies the
 * adapter's selection back into the edit info and posts an integer event with value 3 on the
 * default EventBus. It then closes the page the same way back and cancel do.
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
import com.draletia.vvic.adapter.DeliveryTemplateAdapter;

import de.greenrobot.event.EventBus;

public class TbUploadCourierModeFragment extends TbUploadBaseFragment {

    public static TbUploadCourierModeFragment newInstance() {
        return new TbUploadCourierModeFragment();
    }

    @Bind(R.id.rv_courier_mode)
    RecyclerView mCourierModeRv;

    private DeliveryTemplateAdapter courierAdapter;

    /**
     * Skips when there is no edit info or its template list is null or empty, so the adapter keeps
     * whatever it last showed. courierAdapter is dereferenced here, so this must run after
     * initView has created it.
     */
    private void applyDeliveryTemplates() {
        if (editInfo != null && EmptyCheckUtils.isListNotEmpty(editInfo.deliveryTemplates)) {
            courierAdapter.setSelectedTemplateId(editInfo.schemaItemDto.freightTemplateId);
            courierAdapter.setList(editInfo.deliveryTemplates);
        }
    }

    @Override
    protected void refreshData() {
        applyDeliveryTemplates();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);

        mCourierModeRv.setLayoutManager(new LinearLayoutManager(context));
        courierAdapter = new DeliveryTemplateAdapter();
        mCourierModeRv.setAdapter(courierAdapter);
    }

    @OnClick({R.id.tv_back_left, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Without edit info nothing is saved or posted, but the switch still falls through
                // and the page is closed.
                if (editInfo != null) {
                    editInfo.schemaItemDto.freightTemplateId = courierAdapter.getSelectedTemplateId();

                    EventBus.getDefault().post(new EventIntValue(3));
                }
                // falls through to close the page
            case R.id.tv_back_left:
            case R.id.tv_cancel:
                closePage(0);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tb_upload_courier_mode;
    }

    @Override
    protected void initData() {
        applyDeliveryTemplates();
    }
}
