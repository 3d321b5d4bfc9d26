/*
 * Holds five filter groups for the goods list: stock, recommend, delivery, expiration and
 * protection. Each group is a FilterGroup that wraps a list of FilterItems and a selected index.
 * Construction fills the lists and builds the groups. showScreenPopup shows one group in a
 * three-column selector popup; its confirm button dismisses the popup, notifies the
 * OnConfirmClickListener and rewrites the four bound labels. Callers read each choice either as
 * its index or as the chosen item's value, and bindLabels must run before any confirm click or
 * refreshLabels call.
 */
package com.lorlavik.module.shop.business;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.adapter.SelectorAdapter;
import com.lorlavik.module.shop.entity.ShopRecommendTypeEntity;

import app.shop.PopupHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选管理类
 */
public class ShopGoodsScreenManager {

	private Context context;
	private List<FilterItem> expirationItems = new ArrayList<>();//截止日期类型
	private List<FilterItem> stockItems = new ArrayList<>();//库存类型
	private List<FilterItem> recommendItems = new ArrayList<>();//推荐类型
	private List<FilterItem> spItems = new ArrayList<>();//保护类型
	private List<FilterItem> deliveryItems = new ArrayList<>(); //出货类型
	/**
	 * Null after the one-argument constructor until setRecommendTypes supplies a list.
	 */
	private List<ShopRecommendTypeEntity.RecommendType> recommendTypes;
	public FilterGroup deliveryGroup; //出货组
	public FilterGroup expirationGroup; //截止组
	public FilterGroup stockGroup; //库存组
	public FilterGroup recommendGroup; //推荐组
	/**
	 * Assigned by initGroups.
	 */
	public FilterGroup spGroup;//保护组
	private SelectorAdapter adapter;
	/**
	 * Read only by initGroups, which compares it with 2; the one-argument constructor leaves it at
	 * 0.
	 */
	private int type;

	/**
	 * Null after dismissPopup closes a showing popup.
	 */
	private PopupWindow popup;
	private TextView deliveryLabel;
	private TextView expirationLabel;
	private TextView stockLabel;
	private TextView recommendLabel;
	private OnConfirmClickListener confirmListener;

	/**
	 * Runs initGroups with recommendTypes null and type 0, so the recommend group starts empty and
	 * the stock group starts at index 0.
	 */
	public ShopGoodsScreenManager(Context context) {
		this.context = context;
		initGroups();
	}

	/**
	 * 初始化库存状态规则数据
	 */
	public void initStockItems() {
		// The first entry uses value -1, the same number getSelectedValue returns for an empty
		// group.
		stockItems.add(new FilterItem("全部", -1, true, false));
		stockItems.add(new FilterItem("有货", 0, false, false));
		stockItems.add(new FilterItem("有排单", 1, false, false));
		stockItems.add(new FilterItem("有断货", 3, false, false));
	}

	/**
	 * 初始化推广状态规则数据
	 */
	public void initRecommendItems() {
		// With no recommend types nothing is added, not even the first entry, so the group stays
		// empty and setRecommendTypes can still fill it later.
		if (EmptyCheckUtils.isListNotEmpty(recommendTypes)) {
			recommendItems.add(new FilterItem("全部", -1, true, true));

			for (ShopRecommendTypeEntity.RecommendType type : recommendTypes) {
				// recommendId is a string and is converted here to the item's int value.
				int intTagType = StringUtils.parseIntSafe(type.recommendId);
				recommendItems.add(new FilterItem(type.recommendName, intTagType, false, false));
			}
		}
	}

	/**
	 * 初始化保护状态规则数据
	 */
	public void initSpItems(){
		spItems.add(new FilterItem("全部", -1, true, true));
		// Display order differs from value order: index 1 has value 1, index 2 has value 3, index
		// 3 has value 2 and index 4 has value 4.
		spItems.add(new FilterItem("无", 1, false, false));
		spItems.add(new FilterItem("保护中", 3, false, false));
		spItems.add(new FilterItem("审核中", 2, false, false));
		spItems.add(new FilterItem("审核失败", 4, false, false));

	}

	/**
	 * 初始化截止状态规则数据
	 */
	public void initExpirationItems() {
		// Unlike the other groups, the first entry here has value 0, and the last entry uses -1.
		expirationItems.add(new FilterItem("全部", 0, true, true));
		expirationItems.add(new FilterItem("3天内截止", 3, false, false));
		expirationItems.add(new FilterItem("7天内截止", 7, false, false));
		expirationItems.add(new FilterItem("14天内截止", 14, false, false));
		expirationItems.add(new FilterItem("30天内截止", 30, false, false));
		expirationItems.add(new FilterItem("已过期", -1, false, false));
	}

	/**
	 * 初始化出货状态规则数据
	 */
	private void initDeliveryItems() {
		deliveryItems.add(new FilterItem("全部", -1, true, true));
		//判断36时效显示 1显示
		boolean isDeliveryCanSee = AccountManager.getInstance().getStockGoodsPermission() == 1;
		if (isDeliveryCanSee) {
			// When present, this entry shifts every later one by one index, so index 1 means value
			// -36 with the permission and 2 without it.
			deliveryItems.add(new FilterItem("36小时", -36, false, false));
		}
		deliveryItems.add(new FilterItem("48小时", 2, false, false));
		deliveryItems.add(new FilterItem("三天内", 3, false, false));
		deliveryItems.add(new FilterItem("四天内", 4, false, false));
		deliveryItems.add(new FilterItem("五天内", 5, false, false));
		deliveryItems.add(new FilterItem("六天内", 6, false, false));
		deliveryItems.add(new FilterItem("七天内", 7, false, false));
	}

	/**
	 * 初始化groups
	 */
	public void initGroups() {
		// Each init method appends without clearing its list, so calling initGroups again
		// duplicates entries.
		initStockItems();
		initRecommendItems();
		initExpirationItems();
		initDeliveryItems();
		initSpItems();
		// type 2 preselects index 3 of the stock list, value 3; any other type starts at index 0.
		// The items' selected flags are left as they were built.
		if (type == 2) {
			stockGroup = new FilterGroup(3, stockItems);
		} else {
			stockGroup = new FilterGroup(0, stockItems);
		}

		// Each group holds the list object itself, so items that setRecommendTypes later adds to
		// recommendItems appear in recommendGroup.
		recommendGroup = new FilterGroup(0, recommendItems);
		expirationGroup = new FilterGroup(0, expirationItems);
		deliveryGroup = new FilterGroup(0, deliveryItems);
		spGroup = new FilterGroup(0, spItems);
	}

	/**
	 * 设置确认成功回调
	 */
	public void setConfirmClickListener(OnConfirmClickListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	/**
	 * 设置推广状态列表
	 */
	public void setRecommendTypes(List<ShopRecommendTypeEntity.RecommendType> recommendTypes) {
		// Recommend items are filled only while the group is empty, so any list passed after that
		// is ignored. Passing an empty list leaves the group empty, so a later call can still fill
		// it.
		if (EmptyCheckUtils.isCollectionEmpty(recommendGroup.items)) {
			this.recommendTypes = recommendTypes;
			initRecommendItems();
		}
	}

	/**
	 * 获取保护状态
	 */
	public int getSpType() {
		// Returns the raw index, which can differ from getSpValue; for example, index 2 gives
		// value 3.
		return spGroup.selectedIndex;
	}

	/**
	 * 获取保护状态对于value
	 */
	public int getSpValue() {
		return spGroup.getSelectedValue();
	}


	/**
	 * 获取出货状态
	 */
	public int getDeliveryType() {
		// What an index means depends on the 36-hour permission; getDeliveryValue gives the value
		// itself.
		return deliveryGroup.selectedIndex;
	}

	/**
	 * 获取出货状态对于value
	 */
	public int getDeliveryValue() {
		return deliveryGroup.getSelectedValue();
	}

	/**
	 * 获取截止状态
	 */
	public int getExpirationType() {
		return expirationGroup.selectedIndex;
	}

	/**
	 * 获取截止状态对于value
	 */
	public int getExpirationValue() {
		return expirationGroup.getSelectedValue();
	}

	/**
	 * 获取库存状态
	 */
	public int getStockType() {
		// A manager built with type 2 reports 3 here until selectedIndex changes.
		return stockGroup.selectedIndex;
	}

	/**
	 * 获取库存状态对于value
	 */
	public int getStockValue() {
		return stockGroup.getSelectedValue();
	}

	/**
	 * 获取推广状态
	 */
	public int getRecommendType() {
		return recommendGroup.selectedIndex;
	}

	/**
	 * 获取推广状态对于value
	 */
	public int getRecommendValue() {
		return recommendGroup.getSelectedValue();
	}

	/**
	 * 退出弹窗
	 */
	private void dismissPopup() {
		// popup is cleared only when it was still showing.
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
			popup = null;
		}
	}


	/**
	 * recommendTypes and type are stored before initGroups because initGroups reads both.
	 */
	public ShopGoodsScreenManager(Context context, List<ShopRecommendTypeEntity.RecommendType> recommendTypes, int type) {
		this.context = context;
		this.recommendTypes = recommendTypes;
		this.type = type;
		initGroups();
	}

	/**
	 * 绑定全部筛选状态
	 */
	public void bindLabels(final TextView stock_label, final TextView recommend_label, final TextView expiration_label, final TextView delivery_label) {
		// refreshLabels writes to these four views, so a confirm click or refreshLabels call
		// before bindLabels throws NullPointerException.
		this.stockLabel = stock_label;
		this.recommendLabel = recommend_label;
		this.expirationLabel = expiration_label;
		this.deliveryLabel = delivery_label;
	}


	/**
	 * 弹出piupwindow筛选
	 */
	public void showScreenPopup(View v, final ScreenType type) {
		// While a popup is showing, further calls are ignored.
		if (popup == null || !popup.isShowing()) {
			View popupView = View.inflate(context, R.layout.m_shop_pop_layout, null);
			PopupHelper.PopupPosition popupPosition = new PopupHelper.PopupPosition();
			popupPosition.atLocation = false;
			popupPosition.anchor = v;
			// Puts a 5dp gap below the anchor, converted to pixels for the current density.
			popupPosition.yOffset = DensityUtils.dpToPx(context, 5.0F);
			popup = PopupHelper.showPopup(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT, popupPosition, -1);
			popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					if (type == ScreenType.SCREEN_KC) {
					} else if (type == ScreenType.SCREEN_TJ) {
					} else if (type == ScreenType.SCREEN_SP) {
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

			// Inside this method the parameter type is a ScreenType and hides the int field; each
			// screen type hands its group object itself to the adapter.
			if (type == ScreenType.SCREEN_KC) {
				adapter = new SelectorAdapter(context, stockGroup);
			} else if (type == ScreenType.SCREEN_TJ) {
				adapter = new SelectorAdapter(context, recommendGroup);
			} else if (type == ScreenType.SCREEN_SP) {
				adapter = new SelectorAdapter(context, spGroup);
			} else if (type == ScreenType.SCREEN_DELIVERY) {
				adapter = new SelectorAdapter(context, deliveryGroup);
			} else if (type == ScreenType.SCREEN_EXPIRATION) {
				adapter = new SelectorAdapter(context, expirationGroup);
			}

			// Options are laid out three per row.
			mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
			mRecyclerView.setAdapter(adapter);

			popupView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					// The popup is dismissed first, then the listener is notified, then the labels
					// are rebuilt from each group's current selectedIndex.
					dismissPopup();
					if (confirmListener != null) {
						confirmListener.onConfirmClick();
					}
					refreshLabels();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);

				}
			});
		}
	}

	/**
	 * 刷新标签
	 */
	public void refreshLabels() {
		// Index 0 shows the group's string resource instead of an item title; for example, stock
		// index 2 shows the title of the third stock item. The protection group has no label here.
		stockLabel.setText(stockGroup.selectedIndex == 0 ? context.getString(R.string.m_shop_str_stock) : stockGroup.getSelectedItem().title);
		recommendLabel.setText(recommendGroup.selectedIndex == 0 ? context.getString(R.string.m_shop_str_recommend) : recommendGroup.getSelectedItem().title);
		expirationLabel.setText(expirationGroup.selectedIndex == 0 ? context.getString(R.string.m_shop_str_expiration) : expirationGroup.getSelectedItem().title);
		deliveryLabel.setText(deliveryGroup.selectedIndex == 0 ? context.getString(R.string.m_shop_str_delivery) : deliveryGroup.getSelectedItem().title);
	}

	public enum ScreenType {
		SCREEN_KC,//选择库存
		SCREEN_TJ,//选择推荐
		SCREEN_SP,//选择保护
		SCREEN_DELIVERY,//选择出货
		SCREEN_EXPIRATION//选择截止
	}

	/**
	 * 点击确认回调
	 */
	public interface OnConfirmClickListener {

		void onConfirmClick();
	}

	/**
	 * 单个筛选项实体类
	 */
	public static class FilterItem {
		/**
		 * Set only through the constructor; FilterGroup tracks the current choice through
		 * selectedIndex, not through this flag.
		 */
		public boolean selected;
		public String title;
		public int value;
		public boolean isDefault;//标志为默认项

		public FilterItem(String title, int value, boolean selected, boolean isDefault) {
			this.title = title;
			this.value = value;
			this.selected = selected;
			this.isDefault = isDefault;
		}

		/**
		 * Equality uses title and value only, so two items that differ just in selected or
		 * isDefault are equal.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof FilterItem)) return false;

			FilterItem item = (FilterItem) o;

			if (value != item.value) return false;
			return title != null ? title.equals(item.title) : item.title == null;
		}

		/**
		 * Combines the same two fields as equals, so equal items produce the same hash.
		 */
		@Override
		public int hashCode() {
			int result = title != null ? title.hashCode() : 0;
			result = 31 * result + value;
			return result;
		}
	}

	/**
	 * 单个筛选组实体类
	 */
	public static class FilterGroup {
		/**
		 * Not range-checked when assigned; getSelectedItem handles an out-of-range index.
		 */
		public int selectedIndex;
		public List<FilterItem> items;

		public FilterGroup(int selectedIndex, List<FilterItem> items) {
			this.selectedIndex = selectedIndex;
			this.items = items;
		}

		/**
		 * 获取当前选项
		 */
		public FilterItem getSelectedItem() {
			if (EmptyCheckUtils.isListNotEmpty(items)) {
				// For example, index 7 in the four-item stock list returns the first item; the
				// method returns null only when the list is null or empty.
				return selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : items.get(0);
			}

			return null;
		}

		/**
		 * 获取当前选项value
		 */
		public int getSelectedValue() {
			FilterItem item = getSelectedItem();
			// Returns -1 when there is no item; the first entries of the stock, recommend,
			// protection and delivery lists also have value -1, so the two cases give the same
			// number.
			return item == null ? -1 : item.value;
		}
	}
}
