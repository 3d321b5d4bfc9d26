/*
 * Tracks the selected index of three goods filters on ShopGoodsInfoActivity: stock, recommend and
 * protection. showSelectPopup opens a three-column selector popup for one filter and shows that
 * filter's indicator view on the activity while the popup is open. On confirm, it stores the
 * adapter's chosen position and switches the activity to tab 1. The getters and refreshLabels
 * rebuild the item lists from the stored indices through ShopSelectItems. Each filter uses its own
 * factory method in every place it appears.
 */
package com.lorlavik.module.shop.business;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.adapter.GoodsInfoSelectAdapter;
import com.lorlavik.module.shop.entity.ShopGoodsInfoSelecteEntity;
import com.lorlavik.module.shop.ui.ShopGoodsInfoActivity;

import java.util.List;

import app.shop.PopupHelper;
import app.shop.ShopSelectItems;

/**
 * 商品管理-查询条件控制类
 */
public class ShopGoodsSelectorManager {
	private PopupWindow popup;
	/**
	 * Indices into each filter's item list; 0 is the default entry, which refreshLabels shows with
	 * a fixed label.
	 */
	public int stockFilterIndex;
	public int recommendFilterIndex;
	public int spFilterIndex;
	private GoodsInfoSelectAdapter adapter;
	/**
	 * Supplies both the context for inflation and the binding views that this class toggles and
	 * relabels.
	 */
	private ShopGoodsInfoActivity activity;

	public ShopGoodsSelectorManager(ShopGoodsInfoActivity activity){
		this.activity=activity;
	}

	/**
	 * 获取选中的标签状态
	 */
	public int getSelectedRecommendType(){
		//取出选中的type
		List<ShopGoodsInfoSelecteEntity> mGoodInfoList = ShopSelectItems.createSelectItems(recommendFilterIndex);
		for (ShopGoodsInfoSelecteEntity entity : mGoodInfoList) {
			if (entity.isSelector) return entity.type;
		}
		return -1;
	}
	/**
	 * 获取选中的保护状态
	 */
	public int getSelectedSpType(){
		//取出选中的type
		List<ShopGoodsInfoSelecteEntity> mGoodInfoList = ShopSelectItems.createDefaultSelectItems(spFilterIndex);
		for (ShopGoodsInfoSelecteEntity entity : mGoodInfoList) {
			if (entity.isSelector) return entity.type;
		}
		return -1;
	}
	/**
	 * 获取选中的库存状态
	 */
	public int getSelectedStockType(){
		//取出选中的type
		List<ShopGoodsInfoSelecteEntity> mGoodInfoList = ShopSelectItems.createAltSelectItems(stockFilterIndex);
		for (ShopGoodsInfoSelecteEntity entity : mGoodInfoList) {
			if (entity.isSelector) return entity.type;
		}
		return -1;
	}

	/**
	 * 弹出piupwindow筛选
	 */
	public void showSelectPopup(View v,final SelectType type) {
		// Ignored while a popup is already showing.
		if (popup == null || !popup.isShowing()) {
			View popupView = View.inflate(activity, R.layout.m_shop_pop_layout, null);
			PopupHelper.PopupPosition popupPosition = new PopupHelper.PopupPosition();
			popupPosition.atLocation = false;
			popupPosition.anchor = v;
			popupPosition.yOffset = DensityUtils.dpToPx(activity,5.0F);
			popup = PopupHelper.showPopup(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, popupPosition, -1);
            // Hides the indicator view that the branch below made visible, whichever way the popup
            // closes.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if(type==SelectType.STOCK_SELECTE){
                        activity.binding.viewStockPopShow.setVisibility(View.GONE);
                    }else if(type==SelectType.RECOMMEND_SELECTE){
                        activity.binding.viewRecommendPopShow.setVisibility(View.GONE);
                    }else if(type==SelectType.SP_SELECTE){
                        activity.binding.viewSpPopShow.setVisibility(View.GONE);
                    }
                }
            });
			popupView.findViewById(R.id.view_transparent).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    dismissPopup();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
			RecyclerView mRecyclerView = popupView.findViewById(R.id.mRecyclerView);

			// Builds the adapter from a fresh list and the stored index, so a choice that is not
			// confirmed is lost when the popup closes.
			if (type == SelectType.STOCK_SELECTE) {
                activity.binding.viewStockPopShow.setVisibility(View.VISIBLE);
				adapter = new GoodsInfoSelectAdapter(ShopSelectItems.createAltSelectItems(stockFilterIndex), stockFilterIndex);
			}else if(type == SelectType.RECOMMEND_SELECTE){
                activity.binding.viewRecommendPopShow.setVisibility(View.VISIBLE);
                adapter = new GoodsInfoSelectAdapter(ShopSelectItems.createSelectItems(recommendFilterIndex), recommendFilterIndex);
			}else if(type == SelectType.SP_SELECTE){
                activity.binding.viewSpPopShow.setVisibility(View.VISIBLE);
                adapter = new GoodsInfoSelectAdapter(ShopSelectItems.createDefaultSelectItems(spFilterIndex), spFilterIndex);
			}

			mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
			mRecyclerView.setAdapter(adapter);
			popupView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Dismissing first runs the dismiss listener, which hides the indicator before
                    // the index is updated.
                    dismissPopup();
					// Only the filter this popup was opened for takes the adapter's position.
					if (type == SelectType.STOCK_SELECTE) {
						stockFilterIndex  = adapter.getSelectedPosition();
					}else if(type == SelectType.RECOMMEND_SELECTE){
						recommendFilterIndex  = adapter.getSelectedPosition();
					}
					else if(type == SelectType.SP_SELECTE){
						spFilterIndex  = adapter.getSelectedPosition();
					}
					// Tab 1 is switched to after every confirm, even when the index did not
					// change.
					activity.switchTab(1);
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
		}
	}


	/**
	 * 刷新标签
	 */
	public void refreshLabels(){
		//库存状态
		ShopGoodsInfoSelecteEntity itemStockSelecte =ShopSelectItems.createAltSelectItems(stockFilterIndex).get(stockFilterIndex);
		// The item at the index is fetched before this check, so the index must fall inside the
		// list even when it is 0; index 0 shows a fixed label, and any other index shows the
		// item's title.
		if(stockFilterIndex ==0){
            activity.binding.tvStock.setText("库存状态");
		}else{
            activity.binding.tvStock.setText(itemStockSelecte.title);
		}
		//推荐状态
		ShopGoodsInfoSelecteEntity itemRecommendSelecte =ShopSelectItems.createSelectItems(recommendFilterIndex).get(recommendFilterIndex);
		if(recommendFilterIndex ==0){
            activity.binding.tvRecommend.setText("推荐状态");
		}else{
            activity.binding.tvRecommend.setText(itemRecommendSelecte.title);
		}
		//实拍保护
		ShopGoodsInfoSelecteEntity itemSpSelecte =ShopSelectItems.createDefaultSelectItems(spFilterIndex).get(spFilterIndex);
		if(spFilterIndex ==0){
            activity.binding.tvSp.setText("实拍保护状态");
		}else{
            activity.binding.tvSp.setText(itemSpSelecte.title);
		}

	}

	private void dismissPopup() {
		// popup is set to null only when it was still showing; otherwise the reference stays, and
		// the isShowing check in showSelectPopup still allows a new popup.
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
			popup = null;
		}
	}


	public enum SelectType {
		STOCK_SELECTE,//库存状态
		RECOMMEND_SELECTE,//推荐状态
		SP_SELECTE,//实拍保护
	}
}
