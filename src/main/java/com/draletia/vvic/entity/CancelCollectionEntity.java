package com.draletia.vvic.entity;

import api.PullStates;

/**
 * 取消收藏
 */
@PullStates(url = "v1/unfavorite-item", reqValueType = "MAP", reqValue = "item_ids", type = "POST", headerDescribe = "Content-Type: application/x-www-form-urlencoded")
public class CancelCollectionEntity {

}
