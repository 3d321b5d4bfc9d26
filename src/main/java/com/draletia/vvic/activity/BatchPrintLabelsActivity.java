/*
 * Builds a label-printing screen from a JSON list of stock items passed in through routing.
 * initData turns the checked items into one flat list: a blank first entry, then a header row per
 * item followed by its SKUs that have a positive count. It shows the total count, hands the list
 * to an adapter, and long-pressing a row offers removal. Tapping print gathers every entry with a
 * positive num into PrintBody objects and sends them to StockLabelPrinter, or shows a toast when
 * there are none.
 */
package com.draletia.vvic.activity;

import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.BatchPrintSkuAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.StockLabelPrinter;
import com.draletia.vvic.entity.StockWaitingRespEntity;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

@Route(path = "/app/BatchPrintLabelsActivity")
public class BatchPrintLabelsActivity extends AppModuleActivity {
    private BatchPrintSkuAdapter adapter;
    private StockLabelPrinter printBusiness;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_print)
    TextView mPrintTv;
    @Bind(R.id.tv_num)
    TextView mNumTv;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Autowired
    String mListJson;
    /**
     * The flat row list shared by the adapter and printClick. Headers and SKU rows are mixed
     * together in display order.
     */
    private List<StockWaitingRespEntity.SkuItem> skuItems = new ArrayList<>();
    /**
     * Sum of the starting SKU counts, worked out once in initData.
     */
    private int totalNum;

    @Override
    protected void initData() {
        setKeyboardHideEnabled(true);
        List<StockWaitingRespEntity.Item> mList = JsonUtils.parseJsonList(mListJson, StockWaitingRespEntity.Item.class);
        // If the JSON cannot be parsed into a list, the method stops before the printer and
        // adapter are made.
        if (mList == null) {
            return;
        }
        printBusiness = new StockLabelPrinter(this);
        // A blank SkuItem always sits at index 0, ahead of every header.
        skuItems.add(new StockWaitingRespEntity.SkuItem());
        for (StockWaitingRespEntity.Item item : mList) {
            // Items that are not checked add neither a header nor any SKUs.
            if (!item.isCheck) {
                continue;
            }
            // Each checked item gets a header row named by its product number, placed before its
            // SKUs.
            StockWaitingRespEntity.SkuItem headerSkuItem = new StockWaitingRespEntity.SkuItem();
            headerSkuItem.name = item.productNo;
            headerSkuItem.isHeader = true;
            skuItems.add(headerSkuItem);
            for (StockWaitingRespEntity.SkuItem skuItem : item.skuList) {
                // SKUs with a count of zero or less are left out and do not add to totalNum.
                if (skuItem.num <= 0) {
                    continue;
                }
                // Keeps the starting count in maxNum, so it survives any later change to num.
                skuItem.maxNum = skuItem.num;
                skuItems.add(skuItem);
                // Example: a checked item with SKU counts 3, 0 and 2 adds one header and two SKU
                // rows, raising totalNum by 5.
                totalNum += skuItem.num;
            }
        }
        mNumTv.setText(String.format("%s件", totalNum));
        adapter = new BatchPrintSkuAdapter(this, skuItems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.notifyDataSetChanged();
        // A long press passes the row view and its adapter position to showItemMenu.
        adapter.setItemLongClickListener(this::showItemMenu);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("批量打标");
        return 1;
    }

    public void showItemMenu(View v, final int index) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_delete, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            // Any menu item removes the row at the index captured when the menu opened. totalNum
            // and the count label are not recomputed.
            adapter.removeItem(index);
            return false;
        });
        popupMenu.show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_batch_print_labels);
        // Views are bound and the extra is injected here; initData depends on both mNumTv and
        // mListJson being set.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_print})
    void printClick() {
        List<StockWaitingRespEntity.PrintBody> printList = new ArrayList<>();
        // Reads each entry's num at tap time. Rows with num zero or less are skipped, such as SKUs
        // whose count was set to zero.
        for (StockWaitingRespEntity.SkuItem skuItem : skuItems) {
            if (skuItem.num <= 0) {
                continue;
            }
            StockWaitingRespEntity.PrintBody printBody = new StockWaitingRespEntity.PrintBody();
            printBody.num = skuItem.num;
            printBody.skuId = skuItem.skuId;
            printList.add(printBody);
        }
        // If nothing has a positive count, a toast is shown and StockLabelPrinter is not called.
        if (EmptyCheckUtils.isListNotEmpty(printList)) {
            printBusiness.printLabels(printList);
        } else {
            ToastUtils.showShort("未选中");
        }

    }


}
