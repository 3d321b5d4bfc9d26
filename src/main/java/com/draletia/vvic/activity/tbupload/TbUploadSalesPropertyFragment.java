/*
 * Page for editing each SKU's price and stock. loadSkuData copies each SKU's price and stock into
 * its _LockPrice and _LockStock fields and gives the list to a new TbUploadSalesPropertyAdapter.
 * On confirm, the adapter validates and commits those locked values, an EventIntValue(1) is posted
 * on the default EventBus, and the page closes. A toggleable batch panel applies one price or
 * stock string to every row through the adapter. Loading runs when the view is created and again
 * each time the page is shown.
 */
package com.draletia.vvic.activity.tbupload;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.module.base.eventbus.EventIntValue;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.TbUploadSalesPropertyAdapter;
import com.draletia.vvic.entity.TbUploadEditInfoNewEntity;

import de.greenrobot.event.EventBus;

import watcher.SimpleTextWatcher;

public class TbUploadSalesPropertyFragment extends TbUploadBaseFragment {

    @Bind(R.id.tv_batch_setting)
    TextView mBatchSettingTv;
    @Bind(R.id.ll_batch_setting)
    LinearLayout mBatchSettingLl;
    @Bind(R.id.et_price)
    EditText mPriceEt;
    @Bind(R.id.et_stock)
    EditText mStockEt;
    @Bind(R.id.rv_sales_property)
    RecyclerView mSalesPropertyRv;

    /**
     * Null until loadSkuData finds at least one SKU, which is why every adapter use in onViewClick
     * is guarded.
     */
    private TbUploadSalesPropertyAdapter adapter;

    public static TbUploadSalesPropertyFragment newInstance() {
        return new TbUploadSalesPropertyFragment();
    }

    private void loadSkuData() {
        // With no model or an empty SKU list, any previous adapter and its rows are left as they
        // were.
        if (editInfo == null || !EmptyCheckUtils.isListNotEmpty(editInfo.schemaItemDto.sku)) return;
        if (EmptyCheckUtils.isListNotEmpty(editInfo.schemaItemDto.sku)) {
            // Start editing from the current price and stock of each SKU
            for (TbUploadEditInfoNewEntity.Sku sku : editInfo.schemaItemDto.sku) {
                sku._LockPrice = sku.price;
                sku._LockStock = sku.stock;
            }
        }
        // A new adapter is built on each load. Together with the reset of the locked fields above,
        // this means reshowing the page drops uncommitted row edits.
        adapter = new TbUploadSalesPropertyAdapter(context, editInfo.schemaItemDto.sku);
        mSalesPropertyRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void refreshData() {
        loadSkuData();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);

        // Panel visibility mirrors the toggle's selected state, the same rule onViewClick applies
        // after each toggle.
        mBatchSettingLl.setVisibility(mBatchSettingTv.isSelected() ? View.VISIBLE : View.GONE);
        mSalesPropertyRv.setLayoutManager(new LinearLayoutManager(context));
        mPriceEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                // On every change the price field's text is passed along with its Editable. The
                // stock field has no such watcher.
                NumberFormatUtils.limitTwoDecimalInput(editable.toString(), editable);
            }
        });
    }

    @OnClick({
            R.id.tv_cancel, R.id.tv_back_left, R.id.tv_batch_setting,
            R.id.tv_confirm, R.id.tv_stock_set, R.id.tv_price_set
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_back_left:
                closePage(0);
                break;
            case R.id.tv_batch_setting:
                mBatchSettingTv.setSelected(!mBatchSettingTv.isSelected());
                mBatchSettingLl.setVisibility(mBatchSettingTv.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_confirm:
                // If there is no adapter or validation fails, nothing is committed or posted and
                // the page stays open.
                if (adapter != null && adapter.validateLockedValues()) {
                    adapter.commitLockedValues();
                    EventBus.getDefault().post(new EventIntValue(1));
                    closePage(0);
                }
                break;
            case R.id.tv_stock_set:
                if (adapter != null) {
                    // The raw text is passed unparsed, so an empty or non-numeric entry is left to
                    // the adapter to handle.
                    adapter.applyStockToAll(mStockEt.getText().toString());
                }
                break;
            case R.id.tv_price_set:
                if (adapter != null) {
                    adapter.applyPriceToAll(mPriceEt.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tb_upload_sales_property;
    }

    @Override
    protected void initData() {
        loadSkuData();
    }
}
