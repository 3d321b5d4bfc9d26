/*
 * One page of stall search results: paging counters, a traceId and recordList of Stall. Each Stall
 * also implements SearchResultItem. It carries rating figures, ad and exposure tracking ids and a
 * preview itemList of Product. Product.getId picks which identifier stands for an item, preferring
 * itemId over id.
 */
package com.draletia.vvic.entity;

import android.text.TextUtils;

import model.SearchResultItem;

import java.io.Serializable;
import java.util.List;

public class StallSearchResult implements Serializable {

	/**
	 * Most rates appear as a triple of an int show flag, a String abs value and a float rel value,
	 * as with showDeliveryRate, absDeliveryRate and relDeliveryRate.
	 */
	public static class Stall implements Serializable, SearchResultItem {
		/**
		 * showDeliveryRate
		 */
		public int showDeliveryRate;
		/**
		 * absDeliveryRate
		 */
		public String absDeliveryRate;
		/**
		 * relDeliveryRate
		 */
		public float relDeliveryRate;
		/**
		 * showSpRate
		 */
		public int showSpRate;
		/**
		 * absSpRate
		 */
		public String absSpRate;
		/**
		 * relSpRate
		 */
		public float relSpRate;
		/**
		 * showOntimeDeliveryRate
		 */
		public int showOntimeDeliveryRate;
		/**
		 * absOntimeDeliveryRate
		 */
		public String absOntimeDeliveryRate;
		/**
		 * ontimeDeliveryRate
		 */
		public float ontimeDeliveryRate;
		/**
		 * similarShops
		 */
		public List<SimilarShopEntity> similarShops;
		/**
		 * isConcern
		 */
		public int isConcern;
		/**
		 * isBlock
		 */
		public int isBlock;
		/**
		 * shopName
		 */
		public String shopName;
		/**
		 * strength
		 */
		public int strength;
		/**
		 * shopId
		 */
		public String shopId;
		/**
		 * slogan
		 */
		public String slogan;
		/**
		 * years
		 */
		public int years;
		/**
		 * areaId
		 */
		public String areaId;
		/**
		 * address
		 */
		public String address;
		/**
		 * itemList
		 */
		public List<Product> itemList;
		/**
		 * cooperateShop
		 */
		public int cooperateShop;
		/**
		 * strengthFactory
		 */
		public int strengthFactory;
		/**
		 * strengthSlogan
		 */
		public int strengthSlogan;
		/**
		 * adsType
		 */
		public int adsType;
		/**
		 * exposureId
		 */
		public String exposureId;
		/**
		 * orderId
		 */
		public String orderId;
		/**
		 * adCate 发布类目
		 */
		public String adCate;
		/**
		 * secondAdCate 排名类目
		 */
		public String secondAdCate;
		/**
		 * adId
		 */
		public String adId;
		/**
		 * orderMaterialId
		 */
		public String orderMaterialId;
		/**
		 * position
		 */
		public String position;
		/**
		 * cpcAlgoId
		 */
		public String cpcAlgoId;
		/**
		 * request_no
		 */
		public String request_no;
		/**
		 * expose_no
		 */
		public String expose_no;
		/**
		 * exposureValue
		 */
		public String exposureValue;
		/**
		 * isGoldShop
		 */
		public int isGoldShop;
		/**
		 * 神策数据
		 */
		public SensorEventDataEntity sensorData;
		/**
		 * 档口品质信誉
		 */
		public String creditLevel;
		/**
		 * creditLevelName
		 */
		public String creditLevelName;
		/**
		 * creditLevelDesc
		 */
		public String creditLevelDesc;
		/**
		 * creditDataList
		 */
		public List<StallCreditDataEntity> creditDataList;
		/**
		 * shipOverSameMarketRatioTips
		 */
		public String shipOverSameMarketRatioTips;
		/**
		 * spOverSameMarketRatioTips
		 */
		public String spOverSameMarketRatioTips;

	}

	/**
	 * 档口列表
	 */
	public List<Stall> recordList;
	/**
	 * currentPage
	 */
	public int currentPage;
	/**
	 * pageCount
	 */
	public int pageCount;
	/**
	 * recordCount
	 */
	public long recordCount;
	/**
	 * pageSize
	 */
	public int pageSize;
	/**
	 * traceId
	 */
	public String traceId;
	/**
	 * searchResult
	 */
	public Object searchResult;
	/**
	 * normalRecordCount
	 */
	public int normalRecordCount;

	/**
	 * Preview product in a Stall's itemList; this is a separate type from
	 * StallHomeListEntity.Product despite the shared simple name.
	 */
	public static class Product implements Serializable {
		/**
		 * id
		 */
		public String id;

		public String indexImgUrl;
		/**
		 * itemId
		 */
		public String itemId;
		/**
		 * sensorData
		 */
		public SensorEventDataEntity sensorData;
		// 优先使用有效的itemId，否则使用id
		public String getId() {
			// itemId counts as missing when null, empty or the literal "0", and then id is
			// returned, which may itself be null; the isEmpty check runs first so equals is never
			// called on null. Example: itemId "0" with id "123" gives "123", while itemId "456"
			// gives "456".
			if (TextUtils.isEmpty(itemId) || itemId.equals("0")) {
				return id;
			} else {
				return itemId;
			}
		}
	}
}
