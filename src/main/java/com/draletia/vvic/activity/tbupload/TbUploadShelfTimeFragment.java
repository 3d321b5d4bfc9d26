/*
 * Page listing delivery options that are held by the UploadManager singleton, not in editInfo.
 * Each load builds a fresh TbUploadDeliveryInfoAdapter over UploadManager's current list. On
 * confirm, adapter.getOptionsWithDefault() is written back to UploadManager, an EventIntValue(8)
 * is posted, and the page closes. The base class calls refreshData only when editInfo is non-null,
 * so reshowing reloads only once a model exists, even though this page never reads it.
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
import com.lorlavik.module.base.eventbus.EventIntValue;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.TbUploadDeliveryInfoAdapter;
import com.draletia.vvic.entity.TbUploadEditInfoNewEntity;
import com.draletia.vvic.manager.UploadManager;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TbUploadShelfTimeFragment extends TbUploadBaseFragment {

    @Bind(R.id.rv_info)
    RecyclerView mInfoRv;

    private TbUploadDeliveryInfoAdapter adapter;

    public static TbUploadShelfTimeFragment newInstance() {
        TbUploadShelfTimeFragment fragment = new TbUploadShelfTimeFragment();
        // Attaches an empty arguments Bundle. Nothing in this class reads from it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void loadDeliveryOptions() {
        List<TbUploadEditInfoNewEntity.DeliveryInfoOptions> options = UploadManager.getInstance().getDeliveryInfoOptions();
        // A new adapter and layout manager are created on each load, so choices left unconfirmed
        // are dropped when the page is shown again.
        adapter = new TbUploadDeliveryInfoAdapter(context, options);
        mInfoRv.setLayoutManager(new LinearLayoutManager(context));
        mInfoRv.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        loadDeliveryOptions();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
    }

    @OnClick({
            R.id.tv_cancel, R.id.tv_back_left, R.id.tv_confirm
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_back_left:
                // Leaving this way keeps UploadManager's options exactly as they were before the
                // page opened.
                closePage(0);
                break;
            case R.id.tv_confirm:
                UploadManager.getInstance().setDeliveryInfoOptions(adapter.getOptionsWithDefault());
                EventBus.getDefault().post(new EventIntValue(8));
                closePage(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tb_upload_shelf_time;
    }

    @Override
    protected void initData() {
        loadDeliveryOptions();
    }
}
