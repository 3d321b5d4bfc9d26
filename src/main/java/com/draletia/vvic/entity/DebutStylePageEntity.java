/*
 * Page result where searchResult is an untyped Object and itemInfo holds the paged products.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class DebutStylePageEntity {
	public Object searchResult;
	public ItemInfoEntity itemInfo;
	
	
	public static class ItemInfoEntity implements Serializable{
		/**
		 * currentPage : 2
		 * pageCount : 5
		 * pageSize : 10
		 * recordCount : 36
		 * recordList : [{}]
		 */


		public int currentPage;
		/**
		 * pageCount is a long here, though currentPage and pageSize are int.
		 */
		public long pageCount;
		public int pageSize;
		public long recordCount;
		public List<DebutStyleProductEntity> recordList;
		
	}
}
