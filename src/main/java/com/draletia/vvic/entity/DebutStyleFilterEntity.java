/*
 * Wraps the list of style filter conditions, each a name with a value.
 */
package com.draletia.vvic.entity;

import java.io.Serializable;
import java.util.List;

public class DebutStyleFilterEntity implements Serializable {
	/**
	 * name : 今天
	 * value : 1
	 */
	public List<ProductSearchResult.StyleCondition> dataList;
	
}
