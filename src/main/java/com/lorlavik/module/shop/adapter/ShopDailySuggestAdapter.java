/*
 * Binds daily suggestion rows, each showing content text and an action button. The button label
 * comes from the item's type code "1", "2" or "3", and any other code leaves it blank. A child
 * click on that button dispatches by the same code. Codes 1 and 3 open the product info screen
 * through ShopJumper, and code 2 navigates by ARouter path to the sp-protect goods screen, passing
 * the stored mode as isMemberShop. Each of these branches then logs its own click event with the
 * shop id, and unknown codes do nothing on click.
 */
package com.lorlavik.module.shop.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlavik.lib.base.recyclerview.RefreshableAdapter;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.ShopDailyEntity;

import app.shop.ShopJumper;
import app.shop.ShopPrefs;

public class ShopDailySuggestAdapter extends RefreshableAdapter<ShopDailyEntity.Suggest, BaseViewHolder> {
    /**
     * Passed unchanged as the isMemberShop extra; 0 until setMode is called.
     */
    private int mode;
    public ShopDailySuggestAdapter() {
        super(R.layout.m_shop_daily_proposal_rv_item);
        initListeners();
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopDailyEntity.Suggest item) {
        holder.setText(R.id.contentText, item.content);
        //申请实拍保护、立即处理、橱窗推荐
        if (item.type.equals("1")){
            holder.setText(R.id.btnText, "申请实拍保护");
        }else if (item.type.equals("2")) {
            holder.setText(R.id.btnText, "立即处理");
        }else if (item.type.equals("3")) {
            holder.setText(R.id.btnText, "橱窗推荐");
        }else {
            // Clears any label left in a recycled row when the type is unknown.
            holder.setText(R.id.btnText, "");
        }
    }
    public void initListeners() {
        // Registered once from the constructor; only clicks on the button view are handled.
        setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btnText) {
                    ShopDailyEntity.Suggest item = getItem(position);
                    if (item != null) {
                        if (item.type.equals("1")) { //申请实拍保护
                            // The context is cast to Activity, so this branch needs the list to be
                            // shown with an Activity context.
                            ShopJumper.openProductInfo((Activity) getContext(), 1, 1, "", false);
                            // Each branch logs a different event name; the segment carries the
                            // current shop id, so an id of 88 gives "page_name=88".
                            MinerixTracking.trackClickWithIndexAndSegment(getContext(), "shop_daynews","c_to_protectapply",null,null,"page_name="+ShopPrefs.getShopId());
                        }else if (item.type.equals("2")) { //立即处理
                            // mType is fixed at 0 and isMemberShop carries the adapter's mode at
                            // the moment of the click.
                            ARouter.getInstance().build("/shop/shopGoodsInfoSpProtectActivity")
                                    .withInt("mType", 0)
                                    .withInt("isMemberShop", mode)
                                    .navigation();
                            MinerixTracking.trackClickWithIndexAndSegment(getContext(), "shop_daynews","c_to_thiefgoods",null,null,"page_name="+ShopPrefs.getShopId());
                        }else if (item.type.equals("3")) { //橱窗推荐
                            // Same screen and arguments as type "1"; only the logged event
                            // differs.
                            ShopJumper.openProductInfo((Activity) getContext(), 1, 1, "", false);
                            MinerixTracking.trackClickWithIndexAndSegment(getContext(), "shop_daynews","c_to_shopwindow",null,null,"page_name="+ShopPrefs.getShopId());
                        }
                    }
                }
            }
        });
    }
    /**
     * Read at click time, so a new mode applies to the next click without rebinding rows.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
