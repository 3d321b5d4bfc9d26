/*
 * Binds each SKU row of the stock editor to a three-way radio group, and the choice is stored in
 * the item's isLack field. rb_item_0 means 0, rb_item_1 means 3, and rb_item_2 means 1; the last
 * is the scheduled-order choice and also carries a dealOrderType and its label. A row changes
 * through its radio listener, through the dialog opened by its change text (written back by
 * StockUpdateCallback), or through applyStockStatus for all rows. Each path updates the item in
 * data and records it in skuList through upsertEntity. Labels come from the static
 * stockStatusTypeList of ShopGoodsInfoUpdateStockActivity, which must be loaded first, and
 * buildUpdateRequestJson serializes every row in data.
 */
package com.lorlavik.module.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.recyclerview.DataAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.module.base.dialog.MessageDialog;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.ShopGoodsInfoSKUEntity;
import com.lorlavik.module.shop.entity.SkuStockUpdateRequestEntity;
import com.lorlavik.module.shop.entity.StockStatusTypeEntity;
import com.lorlavik.module.shop.ui.ShopGoodsInfoUpdateStockActivity;
import app.shop.ShopDialogs;
import stock.StockConstants;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家库存界面 ,库存商品 页面 rv adapter    //里边包含了库存状态 界面的逻辑
 */
public class StockSkuAdapter extends DataAdapter<ShopGoodsInfoSKUEntity.SKUEntity, StockSkuAdapter.StockSkuViewHolder> {

    /**
     * Items touched by any change path, kept by upsertEntity; the lookup uses List.indexOf, so
     * matching follows SKUEntity's equals.
     */
    private List<ShopGoodsInfoSKUEntity.SKUEntity> skuList = new ArrayList<>();

    /**
     * Read in updateRadioState on each bind; setEditable rebinds so the change reaches rows
     * already on screen.
     */
    private boolean editable = true;//为true时“可排单”选项不可点击

    private Context context;
    /**
     * Told when the change text is tapped before the status list has loaded.
     */
    private StateDialogErrListener mNeedShowStateDialogErrListener;


    public StockSkuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    //设置dialog显示内容
    private void showDealOrderDialog(String price) {

        MessageDialog dialog = new MessageDialog(context, "商品排单中", price, "我知道了");
        dialog.show();
    }

    /**
     * Package-visible so StockUpdateCallback can redraw a row after the dialog. The enabled state
     * is set before the check because the line-up time text is written only when rb_item_2 is
     * enabled and isLack is 1.
     */
    void updateRadioState(StockSkuViewHolder holder, ShopGoodsInfoSKUEntity.SKUEntity itemEntity) {

        //“选择可排单，不能点击，默认不可编辑”
        if(editable){
            holder.stockRadioGroup.findViewById(R.id.rb_item_2).setEnabled(false);
        }else{
            holder.stockRadioGroup.findViewById(R.id.rb_item_2).setEnabled(true);
        }
        // Any isLack other than 1 or 3, including 0, selects rb_item_0.
        if (itemEntity.isLack == 1) {
            if(holder.stockRadioGroup.findViewById(R.id.rb_item_2).isEnabled()){
                holder.lineUpTimeText.setText(itemEntity.dealOrderTypeStr);
            }
            holder.stockRadioGroup.check(R.id.rb_item_2);
        } else if (itemEntity.isLack == 3) {
            holder.stockRadioGroup.check(R.id.rb_item_1);
        } else {
            holder.stockRadioGroup.check(R.id.rb_item_0);
        }

        // Visibility follows the button actually checked, so both line-up layouts show only for
        // rb_item_2.
        if (holder.stockRadioGroup.getCheckedRadioButtonId() == R.id.rb_item_2) {
            holder.lineUpLayout.setVisibility(View.VISIBLE);
            holder.subscriptLayout.setVisibility(View.VISIBLE);
        }else {
            holder.lineUpLayout.setVisibility(View.GONE);
            holder.subscriptLayout.setVisibility(View.GONE);
        }
    }

    //"应用到全部" 方法
    public void applyStockStatus(int status,String dealOrderType){
        // Every row gets the same status and type, whatever editable is set to.
        for (ShopGoodsInfoSKUEntity.SKUEntity datum : data) {
            datum.isLack = status ;
            datum.dealOrderType = dealOrderType;

            // The option's dealOrderType is compared as a string with the given value; if several
            // match, the last one wins, and if none match, the row keeps its old dealOrderTypeStr.
            for (StockStatusTypeEntity.Item item : ShopGoodsInfoUpdateStockActivity.stockStatusTypeList) {
                if(String.valueOf(item.dealOrderType).equals(dealOrderType)){
                    datum.dealOrderTypeStr = item.dealOrderTypeStr;
                }
            }
            upsertEntity(datum);
        }
        notifyWrapper();
    }

    public interface StateDialogErrListener {
        void onStateDialogError();
    }
    public void setNeedShowStateDialogErrListener(StateDialogErrListener stateDialogErrListener) {
        mNeedShowStateDialogErrListener = stateDialogErrListener;
    }

    /**
     * True as soon as one row has isLack 1; false when EmptyCheckUtils reports the list empty or
     * no row matches.
     */
    public boolean hasLackItem(){
        if(EmptyCheckUtils.isListNotEmpty(data)){
            for (ShopGoodsInfoSKUEntity.SKUEntity datum : data) {
                if(datum.isLack == 1){
                    return true;
                }
            }
            return false;
        }
        return false;
    }



    /**
     * Adds an unseen item, or copies the three status fields onto the matching entry; when that
     * entry is the same object, the copy changes nothing.
     */
    void upsertEntity(ShopGoodsInfoSKUEntity.SKUEntity item) {
        int index = skuList.indexOf(item);
        if (index < 0) {
            skuList.add(item);
        } else {
            skuList.get(index).dealOrderType = item.dealOrderType;
            skuList.get(index).dealOrderTypeStr = item.dealOrderTypeStr;
            skuList.get(index).isLack = item.isLack;
        }
    }

    /**
     * Built from data, not skuList, so every row is sent with its current isLack and
     * dealOrderType.
     */
    public String buildUpdateRequestJson() {
        SkuStockUpdateRequestEntity requestEntity = new SkuStockUpdateRequestEntity();
        List<SkuStockUpdateRequestEntity.SkuModel> list = new ArrayList<>();
        for (ShopGoodsInfoSKUEntity.SKUEntity datum : data) {
            list.add(buildSkuModel(datum.id, datum.itemId, datum.isLack, datum.dealOrderType));
        }

        requestEntity.skuDetailList = list;
        return new Gson().toJson(requestEntity);
    }

    private SkuStockUpdateRequestEntity.SkuModel buildSkuModel(long id, long itemId, int isLack, String dealOrderType) {
        SkuStockUpdateRequestEntity.SkuModel model = new SkuStockUpdateRequestEntity.SkuModel();
        model.id = id;
        model.itemId = itemId;
        model.isLack = isLack;

        model.dealOrderType = dealOrderType;
        return model;
    }
    @Override
    public void onBindViewHolder(final StockSkuViewHolder holder, int position) {
        // The position tag is written first, so any RadioGroup listener fired while this row is
        // drawn resolves the current row; that includes a listener left from an earlier bind of
        // this holder.
        holder.itemView.setTag(R.id.m_shop_tag_position_key, position);
        ShopGoodsInfoSKUEntity.SKUEntity itemEntity = data.get(position);

        holder.titleText.setText(itemEntity.color + "  |  " + itemEntity.size);
        updateRadioState(holder, itemEntity);
        //库存状态点击事件
        holder.changeText.setOnClickListener(v -> onStockStatusClick(itemEntity, holder, v));

        //选择库存状态时 改变图标状态
        holder.stockRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The listener is replaced on every bind and looks up the item by tag instead of
                // capturing it, so a recycled holder always edits the row it now shows.
                int pos = (Integer) holder.itemView.getTag(R.id.m_shop_tag_position_key);
                ShopGoodsInfoSKUEntity.SKUEntity item = getItem(pos);
                if (item == null) {
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                    return;
                }
                if (checkedId == R.id.rb_item_0) {
                    item.isLack = 0;
                    item.dealOrderType = "0";
                } else if (checkedId == R.id.rb_item_1) {
                    item.isLack = 3;
                    item.dealOrderType = "0";
                } else if (checkedId == R.id.rb_item_2) {

                    item.isLack = 1;
                    // Choosing rb_item_2 keeps an existing schedule type; only an empty type, or
                    // the "0" set by the other two choices, falls back to TYPE_1_3.
                    if (TextUtils.isEmpty(item.dealOrderType) || item.dealOrderType.equals("0")) {
                        StockConstants.DealOrderType defaultType = StockConstants.DealOrderType.TYPE_1_3;//默认1-3天
                        item.dealOrderType = defaultType.value;
                        item.dealOrderTypeStr = defaultType.text;
                    }

                }
                // Redraws the layouts for the new choice, then records the item in skuList.
                updateRadioState(holder, item);
                upsertEntity(item);
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }

    /**
     * Ids are plain positions, so they don't stay with an item when rows are inserted or moved.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public StockSkuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.m_shop_goods_info_update_stock_rv_item, parent, false);
        return new StockSkuViewHolder(rootView);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyWrapper();
    }

    class StockSkuViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;//商品颜色，尺码
        RadioGroup stockRadioGroup;//三种状态显示
        LinearLayout lineUpLayout;//排单选择可行之后 线上排单的 状态布局显示
        LinearLayout subscriptLayout;//排单选择可行之后 对定角标的布局
        TextView lineUpTimeText;//排单时间显示
        TextView changeText;//点击出现对话框 改变排单状态
        View rootView;//总布局

        public StockSkuViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            titleText = (TextView) itemView.findViewById(R.id.title);
            stockRadioGroup = (RadioGroup) itemView.findViewById(R.id.rg_shop_state);
            lineUpLayout = (LinearLayout) itemView.findViewById(R.id.ll_line_up);
            lineUpTimeText = (TextView) itemView.findViewById(R.id.tv_line_up_time);
            changeText = (TextView) itemView.findViewById(R.id.tv_change);

            subscriptLayout = (LinearLayout) itemView.findViewById(R.id.ll_subscript);
        }
    }

    /**
     * 点击更多按钮 之后 会弹出对话框 可以修改处理时间
     */
    @SensorsDataInstrumented
    private void onStockStatusClick(ShopGoodsInfoSKUEntity.SKUEntity itemEntity, StockSkuViewHolder holder, View v) {
        //如果接口未请求成功，则不弹出弹框  Toast提示："网络出错,请重试"
        List<StockStatusTypeEntity.Item> stockStatusTypeList = ShopGoodsInfoUpdateStockActivity.stockStatusTypeList;
        // The dialog gets the row's current dealOrderType and a callback bound to this holder.
        // With the status list null or empty, no dialog opens; a toast shows instead, and the
        // error listener is told if one is set.
        if (stockStatusTypeList != null && stockStatusTypeList.size() > 0) {
            //弹出排单时间选择对话框
            ShopDialogs.showStockStatusDialog(context, ShopGoodsInfoUpdateStockActivity.stockStatusTypeList, false, itemEntity.dealOrderType, new
            StockUpdateCallback(this,holder));
        } else {
            ToastUtils.show("网络出错,请重试");
            if(mNeedShowStateDialogErrListener != null){
                mNeedShowStateDialogErrListener.onStateDialogError();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
