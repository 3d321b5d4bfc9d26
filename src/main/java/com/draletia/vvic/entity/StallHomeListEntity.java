/*
 * One page of a stall's product list: paging counters plus recordList of Product. Product equality
 * and hashing use id, title, art_no, shop_id and vid. Products that differ only in price, sales or
 * flags therefore count as the same item in any collection lookup.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class StallHomeListEntity implements Serializable {


	public static class Product implements Serializable {
		/**
		 * id
		 */
		public long id;
		/**
		 * recommendId
		 */
		public String recommendId;
		/**
		 * item_type
		 */
		public int item_type;
		/**
		 * recommend
		 * 0表示是普通出货，2表示是专属出货，3表示是优选出货（固定以后长期推荐的状态）
		 */
		public int recommend;
		/**
		 * recommendName
		 */
		public String recommendName;
		/**
		 * vid
		 */
		public String vid;
		/**
		 * shop_id
		 */
		public String shop_id;
		/**
		 * title
		 */
		public String title;
		/**
		 * index_img_url
		 */
		public String index_img_url;
		/**
		 * art_no
		 */
		public String art_no;
		/**
		 * up_time
		 */
		public String up_time;
		/**
		 * up_time2
		 */
		public String up_time2;
		/**
		 * status
		 */
		public int status;
		/**
		 * discount_price
		 */
		public String discount_price;
		/**
		 * video_flag
		 */
		public int video_flag;
		/**
		 * is_theft
		 */
		public int is_theft;
		/**
		 * sales
		 */
		public int sales;
		/**
		 * sloganList
		 */
		public List<BaseSloganEntity> sloganList;
		/**
		 * cur_total_df_sale
		 * 货品量
		 */
		public int cur_total_df_sale;
		/**
		 * is_favorited
		 */
		public boolean is_favorited;
		/**
		 * goodsInStock
		 * 现货
		 */
		public int goodsInStock;
		/**
		 * cur_fav_item_num
		 * 收藏
		 */
		public int cur_fav_item_num;
		/**
		 * cur_upload_num
		 * 上新
		 */
		public int cur_upload_num;
		/**
		 * 神策数据
		 */
		public SensorEventDataEntity sensorData;

		/**
		 * The exact-class check rules out subclasses; the string fields go through Objects.equals,
		 * so two nulls count as equal.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			Product product = (Product) o;
			if (id != product.id) return false;
			if (!Objects.equals(title, product.title)) return false;
			if (!Objects.equals(art_no, product.art_no)) return false;
			if (!Objects.equals(shop_id, product.shop_id)) return false;
			return Objects.equals(vid, product.vid);
		}

		@Override
		public int hashCode() {
			// Combines the same five fields as equals with the usual 31 multiplier, so equal
			// products hash equally; a null string contributes 0.
			int result = title != null ? title.hashCode() : 0;
			// Folds the 64-bit id into 32 bits by XORing its high and low halves; for id = (1L <<
			// 32) | 5 this gives 5 ^ 1 = 4.
			result = 31 * result + (int) (id ^ (id >>> 32));
			result = 31 * result + (art_no != null ? art_no.hashCode() : 0);
			result = 31 * result + (shop_id != null ? shop_id.hashCode() : 0);
			result = 31 * result + (vid != null ? vid.hashCode() : 0);
			return result;
		}
	}

	/**
	 * currentPage
	 */
	public int currentPage;
	/**
	 * pageCount
	 */
	public int pageCount;
	/**
	 * 总条数
	 */
	public long recordCount;
	/**
	 * pageSize
	 */
	public int pageSize;
	/**
	 * recordList
	 */
	public List<Product> recordList;
}
